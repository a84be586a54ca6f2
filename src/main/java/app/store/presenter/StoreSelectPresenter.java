/*
 * Drives a ContrastContract view that compares store data. Its getters and savers wrap
 * mDataManager, and two network calls run with the logged-in user's token and selected cid.
 * loadStoresFiltered fetches with listRequest, then either shows the result or, when valueRequest
 * is non-null, chains into loadStoreValue with that result as the model. loadStoreValue fetches
 * again and hands the earlier model and the new data together to onContrastValueLoaded. Each
 * failure shows a network or generic error, and a missing user or cid ends the session and opens
 * login.
 */
package app.store.presenter;

import contract.ContrastContract;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoreSelectPresenter extends BasePresenter<ContrastContract.ContrastView>
        implements ContrastContract.Presenter {

    public List<DropDownModel> getDateSwitchItems() {
        return mDataManager.getDefaultDateSwitch();
    }

    public String getSavedDate() {
        return mDataManager.getLocalDate();
    }

    public StoreListModel getStoreList() {
        return mDataManager.getStoreListModel();
    }

    public StoreListModel getSingleSelectedStore() {
        return mDataManager.getSingleSelectStoreModel();
    }

    public StoreListModel getStoreListCopy() {
        return mDataManager.getStoreListModel();
    }

    public void saveDateSwitchItems(List<DropDownModel> models) {
        mDataManager.setDefaultDateSwitch(models);
    }

    public void saveLocalDate(String date) {
        mDataManager.setLocalDate(date);
    }

    public void saveSingleSelectedStore(StoreListModel model) {
        mDataManager.setSingleSelectStoreModel(model);
    }

    /**
     * The model is not sent in the request; it is carried unchanged into the success callback, and
     * it is the first result when called from onStoreListLoaded.
     */
    @Override
    public void loadStoreValue(final Activity activity, final StoreDataRequest request,
                               final StoreValueModel model) {
        UserResponse user = getLoginUser();
        // Both the token and the selected cid go into the request, so a null user or a null cid
        // takes the logout branch.
        if (user != null && user.getSelCid() != null) {
            addSubscribe(mDataManager.getStoreList(request, user.getToken(), user.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> onStoreValueRefreshed(model, baseResponse),
                        throwable -> onStoreValueFailed(activity, throwable)));
        } else {
            // The session is cleared before login opens, and the current activity is finished so
            // it is no longer on the back stack.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    /**
     * If isSuccess is false, nothing reaches the view, so the contrast never appears and no error
     * is shown.
     */
    private void onStoreValueRefreshed(StoreValueModel model, BaseResponse<StoreValueModel> response) throws Exception {
        if (response.isSuccess()) {
            mView.onContrastValueLoaded(model, response.getData());
        }
    }

    /**
     * 处理获取存储值失败的情况
     */
    private void onStoreValueFailed(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // When offline, the view gets the network-error state; otherwise it shows the generic
        // net_error_toast_text message.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
        }
    }

    /**
     * valueRequest decides the flow. With it non-null, one call makes two requests, listRequest
     * and then valueRequest, and the view gets onContrastValueLoaded(first data, second data).
     * With it null, one request is made and the view gets onStoreValueLoaded.
     */
    @Override
    public void loadStoresFiltered(final Activity activity, StoreDataRequest listRequest, final StoreDataRequest valueRequest) {
        UserResponse user = getLoginUser();
        if (user != null && user.getSelCid() != null) {
            addSubscribe(mDataManager.getStoreList(listRequest, user.getToken(),
                    user.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> onStoreListLoaded(valueRequest, activity, baseResponse),
                        throwable -> onStoreListFailed(activity, throwable)));
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    /**
     * Runs after the listRequest fetch; request here is the valueRequest captured by
     * loadStoresFiltered.
     */
    private void onStoreListLoaded(StoreDataRequest request, Activity activity,
                                   BaseResponse<StoreValueModel> response) throws Exception {
        if (response.isSuccess()) {
            //只加载存储列表时request=null，加载指定的门店数据时根据request请求对应数据
            if (request == null) {
                mView.onStoreValueLoaded(response.getData());
            } else {
                // loadStoreValue checks the login user again, so a session lost between the two
                // requests takes the logout path rather than the second fetch.
                loadStoreValue(activity, request, response.getData());
            }
        }
    }

    private void onStoreListFailed(Activity activity, Throwable throwable) throws Exception {
        // Failures of the first request are handled like those of the second: offline shows the
        // network error, otherwise the generic message.
        throwable.printStackTrace();
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
        }
    }
}
