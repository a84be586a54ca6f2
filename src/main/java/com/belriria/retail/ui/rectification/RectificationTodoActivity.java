/*
 * Runs the screen where a user resolves one pending rectification item, read from the launching
 * intent, by attaching evidence and a note and then submitting a corrected or not-found result. A
 * radio group switches between two evidence modes that share the same two submit buttons: a
 * screenshot taken from a store camera's live or playback video, or a grid of up to nine photos
 * from the picker or the camera. Much of the shared state lives in view tags: the current
 * ShopCamera on cameraNameText and videoPlayer, the saved screenshot File on screenShotImg, the
 * rectification id on submitLinear, the item id on titleText and the sound state on mVolumeImg.
 * initView must run first, because it sets those tags, registers the EventBus, volume and playback
 * listeners that onDestroy removes, and asks the presenter for the item detail. Submission goes
 * through the presenter, and on success onSubmitResult posts a BaseEvent, opens the record screen
 * and finishes.
 */
package com.belriria.retail.ui.rectification;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ReferenceImageAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.manager.PlaybackListenerManager;
import com.belriria.retail.manager.SharedObjectHolder;
import com.belriria.retail.manager.VideoManager;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.bean.BaseEvent;
import com.belriria.retail.model.bean.rectification.AssignmentModel;
import com.belriria.retail.model.bean.rectification.AssignmentRequest;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.presenter.rectification.RectificationAssignmentPresenter;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.listener.CalendarSelectListener;
import com.belriria.retail.ui.listener.ConfirmListener;
import com.belriria.retail.ui.listener.KeyboardObserver;
import com.belriria.retail.ui.listener.ShopCameraListener;
import com.belriria.retail.ui.photo.PhotoPickerActivity;
import com.belriria.retail.ui.photo.ViewPagerImgActivity;
import com.belriria.retail.ui.rectification.adapter.CarmeraListAdapter;
import com.belriria.retail.ui.rectification.adapter.TakePhotoAdapter;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.EmojiChecker;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ImageCompressor;
import com.belriria.retail.util.LocationUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.KeyboardUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.scrollview.NoScrollScrollView;
import com.belriria.retail.widget.video.PlaybackController;
import com.belriria.retail.widget.video.VideoLineListener;
import com.belriria.retail.widget.video.VideoLineView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rectificationcontract.AssignmentContract;

import picker.ImageItem;

import app.util.callbacks.BitmapListener;
import app.util.callbacks.NoOpLogger;

/**
 * Handles a pending rectification item: the user attaches photos or a video screenshot
 * with a note and submits the result.
 */
