/*
 * Plays a store's cameras in a grid of nine slots: the camera chosen in start() goes in slot 0 and
 * the other eight slots hold null, meaning empty. The activity cycles the grid between one, two
 * and three cells per row, and switches between live view and playback. In playback, the timeline
 * view and the date picker move PlaybackController to a time, and refreshAdapterSelection then
 * rebinds every cell so it plays from that time. The playback listener, volume receiver and
 * event-bus subscription set up in initView are removed in onDestroy. Picking a camera for an
 * empty slot goes out to VideoSelectActivity and back with request code 100.
 */
package com.belriria.retail.ui.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import videocontract.SpecialPowerContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.manager.PlaybackListenerManager;
import com.belriria.retail.manager.SharedObjectHolder;
import com.belriria.retail.manager.VideoManager;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.presenter.video.SpecialPowerLoaderPresenter;
import com.belriria.retail.ui.listener.CalendarSelectListener;
import com.belriria.retail.ui.video.adapter.DateAdapter;
import com.belriria.retail.ui.video.adapter.VideoDetailAdapter;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ClickUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.widget.video.PlaybackController;
import com.belriria.retail.widget.video.VideoLineListener;
import com.belriria.retail.widget.video.VideoLineView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the presenter's view callbacks, the adapter's item actions and the playback listener.
 * The playback listener stays registered with PlaybackListenerManager from initView until
 * onDestroy.
 */
