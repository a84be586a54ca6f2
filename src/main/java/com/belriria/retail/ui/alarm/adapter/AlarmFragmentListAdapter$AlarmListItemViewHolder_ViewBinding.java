/*
 * Fills each view field of an alarm list row holder by looking its id up in the inflated row view,
 * checking that the view exists and has the field's type. unbind later sets all of those fields
 * back to null. The constructor must run before the holder's fields are read. unbind may be called
 * only once, because it throws once the target has been cleared.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.video.LocalVideoPlayer;

public class AlarmFragmentListAdapter$AlarmListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It stays set until unbind, and null here marks the bindings as
   * cleared.
   */
  private AlarmFragmentListAdapter.AlarmListItemViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view found is not of the requested
   * class. The quoted field name is used in that error message, so a layout that lacks any of
   * these twenty views fails when the holder is built, not later at bind time.
   */
  @UiThread
  public AlarmFragmentListAdapter$AlarmListItemViewHolder_ViewBinding(
      AlarmFragmentListAdapter.AlarmListItemViewHolder target, View source) {
    this.target = target;

    target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", LinearLayout.class);
    target.ignoreLinearBtn = Utils.findRequiredViewAsType(source, R.id.ll_ignore_export_layout, "field 'ignoreLinearBtn'", LinearLayout.class);
    target.ignoreText = Utils.findRequiredViewAsType(source, R.id.tv_ignore_report, "field 'ignoreText'", TextView.class);
    target.alarmTitle = Utils.findRequiredViewAsType(source, R.id.alarm_title, "field 'alarmTitle'", TextView.class);
    target.alarmNoText = Utils.findRequiredViewAsType(source, R.id.alarm_no_text, "field 'alarmNoText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.submitDateText = Utils.findRequiredViewAsType(source, R.id.submit_date_text, "field 'submitDateText'", TextView.class);
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_text, "field 'cameraName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", ImageView.class);
    target.mBigImg = Utils.findRequiredViewAsType(source, R.id.iv_img_big, "field 'mBigImg'", ImageView.class);
    target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.iv_video_play_img, "field 'mPlayImg'", ImageView.class);
    target.mErrorExportLayout = Utils.findRequiredViewAsType(source, R.id.ll_error_export_layout, "field 'mErrorExportLayout'", LinearLayout.class);
    target.mErrorExportImg = Utils.findRequiredViewAsType(source, R.id.iv_alarm_wubao_img, "field 'mErrorExportImg'", ImageView.class);
    target.mErrorExportTxt = Utils.findRequiredViewAsType(source, R.id.tv_error_report, "field 'mErrorExportTxt'", TextView.class);
    target.mRectificationLayout = Utils.findRequiredViewAsType(source, R.id.ll_rectification_layout, "field 'mRectificationLayout'", LinearLayout.class);
    target.mRectificationImg = Utils.findRequiredViewAsType(source, R.id.iv_alarm_rectification_img, "field 'mRectificationImg'", ImageView.class);
    target.mRectificationTxt = Utils.findRequiredViewAsType(source, R.id.tv_to_rectification, "field 'mRectificationTxt'", TextView.class);
    // The media_player view in the row layout must be a LocalVideoPlayer, or this lookup fails.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.media_player, "field 'mVideoPlayer'", LocalVideoPlayer.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mVolumeImg = Utils.findRequiredViewAsType(source, R.id.iv_img_volume, "field 'mVolumeImg'", ImageView.class);
  }

  /**
   * Releases the holder's view references so the row views are no longer reachable through it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlarmFragmentListAdapter.AlarmListItemViewHolder target = this.target;
    // The first call nulls target, so any second call ends here with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so every later call sees the cleared state.
    this.target = null;

    // Every field set in the constructor is reset here, and in the same set, so the holder keeps
    // no view that outlives the row.
    target.alarmItemLinear = null;
    target.ignoreLinearBtn = null;
    target.ignoreText = null;
    target.alarmTitle = null;
    target.alarmNoText = null;
    target.storeNameText = null;
    target.submitDateText = null;
    target.cameraName = null;
    target.mImg = null;
    target.mBigImg = null;
    target.mPlayImg = null;
    target.mErrorExportLayout = null;
    target.mErrorExportImg = null;
    target.mErrorExportTxt = null;
    target.mRectificationLayout = null;
    target.mRectificationImg = null;
    target.mRectificationTxt = null;
    target.mVideoPlayer = null;
    target.mProgressBar = null;
    target.mVolumeImg = null;
  }
}
