/*
 * Binds the activity's annotated view fields by id and routes clicks on four views to its handler
 * methods. unbind then clears those fields and listeners. The four listener views are kept in
 * fields only so unbind can detach them, and a second unbind throws because target is already
 * null.
 */
package com.belriria.retail.ui.rectification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

public class RectificationActivity_ViewBinding implements Unbinder {
  private RectificationActivity target;

  private View timeLinearView;

  private View storeLinearView;

  private View leftBackView;

  private View checkLinearView;

  @UiThread
  public RectificationActivity_ViewBinding(RectificationActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RectificationActivity_ViewBinding(final RectificationActivity target, View source) {
    this.target = target;

    View view;
    // time_linear is both bound to a field and used as a click target. findRequiredView throws
    // with the given description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.time_linear, "field 'timeLinear' and method 'onViewClick'");
    target.timeLinear = Utils.castView(view, R.id.time_linear, "field 'timeLinear'", RelativeLayout.class);
    timeLinearView = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a
    // double tap opens the date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.selectedLinear = Utils.findRequiredViewAsType(source, R.id.selected_linear, "field 'selectedLinear'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.afterRadio = Utils.findRequiredViewAsType(source, R.id.after_todo_radio, "field 'afterRadio'", RadioButton.class);
    target.todoRadio = Utils.findRequiredViewAsType(source, R.id.todo_radio_list, "field 'todoRadio'", RadioButton.class);
    target.afterListView = Utils.findRequiredViewAsType(source, R.id.after_recycler_list, "field 'afterListView'", XRecyclerView.class);
    target.todoListView = Utils.findRequiredViewAsType(source, R.id.todo_recycler_list, "field 'todoListView'", XRecyclerView.class);
    // store_linear, left_back_icon and check_linear are click targets only, so no activity field
    // is set for them.
    view = Utils.findRequiredView(source, R.id.store_linear, "method 'showStoreWind'");
    storeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStoreWind(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_linear, "method 'shoeCheckWind'");
    checkLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shoeCheckWind(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RectificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLinear = null;
    target.timeText = null;
    target.storeText = null;
    target.checkText = null;
    target.selectedLinear = null;
    target.radioGroup = null;
    target.afterRadio = null;
    target.todoRadio = null;
    target.afterListView = null;
    target.todoListView = null;

    // Detaching the listeners drops their references to the cleared activity.
    timeLinearView.setOnClickListener(null);
    timeLinearView = null;
    storeLinearView.setOnClickListener(null);
    storeLinearView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    checkLinearView.setOnClickListener(null);
    checkLinearView = null;
  }
}
