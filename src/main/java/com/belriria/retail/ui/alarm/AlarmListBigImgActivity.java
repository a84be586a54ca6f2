/*
 * Shows the alarm list's images and videos in a pager and acts on the alarm on screen. initViews
 * reads the model from the intent, builds an AlarmBannerAdapter over its list and starts the pager
 * on the chosen alarm. The adapter calls back into this activity through the OnAlarmItemListener
 * methods for reports, rectification and video. The view-contract callbacks showAlarmItem and
 * showVideoDetail receive the results of the presenter calls. Two pieces of state are shared
 * between these paths: disposable, which is cleared before each video load and when paging or
 * pausing, and the AlarmVideoManager singleton, which is destroyed when paging, pausing and
 * destroying. The receiver and the EventBus registration made in initViews are undone in
 * onDestroy.
 */
package com.belriria.retail.ui.alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemBIgImgModel;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.model.event.AlarmErrorExportEvent;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.presenter.alarm.AlarmVideoPresenter;
import com.belriria.retail.ui.initiate.NewTaskReformActivity;
import com.belriria.retail.ui.rectification.RectificationRecordActivity;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.banner.AlarmBannerAdapter;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.alarm.contract.AlarmVideoContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AI 告警大图: pages through the alarm list's images and videos. A false report or an ignore,
 * once confirmed and accepted, posts the alarm's position in an AlarmErrorExportEvent and closes
 * the screen; the alarm list then drops that row.
 */
