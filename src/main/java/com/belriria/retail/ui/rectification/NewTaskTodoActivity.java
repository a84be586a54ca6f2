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
import android.text.Spannable;
import android.text.SpannableString;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.rectification.StanderListModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.presenter.rectification.RectificationAssignmentPresenter;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.listener.CalendarSelectListener;
import com.belriria.retail.ui.listener.ConfirmListener;
import com.belriria.retail.ui.listener.IndexListener;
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
import com.belriria.retail.util.SoftInputUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.UIUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.WeekWindowUtil;
import com.belriria.retail.utilcode.util.KeyboardUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.scrollview.NoScrollScrollView;
import com.belriria.retail.widget.video.PlaybackController;
import com.belriria.retail.widget.video.VideoLineListener;
import com.belriria.retail.widget.video.VideoLineView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.render.GSYRenderView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.ReferenceImageAdapter;
import rectificationcontract.AssignmentContract;
import picker.ImageItem;

/**
 * Serves as the view for RectificationAssignmentPresenter and as listener for the keyboard
 * observer, the playback manager, the camera picker, the tab group, the photo adapter and the
 * submit window, so most of its public methods are callbacks rather than entry points.
 */
public class NewTaskTodoActivity extends RootActivity<RectificationAssignmentPresenter> implements KeyboardObserver.KeyboardListener, PlaybackListenerManager.PlaybackListener, ShopCameraListener, AssignmentContract.AssignmentView, RadioGroup.OnCheckedChangeListener, TakePhotoAdapter.TakePhotoListener, IndexListener {

