/*
 * Shows a paged list of alarm records, filtered by a store set, a date range and alarm types, or
 * looked up by a number typed into the search box. From each row the user can play its video, open
 * its images, report it as false or ignored, and start or view a rectification. The filter state
 * lives in view tags: the store model on allStoreText, the type selection on checkAllText, the
 * "start~end" range on titleDateText and the preset key on titleDateRelative. loadAlarmList reads
 * these tags to build the request it sends through the presenter, which answers through view
 * callbacks such as showAlarmList, showError and showVideoDetail. pageIndex is shared by refresh,
 * load-more and every filter change that reloads. EventBus events from other screens remove rows,
 * reload the list or mark rows read.
 */
package com.belriria.retail.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.UpdateAlarmEvent;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemBIgImgModel;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.model.event.AlarmErrorExportEvent;
import com.belriria.retail.model.event.AlarmRectificationEvent;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.presenter.alarm.AlarmMainPresenter;
import com.belriria.retail.ui.alarm.AlarmListBigImgActivity;
import com.belriria.retail.ui.alarm.adapter.AlarmFragmentListAdapter;
import com.belriria.retail.ui.alarm.adapter.AlarmGridAdapter;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.initiate.NewTaskReformActivity;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.ui.rectification.RectificationRecordActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.LocalVideoPlayer;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.haibin.calendarview.Calendar;

import io.reactivex.disposables.CompositeDisposable;

import app.alarm.contract.AlarmContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for the store, date drop-down, type grid and
 * list-row actions, so each of those windows and adapters calls back into this fragment.
 */
