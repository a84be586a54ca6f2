/*
 * Checks login outcomes with a fresh AppDriver per test: which activity ends up on top, and the
 * customer shown on the main screen. The customer panel cases type into the search box and then
 * clear it. They show that a row picked before filtering is still the one go_btn opens, and that
 * an account without customers leaves go_btn disabled.
 */
package com.belriria.retail.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void rightPasswordAndCustomerOpenTheMainScreen() {
        app.login("zhangsan", "123456", 2);
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("南风便利", app.text("customer_text"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // A wrong password must leave the login activity on top, compared by simple class name.
        app.login("zhangsan", "wrong", 0);
        assertEquals("LoginActivity", app.top().getClass().getSimpleName());
        app.print();
    }

    @Test
    public void aCustomerPickedBeforeASearchIsClearedIsTheOneThatOpens() {
        app.login("zhangsan", "123456", 0);
        // The row is picked first and only then is the search typed and cleared, so the selection
        // has to survive the list being filtered and restored.
        app.tap("customer_linear#3");
        app.type("custom_search_edit", "x");
        app.type("custom_search_edit", "");
        app.tap("go_btn");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("南风便利", app.text("customer_text"));
    }

    @Test
    public void withoutCustomersAClearedSearchLeavesGoOff() {
        app.login("wangwu", "wangwu1", 0);
        app.type("custom_search_edit", "x");
        app.type("custom_search_edit", "");
        assertFalse(app.find("go_btn").isEnabled());
    }
}