    private static final String TAG = NewTaskTodoActivity.class.getSimpleName();
    /**
     * Cap on photos in the take-photo tab. The trailing add slot is appended only while the list
     * is below this size, so 8 photos show 8 tiles plus the slot and 9 photos show no slot;
     * showPhotoSourceDialog also limits the picker to 9 minus the current image count.
     */
    private final static int MAX_PHOTO_COUNT = 9;
    @BindView(R.id.common_toolbar_title_tv)
    TextView titleText;
    @BindView(R.id.common_toolbar)
    Toolbar toolbar;

    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.camera_name_text)
    TextView cameraNameText;

    @BindView(R.id.video_item_player)
    MultiVideoPlayer videoPlayer;
    @BindView(R.id.full_screen_btn)
    ImageView fullScreenBtn;

    @BindView(R.id.pass_status_radio)
    RadioGroup passStatusGroup;

    @BindView(R.id.pass_text)
    RadioButton passCheck;

    @BindView(R.id.no_pass_text)
    RadioButton noPassCheck;

    @BindView(R.id.not_found_linear)
    LinearLayout notFoundLinear;

    @BindView(R.id.not_found_btn_text)
    TextView notFoundBtnText;

    @BindView(R.id.corrected_linear)
    LinearLayout submitLinear;

    @BindView(R.id.timeline_relative)
    RelativeLayout timeLineRelative;

    @BindView(R.id.ll_offline)
    RelativeLayout offLineLinear;
    @BindView(R.id.tv_offline_time)
    TextView offLineTime;
    @BindView(R.id.iv_video_bkg)
    ImageView videoBkg;  //离线时的背景图

    @BindView(R.id.base_submit_linear)
    LinearLayout baseSubmitLinear;

    @BindView(R.id.screenshot_linear)
    LinearLayout screenShotLinear;
    @BindView(R.id.screenshot_img)
    ImageView screenShotImg;

    @BindView(R.id.show_num_text)
    TextView mScreenshotNum;

    @BindView(R.id.camera_recycler)
    RecyclerView cameraRecycler;
    private CarmeraListAdapter cameraListAdapter;

    @BindView(R.id.camera_window)
    RelativeLayout cameraWindow;
    @BindView(R.id.top_scroll)
    NoScrollScrollView topScroll;

    @BindView(R.id.ll_rectification_desc_layout)
    LinearLayout mRectificationDescLayout;
    @BindView(R.id.iv_rectification_img)
    ImageView mRectificationQuestionImg;
    @BindView(R.id.tv_question_desc)
    TextView mRectificationQuestionDesc;
    @BindView(R.id.tv_inspect_require)
    TextView mInsepctRequire;
    @BindView(R.id.tv_photo_memo_num)
    TextView mTakePhotoMemoNum;
    @BindView(R.id.et_photo_edit)
    EditText mTakePhotoEditText;
    @BindView(R.id.recyclerview_take_photo)
    RecyclerView mTakePhotoRecyclerView;
    private TakePhotoAdapter takePhotoAdapter;
    /**
     * Request code passed to ImageCompressor.dispatchTakePictureIntent and matched in
     * onActivityResult, where the photo path is taken from pendingPhotoPath instead of from the
     * returned Intent.
     */
    private final static int REQUEST_CODE_TAKE_PHOTO = 4;
    @BindView(R.id.ll_take_photo_layout)
    LinearLayout mTakePhotoLayout;  //拍照模块布局
    @BindView(R.id.rb_video_screenshot)
    RadioButton mVideoScreenshotBtn;
    @BindView(R.id.rb_take_photo)
    RadioButton mTakePhotoBtn;
    @BindView(R.id.ll_video_screenshot_layout)
    LinearLayout mVideoScreenshotLayout;
    @BindView(R.id.opinion_edit)
    EditText mVideoScreenshotEditText;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rl_video_play_layout)
    RelativeLayout mVideoPlayLayout;  //播放视频窗口

    @BindView(R.id.select_time_text)
    TextView mTime; // 拖动的时间
    @BindView(R.id.video_line_view)
    VideoLineView videoLineView;
    @BindView(R.id.iv_img_volume_small_screen)
    ImageView mVolumeImg; // 小窗口下声音开关
    @BindView(R.id.tv_switch_video_statue)
    CheckBox mScreenshotMenu;

    /**
     * Task passed in by launch; only the question-image click reads it later. The detail loaded
     * from the server is held by the presenter, not here.
     */
    private RectificationListItemModel rectificationItem; //从 Intent 获取的任务

    /**
     * Switches between the take-photo and video-screenshot tabs of mRadioGroup: it bolds the
     * chosen label, shows only that panel and reruns its submit check, because each tab enables
     * the submit bar from different inputs. submitAssignment later reads mTakePhotoBtn to decide
     * which panel's data to send.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_take_photo:  //拍照模块
                mTakePhotoBtn.setTypeface(Typeface.DEFAULT_BOLD);
                mVideoScreenshotBtn.setTypeface(Typeface.DEFAULT);
                ViewUtils.setVisibility(View.VISIBLE, mTakePhotoLayout);
                ViewUtils.setVisibility(View.GONE, mVideoScreenshotLayout);
                updateTakePhotoSubmitState();
                break;
            case R.id.rb_video_screenshot:  //视频截屏
                mVideoScreenshotBtn.setTypeface(Typeface.DEFAULT_BOLD);
                mTakePhotoBtn.setTypeface(Typeface.DEFAULT);
                ViewUtils.setVisibility(View.GONE, mTakePhotoLayout);
                ViewUtils.setVisibility(View.VISIBLE, mVideoScreenshotLayout);
                updateVideoSubmitState();
                break;
            default:
        }
    }

    /**
     * Set when the user confirms the settings dialog and leaves for the system permission screen;
     * onResume then checks permissions and, once they are granted, closes the dialog and restarts
     * requestCameraPermission. Cancel clears it.
     */
    private boolean waitingForSettingsReturn;
    /**
     * Explanation dialogs shown above the system permission prompt; they are created in the theme
     * callbacks and closed in the grant or deny callbacks.
     */
    private Dialog cameraPermissionDialog;
    private Dialog storagePermissionDialog;
    /**
     * Built once, on first use in showPermissionSettingsDialog, and reused on every later call.
     */
    private AlertDialog grantPermissionDialog;
    /**
     * Watcher for the photo memo. The counter shows the trimmed length, so leading and trailing
     * spaces are not counted, and the same trimmed text decides whether take-photo submission is
     * enabled.
     */
    private final TextWatcher memoTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int num = s.toString().trim().length();
            mTakePhotoMemoNum.setText(String.format(getString(R.string.feed_count_text), num));
            updateTakePhotoSubmitState();
        }
    };

    /**
     * Starts with the submit bar disabled and both counters at zero, then attaches the text
     * listeners. The screenshot listener counts the untrimmed length in onTextChanged, so a note
     * made only of spaces counts toward enabling video submission, unlike the trimmed memo.
     */
    private void initInputWatchers() {
        submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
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
        mTakePhotoEditText.addTextChangedListener(memoTextWatcher);
    }

    /**
     * Enables the submit bar for the photo tab only when the adapter holds at least one image, the
     * trimmed memo is non-empty and a result button is checked (getCheckedRadioButtonId returns -1
     * for none). Both branches switch the enabled flag and the background together, so the look
     * matches whether the bar takes taps.
     */
    private void updateTakePhotoSubmitState() {
        int status = passStatusGroup.getCheckedRadioButtonId();
        if (takePhotoAdapter.getImageCount() > 0 && mTakePhotoEditText.getText().toString().trim().length() > 0 && status != -1) {
            submitLinear.setEnabled(true);
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_enable);
        } else {
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
            submitLinear.setEnabled(false);
        }
    }

    /**
     * Counterpart for the video tab: it needs a saved screenshot File in screenShotImg's tag (set
     * by showScreenshot), a non-empty opinion note and a checked result. A disabled view delivers
     * no clicks, so the submit bar stays inert until this check passes.
     */
    private void updateVideoSubmitState() {
        Object tag = screenShotImg.getTag();
        int status = passStatusGroup.getCheckedRadioButtonId();
        if (tag != null && mVideoScreenshotEditText.getText().length() > 0 && status != -1) {
            submitLinear.setEnabled(true);
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_enable);
        } else {
            submitLinear.setBackgroundResource(R.drawable.bg_rectification_unable);
            submitLinear.setEnabled(false);
        }
    }

    // 请求相机权限
    private void requestCameraPermission() {
        // Camera permission is the first step of adding photos. Both outcomes move on to storage
        // and pass whether the camera was granted, so the storage step knows whether to go on to
        // the photo source dialog or send the user to settings.
        PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(cameraPermissionDialog);
                        requestStoragePermission(true);
                    }

                    @Override
                    public void onDenied() {
                        requestStoragePermission(false);
                        DialogUtils.closeDialog(cameraPermissionDialog);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        // The explanation dialog is posted 300 ms after the permission activity is
                        // created, and it is skipped if that activity is already finishing or
                        // destroyed by then.
                        UIThread.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    cameraPermissionDialog = DialogUtils.showPermissionDialog(context, getString(R.string.permission_camera_title), getString(R.string.permission_camera_desc));
                                }
                            }
                        }, 300);

                    }
                }).request();
    }

    // 请求存储权限
    private void requestStoragePermission(boolean isTakePhoto) {
        // Storage step. If it is granted after the camera was granted, the photo source dialog
        // opens; if it is granted after a camera denial, or denied outright, the settings dialog
        // opens instead. Example: camera denied and storage granted gives isTakePhoto false and
        // leads to the settings dialog.
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        if (isTakePhoto) {
                            showPhotoSourceDialog(); // 继续拍照流程
                        } else {
                            showPermissionSettingsDialog();
                        }
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        showPermissionSettingsDialog();
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        UIThread.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    storagePermissionDialog = DialogUtils.showPermissionDialog(context, getString(R.string.permission_store_title), getString(R.string.permission_store_desc));
                                }
                            }
                        }, 300);

                    }
                }).request();
    }

    // 请求截屏权限
    private void requestScreenshotPermission(ShopCamera device) {
        // showScreenshot writes the capture to a file, so this asks only for storage permission
        // before capturing from the given camera; a denial leads to the settings dialog.
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        captureCameraScreenshot(device);
                    }

                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(storagePermissionDialog);
                        showPermissionSettingsDialog();
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NonNull Activity activity) {
                        UIThread.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    storagePermissionDialog = DialogUtils.showPermissionDialog(context, getString(R.string.permission_store_title), getString(R.string.permission_store_desc));
                                }
                            }
                        }, 300);

                    }
                }).request();
    }

    // 显示权限设置对话框
    private void showPermissionSettingsDialog() {
        // Confirm opens the system settings and leaves the dialog showing while
        // waitingForSettingsReturn is true. The dialog closes either through cancel or through
        // onResume once permissions are found granted.
        if (grantPermissionDialog == null) {
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_grant_authorization, null);
            dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewv) {
                    waitingForSettingsReturn = false;
                    DialogUtils.closeDialog(grantPermissionDialog);
                }
            });

            dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    waitingForSettingsReturn = true;
                    LocationUtils.toPermissionSetActivity(context);
                }
            });
            grantPermissionDialog = DialogUtils.getCenterDialog(context, dialogView);
        }
        DialogUtils.showDialog(context, grantPermissionDialog);
    }

    // 获取选定的检查结果
    private int getSelectedResult() {
        // Returns the integer stored as the checked button's tag, or -1 when neither is checked.
        // Only setupResultOptions sets the tags, so the value depends on the task's result type:
        // pass gives 1 for type 0 and 4 for any other type.
        if (passCheck.isChecked()) {
            Object tag = passCheck.getTag();
            return Integer.parseInt(tag.toString());
        } else if (noPassCheck.isChecked()) {
            Object tag = noPassCheck.getTag();
            return Integer.parseInt(tag.toString());
        } else {
            return -1;
        }
    }

    // 设置检查结果选项
    private void setupResultOptions(int modelType) {
        // Result type 0 gives the buttons the handle labels and tags 1 and 2; any other type gives
        // them the confirm labels and tags 4 and 5. These tags become the assignment and
        // inspection result codes in submitAssignment. The group listener is attached here, so
        // result changes refresh the submit bar only after the detail has loaded.
        if (modelType == 0) {
            noPassCheck.setText(getString(R.string.handle_unpass));
            noPassCheck.setTag(2);
            passCheck.setText(getString(R.string.handle_pass));
            passCheck.setTag(1);
        } else {
            noPassCheck.setText(getString(R.string.not_confirm));
            noPassCheck.setTag(5);
            passCheck.setText(getString(R.string.aleady_confirm));
            passCheck.setTag(4);
        }
        passStatusGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> onPassStatusChanged(radioGroup, checkedId));
    }

    // 处理状态选项变化
    private void onPassStatusChanged(RadioGroup radioGroup, int checkedId) {
        // The submit check that runs depends on the visible tab, not on which result was picked.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.rb_take_photo) {
            updateTakePhotoSubmitState();
        } else {
            updateVideoSubmitState();
        }
    }

    // 导航返回按钮点击
    private void onNavigationBack(View v) {
        finish();
    }

    // 处理播放模式切换
    private void onPlaybackModeChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggling the mode needs a current camera; without one, only the switch's checked state
        // changes. All players are released and the lunar calendar's current day is reset before a
        // new player is built.
        ShopCamera tag = (ShopCamera)videoPlayer.getTag();
        if (tag == null) return;
        timeLineRelative.invalidate();
        VideoManager.releaseAllVideos();
        LunarCalendar.setCurrentDay(null);
        // Checked mode hides the timeline and lets updateOfflineState show the offline overlay;
        // the timeline is refreshed on a later turn of the UI thread.
        if (isChecked) {
            mScreenshotMenu.setText(R.string.play_back_text);
            timeLineRelative.setVisibility(View.GONE);
            updateOfflineState(tag);
            setupVideoPlayer(tag);
            postRefreshVideoLine();
            topScroll.invalidate();
        } else {
            // Unchecked mode shows the timeline and copies the timeline's current position into
            // the controller's play time before the player restarts. For an offline camera the
            // overlay is hidden so that its player stays visible.
            mScreenshotMenu.setText(R.string.play_live_text);
            timeLineRelative.setVisibility(View.VISIBLE);
            PlaybackController.getInstance().setPlayTime(videoLineView.getCurrentTime());
            if (tag.getOnline() != 1) {
                offLineLinear.setVisibility(View.GONE);
            }
            setupVideoPlayer(tag);
        }
    }

    private void refreshVideoLine() {
        videoLineView.refresh();
    }

    /**
     * Queues the refresh on the UI thread instead of running it now, so it runs after the current
     * callback returns.
     */
    private void postRefreshVideoLine() {
        UIThread.getInstance().post(() -> refreshVideoLine());
    }

    /**
     * A value of -1 from getSelectedResult means no result is chosen, so a toast asks for one. Any
     * other value goes to WeekWindowUtil with this activity as IndexListener, and onIndexSelected
     * forwards the index it receives to submitAssignment.
     */
    private void showSubmitWindow(int index) {
        if (index == -1) {
            ToastUtils.showToast(getString(R.string.select_check_text));
            return;
        }
        WeekWindowUtil.showSubmitWindow(this, index, this);
    }

    /**
     * Marks each camera whose id equals cameraId as checked and clears all others, so an id of ""
     * leaves none checked. Each entry needs a non-null getCameraId().
     */
    private void selectCameraItem(List<ShopCamera> cameras, String cameraId) {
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
     * Renders a view through its drawing cache and copies the result with createBitmap, because
     * the cache bitmap belongs to the view and is dropped when caching is turned off. Returns null
     * when the view yields no cache, for instance at zero size, and showScreenshot reports that as
     * a failure toast.
     */
    private Bitmap drawViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = null;
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * Takes a screenshot of the camera tagged on videoPlayer. With status 0 in checked mode it
     * captures the offline overlay; with status 0 in timeline mode it grabs a frame if the render
     * surface has a positive size and otherwise draws the player view. Any other status grabs a
     * frame only from a rendered surface and does nothing when there is none.
     */
    private void captureVideoScreenshot() {
        int status = ((ShopCamera)videoPlayer.getTag()).getOnline();  //0离线1在线
        if (status == 0) {  //离线状态
            if (mScreenshotMenu.isChecked()) {
                showScreenshot(drawViewToBitmap(offLineLinear)); // 离线截屏
            } else {
                GSYRenderView renderProxy = videoPlayer.getRenderProxy();
                if (renderProxy == null || renderProxy.getWidth() <= 0 || renderProxy.getHeight() <= 0) {
                    showScreenshot(drawViewToBitmap(videoPlayer)); //离线播放器界面
                } else {
                    // taskShotPic reports through the listener; a null bitmap falls back to
                    // drawing the player view.
                    videoPlayer.taskShotPic(new GSYVideoShotListener() {
                        @Override
                        public void getBitmap(Bitmap bitmap) {
                            if (bitmap == null) {
                                showScreenshot(drawViewToBitmap(videoPlayer));
                            } else {
                                showScreenshot(bitmap);
                            }
                        }
                    }, false);
                }
            }
        } else { //在线状态
            GSYRenderView renderProxy = videoPlayer.getRenderProxy();
            if (renderProxy == null || renderProxy.getWidth() <= 0 || renderProxy.getHeight() <= 0) {
                return;
            }
            videoPlayer.taskShotPic(new GSYVideoShotListener() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    if (bitmap == null) {
                        showScreenshot(drawViewToBitmap(videoPlayer));
                    } else {
                        showScreenshot(bitmap);
                    }
                }
            }, false);
        }
    }

    // 显示截屏结果
    private void showScreenshot(Bitmap screenshot) {
        // Shows the bitmap, saves it as a PNG named after the current millisecond and stores the
        // File in the image's tag. updateVideoSubmitState, submitAssignment and the preview click
        // all read that tag, and a new screenshot replaces the previous one.
        if (screenshot != null) {
            screenShotLinear.setVisibility(View.VISIBLE);
            screenShotImg.setImageBitmap(screenshot);
            File pictureFile = FileUtils.saveBitmap(this, screenshot, System.currentTimeMillis() + ".png");
            screenShotImg.setTag(pictureFile);
            updateVideoSubmitState();
        } else {
            ToastUtils.showShort(context, R.string.screenshot_fail_text);
        }
    }

    // 选择摄像头
    @Override
    public void onCameraSelected(ShopCamera camera) {
        // Picking a camera from the list closes the picker and restarts playback on that camera in
        // the current mode.
        cameraWindow.setVisibility(View.GONE);
        updateOfflineState(camera);
        setupVideoPlayer(camera);
    }

    /**
     * Entered from the screenshot button once storage permission is granted. Status 1 grabs a
     * frame only when the render surface has a size, and an empty surface returns without a toast.
     * Other statuses draw the offline overlay in checked mode; in timeline mode they defer to
     * captureVideoScreenshot, which reads the camera from videoPlayer's tag instead of from this
     * argument.
     */
    private void captureCameraScreenshot(ShopCamera device) {
        int status = device.getOnline();
        if (status == 1) {
            GSYRenderView renderProxy = videoPlayer.getRenderProxy();
            if (renderProxy == null || renderProxy.getWidth() <= 0 || renderProxy.getHeight() <= 0) {
                return;
            }
            videoPlayer.taskShotPic(new GSYVideoShotListener() {
                @Override
                public void getBitmap(Bitmap bitmap) {
                    if (bitmap == null) {
                        showScreenshot(drawViewToBitmap(videoPlayer));
                    } else {
                        showScreenshot(bitmap);
                    }
                }
            }, false);
        } else {
            if (mScreenshotMenu.isChecked()) {
                showScreenshot(drawViewToBitmap(offLineLinear)); // 离线截屏
            } else {
                captureVideoScreenshot();
            }
        }
    }

    // 根据ID查找摄像头
    private ShopCamera findCameraById(List<ShopCamera> cameras, String cameraId) {
        // Returns the first camera with a matching id, or null; initView then falls back to the
        // store's first camera.
        for (int i = 0; i < cameras.size(); i++) {
            ShopCamera cameraInfo = cameras.get(i);
            if (cameraInfo.getCameraId().equals(cameraId)) {
                return cameraInfo;
            }
        }
        return null;
    }

    // 设置视频播放器
    private void setupVideoPlayer(ShopCamera cameraInfo) {
        // A null camera clears both camera tags, hides the player and dims the mode toggle. The
        // screenshot, full-screen and submit paths read these tags later and then act as if no
        // camera is present.
        if (cameraInfo == null) {
            cameraNameText.setTag(null);
            videoPlayer.setTag(null);
            ViewUtils.setVisibility(View.GONE, mVideoPlayLayout);
            //回放的颜色半透明
            mScreenshotMenu.setTextColor(ContextCompat.getColor(context,R.color.rectification_todo_video_back_unable));
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, mVideoPlayLayout);
        mScreenshotMenu.setTextColor(ContextCompat.getColor(context,R.color.rectification_todo_video_back));
        cameraNameText.setText(cameraInfo.getName());
        cameraNameText.setTag(cameraInfo);
        videoPlayer.setTag(cameraInfo);

        // Each call restarts playback from scratch: position 0, the live flag taken from the mode
        // toggle, the player registered with PlaybackController, and setupAndStart called before
        // the listeners below are attached.
        videoPlayer.setPlayPosition(0);
        videoPlayer.setLiveing(mScreenshotMenu.isChecked());
        videoPlayer.setShopCamera(cameraInfo);
        PlaybackController.getInstance().addPlayer(videoPlayer);//增加播放器列表
        videoPlayer.setupAndStart(cameraInfo);
        // Status reports go to onVideoError with the camera captured here, so a retry restarts
        // this same camera even if the tag changes later.
        videoPlayer.setOnVideoStatusListener((status, code) -> onVideoError(cameraInfo, status, code));
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setLockLand(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                if (fullScreenBtn != null) {
                    fullScreenBtn.setVisibility(View.VISIBLE);
                }
                LogUtils.e(TAG, "onPrepared加载成功--url--->" + url);
                // Sound policy comes from the stored special powers: only cueretail_play_sound
                // equal to 0 shows the volume icon. On the first prepare the tag is null and sound
                // defaults to on; later prepares reapply the stored tag through setVolumeState. A
                // missing model or any other value hides the icon and mutes all players.
                SpecialPowerModel specialPowerModel = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
                if (specialPowerModel != null) {
                    Integer cueretail_play_sound = specialPowerModel.getCueretail_play_sound(); // 0 开启声音  1 关闭声音
                    if (cueretail_play_sound != null && cueretail_play_sound == 0) {
                        ViewUtils.setVisibility(View.VISIBLE, mVolumeImg);
                        if (mVolumeImg.getTag() == null) {// 声音默认状态为开
                            mVolumeImg.setTag(true);  //声音默认状态为开 true
                            VideoManager.setMuteAll(false);
                        } else {
                            setVolumeState(mVolumeImg.getTag());
                        }
                    } else {
                        ViewUtils.setVisibility(View.GONE, mVolumeImg);
                        mVolumeImg.setTag(false); //声音关闭
                        VideoManager.setMuteAll(true);
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, mVolumeImg);
                    mVolumeImg.setTag(false); //声音关闭
                    VideoManager.setMuteAll(true);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                LogUtils.e(TAG, "onQuitFullscreen--url--->" + url);
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                LogUtils.e(TAG, "onAutoComplete---url-->" + url);
                // When playback completes it starts again, so the small window keeps looping.
                if (videoPlayer != null) {
                    videoPlayer.startPlayLogic();
                }
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                LogUtils.e(TAG, "onEnterFullscreen--url--->" + url);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onPlayError(url, objects);
                if (fullScreenBtn != null) {
                    fullScreenBtn.setVisibility(View.GONE);
                }
                LogUtils.e(TAG, "onPlayError---url:" + url);
            }
        });
    }

    /**
     * A tag of true means sound on (sound icon, all players unmuted) and false means muted,
     * whatever the local name isMute suggests. A null value is stored but leaves the icon and the
     * mute state as they were.
     */
    public void setVolumeState(Object o) {
        mVolumeImg.setTag(o);
        if (o != null) {
            boolean isMute = (boolean) o; // true 表示有声音，false 表示静音
            if (isMute) {
                mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound); // 设置为有声音图标
                VideoManager.setMuteAll(false);
            } else {
                mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute); // 设置为静音图标
                VideoManager.setMuteAll(true);
            }
        }
    }


    // 初始化拍照列表
    private void initTakePhotoList() {
        // Three-column grid seeded with one empty model, which is the add slot the adapter shows
        // before any photo exists.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        mTakePhotoRecyclerView.setLayoutManager(gridLayoutManager);
        mTakePhotoRecyclerView.setHasFixedSize(true);
        StanderListModel model = new StanderListModel();
        List<StanderListModel> list = new ArrayList<>();
        list.add(model);
        takePhotoAdapter = new TakePhotoAdapter(context, list);
        takePhotoAdapter.setListener(this);
        mTakePhotoRecyclerView.setAdapter(takePhotoAdapter);
    }

    // 显示检查描述对话框
    private void showInspectDescDialog(RectificationListItemModel model) {
        // Bottom sheet with the inspection description ("--" when it is null) and, only when
        // reference images exist, a three-column grid of them. Tapping an image opens the viewer
        // at that position with delete hidden and no request code, so nothing comes back through
        // onActivityResult.
        View bottomSheetView = LayoutInflater.from(this.context).inflate(R.layout.dialog_inspect_desc, null, false);
        RecyclerView recyclerView = (RecyclerView) bottomSheetView.findViewById(R.id.recycler_view);
        LinearLayout cancleLayout = (LinearLayout) bottomSheetView.findViewById(R.id.ll_cancle_layout);
        LinearLayout mImgLayout = (LinearLayout) bottomSheetView.findViewById(R.id.ll_img_layout);
        TextView desc = (TextView) bottomSheetView.findViewById(R.id.tv_insepct_desc);
        String content = model.getItemDesc() == null ? "--" : model.getItemDesc();
        desc.setText(content);
        List<String> listUrls = model.getItemReferImgs();
        if (!ArrayUtil.isEmpty(listUrls)) {
            ViewUtils.setVisibility(View.VISIBLE, mImgLayout);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setHasFixedSize(true);
            ReferenceImageAdapter adapter = new ReferenceImageAdapter(this.context, listUrls);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("imgList", (ArrayList<String>) listUrls);
                    bundle.putInt("position", position);
                    bundle.putBoolean("showDelBtn", false);
                    ViewPagerImgActivity.start(NewTaskTodoActivity.this.context, bundle, null);
                }
            });
        } else {
            ViewUtils.setVisibility(View.GONE, mImgLayout);
        }
        AlertDialog bottomDialog = DialogUtils.getBottomDialog(this.context, bottomSheetView, true);
        cancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(bottomDialog);
            }
        });
        DialogUtils.showDialog(this.context, bottomDialog);
    }

    private void bindRectificationDesc(RectificationListItemModel item) { //mRectificationDescLayout -- 查看说明view
        // Hides the whole block only when the image URL and the description are both empty.
        // Otherwise the image view is shown only when a URL exists, loaded with corner radius 7,
        // and the description text is set even when it is empty.
        if (TextUtils.isEmpty(item.getImgUrl()) && TextUtils.isEmpty(item.getDescription())) {
            ViewUtils.setVisibility(View.GONE, mRectificationDescLayout);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, mRectificationDescLayout); //显示隐藏整块
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ViewUtils.setVisibility(View.VISIBLE, mRectificationQuestionImg);
            GlideUtils.loadRoundedImage(context, item.getImgUrl(), 7, mRectificationQuestionImg);
        } else {
            ViewUtils.setVisibility(View.GONE, mRectificationQuestionImg);
        }
        mRectificationQuestionDesc.setText(item.getDescription());  // 描述
    }

    /**
     * Starter used by other screens. initView reads the model back with getSerializableExtra under
     * the same key, and a missing model makes the screen finish at once.
     */
    public static void launch(Context context, RectificationListItemModel itemModel) {
        Intent intent = new Intent();
        intent.setClass(context, NewTaskTodoActivity.class);
        intent.putExtra("key_to_rectification_todo", itemModel);
        context.startActivity(intent);
    }

    /**
     * Builds the request from the presenter's detail. If the detail has not loaded yet, the user
     * is told and onRetry reloads it instead of submitting. itemStatus serves both as the
     * assignment result and as each entry's inspection result.
     */
    private void submitAssignment(int itemStatus) {
        RectificationListItemModel model = presenter.getDetail();
        if (model == null){
            ToastUtils.showToast(getString(R.string.load_more_text));
            onRetry();
            return;
        }
        String assignmentId = model.getAssignmentId(); //任务ID
        AssignmentRequest request = new AssignmentRequest();
        request.setAssignmentId(assignmentId);
        request.setAssignmentResult(itemStatus);

        List<AssignmentModel> resultsList = new ArrayList<>();
        UserResponse response = presenter.readLoginUser();
        // Photo tab: an emoji in the memo aborts with a toast. Otherwise each item returned by
        // getUploadedItems becomes one result entry with empty camera fields, the shared memo and
        // that item's base64 data URI, so three photos give three entries with the same note.
        if (mTakePhotoBtn.isChecked()) { //拍照
            String note = mTakePhotoEditText.getText().toString();
            boolean containsEmoji = EmojiChecker.containsEmoji(note);
            if (containsEmoji) {
                ToastUtils.showToast(getString(R.string.emoji_hint_text));
                return;
            }
            List<StanderListModel> images = takePhotoAdapter.getUploadedItems();
            if (!ArrayUtil.isEmpty(images)) {
                for (int i = 0; i < images.size(); i++) {
                    StanderListModel image = images.get(i);
                    AssignmentModel itemModel = new AssignmentModel();
                    itemModel.setCameraNo("");
                    itemModel.setCameraId("");
                    itemModel.setInspectorName(response.getName());
                    itemModel.setInspectionResult(itemStatus);
                    itemModel.setNote(note);
                    itemModel.setImgUrl(image.getBase64Img());
                    resultsList.add(itemModel);
                }
            }
        } else { //视频截图
            // Screenshot tab: one entry that carries the current camera's name as the camera
            // number, its id, the opinion note and the saved screenshot as a PNG data URI.
            AssignmentModel itemModel = new AssignmentModel();
            ShopCamera camera = (ShopCamera) cameraNameText.getTag();
            if (camera != null) {
                itemModel.setCameraNo(camera.getName());
                itemModel.setCameraId(camera.getCameraId());
            }
            String content = mVideoScreenshotEditText.getText().toString();
            boolean containsEmoji = EmojiChecker.containsEmoji(content);
            if (containsEmoji) {
                ToastUtils.showToast(getString(R.string.emoji_hint_text));
                return;
            }
            itemModel.setNote(content); //注释
            // Only statuses other than 3 need a screenshot. Status 3 adds no entry, so in this tab
            // the request goes out with an empty results list.
            Object screenTag = screenShotImg.getTag();
            // 3: 未检查到，不提交截图
            if (itemStatus != 3) {
                if (screenTag == null) {
                    ToastUtils.showToast(getString(R.string.submit_hint_text));
                    return;
                }
                // NO_WRAP keeps the base64 text on a single line, so the data URI contains no line
                // breaks.
                String img = "data:image/png;base64,"
                        + Base64.encodeToString(FileUtils.file2byte((File) screenTag), Base64.NO_WRAP);  //base64图片
                itemModel.setImgUrl(img);
                itemModel.setInspectorName(response.getName());
                itemModel.setInspectionResult(itemStatus);
                resultsList.add(itemModel);
            }
        }
        request.setResults(resultsList);
        // The loading indicator stays up until onSubmitResult hides it.
        showLoading("");
        LogUtils.e("TAG", "------>" + new Gson().toJson(request));
        presenter.submitTask(context, request);
    }

    /**
     * Playback listener callback, handled like the back key, so a full-screen player is left
     * before the screen closes.
     */
    @Override
    public void onPause2() {
        onBackPressed();
    }

    /**
     * On success it posts a BaseEvent with ok set, opens the task record for this assignment and
     * item, and finishes. On failure it only hides the loading and state views, leaving the form
     * as it was for another attempt.
     */
    @Override
    public void onSubmitResult(AssignmentRequest request, boolean isSuccess) {
        hideAllStates();
        hideLoading();
        if (isSuccess) {
            BaseEvent event = new BaseEvent();
            event.setOk(isSuccess);
            EventBus.getDefault().post(event);
            RectificationListItemModel model = presenter.getDetail();
            Bundle bundle = new Bundle();
            bundle.putString("assignmentId",model.getAssignmentId());
            bundle.putString("itemId",model.getItemId());
            TaskRecordActivity.start(this,bundle);
            finish();
        }
    }

    /**
     * Callback of presenter.loadAssignmentForm. It stores the detail for submitAssignment and
     * onSubmitResult, binds the description, tags the result buttons by resultType and builds the
     * inspection requirement line, which is hidden when there is neither an item description nor a
     * reference image.
     */
    @Override
    public void showDetail(RectificationListItemModel model) {
        hideAllStates();
        presenter.setDetail(model);
        bindRectificationDesc(model);
        setupResultOptions(model.getResultType());
        if (TextUtils.isEmpty(model.getItemDesc()) && ArrayUtil.isEmpty(model.getItemReferImgs())) {
            ViewUtils.setVisibility(View.GONE, mInsepctRequire);
        } else { //点击"查看",出底部弹窗dialog
            ViewUtils.setVisibility(View.VISIBLE, mInsepctRequire);
            String content = TextUtils.isEmpty(model.getItemDesc()) ? "--" : model.getItemDesc();
            String inspectLook =String.format(getString(R.string.inspect_require_look),content);;
            String checkRequirement = inspectLook;
            // A transparent highlight keeps the text from flashing a background when the link is
            // tapped.
            mInsepctRequire.setHighlightColor(this.getColor(android.R.color.transparent));
            SpannableString spannableString = new SpannableString(checkRequirement);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    showInspectDescDialog(model);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(NewTaskTodoActivity.this.getColor(R.color.rectification_inspect_require_look));
                    ds.clearShadowLayer();  // 清除阴影层
                    ds.setUnderlineText(false); // 取消下划线
                }
            };
            //查看
            String viewText = getString(R.string.view_text);
            // Only the trailing view text is clickable: the span runs from the total length minus
            // the view text's length to the end. A 20-character line ending in a 2-character view
            // text links characters 18 to 20, so this depends on the format string ending with
            // that text.
            spannableString.setSpan(clickableSpan, checkRequirement.length() - viewText.length(), checkRequirement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mInsepctRequire.setText(spannableString);
            // LinkMovementMethod is what delivers taps to the ClickableSpan.
            mInsepctRequire.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Opens the viewer on every photo path with delete enabled and request code 102; the
     * placeholder is skipped because its cosUrl is null. Since the placeholder sits last, the
     * tapped position also indexes the list built here. The edited list comes back in
     * onActivityResult with result code 100.
     */
    @Override
    public void onItemClick(StanderListModel model, int position) {
        List<StanderListModel> models = takePhotoAdapter.getItems();
        if (models != null && models.size() > 0) {
            ArrayList<String> imgList = new ArrayList<>();
            for (StanderListModel standerListModel : models) {
                if (standerListModel.getCosUrl() != null) {
                    imgList.add(standerListModel.getCosUrl());
                }
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgList", imgList);
            bundle.putInt("position", position);
            bundle.putBoolean("showDelBtn", true);
            presenter.setImageList(imgList);
            ViewPagerImgActivity.start(context, bundle, 102); // 回调 onActivityResult
        }
    }

    @Override
    public void onCloseClick(StanderListModel model, int position) { //拍照列表模块 -- 删除照片
        List<StanderListModel> models = takePhotoAdapter.getItems();
        models.remove(model);
        int size = models.size();
        if (size < MAX_PHOTO_COUNT && !TextUtils.isEmpty(models.get(size - 1).getCosUrl())) {
            models.add(new StanderListModel());
        }
        takePhotoAdapter.setItems(models);
        updateTakePhotoSubmitState();
    }

    // 处理拍照结果
    private void onImageTaken(String path) {
        // An empty path, such as when no pending path was recorded, is ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        addTakenPhoto(path);
    }

    //list 为图片链接或本地路径列表
    private void refreshPhotoList(ArrayList<String> list) {
        // Rebuilds the photo list from the paths the viewer returns. Local paths are re-encoded to
        // base64 from disk; paths containing "http" keep only their URL and get no base64. Empty
        // paths are skipped, and a null list resets the grid to just the slot.
        List<StanderListModel> models = new ArrayList<>();
        if (list == null) {
            models.add(new StanderListModel());
            takePhotoAdapter.setItems(models);
        } else {
            for (int i = 0; i < list.size(); i++) {
                StanderListModel model = new StanderListModel();
                String path = list.get(i);
                if (!TextUtils.isEmpty(path)) {
                    if (!path.contains("http")) {  //不存在http路径
                        String base64 = "data:image/png;base64,"
                                + Base64.encodeToString(FileUtils.file2byte(new File(path)), Base64.NO_WRAP);  //base64图片
                        model.setCosUrl(path);
                        model.setBase64Img(base64);
                    } else { //cos图片路径
                        model.setCosUrl(path);
                    }
                    models.add(model);
                }
            }
            // The slot test uses the size of the returned list, which counts any empty paths
            // skipped above.
            if (list.size() < MAX_PHOTO_COUNT) {
                models.add(new StanderListModel());
            }
            takePhotoAdapter.setItems(models);
        }
        updateTakePhotoSubmitState();
    }

    // 添加拍照图片
    private void addTakenPhoto(String path) {
        // Drops the trailing slot (null cosUrl) before appending and adds it back while the list
        // is below the cap. The camera file is compressed by ImageCompressor.saveBitmap, and both
        // the stored path and the base64 come from the compressed file.
        List<StanderListModel> models = takePhotoAdapter.getItems();
        StanderListModel model = models.get(models.size() - 1);
        if (model.getCosUrl() == null) {
            models.remove(model);
        }
        StanderListModel standerModel = new StanderListModel();
        String imgPath = ImageCompressor.saveBitmap(context, path);
        String base64 = "data:image/png;base64,"
                + Base64.encodeToString(FileUtils.file2byte(new File(imgPath)), Base64.NO_WRAP);
        standerModel.setCosUrl(imgPath);
        standerModel.setBase64Img(base64);
        models.add(standerModel);
        if (models.size() < MAX_PHOTO_COUNT) {
            models.add(new StanderListModel());
        }
        takePhotoAdapter.setItems(models);
        updateTakePhotoSubmitState();
    }

    /**
     * 添加相册选中的图片
     *
     * @param base64List 相册选中的图片列表
     */
    private void addSelectedPhotos(ArrayList<ImageItem> base64List) {
        // Uses the same slot handling as addTakenPhoto for several picks, but here cosUrl keeps
        // the original path while the base64 comes from the compressed copy. Example: 2 photos
        // plus the slot and 3 picks gives slot removed, 5 photos, slot added back, 6 items.
        List<StanderListModel> models = takePhotoAdapter.getItems();
        StanderListModel model = models.get(models.size() - 1);
        if (model.getCosUrl() == null) {
            models.remove(model);
        }
        for (ImageItem item : base64List) {
            StanderListModel standerModel = new StanderListModel();
            String path = item.getPath();
            String imgPath = ImageCompressor.saveBitmap(context, path);
            String base64 = "data:image/png;base64,"
                    + Base64.encodeToString(FileUtils.file2byte(new File(imgPath)), Base64.NO_WRAP);
            standerModel.setCosUrl(path);  //本地地址
            standerModel.setBase64Img(base64);  //base64图片
            models.add(standerModel);
        }
        if (models.size() < MAX_PHOTO_COUNT) {
            models.add(new StanderListModel()); //添加图片图标
        }
        takePhotoAdapter.setItems(models);
        updateTakePhotoSubmitState();
    }

    private void showPhotoSourceDialog() {
        // The dialog's confirm opens the photo picker limited to the free places, so 9 minus 4
        // images gives 5; its cancel launches the camera into a new file.
        StoreSwitchWindow.showCameraAndPhotoDialog(this.context, new ConfirmListener() {
            @Override
            public void onConfirm() {
                PhotoPickerActivity.start(NewTaskTodoActivity.this.context, MAX_PHOTO_COUNT - takePhotoAdapter.getImageCount());
            }

            @Override
            public void onCancel() {
                try {
                    File pictureFile = ImageCompressor.createImageFile(NewTaskTodoActivity.this.context);
                    // The path must be saved before the camera starts, because onActivityResult
                    // only gets the request code back. If creating the file or launching throws,
                    // an error toast is shown.
                    pendingPhotoPath = pictureFile.getPath();
                    ImageCompressor.dispatchTakePictureIntent(NewTaskTodoActivity.this.context, REQUEST_CODE_TAKE_PHOTO, pictureFile);
                } catch (Exception e) {
                    LogUtils.e(TAG, "take photo failed: " + e.getMessage());
                    ToastUtils.showShort(context, R.string.camera_error_text);
                }
            }
        });
    }

    // 待处理的照片路径
    private String pendingPhotoPath;

    @Override
    public void onRetry() { //重新加载任务详情
        // Reads the assignment id from submitLinear's tag, which initView sets before any load, so
        // a retry works even when the presenter has no detail.
        String assignmentId = submitLinear.getTag().toString();
        showLoading(null);
        presenter.loadAssignmentForm(this.context, assignmentId);
    }

    @Override
    public void onAddClick() {
        // Hides the keyboard and starts the permission chain that ends in the photo source dialog.
        SoftInputUtil.hideSoftKeyboard(this);
        requestCameraPermission();
    }

    @Override
    public void onIndexSelected(int index) {
        submitAssignment(index);
    }

    @Override
    protected RectificationAssignmentPresenter createPresenter() {
        return new RectificationAssignmentPresenter();
    }

    /**
     * The submit bar is hidden while the keyboard is up and shown again when the keyboard hides.
     */
    @Override
    public void onKeyboardShown(int keyboardHeight) { // baseSubmitLinear -- 提交审核布局
        baseSubmitLinear.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        baseSubmitLinear.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the task, picks the camera and wires up the screen before it loads the detail; without
     * a task in the intent the screen finishes. The camera shown is the task's camera among the
     * user's cameras in the task's shop, else that shop's first camera, else none.
     */
    @Override
    protected void initView() {
        titleText.setText(R.string.task_execute_text);
        toolbar.setNavigationOnClickListener(this::onNavigationBack);
        // Clears any sound state saved by an earlier full-screen session.
        SharedObjectHolder.getInstance().clear();
        RectificationListItemModel itemModel = (RectificationListItemModel) getIntent().getSerializableExtra("key_to_rectification_todo");
        rectificationItem = itemModel;
        if (rectificationItem == null){
            finish();
            return;
        }
        String cameraId = itemModel.getCameraId();
        String assignmentId = itemModel.getAssignmentId();
        String itemId = itemModel.getItemId();
        String storeId = itemModel.getShopId();
        titleText.setTag(itemId);
        StoreListModel list = presenter.getUserCameraList();
        List<ShopCamera> items = ArrayUtil.getAllCameraList(list);
        List<ShopCamera> cameraList = ArrayUtil.getCameraByStoreId(items,storeId);
        ShopCamera device  = findCameraById(cameraList,cameraId);
        if (device == null && !ArrayUtil.isEmpty(cameraList)){
            device = cameraList.get(0);
        }
        // Keeps the assignment id on the submit bar for onRetry.
        submitLinear.setTag(assignmentId);
        updateOfflineState(device);
        initInputWatchers();
        cameraListAdapter = new CarmeraListAdapter(this);
        cameraListAdapter.setListener(this);
        selectCameraItem(cameraList,cameraId);
        cameraRecycler.setLayoutManager(new LinearLayoutManager(this));
        cameraListAdapter.setCameras(cameraList);
        cameraRecycler.setAdapter(cameraListAdapter);
        // The playback listener, volume receiver and EventBus registrations made here are undone
        // in onDestroy.
        PlaybackListenerManager.getInstance().addListener(this);
        // Clears the controller's players so that only players set up from this screen are
        // tracked.
        PlaybackController.getInstance().clearPlayers();
        cameraWindow.setVisibility(View.GONE);
        KeyboardObserver.attach(this,this);
        VolumeManager.getInstance().registerReceiver(context); //音量广播
        mRadioGroup.setOnCheckedChangeListener(this);
        initTakePhotoList(); //初始化拍照列表
        bindRectificationDesc(itemModel);
        setupVideoPlayer(device);
        timeLineRelative.setVisibility(View.GONE); //小窗口默认是"直播"
        mScreenshotMenu.setOnCheckedChangeListener(this::onPlaybackModeChanged);
        topScroll.setScroll(true);
        dateText.setText(DateUtil.getToDayData()); //视频时间轴当天
        showLoadingState();
        // Timeline drags turn off page scrolling while seeking so the drag moves only the
        // timeline, and show the seek time in mTime. On release they store the play time and
        // rebuild the current camera's player.
        videoLineView.setVideolineChangeListener(new VideoLineListener() {

            private void updateTimeText(Date date) {
                mTime.setText(DateUtil.getVideoSeekDate(date));
            }

            @Override
            public void onSeeking(Date currentTimeLong, boolean isForward) {
                mTime.setText(DateUtil.getVideoSeekDate(currentTimeLong));
            }

            @Override
            public void onSeekStart(Date currentTimeLong) {
                topScroll.setScroll(false);
                runOnUiThread(() -> updateTimeText(currentTimeLong));
            }

            @Override
            public void onSeekCancel() {
                mTime.setText("");
                topScroll.setScroll(true);
            }

            @Override
            public void onSeekEnd(Date date, VideoLineView videoLineView) {
                mTime.setText("");
                // The play time is stored before setupVideoPlayer rebuilds the player for the
                // tagged camera.
                PlaybackController.getInstance().setPlayTime(date.getTime());
                ShopCamera shopCamera = (ShopCamera) videoPlayer.getTag();
                setupVideoPlayer(shopCamera);
                topScroll.setScroll(true);
            }
        });
        EventBus.getDefault().register(this);
        postRefreshVideoLine();
        // The detail load ends in showDetail, which fills the result options and the
        // inspection text.
        presenter.loadAssignmentForm(context,assignmentId);
    }

    @OnClick({R.id.corrected_linear, R.id.screenshots_btn, R.id.full_screen_btn, R.id.date_text,
            R.id.ll_select_camera_layout, R.id.close_img, R.id.not_found_linear, R.id.iv_img_volume_small_screen,
            R.id.iv_rectification_img,R.id.screenshot_img})
    public void onViewClick(View view) {
        // UIUtils.isFastClick drops taps that come in quick succession, and the keyboard is hidden
        // before any action.
        if (UIUtils.isFastClick()) {
            return;
        }
        SoftInputUtil.hideSoftKeyboard(this);
        switch (view.getId()) {
            // The submit bar delivers clicks only after the submit checks have enabled it.
            case R.id.corrected_linear:
                showSubmitWindow(getSelectedResult());
                break;
            case R.id.screenshots_btn: //视频截屏
                ShopCamera shopCamera = (ShopCamera) cameraNameText.getTag();
                if (shopCamera == null) return;
                requestScreenshotPermission(shopCamera);
                break;
            // Full screen needs a camera, and in checked mode it needs an online one. The small
            // window's sound icon visibility and tag are passed on so the full-screen player shows
            // the same sound state, and the timeline position is copied into the controller.
            case R.id.full_screen_btn:  //进入全屏 type 1
                SharedObjectHolder.getInstance().clear();//全屏时清除保存的声音状态
                KeyboardUtils.hideSoftInput(this);
                ShopCamera tagValue = (ShopCamera) cameraNameText.getTag();
                if (tagValue == null){
                    ToastUtils.showToast(getString(R.string.video_offline));
                    return;
                }
                if (mScreenshotMenu.isChecked() && tagValue.getOnline()!= 1){
                    ToastUtils.showToast(getString(R.string.video_offline));
                    return ;
                }
                videoPlayer.setPlaying(mScreenshotMenu.isChecked()?false:true);
                videoPlayer.setLiveing(mScreenshotMenu.isChecked());
                boolean showVideoSound = mVolumeImg != null && mVolumeImg.getVisibility() == View.VISIBLE;
                videoPlayer.setShowVideoSoundImg(showVideoSound);//全屏是否显示声音按钮
                if (mVolumeImg != null) {
                    videoPlayer.setVideoSoundImgTag(mVolumeImg.getTag());
                } else {
                    videoPlayer.setVideoSoundImgTag(null);
                }
                videoPlayer.setmScreenTag(1);
                videoPlayer.startWindowFullscreen(this, false, true);
                PlaybackController.getInstance().setPlayTime(videoLineView.getCurrentTime());
                break;
            case R.id.date_text:
                String date = dateText.getText().toString();
                StoreSwitchWindow.showCalenderView(this, dateText, date, new CalendarSelectListener() {
                    // The chosen day's index in DateUtil.getAfter29DayList goes to the controller,
                    // or -1 if the day is absent. For today, a timeline time later than now is
                    // clamped to now; other days keep the timeline time. The player for the tagged
                    // camera is then rebuilt.
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        String date = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                        dateText.setText(date);
                        String dateKey = DateUtil.getAfter29DayList().indexOf(date) + "";
                        PlaybackController.getInstance().setDayIndex(Integer.parseInt(dateKey)); //选择日期-跳转到当天回放
                        long time = videoLineView.getCurrentTime();//当前毫秒
                        // Today is matched in yyyy-MM-dd form, so the clamp applies only when
                        // formatDateNYR produces that same form.
                        if (TextUtils.equals(date, DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))){
                            if (time > System.currentTimeMillis()) { // 当前毫秒大于当前时间
                                PlaybackController.getInstance().setPlayTime(System.currentTimeMillis());
                                videoLineView.setVideoPlay(System.currentTimeMillis());
                            } else {
                                PlaybackController.getInstance().setPlayTime(time);
                            }
                        }else {
                            PlaybackController.getInstance().setPlayTime(time);
                        }
                        ShopCamera device = (ShopCamera) videoPlayer.getTag();
                        setupVideoPlayer(device);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            case R.id.ll_select_camera_layout:  //展开门店和摄像头选择布局
                // Marks the current camera again before showing the picker, since the camera may
                // have changed after initView; with no camera none is marked.
                ShopCamera device = (ShopCamera) cameraNameText.getTag();
                String cameraId = device == null ? "" : device.getCameraId();
                selectCameraItem(cameraListAdapter.getCameras(), cameraId);
                cameraListAdapter.notifyDataSetChanged();
                cameraWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.not_found_linear:  //未检查到
                // Not-found sends 3 through the same window, without needing a chosen result or
                // the submit checks.
                showSubmitWindow(3);
                break;
            case R.id.iv_img_volume_small_screen:
                // Toggles the Boolean sound tag and the mute state; while the tag is still null,
                // before the first prepare, the tap does nothing.
                Object tagImg = mVolumeImg.getTag();
                if (tagImg != null) {
                    boolean voiceValue = (boolean) tagImg;
                    // true 表示有声音，false 表示静音
                    if (voiceValue) {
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
            case R.id.iv_rectification_img:
                Bundle bundle = new Bundle();
                bundle.putString("image_url",rectificationItem.getImgUrl());
                AlarmImageActivity.start(context,bundle);
                break;
            case R.id.screenshot_img:
                // Opens the saved screenshot file in the image viewer, or shows a toast when no
                // screenshot has been taken.
                Object screenTag = screenShotImg.getTag();
                if (screenTag == null){
                    ToastUtils.showShort(context,R.string.img_error_text);
                }else {
                    File pictureFile = (File) screenTag;
                    Bundle picBundle = new Bundle();
                    picBundle.putString("key","file");
                    picBundle.putString("image_url",pictureFile.getAbsolutePath());
                    AlarmImageActivity.start(this,picBundle);
                }
                break;
            case R.id.close_img: //选择门店和摄像头弹窗close
                cameraWindow.setVisibility(View.GONE);
                break;

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_task_todo_layout;
    }

    @Override
    public void onResume2() {
        // Moves the timeline to the play time held by PlaybackController.
        if (videoLineView != null) {
            videoLineView.setVideoPlay(PlaybackController.getInstance().getPlayTime());
        }
    }

    // 播放状态回调：出错时重新播放
    private void onVideoError(ShopCamera cameraInfo, int what, int extra) {
        // Status callback from the player: the pair what -10000 with extra 0 is ignored, any other
        // report restarts the same camera, and if the restart throws, the screen finishes.
        LogUtils.e("TAG", "---what:" + what + "---extra:" + extra);
        if (what == -10000 && extra == 0) {
            return;
        }
        try {
            videoPlayer.setupAndStart(cameraInfo);
        } catch (Exception e) {
            finish();
        }
    }
    //更新离线状态
    private void updateOfflineState(ShopCamera device) {
        // The overlay appears only in checked mode for a camera whose status is not 1; it shows
        // the background image and the formatted last heartbeat and hides the full-screen button.
        // Every other case hides the overlay and shows full screen, and a null camera changes
        // nothing.
        if (device == null) return;
        int status = device.getOnline();  //0离线1在线
        if (status != 1){ //离线状态
            if (!mScreenshotMenu.isChecked()){
                offLineLinear.setVisibility(View.GONE);
                fullScreenBtn.setVisibility(View.VISIBLE);
            } else {
                String url = device.getBackgroundImg();
                GlideUtils.loadImage(context, url,videoBkg);
                offLineLinear.setVisibility(View.VISIBLE);
                fullScreenBtn.setVisibility(View.GONE); //离线时全屏icon隐藏
                offLineTime.setText(String.format(context.getString(R.string.video_offline_time),DateUtil.formatOfflineTime(device.getLastheartbeat())));
            }
        } else {
            offLineLinear.setVisibility(View.GONE);
            fullScreenBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMute(boolean mute) {

    }

    // 音量变化事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent event) {
        // Runs on the main thread for VolumeChangeEvent posts. A positive volume while isVisible
        // is set unmutes full screen and switches the small-window sound back on if it was off.
        int streamVolume = event.getData();
        if (streamVolume > 0 && isVisible) { // 窗口打开且有声音
            videoPlayer.unmuteFullscreen();
            if (mVolumeImg != null && mVolumeImg.getTag() != null){
                boolean voiceValue = (boolean) mVolumeImg.getTag();
                if (!voiceValue){
                    mVolumeImg.setTag(true);
                    mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                    VideoManager.setMuteAll(false);
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // Undoes the registrations made in initView and releases all players before the base class
        // tears down.
        VolumeManager.getInstance().unregisterReceiver(context);
        PlaybackListenerManager.getInstance().removeListener(this);
        VideoManager.releaseAllVideos();
        LunarCalendar.setCurrentDay(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // All players pause with the screen, and onResume resumes them.
        VideoManager.pauseAllVideos();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeAllVideos();
        // After the return from settings, PermissionUtil's check decides whether to restart the
        // chain; if permissions are still missing, the dialog stays open and the flag stays set.
        if (waitingForSettingsReturn){
            boolean permissionGranted = PermissionUtil.isGrantedImageStoreCameraPermission();// 检查权限是否已授予
            if (permissionGranted) {
                waitingForSettingsReturn = false;
                DialogUtils.closeDialog(grantPermissionDialog);
                requestCameraPermission();
            }
        }
    }

    /**
     * Back first leaves full screen when a player is there and applies the sound state held by
     * SharedObjectHolder to the small window; only otherwise does it close the screen.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (VideoManager.backFromFullscreen(this, videoPlayer.getKey())) {//退出全屏
            setVolumeState(SharedObjectHolder.getInstance().getValue());
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // RESULT_OK with request code 1 reads the picker's "selectItems" list, and
        // REQUEST_CODE_TAKE_PHOTO uses pendingPhotoPath because the camera result carries no path.
        // The viewer's return comes as result code 100 for request 102 and holds the edited "list"
        // of paths.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理相册返回的选中图片列表
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                Bundle bundle = data.getExtras();
                ArrayList<ImageItem> base64List = (ArrayList<ImageItem>) bundle.getSerializable("selectItems");
                if (!ArrayUtil.isEmpty(base64List)) {
                    addSelectedPhotos(base64List);
                }
            }
            if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
                // 处理拍照图片
                onImageTaken(pendingPhotoPath);
            }
        } else {
            if (resultCode == 100 && requestCode == 102) {
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        refreshPhotoList(extras.getStringArrayList("list")); //画廊删除/添加的图片列表
                    }
                }
            }
        }
    }
}
