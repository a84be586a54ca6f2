/*
 * Shows a creator's inspection plans in three tabbed, paged lists (all, remote and in-store),
 * filtered by the selected stores, one plan state and a search keyword. Every reload path funnels
 * into requestPlanPage, which builds one request from the current filters and the checked tab and
 * hands it to the presenter: tab change, search, pull to refresh, load more, store or status
 * selection and bus events. Replies come back through onPlanLoaded, which routes them by the
 * checked tab to one of three matching display methods. Each of these either replaces its list for
 * page 1 or appends for later pages. The three page counters are the shared state: filter and tab
 * changes reset them to 1, and only onLoadMore advances them. The EventBus registration in
 * initViews is paired with the unregistration in onDestroy.
 */
package com.belriria.retail.ui.creator.inspect;

import contract.PlanView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.MainThread;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.plan.PlanListItemModel;
import com.belriria.retail.model.bean.plan.PlanModelResponse;
import com.belriria.retail.model.bean.request.AssignmentByCreatorRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.event.AlarmRectificationEvent;
import com.belriria.retail.model.event.UpdateItemInfoEvent;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.presenter.inspect.InspectTaskPresenter;
import com.belriria.retail.ui.creator.adapter.PlanAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.listener.StoreSelectListener2;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.ScreenUtil;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's plan callback, the paging listener for all three lists, and the listener
 * for the store and status pop-up windows, so one activity instance receives every event that can
 * trigger a reload.
 */
