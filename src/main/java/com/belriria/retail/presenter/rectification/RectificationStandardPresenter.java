/*
 * Requests the standard of one check item for a rectification with the logged-in user's token and
 * cid, and passes it either to the view or to an error state.
 */
package com.belriria.retail.presenter.rectification;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import contract.RectificationStandardContract;

/**
 * 整改标准: the standard and reference pictures of the check item of one rectification.
 */
public class RectificationStandardPresenter extends BasePresenter<RectificationStandardContract.StandardView> {

    public void loadItemDetail(Context context, String itemId, String rectificationId) {
        UserResponse user = getLoginUser();
        // Without a user or cid the view shows its error and no request is made; unlike the detail
        // presenter, the session is not ended.
        if (user == null || user.getSelCid() == null) {
            mView.showError();
            return;
        }
        addSubscribe(mDataManager.getItemDetail(itemId, rectificationId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onItemDetailResult(response), e -> onItemDetailError(context, e)));
    }

    private void onItemDetailResult(BaseResponse<RectificationStanderModel> response) throws Exception {
        // Success with null data is treated as a failure, so showStandard never receives null.
        if (response.isSuccess() && response.getData() != null) {
            mView.showStandard(response.getData());
        } else {
            ToastUtils.showToast(response.getMsg());
            mView.showError();
        }
    }

    private void onItemDetailError(Context context, Throwable e) throws Exception {
        e.printStackTrace();
        // Offline errors show the network state alone; other errors toast the network message and
        // show the general error.
        if (!NetworkUtils.isConnected()) {
            mView.showNetworkError();
        } else {
            ToastUtils.showToast(context.getString(R.string.net_work_message));
            mView.showError();
        }
    }
}
