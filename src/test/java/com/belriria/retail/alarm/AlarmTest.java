package com.belriria.retail.alarm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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

    /** The keyboard's search key in the alarm number box. */
    private void search(String number) {
        app.type("alarm_no_edit", number);
        ((TextView) app.find("alarm_no_edit")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle();
    }

    @Test
    public void inspectTabListsTodaysAlarmsWithTheUnreadBadge() {
        app.tap("rb_inspect");
        // today's alarms of the customer, newest first: 1003, 1002, 1001 (1001 and 1002 unread)
        assertEquals(3, rows("alarm_recycler"));
        assertEquals("1003", app.text("alarm_no_text"));
        assertEquals(View.VISIBLE, app.find("iv_inspect_ai_dot").getVisibility());
        // the type filter, in the filter panel that the 筛选 icon opens: 全部, then each type; 未戴口罩 alone
        app.tap("screening_img");
        app.tap("check_relative");
        app.tapInPopup("alarm_item_linear");
        app.tapInPopup("alarm_item_linear#2");
        app.tapInPopup("confirm_linear");
        assertEquals("未戴口罩", app.text("check_all_text"));
        assertEquals(1, rows("alarm_recycler"));
        assertEquals("1001", app.text("alarm_no_text"));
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
        // an ignored alarm is left out of a search by its number too
        search("1001");
        assertEquals("1001", app.text("alarm_no_text"));
        app.tap("ll_ignore_export_layout");
        app.tap("tv_confirm");
        search("1001");
        assertEquals(0, rows("alarm_recycler"));
        app.tap("rl_error_alarm_layout");
        assertEquals("1003", app.text("alarm_no_text"));
        // its cancel-ignore asks with a message that fits its title
        search("1001");
        app.tap("ll_cancel_ignore_alarm_layout");
        assertEquals("取消忽略", app.text("tv_dialog_title"));
        assertEquals("确定取消吗？取消后，该告警将重新提醒", app.text("tv_tips"));
    }

    @Test
    public void anAlarmNumberTooLongForAnIdLeavesBothListsAsTheyWere() {
        app.tap("rb_inspect");
        search("12345678901");
        assertEquals(3, rows("alarm_recycler"));
        app.tap("rl_error_alarm_layout");
        int errorRows = rows("alarm_recycler");
        search("12345678901");
        assertEquals(errorRows, rows("alarm_recycler"));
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
        assertEquals("高", app.text("priority_text"));
        app.tap("alarm_video_img");
        assertEquals(AlarmImageActivity.class, app.top().getClass());
        // yesterday's 1004, found by its number, has priority 2
        app.back();
        app.back();
        search("1004");
        app.tap("alarm_item_linear");
        assertEquals("店员未戴口罩", app.text("alert_detail_text"));
        assertEquals("低", app.text("priority_text"));
    }

    @Test
    public void statisticsByTypeOpenTheAlarmListOfThatTypeAndStores() {
        // today's 1003 (吸烟) reported as false: the statistics count it no more than the lists
        app.tap("rb_inspect");
        app.tap("ll_error_export_layout");
        app.tap("tv_confirm");
        app.open(new Intent(RuntimeEnvironment.getApplication(), AlarmStatisticsActivity.class));
        assertEquals("未戴口罩", app.text("alarm_type_name"));
        assertEquals("1", app.text("alarm_count_text"));
        assertEquals("玩手机", app.text("alarm_type_name#2"));
        // two stores: 上海南京路店 and 上海徐家汇店
        app.tap("all_store_relative");
        app.tapInPopup("reset_linear");
        app.tapInPopup("check_linear#3");
        app.tapInPopup("check_linear#4");
        app.tapInPopup("confirm_linear");
        app.tap("alarm_linear");
        assertEquals(AlarmListActivity.class, app.top().getClass());
        // its filters show in the filter panel that the 筛选 icon opens
        app.tap("screening_img");
        assertEquals("未戴口罩", app.text("check_all_text"));
        assertEquals("多个门店", app.text("all_store_text"));
        assertEquals(1, rows("alarm_recycler"));
        assertEquals("1001", app.text("alarm_no_text"));
        assertEquals("高", app.text("priority_text"));
        // this month the two stores still have only 1001 (1007 is ignored, 1004 and 1010 are 华南区's)
        app.tap("date_relative");
        app.tapInPopup("drop_relative#3");
        assertEquals(1, rows("alarm_recycler"));
    }

    /** The alarm list as the work tab's alarm entry opens it: every type, today, all stores. */
    private void openAlarmList() {
        app.open(new Intent(RuntimeEnvironment.getApplication(), AlarmListActivity.class).putExtra("type", "none"));
    }

    @Test
    public void alarmListSearchForANumberTooLongForAnIdKeepsTheList() {
        openAlarmList();
        assertEquals(3, rows("alarm_recycler"));
        search("12345678901");
        assertEquals(AlarmListActivity.class, app.top().getClass());
        assertEquals(3, rows("alarm_recycler"));
    }

    @Test
    public void alarmListResetGoesBackToTodaysAlarms() {
        openAlarmList();
        app.tap("screening_img");
        app.tap("date_relative");
        app.tapInPopup("drop_relative#3");
        // reset puts today back in the date box; confirm loads what it shows
        app.tap("reset");
        app.tap("confirm");
        assertEquals(3, rows("alarm_recycler"));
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
