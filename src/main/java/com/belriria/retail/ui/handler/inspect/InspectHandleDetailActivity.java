/*
 * Shows one inspection task's detail for a shop. initData reads batchId and shopId from the intent
 * and asks the presenter to load the detail. onLoadSuccess fills the header views and calls
 * bindClassList. Categories are listed vertically on the left, and each one has a page in a
 * swipe-disabled ViewPager2 on the right, in the same order, so a list position is also a page
 * index. The filter window filters items by assignment result, starting from the model and JSON
 * cached in the presenter, and rebuilds both adapters. An AlarmRectificationEvent closes the
 * screen.
 */
package com.belriria.retail.ui.handler.inspect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import contract.InspectHandleContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.model.bean.inspect.InspectItemModel;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.event.AlarmRectificationEvent;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.presenter.inspect.InspectHandleDetailPresenter;
import com.belriria.retail.ui.handler.adapter.InspectClassAdapter;
import com.belriria.retail.ui.handler.fragment.InspectItemHandleDetailFragment;
import com.belriria.retail.ui.listener.StoreSelectListener2;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.JsonUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.ToastUtils;

import pager.InspectPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InspectHandleDetailActivity extends RootActivity<InspectHandleDetailPresenter>
        implements InspectHandleContract.InspectHandleView, BaseRecyclerAdapter.OnItemClickListener {

    private static final String TAG = "InspectHandleDetailActivity";
    /**
     * The views below are assigned by InspectHandleDetailActivity_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.store_name_text)
    TextView mStoreName;
    @BindView(R.id.task_hint_text)
    TextView mTaskTypeLeftTitle;
    @BindView(R.id.task_type_text)
    TextView mTaskType;
    @BindView(R.id.check_item_name_text)
    TextView mInspectTable;
    @BindView(R.id.conductor_text)
    TextView conductorText;
    @BindView(R.id.tv_reduce_time)
    TextView actionTime;
    @BindView(R.id.hide_linear)
    LinearLayout hideLinear;
    @BindView(R.id.hide_text)
    TextView hideText;
    @BindView(R.id.hide_up_img)
    ImageView hideUpImg;

    @BindView(R.id.tv_pass_rate)
    TextView mPassRate;
    @BindView(R.id.tv_pass_rate_des)
    TextView mPassRateDes;
    @BindView(R.id.rl_left_recycler_view)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.view_pager)
    ViewPager2 mViewPager;
    @BindView(R.id.filter_text)
    TextView filterText;
    @BindView(R.id.check_name_text)
    TextView taskName;
    @BindView(R.id.task_status_text)
    TextView taskStatus;
    @BindView(R.id.ll_score_layout)
    LinearLayout mScoreLayout;
    @BindView(R.id.tv_score_txt)
    TextView mScoreTxt;
    @BindView(R.id.filter_linear)
    LinearLayout mPassRateFilterLayout;

    /**
     * Both keys are read from the launch bundle in initData and passed to loadInspectDetail.
     */
    private String batchId;
    private String shopId;
    /**
     * Both adapters stay null until the first bindClassList. That both-null state makes
     * bindClassList build new adapters instead of updating the existing ones, and the filter nulls
     * both fields to force a rebuild.
     */
    private InspectClassAdapter classAdapter;
    private InspectPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_handle_detail;
    }

    @Override
    protected InspectHandleDetailPresenter createPresenter() {
        return new InspectHandleDetailPresenter();
    }

    /**
     * The order matters here. The filter list is prepared before the filter can be opened. The
     * layout manager is set before bindClassList attaches an adapter. The loading indicator shown
     * here is hidden again by onLoadSuccess or onLoadError. The EventBus registration is paired
     * with the unregister in onDestroy.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        batchId = bundle.getString("batchId");
        shopId = bundle.getString("shopId");

        titleText.setText(getString(R.string.task_desc_title_text));
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        mPresenter.initFilterList(mContext);
        initLeftList();
        alignLabelWidths();
        showLoading("");
        mPresenter.loadInspectDetail(mContext, batchId, shopId);
        EventBus.getDefault().register(this);
    }

    /**
     * Caches the model and its JSON form in the presenter, fills the header, then binds the
     * categories. The filter reads both caches later: the JSON for a filtered view and the model
     * for the all view.
     */
    @Override
    public void onLoadSuccess(InspectTableForClassModel inspectDetailModel) {
        hideLoading();
        // 缓存
        mPresenter.setInspectDetail(inspectDetailModel);
        // 缓存json数据
        mPresenter.setInspectDetailJson(JsonUtil.toJson(inspectDetailModel));
        taskName.setText(inspectDetailModel.getPlanName());
        mStoreName.setText(inspectDetailModel.getShopName());
        // Inspect type 1 shows the remote label; any other value shows the field inspection label.
        if (inspectDetailModel.getInspectType() == 1) {
            mTaskType.setText(mContext.getString(R.string.remote_inspect));
        } else {
            mTaskType.setText(mContext.getString(R.string.field_inspection_text));
        }
        // Assignment state maps to a label and style: 2 is pending, 3 is out of date, 4 is
        // completed, 5 is completed after the due date, 0 is paused and any other value is
        // deleted. States 3, 0 and the remaining values share the invalid style, while 4 and 5
        // share the green one.
        int inspectStatus = inspectDetailModel.getAssignmentState();
        if (inspectStatus == 2) {
            taskStatus.setText(mContext.getString(R.string.pending_text));
            taskStatus.setBackgroundResource(R.drawable.task_to_be_bg);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_tobe_color));
        } else if (inspectStatus == 3) {
            taskStatus.setText(mContext.getString(R.string.out_date_text));
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.result_status_invalid_color));
        }else if (inspectStatus == 4 || inspectStatus == 5) {
            if (inspectStatus == 4) {
                taskStatus.setText(mContext.getString(R.string.completed_text));
            } else {
                taskStatus.setText(mContext.getString(R.string.overdue_completed_text));
            }
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_result_status_green);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.result_status_green));
        } else {
            if (inspectStatus == 0) {
                // 暂停
                taskStatus.setText(mContext.getString(R.string.task_status_pause));
            } else {
                // 删除
                taskStatus.setText(mContext.getString(R.string.task_status_delete));
            }
            taskStatus.setBackgroundResource(R.drawable.bg_item_alarm_aleady_status);
            taskStatus.setTextColor(ContextCompat.getColor(mContext, R.color.result_status_invalid_color));
        }
        // 通过率 --true则不显示
        mPassRate.setText(StringUtil.getPassRate(inspectDetailModel.getPassedRate()));
        // 现场稽查且忽略结果时不显示通过率
        if (inspectDetailModel.getInspectType() == 0 &&
                inspectDetailModel.isIgnoreResult()) {
            ViewUtils.setVisibility(View.GONE, mPassRate, mPassRateDes, mPassRateFilterLayout);
        } else {
            // The filter row is hidden and shown together with the pass rate, so the filter cannot
            // be opened whenever the rate is hidden.
            ViewUtils.setVisibility(View.VISIBLE, mPassRate, mPassRateDes, mPassRateFilterLayout);
        }
        // 分数忽略 --true则不显示
        if (inspectDetailModel.isIgnoreScore()) {
            ViewUtils.setVisibility(View.GONE, mScoreLayout);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mScoreLayout);
        }
        mScoreTxt.setText(StringUtil.getScore(mContext, inspectDetailModel.getScore()));
        mInspectTable.setText(inspectDetailModel.getInspectName());
        // A missing inspector name or inspect time is shown as --.
        if (TextUtils.isEmpty(inspectDetailModel.getInspectorName())) {
            conductorText.setText("--");
        } else {
            conductorText.setText(inspectDetailModel.getInspectorName());
        }
        if (TextUtils.isEmpty(inspectDetailModel.getInspectTime())) {
            actionTime.setText("--");
        } else {
            actionTime.setText(inspectDetailModel.getInspectTime());
        }

        List<InspectItemClassModel> classModelList = inspectDetailModel.getClassList();
        // bindClassList reads the class list itself. On the first call both adapters are null, so
        // it builds them.
        bindClassList(inspectDetailModel);
    }

    @Override
    public void onLoadError(NetException e) {
        hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onNoData() {

    }

    /**
     * Swiping on the pager is turned off, so pages change only through onItemClick on the left
     * list. The vertical layout manager is set here, before bindClassList sets an adapter, and
     * scrollToItem casts it back to LinearLayoutManager.
     */
    private void initLeftList() {
        mViewPager.setUserInputEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mLeftRecyclerView.setLayoutManager(manager);
        mLeftRecyclerView.setHasFixedSize(true);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 控制隐藏布局的显示与隐藏
     */
    private void toggleHideLayout() {
        // The visibility of hideLinear is the only state. GONE means collapsed, so a click expands
        // the section, switches to the collapse text and loads the up arrow; otherwise the reverse
        // happens. The section starts collapsed because alignLabelWidths hides it after the first
        // layout.
        if (hideLinear.getVisibility() == View.GONE) {
            ViewUtils.setVisibility(View.VISIBLE, hideLinear);
            hideText.setText(getString(R.string.hide_up_text));
            GlideUtils.loadRoundedImage(InspectHandleDetailActivity.this, R.mipmap.arrow_up, hideUpImg);
        } else {
            ViewUtils.setVisibility(View.GONE, hideLinear);
            hideText.setText(getString(R.string.hide_down_text));
            GlideUtils.loadRoundedImage(InspectHandleDetailActivity.this, R.mipmap.arrow_down, hideUpImg);
        }
    }

    /**
     * 处理标签宽度统一
     */
    private void alignLabelWidths() {
        // 在布局完成后获取最早的一个标签的实际宽度
        mTaskTypeLeftTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This runs once the first layout pass has measured mTaskTypeLeftTitle. The five
                // value views below take its width, so their columns line up.
                int maxWidth = mTaskTypeLeftTitle.getWidth();

                // 设置所有标签的宽度为该标签的宽度
                mTaskTypeLeftTitle.setWidth(maxWidth);
                mStoreName.setWidth(maxWidth);
                mTaskType.setWidth(maxWidth);
                mInspectTable.setWidth(maxWidth);
                conductorText.setWidth(maxWidth);
                actionTime.setWidth(maxWidth);

                // 移除监听器，避免重复调用
                mTaskTypeLeftTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 默认隐藏该布局
                ViewUtils.setVisibility(View.GONE, hideLinear);
            }
        });
    }

    /**
     * Launches this screen with the caller's bundle as extras; initData expects the string extras
     * batchId and shopId in that bundle.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, InspectHandleDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Handles both bound clicks, after closing the keyboard and dropping fast repeat clicks.
     */
    @OnClick({R.id.hide_btn, R.id.filter_linear})
    public void onViewClick(View view) {
        // 关闭软键盘
        SoftInputUtil.hideSoftKeyboard(InspectHandleDetailActivity.this);
        // 防止多次点击打开
        if (UIUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.hide_btn:
                toggleHideLayout();
                break;
            case R.id.filter_linear:
                // The filter text's tag holds the chosen value as a string, or null when all is
                // chosen. The presenter receives it as an Integer or null before the window opens.
                Object weekIndexValue = filterText.getTag();
                if (weekIndexValue == null) {
                    mPresenter.setSelectedWeekIndex(null);
                } else {
                    int weekIndex = Integer.parseInt(weekIndexValue.toString());
                    mPresenter.setSelectedWeekIndex(weekIndex);
                }
                WeekWindowUtil.showFilterWindow(InspectHandleDetailActivity.this, mPresenter.getFilterList(), new StoreSelectListener2() {
                    @Override
                    public void onWeekSelected(List<WeekSelectModel> list) {
                        // Choosing as many entries as the filter list holds counts as all and
                        // clears the tag. Otherwise only the first chosen entry is used. For
                        // example, one entry with week index 2 sets the tag to "2" and its name as
                        // the text.
                        if (list.size() == mPresenter.getFilterList().size()) {
                            filterText.setTag(null);
                            filterText.setText(getString(R.string.all_text));
                        } else {
                            WeekSelectModel selectResult = list.get(0);
                            int value = selectResult.getWeekIndex();
                            filterText.setTag("" + value);
                            filterText.setText(selectResult.getWeekName());
                        }
                        // The tag is read back here, so the branch below follows the selection
                        // just made.
                        Object itemStatus = filterText.getTag();
                        if (itemStatus != null) {
                            int status = Integer.parseInt(itemStatus.toString());
                            LogUtils.e(TAG, "onTaskStatusConfirmClick--状态栏筛选点击status--->" + status);
                            // The filtered view starts from the JSON cached in onLoadSuccess, and
                            // the loop below replaces lists in this parsed model. The all branch
                            // uses the model from getInspectDetail instead.
                            InspectTableForClassModel inspectDetailData = JsonUtil.parseJson(mPresenter.getInspectDetailJson(), InspectTableForClassModel.class);
                            if (inspectDetailData == null) {
                                return;
                            }
                            List<InspectItemClassModel> classModelList = inspectDetailData.getClassList();
                            List<InspectItemClassModel> finalClassModelList = new ArrayList<>();
                            for (int i = 0; i < classModelList.size(); i++) {
                                InspectItemClassModel classModel = classModelList.get(i);
                                // 当前分类所有数据
                                List<InspectItemModel> assignList = classModel.getAssignList();
                                // 筛选后数据
                                List<InspectItemModel> finaInspectItemModelList = new ArrayList<>();
                                // An item is kept when its assignment result equals the tag value.
                                // For example, with status 1 a class holding results 1, 0, 1 keeps
                                // two items. A class with a null or empty list is left unchanged
                                // here and then dropped by the check below, and so is a class
                                // where no item matches.
                                if (!ArrayUtil.isEmpty(assignList)) {
                                    for (int j = 0; j < assignList.size(); j++) {
                                        InspectItemModel itemModel = assignList.get(j);
                                        if (itemModel.getAssignmentResult() == status) {
                                            finaInspectItemModelList.add(itemModel);
                                        }
                                    }
                                    classModel.setAssignList(finaInspectItemModelList);
                                }
                                // 只有当某一个分类下的数据不为空时，才显示该分类
                                if (!ArrayUtil.isEmpty(classModel.getAssignList())) {
                                    finalClassModelList.add(classModel);
                                }
                            }
                            // 须重新赋值 inspectDetailData
                            inspectDetailData.setClassList(finalClassModelList);
                            // Nulling both adapters sends bindClassList down its first-load path.
                            // That path creates new adapters, checks the first class again and
                            // sets the page limit for the new fragment count.
                            classAdapter = null;
                            pagerAdapter = null;
                            bindClassList(inspectDetailData);
                        } else {
                            LogUtils.e(TAG, "onTaskStatusConfirmClick--状态栏筛选点击全部");
                            // The all view rebinds the cached model; if nothing has loaded yet,
                            // nothing is rebound.
                            InspectTableForClassModel originalData = mPresenter.getInspectDetail();
                            if (originalData == null) return;
                            classAdapter = null;
                            pagerAdapter = null;
                            bindClassList(originalData);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 绑定左侧分类列表与右侧页面
     */
    private void bindClassList(InspectTableForClassModel data) {
        List<InspectItemClassModel> classModelList = data.getClassList();
        // 首次加载，列表为空时
        if (null == classAdapter && pagerAdapter == null) {
            // Exactly one class ends up checked, the first one, which matches page 0 set below.
            if (!ArrayUtil.isEmpty(classModelList)) {
                for (int i = 0; i < classModelList.size(); i++) {
                    classModelList.get(i).setChecked(false);
                }
                classModelList.get(0).setChecked(true);
                // 右侧页面列表填充
                List<Fragment> fragments = createClassFragments(classModelList, data);
                // 左侧分类列表
                classAdapter = new InspectClassAdapter(mContext, classModelList);
                mLeftRecyclerView.setAdapter(classAdapter);
                classAdapter.setOnItemClickListener(this);
                // viewpager
                pagerAdapter = new InspectPagerAdapter(this, fragments);
                // The offscreen limit equals the fragment count, at least 1 here, so every
                // category page stays created. The empty branch does not call this method, because
                // ViewPager2 rejects a limit of 0.
                mViewPager.setOffscreenPageLimit(fragments.size());
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setCurrentItem(0);

            } else {
                // 左侧分类列表--空数据
                classAdapter = new InspectClassAdapter(mContext, classModelList);
                mLeftRecyclerView.setAdapter(classAdapter);
                List<Fragment> fragments = new ArrayList<>();
                pagerAdapter = new InspectPagerAdapter(this, fragments);
                mViewPager.setAdapter(pagerAdapter);
            }
        } else {
            // The update path replaces the left list's data and the pager's fragments, then
            // returns to page 0.
            classAdapter.setData(classModelList);
            List<Fragment> list = null;
            if (!ArrayUtil.isEmpty(classModelList)) {
                list = createClassFragments(classModelList, data);
            } else {
                list = new ArrayList<>();
            }
            pagerAdapter.setFragments(list);
            pagerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * @param taskClassModelList 分类列表
     * @param inspectDetailModel 任务详情
     */
    private List<Fragment> createClassFragments(List<InspectItemClassModel> taskClassModelList, InspectTableForClassModel inspectDetailModel) {
        // Builds one fragment per class in list order, so a page index equals a list position.
        // Before its fragment is created, each class receives the task's ignore-score flag, and
        // the fragment gets that class model.
        List<Fragment> fragments = new ArrayList<>();
        if (!ArrayUtil.isEmpty(taskClassModelList)) {
            for (int j = 0; j < taskClassModelList.size(); j++) {
                InspectItemClassModel classModel = taskClassModelList.get(j);
                // 设置任务详情内容忽略标记位
                classModel.setIgnoreScore(inspectDetailModel.isIgnoreScore());
                Fragment itemFragment = InspectItemHandleDetailFragment.newInstance(classModel);
                fragments.add(itemFragment);
            }
        }
        return fragments;
    }

    /**
     * Checks only the clicked class and redraws the list. Then it jumps to the matching page
     * without animation, scrolls that page to its top, and scrolls the left list so nearby classes
     * stay in view.
     */
    @Override
    public void onItemClick(View view, int position) {
        InspectItemClassModel classModel = classAdapter.getItem(position);
        // 设置状态之前清空状态
        List<InspectItemClassModel> itemClassList = classAdapter.getData();
        for (int i = 0; i < itemClassList.size(); i++) {
            InspectItemClassModel itemClassModel = itemClassList.get(i);
            itemClassModel.setChecked(false);
        }
        classModel.setChecked(true);
        classAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(position, false);
        Fragment currentFragment = pagerAdapter.getFragment(position);
        if (currentFragment instanceof InspectItemHandleDetailFragment) {
            ((InspectItemHandleDetailFragment) currentFragment).scrollToTop();
        }
        scrollToItem(position, itemClassList.size());
    }

    /**
     * Keeps neighbours of the clicked class in view. A target within 2 of the last visible row
     * scrolls to target + 2, capped at the last row; any other target scrolls to target − 2,
     * floored at 0. For example, with last visible row 7, target 6 scrolls to 8 and target 1
     * scrolls to 0.
     */
    private void scrollToItem(int targetPosition, int totalLength) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mLeftRecyclerView.getLayoutManager();
        if (layoutManager == null) return;
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Both positions are -1 when no row is laid out, and they are equal when only one row is
        // visible; in either case the list is not scrolled.
        if (firstVisibleItem == lastVisibleItem) return;

        int scrollToPosition;
        if (Math.abs(targetPosition - lastVisibleItem) <= 2) {
            // totalLength - 1 caps the result at the last row. For example, with 10 classes,
            // target 9 scrolls to 9.
            scrollToPosition = Math.min(targetPosition + 2, totalLength - 1);
        } else {
            scrollToPosition = Math.max(targetPosition - 2, 0);
        }
        mLeftRecyclerView.smoothScrollToPosition(scrollToPosition);
    }

    /**
     * Unregisters the EventBus subscription made in initData before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; a rectification event closes this detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlarmRectificationEvent event) {
        LogUtils.e(TAG, "接收到发起整改成功事件");
        finish();
    }
}
