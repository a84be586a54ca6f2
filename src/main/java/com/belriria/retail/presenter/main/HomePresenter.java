/*
 * Serves the main screen. It reads and writes login, store and flag state through mDataManager and
 * starts the network loads the tabs need. Each load builds its request from the logged-in user's
 * token and selected cid, runs through RxSchedulers.applySchedulers and is registered with
 * addSubscribe. Alarm and count results go to the view while it is attached. The camera tree, AI
 * items and check items are only stored in mDataManager for other screens to read. Errors of every
 * load are only logged. The push token is sent, and a saved registration error reported, for the
 * user passed in.
 */
package com.belriria.retail.presenter.main;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.belriria.retail.App;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmListModel;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.ErrorToken;
import com.belriria.retail.model.bean.user.Token;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.PackageUtil;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.util.StoreSwitchWindow;
import com.belriria.retail.util.download.DownLoadUtil;

import java.util.List;

import app.presenter.login.LoginPresenterImpl;
import contract.MainContract;

/**
 * The main screen's presenter: the first store list, today's alarms and the assignment counts for
 * the inspect tab, the camera tree, AI items and check items cached for the tabs, and the push token.
 */
public class HomePresenter extends BasePresenter<MainContract.MainView> {

    /**
     * Log tag for every error this presenter reports.
     */
    private static final String TAG = HomePresenter.class.getSimpleName();

    /**
     * Created with the presenter and public, so the screen reaches it directly.
     */
    public DownLoadUtil downloadUtil = new DownLoadUtil();

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

    /**
     * The first-load flag is read from and written to mDataManager; this presenter keeps no copy.
     */
    public boolean isFirstGetStoreList() {
        return mDataManager.isFirstGetStoreList();
    }

    public void setFirstGetStoreList(boolean first) {
        mDataManager.setFirstGetStoreList(first);
    }

    /**
     * The store tree saved at login.
     */
    public StoreListModel getStoreListForFilter() {
        return mDataManager.getStoreListModel();
    }

    /**
     * Every store under the tree starts checked, as at login.
     */
    public void checkSubStores(StoreListModel storeListModel) {
        StoreSwitchWindow.checkAllStore(storeListModel, true);
    }

    public StoreListModel getStoreListModel() {
        return mDataManager.getStoreListModel();
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        mDataManager.setStoreListModel(storeListModel);
    }

    public UserResponse getCurrentUserResponse() {
        return mDataManager.getLoginUser();
    }

    /**
     * The saved login, or null once it has been cleared.
     */
    public UserResponse getLoginInfo() {
        // The login flag is checked first; when it is false, null is returned without reading the
        // user.
        return mDataManager.getLoginStatus() ? mDataManager.getLoginUser() : null;
    }

    public void logout() {
        mDataManager.LoginOut();
    }

    public void setDefaultSwitchItems(Context context) {
        // A new LoginPresenterImpl is made on each call only to run its default switch setup with
        // this context.
        new LoginPresenterImpl().setupDefaultSwitch(context);
    }

    public void setDefaultDateSwitchItems(Context context) {
        LoginPresenterImpl login = new LoginPresenterImpl();
        // The default date switch is set up before the alarm date switch, both on the same
        // instance.
        login.setupDefaultDateSwitch(context);
        login.setupAlarmDateSwitch(context);
    }

    public void loadAlarmList(Activity activity, AlarmRequest request) {
        UserResponse user = getLoginUser();
        // The alert details are requested with the user's token and selected cid, so a user with a
        // selected cid must be logged in.
        addSubscribe(mDataManager.getAlertDetails(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<AlarmListModel>>applySchedulers())
                .subscribe(response -> {
                    // Only a successful response reaches the view, and only while mView is
                    // attached; failed responses are dropped and thrown errors are only logged.
                    if (response.isSuccess() && mView != null) {
                        mView.onAlarmLoaded(response.getData());
                    }
                }, throwable -> LogUtils.e(TAG, "getAlertDetails: " + throwable.getMessage())));
    }

