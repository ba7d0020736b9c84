/*
 * Sends the recipient request through the model and applies ApiSchedulers. It reports the request
 * to the view through a new subscriber created for each submit. On start the loading state is
 * shown, and on completion it is hidden. Any emitted Status moves to the sign page, and an API
 * error shows its message.
 */
package com.quaterio.integral.ui.signadd.receiver;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class ReceiverPresenterImpl extends ReceiverPresenter {


    /**
     * Built fresh on each call, so every submit gets its own subscriber tied to rxManager.
     */
    private Observer<Status> createSubscriber() {
        return new ApiSubscriber<Status>
                (rxManager) {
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
                // The emitted Status is not inspected; any emission triggers navigation.
                view.toSignPage();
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

    /**
     * Called from the fragment's submit click; repeated calls each start an independent request
     * and subscription.
     */
    void submitContract(String receiverName, String receiverPhone, String sendType) {
        model.sendContract(receiverName, receiverPhone, sendType)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSubscriber());
    }
}
