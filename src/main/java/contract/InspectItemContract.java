package contract;

import app.mvp.StoreView;

/**
 * 巡检结果 / 处理详情里一个分类的子页面; its content comes from its arguments.
 */
public interface InspectItemContract {

    interface View extends StoreView {
        void onDataEmpty();

        void onPageReady();
    }
}
