package contract;

import videocontract.CameraTreeContract;

/**
 * 视频巡店: the shops of the selected stores with their cameras. The camera tree comes through
 * setCameraList, as for {@link CameraTreeContract}.
 */
public interface VideoTourView {

    interface VideoTourViewListener extends CameraTreeContract.CameraTreeView {

        void onShowError(String errorMsg);

        void onDataEmpty();

        void onRefresh();
    }
}
