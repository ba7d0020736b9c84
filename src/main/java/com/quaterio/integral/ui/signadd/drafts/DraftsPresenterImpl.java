package com.quaterio.integral.ui.signadd.drafts;

import com.quaterio.integral.data.remote.response.global.DraftResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.n;

public class DraftsPresenterImpl extends DraftsPresenter {
    /**
     * Forwards each drafts response to the view and shows any API error as a message.
     */
    private n<DraftResponse> createObserver() {
        return new ApiSubscriber<DraftResponse>(bus) {

            @Override
            public void onRequestStart() {
                super.onRequestStart();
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
    protected void initPresenter() {
        super.initPresenter();
    }

    void fetchDrafts(int page, int pageSize){
        // Each call makes a new subscriber, so requests on top of each other are not merged.
        model.fetchDrafts(page, pageSize).a(ApiSchedulers.applySchedulers()).a(createObserver());
    }
}
