/*
 * Checks a server for a newer app version, asks the user whether to update, and downloads and
 * installs the APK. Calling update(Context, boolean) fetches the remote UpdateModel and compares
 * its version code with the installed one. If it is newer, StoreSwitchWindow shows a choice
 * window, and nowUpdate leads to downloadApk. On API 23 and above, downloadApk first checks the
 * storage write permission, then hands the work to the DownloadManager pool. Download callbacks
 * arrive on that pool thread, so anything touching the UI is posted through UIThread.
 */
package com.belriria.retail.util.download;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.update.UpdateModel;
import com.belriria.retail.ui.listener.UpdateListener;
import com.belriria.retail.ui.permission.PermissionCallback;
import com.belriria.retail.ui.permission.PermissionRequest;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.UIThread;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.io.File;

import io.reactivex.functions.Consumer;

public class DownLoadUtil extends BasePresenter {


    /**
     * Queues the download on DownloadManager's single worker thread and maps its callbacks to user
     * feedback: a toast on start, installation on success, and a toast plus a log line on error.
     * Progress updates are ignored.
     */
    private void downLoad(final Context mContext, final UpdateModel model) {
        DownloadManager.getInstance().DownLoad(model, new UpdateListener() {
            @Override
            public void onStart(long total, UpdateModel model) {
                // onStart runs on the download thread, so the toast is posted to the UI thread
                // rather than shown directly.
                UIThread.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext.getString(R.string.downLoad_ing_text));
                    }
                });
            }

            @Override
            public void onUpdate(long total, long current) {

            }

            @Override
            public void onSuccess(final String path, UpdateModel model) {
                LogUtils.e("TAG", "------onSuccess:" + path);
                // path is the final APK path that Download renamed from its .tmp file, or an
                // already complete file from an earlier run, so installation starts from a
                // complete file.
                UIThread.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        PackageUtil.installApk(mContext, new File(path));
                    }
                });
            }

            @Override
            public void onError(String error) {
                UIThread.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mContext.getString(R.string.download_fail_text));
                    }
                });
                LogUtils.e("TAG", "------onError" + error);
            }


        });
    }

    /**
     * Below API 23, storage permission is granted at install time, so only newer versions need the
     * runtime check. When permission is already granted, the download starts at once; otherwise it
     * starts only from the permissionGranted callback.
     */
    public void downloadApk(final Context mContext, final UpdateModel model) {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[1];
            permissions[0] = "";
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                downLoad(mContext, model);
            } else {
                permissions[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                PermissionRequest.request(mContext, new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        downLoad(mContext, model);
                    }

                    @Override
                    public void permissionDenied() {

                    }
                }, permissions);
            }
        } else {
            downLoad(mContext, model);
        }
    }

    /**
     * 检查用户升级
     */
    public void update(final Context mContext, final boolean isToast) {
        // Connects the update window's two buttons: accepting starts the permission-checked
        // download, and cancelling is handled by the model's policy.
        update(mContext, new UpdateListener.UpdateChoiceListener() {
            @Override
            public void nowUpdate(UpdateModel model) {
                downloadApk(mContext, model);
            }

            @Override
            public void cancelUpdate(UpdateModel model) {
                // A non-zero policy ends the whole process when the user declines, so the app does
                // not keep running on the installed version; a policy of 0 just closes the choice.
                if (model.getPolicy() != 0) {
                    System.exit(0);
                }
            }
        }, isToast);
    }

    public void update(final Context mContext, final UpdateListener.UpdateChoiceListener listener, final boolean isToast) {
        // The installed version code is captured once and used both in the request and in the
        // comparison below.
        final int version = PackageUtil.getVersionCode(mContext);
        mDataManager.getLoginUser();
        String token = "";
        // The request is composed with RxSchedulers and registered through addSubscribe from
        // BasePresenter; both consumers then act on the context and show UI.
        addSubscribe(mDataManager.getUpdate(token, 0, version).compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<BaseResponse<UpdateModel>>() {
                    @Override
                    public void accept(BaseResponse<UpdateModel> model) throws Exception {
                        if (model != null && model.isSuccess()) {
                            UpdateModel updateModel = model.getData();
                            // The comparison is strict: a server version equal to or lower than
                            // the installed one shows no window. In that case the user is told
                            // they are up to date only when isToast is set, so silent background
                            // checks stay quiet.
                            if (updateModel.getVersionCode() > version) {
                                StoreSwitchWindow.showUpdateWindow(mContext, updateModel, listener);
                            } else if (isToast) {
                                ToastUtils.showShort(mContext, R.string.latest_version_text);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures are printed and shown to the user as the
                        // throwable's message.
                        throwable.printStackTrace();
                        ToastUtils.showToast(throwable.getMessage());
                    }

                }));
    }
}
