/*
 * Binds AlarmDetailsActivity's view fields to the views with matching ids, found in a given source
 * view or in the activity's decor view, and releases them in unbind. Lookups go through
 * Utils.findRequiredViewAsType, which fails when an id is absent or has the wrong type, so the
 * layout must contain every listed view. Only the alarm image gets a click handler: a
 * DebouncingOnClickListener that calls showScreen. Its view is kept so unbind can remove that
 * listener. The toolbar is bound only as a field, because the activity sets its navigation click
 * in initView.
 */
package com.belriria.retail.ui.alarm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.ui.video.MultiVideoPlayer;

public class AlarmDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses it to detect a repeated call.
     */
    private AlarmDetailsActivity target;

    /**
     * Same view as target.alarmVideoImg, held here so its listener can still be removed after the
     * activity field has been set to null.
     */
    private View alarmVideoImgView;

    @UiThread
    public AlarmDetailsActivity_ViewBinding(AlarmDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlarmDetailsActivity_ViewBinding(final AlarmDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.common_toolbar_title_tv,
                "field 'titleText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar,
                "field 'toolbar'", Toolbar.class);
        target.alarmTitle = Utils.findRequiredViewAsType(source, R.id.alarm_title,
                "field 'alarmTitle'", TextView.class);
        target.alarmNoText = Utils.findRequiredViewAsType(source, R.id.alarm_no_text,
                "field 'alarmNoText'", TextView.class);
        target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text,
                "field 'storeNameText'", TextView.class);
        target.cameraText = Utils.findRequiredViewAsType(source, R.id.camera_text,
                "field 'cameraText'", TextView.class);
        target.priorityText = Utils.findRequiredViewAsType(source, R.id.priority_text,
                "field 'priorityText'", TextView.class);
        target.processorText = Utils.findRequiredViewAsType(source, R.id.processor_text,
                "field 'processorText'", TextView.class);
        target.reportPeopleText = Utils.findRequiredViewAsType(source, R.id.report_people_text,
                "field 'reportPeopleText'", TextView.class);
        target.submitDateText = Utils.findRequiredViewAsType(source, R.id.submit_date_text,
                "field 'submitDateText'", TextView.class);
        target.alertDetailText = Utils.findRequiredViewAsType(source, R.id.alert_detail_text,
                "field 'alertDetailText'", TextView.class);
        // The image is found once as a plain View and then cast, so the field and the click
        // handler share a single lookup.
        view = Utils.findRequiredView(source, R.id.alarm_video_img,
                "field 'alarmVideoImg' and method 'showScreen'");
        target.alarmVideoImg = Utils.castView(view, R.id.alarm_video_img,
                "field 'alarmVideoImg'", ImageView.class);
        alarmVideoImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showScreen();
            }
        });
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.alarm_video,
                "field 'videoPlayer'", MultiVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlarmDetailsActivity target = this.target;
        // A second unbind throws IllegalStateException instead of touching fields that were
        // already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Detaching the listener stops a late tap from calling showScreen, which would read
        // alarmVideoImg after it has been set to null.
        alarmVideoImgView.setOnClickListener(null);
        alarmVideoImgView = null;
    }
}
