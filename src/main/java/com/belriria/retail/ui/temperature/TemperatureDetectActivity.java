/*
 * Shows temperature-device monitoring for the currently selected stores: a status summary with a
 * pie chart, and a list of devices grouped by shop name. initView sets up the chart, store title,
 * list and pull-to-refresh, then calls requestDeviceData. requestDeviceData asks the presenter for
 * both the status counts and the first page of devices, using shop ids taken from the presenter's
 * store selection. Status results go straight to the summary views. Device lists are grouped on a
 * single background executor and handed back to the UI thread through runOnUiThread. Choosing
 * stores in the switch window replaces the selection and reloads; a pull-to-refresh re-requests
 * the same data, and the refreshing flag stops overlapping refresh requests.
 */
package com.belriria.retail.ui.temperature;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.request.TemperateDeviceRequest;
import com.belriria.retail.model.bean.request.TemperateDeviceStatusRequest;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceList;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceParentModel;
import com.belriria.retail.model.bean.temperature.TemperatureDeviceStatusModel;
import com.belriria.retail.presenter.temperature.TemperatureDetectPresenter;
import com.belriria.retail.ui.adapter.TemperatureDeviceAdapter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.ChartUtil;
import com.belriria.retail.util.ParameterUtil;
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.recyclerview.PullToRefreshLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;

import contract.TemperatureDetectContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import listener.StoreSelectListener;

