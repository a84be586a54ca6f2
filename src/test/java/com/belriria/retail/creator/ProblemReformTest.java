/*
 * Handles one pending rectification from start to finish. It opens the push detail with a to-do
 * item whose only field set is R1001, moves to the handling screen, adds two photos and a note,
 * submits the item as corrected and reads the stored record back. Before picking, it installs two
 * photos in a temporary folder and grants camera and media permissions so the picker can list
 * them. volumeListeners is counted while the handling screen is open and again after it closes, to
 * show that the screen drops its receiver.
 */
package com.belriria.retail.creator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.belriria.retail.AppDriver;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.ui.handler.problem.PushRectificationDetailActivity;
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

/** Problem reform to-do (ui/handler/problem): a pending rectification is handled, submitted and read back. */
@RunWith(RobolectricTestRunner.class)
public class ProblemReformTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver app;

    @Before
    public void setUp() {
        try {
            // The AppDriver constructor can throw IOException. Wrapping it in an unchecked
            // exception keeps setUp free of a throws clause.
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

    @Test
    public void handlerSubmitsPhotosAndANoteThenSeesTheRecord() throws Exception {
        // Two photos are installed, matching the two grid cells clicked below.
        DevicePhotos.install(tmp.getRoot(), 2);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // as the list builds it: the to-do item goes in under "item"
        RectificationListItemModel item = new RectificationListItemModel();
        item.setRectificationId("R1001");
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        // The item carries only the rectification id. The title checked next therefore comes from
        // loading R1001, not from the bundle.
        app.open(new Intent(RuntimeEnvironment.getApplication(), PushRectificationDetailActivity.class).putExtras(bundle));
        assertEquals("收银员玩手机整改", app.text("todo_title_text"));
        app.tap("corrected_linear");
        assertEquals("RectificationTodoHandleActivity", screen());
        // This count is taken while the handling screen is on top. It is the baseline the last
        // assertion must fall below.
        int hearing = volumeListeners();
        assertEquals("收银期间禁止玩手机", app.text("tv_question_desc"));
        // No loadingView remains, so the question description has loaded before the enabled state
        // is checked.
        assertTrue(app.findAll("loadingView").isEmpty());
        // no photo and no note yet: both results are refused
        assertFalse(app.find("corrected_linear").isEnabled());
        app.tap("add_file");
        app.tap("photo_linear");
        ViewGroup grid = (ViewGroup) app.find("photo_picker_recycler");
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        app.tap("photo_picker_confirm");
        // One thumbnail appears for each of the two photos selected in the grid.
        assertEquals(2, app.findAll("file_img").size());
        // Two photos alone still leave corrected_linear disabled. The note typed next is what lets
        // the tap after it go through.
        assertFalse(app.find("corrected_linear").isEnabled());
        app.type("et_photo_edit", "已整改");
        app.tap("corrected_linear");
        assertEquals("RectificationRecordDetailActivity", screen());
        assertEquals("已整改", app.text("tv_result_memo"));
        // read back from the stand-in: both photos and the note were stored with the result
        assertEquals(2, ((ViewGroup) app.find("handle_problem_img_recycler_view")).getChildCount());
        // the closed handling screen no longer hears volume changes
        assertTrue(volumeListeners() < hearing);
    }

    /**
     * Counts only the VolumeChangeReceiver instances among the application's registered receivers,
     * so other receivers never change the number.
     */
    private static int volumeListeners() {
        int n = 0;
        for (org.robolectric.shadows.ShadowApplication.Wrapper w
                : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof com.belriria.retail.receiver.VolumeChangeReceiver) n++;
        }
        return n;
    }
}
