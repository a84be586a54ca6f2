/*
 * Loads one batch's inspection detail at one store and passes it to the view. It also keeps the
 * screen's result filter and a detail model and JSON string that the screen sets and reads back.
 * The filter holds three entries: 1 qualified, 2 unqualified and 3 invalid. initFilterList builds
 * them with all entries checked, and setSelectedWeekIndex narrows which ones stay checked.
 */
package com.belriria.retail.presenter.inspect;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import contract.InspectHandleContract;

/**
 * 巡检处理详情: loads one batch's inspection at one store and keeps it (model and JSON) for the result filter
 * (1 合格, 2 不合格, 3 无效).
 */
public class InspectHandleDetailPresenter extends BasePresenter<InspectHandleContract.InspectHandleView> {

    /**
     * The list is cleared before being refilled, so calling initFilterList twice leaves three
     * entries, not six. getFilterList returns this same list, so callers see later check changes.
     */
    private final List<WeekSelectModel> filterList = new ArrayList<>();
    /**
     * This is set only through setInspectDetail. loadInspectDetail passes its response to the view
     * without storing it here.
     */
    private InspectTableForClassModel inspectDetail;
    private String inspectDetailJson;

    /**
     * Until this runs the list is empty, so setSelectedWeekIndex has nothing to mark.
     */
    public void initFilterList(Context context) {
        filterList.clear();
        filterList.add(filter(1, context.getString(R.string.qualified_text)));
        filterList.add(filter(2, context.getString(R.string.unqualified_text)));
        filterList.add(filter(3, context.getString(R.string.handle_invalid)));
    }

    /**
     * WeekSelectModel is reused here: weekIndex holds the result code and weekName holds the
     * label.
     */
    private static WeekSelectModel filter(int result, String name) {
        WeekSelectModel model = new WeekSelectModel();
        model.setWeekIndex(result);
        model.setWeekName(name);
        model.setCheck(true);
        return model;
    }

    public List<WeekSelectModel> getFilterList() {
        return filterList;
    }

    /** null checks every entry; otherwise only the entry with that result. */
    public void setSelectedWeekIndex(Integer index) {
        // For example, index 2 leaves only 不合格 checked, and null checks all three again. An index
        // that matches no entry unchecks every entry.
        for (WeekSelectModel item : filterList) {
            item.setCheck(index == null || index.equals(item.getWeekIndex()));
        }
    }

    public void loadInspectDetail(Context context, String batchId, String shopId) {
        UserResponse user = getLoginUser();
        // With no user or no selected cid, the view is told there is no data and no request is
        // sent.
        if (user == null || user.getSelCid() == null) {
            if (mView != null) mView.onNoData();
            return;
        }
        // The observer is given mCompositeDisposable directly rather than the subscription going
        // through addSubscribe.
        mDataManager.loadInspectDetail(batchId, shopId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<InspectTableForClassModel>>applySchedulers())
                .subscribe(new BaseObserver<InspectTableForClassModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(InspectTableForClassModel response) {
                        if (mView == null) return;
                        // A successful call with a null body is shown as no data, not as an error.
                        if (response == null) {
                            mView.onNoData();
                        } else {
                            mView.onLoadSuccess(response);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        // An error reaches the view only while it is still attached.
                        if (mView != null) mView.onLoadError(e);
                    }
                });
    }

    public InspectTableForClassModel getInspectDetail() {
        return inspectDetail;
    }

    public void setInspectDetail(InspectTableForClassModel inspectDetail) {
        this.inspectDetail = inspectDetail;
    }

    public String getInspectDetailJson() {
        return inspectDetailJson;
    }

    public void setInspectDetailJson(String inspectDetailJson) {
        this.inspectDetailJson = inspectDetailJson;
    }
}
