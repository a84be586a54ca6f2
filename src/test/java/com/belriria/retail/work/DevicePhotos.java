/*
 * Fakes the device's media store for photo picker tests. install writes n small PNG files into a
 * folder, records their absolute paths and registers this provider under the "media" authority.
 * query then answers with one DATA row per path. The path list is static and shared by every
 * instance, so install clears it first and the latest install decides what every later query
 * returns.
 */
package com.belriria.retail.work;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The photos a device holds: a media store answering the picker's query with real image files. */
public class DevicePhotos extends ContentProvider {

    private static final List<String> paths = new ArrayList<>();

    /** Writes n small images to dir and serves them as the device's media store. */
    public static void install(File dir, int n) throws IOException {
        paths.clear();
        for (int i = 0; i < n; i++) {
            File f = new File(dir, "photo" + i + ".png");
            Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The red channel steps by 40 per image (0, 40, 80 …), so each written file holds
            // different pixels.
            b.eraseColor(Color.rgb(40 * i, 90, 160));
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(f.getAbsolutePath());
        }
        Robolectric.setupContentProvider(DevicePhotos.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection, arguments and sort order are all ignored: every query gets every
        // path, in install order.
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (String p : paths) c.addRow(new Object[]{p});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing can be added to this store, so insert hands back null.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
