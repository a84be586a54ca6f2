/*
 * Fills a ViewPager with one page per alarm record that was reported or ignored, showing the
 * record details, the reporter's name, a still image and an optional video. With two or more
 * records the pager reports Integer.MAX_VALUE pages and maps each position back to a record by
 * modulo, so paging wraps around. reportTag picks the one cancel area on each page, gated by the
 * error-report flag in the SpecialPowerModel. Taps go to an ErrorAlarmItemListener with the
 * record's list index, and playback views are handed to the ErrorAlarmVideoManager singleton.
 */
package com.belriria.retail.widget.banner;

import android.content.Context;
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
import com.belriria.retail.util.manager.ErrorAlarmVideoManager;
import com.belriria.retail.widget.video.LocalVideoPlayer;

import java.util.List;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 报错/已忽略的视频banner adapter
 */
public class ErrorAlarmBannerAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference; getCount and instantiateItem read it on each call.
     */
    private List<AlarmListItemModel> items;
    private ErrorAlarmItemListener listener;
    /**
     * Read when a page is built and at each first-frame callback; null hides both cancel areas and
     * keeps video muted.
     */
    private SpecialPowerModel specialPower;

    public ErrorAlarmBannerAdapter(Context context, List<AlarmListItemModel> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(ErrorAlarmItemListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect for pages built afterwards and for later first-frame callbacks; existing pages
     * keep their visibility.
     */
    public void setSpecialPower(SpecialPowerModel specialPower) {
        this.specialPower = specialPower;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added for this page.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Example: 2 records give Integer.MAX_VALUE pages, and even positions show record 0, odd
        // ones record 1.
        if (items == null || items.size() == 0) {
            return 0;
        }
        if(items.size() == 1){
            return 1;
        }
        return Integer.MAX_VALUE;
    }

    @NonNull
    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Virtual position to list index, e.g. position 5 with 2 records gives 1; callbacks
        // receive this index.
        final int newPosition = position % items.size();
        final AlarmListItemModel item = items.get(newPosition);
        // A new view is inflated for each page; nothing is recycled.
        View view = View.inflate(context, R.layout.viewpager_error_alarm_list_img_layout, null);
        TextView todoTitle = (TextView) view.findViewById(R.id.after_todo_title);
        TextView statusText = (TextView) view.findViewById(R.id.after_status_text);
        TextView alarmNoText = (TextView) view.findViewById(R.id.alarm_no_text);
        TextView submitDate = (TextView) view.findViewById(R.id.submit_date_text);
        TextView cameraText = (TextView) view.findViewById(R.id.camera_text);
        final ImageView alarmImg = (ImageView) view.findViewById(R.id.alarm_img);
        final ImageView ivVideoPlayImg = (ImageView) view.findViewById(R.id.iv_video_play_img);
        final LocalVideoPlayer mediaPlayer = (LocalVideoPlayer) view.findViewById(R.id.media_player);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        final ImageView imgVolume = (ImageView) view.findViewById(R.id.iv_img_volume);
        final TextView tv_error_alarm_handler = (TextView) view.findViewById(R.id.tv_error_alarm_handler);
        final LinearLayout ll_cancal_error_alarm_layout = (LinearLayout) view.findViewById(R.id.ll_cancal_error_alarm_layout);
        final LinearLayout ll_cancel_ignore_alarm_layout = (LinearLayout) view.findViewById(R.id.ll_cancel_ignore_alarm_layout);

        todoTitle.setText(item.getShopName());
        statusText.setText(item.getItemName());
        // Concatenation makes the id text, so setText shows it rather than treating it as a
        // resource.
        alarmNoText.setText(item.getEid() + "");
        submitDate.setText(item.getAlertTime());
        cameraText.setText(item.getCameraNo());
        tv_error_alarm_handler.setText(item.getReporterName());

        // The play button is shown only when videoStatus is 2.
        if (item.getVideoStatus() == 2) {
            ViewUtils.setVisibility(View.VISIBLE, ivVideoPlayImg);
        } else {
            ViewUtils.setVisibility(View.GONE, ivVideoPlayImg);
        }

        int reportTag = item.getReportTag();
        // Neither cancel area appears unless specialPower exists and its error-report flag is
        // exactly 0. Then a reportTag of 1 shows only cancel-error, 2 shows only cancel-ignore,
        // and any other value shows neither.
        if (specialPower != null) {
            Integer cueretail_shopinspect_ai_errorreport = specialPower.getCueretail_shopinspect_ai_errorreport();
            if (cueretail_shopinspect_ai_errorreport != null && cueretail_shopinspect_ai_errorreport == 0) { //1 代表报错 2代表忽略 0 正常

                if (reportTag == 1) {
                    ViewUtils.setVisibility(View.VISIBLE, ll_cancal_error_alarm_layout);
                    ViewUtils.setVisibility(View.GONE, ll_cancel_ignore_alarm_layout);
                } else if (reportTag == 2) {
                    ViewUtils.setVisibility(View.GONE, ll_cancal_error_alarm_layout);
                    ViewUtils.setVisibility(View.VISIBLE, ll_cancel_ignore_alarm_layout);
                } else {
                    ViewUtils.setVisibility(View.GONE, ll_cancel_ignore_alarm_layout, ll_cancal_error_alarm_layout);
                }

            } else {
                ViewUtils.setVisibility(View.GONE, ll_cancal_error_alarm_layout, ll_cancel_ignore_alarm_layout);
            }
        } else {
            ViewUtils.setVisibility(View.GONE, ll_cancal_error_alarm_layout, ll_cancel_ignore_alarm_layout);
        }


        String imgUrl = item.getImgDebugUrl();
        GlideUtils.loadImage(context, imgUrl, alarmImg);

        // Each cancel tap forwards the record and its list index, and does nothing without a
        // listener.
        ll_cancal_error_alarm_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelError(item, newPosition);
                }
            }
        });

        ll_cancel_ignore_alarm_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelIgnore(item, newPosition);
                }
            }
        });

        // Without a listener the tap is ignored. Otherwise it swaps the play button for the
        // spinner, registers this page's views with the manager, sets its play position to -1, and
        // hands the player to the listener.
        ivVideoPlayImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ViewUtils.setVisibility(View.GONE, ivVideoPlayImg);
                    ViewUtils.setVisibility(View.VISIBLE, progressBar);
                    ErrorAlarmVideoManager.getInstance().clickPost(mediaPlayer, alarmImg, ivVideoPlayImg, progressBar, imgVolume);
                    ErrorAlarmVideoManager.getInstance().setPlayPosition(-1);
                    listener.onPlayVideo(item, newPosition, mediaPlayer);
                }
            }
        });

        // The tag is null until the first frame, so earlier taps do nothing; afterwards each tap
        // flips the tag, the icon and the mute state together.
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


        mediaPlayer.setOnVideoLisenter(new LocalVideoPlayer.VideoPlayerListener() {
            @Override
            public void onFirstFrame() {
                // The spinner and still image are hidden once frames appear; the play-sound flag
                // then decides the volume button and the mute state.
                ViewUtils.setVisibility(View.GONE, progressBar, alarmImg);
                if (specialPower != null) {
                    Integer cueretail_play_sound = specialPower.getCueretail_play_sound();
                    if (cueretail_play_sound != null && cueretail_play_sound == 0) { //有声音权限
                        ViewUtils.setVisibility(View.VISIBLE, imgVolume);
                        imgVolume.setTag(true);
                        mediaPlayer.setMuted(false);
                    } else {
                        ViewUtils.setVisibility(View.GONE, imgVolume);
                        imgVolume.setTag(false);
                        mediaPlayer.setMuted(true);
                    }
                } else { //默认静音
                    ViewUtils.setVisibility(View.GONE, imgVolume);
                    imgVolume.setTag(false);
                    mediaPlayer.setMuted(true);
                }
            }

            @Override
            public void onCompletion2() {
                // Completion and error both bring back the still image and play button and hide
                // the spinner.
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
     * Every position passed here is the index into items, not the pager position.
     */
    public interface ErrorAlarmItemListener {

        void onPlayVideo(AlarmListItemModel item, int position, LocalVideoPlayer player);

        void onCancelError(AlarmListItemModel item, int position);

        void onCancelIgnore(AlarmListItemModel item, int position);

    }
}
