package com.quaterio.integral.ui.login;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.manager.UserEvent;

import io.reactivex.Observer;

import unnamed.EventConsumer;

public class RegisterPresenter extends RegisterBasePresenter {

    /**
     * Only shows the server's status message; the screen stays open so the user can type the code.
     */
    private Observer<Status> sendCodeObserver() {
        return new ApiSubscriber<Status>(rxBus) {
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
                APP.getInstance().getToaster().show(status.getMessage());
            }

            @Override
            public void onError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    private Observer<Status> registerObserver() {
        return new ApiSubscriber<Status>(rxBus) {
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

            // Any successful status closes registration; the content of the status is not checked
            // here.
            @Override
            public void onNext(Status status) {
                view.finishRegister();
            }

            @Override
            public void onError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        rxBus.subscribe(UserEvent.class.getName(), new EventConsumer<UserEvent>() {
            @Override
            public void accept(UserEvent event) throws Exception {
            }
        });
    }

    /**
     * Uses the "register" purpose, unlike the "login" code in LoginPresenter.
     */
    void sendRegisterCode(String phone) {
        model.sendCode(phone, "register")
                .compose(ApiSchedulers.ioScheduler())
                .subscribe(sendCodeObserver());
    }

    /**
     * The arguments are passed on in this exact order, so callers must not swap password and
     * rePassword or code and identityNo.
     */
    void register(String phone, String password, String rePassword, String name, String code, String identityNo,
                  String imagePath) {
        model.register(phone, password, rePassword, name, code, identityNo, imagePath)
                .compose(ApiSchedulers.ioScheduler())
                .subscribe(registerObserver());
    }
}
