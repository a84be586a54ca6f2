package contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.customer.CustomerResponse;
import com.belriria.retail.model.bean.customer.PortraitResponse;
import com.belriria.retail.model.bean.request.StoreDataRequest;

import java.util.List;

/**
 * 顾客画像 (CustomerPortraitActivity and customerpresenter.CustomerPortraitPresenter): the
 * customers of a store and the portrait of one customer.
 */
public interface CustomerContract {

    interface OnCustomerListListener extends StoreView {

        /**
         * The customers of the store (querybyorg).
         */
        void onCustomerList(List<CustomerResponse> list);

        /**
         * The portrait of one customer (querybyid).
         */
        void onPortraitLoaded(PortraitResponse response);

        void onError(String message);

        void onEmpty();
    }

    interface Presenter extends MvpPresenter<OnCustomerListListener> {

        void loadCustomerList(Activity activity, StoreDataRequest request);

        void loadPortrait(Activity activity, StoreDataRequest request);
    }
}
