/*
 * Callback contract for an update transfer. It reports the start with the total size, then
 * progress with the current size, and ends with either a file path on success or an error message.
 * The nested UpdateChoiceListener separately reports whether the user updates now or cancels.
 */
package com.belriria.retail.ui.listener;

import com.belriria.retail.model.bean.update.UpdateModel;

public interface UpdateListener {
    /**
     * 更新之前的处理
     */
    void onStart(long totalSize, UpdateModel model);

    /**
     * 更新中
     */
    void onUpdate(long progress, long currentSize);

    /**
     * 用户选择
     */
    interface UpdateChoiceListener {

        void nowUpdate(UpdateModel model);

        void cancelUpdate(UpdateModel model);
    }

    /**
     * 更新成功回掉
     */
    void onSuccess(String filePath, UpdateModel model);

    /**
     * 更新失败
     */
    void onError(String errorMsg);
}
