package videocontract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

/**
 * 门店摄像头选择: the cameras come with the screen's intent, so the presenter loads nothing.
 */
public interface VideoContract {

    interface VideoSelectView extends StoreView {

        void onDataEmpty();
    }

    interface VideoPresenter extends MvpPresenter<VideoSelectView> {
    }
}
