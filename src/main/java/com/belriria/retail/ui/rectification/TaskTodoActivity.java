/*
 * Shows one rectification assignment and lets the user watch a store camera, take a screenshot,
 * write an opinion and submit a result code. initView reads the cameraId, storeId and assignmentId
 * extras and keeps only the user's cameras for that store. It picks the camera with the matching
 * id, starts it and asks the presenter for the form, which comes back through showDetail. Several
 * methods share state through view tags: the current ShopCamera on videoPlayer and cameraNameText,
 * the saved screenshot File on screenShotImg, the assignment id on submitLinearLayout and a
 * Boolean sound flag on mVolumeImg. A result is sent only after a confirmation dialog calls
 * submitAssignment, and the presenter answers through onSubmitResult.
 */
package com.belriria.retail.ui.rectification;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.manager.PlaybackListenerManager;
import com.belriria.retail.manager.SharedObjectHolder;
import com.belriria.retail.manager.VideoManager;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.AssignmentModel;
import com.belriria.retail.model.bean.rectification.AssignmentRequest;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.presenter.rectification.RectificationAssignmentPresenter;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.listener.CalendarSelectListener;
import com.belriria.retail.ui.listener.KeyboardObserver;
import com.belriria.retail.ui.listener.ShopCameraListener;
import com.belriria.retail.ui.rectification.adapter.CarmeraListAdapter;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.KeyboardUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.PlaybackController;
import com.belriria.retail.widget.video.VideoLineListener;
import com.belriria.retail.widget.video.VideoLineView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import app.util.callbacks.BitmapListener;
import app.util.callbacks.NoOpLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rectificationcontract.AssignmentContract;

