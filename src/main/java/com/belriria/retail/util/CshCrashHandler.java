/*
 * Logs crashes for the whole process: init() installs the single instance as the default
 * uncaught-exception handler and remembers the one it replaces. On a crash it writes device
 * details and the stack trace to crash.log under the app's cache files path, then passes the
 * exception on to the remembered handler. init() must run before any crash so that the context and
 * the previous handler are set.
 */
package com.belriria.retail.util;

import android.app.Application;
import android.content.Context;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * @description: 应用crash tool
 */

public class CshCrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String FILE_NAME = "crash";
    public static final String FILE_NAME_SUFFIX = ".log";

    /**
     * Created eagerly, and the private constructor keeps every caller on this one instance.
     */
    private static CshCrashHandler sInstance = new CshCrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultCrashHandler;
    private Application mContext;

    private CshCrashHandler() {
    }

    public static CshCrashHandler getInstance() {
        return sInstance;
    }

    private static final String TAG = CshCrashHandler.class.getSimpleName();

    public void init(Context context) {
        mContext = (Application) context.getApplicationContext();
        mDefaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        dumpExceptionToSDCard(e);
        // Delegating after the log is written keeps the earlier crash handling; if no handler was
        // installed before, nothing follows the log write.
        if (mDefaultCrashHandler != null) {
            mDefaultCrashHandler.uncaughtException(t, e);
        }
    }

    private void dumpExceptionToSDCard(Throwable e) {
        try {
            File dir = new File(FileUtils.getCacheFilesPath(mContext));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // FileWriter is opened without append, so each crash overwrites the last log and only
            // the latest survives.
            File file = new File(dir, FILE_NAME
                    + FILE_NAME_SUFFIX);
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(
                    file)));
            try {
                // Device info comes first. An exception there is noted in the log and the stack
                // trace still follows.
                try {
                    dumpPhoneInfo(pw);
                } catch (Exception infoError) {
                    pw.println("phone info: " + infoError);
                }
                pw.println();
                pw.print("stack: ");
                e.printStackTrace(pw);
            } finally {
                pw.close();
            }
        } catch (Exception e2) {
            // A failed log write is only printed, so uncaughtException still goes on to the
            // previous handler.
            e2.printStackTrace();

        }
    }

    /**
     * The first of these calls to throw stops the lines after it, and the caller writes that error
     * into the log instead.
     */
    private void dumpPhoneInfo(PrintWriter pw) throws Exception {
        pw.println("time: "
                + DateUtils.getStatisticsEndTime(System.currentTimeMillis()));
        pw.println("cpu_framework: " + DeviceUtil.getCpuName());
        pw.println("cpu: " + DeviceUtil.getCpuUsage(mContext));
        pw.println("disk: "
                + FileSizeUtils.formatFileSize(FileSizeUtils.getAvailableExternalMemorySize(), false) );
        pw.println("memory: "
                + FileSizeUtils.formatFileSize(FileSizeUtils.getAvailableMemory(mContext), false));
    }


}
