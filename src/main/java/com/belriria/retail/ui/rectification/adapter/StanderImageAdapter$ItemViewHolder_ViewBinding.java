/*
 * Looks up the single image view of a standard-image holder by id at construction and sets it back
 * to null in unbind.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class StanderImageAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StanderImageAdapter.ItemViewHolder target;

  @UiThread
  public StanderImageAdapter$ItemViewHolder_ViewBinding(StanderImageAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StanderImageAdapter.ItemViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
