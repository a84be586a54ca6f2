/*
 * Provides one shared transformer that subscribes an Observable on the io scheduler and delivers
 * its emissions on the Android main thread.
 */
package com.belriria.retail.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {
    // 统一切换线程，结果在主线程回调
    private static final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    /**
     * Returns the same raw instance for every T. The unchecked conversion holds because the
     * transformer only changes schedulers and never touches items.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return schedulersTransformer;
    }
}
