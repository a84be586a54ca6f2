/*
 * Shows a store's camera playback screen: a grid of camera slots, a horizontal strip of dates and
 * a timeline view for seeking. The activity is started with a store model and the index of one of
 * its cameras. It puts that camera in the first of nine slots and leaves the other eight empty, to
 * be filled through a camera picker. Date taps, timeline seeks, the realtime button and layout
 * switches all write a play time into the shared PlaybackController. They then mark the selected
 * cameras for replay, release every player through VideoManager and redraw the grid. Play/pause
 * state lives in isPlaying and the pause icon, which the pause button, onMute and ensurePlaying
 * keep in step.
 */
package com.belriria.retail.ui.video;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.base.adapter.BaseRecyclerAdapter;
import com.belriria.retail.manager.PlaybackListenerManager;
import com.belriria.retail.manager.VideoManager;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.video.ShopCamera;
import com.belriria.retail.model.bean.video.ShopDate;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.presenter.video.VideoDetailPresenter;
import com.belriria.retail.ui.permission.PermissionCallback;
import com.belriria.retail.ui.permission.PermissionRequest;
import com.belriria.retail.ui.video.adapter.DateAdapter;
import com.belriria.retail.ui.video.adapter.VideoDetailAdapter;
import com.belriria.retail.util.DateUtil;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.widget.video.VideoLineListener;
import com.belriria.retail.widget.video.VideoLineView;
import com.belriria.retail.widget.video.PlaybackController;

import contract.VideoDetailContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers itself with PlaybackListenerManager in initData and removes itself in onDestroy.
 */
