/*
 * Shows inspection tasks for one inspection mode in two tabs. The launching intent picks the mode,
 * on-site or remote. One tab lists pending tasks ordered by end time, the other lists handled
 * records ordered by inspection time. Filter state lives on view tags: storeText holds the chosen
 * StoreListModel, timeText a "start~end" string, and taskStatus and taskRecordStatus a status
 * number as text, where null means no filter. Each filter change, tab switch, search, refresh or
 * event-bus notice resets the page to 1 and calls loadList, which builds a request from those
 * tags. The presenter answers through onAfterLoaded, onTodoLoaded or onLoadError.
 */
package com.belriria.retail.ui.handler.inspect;

import contract.InspectTodoContract;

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
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemBIgImgModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.event.InspectHandleSuccessEvent;
import com.belriria.retail.presenter.inspect.InspectTodoPresenter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.handler.adapter.InspectAfterTodoListAdapter;
import com.belriria.retail.ui.handler.adapter.InspectDoneRecordAdapter;
import com.belriria.retail.ui.handler.problem.RectificationBigImgActivity;
import com.belriria.retail.ui.listener.CalendarRangeListener;
import com.belriria.retail.ui.listener.StoreSelectListener2;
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

public class InspectTodoListActivity extends RootActivity<InspectTodoPresenter>
        implements InspectTodoContract.View, XRecyclerView.LoadingListener, InspectAfterTodoListAdapter.OnTodoClickListener,
        InspectDoneRecordAdapter.OnRecordClickListener, HomeCityAdapter.OnCityClickListener {
  private static final String TAG = "InspectTodoListActivity";
  @BindView(R.id.common_toolbar)
  Toolbar toolbar;
  @BindView(R.id.common_toolbar_title_tv)
  TextView titleText;
  @BindView(R.id.radio_group)
  RadioGroup radioGroup;
  @BindView(R.id.todo_radio_list)
  RadioButton todoRadio;
  @BindView(R.id.after_todo_radio)
  RadioButton afterRadio;
  @BindView(R.id.after_recycler_list)
  XRecyclerView afterListView;
  @BindView(R.id.todo_recycler_list)
  XRecyclerView todoListView;
  @BindView(R.id.search_edit)
  EditText searchEdit;
  @BindView(R.id.task_status_text)
  TextView taskStatus;
  @BindView(R.id.task_status_record_text)
  TextView taskRecordStatus;
  @BindView(R.id.selected_linear)
  LinearLayout selectedLinear;
  @BindView(R.id.time_linear)
  RelativeLayout timeLinear;
  @BindView(R.id.task_status_relative)
  RelativeLayout taskStatsRelative;
  @BindView(R.id.task_status_record_relative)
  RelativeLayout taskRecordStatsRelative;
  @BindView(R.id.store_text)
  TextView storeText;
  @BindView(R.id.time_text)
  TextView timeText;
  private InspectAfterTodoListAdapter afterAdapter;
  private InspectDoneRecordAdapter todoAdapter;
  private boolean loading = false;

  /**
   * One 1-based page cursor serves both tabs. onLoadMore raises it before the request, and
   * onLoadError lowers it again so a failed page can be retried.
   */
  private int pageIndex = 1;

  private SpecialPowerModel specialPowerModel;
  /**
   * The mode is sent with every request and picks which detail screen onItemClick opens.
   */
  private int inspectType = 1;//1远程巡店 0现场巡店


  @Override
  protected int getLayoutId() {
    return R.layout.activity_inspect_to_do;
  }

  @Override
  protected void initData() {
    // An intent without the extra falls back to 1, so the title and requests use the remote mode.
    inspectType = getIntent().getIntExtra("key_inspect_type", 1);
    if (inspectType == 0) {
      titleText.setText(R.string.go_store_inspect);
    } else {
      titleText.setText(R.string.remote_inspect);
    }


    toolbar.setNavigationOnClickListener(view -> onBackClick(view));
    // The presenter needs the activity and the callback before the first request, which
    // lazyLoadVisible sends a few lines below.
    mPresenter.setActivity(this);
    mPresenter.setCallback(this);
    // Registered here and unregistered in onDestroy, so the two @Subscribe handlers only fire
    // while the activity lives.
    EventBus.getDefault().register(this);
    initRecyclerViews();
    initStoreAndListeners();
    // The listener set in initStoreAndListeners only covers later tab switches, so the starting
    // bold style is applied by hand.
    updateRadioTypeface(R.id.after_todo_radio);
    lazyLoadVisible();


  }

  /**
   * 筛选器初始化显示
   */
  private void showStoreInfo(StoreListModel model) {
    // The two numbers read back here are counts[0] as the total store count and counts[1] as the
    // selected count. Example: 5 of 5 selected gives the "all" label, 1 of 5 the single store
    // title, and 3 of 5 the "more" label.
    int[] counts = StoreSwitchWindow.showAllStoreCount(model);
    int totalCount = counts[0];
    int selectedCount = counts[1];
    // The tag is where loadList and showStoreWind read the current store selection from.
    storeText.setTag(model);

    // This check runs before the single-store one, so an account with one store, fully selected,
    // shows the "all" label rather than the store's title.
    if (selectedCount == totalCount) {
      storeText.setText(R.string.all_store_text);
      return;
    }
    if (selectedCount == 1) {
      String singleTitle = StoreSwitchWindow.showSingleTitle(model);
      storeText.setText(singleTitle);
      return;
    }
    storeText.setText(R.string.more_store_text);
  }


  @Override
  protected InspectTodoPresenter createPresenter() {
    return new InspectTodoPresenter();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(InspectHandleSuccessEvent event) {
    // A handled task changes both lists, so page 1 of the active tab is loaded again with the
    // loading dialog.
    pageIndex = 1;
    loadList(pageIndex, false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(BaseEvent event) {
    LogUtils.e(TAG, "接收到整改/任务处理事件");
    pageIndex = 1;
    loadList(pageIndex, false);
  }

  private void initStoreAndListeners() {
    StoreListModel model = mPresenter.getStoreListModel();
    if (model != null) {
      showStoreInfo(model);
    }
    specialPowerModel = mPresenter.getSpecialPowerModel();
    StoreListModel model1 = mPresenter.getStoreListModel();
    // The tag is set even when the presenter holds no model, so loadList then asks
    // StoreSwitchWindow for shop ids of null.
    storeText.setTag(model1);

    List<CheckItemList> checkDataList = mPresenter.getCheckDataList();
    // The first check item works as the "select all" entry, so when it is checked every item is
    // marked checked too.
    if (!ArrayUtil.isEmpty(checkDataList) && checkDataList.get(0).isCheck()) {
      setAllChecked(checkDataList, true);
    }

    radioGroup.setOnCheckedChangeListener((g, id) -> onTabChanged(g, id));
    searchEdit.setOnEditorActionListener((v, actionId, e) -> onSearchAction(v, actionId, e));
  }

  private void onBackClick(View v) {
    finish();
  }

  /**
   * Both branches swap which list and which status filter row are visible, then reload from page
   * 1. The time label only follows the tab while no date range has been chosen.
   */
  private void onTabChanged(RadioGroup g, int id) {
    updateRadioTypeface(id);
    //判断选中哪个Tab
    switch (id) {
      case R.id.after_todo_radio:
        ViewUtils.setVisibility(View.VISIBLE, afterListView, taskStatsRelative);
        ViewUtils.setVisibility(View.GONE, todoListView, taskRecordStatsRelative);
        pageIndex = 1;
        loadList(pageIndex, false);
        updateTimeText(true);
        break;
      case R.id.todo_radio_list:
        ViewUtils.setVisibility(View.GONE, afterListView, taskStatsRelative);
        ViewUtils.setVisibility(View.VISIBLE, todoListView, taskRecordStatsRelative);
        pageIndex = 1;
        loadList(pageIndex, false);
        updateTimeText(false);
        break;

      default:
        break;
    }
  }

  private boolean onSearchAction(TextView v, int actionId, KeyEvent e) {
    // Only the keyboard's search action triggers a load. loadList reads the trimmed text from
    // searchEdit itself.
    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
      SoftInputUtil.hideKeyboard(searchEdit);
      String keyword = searchEdit.getText().toString();
      pageIndex = 1;
      loadList(pageIndex, false);

    }
    // Returning false leaves the editor action unconsumed, so the default IME handling still runs.
    return false;
  }

  /**
   * Both lists use this activity as their loading listener, so onRefresh and onLoadMore cannot
   * tell which list fired. loadList picks the endpoint from the checked radio instead.
   */
  private void initRecyclerViews() {
    afterAdapter = new InspectAfterTodoListAdapter(mContext);
    afterListView.setNoMore(false);
    afterListView.setLoadingMoreEnabled(true);
    afterListView.setHasFixedSize(true);
    //设置底部没有更多的显示文案
    afterListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
    //条目显示位置的动效
    ((SimpleItemAnimator) afterListView.getItemAnimator()).setSupportsChangeAnimations(false);
    //列表滚动的监听
    afterListView.setLoadingListener(this);
    //布局方向
    afterListView.setLayoutManager(new LinearLayoutManager(mContext));
    afterListView.setAdapter(afterAdapter);
    afterAdapter.setListener(this);

    todoAdapter = new InspectDoneRecordAdapter(mContext);
    todoListView.setNoMore(false);
    todoListView.setLoadingMoreEnabled(true);
    todoListView.setHasFixedSize(true);
    //设置底部没有更多的显示文案
    todoListView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
    //条目显示位置的动效
    ((SimpleItemAnimator) todoListView.getItemAnimator()).setSupportsChangeAnimations(false);
    //列表滚动的监听
    todoListView.setLoadingListener(this);
    //布局方向
    todoListView.setLayoutManager(new LinearLayoutManager(mContext));
    todoListView.setAdapter(todoAdapter);
    todoAdapter.setListener(this);

  }

  private void updateTimeText(boolean isAfter) {
    // A chosen range is stored on the tag and shown as text, so the tab-specific placeholder must
    // not overwrite it.
    if (timeText.getTag() == null) {
      //标题文案的更改
      if (isAfter) {
        timeText.setText(R.string.by_the_time_text);
      } else {
        timeText.setText(R.string.conductor_time_text);
      }
    }
  }

  private void updateRadioTypeface(int id) {
    // Exactly one radio is bold at a time. An unknown id leaves both as they are.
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
        break;
    }
  }

  private String joinItemIds(List<CheckItemList> list) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < list.size(); i++) {
      CheckItemList item = list.get(i);
      builder.append(item.getItemId());
      if (i != list.size() - 1) {
        builder.append(",");
      }
    }
    return builder.toString();
  }

  @Override
  public void onReload() {
    pageIndex = 1;
    loadList(pageIndex, false);
  }

  @Override
  public void onRefresh() {
    pageIndex = 1;
    // true skips the full-screen loading dialog, because the list's own pull header already shows
    // progress.
    loadList(pageIndex, true);
  }

  @Override
  public void onLoadMore() {
    // Pre-increment sends the next page. For example, with page 1 shown this requests page 2, and
    // a failure brings the cursor back to 1.
    loadList(++pageIndex, true);
  }

  @Override
  public void OnClickListener(StoreListModel storeListModel) {
  }

  @Override
  public void UnClickListener(StoreListModel storeListModel) {
  }


  @OnClick({R.id.task_status_record_relative, R.id.task_status_relative, R.id.time_linear})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.task_status_record_relative:
        showTaskRecordStatusFilter();
        break;

      case R.id.task_status_relative:
        showTaskStatusFilter();
        break;

      case R.id.time_linear:
        showTimeRangePicker();
        break;
    }
  }

  private void showTaskStatusFilter() {
    //初始化选中状态
    Object tag = taskStatus.getTag();
    // The popup is preselected from the tag: null clears the preselection, and otherwise the
    // stored text is parsed back to its int.
    if (tag == null) {
      mPresenter.setTaskStatusSelected(null);
    } else {
      int status = Integer.parseInt(tag.toString());
      mPresenter.setTaskStatusSelected(status);
    }
    StoreSwitchWindow.showFilterPopWindow(this, mPresenter.getTaskStatusList(), taskStatsRelative,
        new StoreSelectListener2() {
          @Override
          public void onWeekSelected(List<WeekSelectModel> checkModelList) {
            // Choosing every entry counts as no filter, so the tag is cleared and no state goes
            // into the request. Otherwise only the first chosen entry is kept. For example,
            // picking two of four states filters on the first one alone.
            if (checkModelList.size() == mPresenter.getTaskStatusList().size()) {
              taskStatus.setTag(null);
              taskStatus.setText(getString(R.string.all_status_text));
            } else {
              WeekSelectModel model = checkModelList.get(0);
              Integer weekIndex = model.getWeekIndex();
              // The week index of the picked model is stored as the status value, in text form,
              // because loadList parses the tag with Integer.parseInt.
              taskStatus.setTag(weekIndex.intValue() + "");
              taskStatus.setText(model.getWeekName());
            }
            pageIndex = 1;
            loadList(pageIndex, false);
          }
        });
  }

  private void showTaskRecordStatusFilter() {
    //初始化选中状态
    Object tag = taskRecordStatus.getTag();
    // This mirrors showTaskStatusFilter but for the record tab, using the presenter's record
    // status list and its own tag.
    if (tag == null) {
      mPresenter.setRecordStatusSelected(null);
    } else {
      int status = Integer.parseInt(tag.toString());
      mPresenter.setRecordStatusSelected(status);
    }
    StoreSwitchWindow.showFilterPopWindow(this, mPresenter.getRecordStatusList(),
        taskRecordStatsRelative, new StoreSelectListener2() {
          @Override
          public void onWeekSelected(List<WeekSelectModel> checkModelList) {
            // The same rule applies: selecting all entries drops the filter, and otherwise only
            // the first selected entry's index is used.
            if (checkModelList.size() == mPresenter.getRecordStatusList().size()) {
              taskRecordStatus.setTag(null);
              taskRecordStatus.setText(getString(R.string.all_status_text));
            } else {
              WeekSelectModel model = checkModelList.get(0);
              Integer weekIndex = model.getWeekIndex();
              taskRecordStatus.setTag(weekIndex.intValue() + "");
              taskRecordStatus.setText(model.getWeekName());
            }
            pageIndex = 1;
            loadList(pageIndex, false);
          }
        });
  }

  /**
   * 时间筛选
   */
  private void showTimeRangePicker() {
    //初始化选中状态
    String startDate = null;
    String endDate = null;
    Object tag = timeText.getTag();
    // A range chosen earlier is split back into its two halves so the calendar opens with it
    // preselected.
    if (tag != null) {
      String[] days = tag.toString().split("~");
      startDate = days[0];
      endDate = days[1];
    }
    // The -1 argument is passed through to the calendar popup as given.
    StoreSwitchWindow.showCalenderRangeView(mContext, timeLinear, startDate, endDate, -1,
        new CalendarRangeListener() {
          String startDate = null;

          @Override
          public void onRangeExceeded() {
            // The popup calls this instead of onRangeSelected when the chosen span is over its
            // limit, so no load happens.
            ToastUtils.showShort(mContext, R.string.max_180_day);
          }

          @Override
          public void onRangeSelected(List<Calendar> calendarList) {
            // The first calendar entry gives the start and the last gives the end. A one-day pick
            // has the same entry for both, so start equals end.
            if (ArrayUtil.isEmpty(calendarList)) {
              return;
            }
            Calendar instance = calendarList.get(0);
            if (instance != null) {
              startDate = DateUtil.formatDateNYR(instance.getTimeInMillis());
            }
            Calendar calendar = calendarList.get(calendarList.size() - 1);
            if (calendar == null) {
              return;
            }
            String endDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
            //update time text and call
            timeText.setTag(startDate + "~" + endDate);
            timeText.setText(startDate + "~" + endDate);
            pageIndex = 1;
            loadList(pageIndex, false);
          }
        });
  }

  /**
   * Sets the same flag on every item, including the "select all" item at index 0.
   */
  private void setAllChecked(List<CheckItemList> list, boolean isCheck) {
    for (int i = 0; i < list.size(); i++) {
      CheckItemList item = list.get(i);
      item.setCheck(isCheck);
    }
  }

  private void checkItemsByIds(String[] ids, List<CheckItemList> list) {
    for (int i = 0; i < list.size(); i++) {
      CheckItemList item = list.get(i);
      String itemId = item.getItemId();
      List<String> strings = Arrays.asList(ids);
      if (strings.contains(itemId)) {
        item.setCheck(true);
      } else {
        item.setCheck(false);
      }
    }


  }

  private void toggleCheckItem(int pos, List<CheckItemList> list) {
    if (pos == 0) {
      CheckItemList item0 = list.get(0);
      if (item0.isCheck()) {
        setAllChecked(list, false);
      } else {
        setAllChecked(list, true);
      }
      return;
    }
    List<CheckItemList> list1 = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      CheckItemList item = list.get(i);
      if (i == pos) {
        if (item.isCheck()) {
          item.setCheck(false);
          CheckItemList item0 = list.get(0);
          if (item0.isCheck()) {
            item0.setCheck(false);
          }
        } else {
          item.setCheck(true);
        }
      }
      if (i != 0) {
        list1.add(item);
      }
    }
    boolean isAllCheck = true;
    for (int i = 0; i < list1.size(); i++) {
      CheckItemList item = list1.get(i);
      if (!item.isCheck()) {
        isAllCheck = false;
        break;
      }
    }
    CheckItemList item0 = list.get(0);
    if (!item0.isCheck()) {
      item0.setCheck(isAllCheck);
    }
  }


  //门店筛选后的-事件
  @Override
  public void showSubListListener(StoreListModel storeListModel) {
    // The new selection is stored on the presenter as well as on the tag through showStoreInfo.
    // The page resets because the shop set changed.
    mPresenter.setStoreListModel(storeListModel);
    showStoreInfo(storeListModel);
    pageIndex = 1;
    loadList(pageIndex, false);
  }

  //点击门店筛选
  @OnClick(R.id.store_text)
  public void showStoreWind(View v) {
    // The tag is preferred, and the presenter's model is the fallback when no selection has been
    // tagged yet.
    StoreListModel model = (StoreListModel) storeText.getTag();
    StoreSwitchWindow
        .showWind(model == null ? mPresenter.getStoreListModel() : model, mContext, selectedLinear, this);
  }


  protected void lazyLoadVisible() {
    LogUtils.e(TAG, "MytodoFragemnt----visibleLazyLoad----------");
    // Guarded so nothing loads before the presenter exists. The load starts before the store label
    // is refreshed, so it uses whatever store tag is already set.
    if (mPresenter != null) {
      pageIndex = 1;

      loadList(pageIndex, false);
      if (storeText != null) {
        //门店过滤器处理。初始化门店显示数据
        StoreListModel model = mPresenter.getStoreListModel();
        // With no stored model the label and tag stay as they are. The request above has already
        // been sent.
        if (model == null) {
          return;
        }
        showStoreInfo(model);
        storeText.setTag(model);
      }
    }
  }


  private void loadList(int pageIndex, boolean isRefresh) {
    // Loads started by a filter, a tab switch or a reload show a loading dialog. Pull-refresh and
    // load-more rely on the list's header and footer instead.
    if (!isRefresh) {
      showContent();
      showLoading("");
    }
    TodoRequestModel requestModel = new TodoRequestModel();
    //加载所选中的shopids

    StoreListModel storeId = (StoreListModel) storeText.getTag();
    // A null tag is passed on as it is, and StoreSwitchWindow turns the model into the shop id
    // field.
    requestModel.setShopIds(StoreSwitchWindow.getShopIds(storeId));
    String dateString = (String) timeText.getTag();
    if (dateString != null) {
      String[] split = dateString.split("~");
      requestModel.setStartTime(split[0]);
      requestModel.setEndTime(split[1]);
    }

    // The page size of 10 must match the "== 10" checks in onTodoLoaded and onAfterLoaded, which
    // use it to decide whether more pages exist.
    requestModel.setPs(10);
    requestModel.setPi(pageIndex);
    requestModel.setKeyword(searchEdit.getText().toString().trim());
    requestModel.setInspectType(inspectType);//巡店类型

    //根据当前选中的Tab 判断请求用哪个接口
    if (afterRadio.isChecked()) {
      requestModel.setOrder("endTime");
      //请求数据
      Object tag = taskStatus.getTag();
      if (tag == null) {
        requestModel.setAssignmentState(null);
      } else {
        requestModel.setAssignmentState(Integer.parseInt(tag.toString()));
      }

      mPresenter.requestAfterTodoList(mContext, requestModel);
    } else {
      // The record list sends the inspection-time sort string with a leading minus, while the
      // pending list sends "endTime" as it is.
      requestModel.setOrder("-inspectTime");
      //请求数据
      Object tag = taskRecordStatus.getTag();

      if (tag == null) {
        requestModel.setAssignmentState(null);
      } else {
        requestModel.setAssignmentState(Integer.parseInt(tag.toString()));
      }

      mPresenter.requestRecordList(mContext, requestModel);
    }
  }

  @Override
  public void onLoadError(String errorMsg) {
    hideLoading();
    ToastUtils.showToast(errorMsg);
    // Only a failed later page lowers the cursor, so page 1 is never pushed below 1. For example,
    // a failed request for page 3 leaves the cursor at 2.
    if (pageIndex > 1) {
      pageIndex--;
    }
    // It is not tracked which list made the request, so both lists have their refresh and
    // load-more spinners stopped.
    afterListView.loadMoreComplete();
    afterListView.refreshComplete();
    todoListView.loadMoreComplete();
    todoListView.refreshComplete();
  }

  @Override
  public void onTodoLoaded(RectificationModel model) {
    hideLoading();
    todoListView.loadMoreComplete();
    todoListView.refreshComplete();
    // A null model and an empty first page both clear the list and show the empty state.
    if (model == null) {
      todoAdapter.clear();
      onDataEmpty();
      return;
    }
    // Page 1 replaces the list contents, and later pages are appended.
    if (pageIndex == 1) {
      todoAdapter.clear();
    }
    List<RectificationListItemModel> list = model.getList();
    if (ArrayUtil.isEmpty(list)) {
      if (pageIndex == 1) {
        todoAdapter.clear();
        onDataEmpty();
        return;
      }
      // An empty later page means the end was reached, so load-more is turned off and the items
      // already shown are kept.
      todoListView.setLoadingMoreEnabled(false);
      return;
    }
    // A full page of 10 keeps load-more on, and anything shorter ends it. For example, 7 items
    // turn it off. An exact 10 on the last page costs one extra empty request, which then turns it
    // off.
    if (list.size() == 10) {
      todoListView.setLoadingMoreEnabled(true);
    } else {
      todoListView.setLoadingMoreEnabled(false);
    }
    todoAdapter.appendItems(list);
  }

  @Override
  public void onAfterLoaded(RectificationModel model) {
    hideLoading();
    afterListView.loadMoreComplete();
    afterListView.refreshComplete();
    // The same paging rules as onTodoLoaded apply, but for afterListView and afterAdapter.
    if (model == null) {
      afterAdapter.clear();
      onDataEmpty();
      return;
    }
    if (pageIndex == 1) {
      afterAdapter.clear();
    }
    List<RectificationListItemModel> list = model.getList();
    if (ArrayUtil.isEmpty(list)) {
      if (pageIndex == 1) {
        afterAdapter.clear();
        onDataEmpty();
        return;
      }
      afterListView.setLoadingMoreEnabled(false);
      return;
    }
    if (list.size() == 10) {
      afterListView.setLoadingMoreEnabled(true);
    } else {
      afterListView.setLoadingMoreEnabled(false);
    }
    afterAdapter.appendItems(list);
  }

  @Override
  public void onCountLoaded(RectificationCountModel model) {
  }

  @Override
  public void onItemClick(int pos, RectificationListItemModel model) {
    Bundle bundle = new Bundle();
    String batchId = model.getBatchId();
    bundle.putString("batchId", batchId);
    String shopId = model.getShopId();
    bundle.putString("shopId", shopId);
    bundle.putString("cameraId", model.getCameraId());
    // Mode 0 opens the on-site handling screen and any other value opens the remote one. Both get
    // the batch, shop and camera ids as strings.
    if (inspectType == 0) {
      OnSiteInspectTodoActivity.start(mContext, bundle);
    } else {
      RemoteInspectTodoActivity.start(mContext, bundle);
    }

  }

  @Override
  public void onRecordClick(int pos, RectificationListItemModel model) {
    Bundle bundle = new Bundle();
    String batchId = model.getBatchId();
    // These ids go in as Serializable rather than through putString, so the detail screen must
    // read them with the matching getter.
    bundle.putSerializable("batchId", batchId);
    String shopId = model.getShopId();
    bundle.putSerializable("shopId", shopId);

    InspectHandleDetailActivity.start(mContext, bundle);
  }

  @Override
  public void onImageClick(int pos, RectificationListItemModel model) {
    RectificationListItemBIgImgModel stepModel = new RectificationListItemBIgImgModel();
    stepModel.setCurPos(pos);
    // The whole afterAdapter item list goes with the tapped position, so the big-image screen can
    // open at that item and page through the rest.
    stepModel.setModelList(afterAdapter.getItems());
    RectificationBigImgActivity.start(mContext, stepModel);
  }

  public static void start(Context context, int inspectTyp) {
    Intent intent = new Intent();
    intent.setClass(context, InspectTodoListActivity.class);
    // The extra key must match the one initData reads, and 1 is assumed when it is missing.
    intent.putExtra("key_inspect_type", inspectTyp);
    context.startActivity(intent);
  }
}
