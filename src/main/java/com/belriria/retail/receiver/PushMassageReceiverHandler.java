/*
 * Receives push messages as a Umeng message service and parses the JSON body into a UMessage.
 * Notification-type messages are built into a system notification; custom messages are accepted
 * but nothing is done with them. showNotification picks a builder for the running SDK level. It
 * attaches a content intent whose target screen comes from the message extras and a dismiss intent
 * from the Umeng handler. After posting, the display is reported to UTrack.
 */
package com.belriria.retail.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.ui.alarm.AlarmDetailsActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.rectification.RectificationDetailActivity;
import com.google.gson.Gson;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UPushNotificationChannel;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

/**
 * 继承UmengMessageService,处理推送的消息和数据
 */

public class PushMassageReceiverHandler extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        // Any failure is caught and logged so the service keeps running. This includes a missing
        // or malformed body.
        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            // display_type chooses the branch; any other value falls through and is ignored
            // without notice.
            if ("notification".equals(msg.display_type)) {
                //通知栏处理
                showNotification(msg);
            } else if ("custom".equals(msg.display_type)){
                //自定义消息
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //创建通知栏消息
    private void showNotification(UMessage msg) {
        //通过NotificationManager负责通知栏管理
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //通过Notification.Builder构建每个通知
        Notification.Builder builder;
        // From Android O a notification needs a channel, so the Umeng default channel's id is
        // used; older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel defaultMode = UPushNotificationChannel.getDefaultMode(this);
            builder = new Notification.Builder(this, defaultMode.getId());
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true);

        //构建好之后通过getNotification()获取Notification的实例，
        //然后通过NotificationManager就可以让通知每次弹出
        Notification notification = builder.getNotification();
        //用 Intent 和 PendingIntent 来执行通知内容的跳转操作
        PendingIntent contentIntent = createContentIntent(this, msg);
        PendingIntent deleteIntent = createDeleteIntent(this, msg);

        // Both intents are set on the built Notification object directly, after getNotification,
        // rather than through the builder.
        notification.deleteIntent = deleteIntent;
        notification.contentIntent = contentIntent;
        // Milliseconds since boot, cast to int, serve as the id, so each push gets its own entry
        // instead of replacing the previous one; two pushes in the same millisecond would share an
        // id.
        int id = (int) SystemClock.elapsedRealtime();
        manager.notify(id, notification);

        UTrack.getInstance().trackMsgShow(msg, notification);

    }

    public PendingIntent createContentIntent(Context context, UMessage msg) {
        // The extras map is round-tripped through JSON to bind it onto AlarmListItemModel; keys
        // without a matching field are dropped.
        String extraData = new Gson().toJson(msg.extra);
        AlarmListItemModel model = new Gson().fromJson(extraData, AlarmListItemModel.class);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Type event opens alarm details with the whole model, and rectification_notice opens
        // rectification details with the notice id. Anything else, including missing extras, opens
        // the login screen with an empty bundle.
        if (model != null && "event".equals(model.getType())) {
            intent.setClass(context, AlarmDetailsActivity.class);
            bundle.putSerializable("alarm", model);
        } else if (model != null && "rectification_notice".equals(model.getType())) {
            intent.setClass(context, RectificationDetailActivity.class);
            bundle.putString("rectificationId", model.getNoticeid());
        } else {
            intent.setClass(context, LoginActivity.class);
        }
        // The package makes the intent explicit; NEW_TASK is needed because the activity is
        // launched from outside any existing activity.
        intent.setPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        int flags;
        // FLAG_IMMUTABLE is only added from M, where it exists; CANCEL_CURRENT replaces any
        // earlier matching PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = PendingIntent.FLAG_CANCEL_CURRENT;
        }
        // The current time cast to int is the request code, so intents from different pushes do
        // not collide.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, flags);
    }

    public PendingIntent createDeleteIntent(Context context, UMessage msg) {
        // A new UmengMessageHandler is made on each call only to get its dismiss PendingIntent for
        // this message.
        UmengMessageHandler handler = new UmengMessageHandler();
        return handler.getDismissPendingIntent(context, msg);
    }

}
