package com.belriria.retail.creator;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.handler.problem.ProblemReformTodoListActivity;
import com.belriria.retail.work.DevicePhotos;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Problem reform to-do list (ui/handler/problem): pending and done tabs, status filter, opening an item. */
@RunWith(RobolectricTestRunner.class)
public class ProblemReformListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver app;

    @Before
    public void setUp() {
        try {
            app = new AppDriver();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        app.login("zhangsan", "123456", 1);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private String screen() {
        return app.top().getClass().getSimpleName();
    }

    // titles are shown left-to-right marked (StringUtil.forceL2R)
    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        for (View v : app.findAll(id)) out.add(((TextView) v).getText().toString().replaceAll("[\u202a\u202c]", ""));
        return out;
    }

    @Test
    public void pendingItemIsHandledFromTheListThenDoneTabListsItAndFiltersByStatus() throws Exception {
        // as ProblemReformTodoListActivity.start builds it: no extras
        app.open(new Intent(RuntimeEnvironment.getApplication(), ProblemReformTodoListActivity.class));
        assertEquals(Arrays.asList("收银员玩手机整改"), texts("after_todo_title"));
        assertEquals("待执行", app.text("after_status_text"));
        // a pending row opens its handling; a photo and a note submit it
        app.tap("after_linear");
        assertEquals("RectificationTodoHandleActivity", screen());
        DevicePhotos.install(tmp.getRoot(), 1);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("add_file");
        app.tap("photo_linear");
        ((ViewGroup) app.find("photo_picker_recycler")).getChildAt(0).performClick();
        app.tap("photo_picker_confirm");
        app.type("et_photo_edit", "已整改");
        app.tap("corrected_linear");
        assertEquals("RectificationRecordDetailActivity", screen());
        app.back();
        // the list reloaded on the handler's event: nothing pending, two done
        assertEquals("ProblemReformTodoListActivity", screen());
        assertEquals(0, texts("after_todo_title").size());
        app.tap("todo_radio_list");
        // newest first
        assertEquals(Arrays.asList("收银员玩手机整改", "货架整理"), texts("todo_title"));
        // status filter: none checked is refused, then only "逾期完成" leaves no row
        app.tap("task_status_relative");
        app.tapInPopup("alarm_item_linear#1");
        app.tapInPopup("confirm_linear");
        assertEquals("请选择任务状态", app.toast());
        app.tapInPopup("alarm_item_linear#3");
        app.tapInPopup("confirm_linear");
        assertEquals("逾期完成", app.text("task_status_text"));
        assertEquals(0, texts("todo_title").size());
        app.tap("task_status_relative");
        app.tapInPopup("alarm_item_linear#2");
        app.tapInPopup("confirm_linear");
        // both were done in time: the one just handled first
        assertEquals(Arrays.asList("收银员玩手机整改", "货架整理"), texts("todo_title"));
        // a done row's record link opens its record
        app.tap("todo_record_text");
        assertEquals("RectificationRecordDetailActivity", screen());
        assertEquals("已整改", app.text("tv_result_memo"));
    }
}
