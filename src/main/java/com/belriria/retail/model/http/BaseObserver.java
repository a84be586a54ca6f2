package com.belriria.retail.model.http;

import com.belriria.retail.model.bean.BaseResponse;
import com.belriria.retail.util.LogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import io.reactivex.annotations.NonNull;

/**
 * Splits each BaseResponse into a success path or an error path, based on isSuccess().
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    private static final String TAG = "BaseObserver";

    public BaseObserver(CompositeDisposable compositeDisposable) {
        // A null argument is replaced by a new CompositeDisposable so the call below never runs on null.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(this);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Logs, then passes the failure on as in onNext, with code -1; getMessage() may be null,
        // which logs as the text "null".
        LogUtils.e(TAG,"errMsg-->" + e.getMessage());
        onError(new NetException(-1, e.getMessage()));
        onError(e.getMessage());
    }

    @Override
    public void onNext(@NonNull BaseResponse<T> tBaseResponse) {
        if (tBaseResponse.isSuccess()) {
            // Order is fixed: the data callback runs first, then the whole-response callback. Both
            // fire on every success.
            onSuccess(tBaseResponse.getData());
            onSuccess(tBaseResponse);
        } else {
            int code = tBaseResponse.getStatus();
            String msg = tBaseResponse.getMsg();
            // Server-side failures reach the abstract onError(NetException) first, then
            // onError(String) with the same msg.
            onError(new NetException(code,msg));
            onError(msg);
        }

    }

    /**
     * Empty by default; override only when the plain message text is wanted.
     */
    protected void onError(String errMsg) {

    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(NetException code);

    /**
     * 用于需要响应整个实体类的监听请求
     */
    protected void onSuccess(BaseResponse<T> tBaseResponse) {

    }
}
