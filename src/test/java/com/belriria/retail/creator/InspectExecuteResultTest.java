/*
 * Opens the result screen of one inspection batch for one store, passing batchId and shopId as
 * string extras, and checks the plan name, status, pass rate, category and item result. One test
 * opens two stores of batch B11 in turn. The other test gives a batch the server does not know and
 * expects the server's message as a toast.
 */
package com.belriria.retail.creator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.creator.inspect.InspectExecuteResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A batch's result per store, started as CreatorInspectDetailActivity.onBatchClick does. */
@RunWith(RobolectricTestRunner.class)
public class InspectExecuteResultTest {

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

    private void openResult(String batchId, String shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InspectExecuteResultActivity.class);
        intent.putExtra("batchId", batchId);
        intent.putExtra("shopId", shopId);
        app.open(intent);
    }

    @Test
    public void showsEachStoresResultOfTheBatch() {
        openResult("B11", "S101");
        assertEquals("每日陈列巡检", app.text("check_name_text"));
        assertEquals("已完成", app.text("task_status_text"));
        // The pass rate is printed with one decimal place. It reads 100.0% when the one item of
        // 陈列(1) is 合格.
        assertEquals("100.0%", app.text("tv_pass_rate"));
        assertEquals("陈列(1)", app.text("class_name_text"));
        assertEquals("合格", app.text("item_result_text"));

        // S102 in the same batch B11 reads 已逾期 while S101 reads 已完成, so the status shown belongs
        // to the store, not to the batch.
        openResult("B11", "S102");
        assertEquals("已逾期", app.text("task_status_text"));
        // the executor stands in the details, shown by the detail button
        app.tap("hide_btn");
        assertEquals("--", app.text("conductor_text"));
    }

    @Test
    public void anUnknownBatchShowsTheServersMessage() {
        openResult("B99", "S101");
        // For B99 only the toast is checked; no view of the result screen is asserted.
        assertEquals("巡检表不存在", app.toast());
    }
}
