/*
 * Looks up each view field of TemperatureDetectActivity in a root view, failing when a required
 * view is missing or has the wrong type. It also connects the store row's click to onViewClick.
 * unbind undoes this: it sets every bound field to null and detaches the click listener, which is
 * why the activity checks some fields for null.
 */
package com.belriria.retail.ui.temperature;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.recyclerview.PullToRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;

public class TemperatureDetectActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so unbind can take effect only once.
     */
    private TemperatureDetectActivity target;

    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View storeRelativeView;

    @UiThread
    public TemperatureDetectActivity_ViewBinding(TemperatureDetectActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TemperatureDetectActivity_ViewBinding(TemperatureDetectActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
        target.storeText = Utils.findRequiredViewAsType(view, R.id.store_text, "field 'storeText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The store row is found once and used for both the mStoreMainLayout field and the click
        // binding, so it is cast to LinearLayout separately.
        View storeView = Utils.findRequiredView(view, R.id.store_relative, "field 'mStoreMainLayout' and method 'onViewClick'");
        target.mStoreMainLayout = Utils.castView(storeView, R.id.store_relative, "field 'mStoreMainLayout'", LinearLayout.class);
        storeRelativeView = storeView;
        // Clicks pass through this listener first and then through onViewClick's own isFastClick
        // check.
        storeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        target.mDetectPos = Utils.findRequiredViewAsType(view, R.id.tv_detect_pos_txt, "field 'mDetectPos'", TextView.class);
        target.mNormalNum = Utils.findRequiredViewAsType(view, R.id.tv_normal_num, "field 'mNormalNum'", TextView.class);
        target.mOfflineNum = Utils.findRequiredViewAsType(view, R.id.tv_offline_num, "field 'mOfflineNum'", TextView.class);
        target.mAlarmNum = Utils.findRequiredViewAsType(view, R.id.tv_alarm_num, "field 'mAlarmNum'", TextView.class);
        target.mPieChart = Utils.findRequiredViewAsType(view, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemperatureDetectActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.toolbar = null;
        target.titleText = null;
        target.storeText = null;
        target.mRecyclerView = null;
        target.mStoreMainLayout = null;
        target.mDetectPos = null;
        target.mNormalNum = null;
        target.mOfflineNum = null;
        target.mAlarmNum = null;
        target.mPieChart = null;
        target.mRefreshLayout = null;
        storeRelativeView.setOnClickListener(null);
        storeRelativeView = null;
    }
}
