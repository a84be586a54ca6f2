package contract;

import app.mvp.StoreView;

import com.belriria.retail.base.presenter.MvpPresenter;

/**
 * 视频详情 (older copy of the live screen): the cameras come with the screen's intent and the
 * players load their own streams, so the presenter loads nothing.
 */
public interface VideoDetailContract {

    interface VideoDetailView extends StoreView {
    }

    interface VideoDetailPresenter extends MvpPresenter<VideoDetailView> {
    }
}
