/*
 * Drives the login screen: password and SMS-code logins both go through model.login and end in one
 * shared user observer, while code requests end in a status observer that toasts the server
 * message. Each request is switched onto the API schedulers and bound to rxManager, and the
 * observers show loading on start and hide it on completion. A successful login writes the user,
 * token, auth flag and company data to preferences and sets the static SystemConst.companyStatus
 * before the view is told.
 */
package com.quaterio.integral.ui.login;

import android.text.TextUtils;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.global.SystemConst;
import com.quaterio.integral.manager.UserEvent;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class LoginPresenter extends LoginBasePresenter {

    /**
     * A new observer is built on each call, so two logins in flight each get their own
     * subscription.
     */
    private Observer<UserResponse> userObserver() {
        return new ApiSubscriber<UserResponse>(rxManager) {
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
            public void onNext(UserResponse response) {
                // Everything is persisted before view.onLoginSuccess runs, so whatever the view
                // does next can read the stored user and token at once.
                User user = response.getData();
                APP.getInstance().getPrefs().saveUser(user);
                APP.getInstance().getPrefs()
                        .setToken(response.getData().getToken());
                // The auth flag is true only when the identity status equals "1"; any other value,
                // null included, stores false.
                APP.getInstance().getPrefs().setAuth(TextUtils.equals(user.getIdentityStatus(), "1"));
                if (user.getCompany() != null) {
                    APP.getInstance().getPrefs().saveCompany(user.getCompany());
                }
                SystemConst.companyStatus = user.getCompanyStatus();
                // The company name is stored only when the status is "2" and a company object came
                // back, so status "2" with no company leaves any stored name as it was.
                if (TextUtils.equals(user.getCompanyStatus(), "2")
                        && user.getCompany() != null) {
                    APP.getInstance().getPrefs().setCompanyName(user.getCompany().getName());
                }
                view.onLoginSuccess();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    private Observer<Status> statusObserver() {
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

    @Override
    protected void onStart() {
        super.onStart();
        rxManager.subscribe(UserEvent.class.getName(), new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent event) throws Exception {
            }
        });
    }

    void loginByPassword(String phone, String password) {
        // The code argument is null here and the password is null in loginByCode, so only one
        // credential reaches model.login.
        model.login(phone, null, password)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(userObserver());
    }

    void loginByCode(String phone, String code) {
        model.login(phone, code, null)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(userObserver());
    }

    void sendVerifyCode(String phone) {
        // The "login" purpose string sets this request apart from the "register" one sent by
        // RegisterPresenter.
        model.requestSmsCode(phone, "login")
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(statusObserver());
    }
}
