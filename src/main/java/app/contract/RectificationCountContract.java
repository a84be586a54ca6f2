/*
 * Declares the workbench's task count view and presenter, which refreshes counts with no
 * arguments.
 */
package app.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;

/**
 * 工作台任务数
 */
public interface RectificationCountContract {

    interface RectificationCountView extends StoreView {
        void showRectificationSummary(RectificationCountModel rectificationCountModel);
    }

    interface RectificationCountPresenter extends MvpPresenter<RectificationCountView> {
        void refreshRectificationCount();

        /**
         * Gives the view the special-power model synchronously, unlike the asynchronous count
         * refresh.
         */
        SpecialPowerModel getSpecialPowerModel();
    }
}
