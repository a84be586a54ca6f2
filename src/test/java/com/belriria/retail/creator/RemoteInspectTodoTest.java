/*
 * Drives the remote inspection to-do list from login to records. openList starts
 * InspectTodoListActivity with the inspect type extra, and rows reads a RecyclerView's adapter
 * count by view name. The single test handles the remote plan's rows one at a time on
 * RemoteInspectTodoActivity. It reopens the list after each submission to see one row fewer, then
 * checks that the records tab holds three entries.
 */
package com.belriria.retail.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.handler.inspect.InspectHandleDetailActivity;
import com.belriria.retail.ui.handler.inspect.InspectTodoListActivity;
import com.belriria.retail.ui.handler.inspect.RemoteInspectTodoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My remote inspection to-do, started as InspectTodoListActivity.start(ctx, 1) does. */
@RunWith(RobolectricTestRunner.class)
public class RemoteInspectTodoTest {

    /**
     * A fresh driver is built in setUp for each test, and every helper below goes through it.
     */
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

    private void openList(int inspectType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectTodoListActivity.class);
        // The key and type value match what InspectTodoListActivity.start(ctx, 1) passes, so the
        // list opens in the same state as from the app.
        intent.putExtra("key_inspect_type", inspectType);
        app.open(intent);
    }

    private int rows(String list) {
        // Counts what the adapter holds rather than what is laid out, so rows off screen still
        // count.
        return ((RecyclerView) app.find(list)).getAdapter().getItemCount();
    }

    @Test
    public void remoteTodoIsInspectedThroughCamerasThenShowsInRecords() {
        // Type 1 gives the remote list: 2 rows at first, 1 after the first submission and 0 after
        // the second.
        openList(1);
        // the remote plan's two stores are to do; the on-site plan is not listed here
        assertEquals(2, rows("after_recycler_list"));
        // Opening a to-do row leads to RemoteInspectTodoActivity, which first shows the entrance
        // camera.
        app.tap("after_linear#1");
        assertTrue(app.top() instanceof RemoteInspectTodoActivity);
        assertEquals("入口", app.text("camera_name_text"));
        app.tap("radio_pass");
        // a result without the required score is refused
        assertFalse(app.find("submit_text").isEnabled());
        app.type("item_score_edit", "8");
        // Submitting asks for confirmation, and only after tv_confirm is the handled item's detail
        // screen on top.
        app.tap("submit_text");
        app.tap("tv_confirm");
        assertTrue(app.top() instanceof InspectHandleDetailActivity);
        assertEquals("合格", app.text("item_result_text"));

        // Reopening re-reads the list, so the handled store no longer counts.
        openList(1);
        assertEquals(1, rows("after_recycler_list"));
        // the other store's item marked invalid
        app.tap("after_linear#1");
        app.tap("radio_invalid");
        app.type("item_score_edit", "0");
        app.tap("submit_text");
        app.tap("tv_confirm");
        assertEquals("无效", app.text("item_result_text"));

        openList(1);
        assertEquals(0, rows("after_recycler_list"));
        app.tap("todo_radio_list");
        // The records tab then lists three entries, including the two just submitted.
        assertEquals(3, rows("todo_recycler_list"));
    }
}