public class TemperatureDetectActivity extends RootActivity<TemperatureDetectPresenter>
        implements TemperatureDetectContract.TemperatureDetectView, HomeCityAdapter.OnCityClickListener, StoreSelectListener, OnRefreshListener {

    private static final String TAG = TemperatureDetectActivity.class.getSimpleName();
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.store_text)
    TextView storeText;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.store_relative)
    LinearLayout mStoreMainLayout;
    @BindView(R.id.tv_detect_pos_txt)
    TextView mDetectPos;
    @BindView(R.id.tv_normal_num)
    TextView mNormalNum;
    @BindView(R.id.tv_offline_num)
    TextView mOfflineNum;
    @BindView(R.id.tv_alarm_num)
    TextView mAlarmNum;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout mRefreshLayout;

    private TemperatureDeviceAdapter adapter;

    /**
     * Because the executor is single-threaded, grouping jobs run one at a time in the order
     * results arrive. onDestroy shuts it down, and after that onDeviceListLoaded drops new
     * results.
     */
    private final ExecutorService groupExecutor = Executors.newSingleThreadExecutor();

    /**
     * Set when a pull-to-refresh starts a request. resetRefreshState clears it on every
     * device-list outcome (grouped data, null data or failure), so repeated onRefresh calls while
     * a request is still open send nothing new.
     */
    private boolean refreshing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temperature_detect;
    }

    @Override
    protected TemperatureDetectPresenter createPresenter() {
        return new TemperatureDetectPresenter();
    }

    @Override
    public void onLoadFailed() {
        this.hideLoading();
        this.resetRefreshState();
    }

    /**
     * The bindings' unbind sets mRefreshLayout to null, so this guard lets late callbacks end the
     * refresh without a NullPointerException.
     */
    private void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    private void resetRefreshState() {
        this.refreshing = false;
        this.finishRefresh();
    }

    /**
     * The LinkedHashMap keeps shops in the order they first appear. For example, devices from
     * shops A, B, A become {A: [d1, d3], B: [d2]}. Devices whose shop names are equal strings
     * share one group. When ArrayUtil.isEmpty reports the list empty, the map comes back empty and
     * the adapter receives an empty list.
     */
    private Map<String, List<TemperatureDeviceModel>> groupByShop(List<TemperatureDeviceModel> deviceList) {

        Map<String, List<TemperatureDeviceModel>> deviceMaps = new LinkedHashMap<>();

        if (!ArrayUtil.isEmpty(deviceList)) {
            for (int i = 0; i < deviceList.size(); i++) {
                TemperatureDeviceModel device = deviceList.get(i);
                String shopName = device.getShopName();
                if (deviceMaps.containsKey(shopName)) {
                    List<TemperatureDeviceModel> temperatureDeviceList = deviceMaps.get(shopName);
                    temperatureDeviceList.add(device);
                } else {
                    List<TemperatureDeviceModel> temperatureDeviceList = new ArrayList<>();
                    temperatureDeviceList.add(device);
                    deviceMaps.put(shopName, temperatureDeviceList);
                }
            }
        }

        return deviceMaps;
    }

    private void initPieChart() {
        ViewUtils.initPieData(mPieChart, context);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);

        // The adapter starts with no data; the first loadDeviceGroups call fills it through
        // setData.
        adapter = new TemperatureDeviceAdapter(context, null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Runs on the groupExecutor thread. The parent models are built here, off the UI thread, and
     * each one holds the grouped device list itself rather than a copy.
     */
    private void loadDeviceGroups(TemperatureDeviceList data) {
        Map<String, List<TemperatureDeviceModel>> deviceMaps = groupByShop(data.getList());
        List<TemperatureDeviceParentModel> list = new ArrayList<>();
        for (Map.Entry<String, List<TemperatureDeviceModel>> entry : deviceMaps.entrySet()) {
            String key = entry.getKey();
            List<TemperatureDeviceModel> temperatureDevices = entry.getValue();
            TemperatureDeviceParentModel parentModel = new TemperatureDeviceParentModel();
            parentModel.setShopName(key);
            parentModel.setList(temperatureDevices);
            list.add(parentModel);
        }

        // Hiding the loading view, resetting the refresh state and updating the adapter all touch
        // views, so they run on the UI thread after grouping is done.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                resetRefreshState();
                adapter.setData(list);
            }
        });
    }

    @Override
    public void onDeviceListLoaded(TemperatureDeviceList data) {
        // A null result ends the loading and refresh states but leaves the adapter alone, so the
        // previous list stays on screen.
        if (data == null) {
            this.hideLoading();
            this.resetRefreshState();
            return;
        }

        // Submitting work to a shut-down executor throws RejectedExecutionException, so results
        // that arrive after onDestroy are ignored.
        if (!groupExecutor.isShutdown()) {
            groupExecutor.execute(() -> loadDeviceGroups(data));
        }

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onDataCleared() {

    }

    @Override
    protected void initView() {

        this.titleText.setText(R.string.temperature_detect);
        this.toolbar.setNavigationOnClickListener((View view) -> {
            onBackClick(view);
        });

        SoftInputUtil.hideSoftKeyboard(this);
        initPieChart();

        updateStoreTitle();

        initRecyclerView();
        mRefreshLayout.setOnRefreshListener(this);
        requestDeviceData();
    }

    private void onBackClick(View view) {
        this.finish();
    }

    /**
     * The status request and the list request share the same shopIds string. The list request
     * always asks for page 1, so a refresh or a store change replaces the list with its first
     * page.
     */
    private void requestDeviceData() {
        showLoading("");
        String shopIds = StoreSwitchWindow.getShopIds(presenter.getStoreListModel());

        TemperateDeviceStatusRequest statusRequest = new TemperateDeviceStatusRequest();
        statusRequest.setShopIds(shopIds);
        presenter.requestDeviceStatus(statusRequest);

        TemperateDeviceRequest temperateDeviceRequest = new TemperateDeviceRequest();
        temperateDeviceRequest.setShopIds(shopIds);
        temperateDeviceRequest.setPi(1);
        presenter.requestDeviceList(temperateDeviceRequest);
    }

    private void updateStoreTitle() {
        if (storeText != null) {
            StoreListModel storeListModel = presenter.getStoreListModel();
            String title = StoreSwitchWindow.showTitle(context, storeListModel);
            storeText.setText(title);
        }
    }

    /**
     * Opens the store switch window with this activity as the listener. The chosen stores come
     * back through showSubListListener.
     */
    @OnClick(R.id.store_relative)
    public void onViewClick(View view) {
        if (UIUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.store_relative:
                StoreListModel storeListModel = presenter.getStoreListModel();
                StoreSwitchWindow.showWind(storeListModel, context, mStoreMainLayout, this);
                break;
        }
    }

    /**
     * The pie slices use the sum of the three counts, while mDetectPos shows getTotal separately.
     * For example, normal 6, offline 3 and warning 1 give count 10 and slice values 60, 30 and 10;
     * each PieEntry also carries its raw count. When count is 0, the chart goes back to its empty
     * initial setup, because 0 * 100f / 0 would give NaN.
     */
    @Override
    public void onStatusLoaded(TemperatureDeviceStatusModel temperatureDeviceStatusModel) {
        if (temperatureDeviceStatusModel == null) {
            return;
        }

        int normalNum = temperatureDeviceStatusModel.getNormalNum();
        int offlineNum = temperatureDeviceStatusModel.getOfflineNum();
        int warning = temperatureDeviceStatusModel.getWarnNum();
        int count = normalNum + offlineNum + warning;
        mDetectPos.setText(String.valueOf(temperatureDeviceStatusModel.getTotal()));
        mNormalNum.setText(String.valueOf(normalNum));
        mOfflineNum.setText(String.valueOf(offlineNum));
        mAlarmNum.setText(String.valueOf(warning));

        if (count > 0) {
            ArrayList<PieEntry> values = new ArrayList<>();
            float normalRadio = (normalNum * 100f) / count;
            values.add(new PieEntry(normalRadio, normalNum));
            float offlineRadio = (offlineNum * 100f) / count;
            values.add(new PieEntry(offlineRadio, offlineNum));
            float warningRadio = (warning * 100f) / count;
            values.add(new PieEntry(warningRadio, warning));

            int[] colors = ParameterUtil.getColorResourcesArrayForTemperatureDetect(context);
            ChartUtil.showTemperatureDetectStatus(context, mPieChart, values, colors);

        } else {
            this.initPieChart();
        }

    }


    @Override
    public void OnClickListener(StoreListModel model) {
    }

    @Override
    public void UnClickListener(StoreListModel model) {
    }

    /**
     * The new selection must be stored in the presenter first, because updateStoreTitle and
     * requestDeviceData both read it from there.
     */
    @Override
    public void showSubListListener(StoreListModel model) {
        presenter.setStoreListModel(model);
        updateStoreTitle();
        requestDeviceData();
    }

    /**
     * With no network, it shows a toast and ends the refresh at once, so the indicator does not
     * spin.
     */
    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        if (NetworkUtils.isConnected() == false) {
            ToastUtils.showToast(getString(R.string.net_work_message));
            resetRefreshState();
            return;
        }

        if (!refreshing) {
            refreshing = true;
            requestDeviceData();
        }
    }

    /**
     * The adapter is released and the executor shut down before super.onDestroy. shutdown stops
     * new grouping jobs from being accepted.
     */
    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.release();
        }
        groupExecutor.shutdown();

        super.onDestroy();
    }

    /**
     * The Intent carries no extras; the screen works from the presenter's store selection.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TemperatureDetectActivity.class);
        context.startActivity(intent);
    }
}
