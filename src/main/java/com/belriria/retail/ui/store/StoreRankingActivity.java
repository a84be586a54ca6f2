/*
 * Shows a store ranking table for a chosen date range and lets the user sort it by column.
 * initView sets up the toolbar, resets the date options to the first one and calls loadData.
 * loadData turns the selected option into a start~end range, stores it on the date label's tag and
 * in the presenter, and sends a request whose results arrive through showStoreValue. Choosing a
 * date option in onItemClick, either a preset or a calendar range for position 3, updates the
 * label and reloads. loadImage cycles a column's arrow state and reorders the adapter's rows
 * through sortByColumn.
 */
package com.belriria.retail.ui.store;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.store.presenter.StoreValuePresenter;

import contract.StoreValueContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.request.DateModelRequest;
import com.belriria.retail.model.bean.request.Fields;
import com.belriria.retail.model.bean.request.Groups;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.LastWeekItemModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.listener.ImageLoadListener;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.hrecyclerview.HRecyclerView;
import com.haibin.calendarview.Calendar;

import store.ranking.StoreRankingTitleAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StoreRankingActivity extends RootActivity<StoreValuePresenter> implements
    StoreValueContract.StoreValueView,
    ImageLoadListener, DropDownAdapter.OnDropDownClickListener {

    /**
     * Group ids sent with every request. They are static because they do not depend on the
     * activity instance.
     */
    private static final int groupIds[] = {Groups.STORE.value(), Groups.ALL_STORE.value()};
    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleView;
    @BindView(R.id.date_linear)
    LinearLayout dateLinear;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.no_data_linear)
    LinearLayout noDataLinear;
    @BindView(R.id.store_recycler)
    HRecyclerView storeRecycler;
    private StoreRankingTitleAdapter adapter;
    /**
     * Field names sent as the request's fields in loadData; the sort branches read the matching
     * getters of LastWeekItemModel.
     */
    private final String fieldNames[] = {
        Fields.PASSBY.value(),
        Fields.TRAFFIC.value(),
        Fields.CAPTURERATE.value(),
        Fields.NEWVISTORRATE.value(),
        Fields.AVGDURATION.value(),
        Fields.SALES.value(),
        Fields.CVR.value(),
        Fields.ATV.value(),
        Fields.SY.value(),
        Fields.SALESTRANSACTIONS.value()
    };
    /**
     * Header labels for the table, built in initView because getString needs the activity's
     * resources. There are nine entries, and sortByColumn handles column numbers 0 to 8.
     */
    private String[] columnTitles = null;

    /**
     * Launches the screen with an explicit intent and no extras; the date range is chosen inside
     * the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, StoreRankingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected StoreValuePresenter createPresenter() {
        return new StoreValuePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_ranking_layout;
    }

    @Override
    protected void initView() {
        columnTitles = new String[]{getString(R.string.customer_flow_text),
            getString(R.string.into_store_flow_text),
            getString(R.string.into_store_scale_text),
            getString(R.string.sales_yuan_text),
            getString(R.string.conver_text),
            getString(R.string.guest_price_yuan_string_text),
            getString(R.string.flow_yuan_text),
            getString(R.string.new_visit_scale_text),
            getString(R.string.access_mine_text)
        };
        setSupportActionBar(mToolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            // The toolbar's up arrow finishes the activity through onBackClick; this is wired only
            // when an action bar exists.
            mToolbar.setNavigationOnClickListener(this::onBackClick);
        }
        titleView.setText(R.string.store_ranking_text);
        adapter = new StoreRankingTitleAdapter(context);
        dateText.setText(getString(R.string.this_week_text));
        // Resets the date options to position 0, matching the label set just above, before the
        // first load.
        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(), 0, presenter);
        storeRecycler.setData(columnTitles, this);
        // The loading state is shown before the request; showStoreValue clears it through
        // hideAllStates.
        showLoadingState();
        loadData();
    }

    @OnClick({R.id.date_linear})
    public void dateOnClick() {
        StoreSwitchWindow.showDropDownWind(context, dateLinear, presenter.getDateSwitchItems(), this);
    }

    private void loadData() {
        StoreDataRequest request = new StoreDataRequest();
        DateModelRequest dateModelRequest = new DateModelRequest();
        // Indexes 0, 1 and 2 each take a date list from DateUtil. Any other index reuses the range
        // saved by presenter.saveLocalDate, split on "~", so a saved value of the form start~end
        // becomes a two-element list.
        int index = StoreSwitchWindow.getIndex(presenter.getDateSwitchItems());
        List<String> dates;
        if (index == 0) {
            dates = DateUtil.getWeek();
        } else if (index == 1) {
            dates = DateUtil.getBeforeWeek();
        } else if (index == 2) {
            dates = DateUtil.getMonthFirstDay();
        } else {
            dates = Arrays.asList(presenter.getSavedDate().split("~"));
        }
        // Only the first and last entries are used. A list of every day in the range and a
        // two-element list give the same interval, and a one-entry list gives start equal to end.
        String startDate = dates.get(0);
        String endDate = dates.get(dates.size() - 1);
        // The tag keeps the raw range for onItemClick's calendar, because the label text may show
        // an option name instead. The same string is saved in the presenter for the fallback
        // branch above.
        dateText.setTag(String.format("%s~%s", startDate, endDate));
        presenter.saveLocalDate(startDate + "~" + endDate);
        dateModelRequest.setInterval(new String[]{startDate, endDate});
        request.setDates(dateModelRequest);
        request.setFields(fieldNames);
        request.setGroups(groupIds);
        presenter.loadStoreValues(this, request);
    }

    @Override
    public void showStoreValue(StoreValueModel valueModel) {
        // Hides the loading state from initView before either the no-data panel or the table is
        // shown.
        hideAllStates();
        List<LastWeekItemModel> values = valueModel.getInterval();
        if (values == null || values.size() == 0) {
            noDataLinear.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the table's layout space while the no-data panel is
            // shown.
            storeRecycler.setVisibility(View.INVISIBLE);
        } else {
            noDataLinear.setVisibility(View.GONE);
            storeRecycler.setVisibility(View.VISIBLE);
            adapter.setItems(values);
            storeRecycler.setAdapter(adapter);
            // Forces the first column's arrow to the default state and runs loadImage on it, so
            // fresh data arrives sorted by column 0 ascending with the up icon shown. loadImage
            // sees "TAG_ARROW_DEFAULT", switches the tag to up, and sorts with the old tag, which
            // takes the ascending branch. If no arrow is found, rows keep their arrival order.
            ImageView imageView = storeRecycler.getArrowImage(0);
            if (imageView != null) {
                imageView.setTag("TAG_ARROW_DEFAULT");
                loadImage(0, imageView);
            }
        }

    }

    /**
     * Scales by 100 and truncates, so "12.345" and "12.341" both become 1234: differences below
     * 0.01 sort as equal. A non-numeric string makes Double.parseDouble throw
     * NumberFormatException.
     */
    private int parsePercent(String value) {
        return (int) (Double.parseDouble(value) * 100);
    }

    /**
     * Works the same way with a factor of 1000 for rate fields, so "0.1234" becomes 123 and rates
     * are compared to three decimal places.
     */
    private int parseRatePerMille(String value) {
        return (int) (Double.parseDouble(value) * 1000);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls PackageUtil.checkLogin on every resume, including returns to this screen from
        // other activities.
        PackageUtil.checkLogin(this);
    }

    @Override
    public void loadImage(final int column, final ImageView view) {
        // The arrow's tag must already hold one of the three state strings, and a null tag throws
        // here; showStoreValue sets the tag for column 0 before calling.
        String tag = view.getTag().toString();
        // Cycles the arrow from default to up, up to down, and down back to default. Moving to up
        // or down sorts, while moving back to default returns early and leaves the rows in their
        // current order.
        if (tag.equals("TAG_ARROW_DEFAULT")) {
            view.setTag("TAG_ARROW_UP");
            view.setImageDrawable(getDrawable(R.mipmap.coll_up));
        } else if (tag.equals("TAG_ARROW_UP")) {
            view.setTag("TAG_ARROW_DOWN");
            view.setImageDrawable(getDrawable(R.mipmap.coll_down));
        } else if (tag.equals("TAG_ARROW_DOWN")) {
            view.setTag("TAG_ARROW_DEFAULT");
            view.setImageDrawable(getDrawable(R.mipmap.coll_default));
            return;
        }
        // The other columns' arrows are reset first, so only one column shows a sort direction.
        // sortByColumn receives the tag from before the switch, so default to up sorts ascending
        // and up to down sorts descending.
        storeRecycler.resetArrowsExcept(column);
        sortByColumn(column, tag);
    }

    // "TAG_ARROW_UP" sorts the column descending, any other tag ascending.
    private void sortByColumn(final int column, final String tag) {
        // A missing or empty list has nothing to sort, and the adapter is not notified.
        List<LastWeekItemModel> values = adapter.getItems();
        if (values == null || values.size() == 0) {
            return;
        }
        Collections.sort(values, new Comparator<LastWeekItemModel>() {
            @Override
            public int compare(LastWeekItemModel o1, LastWeekItemModel o2) {
                // Each branch compares by subtracting parsed integers. Columns 0 and 1 parse
                // whole-number strings, and the other columns go through the scaling helpers. Any
                // column number above 8 makes every pair compare equal, and Collections.sort is
                // stable, so the order stays unchanged.
                if (column == 0) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return Integer.parseInt(o2.getPassby())
                            - Integer.parseInt(o1.getPassby());
                    } else {
                        return Integer.parseInt(o1.getPassby())
                            - Integer.parseInt(o2.getPassby());
                    }
                } else if (column == 1) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return Integer.parseInt(o2.getTraffic())
                            - Integer.parseInt(o1.getTraffic());
                    } else {
                        return Integer.parseInt(o1.getTraffic())
                            - Integer.parseInt(o2.getTraffic());
                    }
                } else if (column == 2) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return parseRatePerMille(o2.getCapturerate())
                            - parseRatePerMille(o1.getCapturerate());
                    } else {
                        return parseRatePerMille(o1.getCapturerate())
                            - parseRatePerMille(o2.getCapturerate());
                    }
                } else if (column == 3) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return parsePercent(o2.getSales())
                            - parsePercent(o1.getSales());
                    } else {
                        return parsePercent(o1.getSales())
                            - parsePercent(o2.getSales());
                    }
                } else if (column == 4) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return parseRatePerMille(o2.getCvr())
                            - parseRatePerMille(o1.getCvr());
                    } else {
                        return parseRatePerMille(o1.getCvr())
                            - parseRatePerMille(o2.getCvr());
                    }
                } else if (column == 5) {
                    // Any ATV value containing a hyphen, such as a dash placeholder or a negative
                    // number, is treated as "0" before parsing, so those rows sort as zero.
                    String atv1 = o1.getAtv(), atv2 = o2.getAtv();
                    if (atv1.contains("-")) {
                        atv1 = "0";
                    }
                    if (atv2.contains("-")) {
                        atv2 = "0";
                    }
                    if (tag.equals("TAG_ARROW_UP")) {
                        return parsePercent(atv2)
                            - parsePercent(atv1);
                    } else {
                        return parsePercent(atv1)
                            - parsePercent(atv2);
                    }
                } else if (column == 6) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return parsePercent(o2.getSy())
                            - parsePercent(o1.getSy());
                    } else {
                        return parsePercent(o1.getSy())
                            - parsePercent(o2.getSy());
                    }
                } else if (column == 7) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return parseRatePerMille(o2.getNewvisitorrate())
                            - parseRatePerMille(o1.getNewvisitorrate());
                    } else {
                        return parseRatePerMille(o1.getNewvisitorrate())
                            - parseRatePerMille(o2.getNewvisitorrate());
                    }
                } else if (column == 8) {
                    if (tag.equals("TAG_ARROW_UP")) {
                        return parsePercent(o2.getAvgduration())
                            - parsePercent(o1.getAvgduration());
                    } else {
                        return parsePercent(o1.getAvgduration())
                            - parsePercent(o2.getAvgduration());
                    }
                }
                return 0;
            }
        });
        // Redraws the rows after the reorder; the comparator changes only their order, never their
        // contents.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(DropDownModel model, int position) {
        // Position 3 opens the calendar seeded with the range stored on dateText's tag, while
        // every other position is a preset range that reloads directly.
        if (position == 3) {
            String[] dates = dateText.getTag().toString().split("~");
            StoreSwitchWindow.showCalenderView(this, dateLinear, dates[0], dates[1], 90, new DateSelectListener() {
                // Held on the listener, so a start date from an earlier selection remains if the
                // first entry of a later list is null.
                String startDate = null;

                @Override
                public void onClear() {
                    // Only shows a toast; the range, the label and the loaded data stay unchanged.
                    ToastUtils.showToast(getString(R.string.max_31_day));
                }

                @Override
                public void onDatesSelected(List<Calendar> dateList) {
                    if (dateList == null) {
                        return;
                    }
                    // The first entry gives the start and the last entry gives the end; for a
                    // one-day list both come from the same entry.
                    Calendar calendar = dateList.get(0);
                    if (calendar != null) {
                        startDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                    }
                    calendar = dateList.get(dateList.size() - 1);
                    if (calendar != null) {
                        String endDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                        // The label, the tag and the saved range are all updated before loadData
                        // runs, whose fallback branch reads the saved range back.
                        dateText.setText(String.format("%s~%s", startDate, endDate));
                        dateText.setTag(String.format("%s~%s", startDate, endDate));
                        presenter.saveLocalDate(startDate + "~" + endDate);
                        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(), position, presenter);
                        loadData();
                    }
                }
            });
        } else {
            // For a preset, the label shows the option's name and loadData derives the range
            // itself.
            StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchItems(), position, presenter);
            dateText.setText(model.getName());
            loadData();
        }
    }

    /**
     * Errors leave the screen as it is; showStoreValue is the only method here that clears the
     * loading state set in initView.
     */
    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void hideLoading() {

    }
}
