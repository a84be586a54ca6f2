/*
 * Connects ThisWeekFragment to its layout. The constructor finds each required view by id and
 * stores it in the matching fragment field. It puts debouncing click listeners on the three hint
 * images and on the open_customer view, and each listener calls a fragment handler. The four
 * listener views are held here so unbind can detach them. unbind can run only once: it nulls the
 * target reference, every bound field and every listener, and throws if called again.
 */
package com.belriria.retail.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class ThisWeekFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses this to refuse a second call.
     */
    private ThisWeekFragment target;

    /**
     * Kept only so unbind can remove its listener, like the three View fields below.
     */
    private View customerHintView;

    private View intoStoreHintView;

    private View intoHintView;

    private View openCustomerView;

    @UiThread
    public ThisWeekFragment_ViewBinding(final ThisWeekFragment target, View source) {
        this.target = target;

        View view;
        target.baseContent = Utils.findRequiredViewAsType(source, R.id.base_content, "field 'baseContent'", FrameLayout.class);
        // Each hint image is both a field and a click target, so it is found once, cast to
        // ImageView and then given a listener.
        view = Utils.findRequiredView(source, R.id.customer_hint_image, "field 'customerHintImage' and method 'customerHint'");
        target.customerHintImage = Utils.castView(view, R.id.customer_hint_image, "field 'customerHintImage'", ImageView.class);
        customerHintView = view;
        // Taps that arrive before clicks are re-enabled are dropped, so a rapid double tap calls
        // customerHint once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.customerHint();
            }
        });
        target.customerFlowText = Utils.findRequiredViewAsType(source, R.id.customer_flow_text, "field 'customerFlowText'", TextView.class);
        target.customerAverText = Utils.findRequiredViewAsType(source, R.id.customer_average_text, "field 'customerAverText'", TextView.class);
        // into_store_hint_img calls intoScaleHint, while into_hint_img calls intoStoreHint,
        // matching the OnClick ids declared in the fragment.
        view = Utils.findRequiredView(source, R.id.into_store_hint_img, "field 'intoStoreHintImg' and method 'intoScaleHint'");
        target.intoStoreHintImg = Utils.castView(view, R.id.into_store_hint_img, "field 'intoStoreHintImg'", ImageView.class);
        intoStoreHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoScaleHint();
            }
        });
        target.intoFlowText = Utils.findRequiredViewAsType(source, R.id.into_store_flow_text, "field 'intoFlowText'", TextView.class);
        target.intoStoreAverText = Utils.findRequiredViewAsType(source, R.id.into_store_average_text, "field 'intoStoreAverText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.into_hint_img, "field 'intoHintImg' and method 'intoStoreHint'");
        target.intoHintImg = Utils.castView(view, R.id.into_hint_img, "field 'intoHintImg'", ImageView.class);
        intoHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.intoStoreHint();
            }
        });
        target.intoScaleText = Utils.findRequiredViewAsType(source, R.id.into_scale_text, "field 'intoScaleText'", TextView.class);
        target.intoAverText = Utils.findRequiredViewAsType(source, R.id.into_store_average_scale_text, "field 'intoAverText'", TextView.class);
        target.flowDateText = Utils.findRequiredViewAsType(source, R.id.flow_date_text, "field 'flowDateText'", TextView.class);
        target.customerFlowNumText = Utils.findRequiredViewAsType(source, R.id.customer_flow_num_text, "field 'customerFlowNumText'", TextView.class);
        target.intoStoreNumText = Utils.findRequiredViewAsType(source, R.id.into_store_num_text, "field 'intoStoreNumText'", TextView.class);
        target.intoStoreFlowNumText = Utils.findRequiredViewAsType(source, R.id.into_store_flow_num_text, "field 'intoStoreFlowNumText'", TextView.class);
        // customerLine is bound like any other field; the fragment also uses it to hold the last
        // response as its tag.
        target.customerLine = Utils.findRequiredViewAsType(source, R.id.customer_line_chart, "field 'customerLine'", CombinedChart.class);
        // open_customer has no fragment field, so the view is kept here only so its listener can
        // be removed.
        view = Utils.findRequiredView(source, R.id.open_customer, "method 'openCustomerDetail'");
        openCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCustomerDetail();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ThisWeekFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so the fragment no longer holds views from this layout.
        target.baseContent = null;
        target.customerHintImage = null;
        target.customerFlowText = null;
        target.customerAverText = null;
        target.intoStoreHintImg = null;
        target.intoFlowText = null;
        target.intoStoreAverText = null;
        target.intoHintImg = null;
        target.intoScaleText = null;
        target.intoAverText = null;
        target.flowDateText = null;
        target.customerFlowNumText = null;
        target.intoStoreNumText = null;
        target.intoStoreFlowNumText = null;
        target.customerLine = null;

        // Listeners are detached from the stored views because each anonymous listener captures
        // the fragment.
        customerHintView.setOnClickListener(null);
        customerHintView = null;
        intoStoreHintView.setOnClickListener(null);
        intoStoreHintView = null;
        intoHintView.setOnClickListener(null);
        intoHintView = null;
        openCustomerView.setOnClickListener(null);
        openCustomerView = null;
    }
}