public class RectificationTodoActivity extends RootActivity<RectificationAssignmentPresenter> implements
        KeyboardObserver.KeyboardListener, PlaybackListenerManager.PlaybackListener, ShopCameraListener,
        AssignmentContract.AssignmentView, RadioGroup.OnCheckedChangeListener, TakePhotoAdapter.TakePhotoListener {
    private static final String TAG = RectificationTodoActivity.class.getSimpleName();

    /**
     * Its tag holds the item id set in initView, which onSubmitResult passes on to the record
     * screen.
     */
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;
    /**
     * Stays hidden until showScreenshot has a bitmap to display.
     */
    @BindView(R.id.screenshot_linear)
    LinearLayout screenShotLinear;
    /**
     * Its tag holds the File of the latest saved screenshot, or null before one is taken;
     * submitRectification, the preview click and updateVideoSubmitState all read it, and each new
     * screenshot replaces it.
     */
    @BindView(R.id.screenshot_img)
    ImageView screenShotImg;
    @BindView(R.id.not_found_linear)
    LinearLayout notFoundLinear;
    /**
     * Acts as the corrected button and also carries, in its tag, the rectification id set in
     * initView that submitRectification reads back.
     */
    @BindView(R.id.corrected_linear)
    LinearLayout submitLinear;
    @BindView(R.id.not_found_btn_text)
    TextView notFoundBtnText;
    @BindView(R.id.base_submit_linear)
    LinearLayout baseSubmitLinear;
    /**
     * Its tag is the ShopCamera currently shown, set or cleared by setupVideoPlayer; the
     * screenshot, camera-list, full-screen and submit paths all read it.
     */
    @BindView(R.id.camera_name_text)
    TextView cameraNameText;
    /**
     * Overlay for an offline camera in live mode; updateOfflineState fills it, and the screenshot
     * code captures this view instead of a video frame in that case.
     */
    @BindView(R.id.ll_offline)
    RelativeLayout offLineLinear;
    @BindView(R.id.tv_offline_time)
    TextView offLineTime;
    @BindView(R.id.iv_video_bkg)
    ImageView videoBkg;
    @BindView(R.id.camera_window)
    RelativeLayout cameraWindow;
    @BindView(R.id.camera_recycler)
    RecyclerView cameraRecycler;
    @BindView(R.id.full_screen_btn)
    ImageView fullScreenBtn;
    /**
     * Character counter for the screenshot note, updated from the raw text length.
     */
    @BindView(R.id.show_num_text)
    TextView mScreenshotNum;
    @BindView(R.id.opinion_edit)
    EditText mVideoScreenshotEditText;
    @BindView(R.id.tv_inspect_require)
    TextView mInsepctRequire;
    /**
     * Checked means live mode: setupVideoPlayer passes isChecked to setLiveing, while unchecked
     * shows the playback timeline and seeks by its time.
     */
    @BindView(R.id.tv_switch_video_statue)
    CheckBox mScreenshotMenu;
    @BindView(R.id.video_line_view)
    VideoLineView videoLineView;
    @BindView(R.id.select_time_text)
    TextView mTime;
    /**
     * Visible only in playback mode; onLiveSwitchChanged toggles it.
     */
    @BindView(R.id.timeline_relative)
    RelativeLayout timeLineRelative;
    @BindView(R.id.top_scroll)
    NoScrollScrollView topScroll;
    /**
     * Its tag is a Boolean where true means sound on (sound icon and setMuteAll(false)) and false
     * means muted; null means no state has been set yet.
     */
    @BindView(R.id.iv_img_volume_small_screen)
    ImageView mVolumeImg;
    /**
     * Its tag mirrors cameraNameText's tag and is read when the player has to be restarted after a
     * seek or date change.
     */
    @BindView(R.id.video_item_player)
    MultiVideoPlayer videoPlayer;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.iv_rectification_img)
    ImageView mRectificationQuestionImg;
    @BindView(R.id.tv_question_desc)
    TextView mRectificationQuestionDesc;
    @BindView(R.id.ll_rectification_desc_layout)
    LinearLayout mRectificationDescLayout;
    /**
     * Whichever button is checked decides the evidence mode: submitRectification builds photo
     * results when mTakePhotoBtn is checked and a screenshot result otherwise.
     */
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_take_photo)
    RadioButton mTakePhotoBtn;
    @BindView(R.id.rb_video_screenshot)
    RadioButton mVideoScreenshotBtn;
    @BindView(R.id.ll_video_screenshot_layout)
    LinearLayout mVideoScreenshotLayout;
    @BindView(R.id.rl_video_play_layout)
    RelativeLayout mVideoPlayLayout;
    @BindView(R.id.ll_take_photo_layout)
    LinearLayout mTakePhotoLayout;
    @BindView(R.id.et_photo_edit)
    EditText mTakePhotoEditText;
    /**
     * Three-column grid backed by takePhotoAdapter.
     */
    @BindView(R.id.recyclerview_take_photo)
    RecyclerView mTakePhotoRecyclerView;
    @BindView(R.id.tv_photo_memo_num)
    TextView mTakePhotoMemoNum;

    /**
     * Read from the intent in initView; when it is missing the activity finishes before any other
     * setup runs.
     */
    private RectificationListItemModel rectificationItem;
    private CarmeraListAdapter cameraListAdapter;
    /**
     * Its item list ends with an empty StanderListModel (null cosUrl) acting as the add slot
     * whenever fewer than MAX_PHOTO_COUNT items are present; every method that changes the list
     * removes and re-adds that slot.
     */
    private TakePhotoAdapter takePhotoAdapter;
    /**
     * Caps the photo grid: the add slot is appended only while the list has fewer than nine
     * entries, so eight photos plus the slot fill nine cells, and nine photos leave no slot.
     */
    private static final int MAX_PHOTO_COUNT = 9;
    /**
     * Request code for the camera intent, matched in onActivityResult to read the file at
     * photoPath.
     */
    private static final int REQUEST_CODE_CAPTURE = 0x04;

    /**
     * Built once on first use by showPermissionSettingsDialog and reused; onResume closes it when
     * the user returns from settings with permissions granted.
     */
    private AlertDialog locationPermissionDialog;
    /**
     * Explanation dialog shown while a storage permission request is pending; each permission
     * callback closes it.
     */
    private Dialog storageDialog;
    /**
     * Explanation dialog shown while the camera permission request is pending.
     */
    private Dialog cameraDialog;
    /**
     * Path of the file created for the camera intent; it must be set before the camera opens so
     * onActivityResult can load the captured image.
     */
    private String photoPath;

    /**
     * Set when the user chooses to open system settings from the permission dialog; onResume uses
     * it to restart the permission chain on return.
     */
    private boolean waitingForSettings;

    /**
     * The model travels as a Serializable extra under the same key that initView reads with
     * getSerializableExtra.
     */
    public static void start(Context context, RectificationListItemModel itemModel) {
        Intent intent = new Intent();
        intent.setClass(context, RectificationTodoActivity.class);
        intent.putExtra("key_to_rectification_todo", itemModel);
        context.startActivity(intent);
    }

    @Override
    protected RectificationAssignmentPresenter createPresenter() {
        return new RectificationAssignmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_todo_layout;
    }

    /**
     * Sets up the whole screen from the intent model: resolves the camera for the item's store,
     * wires the camera list, evidence panels, video player and timeline, registers listeners and
     * finally requests the item detail.
     */
    @Override
    protected void initView() {
        titleText.setText(R.string.correction_title_problems_text);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
        // Cleared so that a volume state left by an earlier full-screen session is not applied by
        // onBackPressed.
        SharedObjectHolder.getInstance().clear();
        rectificationItem = (RectificationListItemModel) getIntent().getSerializableExtra("key_to_rectification_todo");
        if (rectificationItem == null) {
            finish();
            return;
        }
        String cameraId = rectificationItem.getCameraId();
        String taskId = rectificationItem.getRectificationId();
        String itemId = rectificationItem.getItemId();
        String shopId = rectificationItem.getShopId();
        titleText.setTag(itemId);
        // Cameras come from the user's camera list filtered to the item's store; the item's camera
        // is used when found, otherwise the first store camera, and null when the store has none,
        // in which case setupVideoPlayer hides the video area.
        List<ShopCamera> allCameraList = ArrayUtil.getAllCameraList(presenter.getUserCameraList());
        List<ShopCamera> cameras = ArrayUtil.getCameraByStoreId(allCameraList, shopId);
        ShopCamera shopCamera = findCameraById(cameras, cameraId);
        if (shopCamera == null && !ArrayUtil.isEmpty(cameras)) {
            shopCamera = cameras.get(0);
        }
        // submitRectification reads the id back from this tag, so it must be set before any submit
        // click can happen.
        submitLinear.setTag(taskId);
        updateOfflineState(shopCamera);
        initInputListeners();
        cameraListAdapter = new CarmeraListAdapter(this);
        cameraListAdapter.setListener(this);
        // Marks the item's camera as checked before the adapter receives the list, so the camera
        // window opens with that entry selected; an id matching nothing leaves every entry
        // unchecked.
        updateCameraChecked(cameras, cameraId);
        cameraRecycler.setLayoutManager(new LinearLayoutManager(this));
        cameraListAdapter.setCameras(cameras);
        cameraRecycler.setAdapter(cameraListAdapter);
        // Receives onPause2 and onResume2; removed again in onDestroy.
        PlaybackListenerManager.getInstance().addListener(this);
        PlaybackController.getInstance().reset();
        cameraWindow.setVisibility(View.GONE);

        // Keyboard callbacks hide and show the bottom submit bar.
        KeyboardObserver.attach(this, this);
        // Delivers volume changes as VolumeChangeEvent to onMessageEvent; unregistered in
        // onDestroy.
        VolumeManager.getInstance().registerReceiver(context);
        mRadioGroup.setOnCheckedChangeListener(this);
        initPhotoRecycler();
        // Shows the description from the intent model right away; showDetail binds it again once
        // the fresh detail arrives.
        bindRectificationDesc(rectificationItem);
        setupVideoPlayer(shopCamera);
        timeLineRelative.setVisibility(View.GONE);
        mScreenshotMenu.setOnCheckedChangeListener((buttonView, isChecked) ->
                onLiveSwitchChanged(buttonView, isChecked));
        topScroll.setScroll(true);
        dateText.setText(DateUtil.getToDayData());
        // The loading state stays until showDetail or onSubmitResult calls hideAllStates.
        showLoadingState();
        // Timeline gestures update the time label while dragging and, on release, seek the shared
        // PlaybackController and restart the player at that time.
        videoLineView.setVideolineChangeListener(new VideoLineListener() {
            private void updateSeekTime(Date date) {
                mTime.setText(DateUtil.getVideoSeekDate(date));
            }

            @Override
            public void onSeeking(Date date, boolean isForward) {
                mTime.setText(DateUtil.getVideoSeekDate(date));
            }

            @Override
            public void onSeekStart(Date date) {
                // Scrolling is locked while the timeline is dragged so that the scroll view does
                // not take over the gesture. It is unlocked in onSeekCancel and onSeekEnd.
                topScroll.setScroll(false);
                // Posted to the UI thread because the label is changed from within a seek
                // callback.
                runOnUiThread(() -> updateSeekTime(date));
            }

            @Override
            public void onSeekCancel() {
                mTime.setText("");
                topScroll.setScroll(true);
            }

            // The controller is moved to the released time before setupVideoPlayer restarts the
            // current camera, so the new session starts from that point.
            @Override
            public void onSeekEnd(Date date, VideoLineView view) {
                mTime.setText("");
                PlaybackController.getInstance().seekTo(date.getTime());
                ShopCamera camera = (ShopCamera) videoPlayer.getTag();
                setupVideoPlayer(camera);
                topScroll.setScroll(true);
            }
        });

        // Needed for onMessageEvent to receive VolumeChangeEvent on the main thread.
        EventBus.getDefault().register(this);
        // Deferred through UIThread's post rather than called inline.
        postRefreshVideoLine();
        // The result arrives in showDetail, which binds the description again from the fresh
        // detail.
        presenter.loadAssignmentDetail(context, taskId);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Switches between live (checked) and playback (unchecked) for the current camera; with no
     * camera it does nothing. Every switch releases all videos and clears the calendar's current
     * day before restarting the player in the new mode.
     */
    private void onLiveSwitchChanged(CompoundButton buttonView, boolean checked) {
        ShopCamera currentCamera = (ShopCamera) videoPlayer.getTag();
        if (currentCamera == null) {
            return;
        }

        timeLineRelative.invalidate();
        VideoManager.releaseAllVideos();
        LunarCalendar.setCurrentDay(null);
        if (checked) {
            mScreenshotMenu.setText(R.string.play_back_text);
            timeLineRelative.setVisibility(View.GONE);
            updateOfflineState(currentCamera);
            setupVideoPlayer(currentCamera);
            // Live mode re-checks the offline overlay first, since updateOfflineState shows it
            // only in live mode.
            postRefreshVideoLine();
            topScroll.invalidate();
        } else {
            mScreenshotMenu.setText(R.string.play_live_text);
            timeLineRelative.setVisibility(View.VISIBLE);
            // Playback resumes from the timeline's current time, and an offline camera's overlay
            // is hidden because the overlay applies only to live mode.
            PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
            if (currentCamera.getOnline() != 1) {
                offLineLinear.setVisibility(View.GONE);
            }
            setupVideoPlayer(currentCamera);
        }
    }

    /**
     * Restarts the player with the same camera after a status callback, except for the what
     * -10000, extra 0 pair, which returns without a restart; if restarting throws, the activity
     * finishes.
     */
    private void onVideoError(ShopCamera camera, int what, int extra) {
        LogUtils.e("TAG", "---what:" + what + "---extra:" + extra);
        if (what == -10000 && extra == 0) {
            return;
        }
        try {
            videoPlayer.setupAndStart(camera);
        } catch (Exception e) {
            finish();
        }
    }

    private void refreshVideoLine() {
        videoLineView.refresh();
    }

    private void postRefreshVideoLine() {
        UIThread.getInstance().post(() -> refreshVideoLine());
    }

    /**
     * Undoes each registration made in initView and releases every video before the base teardown.
     */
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
     * When the device volume rises above zero while the screen is visible, the full-screen player
     * is unmuted, and a small-screen icon whose tag is false switches to sound on; for example,
     * tag false and event data 3 give tag true, the sound icon and setMuteAll(false).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent event) {
        if (event.getData() > 0 && isVisible) {
            videoPlayer.unmuteFullscreen();
            if (mVolumeImg != null && mVolumeImg.getTag() != null) {
                boolean muted = (boolean) mVolumeImg.getTag();
                if (!muted) {
                    mVolumeImg.setTag(true);
                    mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                    VideoManager.setMuteAll(false);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        VideoManager.pauseAllVideos();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeAllVideos();
        // Reaching this point after the settings dialog with permissions granted closes the dialog
        // and restarts the chain from the camera request, which then continues to storage.
        if (waitingForSettings && PermissionUtil.isGrantedImageStoreCameraPermission()) {
            waitingForSettings = false;
            DialogUtils.closeDialog(locationPermissionDialog);
            requestCameraPermission();
        }
    }

    /**
     * Shows the offline overlay only for a camera whose online flag is not 1 while in live mode;
     * there it loads the camera's background image, formats the last heartbeat time and hides the
     * full-screen button. Online cameras and playback mode get no overlay and a visible
     * full-screen button.
     */
    private void updateOfflineState(ShopCamera shopCamera) {
        if (shopCamera == null) {
            return;
        }
        if (shopCamera.getOnline() == 1) {
            offLineLinear.setVisibility(View.GONE);
            fullScreenBtn.setVisibility(View.VISIBLE);
        } else {
            if (!mScreenshotMenu.isChecked()) {
                offLineLinear.setVisibility(View.GONE);
                fullScreenBtn.setVisibility(View.VISIBLE);
            } else {
                GlideUtils.loadImage(context, shopCamera.getBackgroundImg(), videoBkg);
                offLineLinear.setVisibility(View.VISIBLE);
                fullScreenBtn.setVisibility(View.GONE);
                offLineTime.setText(String.format(context.getString(R.string.video_offline_time),
                        DateUtil.formatOfflineTime(shopCamera.getLastheartbeat())));
            }
        }
    }

    /**
     * Sets the check flag on every camera, true only where the id equals cameraId; passing an
     * empty id, as the camera-list click does with no current camera, clears every flag.
     */
    private void updateCameraChecked(List<ShopCamera> cameras, String cameraId) {
        for (int i = 0; i < cameras.size(); i++) {
            ShopCamera shopCamera = cameras.get(i);
            if (shopCamera.getCameraId().equals(cameraId)) {
                shopCamera.setCheck(true);
            } else {
                shopCamera.setCheck(false);
            }
        }
    }

    /**
     * Returns the first camera whose id matches, or null when none does.
     */
    private ShopCamera findCameraById(List<ShopCamera> cameras, String cameraId) {
        for (int i = 0; i < cameras.size(); i++) {
            ShopCamera shopCamera = cameras.get(i);
            if (shopCamera.getCameraId().equals(cameraId)) {
                return shopCamera;
            }
        }
        return null;
    }

    /**
     * A playback-listener pause is treated as a back press, which first leaves full screen if it
     * is active.
     */
    @Override
    public void onPause2() {
        onBackPressed();
    }

    @OnClick({2131363018, 2131363016, 2131362671, 2131362220, 2131362132, 2131362048, 2131362392, 2131362180,
            2131362800, 2131362544, 2131362559})
    public void onViewClick(View view) {
        // Dispatches clicks by view id; the corrected and not-found buttons share
        // submitRectification and differ only in the result value.
        switch (view.getId()) {
            case R.id.close_img:
                cameraWindow.setVisibility(View.GONE);
                break;
            // A screenshot needs a current camera and storage permission;
            // requestScreenshotPermission continues to takeScreenshot once granted.
            case R.id.screenshots_btn:
                ShopCamera camera = (ShopCamera) cameraNameText.getTag();
                if (camera == null) {
                    return;
                }
                requestScreenshotPermission(camera);
                break;
            case R.id.ll_select_camera_layout:
                // Reopens the camera window with the camera currently playing marked as checked.
                ShopCamera selectedCamera = (ShopCamera) cameraNameText.getTag();
                String selectedCameraId = selectedCamera == null ? "" : selectedCamera.getCameraId();
                updateCameraChecked(cameraListAdapter.getCameras(), selectedCameraId);
                cameraListAdapter.notifyDataSetChanged();
                cameraWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.corrected_linear:
                // The corrected button submits result 1 and the not-found button below submits
                // result 0.
                submitRectification(1);
                break;
            case R.id.not_found_linear:
                submitRectification(0);
                break;
            case R.id.date_text:
                String currentDate = dateText.getText().toString();
                StoreSwitchWindow.showCalenderView(this, dateText, currentDate, new CalendarSelectListener() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        // The picked day sets the controller's day index from its position in
                        // DateUtil's 29-day list (-1 when absent) and then keeps the timeline's
                        // time of day. For today, a timeline time later than now is clamped: with
                        // the timeline at 18:00 and the clock at 15:00, the seek goes to the
                        // current time and the timeline moves there too.
                        String dateValue = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                        dateText.setText(dateValue);
                        int index = DateUtil.getAfter29DayList().indexOf(dateValue);
                        PlaybackController.getInstance().setDayIndex(index);
                        long seekTime = videoLineView.getCurrentTime();

                        if (TextUtils.equals(dateValue, DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))) {
                            if (seekTime > System.currentTimeMillis()) {
                                PlaybackController.getInstance().seekTo(System.currentTimeMillis());
                                videoLineView.setVideoPlay(System.currentTimeMillis());
                            } else {
                                PlaybackController.getInstance().seekTo(seekTime);
                            }
                        } else {
                            PlaybackController.getInstance().seekTo(seekTime);
                        }
                        // The player is restarted so it loads the newly chosen day.
                        ShopCamera camera = (ShopCamera) videoPlayer.getTag();
                        setupVideoPlayer(camera);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            case R.id.full_screen_btn:
                // Cleared so that onBackPressed reads only the volume state this full-screen
                // session stores.
                SharedObjectHolder.getInstance().clear();
                KeyboardUtils.hideSoftInput(this);
                ShopCamera cameraTag = (ShopCamera) cameraNameText.getTag();
                if (cameraTag != null) {
                    // Full screen is refused when there is no camera, or when the camera is
                    // offline in live mode; playback of an offline camera may still go full
                    // screen.
                    if (mScreenshotMenu.isChecked()) {
                        if (cameraTag.getOnline() != 1) {
                            ToastUtils.showToast(getString(R.string.video_offline));
                            return;
                        }
                    }
                } else {
                    ToastUtils.showToast(getString(R.string.video_offline));
                    return;
                }
                // Hands the mode and the small-screen sound icon's visibility and tag to the
                // player, so the full-screen view can show the same sound state.
                videoPlayer.setPlaying(!mScreenshotMenu.isChecked());
                videoPlayer.setLiveing(mScreenshotMenu.isChecked());
                boolean showVideoSound = mVolumeImg != null && mVolumeImg.getVisibility() == View.VISIBLE;
                videoPlayer.setShowVideoSoundImg(showVideoSound);
                if (mVolumeImg != null) {
                    videoPlayer.setVideoSoundImgTag(mVolumeImg.getTag());
                } else {
                    videoPlayer.setVideoSoundImgTag(null);
                }
                videoPlayer.setmScreenTag(1);
                videoPlayer.startWindowFullscreen(this, false, true);
                // Seeking after startWindowFullscreen keeps playback at the timeline's time in the
                // full-screen window.
                PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
                break;
            case R.id.screenshot_img:
                // Opens the saved screenshot file in the image viewer, or shows an error toast
                // before any screenshot exists.
                Object object = screenShotImg.getTag();
                if (object != null) {
                    File file = (File) object;
                    Bundle bundle = new Bundle();
                    bundle.putString("key", "file");
                    bundle.putString("image_url", file.getAbsolutePath());
                    AlarmImageActivity.start(this, bundle);
                } else {
                    ToastUtils.showShort(context, R.string.img_error_text);
                }
                break;
            case R.id.iv_rectification_img:
                Bundle bundle = new Bundle();
                bundle.putString("image_url", rectificationItem.getImgUrl());
                AlarmImageActivity.start(context, bundle);
                break;
            case R.id.iv_img_volume_small_screen:
                // Flips the sound state stored in the tag: true (sound on) becomes false with the
                // mute icon and all videos muted, and false becomes true; with a null tag the
                // click does nothing.
                Object tag = mVolumeImg.getTag();
                if (tag != null) {
                    boolean muted = (boolean) tag;
                    if (muted) {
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
     * Builds the request for result selected (1 corrected, 0 not found) from the active evidence
     * mode. Photo mode makes one AssignmentModel per uploaded item, all with blank camera fields
     * and the same note, so three photos give three results; screenshot mode makes one result
     * carrying the current camera's name and id. An emoji in the note, or a missing screenshot,
     * returns before anything is sent.
     */
    private void submitRectification(int selected) {
        String rectificationId = submitLinear.getTag().toString();
        AssignmentRequest request = new AssignmentRequest();
        request.setRectificationId(rectificationId);
        request.setAssignmentResult(selected);
        List<AssignmentModel> list = new ArrayList<>();
        if (mTakePhotoBtn.isChecked()) {
            String desc = mTakePhotoEditText.getText().toString();
            boolean emoji = EmojiChecker.containsEmoji(desc);
            if (emoji) {
                ToastUtils.showToast(getString(R.string.emoji_hint_text));
                return;
            }

            // Each image is sent as the base64 data string stored on the item when it was added.
            List<StanderListModel> imageItems = takePhotoAdapter.getUploadedItems();
            if (!ArrayUtil.isEmpty(imageItems)) {
                for (int i = 0; i < imageItems.size(); i++) {
                    StanderListModel standerItem = imageItems.get(i);
                    AssignmentModel assignment = new AssignmentModel();
                    assignment.setCameraNo("");
                    assignment.setCameraId("");
                    assignment.setNote(desc);
                    assignment.setImgUrl(standerItem.getBase64Img());
                    list.add(assignment);
                }
            }
        } else {
            AssignmentModel assignment = new AssignmentModel();
            ShopCamera shopCamera = (ShopCamera) cameraNameText.getTag();
            if (shopCamera != null) {
                assignment.setCameraNo(shopCamera.getName());
                assignment.setCameraId(shopCamera.getCameraId());
            }
            String text = mVideoScreenshotEditText.getText().toString();
            boolean emoji = EmojiChecker.containsEmoji(text);
            if (emoji) {
                ToastUtils.showToast(getString(R.string.emoji_hint_text));
                return;
            }
            assignment.setNote(text);
            Object object = screenShotImg.getTag();
            // Without a screenshot file the method returns silently; updateVideoSubmitState keeps
            // the buttons disabled in that state.
            if (object == null) {
                return;
            }
            File file = (File) object;
            byte[] file2byte = FileUtils.file2byte(file);
            // The screenshot file is sent inline as a PNG data URI, matching the form used for
            // photo items.
            String base64 = "data:image/png;base64," + Base64.encodeToString(file2byte, Base64.NO_WRAP);
            assignment.setImgUrl(base64);
            list.add(assignment);
        }
        request.setResults(list);
        // The loading indicator is shown with the String overload; onSubmitResult hides it for
        // both outcomes.
        showLoading("");
        presenter.submitAssignment(context, request);
    }

    @Override
    public void showLoading() {

    }

    /**
     * Hides the whole problem block when the item has neither an image URL nor a description;
     * otherwise the image view appears only when a URL exists, while the description text is
     * always set.
     */
    private void bindRectificationDesc(RectificationListItemModel itemModel) {
        if (TextUtils.isEmpty(itemModel.getImgUrl()) && TextUtils.isEmpty(itemModel.getDescription())) {
            ViewUtils.setVisibility(View.GONE, mRectificationDescLayout);
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mRectificationDescLayout);
            if (!TextUtils.isEmpty(itemModel.getImgUrl())) {
                ViewUtils.setVisibility(View.VISIBLE, mRectificationQuestionImg);
                GlideUtils.loadRoundedImage(context, itemModel.getImgUrl(), 7, mRectificationQuestionImg);
            } else {
                ViewUtils.setVisibility(View.GONE, mRectificationQuestionImg);
            }
            mRectificationQuestionDesc.setText(itemModel.getDescription());
        }
    }

    /**
     * Picking a camera closes the list window, re-evaluates the offline overlay for the new camera
     * and restarts the player with it.
     */
    @Override
    public void onCameraSelected(ShopCamera shopCamera) {
        cameraWindow.setVisibility(View.GONE);
        updateOfflineState(shopCamera);
        setupVideoPlayer(shopCamera);
    }

    @Override
    public void onKeyboardShown(int height) {
        baseSubmitLinear.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden(int height) {
        baseSubmitLinear.setVisibility(View.VISIBLE);
    }

    /**
     * When VideoManager reports it left full screen, the volume state that session stored in
     * SharedObjectHolder is applied to the small-screen icon and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (VideoManager.backFromFullscreen(this, videoPlayer.getKey())) {
            Object obj = SharedObjectHolder.getInstance().getValue();
            applyVolumeState(obj);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Stores the state in the icon's tag even when it is null; true shows the sound icon and
     * unmutes all videos, false shows the mute icon and mutes them.
     */
    public void applyVolumeState(Object volumeState) {
        mVolumeImg.setTag(volumeState);
        if (volumeState == null) {
            return;
        }
        boolean mute = (boolean) volumeState;
        if (mute) {
            mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
            VideoManager.setMuteAll(false);
        } else {
            mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
            VideoManager.setMuteAll(true);
        }
    }

    @Override
    public void onMute(boolean muted) {

    }

    /**
     * Moves the timeline to the controller's current play time when playback resumes.
     */
    @Override
    public void onResume2() {
        VideoLineView videoLineView = this.videoLineView;
        if (videoLineView != null) {
            videoLineView.setVideoPlay(PlaybackController.getInstance().getPlayTime());
        }
    }

    /**
     * Swaps the visible evidence panel, bolds the selected label, then re-evaluates the shared
     * submit buttons against the rules of the newly visible mode.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_video_screenshot:
                mVideoScreenshotBtn.setTypeface(Typeface.DEFAULT_BOLD);
                mTakePhotoBtn.setTypeface(Typeface.DEFAULT);
                ViewUtils.setVisibility(View.GONE, mTakePhotoLayout);
                ViewUtils.setVisibility(View.VISIBLE, mVideoScreenshotLayout);
                updateVideoSubmitState();
                break;
            case R.id.rb_take_photo:
                mTakePhotoBtn.setTypeface(Typeface.DEFAULT_BOLD);
                mVideoScreenshotBtn.setTypeface(Typeface.DEFAULT);
                ViewUtils.setVisibility(View.VISIBLE, mTakePhotoLayout);
                ViewUtils.setVisibility(View.GONE, mVideoScreenshotLayout);
                updatePhotoSubmitState();
                break;
            default:
                break;
        }
    }

    /**
     * Enables both buttons only when a screenshot file exists and the note has at least one
     * character; whitespace counts here, unlike in photo mode.
     */
    private void updateVideoSubmitState() {
        if (screenShotImg.getTag() != null && mVideoScreenshotEditText.getText().length() > 0) {
            notFoundLinear.setEnabled(true);
            submitLinear.setEnabled(true);
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_enable);
            notFoundBtnText.setTextColor(getColor(R.color.black));
        } else {
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
            notFoundBtnText.setTextColor(getColor(R.color.alpha_45_black));
            notFoundLinear.setEnabled(false);
            submitLinear.setEnabled(false);
        }
    }

    /**
     * Enables both buttons only when at least one image exists and the memo is non-empty after
     * trimming; a memo of three spaces keeps them disabled.
     */
    private void updatePhotoSubmitState() {
        if (takePhotoAdapter.getImageCount() > 0 && mTakePhotoEditText.getText().toString().trim().length() > 0) {
            notFoundLinear.setEnabled(true);
            submitLinear.setEnabled(true);
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_enable);
            notFoundBtnText.setTextColor(getColor(R.color.black));
        } else {
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
            notFoundBtnText.setTextColor(getColor(R.color.alpha_45_black));
            notFoundLinear.setEnabled(false);
            submitLinear.setEnabled(false);
        }
    }

    /**
     * Starts both buttons disabled with zero counts, then attaches the watchers that keep counters
     * and button state current: the screenshot note counts raw length, while memoWatcher counts
     * trimmed length.
     */
    private void initInputListeners() {
        submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
        notFoundBtnText.setTextColor(getColor(R.color.alpha_45_black));
        notFoundLinear.setEnabled(false);
        submitLinear.setEnabled(false);
        mScreenshotNum.setText(String.format(getString(R.string.feed_count_text), 0));
        mVideoScreenshotEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mScreenshotNum.setText(String.format(getString(R.string.feed_count_text), s.length()));
                updateVideoSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTakePhotoMemoNum.setText(String.format(getString(R.string.feed_count_text), 0));
        mTakePhotoEditText.addTextChangedListener(memoWatcher);
    }

    /**
     * A null camera clears both camera tags, hides the video area and greys the live switch text.
     * Otherwise it tags the camera, starts it from position 0 in the mode the switch selects,
     * binds the player to the shared PlaybackController, sets an error listener for this camera
     * and installs the callbacks that drive the full-screen button and sound icon.
     */
    private void setupVideoPlayer(ShopCamera shopCamera) {
        if (shopCamera == null) {
            cameraNameText.setTag(null);
            videoPlayer.setTag(null);
            ViewUtils.setVisibility(View.GONE, mVideoPlayLayout);
            mScreenshotMenu.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                    R.color.rectification_todo_video_back_unable));
        } else {
            ViewUtils.setVisibility(View.VISIBLE, mVideoPlayLayout);
            mScreenshotMenu.setTextColor(androidx.core.content.ContextCompat.getColor(context,
                    R.color.rectification_todo_video_back));
            cameraNameText.setText(shopCamera.getName());
            cameraNameText.setTag(shopCamera);
            videoPlayer.setTag(shopCamera);
            videoPlayer.setPlayPosition(0);
            videoPlayer.setLiveing(mScreenshotMenu.isChecked());
            videoPlayer.setShopCamera(shopCamera);
            PlaybackController.getInstance().bindPlayer(videoPlayer);
            videoPlayer.setupAndStart(shopCamera);
            // The listener captures this camera, so a restart in onVideoError always uses the
            // camera from this setup call.
            videoPlayer.setOnVideoStatusListener((what, extra) -> onVideoError(shopCamera, what, extra));
            videoPlayer.setRotateViewAuto(true);
            videoPlayer.setLockLand(true);
            videoPlayer.setReleaseWhenLossAudio(false);
            videoPlayer.setShowFullAnimation(false);
            videoPlayer.setIsTouchWiget(false);
            videoPlayer.setNeedLockFull(true);
            videoPlayer.setVideoAllCallBack(new NoOpLogger() {
                @Override
                public void logVerbose(String url, Object... objects) {
                    super.logVerbose(url, objects);
                    // Once this callback fires the full-screen button is shown and the sound icon
                    // is set from the stored SpecialPowerModel: a play-sound value of 0 shows the
                    // icon, defaulting to sound on or reapplying the existing tag; any other value
                    // or no stored model hides the icon, sets the tag to false and mutes every
                    // video.
                    if (fullScreenBtn != null) {
                        fullScreenBtn.setVisibility(View.VISIBLE);
                    }
                    LogUtils.e(TAG, "onPrepared加载成功--url--->" + url);
                    final SpecialPowerModel localspecialPowerModel = PreferenceHelperImpl
                            .getPreferenceHelperImpl()
                            .getSpecialPowerModel();
                    if (localspecialPowerModel != null) {
                        Integer result = localspecialPowerModel.getCueretail_play_sound();
                        if (result != null && result == 0) {
                            ViewUtils.setVisibility(View.VISIBLE, mVolumeImg);
                            if (mVolumeImg.getTag() == null) {
                                mVolumeImg.setTag(true);
                                VideoManager.setMuteAll(false);
                            } else {
                                applyVolumeState(mVolumeImg.getTag());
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
                    LogUtils.e(TAG, "onAutoComplete---url-->" + url);
                    // Restarts playback through startPlayLogic whenever this callback fires.
                    if (videoPlayer != null) {
                        videoPlayer.startPlayLogic();
                    }
                }

                @Override
                public void logEvent(String url, Object... objects) {
                    super.logEvent(url, objects);
                    LogUtils.e(TAG, "onEnterFullscreen--url--->" + url);
                }

                @Override
                public void logOutput(String url, Object... objects) {
                    super.logOutput(url, objects);
                    // Hides the full-screen button when this callback fires.
                    if (fullScreenBtn != null) {
                        fullScreenBtn.setVisibility(View.GONE);
                    }
                    LogUtils.e(TAG, "onPlayError---url:" + url);
                }

                @Override
                public void logExtra(String url, Object... objects) {
                    super.logExtra(url, objects);
                    LogUtils.e(TAG, "onQuitFullscreen--url--->" + url);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK carries picker items under selectItems; the capture code
        // loads the file at photoPath; result code 100 for request 102 is the image viewer opened
        // by onItemClick returning its remaining paths under list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                ArrayList<ImageItem> imgUrls = (ArrayList<ImageItem>) bundle.getSerializable("selectItems");
                if (!ArrayUtil.isEmpty(imgUrls)) {
                    addSelectedImages(imgUrls);
                }
            } else if (requestCode == REQUEST_CODE_CAPTURE) {
                handleCapturedImage(photoPath);
            }
        } else if (resultCode == 100) {
            if (requestCode == 102) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        ArrayList<String> imgList = bundle.getStringArrayList("list");
                        handleSelectedImages(imgList);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the grid from the viewer's returned paths. A null list leaves only the add slot;
     * otherwise empty paths are skipped, local paths are read and encoded as base64, and paths
     * containing http keep only the URL. The add slot follows when the returned list has fewer
     * than nine entries, so four paths give four items plus the slot.
     */
    private void handleSelectedImages(ArrayList<String> arrayList) {
        List<StanderListModel> datas = new ArrayList<>();
        if (arrayList == null) {
            StanderListModel standerListModel = new StanderListModel();
            datas.add(standerListModel);
            takePhotoAdapter.setItems(datas);
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                StanderListModel standerListModel = new StanderListModel();
                String path = arrayList.get(i);
                if (!TextUtils.isEmpty(path)) {
                    if (!path.contains("http")) {
                        File file = new File(path);
                        byte[] file2byte = FileUtils.file2byte(file);
                        String base64Img = "data:image/png;base64," + Base64.encodeToString(file2byte, Base64.NO_WRAP);
                        standerListModel.setCosUrl(path);
                        standerListModel.setBase64Img(base64Img);
                    } else {
                        standerListModel.setCosUrl(path);
                    }
                    datas.add(standerListModel);
                }
            }
            if (arrayList.size() < MAX_PHOTO_COUNT) {
                StanderListModel standerListModel = new StanderListModel();
                datas.add(standerListModel);
            }
            takePhotoAdapter.setItems(datas);
        }
        updatePhotoSubmitState();
    }

    /**
     * Adding a photo starts the permission chain: camera first, then storage, then the source
     * dialog.
     */
    @Override
    public void onAddClick() {
        requestCameraPermission();
    }

    /**
     * Collects every item's cosUrl into the viewer list, which leaves out the add slot because its
     * cosUrl is null, and opens the viewer with deletion enabled under request 102 so edits return
     * to onActivityResult.
     */
    @Override
    public void onItemClick(StanderListModel standerListModel, int position) {
        List<StanderListModel> items = takePhotoAdapter.getItems();
        ArrayList<String> arrayList = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (StanderListModel model : items) {
                if (model.getCosUrl() != null) {
                    arrayList.add(model.getCosUrl());
                }
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgList", arrayList);
            bundle.putInt("position", position);
            bundle.putBoolean("showDelBtn", true);
            presenter.setImageList(arrayList);
            ViewPagerImgActivity.start(context, bundle, 102);
        }
    }

    /**
     * Removes the tapped item and appends an add slot only when the list is now under nine and its
     * last item has a cosUrl, which means no slot was already there. For example, nine photos with
     * one removed become eight photos plus the slot.
     */
    @Override
    public void onCloseClick(StanderListModel standerListModel, int position) {
        List<StanderListModel> items = takePhotoAdapter.getItems();
        items.remove(standerListModel);
        if (items.size() < MAX_PHOTO_COUNT) {
            if (!TextUtils.isEmpty(items.get(items.size() - 1).getCosUrl())) {
                StanderListModel standerListModel1 = new StanderListModel();
                items.add(standerListModel1);
            }
        }
        takePhotoAdapter.setItems(items);
        updatePhotoSubmitState();
    }

    /**
     * On success, posts a BaseEvent marked ok, opens the record screen with the rectification and
     * item ids and finishes; on failure the screen stays with the loading indicator hidden.
     */
    @Override
    public void onSubmitResult(AssignmentRequest request, boolean result) {
        hideAllStates();
        hideLoading();
        if (result) {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setOk(result);
            EventBus.getDefault().post(baseEvent);
            Bundle bundle = new Bundle();
            bundle.putString("rectificationId", request.getRectificationId());
            bundle.putString("itemId", titleText.getTag().toString());
            RectificationRecordActivity.start(this, bundle);
            finish();
        }
    }

    /**
     * needSystemDialog carries the camera outcome: with storage granted, true opens the photo
     * source dialog and false opens the settings dialog, since camera access is still missing; a
     * storage denial always leads to the settings dialog.
     */
    private void requestStoragePermission(boolean needSystemDialog) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storageDialog);
                        if (needSystemDialog) {
                            showImageSourceDialog();
                        } else {
                            showPermissionSettingsDialog();
                        }
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storageDialog);
                        showPermissionSettingsDialog();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                // The explanation dialog appears 300 ms after the permission screen is created,
                // and only if that screen is still alive; its reference is kept so the callbacks
                // can close it.
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            storageDialog = DialogUtils.showPermissionDialog(context,
                                    getString(R.string.permission_store_title),
                                    getString(R.string.permission_store_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * Either outcome continues to the storage request, passing whether the camera permission was
     * granted.
     */
    private void requestCameraPermission() {
        PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(cameraDialog);
                        requestStoragePermission(true);
                    }

                    @Override
                    public void onDenied() {
                        requestStoragePermission(false);
                        DialogUtils.closeDialog(cameraDialog);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            cameraDialog = DialogUtils.showPermissionDialog(context,
                                    getString(R.string.permission_camera_title),
                                    getString(R.string.permission_camera_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * Needs storage only; once granted it captures the screenshot, otherwise it offers the
     * settings dialog.
     */
    private void requestScreenshotPermission(ShopCamera shopCamera) {
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storageDialog);
                        takeScreenshot(shopCamera);
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storageDialog);
                        showPermissionSettingsDialog();
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
            @Override
            public void onActivityCreate(@NonNull Activity activity) {
                UIThread.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            storageDialog = DialogUtils.showPermissionDialog(context,
                                    getString(R.string.permission_store_title),
                                    getString(R.string.permission_store_desc));
                        }
                    }
                }, 300);
            }
        }).request();
    }

    /**
     * For an online camera, a frame is read from the render view only when that view has a
     * positive size, falling back to a capture of the player view when the frame is null; with no
     * sized render view nothing happens. An offline camera in live mode captures the offline
     * overlay, and in playback mode takeScreenshotFallback decides.
     */
    private void takeScreenshot(ShopCamera currentCamera) {
        if (currentCamera.getOnline() == 1) {
            com.shuyu.gsyvideoplayer.render.GSYRenderView renderProxy = videoPlayer.getRenderProxy();
            if (renderProxy != null && renderProxy.getWidth() > 0 && renderProxy.getHeight() > 0) {
                videoPlayer.taskShotPic(new BitmapListener() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        if (bitmap == null) {
                            Bitmap videoBitmap = captureView(videoPlayer);
                            showScreenshot(videoBitmap);
                        } else {
                            showScreenshot(bitmap);
                        }
                    }
                }, false);
            }
        } else {
            if (mScreenshotMenu.isChecked()) {
                Bitmap offlineBitmap = captureView(offLineLinear);
                showScreenshot(offlineBitmap);
            } else {
                takeScreenshotFallback();
            }
        }
    }

    /**
     * Uses the camera from videoPlayer's tag. An offline camera in live mode captures the overlay;
     * in playback mode a frame is read when the render view has a size and the player view is
     * captured otherwise. Any other online value reads a frame only when the render view has a
     * size.
     */
    private void takeScreenshotFallback() {
        ShopCamera shopCamera = (ShopCamera) videoPlayer.getTag();
        if (shopCamera.getOnline() == 0) {
            if (mScreenshotMenu.isChecked()) {
                Bitmap offlineBitmap = captureView(offLineLinear);
                showScreenshot(offlineBitmap);
            } else {
                com.shuyu.gsyvideoplayer.render.GSYRenderView renderProxy = videoPlayer.getRenderProxy();
                if (renderProxy != null && renderProxy.getWidth() > 0 && renderProxy.getHeight() > 0) {
                    videoPlayer.taskShotPic(new BitmapListener() {
                        @Override
                        public void onBitmap(Bitmap bitmap) {
                            if (bitmap == null) {
                                Bitmap videoBitmap = captureView(videoPlayer);
                                showScreenshot(videoBitmap);
                            } else {
                                showScreenshot(bitmap);
                            }
                        }
                    }, false);
                } else {
                    Bitmap bitmap = captureView(videoPlayer);
                    showScreenshot(bitmap);
                }
            }
        } else {
            com.shuyu.gsyvideoplayer.render.GSYRenderView renderProxy = videoPlayer.getRenderProxy();
            if (renderProxy != null && renderProxy.getWidth() > 0 && renderProxy.getHeight() > 0) {
                videoPlayer.taskShotPic(new BitmapListener() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        if (bitmap == null) {
                            Bitmap videoBitmap = captureView(videoPlayer);
                            showScreenshot(videoBitmap);
                        } else {
                            showScreenshot(bitmap);
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * Copies the view's drawing cache into a new bitmap so the cache can be turned off afterwards;
     * returns null when no cache could be built, which showScreenshot turns into a failure toast.
     */
    private Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * Displays the bitmap, saves it as a PNG named after the current millisecond time, stores that
     * File in the image tag for submission and preview, and re-evaluates the screenshot buttons.
     */
    private void showScreenshot(Bitmap bitmap) {
        if (bitmap != null) {
            screenShotLinear.setVisibility(View.VISIBLE);
            screenShotImg.setImageBitmap(bitmap);
            File file = FileUtils.saveBitmap(this, bitmap, System.currentTimeMillis() + ".png");
            screenShotImg.setTag(file);
            updateVideoSubmitState();
        } else {
            ToastUtils.showShort(context, R.string.screenshot_fail_text);
        }
    }

    /**
     * An empty path, such as when no capture file was created, is ignored.
     */
    private void handleCapturedImage(String realAflePath) {
        if (TextUtils.isEmpty(realAflePath)) {
            return;
        }
        addCapturedImage(realAflePath);
    }

    /**
     * Drops the trailing add slot if present, compresses the captured image, stores the compressed
     * file path as cosUrl with its base64 data, then re-adds the slot while under nine; an empty
     * grid of just the slot becomes one photo plus the slot.
     */
    private void addCapturedImage(String path) {
        List<StanderListModel> standerListModels = takePhotoAdapter.getItems();
        StanderListModel standerListModel = standerListModels.get(standerListModels.size() - 1);
        if (standerListModel.getCosUrl() == null) {
            standerListModels.remove(standerListModel);
        }
        StanderListModel localData = new StanderListModel();
        String filePath = ImageCompressor.saveBitmap(context, path);
        File file = new File(filePath);
        byte[] file2byte = FileUtils.file2byte(file);
        String base64Img = "data:image/png;base64," + Base64.encodeToString(file2byte, Base64.NO_WRAP);
        localData.setCosUrl(filePath);
        localData.setBase64Img(base64Img);
        standerListModels.add(localData);
        if (standerListModels.size() < MAX_PHOTO_COUNT) {
            StanderListModel model = new StanderListModel();
            standerListModels.add(model);
        }
        takePhotoAdapter.setItems(standerListModels);
        updatePhotoSubmitState();
    }

    /**
     * Built once and reused on later calls; cancel clears waitingForSettings, while confirm sets
     * it and opens the system permission settings so onResume can finish the chain.
     */
    private void showPermissionSettingsDialog() {
        if (locationPermissionDialog == null) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_grant_authorization, null);
            contentView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    waitingForSettings = false;
                    DialogUtils.closeDialog(locationPermissionDialog);
                }
            });
            contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    waitingForSettings = true;
                    LocationUtils.toPermissionSetActivity(context);
                }
            });
            locationPermissionDialog = DialogUtils.getCenterDialog(context, contentView);
        }
        DialogUtils.showDialog(context, locationPermissionDialog);
    }

    private void showImageSourceDialog() {
        StoreSwitchWindow.showCameraAndPhotoDialog(context, new ConfirmListener() {
            @Override
            public void onConfirm() {
                // The picker may add only the remaining capacity: with three images present it is
                // started with a count of six.
                int count = (MAX_PHOTO_COUNT - takePhotoAdapter.getImageCount());
                PhotoPickerActivity.start(context, count);
            }

            @Override
            public void onCancel() {
                // photoPath is set before the camera opens so that onActivityResult can find the
                // file. If the file cannot be created or the intent fails, nothing opens and an
                // error toast is shown.
                try {
                    File file = ImageCompressor.createImageFile(context);
                    photoPath = file.getPath();
                    ImageCompressor.dispatchTakePictureIntent(context, REQUEST_CODE_CAPTURE, file);
                } catch (Exception e) {
                    LogUtils.e(TAG, "take photo failed: " + e.getMessage());
                    ToastUtils.showShort(context, R.string.camera_error_text);
                }
            }
        });
    }

    /**
     * The grid starts with a single add slot, which is the state every later list update rebuilds
     * around.
     */
    private void initPhotoRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        mTakePhotoRecyclerView.setLayoutManager(layoutManager);
        mTakePhotoRecyclerView.setHasFixedSize(true);
        StanderListModel standerListModel = new StanderListModel();
        List<StanderListModel> datas = new ArrayList<>();
        datas.add(standerListModel);
        takePhotoAdapter = new TakePhotoAdapter(context, datas);
        takePhotoAdapter.setListener(this);
        mTakePhotoRecyclerView.setAdapter(takePhotoAdapter);
    }


    /**
     * Drops the trailing add slot, then appends every picked image with its original path as
     * cosUrl and the base64 of a compressed copy; the loop itself sets no limit, and the slot
     * returns only while the list holds fewer than nine items.
     */
    private void addSelectedImages(ArrayList<ImageItem> imgUrls) {
        List<StanderListModel> standerListModels = takePhotoAdapter.getItems();
        StanderListModel standerListModel = standerListModels.get(standerListModels.size() - 1);
        if (standerListModel.getCosUrl() == null) {
            standerListModels.remove(standerListModel);
        }

        for (ImageItem imageItem : imgUrls) {
            StanderListModel localData = new StanderListModel();
            String path = imageItem.getPath();
            String filePath = ImageCompressor.saveBitmap(context, path);
            File file = new File(filePath);
            byte[] file2byte = FileUtils.file2byte(file);
            String base64Img = "data:image/png;base64," + Base64.encodeToString(file2byte, Base64.NO_WRAP);
            localData.setCosUrl(path);
            localData.setBase64Img(base64Img);
            standerListModels.add(localData);
        }
        if (standerListModels.size() < MAX_PHOTO_COUNT) {
            StanderListModel model = new StanderListModel();
            standerListModels.add(model);
        }
        takePhotoAdapter.setItems(standerListModels);
        updatePhotoSubmitState();
    }

    /**
     * Counts trimmed memo length after each edit, so "  ab " shows 2, and re-checks the photo
     * submit buttons.
     */
    private final TextWatcher memoWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int length = s.toString().trim().length();
            mTakePhotoMemoNum.setText(String.format(getString(R.string.feed_count_text), length));
            updatePhotoSubmitState();
        }
    };

    /**
     * Binds the description again from the loaded detail, then shows the inspection requirement
     * line unless both the item text and its reference images are empty. The formatted text gets a
     * clickable span that opens the requirement dialog, with a transparent highlight so taps leave
     * no colour.
     */
    @Override
    public void showDetail(RectificationListItemModel rectificationListItemModel) {
        hideAllStates();
        bindRectificationDesc(rectificationListItemModel);
        String itemDesc = rectificationListItemModel.getItemDesc();
        List<String> itemReferImgs = rectificationListItemModel.getItemReferImgs();
        if (TextUtils.isEmpty(itemDesc) && ArrayUtil.isEmpty(itemReferImgs)) {
            ViewUtils.setVisibility(View.GONE, mInsepctRequire);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, mInsepctRequire);
        String content = String.format(getString(R.string.inspect_require_look), itemDesc == null ? "" : itemDesc);
        mInsepctRequire.setHighlightColor(getColor(android.R.color.transparent));
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showInspectDescDialog(rectificationListItemModel);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getColor(R.color.rectification_inspect_require_look));
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
            }
        };
        // Only the trailing "view" text is clickable
        String viewText = getString(R.string.view_text);
        // The span range is counted back from the end by view_text's length, so it holds only
        // while the inspect_require_look format ends with that string.
        spannableString.setSpan(clickableSpan, content.length() - viewText.length(), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mInsepctRequire.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        mInsepctRequire.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows the item text in a bottom dialog, plus a three-column grid of reference images when
     * any exist; tapping an image opens the viewer at that position with deletion disabled and no
     * request code, and the cancel layout closes the dialog.
     */
    private void showInspectDescDialog(RectificationListItemModel itemModel) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_inspect_desc, null, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        LinearLayout cancleBtn = rootView.findViewById(R.id.ll_cancle_layout);
        LinearLayout imgLayout = rootView.findViewById(R.id.ll_img_layout);
        TextView tvDesc = rootView.findViewById(R.id.tv_insepct_desc);
        tvDesc.setText(itemModel.getItemDesc());
        List<String> imgLists = itemModel.getItemReferImgs();
        if (!ArrayUtil.isEmpty(imgLists)) {
            ViewUtils.setVisibility(View.VISIBLE, imgLayout);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.setHasFixedSize(true);
            BaseRecyclerAdapter adapter = new ReferenceImageAdapter(context, imgLists);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", (ArrayList<String>) imgLists);
                    bundle.putInt("position", position);
                    bundle.putBoolean("showDelBtn", false);
                    ViewPagerImgActivity.start(context, bundle, null);
                }
            });
        } else {
            ViewUtils.setVisibility(View.GONE, imgLayout);
        }
        AlertDialog bottomDialog = DialogUtils.getBottomDialog(context, rootView, true);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(bottomDialog);
            }
        });
        DialogUtils.showDialog(context, bottomDialog);
    }
}
