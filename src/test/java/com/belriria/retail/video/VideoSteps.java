package com.belriria.retail.video;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.belriria.retail.AppDriver;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the video tests do beyond AppDriver: open a camera from the store list, let delayed posts
 * run, read the url a player was given and act in the store popup.
 */
final class VideoSteps {
    private final AppDriver app;

    VideoSteps(AppDriver app) {
        this.app = app;
    }

    /** From the video tab, scrolls to the store and opens its camera with that name. */
    void openCamera(String store, String camera) {
        androidx.recyclerview.widget.RecyclerView stores = (androidx.recyclerview.widget.RecyclerView) app.find("recyclerview_video_shop");
        List<com.belriria.retail.model.bean.store.StoreListModel> listed =
                ((com.belriria.retail.ui.video.adapter.VideoListAdapter) stores.getAdapter()).getStoreList();
        for (int i = 0; i < listed.size(); i++) {
            if (!listed.get(i).getName().equals(store)) continue;
            // scrolled to the top of the list (as far as the list scrolls), as a person scrolls to it
            ((androidx.recyclerview.widget.LinearLayoutManager) stores.getLayoutManager()).scrollToPositionWithOffset(i, 0);
            shadowOf(Looper.getMainLooper()).idle();
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = stores.findViewHolderForAdapterPosition(i);
            if (row == null) continue;
            android.widget.TextView title = row.itemView.findViewById(com.belriria.retail.R.id.item_title_text);
            if (!title.getText().toString().equals(store)) continue;
            ViewGroup grid = row.itemView.findViewById(com.belriria.retail.R.id.item_detail_group);
            for (int c = 0; c < grid.getChildCount(); c++) {
                android.widget.TextView name = grid.getChildAt(c).findViewById(com.belriria.retail.R.id.tv_video_name);
                if (name.getText().toString().equals(camera)) {
                    ((AdapterView<?>) grid).performItemClick(grid.getChildAt(c), c, c);
                    app.settle();
                    pass(100);
                    return;
                }
            }
        }
        throw new AssertionError("no camera " + store + "/" + camera + " on the video tab");
    }

    /** Lets ms of the main looper's clock pass (postDelayed work), then settles. */
    void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        app.settle();
    }

    /** A tap on a button the screen guards against double taps (1 s apart). */
    void tapLater(String name) throws ReflectiveOperationException {
        // the guard reads the wall clock: forget the last tap instead of waiting a second
        java.lang.reflect.Field last = com.belriria.retail.utilcode.util.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        app.tap(name);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The url each visible grid player was given, in screen order. */
    List<String> urls() throws ReflectiveOperationException {
        List<String> urls = new ArrayList<>();
        for (View player : app.findAll("video_item_player")) urls.add(url(player));
        return urls;
    }

    static String url(View player) throws ReflectiveOperationException {
        java.lang.reflect.Field f = GSYBaseVideoPlayer.class.getDeclaredField("mUrl");
        f.setAccessible(true);
        return (String) f.get(player);
    }

    /** The visible views with that id in the store popup now shown. */
    List<View> inPopup(String name) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        if (popup != null && popup.isShowing()) collect(popup.getContentView(), id, found);
        return found;
    }

    boolean popupShowing() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    private static void collect(View v, int id, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, found);
        }
    }
}
