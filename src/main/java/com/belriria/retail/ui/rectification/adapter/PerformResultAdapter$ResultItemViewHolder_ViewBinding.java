/*
 * Binds the three views of a PerformResultAdapter row holder to its fields and clears them on
 * unbind. A missing id or wrong view type makes the constructor throw with the field named in the
 * message.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class PerformResultAdapter$ResultItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as released.
   */
  private PerformResultAdapter.ResultItemViewHolder target;

  @UiThread
  public PerformResultAdapter$ResultItemViewHolder_ViewBinding(
      PerformResultAdapter.ResultItemViewHolder target, View source) {
    this.target = target;

    target.resultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImage'", ImageView.class);
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'cameraName'", TextView.class);
    target.resultDetailText = Utils.findRequiredViewAsType(source, R.id.result_detail_text, "field 'resultDetailText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformResultAdapter.ResultItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so calling unbind twice throws instead of nulling the fields
    // again.
    this.target = null;

    // Nulling the fields lets the row's views be released while the holder lives on.
    target.resultImage = null;
    target.cameraName = null;
    target.resultDetailText = null;
  }
}
