/*
 * Drives the rectification to-do screens. Each of the four query methods loads one assignment list
 * for the logged-in user's selected cid and hands it to the view as a detail or a list, and
 * refreshTodo fetches the assignment counts. The query methods need a user with a selected cid;
 * without one they log out, clear cookies and replace the activity with the login screen, whereas
 * refreshTodo just returns. loadCheckData fills the data manager's check item list that
 * getCheckDataList reads, and the status list builders make the filter entries for the done and
 * to-do lists.
 */
package com.belriria.retail.presenter.fragment;

import android.app.Activity;
import android.content.Context;

import com.belriria.retail.App;
import com.belriria.retail.R;

import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.alarm.AlarmTypeModel;
import com.belriria.retail.model.bean.rectification.CheckItemList;
import com.belriria.retail.model.bean.rectification.RectificationCountModel;
import com.belriria.retail.model.bean.rectification.RectificationModel;
import com.belriria.retail.model.bean.rectification.TodoRequestModel;
import com.belriria.retail.model.bean.special.SpecialPowerModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.model.http.BaseObserver;
import com.belriria.retail.model.http.NetException;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.LogUtils;
import com.belriria.retail.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import app.contract.RectificationContract;

public class TodoPresenter extends BasePresenter<RectificationContract.RectificationView> implements RectificationContract.RectificationPresenter {

    /**
     * Presenter-local store override; getStoreListModel prefers it over the data manager's list
     * once set.
     */
    private StoreListModel storeListModel;

    @Override
    public void queryTodoList(Activity activity, TodoRequestModel todoRequestModel) {
        UserResponse user = getLoginUser();
        // The token and selected cid are both needed for the request; the else branch handles a
        // missing user or cid by ending the session.
        if (user != null&&user.getSelCid()!= null) {
                // Not wrapped in addSubscribe: the BaseObserver is handed mCompositeDisposable
                // directly, and its onSuccess and onError carry the result.
                mDataManager.getTaskAssignmentResultListDone(todoRequestModel, user.getToken(),user.getSelCid().getCid())
                    .compose(RxSchedulers.<BaseResponse<RectificationModel>>applySchedulers())
                    .subscribe(new BaseObserver<RectificationModel>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(RectificationModel response) {
                        mView.showRectificationDetail(response);
                    }

                    @Override
                    public void onError(NetException e) {
                        // Errors reach the view as the NetException's message text.
                        mView.showRectificationError(e.getMessage());
                    }
                });
        } else {
            // Logs out, clears cookies, opens the login screen and finishes this activity, in the
            // same order in every query method.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    public SpecialPowerModel getSpecialPowerModel() {
        return mDataManager.getSpecialPowerModel();
    }

    @Override
    public StoreListModel getStoreListModel() {
        // An override set through setStoreListModel wins; otherwise the data manager's list is
        // returned.
        if (storeListModel != null)
            return storeListModel;
        return mDataManager.getStoreListModel();
    }

