/*
 * Loads one rectification by id for the detail screen and passes it to the view. Without a valid
 * session, it clears the session and returns to login instead of sending the request. Every
 * outcome of the request dismisses the loading state. Failures lead to the view's error state, or
 * to the network error state when offline. The image url list is held separately and set and read
 * only by callers.
 */
package app.plan;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.util.ArrayList;

import contract.RectificationListContract;

/**
 * Detail of a rectification I created. Also keeps the result image urls the image pager opens.
 */
public class AssignmentDetailPresenter extends BasePresenter<RectificationListContract.RectificationListView>
        implements RectificationListContract.RectificationListPresenter {

    /**
     * Set and read only through its accessors; the detail request never touches it.
     */
    private ArrayList<String> selectedItems;

    /**
     * Loads the rectification with the given id (the parameter carries a rectification id).
     */
    @Override
    public void loadRectificationList(Activity activity, String rectificationId) {
        UserResponse user = getLoginUser();
        // Without a user or selected customer, the token and cid cannot be read. The session is
        // cleared (logout, then cookies) and login is opened. Finishing the activity keeps back
        // navigation from returning to this screen.
        if (user == null || user.getSelCid() == null) {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
            return;
        }
        addSubscribe(mDataManager.getAssignmentDetail(rectificationId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onDetailResult(response), e -> onDetailError(activity, e)));
    }

    private void onDetailResult(BaseResponse<RectificationListItemModel> response) throws Exception {
        // Dismissed before the branch, so both success and failure end the loading state.
        mView.onLoadingDismissed();
        if (response.isSuccess() && response.getData() != null) {
            mView.showRectificationItem(response.getData());
        } else {
            // Failure also covers a successful response with null data; both show the server
            // message and the error view.
            ToastUtils.showToast(response.getMsg());
            mView.showError();
        }
    }

    private void onDetailError(Activity activity, Throwable e) throws Exception {
        e.printStackTrace();
        mView.onLoadingDismissed();
        // Offline shows the network error view only. Online shows the generic network toast and
        // the error view.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            ToastUtils.showToast(activity.getString(R.string.net_work_message));
            mView.showError();
        }
    }

    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(ArrayList<String> selectedItems) {
        this.selectedItems = selectedItems;
    }
}
