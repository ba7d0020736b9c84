/*
 * Sends a suggestion through the model and reports the result to the view. submitSuggestion passes
 * the fields to the model, applies ApiSchedulers.applySchedulers and subscribes a new
 * ApiSubscriber tied to rxManager. That subscriber shows loading on start and hides it on
 * completion. It calls onSubmitSuccess on each Status, whatever that Status holds, and shows the
 * message of any ApiException.
 */
package com.quaterio.integral.ui.about;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class SuggestPresenter extends SuggestBasePresenter {

    @Override
    protected void onStart() {
        super.onStart();
    }

    private Observer<Status> createSubscriber() {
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
            public void onNext(Status feedback) {
                view.onSubmitSuccess();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };

    }

    /**
     * Arguments reach the model unchanged and in the same order, including an empty orderNumber.
     */
    void submitSuggestion(String theme, String describe, String orderNumber, String servicePhone, String email, String enterpriseName) {
        model.submitSuggestion(theme, describe, orderNumber, servicePhone, email, enterpriseName)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSubscriber());

    }
}
