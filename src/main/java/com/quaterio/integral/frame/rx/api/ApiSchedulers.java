/*
 * Stream transformer for API calls: it subscribes on the io scheduler, observes on the main thread, and
 * finally maps each item through ApiResultFunction, so non-success codes become errors.
 */
package com.quaterio.integral.frame.rx.api;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiSchedulers {
     public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new ApiResultFunction());
            }
        };
    }

}
