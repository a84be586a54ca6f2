/*
 * Each test logs in with the second customer in setUp. It then either hosts FunctionFragment on
 * the top activity or opens a screen by intent. After taps it asserts on the simple class name of
 * the top activity and on texts. Rectification and task screens are opened with the extras their
 * starters put in the intent.
 */
package com.belriria.retail.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belriria.retail.AppDriver;
import com.belriria.retail.R;
import com.belriria.retail.ui.fragment.FunctionFragment;
import com.belriria.retail.ui.rectification.RectificationActivity;
import com.belriria.retail.ui.rectification.TaskTodoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The old function grid and the older screens only it (or nothing) starts. No route
 * leads to them: the grid is hosted on the main screen after login, the screens start with the
 * intents their starters build. zhangsan of 贝瑞零售 has 5 unread alarms, one pending
 * rectification (R1001), one done (R1002) and two inspection tasks to do (A121, A122).
 */
@RunWith(RobolectricTestRunner.class)
public class FunctionGridTest {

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

    /**
     * Compares by simple class name, so screens can be checked without importing their classes.
     */
    private String screen() {
        return app.top().getClass().getSimpleName();
    }

    private Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void gridShowsAlarmAndRectificationBadgesAndOpensItsScreens() {
        FunctionFragment grid = FunctionFragment.newInstance(new Bundle());
        ((FragmentActivity) app.top()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, grid).commitNow();
        // commitNow attaches the fragment at once; settle then runs the pending work before the
        // badges are read.
        app.settle();
        View view = grid.getView();
        // the home tab shows alarm_count_text too: read the grid's own badges
        assertEquals("5", ((TextView) view.findViewById(R.id.alarm_count_text)).getText().toString());
        assertEquals("1", ((TextView) view.findViewById(R.id.sr_count_text)).getText().toString());
        // Clicks through the grid's own view, because the same ids also exist on the home tab
        // behind it.
        view.findViewById(R.id.alarm_relative).performClick();
        app.settle();
        assertEquals("AlarmListActivity", screen());
        // Leaving AlarmListActivity brings the host back on top, so the grid's view can be clicked
        // again.
        app.back();
        view.findViewById(R.id.rectification_relative).performClick();
        app.settle();
        assertEquals("RectificationActivity", screen());
    }

    @Test
    public void rectificationListsPendingAndDoneThenOpenDetailAndRecord() {
        app.open(intent(RectificationActivity.class));
        // List titles carry the Unicode direction marks U+202A and U+202C around the text, so the
        // expected strings include them.
        assertEquals("\u202a收银员玩手机整改\u202c", app.text("after_todo_title"));
        app.tap("after_linear");
        assertEquals("RectificationDetailActivity", screen());
        app.back();
        // Switches to the done list, where the record link of the finished rectification is
        // tapped.
        app.tap("todo_radio_list");
        assertEquals("\u202a货架整理\u202c", app.text("todo_title"));
        assertEquals("执行时间", app.text("time_text"));
        app.tap("todo_record_text");
        assertEquals("RectificationRecordActivity", screen());
    }

    private void openTask(String assignmentId) {
        // Camera and store ids stay fixed; only the assignment id picks which task opens.
        Intent intent = intent(TaskTodoActivity.class);
        intent.putExtra("cameraId", "C1011");
        intent.putExtra("storeId", "S101");
        intent.putExtra("assignmentId", assignmentId);
        app.open(intent);
    }

    @Test
    public void taskConfirmedOrNotWithANoteThenItsRecordShows() {
        openTask("A121");
        assertEquals("已确认", app.text("confirm_btn_text"));
        // The note ends in a surrogate pair, a character beyond the Basic Multilingual Plane, so
        // confirming is refused with a toast and the task screen stays open.
        app.type("opinion_edit", "货架整齐\uD83D\uDE00");
        app.tap("confirm_linear_layout");
        app.tap("tv_confirm");
        assertEquals("不支持输入表情", app.toast());
        assertEquals("TaskTodoActivity", screen());
        app.type("opinion_edit", "货架整齐");
        app.tap("confirm_linear_layout");
        app.tap("tv_confirm");
        // A note without such characters is accepted, and the record screen shows the completed
        // status and the note as the result.
        assertEquals("TaskRecordActivity", screen());
        assertEquals("已完成", app.text("status_text"));
        assertEquals("货架整齐", app.text("result_desc_text"));

        openTask("A122");
        // "not confirmed" needs a note first
        assertFalse(app.find("unconfirm_linear_layout").isEnabled());
        app.type("opinion_edit", "饮料缺货");
        // With a note entered, the not-confirmed option is enabled and leads to the record as
        // well.
        app.tap("unconfirm_linear_layout");
        app.tap("tv_confirm");
        assertEquals("TaskRecordActivity", screen());
        assertEquals("饮料缺货", app.text("result_desc_text"));
    }
}
