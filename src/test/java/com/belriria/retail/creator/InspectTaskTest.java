package com.belriria.retail.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.creator.inspect.InspectTaskActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The plans I created (started as InspectTaskActivity.start builds it), by type; a
 * plan's detail with pause and restart; editing it in the creator NewInspectionActivity with the
 * inspection table picker. First the same plan's batches in tasks I started.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectTaskTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.login("lisi", "abc123", 0);
        app.open(new Intent(RuntimeEnvironment.getApplication(), InspectTaskActivity.class));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        for (View v : app.findAll(id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    @Test
    public void plansByTypeOpenToDetailPauseRestartAndEdit() {
        // the same plan in tasks I started (the work tab): yesterday's batch has one of two stores done
        app.back();
        app.tap("rb_work");
        app.tap("my_task_tab");
        app.tap("inspection_btn");
        app.tap("item_rectification");
        assertEquals("完成进度：50%", app.text("schedule_text#2"));
        assertEquals(50, ((ProgressBar) app.find("progress_bar#2")).getProgress());
        app.open(new Intent(RuntimeEnvironment.getApplication(), InspectTaskActivity.class));

        assertEquals("[每日陈列巡检, 门店服务巡检]", texts("task_name_text").toString());
        assertEquals("[远程巡检, 到店巡检]", texts("task_type_name_text").toString());
        app.tap("btn_go_store_inspect");
        assertEquals("[门店服务巡检]", texts("task_name_text").toString());
        app.tap("btn_remote_inspect");
        assertEquals("[每日陈列巡检]", texts("task_name_text").toString());

        app.tap("item_rectification");
        assertEquals("每日陈列巡检", app.text("check_name_text"));
        app.tap("action_text");
        app.tap("pause_title");
        app.tap("confirm_btn_text");
        assertEquals("已暂停", app.text("task_status_text"));
        app.tap("action_text");
        app.tap("pause_title"); // now reads 开启: restart at once
        assertEquals("进行中", app.text("task_status_text"));

        app.tap("action_text");
        app.tap("edit_title");
        assertEquals("编辑远程巡检", app.text("title_text"));
        assertEquals("货架整洁", app.text("check_item_text"));
        app.type("reform_name_edit", "  ");
        app.tap("submit_text");
        assertEquals("请输入标题", app.toast());

        app.type("reform_name_edit", "陈列服务巡检");
        app.tap("check_item_text");
        assertEquals("[陈列, 服务]", texts("tv_table_name").toString());
        ((View) app.find("tv_table_name#2").getParent()).performClick();
        app.settle();
        assertEquals("服务", app.text("check_item_text"));
        app.tap("submit_text");
        assertEquals("陈列服务巡检", app.text("check_name_text"));
        assertEquals("服务", app.text("check_item_name_text"));
    }

    @Test
    public void aPageForATabLeftSinceStaysOutOfTheCheckedTab() throws Exception {
        app.find("btn_remote_inspect").performClick();
        Thread.sleep(500); // the remote page is back and waits for the main thread
        app.server.stop(); // the go-store page never comes
        app.find("btn_go_store_inspect").performClick();
        app.settle();
        assertFalse(texts("task_name_text").contains("每日陈列巡检"));
    }

    @Test
    public void backLeavesAPlanPausedWhileItsBatchWasOpen() {
        app.tap("item_rectification");
        app.tap("schedule_relative");
        assertEquals(2, app.findAll("tracking_item_linear").size());
        app.tap("action_text");
        app.tap("pause_title");
        app.tap("confirm_btn_text");
        assertEquals("已暂停", app.text("task_status_text"));
        // the reload shows the schedule again, so back leaves the plan
        app.key(KeyEvent.KEYCODE_BACK);
        assertEquals("InspectTaskActivity", app.top().getClass().getSimpleName());
    }
}
