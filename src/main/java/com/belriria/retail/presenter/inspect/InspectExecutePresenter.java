/*
 * Loads the result of one inspection batch at one store and hands it to the view. The request
 * carries batchId, shopId, the user's token and the selected cid. A successful reply with data
 * goes to showInspectResult. Any other reply, and any failure of the request itself, reaches the
 * view as a NetException through onError.
 */
package com.belriria.retail.presenter.inspect;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import contract.InspectExecuteContract;

/**
 * 巡检执行结果: loads the result of one batch at one store (loadInspectResult).
 */
public class InspectExecutePresenter extends BasePresenter<InspectExecuteContract.ResultView> {

    public void loadInspectResult(final Context context, String batchId, String shopId) {
        UserResponse user = getLoginUser();
        // With no user or no selected cid, the method returns before any request, so the view gets
        // neither a result nor an error.
        if (user == null || user.getSelCid() == null) {
            return;
        }
        // Replies go to onResult and failures to onRequestError, and the subscription is handed to
        // addSubscribe.
        addSubscribe(mDataManager.loadInspectResult(batchId, shopId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onResult(response), e -> onRequestError(context, e)));
    }

    private void onResult(BaseResponse<InspectTableForClassModel> response) {
        // The view may have been detached while the request ran, and then the reply is dropped.
        if (mView == null) {
            return;
        }
        if (response.isSuccess() && response.getData() != null) {
            mView.showInspectResult(response.getData());
        } else {
            // A reply that is unsuccessful, or successful but without data, is reported with the
            // server's own status and message.
            mView.onError(new NetException(response.getStatus(), response.getMsg()));
        }
    }

    private void onRequestError(Context context, Throwable e) {
        e.printStackTrace();
        if (mView == null) {
            return;
        }
        // When offline, the text is the net_error_toast_text string instead of the exception's
        // message, and -1 is used as the status because there is no server status.
        String msg = NetworkUtils.isConnected() ? e.getMessage() : context.getString(R.string.net_error_toast_text);
        mView.onError(new NetException(-1, msg));
    }
}
