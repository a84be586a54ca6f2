/*
 * Backs the home screen: it refreshes special permissions and loads alarm trends and statistics,
 * home totals, customer statistics, store values, stay-time distribution and the user's assignment
 * count. Each result is passed to its own mView method. Every query reads the logged-in user and
 * sends its token and getSelCid().getCid() value through RxSchedulers.applySchedulers(). Only
 * openAlarmPage and queryAlarmDetail check for a missing user first; the rest assume one exists.
 * Some requests subscribe with a BaseObserver on mCompositeDisposable, others go through
 * addSubscribe with method references that unwrap BaseResponse themselves. It also keeps screen
 * state for the view: a store list override, total items and three flags.
 */
package com.belriria.retail.presenter.fragment;

import android.app.Activity;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmRequest;
import com.belriria.retail.model.bean.alarm.AlarmTrendTypeModel;
import com.belriria.retail.model.bean.customer.HomeTotalDataModel;
import com.belriria.retail.model.bean.customer.HomeTotalItemModel;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.HomeTotalModel;
import com.belriria.retail.model.bean.request.StCustomerRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.DistributionOnStayTimeModel;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.STCustomerParModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.RxSchedulers;

import java.util.List;

import app.contract.AlarmContract;

public class HomePresenter extends BasePresenter<AlarmContract.AlarmView>
        implements AlarmContract.AlarmPresenter {

    /**
     * Store list chosen on this screen; while it is null, getStoreListModel falls back to
     * mDataManager's.
     */
    private StoreListModel storeListModel;
    /**
     * Held only for the view through getHomeTotalItems and setHomeTotalItems; nothing in this
     * class fills it.
     */
    private List<HomeTotalItemModel> homeTotalItems;
    /**
     * Three flags that this class only stores and returns; callers set and read them.
     */
    private boolean flagOne,flagTwo,flagThree;
    private static final String TAG = "j";

    /**
     * 刷新特殊权限
     */
    @Override
    public void openAlarmPage(Activity act) {
        // Without a user or selected Cid, LoginOut and clearCookie are called, the login screen is
        // opened and act is finished; the return keeps the request from being made.
        UserResponse userResponse = getLoginUser();
        if (userResponse == null || userResponse.getSelCid() == null) {
            //失去权限
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(act);
            act.finish();
            return;
        }

        // On success, the view gets the fresh permissions first, with false as the second
        // argument, and then mDataManager stores them; failures go to showAlarmMessage.
        mDataManager.getSpecialPower(userResponse.getToken(), userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<SpecialPowerModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(SpecialPowerModel responseData) {
                        mView.showSpecialPower(responseData, false);//界面刷新
                        mDataManager.setSpecialPowerModel(responseData);
                    }

                    @Override
                    public void onError(NetException e) {
                        mView.showAlarmMessage(e.getMessage());
                    }
                });
    }

    /**
     * 查询告警趋势
     */
    @Override
    public void queryAlarmList(Activity act, AlarmRequest request) {
        UserResponse userResponse = getLoginUser();
        // No login check here, so a user with a selected Cid is assumed.
        addSubscribe(mDataManager.getAlertTrendClassId(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleAlertTrendResponse, HomePresenter::ignoreAlertTrendError));
    }
    private void handleAlertTrendResponse(BaseResponse response) throws Exception {
        // Only successful responses reach the view: null data is passed on as null, and anything
        // else is cast to AlarmTrendTypeModel.
        if (response.isSuccess()){
            if (response.getData() == null) {
                mView.showAlarmTrend( null);
            } else {
                mView.showAlarmTrend( (AlarmTrendTypeModel) response.getData());
            }
        }
    }
    /**
     * Trend failures are logged and the view is not told.
     */
    private static void ignoreAlertTrendError(Throwable throwable) throws Exception {
        LogUtils.e(TAG, "getAlertTrendClassId onError: " + throwable);
    }


    @Override
    public void queryAlarmDetail(Activity act, AlarmRequest request) {
        UserResponse userResponse = getLoginUser();
        // Same login guard as openAlarmPage.
        if (userResponse == null || userResponse.getSelCid() == null) {
            //失去权限
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(act);
            act.finish();
            return;
        }
        addSubscribe(mDataManager.getAlertStByType(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleAlertStResponse, HomePresenter::ignoreAlertError));
    }

    private void handleAlertStResponse(BaseResponse response) throws Exception {
        if (response.isSuccess()){
            // Null data and an empty list both become null, so the view never receives an empty
            // list. For example, data [] gives showAlarmStatistics(null), while a one-element list
            // is passed on as it is. The raw List cast assumes the data is a list.
            if (response.getData() == null||((List)response.getData()).size()==0) {
                mView.showAlarmStatistics( null);
            } else {
                mView.showAlarmStatistics( (List)response.getData());
            }
        }
    }

    /**
     * Logs the error under TAG; the view is not told.
     */
    private static void ignoreAlertError(Throwable throwable) throws Exception {
        LogUtils.e(TAG, "getAlertStByType onError: " + throwable);
    }

    @Override
    public void queryHomeTotal(HomeTotalModel request) {
        UserResponse userResponse = getLoginUser();
        addSubscribe(mDataManager.getStDataOfTotal(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleTotalResponse, HomePresenter::logTotalError));
    }

    private void handleTotalResponse(BaseResponse response) throws Exception {
        // Null or unsuccessful responses leave the view as it is.
        if (response != null && response.isSuccess()) {
            HomeTotalDataModel model = (HomeTotalDataModel) response.getData();
            mView.showHomeTotal(model);
        }
    }

    /**
     * Prints the stack trace and logs a fixed message; the view is not told.
     */
    private static void logTotalError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        LogUtils.e("TAG", "getStDataOfTotal 剖出异常");
    }

    @Override
    public void queryCustomerStat(StCustomerRequest request) {
        UserResponse userResponse = getLoginUser();
        // Failures are shown to the user through showAlarmMessage.
        mDataManager.getStCustomerList(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<STCustomerParModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(STCustomerParModel responseData) {
                        mView.showCustomerPar(responseData);//界面刷新
                    }

                    @Override
                    public void onError(NetException e) {
                        mView.showAlarmMessage(e.getMessage());
                    }
                });
    }

    @Override
    public void queryStoreData(StoreDataRequest request) {
        UserResponse userResponse = getLoginUser();

        // queryStoreData, queryStoreAlarm and queryStoreTrend all call mDataManager.getStoreList
        // with the given request. They differ only in the view method they feed:
        // showStoreValueMonth here, and showStoreValueDay and showStoreValueWeek below. Only this
        // one reports failures, through showAlarmMessage.
        mDataManager.getStoreList(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StoreValueModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(StoreValueModel responseData) {
                        LogUtils.e(TAG,"getCardData----成功");

                        mView.showStoreValueMonth(responseData);//界面刷新
                    }

                    @Override
                    public void onError(NetException e) {
                        mView.showAlarmMessage(e.getMessage());
                    }
                });

    }

    /**
     * Only calls mDataManager.LoginOut(); there is no cookie clearing or navigation, unlike the
     * login guards.
     */
    public void logOut() {
        mDataManager.LoginOut();
    }

    @Override
    public void queryStoreAlarm(StoreDataRequest request) {
        UserResponse userResponse = getLoginUser();
        // The result goes to showStoreValueDay, and failures are dropped.
        mDataManager.getStoreList(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StoreValueModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(StoreValueModel homeAlarmModels) {
                        LogUtils.e(TAG,"getShopWeekLineData----成功");
                        mView.showStoreValueDay(homeAlarmModels);//界面刷新
                    }

                    @Override
                    public void onError(NetException e) {
                    }
                });
    }

    @Override
    public void queryStoreTrend(StoreDataRequest request) {
        UserResponse userResponse = getLoginUser();
        // The result goes to showStoreValueWeek, and failures are dropped.
        mDataManager.getStoreList(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<StoreValueModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(StoreValueModel responseData) {
                        LogUtils.e(TAG,"getShopDayLineData----成功");
                        mView.showStoreValueWeek(responseData);//界面刷新
                    }

                    @Override
                    public void onError(NetException e) {

                    }
                });
    }

    @Override
    public void refreshAlarm() {
        UserResponse userResponse = getLoginUser();
        // Same assignment-count request as AssignmentCountPresenter, but the result goes to
        // showRectificationCount. Null or unsuccessful responses are ignored, and errors only log
        // a fixed message.
        addSubscribe(mDataManager.getUserAssignmentCnt(userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleAssignmentCount, HomePresenter::logAssignmentError));
    }
    private void handleAssignmentCount(BaseResponse response) throws Exception {
        if (response != null && response.isSuccess()) {
            RectificationCountModel model = (RectificationCountModel) response.getData();
            mView.showRectificationCount(model);
        }
    }
    private static void logAssignmentError(Throwable throwable) throws Exception {
        LogUtils.e("TAG", "getUserAssignmentCnt 剖出异常");
    }

    public List<DropDownModel> getSwitchInfo() {
        return mDataManager.getSwitchInfo();
    }

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

    /**
     * Example: with no override set, or after setStoreListModel(null), this returns
     * mDataManager.getStoreListModel(); after setStoreListModel(m) with a non-null m, it returns
     * m.
     */
    public StoreListModel getStoreListModel() {
        return storeListModel != null ? storeListModel : mDataManager.getStoreListModel();
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    public List<HomeTotalItemModel> getHomeTotalItems() {
        return homeTotalItems;
    }

    public void setHomeTotalItems(List<HomeTotalItemModel> totalItems) {
        this.homeTotalItems = totalItems;
    }

    /**
     * Reads the user from mDataManager directly, not through the BasePresenter getLoginUser() that
     * the query methods use.
     */
    public UserResponse getManagerUser() {
        return mDataManager.getLoginUser();
    }

    public boolean isFlagThree() {
        return flagThree;
    }

    @Override
    public void queryFrequency(FrequencyRequest request) {
        UserResponse userResponse = getLoginUser();
        // Failures are only logged; the view is not told.
        mDataManager.getNewDistributionOnStayTime(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DistributionOnStayTimeModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(DistributionOnStayTimeModel responseData) {
                        mView.showStayTimeDistribution(responseData);
                        LogUtils.e(TAG,"mView.getDistributionOnStayTime(response);----->");
                    }

                    @Override
                    public void onError(NetException e) {
                        LogUtils.e(TAG,"getDistributionOnStayTime--onError----->");
                    }
                });
    }

    public boolean isFlagOne() {
        return flagOne;
    }

    public boolean isFlagTwo() {
        return flagTwo;
    }

    public void setFlagThree(boolean flagThree) {
        this.flagThree = flagThree;
    }

    public void setFlagOne(boolean flagOne) {
        this.flagOne = flagOne;
    }

    public void setFlagTwo(boolean flagTwo) {
        this.flagTwo = flagTwo;
    }

    public void saveDefaultSwitch(List<DropDownModel> defaultSwitch) {
        mDataManager.setDefaultSwitch(defaultSwitch);
    }
}
