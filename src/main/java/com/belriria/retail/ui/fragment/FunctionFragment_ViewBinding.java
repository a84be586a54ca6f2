/*
 * Connects FunctionFragment to its inflated layout. The constructor looks up the four view fields
 * and twelve clickable views by id and wires each click to the matching fragment handler; unbind
 * undoes all of it. A view missing from the layout makes the lookup fail at bind time rather than
 * at click time. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind may be called only once, because a second call throws.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;

public class FunctionFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private FunctionFragment target;

    /**
     * Each clickable view is held only so that unbind can remove its listener and drop the
     * reference.
     */
    private View trafficFlowView;
    private View trafficView;
    private View customerPortraitView;
    private View salesView;
    private View resultLevelView;
    private View storeContrastView;
    private View storeRankingView;
    private View periodAnalysisView;
    private View videoView;
    private View alarmView;
    private View statisticalView;
    private View rectificationView;

    /**
     * Must run on the main thread, because it reads and changes views.
     */
    @UiThread
    public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
        this.target = target;

        // The string names the field in the error raised when the id is absent or the view has a
        // different type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleTv'", TextView.class);
        target.alarmCountText = Utils.findRequiredViewAsType(source, R.id.alarm_count_text, "field 'alarmCountText'", TextView.class);
        target.srCountText = Utils.findRequiredViewAsType(source, R.id.sr_count_text, "field 'srCountText'", TextView.class);
        target.alarmManagerLinear = Utils.findRequiredViewAsType(source, R.id.alarm_manager_linear, "field 'alarmManagerLinear'", LinearLayout.class);

        // One local is reused for every lookup and then copied into that view's own field.
        View view;
        view = Utils.findRequiredView(source, R.id.traffic_flow_relative, "method 'toTrafficFlowActivity'");
        trafficFlowView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap opens one activity rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toTrafficFlowActivity(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.traffic_relative, "method 'toTrafficActivity'");
        trafficView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toTrafficActivity(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.customer_portrait_linear, "method 'toCustomerPortrait'");
        customerPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCustomerPortrait(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.sales_relative, "method 'toResultActivity'");
        salesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toResultActivity(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.result_level_relative, "method 'toResultLevelActivity'");
        resultLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toResultLevelActivity(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.store_contrast_relative, "method 'toStoreContrast'");
        storeContrastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toStoreContrast(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.store_ranking_relative, "method 'toStoreRanking'");
        storeRankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toStoreRanking(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.period_analysis_linear, "method 'toPeriodAnalysis'");
        periodAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPeriodAnalysis(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.video_relative, "method 'toVideoActivity'");
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toVideoActivity(v);
            }
        });

        // The alarm, statistics and rectification handlers take no argument, so the clicked view
        // is not forwarded to them.
        view = Utils.findRequiredView(source, R.id.alarm_relative, "method 'toAlarmListActivity'");
        alarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAlarmListActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.statistical_relative, "method 'toStatisticalActivity'");
        statisticalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toStatisticalActivity();
            }
        });

        view = Utils.findRequiredView(source, R.id.rectification_relative, "method 'toRectification'");
        rectificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toRectification();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the fragment's fields be cleared after
        // this.target is set to null.
        FunctionFragment target = this.target;
        // A second unbind stops here with an exception instead of calling methods on view fields
        // that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null before the clean-up marks the binding as released even if a later
        // step fails.
        this.target = null;

        // Resetting the fragment's fields stops it from holding views that belong to a destroyed
        // layout.
        target.titleTv = null;
        target.alarmCountText = null;
        target.srCountText = null;
        target.alarmManagerLinear = null;

        // Removing each listener drops the anonymous listener that refers to the fragment, so the
        // views no longer keep the fragment reachable.
        trafficFlowView.setOnClickListener(null);
        trafficFlowView = null;
        trafficView.setOnClickListener(null);
        trafficView = null;
        customerPortraitView.setOnClickListener(null);
        customerPortraitView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        resultLevelView.setOnClickListener(null);
        resultLevelView = null;
        storeContrastView.setOnClickListener(null);
        storeContrastView = null;
        storeRankingView.setOnClickListener(null);
        storeRankingView = null;
        periodAnalysisView.setOnClickListener(null);
        periodAnalysisView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        alarmView.setOnClickListener(null);
        alarmView = null;
        statisticalView.setOnClickListener(null);
        statisticalView = null;
        rectificationView.setOnClickListener(null);
        rectificationView = null;
    }
}
