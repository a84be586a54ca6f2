package contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

/**
 * 功能 page (FunctionFragment and presenter.fragment.FunctionPresenter): the entries of the
 * analysis screens and the badges of the alarm section.
 */
public interface FunctionContract {

    interface FunctionView extends StoreView {

        /**
         * Unread alarms (getAlertCountUnread).
         */
        void setAlarmCount(Integer count);

        /**
         * Open rectifications of the user (getUserAssignmentCnt srCount).
         */
        void setSrCount(Integer count);

        void refreshContent();
    }

    interface Presenter extends MvpPresenter<FunctionView> {

        void requestAlarmCount();

        void requestSrCount();
    }
}
