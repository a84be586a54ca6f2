/*
 * Callback delivering the ShopCamera that was selected by the user, one per call.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.video.ShopCamera;

public interface ShopCameraListener {
    void onCameraSelected(ShopCamera camera);
}
