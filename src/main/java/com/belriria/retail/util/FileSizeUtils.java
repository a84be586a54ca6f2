/*
 * Turns byte counts into short text with binary or decimal units, and reads free external storage
 * and free system memory, returning 0 when either cannot be read.
 */
package com.belriria.retail.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

/**
 * 存储与内存大小
 */
public class FileSizeUtils {

    /**
     * 字节数转可读文本，si 为 true 时按 1000 进位，否则按 1024，例如 (1536, false) -> "1.50KB"
     */
    public static String formatFileSize(long size, boolean si) {
        int unit = si ? 1000 : 1024;
        // Values below one unit, negatives included, stay in plain bytes.
        if (size < unit) return size + "B";
        String[] units = {"KB", "MB", "GB", "TB", "PB"};
        double value = size;
        int index = -1;
        // Divides until the value is under one unit or the unit is PB, so larger sizes stay in PB.
        // Example with si true: 2,500,000 becomes 2500, then 2.5 at index 1, giving "2.50MB".
        while (value >= unit && index < units.length - 1) {
            value /= unit;
            index++;
        }
        return DoubleUtil.formatDouble(value, 2, false) + units[index];
    }

    /**
     * 外部存储可用字节数
     */
    public static long getAvailableExternalMemorySize() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // Counts the bytes available to the app, which can be fewer than the free bytes.
            return stat.getAvailableBytes();
        } catch (Exception e) {
            e.printStackTrace();
            // Here 0 also means the storage could not be queried.
            return 0;
        }
    }

    /**
     * 系统可用内存字节数
     */
    public static long getAvailableMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return 0;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }
}
