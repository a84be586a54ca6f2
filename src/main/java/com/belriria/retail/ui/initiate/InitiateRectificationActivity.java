/*
 * Shows two paged lists, rectification assignments and plans, switched by a radio group, and
 * filters them by stores, check items, assignment status, plan week and a search keyword. Filter
 * choices live in view tags: checkText holds "none" or comma-joined item ids, allStatusText holds
 * "null" or one etype, and taskStatus holds null or a week index. requestList reads those tags
 * into one request and sends it, by tab, to the presenter's loadAssignments or submitAssignment;
 * showRectification and showPlan then render each page. Filter changes, search, refresh and
 * EventBus events reset a page counter to 1, while load-more increments it.
 */
package com.belriria.retail.ui.initiate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.plan.PlanModelResponse;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.request.AssignmentByCreatorRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.event.AlarmRectificationEvent;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.initiate.adapter.CheckStatusAdapter;
import com.belriria.retail.ui.initiate.adapter.InitiateRectificationAdapter;
import com.belriria.retail.ui.initiate.adapter.PlanAdapter;
import com.belriria.retail.ui.initiate.adapter.StatusAdapter;
import com.belriria.retail.ui.listener.WeekSelectListener;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.google.gson.Gson;

import app.plan.AlarmPlanPresenter;

import contract.AssignmentContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for AlarmPlanPresenter and as listener for both lists' paging, list item taps
 * and the store, check-item, status and week pickers, so most picker result callbacks end by
 * updating a tag and re-requesting page 1.
 */
