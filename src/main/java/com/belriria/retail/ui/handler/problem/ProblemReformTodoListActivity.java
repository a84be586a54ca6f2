package com.belriria.retail.ui.handler.problem;

import app.contract.RectificationContract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemBIgImgModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.presenter.fragment.TodoPresenter;
import com.belriria.retail.ui.initiate.adapter.StatusAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.CalendarRangeListener;
import com.belriria.retail.ui.listener.StoreSelectListener2;
import com.belriria.retail.ui.rectification.adapter.AfterTodoListAdapter;
import com.belriria.retail.ui.rectification.adapter.CheckGridAdapter;
import com.belriria.retail.ui.rectification.adapter.TodoListAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问題改善
 */
public class ProblemReformTodoListActivity extends RootActivity<TodoPresenter> implements
        RectificationContract.RectificationView,
        XRecyclerView.LoadingListener,
        AfterTodoListAdapter.TodoItemListener,
        TodoListAdapter.OnItemClickListener,
        HomeCityAdapter.OnCityClickListener, CheckGridAdapter.CheckItemListener, StoreSelectListener2 {

    private static final String TAG = ProblemReformTodoListActivity.class.getSimpleName();

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.after_todo_radio)
    RadioButton afterRadio;
    @BindView(R.id.todo_radio_list)
    RadioButton todoRadio;

    @BindView(R.id.search_edit)
    EditText searchEdit;

    @BindView(R.id.store_text)
    TextView storeText;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.all_status_text)
    TextView allStatusText;
    @BindView(R.id.task_status_text)
    TextView recordStatusText;

    @BindView(R.id.time_linear)
    RelativeLayout timeLinear;
    @BindView(R.id.all_status_relative)
    RelativeLayout allStatusRelative;
    @BindView(R.id.task_status_relative)
    RelativeLayout recordStatsRelative;

    @BindView(R.id.after_recycler_list)
    XRecyclerView afterListView;

    @BindView(R.id.selected_linear)
    LinearLayout selectedLinear;

    @BindView(R.id.todo_recycler_list)
    XRecyclerView todoListView;

    private boolean pending_refresh = false;
    private AfterTodoListAdapter afterAdapter;

    private TodoListAdapter todoAdapter;
    /**
     * 1-based page index sent as pi. It is reset to 1 by every filter change and incremented by
     * onLoadMore. showRectificationError steps it back when it is above 1, and the show methods
     * compare it to 1 to decide whether to clear the adapter.
     */
    private int pageNo = 1;

    private SpecialPowerModel specialPower;

    /**
     * Overwrites every item's check state: an item is checked only if its itemId is among the ids.
     * For example, ids {"3","7"} over items 3, 5 and 7 check 3 and 7 and uncheck 5.
     */
    private void setCheckedByIds(String[] checkItmId, List<CheckItemList> checkLists) {
        for (int i = 0; i < checkLists.size(); i++) {
            CheckItemList checkList = checkLists.get(i);
            List<String> stringList = Arrays.asList(checkItmId);
            if (stringList.contains(checkList.getItemId())) {
                checkList.setCheck(true);
            } else {
                checkList.setCheck(false);
            }
        }
    }

    /**
     * 选择时间区间
     */
    private void showTimePicker() {
        // The tag holds "start~end" as written by onRangeSelected. A null tag means no range has
        // been chosen, so the picker opens with null bounds.
        Object objTime = timeText.getTag();
        String startTime = null;
        String endTime = null;
        if (objTime != null) {
            String strTime = objTime.toString();
            String[] s = strTime.split("~");
            startTime = s[0];
            endTime = s[1];
        }
        StoreSwitchWindow.showCalenderRangeView(context, timeLinear, startTime, endTime, -1, new CalendarRangeListener() {

            // This field lives on the listener object, so if the first calendar is null, the start
            // from an earlier selection (or null) is reused.
            String startDate = null;

            @Override
            public void onRangeSelected(List<Calendar> dateList) {
                if (ArrayUtil.isEmpty(dateList)) {
                    return;
                }
                // The first and last entries are taken as the range bounds, so a one-day selection
                // gives the same start and end, e.g. "d~d".
                Calendar startCalendar = dateList.get(0);
                if (startCalendar != null) {
                    startDate = DateUtil.formatDateNYR(startCalendar.getTimeInMillis());
                }

                Calendar endCalendar = dateList.get(dateList.size() - 1);
                // Only when an end day exists are the tag and label rewritten and page 1 reloaded.
                if (endCalendar != null) {
                    String endDate = DateUtil.formatDateNYR(endCalendar.getTimeInMillis());
                    timeText.setTag(startDate + "~" + endDate);
                    timeText.setText(startDate + "~" + endDate);
                    pageNo = 1;
                    loadData(pageNo, false);
                }
            }

            @Override
            public void onRangeExceeded() {
                // An over-long range only shows a toast; the filter and list stay as they were.
                ToastUtils.showShort(context, R.string.max_180_day);
            }

        });
    }

    private void showRecordStatusWindow() {
        List<AlarmTypeModel> alarmTypeModels = presenter.getTaskStatusList();
        String tag = recordStatusText.getTag().toString();
        if (!tag.equals("null")) {
            setStatusesByIds(tag.split(","), alarmTypeModels);
        } else {
            setAllStatuses(alarmTypeModels, true);
        }
        StoreSwitchWindow.showStatusWind(context, alarmTypeModels, recordStatsRelative, new StatusAdapter.OnStatusItemClickListener() {
            @Override
            public void onItemClick(int position, StatusAdapter adapter) {
                // Tapping a row other than 0 makes it the only checked row, clearing row 0 too.
                // Tapping row 0 goes to handleStatusSelect, which toggles every row together.
                List<AlarmTypeModel> alarmTypeModels = adapter.getAlarmTypes();
                if (position != 0) {
                    for (int i = 0; i < alarmTypeModels.size(); i++) {
                        AlarmTypeModel alarmTypeModel = alarmTypeModels.get(i);
                        if (i == position) {
                            alarmTypeModel.setCheck(true);
                        } else {
                            alarmTypeModel.setCheck(false);
                        }
                    }
                } else {
                    handleStatusSelect(position, alarmTypeModels);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAlarmTypesChanged(List<AlarmTypeModel> listDatas) {
                // Collects the checked rows but stops as soon as row 0 is found checked, so "all"
                // yields an empty list and the tag "null". With the onItemClick above, the
                // outcomes are all checked, none checked, or exactly one non-zero row checked.
                // That one row sets the label to its name and the tag to its etype.
                List<AlarmTypeModel> cusTypes = new ArrayList<>();
                for (int i = 0; i < listDatas.size(); i++) {
                    AlarmTypeModel alarmTypeModel = listDatas.get(i);
                    if (alarmTypeModel.isCheck() && i == 0) {
                        break;
                    }
                    if (alarmTypeModel.isCheck()) {
                        cusTypes.add(alarmTypeModel);
                    }
                }
                if (cusTypes.size() == 0) {
                    recordStatusText.setTag("null");
                    recordStatusText.setText(R.string.all_status_text);
                } else if (cusTypes.size() == 1) {
                    AlarmTypeModel alarmTypeModel = cusTypes.get(0);
                    recordStatusText.setText(alarmTypeModel.getItemName());
                    recordStatusText.setTag(alarmTypeModel.getEtype() + "");
                }
                // The list reloads from page 1 whenever this callback fires, whether or not the
                // selection changed.
                pageNo = 1;
                loadData(pageNo, false);
            }
        });
    }

    /**
     * Same flow as showRecordStatusWindow, but for the other tab: it uses allStatusText,
     * allStatusRelative and the presenter's all-status list.
     */
    private void showAllStatusWindow() {
        List<AlarmTypeModel> alarmTypeModels = presenter.getAllStatusList();
        String tag = allStatusText.getTag().toString();
        if (!tag.equals("null")) {
            setStatusesByIds(tag.split(","), alarmTypeModels);
        } else {
            setAllStatuses(alarmTypeModels, true);
        }
        StoreSwitchWindow.showStatusWind(context, alarmTypeModels, allStatusRelative, new StatusAdapter.OnStatusItemClickListener() {
            @Override
            public void onItemClick(int position, StatusAdapter adapter) {
                List<AlarmTypeModel> alarmTypeModels = adapter.getAlarmTypes();
                if (position != 0) {
                    for (int i = 0; i < alarmTypeModels.size(); i++) {
                        AlarmTypeModel alarmTypeModel = alarmTypeModels.get(i);
                        if (i == position) {
                            alarmTypeModel.setCheck(true);
                        } else {
                            alarmTypeModel.setCheck(false);
                        }
                    }
                } else {
                    handleStatusSelect(position, alarmTypeModels);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAlarmTypesChanged(List<AlarmTypeModel> listDatas) {
                List<AlarmTypeModel> cusTypes = new ArrayList<>();
                for (int i = 0; i < listDatas.size(); i++) {
                    AlarmTypeModel alarmTypeModel = listDatas.get(i);
                    if (alarmTypeModel.isCheck() && i == 0) {
                        break;
                    }
                    if (alarmTypeModel.isCheck()) {
                        cusTypes.add(alarmTypeModel);
                    }
                }
                if (cusTypes.size() == 0) {
                    allStatusText.setTag("null");
                    allStatusText.setText(R.string.all_status_text);
                } else if (cusTypes.size() == 1) {
                    AlarmTypeModel alarmTypeModel = cusTypes.get(0);
                    allStatusText.setText(alarmTypeModel.getItemName());
                    allStatusText.setTag(alarmTypeModel.getEtype() + "");
                }
                pageNo = 1;
                loadData(pageNo, false);
            }
        });
    }

    /**
     * Launches this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ProblemReformTodoListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_reform_to_do;
    }

    /**
     * Changes the label only while no range is chosen (tag null), showing the placeholder for the
     * active tab. A chosen range stays on screen across tab switches.
     */
    private void setTimeTextDefault(boolean isAfter) {
        if (timeText.getTag() == null) {
            if (isAfter) {
                timeText.setText(R.string.by_the_time_text);
            } else {
                timeText.setText(R.string.conductor_time_text);
            }
        }
    }

    /**
     * Bolds the radio of the selected tab and un-bolds the other; any other id changes nothing.
     */
    private void updateRadioTypeface(int id) {
        switch (id) {
            case R.id.after_todo_radio:
                afterRadio.setTypeface(null, Typeface.BOLD);
                todoRadio.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.todo_radio_list:
                todoRadio.setTypeface(null, Typeface.BOLD);
                afterRadio.setTypeface(null, Typeface.NORMAL);
                break;
            default:
        }
    }

    /**
     * 转换成字符串的业务工具方法
     *
     * @param checkItemList
     * @return
     */
    private String joinCheckItemIds(List<CheckItemList> checkItemList) {

        // Joins the ids with commas and no trailing comma, e.g. items 3 and 5 give "3,5". An empty
        // list gives "", but onItemsChanged calls this only with a non-empty list.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < checkItemList.size(); i++) {
            CheckItemList list = checkItemList.get(i);
            stringBuilder.append(list.getItemId());
            if (i != (checkItemList.size() - 1)) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Both lists get the same setup: load-more enabled, footer texts, and change animations off so
     * notifyDataSetChanged redraws items without the change cross-fade.
     */
    private void initListViews() {
        afterAdapter = new AfterTodoListAdapter(context);
        afterListView.setNoMore(false);
        afterListView.setLoadingMoreEnabled(true);
        afterListView.setHasFixedSize(true);
        afterListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        SimpleItemAnimator animator = (SimpleItemAnimator) afterListView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        // Both lists share this activity as LoadingListener. onRefresh and onLoadMore do not know
        // which list fired; loadData picks the endpoint from afterRadio.isChecked().
        afterListView.setLoadingListener(this);
        afterListView.setLayoutManager(new LinearLayoutManager(context));
        afterListView.setAdapter(afterAdapter);
        afterAdapter.setListener(this);

        todoAdapter = new TodoListAdapter(context);
        todoListView.setNoMore(false);
        todoListView.setLoadingMoreEnabled(true);
        todoListView.setHasFixedSize(true);
        todoListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        SimpleItemAnimator todoAnimator = (SimpleItemAnimator) todoListView.getItemAnimator();
        todoAnimator.setSupportsChangeAnimations(false);
        todoListView.setLoadingListener(this);
        todoListView.setLayoutManager(new LinearLayoutManager(context));
        todoListView.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(this);
    }

    /**
     * 更新店铺显示
     *
     * @param listModel 门店数据
     */
    private void updateStoreText(StoreListModel listModel) {
        // showAllStoreCount returns [parent count, child count]. For example, [12,12] shows "all
        // stores", [12,1] shows that store's name, and [12,4] shows "more stores". The model is
        // stored as the tag, which loadData and showStoreWind read.
        int[] counts = StoreSwitchWindow.showAllStoreCount(listModel);
        int parentCount = counts[0];
        int childCount = counts[1];
        storeText.setTag(listModel);
        if (childCount == parentCount) {
            storeText.setText(R.string.all_store_text);
            return;
        }

        if (childCount == 1) {
            String storeName = StoreSwitchWindow.showSingleTitle(listModel);
            storeText.setText(storeName);
            return;
        }
        storeText.setText(R.string.more_store_text);
    }

    /**
     * Restores the store label and check-item state from the presenter and sets the check filter
     * to none. It also wires the tab-switch and keyboard search listeners. Row 0 of the check list
     * stands for "all", so if it is checked every row is checked.
     */
    private void initStoreAndFilters() {
        StoreListModel listModel = presenter.getStoreListModel();
        if (listModel != null) {
            updateStoreText(listModel);
        }
        specialPower = presenter.getSpecialPowerModel();

        StoreListModel operatingTimeModel = presenter.getStoreListModel();
        // Set unconditionally from the presenter, so the tag is null whenever the presenter holds
        // no store model.
        storeText.setTag(operatingTimeModel);
        List<CheckItemList> checkLists = presenter.getCheckDataList();
        if (!ArrayUtil.isEmpty(checkLists)) {
            CheckItemList itemList = checkLists.get(0);
            if (itemList.isCheck()) {
                setAllCheckItems(checkLists, true);
            }
        }
        // The sentinel "none" is what loadData and shoeCheckWind test to mean no check-item
        // filter.
        checkText.setTag("none");
        radioGroup.setOnCheckedChangeListener((group, id) -> onTabChanged(group, id));
        searchEdit.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> onSearchAction(v, actionId, event));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE. Each tab shows its own list and status filter and
     * reloads from page 1, and only then is the time placeholder adjusted.
     */
    private void onTabChanged(RadioGroup group, final int i) {
        updateRadioTypeface(i);
        switch (i) {
            case R.id.after_todo_radio:
                ViewUtils.setVisibility(0, afterListView, allStatusRelative);
                ViewUtils.setVisibility(8, todoListView, recordStatsRelative);
                pageNo = 1;
                loadData(pageNo, false);
                setTimeTextDefault(true);
                break;
            case R.id.todo_radio_list:
                ViewUtils.setVisibility(8, afterListView, allStatusRelative);
                ViewUtils.setVisibility(0, todoListView, recordStatsRelative);
                pageNo = 1;
                loadData(pageNo, false);
                setTimeTextDefault(false);
                break;
            default:
                break;
        }
    }

    /**
     * Only the keyboard's search action reloads; loadData reads the keyword from searchEdit
     * itself. Returning false lets the editor run its default handling as well.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SoftInputUtil.hideKeyboard(searchEdit);
            searchEdit.getText().toString();
            pageNo = 1;
            loadData(pageNo, false);
        }
        return false;
    }

    /**
     * 加载数据
     *
     * @param pageIdx
     * @param loadMore
     */
    private void loadData(int pageIdx, boolean loadMore) {
        // Loading views appear only for a first-page load. Load-more and silent refresh pass true
        // and fetch without them.
        if (!loadMore) {
            showLoading();
            showLoadingDialog("");
        }
        TodoRequestModel todoRequestModel = new TodoRequestModel();
        StoreListModel storeListModel = (StoreListModel) storeText.getTag();
        String strIds = StoreSwitchWindow.getShopIds(storeListModel);
        todoRequestModel.setShopIds(strIds);
        // The "start~end" tag is split into the two bounds; a null tag sends no time filter.
        String strTime = (String) timeText.getTag();
        if (strTime != null) {
            String[] s = strTime.split("~");
            todoRequestModel.setStartTime(s[0]);
            todoRequestModel.setEndTime(s[1]);
        }

        // "none" sends no item filter; any other tag is a comma-separated id string. The tag must
        // not be null, and initStoreAndFilters sets it.
        String itemId = (String) checkText.getTag();
        if (!itemId.equals("none")) {
            todoRequestModel.setItemIds(itemId);
        }
        // The page size of 10 must match the size checks in showRectificationDetail and
        // showRectificationList, which treat a full page of 10 as a sign that more pages exist.
        todoRequestModel.setPs(10);
        todoRequestModel.setPi(pageIdx);
        todoRequestModel.setKeyword(searchEdit.getText().toString().trim()); // 或取关键字
        // The tab decides sort field, status tag and endpoint. The checked after radio uses
        // endTime, allStatusText and queryTodoHistory; the other tab uses -inspectTime,
        // recordStatusText and queryTodoDetail.
        if (afterRadio.isChecked()) {
            todoRequestModel.setOrder("endTime");
            Object allObject = allStatusText.getTag();
            // Both a null tag and the string "null" mean no state filter. Otherwise the tag is
            // parsed as an int, e.g. "2" sends 2.
            if (allObject == null) {
                todoRequestModel.setAssignmentState(null);
            } else {
                String allStatus = allObject.toString();
                if (allStatus.equals("null")) {
                    todoRequestModel.setAssignmentState(null);
                } else {
                    todoRequestModel.setAssignmentState(Integer.parseInt(allStatus));
                }
            }
            presenter.queryTodoHistory(context, todoRequestModel);
        } else {
            todoRequestModel.setOrder("-inspectTime");
            Object recordObject = recordStatusText.getTag();
            if (recordObject == null) {
                todoRequestModel.setAssignmentState(null);
            } else {
                String recordStatus = recordObject.toString();
                if (recordStatus.equals("null")) {
                    todoRequestModel.setAssignmentState(null);
                } else {
                    todoRequestModel.setAssignmentState(Integer.parseInt(recordStatus));
                }
            }
            presenter.queryTodoDetail(context, todoRequestModel);
        }
    }

    /**
     * Row 0 is "all": tapping it sets every row to the opposite of row 0's current state. Tapping
     * another row toggles it, and unchecking it also unchecks row 0. Afterwards, if every other
     * row is checked, row 0 becomes checked. Example: rows all, A, B with only A checked; tapping
     * B checks B, so row 0 is checked.
     */
    private void handleCheckItemSelect(int position, List<CheckItemList> checkItems) {
        boolean allIsCheck = true;
        if (position == 0) {
            CheckItemList allItem = checkItems.get(0);
            if (allItem.isCheck()) {
                setAllCheckItems(checkItems, false);
            } else {
                setAllCheckItems(checkItems, true);
            }
            return;
        }
        List<CheckItemList> childItems = new ArrayList<>();
        for (int i = 0; i < checkItems.size(); i++) {
            CheckItemList checkList = checkItems.get(i);
            if (i == position) {
                CheckItemList checkItem = checkItems.get(i);
                if (checkItem.isCheck()) {
                    checkItem.setCheck(false);

                    CheckItemList allItem = checkItems.get(0);
                    if (allItem.isCheck()) {
                        allItem.setCheck(false);
                    }
                } else {
                    checkItem.setCheck(true);
                }
            }
            if (i != 0) {
                childItems.add(checkList);
            }
        }

        for (int i = 0; i < childItems.size(); i++) {
            CheckItemList itemList = childItems.get(i);
            if (!itemList.isCheck()) {
                allIsCheck = false;
                break;
            }
        }
        // Row 0 is only raised here, never lowered; lowering happens above when a child is
        // unchecked.
        CheckItemList firstItem = checkItems.get(0);
        if (!firstItem.isCheck()) {
            firstItem.setCheck(allIsCheck);
        }
    }

    /**
     * 对过滤进行处理
     *
     * @param position
     * @param alarmTypeModels
     */
    private void handleStatusSelect(int position, List<AlarmTypeModel> alarmTypeModels) {
        // Same rules as handleCheckItemSelect, applied to status rows; the status windows call it
        // only for position 0, so only the toggle-all branch runs from there.
        boolean allIsCheck = true;
        if (position == 0) {
            AlarmTypeModel allItem = alarmTypeModels.get(0);
            if (allItem.isCheck()) {
                setAllStatuses(alarmTypeModels, false);
            } else {
                setAllStatuses(alarmTypeModels, true);
            }
            return;
        }
        List<AlarmTypeModel> childItems = new ArrayList<>();
        for (int i = 0; i < alarmTypeModels.size(); i++) {
            AlarmTypeModel alarmTypeModel = alarmTypeModels.get(i);
            if (i == position) {
                if (alarmTypeModel.isCheck()) {
                    alarmTypeModel.setCheck(false);

                    AlarmTypeModel allItem = alarmTypeModels.get(0);
                    if (allItem.isCheck()) {
                        allItem.setCheck(false);
                    }
                } else {
                    alarmTypeModel.setCheck(true);
                }
            }
            if (i != 0) {
                childItems.add(alarmTypeModel);
            }
        }
        for (int i = 0; i < childItems.size(); i++) {
            AlarmTypeModel itemModel = childItems.get(i);
            if (!itemModel.isCheck()) {
                allIsCheck = false;
                break;
            }
        }
        AlarmTypeModel firstItem = alarmTypeModels.get(0);
        if (!firstItem.isCheck()) {
            firstItem.setCheck(allIsCheck);
        }
    }

    /**
     * 全部选中或全部取消
     *
     * @param checkItems
     * @param check
     */
    private void setAllCheckItems(List<CheckItemList> checkItems, boolean check) {
        for (int i = 0; i < checkItems.size(); i++) {
            CheckItemList checkList = checkItems.get(i);
            checkList.setCheck(check);
        }
    }

    /**
     * 问题跟踪全部选择全部或全部取消
     *
     * @param alarmTypeModels
     * @param check
     */
    private void setAllStatuses(List<AlarmTypeModel> alarmTypeModels, boolean check) {
        for (int i = 0; i < alarmTypeModels.size(); i++) {
            AlarmTypeModel alarmTypeModel = alarmTypeModels.get(i);
            alarmTypeModel.setCheck(check);
        }
    }

    /**
     * Checks each status whose etype appears among the ids and unchecks every other status.
     */
    private void setStatusesByIds(String[] strings, List<AlarmTypeModel> alarmTypeModels) {
        for (int i = 0; i < alarmTypeModels.size(); i++) {
            AlarmTypeModel alarmTypeModel = alarmTypeModels.get(i);
            List<String> stringList = Arrays.asList(strings);
            if (stringList.contains(alarmTypeModel.getEtype())) {
                alarmTypeModel.setCheck(true);
            } else {
                alarmTypeModel.setCheck(false);
            }
        }
    }

    /**
     * The viewer gets the whole list of the after adapter plus the tapped position, so the
     * position indexes into that list.
     */
    @Override
    public void onImageClick(int position, RectificationListItemModel model) {
        RectificationListItemBIgImgModel itemBIgImgModel = new RectificationListItemBIgImgModel();
        itemBIgImgModel.setCurPos(position);
        itemBIgImgModel.setModelList(afterAdapter.getItems());
        RectificationBigImgActivity.start(context, itemBIgImgModel);
    }


    /**
     * Reloads page 1, then refreshes the store label from the presenter's model if a label view
     * and a model exist.
     */
    protected void onVisibleLoad() {
        LogUtils.e(TAG, "MytodoFragemnt----visibleLazyLoad----------");
        if (presenter != null) {
            pageNo = 1;
            loadData(pageNo, false);
            if (storeText == null) {
                return;
            }
            // 门店的显示位置
            StoreListModel listModel = presenter.getStoreListModel();
            if (listModel == null) {
                return;
            }

            updateStoreText(listModel);
            storeText.setTag(listModel);
        }
    }

    /**
     * Undoes the increment from onLoadMore so the next load-more asks for the same page again;
     * e.g. a failed page 3 leaves pageNo at 2. Both lists end their refresh and load-more states,
     * since either may have started the request.
     */
    @Override
    public void showRectificationError(String error) {
        hideLoading();
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils.showToast(error);
        afterListView.refreshComplete();
        afterListView.loadMoreComplete();
        todoListView.refreshComplete();
        todoListView.loadMoreComplete();
    }

    @Override
    public void showRectificationTotal(RectificationCountModel model) {
    }

    /**
     * Passes true only to skip the loading views. pageNo is 1, so the show methods still clear the
     * adapter before filling it.
     */
    public void onSilentRefresh() {
        pageNo = 1;
        loadData(pageNo, true);
    }

    @Override
    public void onWeekSelected(List<WeekSelectModel> season) {
    }


    /**
     * Opens the handling screen with the tapped model.
     */
    @Override
    public void onItemClick(int position, RectificationListItemModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("rectificationId", model.getRectificationId());
        bundle.putString("cameraId", model.getCameraId());
        bundle.putString("checkId", model.getItemId());
        bundle.putString("storeId", model.getShopId());
        bundle.putString("assignmentId", model.getAssignmentId());
        RectificationTodoHandleActivity.start(context, model);
    }


    /**
     * Applies the select-all and toggle rules to the grid's own items, then redraws the grid.
     */
    @Override
    public void onItemClick(int position, TextView textView, CheckGridAdapter checkAdapter) {
        List<CheckItemList> checkItems = checkAdapter.getItems();
        handleCheckItemSelect(position, checkItems);
        checkAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnClickListener(StoreListModel model) {

    }

    @Override
    public void UnClickListener(StoreListModel model) {

    }

    /**
     * Passes the item and rectification ids to the record detail screen.
     */
    @Override
    public void onRecordClick(int position, RectificationListItemModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", model.getItemId());
        bundle.putString("rectificationId", model.getRectificationId());
        RectificationRecordDetailActivity.start(context, bundle);
    }

    /**
     * Order matters here. The status tags are set to "null" before any window or load reads them,
     * and the presenter is attached before the first request. The lists and filters are bound
     * before onVisibleLoad triggers that first load.
     */
    @Override
    protected void initData() {

        titleText.setText(R.string.correction_title_problems_text);
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        allStatusText.setTag("null");
        recordStatusText.setTag("null");
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        initListViews();
        initStoreAndFilters();
        updateRadioTypeface(R.id.after_todo_radio);
        presenter.loadCheckData(context);
        onVisibleLoad();

    }

    /**
     * Same collection rule as the status windows: a checked row 0 stops the scan, giving "none"
     * and the all-check label. For example, with row 0 unchecked and rows with ids 3 and 5
     * checked, the tag becomes "3,5" and the label shows the multi-check text.
     */
    @Override
    public void onItemsChanged(List<CheckItemList> listDatas) {
        List<CheckItemList> cusTypes = new ArrayList<>();
        for (int i = 0; i < listDatas.size(); i++) {
            CheckItemList checkList = listDatas.get(i);
            if (checkList.isCheck() && i == 0) { // 如果选择了全部，则 全部选择， id 就不传
                break;
            }
            if (checkList.isCheck()) {
                cusTypes.add(checkList);
            }
        }
        if (cusTypes.size() == 0) {
            checkText.setTag("none");
            checkText.setText(R.string.all_check_text);
        } else {
            String strCheckIds = joinCheckItemIds(cusTypes);
            if (cusTypes.size() == 1) {
                CheckItemList checkItemList = cusTypes.get(0);
                checkText.setText(checkItemList.getItemName());
                checkText.setTag(strCheckIds);
            } else {
                checkText.setText(R.string.more_check_text);
                checkText.setTag(strCheckIds);
            }
        }

        pageNo = 1;
        loadData(pageNo, false);
    }


    /**
     * A null model, or an empty first page, clears the list and shows the empty state. Page 1
     * clears old rows before new ones are added. A full page of 10 keeps load-more on, and fewer
     * rows mean this is the last page; for example, 7 rows disable it. A null list on a later page
     * only disables load-more.
     */
    @Override
    public void showRectificationDetail(RectificationModel model) {
        hideLoading();
        todoListView.refreshComplete();
        todoListView.loadMoreComplete();

        if (model == null) {
            todoAdapter.clear();
            onDataEmpty();
            return;
        }
        if (pageNo == 1) {
            todoAdapter.clear();
        }
        // 第一页有可能没有数据，所以这里也要处理
        List<RectificationListItemModel> itemModels = model.getList();
        if (ArrayUtil.isEmpty(itemModels) && pageNo == 1) {
            todoAdapter.clear();
            onDataEmpty();
            return;
        }
        if (itemModels == null) {
            todoListView.setLoadingMoreEnabled(false);
            return;
        }

        if (itemModels.size() == 10) {
            todoListView.setLoadingMoreEnabled(true);
        } else {
            todoListView.setLoadingMoreEnabled(false);
        }
        todoAdapter.setData(itemModels, 1);
    }

    /**
     * Mirrors showRectificationDetail for the after-tab list, filling it through updateData.
     */
    @Override
    public void showRectificationList(RectificationModel model) {
        hideLoading();
        afterListView.refreshComplete();
        afterListView.loadMoreComplete();

        if (model == null) {
            afterAdapter.clear();
            onDataEmpty();
            return;
        }
        if (pageNo == 1) {
            afterAdapter.clear();
        }
        // 第一页有可能没有数据，所以这里也要处理
        List<RectificationListItemModel> itemModels = model.getList();
        if (ArrayUtil.isEmpty(itemModels) && pageNo == 1) {
            afterAdapter.clear();
            onDataEmpty();
            return;
        }
        if (itemModels == null) {
            afterListView.setLoadingMoreEnabled(false);
            return;
        }

        if (itemModels.size() == 10) {
            afterListView.setLoadingMoreEnabled(true);
        } else {
            afterListView.setLoadingMoreEnabled(false);
        }
        afterAdapter.updateData(itemModels, 1);
    }

    @Override
    protected TodoPresenter createPresenter() {
        return new TodoPresenter();
    }


    /**
     * Pairs with the register call in initData, so the destroyed activity stops receiving events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any BaseEvent reloads page 1 on the main thread, so results of work on other screens show up
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        LogUtils.e(TAG, "接收到整改/任务处理事件");
        pageNo = 1;
        loadData(pageNo, false);
    }


    /**
     * Dispatches clicks to the time picker or to one of the two status windows.
     */
    @OnClick({R.id.time_linear, R.id.all_status_relative, R.id.task_status_relative})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.task_status_relative:
                showRecordStatusWindow();
                break;
            case R.id.all_status_relative:
                showAllStatusWindow();
                break;
            case R.id.time_linear:
                showTimePicker();
                break;
            default:
        }
    }

    /**
     * Restores the check states from the tag before showing the window: null or "none" checks
     * every row, and otherwise the comma-split ids are checked. For a single id the array holds
     * the whole tag, which equals the one split element. The window reports back through
     * onItemClick and onItemsChanged.
     */
    @OnClick(2131362110)
    public void shoeCheckWind(View v) {
        List<CheckItemList> checkLists = presenter.getCheckDataList();
        Object objCheck = checkText.getTag();
        String strCheckItems;
        String[] checkItmId;
        if (objCheck != null) {
            strCheckItems = objCheck.toString();
            if (objCheck.equals("none")) {
                setAllCheckItems(checkLists, true);
            } else {
                checkItmId = strCheckItems.split(",");
                if (checkItmId.length == 1) {
                    checkItmId = new String[]{
                            strCheckItems
                    };
                    setCheckedByIds(checkItmId, checkLists);
                } else setCheckedByIds(checkItmId, checkLists);
            }
        } else {
            setAllCheckItems(checkLists, true);
        }
        StoreSwitchWindow.showRectificationCheckWind(context, checkLists, selectedLinear, this);
    }

    /**
     * Saves the chosen stores in the presenter so onVisibleLoad and showStoreWind can reuse them,
     * then updates the label and reloads page 1.
     */
    @Override
    public void showSubListListener(StoreListModel listModel) {
        presenter.setStoreListModel(listModel); // 更新缓存 保存门店选择的结果 发生改变
        updateStoreText(listModel);
        pageNo = 1;
        loadData(pageNo, false);
    }

    /**
     * Prefers the model kept in the tag and falls back to the presenter's model when the tag is
     * null.
     */
    @OnClick(R.id.store_text)
    public void showStoreWind(View v) {
        Object objStore = storeText.getTag();
        StoreListModel storeListModel;
        if (objStore == null) {
            storeListModel = presenter.getStoreListModel();
        } else {
            storeListModel = (StoreListModel) objStore;
        }
        StoreSwitchWindow.showWind(storeListModel, context, selectedLinear, this);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData(pageNo, false);
    }

    /**
     * pageNo is raised before the request; showRectificationError lowers it again if the request
     * fails.
     */
    @Override
    public void onLoadMore() {
        pageNo++;
        loadData(pageNo, true);
    }

    private void refreshView() {
    }
}
