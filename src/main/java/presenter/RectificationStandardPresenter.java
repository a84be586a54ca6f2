/*
 * Fetches the checking standard of one item within a rectification and shows it in a StandardView,
 * or shows an error state on failure.
 */
package presenter;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import contract.StandardContract;

/**
 * 检查标准 (handler copy): loads one item's standard (rectification/getAssignmentRefer).
 */
public class RectificationStandardPresenter extends BasePresenter<StandardContract.StandardView> {

    public void requestStandard(Context context, String itemId, String rectificationId) {
        // Expects a logged-in user with a selected cid, because the result of getLoginUser is used
        // directly.
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getItemDetail(itemId, rectificationId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onResult(response), e -> onRequestError(context, e)));
    }

    private void onResult(BaseResponse<RectificationStanderModel> response) {
        // Returns if the view has detached before the reply arrives.
        if (mView == null) return;
        // Missing data is handled like a failed response: a toast plus the error view.
        if (response.isSuccess() && response.getData() != null) {
            mView.showStandardData(response.getData());
        } else {
            ToastUtils.showToast(response.getMsg());
            mView.showError();
        }
    }

    private void onRequestError(Context context, Throwable e) {
        e.printStackTrace();
        if (mView == null) return;
        // Offline errors show only the network error view; connected errors also toast a network
        // message and show the general error view.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            ToastUtils.showToast(context.getString(R.string.net_work_message));
            mView.showError();
        }
    }
}
