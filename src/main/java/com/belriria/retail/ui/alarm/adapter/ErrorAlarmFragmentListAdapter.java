/*
 * Shows alarm records as RecyclerView rows. Each row gets its text, thumbnail and button
 * visibility from its record and from an optional permission model, and row actions go to a single
 * AlarmActionListener. Data arrives through setAlarmList or addAlarms, and both refresh the whole
 * list, while setPowerModel only reaches rows bound afterwards. A tap on the row opens the details
 * screen directly; taps on the image, play, cancel and ignore controls go to the listener and are
 * dropped when none is set. Playback state lives in each row's own views: the play button hands
 * them to the shared ErrorAlarmVideoManager, and the player callbacks switch the play button,
 * thumbnail, spinner and volume icon between states.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.ui.alarm.ErrorAlarmDetailsActivity;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.manager.ErrorAlarmVideoManager;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import java.util.List;
import java.util.Objects;

public class ErrorAlarmFragmentListAdapter extends RecyclerView.Adapter<ErrorAlarmFragmentListAdapter.ErrorAlarmListItemViewHolder> {

    private Context context = null;
    private LayoutInflater inflater = null;
    private List<AlarmListItemModel> alarmList;
    private ErrorAlarmFragmentListAdapter.AlarmActionListener listener;

    /**
     * Permission flags, read at bind time and again when the first video frame appears. A null
     * model counts as no permission, so both report buttons and the volume icon stay hidden.
     */
    private SpecialPowerModel powerModel;

    /**
     * The context is kept for image loading and for launching the details screen, so a null
     * context is rejected here at once.
     */
    public ErrorAlarmFragmentListAdapter(Context context) {
        Objects.requireNonNull(context, " context is null");
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ErrorAlarmListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_error_alarm_layout, parent, false);
        return new ErrorAlarmListItemViewHolder(view);
    }

    public void setAlarmList(List<AlarmListItemModel> alarmList) {
        this.alarmList = alarmList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder never runs before
        // setAlarmList.
        if (alarmList == null || alarmList.size() == 0) {
            return 0;
        }
        return alarmList.size();
    }

    public List<AlarmListItemModel> getAlarmList() {
        return alarmList;
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorAlarmListItemViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {

        // The record and the position are captured by every click listener set below. Rebinding a
        // recycled row replaces those click listeners, so a row does not keep the handlers of a
        // previous record.
        AlarmListItemModel model = alarmList.get(position);
        viewHolder.alarmItemLinear.setOnClickListener(v -> {
            openDetails(model, v);
        });
        viewHolder.alarmTitle.setText(model.getItemName());
        // Concatenating with an empty string makes this a CharSequence call whatever type the id
        // has.
        viewHolder.alarmNoText.setText(model.getEid() + "");
        viewHolder.storeNameText.setText(model.getShopName());
        viewHolder.submitDateText.setText(model.getAlertTime());
        viewHolder.mErrorAlarmHandler.setText(model.getReporterName());
        viewHolder.cameraName.setText(model.getCameraNo());
        // Only video status 2 shows the play button. Any other status hides it, so those rows
        // cannot start playback.
        if (model.getVideoStatus() == 2) {
            ViewUtils.setVisibility(View.VISIBLE, viewHolder.mPlayImg);
        } else {
            ViewUtils.setVisibility(View.GONE, viewHolder.mPlayImg);
        }
        // 快捷上报
        int reportTag = model.getReportTag();
        LogUtils.e("TAG", "-----reportTag-->" + reportTag);
        // Report buttons need a non-null model whose report flag is exactly 0. Then report tag 1
        // shows only the cancel-error button, tag 2 shows only the cancel-ignore button, and any
        // other tag shows neither. For example, flag 0 with tag 2 leaves only llCancelIgnoreLinear
        // visible, and flag 1 hides both whatever the tag is.
        if (null != powerModel) {
            Integer powerNum = powerModel.getCueretail_shopinspect_ai_errorreport();
            // 0-有上报权限
            if (null != powerNum && powerNum == 0) {
                if (reportTag == 1) {
                    ViewUtils.setVisibility(View.VISIBLE, viewHolder.mCancleErrorAlarmLayout);
                    ViewUtils.setVisibility(View.GONE, viewHolder.llCancelIgnoreLinear);
                } else if (reportTag == 2) {
                    ViewUtils.setVisibility(View.GONE, viewHolder.mCancleErrorAlarmLayout);
                    ViewUtils.setVisibility(View.VISIBLE, viewHolder.llCancelIgnoreLinear);
                } else {
                    ViewUtils.setVisibility(View.GONE, viewHolder.mCancleErrorAlarmLayout, viewHolder.llCancelIgnoreLinear);
                }
            } else {
                ViewUtils.setVisibility(View.GONE, viewHolder.mCancleErrorAlarmLayout);
                ViewUtils.setVisibility(View.GONE, viewHolder.llCancelIgnoreLinear);
            }
        } else {
            ViewUtils.setVisibility(View.GONE, viewHolder.mCancleErrorAlarmLayout);
            ViewUtils.setVisibility(View.GONE, viewHolder.llCancelIgnoreLinear);
        }

        // Every row loads its thumbnail from the debug image URL. For video rows this view is
        // hidden at the first frame and shown again on completion or error.
        GlideUtils.loadImage(context,
                model.getImgDebugUrl(), viewHolder.mImg
        );
        // Forwards taps on the large image with the position captured at bind time.
        viewHolder.mBigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBigImageClick(model, position);
                }
            }
        });
        viewHolder.mVolumeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the current sound state. If no tag has been set yet (onFirstFrame
                // sets one), the tap is ignored.
                Object object = viewHolder.mVolumeImg.getTag();
                if (object == null) {
                    return;
                }
                //如果是true-代表有声音，显示音量开启，如果是false-代表被关闭，显示音量关闭
                boolean soundStatus = (boolean) object;
                // Each tap flips the tag, the icon and the player's mute state together so all
                // three stay in step. true becomes false with the mute icon and a muted player,
                // and false becomes the reverse.
                if (soundStatus) {
                    viewHolder.mVolumeImg.setTag(false);
                    viewHolder.mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                    viewHolder.mVideoPlayer.setMuted(true);
                } else {
                    viewHolder.mVolumeImg.setTag(true);
                    viewHolder.mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                    viewHolder.mVideoPlayer.setMuted(false);
                }
            }
        });
        viewHolder.mPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //不管有没权限都允许播放，首帧时才判断声音权限
                if (listener != null) {
                    //隐藏播放按钮
                    ViewUtils.setVisibility(View.GONE, viewHolder.mPlayImg);
                    //显示加载进度条
                    ViewUtils.setVisibility(View.VISIBLE, viewHolder.mProgressBar);
                    // First hides the play button and shows the spinner, then gives this row's
                    // player, thumbnail, play button, spinner and volume icon to the shared
                    // manager and records the row position there. Only after that does the
                    // listener start the video.
                    ErrorAlarmVideoManager.getInstance().clickPost(viewHolder.mVideoPlayer, viewHolder.mImg, viewHolder.mPlayImg, viewHolder.mProgressBar, viewHolder.mVolumeImg);
                    ErrorAlarmVideoManager.getInstance().setPlayPosition(position);
                    //播放视频
                    listener.onPlayVideo(model, viewHolder.mVideoPlayer);
                }
            }
        });

        // Forwards to the listener with the bind-time position. The button is only visible under
        // the report rules above.
        viewHolder.mCancleErrorAlarmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelError(model, position);
                }
            }
        });

        // Same forwarding as the cancel-error button, but to onCancelIgnore. It is visible only
        // for report tag 2.
        viewHolder.llCancelIgnoreLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelIgnore(model, position);
                }
            }
        });


        // Completion and error bring back the play button and thumbnail and hide the spinner, and
        // completion also hides the volume icon. The first frame hides the spinner and the
        // thumbnail so the video shows through.
        viewHolder.mVideoPlayer.setOnVideoLisenter(new LocalVideoPlayer.VideoPlayerListener() {
            @Override
            public void onCompletion2() {
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.mPlayImg, viewHolder.mImg);
                ViewUtils.setVisibility(View.GONE, viewHolder.mProgressBar, viewHolder.mVolumeImg);
            }

            @Override
            public void onError2(String err) {
                ViewUtils.setVisibility(View.VISIBLE, viewHolder.mPlayImg, viewHolder.mImg);
                ViewUtils.setVisibility(View.GONE, viewHolder.mProgressBar);
            }

            @Override
            public void onFirstFrame() {
                ViewUtils.setVisibility(View.GONE, viewHolder.mProgressBar, viewHolder.mImg);

                //音量图标tag为true-代表有声音，为false-代表静音
                if (powerModel != null) {
                    // Sound starts on only when the model exists and its sound flag is exactly 0:
                    // the volume icon shows, its tag is true and the player is unmuted. In every
                    // other case, including a null flag, the icon is hidden, the tag is false and
                    // the player is muted.
                    Integer soundInteger = powerModel.getCueretail_play_sound();
                    //0-有权限，默认显示声音
                    if (soundInteger != null && soundInteger == 0) {
                        ViewUtils.setVisibility(View.VISIBLE, viewHolder.mVolumeImg);
                        viewHolder.mVolumeImg.setTag(true);
                        viewHolder.mVideoPlayer.setMuted(false);
                    } else {
                        ViewUtils.setVisibility(View.GONE, viewHolder.mVolumeImg);
                        viewHolder.mVolumeImg.setTag(false);
                        viewHolder.mVideoPlayer.setMuted(true);
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, viewHolder.mVolumeImg);
                    viewHolder.mVolumeImg.setTag(false);
                    viewHolder.mVideoPlayer.setMuted(true);
                }

            }

            @Override
            public void onBeforePlay() {
            }

            @Override
            public void onPrepared2() {
            }
        });
    }

    /**
     * The fields are package-private and non-final because the generated binding class assigns
     * them. ButterKnife.bind in the constructor fills all of them once for each inflated row view.
     */
    static class ErrorAlarmListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alarm_item_linear)
        LinearLayout alarmItemLinear;

        @BindView(R.id.alarm_title)
        TextView alarmTitle;

        @BindView(R.id.alarm_no_text)
        TextView alarmNoText;

        @BindView(R.id.store_name_text)
        TextView storeNameText;

        @BindView(R.id.submit_date_text)
        TextView submitDateText;

        @BindView(R.id.camera_text)
        TextView cameraName;

        @BindView(R.id.iv_img)
        ImageView mImg;

        @BindView(R.id.iv_img_big)
        ImageView mBigImg;

        @BindView(R.id.iv_video_play_img)
        ImageView mPlayImg;

        @BindView(R.id.tv_error_report)
        TextView mErrorExportTxt;

        @BindView(R.id.media_player)
        LocalVideoPlayer mVideoPlayer;

        @BindView(R.id.progress_bar)
        ProgressBar mProgressBar;

        @BindView(R.id.tv_error_alarm_handler)
        TextView mErrorAlarmHandler;

        @BindView(R.id.ll_cancal_error_alarm_layout)
        LinearLayout mCancleErrorAlarmLayout;

        @BindView(R.id.ll_cancel_ignore_alarm_layout)
        LinearLayout llCancelIgnoreLinear;

        @BindView(R.id.iv_img_volume)
        ImageView mVolumeImg;


        public ErrorAlarmListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passes the record as a Serializable under the key alarm, so AlarmListItemModel must stay
     * serializable for the details screen to receive it.
     */
    private void openDetails(AlarmListItemModel model, View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarm", model);
        ErrorAlarmDetailsActivity.start(context, bundle);
    }

    /**
     * Only one listener is kept. A later call replaces it, and null makes the image, play, cancel
     * and ignore taps do nothing.
     */
    public void setListener(ErrorAlarmFragmentListAdapter.AlarmActionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives row actions. The position arguments are the ones captured when the row was last
     * bound.
     */
    public interface AlarmActionListener {

        void onBigImageClick(AlarmListItemModel model, int position);

        void onPlayVideo(AlarmListItemModel model, LocalVideoPlayer videoPlayer);

        void onCancelError(AlarmListItemModel model, int position);

        void onCancelIgnore(AlarmListItemModel model, int position);
    }

    /**
     * Appends to the same list object that was passed to setAlarmList, so the caller's list grows
     * too. setAlarmList must have been called with a non-null list first.
     */
    public void addAlarms(List<AlarmListItemModel> alarms) {
        alarmList.addAll(alarms);
        notifyDataSetChanged();
    }

    /**
     * Empties the held list in place, which also empties the caller's list. Does nothing when no
     * list has been set.
     */
    public void clear() {
        if (alarmList != null) {
            alarmList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Does not refresh the list. Rows already bound keep their report buttons until they are
     * rebound, while onFirstFrame reads this field at the moment it fires.
     */
    public void setPowerModel(SpecialPowerModel powerModel) {
        this.powerModel = powerModel;
    }
}
