/*
 * Covers the About screen reached from the profile tab, the update offer and its download, the web
 * and text detail screens, and a forced update shown at first start. Tests that need other server
 * data call ServerData.use before creating the AppDriver, so the next server starts from the
 * edited copy. tearDown calls ServerData.reset so later tests get the default data again. The
 * download checks poll with settle, because the file appears asynchronously.
 */
package com.belriria.retail.spine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;
import android.webkit.WebView;

import app.constants.AppConstants;
import app.constants.StorageKeys;

import com.belriria.retail.AppDriver;
import com.belriria.retail.ui.about.AboutActivity;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.ui.main.MainActivity;
import com.belriria.retail.ui.txt.TxtDetailActivity;
import com.belriria.retail.ui.web.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** About and update (offered, downloaded, a forced one declined), the web page and the text detail. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private AppDriver app;

    @After
    public void tearDown() {
        ServerData.reset();
        // app stays null if a test fails before creating the driver, hence the check.
        if (app != null) app.stop();
    }

    /**
     * Reads, through Robolectric's shadow, the URL last passed to the WebView's load call.
     */
    private String loadedUrl() {
        return shadowOf((WebView) app.find("web_view")).getLastLoadedUrl();
    }

    @Test
    public void aboutOffersTheNewerVersionWhoseFileDownloadsAndOpensPages() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
        app.tap("rb_mine");
        app.tap("about_relative");
        assertEquals(AboutActivity.class, app.top().getClass());
        assertEquals("1.0", app.text("app_version_text"));

        app.tap("version_relative");
        assertEquals("1.2.0", app.text("update_version_text"));
        // External write permission is granted before the download tap, so the download can create
        // its file in the test runtime.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("update_btn_text");
        File apk = new File(AppConstants.apkDownloadPath, "retail_1.2.0.apk");
        // The loop settles the app at most ten times and stops as soon as the file exists. The
        // assertion after it fails if ten rounds were not enough.
        for (int i = 0; i < 10 && !apk.exists(); i++) app.settle();
        assertTrue(apk.exists());
        // The downloaded body contains the media path of the offered 1.2.0 package, which ties the
        // file to that offer.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), "UTF-8").contains("media/app/retail-1.2.0.apk"));

        // the privacy policy and the record number open the web page
        app.tap("private_relative");
        assertEquals(WebActivity.class, app.top().getClass());
        assertEquals("隐私政策", app.text("common_toolbar_title_tv"));
        assertEquals(StorageKeys.getPrivacyPolicyUrl(), loadedUrl());
        // The toolbar tap returns to About, so the next row opens its own web page.
        app.tap("common_toolbar");
        assertEquals(AboutActivity.class, app.top().getClass());
        app.tap("rl_record_number_layout");
        assertEquals("https://beian.miit.gov.cn", loadedUrl());
        app.tap("common_toolbar");

        // the text detail shows the text it is given; a tap closes it
        TxtDetailActivity.launch(app.top(), "门店卫生检查：地面无杂物");
        app.settle();
        assertEquals("门店卫生检查：地面无杂物", app.text("tv_content"));
        app.tap("rl_main_layout");
        assertEquals(AboutActivity.class, app.top().getClass());
    }

    @Test
    public void aDownloadLeftPartWayIsNotAppendedTo() throws Exception {
        app = new AppDriver();
        app.login("zhangsan", "123456", 1);
        // an earlier download of 1.2.0 stopped part way and left its part file
        File dir = new File(AppConstants.apkDownloadPath);
        // The directory is created, and any finished file is deleted, so the only thing present is
        // a part file holding other bytes.
        dir.mkdirs();
        File apk = new File(dir, "retail_1.2.0.apk");
        apk.delete();
        Files.write(new File(dir, "retail_1.2.0.apk.tmp").toPath(), "stand-in media".getBytes("UTF-8"));
        app.tap("rb_mine");
        app.tap("about_relative");
        app.tap("version_relative");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        app.tap("update_btn_text");
        for (int i = 0; i < 10 && !apk.exists(); i++) app.settle();
        // An exact match rather than contains is what proves the part file's old bytes were not
        // kept in front of the new download.
        assertEquals("stand-in media file (no real video): media/app/retail-1.2.0.apk\n",
                new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void decliningAForcedUpdateCloses() throws Exception {
        // The app entry's policy is set to 1 in the edited data, which is the case this test
        // treats as a forced update.
        ServerData.use(data -> data.getAsJsonObject("app").addProperty("policy", 1));
        app = new AppDriver();
        // Consent on a fresh start triggers the update check, so the offer appears without any
        // login.
        app.launch();
        app.tap("agree_linear");
        assertEquals("1.2.0", app.text("update_version_text"));
        // no cancel button: only Back declines, and it closes the screen
        assertTrue(app.findAll("cancel_btn_text").isEmpty());
        app.key(KeyEvent.KEYCODE_BACK);
        // A null top activity means Back finished the only screen there was.
        assertTrue(app.top() == null);
    }
}
