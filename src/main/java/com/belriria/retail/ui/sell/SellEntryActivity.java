/*
 * Drives a daily sales entry screen for one selected store, using a month calendar that is limited
 * to the past six months up to today. initEventAndData picks the store, wires the two required
 * inputs, sets up the calendar and requests the day's record. The presenter answers through
 * onSaleData, which shows a read-only view, an empty edit form or a no-data panel, and through
 * onSaleDateList, which marks calendar dates and sets the pending count. Submitting reads the edit
 * form and any dynamic channel rows into a SaleDataDateModel and shows a confirmation window.
 * Confirming sends it to the presenter, whose result reloads both the day and the month.
 */
package com.belriria.retail.ui.sell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.ChannelItemModel;
import com.belriria.retail.model.bean.customer.SaleDataDateModel;
import com.belriria.retail.model.bean.customer.SaleDataModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.fragment.adapter.SingleAdapter;
import com.belriria.retail.ui.listener.OnSubmitListener;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DateUtils;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.NumberInputFilter;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.StringUtil;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.ViewChangeListener;
import com.haibin.calendarview.listener.OnCalendarSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import presenter.SellEntryPresenter;

import contract.SellContract;

/**
 * Acts as the presenter's view callback, the calendar's selection and fold listener, the store
 * picker's item listener and the confirmation window's submit listener, so each of those
 * components calls back into this one instance.
 */
