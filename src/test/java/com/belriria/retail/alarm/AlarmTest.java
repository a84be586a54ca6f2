package com.belriria.retail.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.ui.alarm.AlarmDetailsActivity;
import com.belriria.retail.ui.alarm.AlarmImageActivity;
import com.belriria.retail.ui.alarm.AlarmListActivity;
import com.belriria.retail.ui.alarm.AlarmListBigImgActivity;
import com.belriria.retail.ui.alarm.AlarmStatisticsActivity;
import com.belriria.retail.ui.alarm.CreateRectificationActivity;
import com.belriria.retail.ui.initiate.NewTaskReformActivity;
import com.belriria.retail.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inspect tab's alarm screens, started as the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private int rows(String recycler) {
        return ((RecyclerView) app.find(recycler)).getAdapter().getItemCount();
    }

    @Test
    public void inspectTabListsTodaysAlarmsWithTheUnreadBadge() {
        app.tap("rb_inspect");
        // today's alarms of the customer, newest first: 1003, 1002, 1001 (1001 and 1002 unread)
        assertEquals(3, rows("alarm_recycler"));
        assertEquals("1003", app.text("alarm_no_text"));
        assertEquals(View.VISIBLE, app.find("iv_inspect_ai_dot").getVisibility());
        app.tap("rl_inspect_todo_tab");
        assertEquals("整改", app.text("tab_todo_text"));
    }

    @Test
    public void falseReportMovesTheAlarmToTheErrorReports() {
        app.tap("rb_inspect");
        app.tap("ll_error_export_layout");
        app.tap("tv_confirm");
        assertEquals(2, rows("alarm_recycler"));
        assertEquals("1002", app.text("alarm_no_text"));
        app.tap("rl_error_alarm_layout");
        assertEquals("1003", app.text("alarm_no_text"));
    }

    @Test
    public void bigImageAndRectificationStartFromAnAlarmRow() {
        app.tap("rb_inspect");
        app.tap("iv_img_big");
        assertEquals(AlarmListBigImgActivity.class, app.top().getClass());
        assertEquals("1003", app.text("alarm_no_text"));
        app.back();
        app.tap("ll_rectification_layout");
        assertEquals(NewTaskReformActivity.class, app.top().getClass());
        assertEquals("上海徐家汇店", app.text("rectify_store_item_text"));
    }

    @Test
    public void alarmDetailsShowTheAlarmAndItsImage() {
        app.tap("rb_inspect");
        app.tap("alarm_item_linear");
        assertEquals(AlarmDetailsActivity.class, app.top().getClass());
        assertEquals("门口有人吸烟", app.text("alert_detail_text"));
        app.tap("alarm_video_img");
        assertEquals(AlarmImageActivity.class, app.top().getClass());
    }

    @Test
    public void statisticsByTypeOpenTheAlarmListOfThatType() {
        app.open(new Intent(RuntimeEnvironment.getApplication(), AlarmStatisticsActivity.class));
        assertEquals("未戴口罩", app.text("alarm_type_name"));
        assertEquals("1", app.text("alarm_count_text#2"));
        app.tap("alarm_linear#2");
        assertEquals(AlarmListActivity.class, app.top().getClass());
        assertEquals("吸烟", app.text("check_all_text"));
        assertEquals("1003", app.text("alarm_no_text"));
    }

    @Test
    public void rectificationFromAnAlarmNeedsATitleAndAHandlerThenReachesTheToDoList() {
        AlarmListItemModel alarm = new AlarmListItemModel();
        alarm.setEid(1001);
        alarm.setShopId("S101");
        alarm.setShopName("上海南京路店");
        alarm.setCameraId("C1011");
        alarm.setItemId("101");
        alarm.setItemName("未戴口罩");
        app.open(new Intent(RuntimeEnvironment.getApplication(), CreateRectificationActivity.class)
                .putExtra("to_create_rectification", alarm));
        app.tap("common_toolbar_title_right");
        assertEquals("请输入标题", app.toast());
        app.type("et_title_name", "口罩整改");
        app.tap("common_toolbar_title_right");
        assertEquals("请选择处理人", app.toast());
        // the handler dialog: 全部, 店长, 店员
        app.tap("ll_inspect_layout");
        app.tap("alarm_item_linear#2");
        app.tap("confirm_linear");
        assertEquals("店长", app.text("tv_inspect_person"));
        app.tap("common_toolbar_title_right");
        assertEquals(MainActivity.class, app.top().getClass());
        app.tap("rb_inspect");
        app.tap("rl_inspect_todo_tab");
        // the pending rectifications of 店长: 收银员玩手机整改 (from alarm 1002) and the new one
        assertEquals(2, rows("after_recycler_list"));
    }
}
