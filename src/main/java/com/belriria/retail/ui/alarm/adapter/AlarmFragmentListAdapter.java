/*
 * Shows alarm records in a RecyclerView, one row each with text details, a thumbnail, an inline
 * video player and action buttons (error report, ignore, rectification). Rows come from a list
 * handed over by setItems, which addItems then appends to in place. Row actions go to an
 * OnItemActionListener, and clicks are dropped while it is null. The SpecialPowerModel from
 * setSpecialPower is read at bind time to decide which buttons are shown and whether video sound
 * is allowed. Tapping play hands the row's views and position to the AlarmVideoManager singleton,
 * and the player's callbacks then swap between thumbnail, spinner, play icon and volume icon.
 */
package com.belriria.retail.ui.alarm.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.ui.alarm.AlarmDetailsActivity;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import java.util.List;
import java.util.Objects;

/**
 *
 * Function: 告警列表适配器
 */
public class AlarmFragmentListAdapter extends RecyclerView.Adapter<AlarmFragmentListAdapter.AlarmListItemViewHolder> {

    /**
     * The context is used for inflation, colors, image loading and starting the details screen, so
     * it must stay valid while the adapter is in use.
     */
    private Context context = null;
    private LayoutInflater inflater = null;
    /**
     * This is the caller's own list, not a copy. It is null until setItems, and a null list shows
     * zero rows.
     */
    private List<AlarmListItemModel> items;
    private OnItemActionListener listener;
    /**
     * Permission flags. When this is null, the error report, ignore and create-rectification
     * buttons are hidden and video plays muted.
     */
    private SpecialPowerModel specialPower;


