/*
 * Runs the forgot-password flow against UserApi. sendSmsCode requests a code with the type
 * forgetPwd, and resetPassword submits the phone, code and new password. Each request applies
 * ApiSchedulers.applySchedulers() and then attaches a fresh ApiSubscriber built on rxManager. That
 * subscriber calls the view's showLoading at start and hideLoading on completion. The code
 * request's result becomes a toast, the reset's result calls onResetSuccess, and API errors go to
 * showError.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.manager.UserEvent;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class ForgetPasswordPresenter extends ForgetPasswordBasePresenter {

    /**
     * The status message is shown as a toast through APP's toaster, not through the view.
     */
    private Observer<Status> createSendCodeSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {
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
            public void onNext(Status status) {
                APP.getInstance().getToaster().showToast(status.getMessage());
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    /**
     * Any emitted Status counts as success here; its content is not inspected before
     * onResetSuccess is called.
     */
    private Observer<Status> createResetSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {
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
            public void onNext(Status status) {
                view.onResetSuccess();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers a consumer on rxManager for events keyed by UserEvent's class name; received
        // events are ignored.
        rxManager.subscribe(UserEvent.class.getName(), new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent userEvent) throws Exception {

            }
        });
    }

    /**
     * A new subscriber per request keeps the start and completion callbacks tied to that one call.
     */
    void resetPassword(String mobile, String sms, String pwd) {
        model.resetPassword(mobile,sms,pwd)
        .compose(ApiSchedulers.applySchedulers())
        .subscribe(createResetSubscriber());
    }

    void sendSmsCode(String mobile) {
        model.requestSmsCode(mobile,"forgetPwd")
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSendCodeSubscriber());
    }
}
