/*
 * Shows a paged list of rectification items that can be narrowed by store, check item, status, a
 * week choice and a keyword search. Filter choices live in the tags of the filter label views,
 * where "none" and "null" mean no filter, and in lists held by the presenter. requestList reads
 * all of them to build each 10-item page request. The presenter answers through showRectification,
 * which replaces the adapter's items for page 1 and appends for later pages. A filter change,
 * search, refresh or subscribed EventBus event resets pageIndex to 1 before requesting, while
 * load-more advances it.
 */
package com.belriria.retail.ui.creator.problem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.request.AssignmentByCreatorRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.event.AlarmRectificationEvent;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import app.plan.AlarmPlanPresenter;
import com.belriria.retail.ui.initiate.adapter.CheckStatusAdapter;
import com.belriria.retail.ui.creator.adapter.InitiateRectificationAdapter;
import com.belriria.retail.ui.initiate.adapter.StatusAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.StoreSelectListener2;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.FloatView;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.belriria.retail.model.DataManager;
import com.belriria.retail.model.bean.plan.PlanModelResponse;

import contract.AssignmentContract;

/**
 * Screen that is the view side of the plan presenter and also the callback target for the list
 * adapter, the store and filter popups and the recycler view's paging.
 */
public class FindProblemActivity extends RootActivity<AlarmPlanPresenter> implements AssignmentContract.AssignmentView,
        XRecyclerView.LoadingListener, InitiateRectificationAdapter.OnRectificationClickListener,
        HomeCityAdapter.OnCityClickListener, CheckStatusAdapter.CheckStatusItemListener, StatusAdapter.OnStatusItemClickListener, StoreSelectListener2 {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.no_rectification_linear)
    LinearLayout noRectificationLinear;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.float_btn)
    FloatView mFloatView;
    @BindView(R.id.all_status_relative)
    RelativeLayout allStatusRelative;
    //全部巡店
    @BindView(R.id.all_store_relative)
    RelativeLayout allStoreRelative;
    @BindView(R.id.all_store_text)
    TextView allStoreText;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.date_recyclerview)
    XRecyclerView mRecyclerView;
    //全部查检项
    @BindView(R.id.check_relative)
    RelativeLayout checkRelative;
    @BindView(R.id.check_hint_text)
    TextView checkText;
    @BindView(R.id.all_status_text)
    TextView allStatusText;
    @BindView(R.id.task_status_relative)
    RelativeLayout taskStatsRelative;
    @BindView(R.id.task_status_text)
    TextView taskStatus;
    /**
     * Created in initRecyclerView; showRectification clears it, replaces its items or appends to
     * them.
     */
    private InitiateRectificationAdapter rectificationAdapter;
    //页数
    private int pageIndex = 1;

    /**
     * Launches this screen with an explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FindProblemActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_problem;
    }

    @Override
    protected AlarmPlanPresenter createPresenter() {
        return new AlarmPlanPresenter();
    }

    /**
     * The steps run in a fixed order: filters and the adapter must exist before the first
     * requestList, because it reads the label tags and showRectification writes into the adapter.
     * EventBus registration here is undone in onDestroy.
     */
    @Override
    protected void initEventAndData() {
        titleText.setText(R.string.find_problem);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        EventBus.getDefault().register(this);
        SoftInputUtil.hideSoftKeyboard(this);
        this.mPresenter.initWeekSelects(this);
        bindSearchAction();
        initRecyclerView();
        initDefaultFilters();
        // getCheckItems() reads the data manager's cached check items until loadCheckItems answers.
        showLoading(null);
        requestList(pageIndex);
        this.mPresenter.loadCheckItems(this);
        onInitComplete();
    }

    /**
     * Runs after the first request is sent; it only sets whether the create button can be seen.
     */
    private void onInitComplete() {
        updateFloatViewVisibility();
    }


    /**
     * Items do not change size, so fixed size is set and change animations are off, which keeps
     * rows from flashing when the adapter is refreshed. Load-more starts enabled and
     * showRectification switches it off once a page comes back short.
     */
    private void initRecyclerView() {
        rectificationAdapter = new InitiateRectificationAdapter(this);
        rectificationAdapter.setListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemViewCacheSize(100);
        mRecyclerView.setAdapter(rectificationAdapter);
        mRecyclerView.setNoMore(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        // 设置item动画
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置加载监听
        mRecyclerView.setLoadingListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The new store selection goes to the presenter before requesting, because requestList takes
     * its shop ids from the presenter's store list.
     */
    @Override
    public void showSubListListener(StoreListModel storeListModel) {
        this.mPresenter.setStoreListModel(storeListModel);
        updateStoreText(storeListModel);
        showLoading(null);
        pageIndex = 1;
        requestList(1);
    }


    /**
     * Sets the default filters: all stores, the "none" check item tag, and five status entries
     * with "All" first (etype null) and all checked. The "null" tag on the status label means no
     * status filter, and requestList turns it into a null state.
     */
    private void initDefaultFilters() {
        updateStoreText(this.mPresenter.getStoreList());
        checkText.setTag("none");
        checkText.setText(R.string.all_check_text);
        List<AlarmTypeModel> alarmTypeModels = new ArrayList<>();
        AlarmTypeModel model1 = new AlarmTypeModel();
        model1.setItemName(getString(R.string.all_text));
        model1.setCheck(true);
        model1.setEtype(null);
        alarmTypeModels.add(model1);

        AlarmTypeModel model2 = new AlarmTypeModel();
        model2.setEtype("2");
        model2.setItemName(getString(R.string.pending_text));
        model2.setCheck(true);
        alarmTypeModels.add(model2);

        AlarmTypeModel model3 = new AlarmTypeModel();
        model3.setEtype("3");
        model3.setItemName(getString(R.string.out_date_text));
        model3.setCheck(true);
        alarmTypeModels.add(model3);

        AlarmTypeModel model4 = new AlarmTypeModel();
        model4.setEtype("4");
        model4.setItemName(getString(R.string.completed_text));
        model4.setCheck(true);
        alarmTypeModels.add(model4);

        AlarmTypeModel model5 = new AlarmTypeModel();
        model5.setEtype("5");
        model5.setItemName(getString(R.string.overdue_completed_text));
        model5.setCheck(true);
        alarmTypeModels.add(model5);
        this.mPresenter.setAlarmTypes(alarmTypeModels);
        allStatusText.setTag("null");
    }

    /**
     * counts[0] is the total store count and counts[1] the selected count. If 12 of 12 are
     * selected the label reads all stores, 1 of 12 shows that store's title, and 5 of 12 shows the
     * several-stores text. The model is kept in the tag.
     */
    private void updateStoreText(StoreListModel model) {
        if (allStoreText == null) return;
        int[] counts = StoreSwitchWindow.showAllStoreCount(model);
        int allCount = counts[0];
        int selectedCount = counts[1];
        allStoreText.setTag(model);
        if (selectedCount == allCount) {
            allStoreText.setText(R.string.all_store_text);
        } else if (selectedCount == 1) {
            allStoreText.setText(StoreSwitchWindow.showSingleTitle(model));
        } else {
            allStoreText.setText(R.string.more_store_text);
        }
    }

    //编辑框搜索键
    private void bindSearchAction() {
        searchEdit.setOnEditorActionListener(this::onSearchAction);
    }

    /**
     * Handles one page of results. An empty page 0 or 1 shows the empty view, and any empty page
     * stops load-more. A page of exactly 10 rows, the request's page size, keeps load-more on. For
     * example, a page 2 with 7 rows is appended and load-more is switched off.
     */
    @Override
    public void showRectification(RectificationModel model) {
        hideLoading();
        List<RectificationListItemModel> list = model.getList();
        if (ArrayUtil.isEmpty(list)) {
            if (model.getPi() == 1 || model.getPi() == 0) {
                rectificationAdapter.clear();
                mRecyclerView.refreshComplete();
                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, mRecyclerView);
            }
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setLoadingMoreEnabled(false);
            return;
        }
        ViewUtils.setVisibility(View.GONE, noRectificationLinear);
        ViewUtils.setVisibility(View.VISIBLE, mRecyclerView);
        mRecyclerView.setLoadingMoreEnabled(list.size() == 10);
        if (model.getPi() == 1) {
            rectificationAdapter.clear();
            mRecyclerView.refreshComplete();
            // A first page with rows but a total of 0 still shows the empty view. Its text depends
            // on whether a keyword was searched.
            if (model.getTotal() == 0) {
                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, mRecyclerView);
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    noDataText.setText(getString(R.string.no_rectification_text));
                } else {
                    noDataText.setText(getString(R.string.no_data_hint_text));
                }
            } else {
                ViewUtils.setVisibility(View.GONE, noRectificationLinear);
                ViewUtils.setVisibility(View.VISIBLE, mRecyclerView);
                rectificationAdapter.setItems(list);
            }
        } else {
            mRecyclerView.loadMoreComplete();
            rectificationAdapter.addItems(list);
        }
    }

    /**
     * 选中或取消全部状态
     */
    private void uncheckAllStatus(List<AlarmTypeModel> alarmTypeModelList, boolean isAll) {
        for (int i = 0; i < alarmTypeModelList.size(); i++) {
            AlarmTypeModel model = alarmTypeModelList.get(i);
            model.setCheck(isAll);
        }
    }

    /**
     * 选中或取消全部状态
     */
    private void checkAllStatus(List<AlarmTypeModel> alarmTypeModelList, boolean isAll) {
        for (int i = 0; i < alarmTypeModelList.size(); i++) {
            AlarmTypeModel model = alarmTypeModelList.get(i);
            model.setCheck(isAll);
        }
    }

    /**
     * 选中或取消全部状态
     */
    private void setAllStatus(List<AlarmTypeModel> alarmTypeModelList, boolean isAll) {
        for (int i = 0; i < alarmTypeModelList.size(); i++) {
            AlarmTypeModel model = alarmTypeModelList.get(i);
            model.setCheck(isAll);
        }
    }

    /**
     * 按类型选中状态
     */
    private void checkStatusByEtype(String[] items, List<AlarmTypeModel> alarmTypeModelList) {
        for (int i = 0; i < alarmTypeModelList.size(); i++) {
            AlarmTypeModel model = alarmTypeModelList.get(i);
            if (Arrays.asList(items).contains(model.getEtype())) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
    }

    /**
     * 选中或取消全部查检项
     */
    private void setAllCheckItems(List<CheckItemList> checkItemLists, boolean isAll) {
        for (int i = 0; i < checkItemLists.size(); i++) {
            CheckItemList list = checkItemLists.get(i);
            list.setCheck(isAll);
        }
    }

    /**
     * 选中查检项
     */
    private void checkItemsByIds(String[] items, List<CheckItemList> checkItemLists) {
        for (int i = 0; i < checkItemLists.size(); i++) {
            CheckItemList list = checkItemLists.get(i);
            if (Arrays.asList(items).contains(list.getItemId())) {
                list.setCheck(true);
            } else {
                list.setCheck(false);
            }
        }
    }

    /**
     * One handler for all filter bars and the create button; rapid repeat taps are dropped before
     * the switch.
     */
    @OnClick({R.id.all_status_relative, R.id.all_store_relative, R.id.check_relative, R.id.float_btn,
            R.id.task_status_relative})
    public void onViewClick(View view) {
        //不允许快速点击
        if (UIUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.all_status_relative:
                openStatusFilter();
                break;
            case R.id.all_store_relative:
                StoreSwitchWindow.showWind(this.mPresenter.getStoreList(), this, allStoreRelative, this);
                break;
            case R.id.check_relative:
                openCheckFilter();
                break;
            case R.id.float_btn:
                Bundle bundle = new Bundle();
                NewProblemReformActivity.start(mContext, bundle);
                break;
            case R.id.task_status_relative:
                openTaskStatusFilter();
                break;
        }
    }



    /**
     * The create button appears only when both permission flags are present and equal to 0. A
     * missing model, a null flag or any other value hides it.
     */
    private void updateFloatViewVisibility() {
        SpecialPowerModel specialPowerModel = DataManager.getDataManager().getSpecialPowerModel();
        if (specialPowerModel != null) {
            Integer cueretail_shopinspect_show = specialPowerModel.getCueretail_shopinspect_show();
            Integer cueretail_shopinspect_createrect = specialPowerModel.getCueretail_shopinspect_createrect();
            if (cueretail_shopinspect_show == null || cueretail_shopinspect_show != 0 || cueretail_shopinspect_createrect == null || cueretail_shopinspect_createrect != 0) {
                ViewUtils.setVisibility(View.GONE, mFloatView);
            } else {
                ViewUtils.setVisibility(View.VISIBLE, mFloatView);
            }
        } else {
            ViewUtils.setVisibility(View.GONE, mFloatView);
        }
    }

    /**
     * The toolbar's back arrow closes the screen.
     */
    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Only the search action starts a new page-1 query with the current text. Returning false
     * leaves the event unconsumed, so the editor still runs its default handling.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            pageIndex = 1;
            requestList(1);
            SoftInputUtil.hideKeyboard(searchEdit);
        }
        return false;
    }

    /**
     * Does nothing until check items have loaded. Before the popup opens, the checks are reset
     * from the label tag, so choices made in a popup that was closed without confirming are
     * dropped.
     */
    private void openCheckFilter() {
        List<CheckItemList> checkItems = this.mPresenter.getCheckItems();
        if (ArrayUtil.isEmpty(checkItems))
            return;
        Object tag = checkText.getTag();
        if(tag!=null){
            String idStr = tag.toString();
            if (!idStr.equals("none")) {
                String[] ids = idStr.split(",");
                checkItemsByIds(ids, checkItems);
            } else {
                setAllCheckItems(checkItems, true);
            }
        }
        StoreSwitchWindow.showCheckWindow(this.mContext, checkItems, checkRelative, this);
    }

    /**
     * A null tag means all weeks. Otherwise the tag holds the week index that onWeekSelected
     * stored, and it is parsed back and marked in the presenter's list.
     */
    private void openTaskStatusFilter() {
        Object tag = taskStatus.getTag();
        if (tag == null){
            this.mPresenter.selectWeekIndex(null);
        }else {
            int num = Integer.parseInt(tag.toString());
            this.mPresenter.selectWeekIndex(num);
        }
        StoreSwitchWindow.showFilterPopWindow(this, this.mPresenter.getWeekSelects(), taskStatsRelative, this);
    }

    /**
     * The tag here is never null, because initDefaultFilters sets it to "null" and
     * onAlarmTypesChanged only writes "null" or an etype.
     */
    private void openStatusFilter() {
        List<AlarmTypeModel> checkItems = this.mPresenter.getAlarmTypes();
        String idStr = allStatusText.getTag().toString();
        if (!idStr.equals("null")) {
            String[] ids = idStr.split(",");
            checkStatusByEtype(ids, checkItems);
        } else {
            setAllStatus(checkItems, true);
        }
        StoreSwitchWindow.showStatusWind(this.mContext, checkItems, allStatusRelative, this);
    }

    /**
     * 点击了某一项
     */
    @Override
    public void onItemClick(int position, CheckStatusAdapter adapter) {
        List<CheckItemList> checkItemLists = adapter.getItems();
        //全部切换
        if (position == 0) {
            toggleCheckItem(position, checkItemLists);
        } else {
            for (int i = 0; i < checkItemLists.size(); i++) {
                CheckItemList list = checkItemLists.get(i);
                if (i == position) {
                    list.setCheck(true);
                } else {
                    list.setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击了某一项
     */
    @Override
    public void onItemClick(int position, StatusAdapter adapter) {
        List<AlarmTypeModel> alarmTypeModels = adapter.getAlarmTypes();
        //全部切换
        if (position == 0) {
            toggleStatusItem(position, alarmTypeModels);
        } else {
            for (int i = 0; i < alarmTypeModels.size(); i++) {
                AlarmTypeModel model = alarmTypeModels.get(i);
                if (i == position) {
                    model.setCheck(true);
                } else {
                    model.setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 选择状态
     */
    private void toggleAlarmTypeItem(int position, List<AlarmTypeModel> checkItemLists) {//点击了全部 要么都不选，要么全选
        if (position == 0) {
            boolean isChecked = checkItemLists.get(0).isCheck();
            if (isChecked) {//当前是全选状态，将点击改为全不选状态
                uncheckAllStatus(checkItemLists, false);
            } else {//当前是全不选状态，将点击改为全选状态
                checkAllStatus(checkItemLists, true);
            }
        } else {
            //选择或取消选中某一个
            List<AlarmTypeModel> listItems = new ArrayList<>();
            for (int index = 0; index < checkItemLists.size(); index++) {
                AlarmTypeModel alarmTypeModel = checkItemLists.get(index);
                if (index == position) {
                    boolean isChecked = alarmTypeModel.isCheck();
                    if (isChecked) {//当前是选中的，将点击状态改为未选中
                        alarmTypeModel.setCheck(false);
                        //取消选中了某一条，如果此时全选为选中状态，则将全选改为未选中
                        AlarmTypeModel lastItem = checkItemLists.get(0);
                        boolean b = lastItem.isCheck();
                        if (b) {
                            lastItem.setCheck(false);
                        }
                    } else {//当前是未选中的，将点击状态改为选中
                        alarmTypeModel.setCheck(true);
                    }
                }
                //获取除"全部"外的选中条目
                if (index != 0) {
                    listItems.add(alarmTypeModel);
                }
            }
            //判断其余的是否全部选中
            boolean isAll = true;
            for (int ix = 0; ix < listItems.size(); ix++) {
                AlarmTypeModel dataItem = listItems.get(ix);
                boolean checked = dataItem.isCheck();
                if (!checked) {
                    isAll = false;
                    break;
                }
            }
            //设置全部的值为全选或全不选
            AlarmTypeModel firstItem = checkItemLists.get(0);
            if (!firstItem.isCheck()) {
                firstItem.setCheck(isAll);
            }
        }
    }

    /**
     * 选择状态
     */
    private void toggleStatusItem(int position, List<AlarmTypeModel> checkItemLists) {//点击了全部 要么都不选，要么全选
        if (position == 0) {
            boolean isChecked = checkItemLists.get(0).isCheck();
            if (isChecked) {//当前是全选状态，将点击改为全不选状态
                setAllStatus(checkItemLists, false);
            } else {//当前是全不选状态，将点击改为全选状态
                setAllStatus(checkItemLists, true);
            }
        } else {
            //选择或取消选中某一个
            List<AlarmTypeModel> listItems = new ArrayList<>();
            for (int index = 0; index < checkItemLists.size(); index++) {
                AlarmTypeModel alarmTypeModel = checkItemLists.get(index);
                if (index == position) {
                    boolean isChecked = alarmTypeModel.isCheck();
                    if (isChecked) {//当前是选中的，将点击状态改为未选中
                        alarmTypeModel.setCheck(false);
                        //取消选中了某一条，如果此时全选为选中状态，则将全选改为未选中
                        AlarmTypeModel lastItem = checkItemLists.get(0);
                        boolean b = lastItem.isCheck();
                        if (b) {
                            lastItem.setCheck(false);
                        }
                    } else {//当前是未选中的，将点击状态改为选中
                        alarmTypeModel.setCheck(true);
                    }
                }
                //获取除"全部"外的选中条目
                if (index != 0) {
                    listItems.add(alarmTypeModel);
                }
            }
            //判断其余的是否全部选中
            boolean isAll = true;
            for (int ix = 0; ix < listItems.size(); ix++) {
                AlarmTypeModel dataItem = listItems.get(ix);
                boolean checked = dataItem.isCheck();
                if (!checked) {
                    isAll = false;
                    break;
                }
            }
            //设置全部的值为全选或全不选
            AlarmTypeModel firstItem = checkItemLists.get(0);
            // "All" is only ever raised here, never lowered; lowering happens only when a row is
            // unchecked above.
            if (!firstItem.isCheck()) {
                firstItem.setCheck(isAll);
            }
        }
    }

    /**
     * 选择查检项
     */
    private void toggleCheckItem(int position, List<CheckItemList> checkItemLists) {//点击了全部 要么都不选，要么全选
        if (position == 0) {
            boolean isChecked = checkItemLists.get(0).isCheck();
            if (isChecked) {//当前是全选状态，将点击改为全不选状态
                setAllCheckItems(checkItemLists, false);
            } else {//当前是全不选状态，将点击改为全选状态
                setAllCheckItems(checkItemLists, true);
            }
        } else {
            //选择或取消选中某一个
            List<CheckItemList> listItems = new ArrayList<>();
            for (int index = 0; index < checkItemLists.size(); index++) {
                CheckItemList checkItem = checkItemLists.get(index);
                if (index == position) {
                    boolean isChecked = checkItem.isCheck();
                    if (isChecked) {//当前是选中的，将点击状态改为未选中
                        checkItem.setCheck(false);
                        //取消选中了某一条，如果此时全选为选中状态，则将全选改为未选中
                        CheckItemList checkItemList = checkItemLists.get(0);
                        boolean b = checkItemList.isCheck();
                        if (b) {
                            checkItemList.setCheck(false);
                        }
                    } else {//当前是未选中的，将点击状态改为选中
                        checkItem.setCheck(true);
                    }
                }
                //获取除"全部"外的选中条目
                if (index != 0) {
                    listItems.add(checkItem);
                }
            }
            //判断其余的是否全部选中
            boolean isAll = true;
            for (int ix = 0; ix < listItems.size(); ix++) {
                CheckItemList dataItem = listItems.get(ix);
                boolean checked = dataItem.isCheck();
                if (!checked) {
                    isAll = false;
                    break;
                }
            }
            //设置全部的值为全选或全不选
            CheckItemList firstItem = checkItemLists.get(0);
            if (!firstItem.isCheck()) {
                firstItem.setCheck(isAll);
            }
        }
    }

    /**
     * 查检项被选中
     */
    @Override
    public void onItemsChanged(List<CheckItemList> checkItemLists) {
        List<CheckItemList> listItems = new ArrayList<>();
        for (int i = 0; i < checkItemLists.size(); i++) {
            CheckItemList itemList = checkItemLists.get(i);
            boolean checked = itemList.isCheck();
            if (checked && i == 0) {//说明全选了
                break;
            }
            if (checked) {//除"全部"外的选中的项
                listItems.add(itemList);
            }
        }
        String itemsName = "";
        if (listItems.size() == 0) {//说明全选去掉了，走全部
            checkText.setTag("none");
            checkText.setText(R.string.all_check_text);
        } else {
            itemsName = joinCheckItemIds(listItems);
            if (listItems.size() == 1) {//说明只有一个
                CheckItemList itemList = listItems.get(0);
                checkText.setText(itemList.getItemName());
                checkText.setTag(itemList.getItemId());
            } else {//说明有多个
                checkText.setText(R.string.more_check_text);
                checkText.setTag(itemsName);
            }
        }
        showLoading(null);
        pageIndex = 1;
        requestList(1);
    }

    /**
     * Joins item ids with commas and no trailing comma: ids 7 and 9 give "7,9", and an empty list
     * gives "".
     */
    private String joinCheckItemIds(List<CheckItemList> checkItemLists) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < checkItemLists.size(); i++) {
            CheckItemList itemList = checkItemLists.get(i);
            ids.append(itemList.getItemId());
            if (i != checkItemLists.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    /**
     * 状态项被选中
     */
    @Override
    public void onAlarmTypesChanged(List<AlarmTypeModel> alarmTypeModelList) {
        List<AlarmTypeModel> listItems = new ArrayList<>();
        for (int i = 0; i < alarmTypeModelList.size(); i++) {
            AlarmTypeModel itemList = alarmTypeModelList.get(i);
            boolean checked = itemList.isCheck();
            if (checked && i == 0) {//说明全选了
                break;
            }
            if (checked) {//除"全部"外的选中的项
                listItems.add(itemList);
            }
        }
        if (listItems.size() == 0) {//说明全选去掉了，走全部
            allStatusText.setTag("null");
            allStatusText.setText(R.string.all_status_text);
        } else {
            if (listItems.size() == 1) {//说明只有一个
                AlarmTypeModel itemList = listItems.get(0);
                allStatusText.setText(itemList.getItemName());
                allStatusText.setTag(String.valueOf(itemList.getEtype()));
            }
        }
        showLoading("");
        pageIndex = 1;
        requestList(1);
    }

    /**
     * Joins etypes with commas in list order, for example "2,3".
     */
    private String joinAlarmTypes(List<AlarmTypeModel> checkItemLists) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < checkItemLists.size(); i++) {
            AlarmTypeModel typeModel = checkItemLists.get(i);
            ids.append(typeModel.getEtype());
            if (i != checkItemLists.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }

    /**
     * 单选
     */
    @Override
    public void onWeekSelected(List<WeekSelectModel> weekSelectModels) {
        if (weekSelectModels.size() == this.mPresenter.getWeekSelects().size()) {
            taskStatus.setTag(null);
            taskStatus.setText(getString(R.string.all_status_text));
        } else {
            WeekSelectModel selectModel = weekSelectModels.get(0);
            Integer weekIndex = selectModel.getWeekIndex();
            taskStatus.setTag("" + weekIndex.intValue());
            taskStatus.setText(selectModel.getWeekName());
        }
        showLoading(null);
        pageIndex = 1;
        requestList(1);
    }

    /**
     * Another screen changed a rectification, so the list is reloaded from page 1.
     */
    @Subscribe
    @Keep
    public void onEvent(AlarmRectificationEvent event) {
        pageIndex = 1;
        requestList(1);
    }

    /**
     * An item's details changed elsewhere, so the list reloads from page 1 to show the new values.
     */
    @Subscribe
    @Keep
    public void onEvent(UpdateItemInfoEvent event) {
        pageIndex = 1;
        requestList(1);
    }

    /**
     * 请求列表
     *
     * @param index 页数
     */
    private void requestList(int index) {
        AssignmentByCreatorRequest request = new AssignmentByCreatorRequest();
        String[] shopIds = StoreSwitchWindow.getAllShopId(this.mPresenter.getStoreList());
        StringBuilder shopIds_str=new StringBuilder();
        for(int i=0;i<shopIds.length;i++){
            shopIds_str.append(shopIds[i]);
            if(i!=shopIds.length-1){
                shopIds_str.append(",");
            }
        }
        request.setShopIds(shopIds_str.toString());
        Object objectTag = checkText.getTag();
        if (objectTag != null) {
            request.setItemIds(objectTag.toString());
        }
        Object objectTag2 = allStatusText.getTag();
        if (objectTag2 != null) {
            String obj = objectTag2.toString();
            if (obj.equals("null")) {
                request.setAssignmentState(null);
            } else {
                request.setAssignmentState(Integer.parseInt(obj));
            }
        }
        request.setKeyword(searchEdit.getText().toString());
        // This later step decides the value of itemIds: the "none" sentinel becomes null, and any
        // other tag is sent as is.
        Object objectTag3 = checkText.getTag();
        if (objectTag3 != null) {
            if (objectTag3.toString().equals("none")) {
                request.setItemIds(null);
            } else {
                request.setItemIds(objectTag3.toString());
            }
        }
        request.setPs(10);
        request.setPlanType(4);
        request.setPi(index);
        request.setOrder("-createTime");
        LogUtils.e("TAG", "======>" + new Gson().toJson(request));
        this.mPresenter.loadAssignments(request);
        // A null list from the presenter means check items were never loaded, so each request also
        // asks for them.
        if (this.mPresenter.getCheckItems() == null) {//说明没有查检项的数据请求查检项
            this.mPresenter.loadCheckItems(mContext);
        }
    }

    @Override
    public void OnClickListener(StoreListModel storeListModel) {

    }

    @Override
    public void UnClickListener(StoreListModel storeListModel) {

    }

    @Override
    public void onDismiss() {

    }

    /**
     * Unregisters from EventBus to pair with the register call in initEventAndData, so events stop
     * reaching this finished activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 改善项列表被点击
     */
    @Override
    public void onRectificationClick(RectificationListItemModel listItemModel) {
        Bundle bundle=new Bundle();
        bundle.putString("rectificationId",listItemModel.getRectificationId());
        CreatorIRectificationDetailActivity.start(this,bundle);
    }

    /**
     * 只列整改 (planType 4): no plan tab here.
     */
    @Override
    public void showPlan(PlanModelResponse model) {
    }

    /**
     * Pre-increment: after page 1, the next call asks for page 2 and pageIndex is already 2 when
     * the answer arrives.
     */
    @Override
    public void onLoadMore() {
        requestList(++pageIndex);
    }

    /**
     * Pull-to-refresh restarts from page 1 with the filters unchanged.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestList(1);
    }



}
