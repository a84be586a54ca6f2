package com.belriria.retail.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemBIgImgModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.presenter.fragment.TodoPresenter;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.ui.rectification.NewTaskTodoActivity;
import com.belriria.retail.ui.rectification.RectificationBigImgActivity;
import com.belriria.retail.ui.rectification.RectificationRecordActivity;
import com.belriria.retail.ui.rectification.RectificationTodoActivity;
import com.belriria.retail.ui.rectification.TaskRecordActivity;
import com.belriria.retail.ui.rectification.adapter.AfterTodoListAdapter;
import com.belriria.retail.ui.rectification.adapter.CheckGridAdapter;
import com.belriria.retail.ui.rectification.adapter.TodoListAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contract.RectificationContract;

public class MyToDoFragment extends ErrorLayoutFragment<TodoPresenter> implements RectificationContract.RectificationView,
        XRecyclerView.LoadingListener, AfterTodoListAdapter.TodoItemListener, TodoListAdapter.OnItemClickListener,
        HomeCityAdapter.OnCityClickListener, CheckGridAdapter.CheckItemListener, DropDownAdapter.OnDropDownClickListener {

    private static final String TAG = MyToDoFragment.class.getSimpleName();
    @BindView(R.id.selected_linear)
    LinearLayout selectedLinear;
    @BindView(R.id.tab_todo_linear)
    RelativeLayout mTabTodoLayout;
    @BindView(R.id.tab_todo_text)
    TextView mSwitchTodoTxt;
    @BindView(R.id.todo_type_img)
    ImageView mSwitchTodoImg;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.store_text)
    TextView storeText;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.after_todo_radio)
    RadioButton afterRadio;
    @BindView(R.id.todo_radio_list)
    RadioButton todoRadio;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.after_recycler_list)
    XRecyclerView afterListView;
    @BindView(R.id.todo_recycler_list)
    XRecyclerView todoListView;
    @BindView(R.id.time_linear)
    RelativeLayout timeLinear;

    /**
     * Only ever assigned here; nothing in the fragment reads it.
     */
    private boolean loading = false;
    private TodoListAdapter todoAdapter;
    private AfterTodoListAdapter afterTodoAdapter;
    /**
     * One-based page number shared by both tabs; every filter or tab change resets it to 1, while
     * onLoadMore advances it and showRectificationError steps it back.
     */
    private int pageIndex = 1;
    /**
     * 1 means rectification and 2 means task; it picks the presenter query, the detail screen and
     * the record screen.
     */
    private int todoType = 1;
    /**
     * Cached in initFilters so the type drop-down can later refuse to open when switching is
     * disabled.
     */
    private SpecialPowerModel specialPowerModel;

    /**
     * Builds the comma-separated id list stored in checkText's tag and sent as itemIds; for items
     * with ids 3 and 7 it returns "3,7", and an empty list gives an empty string.
     */
    private String joinItemIds(List<CheckItemList> items) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            CheckItemList item = items.get(i);
            sb.append(item.getItemId());
            if (i != items.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    /**
     * Both lists get the same setup: a footer with load-more text, change animations off so
     * refreshed rows don't flash, and this fragment as the refresh/load-more listener. Each
     * adapter reports taps back to a different listener interface.
     */
    private void initRecyclerViews() {
        afterTodoAdapter = new AfterTodoListAdapter(mContext);
        afterListView.setNoMore(false);
        afterListView.setLoadingMoreEnabled(true);
        afterListView.setHasFixedSize(true);
        afterListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) afterListView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        afterListView.setLoadingListener(this);
        afterListView.setLayoutManager(new LinearLayoutManager(mContext));
        afterListView.setAdapter(afterTodoAdapter);
        afterTodoAdapter.setListener(this);


        todoAdapter = new TodoListAdapter(mContext);
        todoListView.setNoMore(false);
        todoListView.setLoadingMoreEnabled(true);
        todoListView.setHasFixedSize(true);
        todoListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) todoListView.getItemAnimator()).setSupportsChangeAnimations(false);
        todoListView.setLoadingListener(this);
        todoListView.setLayoutManager(new LinearLayoutManager(mContext));
        todoListView.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(this);
    }


    /**
     * 更新页面门店数量
     */
    private void showStoreSummary(StoreListModel storeListModel) {
        // Index 0 of the returned array is the total store count and index 1 is the selected
        // count; the model is also kept in the tag so later requests read the shop ids from it.
        int[] countArr = StoreSwitchWindow.showAllStoreCount(storeListModel);
        int storeCount = countArr[0];
        int checkCount = countArr[1];
        storeText.setTag(storeListModel);
        // 当选中门店数量等于门店总数时，显示全选，1显示第一个门店名称, >1显示更多
        if (checkCount == storeCount) {
            storeText.setText(R.string.all_store_text);
        } else if (checkCount == 1) {
            String singleStore = StoreSwitchWindow.showSingleTitle(storeListModel);
            storeText.setText(singleStore);
        } else {
            storeText.setText(R.string.more_store_text);
        }
    }

    /**
     * @Describe 初始化门店选择
     */
    private void initFilters() {
        // With no store list the method only marks check items as unfiltered and returns, so the
        // type setup and the tab listener below are skipped as well.
        StoreListModel storeListModel = mPresenter.getStoreListModel();
        if (storeListModel == null) {
            checkText.setTag("none");
            return;
        }
        showStoreSummary(storeListModel);

        specialPowerModel = mPresenter.getSpecialPowerModel();

        // 判断打开的默认类型
        if (specialPowerModel != null) {
            Integer specialPower = specialPowerModel.getCueretail_shopinspect_todo_rect();
            if (specialPower != null && specialPower == 2) {    // 值为2时只有任务
                todoType = 2;
                ViewUtils.setVisibility(View.GONE, mSwitchTodoImg);
                mSwitchTodoTxt.setText(R.string.task);
            } else {
                todoType = 1;
                ViewUtils.setVisibility(View.VISIBLE, mSwitchTodoImg);
                mSwitchTodoTxt.setText(R.string.rectification);
            }
        } else {
            todoType = 1;
            ViewUtils.setVisibility(View.VISIBLE, mSwitchTodoImg);
            mSwitchTodoTxt.setText(R.string.rectification);
        }

        //初次进入这个页面，选择的门店
        StoreListModel boxClickStoreListModel = mPresenter.getStoreListModel();
        storeText.setTag(boxClickStoreListModel);

        // 获取检查项
        List<CheckItemList> items = mPresenter.getCheckDataList();
        // Item 0 is the "all" entry; if it arrives checked, every item is checked so the grid
        // opens fully selected.
        if (!ArrayUtil.isEmpty(items)) {
            CheckItemList item = items.get(0);
            if (item.isCheck()) {
                setAllCheckItems(items, true);
            }
        }
        // "none" means no check-item filter; loadTodoList needs this tag to be non-null.
        checkText.setTag("none");
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
    }

    /**
     * Switching tabs shows one list, hides the other, restarts at page 1 and swaps the time
     * placeholder text.
     */
    private void onTabChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.after_todo_radio:
                afterListView.setVisibility(View.VISIBLE);
                todoListView.setVisibility(View.GONE);
                pageIndex = 1;
                loadTodoList(pageIndex, false);
                updateTimeHint(true);
                break;
            case R.id.todo_radio_list:
                afterListView.setVisibility(View.GONE);
                todoListView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                loadTodoList(pageIndex, false);
                updateTimeHint(false);
                break;
            default:
                break;
        }
    }

    /**
     * 加载待办列表
     *
     * @param page
     * @param isLoadMore
     */
    private void loadTodoList(int page, boolean isLoadMore) {
        // A refresh or load-more already shows the list's own header or footer spinner, so the
        // full loading state is only shown for fresh loads.
        if (!isLoadMore) {
            showLoadingState();
        }
        TodoRequestModel reqModel = new TodoRequestModel();
        StoreListModel storeListModel = (StoreListModel) storeText.getTag();

        reqModel.setShopIds(StoreSwitchWindow.getShopIds(storeListModel));
        String timeText = (String) this.timeText.getTag();
        if (timeText != null) {
            // The tag holds two formatted dates joined by "~", set only in onDatesSelected, so
            // the split always yields start at [0] and end at [1].
            String[] times = timeText.split("~");
            String startTime = times[0];
            String endTime = times[1];
            reqModel.setStartTime(startTime);
            reqModel.setEndTime(endTime);
        }

        String itemIds = (String) checkText.getTag();
        // Unlike the time filter, this tag is not null-checked, so it must hold "none" or an id
        // list by the time a load runs.
        if (!itemIds.equals("none")) {
            reqModel.setItemIds(itemIds);
        }

        // The page size is 10; the result handlers treat a page of exactly 10 rows as a sign that
        // more may follow.
        reqModel.setPs(10);
        reqModel.setPi(page);

        // 已处理tab
        if (afterRadio.isChecked()) {
            reqModel.setOrder("-endTime");
            if (todoType == 2) {    //根据所切换的任务类型 发送获取列表的请求
                mPresenter.queryTodoCount((Activity) mContext, reqModel);
            } else {
                mPresenter.queryTodoHistory((Activity) mContext, reqModel);
            }

            mPresenter.refreshTodo();
        } else {    // 待处理tab
            reqModel.setOrder("-inspectTime");
            if (todoType == 2) {
                mPresenter.queryTodoList((Activity) mContext, reqModel);
            } else {
                mPresenter.queryTodoDetail((Activity) mContext, reqModel);
            }
        }
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static MyToDoFragment newInstance() {
        MyToDoFragment fragment = new MyToDoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 切换检查项选项
     *
     * @param position
     * @param items
     */
    private void toggleCheckItem(int position, List<CheckItemList> items) {
        boolean selectedAll = true;
        //先判定点击的是不是“全部”，0下标是全部选项
        if (position == 0) {
            CheckItemList model = items.get(position);
            if (model.isCheck()) {
                setAllCheckItems(items, false);
            } else {
                setAllCheckItems(items, true);
            }
            return;
        } else {    // 遍历item集合，切换当前点击item的“选中”状态，若取消选中则同步取消“全部”的选中状态
            // Holds every entry except "all", so the scan below can decide whether "all" should
            // now be checked.
            List<CheckItemList> otherItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                CheckItemList model = items.get(i);
                if (i == position) {
                    boolean isChecked = model.isCheck();

                    if (isChecked) {
                        model.setCheck(false);

                        CheckItemList allItem = items.get(0);
                        boolean checkedAll = allItem.isCheck();
                        if (checkedAll) {
                            allItem.setCheck(false);
                        }
                    } else {
                        model.setCheck(true);
                    }
                }
                if (i != 0) {
                    otherItems.add(model);
                }
            }

            for (int i = 0; i < otherItems.size(); i++) {
                CheckItemList model = otherItems.get(i);
                if (!model.isCheck()) {
                    selectedAll = false;
                    break;
                }
            }

            CheckItemList allItem = items.get(0);
            boolean checkedAll = allItem.isCheck();
            // Only an unchecked "all" is updated here; a checked one was already cleared above
            // when its item was unchecked.
            if (!checkedAll) {
                allItem.setCheck(selectedAll);
            }
        }
    }

    /**
     * 设置检查项选中状态
     *
     * @param items
     * @param selected
     */
    private void setAllCheckItems(List<CheckItemList> items, boolean selected) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setCheck(selected);
        }
    }

    /**
     * Restores the grid from the saved id list: an item is checked only if its id is in the array,
     * so items outside it are cleared.
     */
    private void checkItemsByIds(String[] ids, List<CheckItemList> items) {
        for (int i = 0; i < items.size(); i++) {
            CheckItemList item = items.get(i);
            if (Arrays.asList(ids).contains(item.getItemId())) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
        }
    }

    // 显示时间选择器
    private void showTimeRangePicker() {
        // A previous range, if any, is passed to the calendar as its preselection.
        Object tag = timeText.getTag();
        String text = tag == null ? null : tag.toString();
        String beginTime = null;
        String endTime = null;
        if (text != null) {
            String[] arr = text.split("~");
            beginTime = arr[0];
            endTime = arr[1];
        }
        StoreSwitchWindow.showCalenderRangeView(mContext, timeLinear, beginTime, endTime, -1, new DateSelectListener() {
            // Kept in the listener, so if a later selection's first entry is null, the last start
            // date is reused.
            String startDate = null;

            @Override
            public void onClear() {
                ToastUtils.showShort(mContext, R.string.max_180_day);
            }

            @Override
            public void onDatesSelected(List<com.haibin.calendarview.Calendar> dates) {
                // The first and last entries of the selection become the range ends, so picking
                // one day gives the same date on both sides.
                if (ArrayUtil.isEmpty(dates)) {
                    return;
                }

                com.haibin.calendarview.Calendar startCalender = dates.get(0);
                if (startCalender != null) {
                    startDate = DateUtil.formatDateNYR(startCalender.getTimeInMillis());
                }

                com.haibin.calendarview.Calendar endCalender = dates.get(dates.size() - 1);
                if (endCalender != null) {
                    String endDate = DateUtil.formatDateNYR(endCalender.getTimeInMillis());
                    // The tag stores the range in the same "start~end" form that loadTodoList and
                    // the picker split, and setting it triggers a reload from page 1.
                    timeText.setTag(startDate + "~" + endDate);
                    timeText.setText(startDate + "~" + endDate);
                    pageIndex = 1;
                    loadTodoList(pageIndex, false);
                }
            }
        });
    }

    /**
     * 切换任务类型
     *
     * @param name    类型名称
     * @param type    类型
     * @param refresh 是否刷新列表
     */
    private void switchTodoType(String name, int type, boolean refresh) {
        LogUtils.e(TAG, "MytodoFragemnt--切换任务类型switchTypeType----------");
        mTabTodoLayout.setTag(name);
        mSwitchTodoTxt.setText(name);

        if (type == 1) {    // 下拉列表second
            todoType = 2;
        } else {    // 下拉列表first
            todoType = 1;
        }
        if (afterRadio.isChecked()) {
            afterListView.scrollToPosition(0);
        } else {
            todoListView.scrollToPosition(0);
        }
        pageIndex = 1;
        if (refresh) {
            loadTodoList(pageIndex, false);
        }
    }

    /**
     * Placeholder text is shown only while no range is chosen; once a range is in the tag, the
     * range text is left as it is.
     */
    private void updateTimeHint(boolean completed) {
        Object tag = timeText.getTag();
        if (tag == null) {
            if (completed) {
                timeText.setText(R.string.by_the_time_text);
            } else {
                timeText.setText(R.string.conductor_time_text);
            }
        }
    }

    @Override
    public void showLoading() {
        pageIndex = 1;
        loadTodoList(pageIndex, false);
    }

    @Override
    public void showRectificationList(RectificationModel model) {
        hideAllStates();
        afterListView.refreshComplete();
        afterListView.loadMoreComplete();
        if (model == null) {
            afterTodoAdapter.clear();
            showError();
            return;
        }
        if (pageIndex == 1) {
            afterTodoAdapter.clear();
        }

        List<RectificationListItemModel> itemList = model.getList();
        if (ArrayUtil.isEmpty(itemList)) {
            if (pageIndex == 1) {
                afterTodoAdapter.clear();
                showError();
                return;
            }
            afterListView.setLoadingMoreEnabled(false);
            return;
        }
        if (itemList.size() == 10) {
            afterListView.setLoadingMoreEnabled(true);
        } else {
            afterListView.setLoadingMoreEnabled(false);
        }
        afterTodoAdapter.updateData(itemList, todoType);  // 此处更新 已处理列表数据 并刷新界面
    }

    @Override
    protected TodoPresenter createPresenter() {
        return new TodoPresenter();
    }

    /**
     * Checkbox grid tap: the shared item states are changed in place, then the grid is redrawn.
     */
    @Override
    public void onItemClick(int position, TextView checkBox, CheckGridAdapter adapter) {
        toggleCheckItem(position, adapter.getItems());
        adapter.notifyDataSetChanged();
    }

    /**
     * The drop-down position maps onto the type as in switchTodoType, and the list reloads right
     * away.
     */
    @Override
    public void onItemClick(DropDownModel data, int position) {
        LogUtils.e(TAG, "下拉选项控件回调--OnClickListener--data.getName()-->" + data.getName() + "--type_todo-->" + todoType);
        switchTodoType(data.getName(), position, true);
    }

    @Override
    public void onImageClick(int position, RectificationListItemModel model) {
        if (todoType == 2) {
            return;
        }
        RectificationListItemBIgImgModel itemImgModel = new RectificationListItemBIgImgModel();
        itemImgModel.setCurPos(position);
        List<RectificationListItemModel> pageData = afterTodoAdapter.getItems();
        itemImgModel.setModelList(pageData);
        RectificationBigImgActivity.start(mContext, itemImgModel);
    }

    @Override
    public void showRectificationError(String s) {
        hideAllStates();
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showToast(s);
        afterListView.refreshComplete();
        afterListView.loadMoreComplete();
        todoListView.refreshComplete();
        todoListView.loadMoreComplete();
    }

    @Override
    public void onItemsChanged(List<CheckItemList> items) {
        List<CheckItemList> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CheckItemList itemList = items.get(i);
            if (itemList.isCheck() && i == 0) {
                break;
            }
            if (itemList.isCheck()) {
                selectedItems.add(itemList);
            }
        }
        if (selectedItems.size() == 0) {
            checkText.setTag("none");
            checkText.setText(R.string.all_check_text);
        } else {
            String itemIds = joinItemIds(selectedItems);
            if (selectedItems.size() == 1) {
                CheckItemList itemList = selectedItems.get(0);
                checkText.setText(itemList.getItemName());
                checkText.setTag(itemIds);
            } else {
                checkText.setText(R.string.more_check_text);
                checkText.setTag(itemIds);
            }
        }

        pageIndex = 1;
        loadTodoList(pageIndex, false);
    }

    @Override
    public void onItemClick(int position, RectificationListItemModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("rectificationId", model.getRectificationId());
        bundle.putString("cameraId", model.getCameraId());
        bundle.putString("checkId", model.getItemId());
        bundle.putString("storeId", model.getShopId());
        bundle.putString("assignmentId", model.getAssignmentId());

        if (todoType == 2) {  // 任务
            NewTaskTodoActivity.launch(mContext, model);
        } else {    // 整改
            RectificationTodoActivity.start(mContext, model);
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadTodoList(pageIndex, true);
    }

    @Override
    public void onRecordClick(int position, RectificationListItemModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", model.getItemId());

        if (todoType == 2) {
            bundle.putString("assignmentId", model.getAssignmentId());
            TaskRecordActivity.start(mContext, bundle);
        } else {
            bundle.putString("rectificationId", model.getRectificationId());
            RectificationRecordActivity.start(mContext, bundle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_to_do;
    }

    @Override
    public void OnClickListener(StoreListModel item) {

    }

    /**
     * Jumps to the completed tab with a given type. Only the two flag strings are handled, and
     * other values are ignored. The type switch is made without reloading.
     */
    public void setIndex(String index) {
        LogUtils.e(TAG, "MytodoFragemnt--setIndex---");
        if (TextUtils.equals(index, "fragment_index_flag_todo_creatification")
                || TextUtils.equals(index, "fragment_index_flag_todo_task")) {

            if (TextUtils.equals(index, "fragment_index_flag_todo_creatification")) {
                switchTodoType(getString(R.string.rectification), 0, false);
            } else {
                switchTodoType(getString(R.string.task), 1, false);
            }

            // The completed tab is selected after the type switch. The listener set in
            // initFilters reacts to this check change.
            afterRadio.setChecked(true);
        }
    }

    @Override
    protected void initViews() {
        // Registration here is paired with unregister in onDestroy; the recycler views and filters
        // are set up before any load can read them.
        EventBus.getDefault().register(this);
        initRecyclerViews();
        initFilters();
    }

    /**
     * 重新加载数据
     */
    public void reloadData() {
        lazyLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        LogUtils.e(TAG, "接收到整改/任务处理事件");
        pageIndex = 1;
        loadTodoList(pageIndex, false);
    }

    @OnClick({R.id.time_linear})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.time_linear:
                showTimeRangePicker();
                break;
        }
    }

    @Override
    protected void lazyLoadData() {
        LogUtils.e(TAG, "MytodoFragemnt----visibleLazyLoad----------");
        // Returns without loading until the presenter exists.
        if (mPresenter == null) {
            return;
        }
        // The request is built from storeText's current tag. The presenter's store list is shown
        // and stored in the tag first, so this load uses the current selection.
        pageIndex = 1;
        StoreListModel _storeListModel = mPresenter.getStoreListModel();
        if (storeText != null && _storeListModel != null) {
            showStoreSummary(_storeListModel);
            storeText.setTag(_storeListModel);
        }
        loadTodoList(pageIndex, false);
    }

    @Override
    public void showRectificationDetail(RectificationModel model) {
        hideAllStates();
        todoListView.refreshComplete();
        todoListView.loadMoreComplete();
        if (model == null) {
            todoAdapter.clear();
            showError();
            return;
        }
        if (pageIndex == 1) {
            todoAdapter.clear();
        }

        List<RectificationListItemModel> itemList = model.getList();
        if (ArrayUtil.isEmpty(itemList)) {
            if (pageIndex == 1) {
                todoAdapter.clear();
                showError();
                return;
            }
            todoListView.setLoadingMoreEnabled(false);
            return;
        }
        if (itemList.size() == 10) {
            todoListView.setLoadingMoreEnabled(true);
        } else {
            todoListView.setLoadingMoreEnabled(false);
        }
        todoAdapter.setData(itemList, todoType);  // 此处更新 待处理列表数据 并刷新界面
    }

    @OnClick(R.id.check_linear)
    public void shoeCheckWind(View view) {
        List<CheckItemList> items = mPresenter.getCheckDataList();
        Object checkObj = checkText.getTag();
        if (checkObj != null) {
            String item = checkObj.toString();
            if (checkObj.equals("none")) {
                setAllCheckItems(items, true);
            } else {
                String[] arr = item.split(",");
                if (arr.length == 1) {  // 单个
                    String[] itemIds = {item};
                    checkItemsByIds(itemIds, items);
                } else {
                    checkItemsByIds(arr, items);
                }
            }
        } else {
            setAllCheckItems(items, true);
        }
        StoreSwitchWindow.showRectificationCheckWind(mContext, items, selectedLinear, this);
    }

    @OnClick({R.id.store_linear})
    public void showStoreWind(View view) {
        // The last applied selection is preferred, and the presenter's list is used only when no
        // tag was set.
        StoreListModel listModelTag = (StoreListModel) storeText.getTag();
        if (listModelTag == null) {
            listModelTag = mPresenter.getStoreListModel();
        }
        StoreSwitchWindow.showWind(listModelTag, mContext, selectedLinear, this);
    }

    @Override
    public void showSubListListener(StoreListModel storeListModel) {
        mPresenter.setStoreListModel(storeListModel);
        showStoreSummary(storeListModel);
        pageIndex = 1;
        loadTodoList(pageIndex, false);
    }

    @OnClick(R.id.tab_todo_linear)
    public void todoType(View view) {
        // When the permission value is 2 the menu is not shown, which keeps the page on tasks.
        if (specialPowerModel != null) {
            Integer specialPower = specialPowerModel.getCueretail_shopinspect_todo_rect();
            if (specialPower != null && specialPower == 2) {//屏蔽切换任务/整改
                return;
            }
        }

        List<DropDownModel> modelList = new ArrayList<>();
        DropDownModel rectificationModel = new DropDownModel();
        rectificationModel.setName(getString(R.string.rectification));
        rectificationModel.setCheck(true);
        modelList.add(rectificationModel);
        DropDownModel tasklistModel = new DropDownModel();
        tasklistModel.setName(getString(R.string.task));
        modelList.add(tasklistModel);

        Object titleTag = mTabTodoLayout.getTag();
        if (titleTag != null) {
            int selectIndex = 0;
            if (titleTag.toString().equals(getString(R.string.rectification))) {
                selectIndex = 0;
            } else if (titleTag.toString().equals(getString(R.string.task))) {
                selectIndex = 1;
            } else {
                selectIndex = 0;
            }
            for (int i = 0; i < modelList.size(); i++) {
                DropDownModel _model = modelList.get(i);
                if (i == selectIndex) {
                    _model.setCheck(true);
                } else {
                    _model.setCheck(false);
                }
            }
        }
        StoreSwitchWindow.showDropDownWind(mContext, mTabTodoLayout, modelList, this);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadTodoList(pageIndex, true);
    }

    @Override
    public void showRectificationTotal(RectificationCountModel rectificationCount) {
        MainActivity activity = (MainActivity) getActivity();
        activity.notifyRectificationCount(rectificationCount);
    }

    @Override
    public void UnClickListener(StoreListModel item) {

    }

}
