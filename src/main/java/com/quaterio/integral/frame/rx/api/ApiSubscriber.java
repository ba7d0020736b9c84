/*
 * Base observer for API calls. It registers each subscription with the given RxManager so the
 * owning presenter can cancel it, and it sorts errors into one of a few cases. A login-out code
 * shows a toast and posts a BusEvent of type 1 on RxBus; other ApiExceptions, HTTP errors and
 * all other throwables go to onApiError. Subclasses supply onApiError and can override onStart.
 */
package com.quaterio.integral.frame.rx.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.RxBus;
import com.quaterio.integral.frame.rx.RxManager;
import com.quaterio.integral.global.ErrorCodeEnum;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import retrofit2.Response;

import unnamed.BusEvent;

public abstract class ApiSubscriber<T extends Status> implements Observer<T> {

    private RxManager rxManager;

    public ApiSubscriber(RxManager rxManager) {
        this.rxManager = rxManager;
    }

    public void onStart() {

    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Adding the disposable before onStart ensures that rxManager.unsubscribe cancels the
        // request even if onStart throws.
        rxManager.addSubscription(d);
        onStart();
    }

    public abstract void onApiError(ApiException apiException);

    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof ApiException) {
            // The login-out case never calls onApiError; it shows the message, then posts the
            // event keyed by BusEvent's class name.
            if (TextUtils.equals(((ApiException) throwable).getCode(), ErrorCodeEnum.LOGIN_OUT.getErrorCode())) {
                APP.getInstance().getToaster().showToast(ErrorCodeEnum.LOGIN_OUT.getMsg());
                RxBus bus = RxBus.getInstance();
                BusEvent event = BusEvent.obtain();
                event.setType(1);
                bus.post(event);
            } else {
                onApiError((ApiException) throwable);
            }
        } else if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            Response<?> response = exception.response();

            Gson gson = new Gson();
            // A body that is empty or not a Status leaves the HTTP status line and code.
            ApiException error = new ApiException(exception.getMessage(), String.valueOf(response.code()));
            try {
                // The error body is parsed as a Status so that the server's own message and code
                // can be reported.
                Status status = gson.fromJson(response.errorBody().string(), Status.class);
                if (status != null) error = new ApiException(status.getMessage(), status.getCode());
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
            // Every HTTP status is forwarded.
            onApiError(error);
        } else {
            // Other throwables are wrapped with their message and an empty code, so callers can
            // tell them apart from server-reported errors.
            onApiError(new ApiException(throwable.getMessage(), ""));
        }
    }

    @Override
    public void onComplete() {

    }

}
