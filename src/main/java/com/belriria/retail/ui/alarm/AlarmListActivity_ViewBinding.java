/*
 * Connects an AlarmListActivity's view fields to views found by id under one root view, and wires
 * five debounced click listeners to the activity's methods. The constructor does all lookups and
 * wiring in one pass. unbind() later nulls the same fields and detaches the same listeners. The
 * constructor must run after the activity's layout is in place, because every lookup is required
 * and throws when the view is absent, and unbind() may run only once.
 */
package com.belriria.retail.ui.alarm;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

/**
 * Binds AlarmListActivity's views and click handlers: the same filter bar as the AI alarm page,
 * under the screen's toolbar.
 */
public class AlarmListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); null afterwards marks the bindings as cleared.
   */
  private AlarmListActivity target;
  /**
   * These five views are kept only so unbind() can detach their click listeners; the activity has
   * no fields for them.
   */
  private View titleDateView;
  private View allStoreView;
  private View checkRelativeView;
  private View resetLinearView;
  private View confirmLinearView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another class.
   * The quoted text names the field or method in that error.
   */
  @UiThread
  public AlarmListActivity_ViewBinding(AlarmListActivity target) {
    // Searches the whole window from the decor view, so the toolbar and the content layout are
    // both reachable; setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmListActivity_ViewBinding(final AlarmListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a wrong class fails here rather than at
    // first use in the activity.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    target.searchHintLinear = Utils.findRequiredViewAsType(source, R.id.search_hint_linear, "field 'searchHintLinear'", LinearLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.alarmNoEdit = Utils.findRequiredViewAsType(source, R.id.alarm_no_edit, "field 'alarmNoEdit'", EditText.class);
    target.screeningImg = Utils.findRequiredViewAsType(source, R.id.screening_img, "field 'screeningImg'", ImageView.class);
    // The alarm_recycler view must be the project's XRecyclerView, not a plain RecyclerView, or
    // the cast fails.
    target.alarmRecycler = Utils.findRequiredViewAsType(source, R.id.alarm_recycler, "field 'alarmRecycler'", XRecyclerView.class);
    target.windHintLayout = Utils.findRequiredViewAsType(source, R.id.wind_hint_layout, "field 'windHintLayout'", RelativeLayout.class);
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    // The view with id radio_all_linear must be a RecyclerView, despite the field's name, or the
    // cast throws.
    target.radioAllLinear = Utils.findRequiredViewAsType(source, R.id.radio_all_linear, "field 'radioAllLinear'", RecyclerView.class);
    target.noDataRelative = Utils.findRequiredViewAsType(source, R.id.no_data_relative, "field 'noDataRelative'", RelativeLayout.class);
    target.caseLinear = Utils.findRequiredViewAsType(source, R.id.case_linear, "field 'caseLinear'", LinearLayout.class);
    // The view for field titleDateRelative is also kept as titleDateView so unbind() can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.date_relative, "field 'titleDateRelative' and method 'showDateWind'");
    // Find and cast are split so that one found view can be both stored in the field and given the
    // click listener.
    target.titleDateRelative = Utils.castView(view, R.id.date_relative, "field 'titleDateRelative'", RelativeLayout.class);
    titleDateView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap calls showDateWind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDateWind(p0);
      }
    });
    target.titleDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'titleDateText'", TextView.class);
    // The field name titlrDateImage must match the activity's field exactly.
    target.titlrDateImage = Utils.findRequiredViewAsType(source, R.id.date_image, "field 'titlrDateImage'", ImageView.class);
    // Same pattern as the date selector: the store selector is stored, remembered for unbind() and
    // routed to showStoreWind.
    view = Utils.findRequiredView(source, R.id.all_store_relative, "field 'allStoreRelative' and method 'showStoreWind'");
    target.allStoreRelative = Utils.castView(view, R.id.all_store_relative, "field 'allStoreRelative'", RelativeLayout.class);
    allStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStoreWind(p0);
      }
    });
    target.allStoreText = Utils.findRequiredViewAsType(source, R.id.all_store_text, "field 'allStoreText'", TextView.class);
    target.allStoreImage = Utils.findRequiredViewAsType(source, R.id.all_store_image, "field 'allStoreImage'", ImageView.class);
    // The method name shoeCheckWind must match the activity's method exactly.
    view = Utils.findRequiredView(source, R.id.check_relative, "field 'checkRelative' and method 'shoeCheckWind'");
    target.checkRelative = Utils.castView(view, R.id.check_relative, "field 'checkRelative'", RelativeLayout.class);
    checkRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoeCheckWind(p0);
      }
    });
    target.checkAllText = Utils.findRequiredViewAsType(source, R.id.check_all_text, "field 'checkAllText'", TextView.class);
    target.checkAllImage = Utils.findRequiredViewAsType(source, R.id.check_all_image, "field 'checkAllImage'", ImageView.class);
    // reset_linear and confirm_linear are bound for clicks only; no activity fields hold them.
    view = Utils.findRequiredView(source, R.id.reset_linear, "method 'setResetClick'");
    // No cast is needed here because no activity field holds this view.
    resetLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_linear, "method 'setConfirmClick'");
    confirmLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // setConfirmClick receives the clicked view; setResetClick receives none.
        target.setConfirmClick(p0);
      }
    });
  }

  /**
   * Callable once: the target is cleared first, so a repeat call throws instead of clearing the
   * fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy stays usable after the field is nulled on the next lines.
    AlarmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 21 fields the constructor assigned is nulled, so the activity holds no views
    // after unbind().
    target.titleText = null;
    target.toolbar = null;
    target.searchHintLinear = null;
    target.searchImg = null;
    target.alarmNoEdit = null;
    target.screeningImg = null;
    target.alarmRecycler = null;
    target.windHintLayout = null;
    target.topLinear = null;
    target.radioAllLinear = null;
    target.noDataRelative = null;
    target.caseLinear = null;
    target.titleDateRelative = null;
    target.titleDateText = null;
    target.titlrDateImage = null;
    target.allStoreRelative = null;
    target.allStoreText = null;
    target.allStoreImage = null;
    target.checkRelative = null;
    target.checkAllText = null;
    target.checkAllImage = null;

    // Removing the listeners drops the views' references to the activity whose methods they call.
    titleDateView.setOnClickListener(null);
    // Nulling the kept view drops this binding's own reference to it as well.
    titleDateView = null;
    allStoreView.setOnClickListener(null);
    allStoreView = null;
    checkRelativeView.setOnClickListener(null);
    checkRelativeView = null;
    resetLinearView.setOnClickListener(null);
    resetLinearView = null;
    confirmLinearView.setOnClickListener(null);
    confirmLinearView = null;
  }
}
