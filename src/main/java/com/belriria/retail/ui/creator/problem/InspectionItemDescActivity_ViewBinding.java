/*
 * Wires the views of the inspection item description screen into fields of
 * InspectionItemDescActivity, and routes clicks on three views to its onViewClick. The
 * two-argument constructor looks up each view by id under the given root and assigns it to the
 * activity. For each clickable view it also keeps the view, so that unbind can later detach the
 * listener. unbind clears every field it set and can succeed only once per binding.
 */
package com.belriria.retail.ui.creator.problem;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class InspectionItemDescActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a second unbind call finds null and
   * throws.
   */
  private InspectionItemDescActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's checkResultText field points
   * at the same view.
   */
  private View checkResultView;

  private View arrowView;

  private View saveView;

  @UiThread
  public InspectionItemDescActivity_ViewBinding(InspectionItemDescActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionItemDescActivity_ViewBinding(final InspectionItemDescActivity activity,
      View source) {
    this.target = activity;

    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    activity.checkItemText = Utils.findRequiredViewAsType(source, R.id.check_item_text, "field 'checkItemText'", TextView.class);
    activity.inspectEdit = Utils.findRequiredViewAsType(source, R.id.inspect_content, "field 'inspectEdit'", EditText.class);
    activity.inspectCount = Utils.findRequiredViewAsType(source, R.id.inspect_count_text, "field 'inspectCount'", TextView.class);
    activity.inspectRecycler = Utils.findRequiredViewAsType(source, R.id.inspect_recycler, "field 'inspectRecycler'", RecyclerView.class);
    activity.resultLayout = Utils.findRequiredViewAsType(source, R.id.result_linear, "field 'resultLayout'", RelativeLayout.class);
    View view;
    // This view both fills a field and gets a click handler, so it is fetched once untyped and
    // then checked with castView.
    view = Utils.findRequiredView(source, R.id.check_result_text, "field 'checkResultText' and method 'onViewClick'");
    activity.checkResultText = Utils.castView(view, R.id.check_result_text, "field 'checkResultText'", TextView.class);
    checkResultView = view;
    // Clicks on all three views reach the same onViewClick, which has to tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_arrow, "method 'onViewClick'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionItemDescActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarTitle = null;
    target.checkItemText = null;
    target.inspectEdit = null;
    target.inspectCount = null;
    target.inspectRecycler = null;
    target.resultLayout = null;
    target.checkResultText = null;

    checkResultView.setOnClickListener(null);
    checkResultView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
