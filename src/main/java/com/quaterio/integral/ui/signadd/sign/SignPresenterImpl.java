/*
 * Runs the signing screen's two requests and reports back to the view. Each call takes the model's
 * observable, applies ApiSchedulers and subscribes a freshly built ApiSubscriber registered with
 * rxManager. Both subscribers show loading on start, hide it on completion, pass the emitted value
 * to the view and show the API error message on failure; only the success callback differs.
 */
package com.quaterio.integral.ui.signadd.sign;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.ContractImageResponse;
import com.quaterio.integral.entity.SendContractParam;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

/**
 * DESCRIPTION：合同签名
 */
public class SignPresenterImpl extends SignPresenter {

    private Observer<Status> sendContractObserver() {
        // These overrides call hideLoading only in onComplete, so after an API error the view gets
        // showError but no hideLoading from this subscriber.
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
            public void onNext(Status data) {
                // Any emitted Status is treated as success, and the view then closes the screen.
                view.onSendSuccess();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    private Observer<ContractImageResponse> contractImagesObserver() {
        return new ApiSubscriber<ContractImageResponse>(rxManager) {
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
            public void onNext(ContractImageResponse data) {
                // Hands the fetched page images to the view, which fills its list with them.
                view.showContractImages(data);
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
    }

    void getContractImages(Long modelId) {
        // A new observer is built for every call, so repeated requests do not share subscriber
        // state.
        model.getContractImages(modelId)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(contractImagesObserver());
    }

    void sendContract(SendContractParam param) {
        model.sendContract(param)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(sendContractObserver());
    }
}
