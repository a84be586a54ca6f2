/*
 * Drives the rectification assignment screens: it fetches an assignment detail or form, submits an
 * assignment or a task, and passes each outcome to the attached view. Every network method first
 * reads the logged-in user and needs both that user and its selected cid. Without them it logs
 * out, clears cookies, opens the login screen and finishes the calling activity. Each request is
 * handed to addSubscribe, and its result goes to a private handler that calls showDetail,
 * onSubmitResult, showNetworkError or hideAllStates on mView. The image list and detail fields are
 * plain holders that only their setters fill.
 */
package com.belriria.retail.presenter.rectification;

import android.app.Activity;

import com.belriria.retail.R;
import com.belriria.retail.base.presenter.BasePresenter;
import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.model.bean.rectification.AssignmentRequest;
import com.belriria.retail.model.bean.rectification.RectificationListItemModel;
import com.belriria.retail.model.bean.store.StoreListModel;
import com.belriria.retail.model.bean.user.UserResponse;
import com.belriria.retail.ui.login.LoginActivity;
import com.belriria.retail.util.RxSchedulers;
import com.belriria.retail.utilcode.util.NetworkUtils;
import com.belriria.retail.utilcode.util.ToastUtils;

import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;
import rectificationcontract.AssignmentContract;

/**
 * 任务指派和填写表单Presenter
 */
public class RectificationAssignmentPresenter extends BasePresenter<AssignmentContract.AssignmentView> implements AssignmentContract.AssignmentPresenter {

    /**
     * Held for the view through setDetail and getDetail; the load handlers pass fetched data
     * straight to showDetail instead of storing it here.
     */
    private RectificationListItemModel detail;
    private ArrayList<String> imageList;

    @Override
    public void loadAssignmentDetail(Activity activity, String id) {
        UserResponse userInfo = getLoginUser();
        if (userInfo != null && userInfo.getSelCid() != null) {
            // The id is sent together with the user's token and the selected cid's id, and the
            // subscription is handed to addSubscribe instead of being kept here.
            addSubscribe(mDataManager.getAssignmentDetail(id, userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> handleDetailResponse(baseResponse),
                            throwable -> handleDetailError(activity, throwable)));

        } else {
            // No request can be built without a user and selected cid, so the session is torn
            // down: logout and cookie clearing happen before the login screen opens and this
            // activity finishes.
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    private void handleDetailResponse(BaseResponse<RectificationListItemModel> baseResponse)
            throws Exception {
        // A response that is not successful is dropped without any message, so the view keeps
        // whatever state it already had.
        if (baseResponse.isSuccess()) {
            RectificationListItemModel detail = baseResponse.getData();
            mView.showDetail(detail);
        }
    }

    private void handleDetailError(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // The network-error state is shown only when offline, but the toast and hideAllStates run
        // in both cases, so a failure while online gets only the generic toast.
        if (!NetworkUtils.isConnected()){
            mView.showNetworkError();
        }
        ToastUtils.showToast(activity.getString(R.string.net_work_message));
        mView.hideAllStates();
    }

    /**
     * Same flow as loadAssignmentDetail but against the form endpoint; both end in showDetail, so
     * the view cannot tell which call answered.
     */
    public void loadAssignmentForm(Activity activity, String id) {
        UserResponse userInfo = getLoginUser();
        if (userInfo != null && userInfo.getSelCid() != null) {
            addSubscribe(mDataManager.getAssignmentForm(id, userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> handleFormResponse(baseResponse),
                            throwable -> handleFormError(activity, throwable)));

        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    private void handleFormResponse(BaseResponse<RectificationListItemModel> baseResponse)
    throws Exception {
        if (baseResponse.isSuccess()) {
            RectificationListItemModel detail = baseResponse.getData();
            mView.showDetail(detail);
        }
    }

    /**
     * Unlike the detail error path, this one never checks connectivity or shows the network-error
     * state.
     */
    private void handleFormError(Activity activity, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ToastUtils.showToast(activity.getString(R.string.net_work_message));
        mView.hideAllStates();
    }

    @Override
    public ArrayList<String> getImageList() {
        return imageList;
    }

    public RectificationListItemModel getDetail() {
        return detail;
    }

    public UserResponse readLoginUser() {
        return mDataManager.getLoginUser();
    }

    @Override
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setDetail(RectificationListItemModel detail) {
        this.detail = detail;
    }

    @Override
    public void submitAssignment(Activity activity, AssignmentRequest request) {
        UserResponse userInfo = getLoginUser();
        if (userInfo != null && userInfo.getSelCid() != null) {
            addSubscribe(mDataManager.submitAssignment(request, userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeOn(Schedulers.io())
                    .subscribe(baseResponse -> handleSubmitResponse(request, baseResponse),
                            throwable -> handleSubmitError(activity, request, throwable)));
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    /**
     * Only isSuccess decides the outcome here; on failure the server's message is toasted before
     * the view is told false.
     */
    private void handleSubmitResponse(AssignmentRequest request, BaseResponse<String> baseResponse)
    throws Exception {
        if (baseResponse.isSuccess()) {
            mView.onSubmitResult(request, true);
        } else {
            ToastUtils.showToast(baseResponse.getMsg());
            mView.onSubmitResult(request, false);
        }
    }

    /**
     * A transport failure reports the same false result as a server refusal, with a generic toast
     * in place of the server message.
     */
    private void handleSubmitError(Activity activity, AssignmentRequest request, Throwable throwable)
    throws Exception {
        throwable.printStackTrace();
        ToastUtils.showToast(activity.getString(R.string.net_work_message));
        mView.onSubmitResult(request, false);
    }

    @Override
    public StoreListModel getUserCameraList() {
        // the camera tree MainActivity and the video tab store with setCameraList
        return mDataManager.getCameraList();
    }

    /**
     * Task variant of submitAssignment with its own endpoint and a Boolean payload; this chain has
     * no extra subscribeOn call.
     */
    public void submitTask(Activity activity, AssignmentRequest request) {
        UserResponse userInfo = getLoginUser();
        if (userInfo != null && userInfo.getSelCid() != null) {
            addSubscribe(mDataManager.submitTaskAssignment(request, userInfo.getToken(), userInfo.getSelCid().getCid())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(baseResponse -> handleTaskSubmitResponse(request, baseResponse),
                            throwable -> handleTaskSubmitError(activity, request, throwable)));
        } else {
            mDataManager.LoginOut();
            mDataManager.clearCookie();
            LoginActivity.start(activity);
            activity.finish();
        }
    }

    private void handleTaskSubmitResponse(AssignmentRequest request,
                                          BaseResponse<Boolean> baseResponse) throws Exception {
        // Success needs both the flag and a true payload; getData() is unboxed from Boolean, so a
        // successful response with null data throws inside the consumer, and RxJava then routes
        // that to the error handler.
        if (baseResponse.isSuccess() && baseResponse.getData()) {
            mView.onSubmitResult(request, true);
        } else {
            ToastUtils.showToast(baseResponse.getMsg());
            mView.onSubmitResult(request, false);
        }
    }

    /**
     * Reports false for any throwable, including one thrown by handleTaskSubmitResponse, and does
     * not print it.
     */
    private void handleTaskSubmitError(Activity activity, AssignmentRequest request, Throwable throwable)
    throws Exception {
        ToastUtils.showToast(activity.getString(R.string.net_work_message));
        mView.onSubmitResult(request, false);
    }

}
