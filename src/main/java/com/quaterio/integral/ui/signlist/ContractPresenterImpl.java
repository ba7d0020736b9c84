/*
 * Drives the contract screens by calling the model, moving each request onto the schedulers from
 * ApiSchedulers, and handing results to the view. A list request delivers its response to
 * showContracts and a detail request delivers to showDetail. API errors from either go to
 * showError with the exception's message. Each observer is an ApiSubscriber built with the
 * presenter's rxManager, and a new one is made for every request, so overlapping requests do not
 * share an observer.
 */
package com.quaterio.integral.ui.signlist;

import com.quaterio.integral.data.remote.response.global.ContractDetailResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.manager.UserEvent;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class ContractPresenterImpl extends ContractPresenter {
    @Override
    protected void onStart() {
        super.onStart();
        // Registers with rxManager for UserEvent messages keyed by the event class's name, once
        // for each call of onStart.
        rxManager.subscribe(UserEvent.class.getName(), new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent userEvent) throws Exception {
                switch (userEvent.getUserStatus()) {
                    case USER_STATUS_UNLOGIN:
                        break;
                    case USER_STATUS_LOGINED:
                        break;
                }
            }
        });
    }


    /**
     * Page and limit pass straight through to the model; the caller tracks which page it is on and
     * decides whether the response replaces or extends the list.
     */
    void loadContracts(String personal, String type, String enabledFlag, int limit, int page) {
        model.getContracts(personal, type, enabledFlag, limit, page)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(contractsObserver());
    }

    /**
     * Completion of this request also ends the view's refresh state through showEmptyState, the
     * same as a list request.
     */
    void loadContractDetail(Long contractId) {
        model.getContractDetail(contractId)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(detailObserver());
    }

    private Observer<ContractResponse> contractsObserver() {
        return new ApiSubscriber<ContractResponse>(rxManager) {
            @Override
            public void onNext(ContractResponse contractResponse) {
                view.showContracts(contractResponse);
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }

            // Completion tells the view to end its refresh state and hide its loading state, and
            // errors reach showError, which also ends it.
            @Override
            public void onComplete() {
                super.onComplete();
                view.showEmptyState();
                view.hideLoading();
            }
        };
    }

    private Observer<ContractDetailResponse> detailObserver() {
        return new ApiSubscriber<ContractDetailResponse>(rxManager) {
            @Override
            public void onNext(ContractDetailResponse response) {
                view.showDetail(response);
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.showEmptyState();
                view.hideLoading();
            }
        };
    }
}
