/*
 * Runs the workbench screen. It shows or hides the task center and sales center sections according
 * to the permission model held by AssignmentCountPresenter, shows badge counts for two task kinds,
 * and opens the matching screens on tap. initViews and lazyLoadData each apply the visibility
 * rules and ask the presenter to refresh the counts. The counts come back through
 * showRectificationSummary, which also forwards them to MainActivity. Opening the my-task screen
 * sets needRefresh, so the next onResume reloads once.
 */
package com.belriria.retail.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.presenter.fragment.AssignmentCountPresenter;
import com.belriria.retail.ui.flow.CustomerFlowActivity;
import com.belriria.retail.ui.flow.CustomerInsightActivity;
import com.belriria.retail.ui.initiate.InitiateRectificationActivity;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.ui.sell.SalesAnalysisActivity;
import com.belriria.retail.ui.sell.SellEntryActivity;
import com.belriria.retail.ui.store.PeriodAnalysisActivity;
import com.belriria.retail.ui.store.StoreContrastActivity;
import com.belriria.retail.ui.store.StoreRankingActivity;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.ViewUtils;

import app.contract.RectificationCountContract;

/**
 * 工作台
 *
 */
public class WorkFragment extends ErrorLayoutFragment<AssignmentCountPresenter> implements RectificationCountContract.RectificationCountView {

    @BindView(R.id.problem_relative)
    RelativeLayout problemRelative;
    @BindView(R.id.ll_rectification_zhanwei)
    LinearLayout problemZhanWeiLayout;
    @BindView(R.id.problem_count_text)
    TextView problemText;
    @BindView(R.id.inspection_relative)
    RelativeLayout inspectionRelative;
    @BindView(R.id.inspection_count_text)
    TextView inspectionText;
    @BindView(R.id.ll_task_center)
    LinearLayout mTaskCenterLayout;//任务中心
    @BindView(R.id.sell_entry_tab)
    LinearLayout sellEntryLayout;  //销售录入布局
    @BindView(R.id.placeholder_layout)
    RelativeLayout placeholderLayout;
    @BindView(R.id.ll_sell_center)
    LinearLayout sellLinear;
    private final static String TAG = WorkFragment.class.getSimpleName();
    /**
     * Set when the my-task screen is opened; onResume consumes it to reload once when the user
     * returns.
     */
    private boolean needRefresh = false;

