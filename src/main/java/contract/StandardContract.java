package contract;

import com.belriria.retail.model.bean.rectification.RectificationStanderModel;

import app.mvp.StoreView;

/**
 * 检查标准 (handler copy): an item's name, class, description and reference pictures.
 */
public interface StandardContract {

    interface StandardView extends StoreView {
        void showStandardData(RectificationStanderModel model);
    }
}
