package videocontract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

/**
 * 特殊权限: the presenter loads the customer's special powers into the data manager and then tells
 * the view, on success and on failure alike.
 */
public interface SpecialPowerContract {

    interface SpecialPowerView extends StoreView {

        void onSpecialPowerLoaded();
    }

    interface SpecialPowerPresenter extends MvpPresenter<SpecialPowerView> {

        void loadSpecialPower(Activity activity);
    }
}