    public static WorkFragment newInstance() {
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Applies visibility before requesting counts, so sections are already settled when the badges
     * arrive.
     */
    @Override
    protected void initViews() {
        //设置任务中心权限
        applyTaskVisibility();
        //更新任务数
        mPresenter.refreshRectificationCount();
    }

    @Override
    public void showRectificationSummary(RectificationCountModel rectificationCountModel) {
        // A null model leaves both badges as they are but is still forwarded to MainActivity
        // afterwards.
        if (rectificationCountModel != null) {
            // The text returned by StringUtil.getAssignmentCount is shown as is. An empty result
            // hides the badge, text containing "+" gets the wider 24dp rect background, and any
            // other text gets the 18dp point background.
            String problemCount = StringUtil.getAssignmentCount(rectificationCountModel.getSrCount());
            String inspectionCount = StringUtil.getAssignmentCount(rectificationCountModel.getSiCount());

            if (TextUtils.isEmpty(problemCount)) {
                ViewUtils.setVisibility(View.GONE, problemText);
            } else {
                if (problemCount.contains("+")) {
                    problemText.setBackgroundResource(R.drawable.bg_work_red_cnt_rect);
                    // The width is set on the existing layout params object in place, not by
                    // assigning new params.
                    problemText.getLayoutParams().width = DensityUtil.dip2px(mContext, 24);
                } else {
                    problemText.setBackgroundResource(R.drawable.bg_spect_top_red_rect_point);
                    problemText.getLayoutParams().width = DensityUtil.dip2px(mContext, 18);
                }
                ViewUtils.setVisibility(View.VISIBLE, problemText);
                problemText.setText(problemCount);
            }
            // Same rule as the problem badge, applied to the SiCount value.
            if (TextUtils.isEmpty(inspectionCount)) {
                ViewUtils.setVisibility(View.GONE, inspectionText);
            } else {
                if (inspectionCount.contains("+")) {
                    inspectionText.setBackgroundResource(R.drawable.bg_work_red_cnt_rect);
                    inspectionText.getLayoutParams().width = DensityUtil.dip2px(mContext, 24);
                } else {
                    inspectionText.setBackgroundResource(R.drawable.bg_spect_top_red_rect_point);
                    inspectionText.getLayoutParams().width = DensityUtil.dip2px(mContext, 18);
                }
                ViewUtils.setVisibility(View.VISIBLE, inspectionText);
                inspectionText.setText(inspectionCount);
            }
        }

        ((MainActivity) getActivity()).notifyRectificationCount(rectificationCountModel);
    }

    @Override
    public void onResume() {
        // Reloads before super.onResume, and only once per my-task visit because the flag is
        // cleared first.
        if(needRefresh){
            needRefresh = false;
            lazyLoadData();
        }
        super.onResume();
    }

    /**
     * Repeats what initViews does, so permissions and counts are read again on every lazy load.
     */
    @Override
    protected void lazyLoadData() {
        //设置权限权限
        applyTaskVisibility();
        //更新任务数
        mPresenter.refreshRectificationCount();
    }

    /**
     * 销售分析
     */
    @OnClick(R.id.sell_analysis_relative)
    public void sellAnalysisClick(View view) {
        SalesAnalysisActivity.launch(mContext, new Bundle());
    }

    /**
     * 销售录入
     */
    @OnClick(R.id.sell_entry_tab)
    public void sellEntryClick(View view) {
        SellEntryActivity.launch(mContext, new Bundle());
    }

    /**
     * 验房
     */
    @OnClick(R.id.inspection_relative)
    public void toInspectionActivity(View view) {
        // Opens MainActivity at index 1 with a flag string; the problem entry uses the same index
        // with a different flag.
        MainActivity.startWithFlag(mContext, 1, "fragment_index_flag_todo_task");
    }

    /**
     * 我的任务
     */
    @OnClick(R.id.my_task_tab)
    public void toMyTaskActivity(View view) {
        // The flag is set before launching, so coming back to this fragment refreshes counts and
        // visibility.
        needRefresh = true;
        InitiateRectificationActivity.start(mContext);
    }

    /**
     * 期间分析
     */
    @OnClick(R.id.period_analysis_linear)
    public void toPeriodAnalysis(View view) {
        PeriodAnalysisActivity.start(mContext);
    }

    /**
     * 整改
     */
    @OnClick(R.id.problem_relative)
    public void toProblemActivity(View view) {
        MainActivity.startWithFlag(mContext, 1, "fragment_index_flag_todo_creatification");
    }

    /**
     * 门店对比
     */
    @OnClick(R.id.store_contrast_relative)
    public void toStoreContrast(View view) {
        StoreContrastActivity.start(mContext);
    }

    /**
     * 客流
     */
    @OnClick(R.id.traffic_flow_relative)
    public void toTrafficFlowActivity(View view) {
        Bundle bundle = new Bundle();
        // Passes the presenter's selected store under the key "store", the same key the insight
        // entry below uses.
        bundle.putSerializable("store", mPresenter.getSelectedStore());
        CustomerFlowActivity.start(getActivity(), bundle);
    }

    /**
     * 客流洞察
     */
    @OnClick(R.id.traffic_relative)
    public void toTrafficActivity(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("store", mPresenter.getSelectedStore());
        CustomerInsightActivity.start(getActivity(), bundle);
    }

    /**
     * 排行榜
     */
    @OnClick(R.id.store_ranking_relative)
    public void toStoreRanking(View view) {
        StoreRankingActivity.start(mContext);
    }

    @Override
    protected AssignmentCountPresenter createPresenter() {
        return new AssignmentCountPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    public void showLoading() {

    }

    /**
     * 任务中心与销售中心的显示
     */
    private void applyTaskVisibility() {
        // With no permission model, only the task center is hidden; the sales center and the
        // problem entry keep their current visibility.
        SpecialPowerModel specialPowerModel = mPresenter.getSpecialPowerModel();
        if(specialPowerModel != null){
            Integer shopinspectShow = specialPowerModel.getCueretail_shopinspect_show();
            // A show flag of 0 shows the task center; null or any other value hides it and leaves
            // the problem entry untouched. Inside it, a rect flag of 2 removes the problem entry
            // and makes problemZhanWeiLayout INVISIBLE so it still takes up space. Any other
            // value, null included, shows the entry and removes that layout.
            if (shopinspectShow != null && shopinspectShow == 0) {
                ViewUtils.setVisibility(View.VISIBLE, mTaskCenterLayout);

                Integer srShow = specialPowerModel.getCueretail_shopinspect_todo_rect();
                if (srShow != null && srShow == 2) {
                    //不显示整改
                    ViewUtils.setVisibility(View.GONE, problemRelative);
                    ViewUtils.setVisibility(View.INVISIBLE, problemZhanWeiLayout);
                } else {
                    //显示整改
                    ViewUtils.setVisibility(View.VISIBLE, problemRelative);
                    ViewUtils.setVisibility(View.GONE, problemZhanWeiLayout);
                }

            } else {
                //不显示任务
                ViewUtils.setVisibility(View.GONE, mTaskCenterLayout);
            }

            //销售中心
            Integer cueretailConfigPageSale = specialPowerModel.getCueretail_config_page_sale();
            // Uses the same 0-means-show rule. Inside the sales center, a pos-upload flag of 0
            // shows the entry tab and removes placeholderLayout, and anything else swaps the two.
            // Example: page sale 0 and pos upload 1 shows the sales center with the placeholder in
            // place of the entry tab.
            if (cueretailConfigPageSale != null && cueretailConfigPageSale == 0) {
                ViewUtils.setVisibility(View.VISIBLE, sellLinear);

                Integer cueretailPosUploadManage = specialPowerModel.getCueretail_pos_upload_manage();
                if (cueretailPosUploadManage != null && cueretailPosUploadManage == 0) {
                    //可录入
                    ViewUtils.setVisibility(View.GONE, placeholderLayout);
                    ViewUtils.setVisibility(View.VISIBLE, sellEntryLayout);
                } else {
                    // 不可录入
                    ViewUtils.setVisibility(View.VISIBLE, placeholderLayout);
                    ViewUtils.setVisibility(View.GONE, sellEntryLayout);
                }

            } else {
                ViewUtils.setVisibility(View.GONE, sellLinear);//整个销售中心消失
            }
        }else{
            //不显示任务
            ViewUtils.setVisibility(View.GONE, mTaskCenterLayout);
        }

    }

}
