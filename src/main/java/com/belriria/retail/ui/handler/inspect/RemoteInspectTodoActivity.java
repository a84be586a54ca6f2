/*
 * Runs a remote inspection task: a left-hand list of inspection classes picks a non-swipeable page
 * per class, while a shop camera player shows live or recorded footage that can be captured into
 * the selected page. initData reads ids from the launching bundle, prepares cameras, the timeline
 * and listeners, then asks the presenter for the table, and onTableLoaded builds the list and
 * pages once. refreshSubmitState recounts answered items to gate the submit button, and save and
 * submit flatten every item into one request. The current camera travels through view tags, and
 * mode, seek, date and camera changes restart playback through playCamera.
 */
package com.belriria.retail.ui.handler.inspect;

import contract.InspectTodoView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import adapter.InspectFragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.manager.VideoManager;
import com.belriria.retail.manager.PlaybackListenerManager;
import com.belriria.retail.manager.SharedObjectHolder;
import com.belriria.retail.manager.VolumeManager;
import com.belriria.retail.model.bean.inspect.InspectItemClassModel;
import com.belriria.retail.model.bean.inspect.InspectItemImgModel;
import com.belriria.retail.model.bean.inspect.InspectItemModel;
import com.belriria.retail.model.bean.inspect.InspectResultFormConfig;
import com.belriria.retail.model.bean.inspect.InspectResultFormConfigTag;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.request.InspectItemClassRequest;
import com.belriria.retail.model.bean.request.InspectItemImgRequest;
import com.belriria.retail.model.bean.request.InspectItemModelRequest;
import com.belriria.retail.model.bean.request.InspectTableForClassRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.event.InspectHandleSuccessEvent;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.presenter.inspect.InspectTodoPresenter;
import com.belriria.retail.ui.handler.adapter.InspectTodoListAdapter;
import com.belriria.retail.ui.handler.fragment.RemoteInspectItemFragment;
import com.belriria.retail.ui.listener.CalendarSelectListener;
import com.belriria.retail.ui.listener.ShopCameraListener;
import com.belriria.retail.ui.rectification.adapter.CarmeraListAdapter;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.util.ArrayUtil;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.FileUtils;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.LocationUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PermissionUtil;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.KeyboardUtils;
import com.belriria.retail.utilcode.util.PermissionUtils;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.video.VideoLineListener;
import com.belriria.retail.widget.video.PlaybackController;
import com.belriria.retail.widget.video.VideoLineView;
import com.belriria.retail.widget.NoScrollViewPager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.LunarCalendar;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 任务执行界面
 */
