/*
 * Shows a paged list of alarms that can be filtered by date range, alarm types, stores and an
 * alarm number. The current filter is kept in view tags rather than fields: the date range on
 * titleDateText, the period name on titleDateRelative, the type ids on checkAllText and the store
 * model on allStoreText. Each filter callback rewrites these tags and resets paging. loadAlarms
 * then builds an AlarmRequest from the tags and hands it to the presenter, whose result comes back
 * through showAlarmList. EventBus is registered in initView and unregistered in onDestroy so that
 * read-status events can update rows already shown.
 */
package com.belriria.retail.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.alarm.contract.AlarmListContract;

import androidx.annotation.Keep;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.UpdateAlarmEvent;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.presenter.alarm.AlarmListPresenter;
import com.belriria.retail.ui.alarm.adapter.AlarmGridAdapter;
import com.belriria.retail.ui.alarm.adapter.AlarmListAdapter;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;
import com.haibin.calendarview.Calendar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AlarmListActivity extends RootActivity<AlarmListPresenter> implements HomeCityAdapter.OnCityClickListener,
        AlarmListContract.AlarmListView, XRecyclerView.LoadingListener, DropDownAdapter.OnDropDownClickListener, AlarmGridAdapter.OnItemSelectListener {

    /**
     * 1-based page last requested. Every filter change resets it to 1 and onLoadMore increments
     * it; showAlarmList reads it to decide whether to replace or append rows.
     */
    private int pageIndex = 1;
    @BindView(R.id.alarm_no_edit)
    EditText alarmNoEdit;
    @BindView(R.id.alarm_recycler)
    XRecyclerView alarmRecycler;
    @BindView(R.id.all_store_image)
    ImageView allStoreImage;
    @BindView(R.id.all_store_relative)
    RelativeLayout allStoreRelative;
    /**
     * Its tag holds the StoreListModel whose checked stores become the request's shop ids.
     */
    @BindView(R.id.all_store_text)
    TextView allStoreText;
    @BindView(R.id.case_linear)
    LinearLayout caseLinear;
    @BindView(R.id.check_all_image)
    ImageView checkAllImage;
    /**
     * Its tag holds "none" for no type filter, or one or more etype ids joined by commas, such as
     * "3,5".
     */
    @BindView(R.id.check_all_text)
    TextView checkAllText;
    @BindView(R.id.check_relative)
    RelativeLayout checkRelative;
    @BindView(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @BindView(R.id.radio_all_linear)
    RecyclerView radioAllLinear;
    @BindView(R.id.screening_img)
    ImageView screeningImg;
    @BindView(R.id.search_hint_linear)
    LinearLayout searchHintLinear;
    @BindView(R.id.search_img)
    ImageView searchImg;
    /**
     * Its tag holds the period name "TODAY", "THIS_WEEK", "THIS_MONTH" or "OTHER", which
     * showDateWind maps back to a dropdown position.
     */
    @BindView(R.id.date_relative)
    RelativeLayout titleDateRelative;
    /**
     * Its tag holds the active range as "start~end"; loadAlarms and the calendar split it on "~".
     */
    @BindView(R.id.date_text)
    TextView titleDateText;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.date_image)
    ImageView titlrDateImage;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_linear)
    LinearLayout topLinear;
    @BindView(R.id.wind_hint_layout)
    RelativeLayout windHintLayout;

    private AlarmListAdapter alarmAdapter;
    /**
     * Taken from the "from" extra. When it is non-null, store choices made here are shown and used
     * for loading but are not written back to the presenter.
     */
    private String fromSource = null;

    // Swallows clicks on the filter overlay so they do not reach the views below.
    private static void onWindHintClick(View v) {
    }

    /**
     * Sets the same check state on every entry, including the "all" entry at index 0.
     */
    private void setAllItemsChecked(List<AlarmTypeModel> mList, boolean isChecked) {
        for (int i = 0; i < mList.size(); i++) {
            AlarmTypeModel model = mList.get(i);
            model.setCheck(isChecked);
        }
    }

    /**
     * Checks exactly the entries whose etype is listed and unchecks the rest. For example,
     * {"3","5"} checks the entries with etype 3 and 5 and clears all others, including index 0
     * unless its etype is in the array.
     */
    private void checkSelectedTypes(String[] eTypes, List<AlarmTypeModel> mList) {
        for (int i = 0; i < mList.size(); i++) {
            AlarmTypeModel model = mList.get(i);
            String eType = model.getEtype();
            if (Arrays.asList(eTypes).contains(eType)) {
                model.setCheck(true);
            } else {
                model.setCheck(false);
            }
        }
    }

    /**
     * The bundle supplies the extras read in initListeners: "type", "title", "from", "store",
     * "date" and "tag".
     */
    public static void start(Context context, Bundle bundle) {
        Intent starter = new Intent();
        starter.setClass(context, AlarmListActivity.class);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Joins the etypes with commas and no trailing separator, so [3, 5] gives "3,5" and an empty
     * list gives "".
     */
    private String joinEtypes(List<AlarmTypeModel> mList) {
        StringBuilder itemsBuild = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            AlarmTypeModel itemModel = mList.get(i);
            itemsBuild.append(itemModel.getEtype());
            if (i != mList.size() - 1) {
                itemsBuild.append(",");
            }
        }
        return itemsBuild.toString();
    }

    /**
     * Wires the search box and filter button, seeds every filter tag from the intent extras, and
     * sends the first page-1 request of 10 rows. It must run after the adapter is set, because the
     * reply is shown through alarmAdapter.
     */
    private void initListeners() {
        windHintLayout.setOnClickListener(AlarmListActivity::onWindHintClick);
        alarmNoEdit.setOnFocusChangeListener((v, hasFocus) -> updateSearchHint(v, hasFocus));
        alarmNoEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key reloads from page 1 with the typed number. Returning false leaves
                // the editor's default action handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(alarmNoEdit);
                    loadAlarms(1);
                }
                return false;
            }
        });
        screeningImg.setOnClickListener(this::onScreeningClick);
        Bundle extras = getIntent().getExtras();
        String etype = extras.getString("type");
        String alarmName = extras.getString("title");
        fromSource = extras.getString("from");
        if (alarmName != null) {
            checkAllText.setText(alarmName);
        }
        AlarmListPresenter presenter = mPresenter;
        // If the first ("all") entry of the enabled type list is already checked, the rest are
        // checked to match.
        List<AlarmTypeModel> aiList = presenter.getAIItemEnable();
        AlarmTypeModel item1 = aiList.get(0);
        if (item1.isCheck()) {
            setAllItemsChecked(aiList, true);
        }

        AlarmRequest req = new AlarmRequest();
        // the stores chosen on the screen that opened this one, if it handed them on
        if (extras.getSerializable("store") != null) {
            mPresenter.setStoreListModel((StoreListModel) extras.getSerializable("store"));
        }
        StoreListModel storeModel = mPresenter.getStoreList();
        // Without a store list no shop ids can be sent, so the screen closes instead of loading.
        if (storeModel == null) {
            finish();
            return;
        }
        updateStoreText(storeModel);
        allStoreText.setTag(storeModel);
        // "none" means no type filter, so item ids are sent as null; any other value is passed on
        // unchanged as the id list.
        if (etype.equals("none")) {
            checkAllText.setTag("none");
            req.setItemIds(null);
        } else {
            checkAllText.setTag(etype);
            req.setItemIds(etype);
        }
        req.setOrder("");
        String badDate = extras.getString("date");
        String badTag = extras.getString("tag");
        // With no date extra the range defaults to today, stored as "today~today" with the TODAY
        // period.
        if (badDate == null) {
            String currentDate = DateUtil.getToDayData();
            titleDateText.setTag(currentDate + "~" + currentDate);
            req.setStartDate(currentDate);
            req.setEndDate(currentDate);
            titleDateRelative.setTag("TODAY");
        } else {
            // The date extra must have the form "start~end". The tag extra picks a localized
            // label, and any other tag shows the raw range as its label.
            String[] split = badDate.split("~");
            titleDateText.setTag(split[0] + "~" + split[1]);
            req.setStartDate(split[0]);
            req.setEndDate(split[1]);
            if (badTag.equals("TODAY")) {
                titleDateText.setText(R.string.alarm_today_text);
            } else if (badTag.equals("THIS_WEEK")) {
                titleDateText.setText(R.string.this_week_text);
            } else if (badTag.equals("THIS_MONTH")) {
                titleDateText.setText(R.string.this_month_text);
            } else {
                titleDateText.setText(split[0] + "~" + split[1]);
            }
            titleDateRelative.setTag(badTag);
        }
        pageIndex = 1;
        req.setPi(1);
        req.setPs(10);
        req.setShopIds(StoreSwitchWindow.getShopIds(storeModel));
        req.setTag(0);
        mPresenter.loadAlarmList(this, req);
        showLoadingState();
    }

    /**
     * Starts with load-more enabled; showAlarmList disables it once a page comes back short.
     * Change animations are turned off so that notifyDataSetChanged on read updates redraws rows
     * in place without the cross-fade.
     */
    private void initRecyclerView() {
        alarmRecycler.setNoMore(false);
        alarmRecycler.setLoadingMoreEnabled(true);
        alarmRecycler.setHasFixedSize(true);
        alarmRecycler.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        SimpleItemAnimator animator = (SimpleItemAnimator) alarmRecycler.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        alarmRecycler.setLoadingListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        alarmRecycler.setLayoutManager(manager);
    }

    /**
     * showAllStoreCount returns {total, checked}. With 5 of 5 checked it shows the all-stores
     * text, with 1 of 5 the single store's title, and with 3 of 5 the multiple-stores text. The
     * equality test comes first, so a list with a single store shows the all-stores text.
     */
    private void updateStoreText(StoreListModel storeModel) {
        int[] shopCounts = StoreSwitchWindow.showAllStoreCount(storeModel);
        int allShop = shopCounts[0];
        int checkedShop = shopCounts[1];
        allStoreText.setTag(storeModel);
        if (checkedShop == allShop) {
            allStoreText.setText(R.string.all_store_text);
        } else if (checkedShop == 1) {
            allStoreText.setText(StoreSwitchWindow.showSingleTitle(storeModel));
        } else {
            allStoreText.setText(R.string.more_store_text);
        }
    }

    /**
     * Focus hides the hint and shows the search icon. When focus is lost with text still present,
     * the hint stays hidden and the icon stays visible; only an empty box brings the hint back.
     */
    private void updateSearchHint(View v, boolean hasFocus) {
        if (hasFocus) {
            searchHintLinear.setVisibility(View.INVISIBLE);
            searchImg.setVisibility(View.VISIBLE);
        } else {
            String txt = alarmNoEdit.getText().toString().trim();
            if (txt.length() > 0) {
                searchHintLinear.setVisibility(View.INVISIBLE);
            } else {
                searchHintLinear.setVisibility(View.VISIBLE);
                searchImg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Opens the filter overlay only from GONE; it is closed again in setConfirmClick.
     */
    private void onScreeningClick(View v) {
        if (windHintLayout.getVisibility() == View.GONE) {
            windHintLayout.setVisibility(View.VISIBLE);
        }
        hideKeyboard(alarmNoEdit);
    }

    private void onBackClick(View v) {
        finish();
    }

    // Position 0 is the "all types" entry; it follows the state of the other entries.
    private void toggleTypeCheck(int pos, List<AlarmTypeModel> mList) {
        if (pos == 0) {
            AlarmTypeModel item = mList.get(0);
            if (item.isCheck()) {
                setAllItemsChecked(mList, false);
            } else {
                setAllItemsChecked(mList, true);
            }
        } else {
            List<AlarmTypeModel> subList = new ArrayList<>();
            boolean subAllChecked = true;
            for (int i = 0; i < mList.size(); i++) {
                AlarmTypeModel model = mList.get(i);
                if (i == pos) {
                    if (model.isCheck()) {
                        model.setCheck(false);
                        AlarmTypeModel allModel = mList.get(0);
                        if (allModel.isCheck()) {
                            allModel.setCheck(false);
                        }
                    } else {
                        model.setCheck(true);
                    }
                }
                if (i != 0) {
                    subList.add(model);
                }
            }
            for (int i = 0; i < subList.size(); i++) {
                AlarmTypeModel model = subList.get(i);
                if (!model.isCheck()) {
                    subAllChecked = false;
                    break;
                }
            }
            AlarmTypeModel allModel = mList.get(0);
            if (!allModel.isCheck()) {
                allModel.setCheck(subAllChecked);
            }
        }
    }

    /**
     * Builds a request for the given page entirely from the current view state. Each return path
     * ends without sending a request.
     */
    private void loadAlarms(int page) {
        String keyword = alarmNoEdit.getText().toString();
        // Input containing an emoji is refused with a toast before any request is built.
        if (EmojiChecker.containsEmoji(keyword)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        AlarmRequest request = new AlarmRequest();
        if (!TextUtils.isEmpty(keyword)) {
            // The keyword is searched as a numeric alarm id. Non-numeric text stops the
            // pull-to-refresh and load-more indicators and sends nothing.
            try {
                request.setEid(Integer.parseInt(keyword));
            } catch (NumberFormatException e) {
                alarmRecycler.refreshComplete();
                alarmRecycler.loadMoreComplete();
                return;
            }
        }
        String timeField = titleDateText.getTag().toString();
        String[] timeSplit = timeField.split("~");
        request.setStartDate(timeSplit[0]);
        request.setEndDate(timeSplit[1]);
        request.setPi(page);
        request.setPs(10);
        // A null tag leaves the item ids unset, and "none" sends them as null; in both cases no
        // type filter is applied.
        Object eTypeVal = checkAllText.getTag();
        if (eTypeVal != null) {
            if (eTypeVal.toString().equals("none")) {
                request.setItemIds(null);
            } else {
                request.setItemIds(eTypeVal.toString());
            }
        }
        request.setOrder("");
        // The store tag is expected to be set, either in initListeners or by a later store choice.
        StoreListModel model = (StoreListModel) allStoreText.getTag();
        request.setShopIds(StoreSwitchWindow.getShopIds(model));
        request.setTag(0);
        mPresenter.loadAlarmList(this, request);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_list_layout;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void OnClickListener(StoreListModel listModel) {
    }

    /**
     * Positions 0 to 2 are the preset periods and position 3 opens the calendar for a custom
     * range.
     */
    @Override
    public void onItemClick(DropDownModel dropDownModel, final int checkPosition) {
        if (checkPosition == 3) {
            String currentTime = titleDateText.getTag().toString();
            String[] dates = currentTime.split("~");
            // The calendar opens on the current range and forwards the chosen days to the listener
            // below.
            StoreSwitchWindow.showCalenderView(AlarmListActivity.this, caseLinear, dates[0], dates[1], 90, new DateSelectListener() {
                String startDate = null;

                @Override
                public void onClear() {
                    // onClear shows the maximum-31-days toast.
                    ToastUtils.showShort(mContext, R.string.max_31_day);
                }

                @Override
                public void onDatesSelected(List<Calendar> mList) {
                    // The first and last selected days form the range. The new range is only
                    // stored in the tags here; it takes effect the next time loadAlarms runs.
                    if (mList == null) {
                        return;
                    }
                    Calendar startDay = mList.get(0);
                    if (startDay != null) {
                        startDate = DateUtil.formatDateNYR(startDay.getTimeInMillis());
                    }
                    Calendar endDay = mList.get(mList.size() - 1);
                    if (endDay != null) {
                        String endDate = DateUtil.formatDateNYR(endDay.getTimeInMillis());
                        titleDateText.setTag(startDate + "~" + endDate);
                        titleDateText.setText(startDate + "~" + endDate);
                        titleDateRelative.setTag("OTHER");
                        StoreSwitchWindow.restSwitchItem(mPresenter.getDefaultDateSwitch(), checkPosition, mPresenter);
                    }
                }
            });
        } else {
            // restSwitchItem resets the dropdown checks and returns the label for the chosen
            // period, which becomes the title text.
            String rtnStr = StoreSwitchWindow.restSwitchItem(mPresenter.getDefaultDateSwitch(), checkPosition, mPresenter);
            titleDateText.setText(rtnStr);
            List<String> dates;
            // Position 0 is today, 1 is the current week, and any other position is the current
            // month. The first and last strings of the chosen list form the range, which is saved
            // to the presenter and the tag before reloading page 1.
            if (checkPosition == 0) {
                dates = new ArrayList<>();
                String currentDate = DateUtil.getToDayData();
                dates.add(currentDate);
                dates.add(currentDate);
                titleDateRelative.setTag("TODAY");
            } else if (checkPosition == 1) {
                dates = DateUtil.getWeek();
                titleDateRelative.setTag("THIS_WEEK");
            } else {
                dates = DateUtil.getMonthFirstDay();
                titleDateRelative.setTag("THIS_MONTH");
            }
            String startDay = dates.get(0);
            String endDay = dates.get(dates.size() - 1);
            mPresenter.setLocalDate(startDay + "~" + endDay);
            titleDateText.setTag(startDay + "~" + endDay);
            pageIndex = 1;
            loadAlarms(1);
        }
    }

    @Override
    public void onItemSelect(final int position, TextView checkTextView, AlarmGridAdapter adapter) {
        List<AlarmTypeModel> mTypeList = adapter.getItems();
        toggleTypeCheck(position, mTypeList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void UnClickListener(StoreListModel listModel) {
    }

    /**
     * Registers for EventBus before loading starts. The recycler view and adapter must exist
     * before initListeners, since it sends the first request.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        titleText.setText(R.string.alarm_list_text);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        initRecyclerView();
        alarmAdapter = new AlarmListAdapter(this);
        alarmRecycler.setAdapter(alarmAdapter);
        initListeners();
    }

    @Override
    public void onItemsChanged(List<AlarmTypeModel> mList) {
        List<AlarmTypeModel> newList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            AlarmTypeModel model = mList.get(i);
            if (model.isCheck() && i == 0) {
                break;
            }
            if (model.isCheck()) {
                newList.add(model);
            }
        }
        if (newList.size() == 0) {
            checkAllText.setTag("none");
            checkAllText.setText(R.string.all_check_text);
        } else {
            String etypes = joinEtypes(newList);
            if (newList.size() == 1) {
                AlarmTypeModel only = newList.get(0);
                String alarmName = only.getItemName();
                checkAllText.setText(alarmName);
                checkAllText.setTag(only.getEtype());
            } else {
                checkAllText.setText(R.string.more_check_text);
                checkAllText.setTag(etypes);
            }
        }
        pageIndex = 1;
        loadAlarms(1);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAlarms(1);
        if (noDataRelative.getVisibility() == View.VISIBLE) {
            noDataRelative.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAlarmList(AlarmListModel listModel) {
        hideAllStates();
        alarmRecycler.refreshComplete();
        alarmRecycler.loadMoreComplete();
        if (listModel == null) {
            alarmAdapter.clearItems();
            noDataRelative.setVisibility(View.VISIBLE);
            return;
        } else {
            noDataRelative.setVisibility(View.GONE);
        }
        List<AlarmListItemModel> mList = listModel.getList();
        // A page shorter than the page size of 10 is treated as the last one, so load-more is
        // turned off and the no-more footer is shown.
        if (mList.size() < 10) {
            alarmRecycler.setLoadingMoreEnabled(false);
            alarmRecycler.setNoMore(true);
        } else {
            alarmRecycler.setLoadingMoreEnabled(true);
        }
        // A search by alarm number always replaces the list instead of paging.
        Editable editable = alarmNoEdit.getText();
        if (editable != null && editable.toString().length() > 0) {
            alarmAdapter.setItems(mList);
        } else {
            if (pageIndex == 1) {
                alarmRecycler.refreshComplete();
                alarmAdapter.setItems(mList);
                hideAllStates();
            } else {
                alarmAdapter.addItems(mList);
            }
        }
    }

    /**
     * Hides the soft keyboard using the given view's window token.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only read-status events matter. Each shown row with the event's eid is marked read (status
     * 1) and the list is redrawn.
     */
    @Subscribe
    @Keep
    public void onEvent(UpdateAlarmEvent event) {
        if (event.isReadStatus()) {
            List<AlarmListItemModel> mList = alarmAdapter.getItems();
            for (int i = 0; i < mList.size(); i++) {
                AlarmListItemModel model = mList.get(i);
                if (model.getEid() == event.getEid()) {
                    model.setReadStatus(1);
                }
            }
            alarmAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login check runs each time the screen returns to the foreground.
        PackageUtil.checkLogin(this);
    }

    @Override
    protected AlarmListPresenter createPresenter() {
        return new AlarmListPresenter();
    }

    @OnClick(2131362155)
    public void setConfirmClick(View view) {
        if (windHintLayout.getVisibility() == View.VISIBLE) {
            windHintLayout.setVisibility(View.GONE);
        }
        pageIndex = 1;
        loadAlarms(1);
        showLoadingState();
    }

    @OnClick(2131362949)
    public void setResetClick() {
        StoreListModel storeModel = mPresenter.getStoreList();
        if (storeModel == null) {
            finish();
            return;
        }
        StoreSwitchWindow.checkAllStore(storeModel, true);
        allStoreText.setTag(storeModel);
        allStoreText.setText(StoreSwitchWindow.showTitle(this, storeModel));
        String currentDate = DateUtil.getToDayData();
        titleDateText.setTag(currentDate + "~" + currentDate);
        titleDateText.setText(currentDate + "~" + currentDate);
    }

    @OnClick(2131362101)
    public void shoeCheckWind(View view) {
        AlarmListPresenter presenter = mPresenter;
        List<AlarmTypeModel> alarmItemList = presenter.getAIItemEnable();
        String eTypes = checkAllText.getTag().toString();
        if (!eTypes.equals("none")) {
            String[] eTypeArray = eTypes.split(",");
            checkSelectedTypes(eTypeArray, alarmItemList);
        } else {
            setAllItemsChecked(alarmItemList, true);
        }
        StoreSwitchWindow.showCheckWind(this, alarmItemList, caseLinear, this);
    }

    @OnClick(2131362218)
    public void showDateWind(View view) {
        List<DropDownModel> dataList = mPresenter.getDefaultDateSwitch();
        Object currentVal = titleDateRelative.getTag();
        int checkPos = 0;
        if (currentVal != null) {
            if (currentVal.toString().equals("TODAY")) {
                checkPos = 0;
            } else if (currentVal.toString().equals("THIS_WEEK")) {
                checkPos = 1;
            } else if (currentVal.toString().equals("THIS_MONTH")) {
                checkPos = 2;
            } else if (currentVal.toString().equals("OTHER")) {
                checkPos = 3;
            }
            for (int i = 0; i < dataList.size(); i++) {
                DropDownModel model = dataList.get(i);
                if (i == checkPos) {
                    model.setCheck(true);
                } else {
                    model.setCheck(false);
                }
            }
        }
        StoreSwitchWindow.showDropDownWind(mContext, caseLinear, dataList, this);
    }

    @OnClick(2131361969)
    public void showStoreWind(View view) {
        StoreListModel subStore;
        StoreListModel storeModel = (StoreListModel) allStoreText.getTag();
        if (storeModel == null) {
            subStore = mPresenter.getStoreList();
        } else {
            subStore = storeModel;
        }
        StoreSwitchWindow.showWind(subStore, this, caseLinear, this);
    }

    @Override
    public void showSubListListener(StoreListModel subModel) {
        if (fromSource == null) {
            mPresenter.setStoreListModel(subModel);
        }
        updateStoreText(subModel);
        pageIndex = 1;
        loadAlarms(1);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadAlarms(pageIndex);
    }
}
