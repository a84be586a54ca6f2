/*
 * Backs the new-rectification form. It keeps the chosen store, the check-item standard, the roles
 * and the source item between dialogs. It sends lookups and the create request with the logged-in
 * user's token and selected customer id. Role, check-item and standard lookups only print their
 * failures, so the form simply keeps its previous data. createRectification ends the loading state
 * on every outcome and reports failure only by toast, while success goes to the view with the new
 * id.
 */
package app.plan;

import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseDeriveResponse;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmCreateRectificationRequest;
import com.belriria.retail.model.bean.alarm.RectRoleModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.rectification.RectificationStanderModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.util.List;

import contract.AlarmRectificationContract;

/**
 * 新建整改: holds the form state (store, check-item standard, handler roles, source item) and
 * sends the requests. loadRoles() loads the handler roles (showRoles) and loadCheckItems()
 * refreshes the check items that loadAllInspectData returns.
 */
public class RectificationCreatePresenter extends BasePresenter<AlarmRectificationContract.AlarmRectificationView>
        implements AlarmRectificationContract.AlarmRectificationPresenter {

    /**
     * Filled only through setRectRoles; loadRoles sends roles to the view instead of storing them
     * here.
     */
    private List<RectRoleModel> rectRoles;
    private RectificationStanderModel rectificationStander;
    /**
     * The item this rectification starts from, if any; it is held for the screen and not used by
     * the requests here.
     */
    private RectificationListItemModel rectificationListItem;
    /**
     * The one store this rectification is for.
     */
    private StoreListModel storeList;

    /**
     * 处理人角色
     */
    @Override
    public void loadRoles() {
        UserResponse user = getLoginUser();
        // The user and their selected customer must be non-null; every request in this class reads
        // the token and cid without checks.
        addSubscribe(mDataManager.getRectRoleList(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onRolesResult(response), e -> e.printStackTrace()));
    }

    private void onRolesResult(BaseResponse<List<RectRoleModel>> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            // A failed response or null data is dropped silently, so the view keeps whatever roles
            // it had.
            mView.showRoles(response.getData());
        }
    }

    /**
     * 检查项 (kept in the data manager for loadAllInspectData)
     */
    @Override
    public void loadCheckItems() {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getCheckItems(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onCheckItemsResult(response), e -> e.printStackTrace()));
    }

    private void onCheckItemsResult(BaseResponse<List<CheckItemList>> response) throws Exception {
        if (response.isSuccess() && response.getData() != null) {
            // index 0 is no item: the custom entry (no name) the picker leaves out
            List<CheckItemList> items = new java.util.ArrayList<>(response.getData());
            // The response list is copied first, so the insertion does not change it.
            items.add(0, new CheckItemList());
            mDataManager.setInspectData(items);
        }
    }

    @Override
    public List<CheckItemList> loadAllInspectData() {
        // Returns whatever the data manager holds at call time, so a caller before loadCheckItems
        // finishes may get an older list.
        return mDataManager.loadAllInspectData();
    }

    /**
     * 检查项规范 of itemId
     */
    @Override
    public void loadStandard(String itemId) {
        UserResponse user = getLoginUser();
        // Fetches the standard of one check item by its id.
        addSubscribe(mDataManager.getSIItemDetail(itemId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onStandardResult(response), e -> e.printStackTrace()));
    }

    private void onStandardResult(BaseResponse<RectificationStanderModel> response) throws Exception {
        // Only success is checked, so showStandard can receive null data.
        if (response.isSuccess()) {
            mView.showStandard(response.getData());
        }
    }

    /**
     * On success the view gets the new rectification id.
     */
    @Override
    public void createRectification(final Context context, AlarmCreateRectificationRequest request) {
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.createRectification(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> onCreateResult(response), e -> onCreateError(context, e)));
    }

    private void onCreateResult(BaseDeriveResponse<Boolean> response) throws Exception {
        mView.onLoadingDismissed();
        // getData() is a Boolean, so null and false both count as failure. The null check comes
        // first so unboxing cannot throw.
        if (response.isSuccess() && response.getData() != null && response.getData()) {
            // The new id is taken from the response's own id field, not from getData, which only
            // carries the success flag.
            mView.showMessage(response.getId());
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    private void onCreateError(Context context, Throwable e) throws Exception {
        e.printStackTrace();
        mView.onLoadingDismissed();
        // Offline and online failures get different toasts; neither sets a view error state.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(context.getString(R.string.net_error_toast_text));
        } else {
            ToastUtils.showToast(context.getString(R.string.net_work_message));
        }
    }

    public List<RectRoleModel> getRectRoles() {
        return rectRoles;
    }

    public void setRectRoles(List<RectRoleModel> rectRoles) {
        this.rectRoles = rectRoles;
    }

    public RectificationStanderModel getRectificationStander() {
        return rectificationStander;
    }

    public void setRectificationStander(RectificationStanderModel rectificationStander) {
        this.rectificationStander = rectificationStander;
    }

    public RectificationListItemModel getRectificationListItem() {
        return rectificationListItem;
    }

    public void setRectificationListItem(RectificationListItemModel rectificationListItem) {
        this.rectificationListItem = rectificationListItem;
    }

    public StoreListModel getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreListModel storeList) {
        this.storeList = storeList;
    }

    /**
     * The store chosen on this screen, or null before one is chosen.
     */
    public StoreListModel getSingleSelectStore() {
        // Returns the same field as getStoreList, so both getters return the same object.
        return storeList;
    }

    /**
     * The user's store tree the store dialog lists.
     */
    public StoreListModel getCachedStoreList() {
        // Reads the data manager on every call, separately from storeList, so choosing a store
        // here does not change the tree the dialog lists.
        return mDataManager.getStoreListModel();
    }
}
