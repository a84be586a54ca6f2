/*
 * Runs APK downloads on one static single-thread executor behind a lazily created singleton.
 * DownLoad wraps the model and listener in a runnable that builds a Download on the worker thread
 * and runs it synchronously. Because the pool has one thread, queued downloads run one at a time
 * in submission order.
 */
package com.belriria.retail.util.download;

import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.ui.listener.UpdateListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {

    private static ExecutorService mThreadPool;
    private static DownloadManager downManager = null;

    static {
        // The pool is created once per class load. After closeDownloadThread shuts it down, later
        // execute calls are rejected by the executor, because nothing recreates the pool.
        mThreadPool = Executors.newFixedThreadPool(1);
    }


    /**
     * Interrupts the running task and drops any queued downloads.
     */
    public static void closeDownloadThread() {
        if (mThreadPool != null)
            mThreadPool.shutdownNow();
    }

    public static DownloadManager getInstance() {
        if (downManager == null) {
            synchronized (DownloadManager.class) {
                if (downManager == null) {
                    downManager = new DownloadManager();
                }
            }
        }
        return downManager;
    }

    public void DownLoad(UpdateModel model, UpdateListener listen) {
        DownLoadRunnable DownLoadRun = new DownLoadRunnable(model, listen);
        mThreadPool.execute(DownLoadRun);
    }


    protected class DownLoadRunnable implements Runnable {
        private UpdateModel mModel;
        private UpdateListener listen;

        protected DownLoadRunnable(UpdateModel model, UpdateListener listen) {
            mModel = model;
            this.listen = listen;
        }

        private Download download;

        @Override
        public void run() {
            // The Download is built here, not in DownLoad, so its redirect tracing and network
            // calls run on the pool thread.
            download = new Download(mModel, listen);
            download.SyncStart();
        }


    }

}
