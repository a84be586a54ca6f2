/*
 * Shows the shops that have cameras and lets the user pick one to watch. The activity is started
 * through start with a bundle that must hold a non-null "store" entry, otherwise it closes at
 * once. On start and on refresh the presenter loads the camera tree and reports back through
 * setCameraList or the error callbacks. The loaded tree is filtered against the presenter's
 * selection tree and fed to the list adapter, or the no-data layout is shown instead. Picking
 * stores in the switch window replaces that selection and refilters, and tapping a listed shop
 * opens the live detail screen.
 */
package com.belriria.retail.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.presenter.video.VideoTourShopPresenter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.video.adapter.VideoListAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;

import contract.VideoTourView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback, the city adapter's click listener and the video list's
 * item listener, and passes itself to the store switch window as well.
 */
public class VideoTourShopActivity extends RootActivity<VideoTourShopPresenter> implements VideoTourView.VideoTourViewListener, HomeCityAdapter.OnCityClickListener, VideoListAdapter.OnStoreItemClickListener {
    private static final String TAG = "VideoTourShopActivity";

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;

    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.store_text)
    TextView storeText;

    @BindView(R.id.recyclerview_video_shop)
    RecyclerView mRecyclerView;

    @BindView(R.id.nodata_layout)
    RelativeLayout mNodataLayout;

    @BindView(R.id.store_main_layout)
    LinearLayout mStoreMainLayout;

    /**
     * Created in initView only after both bundle checks pass, so callbacks that reach setStoreList
     * rely on initView having completed.
     */
    private VideoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_tour_shop;
    }

    @Override
    protected void initView() {
        titleText.setText(R.string.video_text);
        toolbar.setNavigationOnClickListener(view -> onBackClick(view));
        // The key "bundle" matches the extra written by start; a missing bundle or store finishes
        // the activity before any view or presenter work is done.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            finish();
            return;
        }
        StoreListModel storeListModel = (StoreListModel) bundle.getSerializable("store");

        if (storeListModel == null) {
            finish();
            return;
        }
        // The title is read from the presenter's current selection, so it is shown before the
        // camera list arrives.
        updateStoreTitle();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(false);
        adapter = new VideoListAdapter(context);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
        // The loading indicator is cleared in setCameraList or onShowError, so every load path
        // that ends must reach one of them.
        showLoading();
        presenter.loadCameraList(this);
    }

    @Override
    public void OnClickListener(StoreListModel storeListModel) {

    }

    @Override
    public void UnClickListener(StoreListModel storeListModel) {

    }

    @Override
    public void onStoreSelected(StoreListModel storeListModel, int position) {
        // Returns silently on a null store or an empty camera list; otherwise position is used as
        // an index into that store's camera list.
        if (storeListModel == null || ArrayUtil.isEmpty(storeListModel.getCameraList())) {
            return;
        }
        ShopCamera shopCamera = storeListModel.getCameraList().get(position);
        if (shopCamera == null) {
            return;
        }
        // The whole store and the index are passed on, so the detail screen receives the full
        // camera list rather than the single camera.
        VideoDetailLiveActivity.start(context, storeListModel, position);
    }

    @Override
    protected VideoTourShopPresenter createPresenter() {
        return new VideoTourShopPresenter();
    }

    @Override
    public void onRefresh() {
        // Repeats the initial load, so the list is rebuilt from a fresh tree and the current
        // selection.
        showLoading();
        presenter.loadCameraList(this);
    }

    @Override
    public void setCameraList(StoreListModel storeListModel) {
        hideLoading();
        // The freshly loaded tree supplies the shops and cameras, while the presenter's stored
        // tree supplies only the checked flags.
        List<StoreListModel> storeListModels = filterCameraStores(storeListModel, presenter.getStoreListModel());
        if (ArrayUtil.isEmpty(storeListModels)) {
            ViewUtils.setVisibility(View.VISIBLE, mNodataLayout);
            ViewUtils.setVisibility(View.GONE, mRecyclerView);
        } else {
            ViewUtils.setVisibility(View.GONE, mNodataLayout);
            ViewUtils.setVisibility(View.VISIBLE, mRecyclerView);
            adapter.setStoreList(storeListModels);
        }
    }

    // Walks the store tree alongside the selection tree and collects checked shops that have cameras.
    private List<StoreListModel> filterCameraStores(StoreListModel store, StoreListModel selectedStore) {
        List<StoreListModel> shopList = new ArrayList<>();
        List<StoreListModel> group1 = store.getSublist();
        List<StoreListModel> selectedGroup1 = selectedStore.getSublist();
        // Both trees are indexed by the same positions, so the selection tree must have the same
        // shape at each level. Example: root children [A type 2, B type 1 with cameras, checked]
        // adds B and searches A's children. A collected shop's own children are not visited,
        // nothing below the third level is ever collected, and a non-null but empty camera list
        // still counts.
        for (int i = 0; i < group1.size(); i++) {
            StoreListModel child1 = group1.get(i);
            StoreListModel selectedChild1 = selectedGroup1.get(i);
            if (child1.getOrgType() == 1 && child1.getCameraList() != null && selectedChild1.isCheck()) {
                shopList.add(child1);
            } else {
                List<StoreListModel> group2 = child1.getSublist();
                List<StoreListModel> selectedGroup2 = selectedChild1.getSublist();
                for (int j = 0; j < group2.size(); j++) {
                    StoreListModel child2 = group2.get(j);
                    StoreListModel selectedChild2 = selectedGroup2.get(j);
                    if (child2.getOrgType() == 1 && child2.getCameraList() != null && selectedChild2.isCheck()) {
                        shopList.add(child2);
                    } else {
                        List<StoreListModel> group3 = child2.getSublist();
                        List<StoreListModel> selectedGroup3 = selectedChild2.getSublist();
                        for (int k = 0; k < group3.size(); k++) {
                            StoreListModel child3 = group3.get(k);
                            StoreListModel selectedChild3 = selectedGroup3.get(k);
                            if (child3.getOrgType() == 1 && child3.getCameraList() != null && selectedChild3.isCheck()) {
                                shopList.add(child3);
                            } else {
                                child3.getSublist();
                            }
                        }
                    }
                }
            }
        }
        return shopList;
    }

    @Override
    public void onShowError(String errorMsg) {
        // The message is not used, so callers may pass null; the list is hidden even if it held
        // data from an earlier load.
        hideLoading();
        ViewUtils.setVisibility(View.VISIBLE, mNodataLayout);
        ViewUtils.setVisibility(View.GONE, mRecyclerView);
    }

    // The camera tree loader reports its failures here, not through onShowError.
    @Override
    public void showErrorMessage(String message) {
        // The base handling runs first and the no-data state is applied after it.
        super.showErrorMessage(message);
        onShowError(message);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        onShowError(null);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the live detail screen.
        PackageUtil.checkLogin(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    @OnClick(R.id.store_relative)
    public void showStoreInfo(View v) {
        // The window is handed the presenter's current selection tree and reports the new choice
        // back through showSubListListener.
        StoreSwitchWindow.showWind(presenter.getStoreListModel(), context, mStoreMainLayout, this);
    }

    @Override
    public void showSubListListener(StoreListModel storeListModel) {
        // The selection is stored first so that updateStoreTitle below reads the new choice; the
        // filter reuses the root tree already loaded instead of fetching again.
        presenter.setStoreListModel(storeListModel);
        List<StoreListModel> storeListModels = filterCameraStores(presenter.getRootStore(), storeListModel);
        updateStoreTitle();
        if (ArrayUtil.isEmpty(storeListModels)) {
            ViewUtils.setVisibility(View.VISIBLE, mNodataLayout);
            ViewUtils.setVisibility(View.GONE, mRecyclerView);
        } else {
            ViewUtils.setVisibility(View.GONE, mNodataLayout);
            ViewUtils.setVisibility(View.VISIBLE, mRecyclerView);
            adapter.setStoreList(storeListModels);
        }
    }

    private void updateStoreTitle() {
        String text = StoreSwitchWindow.showTitle(context, presenter.getStoreListModel());
        storeText.setText(text);
    }

    public static void start(Context context, Bundle bundle) {
        // The bundle is nested under "bundle", the key initView reads back.
        Intent intent = new Intent(context, VideoTourShopActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
