/*
 * Binds a ResultAnalysisActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the matching activity field. It also attaches debounced click
 * listeners that forward taps on seven views to activity methods, and keeps those seven views in
 * its own fields so unbind can detach them later. unbind reverses all of this once: it clears
 * every activity field the constructor set, removes the listeners and drops its reference to the
 * activity, and a second call throws. Bind after the activity's content view is set, and call
 * unbind before the activity is discarded.
 */
package com.belriria.retail.ui.analysis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.mpchart.MyLineChart;

public class ResultAnalysisActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and nulling it is
     * what makes a second unbind call fail.
     */
    private ResultAnalysisActivity target;

    /**
     * These seven clickable views are held only so unbind can clear their listeners. Each
     * anonymous listener captures the activity, so a view that outlived the activity would
     * otherwise keep the activity reachable.
     */
    private View storeView;
    private View flowView;
    private View contrastObjView;
    private View salesOpenView;
    private View conversionOpenView;
    private View guestDateOpenView;
    private View flowOpenView;

    /**
     * Binds against the window's decor view, so every id below is searched from the root of the
     * whole window. If this runs before the content view is set, the ids are absent and the first
     * required lookup throws.
     */
    @UiThread
    public ResultAnalysisActivity_ViewBinding(ResultAnalysisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Does the actual binding against any view that contains the layout. Every lookup is required,
     * so a missing id or a view of the wrong class throws IllegalStateException, and the quoted
     * description names the field or method involved. Fields bound before the failing lookup stay
     * set on the activity.
     */
    @UiThread
    public ResultAnalysisActivity_ViewBinding(final ResultAnalysisActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup with a checked cast to the given class. The
        // quoted text is used only in the error message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleView'", TextView.class);
        // Scratch variable reused for each clickable view, because these need both the raw View
        // for the listener and a typed field on the activity.
        View view;
        // Looked up once as a plain View so the same instance can be cast into the field,
        // remembered in storeView and given a listener. The description names both uses so a
        // failure points at either one.
        view = Utils.findRequiredView(source, R.id.store_relative, "field 'storeRelative' and method 'switchStore'");
        target.storeRelative = Utils.castView(view, R.id.store_relative, "field 'storeRelative'", RelativeLayout.class);
        storeView = view;
        // Passes the tapped view itself to switchStore. DebouncingOnClickListener shares one
        // enabled flag across all its instances and re-enables it with a post to the main thread.
        // A second tap on any debounced view before that post runs is therefore dropped, so a fast
        // double tap calls switchStore only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchStore(v);
            }
        });
        target.storeText = Utils.findRequiredViewAsType(source, R.id.store_text, "field 'storeText'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
        // Same pattern as the store row, but flowSwitchLayout takes no argument, so the clicked
        // view is not passed on.
        view = Utils.findRequiredView(source, R.id.flow_relative, "field 'flowRelative' and method 'flowSwitchLayout'");
        target.flowRelative = Utils.castView(view, R.id.flow_relative, "field 'flowRelative'", RelativeLayout.class);
        flowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.flowSwitchLayout();
            }
        });
        target.flowDateText = Utils.findRequiredViewAsType(source, R.id.flow_date_store, "field 'flowDateText'", TextView.class);
        target.switchStatusImage = Utils.findRequiredViewAsType(source, R.id.switch_status, "field 'switchStatusImage'", ImageView.class);
        // Third view that is both an activity field and a click target; its listener calls
        // showContrastObjData with no arguments.
        view = Utils.findRequiredView(source, R.id.contrast_obj_linear, "field 'contrastObjLinear' and method 'showContrastObjData'");
        target.contrastObjLinear = Utils.castView(view, R.id.contrast_obj_linear, "field 'contrastObjLinear'", LinearLayout.class);
        contrastObjView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showContrastObjData();
            }
        });
        // From here through flowChart, views are bound as fields only and get no listener, so
        // unbind only has to null them on the activity.
        target.contrastObjText = Utils.findRequiredViewAsType(source, R.id.contrast_obj_text, "field 'contrastObjText'", TextView.class);
        target.tabGroup = Utils.findRequiredViewAsType(source, R.id.tab_group, "field 'tabGroup'", RadioGroup.class);
        target.contrastCheck = Utils.findRequiredViewAsType(source, R.id.contrast_checkbox, "field 'contrastCheck'", CheckBox.class);
        target.requestDateText = Utils.findRequiredViewAsType(source, R.id.request_date_text, "field 'requestDateText'", TextView.class);
        target.contrastDateLinear = Utils.findRequiredViewAsType(source, R.id.contrast_date_linear, "field 'contrastDateLinear'", LinearLayout.class);
        target.contrastDateText = Utils.findRequiredViewAsType(source, R.id.contrast_date_text, "field 'contrastDateText'", TextView.class);
        target.totalSalesText = Utils.findRequiredViewAsType(source, R.id.total_sales_text, "field 'totalSalesText'", TextView.class);
        target.contrastTotalSalesLinear = Utils.findRequiredViewAsType(source, R.id.contrast_total_sales_linear, "field 'contrastTotalSalesLinear'", LinearLayout.class);
        target.contrastTotalSalesText = Utils.findRequiredViewAsType(source, R.id.contrast_total_sales_text, "field 'contrastTotalSalesText'", TextView.class);
        target.totalGuestText = Utils.findRequiredViewAsType(source, R.id.total_guests_text, "field 'totalGuestText'", TextView.class);
        target.contrastTotalGuestLinear = Utils.findRequiredViewAsType(source, R.id.contrast_total_guests_linear, "field 'contrastTotalGuestLinear'", LinearLayout.class);
        target.contrastTotalGuestText = Utils.findRequiredViewAsType(source, R.id.contrast_total_guests_text, "field 'contrastTotalGuestText'", TextView.class);
        target.daySalesText = Utils.findRequiredViewAsType(source, R.id.day_sales_text, "field 'daySalesText'", TextView.class);
        target.contrastDayLinear = Utils.findRequiredViewAsType(source, R.id.contrast_day_sales_linear, "field 'contrastDayLinear'", LinearLayout.class);
        target.contrastDayText = Utils.findRequiredViewAsType(source, R.id.contrast_day_sales_text, "field 'contrastDayText'", TextView.class);
        target.dayGuestText = Utils.findRequiredViewAsType(source, R.id.day_guests_text, "field 'dayGuestText'", TextView.class);
        target.contrastDayGuestLinear = Utils.findRequiredViewAsType(source, R.id.contrast_day_guests_linear, "field 'contrastDayGuestLinear'", LinearLayout.class);
        target.contrastDayGuestText = Utils.findRequiredViewAsType(source, R.id.contrast_day_guests_text, "field 'contrastDayGuestText'", TextView.class);
        target.salesDateText = Utils.findRequiredViewAsType(source, R.id.sales_date_text, "field 'salesDateText'", TextView.class);
        target.salesMonthText = Utils.findRequiredViewAsType(source, R.id.sales_month_text, "field 'salesMonthText'", TextView.class);
        target.tdSalesText = Utils.findRequiredViewAsType(source, R.id.td_sales_text, "field 'tdSalesText'", TextView.class);
        target.salesLyLinear = Utils.findRequiredViewAsType(source, R.id.sales_ly_linear, "field 'salesLyLinear'", LinearLayout.class);
        target.salesLyMonthText = Utils.findRequiredViewAsType(source, R.id.sales_ly_month_text, "field 'salesLyMonthText'", TextView.class);
        target.lySalesText = Utils.findRequiredViewAsType(source, R.id.ly_sales_text, "field 'lySalesText'", TextView.class);
        // The chart fields are typed as MyLineChart, so the layout element must be that class or a
        // subclass, or the checked cast throws.
        target.salesChart = Utils.findRequiredViewAsType(source, R.id.sales_level_chart, "field 'salesChart'", MyLineChart.class);
        target.conversionDateText = Utils.findRequiredViewAsType(source, R.id.conversion_date_text, "field 'conversionDateText'", TextView.class);
        target.conversionMonthText = Utils.findRequiredViewAsType(source, R.id.conversion_month_text, "field 'conversionMonthText'", TextView.class);
        target.tdConversionText = Utils.findRequiredViewAsType(source, R.id.td_conversion_text, "field 'tdConversionText'", TextView.class);
        target.conversionLyLinear = Utils.findRequiredViewAsType(source, R.id.conversion_ly_linear, "field 'conversionLyLinear'", LinearLayout.class);
        target.conversionLyMonth = Utils.findRequiredViewAsType(source, R.id.conversion_ly_month_text, "field 'conversionLyMonth'", TextView.class);
        target.lyConversionText = Utils.findRequiredViewAsType(source, R.id.ly_conversion_text, "field 'lyConversionText'", TextView.class);
        target.conversionChart = Utils.findRequiredViewAsType(source, R.id.conversion_chart, "field 'conversionChart'", MyLineChart.class);
        target.guestDateText = Utils.findRequiredViewAsType(source, R.id.guest_date_text, "field 'guestDateText'", TextView.class);
        target.guestMonthText = Utils.findRequiredViewAsType(source, R.id.guest_month_text, "field 'guestMonthText'", TextView.class);
        target.tdGuestText = Utils.findRequiredViewAsType(source, R.id.td_guest_text, "field 'tdGuestText'", TextView.class);
        target.guestLyLinear = Utils.findRequiredViewAsType(source, R.id.guest_ly_linear, "field 'guestLyLinear'", LinearLayout.class);
        target.guestLyMonthText = Utils.findRequiredViewAsType(source, R.id.guest_ly_month_text, "field 'guestLyMonthText'", TextView.class);
        target.lyGuestText = Utils.findRequiredViewAsType(source, R.id.ly_guest_text, "field 'lyGuestText'", TextView.class);
        target.guestChart = Utils.findRequiredViewAsType(source, R.id.guest_chart, "field 'guestChart'", MyLineChart.class);
        target.flowTitleText = Utils.findRequiredViewAsType(source, R.id.flow_title_text, "field 'flowTitleText'", TextView.class);
        target.flowMonthText = Utils.findRequiredViewAsType(source, R.id.flow_month_text, "field 'flowMonthText'", TextView.class);
        target.tdFlowText = Utils.findRequiredViewAsType(source, R.id.td_flow_text, "field 'tdFlowText'", TextView.class);
        target.flowLyLinear = Utils.findRequiredViewAsType(source, R.id.flow_ly_linear, "field 'flowLyLinear'", LinearLayout.class);
        target.flowLyMonthText = Utils.findRequiredViewAsType(source, R.id.flow_ly_month_text, "field 'flowLyMonthText'", TextView.class);
        target.lyFlowText = Utils.findRequiredViewAsType(source, R.id.ly_flow_text, "field 'lyFlowText'", TextView.class);
        target.flowChart = Utils.findRequiredViewAsType(source, R.id.flow_chart, "field 'flowChart'", MyLineChart.class);

        // The four views from here on have a listener but no activity field, so the description
        // names only the method. Each View is kept solely in its own field of this binding so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.sales_open, "method 'openSalesShowChart'");
        salesOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSalesShowChart();
            }
        });

        // Same shape as the sales view, forwarding to openConversionShowChart.
        view = Utils.findRequiredView(source, R.id.conversion_open, "method 'openConversionShowChart'");
        conversionOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openConversionShowChart();
            }
        });

        // Same shape again, forwarding to openGuestDateShowChart.
        view = Utils.findRequiredView(source, R.id.guest_date_open, "method 'openGuestDateShowChart'");
        guestDateOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openGuestDateShowChart();
            }
        });

        // Last listener bound. Each of the four views calls a different no-argument chart method
        // on the activity.
        view = Utils.findRequiredView(source, R.id.flow_open, "method 'openFlowShowChart'");
        flowOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openFlowShowChart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the null check and all the clearing below use one
        // reference after this.target is nulled.
        ResultAnalysisActivity target = this.target;
        // Gives a repeated call a clear message instead of a NullPointerException on the first
        // field assignment below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as spent even if a later step
        // throws.
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, so the activity holds no
        // view from this layout after unbinding.
        target.titleView = null;
        target.storeRelative = null;
        target.storeText = null;
        target.mToolbar = null;
        target.flowRelative = null;
        target.flowDateText = null;
        target.switchStatusImage = null;
        target.contrastObjLinear = null;
        target.contrastObjText = null;
        target.tabGroup = null;
        target.contrastCheck = null;
        target.requestDateText = null;
        target.contrastDateLinear = null;
        target.contrastDateText = null;
        target.totalSalesText = null;
        target.contrastTotalSalesLinear = null;
        target.contrastTotalSalesText = null;
        target.totalGuestText = null;
        target.contrastTotalGuestLinear = null;
        target.contrastTotalGuestText = null;
        target.daySalesText = null;
        target.contrastDayLinear = null;
        target.contrastDayText = null;
        target.dayGuestText = null;
        target.contrastDayGuestLinear = null;
        target.contrastDayGuestText = null;
        target.salesDateText = null;
        target.salesMonthText = null;
        target.tdSalesText = null;
        target.salesLyLinear = null;
        target.salesLyMonthText = null;
        target.lySalesText = null;
        target.salesChart = null;
        target.conversionDateText = null;
        target.conversionMonthText = null;
        target.tdConversionText = null;
        target.conversionLyLinear = null;
        target.conversionLyMonth = null;
        target.lyConversionText = null;
        target.conversionChart = null;
        target.guestDateText = null;
        target.guestMonthText = null;
        target.tdGuestText = null;
        target.guestLyLinear = null;
        target.guestLyMonthText = null;
        target.lyGuestText = null;
        target.guestChart = null;
        target.flowTitleText = null;
        target.flowMonthText = null;
        target.tdFlowText = null;
        target.flowLyLinear = null;
        target.flowLyMonthText = null;
        target.lyFlowText = null;
        target.flowChart = null;

        // Removing each listener breaks the chain from view to listener to activity that the
        // anonymous classes create. Nulling the field afterwards means this binding keeps no view
        // either. The same two steps repeat for each of the seven clickable views.
        storeView.setOnClickListener(null);
        storeView = null;
        flowView.setOnClickListener(null);
        flowView = null;
        contrastObjView.setOnClickListener(null);
        contrastObjView = null;
        salesOpenView.setOnClickListener(null);
        salesOpenView = null;
        conversionOpenView.setOnClickListener(null);
        conversionOpenView = null;
        guestDateOpenView.setOnClickListener(null);
        guestDateOpenView = null;
        // flowOpenView is the last of the seven. After this the binding holds no reference to the
        // activity or to any of its views.
        flowOpenView.setOnClickListener(null);
        flowOpenView = null;
    }
}
