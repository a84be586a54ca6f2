package app.portrait.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.customer.PortraitFieldResponse;

import java.util.List;

/**
 * Portrait fields handed from a portrait tab to its detail screen (InterestFragment ->
 * InterestDetailActivity, through app.portrait.PortraitFieldPresenter).
 */
public interface PortraitContract {

    interface View2 extends StoreView {
    }

    interface Presenter extends MvpPresenter<View2> {

        void setPortraitFieldResponse(List<PortraitFieldResponse> selectedResponses);

        List<PortraitFieldResponse> loadPortraitFieldResponse();
    }
}