    public void loadAssignmentCount() {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getUserAssignmentCnt(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<RectificationCountModel>>applySchedulers())
                .subscribe(response -> {
                    // Same rule as the alarm load: the counts reach onRectificationCountLoaded
                    // only on success with an attached view.
                    if (response.isSuccess() && mView != null) {
                        mView.onRectificationCountLoaded(response.getData());
                    }
                }, throwable -> LogUtils.e(TAG, "getUserAssignmentCnt: " + throwable.getMessage())));
    }

    public void loadCameraTree(Activity activity) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getCameraTree(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<StoreListModel>>applySchedulers())
                .subscribe(response -> {
                    // The tree is cached, not shown: setCameraList keeps it for screens that read
                    // getCameraList, such as the video tour screen's root store.
                    if (response.isSuccess()) {
                        mDataManager.setCameraList(response.getData());
                    }
                }, throwable -> LogUtils.e(TAG, "getCameraTree: " + throwable.getMessage())));
    }

    public void loadAIItems(Activity activity) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getItemEnabledAI(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<List<AlarmTypeModel>>>applySchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // index 0 is "all types", as the alarm filters read it
                        List<AlarmTypeModel> aiList = new java.util.ArrayList<>(response.getData());
                        // For a server list [A, B] the stored list becomes [all, A, B], with the
                        // new entry checked; adding to the copy leaves the response's own list
                        // unchanged.
                        AlarmTypeModel all = new AlarmTypeModel();
                        // The label comes from the activity's resources, so the activity must
                        // still be usable when the response arrives.
                        all.setItemName(activity.getString(com.belriria.retail.R.string.all_text));
                        all.setCheck(true);
                        aiList.add(0, all);
                        mDataManager.setAIItemEnable(aiList);
                    }
                }, throwable -> LogUtils.e(TAG, "getItemsEnabledAI: " + throwable.getMessage())));
    }

    /**
     * The check items feed both the rectification screens (getCheckDataList) and new inspection
     * tasks (loadAllInspectData).
     */
    public void loadCheckItems(Activity activity) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getCheckItems(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<List<CheckItemList>>>applySchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // index 0 of both lists is no item: "all" for the filters, the custom entry
                        // (no name) for the new rectification and inspection pickers
                        List<CheckItemList> checkList = new java.util.ArrayList<>(response.getData());
                        // For a server list [X, Y], checkDataList becomes [all, X, Y] with the all
                        // entry checked.
                        CheckItemList all = new CheckItemList();
                        all.setItemName(activity.getString(com.belriria.retail.R.string.all_text));
                        all.setCheck(true);
                        checkList.add(0, all);
                        mDataManager.setCheckDataList(checkList);
                        // A second copy is taken from the response, so the all entry stays out of
                        // it: for [X, Y], inspectData becomes [new CheckItemList(), X, Y].
                        List<CheckItemList> inspectList = new java.util.ArrayList<>(response.getData());
                        inspectList.add(0, new CheckItemList());
                        mDataManager.setInspectData(inspectList);
                    }
                }, throwable -> LogUtils.e(TAG, "getSIItems: " + throwable.getMessage())));
    }

    /**
     * Sends the push device token, so the server can reach this device. Nothing is sent before
     * the push service has given a token.
     */
    public void registerToken(UserResponse user) {
        String deviceToken = mDataManager.getDeviceToken();
        // TextUtils.isEmpty is true for both a null and an empty token, so neither is sent.
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }
        // The record ties the device token to this app, the Android OS and the user's uid.
        Token token = new Token();
        token.setToken(deviceToken);
        token.setApp("retailxapp");
        token.setOs("android");
        token.setUid(user.getUid());
        token.setUrapp(1);
        // saveToken takes the cid before the user's token, the reverse of the order in the other
        // calls here; the result is only logged, success or not.
        addSubscribe(mDataManager.saveToken(token, user.getSelCid().getCid(), user.getToken())
                .compose(RxSchedulers.<BaseResponse<Boolean>>applySchedulers())
                .subscribe(response -> LogUtils.e(TAG, "saveAppToken: " + response.isSuccess()),
                        throwable -> LogUtils.e(TAG, "saveAppToken: " + throwable.getMessage())));
    }

    /**
     * Reports a failed push registration once; the saved message is cleared when the server has
     * it.
     */
    public void reportRegisterTokenError(UserResponse user) {
        String msg = mDataManager.getRegisterTokenMsg();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The report carries the app version, the device model and the saved message, typed as a
        // register error.
        ErrorToken errorToken = new ErrorToken();
        errorToken.setApp("retailxapp");
        errorToken.setAppVersion(PackageUtil.getVersionName(App.getInstance()));
        errorToken.setDeviceModel(Build.MODEL);
        errorToken.setMsg(msg);
        errorToken.setMsgType("register");
        errorToken.setOs("android");
        errorToken.setUid(user.getUid());
        addSubscribe(mDataManager.saveError(errorToken, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<Boolean>>applySchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        // Only a successful save clears the message; after a failed response or a
                        // thrown error it stays, so the next call sends it again.
                        mDataManager.setRegisterTokenMsg(null);
                    }
                }, throwable -> LogUtils.e(TAG, "saveAppMsg: " + throwable.getMessage())));
    }
}
