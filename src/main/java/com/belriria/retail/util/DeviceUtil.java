/*
 * Gathers the CPU name and the process's average CPU load as text for crash reports, from
 * /proc/cpuinfo and the process's own clocks.
 */
package com.belriria.retail.util;

import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 设备信息（崩溃日志用）
 */
public class DeviceUtil {

    /**
     * CPU 名称：/proc/cpuinfo 的 Hardware 行，读不到时用 Build.HARDWARE
     */
    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            // The first line that starts with Hardware and holds a colon wins; the part after the
            // colon is trimmed.
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Hardware")) {
                    int index = line.indexOf(':');
                    if (index >= 0) return line.substring(index + 1).trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no such line exists or the read failed.
        return Build.HARDWARE;
    }

    /**
     * 本进程启动以来的平均 CPU 占用，例如 "3.2%"
     */
    public static String getCpuUsage(Context context) {
        long elapsed = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        if (elapsed <= 0) return "0%";
        // Example: 3,200 ms of CPU time over 100,000 ms since the process started gives 3.2,
        // formatted as "3.2%".
        double usage = Process.getElapsedCpuTime() * 100.0 / elapsed;
        return DoubleUtil.formatDouble(usage, 1, false) + "%";
    }
}