public class TaskTodoActivity extends RootActivity<RectificationAssignmentPresenter> implements KeyboardObserver.KeyboardListener, PlaybackListenerManager.PlaybackListener, ShopCameraListener, AssignmentContract.AssignmentView {

    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_scroll)
    ScrollView topScroll;
    @BindView(R.id.timeline_relative)
    RelativeLayout timeLineRelative;
    @BindView(R.id.video_line_view)
    VideoLineView videoLineView;
    @BindView(R.id.video_item_player)
    MultiVideoPlayer videoPlayer;
    @BindView(R.id.iv_video_bkg)
    ImageView videoBkg;
    @BindView(R.id.camera_name_text)
    TextView cameraNameText;
    @BindView(R.id.full_screen_btn)
    ImageView fullScreenBtn;
    /**
     * Live/playback toggle: its checked state is passed to the player as the live flag, and while
     * it is unchecked the playback timeline is shown.
     */
    @BindView(R.id.right_menu_text)
    CheckBox rightMenu;
    @BindView(R.id.screenshots_btn)
    ImageView screenShotBtnImg;
    @BindView(R.id.tv_screenshots_txt)
    TextView screenShotTxt;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.select_time_text)
    TextView mTime;
    @BindView(R.id.opinion_edit)
    EditText opinionEdit;
    @BindView(R.id.show_num_text)
    TextView showNum;
    @BindView(R.id.base_submit_linear)
    LinearLayout baseSubmitLinear;
    @BindView(R.id.confirm_btn_text)
    TextView mConfirmBtnText; // “确认” 按钮 TextView
    @BindView(R.id.unconfirm_btn_text)
    TextView mUnConfirmBtnText; // “不确认” 按钮TextView
    @BindView(R.id.ll_bottom_btn_layout)
    LinearLayout submitLinearLayout;
    @BindView(R.id.unconfirm_linear_layout)
    LinearLayout unConfirmLayout;
    @BindView(R.id.screenshot_linear)
    LinearLayout screenShotLinear;
    @BindView(R.id.screenshot_img)
    ImageView screenShotImg;
    @BindView(R.id.camera_window)
    RelativeLayout cameraWindow;
    @BindView(R.id.camera_recycler)
    RecyclerView cameraRecycler;

    @BindView(R.id.tv_offline_time)
    TextView offLineTime;
    @BindView(R.id.ll_offline)
    RelativeLayout offLineLinear; // 离线
    @BindView(R.id.rl_video_layout)
    RelativeLayout mVideoLayout;
    @BindView(R.id.iv_img_volume_small_screen)
    ImageView mVolumeImg;

    /**
     * Created in initView with this activity as its listener, so a pick in the camera list arrives
     * at onCameraSelected.
     */
    private CarmeraListAdapter cameraListAdapter = null;
    /**
     * Set by showDetail once the presenter loads the form; until then the confirm and unconfirm
     * clicks return without doing anything, and afterwards its result type chooses which result
     * codes they send.
     */
    private RectificationListItemModel task;

    /**
     * On success this shows the preview and writes the bitmap to a PNG file. It keeps that File in
     * the image's tag, where submitAssignment base64-encodes it and the preview click opens it. A
     * null bitmap only shows a failure toast, so any earlier screenshot tag stays in place.
     */
    private void showScreenshot(Bitmap bitmap) {
        if (bitmap != null) {
            screenShotLinear.setVisibility(View.VISIBLE);
            screenShotImg.setImageBitmap(bitmap);
            screenShotImg.setScaleType(ImageView.ScaleType.CENTER);
            topScroll.invalidate();
            // The file name is the current epoch milliseconds plus ".png", so each capture
            // normally gets a new file rather than overwriting the last one.
            File tempFile = FileUtils.saveBitmap(this, bitmap, System.currentTimeMillis() + ".png");
            screenShotImg.setTag(tempFile);
            updateConfirmButton();
        } else {
            ToastUtils.showShort(context, R.string.screenshot_fail_text);
        }
    }

    private void initOpinionWatcher() {
        // Each edit refreshes the character counter and re-evaluates whether the unconfirm button
        // may be used.
        opinionEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200; for example, 12 typed characters display
                // "12/200".
                showNum.setText(String.format("%s/200", s.length()));
                updateConfirmButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Does nothing for a null camera. Otherwise it tags the camera on both the name label and the
     * player, and the screenshot, mode-switch, seek and date handlers read it back from there. It
     * then hands the player to the shared PlaybackController and starts it. Player settings and
     * the callback object are applied after setupAndStart on every call.
     */
    private void playCamera(ShopCamera camera) {
        if (camera != null) {
            // 开启播放逻辑，设置播放地址
            cameraNameText.setText(camera.getName());
            cameraNameText.setTag(camera);
            videoPlayer.setTag(camera);
            videoPlayer.setPlayPosition(0);
            // The checkbox state at call time decides live versus playback, so callers change the
            // toggle or the stored playback time before calling this method.
            videoPlayer.setLiveing(rightMenu.isChecked());
            videoPlayer.setShopCamera(camera);
            // The seek-end, date-pick and mode-switch handlers store a playback time in this same
            // controller before they call playCamera.
            PlaybackController.getInstance().setVideoPlayer(videoPlayer);
            videoPlayer.setupAndStart(camera);
            // A status report from the player goes to onVideoError, which may restart this same
            // camera.
            videoPlayer.setOnVideoStatusListener((what, extra) -> onVideoError(camera, what, extra));
            videoPlayer.setRotateViewAuto(true);
            videoPlayer.setLockLand(true);
            videoPlayer.setReleaseWhenLossAudio(false);

            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setIsTouchWiget(false);
            videoPlayer.setNeedLockFull(true);
            // 设置播放过程中的回调
            videoPlayer.setVideoAllCallBack(new NoOpLogger() {
                @Override
                public void logVerbose(String url, Object... objects) {
                    super.logVerbose(url, objects);
                    if (fullScreenBtn != null) {
                        fullScreenBtn.setVisibility(View.VISIBLE);
                    }
                    LogUtils.e("TAG", "onPrepared加载成功--url--->" + url);
                    SpecialPowerModel specialPowerModel = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
                    if (specialPowerModel != null) {
                        Integer cueretail_play_sound = specialPowerModel.getCueretail_play_sound();
                        if (cueretail_play_sound != null && cueretail_play_sound == 0) {
                            ViewUtils.setVisibility(View.VISIBLE, mVolumeImg);
                            if (mVolumeImg.getTag() == null) {
                                mVolumeImg.setTag(true);
                                VideoManager.setMuteAll(false);
                            } else {
                                // Keeps the user's earlier mute choice when the stream is prepared
                                // again, for example after switching camera.
                                restoreVolumeTag(mVolumeImg.getTag());
                            }
                        } else {
                            ViewUtils.setVisibility(View.GONE, mVolumeImg);
                            mVolumeImg.setTag(false);
                            VideoManager.setMuteAll(true);
                        }
                    } else {
                        ViewUtils.setVisibility(View.GONE, mVolumeImg);
                        mVolumeImg.setTag(false);
                        VideoManager.setMuteAll(true);
                    }
                }

                @Override
                public void logCommit(String url, Object... objects) {
                    super.logCommit(url, objects);
                    if (videoPlayer != null) {
                        videoPlayer.startPlayLogic();
                    }
                }

                @Override
                public void logEvent(String url, Object... objects) {
                    super.logEvent(url, objects);
                    LogUtils.e("TAG", "onEnterFullscreen--url--->" + url);
                }

                @Override
                public void logOutput(String url, Object... objects) {
                    super.logOutput(url, objects);
                    if (fullScreenBtn != null) {
                        fullScreenBtn.setVisibility(View.GONE);
                    }
                    LogUtils.e("TAG", "onPlayError---url:" + url);
                }

                @Override
                public void logExtra(String url, Object... objects) {
                    super.logExtra(url, objects);
                    LogUtils.e("TAG", "onQuitFullscreen--url--->" + url);
                }
            });
        }
    }

    /**
     * A null camera hides the video area and greys out the live toggle and the screenshot button.
     * A camera enables both and then chooses between the video and the offline overlay based on
     * getOnline() and the toggle.
     */
    private void updateCameraState(ShopCamera camera) {
        if (camera != null) {
            ViewUtils.setVisibility(View.VISIBLE, mVideoLayout);
            rightMenu.setEnabled(true);// 实况按钮可点击
            rightMenu.setTextColor(ContextCompat.getColor(context, R.color.color_task_right_txt_enable));// 实况按钮文字颜色可点击时的颜色
            screenShotBtnImg.setImageResource(R.mipmap.screenshots_btn); // 截屏按钮可点击时显示的图片
            screenShotBtnImg.setEnabled(true); // 截屏按钮可点击
            screenShotTxt.setTextColor(ContextCompat.getColor(context, R.color.color_task_screenshop_enable));//截屏按钮文字颜色可点击时的颜色
            boolean isLiving = camera.getOnline() == 1; // 在线为1 离线为 0
            if (isLiving) {
                offLineLinear.setVisibility(View.GONE);
                fullScreenBtn.setVisibility(View.VISIBLE);
            } else {
                // An offline camera in playback mode is treated like an online one: the overlay
                // stays hidden and the early return skips loading the background image and offline
                // time.
                if (!rightMenu.isChecked()) {
                    offLineLinear.setVisibility(View.GONE);
                    fullScreenBtn.setVisibility(View.VISIBLE);
                    return;
                }
                GlideUtils.loadImage(context, camera.getBackgroundImg(), videoBkg);
                offLineLinear.setVisibility(View.VISIBLE);
                fullScreenBtn.setVisibility(View.GONE);
                // With the toggle checked and the camera offline, the overlay shows the background
                // image and a message built from the camera's last heartbeat formatted by
                // DateUtil.
                offLineTime.setText(String.format(context.getString(R.string.video_offline_time), DateUtil.formatOfflineTime(camera.getLastheartbeat())));
            }
        } else {
            ViewUtils.setVisibility(View.GONE, mVideoLayout);
            rightMenu.setEnabled(false);// 实况按钮置灰
            rightMenu.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_25)); // 实况按钮置灰时的颜色
            screenShotBtnImg.setImageResource(R.mipmap.screenshots_btn_unenable); // 截屏按钮置灰时的图片
            screenShotBtnImg.setEnabled(false); // 截屏按钮置灰
            screenShotTxt.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_25)); //截屏按钮置灰时的颜色
        }
    }

    /**
     * The toolbar arrow finishes directly and does not go through onBackPressed's fullscreen
     * handling.
     */
    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * 切换实况与回放
     */
    private void onPlaybackModeChanged(CompoundButton buttonView, boolean selected) {
        timeLineRelative.invalidate();
        VideoManager.releaseAllVideos();
        LunarCalendar.setCurrentDay(null);
        if (selected) {
            rightMenu.setText(R.string.play_back_text);
            timeLineRelative.setVisibility(View.GONE);
            ShopCamera cameraTag = (ShopCamera) videoPlayer.getTag();
            if (cameraTag != null){
                updateCameraState(cameraTag);
                playCamera(cameraTag);
                postRefreshVideoLine();
                topScroll.invalidate();
            }
        } else {
            rightMenu.setText(R.string.play_live_text);
            timeLineRelative.setVisibility(View.VISIBLE);
            // The time is stored before playCamera runs, so the restart uses the position
            // currently shown on the timeline.
            PlaybackController.getInstance().setPlaybackTime(videoLineView.getCurrentTime());
            ShopCamera cameraTag = (ShopCamera) videoPlayer.getTag();
            if (cameraTag != null) {
                // An offline camera's overlay, shown while the toggle was checked, is hidden so it
                // does not cover the playback view.
                if (cameraTag.getOnline() != 1) {
                    offLineLinear.setVisibility(View.GONE);
                }
                playCamera(cameraTag);
            }
        }
    }

    /**
     * 播放出错时重新开始播放
     */
    private void onVideoError(ShopCamera camera, int what, int extra) {
        // The single pair what = -10000 with extra = 0 is ignored. Any other pair, for example
        // what = -10000 with extra = 1, restarts the same camera with setupAndStart.
        LogUtils.e("TAG", "---what:" + what + "---extra:" + extra);
        if (what == -10000 && extra == 0) {
            return;
        }
        videoPlayer.setupAndStart(camera);
    }


    /**
     * 刷新回放进度条
     */
    private void refreshVideoLine() {
        videoLineView.refresh();
    }

    /**
     * Hands the refresh to UIThread instead of running it inline; initView and the mode switch
     * call it after changing visibility.
     */
    private void postRefreshVideoLine() {
        UIThread.getInstance().post(this::refreshVideoLine);
    }

    /**
     * 标记当前选中的摄像头
     */
    private void markSelectedCamera(List<ShopCamera> cams, String cameraId) {
        for (int i = 0; i < cams.size(); i++) {
            ShopCamera camera = cams.get(i);
            if (camera.getCameraId().equals(cameraId)) {
                camera.setCheck(true);
            } else {
                camera.setCheck(false);
            }
        }
    }

    /**
     * 显示当前任务单是否无效
     */
    private void showInvalidTaskDialog(int result) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_tips, null);
        final AlertDialog dialog = DialogUtils.getCenterDialog(context, view);
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        titleText.setText(getString(R.string.dialog_tips_invalid_task_title));
        TextView contentText = view.findViewById(R.id.tv_tips);
        contentText.setText(getString(R.string.dialog_tips_invalid_task_desc));
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> DialogUtils.closeDialog(dialog));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            submitAssignment(result);
            DialogUtils.closeDialog(dialog);
        });

        DialogUtils.showDialog(context, dialog);
    }

    /**
     * 显示任务单确定还是不确定
     */
    private void showStatusDialog(int result, String desc) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_tips, null);
        final AlertDialog dialog = DialogUtils.getCenterDialog(context, view);
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        titleText.setText(getString(R.string.dialog_tips_task_status_title));
        TextView contentText = view.findViewById(R.id.tv_tips);
        contentText.setText(desc);
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> DialogUtils.closeDialog(dialog));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            submitAssignment(result);
            DialogUtils.closeDialog(dialog);
        });

        DialogUtils.showDialog(context, dialog);
    }

    /**
     * Copies the bundle into the intent extras; initView reads the "cameraId", "storeId" and
     * "assignmentId" keys from it.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, TaskTodoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 提交结果
     */
    private void submitAssignment(int result) {
        // The assignment id was stored on this layout's tag by initView from the "assignmentId"
        // extra.
        String assignmentId = submitLinearLayout.getTag().toString();
        AssignmentRequest request = new AssignmentRequest();
        request.setAssignmentId(assignmentId);
        request.setAssignmentResult(result);

        List<AssignmentModel> results = new ArrayList<>();
        ShopCamera camera = (ShopCamera) cameraNameText.getTag();
        AssignmentModel assignment = new AssignmentModel();
        String opinion = opinionEdit.getText().toString().trim();
        // 过滤emoji编码
        if (EmojiChecker.containsEmoji(opinion)) {
            ToastUtils.showToast(getString(R.string.emoji_hint_text));
            return;
        }
        assignment.setNote(opinion);
        assignment.setInspectionResult(result);
        assignment.setStartTime(DateUtil.formatTime(System.currentTimeMillis()));
        if (camera != null) {
            assignment.setCameraNo(camera.getName());
            assignment.setCameraId(camera.getCameraId());

            // 把图片进行base64编码
            Object tag = screenShotImg.getTag();
            if (tag != null) {
                File file = (File) tag;
                // NO_WRAP keeps the base64 text on one line, so it can follow the data URI prefix
                // directly.
                String base64 = Base64.encodeToString(FileUtils.file2byte(file), Base64.NO_WRAP);
                assignment.setImgUrl("data:image/png;base64," + base64);
            }
        }
        results.add(assignment);
        request.setResults(results);
        showLoading("");
        presenter.submitTask(context, request);
    }

    /**
     * 检查“不确认” 按钮是否可用
     */
    private void updateConfirmButton() {
        if (opinionEdit.getText().length() > 0) {
            mUnConfirmBtnText.setTextColor(ContextCompat.getColor(context, R.color.color_not_confirm_status_able));
            unConfirmLayout.setEnabled(true);
        } else {
            mUnConfirmBtnText.setTextColor(ContextCompat.getColor(context, R.color.color_not_confirm_status_unable));
            unConfirmLayout.setEnabled(false);
        }
    }

    /**
     * 先进行截屏，根据播放的是直播还是离线来决定视频截屏还是视图截屏
     */
    private void takeScreenshot(ShopCamera camera) {
        if (camera.getOnline() == 1) { // 在线
            GSYRenderView player = videoPlayer.getRenderProxy();
            if (player != null && player.getWidth() > 0 && player.getHeight() > 0) {
                videoPlayer.taskShotPic(new BitmapListener() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        if (bitmap == null) {
                            Bitmap bitmap1 = getViewBitmap(videoPlayer);
                            showScreenshot(bitmap1);
                        } else {
                            showScreenshot(bitmap);
                        }
                    }
                }, false);
            }
        } else { // 离线
            if (rightMenu.isChecked()) { // 播放为离线
                Bitmap bitmap = getViewBitmap(offLineLinear);
                showScreenshot(bitmap);
            } else { // 播放为在线
                captureScreenshot();
            }
        }
    }

    /**
     * Re-reads the camera from the player tag and branches on getOnline() == 0. An offline camera
     * in playback mode grabs a frame and falls back to drawing the player view, including when the
     * renderer has no size yet. Any value other than 0 is handled like an online camera: a frame
     * grab that does nothing without a sized renderer. A camera whose value is neither 0 nor 1
     * reaches that last branch through takeScreenshot.
     */
    private void captureScreenshot() {
        ShopCamera cameraTag = (ShopCamera) videoPlayer.getTag();
        if (cameraTag.getOnline() == 0) { // 离线
            if (rightMenu.isChecked()) { // 播放为离线
                Bitmap bitmap = getViewBitmap(offLineLinear);
                showScreenshot(bitmap);
            } else { // 播放为在线
                GSYRenderView player = videoPlayer.getRenderProxy();
                if (player != null && player.getWidth() > 0 && player.getHeight() > 0) {
                    videoPlayer.taskShotPic(new BitmapListener() {
                        @Override
                        public void onBitmap(Bitmap bitmap) {
                            if (bitmap == null) {
                                Bitmap bitmap1 = getViewBitmap(videoPlayer);
                                showScreenshot(bitmap1);
                            } else {
                                showScreenshot(bitmap);
                            }
                        }
                    }, false);
                } else {
                    Bitmap bitmap = getViewBitmap(videoPlayer);
                    showScreenshot(bitmap);
                }
            }
        } else { // 在线
            GSYRenderView player = videoPlayer.getRenderProxy();
            if (player != null && player.getWidth() > 0 && player.getHeight() > 0) {
                videoPlayer.taskShotPic(new BitmapListener() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        if (bitmap == null) {
                            Bitmap bitmap1 = getViewBitmap(videoPlayer);
                            showScreenshot(bitmap1);
                        } else {
                            showScreenshot(bitmap);
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * Draws the view into its drawing cache and copies it with createBitmap, so the result stays
     * valid after the cache is turned off. When no cache can be built it returns null, which
     * showScreenshot turns into a failure toast.
     */
    private Bitmap getViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap == null) {
            return null;
        }
        bitmap = Bitmap.createBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Returns the first camera with an equal id, or null. A null result makes initView hide the
     * video area, and playCamera then does nothing.
     */
    private ShopCamera findCameraById(List<ShopCamera> cameras, String cameraId) {
        for (int i = 0; i < cameras.size(); i++) {
            ShopCamera camera = cameras.get(i);
            if (camera.getCameraId().equals(cameraId)) {
                return camera;
            }
        }
        return null;
    }

    /**
     * 请求权限截屏
     */
    private void requestScreenshotPermission(ShopCamera camera) {
        PermissionUtils.permission(PermissionUtil.getImageStoragePermission()).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                takeScreenshot(camera);
            }

            @Override
            public void onDenied() {
                Toast.makeText(context,
                        context.getString(R.string.please_grant_permission_text),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }).request();
    }

    @Override
    public void onPause2() {
        onBackPressed();
    }

    @Override
    public void onSubmitResult(AssignmentRequest request, boolean isSuccess) {
        hideAllStates();
        hideLoading();
        if (isSuccess) {
            BaseEvent baseEven = new BaseEvent();
            baseEven.setOk(isSuccess);
            EventBus.getDefault().post(baseEven);
            Bundle bundle = new Bundle();
            bundle.putString("assignmentId", request.getAssignmentId());
            TaskRecordActivity.start(context, bundle);
            finish();
        }
    }

    @Override
    protected RectificationAssignmentPresenter createPresenter() {
        return new RectificationAssignmentPresenter();
    }

    /**
     * 当改变摄像头的监听事件
     */
    @Override
    public void onCameraSelected(ShopCamera camera) {
        cameraWindow.setVisibility(View.GONE);
        updateCameraState(camera);
        playCamera(camera);
    }

    @Override
    public void showDetail(RectificationListItemModel task) {
        this.task = task;
        if (task.getResultType() == 1) {
            mUnConfirmBtnText.setText(R.string.not_confirm);
            mConfirmBtnText.setText(R.string.aleady_confirm);
        }else {
            mUnConfirmBtnText.setText(R.string.handle_unpass);
            mConfirmBtnText.setText(R.string.handle_pass);
        }
    }

    public void onRefreshFinished() {

    }

    @Override
    public void onMute(boolean isMute) {

    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        baseSubmitLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        baseSubmitLinear.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_todo_layout;
    }

    @Override
    protected void initView() {
        titleText.setText(R.string.title_task);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // onBackPressed restores the volume icon from this holder's value after fullscreen, so it
        // is emptied when this screen opens.
        SharedObjectHolder.getInstance().clear();

        Bundle bundle = getIntent().getExtras();
        String cameraId = bundle.getString("cameraId");
        bundle.getString("rectificationId");
        bundle.getString("checkId");
        String resolvedStoreId = bundle.getString("storeId");
        String assignmentId = bundle.getString("assignmentId");
        // The user's cameras are narrowed to the store from the extras before the id lookup, so a
        // camera id from another store yields null.
        List<ShopCamera> cameras = ArrayUtil.getAllCameraList(presenter.getUserCameraList());
        cameras = ArrayUtil.getCameraByStoreId(cameras, resolvedStoreId);
        ShopCamera camera = findCameraById(cameras, cameraId);
        // Read back by submitAssignment as the assignment id of the request.
        submitLinearLayout.setTag(assignmentId);

        updateCameraState(camera);
        // Starts disabled to match the empty opinion box; updateConfirmButton takes over once text
        // changes.
        mUnConfirmBtnText.setTextColor(getColor(R.color.color_not_confirm_status_unable)); // 设置'不确认' Button的字体为不可点状态
        unConfirmLayout.setEnabled(false); // 设置“不确认” 按钮不可点
        initOpinionWatcher();

        cameraListAdapter = new CarmeraListAdapter(this);
        cameraListAdapter.setListener(this);
        // Marked before the list is handed to the adapter, so the first rendering already shows
        // the current camera as selected.
        markSelectedCamera(cameras, cameraId);
        cameraRecycler.setLayoutManager(new LinearLayoutManager(this));
        cameraListAdapter.setCameras(cameras);
        cameraRecycler.setAdapter(cameraListAdapter);

        // Removed again in onDestroy, together with the volume receiver and the EventBus
        // registration.
        PlaybackListenerManager.getInstance().addListener(this);
        PlaybackController.getInstance().reset();
        cameraWindow.setVisibility(View.GONE);
        KeyboardObserver.attach(this, this);

        VolumeManager.getInstance().registerReceiver(context);
        playCamera(camera);

        // The timeline starts hidden and appears only after the toggle is unchecked in
        // onPlaybackModeChanged.
        timeLineRelative.setVisibility(View.GONE);
        rightMenu.setOnCheckedChangeListener((buttonView, isSelected) -> onPlaybackModeChanged(buttonView, isSelected));
        dateText.setText(DateUtil.getToDayData());
        videoLineView.setVideolineChangeListener(new VideoLineListener() {
            @Override
            public void onSeekCancel() {
                mTime.setText("");
            }

            @Override
            public void onSeekStart(Date currentPosition) {
                mTime.setText(DateUtil.getVideoSeekDate(currentPosition));
            }

            @Override
            public void onSeeking(Date currentPosition, boolean isUser) {
                // Wrapped in runOnUiThread so the label is updated on the main thread whichever
                // thread reports the seek.
                runOnUiThread(() -> updateTime(currentPosition));
            }

            private void updateTime(Date currentPosition) {
                mTime.setText(DateUtil.getVideoSeekDate(currentPosition));
            }

            @Override
            public void onSeekEnd(Date currentPosition, VideoLineView lineView) {
                mTime.setText("");
                // The released position becomes the controller's playback time before the tagged
                // camera is restarted from it.
                PlaybackController.getInstance().setPlaybackTime(currentPosition.getTime());
                ShopCamera cameraTag = (ShopCamera) videoPlayer.getTag();
                playCamera(cameraTag);
            }
        });

        // Needed for onMessageEvent to receive VolumeChangeEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        postRefreshVideoLine();
        showLoadingState();
        presenter.loadAssignmentForm(context, assignmentId);
    }

    @Override
    public void onResume2() {
        VideoLineView videoLineView = this.videoLineView;
        if (videoLineView != null) {
            videoLineView.setVideoPlay(PlaybackController.getInstance().getPlaybackTime());
        }
    }

    @Override
    public void onBackPressed() {
        if (VideoManager.backFromFullscreen(this, videoPlayer.getKey())) {
            restoreVolumeTag(SharedObjectHolder.getInstance().getValue());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        VolumeManager.getInstance().unregisterReceiver(context);
        PlaybackListenerManager.getInstance().removeListener(this);
        VideoManager.releaseAllVideos();
        LunarCalendar.setCurrentDay(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 切换 切换静音
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent messageEvent) {
        if (messageEvent.getData() > 0 && isVisible) {
            videoPlayer.unmuteFullscreen();
            if (mVolumeImg != null && mVolumeImg.getTag() != null && !(Boolean) mVolumeImg.getTag()) {
                mVolumeImg.setTag(true);
                mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                VideoManager.setMuteAll(false);
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses every managed video while the activity is in the background; onResume resumes
        // them.
        VideoManager.pauseAllVideos();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeAllVideos();
    }

    @OnClick({R.id.screenshots_btn, R.id.screenshot_img, R.id.full_screen_btn, R.id.confirm_linear_layout,
            R.id.unconfirm_linear_layout, R.id.close_img, R.id.ll_camera_list_select_layout,
            R.id.invalid_linear_layout, R.id.iv_img_volume_small_screen, R.id.date_text, 2131362156})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.screenshots_btn:
                ShopCamera cameraTag = (ShopCamera) cameraNameText.getTag();
                if (cameraTag == null)
                    return;
                requestScreenshotPermission(cameraTag);
                break;
            case R.id.confirm_linear_layout:
                if (task == null){
                    return;
                }
                if (task.getResultType() == 1) {
                    showStatusDialog(4, getString(R.string.dialog_tips_task_status_desc_confirm));
                }else {
                    showStatusDialog(1, getString(R.string.dialog_tips_task_status_desc_pass));
                }
                break;
            case R.id.date_text:
                // Opens the calendar on the shown date. A pick updates the label and the
                // controller's day index and stores a playback time, then restarts the tagged
                // camera.
                String currentDate = dateText.getText().toString();
                StoreSwitchWindow.showCalenderView(this, dateText, currentDate, new CalendarSelectListener() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        String selectedDate = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                        dateText.setText(selectedDate);
                        // The index comes from DateUtil's list of dates and is -1 when the chosen
                        // date is not in it.
                        int dayIndex = DateUtil.getAfter29DayList().indexOf(selectedDate);
                        PlaybackController.getInstance().setDayIndex(dayIndex);
                        long currentTime = videoLineView.getCurrentTime();
                        if (TextUtils.equals(selectedDate,
                                DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))) {
                            // 选中今天时，回放时间不能超过当前时间
                            if (currentTime > System.currentTimeMillis()) {
                                PlaybackController.getInstance().setPlaybackTime(System.currentTimeMillis());
                                videoLineView.setVideoPlay(System.currentTimeMillis());
                            } else {
                                PlaybackController.getInstance().setPlaybackTime(currentTime);
                            }
                        } else {
                            PlaybackController.getInstance().setPlaybackTime(currentTime);
                        }
                        ShopCamera selectedCamera = (ShopCamera) videoPlayer.getTag();
                        playCamera(selectedCamera);
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                break;
            case R.id.screenshot_img:
                // Opens the saved screenshot file in AlarmImageActivity; without a saved file only
                // an error toast is shown.
                Object tag = screenShotImg.getTag();
                String filePath;
                if (tag != null) {
                    File file = (File) tag;
                    filePath = file.getAbsolutePath();
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "file");
                    bundle.putString("image_url", filePath);
                    AlarmImageActivity.start(this, bundle);
                } else {
                    ToastUtils.showShort(context, R.string.img_error_text);
                }
                break;
            case R.id.full_screen_btn: // 全屏按钮
                // Clears the shared holder and hides the keyboard. Nothing opens when there is no
                // camera, or with a toast when the toggle is checked and the camera is not online.
                // Otherwise it passes the mode flags and the volume icon's visibility and tag to
                // the player so fullscreen matches the small view.
                SharedObjectHolder.getInstance().clear();
                KeyboardUtils.hideSoftInput(this);
                ShopCamera cameraTag1 = (ShopCamera) cameraNameText.getTag();
                if (cameraTag1 == null) {
                    return;
                }
                if (rightMenu.isChecked() && cameraTag1.getOnline() != 1) {
                    ToastUtils.showShort(context, R.string.video_offline);
                    return;
                }
                // The playing flag is the inverse of the toggle, while the live flag is the toggle
                // itself.
                videoPlayer.setPlaying(!rightMenu.isChecked());
                videoPlayer.setLiveing(rightMenu.isChecked());
                boolean isShowBtnImg = mVolumeImg != null && mVolumeImg.getVisibility() == View.VISIBLE ? true : false;
                videoPlayer.setShowVideoSoundImg(isShowBtnImg);
                if (mVolumeImg != null) {
                    videoPlayer.setVideoSoundImgTag(mVolumeImg.getTag());
                } else {
                    videoPlayer.setVideoSoundImgTag(null);
                }
                videoPlayer.setmScreenTag(1);
                videoPlayer.startWindowFullscreen(this, false, true);
                // The timeline position is stored so onResume2 can put the timeline back at the
                // same time.
                PlaybackController.getInstance().setPlaybackTime(videoLineView.getCurrentTime());
                break;
            case R.id.unconfirm_linear_layout:
                if (task == null){
                    return;
                }
                if (task.getResultType() == 1) {
                    showStatusDialog(5, getString(R.string.dialog_tips_task_status_desc_unconfirm));
                }else {
                    showStatusDialog(2, getString(R.string.dialog_tips_task_status_desc_unpass));
                }
                break;
            case R.id.ll_camera_list_select_layout:
                // Marks the camera now shown, or clears every mark when there is none, then
                // redraws the list and opens the picker.
                ShopCamera camera = (ShopCamera) cameraNameText.getTag();
                String cameraId = null;
                if (camera != null) {
                    cameraId = camera.getCameraId();
                } else {
                    cameraId = "";
                }
                markSelectedCamera(cameraListAdapter.getCameras(), cameraId);
                cameraListAdapter.notifyDataSetChanged();
                cameraWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.close_img:
                cameraWindow.setVisibility(View.GONE);
                break;
            case R.id.invalid_linear_layout:
                showInvalidTaskDialog(3);
                break;
            case R.id.iv_img_volume_small_screen:
                // The tag flips between true (sound) and false (muted) and drives the icon and
                // VideoManager's mute state. A null tag, set before any stream was prepared, makes
                // the click do nothing.
                Object timeTag = mVolumeImg.getTag();
                if (timeTag != null) {
                    boolean isShowVolume = (boolean) timeTag;
                    if (isShowVolume) {
                        mVolumeImg.setTag(false);
                        mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                        VideoManager.setMuteAll(true);
                    } else {
                        mVolumeImg.setTag(true);
                        mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                        VideoManager.setMuteAll(false);
                    }
                }
                break;
        }
    }

    /**
     * Sets the tag to the given value even when it is null. A Boolean then sets the icon and the
     * mute state: true selects the sound icon and unmutes all videos, false selects the mute icon
     * and mutes them.
     */
    public void restoreVolumeTag(Object obj) {
        mVolumeImg.setTag(obj);
        if (obj != null) {
            boolean isShowVolume = (boolean) obj;
            if (isShowVolume) {
                mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                VideoManager.setMuteAll(false);
            } else {
                mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                VideoManager.setMuteAll(true);
            }
        }
    }

}
