/*
 * Drives the registration screen through two requests, an SMS code for the "register" purpose and
 * the registration itself, each switched onto the API schedulers and bound to rxManager. Both
 * observers show loading on start and hide it on completion or on an API error. A sent code only
 * toasts the server message, while a successful registration calls view.onRegisterSuccess.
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

public class RegisterPresenter extends RegisterBasePresenter {

    private Observer<Status> sendCodeObserver() {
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
                // A failed stream ends in an error instead of onComplete, so the loading indicator
                // is hidden here too or it would stay on screen.
                view.hideLoading();
                view.showError(e.getMsg());
            }
        };
    }

    private Observer<Status> registerObserver() {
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
                // The returned Status is not inspected; any value that arrives counts as success.
                view.onRegisterSuccess();
            }

            @Override
            public void onApiError(ApiException e) {
                view.hideLoading();
                view.showError(e.getMsg());
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        rxManager.subscribe(UserEvent.class.getName(), new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent event) throws Exception {
            }
        });
    }

    void sendRegisterCode(String phone) {
        // Uses sendCodeObserver, so success only shows a toast and the screen stays where it is.
        model.requestSmsCode(phone, "register")
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(sendCodeObserver());
    }

    /**
     * The arguments are passed on in this exact order, the order UserApi.register takes them in.
     */
    void register(String name, String phone, String smsCode, String email, String company, String duty,
                  String pwd) {
        model.register(name, phone, smsCode, email, company, duty, pwd)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(registerObserver());
    }
}
