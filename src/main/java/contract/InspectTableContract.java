package contract;

import com.belriria.retail.model.bean.inspect.InspectTableListModel;
import com.belriria.retail.model.bean.rectification.CheckItemContentModel;
import com.belriria.retail.model.http.NetException;

import java.util.List;

import app.mvp.StoreView;

/**
 * 选择巡检表 (InspectTableActivity): a page of inspection tables, and the check items of one table.
 */
public interface InspectTableContract {

    interface View extends StoreView {
        void onTableListLoaded(InspectTableListModel model);

        void onEmpty();

        void onListLoadError(NetException e);

        void onCheckItemsLoaded(List<CheckItemContentModel> checkItems);

        void onRequestError(NetException e);
    }
}
