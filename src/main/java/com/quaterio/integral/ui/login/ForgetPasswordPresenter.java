/*
 * Runs the forgot-password flow against UserApi. sendSmsCode requests a code with the type
 * forgetPwd, and resetPassword submits the phone, code and new password. Each request applies
 * ApiSchedulers.applySchedulers() and then attaches a fresh ApiSubscriber built on rxManager. That
 * subscriber calls the view's onDataRefresh at start and onContractUpdated on completion. The code
 * request's result becomes a toast, the reset's result calls onResetSuccess, and API errors go to
 * showMessage.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.manager.UserEvent;

import unnamed.EventConsumer;

public class ForgetPasswordPresenter extends BaseAuthPresenter {

    /**
     * The status message is shown as a toast through APP's toaster, not through the view.
     */
    private io.reactivex.n<Status> createSendCodeSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {
            @Override
            public void onStart() {
                super.onStart();
                view.onDataRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onContractUpdated();
            }

            @Override
            public void onNext(Status status) {
                APP.getInstance().getToaster().showToast(status.getMessage());
            }

            @Override
            public void onApiError(ApiException e) {
                view.showMessage(e.getMsg());
            }
        };
    }

    /**
     * Any emitted Status counts as success here; its content is not inspected before
     * onResetSuccess is called.
     */
    private io.reactivex.n<Status> createResetSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {
            @Override
            public void onStart() {
                super.onStart();
                view.onDataRefresh();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.onContractUpdated();
            }

            @Override
            public void onNext(Status status) {
                view.onResetSuccess();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showMessage(e.getMsg());
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers a consumer on rxManager for events keyed by UserEvent's class name; received
        // events are ignored.
        rxManager.subscribeEvent(UserEvent.class.getName(), new EventConsumer<UserEvent>() {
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
        .a(ApiSchedulers.applySchedulers())
        .a(createResetSubscriber());
    }

    void sendSmsCode(String mobile) {
        model.requestSmsCode(mobile,"forgetPwd")
                .a(ApiSchedulers.applySchedulers())
                .a(createSendCodeSubscriber());
    }
}
