/*
 * loadSignImage requests the signature image through the model, applies the shared schedulers and
 * subscribes a fresh ApiSubscriber registered with rxManager. The subscriber calls showLoading at
 * the start and hideLoading on completion. It passes the returned URL to showSignImage and shows
 * API errors with their message.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class SignImagePresenterImpl extends SignImagePresenter {

    private Observer<SignImageResponse> createSignImageSubscriber() {
        return new ApiSubscriber<SignImageResponse>(rxManager) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(SignImageResponse response) {
                // A response with null data is ignored, which leaves the view unchanged instead of
                // passing it an empty URL.
                if (response.getData() == null) {
                    return;
                }
                view.showSignImage(response.getData().getUrl());
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    void loadSignImage() {
        model.requestSignImage().compose(ApiSchedulers.applySchedulers())
                .subscribe(createSignImageSubscriber());
    }
}
