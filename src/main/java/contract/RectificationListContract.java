/*
 * Pairs the view and presenter for a rectification list. The presenter loads the list for a store
 * id and is given an Activity. The view's display method takes a single
 * RectificationListItemModel.
 */
package contract;

import android.app.Activity;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;

import app.mvp.StoreView;

public interface RectificationListContract {

    interface RectificationListView extends StoreView {
        void showRectificationItem(RectificationListItemModel item);
    }

    interface RectificationListPresenter extends MvpPresenter<RectificationListView> {
        public void loadRectificationList(Activity activity, String storeId);
    }
}