    @Override
    public void refreshTodo() {
        UserResponse loginUser = getLoginUser();
        // Requires a login user with a selected cid. Without them no request is sent.
        if (loginUser == null || loginUser.getSelCid() == null) {
            return;
        }
        addSubscribe(mDataManager.getUserAssignmentCnt(loginUser.getToken(),
                loginUser.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                        .subscribe(response -> handleCountResponse(response),
                                e -> handleCountError(e))
        );
    }

    private void handleCountResponse(BaseResponse response) throws Exception {
        // Null or unsuccessful responses are ignored and leave the shown total unchanged. The cast
        // is needed because the handler takes a raw BaseResponse.
        if (response != null && response.isSuccess()) {
            RectificationCountModel data = (RectificationCountModel) response.getData();
            mView.showRectificationTotal(data);
        }

    }
    /**
     * Failures are only logged; the view gets no error callback and keeps its previous total.
     */
    private static void handleCountError(Throwable e) throws Exception {
        LogUtils.e("TAG", "getUserAssignmentCnt 剖出异常");
    }

    @Override
    public List<CheckItemList> getCheckDataList(){
        return mDataManager.getCheckDataList();
    }

    /**
     * Loads the check items into the data manager, where getCheckDataList reads them. Index 0 is
     * the "all" entry the check window toggles (as AlarmPlanPresenter.loadCheckItems keeps them).
     */
    public void loadCheckData(Context context) {
        // The "all" label is read up front, so the async callback uses the captured string rather
        // than the context.
        String allText = context.getString(R.string.all_text);
        // Unlike the query methods, this has no null check and needs a user with a selected cid.
        UserResponse user = getLoginUser();
        addSubscribe(mDataManager.getCheckItems(user.getToken(), user.getSelCid().getCid())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(response -> {
                    if (response.isSuccess() && response.getData() != null) {
                        // The items are copied so the "all" entry can be inserted without changing
                        // the response's list. For example, items [A, B] become [all, A, B], with
                        // "all" checked.
                        List<CheckItemList> checkItems = new ArrayList<>(response.getData());
                        CheckItemList all = new CheckItemList();
                        all.setItemName(allText);
                        all.setCheck(true);
                        checkItems.add(0, all);
                        // Only a successful response with data replaces the list; otherwise the
                        // previous check items stay in the data manager.
                        mDataManager.setCheckDataList(checkItems);
                    }
                }, e -> LogUtils.e("TAG", "getCheckItems 剖出异常")));
    }

    /**
     * Status filter of the done list (queryTodoDetail): all, 3 completed, 4 completed late.
     */
    public List<AlarmTypeModel> getTaskStatusList() {
        // With this call the loop builds three entries: all with a null etype, completed with "3",
        // and completed late with "4".
        return statusList(R.string.completed_text, "3", R.string.overdue_completed_text, "4");
    }

    /**
     * Status filter of the to-do list (queryTodoHistory): all, 1 pending, 2 overdue.
     */
    public List<AlarmTypeModel> getAllStatusList() {
        return statusList(R.string.pending_text, "1", R.string.out_date_text, "2");
    }

    // Index 0 is "all" with a null etype; every entry starts checked.
    private List<AlarmTypeModel> statusList(int name1, String etype1, int name2, String etype2) {
        // The application context is used because no context is passed to the list builders.
        Context context = App.getContext();
        List<AlarmTypeModel> list = new ArrayList<>();
        String[] etypes = {null, etype1, etype2};
        int[] names = {R.string.all_text, name1, name2};
        for (int i = 0; i < etypes.length; i++) {
            AlarmTypeModel model = new AlarmTypeModel();
            model.setItemName(context.getString(names[i]));
            model.setEtype(etypes[i]);
            model.setCheck(true);
            list.add(model);
        }
        return list;
    }

    @Override
    public void queryTodoDetail(Activity activity, TodoRequestModel todoRequestModel) {
        UserResponse loginUser = getLoginUser();
        if (loginUser != null&&loginUser.getSelCid()!= null) {
            // Loads the assignment done list into the detail view. It shares its view callbacks
            // with queryTodoList but calls a different data manager query.
            mDataManager.getAssignmentResultListDone(todoRequestModel, loginUser.getToken(),loginUser.getSelCid().getCid())
                    .compose(RxSchedulers.<BaseResponse<RectificationModel>>applySchedulers())
                    .subscribe(new BaseObserver<RectificationModel>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(RectificationModel response) {
                            mView.showRectificationDetail(response);
                        }

                        @Override
                        public void onError(NetException e) {
                            mView.showRectificationError(e.getMessage());
                        }
                    });
        } else {
            // Same teardown as queryTodoList when the user or selected cid is missing.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }

    }

    @Override
    public void queryTodoHistory(Activity activity, TodoRequestModel todoRequestModel) {
        UserResponse user = getLoginUser();
        if (user != null&&user.getSelCid()!= null) {
            // Loads the user's assignment to-do list and shows it as a list rather than a detail.
            mDataManager.getUserAssignmentToDoList(todoRequestModel, user.getToken(),user.getSelCid().getCid())
                    .compose(RxSchedulers.<BaseResponse<RectificationModel>>applySchedulers())
                    .subscribe(new BaseObserver<RectificationModel>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(RectificationModel response) {
                            mView.showRectificationList(response);
                        }

                        @Override
                        public void onError(NetException e) {
                            mView.showRectificationError(e.getMessage());
                        }
                    });
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    @Override
    public void setStoreListModel(StoreListModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    /**
     * Shows a list, not a count. It calls the task user to-do query and sends the result to
     * showRectificationList, as queryTodoHistory does.
     */
    @Override
    public void queryTodoCount(Activity activity, TodoRequestModel todoRequestModel) {
        UserResponse user = getLoginUser();
        if (user != null&&user.getSelCid()!= null) {
            mDataManager.getTaskUserAssignmentToDoList(todoRequestModel, user.getToken(),user.getSelCid().getCid())
                    .compose(RxSchedulers.<BaseResponse<RectificationModel>>applySchedulers())
                    .subscribe(new BaseObserver<RectificationModel>(mCompositeDisposable) {
                        @Override
                        public void onSuccess(RectificationModel response) {
                            mView.showRectificationList(response);
                        }

                        @Override
                        public void onError(NetException e) {
                            mView.showRectificationError(e.getMessage());
                        }
                    });
        } else {
            // Same teardown as the other query methods when the user or selected cid is missing.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }
}
