/*
 * Binds the activity's views and click handlers in the ButterKnife style. The constructor looks up
 * each required view in the source view, assigns it to the activity's fields and wires five
 * debounced click listeners to the activity's handler methods. unbind undoes all of this and may
 * run only once, because it clears target and throws on a second call.
 */
package com.belriria.retail.ui.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.BarChart;

public class PeriodAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value also marks the bindings as already cleared.
     */
    private PeriodAnalysisActivity target;

    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    private View viewNonOpen;

    private View viewWorkOpen;

    private View viewIndicatorLinear;

    private View viewStoreLinear;

    private View viewDateLinear;

    @UiThread
    public PeriodAnalysisActivity_ViewBinding(PeriodAnalysisActivity target) {
        // The decor view contains the whole window, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeriodAnalysisActivity_ViewBinding(final PeriodAnalysisActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted description names the field in that message.
        target.mToolbar = Utils.findRequiredViewAsType(source,
                R.id.common_toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.titleView = Utils.findRequiredViewAsType(source,
                R.id.common_toolbar_title_tv, "field 'titleView'",
                TextView.class);
        // A view that has both a field and a click method is looked up once as a plain View, then
        // cast for the field and kept for its listener.
        view = Utils.findRequiredView(source,
                R.id.store_linear, "field 'storeLinear' and method 'storeOnClick'");
        target.storeLinear = Utils.castView(view,
                R.id.store_linear, "field 'storeLinear'",
                LinearLayout.class);
        viewStoreLinear = view;
        // The debouncing listener drops rapid repeated taps, so one burst of taps calls
        // storeOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.storeOnClick();
            }
        });
        target.storeTitle = Utils.findRequiredViewAsType(source,
                R.id.store_title, "field 'storeTitle'",
                TextView.class);
        view = Utils.findRequiredView(source,
                R.id.date_linear, "field 'dateLinear' and method 'dateOnClick'");
        target.dateLinear = Utils.castView(view,
                R.id.date_linear, "field 'dateLinear'",
                LinearLayout.class);
        viewDateLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dateOnClick();
            }
        });
        target.dateTitle = Utils.findRequiredViewAsType(source,
                R.id.date_title, "field 'dateTitle'",
                TextView.class);
        view = Utils.findRequiredView(source,
                R.id.indicator_linear, "field 'indicatorLinear' and method 'openIndicatorWind'");
        target.indicatorLinear = Utils.castView(view,
                R.id.indicator_linear, "field 'indicatorLinear'",
                LinearLayout.class);
        viewIndicatorLinear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openIndicatorWind();
            }
        });
        target.indicatorTitle = Utils.findRequiredViewAsType(source,
                R.id.indicator_title, "field 'indicatorTitle'",
                TextView.class);
        target.nonTitle = Utils.findRequiredViewAsType(source,
                R.id.non_title_text, "field 'nonTitle'",
                TextView.class);
        target.nonValues = Utils.findRequiredViewAsType(source,
                R.id.non_values_text, "field 'nonValues'",
                TextView.class);
        target.nonBar = Utils.findRequiredViewAsType(source,
                R.id.non_bar_chart, "field 'nonBar'",
                BarChart.class);
        target.workTitle = Utils.findRequiredViewAsType(source,
                R.id.work_title_text, "field 'workTitle'",
                TextView.class);
        target.workValues = Utils.findRequiredViewAsType(source,
                R.id.work_values_text, "field 'workValues'",
                TextView.class);
        target.workBar = Utils.findRequiredViewAsType(source,
                R.id.work_bar_chart, "field 'workBar'",
                BarChart.class);
        // non_open and work_open have click methods but no fields, so only the view for the
        // listener is kept.
        view = Utils.findRequiredView(source,
                R.id.non_open, "method 'nonChartOpen'");
        viewNonOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nonChartOpen();
            }
        });
        view = Utils.findRequiredView(source,
                R.id.work_open, "method 'workChartOpen'");
        viewWorkOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.workChartOpen();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field cleared first, so a second unbind call hits
        // the exception above.
        PeriodAnalysisActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the view fields drops the activity's references to the layout once it is
        // unbound.
        target.mToolbar = null;
        target.titleView = null;
        target.storeLinear = null;
        target.storeTitle = null;
        target.dateLinear = null;
        target.dateTitle = null;
        target.indicatorLinear = null;
        target.indicatorTitle = null;
        target.nonTitle = null;
        target.nonValues = null;
        target.nonBar = null;
        target.workTitle = null;
        target.workValues = null;
        target.workBar = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        viewStoreLinear.setOnClickListener(null);
        viewStoreLinear = null;
        viewDateLinear.setOnClickListener(null);
        viewDateLinear = null;
        viewIndicatorLinear.setOnClickListener(null);
        viewIndicatorLinear = null;
        viewNonOpen.setOnClickListener(null);
        viewNonOpen = null;
        viewWorkOpen.setOnClickListener(null);
        viewWorkOpen = null;
    }
}
