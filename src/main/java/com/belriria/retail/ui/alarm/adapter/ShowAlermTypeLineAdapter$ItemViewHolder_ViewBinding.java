/*
 * Looks up the four views of one legend row by id, stores them in the ItemViewHolder's fields, and
 * clears them again on unbind. Each lookup throws if its id is missing or the view has a different
 * type. unbind may run only once, because a second call finds the target already null and throws.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class ShowAlermTypeLineAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShowAlermTypeLineAdapter.ItemViewHolder target;

  @UiThread
  public ShowAlermTypeLineAdapter$ItemViewHolder_ViewBinding(
      ShowAlermTypeLineAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.legendLinear = Utils.findRequiredViewAsType(source, R.id.legend_linear, "field 'legendLinear'", LinearLayout.class);
    target.legendImage = Utils.findRequiredViewAsType(source, R.id.legend_image, "field 'legendImage'", ImageView.class);
    target.alarmText = Utils.findRequiredViewAsType(source, R.id.alarm_item_text, "field 'alarmText'", TextView.class);
    target.alarmNum = Utils.findRequiredViewAsType(source, R.id.alarm_num_text, "field 'alarmNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAlermTypeLineAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.legendLinear = null;
    target.legendImage = null;
    target.alarmText = null;
    target.alarmNum = null;
  }
}
