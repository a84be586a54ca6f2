/*
 * Serves the inspection to-do screens: the to-do and record lists, and loading, saving and
 * submitting the inspection table of one batch at one store. List results go to callback, which is
 * set through setCallback. Table results go to mView, and mView's type decides the interface used:
 * InspectTodoContract.InspectTodoCallback is checked first, then InspectTodoView.Callback. done
 * and failed route the end of loading and errors the same way. The status filter lists are built
 * lazily with labels from activity, so setActivity must come before they are first read or
 * selected. Video subscriptions are held in a separate container that detachView clears.
 */
package com.belriria.retail.presenter.inspect;

import android.app.Activity;
import android.content.Context;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.customer.WeekSelectModel;
import com.belriria.retail.model.bean.inspect.InspectTableForClassModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.request.InspectTableForClassRequest;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.mvp.StoreView;
import contract.InspectTodoContract;
import contract.InspectTodoView;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 我的巡检待办: the to-do and record lists (InspectTodoListActivity), and the inspection table of one
 * batch at one store, loaded, saved and submitted (OnSite- and RemoteInspectTodoActivity).
 */
public class InspectTodoPresenter extends BasePresenter<StoreView> {

    /**
     * This is used only to resolve status labels in status(), and it must be set before either
     * status list is first built.
     */
    private Activity activity;
    /**
     * List results and errors go here rather than to mView, and while it is null they are dropped.
     */
    private InspectTodoContract.View callback;
    /**
     * This is the screen's own store selection. While it is null, each getStoreListModel call asks
     * the data manager again, because the fallback is not cached.
     */
    private StoreListModel storeListModel;
    private List<WeekSelectModel> taskStatusList;
    private List<WeekSelectModel> recordStatusList;
    private int selectedPosition;
    /**
     * This is separate from mCompositeDisposable. It is handed out through
     * getVideoCompositeDisposable for callers to fill, and cleared in detachView.
     */
    private final CompositeDisposable videoCompositeDisposable = new CompositeDisposable();

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(InspectTodoContract.View callback) {
        this.callback = callback;
    }

    public StoreListModel getStoreListModel() {
        if (storeListModel != null) {
            return storeListModel;
        }
        return mDataManager.getStoreListModel();
    }

    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

    public List<CheckItemList> getCheckDataList() {
        return mDataManager.getCheckDataList();
    }

    public StoreListModel getUserCameraList() {
        return mDataManager.getCameraList();
    }

    public CompositeDisposable getVideoCompositeDisposable() {
        return videoCompositeDisposable;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The position is only stored for the screen, and nothing here reads it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /** 待办的状态: 2 待执行, 3 已逾期 */
    public List<WeekSelectModel> getTaskStatusList() {
        // The list is built on the first call and then reused, so check states set through
        // setTaskStatusSelected persist between calls.
        if (taskStatusList == null) {
            taskStatusList = new ArrayList<>();
            taskStatusList.add(status(2, R.string.pending_text));
            taskStatusList.add(status(3, R.string.out_date_text));
        }
        return taskStatusList;
    }

    /** 记录的状态: 4 已完成, 5 逾期完成 */
    public List<WeekSelectModel> getRecordStatusList() {
        if (recordStatusList == null) {
            recordStatusList = new ArrayList<>();
            recordStatusList.add(status(4, R.string.completed_text));
            recordStatusList.add(status(5, R.string.overdue_completed_text));
        }
        return recordStatusList;
    }

    /**
     * name is a string resource id resolved through activity.
     */
    private WeekSelectModel status(int state, int name) {
        WeekSelectModel model = new WeekSelectModel();
        model.setWeekIndex(state);
        model.setWeekName(activity.getString(name));
        model.setCheck(true);
        return model;
    }

    /** null checks every entry; otherwise only the entry with that state. */
    public void setTaskStatusSelected(Integer state) {
        // The list is fetched through its getter, so selecting before the first read still builds
        // it. For example, state 3 leaves only 已逾期 checked, and null checks both.
        select(getTaskStatusList(), state);
    }

    public void setRecordStatusSelected(Integer state) {
        select(getRecordStatusList(), state);
    }

    /**
     * A state that matches no entry unchecks every entry in the list.
     */
    private static void select(List<WeekSelectModel> list, Integer state) {
        for (WeekSelectModel item : list) {
            item.setCheck(state == null || state.equals(item.getWeekIndex()));
        }
    }

    /** 待办列表 */
    public void requestAfterTodoList(Context context, TodoRequestModel request) {
        UserResponse user = getLoginUser();
        // Results reach callback.onAfterLoaded, and failures pass only the message string to
        // onLoadError.
        mDataManager.getTaskUserAssignmentToDoList(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<RectificationModel>>applySchedulers())
                .subscribe(new BaseObserver<RectificationModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(RectificationModel response) {
                        if (callback != null) callback.onAfterLoaded(response);
                    }

                    @Override
                    public void onError(NetException e) {
                        if (callback != null) callback.onLoadError(e.getMessage());
                    }
                });
    }

