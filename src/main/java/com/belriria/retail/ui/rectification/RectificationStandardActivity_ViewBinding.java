/*
 * Links the standard page's seven views to the activity's fields by id, and sets those fields back
 * to null on unbind. The one-argument constructor searches the window's decor view, so views
 * anywhere in the window, the toolbar included, can be found. Each lookup must succeed and match
 * the field's type, or the constructor fails. unbind can run only once.
 */
package com.belriria.retail.ui.rectification;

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
   * Holds the bound activity until unbind; the null value then marks the binding as already
   * released.
   */
  private RectificationStandardActivity activity;

  @UiThread
  public RectificationStandardActivity_ViewBinding(RectificationStandardActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RectificationStandardActivity_ViewBinding(RectificationStandardActivity target, View source) {
    this.activity = target;

    // findRequiredViewAsType fails with an error naming the field in the quoted text if the id is
    // not found or the view has a different type.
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
    RectificationStandardActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a second unbind call hits the guard above
    // instead of touching the activity again.
    this.activity = null;

    target.titleView = null;
    target.toolbar = null;
    target.checkItemName = null;
    target.ckeckClassItemName = null;
    target.checkDetailText = null;
    target.imgNoText = null;
    target.imageRecycler = null;
  }
}
