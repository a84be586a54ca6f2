/*
 * Wraps android.util.Log behind two static switches that both start false. LOG gates all output,
 * and isWrite also appends each message to a text file at the root of external storage. log()
 * sends a level from 1 to 5 to e, w, i, d or v; the Throwable overload turns the stack trace into
 * text first. writeLOG adds a timestamp, then writeLOGWithoutTime opens, appends to and closes the
 * file for each message.
 */
package com.belriria.retail.util;

import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    /**
     * The file is created directly under getExternalStorageDirectory().
     */
    public static final String LOG_NAME = "admachine_log.txt"; // LOG日志文件名称(输入LOG到文件）
    public static final String logAction = "com.adv.LOGS";
    /**
     * Higher numbers are more verbose; log() only recognises 1 to 5.
     */
    public static final int VERBOSE = 5; // 级别
    public static final int DEBUG = 4; // 级别
    public static final int INFO = 3; // 级别
    public static final int WARN = 2; // 级别
    public static final int ERROR = 1; // 级别
    private static final String TAG = "LogUtils";
    private static boolean LOG = false;// 是否是调试模式
    private static boolean isWrite = false; // 是否记录为LOG文件

    public static void setIsLog(boolean log) {
        LOG = log;
    }

    public static boolean isLog() {
        return LOG;
    }

    public static void setIsWrite(boolean isWrite) {
        LogUtils.isWrite = isWrite;
    }

    public static boolean isWrite() {
        return isWrite;
    }


    /**
     * 获取一个时间的格式化输出格式：年-月-日 时:分：秒
     *
     * @param time 时间(毫秒值)
     * @return 返回该格式化的字符串
     */
    public static String getDateString(Long time) {
        // A new formatter on each call means no formatter state is shared between threads; it uses
        // the default locale and time zone, and time must not be null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * Levels outside 1 to 5 are dropped; for example, log(tag, msg, 4) goes to d().
     */
    public static void log(String tag, String msg, int level) {
        switch (level) {
            case ERROR:
                e(tag, msg);
                break;
            case WARN:
                w(tag, msg);
                break;
            case INFO:
                i(tag, msg);
                break;
            case DEBUG:
                d(tag, msg);
                break;
            case VERBOSE:
                v(tag, msg);
            default:
                break;
        }
    }

    /**
     * Produces the same text printStackTrace would print, including causes.
     */
    private static String exToString(Throwable tr) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        tr.printStackTrace(printWriter);
        printWriter.close();
        return writer.toString();
    }

    public static void log(String tag, Throwable tr, int level) {
        String msg = exToString(tr);
        log(tag, msg, level);
    }

    public static void e(String tag, String msg) {
        if (!isLog()) {
            return;
        }
        // A null tag falls back to "LogUtils".
        if (null == tag) {
            Log.e(TAG, msg);
        } else {
            Log.e(tag, msg);
        }
        // Only the message goes to the file, without tag or level; writeLOG adds the timestamp.
        if (isWrite()) {
            writeLOG(msg);
        }
    }

    public static void w(String tag, String msg) {
        if (!isLog()) {
            return;
        }
        if (null == tag) {
            Log.w(TAG, msg);
        } else {
            Log.w(tag, msg);
        }
        if (isWrite()) {
            writeLOG(msg);
        }
    }

    public static void i(String tag, String msg) {
        if (!isLog()) {
            return;
        }
        if (null == tag) {
            Log.i(TAG, msg);
        } else {
            Log.i(tag, msg);
        }
        if (isWrite())
            writeLOG(msg);
    }

    public static void d(String tag, String msg) {
        if (!isLog()) {
            return;
        }

        if (null == tag) {
            Log.d(TAG, msg);
        } else {
            Log.d(tag, msg);
        }
        if (isWrite()) {
            writeLOG(msg);
        }
    }

    public static void v(String tag, String msg) {
        if (!isLog()) {
            return;
        }

        if (null == tag) {
            Log.v(TAG, msg);
        } else {
            Log.v(tag, msg);
        }
        if (isWrite()) {
            writeLOG(msg);
        }
    }

    public static void writeLOG(String msg) {
        // Also gated by LOG, so calling writeLOG directly does nothing while logging is off.
        if (!isLog()) {
            return;
        }
        // Each line reads "yyyy-MM-dd HH:mm:ss---->message".
        msg = getDateString(System.currentTimeMillis()) + "---->"
                + msg;
        writeLOGWithoutTime(msg);
    }

    public static void writeLOGWithoutTime(String msg) {
        // Not gated by LOG; it needs write access to external storage, and any IOException is
        // swallowed, so a lost line leaves no trace.
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        File logFile = new File(sdcard + "/" + LOG_NAME);
        FileWriter os = null;
        try {
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
            // Opens in append mode and adds a newline, so each message becomes one line.
            os = new FileWriter(logFile, true);
            msg += "\n";
            os.write(msg);
        } catch (IOException e) {

        } finally {
            // If the writer never opened, os is null and the NullPointerException from flush or
            // close is caught here.
            try {
                os.flush();
            } catch (Exception e) {

            }
            try {
                os.close();
            } catch (Exception e) {

            }
        }

    }

    public static void writeLOGwithElapsedRealtime(String msg) {
        if (!isLog()) {
            return;
        }
        // elapsedRealtime (ms since boot, counting sleep) sits between wall time and message, so
        // entries stay ordered even if the clock is changed.
        msg = getDateString(System.currentTimeMillis()) + "--" + SystemClock.elapsedRealtime() + "---->"
                + msg;
        writeLOGWithoutTime(msg);
    }
}
