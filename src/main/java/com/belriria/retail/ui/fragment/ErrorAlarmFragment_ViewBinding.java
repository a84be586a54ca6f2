/*
 * Connects an ErrorAlarmFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required id under source and stores it in a fragment field. Five
 * clickable views also get a listener that forwards to a fragment method. unbind then nulls those
 * fields and detaches the listeners. The constructor runs on the main thread once the layout
 * exists, and unbind may be called only once after it.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

public class ErrorAlarmFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and a null value is how a second unbind call
   * is detected.
   */
  private ErrorAlarmFragment target;

  /**
   * Keeps the date view apart from the fragment field, because unbind nulls
   * target.titleDateRelative before it clears listeners and would otherwise have lost the view.
   */
  private View dateView;

  private View allStoreView;

  private View checkView;

  /**
   * The reset and confirm views have no fragment field at all, so these references are the
   * binding's only way to reach them in unbind.
   */
  private View resetView;

  private View confirmView;

  @UiThread
  public ErrorAlarmFragment_ViewBinding(final ErrorAlarmFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, then copied into the matching
    // private View field.
    View view;
    target.searchHintLinear = Utils.findRequiredViewAsType(source, R.id.search_hint_linear, "field 'searchHintLinear'", LinearLayout.class);
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.alarmNoEdit = Utils.findRequiredViewAsType(source, R.id.alarm_no_edit, "field 'alarmNoEdit'", EditText.class);
    target.screeningImg = Utils.findRequiredViewAsType(source, R.id.screening_img, "field 'screeningImg'", ImageView.class);
    target.alarmRecycler = Utils.findRequiredViewAsType(source, R.id.alarm_recycler, "field 'alarmRecycler'", XRecyclerView.class);
    target.windHintLayout = Utils.findRequiredViewAsType(source, R.id.wind_hint_layout, "field 'windHintLayout'", RelativeLayout.class);
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    target.radioAllLinear = Utils.findRequiredViewAsType(source, R.id.radio_all_linear, "field 'radioAllLinear'", RecyclerView.class);
    target.noDataRelative = Utils.findRequiredViewAsType(source, R.id.no_data_relative, "field 'noDataRelative'", RelativeLayout.class);
    target.caseLinear = Utils.findRequiredViewAsType(source, R.id.case_linear, "field 'caseLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.date_relative, "field 'titleDateRelative' and method 'showDateWind'");
    target.titleDateRelative = Utils.castView(view, R.id.date_relative, "field 'titleDateRelative'", RelativeLayout.class);
    dateView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread, so a fast double tap calls showDateWind once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDateWind(v);
      }
    });
    target.titleDateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'titleDateText'", TextView.class);
    target.titlrDateImage = Utils.findRequiredViewAsType(source, R.id.date_image, "field 'titlrDateImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_store_relative, "field 'allStoreRelative' and method 'showStoreWind'");
    target.allStoreRelative = Utils.castView(view, R.id.all_store_relative, "field 'allStoreRelative'", RelativeLayout.class);
    allStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStoreWind(v);
      }
    });
    target.allStoreText = Utils.findRequiredViewAsType(source, R.id.all_store_text, "field 'allStoreText'", TextView.class);
    target.allStoreImage = Utils.findRequiredViewAsType(source, R.id.all_store_image, "field 'allStoreImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.check_relative, "field 'checkRelative' and method 'shoeCheckWind'");
    target.checkRelative = Utils.castView(view, R.id.check_relative, "field 'checkRelative'", RelativeLayout.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shoeCheckWind(v);
      }
    });
    target.checkAllText = Utils.findRequiredViewAsType(source, R.id.check_all_text, "field 'checkAllText'", TextView.class);
    target.checkAllImage = Utils.findRequiredViewAsType(source, R.id.check_all_image, "field 'checkAllImage'", ImageView.class);
    // Bound for its click only, with no fragment field; setResetClick takes no argument, while the
    // other handlers here receive the clicked view.
    view = Utils.findRequiredView(source, R.id.reset_linear, "method 'setResetClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_linear, "method 'setConfirmClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setConfirmClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorAlarmFragment target = this.target;
    // The field is cleared right after this check, so any second unbind call throws instead of
    // working on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected even while the fragment instance
    // is kept, and turns stale use after unbind into a NullPointerException.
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

    // The anonymous listeners capture the final target parameter, not this field, so each view
    // keeps the fragment reachable until its listener is replaced with null.
    dateView.setOnClickListener(null);
    dateView = null;
    allStoreView.setOnClickListener(null);
    allStoreView = null;
    checkView.setOnClickListener(null);
    checkView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
