/*
 * Declares the rectification pair: the presenter opens the flow, exposes the check items and
 * submits a request for an alarm item, and the view shows the available roles and the outcome of
 * the submission.
 */
package app.alarm.contract;

import android.app.Activity;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmCreateRectificationRequest;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;

import java.util.List;

public interface RectificationContract {

    interface RectificationView extends StoreView {

        void showRoles(List<RectRoleModel> rectRoleModels);

        /**
         * status carries the outcome and model the alarm item it concerns.
         */
        void showRectificationResult(boolean status, AlarmListItemModel model);


    }

    interface RectificationPresenter extends MvpPresenter<RectificationView> {

        void openRectification(Activity activity);

        List<CheckItemList> getCheckDataList();

        void submitRectification(Activity activity, AlarmListItemModel alarmListItemModel, AlarmCreateRectificationRequest request);
    }
}