public class SellEntryActivity extends RootActivity<SellEntryPresenter> implements SellContract.SellView,
        OnCalendarSelectListener,
        ViewChangeListener,
        SingleAdapter.OnSingleItemClickListener, OnSubmitListener {

    /**
     * The toolbar title shows the selected store's name, and tapping it opens the store switcher.
     */
    @BindView(R.id.common_toolbar_title_tv) TextView titleView;
    @BindView(R.id.base_bar_linear) LinearLayout baseBarLinear;
    @BindView(R.id.calendar_layout) CalendarLayout mCalendarLayout;
    @BindView(R.id.to_be_count) TextView toBeCount;
    @BindView(R.id.current_date_text) TextView currentDateText;
    @BindView(R.id.hide_up_img) ImageView hideUpImg;
    @BindView(R.id.hide_text) TextView hideText;
    @BindView(R.id.calendar_view) CalendarView mCalendarView;
    /**
     * editLinear, showLinear and noDataLinear are the three mutually exclusive content panels; the
     * methods below show one and hide the others before binding data.
     */
    @BindView(R.id.edit_linear) LinearLayout editLinear;
    @BindView(R.id.line_channel_linear) LinearLayout lineChannelLinear;
    @BindView(R.id.all_channel_linear) LinearLayout allChannelLinear;
    @BindView(R.id.all_channel_parent_layout) LinearLayout allChannelParentLayout;
    @BindView(R.id.cash_statistics_linear) LinearLayout cashStatisticsLinear;
    @BindView(R.id.cash_parent_layout) LinearLayout cashParentLinear;
    @BindView(R.id.base_channel_linear) LinearLayout baseChannelLinear;
    @BindView(R.id.line_channel_base_linear) LinearLayout lineChannelBaseLinear;
    @BindView(R.id.offline_channel_linear) LinearLayout offLineChannelLinear;
    @BindView(R.id.scroll_view) NestedScrollView scrollView;

    /**
     * Read-only panel, filled by showSavedSaleData when the day's record has already been saved.
     */
    @BindView(R.id.show_linear) LinearLayout showLinear;
    @BindView(R.id.show_cash_statistics_linear) LinearLayout showCashStatisticsLinear;
    @BindView(R.id.show_cash_parent_layout) LinearLayout showCashparentLinear;
    @BindView(R.id.show_line_channel_linear) LinearLayout showLineChannelLinear;
    @BindView(R.id.show_line_channel_base_linear) LinearLayout showLineChannelBaseLinear;
    @BindView(R.id.show_offline_channel_linear) LinearLayout showOfflineChannelLinear;
    @BindView(R.id.show_offline_sell_linear) LinearLayout showOffLineAllLinear;
    @BindView(R.id.base_show_channel_linear) LinearLayout baseShowChannelLinear;
    @BindView(R.id.show_all_channel_linear) LinearLayout showAllChannelLinear;
    @BindView(R.id.show_all_channel_parent_layout) LinearLayout showAllChannelParentLinear;
    @BindView(R.id.show_sales_amount_text) TextView showSaleAmount;
    @BindView(R.id.show_orders_text) TextView showOrdersText;

    /**
     * The two required totals; addInputWatchers ties them to the submit button's enabled state.
     */
    @BindView(R.id.sales_amount_edit) EditText salesAmountEdit;
    @BindView(R.id.orders_edit) EditText salesOrderEdit;

    /**
     * Drawn as inactive and made non-clickable by updateSubmitButtonState while either required
     * field is empty.
     */
    @BindView(R.id.submit_btn) LinearLayout submitBtn;
    @BindView(R.id.no_data_text) TextView noDateText;
    @BindView(R.id.no_data_linear) LinearLayout noDataLinear;

    /**
     * Opens this screen with the caller's bundle copied into the intent extras.
     */
    public static void launch(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SellEntryActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() { return R.layout.activity_sell_entry_activity; }

    @Override protected SellEntryPresenter createPresenter() { return new SellEntryPresenter(); }

    @Override
    public void onCancel() { }

    /**
     * Called after a submit completes; it clears the loading dialog, then reloads the current day
     * and re-marks the month that contains the date stored in currentDateText's tag.
     */
    @Override
    public void onSubmitResult(boolean isClear) { onLoadingDismissed(); refreshDayData(); loadMonthData(currentDateText.getTag().toString()); }

    @Override
    public void onSaleData(SaleDataDateModel model) {
        // The loading dialog is dismissed on every response, including the disabled case below.
        onLoadingDismissed();
        // When the record is not enabled for entry, only the no-data panel is shown and nothing is
        // kept in the presenter.
        if(!model.isAppEnable()) {
            ViewUtils.setVisibility(View.VISIBLE, noDataLinear);
            ViewUtils.setVisibility(View.GONE, editLinear, showLinear);
        } else {
            // Kept in the presenter so the update button can later refill the edit form from this
            // same model.
            mPresenter.setSaleData(model);
            // A saved record opens read-only; otherwise the edit form starts blank and the submit
            // button starts inactive.
            if(model.isHasSaved()) {
                showSavedSaleData(model);
            } else {
                fillEditForm(model, false);
                updateSubmitButtonState();
            }
            // Returns to the top so the newly shown panel starts at its beginning.
            scrollView.scrollTo(0, 0);
        }
    }

    @Override
    public void onSaleDateList(List<String> schemes) {
        // The pending count is the number of returned date strings; null or empty shows "0", and
        // three strings show "3".
        if(schemes == null || schemes.size() == 0) {
            toBeCount.setText(String.format(getString(R.string.to_be_count_title_text), "0"));
        } else {
            int count = schemes.size();
            toBeCount.setText(String.format(getString(R.string.to_be_count_title_text), String.valueOf(count)));
        }
        // Each entry must be a dash-separated year, month and day of integers; any other shape
        // fails in the split indexing or in parseInt.
        Map<String, Calendar> map = new HashMap<>();
        if(schemes != null) {
            for(String olDate : schemes) {
                String[] ymd = olDate.split("-");
                // Two equal Calendar objects with the same fixed scheme color are built, one to
                // supply the map key as its string form and one as the value; a duplicate date
                // simply overwrites its entry.
                map.put(parseCalendar(ymd[0], ymd[1], ymd[2], -1883602).toString(),
                        parseCalendar(ymd[0], ymd[1], ymd[2], -1883602));
            }
        }
        // Replaces all marked dates, so an empty or null list clears every mark.
        mCalendarView.setSchemeDate(map);
    }

    @Override
    protected void initEventAndData() {
        // The store must be chosen first, because initCalendar and refreshDayData both read the
        // selected store's shop id.
        initStoreTitle();
        addInputWatchers();
        // initCalendar also sets currentDateText's tag, which refreshDayData reads next, so these
        // two steps cannot swap.
        initCalendar();
        refreshDayData();
    }

    /**
     * Hides every content panel, leaving only the calendar area visible.
     */
    @Override
    public void hideContent() {
        ViewUtils.setVisibility(View.GONE, noDataLinear, showLinear, editLinear);
    }

    private void initCalendar() {
        String year = getString(R.string.pickerview_year);
        String month = getString(R.string.pickerview_month);
        String day = getString(R.string.pickerview_day);
        mCalendarView.setOnCalendarSelectListener(this);
        // Selection is limited to the span from six months ago through today; taps outside it go
        // to onCalendarOutOfRange, which ignores them.
        int[] sixMonthsAgo = DateUtils.getSixMonthsAgo();
        int[] currentDate = DateUtils.getCurrentDate();
        mCalendarView.setRange(sixMonthsAgo[0], sixMonthsAgo[1], sixMonthsAgo[2],
                currentDate[0], currentDate[1], currentDate[2]);
        mCalendarLayout.setViewChangeListener(this);

        // The visible label concatenates each number with the localized year, month and day suffix
        // strings.
        String date = mCalendarView.getCurYear() + year +
                mCalendarView.getCurMonth() + month +
                mCalendarView.getCurDay() + day;
        currentDateText.setText(date);
        String nyrTime = DateUtil.getToday();
        // The tag holds the selected day in the dash-separated form that loadMonthData and
        // refreshDayData depend on; the label text is only for display.
        currentDateText.setTag(nyrTime);
        loadMonthData(DateUtils.getCurrentMonthYear());
    }

    /**
     * Takes the store that StoreSwitchWindow picks from the presenter's full store model as the
     * initial selection and shows its name in the toolbar.
     */
    private void initStoreTitle() {
        StoreListModel single = StoreSwitchWindow.getSingleModelTitle(mPresenter.getAllStore());
        mPresenter.setSelectStore(single);
        showTitle(single.getName());
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) { /*no-op*/ }

    /**
     * Runs on each date selection; it updates the label and tag first, so any reload that follows
     * uses the new day.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        String year = getString(R.string.pickerview_year);
        String month = getString(R.string.pickerview_month);
        String day = getString(R.string.pickerview_day);
        String date = calendar.getYear() + year +
                calendar.getMonth() + month +
                calendar.getDay() + day;
        long millis = calendar.getTimeInMillis();
        currentDateText.setText(date);
        // The tag is rebuilt from the calendar's millisecond time, not from its year, month and
        // day fields.
        String nyrTime = DateUtil.formatDateNYR(millis);
        LogUtils.e("TAG", "------>" + nyrTime);
        currentDateText.setTag(nyrTime);
        // A future day shows only the no-data panel with the result message and sends no day
        // request.
        if(DateUtil.isFutureTime(millis)) {
            showNoDataResult();
            ViewUtils.setVisibility(View.VISIBLE, noDataLinear);
            ViewUtils.setVisibility(View.GONE, showLinear, editLinear);
            // When the selected month is after the current one, the pending count is reset to zero
            // without a month request; in the current month the existing count is kept.
            if(DateUtil.isMonthAfterCurrent(calendar.getMonth())) {
                toBeCount.setText(String.format(getString(R.string.to_be_count_title_text), "0"));
            }
        } else {
            // Starts the day request, then hides all panels and sets the hint text, so the screen
            // stays blank until onSaleData picks a panel.
            refreshDayData();
            ViewUtils.setVisibility(View.GONE, noDataLinear, showLinear, editLinear);
            showNoDataHint();
            // Re-marks the month of the newly selected day, which also covers moving into a
            // different month.
            loadMonthData(nyrTime);
        }
    }



    /**
     * A month view reports false to updateHideButton and a week view reports true, which selects
     * the button's label and arrow icon.
     */
    @Override
    public void onViewChangeListener(boolean isMonthView) {
        updateHideButton(!isMonthView);
    }


    /**
     * Called by the store switcher; after the selection changes, both the day and the month are
     * reloaded for the date already chosen.
     */
    @Override
    public void OnClickListener(StoreListModel model, int position) {
        mPresenter.setSelectStore(model);
        showTitle(model.getName());
        refreshDayData();
        loadMonthData(currentDateText.getTag().toString());
    }

    /**
     * Called from the confirmation window opened by submitSalesData; the loading dialog shown here
     * is dismissed in onSubmitResult.
     */
    @Override
    public void onSubmit(SaleDataDateModel date) {
        showLoading(null);
        mPresenter.submitSaleData(this, date);
    }

    @OnClick({  R.id.common_toolbar_title_tv,
                R.id.submit_btn,  R.id.update_btn_linear,
                R.id.hide_btn, R.id.tv_arrow })
    public void onViewClick(View view) {
        // Rapid repeat taps are dropped for every button handled here.
        if (UIUtils.isFastClick()) { return; }
        switch (view.getId()){
            case R.id.hide_btn: {
                // Toggles the calendar between its expanded and shrunk states; the label and icon
                // then change through onViewChangeListener.
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
                break;
            }
            case R.id.submit_btn: { submitSalesData(); break; }
            case R.id.common_toolbar_title_tv: { showStoreSwitcher(); break; }
            case R.id.update_btn_linear: {
                SaleDataDateModel saleData = mPresenter.getSaleData();
                // Nothing happens before a record has arrived through onSaleData.
                if(saleData == null) { return; }
                // Refills the edit form with the stored values (hasDisplay true), so a saved
                // record can be edited and submitted again.
                fillEditForm(saleData, true);
                scrollView.scrollTo(0, 0);
                break;
            }
            case R.id.tv_arrow: finish(); break;
        }
    }

    /**
     * Builds a calendar mark for one day with the given scheme color and an empty scheme text.
     */
    private Calendar buildCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme("");
        return calendar;
    }

    /**
     * Parses three decimal strings; a non-numeric part throws NumberFormatException.
     */
    private Calendar parseCalendar(String year, String month, String day, int color) {
        return buildCalendar(
                Integer.parseInt(year),
                Integer.parseInt(month),
                Integer.parseInt(day),
                color);
    }


    /**
     * A true value shows the "hide down" text with the down arrow, and a false value shows the
     * "hide up" text with the up arrow.
     */
    private void updateHideButton(boolean isExpand) {
        if(isExpand) {
            hideText.setText(getString(R.string.hide_down_text));
            GlideUtil.loadImage(SellEntryActivity.this, R.mipmap.arrow_down, hideUpImg);
        } else {
            hideText.setText(getString(R.string.hide_up_text));
            GlideUtil.loadImage(SellEntryActivity.this, R.mipmap.arrow_up, hideUpImg);
        }
    }

    /**
     * Requests the marked dates for the whole month around the given day; only the year and month
     * parts are used, so any day in the same month gives the same request.
     */
    private void loadMonthData(String time) {
        String[] split = time.split("-");
        int year = Integer.parseInt(split[0]);
        int month = Integer.parseInt(split[1]);
        // The start and end times are formatted the same way and sent with the selected store's
        // shop id.
        long dateLong = DateUtils.getMonthStartTime(year, month);
        long monthEndTime = DateUtils.getMonthEndTime(year, month);
        String startData = DateUtils.formatDateNYR(dateLong);
        String endData = DateUtils.formatDateNYR(monthEndTime);
        StoreListModel store = mPresenter.getSelectStore();
        mPresenter.requestSaleDates(this, store.getShopId(), startData, endData);
    }

    /**
     * Opens the single-choice store window below the toolbar bar, with this activity as its item
     * listener.
     */
    private void showStoreSwitcher() {
        StoreListModel selectStore = mPresenter.getSelectStore();
        StoreListModel allStore = mPresenter.getAllStore();
        // Clears every check mark first; when no store is selected, the full store model is
        // checked instead.
        StoreSwitchWindow.checkAllStore(allStore, false);
        if(selectStore == null) { StoreSwitchWindow.setItemCheck(allStore); }
        StoreSwitchWindow.showSingleWind(allStore, selectStore, this, baseBarLinear, this);
    }

    private void showTitle(String title) { titleView.setText(title); }

    /**
     * Shows the loading dialog and asks the presenter for the selected store's record on the day
     * stored in currentDateText's tag; the reply comes back through onSaleData.
     */
    private void refreshDayData() {
        StoreListModel store = mPresenter.getSelectStore();
        String time = currentDateText.getTag().toString();
        showLoading(null);
        mPresenter.requestSaleData(this, store.getShopId(), time);
    }

    /**
     * Builds the model to submit from the form; the model is sent only after the user confirms in
     * WeekWindowUtil's window.
     */
    private void submitSalesData() {
        SaleDataDateModel date = new SaleDataDateModel();
        String amountStr = salesAmountEdit.getText().toString();
        String orderStr = salesOrderEdit.getText().toString();
        // A failing StringUtil check on the order text or the amount text shows the format toast
        // and stops before any model is filled.
        if(StringUtil.isNumber(orderStr) || !StringUtil.matchesAccount(amountStr)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        // Both required fields must be non-empty; updateSubmitButtonState normally keeps the
        // button unclickable in that state as well.
        if(TextUtils.isEmpty(orderStr) || TextUtils.isEmpty(amountStr)) {
            ToastUtils.showToast(getString(R.string.input_sales_tip_text));
            return;
        }
        SaleDataModel saleData = new SaleDataModel();
        // The amount text goes through StringUtil.multiplyConvertLong, the same conversion the
        // channel rows use, while the order count is parsed as an int.
        saleData.setAmount(StringUtil.multiplyConvertLong(amountStr));
        saleData.setOrderQty(StringUtil.parseInt(orderStr));
        date.setSaleData(saleData);

        // Each collector returns null for a hidden section and throws IllegalArgumentException on
        // a bad row; any exception cancels the whole submit with the format toast.
        try {
            date.setChannel1(collectOfflineChannels(offLineChannelLinear, baseChannelLinear));
            date.setChannel2(collectOfflineChannels(lineChannelLinear, lineChannelBaseLinear));
            date.setStatDim3(collectCashChannels(allChannelLinear, allChannelParentLayout));
            date.setStatDim4(collectCashChannels(cashStatisticsLinear, cashParentLinear));
        } catch (Exception e) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }

        // The shop id and the date are taken when the button is pressed, so they match the store
        // and day on screen.
        date.setShopId(mPresenter.getSelectStore().getShopId());
        date.setDateline(currentDateText.getTag().toString());
        LogUtils.e("TAG", "------>" + new Gson().toJson(date));
        WeekWindowUtil.showSubmitWindow(this, date, this);
    }

    /**
     * Either empty field gives the inactive background and stops clicks; both filled give the
     * active background and allow clicks.
     */
    private void updateSubmitButtonState() {
        String amount = salesAmountEdit.getText().toString();
        String orders = salesOrderEdit.getText().toString();
        if(TextUtils.isEmpty(amount) || TextUtils.isEmpty(orders)) {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.alarm_normal_read_bg, null));
            submitBtn.setClickable(false);
        } else {
            submitBtn.setBackground(getResources().getDrawable(R.drawable.alarm_read_bg, null));
            submitBtn.setClickable(true);
        }
    }

    /**
     * A single watcher is shared by both fields, so editing either one rechecks both through
     * updateSubmitButtonState.
     */
    private void addInputWatchers() {
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateSubmitButtonState(); }
        };
        salesAmountEdit.addTextChangedListener(watcher);
        salesOrderEdit.addTextChangedListener(watcher);
    }

    private void showNoDataResult() { noDateText.setText(getString(R.string.no_data_result_text)); }

    private void showNoDataHint() { noDateText.setText(getString(R.string.sell_no_data_hint_text)); }

    /**
     * With hasDisplay false the totals are cleared and the channel rows are built empty; with true
     * each field is filled from the model.
     */
    private void fillEditForm(SaleDataDateModel date, boolean hasDisplay) {
        ViewUtils.setVisibility(View.VISIBLE, editLinear);
        ViewUtils.setVisibility(View.GONE, showLinear, noDataLinear);
        SaleDataModel saleData;
        if(hasDisplay) {
            saleData = date.getSaleData();
            // A positive amount is shown through StringUtil.showFormat and the field is limited to
            // 8 characters, while zero or a negative value is shown as the plain number.
            if(saleData.getAmount() > 0) {
                salesAmountEdit.setText(StringUtil.showFormat(saleData.getAmount()));
                salesAmountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            } else {
                salesAmountEdit.setText(String.valueOf(saleData.getAmount()));
            }
            salesOrderEdit.setText(String.valueOf(saleData.getOrderQty()));
        } else {
            salesAmountEdit.setText("");
            salesOrderEdit.setText("");
        }
        // The same four sections are filled in the same order by showSavedSaleData and read by
        // submitSalesData.
        List<ChannelItemModel> channel1 = date.getChannel1();
        fillOfflineChannelEdits(offLineChannelLinear, baseChannelLinear, channel1, hasDisplay);
        List<ChannelItemModel> channel2 = date.getChannel2();
        fillOfflineChannelEdits(lineChannelLinear, lineChannelBaseLinear, channel2, hasDisplay);
        List<ChannelItemModel> dim3 = date.getStatDim3();
        fillCashChannelEdits(allChannelLinear, allChannelParentLayout, dim3, hasDisplay);
        List<ChannelItemModel> dim4 = date.getStatDim4();
        fillCashChannelEdits(cashStatisticsLinear, cashParentLinear, dim4, hasDisplay);
    }

    /**
     * Rebuilds one section of single-value rows; a null or empty list hides the whole section, and
     * submitSalesData later reads that hidden state as "omit this dimension".
     */
    private void fillCashChannelEdits(View immerseLinear, LinearLayout base, List<ChannelItemModel> list, boolean hasDisplay) {
        if(list == null || list.size() == 0) {
            ViewUtils.setVisibility(View.GONE, immerseLinear);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, immerseLinear);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Old rows are removed first, so refilling never duplicates rows.
        base.removeAllViews();
        for(int i=0; i<list.size(); i++) {
            ChannelItemModel model = list.get(i);
            View item = inflater.inflate(R.layout.cash_item_layout, null);
            TextView cashItemText = item.findViewById(R.id.cash_item_text);
            cashItemText.setText(model.getName());
            EditText amountEdit = item.findViewById(R.id.cash_amount_edit);
            // A value type of 1 is shown through showFormat when positive and limited to 8
            // characters; any other type is shown as the plain number and limited to 7.
            int type = model.getValueType();
            if(type == 1) {
                if(hasDisplay) {
                    long amount = model.getAmount();
                    if (amount > 0) {
                        amountEdit.setText(StringUtil.showFormat(amount));
                    } else {
                        amountEdit.setText(String.valueOf(amount));
                    }
                }
                amountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            } else {
                if(hasDisplay) {
                    amountEdit.setText(String.valueOf(model.getAmount()));
                }
                amountEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
            }
            // The whole model is stored as the row's tag; collectCashChannels reads its id and
            // value type back from it.
            item.setTag(model);
            base.addView(item);
        }
    }

    /**
     * Reads back the rows built by fillCashChannelEdits in screen order, one new model per row
     * carrying only the id and amount.
     */
    private List<ChannelItemModel> collectCashChannels(LinearLayout immerseLinear, LinearLayout base) {
        // A hidden section returns null rather than an empty list.
        if(immerseLinear.getVisibility() == View.GONE) { return null; }
        List<ChannelItemModel> list = new ArrayList<>();
        int count = base.getChildCount();
        for(int i=0; i<count; i++) {
            ChannelItemModel model = new ChannelItemModel();
            View item = base.getChildAt(i);
            ChannelItemModel tag = (ChannelItemModel) item.getTag();
            model.setId(tag.getId());
            EditText amountEdit = item.findViewById(R.id.cash_amount_edit);
            String trim = amountEdit.getText().toString().trim();
            // Type 1 rows must pass matchesAccount and go through multiplyConvertLong; other types
            // fail when StringUtil.isNumber returns true and are parsed as an int. Empty text
            // skips both checks and goes straight to the conversion.
            if(tag.getValueType() == 1){
                if (!TextUtils.isEmpty(trim) && !StringUtil.matchesAccount(trim)) {
                    throw new IllegalArgumentException("input error ");
                }
                model.setAmount(StringUtil.multiplyConvertLong(trim));
            } else {
                if (!TextUtils.isEmpty(trim) && StringUtil.isNumber(trim)) {
                    throw new IllegalArgumentException("input error ");
                }
                model.setAmount(StringUtil.parseInt(trim));
            }
            list.add(model);
        }
        return list;
    }

    /**
     * Rebuilds one section of channel rows, each with an amount field and an order field, from a
     * null, empty or filled list in the same way as fillCashChannelEdits.
     */
    private void fillOfflineChannelEdits(View immerseLinear, LinearLayout base, List<ChannelItemModel> list, boolean hasDisplay) {
        if(list == null || list.size() == 0) {
            ViewUtils.setVisibility(View.GONE, immerseLinear);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, immerseLinear);
        base.removeAllViews();
        for(int i=0; i<list.size(); i++) {
            ChannelItemModel model = list.get(i);
            View item = LayoutInflater.from(SellEntryActivity.this).inflate(R.layout.entry_offline_channel_item_layout, null);
            LinearLayout linearLayout = item.findViewById(R.id.offline_top_linear);
            TextView channelName = item.findViewById(R.id.offline_channel_title_text);
            channelName.setText(model.getName());
            EditText salesChannelEdit = item.findViewById(R.id.sales_channel_amount_edit);
            EditText channelOrderEdit = item.findViewById(R.id.sales_offline_order_edit);
            // Only the id is stored as the tag, and collectOfflineChannels reads it back through
            // toString.
            item.setTag(model.getId());
            if(hasDisplay) {
                long amount = model.getAmount();
                if (amount > 0) {
                    salesChannelEdit.setText(StringUtil.showFormat(amount));
                } else {
                    salesChannelEdit.setText(String.valueOf(amount));
                }
                channelOrderEdit.setText(String.valueOf(model.getOrderQty()));
                // The length limits, and the extra NumberInputFilter on the order field, are
                // applied only when hasDisplay is true.
                salesChannelEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                channelOrderEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7), new NumberInputFilter()});
            }
            base.addView(item);
            // Adds a 12dp top margin to each row's top block after the row has been added to its
            // parent.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dp_12), 0, 0);
            linearLayout.setLayoutParams(params);
            base.invalidate();
        }
        immerseLinear.invalidate();
    }

    /**
     * Reads each row's amount and order text; an order text for which StringUtil.isNumber returns
     * true, or a non-empty amount that fails matchesAccount, throws and cancels the submit.
     */
    private List<ChannelItemModel> collectOfflineChannels(LinearLayout immerseLinear, LinearLayout base) {
        if(immerseLinear.getVisibility() == View.GONE) { return null; }
        List<ChannelItemModel> list = new ArrayList<>();
        int count = base.getChildCount();
        for(int i=0; i<count; i++) {
            ChannelItemModel model = new ChannelItemModel();
            View item = base.getChildAt(i);
            // Relies on the id tag set by fillOfflineChannelEdits; a row without a tag would throw
            // here.
            model.setId(item.getTag().toString());
            EditText salesChannelEdit = item.findViewById(R.id.sales_channel_amount_edit);
            EditText channelOrderEdit = item.findViewById(R.id.sales_offline_order_edit);
            String str1 = salesChannelEdit.getText().toString().trim();
            String str2 = channelOrderEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(str2) && StringUtil.isNumber(str2)) {
                throw new IllegalArgumentException("input error ");
            }
            if (!TextUtils.isEmpty(str1) && !StringUtil.matchesAccount(str1)) {
                throw new IllegalArgumentException("input error ");
            }
            model.setAmount(StringUtil.multiplyConvertLong(str1));
            model.setOrderQty(StringUtil.parseInt(str2));
            list.add(model);
        }
        return list;
    }

    /**
     * Fills the read-only panel from a saved record, using the same section order as the edit
     * form.
     */
    private void showSavedSaleData(SaleDataDateModel date) {
        ViewUtils.setVisibility(View.VISIBLE, showLinear);
        ViewUtils.setVisibility(View.GONE, editLinear, noDataLinear);
        SaleDataModel saleData = date.getSaleData();
        long amount = saleData.getAmount();
        // A positive total is shown through StringUtil.showFormat; zero or a negative total is
        // shown as the plain number.
        if(amount > 0) { showSaleAmount.setText(StringUtil.showFormat(amount)); }
        else { showSaleAmount.setText(String.valueOf(amount)); }
        showOrdersText.setText(String.valueOf(saleData.getOrderQty()));
        List<ChannelItemModel> channel1 = date.getChannel1();
        showOfflineChannelItems(showOfflineChannelLinear, baseShowChannelLinear, channel1);
        List<ChannelItemModel> channel2 = date.getChannel2();
        showOfflineChannelItems(showLineChannelLinear, showLineChannelBaseLinear, channel2);
        List<ChannelItemModel> dim3 = date.getStatDim3();
        showCashItemList(showAllChannelLinear, showAllChannelParentLinear, dim3);
        List<ChannelItemModel> dim4 = date.getStatDim4();
        showCashItemList(showCashStatisticsLinear, showCashparentLinear, dim4);
    }

    /**
     * 线上/线下渠道的显示态绑定
     */
    private void showOfflineChannelItems(View container, LinearLayout parent, List<ChannelItemModel> list) {
        // Builds the read-only rows for one channel section, with a formatted amount and an order
        // count per row; a null or empty list hides the container.
        if(list == null || list.size() == 0) {
            ViewUtils.setVisibility(View.GONE, container);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, container);
        parent.removeAllViews();
        for(int i=0; i<list.size(); i++) {
            ChannelItemModel model = list.get(i);
            long amount = model.getAmount();
            int orderQty = model.getOrderQty();
            View item = LayoutInflater.from(SellEntryActivity.this).inflate(R.layout.show_offline_channel_item_layout, null);
            TextView nameView = item.findViewById(R.id.show_offline_channel_title_text);
            nameView.setText(model.getName());
            TextView amountView = item.findViewById(R.id.show_sales_channel_amount_text);
            if (amount > 0) {
                amountView.setText(StringUtil.showFormat(amount));
            } else {
                amountView.setText(String.valueOf(amount));
            }
            TextView orderView = item.findViewById(R.id.show_sales_order_text);
            orderView.setText(String.valueOf(orderQty));
            parent.addView(item);
            LinearLayout linearLayout = item.findViewById(R.id.show_offline_base_linear);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dp_12), 0, 0);
            linearLayout.setLayoutParams(params);
        }
    }

    /**
     * Builds read-only rows that show only a name and an amount, with the same hide-on-empty and
     * 12dp top margin handling as showOfflineChannelItems.
     */
    private void showLineChannelItems(View container, LinearLayout parent, List<ChannelItemModel> list) {
        if(list == null || list.size() == 0) {
            ViewUtils.setVisibility(View.GONE, container);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, container);
        parent.removeAllViews();
        for(int i=0; i<list.size(); i++) {
            ChannelItemModel model = list.get(i);
            long amount = model.getAmount();
            View item = LayoutInflater.from(SellEntryActivity.this).inflate(R.layout.show_line_channel_item_layout, null);
            TextView titleTextView = item.findViewById(R.id.show_line_channel_title_text);
            titleTextView.setText(model.getName());
            TextView amountTextView = item.findViewById(R.id.show_sales_line_channel_amount_text);
            if (amount > 0) {
                amountTextView.setText(StringUtil.showFormat(amount));
            } else {
                amountTextView.setText(String.valueOf(amount));
            }

            parent.addView(item);
            LinearLayout linearLayout = item.findViewById(R.id.show_line_channel_parent_linear);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.setMargins(0, getResources().getDimensionPixelOffset(R.dimen.dp_12), 0, 0);
            linearLayout.setLayoutParams(params);
        }
    }

    /**
     * 其他维度（statDim3 / statDim4）的显示态绑定
     */
    private void showCashItemList(View container, LinearLayout parent, List<ChannelItemModel> list) {
        // Read-only counterpart of fillCashChannelEdits: a value type of 1 with a positive amount
        // goes through showFormat, and every other case shows the plain number.
        if(list == null || list.size() == 0) {
            ViewUtils.setVisibility(View.GONE, container);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, container);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent.removeAllViews();
        for(int i=0; i<list.size(); i++) {
            ChannelItemModel model = list.get(i);
            View item = inflater.inflate(R.layout.show_cash_item_layout, null);
            TextView nameTextView = item.findViewById(R.id.show_cash_item_text);
            nameTextView.setText(model.getName());
            TextView amountTextView = item.findViewById(R.id.show_cash_amount_text);
            int type = model.getValueType();
            long amount = model.getAmount();
            if(type == 1) {
                if (amount > 0) {
                    amountTextView.setText(StringUtil.showFormat(amount));
                } else {
                    amountTextView.setText(String.valueOf(amount));
                }
            }else {
                amountTextView.setText(String.valueOf(amount));
            }
            parent.addView(item);
        }
    }



}
