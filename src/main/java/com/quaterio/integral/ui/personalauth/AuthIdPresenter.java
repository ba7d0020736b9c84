/*
 * Submits the identity details through the model, on the schedulers supplied by ApiSchedulers, and
 * relays the outcome to AuthIdView. An emitted item counts as success, and API errors become
 * showError. The loading hooks are called from the subscriber's onStart and onComplete.
 */
package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class AuthIdPresenter extends AuthIdBasePresenter {

    /**
     * 回调
     *
     * @return Observer<Status>
     */
    private Observer<Status> createSubscriber() {
        // A fresh subscriber is built for each submission and handed rxManager.
        return new ApiSubscriber<Status>(rxManager) {

            @Override
            public void onNext(Status status) {
                // The Status content is not inspected, so any emitted item leads to
                // onSubmitSuccess.
                view.onSubmitSuccess();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }

    /**
     * 提交信息
     *  @param name     实名
     * @param cardNum  身份证号码
     * @param frontImg 正面照
     * @param backImg  反面照
     */
    void submitIdentity(String name, String cardNum, String frontImg, String backImg) {
        model.submitIdentity(name, cardNum, frontImg, backImg)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSubscriber());
    }
}
