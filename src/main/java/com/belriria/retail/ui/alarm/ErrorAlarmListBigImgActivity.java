/*
 * A swipeable pager of alarm snapshots with per-item video playback and a dialog that cancels a
 * false-alarm report. initViews takes the list and start index from the intent, fills the pager
 * adapter, registers for volume and EventBus events, and becomes the adapter's item listener.
 * Video requests run through the presenter and are gathered in one CompositeDisposable, cleared
 * before each new play, on page changes and on pause. The shared ErrorAlarmVideoManager is torn
 * down whenever the page changes or the screen pauses or is destroyed. A confirmed cancel goes to
 * the presenter; its success callback posts the item position on EventBus and closes the screen.
 */
package com.belriria.retail.ui.alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmErrorReportRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemBIgImgModel;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.video.VideoDetailModel;
import com.belriria.retail.model.event.CancleAlarmErrorExportEvent;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.presenter.alarm.AlarmVideoPresenter2;
import com.belriria.retail.util.DialogUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.manager.ErrorAlarmVideoManager;
import com.belriria.retail.utilcode.util.ToastUtils;
import com.belriria.retail.widget.banner.ErrorAlarmBannerAdapter;
import com.belriria.retail.widget.video.LocalVideoPlayer;
import com.belriria.retail.manager.VolumeManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.alarm.contract.AlarmPlaybackContract;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorAlarmListBigImgActivity extends RootActivity<AlarmVideoPresenter2>
		implements AlarmPlaybackContract.AlarmPlaybackView,
		ViewPager.OnPageChangeListener,
		ErrorAlarmBannerAdapter.ErrorAlarmItemListener {
	private static final String TAG = ErrorAlarmListBigImgActivity.class.getSimpleName();
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	/**
	 * The model from the intent supplies both the alarm list and the start index.
	 */
	private AlarmListItemBIgImgModel alarmImageModel;
	private ErrorAlarmBannerAdapter imagePagerAdapter;
	private List<AlarmListItemModel> alarmModelList;
	/**
	 * Created only after initViews confirms the intent model exists, so disposeRequests checks for
	 * null.
	 */
	private CompositeDisposable disposable;

	/**
	 * clear disposes the held requests but leaves the container usable for the next load.
	 */
	private void disposeRequests() {
		if (disposable != null) {
			disposable.clear();
		}
	}

	/**
	 * Shared by the cancel-error and cancel-ignore callbacks; the dialog text comes from layout
	 * views looked up by id, and only the confirm button sends a request.
	 */
	private void showCancelReportDialog(AlarmListItemModel alarmListItemModel, int position) {
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_common_tips, null);
		AlertDialog dialog = DialogUtils.getCenterDialog(context, contentView);

		TextView tvTitle = contentView.findViewById(R.id.tv_dialog_title);
		tvTitle.setText(getString(R.string.dialog_tips_cancle_ignore_export_title));
		TextView tv_tips = contentView.findViewById(R.id.tv_tips);
		tv_tips.setText(getString(R.string.dialog_tips_cancle_error_export_desc));
		contentView.findViewById(R.id.tv_cancle)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						DialogUtils.closeDialog(dialog);
					}
				});

		contentView.findViewById(R.id.tv_confirm)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The request holds a list with just this item's eid and report tag 0.
						AlarmErrorReportRequest alarmErrorReportRequest = new AlarmErrorReportRequest();
						List<Integer> eids = new ArrayList<>();
						eids.add(alarmListItemModel.getEid());
						alarmErrorReportRequest.setEids(eids);
						alarmErrorReportRequest.setReportTag(0);

						// The dialog closes before the request starts, so the presenter's result
						// is not shown over an open dialog.
						DialogUtils.closeDialog(dialog);
						presenter.reportAlarmError(context, alarmListItemModel, position, alarmErrorReportRequest);
					}
				});

		DialogUtils.showDialog(context, dialog);
	}

	/**
	 * The model is passed whole as a serializable extra under "item", which initViews reads back.
	 */
	public static void start(Context context, AlarmListItemBIgImgModel alarmImageModel) {
		Intent intent = new Intent();
		intent.setClass(context, ErrorAlarmListBigImgActivity.class);
		intent.putExtra("item", alarmImageModel);
		context.startActivity(intent);
	}

	/**
	 * Called when the cancel request succeeds: the position posted on EventBus lets another screen
	 * update that entry, then this screen closes.
	 */
	@Override
	public void showAlarmItemDetail(AlarmListItemModel alarmListItemModel, int position) {
		LogUtils.e(TAG, "errorExportSuc---撤销误报成功--pos-->" + position);
		ToastUtils.showToast(getString(R.string.action_success_text));
		CancleAlarmErrorExportEvent cancleErrorExportEvent = new CancleAlarmErrorExportEvent();
		cancleErrorExportEvent.setData(position);
		EventBus.getDefault()
				.post(cancleErrorExportEvent);
		finish();
	}

	/**
	 * Status 2 plays the MP4 in the given player. Status 0 shows a wait toast and any other status
	 * a no-data toast; in both cases the shared video manager is torn down so nothing stays half
	 * loaded.
	 */
	@Override
	public void showVideoDetail(VideoDetailModel videoDetailModel, LocalVideoPlayer videoPlayer) {
		int vdStatus = videoDetailModel.getVdStatus();

		if (vdStatus == 2) {
			videoPlayer.setupVideoAndPlay(videoDetailModel.getVdMp4Url());
		} else {
			if (vdStatus == 0) {
				ToastUtils.showToast(getString(R.string.video_play_wait));
			} else {
				ToastUtils.showToast(getString(R.string.video_play_nodata));
			}
			ErrorAlarmVideoManager.getInstance()
					.destory();
		}
	}

	@Override
	protected void initViews() {
		// Without the model nothing is set up and the screen closes at once.
		alarmImageModel = (AlarmListItemBIgImgModel) getIntent().getSerializableExtra("item");
		if (alarmImageModel == null) {
			finish();
			return;
		}

		disposable = new CompositeDisposable();
		alarmModelList = alarmImageModel.getModelList();
		//获取图片轮播模型

		imagePagerAdapter = new ErrorAlarmBannerAdapter(context, alarmModelList);
		// The adapter gets the presenter's special-power model and reports play and cancel actions
		// back through this activity.
		imagePagerAdapter.setSpecialPower(presenter.getSpecialPowerModel());
		imagePagerAdapter.setListener(this);
		mViewPager.setAdapter(imagePagerAdapter);
		// With more than one item the start page is size times 1000 plus the current index, so the
		// index still reduces to that item by modulo. For example, 3 items with curPos 1 start at
		// 3001, and 3001 % 3 = 1. A single item simply starts at 0.
		if (alarmModelList.size() > 1) {
			mViewPager.setCurrentItem(alarmModelList.size() * 1000 + alarmImageModel.getCurPos());
		} else {
			mViewPager.setCurrentItem(0);
		}

		// The listener, the volume receiver and the EventBus registration are added last, after
		// the adapter is in place; onDestroy undoes the receiver and EventBus registration.
		mViewPager.addOnPageChangeListener(this);
		VolumeManager.getInstance()
				.registerReceiver(context);
		EventBus.getDefault()
				.register(this);
	}

	@Override
	protected AlarmVideoPresenter2 createPresenter() {
		return new AlarmVideoPresenter2();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_alarm_list_img_layout;
	}

	@Override
	public void showLoading() {

	}

	/**
	 * Any earlier video request is cleared first, so a late response cannot start playback in an
	 * older player.
	 */
	@Override
	public void onPlayVideo(AlarmListItemModel alarmListItemModel, int position, LocalVideoPlayer videoPlayer) {
		disposeRequests();
		presenter.loadAlarmVideo(context, alarmListItemModel, videoPlayer, disposable);
	}

	@Override
	public void onPageSelected(int position) {
		// Reduces the large pager index back to a list index; for example, page 3002 with 3 items
		// gives 2.
		int realPosition = position % alarmModelList.size();

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * The current video is torn down before the page moves, so playback does not carry over to the
	 * next item; showPreviousVideo does the same going back one page.
	 */
	public void showNextVideo() {
		if (mViewPager != null) {
			ErrorAlarmVideoManager.getInstance()
					.destory();
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
		}
	}

	public void showPreviousVideo() {
		if (mViewPager != null) {
			ErrorAlarmVideoManager.getInstance()
					.destory();
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
		}
	}

	@Override
	protected void onDestroy() {
		ErrorAlarmVideoManager.getInstance()
				.destory();
		VolumeManager.getInstance()
				.unregisterReceiver(context);
		EventBus.getDefault()
				.unregister(this);
		super.onDestroy();
	}

	/**
	 * A positive volume change unmutes the shared video, but only while the screen is visible.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(VolumeChangeEvent volumeChangeEvent) {
		if (volumeChangeEvent.getData() > 0) {
			if (isVisible) {
				ErrorAlarmVideoManager.getInstance()
						.videoSound();
			}
		}
	}

	/**
	 * Pending requests and the shared player are released before the superclass pause, so nothing
	 * keeps playing in the background.
	 */
	@Override
	protected void onPause() {
		disposeRequests();
		ErrorAlarmVideoManager.getInstance()
				.destory();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PackageUtil.checkLogin(this);
	}

	/**
	 * Both video arrows clear pending requests before changing pages, so a response for the old
	 * item cannot arrive after the move.
	 */
	@OnClick({R.id.iv_left_arrow, R.id.iv_video_left, R.id.iv_video_right})
	public void onViewClick(View view) {
		switch (view.getId()) {
			//回退
			case R.id.iv_left_arrow:
				finish();
				break;
			// 前一个视频
			case R.id.iv_video_left:
				disposeRequests();
				showPreviousVideo();
				break;
			// 后一个视频
			case R.id.iv_video_right:
				disposeRequests();
				showNextVideo();
				break;
		}
	}

	/**
	 * Advances one page only when there is more than one item, and it does not tear down the
	 * current video as showNextVideo does.
	 */
	public void autoAdvancePage() {
		if (alarmModelList.size() > 1 && mViewPager != null) {
			mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
		}
	}

	/**
	 * Cancel-error and cancel-ignore open the same dialog and send the same request with report
	 * tag 0.
	 */
	@Override
	public void onCancelError(AlarmListItemModel alarmIgnoreObject, int position) {
		showCancelReportDialog(alarmIgnoreObject, position);
	}

	@Override
	public void onCancelIgnore(AlarmListItemModel alarmIgnoreObject, int position) {
		showCancelReportDialog(alarmIgnoreObject, position);
	}
}
