/*
 * Downloads one APK over HttpURLConnection into a fixed app directory, resuming from a partial
 * .tmp file when possible. The constructor follows HTTP redirects to a final URL and fixes the
 * file name from the model's version name. SyncStart blocks the calling thread while it checks for
 * a finished file, probes the remote length, and streams the body into the temp file. It then
 * renames the temp file and reports through UpdateListener. The pause and cancel flags are read
 * inside the copy loop.
 */
package com.belriria.retail.util.download;

import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.ui.listener.UpdateListener;
import com.belriria.retail.util.FileUtils;

import app.constants.AppConstants;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class Download implements Serializable {

    public static final int PUBLISH = 0x02;
    public static final int START = 0x01;
    public static final int ERROR = 0x05;
    public static final int SUCCESS = 0x06;
    public static final int PAUSE = 0x03;
    public static final int GOON = 0x07;
    public static final int CANCEL = 0x04;
    /**
     * Used for both the connect and read timeouts of plain GET connections, in milliseconds;
     * redirect tracing uses its own 30000 ms.
     */
    private static final int REQUEST_TIME_OUT = 5000;
    private static final String REQUEST_GET = "GET";
    private RandomAccessFile localFile;
    private String mUrl;
    private String mDownloadId;
    private boolean isPause = false;
    private boolean isCanceled = false;
    private String mLocalPath;
    private String mFileName;
    private UpdateListener mListener;
    private UpdateModel mModel;

    /**
     * Resolving redirects here makes network calls, so a Download must be built off the main
     * thread, as DownLoadRunnable.run does. Any exception is only printed, which leaves the later
     * fields unset. For example, version name 2.1 gives the file retail_2.1.apk.
     */
    public Download(UpdateModel model, UpdateListener listener) {
        try {
            setOnDownloadListener(listener);
            mModel = model;
            String url = recursiveTracePath(model.getUrl());
            String fileName = "retail_" + model.getVersionName() + ".apk";
            mFileName = fileName;
            mUrl = url;
            mLocalPath = FileUtils.createMkdirsAndFiles(AppConstants.apkDownloadPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a GET connection that is not yet connected, or null if opening it throws.
     */
    private static HttpURLConnection getHttpURLConnectionGet(String mUrl) {
        try {
            URL url = new URL(mUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod(REQUEST_GET);
            conn.setReadTimeout(REQUEST_TIME_OUT);
            conn.setConnectTimeout(REQUEST_TIME_OUT);
            return conn;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Connects only to read the Content-Length. It returns -1 for a status outside 200..300 or on
     * I/O failure, and HttpURLConnection itself gives -1 when the length is unknown.
     */
    private synchronized long getRemoteFileLength(String mUrl) {
        long remoteLength = -1;
        HttpURLConnection conn = null;
        try {
            conn = getHttpURLConnectionGet(mUrl);
            conn.connect();
            if (conn.getResponseCode() >= 200 && conn.getResponseCode() <= 300) {
                remoteLength = conn.getContentLength();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return remoteLength;
    }


    /**
     * Runs the whole download synchronously and reports exactly one outcome per path, except the
     * pause and cancel returns, which report nothing.
     */
    public void SyncStart() {
        HttpURLConnection conn = null;
        try {

            File file = new File(mLocalPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File tempFile = new File(getFullFileName());
            if (tempFile.exists()) {//判断文件是否已经存在
                // A finished APK with the same name counts as already downloaded and is reported
                // without any network access.
                mListener.onSuccess(getFullFileName(), mModel);
                return;
            }
            String tempFilePath = getFullFileName() + ".tmp";
            tempFile = new File(tempFilePath);
            if (!tempFile.exists()) {
                tempFile.createNewFile();
            }
            // The "rwd" mode writes content to storage synchronously, so bytes already in the temp
            // file survive a crash and can be resumed.
            localFile = new RandomAccessFile(tempFile, "rwd");
            long localLength = getLocalFileLength(tempFilePath);
            long httpFileLength = getRemoteFileLength(mUrl);
            // An unknown remote length stops everything: the temp file and the directory handle
            // are deleted, and an error is reported.
            if (httpFileLength == -1) {
                file.delete();
                File downloadFile = new File(tempFilePath);
                downloadFile.delete();
                localFile.close();
                mListener.onError("");
                return;
            }
            conn = getHttpURLConnectionGet(mUrl);
            // Resume example: a 4096-byte temp file and a 10000-byte remote file give a seek to
            // 4096 and the header Range bytes=4096-10000. A missing, empty, or at-least-as-long
            // temp file starts over from 0.
            if (localLength > -1 && localLength < httpFileLength) {
                localFile.seek(localLength);
                conn.setRequestProperty("Range", "bytes=" + localLength + "-" + httpFileLength);
                mListener.onUpdate(httpFileLength, localLength);
            } else {
                localLength = 0;
                mListener.onStart(httpFileLength, mModel);
            }
            int px = 0;
            conn.connect();
            // A 200 reply instead of 206 means the server ignored Range and is sending the whole
            // file, so the temp file is truncated and writing restarts at 0.
            if (localLength > 0 && conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                localFile.setLength(0);
                localFile.seek(0);
                localLength = 0;
            }

            if (conn.getResponseCode() >= 200 && conn.getResponseCode() <= 300) {
                InputStream is = conn.getInputStream();
                byte[] bt = new byte[1024];
                int len = 0;
                while (-1 != (len = is.read(bt))) {
                    localFile.write(bt, 0, len);
                    localLength += len;
                    if (isPause) {
                        return;
                    }
                    if (isCanceled) {
                        return;
                    }
                    // Progress is throttled to roughly every 2 percent. With a length of 1000,
                    // reaching 40 bytes gives 4 - 1 = 3 > 0, so px becomes 2 and onUpdate fires;
                    // the next update needs 50 bytes, since 5 - 1 = 4 > 2.
                    if ((int) (localLength * 100 / httpFileLength) - 1 > px) {
                        px += 2;
                        mListener.onUpdate(httpFileLength, localLength);
                    }
                }
                localFile.close();
                conn.disconnect();
                // The .tmp suffix is removed only after the stream ends, so the existence check
                // above sees only complete files.
                tempFile.renameTo(new File(getFullFileName()));
                mListener.onSuccess(getFullFileName(), mModel);

            } else {
                localFile.close();
                conn.disconnect();
                mListener.onError("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (localFile != null) {
                try {
                    localFile.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) conn.disconnect();
            mListener.onError("");
        }
    }

    /**
     * Builds mLocalPath + separator + mFileName, creating the directory first if it is missing.
     */
    public String getFullFileName() {
        String split = File.separator;
        File localFile = new File(mLocalPath + split);
        if (!localFile.exists()) {
            localFile.mkdir();
        }
        return mLocalPath + split + mFileName;
    }

    protected UpdateListener getListener() {
        return mListener;
    }

    /**
     * A missing file and an empty file both give -1, so a zero-length temp file is treated as no
     * progress and the download starts fresh.
     */
    public synchronized long getLocalFileLength(String filePath) {
        File file = new File(filePath);
        long localLength = file.exists() ? file.length() : -1;
        return localLength > 0 ? localLength : -1;
    }

    protected synchronized String recursiveTracePath(String mUrl) {
        String redirectUrl = "";
        HttpURLConnection conn = null;
        try {
            URL url = new URL(mUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Automatic redirects are turned off so that each hop's Location can be read and
            // resolved here.
            conn.setInstanceFollowRedirects(false);
            /**
             * 请求重定向接口
             */
            if (needRedirect(conn.getResponseCode())) {
                String location = conn.getHeaderField("Location");
                if (location == null) {
                    location = conn.getHeaderField("location");
                }

                if (!(location.startsWith("http://") || location.startsWith("https://"))) {
                    // Location holds only a path: prefix protocol and host of the original URL
                    URL origUrl = new URL(mUrl);
                    location = origUrl.getProtocol() + "://" + origUrl.getHost()
                            + (origUrl.getPort() != -1 ? ":" + origUrl.getPort() : "") + location;
                }
                // Each hop makes a new request, and recursion continues until a non-redirect
                // status is returned; the connection is closed in finally after each level.
                redirectUrl = recursiveTracePath(location);
            } else {
                redirectUrl = mUrl;
            }
            return redirectUrl;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return redirectUrl;
    }

    /**
     * Treats only 301, 302, 303 and 307 as redirects; 308 and all other codes count as final.
     */
    private boolean needRedirect(int code) {
        return code == 301 || code == 302
                || code == 303 || code == 307;
    }

    public Download setOnDownloadListener(UpdateListener l) {
        this.mListener = l;
        return this;
    }

}