    /** 巡检记录 */
    public void requestRecordList(Context context, TodoRequestModel request) {
        UserResponse user = getLoginUser();
        mDataManager.getTaskAssignmentResultListDone(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<RectificationModel>>applySchedulers())
                .subscribe(new BaseObserver<RectificationModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(RectificationModel response) {
                        // Record results go to onTodoLoaded, while errors share onLoadError with
                        // the to-do list.
                        if (callback != null) callback.onTodoLoaded(response);
                    }

                    @Override
                    public void onError(NetException e) {
                        if (callback != null) callback.onLoadError(e.getMessage());
                    }
                });
    }

    /** 加载点检表 (with the draft saved last) */
    public void loadInspectTable(Context context, String batchId, String shopId) {
        UserResponse user = getLoginUser();
        mDataManager.loadInspectTable(batchId, shopId, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<InspectTableForClassModel>>applySchedulers())
                .subscribe(new BaseObserver<InspectTableForClassModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(InspectTableForClassModel response) {
                        // A view implementing both interfaces gets only onLoadSuccess, and a view
                        // implementing neither gets nothing.
                        if (mView instanceof InspectTodoContract.InspectTodoCallback) {
                            ((InspectTodoContract.InspectTodoCallback) mView).onLoadSuccess(response);
                        } else if (mView instanceof InspectTodoView.Callback) {
                            ((InspectTodoView.Callback) mView).onTableLoaded(response);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        failed(e);
                    }
                });
    }

    public void saveInspectTable(Context context, InspectTableForClassRequest request) {
        UserResponse user = getLoginUser();
        mDataManager.saveInspectTable(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<Boolean>>applySchedulers())
                .subscribe(new BaseObserver<Boolean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(Boolean response) {
                        // done runs before the success callback, so loading ends before the screen
                        // reacts. The request is passed back so the screen knows what was saved.
                        done();
                        if (mView instanceof InspectTodoContract.InspectTodoCallback) {
                            ((InspectTodoContract.InspectTodoCallback) mView).onSaveSuccess(request);
                        } else if (mView instanceof InspectTodoView.Callback) {
                            ((InspectTodoView.Callback) mView).onSaveSuccess(request);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        failed(e);
                    }
                });
    }

    public void submitInspectTable(Context context, InspectTableForClassRequest request) {
        UserResponse user = getLoginUser();
        mDataManager.submitInspectTable(request, user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.<BaseResponse<Boolean>>applySchedulers())
                .subscribe(new BaseObserver<Boolean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(Boolean response) {
                        // The same order as in save: loading ends first, then the submitted
                        // request is handed to the view.
                        done();
                        if (mView instanceof InspectTodoContract.InspectTodoCallback) {
                            ((InspectTodoContract.InspectTodoCallback) mView).onSubmitSuccess(request);
                        } else if (mView instanceof InspectTodoView.Callback) {
                            ((InspectTodoView.Callback) mView).onSubmitSuccess(request);
                        }
                    }

                    @Override
                    public void onError(NetException e) {
                        failed(e);
                    }
                });
    }

    private void done() {
        // InspectTodoCallback views get onRequestDone. Any other attached view gets
        // onLoadingDismissed.
        if (mView instanceof InspectTodoContract.InspectTodoCallback) {
            ((InspectTodoContract.InspectTodoCallback) mView).onRequestDone();
        } else if (mView != null) {
            mView.onLoadingDismissed();
        }
    }

    /**
     * The InspectTodoCallback view handles the loading state inside onError. For
     * InspectTodoView.Callback, loading is dismissed before onNetError. A view of neither type, or
     * no view, gets nothing.
     */
    private void failed(NetException e) {
        if (mView instanceof InspectTodoContract.InspectTodoCallback) {
            ((InspectTodoContract.InspectTodoCallback) mView).onError(e);
        } else if (mView instanceof InspectTodoView.Callback) {
            mView.onLoadingDismissed();
            ((InspectTodoView.Callback) mView).onNetError(e);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear disposes the video subscriptions but leaves the container usable, so a later
        // attach can add to it again.
        videoCompositeDisposable.clear();
    }
}
