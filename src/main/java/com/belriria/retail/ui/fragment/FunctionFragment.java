/*
 * Builds the function hub screen: a toolbar title, a set of entries that each open another
 * activity when clicked, and an alarm section whose badges show alarm and SR counts. The presenter
 * holds the special power settings and the current store. Each time the fragment resumes or
 * becomes visible, updateAlarmEntry uses those settings to decide whether the alarm section is
 * shown. If it is shown, updateAlarmEntry asks the presenter for both counts, which come back
 * through setAlarmCount and setSrCount. Clicks reach the handlers through
 * FunctionFragment_ViewBinding, which also fills the four view fields.
 */
package com.belriria.retail.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.BaseFragment;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.presenter.fragment.FunctionPresenter;
import com.belriria.retail.ui.alarm.AlarmListActivity;
import com.belriria.retail.ui.alarm.AlarmStatisticsActivity;
import com.belriria.retail.ui.analysis.ResultAnalysisActivity;
import com.belriria.retail.ui.analysis.ResultSalesLevelActivity;
import com.belriria.retail.ui.customer.CustomerPortraitActivity;
import com.belriria.retail.ui.flow.CustomerFlowActivity;
import com.belriria.retail.ui.flow.CustomerInsightActivity;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.ui.rectification.RectificationActivity;
import com.belriria.retail.ui.store.PeriodAnalysisActivity;
import com.belriria.retail.ui.store.StoreContrastActivity;
import com.belriria.retail.ui.store.StoreRankingActivity;
import com.belriria.retail.ui.video.VideoTourShopActivity;
import com.belriria.retail.utilcode.util.NetworkUtils;

import contract.FunctionContract;

public class FunctionFragment extends BaseFragment<FunctionPresenter> implements FunctionContract.FunctionView {
    /**
     * Filled by FunctionFragment_ViewBinding when the layout is bound and set back to null by its
     * unbind, so these fields can only be used between those two calls.
     */
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleTv;
    @BindView(R.id.alarm_count_text)
    TextView alarmCountText;
    @BindView(R.id.sr_count_text)
    TextView srCountText;
    /**
     * Container of the alarm entries and badges; its visibility is switched only in
     * updateAlarmEntry.
     */
    @BindView(R.id.alarm_manager_linear)
    LinearLayout alarmManagerLinear;