public class InspectTaskActivity extends RootActivity<InspectTaskPresenter> implements PlanView.PlanViewCallback,
        XRecyclerView.LoadingListener, HomeCityAdapter.OnCityClickListener, StoreSelectListener2
{

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.search_edit)
    EditText searchEdit;

    @BindView(R.id.horizon_scroll_view)
    HorizontalScrollView mHorizontalScrollView;

    @BindView(R.id.btn_all)
    RadioButton mTabAll;

    @BindView(R.id.btn_remote_inspect)
    RadioButton mTabRemoteInspect;

    @BindView(R.id.btn_go_store_inspect)
    RadioButton mTabGoStoreInspect;

    @BindView(R.id.task_status_text)
    TextView taskStatus;

    @BindView(R.id.all_recycler_view)
    XRecyclerView mAllRecyclerView;

    @BindView(R.id.remote_recycler_view)
    XRecyclerView remoteRecyclerView;

    @BindView(R.id.go_store_recycler_view)
    XRecyclerView goStoreRecyclerView;

    @BindView(R.id.tab_radio_group)
    RadioGroup tabRadioGroup;

    @BindView(R.id.no_rectification_linear)
    LinearLayout noRectificationLinear;

    @BindView(R.id.no_data_text)
    TextView noDataText;

    @BindView(R.id.all_store_relative)
    RelativeLayout allStoreRelative;

    @BindView(R.id.task_status_relative)
    RelativeLayout taskStatsRelative;

    @BindView(R.id.all_store_text)
    TextView allStoreText;

    /**
     * Next page number requested for each tab; every tab starts at 1 and keeps its own count, so
     * paging one tab does not disturb the others.
     */
    private int allPageIndex = 1;
    private int remotePageIndex = 1;
    private int goStorePageIndex = 1;

    /**
     * One adapter per tab, each bound to its own XRecyclerView in initRecyclerViews and filled
     * only by the matching show*Plans method.
     */
    private PlanAdapter allAdapter;
    private PlanAdapter remoteAdapter;
    private PlanAdapter goStoreAdapter;

    private boolean loadPending = false;

    /**
     * 更新title的tab状态
     */
    private void updateTabStyle(int checkedId) {

        // Bolds only the checked tab and resets the other two to normal; an unknown id leaves all
        // styles untouched.
        switch (checkedId) {
            case R.id.btn_all:
                mTabAll.setTypeface(null, Typeface.BOLD);
                mTabRemoteInspect.setTypeface(null, Typeface.NORMAL);
                mTabGoStoreInspect.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.btn_remote_inspect:
                mTabRemoteInspect.setTypeface(null, Typeface.BOLD);
                mTabAll.setTypeface(null, Typeface.NORMAL);
                mTabGoStoreInspect.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.btn_go_store_inspect:
                mTabGoStoreInspect.setTypeface(null, Typeface.BOLD);
                mTabRemoteInspect.setTypeface(null, Typeface.NORMAL);
                mTabAll.setTypeface(null, Typeface.NORMAL);
                break;
            default:
                break;
        }

        // 判断HorizontalScrollView是否测量完毕
        if (mHorizontalScrollView.getWidth() > 0) {
            // 获取当前点击的view
            View currentCheckedView = tabRadioGroup.findViewById(checkedId);
            // Centres the checked tab in the scroll view: left edge minus half the viewport plus
            // half the tab. Example: viewport 1080, tab left 720, tab width 340 gives x = 720 -
            // 540 + 170 = 350. The width check above skips this before layout, when every width is
            // still 0.
            View parent = currentCheckedView;
            if (parent != null) {
                int width = parent.getMeasuredWidth();
                int x = parent.getLeft() - (mHorizontalScrollView.getWidth() / 2) + (width / 2);
                mHorizontalScrollView.smoothScrollTo(x, mHorizontalScrollView.getScrollY());
            }

        }
    }

    private void bindTabListener() {
        // The listener runs after the group's checked id has changed, so requestPlanPage, which
        // reads getCheckedRadioButtonId, already sees the new tab.
        tabRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            onTabChecked(radioGroup, checkedId);
        });
    }

    private void initRecyclerViews() {

        // All three lists get the same setup, with loading more enabled until a short page
        // disables it. This activity is their loading listener, so onRefresh and onLoadMore act on
        // whichever tab is checked, not on the list that fired.
        mAllRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAllRecyclerView.setHasFixedSize(true);
        mAllRecyclerView.setNoMore(false);
        mAllRecyclerView.setLoadingMoreEnabled(true);
        mAllRecyclerView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        mAllRecyclerView.setLoadingListener(this);

        allAdapter = new PlanAdapter(mContext);
        allAdapter.setListener(new PlanAdapter.OnPlanClickListener()
        {
            @Override
            public void onPlanClick(PlanListItemModel item) {
                // Opens the detail screen with the tapped item passed as a Serializable under the
                // "item" key; the other two adapters do the same.
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                CreatorInspectDetailActivity.start(mContext, bundle);
            }
        });
        mAllRecyclerView.setAdapter(allAdapter);


        remoteRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        remoteRecyclerView.setHasFixedSize(true);
        remoteRecyclerView.setNoMore(false);
        remoteRecyclerView.setLoadingMoreEnabled(true);
        remoteRecyclerView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        remoteRecyclerView.setLoadingListener(this);
        remoteAdapter = new PlanAdapter(mContext);
        remoteAdapter.setListener(new PlanAdapter.OnPlanClickListener()
        {
            @Override
            public void onPlanClick(PlanListItemModel item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                CreatorInspectDetailActivity.start(mContext, bundle);
            }
        });
        remoteRecyclerView.setAdapter(remoteAdapter);


        goStoreRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goStoreRecyclerView.setHasFixedSize(true);
        goStoreRecyclerView.setNoMore(false);
        goStoreRecyclerView.setLoadingMoreEnabled(true);
        goStoreRecyclerView.setFootViewText(getString(R.string.load_more_text), getString(R.string.no_more_text));
        goStoreRecyclerView.setLoadingListener(this);
        goStoreAdapter = new PlanAdapter(mContext);
        goStoreAdapter.setListener(new PlanAdapter.OnPlanClickListener()
        {
            @Override
            public void onPlanClick(PlanListItemModel item) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                CreatorInspectDetailActivity.start(mContext, bundle);
            }
        });
        goStoreRecyclerView.setAdapter(goStoreAdapter);
    }

    /**
     * Reads the presenter's store model, so initStoreList must run first, as initViews does.
     */
    private void loadStoreTitle() {
        StoreListModel storeListModel = mPresenter.getStoreListModel();
        showStoreTitle(storeListModel);
    }

    private void showStoreTitle(StoreListModel storeListModel) {
        if (allStoreText != null) {
            // results[0] is the total store count and results[1] the selected count. Equal counts
            // show the all-stores text, exactly one selected shows that store's name, and any
            // other number shows the more-stores text. The model is kept as the view's tag.
            int[] results = StoreSwitchWindow.showAllStoreCount(storeListModel);
            int count = results[0];
            int selectedCount = results[1];
            allStoreText.setTag(storeListModel);
            if (selectedCount == count) {
                allStoreText.setText(R.string.all_store_text);
            } else if (selectedCount == 1) {
                String storeName = StoreSwitchWindow.showSingleTitle(storeListModel);
                allStoreText.setText(storeName);
            } else {
                allStoreText.setText(R.string.more_store_text);
            }
        }
    }

    private void initSearchView() {

        // Each tab's minimum width is a third of the screen minus 10dp. Example: a 1080px screen
        // at density 3 gives 360 - 30 = 330px.
        int maxItemWidth = (ScreenUtil.getScreenWidth(mContext) / 3)
                - DensityUtil.dip2px(mContext, 10.0f);
        mTabAll.setMinWidth(maxItemWidth);
        mTabRemoteInspect.setMinWidth(maxItemWidth);
        mTabGoStoreInspect.setMinWidth(maxItemWidth);
        searchEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> onSearchEditorAction(textView, actionId, keyEvent));

    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void onTabChecked(RadioGroup radioGroup, int checkedId) {

        // Hides the shared empty-state view first; the display method for the new tab shows it
        // again if that tab turns out empty.
        ViewUtils.setVisibility(View.GONE, noRectificationLinear);

        updateTabStyle(checkedId);

        // Only the newly checked tab's counter is reset and only its list is made visible. Page 1
        // is then requested with the loading dialog, so the reply replaces that list.
        if (checkedId == R.id.btn_remote_inspect) {
            remotePageIndex = 1;
            ViewUtils.setVisibility(View.GONE, mAllRecyclerView, goStoreRecyclerView);
            ViewUtils.setVisibility(View.VISIBLE, remoteRecyclerView);
        } else if (checkedId == R.id.btn_go_store_inspect) {
            goStorePageIndex = 1;
            ViewUtils.setVisibility(View.GONE, mAllRecyclerView, remoteRecyclerView);
            ViewUtils.setVisibility(View.VISIBLE, goStoreRecyclerView);
        } else {
            ViewUtils.setVisibility(View.GONE, remoteRecyclerView, goStoreRecyclerView);
            ViewUtils.setVisibility(View.VISIBLE, mAllRecyclerView);
            allPageIndex = 1;
        }
        showLoading("");
        requestPlanPage(1);
    }

    private boolean onSearchEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a reload of page 1 for the checked tab.
        // Returning false leaves the event unconsumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            // All three branches reset their own counter and then make the same page-1 request.
            int checkId = tabRadioGroup.getCheckedRadioButtonId();
            if (checkId == R.id.btn_remote_inspect) {
                remotePageIndex = 1;
                requestPlanPage(1);
            } else if (checkId == R.id.btn_go_store_inspect) {
                goStorePageIndex = 1;
                requestPlanPage(1);
            } else {
                allPageIndex = 1;
                requestPlanPage(1);
            }
            SoftInputUtil.hideKeyboard(searchEdit);
        }
        return false;
    }


    private void requestPlanPage(int pageIndex) {

        AssignmentByCreatorRequest request = new AssignmentByCreatorRequest();
        // Joins the selected shop ids with commas and no trailing separator, so ids 11 and 12
        // become "11,12".
        String[] ids = StoreSwitchWindow.getAllShopId(mPresenter.getStoreListModel());
        StringBuilder shopIds = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            shopIds.append(ids[i]);
            if (i != (ids.length - 1)) {
                shopIds.append(",");
            }
        }
        request.setShopIds(shopIds.toString());
        // The status tag holds a plan state as a decimal string, written by onWeekSelected; a null
        // tag means every state, so the plan state is sent as null.
        Object tag = taskStatus.getTag();
        if (tag == null) {
            request.setPlanState(null);
        } else {
            int status = Integer.parseInt(tag.toString());
            request.setPlanState(status);
        }
        request.setKeyword(searchEdit.getText().toString());
        // The page size is fixed at 20, newest first. The display methods rely on this size: a
        // page of exactly 20 items keeps loading more enabled.
        request.setPs(20);
        request.setPi(pageIndex);
        request.setOrder("-createTime");

        // The remote tab sends inspect type 1 and the in-store tab 0; the all tab leaves the type
        // unset so no type filter is applied.
        int checkId = tabRadioGroup.getCheckedRadioButtonId();
        if (checkId == R.id.btn_remote_inspect) {
            request.setInspectType(1);
        } else if (checkId == R.id.btn_go_store_inspect) {
            request.setInspectType(0);
        }

        mPresenter.getPlanList(request);
    }

    private void showAllPlans(PlanModelResponse response) {

        // A null or empty list on page 0 or 1 clears the list and shows the empty-state view. On a
        // later page it only ends the load-more spinner and disables further loading, since there
        // is nothing more to fetch.
        List<PlanListItemModel> it = response.getList();
        if (it == null || it.size() == 0) {
            if (response.getPi() == 1 || response.getPi() == 0) {
                allAdapter.clear();
                mAllRecyclerView.refreshComplete();
                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, mAllRecyclerView);
            } else {
                mAllRecyclerView.loadMoreComplete();
                mAllRecyclerView.setLoadingMoreEnabled(false);
            }
            return;
        }

        ViewUtils.setVisibility(View.VISIBLE, mAllRecyclerView);
        ViewUtils.setVisibility(View.GONE, noRectificationLinear);

        // A full page of 20 may have a successor, so loading more stays on; for example, 7 items
        // means this was the last page.
        mAllRecyclerView.setLoadingMoreEnabled(it.size() == 20);

        // Page 1 replaces the contents and ends the pull-to-refresh spinner, while later pages
        // append and end the load-more spinner.
        if (response.getPi() == 1) {

            allAdapter.clear();
            mAllRecyclerView.refreshComplete();
            // If the server reports a total of 0 while still returning items, the empty-state view
            // wins. Its text depends on whether a keyword was searched.
            if (response.getTotal() == 0) {
                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, mAllRecyclerView);
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    noDataText.setText(getString(R.string.no_rectification_text));
                } else {
                    noDataText.setText(getString(R.string.no_data_hint_text));
                }
            } else {
                ViewUtils.setVisibility(View.GONE, noRectificationLinear);
                ViewUtils.setVisibility(View.VISIBLE, mAllRecyclerView);
                allAdapter.setItems(it);
            }
        } else {
            mAllRecyclerView.loadMoreComplete();
            allAdapter.addItems(it);
        }

    }

    private void showGoStorePlans(PlanModelResponse response) {

        // Same flow as showAllPlans, applied to the in-store list and adapter.
        List<PlanListItemModel> it = response.getList();
        if (it == null || it.size() == 0) {
            if (response.getPi() == 1 || response.getPi() == 0) {
                goStoreAdapter.clear();
                goStoreRecyclerView.refreshComplete();
                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, goStoreRecyclerView);
            } else {
                goStoreRecyclerView.loadMoreComplete();
                goStoreRecyclerView.setLoadingMoreEnabled(false);
            }
            return;
        }

        ViewUtils.setVisibility(View.VISIBLE, goStoreRecyclerView);
        ViewUtils.setVisibility(View.GONE, noRectificationLinear);

        goStoreRecyclerView.setLoadingMoreEnabled(it.size() == 20);

        if (response.getPi() == 1) {

            goStoreAdapter.clear();
            goStoreRecyclerView.refreshComplete();
            if (response.getTotal() == 0) {

                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, goStoreRecyclerView);
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    noDataText.setText(getString(R.string.no_rectification_text));
                } else {
                    noDataText.setText(getString(R.string.no_data_hint_text));
                }
            } else {
                ViewUtils.setVisibility(View.GONE, noRectificationLinear);
                ViewUtils.setVisibility(View.VISIBLE, goStoreRecyclerView);
                goStoreAdapter.setItems(it);
            }
        } else {
            goStoreRecyclerView.loadMoreComplete();
            goStoreAdapter.addItems(it);
        }

    }

    private void showRemotePlans(PlanModelResponse response) {

        // Same flow as showAllPlans, applied to the remote list and adapter.
        List<PlanListItemModel> it = response.getList();
        if (it == null || it.size() == 0) {
            if (response.getPi() == 1 || response.getPi() == 0) {
                remoteAdapter.clear();
                remoteRecyclerView.refreshComplete();
                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, remoteRecyclerView);
            } else {
                remoteRecyclerView.loadMoreComplete();
                remoteRecyclerView.setLoadingMoreEnabled(false);
            }
            return;
        }

        ViewUtils.setVisibility(View.VISIBLE, remoteRecyclerView);
        ViewUtils.setVisibility(View.GONE, noRectificationLinear);

        remoteRecyclerView.setLoadingMoreEnabled(it.size() == 20);

        if (response.getPi() == 1) {

            remoteAdapter.clear();
            remoteRecyclerView.refreshComplete();
            if (response.getTotal() == 0) {
                ViewUtils.setVisibility(View.VISIBLE, noRectificationLinear);
                ViewUtils.setVisibility(View.GONE, remoteRecyclerView);
                if (TextUtils.isEmpty(searchEdit.getText().toString())) {
                    noDataText.setText(getString(R.string.no_rectification_text));
                } else {
                    noDataText.setText(getString(R.string.no_data_hint_text));
                }
            } else {
                ViewUtils.setVisibility(View.GONE, noRectificationLinear);
                ViewUtils.setVisibility(View.VISIBLE, remoteRecyclerView);
                remoteAdapter.setItems(it);
            }
        } else {
            remoteRecyclerView.loadMoreComplete();
            remoteAdapter.addItems(it);
        }

    }

    /**
     * Launches this screen with no extras; all of its state is built in initViews.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, InspectTaskActivity.class);
        context.startActivity(intent);
    }

    /**
     * The response goes to whichever tab is checked when it arrives; the presenter drops one
     * requested for another tab.
     */
    @Override
    public void onPlanLoaded(PlanModelResponse response) {
        hideLoading();

        // Routing uses the tab checked at arrival time, not the tab that issued the request.
        int checkId = tabRadioGroup.getCheckedRadioButtonId();
        if (checkId == R.id.btn_remote_inspect) {
            showRemotePlans(response);
        } else if (checkId == R.id.btn_go_store_inspect) {
            showGoStorePlans(response);
        } else {
            showAllPlans(response);
        }
    }

    @Override
    public void onRequestError(NetException e) {
        hideLoading();
        // Every list's refresh and load-more spinners are stopped, not just the visible one,
        // because the failed request could have come from any of them. The server's message is
        // then shown as a toast.
        mAllRecyclerView.refreshComplete();
        mAllRecyclerView.loadMoreComplete();
        remoteRecyclerView.refreshComplete();
        remoteRecyclerView.loadMoreComplete();
        goStoreRecyclerView.refreshComplete();
        goStoreRecyclerView.loadMoreComplete();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onRefresh() {
        // Pull to refresh resets all three counters, then reloads page 1 for the checked tab only.
        int checkedId = tabRadioGroup.getCheckedRadioButtonId();
        allPageIndex = 1;
        remotePageIndex = 1;
        goStorePageIndex = 1;
        requestPlanPage(1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inspect_task_layout;
    }

    @Override
    protected void initViews() {

        // The order matters here: the store list is initialised before the title and the first
        // request read it, and the all tab is styled before the first request. That request goes
        // out only after attachView.
        titleText.setText(R.string.inspect_task);

        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        EventBus.getDefault().register(this);
        SoftInputUtil.hideSoftKeyboard(this);

        mPresenter.initStoreList(this);
        initSearchView();
        initRecyclerViews();
        loadStoreTitle();
        bindTabListener();
        updateTabStyle(R.id.btn_all);
        showLoading(null);
        mPresenter.attachView(this);

        // allPageIndex is still 1 here, so this first call loads page 1 of the all tab.
        requestPlanPage(allPageIndex);
    }


    @Override
    public void onWeekSelected(List<WeekSelectModel> statusList) {

        // If every status is selected, the status filter is cleared and the all-status text is
        // shown. Otherwise only the first selected entry is used: its index is stored as a string
        // tag, so index 2 becomes "2" and is later sent as plan state 2.
        if (statusList.size() == mPresenter.getStatusList().size()) {
            taskStatus.setTag(null);
            taskStatus.setText(getString(R.string.all_status_text));
        } else {
            WeekSelectModel item = statusList.get(0);
            Integer weekIndex = item.getWeekIndex();
            taskStatus.setTag("" + weekIndex.intValue());
            taskStatus.setText(item.getWeekName());
        }
        // A status change resets every tab's counter, then reloads page 1 of the checked tab with
        // the loading dialog.
        allPageIndex = 1;
        remotePageIndex = 1;
        goStorePageIndex = 1;
        showLoading("");
        requestPlanPage(1);
    }

    @Override
    public void onDismiss() {

    }

    @Override
    protected InspectTaskPresenter createPresenter() {
        return new InspectTaskPresenter();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus before the base class tears down, matching the registration in
        // initViews, so no events reach this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    @MainThread
    public void onEvent(AlarmRectificationEvent event) {
        // An alarm or rectification event resets every counter and silently reloads page 1 of the
        // checked tab, without the loading dialog.
        allPageIndex = 1;
        remotePageIndex = 1;
        goStorePageIndex = 1;
        requestPlanPage(1);
    }

    @OnClick({R.id.all_store_relative, R.id.float_btn, R.id.task_status_relative})
    public void onViewClick(View view) {

        // Rapid repeat taps are ignored so that a pop-up window is not opened twice.
        if (UIUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {

            case R.id.float_btn:
                StoreSwitchWindow.showTaskSelectedWind(mContext);
                break;

            case R.id.task_status_relative:

                showStatusFilter();

                break;

            case R.id.all_store_relative:
                StoreListModel storeListModel = mPresenter.getStoreListModel();
                // The store picker anchors to the store row and calls back into this activity; a
                // confirmed selection arrives at showSubListListener.
                StoreSwitchWindow.showWind(storeListModel, this, allStoreRelative, this);
                break;
        }

    }

    @Override
    public void OnClickListener(StoreListModel info) {

    }

    @Override
    public void showSubListListener(StoreListModel info) {

        // The chosen stores replace the presenter's model before the request, because
        // requestPlanPage takes the shop ids from that model.
        mPresenter.setStoreListModel(info);

        showStoreTitle(info);

        int checkId = tabRadioGroup.getCheckedRadioButtonId();
        allPageIndex = 1;
        remotePageIndex = 1;
        goStorePageIndex = 1;
        showLoading("");
        requestPlanPage(1);
    }

    @Override
    public void UnClickListener(StoreListModel info) {

    }

    private void showStatusFilter() {

        // Passes the current status tag to the presenter so that the pop-up opens with that state
        // preselected; a null tag means no single state.
        Object tag = taskStatus.getTag();

        if (tag == null) {
            mPresenter.setSelectedStatus(null);
        } else {
            int filterStatus = Integer.parseInt(tag.toString());
            mPresenter.setSelectedStatus(filterStatus);
        }

        StoreSwitchWindow.showFilterPopWindow(this, mPresenter.getStatusList(), taskStatsRelative, this);
    }

    @Override
    public void onLoadMore() {

        // Advances only the checked tab's counter and requests that page; since it is above 1, the
        // reply is appended rather than replacing the list.
        int checkId = tabRadioGroup.getCheckedRadioButtonId();
        if (checkId == R.id.btn_remote_inspect) {
            remotePageIndex++;
            requestPlanPage(remotePageIndex);
        } else if (checkId == R.id.btn_go_store_inspect) {
            goStorePageIndex++;
            requestPlanPage(goStorePageIndex);
        } else {
            allPageIndex++;
            requestPlanPage(allPageIndex);
        }
    }

    @Subscribe
    @MainThread
    public void onEvent(UpdateItemInfoEvent event) {
        // Same reload as the alarm event: every counter goes back to 1 and page 1 is requested
        // again for the checked tab.
        allPageIndex = 1;
        remotePageIndex = 1;
        goStorePageIndex = 1;
        requestPlanPage(allPageIndex);
    }
}
