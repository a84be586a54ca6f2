/*
 * Runs three store queries for the logged-in user's selected cid and routes each result to its own
 * frequency view callback. queryStoreValue and queryStoreDetail call the same store list endpoint;
 * the first feeds showStoreValueList, the second feeds showStoreValue. queryFrequencyStat fetches
 * visit frequency per shop. None of the queries null-checks the login user, so they need a user
 * with a selected cid. The selected store is read and written in preferences.
 */
package com.belriria.retail.presenter.fragment;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.FrequencyRequest;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.FreqResponse;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import app.contract.FrequencyContract;

import io.reactivex.functions.Consumer;

public class StoreListPresenter extends BasePresenter<FrequencyContract.FrequencyView> implements FrequencyContract.FrequencyPresenter {


    @Override
    public void queryStoreValue(StoreDataRequest storeDataBean) {
        // Requires a logged-in user with a selected cid; both are dereferenced without a check.
        UserResponse userResponse = getLoginUser();
        addSubscribe(mDataManager.getStoreList(storeDataBean, userResponse.getToken(),userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResponse<StoreValueModel>>() {
                        @Override
                        public void accept(BaseResponse<StoreValueModel> response) throws Exception {
                            // Only success reaches the view. An unsuccessful response is ignored
                            // without any error callback, so the view keeps its previous state.
                            if (response.isSuccess()) {
                                mView.showStoreValueList(response.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // No network gives the network error state; any other failure gives
                            // the view's plain error, with no message.
                            if (!NetworkUtils.isConnected()){
                                mView.showNetworkError();
                            }else{
                                mView.showError();
                            }
                        }
                    }));
    }

    @Override
    public void queryFrequencyStat(Context context, FrequencyRequest request) {
        UserResponse  userResponse = getLoginUser();
        // The caller's request is modified in place. Its body gets the user's own cid, while the
        // call's last argument is the selected cid's value.
        request.setCid(userResponse.getCid());
        addSubscribe(mDataManager.frequencyByShop(request,userResponse.getToken(),userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    new Consumer<BaseResponse<FreqResponse>>() {
                        @Override
                        public void accept(final BaseResponse<FreqResponse> baseResponse) throws Exception {
                            // As with the store queries, an unsuccessful response is dropped
                            // without notifying the view.
                            if (baseResponse.isSuccess()) {
                                mView.showFrequency(baseResponse.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            if (!NetworkUtils.isConnected()) {
                                mView.showNetworkError();
                            } else {
                                // Unlike queryStoreValue, a failure with a connection shows the
                                // network error toast text, taken from the passed context.
                                mView.showErrorMessage(context.getString(R.string.net_error_toast_text));
                            }
                        }
                    }));
    }

    /**
     * Reads the selected store from preferences, the same entry setStoreListModel writes.
     */
    public StoreListModel getSelectedStoreModel() {
        return mPreference.getSelectStoreModel();
    }

    public void setStoreListModel(StoreListModel model) {
        mPreference.setSelectStoreModel(model);
    }

    /**
     * Same endpoint and error handling as queryFrequencyStat's, but the result goes to
     * showStoreValue instead of showStoreValueList.
     */
    @Override
    public void queryStoreDetail(Context context, StoreDataRequest request) {
        UserResponse userResponse = getLoginUser();
        addSubscribe(mDataManager.getStoreList(request, userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResponse<StoreValueModel>>() {
                    @Override
                    public void accept(BaseResponse<StoreValueModel> response) throws Exception {
                        if (response.isSuccess()) {
                            mView.showStoreValue(response.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (!NetworkUtils.isConnected()){
                            mView.showNetworkError();
                        }else{
                            mView.showErrorMessage(context.getString(R.string.net_error_toast_text));
                        }
                    }
                }));
    }
}
