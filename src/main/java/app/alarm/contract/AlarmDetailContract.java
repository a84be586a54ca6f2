/*
 * Pairs a view that shows one alarm item with a presenter that is told of a type choice as an int
 * and of a changed selection as an array of indices.
 */
package app.alarm.contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;
import com.belriria.retail.model.bean.alarm.AlarmListItemModel;

public interface AlarmDetailContract {

    interface AlarmDetailView extends StoreView {

        void showAlarmDetail(AlarmListItemModel item);
    }

    interface AlarmDetailPresenter extends MvpPresenter<AlarmDetailView> {

        void onTypeSelected(int i);

        void onIndicesChanged(int[] selectedIndex);

    }
}