public class VideoDetailLiveActivity extends RootActivity<SpecialPowerLoaderPresenter> implements SpecialPowerContract.SpecialPowerView, VideoDetailAdapter.ItemActionListener, PlaybackListenerManager.PlaybackListener {
    private static final String TAG = "VideoDetailLiveActivity";
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview_video_detail)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_playback)
    ImageView mVideoPause;
    @BindView(R.id.iv_video_count)
    ImageView mVideoCount;
    @BindView(R.id.video_count_text)
    TextView videoCountText;
    @BindView(R.id.iv_video_shot)
    ImageView mVideoShot;
    @BindView(R.id.video_shot_text)
    TextView videoShotText;
    @BindView(R.id.timeline_relative)
    RelativeLayout timeLineRelative;
    private GridLayoutManager gridLayoutManager;
    private int spanCount;
    private VideoDetailAdapter videoAdapter;
    private StoreListModel storeListModel;
    /**
     * Grid slots handed to the adapter; null entries are empty slots that onAddClick and
     * onActivityResult can fill.
     */
    private List<ShopCamera> cameraList;
    /**
     * Camera the screen opened on, taken from the store's camera list at the position passed to
     * start().
     */
    private ShopCamera shopCamera;
    private DateAdapter itemAdapter;
    //是否播放
    private boolean isPlaying = true;
    //是否是实时
    private boolean isLive = true;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.playback_text)
    TextView playBackText;
    @BindView(R.id.base_layout)
    RelativeLayout baseLayout;
    @BindView(R.id.video_line_view)
    VideoLineView videoLineView;
    /**
     * Explanation dialog shown over the permission request; it is set after a 300 ms delay in
     * requestStoragePermission and closed by either permission result.
     */
    private Dialog permissionDialog;

    /**
     * Grid slot that asked for a camera in onAddClick; onActivityResult puts the picked camera
     * into that slot.
     */
    private int pendingPosition;

    @Override
    protected SpecialPowerLoaderPresenter createPresenter() {
        return new SpecialPowerLoaderPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_live_detail;
    }

    @Override
    protected void initView() {
        titleText.setText(getString(R.string.video_play_title));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Reads the extras written by start(); the position defaults to 0 and indexes the store's
        // camera list.
        storeListModel = (StoreListModel) getIntent().getSerializableExtra("key_video_shop_camera");
        int position = getIntent().getIntExtra("key_video_shop_camera_position", 0);
        shopCamera = storeListModel.getCameraList().get(position);
        cameraList = new ArrayList<>();
        initCameraList();
        // Six columns, so span sizes 6, 3 and 2 give one, two and three cells per row.
        gridLayoutManager = new GridLayoutManager(activity, 6);
        setSpanCount(6);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        videoAdapter = new VideoDetailAdapter(activity, cameraList);
        videoAdapter.setDisplayMode(1);
        videoAdapter.setItemActionListener(this);
        // 清空共享状态
        SharedObjectHolder.getInstance().clear();
        dateText.setText(DateUtil.getToDayData());
        // While the user drags, the timeline only shows the time under the finger in mTime;
        // onSeekEnd alone moves playback, and then rebinds the cells so they play from the new
        // time.
        videoLineView.setVideolineChangeListener(new VideoLineListener() {
            @Override
            public void onSeekStart(Date startTime) {
                ViewUtils.setVisibility(View.VISIBLE, mTime);
                mTime.setText(DateUtil.getVideoSeekDate(startTime));
            }

            @Override
            public void onSeeking(Date date, boolean isForward) {
                mTime.setText(DateUtil.getVideoSeekDate(date));
            }

            @Override
            public void onSeekCancel() {
                ViewUtils.setVisibility(View.INVISIBLE, mTime);
                mTime.setText("");
            }

            @Override
            public void onSeekEnd(Date date, VideoLineView videoLineView) {
                ViewUtils.setVisibility(View.INVISIBLE, mTime);
                mTime.setText("");
                PlaybackController.getInstance().seekTo(date.getTime());
                //刷新item
                refreshAdapterSelection();
            }
        });
        // The listener is removed again in onDestroy.
        PlaybackListenerManager.getInstance().addListener(this);
        PlaybackController.getInstance().init();
        // The adapter is attached 50 ms later rather than at once; if playback is not running at
        // that moment, the list and the timeline both jump to their ends.
        UIThread.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.setAdapter(videoAdapter);
                if (!isPlaying) {
                    //尝试滑动到数据末尾
                    mRecyclerView.smoothScrollToPosition(videoAdapter.getItemCount() - 1);
                    videoLineView.scrollToEnd();
                }
            }
        }, 50);
        // The volume receiver and the event-bus subscription are undone in onDestroy.
        VolumeManager.getInstance().registerReceiver(activity);
        EventBus.getDefault().register(this);
        presenter.loadSpecialPower(activity);
    }

    @Override
    public void onPause2() {
        onBackPressed();
    }

    @Override
    public void onResume2() {
        // Moves the timeline cursor to the controller's current play time on return.
        if (videoLineView != null) {
            videoLineView.setVideoPlay(PlaybackController.getInstance().getPlayTime());
        }
    }

    /**
     * 启动当前Activity
     *
     * @param context 上下文
     */
    public static void start(Context context, StoreListModel storeListModel, int position) {
        // Extras are read back under the same keys in initView; the model travels as a
        // Serializable.
        Intent starter = new Intent(context, VideoDetailLiveActivity.class);
        starter.putExtra("key_video_shop_camera", storeListModel);
        starter.putExtra("key_video_shop_camera_position", position);
        context.startActivity(starter);
    }

    private void onNavigationClick(View view) {
        finish();
    }

    private void initCameraList() {
        // Rebuilds exactly nine slots: the opening camera at index 0, marked selected, checked and
        // pending play, followed by eight nulls.
        cameraList.clear();
        shopCamera.setPendingPlay(true);
        shopCamera.setSelect(true);
        shopCamera.setCheck(true);
        cameraList.add(0, shopCamera);
        for (int i = 1; i < 9; i++) {
            cameraList.add(null);
        }
    }

    private void toggleVideoCount() {
        // Cycles the display mode from 1 to 2 to 3 and back to 1; the icon and label set in each
        // branch name the mode the next tap will reach.
        if (videoAdapter.getDisplayMode() == 1) {
            //当前为单宫格，切换为四宫格
            mVideoCount.setImageResource(R.mipmap.icon_video_count_9);
            videoCountText.setText(R.string.video_count_9_text);
            videoAdapter.setDisplayMode(2);
            setSpanCount(3);
            //保存当前选中，停止当前播放
            videoAdapter.saveCurrentTag();
            videoAdapter.stopCurrent();
            // Multi-cell modes start with every player muted.
            VideoManager.setMuteAll(true);
        } else if (videoAdapter.getDisplayMode() == 2) {
            //当前为四宫格，切换为九宫格
            mVideoCount.setImageResource(R.mipmap.icon_video_count_1);
            videoCountText.setText(R.string.video_count_1_text);
            videoAdapter.setDisplayMode(3);
            setSpanCount(2);
        } else {
            //当前为九宫格，切换为单宫格
            VideoManager.releaseAllVideos();
            for (int i = 0; i < videoAdapter.getCameras().size(); i++) {
                ShopCamera shopCamera = videoAdapter.getCameras().get(i);
                if (shopCamera != null && shopCamera.isSelect()) {
                    shopCamera.setPendingPlay(true);
                    shopCamera.setCheck(false);
                }
            }
            if (videoAdapter.getCameras().get(0) != null) {
                videoAdapter.getCameras().get(0).setCheck(true);
            }
            videoAdapter.releaseCurrentPlayer();
            // Single mode always resumes the controller and sets isPlaying, whatever state the
            // grid was in.
            PlaybackController.getInstance().resume();
            isPlaying = true;
            mVideoCount.setImageResource(R.mipmap.icon_video_count_4);
            videoCountText.setText(R.string.video_count_4_text);
            videoAdapter.setDisplayMode(1);
            setSpanCount(6);
        }
        // In playback, the rebuilt cells must start at the timeline's time rather than at live.
        if (!isLive) {
            PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
        }
        // Offline layouts are cleared before the full rebind.
        videoAdapter.clearOfflineLayouts();
        videoAdapter.notifyDataSetChanged();
    }

    private void setSpanCount(int spanCount) {
        // Installs a fresh lookup that returns the same size for every position. With 6 columns, a
        // size of 3 gives two cells per row, so the first four slots form a 2x2 block. The new
        // lookup takes effect with the next notifyDataSetChanged.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanCount;
            }
        });
    }

    private void togglePlayback() {
        // The timeline's visibility holds the live/playback state: visible means playback, so a
        // tap returns to live, and hidden switches into playback.
        int visibility = timeLineRelative.getVisibility();
        // The calendar's current day is reset on every switch.
        LunarCalendar.setCurrentDay(null);
        if (visibility == View.VISIBLE) {
            isLive = true;
            timeLineRelative.setVisibility(View.GONE);
            mVideoPause.setImageResource(R.mipmap.playback);
            playBackText.setText(R.string.play_back_text);
        } else {
            isLive = false;
            timeLineRelative.setVisibility(View.VISIBLE);
            mVideoPause.setImageResource(R.mipmap.playlive);
            playBackText.setText(R.string.play_live_text);
        }
        timeLineRelative.invalidate();
        // Every cell is rebound for the new mode; the offline cover is shown only in live mode.
        refreshAdapterSelection();
    }

    @Override
    public void onItemChanged(int position) {
        LogUtils.e("TAG", "-------->" + position);
        // Checks only the slot at position and unchecks all the others. Null slots are skipped,
        // and an out-of-range position leaves no slot checked.
        List<ShopCamera> cameras = videoAdapter.getCameras();
        for (int i = 0; i < cameras.size(); i++) {
            ShopCamera shopCamera = cameras.get(i);
            if (shopCamera != null) {
                if (i == position) {
                    shopCamera.setCheck(true);
                } else {
                    shopCamera.setCheck(false);
                }
            }
        }
    }

    /**
     * 未播放时将按钮恢复为暂停图标并标记为播放中
     */
    public void resetPauseIcon() {
        if (!isPlaying) {
            mVideoPause.setImageResource(R.mipmap.icon_video_pause);
            isPlaying = true;
        }
    }

    @Override
    public void onAddClick(int position) {
        // Searches the store's full camera list, not the grid, for any camera not yet selected,
        // ignoring null entries. Example: a store with three cameras, all three already in the
        // grid, finds none and shows the toast.
        List<ShopCamera> cameraList = storeListModel.getCameraList();
        boolean haveCamera = false;
        for (int i = 0; i < cameraList.size(); i++) {
            ShopCamera camera = cameraList.get(i);
            if (camera == null) {
                continue;
            }
            if (!camera.isSelect()) {
                haveCamera = true;
                break;
            }
        }
        if (haveCamera) {
            pendingPosition = position;
            // Request code 100 is matched in onActivityResult.
            VideoSelectActivity.start(activity, storeListModel, 100);
        } else {
            Toast.makeText(activity, activity.getString(R.string.current_window_has_no_video_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 100 that carries data is handled; a cancelled picker
        // leaves the slot empty.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            ShopCamera shopCamera = (ShopCamera) data.getSerializableExtra("key_result_video_select");
            int result_position = data.getIntExtra("key_result_video_select_position", 0);
            if (shopCamera != null) {
                shopCamera.setPendingPlay(true);
                shopCamera.setSelect(true);
                // Marks the picked camera selected in the store list too, so onAddClick no longer
                // counts it as available; result_position indexes that list.
                storeListModel.getCameraList().get(result_position).setSelect(true);
                // Remove followed by insert replaces the slot in place and keeps the list at nine
                // entries. The controller then seeks to the timeline time, and only that item is
                // redrawn.
                videoAdapter.getCameras().remove(pendingPosition);
                videoAdapter.getCameras().add(pendingPosition, shopCamera);
                PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
                videoAdapter.notifyItemChanged(pendingPosition);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // 优先处理退出全屏
        if (VideoManager.backFromFullscreen(this, videoAdapter.getPlayKey())) {
            // After leaving fullscreen, the sound setting is reapplied on a later main-thread pass
            // and the activity stays open.
            UIThread.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (videoAdapter != null) {
                        videoAdapter.applySoundSetting();
                    }
                }
            });
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in initView and releases every player before the base
        // class tears down.
        PlaybackListenerManager.getInstance().removeListener(this);
        VolumeManager.getInstance().unregisterReceiver(this);
        VideoManager.releaseAllVideos();
        LunarCalendar.setCurrentDay(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent bean) {
        // Only a volume above 0 while the screen is visible resumes the current cell; a drop to 0
        // is ignored here.
        if (bean.getData() > 0) {
            if (videoAdapter != null && isVisible) {
                videoAdapter.resumeCurrent();
            }
        }
    }

    @Override
    public void onMute(boolean play) {
        // Keeps isPlaying and the pause button icon in step with the player's reported state.
        isPlaying = play;
        if (play) {
            mVideoPause.setImageResource(R.mipmap.icon_video_pause);
        } else {
            mVideoPause.setImageResource(R.mipmap.icon_video_restart);
        }
    }

    @Override
    protected void onPause() {
        // All players pause when the activity leaves the foreground, and resume in onResume after
        // the login check.
        VideoManager.pauseAllVideos();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PackageUtil.checkLogin(this);
        VideoManager.resumeAllVideos();
    }

    /**
     * The sound setting comes with the special powers: in single-cell mode the current player's
     * volume icon is set again from it.
     */
    @Override
    public void onSpecialPowerLoaded() {
        // Needs both an adapter and a current player, and acts only in single-cell mode; in the
        // other modes nothing is refreshed.
        if (videoAdapter != null && videoAdapter.getCurrentPlayer() != null
                && videoAdapter.getDisplayMode() == VideoDetailAdapter.MODE_ONE) {
            videoAdapter.getCurrentPlayer().refreshVolume();
        }
    }

    /**
     * The presenter contract's loading and refresh callbacks show nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {

    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshAdapterSelection() {
        // Does nothing until initView has created the adapter.
        if (videoAdapter == null) return;
        videoAdapter.setShowOfflineCover(isLive);
        // Every selected camera is marked pending play, all players are released and the whole
        // list rebinds, so each selected cell starts its player again at the controller's
        // position.
        for (int i = 0; i < videoAdapter.getCameras().size(); i++) {
            ShopCamera shopCamera = videoAdapter.getCameras().get(i);
            if (shopCamera != null && shopCamera.isSelect()) {
                shopCamera.setPendingPlay(true);
            }
        }
        VideoManager.releaseAllVideos();
        videoAdapter.clearOfflineLayouts();
        videoAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_video_shot, R.id.iv_video_count, R.id.iv_video_fullscreen, R.id.iv_playback, R.id.date_text, R.id.date_select_img})
    public void onViewClicked(View view) {
        // A second tap in quick succession is dropped, on top of the click binding's own
        // debouncing.
        if (ClickUtils.isFastTwoClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_video_count:
                toggleVideoCount();
                break;
            case R.id.iv_playback:
                togglePlayback();
                break;
            case R.id.iv_video_fullscreen:
                // Fullscreen gets the timeline time plus the play and live flags; the shared
                // holder is cleared before entering.
                PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
                SharedObjectHolder.getInstance().clear();
                videoAdapter.enterFullscreen(isPlaying, isLive);
                break;
            case R.id.iv_video_shot:
                requestStoragePermission();
                break;
            case R.id.date_text:
            case R.id.date_select_img:
                String date = dateText.getText().toString();
                StoreSwitchWindow.showCalenderView(this, dateText, date, new CalendarSelectListener() {

                    @Override
                    public void onDateSelected(Calendar calendar) {
                        String dateStr = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                        dateText.setText(dateStr);
                        // The day's index in the 29-day list is passed to the controller; indexOf
                        // gives -1 for a date that is not in that list.
                        int indexOf = DateUtil.getAfter29DayList().indexOf(dateStr);
                        PlaybackController.getInstance().setDayIndex(indexOf);
                        long time = videoLineView.getCurrentTime();
                        // For today, a timeline time later than now is clamped. Example: with the
                        // cursor at 21:00 and the clock at 15:00, playback seeks to 15:00 and the
                        // cursor moves there. For other days the cursor's time is kept.
                        if (TextUtils.equals(dateStr, DateUtil.dateToString(new java.util.Date(System.currentTimeMillis()), "yyyy-MM-dd"))) {
                            if (time > System.currentTimeMillis()) {
                                PlaybackController.getInstance().seekTo(System.currentTimeMillis());
                                videoLineView.setVideoPlay(System.currentTimeMillis());
                            } else {
                                PlaybackController.getInstance().seekTo(time);
                            }
                        } else {
                            PlaybackController.getInstance().seekTo(time);
                        }
                        refreshAdapterSelection();
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
        }
    }

    private void requestImageStoragePermission() {
        // Same flow as requestStoragePermission, but with the image permission set and no
        // explanation dialog.
        PermissionUtils.permission(PermissionUtil.getImageStoragePermission()).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // 处理权限授予后的逻辑
                videoAdapter.onCurrentItemClick();
            }

            @Override
            public void onDenied() {
                Toast.makeText(activity, activity.getString(R.string.please_grant_permission_text), Toast.LENGTH_SHORT).show();
            }
        }).request();
    }

    /**
     * 动态申请存储权限
     */
    private void requestStoragePermission() {
        // On grant, the current cell's action runs; the explanation dialog is closed on either
        // result.
        PermissionUtils.permission(PermissionUtil.getStoragePermission()).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // 处理权限授予后的逻辑
                DialogUtils.closeDialog(permissionDialog);
                videoAdapter.onCurrentItemClick();
            }

            @Override
            public void onDenied() {
                DialogUtils.closeDialog(permissionDialog);
                // 处理权限拒绝后的逻辑
                Toast.makeText(activity, activity.getString(R.string.please_grant_permission_text), Toast.LENGTH_SHORT).show();
            }
        }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                // The explanation dialog opens 300 ms after the permission activity is created,
                // over this activity. It is not shown if the permission activity is already
                // finishing or destroyed by then.
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        permissionDialog = DialogUtils.showPermissionDialog(VideoDetailLiveActivity.this.activity, getString(R.string.permission_store_title), getString(R.string.permission_store_desc));
                    }
                }, 300);
            }
        }).request();
    }
}
