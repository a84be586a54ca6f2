/*
 * Walks the first start: the privacy prompt, the update offer that follows consent, the login
 * form's field checks, a saved login and its expiry, and the customer choice. Each test gets a
 * fresh AppDriver, stopped in tearDown. Local messages are compared with the app's string
 * resources, and server messages with literal text. Stored state is checked through
 * PreferenceHelperImpl, and the saved login is aged by rewriting its JSON in shared preferences.
 */
package com.belriria.retail.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belriria.retail.AppDriver;
import com.belriria.retail.R;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: privacy consent, the login form's checks, a saved login, the customer choice. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Resolves through the application's resources, so the expected toast matches the locale the
     * app uses.
     */
    private String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void agreeingToPrivacySavesItAndShowsTheForm() {
        app.launch();
        assertTrue(app.find("privacy_window_relative").isShown());
        app.tap("agree_linear");
        // Consent is stored in preferences, which lets the relaunch below skip the prompt.
        assertTrue(PreferenceHelperImpl.getPreferenceHelperImpl().getPrivacyWindowStatus());
        // the update check runs once consent is given: the stand-in offers 1.2.0
        assertEquals("1.2.0", app.text("update_version_text"));
        app.tap("cancel_btn_text");
        assertTrue(app.find("login_linear").isShown());
        // the next start asks no more
        app.launch();
        assertTrue(app.findAll("privacy_window_relative").isEmpty());
    }

    @Test
    public void decliningPrivacyCloses() {
        app.launch();
        app.tap("dont_agree_text");
        // Declining either leaves no activity or leaves the top one finishing, and both count as
        // closing.
        assertTrue(app.top() == null || app.top().isFinishing());
    }

    @Test
    public void theFormRefusesEmptyFieldsShowsTheServersMessageAndAnEmptyCustomerPanel() {
        app.launch();
        app.tap("agree_linear");
        app.tap("cancel_btn_text");
        app.tap("login_btn");
        assertEquals(string(R.string.input_user_name_text), app.toast());
        app.type("user_account", "zhangsan");
        // A password of only spaces is refused as empty.
        app.type("user_pass", "  ");
        app.tap("login_btn");
        assertEquals(string(R.string.input_pass_cannot_be_empty_text), app.toast());
        // With both fields filled, the unchecked privacy box is what is refused next. Only after
        // check_status is tapped does the server's answer come back.
        app.type("user_pass", "wrong");
        app.tap("login_btn");
        assertEquals(string(R.string.private_text), app.toast());
        app.tap("check_status");
        app.tap("login_btn");
        assertEquals("账号或密码错误", app.toast());
        assertEquals(LoginActivity.class, app.top().getClass());

        // a user without customers gets the empty panel, and nothing to confirm
        app.type("user_account", "wangwu");
        app.type("user_pass", "wangwu1");
        app.tap("login_btn");
        assertTrue(app.find("not_customer_linear").isShown());
        assertFalse(app.find("go_btn").isEnabled());
    }

    @Test
    public void oneCustomerIsTakenAtOnceAndASavedLoginUnder30DaysSkipsTheForm() {
        app.login("lisi", "abc123", 0);
        assertEquals(MainActivity.class, app.top().getClass());
        // Finishing and relaunching tests the saved login, which still skips the form while it is
        // recent.
        app.top().finish();
        app.launch();
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("贝瑞零售", app.text("customer_text"));

        // 31 days later the saved login is dropped and the form shows
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("retail_preference", Context.MODE_PRIVATE);
        String key = "Login_user";
        JsonObject user = JsonParser.parseString(prefs.getString(key, null)).getAsJsonObject();
        // 31L × 24 × 3600 × 1000 = 2,678,400,000 ms, which exceeds the int range. The long literal
        // keeps the product from overflowing.
        user.addProperty("authTime", System.currentTimeMillis() - 31L * 24 * 3600 * 1000);
        // commit writes synchronously, so the relaunch reads the aged value.
        prefs.edit().putString(key, user.toString()).commit();
        app.top().finish();
        app.launch();
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(app.find("login_linear").isShown());
        assertFalse(PreferenceHelperImpl.getPreferenceHelperImpl().getLoginStatus());
    }

    @Test
    public void severalCustomersShowTheSearchableListAndTheHomeSwitchesBack() {
        app.login("zhangsan", "123456", 0);
        // the list's rows stand in the panel that has the same id
        assertEquals(1 + 2, app.findAll("customer_linear").size());
        app.type("custom_search_edit", "南风");
        assertEquals(1 + 1, app.findAll("customer_linear").size());
        // A search with no match shows the empty panel and disables go_btn, as in the no-customer
        // case.
        app.type("custom_search_edit", "无此客户");
        assertTrue(app.find("not_customer_linear").isShown());
        assertFalse(app.find("go_btn").isEnabled());
        app.type("custom_search_edit", "");
        app.tap("customer_linear#3");
        app.tap("go_btn");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("南风便利", app.text("customer_text"));
        // The chosen customer's id goes out as the cid header of later calls, here 2.
        assertEquals("2", app.server.lastHeader("current/getSpecialPower", "cid"));

        // the home's customer switch comes back to the list (show_customer)
        app.tap("customer_text");
        // The customer name on the home screen leads back to the login screen, with show_customer
        // set to y, and the customer rows can be tapped again.
        assertEquals(LoginActivity.class, app.top().getClass());
        assertEquals("y", app.top().getIntent().getStringExtra("show_customer"));
        app.tap("customer_linear#2");
        app.tap("go_btn");
        assertEquals(MainActivity.class, app.top().getClass());
        assertEquals("贝瑞零售", app.text("customer_text"));
    }
}