    /**
     * Passes the bundle through as the fragment arguments, so the system can restore them when it
     * recreates the fragment.
     */
    public static FunctionFragment newInstance(Bundle bundle) {
        FunctionFragment fragment = new FunctionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Shows the alarm section only when the special power flag is 0, and then requests its data.
     */
    private void updateAlarmEntry() {
        SpecialPowerModel specialPowerModel = presenter.getSpecialPowerModel();
        if (specialPowerModel != null) {
            Integer cueretail_shopinspect_alert_show = specialPowerModel.getCueretail_shopinspect_alert_show();
            // The section is shown only when the flag is exactly 0. A null flag or any other
            // number hides it, while a null model leaves the visibility as it was.
            if (cueretail_shopinspect_alert_show != null && cueretail_shopinspect_alert_show == 0) {
                alarmManagerLinear.setVisibility(View.VISIBLE);
                if (presenter != null) {
                    // Both counts are requested on every call, so each resume or visibility change
                    // refreshes the badges. The activity and the store selected in MainActivity
                    // are handed to the presenter before the SR count is requested.
                    presenter.requestAlarmCount();
                    presenter.setActivity(activity);
                    presenter.setStore(MainActivity.getSelectedStore());
                    presenter.requestSrCount();
                }
            } else {
                alarmManagerLinear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setAlarmCount(Integer count) {
        // Null, zero and negative counts hide the badge and clear its text. Larger counts are
        // capped for display: 7 shows "7" and 150 shows "99+".
        if (count != null && count > 0) {
            alarmCountText.setVisibility(View.VISIBLE);

            String strCount = count > 99 ? "99+" : String.valueOf(count);
            alarmCountText.setText(strCount);
        } else {
            alarmCountText.setVisibility(View.GONE);
            alarmCountText.setText("");
        }
    }

    @Override
    public void refreshContent() {
        // Picks the base fragment's content state or its network error state from the connectivity
        // at the moment of the call.
        if (NetworkUtils.isConnected()) {
            showContent();
        } else {
            showNetworkError();
        }
    }

    @Override
    protected void initTitle() {
        titleTv.setText(R.string.function_text);
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateAlarmEntry also runs from setUserVisibleHint, so the alarm section is refreshed
        // both on resume and when a pager makes this page visible.
        if (presenter != null) {
            updateAlarmEntry();
        }
    }

    @Override
    protected FunctionPresenter createPresenter() {
        return new FunctionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function_layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Only a change to visible triggers a refresh. The presenter check matters because this
        // hint can arrive outside the fragment lifecycle, before a presenter exists.
        if (isVisibleToUser) {
            if (presenter != null) {
                updateAlarmEntry();
            }
        }
    }

    @Override
    public void setSrCount(Integer count) {
        // Same display rule as setAlarmCount: the badge is hidden for null or non-positive counts
        // and shows "99+" above 99.
        if (count != null && count  > 0){
            srCountText.setVisibility(View.VISIBLE);

            String strCount = count  > 99 ? "99+" : String.valueOf(count);
            srCountText.setText(strCount);
        }else {
            srCountText.setVisibility(View.GONE);
            srCountText.setText("");
        }
    }

    /**
     * 客流量页面
     */
    @OnClick(R.id.traffic_flow_relative)
    public void toTrafficFlowActivity(View view) {
        android.os.Bundle bundle = new android.os.Bundle();
        // The presenter's current store is passed under the key "store"; every entry here that
        // forwards a store uses this same key.
        bundle.putSerializable("store",presenter.getStore());
        CustomerFlowActivity.start(getActivity(), bundle);
    }

    /**
     * 客群洞察
     */
    @OnClick(R.id.traffic_relative)
    public void toTrafficActivity(View view) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("store",presenter.getStore());
        CustomerInsightActivity.start(getActivity(), bundle);
    }

    /**
     * 顾客画像
     */
    @OnClick(R.id.customer_portrait_linear)
    public void toCustomerPortrait(View view) {
        // Opens the portrait screen with a null bundle, so it receives no store from this screen.
        CustomerPortraitActivity.start(getContext(),null);
    }

    /**
     * 经营业绩
     */
    @OnClick(R.id.sales_relative)
    public void toResultActivity(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store",presenter.getStore());
        ResultAnalysisActivity.start(activity, bundle);
    }

    /**
     * 销量分层
     */
    @OnClick(R.id.result_level_relative)
    public void toResultLevelActivity(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store",presenter.getStore());
        ResultSalesLevelActivity.start(activity, bundle);
    }

    @OnClick(R.id.store_contrast_relative)
    public void toStoreContrast(View view) {
        // The contrast, ranking and period entries start without any bundle, so they get no store
        // from here.
        StoreContrastActivity.start(activity);
    }

    @OnClick(R.id.store_ranking_relative)
    public void toStoreRanking(View view) {
        StoreRankingActivity.start(activity);
    }

    @OnClick(R.id.period_analysis_linear)
    public void toPeriodAnalysis(View view) {
        PeriodAnalysisActivity.start(activity);
    }

    @OnClick(R.id.video_relative)
    public void toVideoActivity(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store",presenter.getStore());
        VideoTourShopActivity.start(getActivity(), bundle);
    }

    @OnClick(R.id.alarm_relative)
    public void toAlarmListActivity() {
        Bundle bundle = new Bundle();
        // The value "none" under "type" is the only extra the alarm list receives from this
        // screen.
        bundle.putString("type", "none");
        AlarmListActivity.start(getContext(), bundle);
    }

    @OnClick(R.id.statistical_relative)
    public void toStatisticalActivity() {
        Bundle bundle = new Bundle();
        // Starts with an empty bundle rather than null; the rectification entry does the same.
        AlarmStatisticsActivity.start(getContext(), bundle);
    }

    @OnClick(R.id.rectification_relative)
    public void toRectification() {
        Bundle bundle = new Bundle();
        RectificationActivity.start(getContext(), bundle);
    }
}
