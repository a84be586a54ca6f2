/*
 * Loads store values for a StoreValueContract view and keeps date settings through mDataManager.
 * loadStoreValues sends the request with the logged-in user's token and selected cid. It shows
 * successful data with showStoreValue and turns errors into a network or generic message. Without
 * a user or cid, it logs out, clears cookies and opens login.
 */
package app.store.presenter;

import contract.StoreValueContract;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;
import com.belriria.retail.model.bean.store.DropDownModel;
import com.belriria.retail.model.bean.store.StoreValueModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StoreValuePresenter extends BasePresenter<StoreValueContract.StoreValueView>
        implements StoreValueContract.Presenter {

    public List<DropDownModel> getDateSwitchItems() {
        return mDataManager.getDefaultDateSwitch();
    }

    @Override
    public void loadStoreValues(final Activity activity, final StoreDataRequest request) {
        UserResponse user = getLoginUser();
        // Both the token and the selected cid are read for the request, so a null user or a null
        // cid goes to the logout branch.
        if (user != null && user.getSelCid() != null) {
            addSubscribe(mDataManager.getStoreList(request, user.getToken(), user.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> onStoreValueResponse(response),
                        throwable -> onStoreValueError(activity, throwable)));
        } else {
            // The session and cookies are cleared first, then login opens and this activity
            // finishes so it is no longer on the back stack.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    public String getSavedDate() {
        return mDataManager.getLocalDate();
    }

    public void saveDateSwitchItems(List<DropDownModel> models) {
        mDataManager.setDefaultDateSwitch(models);
    }

    public void saveLocalDate(String date) {
        mDataManager.setLocalDate(date);
    }

    private void onStoreValueResponse(BaseResponse<StoreValueModel> response) throws Exception {
        // A response with isSuccess false leaves the view unchanged and shows no error.
        if (response.isSuccess()) {
            mView.showStoreValue(response.getData());
        }
    }

    private void onStoreValueError(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // With no connection, the view shows its network-error state; a failure while connected
        // shows net_error_toast_text.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            mView.showErrorMessage(activity.getString(R.string.net_error_toast_text));
        }
    }
}
