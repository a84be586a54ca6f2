/*
 * Connects the rectification detail screen with its presenter: the presenter loads one
 * rectification by its id and hands the model to showDetail.
 */
package contract;

import android.app.Activity;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;

import app.mvp.StoreView;

/**
 * 整改详情 / 整改记录: one rectification loaded by its id.
 */
public interface AssignmentDetailContract {

    interface DetailView extends StoreView {
        void showDetail(RectificationListItemModel model);
    }

    interface DetailPresenter extends MvpPresenter<DetailView> {
        void loadAssignmentDetail(Activity activity, String rectificationId);
    }
}
