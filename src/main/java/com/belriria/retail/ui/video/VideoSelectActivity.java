/*
 * Shows the cameras of one store in a two-column grid and hands the camera the user taps back to
 * the calling screen. start() puts a StoreListModel under "key_video_shop_camera" and launches for
 * a result. initView reads it back and gives its camera list to CameraAdapter, which reports taps
 * to onCameraChecked. That callback sets RESULT_OK with the camera and its position, then closes
 * the screen.
 */
package com.belriria.retail.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.presenter.video.VideoPresenterImpl;
import com.belriria.retail.ui.video.adapter.CameraAdapter;
import com.belriria.retail.util.DensityUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.widget.video.GridSpacingItemDecoration;

import videocontract.VideoContract;

/**
 * @description: 门店摄像头选择
 */
public class VideoSelectActivity extends RootActivity<VideoPresenterImpl> implements VideoContract.VideoSelectView, CameraAdapter.OnCameraCheckListener {
    private static final String TAG = "VideoSelectActivity";

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_video_shop)
    RecyclerView mRecyclerView;

    private CameraAdapter adapter;
    private StoreListModel storeListModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    /**
     * Closing without calling setResult leaves the caller with RESULT_CANCELED and no data.
     */
    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initView() {
        titleText.setText(R.string.select_device_text);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        // The key must match the one start() writes, since the grid below is built from this
        // model's camera list.
        storeListModel = (StoreListModel) getIntent().getSerializableExtra("key_video_shop_camera");

        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setHasFixedSize(true);
        // Gap of 12 dp converted to pixels; the 2 must stay equal to the grid's span count.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dip2px(mContext, 12.0F), 2));
        adapter = new CameraAdapter(mContext, storeListModel.getCameraList());
        // Registering this activity routes each tap to onCameraChecked.
        adapter.setOnCameraCheckListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    public static void start(Activity activity, StoreListModel storeListModel, int requestCode) {
        Intent intent = new Intent(activity, VideoSelectActivity.class);
        intent.putExtra("key_video_shop_camera", storeListModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected VideoPresenterImpl createPresenter() {
        return new VideoPresenterImpl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the login check also happens when the user returns from another
        // screen.
        PackageUtil.checkLogin(this);
    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onCameraChecked(ShopCamera shopCamera, int position) {
        // The caller reads these two extras for the requestCode it passed to start(); position is
        // the camera's index in the adapter's list.
        Intent intent = new Intent();
        intent.putExtra("key_result_video_select", shopCamera);
        intent.putExtra("key_result_video_select_position", position);
        setResult(RESULT_OK, intent);
        finish();
    }
}
