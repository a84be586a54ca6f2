/*
 * Serves a StoreListContract view. Its getters and savers pass dates, date-switch options and the
 * selected store straight to the inherited mDataManager. loadStores fetches store data for the
 * logged-in user's token and selected cid through Rx, shows a successful result with
 * showStoreValue, and turns a failure into a network or generic error. Without a user or selected
 * cid, it logs out, clears cookies and sends the user to the login screen.
 */
package app.store.presenter;

import contract.StoreListContract;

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

public class StoreListPresenter extends BasePresenter<StoreListContract.StoreSelectListener> implements StoreListContract.Presenter {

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

    /**
     * Reads the same mDataManager value as getStoreList.
     */
    public StoreListModel getStoreListCopy() {
        return mDataManager.getStoreListModel();
    }

    public void saveDateSwitchItems(List<DropDownModel> models) {
        mDataManager.setDefaultDateSwitch(models);
    }

    @Override
    public void loadStores(final Activity activity, final StoreDataRequest request) {
        UserResponse user = getLoginUser();
        // The request needs both the token and the selected cid, so a null user or a null cid
        // falls through to the logout branch.
        if (user != null && user.getSelCid() != null) {
            // The subscription is handed to addSubscribe from BasePresenter; success goes to
            // onStoreValueLoaded and any error to onStoreValueFailed.
            addSubscribe(mDataManager.getStoreList(request, user.getToken(),
                    user.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> onStoreValueLoaded(baseResponse),
                        throwable -> onStoreValueFailed(activity, throwable)));
        } else {
            // The session is cleared before LoginActivity starts, and the current activity is
            // finished so it is no longer on the back stack.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    public void saveLocalDate(String date) {
        mDataManager.setLocalDate(date);
    }

    public void saveSingleSelectedStore(StoreListModel model) {
        mDataManager.setSingleSelectStoreModel(model);
    }

    private void onStoreValueLoaded(BaseResponse<StoreValueModel> response) throws Exception {
        // A response whose isSuccess is false is dropped with no view update and no error shown.
        if (response.isSuccess()) {
            mView.showStoreValue(response.getData());
        }
    }

    /**
     * 处理获取存储值失败的情况
     */
    private void onStoreValueFailed(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // When offline, the view gets the network-error state; any failure while connected shows
        // the generic net_error_toast_text string.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
        }
    }
}
