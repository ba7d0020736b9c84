package com.quaterio.integral.ui.signreceiver.verify;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class SignVerifyPresenterImpl extends SignVerifyPresenter {
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The func value "sign" is fixed here, and the fragment supplies only the trimmed number.
     */
    void sendVerifyCode(String mobileNum) {
        model.sendSmsCode(mobileNum, "sign")
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(codeObserver());
    }

    private Observer<Status> codeObserver(){
        return new ApiSubscriber<Status>(rxManager) {
            @Override
            public void onNext(Status status) {
                // Shows the server's message through the app-wide toaster, so it appears even
                // though the fragment's showError is empty.
                APP.getInstance().getToaster().showToast(status.getMessage());
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }

            @Override
            public void onComplete() {
                // The base completion handling runs before the view hides its loading state.
                super.onComplete();
                view.hideLoading();
                view.showEmptyState();
            }
        };
    }
}
