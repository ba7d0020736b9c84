/*
 * Loads one contract's detail and reports it to the view. loadContractDetail applies
 * ApiSchedulers.applySchedulers to the model's stream and subscribes a fresh ApiSubscriber. That
 * subscriber maps start and completion to the view's loading calls, each response to
 * showContractDetail, and an API error to hideLoading plus showError.
 */
package com.quaterio.integral.ui.detail;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class DetailPresenterImpl extends DetailPresenter {

    /**
     * Built anew for each load, so every request gets its own subscriber tied to rxManager.
     */
    private Observer<ContractDetailResponse> createSubscriber() {
        return new ApiSubscriber<ContractDetailResponse>(rxManager) {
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
            public void onNext(ContractDetailResponse response) {
                view.showContractDetail(response);
            }

            @Override
            public void onApiError(ApiException e) {
                // On an API error the loading ends and the message is shown. The view is otherwise
                // left as it was.
                view.hideLoading();
                view.showError(e.getMsg());
            }
        };
    }

    void loadContractDetail(Long contractId) {
        // Each call starts a separate request; calling it twice delivers two responses to
        // showContractDetail.
        model.getContractDetail(contractId).compose(ApiSchedulers.applySchedulers()).subscribe(createSubscriber());
    }
}
