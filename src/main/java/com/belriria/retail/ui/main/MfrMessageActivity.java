/*
 * Handles taps on push notifications that arrive through Umeng's click activity. onMessage(Intent)
 * rebuilds a UMessage from the body extra. For the notification display type, it turns the
 * message's extra map into an AlarmListItemModel, opens the alarm details screen with it and
 * finishes. Any other type leaves this activity showing its layout, and onMessage(UMessage) only
 * logs the extras.
 */
package com.belriria.retail.ui.main;

import android.content.Intent;
import android.os.Bundle;

import com.belriria.retail.R;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.ui.alarm.AlarmDetailsActivity;
import com.belriria.retail.util.LogUtils;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class MfrMessageActivity extends UmengNotifyClickActivity {

    private static final String TAG = "MfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mfr_message_layout);
    }

    @Override
    protected void onMessage(UMessage msg) {
        super.onMessage(msg);
        Map map = msg.getExtra();
        LogUtils.e(TAG, "extra:" + map);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);

        try {
            String body = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(body));
            if ("notification".equals(msg.display_type)) {
                // Opens the alarm details carried in the notification extras
                String json = new Gson().toJson(msg.extra);
                AlarmListItemModel listItemModel = new Gson().fromJson(json, AlarmListItemModel.class);
                Intent startIntent = new Intent(this, AlarmDetailsActivity.class);
                // setPackage limits the intent to this app's own components.
                startIntent.setPackage(getPackageName());
                startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putSerializable("alarm", listItemModel);
                startIntent.putExtras(bundle);
                startActivity(startIntent);
                // Finishing here closes this handler, so Back from the details screen does not
                // return to it.
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
