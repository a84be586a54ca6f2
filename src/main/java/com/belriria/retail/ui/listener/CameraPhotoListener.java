/*
 * Maps ConfirmListener's two answers onto the camera and album choices, so implementers override
 * only onCameraSelected and onAlbumSelected.
 */
package com.belriria.retail.ui.listener;

/**
 * 拍照/相册选择回调，作为 ConfirmListener 传给 StoreSwitchWindow.showCameraAndPhotoDialog
 * （拍照一栏回调 onCancel，相册一栏回调 onConfirm）
 */
public interface CameraPhotoListener extends ConfirmListener {

    void onCameraSelected();

    void onAlbumSelected();

    @Override
    default void onCancel() {
        onCameraSelected();
    }

    @Override
    default void onConfirm() {
        onAlbumSelected();
    }
}