public class AIAlarmFragment extends ErrorLayoutFragment<AlarmMainPresenter> implements AlarmContract.AlarmView, HomeCityAdapter.OnCityClickListener, XRecyclerView.LoadingListener, DropDownAdapter.OnDropDownClickListener, AlarmGridAdapter.OnItemSelectListener, AlarmFragmentListAdapter.OnItemActionListener {
    /**
     * Pull-to-refresh list with a load-more footer; its gestures arrive in onRefresh and
     * onLoadMore.
     */
    @BindView(R.id.alarm_recycler)
    XRecyclerView alarmRecycler;
    /**
     * When this box holds text, loadAlarmList ignores every filter and searches by that number
     * alone.
     */
    @BindView(R.id.alarm_no_edit)
    EditText alarmNoEdit;
    @BindView(R.id.search_hint_linear)
    LinearLayout searchHintLinear;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.screening_img)
    ImageView screeningImg;
    @BindView(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @BindView(R.id.top_linear)
    LinearLayout topLinear;
    /**
     * Filter panel opened by the screening image and closed by confirm; its empty click handler
     * keeps taps from reaching the list below it.
     */
    @BindView(R.id.wind_hint_layout)
    RelativeLayout windHintLayout;

    @BindView(R.id.all_store_image)
    ImageView allStoreImage;
    /**
     * Its tag holds the StoreListModel whose selected shops become the request's shop ids.
     */
    @BindView(R.id.all_store_text)
    TextView allStoreText;
    @BindView(R.id.all_store_relative)
    RelativeLayout allStoreRelative;


    @BindView(R.id.radio_all_linear)
    RecyclerView radioAllLinear;
    /**
     * Its tag holds the type selection: "none" for all types, a single etype, or several etypes
     * joined with commas.
     */
    @BindView(R.id.check_all_text)
    TextView checkAllText;
    @BindView(R.id.check_all_image)
    ImageView checkAllImage;
    @BindView(R.id.check_relative)
    RelativeLayout checkRelative;

    /**
     * Its tag holds the shown range as "start~end", which dateRange splits for requests and for
     * the calendar.
     */
    @BindView(R.id.date_text)
    TextView titleDateText;
    @BindView(R.id.date_image)
    ImageView titlrDateImage;
    /**
     * Its tag is TODAY, THIS_WEEK, THIS_MONTH or OTHER; showDateWind maps it to the checked
     * drop-down row.
     */
    @BindView(R.id.date_relative)
    RelativeLayout titleDateRelative;
    /**
     * Anchor view that the store, type, date and calendar windows are shown against.
     */
    @BindView(R.id.case_linear)
    LinearLayout caseLinear;


    private static final String logTag = AIAlarmFragment.class.getSimpleName();

    /**
     * One-based number of the page last requested; load-more raises it first and endLoad steps it
     * back if that page brings nothing.
     */
    private int pageIndex = 1;
    private AlarmFragmentListAdapter listAdapter;

    /**
     * Holds the subscriptions of the pending video load; it is cleared before a new video loads
     * and when the playing row scrolls away.
     */
    private CompositeDisposable disposable;

    public static AIAlarmFragment newInstance() {
        AIAlarmFragment fragment = new AIAlarmFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_alarm;
    }

    /**
     * Builds one page request from the search box or from the filter tags and hands it to the
     * presenter. isLocal is true for pull-to-refresh and load-more, which show their own
     * indicators, so the full loading state is skipped. Example: text "42" asks for alarm 42 over
     * any date; text "abc" sends nothing and only ends the load. The page size of 10 matches the
     * end-of-list check in showAlarmList.
     */
    private void loadAlarmList(int pageIndex, boolean isLocal) {
        // The rows are about to be replaced, so any video playing in a row is stopped first.
        AlarmVideoManager.getInstance().destory();

        String EId = alarmNoEdit.getText().toString().trim();
        AlarmRequest request = new AlarmRequest();
        if (TextUtils.isEmpty(EId)) {
            if (!isLocal) {
                showLoadingState();
            }
            listAdapter.setSpecialPower(mPresenter.getCachedSpecialPower());
            if (!TextUtils.isEmpty(EId)) {
                request.setEid(Integer.parseInt(EId));
            }
            String[] dateStrArray = dateRange();

            request.setStartDate(dateStrArray[0]);
            request.setEndDate(dateStrArray[1]);
            request.setPi(pageIndex);
            request.setPs(10);
            // A null tag leaves item ids unset; "none" sends null, which stands for every type.
            Object itemIdObj = checkAllText.getTag();
            if (itemIdObj != null) {
                String itemIds = itemIdObj.toString();
                if (itemIds.equals("none"))
                    request.setItemIds(null);
                else
                    request.setItemIds(itemIdObj.toString());
            }
            request.setShopIds(StoreSwitchWindow.getShopIds((StoreListModel) allStoreText.getTag()));
            request.setTag(0);
            request.setIncludeError(0);
            request.setOrder("-alertTime");
        } else {
            // The numeric check comes before parsing, yet a number too large for an int still
            // throws, so that case ends the load without a request.
            if (StringUtil.isNumeric(EId)) {//是数字
                if (!isLocal) {
                    showLoadingState();
                }
                listAdapter.setSpecialPower(mPresenter.getCachedSpecialPower());
                try {
                    request.setEid(Integer.parseInt(EId));
                } catch (NumberFormatException e) {
                    endLoad();
                    return;
                }
                // This very wide range keeps the number search from being limited to the shown
                // dates.
                request.setStartDate("0001-01-01");
                request.setEndDate("4001-01-01");
                request.setPi(pageIndex);
                request.setPs(10);
                request.setTag(0);
                request.setIncludeError(0);
                request.setOrder("-alertTime");
            } else {
                // Text that is not a number sends no request; endLoad undoes a load-more page
                // step.
                endLoad();
                return;
            }
        }
        mPresenter.loadAlarmList((Activity) mContext, request);

        mPresenter.openFilter((Activity) mContext);
    }


    private static void onWindHintClick(View view) {
        //Stops click through
    }

    /**
     * The event data is the list position of a row reported from the big-image screen; that row is
     * dropped here so both screens agree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlarmErrorExportEvent event) {
        LogUtils.e(logTag, "\u63a5\u6536\u5230\u5927\u56fe\u544a\u8b66\u8bef\u62a5\u4e8b\u4ef6");
        if (listAdapter != null) {
            int pos = (int) event.getData();
            listAdapter.getItems().remove(pos);
            listAdapter.notifyDataSetChanged();
            mPresenter.openFilter((Activity) mContext);
        }
    }

    /**
     * Sound is turned back on only while the fragment is resumed, so a hidden list stays silent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent event) {
        int volumeState = event.getData();
        if (volumeState > 0) {
            if (mIsResumed) {
                //判断界面是否显示
                AlarmVideoManager.getInstance().videoSound();
            }
        }
    }

    @Override
    public void setSpecialPowerModel(SpecialPowerModel specialPowerModel) {
        if (listAdapter != null) {
            listAdapter.setSpecialPower(specialPowerModel);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The recycler is configured before the adapter is set, and initDefaultFilter runs last so the
     * store, type and date tags exist before the first loadAlarmList reads them.
     */
    @Override
    protected void initViews() {
        initRecycler();
        disposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
        listAdapter = new AlarmFragmentListAdapter(mContext);
        listAdapter.setSpecialPower(mPresenter.getCachedSpecialPower());
        alarmRecycler.setAdapter(listAdapter);
        listAdapter.setListener(this);

        initListeners();
        VolumeManager.getInstance().registerReceiver(mContext);
        initDefaultFilter();
    }

    /**
     * Falls back to the presenter's store list when the tag is not yet set; the chosen stores come
     * back through showSubListListener.
     */
    @OnClick(R.id.all_store_relative)
    public void showStoreWind(View view) {
        StoreListModel listModel = (StoreListModel) allStoreText.getTag();
        if (listModel == null) {
            listModel = mPresenter.getStoreList();
        }
        StoreSwitchWindow.showWind(listModel, mContext, caseLinear, this);
    }

    @OnClick(R.id.check_relative)
    public void shoeCheckWind(View view) {
        // Syncs the check marks to the current type tag before the window opens. A tag not yet
        // set checks every type, as "none" does.
        List<AlarmTypeModel> typeModels = mPresenter.getAIItemEnable();
        Object tag = checkAllText.getTag();
        if (tag != null && !tag.toString().equals("none")) {
            checkTypesByEtype(tag.toString().split(","), typeModels);
        } else {
            //默认checkall状态 全选
            setAllTypesChecked(typeModels,true);
        }
        // Taps in this window arrive in onItemSelect, and the closing selection arrives in
        // onItemsChanged.
        StoreSwitchWindow.showCheckWind(mContext, typeModels, caseLinear, this);
    }

    /**
     * Closes the filter panel and reloads from page 1 with whatever the tags now hold.
     */
    @OnClick(R.id.confirm)
    public void setConfirmClick(View view) {
        if (windHintLayout.getVisibility() == View.VISIBLE) {
            windHintLayout.setVisibility(View.GONE);
        }
        pageIndex = 1;
        loadAlarmList(pageIndex, false);
    }

    /**
     * Puts back all stores and today's range but sends no request and leaves the type tag as it
     * is; the list reloads only when confirm is pressed. Without a store list it changes nothing.
     */
    @OnClick(R.id.reset)
    public void setResetClick() {
        StoreListModel listModel = mPresenter.getStoreList();
        if (listModel == null) {
            return;
        }
        StoreSwitchWindow.checkAllStore(listModel, true);
        allStoreText.setTag(listModel);
        allStoreText.setText(StoreSwitchWindow.showTitle(mContext, listModel));
        String nowDate = DateUtil.getToDayData();
        titleDateText.setText(nowDate + "~" + nowDate);
        titleDateText.setTag(nowDate + "~" + nowDate);
        titleDateRelative.setTag("TODAY");
    }


    /**
     * A rectification was started elsewhere, so page 1 is fetched again to show the row's new
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlarmRectificationEvent event) {
        LogUtils.e(logTag, "\u63a5\u6536\u5230\u53d1\u8d77\u6574\u6539\u6210\u529f\u4e8b\u4ef6");
        if (listAdapter != null) {
            pageIndex = 1;
            loadAlarmList(pageIndex, false);
        }
    }

    /**
     * Checks the drop-down row that matches the preset tag; an unknown tag checks row 0, and a
     * null tag leaves the rows as they were.
     */
    @OnClick(R.id.date_relative)
    public void showDateWind(View view) {
        List<DropDownModel> models = mPresenter.getDefaultDateSwitch();
        Object tagObj = titleDateRelative.getTag();
        if (tagObj != null) {
            String tag = tagObj.toString();
            int position = 0;
            if (tag.equals("TODAY")) {
                position = 0;
            } else if (tag.equals("THIS_WEEK")) {
                position = 1;
            } else if (tag.equals("THIS_MONTH")) {
                position = 2;
            } else if (tag.equals("OTHER")) {
                position = 3;
            }
            for (int i = 0; i < models.size(); i++) {
                DropDownModel temp = models.get(i);
                if (i == position)
                    temp.setCheck(true);
                else
                    temp.setCheck(false);
            }
        }

        StoreSwitchWindow.showDropDownWind(mContext, caseLinear, models, this);

    }

    /**
     * Row 3 opens a calendar for a custom range; rows 0, 1 and 2 are today, this week and this
     * month.
     */
    @Override
    public void onItemClick(DropDownModel model, int postion) {
        if (postion == 3) {
            String[] dateStrArray = dateRange();
            // The calendar opens on the range now shown.
            StoreSwitchWindow.showCalenderView(mContext, caseLinear, dateStrArray[0], dateStrArray[1], -1, false, new DateSelectListener() {
                // Keeps the start text so the end handling below can build "start~end".
                String startStr = null;

                @Override
                public void onDatesSelected(List<Calendar> array) {
                    if (ArrayUtil.isEmpty(array)) {
                        return;
                    }
                    // The first and last entries of the selection become the range, whatever lies
                    // between them.
                    Calendar startCalendar = array.get(0);
                    if (startCalendar != null) {
                        startStr = DateUtil.formatDateNYR(startCalendar.getTimeInMillis());
                    }
                    Calendar endCalendar = array.get(array.size() - 1);
                    if (endCalendar != null) {
                        String endStr = DateUtil.formatDateNYR(endCalendar.getTimeInMillis());
                        titleDateText.setTag(startStr + "~" + endStr);
                        titleDateText.setText(startStr + "~" + endStr);
                        titleDateRelative.setTag("OTHER");
                        // Marks the custom row as checked in the drop-down list.
                        StoreSwitchWindow.restSwitchItem(mPresenter.getDefaultDateSwitch(), postion, mPresenter);
                    }
                    // The search text is cleared because any text left there would override the
                    // new date range.
                    alarmNoEdit.setText("");
                    alarmNoEdit.clearFocus();
                    searchHintLinear.setVisibility(View.VISIBLE);
                    searchImg.setVisibility(View.INVISIBLE);
                    // The assignment inside the call resets paging to page 1 before the request is
                    // built.
                    loadAlarmList(pageIndex = 1, false);
                }

                // Shown when the calendar clears the pick, with the 31-day limit message.
                @Override
                public void onClear() {
                    ToastUtils.showShort(mContext,R.string.max_31_day);
                }
            });
        } else {
            // Clears the search for the same reason as the custom branch, so the preset range
            // takes effect.
            alarmNoEdit.setText("");
            alarmNoEdit.clearFocus();
            searchHintLinear.setVisibility(View.VISIBLE);
            searchImg.setVisibility(View.INVISIBLE);

            String nextTitle = StoreSwitchWindow.restSwitchItem(mPresenter.getDefaultDateSwitch(), postion, mPresenter);

            titleDateText.setText(nextTitle);
            //选择今天
            List<String> dateStrArray;
            // Today uses the same day for start and end; the week and month lists from DateUtil
            // give their first and last entries as the range.
            if (postion == 0) {
                dateStrArray = new ArrayList<>();
                String nowDate = DateUtil.getToDayData();
                dateStrArray.add(nowDate);
                dateStrArray.add(nowDate);
                titleDateRelative.setTag("TODAY");
            } else if (postion == 1) {
                dateStrArray = DateUtil.getWeek();
                titleDateRelative.setTag("THIS_WEEK");
            } else {
                dateStrArray = DateUtil.getMonthFirstDay();
                titleDateRelative.setTag("THIS_MONTH");
            }
            String startDateStr = dateStrArray.get(0);
            String endDateStr = dateStrArray.get(dateStrArray.size() - 1);
            // The presenter keeps its own copy of the range alongside the tag.
            mPresenter.setLocalDate(startDateStr + "~" + endDateStr);
            titleDateText.setTag(startDateStr + "~" + endDateStr);
            pageIndex = 1;
            loadAlarmList(pageIndex, false);
        }
    }

    private void setAllTypesChecked(List<AlarmTypeModel> alarmTypeModels,boolean enable) {
        for (int i = 0; i < alarmTypeModels.size(); i++) {
            alarmTypeModels.get(i).setCheck(enable);
        }

    }

    /**
     * Checks a type only when its etype equals one of the tag's parts. Example: tag "x,y" checks
     * the types whose etype is x or y and unchecks every other type, including row 0 unless its
     * etype matches.
     */
    private void checkTypesByEtype(String[] tagArray, List<AlarmTypeModel> typeModels) {
        for (int i = 0; i < typeModels.size(); i++) {
            AlarmTypeModel typeModel = typeModels.get(i);
            if (Arrays.asList(tagArray).contains(typeModel.getEtype())) {
                typeModel.setCheck(true);
            } else
                typeModel.setCheck(false);
        }
    }


    /**
     * Reloads page 1 without the full loading state and hides the empty view so the refresh header
     * stays visible.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAlarmList(pageIndex, true);
        if (noDataRelative.getVisibility() == View.VISIBLE) {
            noDataRelative.setVisibility(View.GONE);
        }


    }

    /**
     * Shows the message, then endLoad steps back a failed load-more page and stops the indicators.
     */
    @Override
    public void showError(String error) {
        ToastUtils.showToast( error);
        endLoad();
    }

    /**
     * Ends a load that brought no page: a load-more page is stepped back so the next one asks
     * for it again.
     */
    private void endLoad() {
        // Example: load-more asked for page 3 and failed, so pageIndex drops to 2 and the next
        // scroll asks for page 3 again; page 1 is never stepped below.
        if (pageIndex > 1) {
            pageIndex--;
        }
        finishRefresh();
    }

    /**
     * The shown date range as {start, end}: the date text's "start~end" tag, or today when no
     * range has been set yet.
     */
    private String[] dateRange() {
        // Splitting on "~" yields the two dates; the fallback builds the same form from today's
        // date.
        Object tag = titleDateText.getTag();
        return (tag != null ? tag.toString() : DateUtil.getToDayData() + "~" + DateUtil.getToDayData()).split("~");
    }

    private void initRecycler() {
        alarmRecycler.setNoMore(false);
        alarmRecycler.setLoadingMoreEnabled(true);
        alarmRecycler.setHasFixedSize(true);
        String nextString = getString(R.string.load_more_text);
        String noMoreString = getString(R.string.no_more_text);
        alarmRecycler.setFootViewText(nextString, noMoreString);
        ((SimpleItemAnimator) alarmRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        alarmRecycler.setLoadingListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        alarmRecycler.setLayoutManager(layoutManager);
        alarmRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The +1 shifts the playing item's adapter position into layout positions, which
                // here count one row more. Example: the playing item is 4, so its row is 5; with
                // rows 6 to 12 visible, 5 lies outside that span, so the video and its pending
                // load are stopped.
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int position = AlarmVideoManager.getInstance().getPlayPosition();
                if (position >= 0) {
                    if (position + 1 < firstVisibleItemPosition || position + 1 > lastVisibleItemPosition) {
                        LogUtils.e(logTag, "destory\u5f53\u524d\u89c6\u9891---->" + position);
                        cancelDisposable();
                        AlarmVideoManager.getInstance().destory();
                    }
                }
            }
        });
    }

    private void initListeners() {
        windHintLayout.setOnClickListener((view) -> {
            AIAlarmFragment.onWindHintClick(view);
        });
        alarmNoEdit.setOnFocusChangeListener((view, hasFocus) -> {
            onSearchFocusChanged(view, hasFocus);
        });

        alarmNoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(android.widget.TextView textView, int actionId, android.view.KeyEvent keyEvent) {
                // The search key hides the keyboard and loads page 1; returning false lets the
                // default editor handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(alarmNoEdit);
                    pageIndex = 1;
                    loadAlarmList(pageIndex, false);
                }
                return false;
            }
        });
        screeningImg.setOnClickListener((view) -> onScreeningClick(view));
    }

    /**
     * With focus the hint hides and the search icon shows; losing focus with text still typed
     * keeps the hint hidden so it does not cover that text.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            searchHintLinear.setVisibility(View.INVISIBLE);
            searchImg.setVisibility(View.VISIBLE);
        } else {
            if (alarmNoEdit.getText().toString().trim().length() > 0) {
                searchHintLinear.setVisibility(View.INVISIBLE);
            } else {
                searchHintLinear.setVisibility(View.VISIBLE);
                searchImg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opens the filter panel and drops the keyboard so it does not cover the panel.
     */
    private void onScreeningClick(View view) {
        if (windHintLayout.getVisibility() == View.GONE) {
            windHintLayout.setVisibility(View.VISIBLE);
        }
        hideKeyboard(alarmNoEdit);
    }

    /**
     * An empty result on page 1 clears the rows and shows the empty view, while an empty later
     * page only stops load-more. Fewer than 10 items marks the last page. Example: page 1 brings
     * 10 rows and load-more stays on; page 2 brings 4 rows, which are appended, and the footer
     * shows no more.
     */
    @Override
    public void showAlarmList(AlarmListModel listModel) {
        finishRefresh();
        if (listModel == null || ArrayUtil.isEmpty(listModel.getList())) {
            if (pageIndex == 1) {
                listAdapter.clearItems();
                noDataRelative.setVisibility(View.VISIBLE);
            } else {
                alarmRecycler.setLoadingMoreEnabled(false);
                alarmRecycler.setNoMore(true);
            };
            return;
        }
        noDataRelative.setVisibility(View.GONE);
        List<AlarmListItemModel> items = listModel.getList();
        if (items.size() < 10) {
            alarmRecycler.setLoadingMoreEnabled(false);
            alarmRecycler.setNoMore(true);
        } else {
            alarmRecycler.setLoadingMoreEnabled(true);
        }
        // A search result replaces the rows whatever the page, since a number lookup is shown as
        // one list.
        Editable editable = alarmNoEdit.getText();
        if (editable != null) {
            String searchStr = editable.toString();
            if (searchStr.length() > 0) {
                listAdapter.setItems(items);
                return;
            }
        }
        if (pageIndex == 1) {
            alarmRecycler.refreshComplete();
            listAdapter.setItems(items);
            hideAllStates();
        } else {
            listAdapter.addItems(items);
        }
    }

    /**
     * Tells the main activity whether there are alarms (1) or not (0); a failed cast or a null
     * activity is caught and only printed.
     */
    @Override
    public void showAlarmStatus(AlarmListModel listModel) {
        try {
            if (listModel == null) {
                ((MainActivity)getActivity()).notifyInspectFragment(0);
                return;
            }
            if(ArrayUtil.isEmpty(listModel.getList())){
                ((MainActivity)getActivity()).notifyInspectFragment(0);

            }else
                ((MainActivity)getActivity()).notifyInspectFragment(1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stops playback and any pending video load so nothing keeps playing behind another screen.
     */
    @Override
    public void onPause() {
        cancelDisposable();
        AlarmVideoManager.getInstance().destory();
        super.onPause();
    }

    /**
     * Runs after a report succeeds; the row at the reported position is removed on the UI thread
     * and the playing video is stopped, since the rows shift.
     */
    @Override
    public void showAlarmItem(AlarmListItemModel updateModel, final int position) {
        LogUtils.e(logTag, "errorExportSuc---\u8bef\u62a5\u6210\u529f--pos-->" + position);
        UIThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast( getString(R.string.action_success_text));
                listAdapter.getItems().remove(position);
                listAdapter.notifyDataSetChanged();
                AlarmVideoManager.getInstance().destory();
                mPresenter.openFilter((Activity) mContext);
            }
        });

    }

    /**
     * Left empty; loadAlarmList shows the loading state itself through showLoadingState.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Fetches page 1, then refreshes the store title and tag from the presenter; with no store
     * list the title is left unchanged.
     */
    @Override
    protected void lazyLoadData() {
        if (mPresenter != null) {
            pageIndex = 1;
            loadAlarmList(pageIndex, false);
            if (allStoreText != null) {
                StoreListModel listModel = mPresenter.getStoreList();
                if (listModel == null) {
                    return;
                }
                updateStoreTitle(listModel);
                allStoreText.setTag(listModel);
            }
        }
    }

    public void reloadData() {
        lazyLoadData();
    }

    /**
     * Passes the whole row list and the tapped position so the big-image screen can page through
     * every loaded alarm.
     */
    @Override
    public void onImageClick(AlarmListItemModel item, int position) {
        AlarmListItemBIgImgModel bIgImgModel = new AlarmListItemBIgImgModel();
        bIgImgModel.setCurPos(position);
        bIgImgModel.setModelList(listAdapter.getItems());
        AlarmListBigImgActivity.start(mContext, bIgImgModel);
    }

    /**
     * Clears any earlier video load first so only one request can feed a player at a time.
     */
    @Override
    public void onVideoPlay(AlarmListItemModel item, LocalVideoPlayer videoPlayer) {
        cancelDisposable();
        mPresenter.loadAlarmVideo((Activity) mContext, item, videoPlayer, disposable);
    }

    /**
     * Status 2 plays the MP4 address, status 0 shows the wait message, and any other value shows
     * the no-data message; the last two also stop the player.
     */
    @Override
    public void showVideoDetail(VideoDetailModel detailModel, LocalVideoPlayer videoPlayer) {
        int vdStatus = detailModel.getVdStatus();
        if (vdStatus == 2) {
            videoPlayer.setupVideoAndPlay(detailModel.getVdMp4Url());
        } else if (vdStatus == 0) {
            ToastUtils.showToast( getString(R.string.video_play_wait));
            AlarmVideoManager.getInstance().destory();
        } else {
            ToastUtils.showToast( getString(R.string.video_play_nodata));
            AlarmVideoManager.getInstance().destory();
        }
    }

    /**
     * With no thread mode this runs on the poster's thread. Every row whose eid matches is marked
     * read, and then the list is redrawn.
     */
    @Subscribe
    @Keep
    public void onEvent(UpdateAlarmEvent updateAlarmEvent) {
        if (updateAlarmEvent.isReadStatus()) {
            List<AlarmListItemModel> listItemModels = listAdapter.getItems();
            for (int i = 0; i < listItemModels.size(); i++) {
                AlarmListItemModel item = listItemModels.get(i);
                if (item.getEid() == updateAlarmEvent.getEid()) {
                    item.setReadStatus(1);
                }
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Playback stops as soon as the fragment is no longer shown to the user.
     */
    @Override
    public void onUserInvisible() {
        AlarmVideoManager.getInstance().destory();
    }


    /**
     * Quick repeated taps are dropped; report tag 1 is used for the false-report dialog.
     */
    @Override
    public void onErrorExportClick(AlarmListItemModel model, int position) {
        if (UIUtils.isFastClick())
            return;
        //误报
        showErrorExportDialog(model, position, 1);

    }

    /**
     * Report tag 2 selects the ignore wording and is sent to the server as that tag.
     */
    @Override
    public void onIgnoreClick(AlarmListItemModel model, int position) {
        if (UIUtils.isFastClick())
            return;
        //忽略
        showErrorExportDialog(model, position, 2);
    }

    /**
     * Shows one confirm dialog for both actions; only the title and tip text differ by reportTag.
     */
    private void showErrorExportDialog(AlarmListItemModel model, final int position, final int reportTag) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_tips, null);
        final AlertDialog dialog = DialogUtils.getCenterDialog(mContext, view);
        String dialogTitle;
        String tipsText;
        if (reportTag == 1) {
            dialogTitle = getString(R.string.dialog_tips_error_export_title);
            tipsText = getString(R.string.dialog_tips_error_export_tips);
        } else {
            dialogTitle = getString(R.string.dialog_tips_ignore_export_title);
            tipsText = getString(R.string.dialog_tips_ignore_export_tips);
        }
        TextView tipsTv = view.findViewById(R.id.tv_tips);
        tipsTv.setText(tipsText);
        TextView titleTv = view.findViewById(R.id.tv_dialog_title);
        titleTv.setText(dialogTitle);
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries this single row's eid. The dialog closes before the call,
                // and on success showAlarmItem receives the same position.
                AlarmErrorReportRequest request = new AlarmErrorReportRequest();
                List<Integer> eids = new ArrayList<>();
                eids.add(model.getEid());
                request.setEids(eids);
                request.setReportTag(reportTag);
                DialogUtils.closeDialog(dialog);
                mPresenter.reportAlarmError((Activity) mContext, model, position, request);
            }
        });
        DialogUtils.showDialog((Activity) mContext, dialog);
    }

    /**
     * Copies the alarm's image, shop, camera and item data into a new rectification; source 1 is
     * set on every rectification started from this list.
     */
    @Override
    public void onRectificationCreate(AlarmListItemModel model) {
        RectificationListItemModel itemModel = new RectificationListItemModel();
        itemModel.setImgUrl(model.getImgUrl());
        itemModel.setShopId(model.getShopId());
        itemModel.setShopName(model.getShopName());
        itemModel.setCameraId(model.getCameraId());

        itemModel.setCameraNo(model.getCameraNo());
        itemModel.seteId(model.getEid());
        itemModel.setItemId(model.getItemId());
        itemModel.setItemName(model.getItemName());
        itemModel.setSource(1);

        Bundle bundle = new Bundle();
        bundle.putSerializable("model", itemModel);
        NewTaskReformActivity.start(mContext, bundle);
    }

    /**
     * Opens the existing rectification record by its id and the alarm's item id.
     */
    @Override
    public void onRectificationView(AlarmListItemModel model) {
        Bundle bundle = new Bundle();
        bundle.putString("rectificationId", model.getRectificationId());
        bundle.putString("itemId", model.getItemId());
        RectificationRecordActivity.start(mContext, bundle);
    }


    @Override
    protected AlarmMainPresenter createPresenter() {
        return new AlarmMainPresenter();
    }

    @Override
    public void OnClickListener(StoreListModel model) {

    }

    @Override
    public void UnClickListener(StoreListModel model) {

    }


    /**
     * Result of the store window: the presenter keeps the model, the title follows the selection
     * and page 1 is fetched.
     */
    @Override
    public void showSubListListener(StoreListModel model) {
        mPresenter.setStoreListModel(model);
        updateStoreTitle(model);
        pageIndex = 1;
        loadAlarmList(pageIndex, false);
    }

    /**
     * showAllStoreCount gives {total, selected}. Example: 5 of 5 shows the all-store text, 1 of 5
     * shows that store's name, and 3 of 5 shows the more-store text. The equality test comes
     * first, so a single-store list shows the all-store text.
     */
    private void updateStoreTitle(StoreListModel model) {
        int[] countResult = StoreSwitchWindow.showAllStoreCount(model);
        int total = countResult[0];
        int select = countResult[1];
        allStoreText.setTag(model);
        if (select == total) {
            allStoreText.setText(R.string.all_store_text);
        } else if (select == 1) {
            allStoreText.setText(StoreSwitchWindow.showSingleTitle(model));
        } else {
            allStoreText.setText(R.string.more_store_text);
        }
    }

    /**
     * Clears the loading states and ends both the refresh header and the load-more footer,
     * whichever one started the load.
     */
    private void finishRefresh() {
        hideAllStates();
        alarmRecycler.refreshComplete();
        alarmRecycler.loadMoreComplete();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; endLoad lowers it again when the page brings nothing.
        pageIndex++;
        loadAlarmList(pageIndex, true);
    }

    @Override
    public void onItemSelect(int position, TextView textView, AlarmGridAdapter adapter) {
        List<AlarmTypeModel> alarmTypeModels = adapter.getItems();
        toggleAlarmTypeCheck(position, alarmTypeModels);
        adapter.notifyDataSetChanged();
    }

    /**
     * Row 0 is the all-types entry: tapping it checks or unchecks every row. Tapping another row
     * flips it and, if it was checked, unchecks row 0. Row 0 is then turned back on once rows 1
     * onward are all checked. Example: with rows 0 to 3 checked, tapping 2 unchecks 2 and 0;
     * tapping 2 again checks it, and row 0 comes back.
     */
    private void toggleAlarmTypeCheck(int position, List<AlarmTypeModel> alarmTypeModels) {
        if (position == 0) {
            if (alarmTypeModels.get(0).isCheck()) {
                setAllTypesChecked(alarmTypeModels,false);
            } else {
                setAllTypesChecked(alarmTypeModels,true);
            }
            return;
        }
        boolean isNoAll = true;
        // Collects every type except the all-types entry so the loop below can test whether all of
        // them are checked.
        List<AlarmTypeModel> tempModels = new ArrayList<>();
        for (int i = 0; i < alarmTypeModels.size(); i++) {
            AlarmTypeModel alarmTypeModel = alarmTypeModels.get(i);
            if (i == position) {
                if (alarmTypeModel.isCheck()) {
                    alarmTypeModel.setCheck(false);
                    AlarmTypeModel alarmTypeModel1 = alarmTypeModels.get(0);
                    if (alarmTypeModel1.isCheck()) {
                        alarmTypeModel1.setCheck(false);
                    }
                } else {
                    alarmTypeModel.setCheck(true);
                }
            }

            if (i != 0) {
                tempModels.add(alarmTypeModel);
            }
        }
        for (int i = 0; i < tempModels.size(); i++) {
            AlarmTypeModel alarmTypeModel = tempModels.get(i);
            if (!alarmTypeModel.isCheck()) {
                isNoAll = false;
                break;
            }
        }
        // Row 0 is only ever set here when it is unchecked, so a checked row 0 stays checked.
        AlarmTypeModel alarmTypeModel1 = alarmTypeModels.get(0);
        if (!alarmTypeModel1.isCheck()) {
            alarmTypeModel1.setCheck(isNoAll);
        }
    }

    /**
     * A checked row 0 stops the scan at once, so the list stays empty and the tag becomes "none".
     * Otherwise the checked rows after it are gathered. Example: rows with etypes x and y give the
     * tag "x,y" and the more-types text, while a single row shows its own name.
     */
    @Override
    public void onItemsChanged(List<AlarmTypeModel> alarmTypeModelList) {
        List<AlarmTypeModel> selectTypeModels = new ArrayList<>();
        for (int i = 0; i < alarmTypeModelList.size(); i++) {
            AlarmTypeModel alarmTypeModel = alarmTypeModelList.get(i);
            if (alarmTypeModel.isCheck()) {
                if (i == 0) {
                    //全选状态
                    break;
                } else {
                    selectTypeModels.add(alarmTypeModel);
                }
            }
        }
        if (selectTypeModels.size() == 0) {
            checkAllText.setTag("none");
            checkAllText.setText(R.string.all_check_text);
        } else {
            //获取组合etype
            String etypeStr = joinEtypes(selectTypeModels);
            if (selectTypeModels.size() == 1) {
                AlarmTypeModel alarmTypeModel = selectTypeModels.get(0);
                checkAllText.setText(alarmTypeModel.getItemName());
                checkAllText.setTag(alarmTypeModel.getEtype());
            } else {
                checkAllText.setText(R.string.more_check_text);
                checkAllText.setTag(etypeStr);
            }
        }
        pageIndex = 1;
        loadAlarmList(pageIndex, false);
    }

    /**
     * Joins the etypes with commas and no trailing comma; an empty list gives an empty string.
     */
    private String joinEtypes(List<AlarmTypeModel> selectTypeModels) {
        StringBuilder itemIds = new StringBuilder();
        for (int i = 0; i < selectTypeModels.size(); i++) {
            itemIds.append(selectTypeModels.get(i).getEtype());
            if (i != selectTypeModels.size() - 1) {
                itemIds.append(",");
            }
        }
        return itemIds.toString();
    }

    /**
     * Sets the first tags the list reads: all stores, "none" for types and today's range with the
     * TODAY preset. Without a store list it returns before setting any of them, so dateRange falls
     * back to today and item ids stay unset.
     */
    private void initDefaultFilter() {
        List<AlarmTypeModel> typeModelList = mPresenter.getAIItemEnable();
        if (!ArrayUtil.isEmpty(typeModelList)) {
            AlarmTypeModel alarmTypeModel = typeModelList.get(0);
            if (alarmTypeModel.isCheck()) {
                setAllTypesChecked(typeModelList,true);
            }
        }
        AlarmRequest request = new AlarmRequest();
        StoreListModel storeListModel = mPresenter.getStoreList();
        if (storeListModel == null) {
            return;
        }
        updateStoreTitle(storeListModel);
        allStoreText.setTag(storeListModel);
        checkAllText.setTag("none");
        request.setItemIds(null);

        String nowDate = DateUtil.getToDayData();
        titleDateText.setTag(nowDate + "~" + nowDate);

        request.setStartDate(nowDate);
        request.setEndDate(nowDate);
        titleDateRelative.setTag("TODAY");
        pageIndex = 1;
        request.setPi(pageIndex);
        request.setPs(10);

        request.setShopIds(StoreSwitchWindow.getShopIds(storeListModel));
        request.setTag(0);
        request.setIncludeError(0);
        request.setOrder("-alertTime");
    }

    /**
     * clear disposes the pending subscriptions but keeps the container usable for the next video
     * load.
     */
    private void cancelDisposable() {
        if (disposable != null) {
            disposable.clear();
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Undoes the registrations made in initViews: the volume receiver and the EventBus subscriber.
     * Any video still playing is stopped first.
     */
    @Override
    public void onDestroy() {
        AlarmVideoManager.getInstance().destory();
        VolumeManager.getInstance().unregisterReceiver(mContext);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
