/*
 * Opens the on-site inspection screen for one batch and store, with the same two extras the to-do
 * list passes, and fills in the item result. For S101 of batch B12 the test passes the item with a
 * score, confirms the submit and lands on the handled detail. For S102 it fails the item with a
 * note, saves it as a draft, then opens the same batch and store again to find the choice and the
 * note restored.
 */
package com.belriria.retail.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.handler.inspect.InspectHandleDetailActivity;
import com.belriria.retail.ui.handler.inspect.OnSiteInspectTodoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On-site inspection of a to-do, started as InspectTodoListActivity.onItemClick does. */
@RunWith(RobolectricTestRunner.class)
public class OnSiteInspectTodoTest {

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

    private void openTodo(String batchId, String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnSiteInspectTodoActivity.class);
        intent.putExtra("batchId", batchId);
        intent.putExtra("shopId", shopId);
        app.open(intent);
    }

    @Test
    public void submitsOneStoreAndSavesAnotherAsDraft() {
        openTodo("B12", "S101");
        app.tap("radio_pass");
        // the score is required: a result alone does not allow submitting
        assertFalse(app.find("submit_text").isEnabled());
        // The assertions just before and after this typing show that the score 9 is what turns
        // submit on.
        app.type("item_score_edit", "9");
        assertTrue(app.find("submit_text").isEnabled());
        app.tap("submit_text");
        // tv_confirm answers the dialog that submit opens. Only after it does the handled detail
        // screen come to the top.
        app.tap("tv_confirm");
        assertTrue(app.top() instanceof InspectHandleDetailActivity);
        assertEquals("每日陈列巡检", app.text("check_name_text"));
        assertEquals("合格", app.text("item_result_text"));

        openTodo("B12", "S102");
        app.tap("radio_fail");
        app.type("item_note_edit", "价签缺失");
        // Saving reports 保存成功 and leaves the item as a draft rather than submitting it.
        app.tap("save_text");
        assertEquals("保存成功", app.toast());
        // The second open of S102 is what proves the draft was kept: the fail choice and the note
        // come back without being entered again.
        openTodo("B12", "S102");
        assertTrue(((RadioButton) app.find("radio_fail")).isChecked());
        assertEquals("价签缺失", app.text("item_note_edit"));
    }
}
