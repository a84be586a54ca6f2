/*
 * Fetches the standard of one check item and passes it to the view, while separately holding a
 * standard model and a result flag that callers set and read. loadStandard sends the login token
 * and the selected customer id, and the response arrives in onStandardResult or, when the stream
 * fails, in onStandardError.
 */
package app.plan;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;

import contract.RectificationStandardContract;

/**
 * 检查项规范 (standard text and reference photos of one check item) for the plan and
 * rectification editors. Holds the standard being edited and whether the result type is asked.
 */
public class RectificationStandardPresenter extends BasePresenter<RectificationStandardContract.StandardView>
        implements RectificationStandardContract.StandardPresenter {

    /**
     * Changes only through setStanderModel; a loaded standard goes to the view and is not stored
     * here.
     */
    private RectificationStanderModel standerModel;
    /**
     * False until setShowResult is called.
     */
    private boolean showResult;

    /**
     * Loads the standard of the check item itemId.
     */
    @Override
    public void loadStandard(String itemId) {
        // Both the token and the selected cid come from this user, so the user must already have a
        // selected customer.
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getSIItemDetail(itemId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onStandardResult(response), e -> onStandardError(e)));
    }

    /**
     * The view shows the standard only when the response succeeded and carries data; every other
     * case shows the error state.
     */
    private void onStandardResult(BaseResponse<RectificationStanderModel> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            mView.showStandard(response.getData());
        } else {
            mView.showError();
        }
    }

    private void onStandardError(Throwable e) throws Exception {
        e.printStackTrace();
        mView.showError();
    }

    public RectificationStanderModel getStanderModel() {
        return standerModel;
    }

    public void setStanderModel(RectificationStanderModel standerModel) {
        this.standerModel = standerModel;
    }

    public boolean isShowResult() {
        return showResult;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }
}
