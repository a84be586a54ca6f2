/*
 * Connects MediaFragment to its layout. It finds the five charts with their title and value text
 * views and assigns them to the fragment's fields. It also attaches click listeners to five "open"
 * views, each calling the matching open method. Each clickable view is kept in a field so that
 * unbind can detach its listener and drop the reference. Every lookup is required, so a missing id
 * or a view of the wrong type throws during binding.
 */
package com.belriria.retail.ui.customer.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class MediaFragment_ViewBinding implements Unbinder {
    private MediaFragment target;

    /**
     * Held only so unbind can remove their listeners, since the fragment has no fields for these
     * views.
     */
    private View mediaOpenView;
    private View netOpenView;
    private View appOpenView;
    private View brandOpenView;
    private View typeOpenView;

    @UiThread
    public MediaFragment_ViewBinding(MediaFragment target, View source) {
        this.target = target;

        target.mediaHint = Utils.findRequiredViewAsType(source, R.id.media_title_text, "field 'mediaHint'", TextView.class);
        target.mediaValue = Utils.findRequiredViewAsType(source, R.id.media_values_text, "field 'mediaValue'", TextView.class);
        // The media chart is looked up as a HorizontalBarChart and the other four as BarChart,
        // matching the fragment's declared field types.
        target.mediaChart = Utils.findRequiredViewAsType(source, R.id.media_bar_chart, "field 'mediaChart'", HorizontalBarChart.class);
        target.netHint = Utils.findRequiredViewAsType(source, R.id.net_title_text, "field 'netHint'", TextView.class);
        target.netValue = Utils.findRequiredViewAsType(source, R.id.net_value_text, "field 'netValue'", TextView.class);
        target.netChart = Utils.findRequiredViewAsType(source, R.id.net_bar_chart, "field 'netChart'", BarChart.class);
        target.appHint = Utils.findRequiredViewAsType(source, R.id.app_title_text, "field 'appHint'", TextView.class);
        target.appValue = Utils.findRequiredViewAsType(source, R.id.app_value_text, "field 'appValue'", TextView.class);
        target.appChart = Utils.findRequiredViewAsType(source, R.id.app_bar_chart, "field 'appChart'", BarChart.class);
        target.brandHint = Utils.findRequiredViewAsType(source, R.id.brand_title_text, "field 'brandHint'", TextView.class);
        target.brandValue = Utils.findRequiredViewAsType(source, R.id.brand_value_text, "field 'brandValue'", TextView.class);
        target.brandChart = Utils.findRequiredViewAsType(source, R.id.brand_bar_chart, "field 'brandChart'", BarChart.class);
        target.typeHint = Utils.findRequiredViewAsType(source, R.id.type_title_text, "field 'typeHint'", TextView.class);
        target.typeValue = Utils.findRequiredViewAsType(source, R.id.type_value_text, "field 'typeValue'", TextView.class);
        target.typeChart = Utils.findRequiredViewAsType(source, R.id.type_bar_chart, "field 'typeChart'", BarChart.class);
        // One local is reused for all five clickable views; each is saved to its own field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.media_open, "method 'openMediaActivityChart'");
        mediaOpenView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick
        // double tap does not open two detail screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the captured constructor parameter, not the field that unbind
                // clears.
                target.openMediaActivityChart();
            }
        });
        view = Utils.findRequiredView(source, R.id.net_open, "method 'openNetActivityChart'");
        netOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openNetActivityChart();
            }
        });
        view = Utils.findRequiredView(source, R.id.app_open, "method 'openAppActivityChart'");
        appOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openAppActivityChart();
            }
        });
        view = Utils.findRequiredView(source, R.id.brand_open, "method 'openBrandActivityChart'");
        brandOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openBrandActivityChart();
            }
        });
        view = Utils.findRequiredView(source, R.id.type_open, "method 'openTypeActivityChart'");
        typeOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openTypeActivityChart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaFragment target = this.target;
        // The field is read into a local and checked, then cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaHint = null;
        target.mediaValue = null;
        target.mediaChart = null;
        target.netHint = null;
        target.netValue = null;
        target.netChart = null;
        target.appHint = null;
        target.appValue = null;
        target.appChart = null;
        target.brandHint = null;
        target.brandValue = null;
        target.brandChart = null;
        target.typeHint = null;
        target.typeValue = null;
        target.typeChart = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the fragment.
        mediaOpenView.setOnClickListener(null);
        mediaOpenView = null;
        netOpenView.setOnClickListener(null);
        netOpenView = null;
        appOpenView.setOnClickListener(null);
        appOpenView = null;
        brandOpenView.setOnClickListener(null);
        brandOpenView = null;
        typeOpenView.setOnClickListener(null);
        typeOpenView = null;
    }
}
