/*
 * Watches volume-change broadcasts and reads the music-stream volume. When that volume differs
 * from the last one this receiver saw, it posts a VolumeChangeEvent on EventBus. The post also
 * needs a stored special-power model whose play-sound flag is exactly 0. lastVolume lives on the
 * receiver instance, so the comparison only spans broadcasts that this instance handles.
 */
package com.belriria.retail.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.event.VolumeChangeEvent;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听音量变化
 * android.media.VOLUME_CHANGED_ACTION监听音量变化
 */

public class VolumeChangeReceiver extends BroadcastReceiver {
    /**
     * Starts at 0, so a first broadcast while the volume is 0 counts as no change and posts
     * nothing.
     */
    private int lastVolume;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("android.media.VOLUME_CHANGED_ACTION", intent.getAction())){
            int currentVolume = getCurrentVolume(context);
            // Comparing only the music volume filters out broadcasts that leave it unchanged, for
            // example one from another stream while music stays at 7.
            if (lastVolume != currentVolume){
                lastVolume = currentVolume;
                //音量发生变化时才会触发调用
                LogUtils.e(VolumeChangeReceiver.class.getSimpleName(), "Current volume: " + currentVolume);
                SpecialPowerModel specialPowerModel = PreferenceHelperImpl.getPreferenceHelperImpl().getSpecialPowerModel();
                if (specialPowerModel != null) {
                    Integer cueretailPlaySound = specialPowerModel.getCueretail_play_sound();
                    // A null flag or any value other than 0 suppresses the event, even though
                    // lastVolume has already been updated.
                    if (cueretailPlaySound != null && cueretailPlaySound == 0){
                        EventBus.getDefault().post(new VolumeChangeEvent(currentVolume));
                    }
                }
            }
        }
    }

    private int getCurrentVolume(Context context){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager is read as volume 0.
        if (audioManager != null) {
            return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

}
