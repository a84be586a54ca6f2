/*
 * Passes the selected portrait field responses to mDataManager for saving and reads the saved list
 * back, with no validation or network call.
 */
package app.portrait;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;

import app.portrait.contract.PortraitContract;

import java.util.List;

public class PortraitFieldPresenter extends BasePresenter<PortraitContract.View2> implements PortraitContract.Presenter {

    @Override
    public void setPortraitFieldResponse(List<PortraitFieldResponse> selectedResponses) {
        mDataManager.setPortraitFieldResponse(selectedResponses);
    }

    @Override
    public List<PortraitFieldResponse> loadPortraitFieldResponse() {
        // Returns the mDataManager result as is, with no null check.
        return mDataManager.loadPortraitFieldResponse();
    }
}