public class InitiateRectificationActivity extends RootActivity<AlarmPlanPresenter> implements AssignmentContract.AssignmentView,
        XRecyclerView.LoadingListener, InitiateRectificationAdapter.OnItemClickListener, HomeCityAdapter.OnCityClickListener,
        CheckStatusAdapter.CheckStatusItemListener, StatusAdapter.OnStatusItemClickListener, PlanAdapter.OnPlanClickListener,
        WeekSelectListener {

    @BindView(R.id.all_store_relative)
    RelativeLayout allStoreRelative;
    @BindView(R.id.all_store_text)
    TextView allStoreText;
    @BindView(R.id.date_recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.check_relative)
    RelativeLayout checkRelative;
    @BindView(R.id.check_hint_text)
    TextView checkText;
    @BindView(R.id.all_status_relative)
    RelativeLayout allStatusRelative;
    @BindView(R.id.all_status_text)
    TextView allStatusText;
    @BindView(R.id.no_rectification_linear)
    LinearLayout noRectificationLinear;
    @BindView(R.id.search_hint_linear)
    LinearLayout searchHintLinear;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.tab_radio_group)
    RadioGroup tabRadioGroup;
    @BindView(R.id.plan_recyclerview)
    XRecyclerView planRecyclerView;
    @BindView(R.id.task_status_relative)
    RelativeLayout taskStatsRelative;
    @BindView(R.id.task_status_text)
    TextView taskStatus;
    /**
     * 1-based page index for the rectification list; reset to 1 on each new query and advanced by
     * onLoadMore.
     */
    private int rectificationPage = 1;
    /**
     * Page counter for the plan list, kept apart from rectificationPage so each tab pages on its
     * own.
     */
    private int planPage = 1;
    private InitiateRectificationAdapter rectificationAdapter;
    private PlanAdapter planAdapter;

    /**
     * 设置整改项目的状态
     *
     * @param items
     * @param isCheck
     */
    private void setAllAlarms(List<AlarmTypeModel> items, boolean isCheck) {
        // Gives every entry the same flag; the "all" entry at index 0 is included, so its state
        // follows the rest.
        for (int i = 0; i < items.size(); i++) {
            AlarmTypeModel itemList = items.get(i);
            itemList.setCheck(isCheck);
        }

    }

    /**
     * 设置所有的状态
     *
     * @param items
     * @param isCheck
     */
    private void setAllStatuss(List<AlarmTypeModel> items, boolean isCheck) {
        // All-or-nothing pass used by toggleStatus and by showStatusWindow when the status tag is
        // "null".
        for (int i = 0; i < items.size(); i++) {
            AlarmTypeModel itemList = items.get(i);
            itemList.setCheck(isCheck);
        }
    }

    /**
     * 查看筛选项的状态
     *
     * @param split
     * @param items
     */
    private void checkAlarmTypesByEtype(String[] split, List<AlarmTypeModel> items) {
        // Only entries whose etype is among the split tag values end up checked; the "all" entry,
        // built with a null etype, never matches and is cleared. Example: split ["2"] checks only
        // the entry with etype "2".
        for (int i = 0; i < items.size(); i++) {
            AlarmTypeModel itemList = items.get(i);
            if (Arrays.asList(split).contains(itemList.getEtype())) {
                itemList.setCheck(true);
            } else {
                itemList.setCheck(false);
            }
        }
    }

    /**
     * 设置所有巡店项目的状态
     *
     * @param items
     * @param isCheck
     */
    private void setAllCheckItems(List<CheckItemList> items, boolean isCheck) {
        // Sets every check item, index 0 included, to the same flag.
        for (int i = 0; i < items.size(); i++) {
            CheckItemList itemList = items.get(i);
            itemList.setCheck(isCheck);
        }

    }

    /**
     * 查看选中的巡店项目
     *
     * @param split
     * @param items
     */
    private void checkItemsById(String[] split, List<CheckItemList> items) {
        // Item ids are compared as strings against the split tag, e.g. tag "3,7" checks ids "3"
        // and "7" and clears all others.
        for (int i = 0; i < items.size(); i++) {
            CheckItemList itemList = items.get(i);
            if (Arrays.asList(split).contains(itemList.getItemId())) {
                itemList.setCheck(true);
            } else {
                itemList.setCheck(false);
            }
        }
    }

    /**
     * 选择巡店项目
     */
    private void showCheckWindow() {
        // The presenter's list is changed in place, so the popup opens with the current filter
        // already marked.
        List<CheckItemList> items = presenter.getCheckItems();
        Object tag = checkText.getTag();
        // With no tag the list keeps whatever flags it already has; "none" means no item filter
        // and is shown as everything checked.
        if (tag != null) {


            String string = tag.toString();

            if (!string.equals("none")) {
                String[] split = string.split(",");
                checkItemsById(split, items);
            } else {
                setAllCheckItems(items, true);
            }
        }
        StoreSwitchWindow.showCheckWindow(context, items, checkRelative, this);

    }

    /**
     * 选择状态
     */
    private void showStatusWindow() {
        // These entries are the list stored by initStatusDefaults through presenter.setAlarmTypes.
        List<AlarmTypeModel> items = presenter.getAlarmTypes();
        String tag = allStatusText.getTag().toString();
        // "null" is the string tag meaning no status filter; every entry, the "all" one included,
        // is then shown checked.
        if (!tag.equals("null")) {
            String[] split = tag.split(",");
            checkAlarmTypesByEtype(split, items);
        } else {
            setAllStatuss(items, true);
        }
        StoreSwitchWindow.showStatusWind(context, items, allStatusRelative, this);

    }

    /**
     * 选择计划筛选星期
     */
    private void showFilterWindow() {
        // A null tag means all weeks; otherwise the tag is the week index stored by
        // onWeekSelected, parsed back to an int before the presenter marks it selected.
        Object tag = taskStatus.getTag();
        if (tag == null) {
            presenter.selectWeekIndex(null);
        } else {
            int weekIndex = Integer.parseInt(tag.toString());
            presenter.selectWeekIndex(weekIndex);
        }
        List<WeekSelectModel> weekSelects = presenter.getWeekSelects();
        StoreSwitchWindow.showFilterPopWindow(this, weekSelects, taskStatsRelative, this);

    }

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void start(Context context) {
        // Launches with a bare intent; no extras are passed.
        Intent intent = new Intent();
        intent.setClass(context, InitiateRectificationActivity.class);
        context.startActivity(intent);
    }


    /**
     * 拼接巡检项目的id
     *
     * @param checkItems
     * @return
     */
    private String joinItemIds(List<CheckItemList> checkItems) {
        // Builds a comma-separated list with no trailing comma, e.g. ids 3 and 7 give "3,7"; an
        // empty list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < checkItems.size(); i++) {
            CheckItemList bean = checkItems.get(i);
            stringBuilder.append(bean.getItemId());
            if (i != checkItems.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 拼接整改项目状态
     *
     * @param checkItems
     * @return
     */
    private String joinEtypes(List<AlarmTypeModel> checkItems) {
        // Same joining for etypes; a null etype is appended as the text "null".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < checkItems.size(); i++) {
            AlarmTypeModel bean = checkItems.get(i);
            stringBuilder.append(bean.getEtype());
            if (i != checkItems.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 设置标签的切换
     */
    private void setTabListener() {
        // Switching tabs swaps which list and which filter row are shown (8 is View.GONE, 0 is
        // View.VISIBLE) and reloads the newly shown list from page 1.
        tabRadioGroup.setOnCheckedChangeListener((radioGroup, checkId) -> {
            if (checkId == R.id.rectification_btn) {
                ViewUtils.setVisibility(8, planRecyclerView, taskStatsRelative);
                ViewUtils.setVisibility(0, mRecyclerView, allStatusRelative);
                rectificationPage = 1;
            } else {
                ViewUtils.setVisibility(8, mRecyclerView, allStatusRelative);
                ViewUtils.setVisibility(0, planRecyclerView, taskStatsRelative);
                planPage = 1;
            }

            // requestList picks the presenter call from the checked radio id, which is already the
            // new tab inside this listener.
            requestList(1);

        });
    }

    /**
     * 初始化两个RecyclerView
     */
    private void initRecyclerViews() {
        // Both lists share this activity as loading listener, so onRefresh and onLoadMore choose
        // the list to page by the checked tab, not by the view that fired.
        rectificationAdapter = new InitiateRectificationAdapter(this);
        rectificationAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Keeps up to 100 scrolled-off item views ready without rebinding them.
        mRecyclerView.setItemViewCacheSize(100);
        mRecyclerView.setAdapter(rectificationAdapter);

        planAdapter = new PlanAdapter(this);
        planAdapter.setOnPlanClickListener(this);
        planRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        planRecyclerView.setItemViewCacheSize(100);
        planRecyclerView.setAdapter(planAdapter);

        // Load-more starts enabled; showRectification later turns it off when a page has fewer
        // than 10 items or no list.
        mRecyclerView.setNoMore(false);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The plan list gets the same paging setup; showPlan toggles its load-more with the same
        // page-size check.
        planRecyclerView.setNoMore(false);
        planRecyclerView.setLoadingMoreEnabled(true);
        planRecyclerView.setHasFixedSize(true);
        planRecyclerView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) planRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        planRecyclerView.setLoadingListener(this);
        LinearLayoutManager planLayoutManager = new LinearLayoutManager(this);
        planRecyclerView.setLayoutManager(planLayoutManager);
    }

    /**
     * 设置默认的筛选项
     */
    private void initStatusDefaults() {
        // Sets the store label from the presenter's current store selection before any request is
        // made.
        showStoreText(presenter.getStoreList());
        //所有的状态
        checkText.setTag("none");
        // The "none" tag set just above is what requestList, showCheckWindow and onItemsChanged
        // read as no check-item filter.
        checkText.setText(R.string.all_check_text);
        // Index 0 is the "all" entry with a null etype; the toggle and change handlers treat index
        // 0 specially, so it must stay first.
        List<AlarmTypeModel> alarmTypeModels = new ArrayList<>();
        AlarmTypeModel alarmTypeModel = new AlarmTypeModel();
        alarmTypeModel.setItemName(getString(R.string.all_text));
        alarmTypeModel.setCheck(true);
        alarmTypeModel.setEtype(null);
        alarmTypeModels.add(alarmTypeModel);
        //待审核
        AlarmTypeModel t1 = new AlarmTypeModel();
        // The etype strings "1" to "4" are what end up in the status tag and are parsed with
        // Integer.parseInt in requestList as the assignment state.
        t1.setEtype("1");
        t1.setItemName(getString(R.string.pending_text));
        t1.setCheck(true);
        alarmTypeModels.add(t1);
        //已超期
        AlarmTypeModel t2 = new AlarmTypeModel();
        t2.setEtype("2");
        t2.setItemName(getString(R.string.out_date_text));
        t2.setCheck(true);
        alarmTypeModels.add(t2);
        //已完成
        AlarmTypeModel t3 = new AlarmTypeModel();
        t3.setEtype("3");
        t3.setItemName(getString(R.string.completed_text));
        t3.setCheck(true);
        alarmTypeModels.add(t3);
        //逾期完成
        AlarmTypeModel t4 = new AlarmTypeModel();
        t4.setEtype("4");
        t4.setItemName(getString(R.string.overdue_completed_text));
        t4.setCheck(true);
        alarmTypeModels.add(t4);
        // The presenter keeps this list; showStatusWindow later fetches and mutates it.
        presenter.setAlarmTypes(alarmTypeModels);
        // Initial status tag "null" means no assignment-state filter; it must be set before the
        // first requestList, which parses any other value as an int.
        allStatusText.setTag("null");

    }

    /**
     * 显示选中门店的时候，文字字段
     *
     * @param storeListModel
     */
    private void showStoreText(StoreListModel storeListModel) {
        // Skips the update when the bound view is absent.
        if (allStoreText != null) {
            // showAllStoreCount returns two counts: index 0 all stores, index 1 selected ones.
            // Example: 5 of 5 selected shows the all-stores label, 1 of 5 shows that store's
            // title, 3 of 5 shows the more-stores label.
            int[] ints = StoreSwitchWindow.showAllStoreCount(storeListModel);
            int allChildCount = ints[0];
            int allHasSelectCount = ints[1];
            // The tag keeps the model shown; requestList reads shop ids from
            // presenter.getStoreList() instead.
            allStoreText.setTag(storeListModel);
            if (allHasSelectCount == allChildCount) {
                allStoreText.setText(R.string.all_store_text);
            } else if (allHasSelectCount == 1) {
                allStoreText.setText(StoreSwitchWindow.showSingleTitle(storeListModel));
            } else {
                allStoreText.setText(R.string.more_store_text);
            }
        }
    }

    /**
     * 初始化EditText
     */
    private void initSearchListeners() {
        // Acts only while the field is empty: gaining focus hides the hint overlay and shows an
        // inline hint, losing focus restores the overlay and clears the inline hint.
        searchEdit.setOnFocusChangeListener((v, hasFocus) -> {
            String trim = searchEdit.getText().toString();
            if (TextUtils.isEmpty(trim)) {
                if (hasFocus) {
                    ViewUtils.setVisibility(8, searchHintLinear);
                    searchEdit.setHint(getString(R.string.task_name_hint_text));
                } else {
                    ViewUtils.setVisibility(0, searchHintLinear);
                    searchEdit.setHint("");
                }
            }
        });
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard search action runs a query; it restarts the active tab at page 1
            // and then hides the keyboard.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
                    rectificationPage = 1;
                    requestList(rectificationPage);
                } else {
                    planPage = 1;
                    requestList(planPage);
                }
                SoftInputUtil.hideKeyboard(searchEdit);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
    }

    /**
     * 获取筛选条件，来获取巡检整改的列表
     *
     * @param pageIndex
     */
    private void requestList(int pageIndex) {
        AssignmentByCreatorRequest creatorModel = new AssignmentByCreatorRequest();
        // All selected shop ids are joined with commas, e.g. ids 11 and 12 become "11,12".
        String[] allShopId = StoreSwitchWindow.getAllShopId(presenter.getStoreList());
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < allShopId.length; i++) {
            builder.append(allShopId[i]);
            if (i != allShopId.length - 1) {
                builder.append(",");
            }
        }
        //店铺id
        creatorModel.setShopIds(builder.toString());
        //巡检项目id
        Object checkTag = checkText.getTag();
        // Set here and set again below with "none" mapped to null, so the later block decides the
        // final value.
        if (checkTag != null) {
            creatorModel.setItemIds(checkTag.toString());
        }
        Object etypeTag = allStatusText.getTag();
        int checkedId = tabRadioGroup.getCheckedRadioButtonId();
        // After initStatusDefaults the status tag is never null, so in practice the checked tab
        // decides which of the two state fields is filled.
        if (etypeTag != null) {
            if (checkedId == R.id.rectification_btn) {
                String etype = etypeTag.toString();
                // "null" means no status filter; any other value must be a single number, which
                // holds because onAlarmTypesChanged only ever stores one etype.
                if (etype.equals("null")) {
                    creatorModel.setAssignmentState(null);
                } else {
                    creatorModel.setAssignmentState(Integer.parseInt(etype));
                }
            } else {
                // On the plan tab the week filter goes out as the plan state: null for all weeks,
                // else the stored week index.
                Object itemTag = taskStatus.getTag();
                if (itemTag == null) {
                    creatorModel.setPlanState(null);
                } else {
                    creatorModel.setPlanState(Integer.parseInt(itemTag.toString()));
                }

            }
        }
        //关键字
        creatorModel.setKeyword(searchEdit.getText().toString());
        //巡检项目
        Object itemId = checkText.getTag();
        // "none" becomes null so no item filter is sent; otherwise the tag's ids go out unchanged.
        if (itemId != null) {
            if (itemId.toString().equals("none")) {
                creatorModel.setItemIds(null);
            } else {
                creatorModel.setItemIds(itemId.toString());
            }
        }
        // Page size 10 matches the full-page checks in showRectification and showPlan that keep
        // load-more enabled.
        creatorModel.setPs(10);
        creatorModel.setPlanType(4);
        creatorModel.setPi(pageIndex);
        creatorModel.setOrder("-createTime");
        LogUtils.e("TAG", "======>" + new Gson().toJson(creatorModel));
        // One request object serves both tabs; the rectification tab loads assignments, the plan
        // tab goes through submitAssignment.
        if (checkedId == R.id.rectification_btn) {
            presenter.loadAssignments(creatorModel);
        } else {
            presenter.submitAssignment(creatorModel);
        }

    }


    /**
     * 切换状态
     *
     * @param index
     * @param alarmTypes
     */
    private void toggleAlarmType(int index, List<AlarmTypeModel> alarmTypes) {
        // Index 0 is the "all" entry: if it was checked everything is cleared, otherwise
        // everything is checked.
        if (index == 0) {
            boolean b = alarmTypes.get(0).isCheck();
            if (b) {
                setAllTypes(alarmTypes, false);
            } else {
                setAllAlarms(alarmTypes, true);
            }
            return;
        }

        // For other entries the tapped one is flipped, and unchecking any entry also unchecks
        // "all". Non-"all" entries are collected to test afterwards whether all of them are now
        // checked.
        List<AlarmTypeModel> cacheData = new ArrayList<>();
        for (int i = 0; i < alarmTypes.size(); i++) {
            AlarmTypeModel itemList = alarmTypes.get(i);
            if (i == index) {
                if (itemList.isCheck()) {
                    itemList.setCheck(false);
                    AlarmTypeModel itemList1 = alarmTypes.get(0);
                    if (itemList1.isCheck()) {
                        itemList1.setCheck(false);
                    }
                } else {
                    itemList.setCheck(true);
                }
            }
            if (i != 0) {
                cacheData.add(itemList);
            }
        }

        boolean allCheck = true;
        for (int i = 0; i < cacheData.size(); i++) {
            if (!cacheData.get(i).isCheck()) {
                allCheck = false;
                break;
            }
        }
        // "all" is only raised here, never lowered, so it becomes checked exactly when every other
        // entry is. Example: entries 1, 3 and 4 checked and entry 2 tapped on gives all four
        // checked, so "all" turns on.
        AlarmTypeModel itemList = alarmTypes.get(0);
        if (!itemList.isCheck()) {
            itemList.setCheck(allCheck);
        }
    }

    /**
     * 巡检项目的状态切换
     *
     * @param index
     * @param checkItems
     */
    private void toggleCheckItem(int index, List<CheckItemList> checkItems) {
        // Same "all"-entry rule as toggleAlarmType, applied to check items.
        if (index == 0) {
            boolean b = checkItems.get(0).isCheck();
            if (b) {
                setAllCheckItems(checkItems, false);
            } else {
                setAllCheckItems(checkItems, true);
            }
            return;
        }

        // The tapped item flips; unchecking it also clears index 0.
        List<CheckItemList> cacheData = new ArrayList<>();
        for (int i = 0; i < checkItems.size(); i++) {
            CheckItemList itemList = checkItems.get(i);
            if (i == index) {
                if (itemList.isCheck()) {
                    itemList.setCheck(false);
                    CheckItemList itemList1 = checkItems.get(0);
                    if (itemList1.isCheck()) {
                        itemList1.setCheck(false);
                    }
                } else {
                    itemList.setCheck(true);
                }
            }
            if (i != 0) {
                cacheData.add(itemList);
            }
        }

        boolean allCheck = true;
        for (int i = 0; i < cacheData.size(); i++) {
            if (!cacheData.get(i).isCheck()) {
                allCheck = false;
                break;
            }
        }
        // Index 0 turns checked only when every other item is checked, e.g. after tapping the last
        // unchecked item.
        CheckItemList itemList = checkItems.get(0);
        if (!itemList.isCheck()) {
            itemList.setCheck(allCheck);
        }

    }

    /**
     * 切换状态
     *
     * @param index
     * @param alarmTypes
     */
    private void toggleStatus(int index, List<AlarmTypeModel> alarmTypes) {
        // onItemClick calls this only for the "all" status entry, so only the index 0 branch is
        // reached from there.
        if (index == 0) {
            boolean b = alarmTypes.get(0).isCheck();
            if (b) {
                setAllStatuss(alarmTypes, false);
            } else {
                setAllStatuss(alarmTypes, true);
            }
            return;
        }

        // For other indexes the logic matches toggleAlarmType: flip, clear "all" on uncheck, then
        // set "all" if every other entry is checked.
        List<AlarmTypeModel> cacheData = new ArrayList<>();
        for (int i = 0; i < alarmTypes.size(); i++) {
            AlarmTypeModel itemList = alarmTypes.get(i);
            if (i == index) {
                if (itemList.isCheck()) {
                    itemList.setCheck(false);
                    AlarmTypeModel itemList1 = alarmTypes.get(0);
                    if (itemList1.isCheck()) {
                        itemList1.setCheck(false);
                    }
                } else {
                    itemList.setCheck(true);
                }
            }
            if (i != 0) {
                cacheData.add(itemList);
            }
        }

        boolean allCheck = true;
        for (int i = 0; i < cacheData.size(); i++) {
            if (!cacheData.get(i).isCheck()) {
                allCheck = false;
                break;
            }
        }
        AlarmTypeModel itemList = alarmTypes.get(0);
        if (!itemList.isCheck()) {
            itemList.setCheck(allCheck);
        }

    }

    private void setAllTypes(List<AlarmTypeModel> types, boolean isCheck) {
        // Same flag for all entries; toggleAlarmType uses it when clearing.
        for (int i = 0; i < types.size(); i++) {
            AlarmTypeModel itemList = types.get(i);
            itemList.setCheck(isCheck);
        }
    }

    /**
     * Receives the status picker result. The loop stops at once when "all" at index 0 is checked,
     * so that case collects nothing and clears the filter.
     */
    @Override
    public void onAlarmTypesChanged(List<AlarmTypeModel> alarmTypes) {
        List<AlarmTypeModel> typeList = new ArrayList<>();
        for (int i = 0; i < alarmTypes.size(); i++) {
            AlarmTypeModel itemList = alarmTypes.get(i);
            if (itemList.isCheck()) {
                if (i == 0) {
                    break;
                }
            }
            if (itemList.isCheck()) {
                typeList.add(itemList);
            }
        }
        // None selected stores "null" (no filter); one selected stores its etype and name. Two or
        // more leave the previous text and tag in place.
        if (typeList.size() == 0) {
            allStatusText.setTag("null");
            allStatusText.setText(R.string.all_status_text);
        } else if (typeList.size() == 1) {
            AlarmTypeModel itemList = typeList.get(0);
            allStatusText.setText(itemList.getItemName());
            allStatusText.setTag(String.valueOf(itemList.getEtype()));
        }
        // The status result reloads whichever tab is active from page 1.
        if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
            rectificationPage = 1;
            requestList(rectificationPage);
        } else {
            planPage = 1;
            requestList(planPage);
        }

    }

    /**
     * Opens the detail screen with only the rectification id in the bundle.
     */
    @Override
    public void onItemClicked(RectificationListItemModel rectificationListItemModel) {
        Bundle bundle = new Bundle();
        bundle.putString("rectificationId", rectificationListItemModel.getRectificationId());
        RectificationDescActivity.start(this, bundle);

    }

    /**
     * Renders one page for the rectification tab. A null list ends paging; on page 1 it also
     * empties the adapter and shows the empty view.
     */
    @Override
    public void showRectification(RectificationModel data) {
        onLoadingDismissed();
        List<RectificationListItemModel> list = data.getList();
        if (list == null) {
            int pi = data.getPi();
            if (pi == 1) {
                rectificationAdapter.clear();
                ViewUtils.setVisibility(0, noRectificationLinear);
                ViewUtils.setVisibility(8, mRecyclerView);
            }
            // Paging stops after a null list whatever the page number.
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setLoadingMoreEnabled(false);
            return;
        }
        ViewUtils.setVisibility(8, noRectificationLinear);
        ViewUtils.setVisibility(0, mRecyclerView);
        // A page of exactly 10, the requested size, keeps load-more on; anything shorter turns it
        // off.
        if (list.size() == 10) {
            mRecyclerView.setLoadingMoreEnabled(true);
        } else {
            mRecyclerView.setLoadingMoreEnabled(false);
        }
        // Page 1 replaces the adapter content and ends pull-to-refresh; later pages append and end
        // the load-more footer.
        if (data.getPi() == 1) {
            rectificationAdapter.clear();
            mRecyclerView.refreshComplete();
            int total = data.getTotal();
            // A total of 0 shows the empty view, with a different message when a search keyword is
            // present.
            if (total == 0) {
                ViewUtils.setVisibility(0, noRectificationLinear);
                ViewUtils.setVisibility(8, mRecyclerView);
                String trim = searchEdit.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    noDataText.setText(getString(R.string.no_rectification_text));
                } else {
                    noDataText.setText(getString(R.string.no_data_hint_text));
                }
            } else {
                ViewUtils.setVisibility(8, noRectificationLinear);
                ViewUtils.setVisibility(0, mRecyclerView);
                rectificationAdapter.setItems(list);
            }
        } else {
            mRecyclerView.loadMoreComplete();
            rectificationAdapter.addItems(list);
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the two onEvent handlers only fire
        // between these points.
        EventBus.getDefault().register(this);
        SoftInputUtil.hideSoftKeyboard(this);
        // Week choices are prepared before any filter window can read them.
        presenter.initWeekSelects(this);
        initSearchListeners();
        initRecyclerViews();
        // Must run before requestList: it sets the "none" and "null" tags and the store label that
        // requestList reads.
        initStatusDefaults();
        initToolbar(null);
        // First load uses rectificationPage, which starts at 1; requestList routes by whichever
        // tab the layout has checked at this moment.
        requestList(rectificationPage);
        presenter.loadCheckItems(this);
        // Attached after the first load; from then on each tab switch triggers its own page-1
        // load.
        setTabListener();
    }

    /**
     * Check-item picker taps: index 0 toggles all items through toggleCheckItem, any other index
     * makes a single selection, checking only the tapped item.
     */
    @Override
    public void onItemClick(int index, CheckStatusAdapter adapter) {
        List<CheckItemList> checkItems = adapter.getItems();
        if (index == 0) {
            toggleCheckItem(index, checkItems);
        } else {
            for (int i = 0; i < checkItems.size(); i++) {
                CheckItemList itemList = checkItems.get(i);
                if (i == index) {
                    itemList.setCheck(true);
                } else {
                    itemList.setCheck(false);
                }
            }
        }
        // Redraws the whole popup list since several items may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected AlarmPlanPresenter createPresenter() {
        return new AlarmPlanPresenter();
    }

    /**
     * Does nothing; the show methods only call onLoadingDismissed.
     */
    @Override
    public void showLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_and_inspection_layout;
    }

    /**
     * Pull-to-refresh on either list reloads the checked tab from page 1.
     */
    @Override
    public void onRefresh() {
        if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
            rectificationPage = 1;
            requestList(rectificationPage);
        } else {
            planPage = 1;
            requestList(planPage);
        }
    }

    /**
     * Check-item picker result. If "all" at index 0 is checked the loop breaks with nothing
     * collected, giving the "none" tag; one item stores its id and name, several store the joined
     * ids, e.g. "3,7", with the generic more-items label.
     */
    @Override
    public void onItemsChanged(List<CheckItemList> checkItems) {
        List<CheckItemList> itemList = new ArrayList<>();
        for (int i = 0; i < checkItems.size(); i++) {
            CheckItemList itemList1 = checkItems.get(i);
            if (itemList1.isCheck()) {
                if (i == 0) {
                    break;
                }
            }
            if (itemList1.isCheck()) {
                itemList.add(itemList1);
            }
        }

        if (itemList.size() == 0) {
            checkText.setTag("none");
            checkText.setText(R.string.all_check_text);
        } else {
            String s = joinItemIds(itemList);
            if (itemList.size() == 1) {
                checkText.setText(itemList.get(0).getItemName());
                checkText.setTag(itemList.get(0).getItemId());
            } else {
                checkText.setText(R.string.more_check_text);
                checkText.setTag(s);
            }
        }
        if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
            rectificationPage = 1;
            requestList(rectificationPage);
        } else {
            planPage = 1;
            requestList(planPage);
        }

    }

    /**
     * Status taps: index 0 toggles all through toggleStatus, any other index selects only that
     * status, matching the single etype onAlarmTypesChanged can store.
     */
    @Override
    public void onItemClick(int index, StatusAdapter adapter) {
        List<AlarmTypeModel> alarmTypes = adapter.getAlarmTypes();
        if (index == 0) {
            toggleStatus(index, alarmTypes);
        } else {
            for (int i = 0; i < alarmTypes.size(); i++) {
                AlarmTypeModel itemList = alarmTypes.get(i);
                if (i == index) {
                    itemList.setCheck(true);
                } else {
                    itemList.setCheck(false);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Renders one page for the plan tab. Unlike showRectification, an empty list is handled like a
     * null one, and on page 1 the load-more state is left unchanged.
     */
    @Override
    public void showPlan(PlanModelResponse data) {
        onLoadingDismissed();
        List<PlanListItemModel> list = data.getList();
        if (list == null || list.size() == 0) {
            int pi = data.getPi();
            if (pi == 1) {
                planAdapter.clear();
                ViewUtils.setVisibility(0, noRectificationLinear);
                ViewUtils.setVisibility(8, planRecyclerView);
            } else {
                // On later pages an empty result ends paging.
                planRecyclerView.loadMoreComplete();
                planRecyclerView.setLoadingMoreEnabled(false);
            }
            return;
        }
        ViewUtils.setVisibility(0, planRecyclerView);
        ViewUtils.setVisibility(8, noRectificationLinear);

        // Same full-page rule as the rectification list: exactly 10 items keeps load-more on.
        planRecyclerView.setLoadingMoreEnabled(list.size() == 10 ? true : false);
        // Page 1 replaces content and ends refresh; later pages append.
        if (data.getPi() == 1) {
            planAdapter.clear();
            planRecyclerView.refreshComplete();
            int total = data.getTotal();
            if (total == 0) {
                ViewUtils.setVisibility(0, noRectificationLinear);
                ViewUtils.setVisibility(8, planRecyclerView);
                String trim = searchEdit.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    noDataText.setText(getString(R.string.no_rectification_text));
                } else {
                    noDataText.setText(getString(R.string.no_data_hint_text));
                }
            } else {
                ViewUtils.setVisibility(8, noRectificationLinear);
                ViewUtils.setVisibility(0, planRecyclerView);
                planAdapter.setPlans(list);
            }
        } else {
            planRecyclerView.loadMoreComplete();
            planAdapter.addPlans(list);
        }
    }

    /**
     * A selection covering every week clears the tag, meaning no plan-state filter. Otherwise only
     * the first selected entry is used: its week index is stored as a string for requestList and
     * showFilterWindow to parse.
     */
    @Override
    public void onWeekSelected(List<WeekSelectModel> selects) {
        List<WeekSelectModel> weekSelects = presenter.getWeekSelects();
        if (selects.size() == weekSelects.size()) {
            taskStatus.setTag(null);
            taskStatus.setText(getString(R.string.all_status_text));
        } else {
            WeekSelectModel weekSelectModel = selects.get(0);
            Integer weekIndex1 = weekSelectModel.getWeekIndex();
            taskStatus.setTag("" + weekIndex1.intValue());
            String weekName = weekSelectModel.getWeekName();
            taskStatus.setText(weekName);
        }


        // Resets only the plan counter and requests page 1, whichever tab is checked; requestList
        // still routes by the checked tab.
        planPage = 1;
        requestList(planPage);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Resets the active tab's counter and reloads page 1 of that tab.
     */
    @Subscribe
    @Keep
    public void onEvent(AlarmRectificationEvent event) {
        if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
            rectificationPage = 1;
        } else {
            planPage = 1;
        }
        requestList(1);
    }

    @OnClick({R.id.float_btn, R.id.all_status_relative, R.id.left_back_icon, R.id.all_store_relative, R.id.check_relative,
            R.id.search_hint_linear, R.id.task_status_relative})
    public void onViewClick(View view) {
        // Taps that UIUtils.isFastClick reports as too quick are dropped before any window opens.
        if (UIUtils.isFastClick()) return;
        switch (view.getId()) {
            //巡检整改筛选
            case R.id.check_relative:
                showCheckWindow();
                break;
            //状态的筛选
            case R.id.all_status_relative:
                showStatusWindow();
                break;
            case R.id.left_back_icon:
                finish();
                break;
            //发布计划
            case R.id.float_btn:
                StoreSwitchWindow.showTaskSelectedWind(this);
                break;
            case R.id.task_status_relative:
                showFilterWindow();
                break;
            case R.id.all_store_relative:
                StoreListModel storeListModel = presenter.getStoreList();
                StoreSwitchWindow.showWind(storeListModel, this, allStoreRelative, this);
                break;
            case R.id.search_hint_linear:
                // Hides the hint overlay and moves focus into the search field with the keyboard
                // shown.
                ViewUtils.setVisibility(8, searchHintLinear);
                searchEdit.setFocusable(true);
                searchEdit.requestFocus();
                SoftInputUtil.showKeyboard(searchEdit);
                break;
        }
    }

    /**
     * Receives a new store selection: the presenter keeps it for requestList's shop ids, the label
     * is refreshed and the active tab reloads from page 1.
     */
    @Override
    public void showSubListListener(StoreListModel storeListModel) {
        presenter.setStoreListModel(storeListModel);
        showStoreText(storeListModel);
        if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
            rectificationPage = 1;
            requestList(rectificationPage);
        } else {
            planPage = 1;
            requestList(planPage);
        }

    }

    /**
     * No-op in this screen.
     */
    @Override
    public void OnClickListener(StoreListModel storeListModel) {

    }

    @Override
    public void UnClickListener(StoreListModel storeListModel) {

    }

    /**
     * Advances only the active tab's counter before requesting that page; the other tab's counter
     * is untouched.
     */
    @Override
    public void onLoadMore() {
        if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
            rectificationPage++;
            requestList(rectificationPage);
        } else {
            planPage++;
            requestList(planPage);
        }
    }

    @Override
    public void onPlanClick(PlanListItemModel planListItemModel) {
        // Ignores rapid repeat taps, then passes the whole plan item as a Serializable extra to
        // the detail screen.
        if (UIUtils.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", planListItemModel);
        TaskDescActivity.start(this, bundle);
    }

    /**
     * Same reload as the AlarmRectificationEvent handler: page 1 of the active tab.
     */
    @Subscribe
    @Keep
    public void onEvent(UpdateItemInfoEvent event) {
        if (tabRadioGroup.getCheckedRadioButtonId() == R.id.rectification_btn) {
            rectificationPage = 1;
        } else {
            planPage = 1;
        }
        requestList(1);
    }
}
