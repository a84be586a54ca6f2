/*
 * Shows a paged, filterable list of alarms and keeps it in step with the filter bar, the list rows
 * and a shared video player. Filter state lives in the tags of header views rather than in fields.
 * allStoreText holds the StoreListModel, titleDateText holds a "start~end" string,
 * titleDateRelative holds the preset key and checkAllText holds "none" or comma-joined type ids.
 * Every filter change, refresh, search or load-more reads those tags in requestAlarmList to build
 * one AlarmRequest for the presenter. Results return through showAlarmPage, which either replaces
 * the adapter's list or appends to it depending on pageIndex. Before each request, while scrolling
 * and on pause, the shared video manager is torn down so that only one clip plays at a time.
 */
package com.belriria.retail.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemBIgImgModel;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.model.event.CancleAlarmErrorExportEvent;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.presenter.alarm.AlarmListPresenter2;
import com.belriria.retail.ui.alarm.ErrorAlarmListBigImgActivity;
import com.belriria.retail.ui.alarm.adapter.AlarmGridAdapter;
import com.belriria.retail.ui.alarm.adapter.ErrorAlarmFragmentListAdapter;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.manager.ErrorAlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.LocalVideoPlayer;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.haibin.calendarview.Calendar;

import app.alarm.contract.AlarmFullContract;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the alarm presenter and as the listener for store, date and type pop-ups,
 * list paging and row actions, so each callback below ends up either editing a header tag or
 * re-requesting page 1.
 */
