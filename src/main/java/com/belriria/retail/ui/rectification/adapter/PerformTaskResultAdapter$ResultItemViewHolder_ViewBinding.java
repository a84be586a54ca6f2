/*
 * Binds the four views of a result row's holder by id when it is constructed, and clears them
 * again in unbind. The constructor looks up each view in the given source view and writes it into
 * the holder's fields, and unbind may run only once after that.
 */
package com.belriria.retail.ui.rectification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class PerformTaskResultAdapter$ResultItemViewHolder_ViewBinding implements Unbinder {
  private PerformTaskResultAdapter.ResultItemViewHolder target;

  @UiThread
  public PerformTaskResultAdapter$ResultItemViewHolder_ViewBinding(
      PerformTaskResultAdapter.ResultItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or the view has another type, so the
    // row layout must carry all four ids.
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImage'", ImageView.class);
    target.noImageLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_img_layout, "field 'noImageLayout'", LinearLayout.class);
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'cameraName'", TextView.class);
    target.resultDetailText = Utils.findRequiredViewAsType(source, R.id.result_detail_text, "field 'resultDetailText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformTaskResultAdapter.ResultItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImage = null;
    target.noImageLayout = null;
    target.cameraName = null;
    target.resultDetailText = null;
  }
}
