package contract;

import app.mvp.StoreView;

/**
 * 巡检表一个分类的子页面; its content comes from its arguments.
 */
public interface RemoteCallbacks {

    interface View extends StoreView {
        void onDataLoaded();
    }
}
