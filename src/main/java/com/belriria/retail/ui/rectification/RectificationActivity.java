/*
 * Shows two paged lists of rectification records, one per radio tab, filtered by store, date range
 * and check items. Each filter is kept in a view tag: storeText holds the selected StoreListModel,
 * timeText a "start~end" string or null, and checkText either "none" or comma-joined item ids.
 * requestList reads those tags, asks the presenter for a page of 10, and the show callbacks fill
 * the adapter of the matching list. Filter changes, tab switches, refreshes and flagged events all
 * reset pageIndex to 1. Load-more raises pageIndex, and an error lowers it again.
 */
package com.belriria.retail.ui.rectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.CalendarRangeListener;
import com.belriria.retail.ui.rectification.adapter.AfterTodoListAdapter;
import com.belriria.retail.ui.rectification.adapter.CheckGridAdapter;
import com.belriria.retail.ui.rectification.adapter.TodoListAdapter;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.haibin.calendarview.Calendar;

import app.contract.RectificationContract;

import com.belriria.retail.presenter.fragment.TodoPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the loading listener for both lists, the store window callback and the check
 * grid listener, so each callback reads the current tags and tab rather than holding its own
 * state.
 */
public class RectificationActivity extends RootActivity<TodoPresenter> implements XRecyclerView.LoadingListener, RectificationContract.RectificationView, AfterTodoListAdapter.TodoItemListener, TodoListAdapter.OnItemClickListener, HomeCityAdapter.OnCityClickListener, CheckGridAdapter.CheckItemListener {
    @BindView(R.id.time_linear)
    RelativeLayout timeLinear;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.store_text)
    TextView storeText;
    @BindView(R.id.selected_linear)
    LinearLayout selectedLinear;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.after_todo_radio)
    RadioButton afterRadio;
    @BindView(R.id.todo_radio_list)
    RadioButton todoRadio;
    @BindView(R.id.after_recycler_list)
    XRecyclerView afterListView;
    @BindView(R.id.todo_recycler_list)
    XRecyclerView todoListView;
    private AfterTodoListAdapter afterAdapter;
    private TodoListAdapter todoAdapter;
    /**
     * Set by onEvent and consumed in onResume, so a reload waits until the screen is visible
     * again.
     */
    private boolean needRefresh = false;
    /**
     * One-based page shared by both tabs. The show callbacks read it to decide whether to clear
     * the adapter first.
     */
    private int pageIndex = 1;

    /**
     * Joins item ids with commas and no trailing separator, so ids A, B and C give "A,B,C" and an
     * empty list gives an empty string.
     */
    private String getCheckText(List<CheckItemList> dataList) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < dataList.size(); i++) {
            CheckItemList listBean = dataList.get(i);
            text.append(listBean.getItemId());
            if (i != dataList.size() - 1) {
                text.append(",");
            }
        }
        return text.toString();
    }

    //初始化两个列表
    private void initListViews() {
        afterAdapter = new AfterTodoListAdapter(this);
        // Both lists start with load-more on, and each show callback turns it off once a page
        // comes back short.
        afterListView.setNoMore(false);
        afterListView.setLoadingMoreEnabled(true);
        afterListView.setHasFixedSize(true);
        afterListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) afterListView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Both lists share this listener, and requestList picks the tab from afterRadio, so
        // refresh and load-more act on whichever list is showing.
        afterListView.setLoadingListener(this);
        afterListView.setLayoutManager(new LinearLayoutManager(this));
        afterListView.setAdapter(afterAdapter);
        afterAdapter.setListener(this);

        todoAdapter = new TodoListAdapter(this);
        todoListView.setNoMore(false);
        todoListView.setLoadingMoreEnabled(true);
        todoListView.setHasFixedSize(true);
        todoListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) todoListView.getItemAnimator()).setSupportsChangeAnimations(false);
        todoListView.setLoadingListener(this);
        todoListView.setLayoutManager(new LinearLayoutManager(this));
        todoListView.setAdapter(todoAdapter);
        todoAdapter.setOnItemClickListener(this);
    }

    //更改门店文字
    private void updateStoreText(StoreListModel allListModel) {
        // The returned array holds the total store count at index 0 and the selected count at
        // index 1. The all-stores branch is checked first, so with one store in total the label
        // reads "all" rather than that store's name.
        int[] count = StoreSwitchWindow.showAllStoreCount(allListModel);
        int allStore = count[0];
        int selectStore = count[1];
        // Storing the model in the tag is what requestList and showStoreWind later read as the
        // current selection.
        storeText.setTag(allListModel);
        if (selectStore == allStore) {
            storeText.setText(R.string.all_store_text);
        } else if (selectStore == 1) {
            storeText.setText(StoreSwitchWindow.showSingleTitle(allListModel));
        } else {
            storeText.setText(R.string.more_store_text);
        }
    }

    //初始化筛选条件
    private void initFilters() {
        //门店复位
        StoreListModel allListModel = presenter.getStoreListModel();
        storeText.setTag(allListModel);

        //list检查项复位
        List<CheckItemList> dataList = presenter.getCheckDataList();
        // Index 0 is the "all" entry, so the list must not be empty. If it is already checked,
        // every entry is checked to match it.
        CheckItemList item = dataList.get(0);
        if (item.isCheck()) {
            setAllChecked(dataList, true);
        }
        //检查项 全部
        checkText.setTag("none");

        // Attached after the tags are set, because a tab switch calls requestList, which reads the
        // checkText tag without a null check.
        radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            onTabChanged(group, checkedId);
        });
    }

    private void onTabChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Each tab shows its own list, restarts at page 1, and updates the date placeholder
            // only if no range has been picked.
            case R.id.after_todo_radio:
                afterListView.setVisibility(View.VISIBLE);
                todoListView.setVisibility(View.GONE);
                pageIndex = 1;
                requestList(pageIndex);
                updateTimeHint(true);
                break;
            case R.id.todo_radio_list:
                afterListView.setVisibility(View.GONE);
                todoListView.setVisibility(View.VISIBLE);
                pageIndex = 1;
                requestList(pageIndex);
                updateTimeHint(false);
                break;
        }
    }

    //网络请求 list
    private void requestList(int pageIndex) {
        TodoRequestModel requestModel = new TodoRequestModel();
        //门店ids
        StoreListModel listModel = (StoreListModel) storeText.getTag();
        requestModel.setShopIds(StoreSwitchWindow.getShopIds(listModel));
        //时间start~end
        String time = (String) timeText.getTag();
        if (time != null) {
            // Expects exactly "start~end". A string with no "~" would make times[1] fail.
            String[] times = time.split("~");
            requestModel.setStartTime(times[0]);
            requestModel.setEndTime(times[1]);
        }
        //整改项ids
        String items = (String) checkText.getTag();
        // The tag must be non-null here, which is why initFilters sets "none" before the first
        // request.
        if (!items.equals("none")) {
            requestModel.setItemIds(items);
        }
        //每页行数
        requestModel.setPs(10);
        //第几页
        requestModel.setPi(pageIndex);
        // The selected tab picks both the sort key and the presenter query.
        if (afterRadio.isChecked()) {
            requestModel.setOrder("endTime");
            //到期时间
            presenter.queryTodoHistory(this, requestModel);
        } else {
            requestModel.setOrder("-inspectTime");
            //检查时间
            presenter.queryTodoDetail(this, requestModel);
        }

    }

    //检查项 选中状态切换
    private void toggleCheckItem(int position, List<CheckItemList> dataList) {
        //all
        if (position == 0) {
            // Position 0 flips every entry to the opposite of the "all" entry's current state.
            if (dataList.get(0).isCheck()) {
                setAllChecked(dataList, false);
            } else {
                setAllChecked(dataList, true);
            }
            return;
        }
        //切换选中子状态
        List<CheckItemList> altList = new ArrayList<>();
        for (int j = 0; j < dataList.size(); j++) {
            CheckItemList item = dataList.get(j);
            if (j == position) {
                // Unchecking any single item also clears "all", since not every item is selected
                // anymore.
                if (item.isCheck()) {
                    item.setCheck(false);
                    CheckItemList listBean = dataList.get(0);
                    if (listBean.isCheck()) {
                        listBean.setCheck(false);
                    }
                } else {
                    item.setCheck(true);
                }
            }
            // The "all" entry is left out of altList so that only real items decide isAll.
            if (j != 0) {
                altList.add(item);
            }
        }
        //判断是否全部选中
        boolean isAll = true;
        for (int i = 0; i < altList.size(); i++) {
            if (!altList.get(i).isCheck()) {
                isAll = false;
                break;
            }
        }
        //切换all状态
        CheckItemList altListBean = dataList.get(0);
        // Only sets "all" when every item is checked. With entries [All, A, B] all unchecked,
        // clicking A leaves isAll false, and clicking B next checks both, so All becomes true.
        if (altListBean.isCheck()) {
            return;
        }
        altListBean.setCheck(isAll);

    }

    private void setAllChecked(List<CheckItemList> dataList, boolean isCheck) {
        for (int i = 0; i < dataList.size(); i++) {
            CheckItemList item = dataList.get(i);
            item.setCheck(isCheck);
        }
    }

    /**
     * Checks exactly the entries whose id is in the array, compared with equals. "All" is checked
     * only if its own id appears.
     */
    private void checkItemsById(String[] altList, List<CheckItemList> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            CheckItemList item = dataList.get(i);
            String itemId = item.getItemId();
            List<String> altItem = Arrays.asList(altList);
            if (altItem.contains(itemId)) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
        }
    }

    //日期选择
    private void showTimeRange() {
        Object time = timeText.getTag();
        String startData = null;
        String endData = null;
        // Prefills the calendar with the current range, if any.
        if (time != null) {
            String[] datas = time.toString().split("~");
            startData = datas[0];
            endData = datas[1];
        }
        StoreSwitchWindow.showCalenderRangeView(this, timeLinear, startData, endData, 90, new CalendarRangeListener() {
            // A field of the listener, so if the first entry is null the start kept from an
            // earlier selection, or null, is used.
            String startTime = null;

            @Override
            public void onRangeSelected(List<Calendar> rangeList) {
                if (rangeList == null) {
                    return;
                }
                Calendar calendar = rangeList.get(0);
                if (calendar != null) {
                    // Month and day are not zero-padded, so month 3 and day 7 give "-3-7".
                    startTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                }
                Calendar calendar1 = rangeList.get(rangeList.size() - 1);
                // The tag, the label and the reload are all skipped when the last entry is null.
                if (calendar1 != null) {
                    String endTime = calendar1.getYear() + "-" + calendar1.getMonth() + "-" + calendar1.getDay();
                    timeText.setTag(startTime + "~" + endTime);
                    timeText.setText(startTime + "~" + endTime);
                    pageIndex = 1;
                    requestList(pageIndex);
                }
            }

            @Override
            public void onRangeExceeded() {
                ToastUtils.showShort(R.string.max_180_day);
            }
        });
    }

    /**
     * The caller's bundle becomes the intent extras unchanged.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //切换时间滤镜时更改提示
    private void updateTimeHint(boolean isAfterTodo) {
        // Only the placeholder changes per tab. Once a range is chosen, the label shows the range
        // on both tabs.
        if (timeText.getTag() == null) {
            if (isAfterTodo) {
                timeText.setText(R.string.by_the_time_text);
            } else {
                timeText.setText(R.string.conductor_time_text);
            }
        }

    }

    //检查项多选状态
    @OnClick(R.id.check_linear)
    public void shoeCheckWind(View view) {
        // Resyncs the shared check list with the tag before opening, so unconfirmed toggles from
        // an earlier opening are discarded.
        List<CheckItemList> dataList = presenter.getCheckDataList();

        Object altObject = checkText.getTag();
        if (altObject != null) {
            String altList = altObject.toString();
            // "none", like a null tag, means no item filter, shown as every entry checked.
            if (altObject.equals("none")) {
                setAllChecked(dataList, true);
            } else {
                String[] altSignle = altList.split(",");
                // A tag with a single id is passed as a one-element array; several ids are passed
                // as split.
                if (altSignle.length == 1) {
                    String[] signleArray = {altList};
                    checkItemsById(signleArray, dataList);
                } else {
                    checkItemsById(altSignle, dataList);
                }
            }
        } else {
            setAllChecked(dataList, true);
        }
        StoreSwitchWindow.showRectificationCheckWind(this, dataList, selectedLinear, this);
    }

    //打开门店选择
    @OnClick(R.id.store_linear)
    public void showStoreWind(View view) {
        StoreListModel allListModel = (StoreListModel) storeText.getTag();
        // Before any tag exists, the presenter's model is used as the starting selection.
        if (allListModel == null) {
            allListModel = presenter.getStoreListModel();
        }
        StoreSwitchWindow.showWind(allListModel, this, selectedLinear, this);
    }

    //接收门店复选回调
    @Override
    public void showSubListListener(StoreListModel allListModel) {
        // Called when the store window confirms a new selection. The label and tag are updated
        // before the request, because requestList reads the tag.
        updateStoreText(allListModel);
        pageIndex = 1;
        requestList(pageIndex);
    }

    @Override
    public void OnClickListener(StoreListModel data) {

    }

    @Override
    public void UnClickListener(StoreListModel data) {

    }

    @OnClick({R.id.time_linear, R.id.left_back_icon})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The back icon closes the screen, and the date bar opens the range picker.
            case R.id.left_back_icon:
                finish();
                break;
            case R.id.time_linear:
                showTimeRange();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_layout;
    }

    @Override
    protected void initEventAndData() {
        // Registered first so events are not missed, and unregistered in onDestroy. initFilters
        // must run before requestList so the tags are set.
        EventBus.getDefault().register(this);
        initListViews();
        initFilters();
        requestList(pageIndex);
        showLoading();
    }

    @Override
    protected TodoPresenter createPresenter() {
        return new TodoPresenter();
    }

    @Override
    public void showRectificationDetail(RectificationModel model) {
        hideLoading();
        todoListView.refreshComplete();
        todoListView.loadMoreComplete();
        // Page 1 replaces the list, while later pages append to it.
        if (pageIndex == 1) {
            todoAdapter.clear();
        }
        List<RectificationListItemModel> items = model.getList();
        // A null list turns load-more off. On page 1 the adapter is left empty.
        if (items == null) {
            todoListView.setLoadingMoreEnabled(false);
            return;
        }
        // A full page of 10 keeps load-more on. For 23 records, pages return 10, 10 and 3, and the
        // third turns it off.
        if (items.size() == 10) {
            todoListView.setLoadingMoreEnabled(true);
        } else {
            todoListView.setLoadingMoreEnabled(false);
        }
        todoAdapter.setData(items, 1);

    }

    @Override
    public void showRectificationList(RectificationModel model) {
        hideLoading();
        afterListView.refreshComplete();
        afterListView.loadMoreComplete();
        if (pageIndex == 1) {
            afterAdapter.clear();
        }
        List<RectificationListItemModel> items = model.getList();
        if (items == null) {
            afterListView.setLoadingMoreEnabled(false);
            return;
        }
        if (items.size() == 10) {
            afterListView.setLoadingMoreEnabled(true);
        } else {
            afterListView.setLoadingMoreEnabled(false);
        }
        afterAdapter.updateData(items, 1);

    }

    @Override
    public void showRectificationError(String message) {
        hideLoading();
        // Undoes the increment from onLoadMore so that the next load-more asks for the same page
        // again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Both lists are completed because the failed request could have come from either tab.
        afterListView.refreshComplete();
        afterListView.loadMoreComplete();
        todoListView.refreshComplete();
        todoListView.loadMoreComplete();
        ToastUtils.showShort(message);
    }

    @Override
    public void showRectificationTotal(RectificationCountModel rectificationCount) {
    }

    //待办列表的图片与整行一样打开详情
    @Override
    public void onImageClick(int position, RectificationListItemModel item) {
        onItemClick(position, item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and keeps the current filters.
        pageIndex = 1;
        requestList(pageIndex);
    }

    //字符串拼接回调
    @Override
    public void onItemsChanged(List<CheckItemList> dataList) {
        List<CheckItemList> altList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CheckItemList item = dataList.get(i);
            // A checked "all" entry at index 0 stops the scan, leaving altList empty, which means
            // no item filter.
            if (item.isCheck() && i == 0) {
                break;
            }
            if (item.isCheck()) {
                altList.add(item);
            }
        }
        String text = null;

        if (altList.size() == 0) {
            checkText.setTag("none");
            checkText.setText(R.string.all_check_text);
        } else {
            text = getCheckText(altList);
            // One item shows its name; several show a generic label. Either way the tag holds the
            // joined ids.
            if (altList.size() == 1) {
                CheckItemList item = altList.get(0);
                checkText.setText(item.getItemName());
                checkText.setTag(text);
            } else {
                checkText.setText(R.string.more_check_text);
                checkText.setTag(text);
            }
        }

        pageIndex = 1;
        requestList(pageIndex);
    }

    public void onFilterReset() {
        pageIndex = 1;
        requestList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request. showRectificationError rolls it back on failure.
        pageIndex++;
        requestList(pageIndex);
    }

    @Override
    public void onItemClick(int position, RectificationListItemModel item) {
        Bundle bundle = new Bundle();
        // The detail screen receives the whole item plus its rectification id.
        bundle.putSerializable("item", item);
        bundle.putString("rectificationId", item.getRectificationId());
        RectificationDetailActivity.start(this, bundle);
    }

    @Override
    public void onRecordClick(int position, RectificationListItemModel item) {
        Bundle bundle = new Bundle();
        bundle.putString("rectificationId", item.getRectificationId());
        bundle.putString("itemId", item.getItemId());
        RectificationRecordActivity.start(this, bundle);
    }

    @Override
    public void onItemClick(int position, TextView textView, CheckGridAdapter mAdapter) {
        // The whole grid is redrawn because one click can change both the clicked entry and the
        // "all" entry.
        toggleCheckItem(position, mAdapter.getItems());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    @Keep
    public void onEvent(BaseEvent event) {
        // Only events reporting success mark the list stale, and the reload itself waits for
        // onResume.
        if (event.isOk()) {
            needRefresh = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before requesting, so a single event causes only one reload.
            needRefresh = false;
            pageIndex = 1;
            requestList(pageIndex);
        }
    }
}
