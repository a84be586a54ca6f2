/*
 * Connects ResultSalesLevelActivity's annotated fields to views found by id under a source view,
 * and routes clicks on four views to the activity's handlers. Lookups use ButterKnife's
 * required-view helpers, so a missing id or a wrong view type raises an exception whose message
 * includes the description string. The four clickable views are kept in fields so that unbind can
 * detach their listeners. unbind then clears every bound field and may succeed only once.
 */
package com.belriria.retail.ui.analysis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.mpchart.MyBarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;

public class ResultSalesLevelActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only between construction and unbind; a null value marks the bindings as
     * already cleared.
     */
    private ResultSalesLevelActivity target;

    /**
     * Click-target views kept only so unbind can remove their listeners. salesLevelOpenView and
     * guestDistPriceOpenView have no matching field on the activity.
     */
    private View storeRelativeView;
    private View flowRelativeView;
    private View salesLevelOpenView;
    private View guestDistPriceOpenView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public ResultSalesLevelActivity_ViewBinding(ResultSalesLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResultSalesLevelActivity_ViewBinding(final ResultSalesLevelActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
        // Views that are both a field and a click target are found once, cast separately to the
        // field type, and kept for unbind.
        View storeRelative = Utils.findRequiredView(source, R.id.store_relative, "field 'storeRelative' and method 'switchStore'");
        target.storeRelative = Utils.castView(storeRelative, R.id.store_relative, "field 'storeRelative'", RelativeLayout.class);
        storeRelativeView = storeRelative;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been dispatched, so a quick double tap opens the store window once.
        storeRelative.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchStore(p0);
            }
        });
        target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
        View flowRelative = Utils.findRequiredView(source, R.id.flow_relative, "field 'flowRelative' and method 'flowSwitchLayout'");
        target.flowRelative = Utils.castView(flowRelative, R.id.flow_relative, "field 'flowRelative'", RelativeLayout.class);
        flowRelativeView = flowRelative;
        // A click here opens the month or week picker that matches the activity's current
        // dateMode.
        flowRelative.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flowSwitchLayout();
            }
        });
        target.flowDateText = Utils.findRequiredViewAsType(source, R.id.flow_date_store, "field 'flowDateText'", TextView.class);
        target.switchStatusImage = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatusImage'", ImageView.class);
        target.contrastLinear = Utils.findRequiredViewAsType(source, R.id.contrast_linear, "field 'contrastLinear'", LinearLayout.class);
        target.levelDateText = Utils.findRequiredViewAsType(source, R.id.level_date_text, "field 'levelDateText'", TextView.class);
        target.guestSalesText = Utils.findRequiredViewAsType(source, R.id.guest_sales_text, "field 'guestSalesText'", TextView.class);
        target.guestLyText = Utils.findRequiredViewAsType(source, R.id.guest_ly_text, "field 'guestLyText'", TextView.class);
        target.salesLevelChart = Utils.findRequiredViewAsType(source, R.id.sales_level_chart, "field 'salesLevelChart'", CombinedChart.class);
        target.guestPriceText = Utils.findRequiredViewAsType(source, R.id.guest_price_text, "field 'guestPriceText'", TextView.class);
        target.guestCenterPriceText = Utils.findRequiredViewAsType(source, R.id.guest_center_price_text, "field 'guestCenterPriceText'", TextView.class);
        target.guestLowPriceText = Utils.findRequiredViewAsType(source, R.id.guest_low_price_text, "field 'guestLowPriceText'", TextView.class);
        target.guestDistChart = Utils.findRequiredViewAsType(source, R.id.guest_dist_chart, "field 'guestDistChart'", PieChart.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.prictCountText = Utils.findRequiredViewAsType(source, R.id.price_count_text, "field 'prictCountText'", TextView.class);
        target.priceChart = Utils.findRequiredViewAsType(source, R.id.price_chart, "field 'priceChart'", MyBarChart.class);
        // Only a click handler is wired for this view; no activity field receives it.
        View salesLevelOpen = Utils.findRequiredView(source, R.id.sales_level_open, "method 'openSalseLevelShowChart'");
        salesLevelOpenView = salesLevelOpen;
        salesLevelOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSalseLevelShowChart();
            }
        });
        View guestDistPriceOpen = Utils.findRequiredView(source, R.id.guest_dist_price_open, "method 'openGuestDistPriceShowChart'");
        guestDistPriceOpenView = guestDistPriceOpen;
        guestDistPriceOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openGuestDistPriceShowChart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before anything else, so a second call throws
        // IllegalStateException instead of clearing fields twice.
        ResultSalesLevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.storeRelative = null;
        target.storeText = null;
        target.mToolbar = null;
        target.tabGroup = null;
        target.flowRelative = null;
        target.flowDateText = null;
        target.switchStatusImage = null;
        target.contrastLinear = null;
        target.levelDateText = null;
        target.guestSalesText = null;
        target.guestLyText = null;
        target.salesLevelChart = null;
        target.guestPriceText = null;
        target.guestCenterPriceText = null;
        target.guestLowPriceText = null;
        target.guestDistChart = null;
        target.priceText = null;
        target.prictCountText = null;
        target.priceChart = null;

        // Listeners are detached before the references are dropped, so the views can no longer
        // call into the released activity.
        storeRelativeView.setOnClickListener(null);
        storeRelativeView = null;
        flowRelativeView.setOnClickListener(null);
        flowRelativeView = null;
        salesLevelOpenView.setOnClickListener(null);
        salesLevelOpenView = null;
        guestDistPriceOpenView.setOnClickListener(null);
        guestDistPriceOpenView = null;
    }
}
