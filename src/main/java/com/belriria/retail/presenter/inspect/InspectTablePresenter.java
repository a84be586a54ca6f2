/*
 * Pages the inspection tables for a request and lists the check items of one check class. In the
 * table list, an unsuccessful reply goes to onListLoadError, a successful reply without data goes
 * to onEmpty, and anything else goes to onTableListLoaded. For check items, every item of the
 * customer is fetched, only those whose classId equals the given inspectionId are kept, and they
 * are grouped per class. Both requests turn transport failures into a NetException through
 * netError.
 */
package com.belriria.retail.presenter.inspect;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.inspect.InspectTableListModel;
import com.belriria.retail.model.bean.rectification.CheckItemContentModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.request.InspectTableRequest;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contract.InspectTableContract;

/**
 * 选择巡检表: pages the inspection tables of the plan's type (getInspectTableList) and shows the
 * check items of one table (the customer's check items of the table's check class, grouped).
 */
public class InspectTablePresenter extends BasePresenter<InspectTableContract.View> {

    /** 巡检方式: 1 远程, 0 现场 (the plan's inspectType) */
    private int type;

    /**
     * type is only stored for the screen, and neither request here reads it.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Transport failures go to onListLoadError, while check item failures go to onRequestError, so
     * the two requests report errors differently.
     */
    public void getInspectTableList(final Context context, InspectTableRequest request) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getInspectTableList(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onTableList(response), e -> {
                    if (mView != null) mView.onListLoadError(netError(context, e));
                }));
    }

    private void onTableList(BaseResponse<InspectTableListModel> response) {
        if (mView == null) {
            return;
        }
        // An unsuccessful reply counts as an error even if it carries data. A successful one
        // without data counts as empty, not as an error.
        if (!response.isSuccess()) {
            mView.onListLoadError(new NetException(response.getStatus(), response.getMsg()));
        } else if (response.getData() == null) {
            mView.onEmpty();
        } else {
            mView.onTableListLoaded(response.getData());
        }
    }

    /**
     * inspectionId is not sent with the request. The full item list comes back and is filtered in
     * onCheckItems.
     */
    public void getCheckItems(final Context context, String inspectionId) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getCheckItems(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onCheckItems(response, inspectionId), e -> {
                    if (mView != null) mView.onRequestError(netError(context, e));
                }));
    }

    private void onCheckItems(BaseResponse<List<CheckItemList>> response, String inspectionId) {
        if (mView == null) {
            return;
        }
        if (!response.isSuccess()) {
            mView.onRequestError(new NetException(response.getStatus(), response.getMsg()));
            return;
        }
        // LinkedHashMap keeps classes in the order they are first met. Because only one classId
        // passes the filter, the map holds at most one entry.
        Map<String, CheckItemContentModel> classes = new LinkedHashMap<>();
        if (response.getData() != null) {
            for (CheckItemList item : response.getData()) {
                // A null inspectionId skips every item, so the view gets an empty list rather than
                // an error.
                if (inspectionId == null || !inspectionId.equals(item.getClassId())) {
                    continue;
                }
                // For example, items A1 and A2 of class "7", with inspectionId "7", give one model
                // with classId 7, its name from A1's className, items [A1, A2] and itemNum 2.
                CheckItemContentModel model = classes.get(item.getClassId());
                if (model == null) {
                    model = new CheckItemContentModel();
                    model.setClassId(item.getClassId());
                    model.setName(item.getClassName());
                    model.setItems(new ArrayList<>());
                    classes.put(item.getClassId(), model);
                }
                model.getItems().add(item);
                // itemNum is refreshed after each add, so it always equals the size of the item
                // list.
                model.setItemNum(model.getItems().size());
            }
        }
        // Null data also ends here with an empty list, not through onEmpty.
        mView.onCheckItemsLoaded(new ArrayList<>(classes.values()));
    }

    /**
     * Prints the stack trace. It uses net_error_toast_text when offline and otherwise the
     * exception's message, always with status -1.
     */
    private NetException netError(Context context, Throwable e) {
        e.printStackTrace();
        String msg = NetworkUtils.isConnected() ? e.getMessage() : context.getString(R.string.net_error_toast_text);
        return new NetException(-1, msg);
    }
}
