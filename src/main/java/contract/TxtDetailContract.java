/*
 * Declares a view whose only callback shows the empty state.
 */
package contract;

import app.mvp.StoreView;

public interface TxtDetailContract {

    interface View extends StoreView {
        void showEmpty();
    }
}
