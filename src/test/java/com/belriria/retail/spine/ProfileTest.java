/*
 * Exercises the profile tab for a logged-in user: the account details shown, the cancel-account
 * page and the way back from it, logout, and the language switch. Logout is checked locally,
 * through the stored login user and status in PreferenceHelperImpl. It is also checked on the
 * server, by sending the old token through DataManager. The language test watches the save button
 * follow whether the picked row differs from the current language, then follows the restart into a
 * new MainActivity.
 */
package com.belriria.retail.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.DataManager;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.prefs.PreferenceHelperImpl;
import com.belriria.retail.ui.language.LanguageActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.main.LogOutAccountActivity;
import com.belriria.retail.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile tab: the user, the cancel-account page, logout, the language. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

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
    public void profileShowsTheUserAndLogoutEndsTheSession() {
        // An account with no customer choice to make is used, so the main screen opens straight
        // after login.
        app.login("lisi", "abc123", 0);
        app.tap("rb_mine");
        assertEquals("李四", app.text("user_name_text"));
        assertEquals("lisi", app.text("customer_account_text"));
        assertEquals("13800000002", app.text("customer_phone_text"));
        assertEquals("lisi@retail.example", app.text("customer_email_text"));

        // the cancel-account page, and back from it
        app.tap("cancel_relative");
        assertEquals(LogOutAccountActivity.class, app.top().getClass());
        assertEquals("注销账号", app.text("common_toolbar_title_tv"));
        app.tap("tv_arrow");
        assertEquals(MainActivity.class, app.top().getClass());

        // The token is read before logout, because logout clears the stored user that holds it.
        String token = PreferenceHelperImpl.getPreferenceHelperImpl().getLoginUser().getToken();
        app.tap("ll_logout_layout");
        assertEquals(LoginActivity.class, app.top().getClass());
        assertTrue(app.find("login_linear").isShown());
        assertNull(PreferenceHelperImpl.getPreferenceHelperImpl().getLoginUser());
        assertFalse(PreferenceHelperImpl.getPreferenceHelperImpl().getLoginStatus());
        // the stand-in ended the session: the old token is refused
        BaseResponse answer = DataManager.getDataManager().getUserInfo(token, "1").blockingFirst();
        assertFalse(answer.isSuccess());
        assertEquals("登录已失效，请重新登录", answer.getMsg());
    }

    /**
     * Clicks the row that contains the name text rather than the label itself, then settles so the
     * save button reflects the choice.
     */
    private void tapLanguage(int row) {
        ((View) app.find("tv_language_name#" + row).getParent()).performClick();
        app.settle();
    }

    @Test
    public void theLanguageIsSavedAppliedSentAndTheAppRestartsAtLogin() {
        Activity main = app.login("zhangsan", "123456", 1);
        app.tap("rb_mine");
        app.tap("rl_multi_language");
        assertEquals(LanguageActivity.class, app.top().getClass());
        // zh, en, ko, ja; the host's language (en) is the current one, so save starts off
        assertEquals(4, app.findAll("tv_language_name").size());
        assertFalse(app.find("tv_language_save").isEnabled());
        // Row 3 differs from the current language and enables save. Row 2 is the current one, so
        // picking it disables save again.
        tapLanguage(3);
        assertTrue(app.find("tv_language_save").isEnabled());
        tapLanguage(2);
        assertFalse(app.find("tv_language_save").isEnabled());
        // Row 4 is the one saved, and the preference check below reads it back as ja.
        tapLanguage(4);
        app.tap("tv_language_save");

        assertEquals("ja", PreferenceHelperImpl.getPreferenceHelperImpl().getLanguage());
        assertTrue(main.isFinishing());
        // through login (the saved login goes on) to a new main screen, in Japanese
        assertEquals(MainActivity.class, app.top().getClass());
        assertNotSame(main, app.top());
        assertEquals("ja", app.top().getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The header the server receives carries jp for the saved ja, so the stored code and the
        // header value differ for this language.
        assertEquals("jp", app.server.lastHeader("current/getSpecialPower", "lang"));
    }
}
