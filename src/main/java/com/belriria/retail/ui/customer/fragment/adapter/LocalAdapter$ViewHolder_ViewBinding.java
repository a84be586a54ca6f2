/*
 * Looks up the four views of one city list row by id and stores them in the row holder's fields,
 * then clears those fields again when the binding is released.
 */
package com.belriria.retail.ui.customer.fragment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class LocalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalAdapter.ViewHolder target;

  @UiThread
  public LocalAdapter$ViewHolder_ViewBinding(LocalAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type;
    // the quoted text names the field in that error.
    target.indexText = Utils.findRequiredViewAsType(source, R.id.index_text, "field 'indexText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_arrow, "field 'imageView'", ImageView.class);
    target.cityRelative = Utils.findRequiredViewAsType(source, R.id.city_relative, "field 'cityRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexText = null;
    target.cityText = null;
    target.imageView = null;
    target.cityRelative = null;
  }
}
