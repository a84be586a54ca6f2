/*
 * Pairs a view and presenter that load a store's rectification standard by store id and hand the
 * model to showStandard.
 */
package contract;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;

import app.mvp.StoreView;

public interface RectificationStandardContract {

    interface StandardView extends StoreView {
        void showStandard(RectificationStanderModel model);
    }

    interface StandardPresenter extends MvpPresenter<StandardView> {
        public void loadStandard(String storeId);
    }
}
