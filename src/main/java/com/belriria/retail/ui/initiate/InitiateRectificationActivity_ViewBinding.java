/*
 * Connects InitiateRectificationActivity to its layout using ButterKnife. The constructor looks up
 * each required view by id, assigns the typed ones to the activity's fields and attaches click
 * listeners that all forward to the activity's onViewClick. Views that take a click listener are
 * also kept in this object's own fields. unbind must run at most once: it clears the activity's
 * view fields, detaches every listener it attached and drops its own references.
 */
package com.belriria.retail.ui.initiate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class InitiateRectificationActivity_ViewBinding implements Unbinder {
  private InitiateRectificationActivity target;

  /**
   * Kept only so unbind can later detach the listener that was attached to this view.
   */
  private View viewSearchHintLinear;

  private View viewAllStoreRelative;

  private View viewCheckRelative;

  private View viewAllStatusRelative;

  private View viewTaskStatusRelative;

  private View viewLeftBackIcon;

  private View viewFloatBtn;

  @UiThread
  public InitiateRectificationActivity_ViewBinding(InitiateRectificationActivity target) {
    // When no root view is given, lookups start from the window's decor view, so the activity's
    // content must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InitiateRectificationActivity_ViewBinding(final InitiateRectificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view has another type,
    // so a layout change that removes or retypes a view fails here at bind time.
    target.tabRadioGroup = Utils.findRequiredViewAsType(source, R.id.tab_radio_group, "field 'tabRadioGroup'", RadioGroup.class);
    // Views with both a field and a click handler are fetched once as plain Views, then cast for
    // the field and kept untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.search_hint_linear, "field 'searchHintLinear' and method 'onViewClick'");
    target.searchHintLinear = Utils.castView(view, R.id.search_hint_linear, "field 'searchHintLinear'", LinearLayout.class);
    viewSearchHintLinear = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier debounced click has
    // been released, so rapid double taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_store_relative, "field 'allStoreRelative' and method 'onViewClick'");
    target.allStoreRelative = Utils.castView(view, R.id.all_store_relative, "field 'allStoreRelative'", RelativeLayout.class);
    viewAllStoreRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.allStoreText = Utils.findRequiredViewAsType(source, R.id.all_store_text, "field 'allStoreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_relative, "field 'checkRelative' and method 'onViewClick'");
    target.checkRelative = Utils.castView(view, R.id.check_relative, "field 'checkRelative'", RelativeLayout.class);
    viewCheckRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_hint_text, "field 'checkText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_status_relative, "field 'allStatusRelative' and method 'onViewClick'");
    target.allStatusRelative = Utils.castView(view, R.id.all_status_relative, "field 'allStatusRelative'", RelativeLayout.class);
    viewAllStatusRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.allStatusText = Utils.findRequiredViewAsType(source, R.id.all_status_text, "field 'allStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.task_status_relative, "field 'taskStatsRelative' and method 'onViewClick'");
    target.taskStatsRelative = Utils.castView(view, R.id.task_status_relative, "field 'taskStatsRelative'", RelativeLayout.class);
    viewTaskStatusRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.taskStatus = Utils.findRequiredViewAsType(source, R.id.task_status_text, "field 'taskStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.planRecyclerView = Utils.findRequiredViewAsType(source, R.id.plan_recyclerview, "field 'planRecyclerView'", XRecyclerView.class);
    target.noRectificationLinear = Utils.findRequiredViewAsType(source, R.id.no_rectification_linear, "field 'noRectificationLinear'", LinearLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    // The back icon and floating button have no activity field; they are looked up only to receive
    // the shared click handler, which must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.left_back_icon, "method 'onViewClick'");
    viewLeftBackIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_btn, "method 'onViewClick'");
    viewFloatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    InitiateRectificationActivity target = this.target;
    // A second call finds target already null and throws, so whoever owns the binding must call
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields lets views released after teardown be garbage-collected even
    // while the activity object stays reachable.
    target.tabRadioGroup = null;
    target.searchHintLinear = null;
    target.searchEdit = null;
    target.allStoreRelative = null;
    target.allStoreText = null;
    target.checkRelative = null;
    target.checkText = null;
    target.allStatusRelative = null;
    target.allStatusText = null;
    target.taskStatsRelative = null;
    target.taskStatus = null;
    target.mRecyclerView = null;
    target.planRecyclerView = null;
    target.noRectificationLinear = null;
    target.noDataText = null;

    // Removing listeners breaks the link from each view back to the activity through the anonymous
    // listener, which holds a reference to target.
    viewSearchHintLinear.setOnClickListener(null);
    viewSearchHintLinear = null;
    viewAllStoreRelative.setOnClickListener(null);
    viewAllStoreRelative = null;
    viewCheckRelative.setOnClickListener(null);
    viewCheckRelative = null;
    viewAllStatusRelative.setOnClickListener(null);
    viewAllStatusRelative = null;
    viewTaskStatusRelative.setOnClickListener(null);
    viewTaskStatusRelative = null;
    viewLeftBackIcon.setOnClickListener(null);
    viewLeftBackIcon = null;
    viewFloatBtn.setOnClickListener(null);
    viewFloatBtn = null;
  }
}
