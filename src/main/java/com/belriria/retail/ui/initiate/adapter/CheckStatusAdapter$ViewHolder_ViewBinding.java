/*
 * Fills CheckStatusAdapter.ViewHolder's three views from a row view by id: the clickable
 * RelativeLayout row, its label and the check-mark image. unbind nulls them again, and a second
 * unbind throws IllegalStateException.
 */
package com.belriria.retail.ui.initiate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class CheckStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckStatusAdapter.ViewHolder target;

  @UiThread
  public CheckStatusAdapter$ViewHolder_ViewBinding(CheckStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", RelativeLayout.class);
    // The label comes from R.id.radio_item, and the mark is bound as an ImageView. If either view
    // in the layout has a different type, the lookup throws here.
    target.textView = Utils.findRequiredViewAsType(source, R.id.radio_item, "field 'textView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box_view, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeated unbind into an exception, so fields are not nulled
    // twice.
    this.target = null;

    target.alarmItemLinear = null;
    target.textView = null;
    target.checkBox = null;
  }
}
