package com.belriria.retail.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.initiate.RectificationDescActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The work tab and what it reaches, as zhangsan (store manager, role 11) of 贝瑞零售: one pending
 * rectification (R1001), two inspection tasks to do, one rectification (R1004) and one plan (P2)
 * he started.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards, so the photo files never
     * outlive their test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
        app.tap("rb_work");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String screen() {
        return app.top().getClass().getSimpleName();
    }

    @Test
    public void workTabCountsOpenMyTodoAndTasksIStarted() {
        // One pending rectification and two inspection tasks to do, as the class comment lists.
        assertEquals("1", app.text("problem_count_text"));
        assertEquals("2", app.text("inspection_count_text"));
        app.tap("problem_relative");
        assertEquals("整改", app.text("tab_todo_text"));
        assertEquals("\u202a收银员玩手机整改\u202c", app.text("after_todo_title"));
        // Taps the tab again instead of going back, so each list is entered fresh from the work
        // tab.
        app.tap("rb_work");
        app.tap("inspection_relative");
        assertEquals("任务", app.text("tab_todo_text"));
        assertEquals("\u202a每日陈列巡检\u202c", app.text("after_todo_title"));
        app.tap("rb_work");
        app.tap("my_task_tab");
        assertEquals("InitiateRectificationActivity", screen());
    }

    @Test
    public void myTodoDoneTabOpensRecordsAndStandard() {
        app.tap("problem_relative");
        app.tap("todo_radio_list");
        assertEquals("已完成", app.text("todo_status_text"));
        app.tap("todo_record_text");
        assertEquals("RectificationRecordActivity", screen());
        assertEquals("备注：已补货", app.text("tv_result_memo"));
        app.tap("view_standar_text");
        assertEquals("RectificationStandardActivity", screen());
        // The first back leaves the standard, the second leaves the record, returning to the done
        // list before the tab is tapped.
        app.back();
        app.back();
        app.tap("rb_work");
        app.tap("inspection_relative");
        app.tap("todo_radio_list");
        app.tap("todo_record_text");
        assertEquals("TaskRecordActivity", screen());
        assertEquals("合格", app.text("result_desc_text"));
    }

    @Test
    public void tasksIStartedListBothTabsAndOpenDetails() {
        app.tap("my_task_tab");
        assertEquals("工服检查", app.text("task_name_text"));
        app.tap("item_rectification");
        assertEquals("RectificationDescActivity", screen());
        assertEquals("员工未穿工服", app.text("problem_desc_text"));
        assertEquals("区域督导", app.text("conductor_text"));
        app.back();
        app.tap("inspection_btn");
        assertEquals("服务规范巡店", app.text("task_name_text"));
        app.tap("item_rectification");
        assertEquals("TaskDescActivity", screen());
        assertEquals("广州天河店", app.text("store_name_text"));
    }

    @Test
    public void newRectificationRefusesNoTitleThenReachesTheHandlersTodo() {
        app.tap("my_task_tab");
        app.tap("float_btn");
        app.tap("rectification_linear");
        // Submitting with an empty title is refused with a toast and the form stays.
        app.tap("submit_text");
        assertEquals("请输入标题", app.toast());
        app.type("reform_name_edit", "地面有水");
        app.tap("check_item_text");
        // The "#n" suffix counts matches from 1, as the weekday steps show: entry 0 is "#1".
        app.tap("check_item_text#1");
        assertEquals("InspectionDescActivity", screen());
        // Back returns to the form with the item chosen; the detail later shows it as the check
        // item.
        app.back();
        app.tap("rectify_store_item_text");
        app.tap("city_item_linear#3");
        app.tap("processor_item_text");
        app.tap("alarm_item_linear#2");
        app.tap("confirm_linear");
        // Confirming the handler list writes the chosen role into the handler field.
        assertEquals("店长", app.text("processor_item_text"));
        app.tap("submit_text");
        assertEquals("整改创建成功", app.toast());
        assertEquals("RectificationDescActivity", screen());
        assertEquals("地面有水", app.text("check_name_text"));
        assertEquals("货架整洁", app.text("check_item_name_text"));
        app.back();
        // Two backs return to the tab. problem_relative then rb_work reopens it, so the count is
        // read again and now includes the new rectification.
        app.back();
        app.tap("problem_relative");
        app.tap("rb_work");
        assertEquals("2", app.text("problem_count_text"));
    }

    @Test
    public void newPlanRefusesATakenNameThenShowsItsDetail() {
        app.tap("my_task_tab");
        app.tap("float_btn");
        app.tap("inspection_linear");
        // This name belongs to an existing plan, so the first submit is refused and the form stays
        // open.
        app.type("reform_name_edit", "每日陈列巡检");
        app.tap("check_item_text");
        app.tap("check_item_text#1");
        app.back();
        app.tap("store_relative");
        // The store popup is confirmed with its default selection.
        app.tap("confirm_linear");
        app.tap("processor_item_text");
        app.tap("alarm_item_linear#2");
        app.tap("confirm_linear");
        app.tap("submit_text");
        assertEquals("任务已存在", app.toast());
        assertEquals("NewInspectionActivity", screen());
        app.type("reform_name_edit", "晚班巡检");
        // repeat weekly: clear every day (entry 0), then only 周六 and 周日, the list's last rows
        app.tap("task_repeat_item_text");
        app.tap("repeat_linear");
        app.tap("week_day_linear#1");
        ((RecyclerView) app.find("week_recycler")).scrollToPosition(7);
        app.settle();
        int rows = app.findAll("week_day_linear").size();
        assertEquals("周日", app.text("week_day_text#" + rows));
        app.tap("week_day_linear#" + (rows - 1));
        app.tap("week_day_linear#" + rows);
        app.tap("confirm_linear");
        assertEquals("周六,周日", app.text("task_repeat_item_text"));
        app.tap("submit_text");
        assertEquals("TaskDescActivity", screen());
        assertEquals("晚班巡检", app.text("check_name_text"));
        assertEquals("货架整洁", app.text("check_item_name_text"));
        assertEquals("周期任务", app.text("task_type_text"));
        assertEquals("周六,周日", app.text("repeat_text"));
        // A newly created plan shows no progress yet.
        assertEquals("完成进度：0%", app.text("schedule_text"));
    }

    @Test
    public void planPausedAndRestartedShowsItsState() {
        app.tap("my_task_tab");
        app.tap("inspection_btn");
        app.tap("item_rectification");
        app.tap("action_text");
        app.tap("pause_title");
        app.tap("confirm_btn_text");
        assertEquals("已暂停", app.text("task_status_text"));
        // Pausing needs a confirm, and the new state shows both in the list row and in the detail.
        assertEquals("已暂停", app.text("status_text"));
        app.tap("action_text");
        // A second pause tap restarts the plan with no confirm step and sets it back to waiting.
        app.tap("pause_title");
        assertEquals("待执行", app.text("task_status_text"));
        app.tap("action_text");
        app.tap("delete_title");
        app.tap("confirm_btn_text");
        // Deleting returns to the list of started tasks, where the deleted plan's status shows on
        // its row.
        assertEquals("InitiateRectificationActivity", screen());
        assertEquals("服务规范巡店", app.text("task_name_text"));
        assertEquals("已删除", app.text("task_status_text#2"));
    }

    @Test
    public void handlerSubmitsPhotosAndANoteThenSeesTheRecord() throws Exception {
        // Two photos are installed, so the picker grid has two rows to choose.
        DevicePhotos.install(tmp.getRoot(), 2);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("problem_relative");
        app.tap("after_linear");
        assertEquals("RectificationTodoActivity", screen());
        // The submit option is disabled before any file or note is added.
        assertFalse(app.find("corrected_linear").isEnabled());
        app.tap("add_file");
        app.tap("photo_linear");
        ViewGroup grid = (ViewGroup) app.find("photo_picker_recycler");
        // Clicks the first two picker rows, one for each installed photo.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        app.tap("photo_picker_confirm");
        // Both picked photos show as thumbnails on the form.
        assertEquals(2, app.findAll("file_img").size());
        app.type("et_photo_edit", "已整理");
        app.tap("corrected_linear");
        assertEquals("RectificationRecordActivity", screen());
        assertEquals("备注：已整理", app.text("tv_result_memo"));
        app.back();
        app.tap("rb_work");
        // With its only pending rectification done, the tab has no problem count view left to
        // find.
        assertTrue(app.findAll("problem_count_text").isEmpty());
    }

    /**
     * Same setup as the photo submit test: two device photos and the permissions the picker and
     * camera ask for.
     */
    private void grantPhotos() throws Exception {
        DevicePhotos.install(tmp.getRoot(), 2);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void overdueRectificationIsReissuedFromItsDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RectificationDescActivity.class);
        // R1003 is opened directly by id, since it is overdue and not reached from the tab.
        intent.putExtra("rectificationId", "R1003");
        app.open(intent);
        assertEquals("已逾期", app.text("task_status_text"));
        app.tap("reset_linear");
        assertEquals("NewTaskReformActivity", screen());
        // Reissuing opens a new rectification form prefilled with the old title.
        assertEquals("价签更新", app.text("reform_name_edit"));
    }

    @Test
    public void reissuedRectificationKeepsItsOneHandler() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RectificationDescActivity.class);
        intent.putExtra("rectificationId", "R1003");
        app.open(intent);
        app.tap("reset_linear");
        // R1003 was sent to 店员 alone
        assertEquals("店员", app.text("processor_item_text"));
    }

    @Test
    public void taskIsDoneWithPhotosThenItsRecordShows() throws Exception {
        grantPhotos();
        app.tap("inspection_relative");
        app.tap("after_linear");
        assertEquals("NewTaskTodoActivity", screen());
        app.tap("add_file");
        app.tap("photo_linear");
        ((ViewGroup) app.find("photo_picker_recycler")).getChildAt(0).performClick();
        app.tap("photo_picker_confirm");
        app.type("et_photo_edit", "陈列整齐");
        // Marks the task as passed before submitting, then confirms the dialog.
        app.tap("pass_text");
        app.tap("corrected_linear");
        app.tap("confirm_btn_text");
        assertEquals("TaskRecordActivity", screen());
        // The record screen shows the completed status.
        assertEquals("已完成", app.text("status_text"));
    }
}
