/*
 * Fetches the current user's assignment count and hands a successful result to the view's
 * showRectificationSummary. It also exposes the store list and special-power model held by
 * mDataManager. The request goes through addSubscribe with method references, so this class
 * unwraps BaseResponse itself instead of using BaseObserver.
 */
package com.belriria.retail.presenter.fragment;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.RxSchedulers;

import java.io.Serializable;

import app.contract.RectificationCountContract;

public class AssignmentCountPresenter
        extends BasePresenter<RectificationCountContract.RectificationCountView>
        implements RectificationCountContract.RectificationCountPresenter {

    /**
     * 当前负责的门店
     */
    public Serializable getSelectedStore() {
        // Returned as Serializable, so the store list model must implement Serializable for this
        // to compile.
        return mDataManager.getStoreListModel();
    }

    @Override
    public void refreshRectificationCount() {
        // No login check: a user with a selected Cid must already exist.
        UserResponse userResponse = getLoginUser();
        addSubscribe(mDataManager.getUserAssignmentCnt(userResponse.getToken(),
                userResponse.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::handleCountResponse, AssignmentCountPresenter::logCountError));
    }

    private void handleCountResponse(BaseResponse response) throws Exception {
        // A null or unsuccessful response leaves the view as it is; the data is cast to
        // RectificationCountModel.
        if (response != null && response.isSuccess()) {
            RectificationCountModel model = (RectificationCountModel) response.getData();
            mView.showRectificationSummary(model);
        }
    }

    /**
     * Logs a fixed message only; the exception itself is not logged and the view is not told.
     */
    private static void logCountError(Throwable throwable) throws Exception {
        LogUtils.e("TAG", "getUserAssignmentCnt 剖出异常");
    }

    @Override
    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }
}
