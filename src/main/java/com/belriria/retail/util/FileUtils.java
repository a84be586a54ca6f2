/*
 * Reads whole files into memory, saves bitmaps as PNG under the app's private files directory,
 * picks a cache directory, and creates or empties directories. Read and save failures are printed
 * and returned as null.
 */
package com.belriria.retail.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写
 */
public class FileUtils {

    /**
     * 读出整个文件，读不到时返回 null
     */
    public static byte[] file2byte(File file) {
        // Also null for a null or missing file; a directory fails on open and ends in the catch.
        if (file == null || !file.exists()) return null;
        try (InputStream in = new FileInputStream(file); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把截图等保存为 PNG，放在应用文件目录的 cue_img 下（ImageCompressor 清理的同一目录），失败返回 null
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) return null;
        File dir = new File(context.getFilesDir().getPath(), "cue_img");
        // Null when the directory is missing and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) return null;
        // An existing file with the same name is overwritten.
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 崩溃日志等缓存文件目录
     */
    public static String getCacheFilesPath(Context context) {
        File dir = context.getExternalCacheDir();
        // The external cache is null when shared storage is unavailable, so the internal cache
        // serves instead.
        if (dir == null) dir = context.getCacheDir();
        return dir.getPath();
    }

    /**
     * 创建目录（含上级目录），返回该路径
     */
    public static String createMkdirsAndFiles(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * 删除目录下的所有文件（含子目录），保留目录本身
     */
    public static void deleteFilesInDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) return;
        File[] files = directory.listFiles();
        // listFiles gives null on an I/O error, and then nothing is deleted.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                // Emptied first because File.delete fails on a non-empty directory.
                deleteFilesInDirectory(file);
            }
            // Delete failures are ignored.
            file.delete();
        }
    }
}