public class RemoteInspectTodoActivity extends RootActivity<InspectTodoPresenter> implements InspectTodoView.Callback,
        BaseRecyclerAdapter.OnItemClickListener, ShopCameraListener, PlaybackListenerManager.PlaybackListener {
    private static final String TAG = RemoteInspectTodoActivity.class.getSimpleName();
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.save_text)
    TextView mSaveTxt;
    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.rl_left_recycler_view)
    RecyclerView mLeftRecyclerView;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.video_item_player)
    MultiVideoPlayer videoPlayer;
    @BindView(R.id.camera_window)
    RelativeLayout cameraWindow;
    @BindView(R.id.camera_recycler)
    RecyclerView cameraRecycler;
    @BindView(R.id.camera_name_text)
    TextView cameraNameText;
    @BindView(R.id.timeline_relative)
    RelativeLayout timeLineRelative;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.video_line_view)
    VideoLineView videoLineView;
    @BindView(R.id.select_time_text)
    TextView mTime;
    @BindView(R.id.iv_img_volume_small_screen)
    ImageView mVolumeImg;
    @BindView(R.id.rl_video_play_layout)
    RelativeLayout mVideoPlayLayout;
    @BindView(R.id.tv_switch_video_statue)
    CheckBox mScreenshotMenu;
    @BindView(R.id.iv_video_bkg)
    ImageView videoBkg;
    @BindView(R.id.tv_offline_time)
    TextView offLineTime;
    @BindView(R.id.ll_offline)
    RelativeLayout offLineLinear;
    @BindView(R.id.full_screen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.iv_video_replay_img)
    ImageView mVideoReplayTagImg;
    @BindView(R.id.ll_video_screenshot_layout)
    LinearLayout mVideoScreenshotLayout;
    private InspectTodoListAdapter leftAdapter;
    private CarmeraListAdapter cameraAdapter;
    private InspectFragmentPagerAdapter pagerAdapter;
    /**
     * Ids read from the launching bundle and passed to the presenter's table load; the save or
     * submit request takes its ids from inspectTable instead.
     */
    private String batchId;
    private String shopId;
    /**
     * Stored by the first non-null table load and not replaced by later loads; while it is null,
     * save and submit clicks return early and refreshSubmitState skips its work.
     */
    private InspectTableForClassModel inspectTable;

    /**
     * 权限对话框
     */
    private Dialog permissionDialog;
    /**
     * Settings prompt shown when storage permission is denied; it is built on first use, reused
     * afterwards and closed in onDestroy.
     */
    private AlertDialog centerDialog;
    /**
     * Set false when that prompt is cancelled and true when the user chooses to open the
     * permission settings screen.
     */
    private boolean locationAuthorized = false;

    /**
     * 跳转到任务处理界面
     *
     * @param context
     * @param bundle
     */
    public static void start(Context context, Bundle bundle) {
        // Callers must pass a non-null bundle; initData reads the "batchId", "shopId" and optional
        // "cameraId" strings from it.
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(context, RemoteInspectTodoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remote_inspect_todo;
    }

    @Override
    protected InspectTodoPresenter createPresenter() {
        return new InspectTodoPresenter();
    }

    /**
     * 获取检查结果总计——合格、异常、无效
     *
     * @return
     */
    private int[] getResultCounts() {
        // Tallies every item across all classes by result code: 1 passed, 2 abnormal, 3 invalid,
        // while 0 and any other code are not counted. The array order matches the three values
        // formatted into the submit dialog, e.g. item results 1, 1, 2, 0 give {2, 1, 0}.
        int passCount = 0;
        int unPassCount = 0;
        int invalidCount = 0;
        //分类
        List<InspectItemClassModel> classModels = leftAdapter.getData();
        for (int k = 0; k < classModels.size(); k++) {
            InspectItemClassModel classModel = classModels.get(k);
            //处理项目
            List<InspectItemModel> assignList = classModel.getAssignList();
            for (int i = 0; i < assignList.size(); i++) {
                InspectItemModel inspectItemModel = assignList.get(i);
                int result = inspectItemModel.getAssignmentResult();
                if (result == 1) {
                    //合格
                    passCount++;
                } else if (result == 2) {
                    //异常
                    unPassCount++;
                } else if (result == 3) {
                    invalidCount++;
                }
            }
        }
        int[] values = new int[]{passCount, unPassCount, invalidCount};
        LogUtils.e(TAG, "getClassCount-passCount-->" + passCount + "--unPassCount-->" + unPassCount + "--invalidCount-->" +
                invalidCount);
        return values;
    }

    /**
     * Counts, per class, the items whose result is non-zero, stores that on the class model and
     * returns the sum over all classes; refreshSubmitState redraws the list afterwards. E.g.
     * classes with 3 and 2 answered items get counts 3 and 2, and 5 is returned.
     */
    private int updateCheckItemCounts() {
        int totalCount = 0;
        List<InspectItemClassModel> list = leftAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            InspectItemClassModel model = list.get(i);
            List<InspectItemModel> assignList = model.getAssignList();
            int count = 0;
            for (int j = 0; j < assignList.size(); j++) {
                InspectItemModel inspectItemModel = assignList.get(j);
                LogUtils.e(TAG, "getTotalCount---inspectItemModel.getAssignmentResult()--->" + inspectItemModel.getAssignmentResult());
                if (inspectItemModel.getAssignmentResult() != 0) {
                    count++;
                }
            }
            model.setCheckItemCount(count);
            totalCount += count;
        }
        return totalCount;
    }

    /**
     * 保存截图到图片
     *
     * @param bitmap
     */
    private void saveScreenshot(Bitmap bitmap) {
        // A null bitmap means both the player snapshot and the view-copy fallback produced
        // nothing, so only a toast is shown. Otherwise the image is written under a
        // millisecond-timestamp name and handed, with the camera tagged on the name text, to the
        // page of the class the presenter records as selected.
        if(bitmap != null){
            File file = FileUtils.saveBitmap(context, bitmap, System.currentTimeMillis() + ".png");
            //添加截图
            Fragment fragment = pagerAdapter.getFragment(presenter.getSelectedPosition());
            if(fragment instanceof RemoteInspectItemFragment){
                RemoteInspectItemFragment itemFragment = (RemoteInspectItemFragment) fragment;
                ShopCamera shopCamera = (ShopCamera) cameraNameText.getTag();
                itemFragment.handleCapturedImage(file.getPath(),shopCamera);
            }
        }else{
            ToastUtils.showShort(context,R.string.screenshot_fail_text);
        }

    }


    /**
     * 构建Fragment
     *
     * @param list
     * @return
     */
    private List<Fragment> buildFragments(List<InspectItemClassModel> list) {
        // One page per class in list order, so a page index equals its left-list position; an
        // empty list yields no pages.
        List<Fragment> fragments = new ArrayList<>();
        if (!ArrayUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                InspectItemClassModel model = list.get(i);
                Fragment fragment = RemoteInspectItemFragment.newInstance(model);
                fragments.add(fragment);
            }
        }
        return fragments;
    }


    /**
     * 高亮正常、异常、无效的总数量
     *
     * @param textView
     * @param values
     */
    private void highlightCounts(TextView textView, int[] values) {
        // A transparent highlight colour stops LinkMovementMethod from drawing a selection
        // background over tapped text.
        textView.setHighlightColor(context.getColor(android.R.color.transparent));
        SpannableString spanString = new SpannableString(textView.getText());
        int len = 3;
        int index = 0;
        String totalStr = textView.getText().toString();
        String[] values1 = new String[len];
        for (int i = 0; i < len; i++) {
            values1[i] = String.valueOf(values[i]);
        }


        //初始化所有要变色的字符串位置
        int[] indexArray = new int[len];
        // Each number is searched from just past the previous match, so the three counts are found
        // in order even when digits repeat: with counts {12, 1, 0}, "12" is found first, then "1"
        // only after the end of "12", then "0" after that "1".
        for (int i = 0; i < len; i++) {
            indexArray[i] = totalStr.indexOf(values1[i], index);
            index = indexArray[i] + values1[i].length();
        }

        //设置指定位置字符串颜色
        for (int i = 0; i < len; i++) {
            spanString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(context, R.color.common_red)),
                    indexArray[i],
                    indexArray[i] + values1[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * 加载摄像头视频
     *
     * @param shopCamera
     */
    private void playCamera(ShopCamera shopCamera) {
        // With no camera, both camera tags are cleared so the screenshot, fullscreen and seek
        // handlers find nothing to act on, the player area is hidden and the switch text and
        // replay icon take their inactive look.
        if (shopCamera == null) {
            this.cameraNameText.setTag(null);
            videoPlayer.setTag(null);
            ViewUtils.setVisibility(View.GONE, mVideoPlayLayout);
            mScreenshotMenu.setTextColor(ContextCompat.getColor(this.context, R.color.rectification_todo_video_back_unable));
            mVideoReplayTagImg.setImageResource(R.mipmap.ic_rectification_video_replay);
            return;
        }
        ViewUtils.setVisibility(View.VISIBLE, mVideoPlayLayout);

        mVideoReplayTagImg.setImageResource(R.mipmap.ic_rectification_video_replay_red);
        mScreenshotMenu.setTextColor(ContextCompat.getColor(this.context, R.color.common_red));
        this.cameraNameText.setText(shopCamera.getName());
        // Both tags hold the same camera: the name text's tag is read by screenshots, fullscreen
        // and the camera picker, the player's tag by the live switch, timeline seeks and date
        // changes.
        this.cameraNameText.setTag(shopCamera);
        videoPlayer.setTag(shopCamera);
        // Playback restarts from position 0 in the mode the switch shows, checked meaning live,
        // and the player is bound to the shared PlaybackController, which other handlers seek
        // before calling this method, before it is started.
        videoPlayer.setPlayPosition(0);
        videoPlayer.setLiveing(mScreenshotMenu.isChecked());
        videoPlayer.setShopCamera(shopCamera);
        PlaybackController.getInstance().bindPlayer(videoPlayer);
        videoPlayer.setupAndStart(shopCamera);
        videoPlayer.setOnVideoStatusListener(new MultiVideoPlayer.VideoStatusListener() {
            // Buffering shows and hides the activity's loading indicator, and the player takes its
            // subscription container from the presenter.
            public void onBufferStart() {
                RemoteInspectTodoActivity.this.showLoading("");
            }

            public void onBufferEnd() {
                RemoteInspectTodoActivity.this.hideLoading();
            }

            public CompositeDisposable getVideoCompositeDisposable() {
                return presenter.getVideoCompositeDisposable();
            }

            @Override
            public void onPlayError(int i, int i1) {
                // The what/extra pair -10000/0 is ignored; any other error restarts the same
                // camera, and an exception thrown by that restart is swallowed inside the
                // callback.
                LogUtils.e("TAG", "---what:" + i + "---extra:" + i1);
                if(i == -10000 && i1==0){
                    return;
                }
                try {
                    videoPlayer.setupAndStart(shopCamera);
                }catch (Exception e){

                }
            }
        });
        // Fullscreen follows device rotation and locks to landscape, playback is not released when
        // audio focus is lost, the fullscreen transition is not animated and touch gestures on the
        // small player are off.
        videoPlayer.setRotateViewAuto(true);
        videoPlayer.setLockLand(true);
        videoPlayer.setReleaseWhenLossAudio(false);

        videoPlayer.setShowFullAnimation(false);

        videoPlayer.setIsTouchWiget(false);

        videoPlayer.setNeedLockFull(true);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {


            @Override
            public void onPrepared(String s, Object... objects) {
                super.onPrepared(s, objects);
                if (fullScreenBtn != null) {
                    fullScreenBtn.setVisibility(View.VISIBLE);
                }
                LogUtils.e(TAG, "onPrepared加载成功--url--->" + s);
                // Sound is offered only when the stored special-power model has play-sound flag 0:
                // the icon appears, the first preparation with no tag yet turns sound on, and
                // later ones reapply the saved Boolean. A missing model or any other flag hides
                // the icon, records false and mutes all players.
                SpecialPowerModel specialPowerModel = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
                if (specialPowerModel != null) {
                    Integer soundTag = specialPowerModel.getCueretail_play_sound();
                    if (soundTag != null && soundTag == 0) {
                        ViewUtils.setVisibility(View.VISIBLE, mVolumeImg);
                        if (mVolumeImg.getTag() == null) {
                            mVolumeImg.setTag(true);
                            VideoManager.setMuteAll(false);
                        } else {
                            setVolumeState(mVolumeImg.getTag());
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
            public void onPlayError(String s, Object... objects) {
                super.onPlayError(s, objects);
                if (fullScreenBtn != null) {
                    fullScreenBtn.setVisibility(View.GONE);
                }
                LogUtils.e(TAG, "onPlayError---url:" + s);
            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {
                super.onEnterFullscreen(s, objects);
                LogUtils.e(TAG, "onEnterFullscreen--url--->" + s);
            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {
                super.onQuitFullscreen(s, objects);
                LogUtils.e(TAG, "onQuitFullscreen--url--->" + s);
            }

            /**
             * 当此视频播放完后,再继续播放一遍
             */
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                LogUtils.e(TAG, "onAutoComplete---url-->" + url);
                if(videoPlayer != null){
                    videoPlayer.startPlayLogic();
                }

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

        // Exactly one class ends up checked: every class is cleared before the clicked one is set,
        // then the whole list redraws.
        InspectItemClassModel itemClassModel = leftAdapter.getItem(position);
        List<InspectItemClassModel> list = leftAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            InspectItemClassModel itemClassModel1 = list.get(i);
            itemClassModel1.setChecked(false);
        }
        itemClassModel.setChecked(true);
        leftAdapter.notifyDataSetChanged();
        // The recorded position is what saveScreenshot uses to find the page that receives
        // captures.
        presenter.setSelectedPosition(position);
        scrollLeftListTo(view, position, list.size() - 1);
        // Passing false switches pages without animation; the new page is then scrolled back to
        // its top.
        mViewPager.setCurrentItem(position, false);
        Fragment fragment = pagerAdapter.getFragment(position);
        if (fragment instanceof RemoteInspectItemFragment) {
            ((RemoteInspectItemFragment) fragment).scrollToTop();
        }
    }

    /**
     * 更新离线状态
     *
     * @param shopCamera
     */
    private void updateOfflineState(ShopCamera shopCamera) {
        // A null camera leaves the overlay as it is. The offline overlay, with the camera's
        // background image and last-heartbeat time, replaces the fullscreen button only when the
        // camera is not online (online != 1) and the switch is in live mode; in playback mode the
        // overlay is hidden.
        if (shopCamera == null) {
            return;
        }
        if (shopCamera.getOnline() == 1) {
            offLineLinear.setVisibility(View.GONE);
            fullScreenBtn.setVisibility(View.VISIBLE);
        } else {//离线
            if (!mScreenshotMenu.isChecked()) {
                offLineLinear.setVisibility(View.GONE);
                fullScreenBtn.setVisibility(View.VISIBLE);
            } else {
                GlideUtils.loadImage(context, shopCamera.getBackgroundImg(), videoBkg);
                offLineLinear.setVisibility(View.VISIBLE);
                fullScreenBtn.setVisibility(View.GONE);
                offLineTime.setText(String.format(context.getString(R.string.video_offline_time), DateUtil.formatOfflineTime(shopCamera.getLastheartbeat())));
            }
        }
    }

    /**
     * 滚动左侧列表
     *
     * @param view
     * @param position  当前选中列表的位置
     * @param lastIndex 最后一项的位置
     */
    private void scrollLeftListTo(View view, int position, int lastIndex) {
        // Keeps the selection about two rows from the list edge. If the clicked row is within two
        // of the last visible row, the list scrolls toward position + 2, capped at lastIndex,
        // otherwise toward position - 2, floored at 0: with rows 3 to 8 visible, clicking 7
        // scrolls to 9 and clicking 4 scrolls to 2. It returns early when first and last visible
        // positions are equal.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mLeftRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        if (firstPos == lastPos) {
            return;
        }
        if (Math.abs(position - lastPos) <= 2) {
            //向下滑动
            int scrolledPos = position + 2;
            if (scrolledPos > lastIndex) {
                scrolledPos = lastIndex;
            }
            mLeftRecyclerView.smoothScrollToPosition(scrolledPos);
        } else {
            //向上滑动
            int scrolledPos = position - 2;
            if (scrolledPos <= 0) {
                scrolledPos = 0;
            }
            mLeftRecyclerView.smoothScrollToPosition(scrolledPos);
        }
    }

    private void initLeftRecycler() {
        // Swiping is disabled so pages change only through the left list, and submit starts
        // disabled until refreshSubmitState finds the table complete.
        mViewPager.setScroll(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mLeftRecyclerView.setLayoutManager(layoutManager);
        mLeftRecyclerView.setHasFixedSize(true);
        submitText.setEnabled(false);
    }

    /**
     * 是否已有输入内容
     *
     * @return
     */
    private boolean hasUnsavedChanges() {
        // Any trace of input on any item counts: a non-zero result, a note, a score on an item
        // that is not score-exempt, or a photo with a non-empty url. Before the table has loaded
        // it returns false, so back finishes at once.
        if (leftAdapter == null) {
            return false;
        }
        List<InspectItemClassModel> classModels = leftAdapter.getData();
        for (int j = 0; j < classModels.size(); j++) {
            InspectItemClassModel classModel = classModels.get(j);
            List<InspectItemModel> assignList = classModel.getAssignList();
            for (int i = 0; i < assignList.size(); i++) {
                InspectItemModel itemModel = assignList.get(i);
                List<InspectItemImgModel> resultList = itemModel.getResultList();
                if (itemModel.getAssignmentResult() != 0) {
                    return true;
                }
                if (!TextUtils.isEmpty(itemModel.getNote())) {
                    return true;
                }
                if (!itemModel.isIgnoreScore() && itemModel.getScore() != null) {
                    return true;
                }
                if (!ArrayUtil.isEmpty(resultList)) {
                    //有拍照内容
                    for (int k = 0; k < resultList.size(); k++) {
                        InspectItemImgModel imgModel = resultList.get(k);
                        if (!TextUtils.isEmpty(imgModel.getImgUrl())) {
                            //已经添加了照片
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 检查是否是网络路径
     *
     * @param url URL路径
     * @return true: 网络路径 false: 本地路径
     */
    private boolean isHttpUrl(String url) {
        // Empty or null counts as local; anything beginning with "http" counts as remote and is
        // sent unchanged by buildRequestItems.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http") || url.startsWith("https");
    }

    /**
     * 检查所有必填项是否都已填写
     */
    private boolean isAllRequiredFilled() {
        // Each item is checked against the form config tag for its current result: tag1, tag2 or
        // tag3 for results 1 to 3, tag0 for any other value. The first failing item returns false:
        // fewer photos than the image minimum, no score on an item that is not score-exempt, or an
        // empty note when the remark minimum is above 0. A missing config or tag skips the photo
        // and note checks.
        List<InspectItemClassModel> classModels = leftAdapter.getData();
        for (int j = 0; j < classModels.size(); j++) {
            InspectItemClassModel classModel = classModels.get(j);
            List<InspectItemModel> assignList = classModel.getAssignList();
            for (int i = 0; i < assignList.size(); i++) {
                InspectItemModel itemModel = assignList.get(i);
                InspectResultFormConfig formConfig = itemModel.getFormConfig();
                int result = itemModel.getAssignmentResult();
                //获取结果配置
                InspectResultFormConfigTag tag = null;
                if (result == 1) {
                    tag = formConfig != null ? formConfig.getTag1() : null;
                } else if (result == 2) {
                    tag = formConfig != null ? formConfig.getTag2() : null;
                } else if (result == 3) {
                    tag = formConfig != null ? formConfig.getTag3() : null;
                } else {
                    tag = formConfig != null ? formConfig.getTag0() : null;
                }
                //验证图片数量
                List<InspectItemImgModel> resultList = itemModel.getResultList();
                if (tag != null && tag.getImageConfig() != null) {
                    int min = tag.getImageConfig().getMin();
                    // E.g. an image minimum of 2 with one photo fails, while a minimum of 0 never
                    // checks the count.
                    if (min > 0 && ArrayUtil.getSize(resultList) < min) {
                        return false;
                    }
                }
                //验证评分
                if (itemModel.getScore() == null && !itemModel.isIgnoreScore()) {
                    return false;
                }
                //验证备注
                if (tag != null && tag.getRemarkConfig() != null && tag.getRemarkConfig().getMin() > 0 && TextUtils.isEmpty(itemModel.getNote())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 实时直播
     *
     * @param buttonView
     */
    private void onLiveSwitchChanged(CompoundButton buttonView, boolean b) {
        // Without a camera on the player tag nothing is restarted. Otherwise the timeline is
        // redrawn, all players are released and the calendar's current day is reset before
        // playback restarts in the new mode.
        ShopCamera shopCamera = (ShopCamera) videoPlayer.getTag();
        if (shopCamera == null) {
            return;
        }
        timeLineRelative.invalidate();
        VideoManager.releaseAllVideos();
        LunarCalendar.setCurrentDay(null);
        // Checked means live: the label offers playback, the timeline is hidden, the offline
        // overlay is re-evaluated and a timeline refresh is queued after playback starts.
        if (b) {
            mScreenshotMenu.setText(R.string.play_back_text);
            timeLineRelative.setVisibility(View.GONE);
            updateOfflineState(shopCamera);
            playCamera(shopCamera);
            postRefreshVideoLine();
        } else {//回放
            mScreenshotMenu.setText(R.string.play_live_text);
            timeLineRelative.setVisibility(View.VISIBLE);
            // Unchecked means playback: the controller is seeked to the timeline's current time
            // before playCamera runs, and the overlay is hidden for an offline camera so recorded
            // footage is visible.
            PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
            if (shopCamera.getOnline() != 1) {
                offLineLinear.setVisibility(View.GONE);
            }
            playCamera(shopCamera);
        }
    }

    /**
     * 刷新回放时间轴
     */
    private void refreshVideoLine() {
        videoLineView.refresh();
    }

    /**
     * 发送消息给主线程更新UI
     */
    private void postRefreshVideoLine() {
        // Queues the refresh through the UI thread helper instead of running it inline.
        UIThread.getInstance().post(() -> refreshVideoLine());
    }

    /**
     * 选择摄像头
     *
     * @param cameraList
     * @param cameraId
     */
    private void markSelectedCamera(List<ShopCamera> cameraList, String cameraId) {
        // Sets the check flag on every camera, true for an id match and false otherwise, so marks
        // from an earlier choice are cleared; an id matching none leaves all unchecked.
        for (int i = 0; i < cameraList.size(); i++) {
            ShopCamera shopCamera = cameraList.get(i);
            if (shopCamera.getCameraId().equals(cameraId)) {
                shopCamera.setCheck(true);
            } else {
                shopCamera.setCheck(false);
            }
        }
    }

    /**
     * 前往权限设置对话框
     */
    private void showLocationPermissionDialog() {
        // Built once and reused: cancel records a refusal and closes it, while confirm records the
        // choice and opens the permission settings screen without closing the dialog.
        if (centerDialog == null) {
            View permissionView = LayoutInflater.from(context).inflate(R.layout.dialog_grant_authorization, null);
            permissionView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationAuthorized = false;
                    DialogUtils.closeDialog(centerDialog);
                }
            });
            permissionView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locationAuthorized = true;
                    LocationUtils.toPermissionSetActivity(context);
                }
            });
            centerDialog = DialogUtils.getCenterDialog(context, permissionView);
        }
        DialogUtils.showDialog(context, centerDialog);
    }


    /**
     * 提交对话
     */
    private void showSubmitDialog() {
        // Confirmation before a full submit: the tip is filled with the passed, abnormal and
        // invalid counts, which are then coloured. Cancel only closes it; confirm closes it and
        // submits with saved set to false.
        int[] counts = getResultCounts();
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_inspect_handle_submmit, null);
        AlertDialog dialog = DialogUtils.getCenterAlertDialog(context, dialogView, false, false, false);
        TextView tipsText = dialogView.findViewById(R.id.tv_tips);
        tipsText.setText(String.format(getString(R.string.dialog_inspect_submmit_count), counts[0], counts[1], counts[2]));
        highlightCounts(tipsText, counts);//高亮关键数字
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
                submitInspect(false);
            }
        });
        DialogUtils.showDialog(context, dialog);
    }

    /**
     * 保存提示对话框
     */
    private void showSaveTipsDialog() {
        // Shown by back when there is unsaved input: confirm leaves without saving, cancel keeps
        // the user on the screen.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_save_tips, null);
        AlertDialog dialog = DialogUtils.getCenterAlertDialog(context, dialogView, false, false, false);
        dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
            }
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeDialog(dialog);
                finish();
            }
        });
        DialogUtils.showDialog(context, dialog);
    }

    /**
     * 提交检查
     *
     * @param saved true 保存 false 提交
     */
    private void submitInspect(boolean saved) {
        // Every item from every class is packed into a single class entry of the request, with
        // batch and shop ids from the loaded table. The same request goes to the save or submit
        // call, and the presenter answers through the view callbacks below.
        showLoading("");
        InspectTableForClassRequest request = new InspectTableForClassRequest();
        request.setBatchId(inspectTable.getBatchId());
        request.setShopId(inspectTable.getShopId());
        List<InspectItemClassRequest> inspectItemClassRequestList = new ArrayList<>();
        InspectItemClassRequest itemClassRequest = new InspectItemClassRequest();
        //构建检查项
        List<InspectItemModelRequest> assignList = buildRequestItems(saved);
        itemClassRequest.setAssignList(assignList);
        inspectItemClassRequestList.add(itemClassRequest);
        request.setClassList(inspectItemClassRequestList);
        if (saved) {
            presenter.saveInspectTable(context, request);
        } else {
            presenter.submitInspectTable(context, request);
        }
    }

    /**
     * 构建提交项
     */
    private List<InspectItemModelRequest> buildRequestItems(boolean saved) {
        // Copies each item's id, state and times; a result of 0 and an empty note are left unset,
        // and a score-exempt item sends a null score even if one was entered.
        List<InspectItemModelRequest> assignList = new ArrayList<>();
        List<InspectItemClassModel> classModels = leftAdapter.getData();
        for (int j = 0; j < classModels.size(); j++) {
            InspectItemClassModel classModel = classModels.get(j);
            List<InspectItemModel> itemModels = classModel.getAssignList();
            for (int i = 0; i < itemModels.size(); i++) {
                InspectItemModel itemModel = itemModels.get(i);
                List<InspectItemImgModel> resultList = itemModel.getResultList();
                InspectItemModelRequest itemModelRequest = new InspectItemModelRequest();
                itemModelRequest.setAssignmentId(itemModel.getAssignmentId());
                itemModelRequest.setAssignmentState(itemModel.getAssignmentState());
                itemModelRequest.setStartTime(itemModel.getStartTime());
                itemModelRequest.setEndTime(itemModel.getEndTime());
                if (itemModel.getAssignmentResult() != 0) {
                    itemModelRequest.setAssignmentResult(itemModel.getAssignmentResult());
                }
                if (!TextUtils.isEmpty(itemModel.getNote())) {
                    itemModelRequest.setNote(itemModel.getNote());
                }
                if (itemModel.isIgnoreScore()) {
                    //忽略评分时，交上去空评分
                    itemModelRequest.setScore(null);
                } else {
                    itemModelRequest.setScore(itemModel.getScore());
                }
                if (!ArrayUtil.isEmpty(resultList)) {
                    // Locked on the activity, the same monitor refreshSubmitState holds, while
                    // photo urls are read and converted.
                    synchronized (this) {
                        List<InspectItemImgRequest> imgRequestList = new ArrayList<>();
                        for (int k = 0; k < resultList.size(); k++) {
                            InspectItemImgModel imgModel = resultList.get(k);
                            String url = imgModel.getImgUrl();
                            InspectItemImgRequest imgRequest = new InspectItemImgRequest();
                            // Remote urls and empty ones pass through unchanged; a local path is
                            // read and embedded as a PNG data URI without line breaks. Entries
                            // whose url is still empty are dropped, so an item whose photos all
                            // lack urls sends an empty list.
                            if (TextUtils.isEmpty(url) || isHttpUrl(url)) {
                                imgRequest.setImgUrl(url);
                            } else {
                                String base64 = Base64.encodeToString(FileUtils.file2byte(new File(url)), Base64.NO_WRAP);
                                imgRequest.setImgUrl("data:image/png;base64," + base64);
                            }
                            if (!TextUtils.isEmpty(imgRequest.getImgUrl())) {
                                imgRequest.setCameraId(imgModel.getCameraId());
                                imgRequest.setCameraNo(imgModel.getCameraNo());
                                imgRequestList.add(imgRequest);
                            }
                        }
                        itemModelRequest.setResultList(imgRequestList);
                    }

                }
                assignList.add(itemModelRequest);
            }
        }
        return assignList;
    }

    /**
     * 截图
     *
     * @param shopCamera
     */
    private void takeScreenshot(ShopCamera shopCamera) {
        // For an online camera a frame is captured only when the render surface has a size,
        // otherwise nothing happens, and a null frame falls back to a copy of the player view. An
        // offline camera in live mode captures the offline overlay; in playback mode the work goes
        // to captureScreenshot.
        if (shopCamera.getOnline() == 1) {
            com.shuyu.gsyvideoplayer.render.GSYRenderView proxy = videoPlayer.getRenderProxy();
            if (proxy != null && proxy.getWidth() > 0 && proxy.getHeight() > 0) {
                videoPlayer.taskShotPic(new GSYVideoShotListener() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        if (bitmap == null) {
                            bitmap = getViewBitmap(videoPlayer);
                            saveScreenshot(bitmap);
                        } else {
                            saveScreenshot(bitmap);
                        }
                    }
                }, false);
            }
        } else {
            if (mScreenshotMenu.isChecked()) { // 离线且处于实时监控，截取离线提示视图
                Bitmap bitmap = getViewBitmap(offLineLinear);
                saveScreenshot(bitmap);
            } else {
                captureScreenshot();
            }
        }
    }

    /**
     * Reads the camera from the player tag. With online == 0, live mode copies the overlay, and
     * playback mode takes a frame when the surface has a size or else copies the player view. Any
     * other online value takes a frame only when the surface has a size.
     */
    private void captureScreenshot() {
        ShopCamera shopCamera = (ShopCamera) videoPlayer.getTag();
        if (shopCamera.getOnline() == 0) {
            if (mScreenshotMenu.isChecked()) {// 离线且处于实时监控，截取离线提示视图
                Bitmap bitmap = getViewBitmap(offLineLinear);
                saveScreenshot(bitmap);
            } else {
                com.shuyu.gsyvideoplayer.render.GSYRenderView proxy = videoPlayer.getRenderProxy();
                if (proxy != null && proxy.getWidth() > 0 && proxy.getHeight() > 0) {
                    videoPlayer.taskShotPic(new GSYVideoShotListener() {
                        @Override
                        public void getBitmap(Bitmap bitmap) {
                            if (bitmap == null) {
                                bitmap = getViewBitmap(videoPlayer);
                                saveScreenshot(bitmap);
                            } else {
                                saveScreenshot(bitmap);
                            }
                        }
                    }, false);
                } else {
                    Bitmap bitmap = getViewBitmap(videoPlayer);
                    saveScreenshot(bitmap);
                }
            }
        } else {
            com.shuyu.gsyvideoplayer.render.GSYRenderView proxy = videoPlayer.getRenderProxy();
            if (proxy != null && proxy.getWidth() > 0 && proxy.getHeight() > 0) {
                videoPlayer.taskShotPic(new GSYVideoShotListener() {
                    @Override
                    public void getBitmap(Bitmap bitmap) {
                        if (bitmap == null) {
                            bitmap = getViewBitmap(videoPlayer);
                            saveScreenshot(bitmap);
                        } else {
                            saveScreenshot(bitmap);
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * 过滤离线摄像头
     *
     * @param list
     */
    private List<ShopCamera> filterOnlineCameras(List<ShopCamera> list) {
        // Returns the same camera instances with online == 1 in their original order, which lets
        // initData remove them from the shop list and reinsert them at its head.
        List<ShopCamera> onlineList = new ArrayList<>();
        if (!ArrayUtil.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                ShopCamera shopCamera = list.get(i);
                if (shopCamera.getOnline() == 1) {
                    onlineList.add(shopCamera);
                }
            }
        }
        return onlineList;
    }

    /**
     * 获取控件Bitmap
     *
     * @param v
     * @return
     */
    private Bitmap getViewBitmap(View v) {
        // Builds the view's drawing cache and returns an independent copy, because the cache
        // bitmap belongs to the view and is reused by it; the result is null when no cache could
        // be built, as for a view of zero size.
        final Bitmap copy;
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap bitmap = v.getDrawingCache();
        if (bitmap != null) {
            copy = Bitmap.createBitmap(bitmap);
            v.setDrawingCacheEnabled(false);
        } else {
            copy = null;
        }
        return copy;
    }

    /**
     * 根据摄像头ID查找
     *
     * @param list
     * @param cameraId
     * @return
     */
    private ShopCamera findCameraById(List<ShopCamera> list, String cameraId) {
        // Returns the first camera whose id equals cameraId, or null when none does, which
        // includes a null cameraId from the bundle.
        ShopCamera shopCamera = null;
        for (int i = 0; i < list.size(); i++) {
            ShopCamera camera = list.get(i);
            if (camera.getCameraId().equals(cameraId)) {
                shopCamera = camera;
                break;
            }
        }
        return shopCamera;
    }

    @Override
    public void onLoadFailed() {
        hideLoading();
    }

    @Override
    public void onSubmitSuccess(InspectTableForClassRequest request) {
        // Posts InspectHandleSuccessEvent on the event bus, opens the detail screen for the
        // request's batch and shop, then closes this screen.
        EventBus.getDefault().post(new InspectHandleSuccessEvent());
        Bundle bundle = new Bundle();
        bundle.putSerializable("batchId", request.getBatchId());
        bundle.putSerializable("shopId", request.getShopId());
        InspectHandleDetailActivity.start(context, bundle);
        finish();
    }

    @Override
    public void onSaveSuccess(InspectTableForClassRequest request) {
        // Unlike submit, saving keeps this screen open; the same event is posted.
        ToastUtils.showToast(getString(R.string.save_success));
        EventBus.getDefault().post(new InspectHandleSuccessEvent());
    }

    /**
     * 刷新检查项数量并更新提交按钮状态
     */
    public synchronized void refreshSubmitState() {
        // Does nothing until the table and list exist. Submit is enabled only when the answered
        // total reaches the table's assignment count and every required field passes; e.g. with an
        // assignment count of 10, nine answered items keep it disabled whatever the other checks
        // say.
        if (inspectTable != null && leftAdapter != null) {
            int totalCount = updateCheckItemCounts();
            leftAdapter.notifyDataSetChanged();
            boolean allFilled = isAllRequiredFilled();
            if (totalCount >= inspectTable.getAssCnt() && allFilled) {
                submitText.setEnabled(true);
                submitText.setBackground(getResources().getDrawable(R.drawable.alarm_read_bg, null));
            } else {
                submitText.setBackground(getResources().getDrawable(R.drawable.alarm_normal_read_bg, null));
                submitText.setEnabled(false);
            }
        }
    }

    /**
     * 申请存储权限后截图
     */
    public void requestScreenshot() {
        // Needs a current camera. Storage permission is requested: granting captures a screenshot,
        // denial opens the settings prompt, and in both cases the explanatory dialog is closed
        // first.
        ShopCamera shopCamera = (ShopCamera) cameraNameText.getTag();
        if (shopCamera == null) {
            return;
        }
        PermissionUtils.permission(PermissionUtil.getStoragePermission())
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onDenied() {
                        DialogUtils.closeDialog(permissionDialog);
                        showLocationPermissionDialog();
                    }

                    @Override
                    public void onGranted() {
                        DialogUtils.closeDialog(permissionDialog);
                        takeScreenshot(shopCamera);
                    }
                }).theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(@NotNull Activity activity) {
                        // The explanatory dialog is posted 300 ms after the permission activity is
                        // created and shown only if that activity is still neither finishing nor
                        // destroyed.
                        UIThread.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!activity.isFinishing() && !activity.isDestroyed()) {
                                    permissionDialog = DialogUtils.showPermissionDialog(context,
                                            getString(R.string.permission_store_title),
                                            getString(R.string.permission_store_desc));
                                }
                            }
                        }, 300L);
                    }
                }).request();
    }

    @Override
    protected void initData() {
        // Assumes the launching extras exist; cameraId may be absent, in which case the first
        // camera of the reordered list is used.
        Bundle bundle = getIntent().getExtras();
        batchId = bundle.getString("batchId");
        shopId = bundle.getString("shopId");
        String cameraId = bundle.getString("cameraId");
        LogUtils.e(TAG, "batchId--->" + batchId + "--shopId--->" + shopId + "--cameraId-->" + cameraId);
        titleText.setText(getString(R.string.task_execute_text));
        mSaveTxt.setVisibility(View.VISIBLE);
        initLeftRecycler();
        //所有摄像头
        List<ShopCamera> allCameraList = ArrayUtil.getAllCameraList(presenter.getUserCameraList());
        List<ShopCamera> shopCameras = ArrayUtil.getCameraByStoreId(allCameraList, shopId);
        //过滤出在线的摄像头
        List<ShopCamera> onlineCameras = filterOnlineCameras(shopCameras);
        // Online cameras move to the head of the shop's list with their relative order kept, so
        // the fallback choice below prefers an online camera: [A offline, B online, C online]
        // becomes [B, C, A].
        if (!ArrayUtil.isEmpty(onlineCameras)) {
            //移动到集合首位
            shopCameras.removeAll(onlineCameras);
            shopCameras.addAll(0, onlineCameras);
        }
        //选择当前摄像头
        ShopCamera cameraModel = findCameraById(shopCameras, cameraId);
        if (cameraModel == null && !ArrayUtil.isEmpty(shopCameras)) {
            cameraModel = shopCameras.get(0);
        }
        updateOfflineState(cameraModel);
        cameraAdapter = new CarmeraListAdapter(this);
        cameraAdapter.setListener(this);
        //标记选中
        markSelectedCamera(shopCameras, cameraId);
        cameraRecycler.setLayoutManager(new LinearLayoutManager(this));
        cameraAdapter.setCameras(shopCameras);
        cameraRecycler.setAdapter(cameraAdapter);
        // The playback listener is registered here and removed in onDestroy, and the shared
        // controller is initialised before the first playCamera binds the player to it.
        PlaybackListenerManager.getInstance().addListener(this);
        PlaybackController.getInstance().init();
        cameraWindow.setVisibility(View.GONE);
        //启动摄像头管理
        VolumeManager.getInstance().registerReceiver(context);
        //播放视频
        playCamera(cameraModel);
        // The timeline starts hidden; onLiveSwitchChanged shows it only for playback mode.
        timeLineRelative.setVisibility(View.GONE);
        //实时直播开关
        mScreenshotMenu.setOnCheckedChangeListener((buttonView, isChecked) -> onLiveSwitchChanged(buttonView, isChecked));
        dateText.setText(DateUtil.getToDayData());
        //视频定位
        videoLineView.setVideolineChangeListener(new VideoLineListener() {

            @Override
            public void onSeeking(Date date, boolean isDrag) {
                // Routed through runOnUiThread so the label is changed on the main thread
                // whichever thread reports seeking.
                runOnUiThread(
                        () ->{ updateTime(date);}
                );
            }

            private void updateTime(Date date){
                mTime.setText(DateUtil.getVideoSeekDate(date));
            }

            @Override
            public void onSeekCancel() {
                mTime.setText("");
            }

            @Override
            public void onSeekEnd(Date selectTime, VideoLineView clickView) {
                // Finishing a seek clears the floating label, stores the chosen time in the
                // controller and then restarts the current camera through playCamera.
                mTime.setText("");
                PlaybackController.getInstance().seekTo(selectTime.getTime());
                ShopCamera camera = (ShopCamera) videoPlayer.getTag();
                playCamera(camera);
            }

            @Override
            public void onSeekStart(Date selectTime) {
                mTime.setText(DateUtil.getVideoSeekDate(selectTime));
            }
        });
        // Registered here and unregistered in onDestroy; VolumeChangeEvent is delivered on the
        // main thread.
        EventBus.getDefault().register(this);

        postRefreshVideoLine();

        //加载点检表
        showLoading("");
        presenter.loadInspectTable(context, batchId, shopId);
    }

    @Override
    protected void onDestroy() {
        // Releases what initData registered, namely the volume receiver, playback listener and
        // event bus, and all players; the timeline's last time is written to the shared
        // controller, skipped when the view binding is already gone.
        DialogUtils.closeDialog(centerDialog);
        VolumeManager.getInstance().unregisterReceiver(context);
        PlaybackListenerManager.getInstance().removeListener(this);
        VideoManager.releaseAllVideos();
        if(videoLineView != null){
            PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
        }

        LunarCalendar.setCurrentDay(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VolumeChangeEvent event) {
        // Reacts only to a positive volume while the screen is visible: the fullscreen player is
        // unmuted, and a small-screen icon set to mute (tag false) flips to sound. A null tag
        // means no video has prepared yet, and the icon is left alone.
        if (event.getData() > 0) {
            if (isVisible) {//打开音量
                videoPlayer.unmuteFullscreen();
                if (mVolumeImg != null && mVolumeImg.getTag() != null) {
                    if (!(Boolean) mVolumeImg.getTag()) {
                        mVolumeImg.setTag(true);
                        mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                        VideoManager.setMuteAll(false);
                    }
                }
            }
        }
    }

    @Override
    public void onNetError(NetException exception) {
        hideLoading();
        ToastUtils.showToast(exception.getMessage());
    }

    @Override
    public void onTableLoaded(InspectTableForClassModel model) {
        // Adapters and pages are built only on the first load that has classes; a later load, or a
        // first load with no classes, only re-runs refreshSubmitState. inspectTable is stored even
        // when the first load has no classes.
        hideLoading();
        if (model == null) {
            return;
        }
        List<InspectItemClassModel> classModels = model.getClassList();
        if (leftAdapter == null && pagerAdapter == null) {
            this.inspectTable = model;
            if (!ArrayUtil.isEmpty(classModels)) {
                classModels.get(0).setChecked(true);
                List<Fragment> fragments = buildFragments(classModels);
                leftAdapter = new InspectTodoListAdapter(context, classModels);
                mLeftRecyclerView.setAdapter(leftAdapter);
                leftAdapter.setOnItemClickListener(this);
                pagerAdapter = new InspectFragmentPagerAdapter(getSupportFragmentManager(), fragments);
                // A limit of size - 1 keeps every class page retained, so pages beyond the
                // neighbours are not destroyed when switching classes.
                mViewPager.setOffscreenPageLimit(fragments.size() - 1);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setCurrentItem(0);
            }
        }
        refreshSubmitState();
    }

    @Override
    public void onCameraSelected(ShopCamera shopCamera) {
        // Closes the picker, re-evaluates the offline overlay and restarts playback with the
        // chosen camera in the current mode.
        cameraWindow.setVisibility(View.GONE);
        updateOfflineState(shopCamera);
        playCamera(shopCamera);

    }

    public void onCamerasEmpty() {

    }

    @Override
    public void onRequestError() {
        hideLoading();
    }

    @Override
    public void onMute(boolean hasPermission) {
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, copying the volume state left in SharedObjectHolder back
        // to the small icon. Otherwise it finishes at once when there is no input and asks before
        // discarding when there is.
        if (VideoManager.backFromFullscreen(this, videoPlayer.getKey())) {
            setVolumeState(SharedObjectHolder.getInstance().getValue());
            return;
        }
        if (!hasUnsavedChanges()) {
            finish();
            return;
        }
        showSaveTipsDialog();
    }

    @Override
    public void onPause2() {
        // A pause notice from the playback listener is handled as a back press, so it may finish
        // the screen or show the discard prompt.
        onBackPressed();
    }

    @Override
    protected void onPause() {
        // Players pause with the activity and resume after super.onResume.
        VideoManager.pauseAllVideos();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeAllVideos();
    }

    @OnClick({2131362627, 2131363268, 2131362732, 2131362235, 2131362417, 2131362147, 2131362055, 2131362576,
            2131363104})
    public void onViewClick(View view) {
        // Click dispatch by view id for the bound controls.
        switch (view.getId()) {
            case R.id.iv_img_volume_small_screen: //静音和播放
                // Tag true means sound on and a tap flips it; a null tag, present before any video
                // has prepared, makes the tap do nothing.
                Object tag = mVolumeImg.getTag();
                if (tag == null) {
                    return;
                }
                boolean mute = (boolean) tag;
                if (mute) {
                    mVolumeImg.setTag(false);
                    mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                    VideoManager.setMuteAll(true);
                } else {
                    mVolumeImg.setTag(true);
                    mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                    VideoManager.setMuteAll(false);
                }
                break;
            case R.id.ll_select_camera_layout:
                ShopCamera playShopCamera = (ShopCamera) cameraNameText.getTag();
                // The picker highlights the playing camera, or no camera when nothing is playing.
                String playCameraId = (playShopCamera == null ? "" : playShopCamera.getCameraId());
                markSelectedCamera(cameraAdapter.getCameras(), playCameraId);
                cameraAdapter.notifyDataSetChanged();
                cameraWindow.setVisibility(View.VISIBLE);
                break;
            case R.id.save_text://保存
                if (inspectTable == null || leftAdapter == null) {
                    return;
                }
                submitInspect(true);
                break;
            case R.id.submit_text:
                if (inspectTable == null || leftAdapter == null) {
                    return;
                }
                // Tables that ignore results submit directly, skipping the count dialog.
                if (inspectTable.isIgnoreResult()) {
                    //忽略结果时直接提交
                    submitInspect(false);
                    return;
                }
                showSubmitDialog();
                break;
            case R.id.left_back_icon:
                onBackPressed();
                break;
            case R.id.full_screen_btn://全屏
                // Clears the holder that onBackPressed later reads the fullscreen volume state
                // from.
                SharedObjectHolder.getInstance().clear();
                KeyboardUtils.hideSoftInput(this);
                // Fullscreen is refused without a camera, or for an offline camera in live mode.
                // The player is told the mode, whether to show its sound icon and the small icon's
                // tag so the mute state carries over, and the controller is seeked to the
                // timeline's time.
                ShopCamera shopCamera = (ShopCamera) cameraNameText.getTag();
                if(shopCamera == null){
                    ToastUtils.showToast(getString(R.string.video_offline));
                    return;
                }
                if (mScreenshotMenu.isChecked() && shopCamera.getOnline() != 1) {
                    ToastUtils.showToast(getString(R.string.video_offline));
                    return;
                }
                videoPlayer.setPlaying(!mScreenshotMenu.isChecked());
                videoPlayer.setLiveing(mScreenshotMenu.isChecked());//当前是否是实时监控
                boolean showSoundImg = false;
                if(mVolumeImg != null){
                    showSoundImg = mVolumeImg.getVisibility() == View.VISIBLE;
                }
                videoPlayer.setShowVideoSoundImg(showSoundImg);
                if (mVolumeImg != null){
                    videoPlayer.setVideoSoundImgTag(mVolumeImg.getTag());
                }else{
                    videoPlayer.setVideoSoundImgTag(null);
                }
                videoPlayer.setmScreenTag(1);
                videoPlayer.startWindowFullscreen(RemoteInspectTodoActivity.this, false, true);
                PlaybackController.getInstance().seekTo(videoLineView.getCurrentTime());
                break;
            case R.id.date_text:
                String date = dateText.getText().toString();
                StoreSwitchWindow.showCalenderView(this, dateText, date, new CalendarSelectListener() {
                    @Override
                    public void onDateSelected(Calendar calendar) {
                        // The chosen day's index in DateUtil.getAfter29DayList() goes to the
                        // controller, -1 if absent. If today is chosen and the timeline sits later
                        // than now, controller and timeline both move to now; otherwise the
                        // timeline's time is kept. Playback restarts afterwards.
                        String date = DateUtil.formatDateNYR(calendar.getTimeInMillis());
                        dateText.setText(date);
                        List<String> dateStr = DateUtil.getAfter29DayList();
                        int index = dateStr.indexOf(date);
                        PlaybackController.getInstance().setDateIndex(index);
                        long currTime = videoLineView.getCurrentTime();
                        if (TextUtils.equals(date, DateUtil.dateToString(new Date(System.currentTimeMillis()), "yyyy-MM-dd"))) {
                            if (currTime > System.currentTimeMillis()) {//当前时间早于选择时间
                                PlaybackController.getInstance().seekTo(System.currentTimeMillis());
                                videoLineView.setVideoPlay(System.currentTimeMillis());
                            } else {
                                PlaybackController.getInstance().seekTo(currTime);
                            }
                        } else {
                            PlaybackController.getInstance().seekTo(currTime);
                        }
                        ShopCamera camera = (ShopCamera) videoPlayer.getTag();
                        playCamera(camera);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;
            case R.id.close_img:
                cameraWindow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume2() {
         // Moves the timeline to the controller's current play time, skipped when the binding is
         // already gone.
         if(videoLineView != null){
            videoLineView.setVideoPlay(PlaybackController.getInstance().getPlayTime());
        }
    }

    public void setVolumeState(Object tagState) {
        // The tag is stored even when null; true shows the sound icon and unmutes every player,
        // false shows mute and mutes all, and null changes nothing else.
        mVolumeImg.setTag(tagState);
        if(tagState != null){
            if((Boolean)tagState){
                mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                VideoManager.setMuteAll(false);
            }else{
                mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                VideoManager.setMuteAll(true);
            }
        }
    }
}
