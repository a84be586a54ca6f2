/*
 * Fetches store analytics for the view, and reads or writes locally saved store and date
 * selections through mDataManager. Each of the four load methods first reads the logged-in user.
 * If the user and getSelCid() are both present, it builds a remote call with the user's token and
 * the selected cid, applies RxSchedulers and the io scheduler, and passes results to a paired
 * success or error handler that drives mView. Otherwise it logs out, clears cookies, opens the
 * login screen and finishes the activity.
 */
package app.store;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.StoreAccessModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.store.contract.FrequencyContract;

public class StorePresenter extends BasePresenter<FrequencyContract.InsightViewListener> implements FrequencyContract.Presenter {
    /**
     * Loads frequency data. The request's cid is overwritten with the user's own getCid(), while
     * getSelCid().getCid() is passed separately to the call. Both come from the one UserResponse
     * read at the start.
     */
    public void loadFrequency(Activity a, FrequencyRequest request) {
        UserResponse mUserResponse = getLoginUser();
        // Both checks are needed because getSelCid() is dereferenced for the call. A user without
        // a selection therefore takes the logout path instead of throwing.
        if (mUserResponse != null && mUserResponse.getSelCid() != null) {
            request.setCid(mUserResponse.getCid());
            addSubscribe(mDataManager.frequencyByShop(request,mUserResponse.getToken(),mUserResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onFrequencySuccess(response), e -> onFrequencyError(a,e)));
        }else {
            // The steps run in this order: log out, clear cookies, start LoginActivity, then
            // finish the current activity so it is not left behind the login screen.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(a);
            a.finish();
        }
    }

    @Override
    public void loadDistributionOnStayTime(Activity a, FrequencyRequest request) {
        UserResponse mUserResponse = getLoginUser();
        if (mUserResponse != null && mUserResponse.getSelCid() != null) {
            request.setCid(mUserResponse.getCid());
            addSubscribe(mDataManager.getDistributionOnStayTime(request,mUserResponse.getToken(),mUserResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onStoreAccessSuccess(response),e -> onStoreAccessError(a,e)));
        }else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(a);
            a.finish();
        }
    }

    @Override
    public void loadStoreList(Activity a, StoreDataRequest request) {
        UserResponse mUserResponse = getLoginUser();
        if (mUserResponse != null && mUserResponse.getSelCid() != null) {
            addSubscribe(mDataManager.getStoreList(request,mUserResponse.getToken(),mUserResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onStoreValueSuccess(response),e -> onStoreValueError(a,e)));
        }else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(a);
            a.finish();
        }
    }

    /**
     * Makes the same getStoreList call as loadStoreList, but the results reach the view through
     * showStoreList instead of showStoreValue.
     */
    public void reloadStoreList(Activity a, StoreDataRequest request) {
        UserResponse mUserResponse = getLoginUser();
        if (mUserResponse != null && mUserResponse.getSelCid() != null) {
            addSubscribe(mDataManager.getStoreList(request,mUserResponse.getToken(),mUserResponse.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onStoreListSuccess(response),e -> onStoreListError(a,e)));
        }else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(a);
            a.finish();
        }
    }

    /**
     * Casts getData to FreqResponse. A response whose isSuccess is false produces no view call at
     * all. The other three success handlers follow the same rule.
     */
    private void onFrequencySuccess(BaseResponse response) throws Exception {
        if (response.isSuccess()) {
            mView.showFrequency((FreqResponse) response.getData());
        }
    }

    /**
     * Every failure is printed with printStackTrace. When offline, the view gets the network-error
     * state plus an empty FreqResponse in place of data. When online, only the
     * R.string.net_error_toast_text message is shown and no model is pushed.
     */
    private void onFrequencyError(Activity a, Throwable e) throws Exception {
        e.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
            mView.showFrequency(new FreqResponse());
        } else {
            mView.showErrorMessage(a.getString(R.string.net_error_toast_text));
        }
    }

    private void onStoreAccessSuccess(BaseResponse response) throws Exception {
        if (response.isSuccess()) {
            mView.showStoreAccess((StoreAccessModel) response.getData());
        }
    }

    /**
     * Same offline and online split as onFrequencyError, with an empty StoreAccessModel in place
     * of data.
     */
    private void onStoreAccessError(Activity a, Throwable e) throws Exception {
        e.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
            mView.showStoreAccess(new StoreAccessModel());
        } else {
            mView.showErrorMessage(a.getString(R.string.net_error_toast_text));
        }
    }

    private void onStoreValueSuccess(BaseResponse response) throws Exception {
        if (response.isSuccess()) {
            mView.showStoreValue((StoreValueModel) response.getData());
        }
    }

    /**
     * When offline, showStoreValue receives null rather than an empty model, so its implementation
     * must accept null.
     */
    private void onStoreValueError(Activity a, Throwable e) throws Exception {
        e.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
            mView.showStoreValue(null);
        } else {
            mView.showErrorMessage(a.getString(R.string.net_error_toast_text));
        }
    }

    /**
     * Reload results are also cast to StoreValueModel but are delivered through showStoreList.
     */
    private void onStoreListSuccess(BaseResponse response) throws Exception {
        if (response.isSuccess()) {
            mView.showStoreList((StoreValueModel) response.getData());
        }
    }

    /**
     * Same handling as onStoreValueError for the reload path, so showStoreList must also accept
     * null.
     */
    private void onStoreListError(Activity a, Throwable e) throws Exception {
        e.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
            mView.showStoreList(null);
        } else {
            mView.showErrorMessage(a.getString(R.string.net_error_toast_text));
        }
    }

    // ==================== Local Data Methods ====================

    public List<DropDownModel> getDateSwitchList() {
        // This and the methods below call mDataManager directly, with no login check or network
        // call.
        return mDataManager.getDefaultDateSwitch();
    }

    public void setDateSwitchList(List<DropDownModel> dropDownList) {
        mDataManager.setDefaultDateSwitch(dropDownList);
    }

    public String getLocalDate() {
        return mDataManager.getLocalDate();
    }

    /**
     * Takes the date already serialized as JSON. No parsing happens here.
     */
    public void setLocalDate(String json) {
        mDataManager.setLocalDate(json);
    }

    public StoreListModel getStoreListModel() {
        return mDataManager.getStoreListModel();
    }

    public StoreListModel getSingleSelectStoreModel() {
        return mDataManager.getSingleSelectStoreModel();
    }

    public StoreListModel getSingleStoreListModel() {
        return mDataManager.getSingleStoreListModel();
    }

    public StoreListModel getStoreListCached() {
        // Makes the same mDataManager.getStoreListModel() call as getStoreListModel.
        return mDataManager.getStoreListModel();
    }

    public void setSingleSelectStoreModel(StoreListModel singleSelectStoreModel) {
        mDataManager.setSingleSelectStoreModel(singleSelectStoreModel);
    }

    public void setSingleStoreListModel(StoreListModel singleStoreListModel) {
        mDataManager.setSingleStoreListModel(singleStoreListModel);
    }
}
