/*
 * Binds the four views of one legend row (the row container, legend image, alarm name and count)
 * into an AlermTypeLineAdapter.ItemViewHolder. unbind clears them and the holder reference.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class AlermTypeLineAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AlermTypeLineAdapter.ItemViewHolder target;

  @UiThread
  public AlermTypeLineAdapter$ItemViewHolder_ViewBinding(AlermTypeLineAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException, and the description
    // string names the field in the message.
    target.legendLinear = Utils.findRequiredViewAsType(source, R.id.legend_linear, "field 'legendLinear'", LinearLayout.class);
    target.legendImage = Utils.findRequiredViewAsType(source, R.id.legend_image, "field 'legendImage'", ImageView.class);
    target.alarmText = Utils.findRequiredViewAsType(source, R.id.alarm_item_text, "field 'alarmText'", TextView.class);
    target.alarmNum = Utils.findRequiredViewAsType(source, R.id.alarm_num_text, "field 'alarmNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlermTypeLineAdapter.ItemViewHolder target = this.target;
    // A null target marks a binding already released, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.legendLinear = null;
    target.legendImage = null;
    target.alarmText = null;
    target.alarmNum = null;
  }
}
