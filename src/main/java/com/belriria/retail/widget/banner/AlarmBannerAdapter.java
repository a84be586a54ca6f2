/*
 * Fills a ViewPager with one page per alarm record, showing shop, item, alert number, time,
 * camera, a still image, an optional video player and up to three action areas. With two or more
 * records, getCount reports Integer.MAX_VALUE and instantiateItem maps each pager position back to
 * a record by modulo, so paging wraps around the list; one record gives a single page. Whether a
 * record has a rectification id and the flags in the SpecialPowerModel decide which action areas
 * are visible and enabled, and both are read when each page is built. Taps go to an
 * OnAlarmItemListener with the record and its list index, and playback views are handed to the
 * AlarmVideoManager singleton.
 */
package com.belriria.retail.widget.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.util.GlideUtils;
import com.belriria.retail.util.ViewUtils;
import com.belriria.retail.util.manager.AlarmVideoManager;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import java.util.List;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

public class AlarmBannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference; getCount and instantiateItem read it directly on each call.
     */
    private List<AlarmListItemModel> items;
    private OnAlarmItemListener listener;
    /**
     * Read whenever a page is built or a video shows its first frame; while null, the
     * permission-gated areas stay hidden and video stays muted.
     */
    private SpecialPowerModel specialPower;

    public AlarmBannerAdapter(Context context, List<AlarmListItemModel> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(OnAlarmItemListener listener) {
        this.listener = listener;
    }

    /**
     * Pages already built keep their visibility; later pages and later first-frame callbacks use
     * the new value.
     */
    public void setSpecialPower(SpecialPowerModel specialPower) {
        this.specialPower = specialPower;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Example: 3 records give Integer.MAX_VALUE pages, and positions 0, 3 and 6 all show
        // record 0.
        if (items == null || items.size() == 0) {
            return 0;
        }
        if (items.size() == 1) {
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    @NonNull
    public Object instantiateItem(final ViewGroup container, int position) {
        // Maps the virtual position back to a list index, e.g. with 3 records position 7 gives 1.
        // Every listener callback receives newPosition, not position.
        final int newPosition = position % items.size();
        final AlarmListItemModel item = items.get(newPosition);
        // A fresh view is inflated for every page; none is reused.
        View view = View.inflate(context, R.layout.viewpager_alarm_list_img_layout, null);
        TextView todoTitle = (TextView) view.findViewById(R.id.after_todo_title);
        TextView statusText = (TextView) view.findViewById(R.id.after_status_text);
        TextView alarmNoText = (TextView) view.findViewById(R.id.alarm_no_text);
        TextView submitDate = (TextView) view.findViewById(R.id.submit_date_text);
        TextView cameraText = (TextView) view.findViewById(R.id.camera_text);
        final ImageView alarmImg = (ImageView) view.findViewById(R.id.alarm_img);
        final ImageView ivVideoPlayImg = (ImageView) view.findViewById(R.id.iv_video_play_img);
        final LinearLayout errorExportLayout = (LinearLayout) view.findViewById(R.id.ll_error_export_layout);
        TextView errorTextView = (TextView) view.findViewById(R.id.tv_error_report);
        final LinearLayout ignoreExportLayout = (LinearLayout) view.findViewById(R.id.ll_ignore_export_layout);
        final TextView ignoreTextView = (TextView) view.findViewById(R.id.tv_ignore_report);
        final LinearLayout rectificationLayout = (LinearLayout) view.findViewById(R.id.ll_rectification_layout);
        final ImageView iv_alarm_rectification_img = (ImageView) view.findViewById(R.id.iv_alarm_rectification_img);
        final TextView rectificationTextView = (TextView) view.findViewById(R.id.tv_to_rectification);
        final LocalVideoPlayer mediaPlayer = (LocalVideoPlayer) view.findViewById(R.id.media_player);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        final ImageView imgVolume = (ImageView) view.findViewById(R.id.iv_img_volume);

        todoTitle.setText(item.getShopName());
        statusText.setText(item.getItemName());
        // String concatenation turns the id into text, so setText shows it as text even when it is
        // numeric.
        alarmNoText.setText(item.getEid() + "");
        submitDate.setText(item.getAlertTime());
        cameraText.setText(item.getCameraNo());
        // The play button appears only when videoStatus is 2.
        if (item.getVideoStatus() == 2) {
            ViewUtils.setVisibility(View.VISIBLE, ivVideoPlayImg);
        } else {
            ViewUtils.setVisibility(View.GONE, ivVideoPlayImg);
        }

        String rectificationId = item.getRectificationId();
        // A record with a rectification id has its error and ignore areas disabled and greyed. The
        // rectification area gets the same label either way, but is enabled with the bright icon
        // only when assignmentStatus is 2 or 3.
        if (!TextUtils.isEmpty(rectificationId)) { //create rectification record
            errorExportLayout.setEnabled(false);
            ignoreExportLayout.setEnabled(false);
            errorTextView.setTextColor(ContextCompat.getColor(context, R.color.alpha_white_25));
            ignoreTextView.setTextColor(ContextCompat.getColor(context, R.color.alpha_white_25));

            int assignmentStatus = item.getAssignmentStatus();
            if (assignmentStatus == 2 || assignmentStatus == 3) {
                rectificationLayout.setEnabled(true);
                iv_alarm_rectification_img.setImageResource(R.mipmap.ic_alarm_rectification_record_enable_bigimg);
                rectificationTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                rectificationTextView.setText(R.string.alarm_create_rectification_record);
            } else {
                rectificationLayout.setEnabled(false);
                iv_alarm_rectification_img.setImageResource(R.mipmap.ic_alarm_rectification_record_unenable_bigimg);
                rectificationTextView.setTextColor(ContextCompat.getColor(context, R.color.alpha_white_25));
                rectificationTextView.setText(R.string.alarm_create_rectification_record);
            }

            // Error and ignore are shown only when the error-report flag is exactly 0; a null flag
            // or a null specialPower hides them.
            if (specialPower != null) {
                Integer cueretail_shopinspect_ai_errorreport = specialPower.getCueretail_shopinspect_ai_errorreport();
                if (cueretail_shopinspect_ai_errorreport != null && cueretail_shopinspect_ai_errorreport == 0) {
                    ViewUtils.setVisibility(View.VISIBLE, errorExportLayout, ignoreExportLayout);
                } else {
                    ViewUtils.setVisibility(View.GONE, errorExportLayout, ignoreExportLayout);
                }
            } else {
                ViewUtils.setVisibility(View.GONE, errorExportLayout, ignoreExportLayout);
            }

            // In this branch the rectification area is shown whatever the create-rectification
            // flag holds.
            ViewUtils.setVisibility(View.VISIBLE, rectificationLayout);

        } else { //to rectification
            // With no rectification id, all three areas are enabled and coloured. Visibility then
            // follows the flags: a create-rectification flag of exactly 0 shows the rectification
            // area, and an error-report flag of 0 shows error and ignore.
            errorExportLayout.setEnabled(true);
            errorTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            ignoreExportLayout.setEnabled(true);
            ignoreTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            rectificationLayout.setEnabled(true);
            iv_alarm_rectification_img.setImageResource(R.mipmap.ic_alarm_rectification_bigimg);
            rectificationTextView.setTextColor(ContextCompat.getColor(context, R.color.rectify_color));
            rectificationTextView.setText(R.string.alarm_create_rectification);

            if (specialPower != null) {
                Integer cueretail_shopinspect_createrect = specialPower.getCueretail_shopinspect_createrect();
                if (cueretail_shopinspect_createrect != null && cueretail_shopinspect_createrect == 0) {
                    ViewUtils.setVisibility(View.VISIBLE, rectificationLayout);
                } else {
                    ViewUtils.setVisibility(View.GONE, rectificationLayout);
                }

                Integer cueretail_shopinspect_ai_errorreport = specialPower.getCueretail_shopinspect_ai_errorreport();
                if(cueretail_shopinspect_ai_errorreport != null && cueretail_shopinspect_ai_errorreport == 0){
                    ViewUtils.setVisibility(View.VISIBLE,  errorExportLayout, ignoreExportLayout);
                }else {
                    ViewUtils.setVisibility(View.GONE,  errorExportLayout, ignoreExportLayout);
                }
            } else {
                // With no permission model, all three action areas are hidden.
                ViewUtils.setVisibility(View.GONE, rectificationLayout, errorExportLayout, ignoreExportLayout);
            }
        }

        String imgUrl = item.getImgDebugUrl();
        GlideUtils.loadImage(context, imgUrl, alarmImg);

        // Does nothing without a listener. Otherwise it swaps the play button for the progress
        // bar, passes this page's views to the manager, sets the manager's play position to -1,
        // and then gives the listener this page's player.
        ivVideoPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ViewUtils.setVisibility(View.GONE, ivVideoPlayImg);
                    ViewUtils.setVisibility(View.VISIBLE, progressBar);
                    AlarmVideoManager.getInstance().clickPost(mediaPlayer, alarmImg, ivVideoPlayImg, progressBar, imgVolume);
                    AlarmVideoManager.getInstance().setPlayPosition(-1);
                    listener.onPlayVideo(item, newPosition, mediaPlayer);
                }
            }
        });

        errorExportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onErrorReport(item, newPosition);
            }
        });

        ignoreExportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onIgnoreReport(item, newPosition);
            }
        });

        // The tag records whether sound is on, and it stays null until onFirstFrame sets it, so
        // taps before the first frame do nothing. Each later tap flips the tag, the icon and the
        // mute state together.
        imgVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = imgVolume.getTag();
                if (tag != null) {
                    boolean isSound = (boolean) tag;
                    if (isSound) {
                        imgVolume.setTag(false);
                        imgVolume.setImageResource(R.mipmap.ic_video_volume_mute);
                        mediaPlayer.setMuted(true);
                    } else {
                        imgVolume.setTag(true);
                        imgVolume.setImageResource(R.mipmap.ic_video_volume_sound);
                        mediaPlayer.setMuted(false);
                    }
                }
            }
        });

        // Re-reads rectificationId when tapped. With an id, only assignmentStatus 2 or 3 reaches
        // onViewRectification, and other statuses ignore the tap; without an id the tap goes to
        // onCreateRectification.
        rectificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getRectificationId())) {
                    int assignmentStatus = item.getAssignmentStatus();
                    if ((assignmentStatus == 2 || assignmentStatus == 3) && listener != null) {
                        listener.onViewRectification(item, newPosition);
                    }
                } else {
                    if (listener != null)
                        listener.onCreateRectification(item, newPosition);
                }
            }
        });

        mediaPlayer.setOnVideoLisenter(new LocalVideoPlayer.VideoPlayerListener() {
            @Override
            public void onFirstFrame() {
                ViewUtils.setVisibility(View.GONE, progressBar, alarmImg);
                if (specialPower != null) {
                    Integer cueretail_play_sound = specialPower.getCueretail_play_sound();
                    if (cueretail_play_sound != null && cueretail_play_sound == 0) {
                        ViewUtils.setVisibility(View.VISIBLE, imgVolume);
                        imgVolume.setTag(true);
                        mediaPlayer.setMuted(false);
                    } else {
                        ViewUtils.setVisibility(View.GONE, imgVolume);
                        imgVolume.setTag(false);
                        mediaPlayer.setMuted(true);
                    }
                } else {
                    ViewUtils.setVisibility(View.GONE, imgVolume);
                    imgVolume.setTag(false);
                    mediaPlayer.setMuted(true);
                }
            }

            @Override
            public void onCompletion2() {
                // Completion and error both restore the still image and play button so the user
                // can start again.
                ViewUtils.setVisibility(View.VISIBLE, ivVideoPlayImg, alarmImg);
                ViewUtils.setVisibility(View.GONE, progressBar);
            }

            @Override
            public void onError2(String error) {
                ViewUtils.setVisibility(View.VISIBLE, ivVideoPlayImg, alarmImg);
                ViewUtils.setVisibility(View.GONE, progressBar);
            }

            @Override
            public void onPrepared2() {
            }

            @Override
            public void onBeforePlay() {
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every callback gets the record and its index in items, never the pager's virtual position.
     */
    public interface OnAlarmItemListener {
        void onErrorReport(AlarmListItemModel item, int position);

        void onCreateRectification(AlarmListItemModel item, int position);

        void onViewRectification(AlarmListItemModel item, int position);

        /**
         * Also receives the page's own player, the same one already passed to AlarmVideoManager.
         */
        void onPlayVideo(AlarmListItemModel item, int newPosition, LocalVideoPlayer player);

        void onIgnoreReport(AlarmListItemModel item, int position);
    }

}
