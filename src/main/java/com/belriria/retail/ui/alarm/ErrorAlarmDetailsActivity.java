/*
 * Shows the full details of one alarm and lets the user open its snapshot full screen. initViews
 * reads the alarm passed in the intent and fills the screen at once when it has an item name; the
 * showAlarmDetail callback fills it again or sends the user to login. The needLoginOnExit flag set
 * during initViews decides whether the toolbar arrow and the back key open the login screen before
 * closing. The image view's tag links the image load to the click handler: it holds the image URL
 * only after a successful load.
 */
package com.belriria.retail.ui.alarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belriria.retail.R;
import com.belriria.retail.base.activity.RootActivity;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.presenter.alarm.AlarmDetailPresenter;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.video.MultiVideoPlayer;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import app.alarm.contract.AlarmDetailContract;

public class ErrorAlarmDetailsActivity extends RootActivity<AlarmDetailPresenter>
		implements AlarmDetailContract.AlarmDetailView {

	@BindView(R.id.common_toolbar_title_tv)
	TextView titleText;
	@BindView(R.id.common_toolbar)
	Toolbar toolbar;
	@BindView(R.id.alarm_title)
	TextView alarmTitle;
	@BindView(R.id.alarm_no_text)
	TextView alarmNoText;
	@BindView(R.id.store_name_text)
	TextView storeNameText;
	@BindView(R.id.camera_text)
	TextView cameraText;
	@BindView(R.id.priority_text)
	TextView priorityText;
	@BindView(R.id.processor_text)
	TextView processorText;
	@BindView(R.id.report_people_text)
	TextView reportPeopleText;
	@BindView(R.id.submit_date_text)
	TextView submitDateText;
	@BindView(R.id.alert_detail_text)
	TextView alertDetailText;
	@BindView(R.id.alarm_video_img)
	ImageView alarmVideoImg;
	@BindView(R.id.alarm_video)
	MultiVideoPlayer videoPlayer;

	@BindView(R.id.ll_error_alarm_layout)
	LinearLayout mErrorAlarmLayout;
	@BindView(R.id.error_alert_detail_text)
	TextView mTvErrorAlarm;

	/**
	 * Set only in initViews when the passed alarm has no item name; both back paths then open the
	 * login screen before finishing.
	 */
	private boolean needLoginOnExit = false;

	/**
	 * Same exit rule as the back key in onKeyDown, so the two stay consistent: the login screen
	 * opens first only when the flag is set, otherwise the screen just finishes.
	 */
	private void onBackPressedAction(View v) {
		if (needLoginOnExit) {
			LoginActivity.start(this);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * Copies every displayed field from the model into its view, builds the toolbar title from the
	 * alarm-number label plus the eid, and starts the snapshot load; initViews and showAlarmDetail
	 * may both call it, and the second call overwrites the first.
	 */
	private void fillAlarmDetails(AlarmListItemModel alarmListItemModel) {
		titleText.setText(getString(R.string.alarm_no_text) + String.valueOf(alarmListItemModel.getEid()));
		alarmTitle.setText(alarmListItemModel.getItemName());
		alarmNoText.setText(String.valueOf(alarmListItemModel.getEid()));
		storeNameText.setText(alarmListItemModel.getShopName());
		cameraText.setText(alarmListItemModel.getCameraNo());
		mTvErrorAlarm.setText(alarmListItemModel.getReporterName());

		// Priority 0 maps to high, 1 to center and 2 to low; any other value leaves the string
		// null, and setText(null) shows empty text.
		String priorityStrID = null;
		switch (alarmListItemModel.getPrority()) {
			case 0:
				priorityStrID = getString(R.string.high_level_text);
				break;
			case 1:
				priorityStrID = getString(R.string.center_level_text);
				break;
			case 2:
				priorityStrID = getString(R.string.low_level_text);
				break;
		}

		priorityText.setText(priorityStrID);
		processorText.setText(alarmListItemModel.getInceptNames());
		reportPeopleText.setText(R.string.system_report_text);
		submitDateText.setText(alarmListItemModel.getAlertTime());
		alertDetailText.setText(alarmListItemModel.getAlertMsg());
		// The memory cache is skipped, so every call reloads the URL rather than reusing a cached
		// bitmap; a failed load shows the img_error drawable.
		Glide.with(this)
				.load(alarmListItemModel.getImgDebugUrl())
				.skipMemoryCache(true)
				.error(R.mipmap.img_error)
				.listener(new RequestListener<Drawable>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
						// Clearing the tag makes showScreen show a toast instead of opening a
						// broken URL, and centring keeps the error icon at its own size. Returning
						// false lets Glide still place the error drawable.
						alarmVideoImg.setTag(null);
						alarmVideoImg.setScaleType(ImageView.ScaleType.CENTER);
						return false;
					}

					@Override
					public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
						// The loaded URL is kept as the tag so showScreen can pass it on;
						// returning false lets Glide set the image as usual.
						alarmVideoImg.setTag(alarmListItemModel.getImgDebugUrl());
						return false;
					}
				})
				.into(alarmVideoImg);
	}

	/**
	 * The bundle must carry a serializable AlarmListItemModel under "alarm", which initViews reads
	 * without a null check.
	 */
	public static void start(Context context, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(context, ErrorAlarmDetailsActivity.class);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * A null model is treated as a lost session: the user goes to login and this screen closes
	 * without touching any views.
	 */
	@Override
	public void showAlarmDetail(AlarmListItemModel alarmListItemModel) {
		if (alarmListItemModel == null) {
			LoginActivity.start(this);
			finish();
			return;
		}
		hideAllStates();
		fillAlarmDetails(alarmListItemModel);
	}

	@Override
	protected void initViews() {
		toolbar.setNavigationOnClickListener(v -> onBackPressedAction(v));

		// Depends on the extras put in by start; a missing bundle or missing "alarm" entry would
		// throw before anything is shown.
		Bundle bundle = getIntent().getExtras();
		AlarmListItemModel alarmListItemModel = (AlarmListItemModel) bundle.getSerializable("alarm");
		ViewUtils.setVisibility(View.VISIBLE, mErrorAlarmLayout);

		// With no item name the screen stays unfilled here and only the exit flag changes;
		// otherwise the title is set from the item name, and fillAlarmDetails then overwrites it
		// with the alarm-number label and eid.
		if (TextUtils.isEmpty(alarmListItemModel.getItemName())) {
			needLoginOnExit = true;
		} else {
			titleText.setText(alarmListItemModel.getItemName());
			fillAlarmDetails(alarmListItemModel);
		}

		// Runs after the views are filled, so with no logged-in user the screen still closes right
		// away, after the login screen is started and the presenter logs out.
		if (presenter.getLoginUser() == null) {
			LoginActivity.start(this);
			presenter.logout();
			finish();
		}
	}

	@Override
	protected AlarmDetailPresenter createPresenter() {
		return new AlarmDetailPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_alarm_detail_layout;
	}

	@Override
	public void showLoading() {

	}

	/**
	 * Returning true consumes the back key, so the default back handling does not also finish the
	 * activity; other keys pass to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (needLoginOnExit) {
				LoginActivity.start(this);
				finish();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The login check runs on every return to the screen, not only at creation.
		PackageUtil.checkLogin(this);
	}

	@OnClick(R.id.alarm_video_img)
	public void showScreen() {
		// A non-null tag means the last Glide load succeeded, so its URL is handed to
		// AlarmImageActivity under "image_url".
		Object tag = alarmVideoImg.getTag();
		if (tag != null) {
			Bundle bundle = new Bundle();
			bundle.putString("image_url", tag.toString());
			AlarmImageActivity.start(this, bundle);
			return;
		}

		ToastUtils.showShort(context, R.string.img_error_text);
	}
}
