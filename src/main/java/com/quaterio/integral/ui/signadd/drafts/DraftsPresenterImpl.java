/*
 * Runs draft page requests. fetchDrafts composes the model's Observable with ApiSchedulers and
 * subscribes a new ApiSubscriber on the shared rxManager for every call. That subscriber wraps the
 * request in showLoading and hideLoading and forwards each response unchanged to showDrafts. API
 * error messages go to showError, where the fragment rolls back its page number.
 */
package com.quaterio.integral.ui.signadd.drafts;

import com.quaterio.integral.data.remote.response.global.DraftResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class DraftsPresenterImpl extends DraftsPresenter {
    private Observer<DraftResponse> createObserver() {
        return new ApiSubscriber<DraftResponse>(rxManager) {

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
            public void onNext(DraftResponse response) {
                view.showDrafts(response);
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    void fetchDrafts(int page, int pageSize){
        model.fetchDrafts(page, pageSize).compose(ApiSchedulers.applySchedulers()).subscribe(createObserver());
    }
}
