/*
 * Logs in and opens the list of problems the user found before each test, so every test starts on
 * that list with one problem, 工服检查, already shown. One test creates a new problem reform: it picks
 * the check item through its description screen, then a store and a handler, submits, lands on the
 * detail and returns to the list. The other test checks the refusals for a missing title and then
 * a missing check item, and then opens a listed row's detail.
 */
package com.belriria.retail.creator;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.creator.problem.FindProblemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Problems I found (ui/creator/problem), as zhangsan of 贝瑞零售, who started one rectification
 * (R1004): the list, a new problem reform with the item's standard, its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class FindProblemTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
        // as FindProblemActivity.start builds it: no extras
        app.open(new Intent(RuntimeEnvironment.getApplication(), FindProblemActivity.class));
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Returns the top activity's simple class name, so the assertions compare screens as plain
     * strings without importing each activity class.
     */
    private String screen() {
        return app.top().getClass().getSimpleName();
    }

    @Test
    public void newProblemReformShowsItsDetailThenJoinsTheList() {
        assertEquals("工服检查", app.text("task_name_text"));
        app.tap("float_btn");
        assertEquals("NewProblemReformActivity", screen());
        app.type("reform_name_edit", "地面有水");
        app.tap("ll_inspect_item_layout");
        // Tapping the first check item opens its description screen. Pressing save_btn there
        // returns to the reform form with 货架整洁 chosen.
        app.tap("check_item_text#1");
        assertEquals("InspectionItemDescActivity", screen());
        assertEquals("货架整洁", app.text("check_item_text"));
        app.tap("save_btn");
        assertEquals("NewProblemReformActivity", screen());
        app.tap("rectify_store_item_text");
        // The store row picked here is the one the detail later shows as 杭州西湖店.
        app.tap("city_item_linear#5");
        app.tap("processor_item_text");
        app.tap("alarm_item_linear#2");
        app.tap("confirm_linear");
        // Submitting shows a toast and goes straight to the new rectification's detail instead of
        // back to the list.
        app.tap("submit_text");
        assertEquals("整改创建成功", app.toast());
        assertEquals("CreatorIRectificationDetailActivity", screen());
        assertEquals("地面有水", app.text("check_name_text"));
        assertEquals("杭州西湖店", app.text("store_name_text"));
        // Going back reaches the list, which now shows the new problem first and the earlier one
        // second.
        app.back();
        assertEquals("FindProblemActivity", screen());
        // newest first: the new problem, then the one found before
        assertEquals("地面有水", app.text("task_name_text#1"));
        assertEquals("工服检查", app.text("task_name_text#2"));
    }

    @Test
    public void emptyTitleOrCheckItemIsRefusedAndAListedProblemOpensItsDetail() {
        app.tap("float_btn");
        // The checks run in order. With neither field set, only the title is reported. Once a
        // title is typed, the missing check item is reported and the form stays open.
        app.tap("submit_text");
        assertEquals("请输入标题", app.toast());
        app.type("reform_name_edit", "地面有水");
        app.tap("submit_text");
        assertEquals("请选择检查项", app.toast());
        assertEquals("NewProblemReformActivity", screen());
        app.back();
        assertEquals("工服检查", app.text("task_name_text"));
        // The listed problem 工服检查 opens a detail with the same store as the newly created one in
        // the other test.
        app.tap("item_rectification");
        assertEquals("CreatorIRectificationDetailActivity", screen());
        assertEquals("工服检查", app.text("check_name_text"));
        assertEquals("杭州西湖店", app.text("store_name_text"));
    }
}
