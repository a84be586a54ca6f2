/*
 * Shows customer-flow analysis for one selected store over a chosen date range. initData runs
 * loadContent, which reads the store model and date-option list held by the presenter: without a
 * store the screen closes, and without date options the user is logged out and sent to login. A
 * single tab in a non-swiping pager hosts a ThisWeekFragment. Picking a store
 * (showSubListListener) or a date option (onItemClick) both reload that fragment at pager position
 * 0, passing either a fixed range key or a "start~end" string. The switch text and the presenter's
 * date list together hold the current date choice.
 */
package com.belriria.retail.ui.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.ui.fragment.ThisWeekFragment;
import com.belriria.retail.ui.fragment.adapter.DropDownAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.fragment.adapter.TitledFragmentAdapter;
import com.belriria.retail.ui.listener.DateSelectListener;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.GlideUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.Calendar;

import app.store.StoreSelectPresenter;
import app.store.contract.StoreContract;

import java.util.ArrayList;
import java.util.List;

public class CustomerFlowActivity extends RootActivity<StoreSelectPresenter> implements StoreContract.DropDownListener,
        HomeCityAdapter.OnCityClickListener, DropDownAdapter.OnDropDownClickListener {

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.tab_linear)
    LinearLayout tabLinear;
    @BindView(R.id.store_relative)
    RelativeLayout storeRelative;
    @BindView(R.id.week_tab)
    TabLayout weekTab;

    @BindView(R.id.flow_viewPager)
    NoScrollViewPager flowViewPager;
    @BindView(R.id.switch_relative)
    RelativeLayout switchRelative;
    @BindView(R.id.switch_store)
    TextView switchText;
    @BindView(R.id.switch_status)
    ImageView switchStatus;
    @BindView(R.id.store_text)
    TextView storeText;

    private TitledFragmentAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.customer_flow_layout;
    }

    @Override
    protected StoreSelectPresenter createPresenter() {
        return new StoreSelectPresenter();
    }

    @Override
    protected void initData() {
        loadContent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Login is rechecked every time the screen returns to the foreground.
        PackageUtil.checkLogin(this);
    }

    @Override
    public void showErrorMessage(String msg) {
    }

    private void showStoreTitle(String title) {
        storeText.setText(title);
    }

    private void loadContent() {
        StoreListModel model = presenter.getStoreListModel();
        if (model == null) {
            finish();
            return;
        }
        presenter.setStoreListModel(model);
        if (presenter.getDateSwitchList() == null) {
            presenter.logOut();
            LoginActivity.start(this);
            finish();
            return;
        }
        // The label of the current date option goes into the switch text; showSubListListener
        // reads that text back when the custom range is active.
        String dateSwitch = StoreSwitchWindow.getSwitchItem(presenter.getDateSwitchList(), presenter);
        switchText.setText(dateSwitch);
        storeText.setText(StoreSwitchWindow.showTitle(this, model));
        GlideUtil.loadImage(context, R.mipmap.drop_down, switchStatus);
        titleText.setText(R.string.flow_analysis_title_text);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Swiping is turned off so the pager only changes through its tabs.
        flowViewPager.setScroll(false);
        TabLayout.Tab tab_1 = weekTab.newTab();
        String week = getResources().getString(R.string.this_week_text);
        tab_1.setTag(week);
        tab_1.setText(week);
        weekTab.addTab(tab_1);
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(ThisWeekFragment.newInstance(model));
        // Titles and fragments are parallel arrays with one entry each; every later getFragment(0)
        // depends on ThisWeekFragment sitting at position 0.
        tabAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), new String[]{week}, fragmentArrayList);
        flowViewPager.setAdapter(tabAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the visible
        // tab's text comes from the week string passed to the adapter.
        weekTab.setupWithViewPager(flowViewPager);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * The arguments travel under the extra key "bundle"; the reader must use the same key.
     */
    public static void start(Context context, Bundle args) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerFlowActivity.class);
        intent.putExtra("bundle", args);
        context.startActivity(intent);
    }

    @Override
    public void OnClickListener(StoreListModel model) {

    }

    @Override
    public void UnClickListener(StoreListModel model) {

    }

    /**
     * Runs after a store is picked: updates the title, then reloads the fragment for whichever
     * date option is currently selected. An index of -1 means no option is selected, which is
     * handled like missing date options in loadContent.
     */
    @Override
    public void showSubListListener(StoreListModel model) {
        presenter.setStoreListModel(model);
        showStoreTitle(StoreSwitchWindow.showTitle(this, model));
        ThisWeekFragment fragment = (ThisWeekFragment) tabAdapter.getFragment(0);
        int index = StoreSwitchWindow.getIndex(presenter.getDateSwitchList());
        if (index == -1) {
            presenter.logOut();
            LoginActivity.start(this);
            finish();
            return;
        }
        // Indices 0 to 2 map to fixed range keys; index 3 reloads the custom range shown in the switch text.
        if (index == 0) {
            fragment.loadStoreData("THIS_WEEK");
        } else if (index == 1) {
            fragment.loadStoreData("LAST_WEEK");
        } else if (index == 2) {
            fragment.loadStoreData("THIS_MONTH");
        } else if (index == 3) {
            // For example, after a custom pick the switch text holds the "start~end" string
            // written by onItemClick, and that same string is sent again for the new store.
            fragment.loadStoreData(switchText.getText().toString());
        }
    }

    /**
     * Opens the date drop-down under the switch row; the chosen option comes back through
     * onItemClick.
     */
    @OnClick({R.id.switch_relative})
    public void switchStatus() {
        StoreSwitchWindow.showDropDownWind(context, switchRelative, presenter.getDateSwitchList(), this);
    }

    /**
     * Opens the store picker for the current store model, with this activity as listener for its
     * callbacks.
     */
    @OnClick({R.id.store_relative})
    public void switchStore(View v) {
        StoreSwitchWindow.showWind(presenter.getStoreListModel(), this, storeRelative, this);
    }

    @Override
    public void onSwitchDismissed() {

    }

    /**
     * Index 3 opens a calendar for a custom range; indexes 0 to 2 select a fixed range at once.
     * The key mapping below must stay in step with showSubListListener.
     */
    @Override
    public void onItemClick(DropDownModel model, int index) {
        if (index == 3) {
            // Custom range: let the user pick start and end dates in the calendar
            String items[] = presenter.getLocalDate().split("~");
            StoreSwitchWindow.showCalenderView(this, switchRelative, items[0], items[1], 90, new DateSelectListener() {
                // Holds the start date formatted from the first selected day, so it can be joined
                // with the end date below.
                String startDate = null;

                @Override
                public void onClear() {
                    ToastUtils.showShort(context, R.string.max_31_day);
                }

                @Override
                public void onDatesSelected(List<Calendar> list) {
                    // The first calendar in the list is the start and the last is the end; a
                    // one-day pick gives the same date for both.
                    if (list == null) return;
                    Calendar start = list.get(0);
                    if (start != null) {
                        startDate = DateUtil.formatDateNYR(start.getTimeInMillis());
                    }
                    Calendar end = list.get(list.size() - 1);
                    if (end != null) {
                        String endDate = DateUtil.formatDateNYR(end.getTimeInMillis());
                        switchText.setText(startDate + "~" + endDate);
                        ThisWeekFragment fragment = (ThisWeekFragment) tabAdapter.getFragment(0);
                        fragment.loadStoreData(startDate + "~" + endDate);
                        // Option 3 is only marked as selected once dates are chosen, so closing
                        // the calendar without a pick leaves the previous option in place.
                        StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchList(), index, presenter);
                    }
                }
            });
        } else {
            // Marks the chosen option in the presenter's list and returns its label for the switch
            // text.
            String weekDate = StoreSwitchWindow.restSwitchItem(presenter.getDateSwitchList(), index, presenter);
            switchText.setText(weekDate);
            ThisWeekFragment fragment = (ThisWeekFragment) tabAdapter.getFragment(0);
            if (index == 0) {
                fragment.loadStoreData("THIS_WEEK");
            } else if (index == 1) {
                fragment.loadStoreData("LAST_WEEK");
            } else if (index == 2) {
                fragment.loadStoreData("THIS_MONTH");
            }
        }
    }
}
