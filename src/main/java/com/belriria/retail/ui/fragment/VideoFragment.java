/*
 * Lists the stores that have cameras under the current store selection, and lets the user open a
 * live view for a camera or change the selection. A lazy load or showLoading asks CameraPresenter
 * for the camera list. The presenter answers through setCameraList, which walks the returned store
 * tree beside the presenter's selection tree with collectCameraList and passes the matches to
 * VideoListAdapter. A pick in the store switch window comes back through showSubListListener,
 * which saves the new selection in the presenter and rebuilds the list from
 * mPresenter.getCameraList() without a new request. While the list already has rows, errors only
 * show a toast.
 */
package com.belriria.retail.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.fragment.ErrorLayoutFragment;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.presenter.fragment.CameraPresenter;
import com.belriria.retail.ui.fragment.adapter.HomeCityAdapter;
import com.belriria.retail.ui.video.VideoDetailLiveActivity;
import com.belriria.retail.ui.video.adapter.VideoListAdapter;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.contract.CameraListContract;

/**
 * 视频
 *
 */
public class VideoFragment extends ErrorLayoutFragment<CameraPresenter> implements CameraListContract.CameraListView, VideoListAdapter.OnStoreItemClickListener
    , HomeCityAdapter.OnCityClickListener{

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText; //标题
    @BindView(R.id.store_text)
    TextView storeText;//商店名称
    @BindView(R.id.recyclerview_video_shop)
    RecyclerView mRecyclerView;
    @BindView(R.id.nodata_layout)
    RelativeLayout mNodataLayout;
    @BindView(R.id.store_main_layout)
    LinearLayout mStoreMainLayout; //商店名称布局

    /**
     * Created in initViews. showNetworkError and showErrorMessage read its item count, so they
     * depend on initViews having run first.
     */
    private VideoListAdapter adapter;

    public static VideoFragment newInstance() {
        // The argument bundle stays empty; nothing in this class reads it.
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected CameraPresenter createPresenter() {
        return new CameraPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    public void showLoading() {
        // Besides switching to the loading state, this also requests the camera list, so any call
        // that asks for the loading view also starts a fresh load.
        showLoadingState();
        mPresenter.openCameraList((Activity) mContext);
    }

    @Override
    public void showNetworkError() {
        // If rows are already shown, a failed load keeps the old list, shows a toast and clears
        // the state overlays; with an empty list the base class error handling takes over.
        if(adapter.getItemCount() > 0){
            ToastUtils.showToast(getString(R.string.net_work_message));
            hideAllStates();
        }else {
            super.showNetworkError();
        }
    }

    @Override
    public void onStoreSelected(StoreListModel storeListModel, int currentPosition) {
        // Returns without doing anything when the store is null, has no cameras, or holds a null
        // camera at currentPosition; otherwise the store and that same position go to
        // VideoDetailLiveActivity.
        if (storeListModel != null && !ArrayUtil.isEmpty(storeListModel.getCameraList())) {

            ShopCamera shopCamera = storeListModel.getCameraList().get(currentPosition);

            if (shopCamera == null) {
                return;
            }

            VideoDetailLiveActivity.start(mContext, storeListModel, currentPosition);
        }
    }



    @Override
    protected void initViews() {
        titleText.setText(R.string.video_text);
        // Shows the title before any data arrives, using whatever selection the presenter already
        // holds.
        updateStoreTitle();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        adapter = new VideoListAdapter(mContext);
        // The fragment is the adapter's listener, so row taps arrive in onStoreSelected.
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {
        // Refreshes the title on every lazy load, then shows loading until setCameraList or an
        // error callback arrives.
        updateStoreTitle();
        showLoadingState();
        //打开监控列表
        mPresenter.openCameraList((Activity) mContext);
    }


    @Override
    public void showErrorMessage(String msg) {
        if(adapter.getItemCount() > 0){
            ToastUtils.showToast(getString(R.string.net_work_message));
            hideAllStates();
        }else {
            super.showErrorMessage(msg);
        }
    }

    @Override
    public void setCameraList(StoreListModel store) {
        // Clears the loading state before choosing between the empty view and the list.
        hideAllStates();
        List<StoreListModel> cameraList = collectCameraList(store, mPresenter.getStoreListModelOrDefault());
        // An empty result shows the no-data layout and hides the list; the adapter keeps its
        // previous rows in that case.
        if (ArrayUtil.isEmpty(cameraList)) {
            ViewUtils.setVisibility(View.VISIBLE, mNodataLayout);
            ViewUtils.setVisibility(View.GONE, mRecyclerView);
        } else {
            ViewUtils.setVisibility(View.GONE, mNodataLayout);
            ViewUtils.setVisibility(View.VISIBLE, mRecyclerView);
            adapter.setStoreList(cameraList);
        }
    }

    /**
     * 获取CameraList
     * 递归收集被选中且带有摄像头列表的门店
     */
    private List<StoreListModel> collectCameraList(StoreListModel storeListModel, StoreListModel select) {
        // Pairs each child of storeListModel with the child at the same index in select, so both
        // trees must have the same shape. A child is taken whole when its orgType is 1, its camera
        // list is non-null and its paired selection node is checked; any other child is searched
        // one level deeper. Example: stores A (orgType 1, cameras, checked) and B (orgType 1,
        // cameras, unchecked) give [A] plus whatever B's own children give. Leaf nodes with an
        // empty sublist give an empty list.
        List<StoreListModel> storeListModels = new ArrayList<>();
        List<StoreListModel> subList = storeListModel.getSublist();
        List<StoreListModel> selSubList = select.getSublist();
        // A null sublist on either side, or a selection list with fewer entries than the data
        // list, throws inside the loop; this level then returns what it has gathered so far.
        try {
            for (int i = 0; i < subList.size(); i++) {
                StoreListModel model = subList.get(i);
                StoreListModel sel = selSubList.get(i);
                //orgType == 1 且 cameralist 不为空且被选中
                if (model.getOrgType() == 1 && model.getCameraList() != null && sel.isCheck()) {
                    storeListModels.add(model);
                    continue;
                } else {
                    //否则继续往下递归
                    storeListModels.addAll(collectCameraList(model, sel));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return storeListModels;
    }

    @OnClick(R.id.store_relative)
    public void showStoreInfo(View view) {
        //显示商店
        StoreSwitchWindow.showWind(mPresenter.getStoreListModelOrDefault(), mContext, mStoreMainLayout, this);
    }



    @Override
    public void showSubListListener(StoreListModel subModel) {
        // The selection is saved first so that updateStoreTitle below reads the new value. The
        // list is then rebuilt from the presenter's camera tree, filtered by subModel.
        mPresenter.setStoreListModel(subModel);
        List<StoreListModel> cameraList = collectCameraList(mPresenter.getCameraList(), subModel);
        updateStoreTitle();
        if (ArrayUtil.isEmpty(cameraList)) {
            ViewUtils.setVisibility(View.VISIBLE, mNodataLayout);
            ViewUtils.setVisibility(View.GONE, mRecyclerView);
        } else {
            ViewUtils.setVisibility(View.GONE, mNodataLayout);
            ViewUtils.setVisibility(View.VISIBLE, mRecyclerView);
            adapter.setStoreList(cameraList);
        }

    }

    @Override
    public void OnClickListener(StoreListModel subModel) {

    }

    @Override
    public void UnClickListener(StoreListModel subModel) {

    }

    /**
     * 更新商店名称
     */
    private void updateStoreTitle() {
        // storeText is null before binding and after unbind, so no title is set then.
        if (storeText != null) {
            StoreListModel storeList = mPresenter.getStoreListModelOrDefault();
            String title = StoreSwitchWindow.showTitle(mContext, storeList);
            storeText.setText(title);
        }
    }

}