    /**
     * Throws NullPointerException with that message when context is null.
     */
    public AlarmFragmentListAdapter(Context context) {
        Objects.requireNonNull(context, " context is null");
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Function: 打开告警详情
     * Param: [item, view]
     */
    private void openDetails(AlarmListItemModel item, View view) {
        // The whole item goes into the bundle under the key "alarm", so the details screen
        // receives a serialized copy of it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarm", item);
        AlarmDetailsActivity.start(context, bundle);
    }

    /**
     * Appends to the list given to setItems and redraws every row. That list must be non-null and
     * modifiable, and the caller's list is changed as well.
     */
    public void addItems(List<AlarmListItemModel> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when no list has been set. Otherwise it empties the caller's list in place.
     */
    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    /**
     * Returns the live list. Changes made through it show only after a notify call.
     */
    public List<AlarmListItemModel> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull AlarmListItemViewHolder holder, @SuppressLint("RecyclerView") int position) {


        // The item and position are captured by the listeners below, so each click reports the
        // values from this bind.
        AlarmListItemModel item = items.get(position);
        holder.alarmItemLinear.setOnClickListener(view -> openDetails(item, view));
        holder.alarmTitle.setText(item.getItemName());
        holder.alarmNoText.setText("" + item.getEid());
        holder.storeNameText.setText(item.getShopName());
        holder.submitDateText.setText(item.getAlertTime());
        holder.cameraName.setText(item.getCameraNo());
        // Only videoStatus 2 shows the play button. Every other value hides it, so a recycled row
        // never keeps a play button from a previous item.
        if (item.getVideoStatus() == 2) {
            ViewUtils.setVisibility(View.VISIBLE, holder.mPlayImg);
        } else {
            ViewUtils.setVisibility(View.GONE, holder.mPlayImg);
        }
        // An item that already has a rectification record gets error report and ignore disabled
        // and greyed out. Its rectification button is live only for assignmentStatus 2 or 3. For
        // example, status 1 gives a grey, disabled button, while status 3 gives a dark, enabled
        // one.
        if (!TextUtils.isEmpty(item.getRectificationId())) {
            holder.mErrorExportLayout.setEnabled(false);
            holder.ignoreLinearBtn.setEnabled(false);
            holder.mErrorExportImg.setImageResource(R.mipmap.ic_alarm_error_rxport_gray);
            holder.mErrorExportTxt.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_25));
            holder.ignoreText.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_25));
            int assignmentStatus = item.getAssignmentStatus();
            if (assignmentStatus == 2 || assignmentStatus == 3) {
                holder.mRectificationLayout.setEnabled(true);
                holder.mRectificationImg.setImageResource(R.mipmap.ic_alarm_rectification_record_enable);
                holder.mRectificationTxt.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_85));
                holder.mRectificationTxt.setText(R.string.alarm_create_rectification_record);
            } else {
                holder.mRectificationLayout.setEnabled(false);
                holder.mRectificationImg.setImageResource(R.mipmap.ic_alarm_rectification_record_unenable);
                holder.mRectificationTxt.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_25));
                holder.mRectificationTxt.setText(R.string.alarm_create_rectification_record);
            }


            // Error report and ignore are shown only when the flag is exactly 0. A null flag, or
            // no specialPower at all, hides them.
            if (specialPower != null) {
                Integer inspect_errorreport = specialPower.getCueretail_shopinspect_ai_errorreport();
                if (inspect_errorreport != null && 0 == inspect_errorreport) {
                    ViewUtils.setVisibility(View.VISIBLE, holder.mErrorExportLayout, holder.ignoreLinearBtn);
                } else {
                    ViewUtils.setVisibility(View.GONE, holder.mErrorExportLayout, holder.ignoreLinearBtn);
                }
            } else {
                ViewUtils.setVisibility(View.GONE, holder.mErrorExportLayout, holder.ignoreLinearBtn);
            }

            // With a record present, the rectification button is always visible whatever the
            // create flag says. It is only enabled or disabled above.
            ViewUtils.setVisibility(View.VISIBLE, holder.mRectificationLayout);
        } else {
            // No record yet, so every control is re-enabled and re-colored here. Recycled holders
            // may still carry the grey state set by the branch above.
            holder.mErrorExportLayout.setEnabled(true);
            holder.ignoreLinearBtn.setEnabled(true);
            holder.mErrorExportImg.setImageResource(R.mipmap.ic_alarm_error_rxport);
            holder.mErrorExportTxt.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_85));
            holder.ignoreText.setTextColor(ContextCompat.getColor(context, R.color.alpha_black_85));

            holder.mRectificationLayout.setEnabled(true);
            holder.mRectificationImg.setImageResource(R.mipmap.ic_alarm_rectification);
            holder.mRectificationTxt.setTextColor(ContextCompat.getColor(context, R.color.rectify_color));
            holder.mRectificationTxt.setText(R.string.alarm_create_rectification);

            // Each control needs its own flag equal to 0. For example, createrect 0 with
            // errorreport 1 shows only the create button.
            if (specialPower != null) {
                Integer inspect_create_rect = specialPower.getCueretail_shopinspect_createrect();
                if (inspect_create_rect != null && 0 == inspect_create_rect) {
                    ViewUtils.setVisibility(View.VISIBLE, holder.mRectificationLayout);
                } else {
                    ViewUtils.setVisibility(View.GONE, holder.mRectificationLayout);
                }

                Integer inspect_errorreport = specialPower.getCueretail_shopinspect_ai_errorreport();
                if (inspect_errorreport != null && 0 == inspect_errorreport) {
                    ViewUtils.setVisibility(View.VISIBLE, holder.mErrorExportLayout, holder.ignoreLinearBtn);
                } else {
                    ViewUtils.setVisibility(View.GONE, holder.mErrorExportLayout, holder.ignoreLinearBtn);
                }
            } else {
                ViewUtils.setVisibility(View.GONE, holder.mRectificationLayout, holder.mErrorExportLayout, holder.ignoreLinearBtn);
            }

        }

        // The thumbnail is reloaded on every bind, so a recycled row drops the previous item's
        // image.
        GlideUtils.loadImage(context, item.getImgDebugUrl(), holder.mImg);


        holder.mBigImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onImageClick(item, position);
                }
            }
        });


        // The manager receives this row's views and position before the listener starts playback.
        // While the player prepares, the play icon is swapped for the spinner. Nothing happens
        // when no listener is set.
        holder.mPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    ViewUtils.setVisibility(View.GONE, holder.mPlayImg);
                    ViewUtils.setVisibility(View.VISIBLE, holder.mProgressBar);
                    AlarmVideoManager.getInstance().clickPost(holder.mVideoPlayer, holder.mImg, holder.mPlayImg, holder.mProgressBar, holder.mVolumeImg);
                    AlarmVideoManager.getInstance().setPlayPosition(position);
                    listener.onVideoPlay(item, holder.mVideoPlayer);
                }
            }
        });

        holder.mErrorExportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onErrorExportClick(item, position);
                }
            }
        });


        holder.ignoreLinearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onIgnoreClick(item, position);
                }
            }
        });


        // The tag holds the sound state: true means audible. A click flips the tag, the icon and
        // the player's mute together, so true becomes false with the mute icon shown. A null tag,
        // left by onFirstFrame when sound is not permitted, makes the click do nothing.
        holder.mVolumeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = holder.mVolumeImg.getTag();
                if (tag != null) {
                    boolean b = (boolean) tag;
                    if (b) {
                        holder.mVolumeImg.setTag(false);
                        holder.mVolumeImg.setImageResource(R.mipmap.ic_video_volume_mute);
                        holder.mVideoPlayer.setMuted(true);
                    } else {
                        holder.mVolumeImg.setTag(true);
                        holder.mVolumeImg.setImageResource(R.mipmap.ic_video_volume_sound);
                        holder.mVideoPlayer.setMuted(false);
                    }
                }
            }
        });


        // Follows the enabled state set above. With a record and status 2 or 3 it opens the
        // record, with a record and any other status it does nothing, and with no record it asks
        // to create one.
        holder.mRectificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getRectificationId())) {
                    int assignmentStatus = item.getAssignmentStatus();
                    if (assignmentStatus == 2 || assignmentStatus == 3) {
                        if (listener != null) {
                            listener.onRectificationView(item);
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onRectificationCreate(item);
                    }
                }
            }
        });

        // The player listener is replaced on each bind, so its callbacks always update the views
        // of the holder currently bound.
        holder.mVideoPlayer.setOnVideoLisenter(new LocalVideoPlayer.VideoPlayerListener() {
            @Override
            public void onBeforePlay() {

            }

            @Override
            public void onPrepared2() {
            }

            // Playback has visibly started, so the spinner and thumbnail go away. Sound is on only
            // when the play-sound flag is 0. Otherwise the volume icon is hidden, its tag is
            // nulled and the player is muted.
            @Override
            public void onFirstFrame() {
                ViewUtils.setVisibility(View.GONE, holder.mProgressBar, holder.mImg);
                if (specialPower != null) {
                    Integer cueretail_play_sound = specialPower.getCueretail_play_sound();
                    if (cueretail_play_sound != null && 0 == cueretail_play_sound) {
                        ViewUtils.setVisibility(View.VISIBLE, holder.mVolumeImg);
                        holder.mVolumeImg.setTag(true);
                        holder.mVideoPlayer.setMuted(false);
                    } else {
                        ViewUtils.setVisibility(View.GONE, holder.mVolumeImg);
                        holder.mVolumeImg.setTag(null);
                        holder.mVideoPlayer.setMuted(true);
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, holder.mVolumeImg);
                    holder.mVolumeImg.setTag(null);
                    holder.mVideoPlayer.setMuted(true);
                }

            }

            // On an error the row goes back to thumbnail and play button so the user can retry.
            @Override
            public void onError2(String msg) {
                ViewUtils.setVisibility(View.VISIBLE, holder.mPlayImg, holder.mImg);
                ViewUtils.setVisibility(View.GONE, holder.mProgressBar);
            }

            // Completion also hides the volume icon. The tag keeps its last value until the next
            // first frame resets it.
            @Override
            public void onCompletion2() {
                ViewUtils.setVisibility(View.VISIBLE, holder.mPlayImg, holder.mImg);
                ViewUtils.setVisibility(View.GONE, holder.mProgressBar, holder.mVolumeImg);
            }
        });
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. The parent is still
     * passed so the row's layout params are applied.
     */
    @Override
    @NonNull
    public AlarmListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_alarm_layout, parent, false);
        return new AlarmListItemViewHolder(view);
    }

    /**
     * Keeps the reference itself. Later addItems and clearItems calls modify this same list.
     */
    public void setItems(List<AlarmListItemModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }


    /**
     * Does not refresh rows. Rows already bound keep their old button and sound state until they
     * are bound again.
     */
    public void setSpecialPower(SpecialPowerModel specialPower) {
        this.specialPower = specialPower;
    }


    /**
     * Function:条目操作事件
     */
    public interface OnItemActionListener {
        /**
         * Receives the row's player after the play icon has been hidden and the manager has been
         * told the position.
         */
        void onVideoPlay(AlarmListItemModel item, LocalVideoPlayer localVideoPlayer);

        /**
         * Called for taps on the large image with the position captured at bind time.
         */
        void onImageClick(AlarmListItemModel item, int position);

        void onErrorExportClick(AlarmListItemModel item, int position);

        void onIgnoreClick(AlarmListItemModel item, int position);

        /**
         * Called only for items without a rectification id.
         */
        void onRectificationCreate(AlarmListItemModel item);

        /**
         * Called only for items with a rectification id and assignmentStatus 2 or 3.
         */
        void onRectificationView(AlarmListItemModel item);
    }


    /**
     * Function: viewholder
     */
    static class AlarmListItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each field is filled in the constructor from the row view by the id in its annotation.
         */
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
        @BindView(R.id.iv_img)
        ImageView mImg;
        @BindView(R.id.iv_img_big)
        ImageView mBigImg;
        @BindView(R.id.iv_video_play_img)
        ImageView mPlayImg;
        @BindView(R.id.ll_error_export_layout)
        LinearLayout mErrorExportLayout;
        @BindView(R.id.iv_alarm_wubao_img)
        ImageView mErrorExportImg;
        @BindView(R.id.tv_error_report)
        TextView mErrorExportTxt;
        @BindView(R.id.ll_rectification_layout)
        LinearLayout mRectificationLayout;
        @BindView(R.id.iv_alarm_rectification_img)
        ImageView mRectificationImg;
        @BindView(R.id.tv_to_rectification)
        TextView mRectificationTxt;
        @BindView(R.id.media_player)
        LocalVideoPlayer mVideoPlayer;
        @BindView(R.id.progress_bar)
        ProgressBar mProgressBar;
        @BindView(R.id.ll_ignore_export_layout)
        LinearLayout ignoreLinearBtn;
        @BindView(R.id.tv_ignore_report)
        TextView ignoreText;
        @BindView(R.id.iv_img_volume)
        ImageView mVolumeImg;
        @BindView(R.id.camera_text)
        TextView cameraName;


        public AlarmListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all annotated fields before the holder is returned from onCreateViewHolder, so
            // onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }


}