public class VideoDetailActivity extends RootActivity<VideoDetailPresenter> implements VideoDetailContract.VideoDetailView,
        VideoDetailAdapter.ItemActionListener, BaseRecyclerAdapter.OnItemClickListener, PlaybackListenerManager.PlaybackListener {

  private static final String TAG = "VideoDetailActivity";

  private DateAdapter dateAdapter;
  private VideoDetailAdapter adapter;
  private GridLayoutManager gridLayoutManager;
  private StoreListModel storeModel;
  private ShopCamera selectedCamera;
  private List<ShopCamera> cameras;
  /**
   * Grid slot tapped to add a camera, saved in onAddClick and read back in onActivityResult to
   * place the picked camera there.
   */
  private int pendingPosition;
  /**
   * Decides whether a pause-button tap pauses or resumes all videos, and which icon that button
   * shows.
   */
  private boolean isPlaying = true;
  /**
   * Date strip scroll offset captured before fullscreen; scrollBy is relative, so replaying it
   * restores the saved spot when the strip has returned to offset zero.
   */
  private int scrollOffset;
  private Runnable scrollRunnable = new Runnable() {
    @Override
    public void run() {
      mRecyclerviewDate.scrollBy(scrollOffset, 0);
    }
  };

  /**
   * The index must lie within the store's camera list, because initData looks it up with get and
   * would throw otherwise.
   */
  public static void start(Context context, StoreListModel storeListModel, int curIndex) {
    Intent intent = new Intent(context, VideoDetailActivity.class);
    intent.putExtra("key_video_shop_camera", storeListModel);
    intent.putExtra("key_video_shop_camera_position", curIndex);
    context.startActivity(intent);
  }

  /**
   * Handled like the back key, so a fullscreen player is left first; otherwise the activity
   * finishes.
   */
  @Override
  public void onPause2() {
    onBackPressed();
  }

  @BindView(R.id.common_toolbar_title_tv)
  TextView titleText;
  @BindView(R.id.common_toolbar)
  Toolbar toolbar;

  @BindView(R.id.recyclerview_video_detail)
  RecyclerView mRecyclerView;
  @BindView(R.id.recyclerview_date)
  RecyclerView mRecyclerviewDate;
  @BindView(R.id.iv_video_pause)
  ImageView mVideoPause;

  @BindView(R.id.iv_video_count)
  ImageView mVideoCount;
  @BindView(R.id.iv_video_shot)
  ImageView mVideoShot;
  @BindView(R.id.video_shot_text)
  TextView videoShotText;
  @BindView(R.id.video_line_view)
  com.belriria.retail.widget.video.VideoLineView videoLineView;
  @BindView(R.id.tv_time)
  TextView mTime;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_video_detail;
  }

  @Override
  protected void initData() {
    titleText.setText(getString(R.string.video_play_title));
    PreferenceHelperImpl.getPreferenceHelperImpl().getLanguage();

    toolbar.setNavigationOnClickListener(this::onBackClicked);

    // The index falls back to 0 when the extra is absent. selectedCamera must be set before
    // fillCameraList, which reads it.
    storeModel = (StoreListModel) getIntent().getSerializableExtra("key_video_shop_camera");
    int index = getIntent().getIntExtra("key_video_shop_camera_position", 0);
    selectedCamera = storeModel.getCameraList().get(index);
    cameras = new ArrayList<>();
    fillCameraList();

    PlaybackListenerManager.getInstance().addListener(this);
    PlaybackController.getInstance().init();

    // Six spans per row. applySpanSize sets how many spans each item takes: 6 gives one column, 3
    // gives two columns and 2 gives three columns.
    gridLayoutManager = new GridLayoutManager(mContext, 6);
    applySpanSize(6);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.setHasFixedSize(true);
    adapter = new VideoDetailAdapter(mContext, cameras);
    // Mode 1 is the single-column layout, and switchVideoCount cycles through modes 1, 2 and 3.
    adapter.setDisplayMode(1);
    adapter.setItemActionListener(this);
    mRecyclerView.setAdapter(adapter);

    LinearLayoutManager dateLayoutManager = new LinearLayoutManager(mContext);
    dateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecyclerviewDate.setLayoutManager(dateLayoutManager);
    dateAdapter = new DateAdapter(mContext, DateUtil.getShopMonDayList());
    dateAdapter.setOnItemClickListener(this);
    mRecyclerviewDate.setAdapter(dateAdapter);

    // The time label is visible only while the timeline is dragged. On release, the chosen time
    // goes to the controller and the grid reloads; a cancel just hides the label.
    videoLineView.setVideolineChangeListener(new VideoLineListener() {


      @Override
      public void onSeekStart(Date date) {
        ViewUtils.setVisibility(View.VISIBLE, mTime);
        mTime.setText(DateUtil.getVideoSeekDate(date));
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
        PlaybackController.getInstance().setPlayTime(date.getTime());
        refreshVideoList();
      }
    });

    // Runs after initData returns: scrolls the date strip to its last entry, which the realtime
    // button also treats as the current day, and redraws the timeline.
    UIThread.getInstance().post(new Runnable() {
      @Override
      public void run() {
        mRecyclerviewDate.smoothScrollToPosition(dateAdapter.getItemCount() - 1);
        videoLineView.refresh();
      }
    });
  }

  private void onBackClicked(View view) {
    finish();
  }

  // The selected camera goes first; the remaining eight slots stay empty.
  private void fillCameraList() {
    cameras.clear();
    // The three flags mark the camera as chosen, checked and due to start playing;
    // refreshVideoList and switchVideoCount later key off isSelect.
    selectedCamera.setPendingPlay(true);
    selectedCamera.setSelect(true);
    selectedCamera.setCheck(true);
    cameras.add(0, selectedCamera);
    // Pads the list to nine entries, with indices 1 to 8 null.
    for (int i = 1; i < 9; i++) {
      cameras.add(null);
    }
  }

  @Override
  protected VideoDetailPresenter createPresenter() {
    return new VideoDetailPresenter();
  }

  @OnClick({R.id.iv_video_pause, R.id.iv_video_count, R.id.iv_video_shot, R.id.iv_video_fullscreen, R.id.tv_realtime})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_video_fullscreen:
        // Saves the strip position and the timeline time before fullscreen, so that onBackPressed
        // and onResume2 can restore them.
        scrollOffset = mRecyclerviewDate.computeHorizontalScrollOffset();
        PlaybackController.getInstance().setPlayTime(videoLineView.getCurrentTime());
        adapter.enterFullscreen(isPlaying, false);
        break;
      case R.id.tv_realtime:
        // Realtime selects the last date with the play time set to now, then scrolls the strip to
        // it.
        selectDate(dateAdapter.getItemCount() - 1, true);
        mRecyclerviewDate.smoothScrollToPosition(dateAdapter.getItemCount() - 1);
        break;
      case R.id.iv_video_pause:
        // Only pauses or resumes the players; the play time in the controller is left unchanged.
        if (isPlaying) {
          mVideoPause.setImageResource(R.mipmap.icon_video_restart);
          VideoManager.pauseAllVideos();
          isPlaying = false;
        } else {
          mVideoPause.setImageResource(R.mipmap.icon_video_pause);
          VideoManager.resumeAllVideos();
          isPlaying = true;
        }
        break;
      case R.id.iv_video_count:
        switchVideoCount();
        break;
      case R.id.iv_video_shot:
        requestWriteStoragePermission();
        break;
    }
  }

  /**
   * Replaces the lookup so every position gets the same span size. Callers follow with
   * notifyDataSetChanged or setAdapter so the grid is laid out again.
   */
  private void applySpanSize(int spanCount) {
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return spanCount;
      }
    });
  }

  private void requestWriteStoragePermission() {
    // The shot action, adapter.onCurrentItemClick, runs only once write-storage permission is
    // granted; a denial shows a toast instead.
    PermissionRequest.with(mContext).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
      @Override
      public void permissionGranted() {
        adapter.onCurrentItemClick();
      }

      @Override
      public void permissionDenied() {
        Toast.makeText(mContext, getString(R.string.please_grant_permission_text), Toast.LENGTH_SHORT).show();
      }
    });
  }

  // Cycles the grid layout: single -> nine -> four -> single.
  private void switchVideoCount() {
    if (adapter.getDisplayMode() == 1) {
      mVideoCount.setImageResource(R.mipmap.icon_video_count_9);
      adapter.setDisplayMode(2);
      applySpanSize(3);
    } else if (adapter.getDisplayMode() == 2) {
      mVideoCount.setImageResource(R.mipmap.icon_video_count_1);
      adapter.setDisplayMode(3);
      applySpanSize(2);
    } else {
      // Going back to single mode: release all players, mark each selected camera for replay and
      // uncheck it, then check only slot 0. The controller is resumed and the icon reset to
      // playing, since the players are rebuilt.
      VideoManager.releaseAllVideos();
      for (int i = 0; i < adapter.getCameras().size(); i++) {
        ShopCamera model = adapter.getCameras().get(i);
        if (model != null && model.isSelect()) {
          model.setPendingPlay(true);
          model.setCheck(false);
        }
      }
      if (adapter.getCameras().get(0) != null) {
        adapter.getCameras().get(0).setCheck(true);
      }
      adapter.releaseCurrentPlayer();
      PlaybackController.getInstance().resume();
      mVideoPause.setImageResource(R.mipmap.icon_video_pause);
      isPlaying = true;
      mVideoCount.setImageResource(R.mipmap.icon_video_count_4);
      adapter.setDisplayMode(1);
      applySpanSize(6);
    }
    // Every branch ends by syncing the controller with the timeline and redrawing the grid for the
    // new span size.
    PlaybackController.getInstance().setPlayTime(videoLineView.getCurrentTime());
    adapter.notifyDataSetChanged();
  }

  /**
   * Changes only the flag and icon, not the players. refreshVideoList calls it after releasing all
   * players, so the replayed videos count as playing.
   */
  public void ensurePlaying() {
    if (!isPlaying) {
      mVideoPause.setImageResource(R.mipmap.icon_video_pause);
      isPlaying = true;
    }
  }

  @Override
  public void onMute(boolean isPlaying) {
    this.isPlaying = isPlaying;
    if (isPlaying) {
      mVideoPause.setImageResource(R.mipmap.icon_video_pause);
    } else {
      mVideoPause.setImageResource(R.mipmap.icon_video_restart);
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    selectDate(position, false);
  }

  /**
   * Selects exactly one date and passes its index to the controller, then picks the play time. In
   * realtime mode that is now; otherwise it is the timeline's current time, limited to now when
   * the entry is today's date.
   */
  private void selectDate(int position, boolean isRealTime) {
    List<ShopDate> shopDates = dateAdapter.getItems();
    for (int i = 0; i < shopDates.size(); i++) {
      shopDates.get(i).setSelect(false);
    }
    shopDates.get(position).setSelect(true);
    dateAdapter.notifyDataSetChanged();
    PlaybackController.getInstance().setDateIndex(position);
    if (isRealTime) {
      PlaybackController.getInstance().setPlayTime(System.currentTimeMillis());
      videoLineView.setVideoPlay(System.currentTimeMillis());
    } else {
      long currentTimeMillis = videoLineView.getCurrentTime();
      // On today's date the play time must not lie in the future.
      if (TextUtils.equals(shopDates.get(position).getDate(), DateUtil.dateToString(new Date(System.currentTimeMillis()), "MM.dd"))) {
        if (currentTimeMillis > System.currentTimeMillis()) {
          PlaybackController.getInstance().setPlayTime(System.currentTimeMillis());
          videoLineView.setVideoPlay(System.currentTimeMillis());
        } else {
          PlaybackController.getInstance().setPlayTime(currentTimeMillis);
        }
      } else {
        // Other days keep the timeline's time of day and change only the date index set above.
        PlaybackController.getInstance().setPlayTime(currentTimeMillis);
      }
    }
    refreshVideoList();
  }

  /**
   * Copies the timeline time into the controller. The null check covers calls after the views have
   * been unbound.
   */
  public void onVideoSeekStart() {
    if (videoLineView != null) {
      PlaybackController.getInstance().setPlayTime(videoLineView.getCurrentTime());
    }
  }

  @Override
  public void onResume2() {
    if (videoLineView != null) {
      videoLineView.setVideoPlay(PlaybackController.getInstance().getPlayTime());
    }
  }

  public void onVideoPrepared() {

  }

  @Override
  public void onAddClick(int actualPosition) {
    List<ShopCamera> allVideos = storeModel.getCameraList();
    int unSelect = 0;
    for (int i = 0; i < allVideos.size(); i++) {
      ShopCamera model = allVideos.get(i);
      if (model != null && !model.isSelect()) {
        unSelect += 1;
        break;
      }
    }
    if (unSelect > 0) {
      pendingPosition = actualPosition;
      // Request code 100 is the one onActivityResult handles.
      VideoSelectActivity.start(mContext, storeModel, 100);
    } else {
      Toast.makeText(mContext, getString(R.string.current_window_has_no_video_text), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Marks selected cameras for replay before releasing all players, so the redraw starts them
   * again at the controller's play time.
   */
  private void refreshVideoList() {
    for (int i = 0; i < adapter.getCameras().size(); i++) {
      ShopCamera model = adapter.getCameras().get(i);
      if (model != null && model.isSelect()) {
        model.setPendingPlay(true);
      }
    }
    VideoManager.releaseAllVideos();
    ensurePlaying();
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result that is not OK, or a null intent or model, leaves the grid untouched. The returned
    // position defaults to 0 and indexes the store's camera list, not the grid.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 100:
          if (data != null) {
            ShopCamera model = (ShopCamera) data.getSerializableExtra("key_result_video_select");
            int position = data.getIntExtra("key_result_video_select_position", 0);
            if (model != null) {
              model.setPendingPlay(true);
              model.setSelect(true);
              // Flags the store's own entry, so later onAddClick checks count it as used.
              storeModel.getCameraList().get(position).setSelect(true);
              // Remove then add keeps the list at nine entries and swaps only the slot saved in
              // pendingPosition.
              adapter.getCameras().remove(pendingPosition);
              adapter.getCameras().add(pendingPosition, model);
              PlaybackController.getInstance().setPlayTime(videoLineView.getCurrentTime());
              adapter.notifyItemChanged(pendingPosition);
            }
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onBackPressed() {
    // If VideoManager reports it left fullscreen, the activity stays and the strip offset is
    // reapplied after 100 ms; otherwise normal back handling runs.
    if (VideoManager.backFromFullscreen(this, adapter.getPlayKey())) {
      UIThread.getInstance().postDelayed(scrollRunnable, 100);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    // The listener is removed before the players are released, so no callback reaches this
    // activity while it is torn down.
    PlaybackListenerManager.getInstance().removeListener(this);
    VideoManager.releaseAllVideos();
    super.onDestroy();
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including returns from the camera picker and from fullscreen.
    PackageUtil.checkLogin(this);
  }

  @Override
  public void onItemChanged(int index) {

  }
}