public class AlarmListBigImgActivity extends RootActivity<AlarmVideoPresenter>
        implements AlarmVideoContract.AlarmVideoView,
        AlarmBannerAdapter.OnAlarmItemListener {
    private static final String TAG = AlarmListBigImgActivity.class.getSimpleName();
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private AlarmListItemBIgImgModel alarmImageModel;
    private AlarmBannerAdapter imagePagerAdapter;
    private List<AlarmListItemModel> alarmModelList;
    /**
     * Holds in-flight video requests; cleared before each new load, on arrow clicks and on pause.
     */
    private CompositeDisposable disposable;

    /**
     * The "item" key must match the one initViews reads with getSerializableExtra.
     */
    public static void start(Context context, AlarmListItemBIgImgModel alarmImageModel) {
        Intent intent = new Intent();
        intent.setClass(context, AlarmListBigImgActivity.class);
        intent.putExtra("item", alarmImageModel);
        context.startActivity(intent);
    }

    /**
     * The null check matters because initViews can finish early before creating the container, and
     * onPause still runs afterwards; clear() disposes the requests but keeps the container usable
     * for later loads.
     */
    private void disposeRequests() {
        if (disposable != null) {
            disposable.clear();
        }
    }

    @Override
    protected void initViews() {
        alarmImageModel = (AlarmListItemBIgImgModel) getIntent().getSerializableExtra("item");
        // A missing model or an empty list leaves nothing to show, so the screen closes at once.
        // The return also skips all registrations and leaves every field null.
        if (alarmImageModel == null || alarmImageModel.getModelList() == null || alarmImageModel.getModelList().isEmpty()) {
            finish();
            return;
        }

        disposable = new CompositeDisposable();
        alarmModelList = alarmImageModel.getModelList();
        imagePagerAdapter = new AlarmBannerAdapter(context, alarmModelList);
        // The value is set before the pager gets the adapter, so the first pages built already use
        // it.
        imagePagerAdapter.setSpecialPower(presenter.getCachedSpecialPower());
        imagePagerAdapter.setListener(this);
        mViewPager.setAdapter(imagePagerAdapter);
        // As on the error-report screen: a multiple of the list size plus curPos, so that
        // position % size gives curPos and paging works both ways.
        if (alarmModelList.size() > 1) {
            // For example, with 5 alarms and curPos 2 the pager starts at 5002, and 5002 % 5 = 2.
            mViewPager.setCurrentItem(alarmModelList.size() * 1000 + alarmImageModel.getCurPos());
        } else {
            // A single alarm uses no wrapping offset and sits at page 0.
            mViewPager.setCurrentItem(0);
        }
        VolumeManager.getInstance().registerReceiver(context);
        // Paired with the unregister calls in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected AlarmVideoPresenter createPresenter() {
        return new AlarmVideoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_list_img_layout;
    }

    @Override
    public void showLoading() {

    }

    /**
     * reportTag 1 is a false report and 2 an ignore; only the dialog text differs.
     */
    private void showReportDialog(AlarmListItemModel model, int position, int reportTag) {
        // The inflated view has no parent because the dialog becomes its container.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_tips, null);
        AlertDialog dialog = DialogUtils.getCenterDialog(context, contentView);
        TextView tvTitle = contentView.findViewById(R.id.tv_dialog_title);
        TextView tvTips = contentView.findViewById(R.id.tv_tips);
        // Any tag other than 1 gets the ignore texts.
        if (reportTag == 1) {
            tvTitle.setText(getString(R.string.dialog_tips_error_export_title));
            tvTips.setText(getString(R.string.dialog_tips_error_export_tips));
        } else {
            tvTitle.setText(getString(R.string.dialog_tips_ignore_export_title));
            tvTips.setText(getString(R.string.dialog_tips_ignore_export_tips));
        }
        contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; no request is built.
                DialogUtils.closeDialog(dialog);
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request carries this single alarm's eid as a one-element list, together with
                // the tag chosen by the caller.
                AlarmErrorReportRequest request = new AlarmErrorReportRequest();
                List<Integer> eids = new ArrayList<>();
                eids.add(model.getEid());
                request.setEids(eids);
                request.setReportTag(reportTag);
                // The dialog is closed before the request starts, so it does not stay open while
                // the request is in flight.
                DialogUtils.closeDialog(dialog);
                // The model and position travel with the request; showAlarmItem later posts
                // whatever position it is given.
                presenter.reportAlarmError(context, model, position, request);
            }
        });
        DialogUtils.showDialog(context, dialog);
    }

    @Override
    public void showAlarmItem(AlarmListItemModel model, int position) {
        LogUtils.e(TAG, "errorExportSuc---误报成功--pos-->" + position);
        ToastUtils.showToast(getString(R.string.action_success_text));
        AlarmErrorExportEvent event = new AlarmErrorExportEvent();
        // The event carries the position passed in, which the alarm list uses to find the row.
        event.setData(position);
        EventBus.getDefault().post(event);
        // The screen closes right after posting, so it never shows an alarm that has already been
        // reported.
        finish();
    }

    @Override
    public void showVideoDetail(VideoDetailModel videoDetailModel, LocalVideoPlayer videoPlayer) {
        // Status 2 plays the MP4; 0 means the video is not ready yet, anything else has none.
        int vdStatus = videoDetailModel.getVdStatus();
        // For example, status 2 plays getVdMp4Url(), status 0 shows the wait toast, and 1 or 3
        // show the no-video toast.
        if (vdStatus == 2) {
            videoPlayer.setupVideoAndPlay(videoDetailModel.getVdMp4Url());
        } else {
            if (vdStatus == 0) {
                ToastUtils.showToast(getString(R.string.video_play_wait));
            } else {
                ToastUtils.showToast(getString(R.string.video_play_nodata));
            }
            // The player state is reset whenever nothing can be played.
            AlarmVideoManager.getInstance().destory();
        }
    }

    @Override
    public void onErrorReport(AlarmListItemModel item, int position) {
        // Tag 1 selects the false-report texts and is sent as the request's report tag.
        showReportDialog(item, position, 1);
    }

    @Override
    public void onIgnoreReport(AlarmListItemModel item, int position) {
        // Tag 2 selects the ignore texts and is sent as the request's report tag.
        showReportDialog(item, position, 2);
    }

    /**
     * Same rectification model as the alarm list builds: source 1 marks one started from an alarm.
     */
    @Override
    public void onCreateRectification(AlarmListItemModel model, int position) {
        // Only the shop, camera, alarm and item fields are copied; other fields of the
        // rectification model stay at their defaults.
        RectificationListItemModel itemModel = new RectificationListItemModel();
        itemModel.setImgUrl(model.getImgUrl());
        itemModel.setShopId(model.getShopId());
        itemModel.setShopName(model.getShopName());
        itemModel.setCameraId(model.getCameraId());
        itemModel.setCameraNo(model.getCameraNo());
        itemModel.seteId(model.getEid());
        itemModel.setItemId(model.getItemId());
        itemModel.setItemName(model.getItemName());
        itemModel.setSource(1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", itemModel);
        NewTaskReformActivity.start(context, bundle);
    }

    @Override
    public void onViewRectification(AlarmListItemModel model, int position) {
        Bundle bundle = new Bundle();
        // RectificationRecordActivity is opened with the alarm's rectification id and item id
        // under these two keys.
        bundle.putString("rectificationId", model.getRectificationId());
        bundle.putString("itemId", model.getItemId());
        RectificationRecordActivity.start(context, bundle);
    }

    @Override
    public void onPlayVideo(AlarmListItemModel item, int position, LocalVideoPlayer player) {
        // Drops any earlier video request so only the latest load reaches the player.
        disposeRequests();
        // The shared container is passed in so the presenter can add this request to it, and
        // disposeRequests can cancel it later.
        presenter.loadAlarmVideo(context, item, player, disposable);
    }

    private void showPage(int offset) {
        // Guards against a click arriving after the pager field has been cleared.
        if (mViewPager != null) {
            // Stops the current video so it does not keep playing on the page being left.
            AlarmVideoManager.getInstance().destory();
            // With the pager at 5002 over 5 alarms, -1 goes to 5001, which is alarm 1. With a
            // single alarm at page 0, ViewPager clamps -1 back to 0.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + offset);
        }
    }

    @OnClick({R.id.iv_left_arrow, R.id.iv_video_left, R.id.iv_video_right})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_arrow:
                // Closing relies on onPause and onDestroy to stop the video and unregister.
                finish();
                break;
            case R.id.iv_video_left:
                // Any pending video request for the page being left is cancelled before moving.
                disposeRequests();
                showPage(-1);
                break;
            case R.id.iv_video_right:
                disposeRequests();
                showPage(1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent volumeChangeEvent) {
        // Sound is restored only for a positive volume and only while the screen is visible.
        if (volumeChangeEvent.getData() > 0 && isVisible) {
            AlarmVideoManager.getInstance().videoSound();
        }
    }

    @Override
    protected void onPause() {
        // Requests and playback stop before super.onPause(), so no late video result reaches a
        // hidden player.
        disposeRequests();
        AlarmVideoManager.getInstance().destory();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
    }

    @Override
    protected void onDestroy() {
        // Playback is torn down again here because onDestroy can follow without the usual pause
        // path having stopped it.
        AlarmVideoManager.getInstance().destory();
        VolumeManager.getInstance().unregisterReceiver(context);
        // The check covers the early finish in initViews, where the activity never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
