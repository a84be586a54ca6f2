/*
 * Looks up sixteen child views of one alarm list row by their layout ids and stores each in the
 * matching field of an ErrorAlarmListItemViewHolder, then releases them all on unbind. The
 * constructor fills every field in one pass. unbind must come after it and may run only once,
 * because it clears the holder reference first and a second call finds it null.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belriria.retail.R;
import com.belriria.retail.widget.video.LocalVideoPlayer;

public class ErrorAlarmFragmentListAdapter$ErrorAlarmListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ErrorAlarmFragmentListAdapter.ErrorAlarmListItemViewHolder target;

  @UiThread
  public ErrorAlarmFragmentListAdapter$ErrorAlarmListItemViewHolder_ViewBinding(
      ErrorAlarmFragmentListAdapter.ErrorAlarmListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view is not of the given class,
    // and the message names the quoted field. So the row layout must contain all sixteen ids with
    // exactly these types.
    target.alarmItemLinear = Utils.findRequiredViewAsType(source, R.id.alarm_item_linear, "field 'alarmItemLinear'", LinearLayout.class);
    target.alarmTitle = Utils.findRequiredViewAsType(source, R.id.alarm_title, "field 'alarmTitle'", TextView.class);
    target.alarmNoText = Utils.findRequiredViewAsType(source, R.id.alarm_no_text, "field 'alarmNoText'", TextView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.submitDateText = Utils.findRequiredViewAsType(source, R.id.submit_date_text, "field 'submitDateText'", TextView.class);
    target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_text, "field 'cameraName'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mImg'", ImageView.class);
    target.mBigImg = Utils.findRequiredViewAsType(source, R.id.iv_img_big, "field 'mBigImg'", ImageView.class);
    target.mPlayImg = Utils.findRequiredViewAsType(source, R.id.iv_video_play_img, "field 'mPlayImg'", ImageView.class);
    target.mErrorExportTxt = Utils.findRequiredViewAsType(source, R.id.tv_error_report, "field 'mErrorExportTxt'", TextView.class);
    // The view with id media_player must be a LocalVideoPlayer or a subclass of it, or binding
    // fails here.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.media_player, "field 'mVideoPlayer'", LocalVideoPlayer.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorAlarmHandler = Utils.findRequiredViewAsType(source, R.id.tv_error_alarm_handler, "field 'mErrorAlarmHandler'", TextView.class);
    target.mCancleErrorAlarmLayout = Utils.findRequiredViewAsType(source, R.id.ll_cancal_error_alarm_layout, "field 'mCancleErrorAlarmLayout'", LinearLayout.class);
    target.llCancelIgnoreLinear = Utils.findRequiredViewAsType(source, R.id.ll_cancel_ignore_alarm_layout, "field 'llCancelIgnoreLinear'", LinearLayout.class);
    target.mVolumeImg = Utils.findRequiredViewAsType(source, R.id.iv_img_volume, "field 'mVolumeImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorAlarmFragmentListAdapter.ErrorAlarmListItemViewHolder target = this.target;
    // A second unbind ends here, because the line below has already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer points at the row's views once unbind
    // has run.
    target.alarmItemLinear = null;
    target.alarmTitle = null;
    target.alarmNoText = null;
    target.storeNameText = null;
    target.submitDateText = null;
    target.cameraName = null;
    target.mImg = null;
    target.mBigImg = null;
    target.mPlayImg = null;
    target.mErrorExportTxt = null;
    target.mVideoPlayer = null;
    target.mProgressBar = null;
    target.mErrorAlarmHandler = null;
    target.mCancleErrorAlarmLayout = null;
    target.llCancelIgnoreLinear = null;
    target.mVolumeImg = null;
  }
}
