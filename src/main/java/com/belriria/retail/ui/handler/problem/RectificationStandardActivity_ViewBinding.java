/*
 * Connects the standard activity's seven view fields to its layout by id and clears them on
 * unbind; no click listeners are set, so unbind only nulls fields.
 */
package com.belriria.retail.ui.handler.problem;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class RectificationStandardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private RectificationStandardActivity target;

  @UiThread
  public RectificationStandardActivity_ViewBinding(RectificationStandardActivity target) {
    // Uses the whole window as the search root, so the content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationStandardActivity_ViewBinding(RectificationStandardActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field from the description string.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.checkItemName = Utils.findRequiredViewAsType(source, R.id.check_item_name, "field 'checkItemName'", TextView.class);
    target.ckeckClassItemName = Utils.findRequiredViewAsType(source, R.id.check_class_item_name, "field 'ckeckClassItemName'", TextView.class);
    target.checkDetailText = Utils.findRequiredViewAsType(source, R.id.check_detail_text, "field 'checkDetailText'", TextView.class);
    target.imgNoText = Utils.findRequiredViewAsType(source, R.id.img_no_text, "field 'imgNoText'", TextView.class);
    target.imageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'imageRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationStandardActivity target = this.target;
    // A second unbind throws rather than silently nulling fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.toolbar = null;
    target.checkItemName = null;
    target.ckeckClassItemName = null;
    target.checkDetailText = null;
    target.imgNoText = null;
    target.imageRecycler = null;
  }
}