public class ErrorAlarmFragment extends ErrorLayoutFragment<AlarmListPresenter2>
        implements AlarmFullContract.AlarmFullView, HomeCityAdapter.OnCityClickListener, XRecyclerView.LoadingListener, DropDownAdapter.OnDropDownClickListener,
        AlarmGridAdapter.OnItemSelectListener, ErrorAlarmFragmentListAdapter.AlarmActionListener {

    private static final String TAG = ErrorAlarmFragment.class.getSimpleName();

    @BindView(R.id.top_linear)
    LinearLayout topLinear;

    @BindView(R.id.date_text)
    TextView titleDateText;

    @BindView(R.id.date_image)
    ImageView titlrDateImage;

    @BindView(R.id.date_relative)
    RelativeLayout titleDateRelative;

    //-------------------------------------search----------------------------------------------
    @BindView(R.id.no_data_relative)
    RelativeLayout noDataRelative;

    @BindView(R.id.screening_img)
    ImageView screeningImg;

    @BindView(R.id.wind_hint_layout)
    RelativeLayout windHintLayout;

    @BindView(R.id.search_img)
    ImageView searchImg;

    @BindView(R.id.search_hint_linear)
    LinearLayout searchHintLinear;

    @BindView(R.id.alarm_no_edit)
    EditText alarmNoEdit;

    //-------------------------------------------------------------------------------
    @BindView(R.id.all_store_text)
    TextView allStoreText;

    @BindView(R.id.all_store_image)
    ImageView allStoreImage;

    @BindView(R.id.all_store_relative)
    RelativeLayout allStoreRelative;

    //---------------------------------------------------------------------------------------

    @BindView(R.id.check_all_text)
    TextView checkAllText;

    @BindView(R.id.check_all_image)
    ImageView checkAllImage;

    @BindView(R.id.check_relative)
    RelativeLayout checkRelative;

    @BindView(R.id.radio_all_linear)
    RecyclerView radioAllLinear;

    @BindView(R.id.case_linear)
    LinearLayout caseLinear;
    //----------------------------------------list----------------------------------------
    @BindView(R.id.alarm_recycler)
    XRecyclerView alarmRecycler;

    /**
     * Created in initViews, and requestAlarmList dereferences it, so a request made before
     * initViews has run cannot succeed.
     */
    private ErrorAlarmFragmentListAdapter listAdapter;

    /**
     * Holds the pending video address request; it is handed to the presenter in onPlayVideo and
     * cleared whenever a clip is torn down.
     */
    private CompositeDisposable disposable;

    /**
     * One-based page number sent as the request's page index; each filter change resets it to 1,
     * and only onLoadMore raises it.
     */
    private int pageIndex = 1;

    /**
     * Set only by onLoadMore so that endLoad knows the page counter was advanced and must be
     * rolled back if that page fails.
     */
    private boolean isLoadingMore;

    /**
     * Attaches an empty argument bundle; nothing is read from it in this class.
     */
    public static ErrorAlarmFragment newInstance() {
        ErrorAlarmFragment fragment = new ErrorAlarmFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ai_alarm;
    }

    /**
     * Starts from page 1 and, once the list request is sent, copies the presenter's current store
     * selection into the store label and its tag; with no presenter nothing happens, and with no
     * store list the label keeps its old tag.
     */
    @Override
    protected void lazyLoadData() {
        if (mPresenter != null) {
            pageIndex = 1;
            requestAlarmList(pageIndex, false);
            if (allStoreText != null) {
                StoreListModel storeListModel = mPresenter.getStoreList();
                if (storeListModel == null) {
                    return;
                }
                updateStoreText(storeListModel);
                allStoreText.setTag(storeListModel);
            }
        }
    }

    /**
     * Public entry point for outside callers to rerun the same first-page load.
     */
    public void reloadData() {
        lazyLoadData();
    }

    /**
     * 更新显示门店名称
     *
     * @param storeListModel
     */
    private void updateStoreText(StoreListModel storeListModel) {
        // showAllStoreCount returns {total, selected}; for example, with 5 stores, 5 selected
        // shows the "all" text, 1 shows that store's title and 3 shows the "more" text.
        int[] storeNums = StoreSwitchWindow.showAllStoreCount(storeListModel);
        int totalStore = storeNums[0];
        int selectStores = storeNums[1];
        //赋值到tag属性上
        allStoreText.setTag(storeListModel);
        if (selectStores == totalStore) {
            //全选
            allStoreText.setText(R.string.all_store_text);
        } else if (selectStores == 1) {
            //单选一个门店
            allStoreText.setText(StoreSwitchWindow.showSingleTitle(storeListModel));
        } else {
            //选中多个门店
            allStoreText.setText(R.string.more_store_text);
        }

    }


    /**
     * Pull-to-refresh always restarts at page 1 and passes isLoad=true, so the full-screen loading
     * state is skipped and the recycler's own header indicates progress.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestAlarmList(pageIndex, true);
        if (noDataRelative.getVisibility() == View.VISIBLE) {
            noDataRelative.setVisibility(View.GONE);
        }
    }

    /**
     * The page counter is raised before the request; if the request fails, endLoad lowers it
     * again, e.g. 2 → 3 → back to 2, so the next scroll retries the same page.
     */
    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        pageIndex++;
        requestAlarmList(pageIndex, true);
    }

    @Override
    public void showVideoDetail(VideoDetailModel model, LocalVideoPlayer player) {
        // Status 2 plays the returned MP4 URL in the row's player, status 0 shows the wait
        // message, and any other value shows the no-data message; neither non-play case leaves the
        // shared manager holding a player.
        int vdStatus = model.getVdStatus();
        if (vdStatus == 2) {
            //视频播放
            player.setupVideoAndPlay(model.getVdMp4Url());
        } else if (vdStatus == 0) {
            ToastUtils.showToast(getString(R.string.video_play_wait));
            ErrorAlarmVideoManager.getInstance().destory();
        } else {
            ToastUtils.showToast(getString(R.string.video_play_nodata));
            ErrorAlarmVideoManager.getInstance().destory();
        }

    }

    /**
     * Tells MainActivity whether any alarm exists: 0 when the model or its list is empty, 1
     * otherwise; the cast and call are wrapped so that a host of another type only logs a stack
     * trace.
     */
    @Override
    public void showAlarmStatus(AlarmListModel alarmListModel) {
        try {
            //没有数据时通知 0，否则通知 1
            if (alarmListModel == null || ArrayUtil.isEmpty(alarmListModel.getList())) {
                ((MainActivity) getActivity()).notifyInspectFragment(0);
                return;
            }


            if (ArrayUtil.isEmpty(alarmListModel.getList())) {
                ((MainActivity) getActivity()).notifyInspectFragment(0);
                return;
            }

            ((MainActivity) getActivity()).notifyInspectFragment(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one request from the current search box and header tags; isLoad=false shows the
     * loading state, while true is used by refresh and load-more, whose spinners are already
     * visible.
     */
    private void requestAlarmList(int pageIndex, boolean isLoad) {
        // Any playing clip is dropped first, because the rows it belongs to are about to be
        // replaced.
        ErrorAlarmVideoManager.getInstance().destory();

        // The trimmed alarm-number text chooses the branch: non-empty text searches by number
        // alone, and empty text applies the date, type and store filters.
        String queryNum = alarmNoEdit.getText().toString().trim();
        // Emoji input is rejected with a toast, and endLoad stops any running spinner and undoes a
        // load-more page bump.
        if (EmojiChecker.containsEmoji(queryNum)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            endLoad();
            return;
        }

        AlarmRequest alarmRequest = new AlarmRequest();
        if (!TextUtils.isEmpty(queryNum)) {//根据输入告警单号搜索
            // Non-numeric text ends quietly with no request; a numeric value too large for an int
            // also ends here, through the NumberFormatException catch below.
            if (!StringUtil.isNumeric(queryNum)) {//告警单号必須是數字
                endLoad();
                return;
            }
            if (!isLoad) {
                showLoadingState();
            }

            // Special permissions are pushed to the adapter before every request, so rows built
            // from the response use the presenter's current model.
            listAdapter.setPowerModel(mPresenter.getSpecialPowerModel());
            try {
                alarmRequest.setEid(Integer.parseInt(queryNum));
            } catch (NumberFormatException e) {
                endLoad();
                return;
            }
            // The number search sends a date span wide enough to ignore the chosen range, and sets
            // no type or store ids, so only the alarm number narrows the result.
            alarmRequest.setStartDate("0001-01-01");
            alarmRequest.setEndDate("4001-01-01");
            alarmRequest.setPi(pageIndex);
            alarmRequest.setPs(10);
            alarmRequest.setTag(0);
            alarmRequest.setIncludeError(0);
            alarmRequest.setOrder("-alertTime");
        } else {

            // Filter branch: dates come from dateRange, which falls back to today when no range
            // tag exists yet.
            if (!isLoad) {
                showLoadingState();
            }


            listAdapter.setPowerModel(mPresenter.getSpecialPowerModel());

            if (!TextUtils.isEmpty(queryNum)) {
                alarmRequest.setEid(Integer.parseInt(queryNum));
            }
            //告警时段
            String[] date = dateRange();
            // Page size 10 must match the size < 10 check in showAlarmPage, which decides when
            // there are no more pages.
            alarmRequest.setStartDate(date[0]);
            alarmRequest.setEndDate(date[1]);
            alarmRequest.setPi(pageIndex);
            alarmRequest.setPs(10);

            //告警类型
            Object itemIds = checkAllText.getTag();
            // A "none" tag means every type, sent as null item ids; a missing tag leaves the item
            // ids unset; anything else is the single etype or comma-joined list written by
            // onItemsChanged.
            if (itemIds != null) {
                if (itemIds.toString().equals("none")) {
                    alarmRequest.setItemIds(null);
                } else {
                    alarmRequest.setItemIds(itemIds.toString());
                }
            }
            //選擇門店
            StoreListModel mStoreListModel = (StoreListModel) allStoreText.getTag();
            // The store tag is the StoreListModel set by lazyLoadData, initDefaultFilter,
            // updateStoreText or the reset button; StoreSwitchWindow turns its selection into shop
            // ids.
            alarmRequest.setShopIds(StoreSwitchWindow.getShopIds(mStoreListModel));
            alarmRequest.setTag(0);
            alarmRequest.setIncludeError(0);
            alarmRequest.setOrder("-alertTime");

        }
        //请求告警列表
        mPresenter.loadAlarmStatus((Activity) mContext, alarmRequest);
    }


    /**
     * Arrives after the adapter may already hold rows, so the whole list is redrawn to apply the
     * new permissions.
     */
    @Override
    public void setSpecialPowerModel(SpecialPowerModel specialPowerModel) {
        if (listAdapter != null) {
            listAdapter.setPowerModel(specialPowerModel);
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any presenter failure shows the message and runs endLoad, so a failed load-more does not
     * skip a page.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
        endLoad();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void OnClickListener(StoreListModel planListModel) {

    }

    @Override
    public void UnClickListener(StoreListModel planListModel) {

    }

    /**
     * Store pop-up confirmation: the choice is saved in the presenter, the label is updated and
     * the list reloads from page 1 with the loading state.
     */
    @Override
    public void showSubListListener(StoreListModel storeListModel) {
        mPresenter.setStoreListModel(storeListModel);
        updateStoreText(storeListModel);
        pageIndex = 1;
        requestAlarmList(pageIndex, false);
    }

    @Override
    public void showAlarmPage(AlarmListModel alarmListModel) {
        // Clearing the flag first means a later endLoad will not roll back a page that has already
        // loaded.
        isLoadingMore = false;
        finishRefresh();

        // An empty first page clears the list and shows the no-data view; an empty later page only
        // switches the footer to "no more" and keeps the rows already shown.
        if (alarmListModel == null || ArrayUtil.isEmpty(alarmListModel.getList())) {
            if (pageIndex == 1) {
                listAdapter.clear();
                noDataRelative.setVisibility(View.VISIBLE);
            } else {
                // Load-more is switched off here; onRefresh does not switch it back on, and it
                // returns only when a full page of 10 arrives.
                alarmRecycler.setLoadingMoreEnabled(false);
                alarmRecycler.setNoMore(true);
            }
            return;
        }
        noDataRelative.setVisibility(View.GONE);

        List<AlarmListItemModel> alarmList = alarmListModel.getList();
        // A short page means the end is reached; for example, 7 items on page 2 disable load-more,
        // while exactly 10 keep it on, so one more request may return empty.
        if (alarmList.size() < 10) {
            alarmRecycler.setLoadingMoreEnabled(false);
            alarmRecycler.setNoMore(true);
        } else {
            alarmRecycler.setLoadingMoreEnabled(true);
        }

        // While an alarm number is typed, results always replace the list, whatever the page,
        // because the number search is not combined with paging.
        Editable editable = alarmNoEdit.getText();
        if (editable != null) {
            String searchText = editable.toString();
            //有單號時直接替換列表
            if (searchText.length() > 0) {
                listAdapter.setAlarmList(alarmList);
                return;
            }
        }

        // Page 1 replaces the adapter contents and clears the loading states; any later page is
        // appended to the rows already shown.
        if (pageIndex == 1) {
            alarmRecycler.refreshComplete();
            listAdapter.setAlarmList(alarmList);
            hideAllStates();
        } else {
            listAdapter.addAlarms(alarmList);
        }


    }

    /**
     * Runs after a false-report undo succeeds; the removal is posted to the UI thread, and pos
     * must still index the same row in the adapter's list.
     */
    @Override
    public void showAlarmItemDetail(AlarmListItemModel alarmListItemModel, int pos) {
        LogUtils.e(TAG, "errorExportSuc---撤销误报成功--pos-->" + pos);
        UIThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(getString(R.string.action_success_text));
                // Removes by index from the adapter's own list, so the rows after pos shift up by
                // one.
                listAdapter.getAlarmList().remove(pos);
                listAdapter.notifyDataSetChanged();
                ErrorAlarmVideoManager.getInstance().destory();
            }
        });
    }


    /**
     * Hides the loading states and stops both the pull-to-refresh header and the load-more footer,
     * whichever is running.
     */
    private void finishRefresh() {
        hideAllStates();
        alarmRecycler.refreshComplete();
        alarmRecycler.loadMoreComplete();
    }

    /**
     * Failure or abort path: the page is rolled back only when load-more advanced it, so page 1
     * never drops to 0.
     */
    private void endLoad() {
        if (isLoadingMore && pageIndex > 1) {
            pageIndex--;
        }
        isLoadingMore = false;
        finishRefresh();
    }

    /**
     * The shown date range as {start, end}: the date text's "start~end" tag, or today when no
     * range has been set yet.
     */
    private String[] dateRange() {
        // The tag is trusted to contain a '~'; a tag without one yields a one-element array, and
        // callers read index 1.
        Object tag = titleDateText.getTag();
        return (tag != null ? tag.toString() : DateUtil.getToDayData() + "~" + DateUtil.getToDayData()).split("~");
    }


    /**
     * Only opens the filter panel and hides the keyboard; closing is left to the confirm button.
     */
    private void toggleWindHint(View view) {
        if (windHintLayout.getVisibility() == View.GONE) {
            windHintLayout.setVisibility(View.VISIBLE);
        }
        hideKeyboard(alarmNoEdit);
    }


    private static void onWindHintClick(View view) {
        //空实现，消费点击事件
    }

    /**
     * Applies the panel: it is hidden and page 1 is requested with whatever the tags now hold.
     */
    @OnClick({R.id.bt_confirm})
    public void setConfirmClick(View view) {
        if (windHintLayout.getVisibility() == View.VISIBLE) {
            windHintLayout.setVisibility(View.GONE);
        }
        // Filter changes always restart paging, so results from a new filter are never appended to
        // old rows.
        pageIndex = 1;
        requestAlarmList(pageIndex, false);
    }


    /**
     * Resets stores to all and dates to today but sends no request and leaves the type tag
     * unchanged; the new values take effect on the next confirm.
     */
    @OnClick(R.id.reset_text)
    public void setResetClick() {
        //恢復默認門店
        StoreListModel storeListModel = mPresenter.getStoreList();
        // With no store list from the presenter, nothing is reset, including the date.
        if (storeListModel == null) {
            return;
        }

        //门店选择
        StoreSwitchWindow.checkAllStore(storeListModel, true);
        allStoreText.setTag(storeListModel);
        String showtext = StoreSwitchWindow.showTitle(mContext, storeListModel);
        allStoreText.setText(showtext);

        //告警时段
        String toDayData = DateUtil.getToDayData();
        // Text, range tag and preset key are written together, so dateRange and showDateWind agree
        // on "today".
        titleDateText.setText(toDayData + "~" + toDayData);
        titleDateText.setTag(toDayData + "~" + toDayData);
        titleDateRelative.setTag("TODAY");
    }

    /**
     * Reopens the store pop-up with the label's current selection, falling back to the presenter's
     * list when the label has no tag yet.
     */
    @OnClick(R.id.all_store_relative)
    public void showStoreWind(View view) {
        //显示所有门店的弹框
        //回显门店选择
        StoreListModel storeListModel = (StoreListModel) allStoreText.getTag();
        // The pop-up reports back through showSubListListener.
        if (storeListModel == null) {
            storeListModel = mPresenter.getStoreList();
        }
        StoreSwitchWindow.showWind(storeListModel, mContext, caseLinear, this);

    }

    /**
     * Type pop-up: marks the grid entries to match the current tag before showing it, so reopening
     * keeps the previous choice.
     */
    @OnClick(R.id.check_relative)
    public void shoeCheckWind(View view) {
        //回显 item
        List<AlarmTypeModel> aiItemEnable = mPresenter.getAIItemEnable();

        Object itemIds = checkAllText.getTag();
        // A real id list re-checks only matching etypes; "none" or no tag checks every entry,
        // including the "all" entry at index 0.
        if (itemIds != null && !itemIds.toString().equals("none")) {
            String[] etypes = itemIds.toString().split(",");
            restoreChecked(etypes, aiItemEnable);
        } else {
            //没有选中回显 设置为全选
            setAllChecked(aiItemEnable, true);
        }

        // Changes in the grid come back through onItemSelect and onItemsChanged.
        StoreSwitchWindow.showCheckWind(mContext, aiItemEnable, caseLinear, this);

    }


    /**
     * Date pop-up: the preset key stored on titleDateRelative picks which of the four options is
     * marked.
     */
    @OnClick(R.id.date_relative)
    public void showDateWind(View view) {
        //回显
        List<DropDownModel> dateSwitchList = mPresenter.getDefaultDateSwitch();
        // With no key, the presenter's options are shown as they are; an unknown key falls back to
        // index 0.
        Object tag = titleDateRelative.getTag();
        if (tag != null) {
            //回显
            int titleDateIndex = 0;
            // The mapping TODAY 0, THIS_WEEK 1, THIS_MONTH 2, OTHER 3 must match the position
            // handling in onItemClick.
            if (tag.toString().equals("TODAY")) {
                titleDateIndex = 0;
            } else if (tag.toString().equals("THIS_WEEK")) {
                titleDateIndex = 1;
            } else if (tag.toString().equals("THIS_MONTH")) {
                titleDateIndex = 2;
            } else if (tag.toString().equals("OTHER")) {
                titleDateIndex = 3;
            }

            // Exactly one option ends up checked, e.g. key THIS_MONTH checks index 2 and unchecks
            // 0, 1 and 3.
            for (int i = 0; i < dateSwitchList.size(); i++) {
                DropDownModel dropDownModel = dateSwitchList.get(i);
                if (i == titleDateIndex) {
                    dropDownModel.setCheck(true);
                } else {
                    dropDownModel.setCheck(false);
                }
            }
        }
        StoreSwitchWindow.showDropDownWind(mContext, caseLinear, dateSwitchList, this);
    }


    /**
     * Position 3 opens a calendar for a custom range; any other position is treated as a preset,
     * and every position except 0 and 1 falls through to the month range.
     */
    @Override
    public void onItemClick(DropDownModel dropDownModel, final int position) {
        if (position == 3) {//自定义的 日历
            //回显日历选中时间
            String[] date = dateRange();
            // The calendar opens on the current range so it can show the previous choice; -1 is
            // passed unchanged as the time position.
            int mTimePos = -1;
            StoreSwitchWindow.showCalenderView(mContext, caseLinear, date[0], date[1], mTimePos, false, new DateSelectListener() {

                // Kept on the listener so the start date taken from the first selected day is
                // available when the end date is formatted.
                String pickStartDate = null;

                // Called by the calendar when a selection is cleared; it only shows the 31-day
                // limit message.
                @Override
                public void onClear() {
                    ToastUtils.showShort(mContext, R.string.max_31_day);
                }

                @Override
                public void onDatesSelected(List<Calendar> calendars) {
                    // The selection may list many days; only the first and last are used, e.g.
                    // days 3 to 9 give the range "3rd~9th".
                    if (ArrayUtil.isEmpty(calendars)) {
                        return;
                    }

                    Calendar calendarFirst = calendars.get(0);
                    if (calendarFirst != null) {
                        pickStartDate = DateUtil.formatDateNYR(calendarFirst.getTimeInMillis());
                    }
                    // If the last day is null, the range tags are left unchanged, but the search
                    // box is still cleared and the list reloaded.
                    Calendar calendarLast = calendars.get(calendars.size() - 1);
                    if (calendarLast != null) {
                        String pickEndDate = DateUtil.formatDateNYR(calendarLast.getTimeInMillis());
                        // Text and tag get the same "start~end" string, and the preset key becomes
                        // OTHER so that reopening marks the calendar option.
                        titleDateText.setTag(pickStartDate + "~" + pickEndDate);
                        titleDateText.setText(pickStartDate + "~" + pickEndDate);
                        titleDateRelative.setTag("OTHER");
                        //设置选中item
                        StoreSwitchWindow.restSwitchItem(mPresenter.getDefaultDateSwitch(), position, mPresenter);
                    }
                    //清空单号搜索框
                    alarmNoEdit.setText("");
                    alarmNoEdit.clearFocus();
                    searchHintLinear.setVisibility(View.VISIBLE);
                    searchImg.setVisibility(View.INVISIBLE);
                    // Picking a range cancels any number search so the new date filter actually
                    // applies.
                    pageIndex = 1;
                    requestAlarmList(pageIndex, false);
                }
            });
        } else {

            //清空单号搜索框
            alarmNoEdit.setText("");
            // Presets also clear the number search first; otherwise requestAlarmList would take
            // the number branch and ignore the new dates.
            alarmNoEdit.clearFocus();
            searchHintLinear.setVisibility(View.VISIBLE);
            searchImg.setVisibility(View.INVISIBLE);
            // restSwitchItem returns the label for the chosen option, which becomes the visible
            // date text; the tag below holds the actual dates.
            String itemSelectText = StoreSwitchWindow.restSwitchItem(mPresenter.getDefaultDateSwitch(),
                    position, mPresenter);
            titleDateText.setText(itemSelectText);

            // Each preset yields a list of date strings, of which only the first and last are
            // used.
            List<String> getDate;
            //显示告警时段试图
            if (position == 0) {//当天
                // Today is sent as a one-day range, start equal to end.
                getDate = new ArrayList<>();
                String toDayData = DateUtil.getToDayData();
                getDate.add(toDayData);
                getDate.add(toDayData);
                titleDateRelative.setTag("TODAY");
            } else if (position == 1) {//本周
                // The week and month helpers supply the dates; only their first and last entries
                // are read below.
                getDate = DateUtil.getWeek();
                titleDateRelative.setTag("THIS_WEEK");
            } else {
                getDate = DateUtil.getMonthFirstDay();
                titleDateRelative.setTag("THIS_MONTH");
            }

            // For example, a week list of seven dates gives "firstDate~lastDate" from indexes 0
            // and 6.
            String startDate = getDate.get(0);
            String endDate = getDate.get(getDate.size() - 1);
            // Presets also store the range in the presenter; the custom calendar path above does
            // not.
            mPresenter.setLocalDate(startDate + "~" + endDate);
            titleDateText.setTag(startDate + "~" + endDate);
            //重新請求API
            pageIndex = 1;
            // The reload reads the range back from titleDateText's tag through dateRange.
            requestAlarmList(pageIndex, false);

        }

    }


    /**
     * A tap in the type grid updates the check flags in place and redraws the grid; the request is
     * sent later from onItemsChanged.
     */
    @Override
    public void onItemSelect(int position, TextView view, AlarmGridAdapter adapter) {
        toggleItemCheck(position, adapter.getItems());
        adapter.notifyDataSetChanged();
    }


    /**
     * Turns the grid into the type tag and label: if entry 0 ("all") is checked, the loop stops at
     * once and the result is "none".
     */
    @Override
    public void onItemsChanged(List<AlarmTypeModel> mList) {
        List<AlarmTypeModel> listChecks = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            AlarmTypeModel alarmTypeModel = mList.get(i);
            // Entry 0 is skipped when unchecked, so it never appears among the chosen types.
            if (alarmTypeModel.isCheck() && i == 0) {//全选
                break;
            }
            if (alarmTypeModel.isCheck()) {
                listChecks.add(alarmTypeModel);
            }
        }
        // With nothing checked, or with "all" checked, the request sends no item ids, so every
        // type is listed.
        if (listChecks.size() == 0) {
            checkAllText.setTag("none");
            checkAllText.setText(R.string.all_check_text);
        } else {
            String etypeIds = joinEtypes(listChecks);
            // One type shows its own name and stores its single etype; two or more show the "more"
            // text and store the joined ids, e.g. "5,8".
            if (listChecks.size() == 1) {//选中个数为1
                AlarmTypeModel alarmTypeModel = listChecks.get(0);
                checkAllText.setText(alarmTypeModel.getItemName());
                checkAllText.setTag(alarmTypeModel.getEtype());
            } else {
                checkAllText.setText(R.string.more_check_text);
                checkAllText.setTag(etypeIds);
            }
        }
        // Any type change reloads from page 1 with the loading state.
        pageIndex = 1;
        requestAlarmList(pageIndex, false);
    }


    /**
     * Focus shows the search icon and hides the hint; losing focus brings the hint back only when
     * the box is empty, so typed text stays readable.
     */
    private void updateSearchHint(View v, boolean hasFocus) {
        if (hasFocus) {
            searchHintLinear.setVisibility(View.INVISIBLE);
            searchImg.setVisibility(View.VISIBLE);
        } else {
            String text = alarmNoEdit.getText().toString().trim();
            if (text.length() > 0) {
                searchHintLinear.setVisibility(View.INVISIBLE);
            } else {
                searchHintLinear.setVisibility(View.VISIBLE);
                searchImg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Uses the view's window token, so the view must be attached for the keyboard to close.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) view.getContext().getSystemService(
                        Activity.INPUT_METHOD_SERVICE);

        //从窗口中隐藏软键盘
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * 用逗号拼接选中的类型
     *
     * @return
     */
    private String joinEtypes(List<AlarmTypeModel> listChecks) {
        // Joins the etypes with commas and no trailing comma: [5, 8, 12] gives "5,8,12"; an empty
        // list gives "".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < listChecks.size(); i++) {
            builder.append(listChecks.get(i).getEtype());
            if (i != listChecks.size() - 1) {//不是最后一个元素
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * Sets every entry, including "all" at index 0, to the same check state.
     */
    private void setAllChecked(List<AlarmTypeModel> mGridList, boolean isCheked) {
        for (int i = 0; i < mGridList.size(); i++) {
            AlarmTypeModel alarmTypeModel = mGridList.get(i);
            alarmTypeModel.setCheck(isCheked);
        }
    }

    /**
     * 切换选中状态，第 0 项为全选
     */
    private void toggleItemCheck(int position, List<AlarmTypeModel> mGridList) {
        // Stays true only if every entry after index 0 is checked once the tap has been applied.
        boolean allChecked = true;
        // Tapping "all" flips the whole grid to the opposite of its current state.
        if (position == 0) {
            if (mGridList.get(0).isCheck()) {
                setAllChecked(mGridList, false);
            } else {
                setAllChecked(mGridList, true);
            }
            return;
        }
        // Collects entries 1..n so "all" can be judged only from the real types.
        List otherList = new ArrayList<>();
        for (int i = 0; i < mGridList.size(); i++) {
            AlarmTypeModel alarmTypeModel = mGridList.get(i);
            // Unchecking any real type also unchecks "all", so the grid never shows "all" beside a
            // gap.
            if (i == position) {
                if (alarmTypeModel.isCheck()) {
                    alarmTypeModel.setCheck(false);
                    //取消任一项时取消全选
                    AlarmTypeModel allModel = mGridList.get(0);
                    // Unchecked here so that the check at the end can re-derive it.
                    if (allModel.isCheck()) {
                        allModel.setCheck(false);
                    }
                } else {
                    alarmTypeModel.setCheck(true);
                }
            }
            if (i != 0) {
                otherList.add(alarmTypeModel);
            }
        }
        // For example, with types 1–3 where 1 and 2 are checked, tapping 3 leaves all three
        // checked and turns on "all"; tapping 3 again turns "all" off.
        for (int i = 0; i < otherList.size(); i++) {
            if (!((AlarmTypeModel) otherList.get(i)).isCheck()) {
                allChecked = false;
                break;
            }
        }
        // "All" is only ever switched on at this point, never off.
        AlarmTypeModel allModel = mGridList.get(0);
        if (!allModel.isCheck()) {
            allModel.setCheck(allChecked);
        }
    }

    /**
     * Marks an entry checked only when its etype is among the saved ids; "all" at index 0 ends up
     * unchecked unless its etype is listed too.
     */
    private void restoreChecked(String[] etypes, List<AlarmTypeModel> mGridList) {
        for (int i = 0; i < mGridList.size(); i++) {
            AlarmTypeModel alarmTypeModel = mGridList.get(i);
            // Matching is done by equals on the values returned by getEtype against the split
            // strings.
            if (Arrays.asList(etypes).contains(alarmTypeModel.getEtype())) {
                alarmTypeModel.setCheck(true);
            } else {
                alarmTypeModel.setCheck(false);
            }
        }
    }


    /**
     * Both row actions lead to the same undo dialog and the same request.
     */
    @Override
    public void onCancelError(AlarmListItemModel listItemModel, int pos) {
        showCancelErrorDialog(listItemModel, pos);
    }

    @Override
    public void onCancelIgnore(AlarmListItemModel listItemModel, int pos) {
        showCancelErrorDialog(listItemModel, pos);
    }

    /**
     * Posted when an undo succeeds on the big-image screen; the event carries the row index, which
     * must match the index in this list because the same list was passed to that screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CancleAlarmErrorExportEvent msg) {
        LogUtils.e(TAG, "接收到大图撤销误报事件");
        if (listAdapter != null) {
            // intValue() is needed so that remove(int) drops by index instead of looking for an
            // equal Integer object.
            listAdapter.getAlarmList().remove(msg.getData().intValue());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 撤销误报确认对话框
     *
     * @param pos
     */
    private void showCancelErrorDialog(final AlarmListItemModel mItemModel, final int pos) {
        // The dialog is built from a shared tips layout; its title and text are set below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_tips, null);
        AlertDialog mDialog = DialogUtils.getCenterDialog(mContext, view);

        TextView tvDialogTitle = view.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText(getString(R.string.dialog_tips_cancle_ignore_export_title));

        TextView tvDesc = view.findViewById(R.id.tv_tips);
        tvDesc.setText(getString(R.string.dialog_tips_cancle_error_export_desc));

        // Cancel only closes the dialog; nothing is sent.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.closeDialog(mDialog);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //执行撤销误报逻辑
                AlarmErrorReportRequest errorReportRequest = new AlarmErrorReportRequest();
                // The request carries one eid; the list form allows several per request.
                List<Integer> eids = new ArrayList<>();
                eids.add(mItemModel.getEid());
                errorReportRequest.setEids(eids);
                //误报撤销
                errorReportRequest.setReportTag(0);

                // The dialog closes before the request is made, so a slow response does not leave
                // it open.
                DialogUtils.closeDialog(mDialog);

                // Item and position travel with the request to the presenter.
                mPresenter.reportAlarmError((Activity) mContext, mItemModel, pos, errorReportRequest);
            }
        });
        // The context is cast to Activity here and in every presenter call, so the fragment must
        // be hosted by an Activity.
        DialogUtils.showDialog((Activity) mContext, mDialog);
    }

    /**
     * Sound is restored on the shared player only when the volume event is positive and this
     * fragment is resumed, so hidden pages stay silent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent msg) {
        // mIsResumed comes from the base fragment.
        if (msg.getData() > 0 && mIsResumed) {
            ErrorAlarmVideoManager.getInstance().videoSound();
        }
    }

    /**
     * Setup order matters: the recycler is configured first, then the adapter is created and
     * attached, since requests and callbacks use listAdapter.
     */
    @Override
    protected void initViews() {
        // The scroll listener set up there reads the video manager's play position to tear down
        // clips scrolled off screen.
        initRecycler();
        disposable = new CompositeDisposable();
        EventBus.getDefault().register(this);

        // Registration here is undone in onDestroy; registering again without unregistering would
        // throw from EventBus.
        this.listAdapter = new ErrorAlarmFragmentListAdapter(mContext);
        //賦值
        listAdapter.setPowerModel(mPresenter.getSpecialPowerModel());
        alarmRecycler.setAdapter(listAdapter);
        listAdapter.setListener(this);

        // Paired with the unregister call in onDestroy.
        VolumeManager.getInstance().registerReceiver(mContext);

        // Focus, search-key and panel clicks are wired only after the views are bound.
        bindListeners();

        // Seeds the header tags to all types, today and the presenter's stores before any list
        // request reads them.
        initDefaultFilter();
    }

    private void bindListeners() {
        // A listener that does nothing, so taps on the panel background are consumed.
        windHintLayout.setOnClickListener(view -> onWindHintClick(view));
        alarmNoEdit.setOnFocusChangeListener((view, hasFocus) -> updateSearchHint(view, hasFocus));
        // The keyboard's search key hides the keyboard and reloads page 1 using the typed number.
        alarmNoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Any other editor action is ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(alarmNoEdit);
                    pageIndex = 1;
                    requestAlarmList(pageIndex, false);
                }
                // Returning false lets the system continue its default handling of the action.
                return false;
            }
        });
        // The filter icon opens the panel.
        screeningImg.setOnClickListener(view -> toggleWindHint(view));
    }

    /**
     * 初始化默认筛选数据
     */
    private void initDefaultFilter() {

        // If the presenter's type list starts with "all" checked, every entry is re-checked so the
        // grid matches.
        List<AlarmTypeModel> aiItemEnable = mPresenter.getAIItemEnable();
        //告警类型
        if (!ArrayUtil.isEmpty(aiItemEnable)) {
            // Entry 0 is treated as the "all" option.
            AlarmTypeModel alarmTypeModel = aiItemEnable.get(0);
            // An unchecked "all" leaves the other flags as the presenter returned them.
            if (alarmTypeModel.isCheck()) {//全选 重写设置
                setAllChecked(aiItemEnable, true);
            }
        }

        // The request object is filled here from the same defaults the tags receive.
        AlarmRequest alarmRequest = new AlarmRequest();

        //門店選擇
        StoreListModel mStoreListModel = mPresenter.getStoreList();
        // With no store list, none of the default tags are set, so later requests fall back to
        // today's date via dateRange and send a null store model.
        if (mStoreListModel == null) {
            return;
        }
        updateStoreText(mStoreListModel);
        allStoreText.setTag(mStoreListModel);


        // "none" is the tag value that means all types.
        checkAllText.setTag("none");
        alarmRequest.setItemIds(null);

        //告警時段
        String toDayData = DateUtil.getToDayData();
        // Seeds the range tag that dateRange reads, so later requests default to today.
        titleDateText.setTag(toDayData + "~" + toDayData);

        // Dates mirror the "today~today" tag just written.
        alarmRequest.setStartDate(toDayData);
        alarmRequest.setEndDate(toDayData);

        //設置當天
        titleDateRelative.setTag("TODAY");

        // Paging matches requestAlarmList: page 1, size 10, newest alarms first.
        pageIndex = 1;
        alarmRequest.setPi(pageIndex);
        alarmRequest.setPs(10);


        alarmRequest.setShopIds(StoreSwitchWindow.getShopIds(mStoreListModel));
        alarmRequest.setTag(0);
        alarmRequest.setIncludeError(0);
        alarmRequest.setOrder("-alertTime");
    }

    /**
     * Configures the list for paging and for automatic teardown of clips scrolled off screen.
     */
    private void initRecycler() {
        // Starts with load-more enabled; showAlarmPage turns it off once a short or empty page
        // arrives.
        alarmRecycler.setNoMore(false);
        alarmRecycler.setLoadingMoreEnabled(true);
        alarmRecycler.setHasFixedSize(true);
        alarmRecycler.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        ((SimpleItemAnimator) alarmRecycler.getItemAnimator()).setSupportsChangeAnimations(false);
        // Refresh and load-more from the recycler arrive in onRefresh and onLoadMore.
        alarmRecycler.setLoadingListener(this);


        // The layout manager is kept final so the scroll listener can read the visible range.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        alarmRecycler.setLayoutManager(layoutManager);
        // The state callback only defers to the parent; the work is done in onScrolled.
        alarmRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // First and last visible positions on screen, counted in the recycler's own
                // positions.
                int first = layoutManager.findFirstVisibleItemPosition();
                //最后一个可见的item位置
                // 可见区域view的最后一个item的位置；
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // A negative value means nothing is playing.
                int playPosition = ErrorAlarmVideoManager.getInstance().getPlayPosition();
                // Only a playing clip needs this check.
                if (playPosition >= 0) {
                    // The play position is shifted by one before the comparison; for example, play
                    // position 4 is checked as 5 against the visible range.
                    int newPosition = playPosition + 1;
                    // Once that row is fully outside first..last, the pending address request is
                    // cancelled and the player is released.
                    if (newPosition < first || newPosition > lastItem) {
                        LogUtils.e(TAG, "destory当前视频---->" + playPosition);
                        cancelDisposable();
                        ErrorAlarmVideoManager.getInstance().destory();
                    }
                }
            }
        });
    }

    //取消上一次播放视频请求

    private void cancelDisposable() {
        // clear() cancels the pending video requests but leaves the container usable for the next
        // onPlayVideo.
        if (disposable != null) {
            disposable.clear();
        }
    }


    /**
     * Undoes the event-bus and volume-receiver registrations made in initViews, before the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        // Must run before super.onDestroy so no event reaches a fragment that has been torn down.
        EventBus.getDefault().unregister(this);
        VolumeManager.getInstance().unregisterReceiver(mContext);
        super.onDestroy();
    }

    /**
     * Leaving the screen cancels any pending address request and releases the player, so nothing
     * plays in the background.
     */
    @Override
    public void onPause() {
        // Cancelled before destroying the player, so a late response cannot start a clip.
        cancelDisposable();
        ErrorAlarmVideoManager.getInstance().destory();
        super.onPause();
    }

    /**
     * fragment 不可见时
     */
    @Override
    public void onUserInvisible() {
        //清空播放器
        ErrorAlarmVideoManager.getInstance().destory();
    }

    /**
     * The base class uses this factory for mPresenter, which nearly every method here assumes is
     * non-null.
     */
    @Override
    protected AlarmListPresenter2 createPresenter() {
        return new AlarmListPresenter2();
    }

    /**
     * Opens the full-screen viewer on the adapter's current list at the tapped index; undo from
     * there returns as a CancleAlarmErrorExportEvent with that index.
     */
    @Override
    public void onBigImageClick(AlarmListItemModel listItemModel, int pos) {
        // Carries the position and the row list to the big-image screen.
        AlarmListItemBIgImgModel itemBIgImgModel = new AlarmListItemBIgImgModel();
        itemBIgImgModel.setCurPos(pos);
        // Handed over as the adapter's live list, so indexes stay aligned with this screen's rows.
        itemBIgImgModel.setModelList(listAdapter.getAlarmList());

        // Started from the fragment's context.
        ErrorAlarmListBigImgActivity.start(mContext, itemBIgImgModel);
    }

    /**
     * Cancels any earlier address request first, so only the latest tap can start playback; the
     * result comes back through showVideoDetail.
     */
    @Override
    public void onPlayVideo(AlarmListItemModel listItemModel, LocalVideoPlayer mVideoPlayer) {
        //播放
        cancelDisposable();
        //请求视频播放地址
        mPresenter.loadAlarmVideo((Activity) mContext, listItemModel, mVideoPlayer, disposable);
    }
}
