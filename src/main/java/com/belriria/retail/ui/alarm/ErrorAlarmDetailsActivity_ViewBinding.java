/*
 * Connects ErrorAlarmDetailsActivity's annotated fields to the views in its layout and routes
 * clicks on the snapshot image to showScreen. The constructor looks up every view by id and wires
 * the one click listener. unbind reverses this once: it clears the fields and the listener and
 * refuses a second call.
 */
package com.belriria.retail.ui.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.ui.video.MultiVideoPlayer;

public class ErrorAlarmDetailsActivity_ViewBinding implements Unbinder {
	private ErrorAlarmDetailsActivity target;

	/**
	 * Kept so unbind can detach the click listener, because the activity's own field is cleared
	 * before that step.
	 */
	private View alarmVideoImgView;

	@UiThread
	public ErrorAlarmDetailsActivity_ViewBinding(ErrorAlarmDetailsActivity target) {
		// Uses the window's decor view as the root, so every id must exist somewhere in the
		// activity's inflated layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ErrorAlarmDetailsActivity_ViewBinding(final ErrorAlarmDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup throws with the quoted field name when the id is missing or the view has
		// another type, so a layout change fails here at binding time rather than later.
		target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv, "field 'titleText'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
		target.alarmTitle = Utils.findRequiredViewAsType(source, R.id.alarm_title, "field 'alarmTitle'", TextView.class);
		target.alarmNoText = Utils.findRequiredViewAsType(source, R.id.alarm_no_text, "field 'alarmNoText'", TextView.class);
		target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
		target.cameraText = Utils.findRequiredViewAsType(source, R.id.camera_text, "field 'cameraText'", TextView.class);
		target.priorityText = Utils.findRequiredViewAsType(source, R.id.priority_text, "field 'priorityText'", TextView.class);
		target.processorText = Utils.findRequiredViewAsType(source, R.id.processor_text, "field 'processorText'", TextView.class);
		target.reportPeopleText = Utils.findRequiredViewAsType(source, R.id.report_people_text, "field 'reportPeopleText'", TextView.class);
		target.submitDateText = Utils.findRequiredViewAsType(source, R.id.submit_date_text, "field 'submitDateText'", TextView.class);
		target.alertDetailText = Utils.findRequiredViewAsType(source, R.id.alert_detail_text, "field 'alertDetailText'", TextView.class);
		// One lookup serves both the field and the click handler; the view is cast separately so
		// the same object can keep the listener.
		view = Utils.findRequiredView(source, R.id.alarm_video_img, "field 'alarmVideoImg' and method 'showScreen'");
		target.alarmVideoImg = Utils.castView(view, R.id.alarm_video_img, "field 'alarmVideoImg'", ImageView.class);
		alarmVideoImgView = view;
		// The debouncing listener drops rapid repeat taps, so showScreen is not run twice for a
		// double tap.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showScreen();
			}
		});
		target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.alarm_video, "field 'videoPlayer'", MultiVideoPlayer.class);
		target.mErrorAlarmLayout = Utils.findRequiredViewAsType(source, R.id.ll_error_alarm_layout, "field 'mErrorAlarmLayout'", LinearLayout.class);
		target.mTvErrorAlarm = Utils.findRequiredViewAsType(source, R.id.error_alert_detail_text, "field 'mTvErrorAlarm'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ErrorAlarmDetailsActivity target = this.target;
		// Clearing target first makes a second unbind throw instead of clearing fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleText = null;
		target.toolbar = null;
		target.alarmTitle = null;
		target.alarmNoText = null;
		target.storeNameText = null;
		target.cameraText = null;
		target.priorityText = null;
		target.processorText = null;
		target.reportPeopleText = null;
		target.submitDateText = null;
		target.alertDetailText = null;
		target.alarmVideoImg = null;
		target.videoPlayer = null;
		target.mErrorAlarmLayout = null;
		target.mTvErrorAlarm = null;

		// Removing the listener drops the anonymous listener's reference to the activity once the
		// binding is released.
		alarmVideoImgView.setOnClickListener(null);
		alarmVideoImgView = null;
	}
}
