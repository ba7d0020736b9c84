/*
 * Runs the password change. modifyPassword takes the model's Observable<Status>, chains
 * ApiSchedulers.applySchedulers() onto it with compose, and then passes a fresh subscriber from
 * createSubscriber to subscribe. That subscriber maps each outcome onto ModifyPwdView: showLoading
 * on start, onModifySuccess for each Status, hideLoading on completion, and showError with the
 * error text on failure.
 */
package com.quaterio.integral.ui.safe;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class SafePresenterImpl extends SafePresenter {

    private Observer<Status> createSubscriber() {
        // A new subscriber is built for every request, so each call gets its own set of callbacks
        // bound to the current view.
        return new ApiSubscriber<Status>(rxManager) {
            @Override
            public void onNext(Status status) {
                // Any Status that is delivered counts as success; its contents are not inspected
                // here.
                view.onModifySuccess();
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
            public void onApiError(ApiException e) {
                view.hideLoading();
                view.showError(e.getMsg());
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    void modifyPassword(String name, String oldPwd, String newPwd) {
        model.changePassword(name, oldPwd, newPwd)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSubscriber());
    }
}
