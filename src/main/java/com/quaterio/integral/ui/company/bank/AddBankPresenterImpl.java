/*
 * Turns view requests into model calls and routes results back to the view. submit and
 * loadCityList each compose the model's Observable with ApiSchedulers.applySchedulers() and
 * subscribe a new ApiSubscriber registered with rxManager; its start shows loading, completion
 * hides it, a value is forwarded to the view and an API error is shown as its message.
 */
package com.quaterio.integral.ui.company.bank;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.CityResponse;
import com.quaterio.integral.entity.CompanyBean;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

public class AddBankPresenterImpl extends AddBankPresenter {
    
    /**
     * Any emitted Status is treated as success; the value itself is not inspected.
     */
    private Observer<Status> createStatusObserver() {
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
                view.showSubmitSuccess();
            }
            
            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }
    
    private Observer<CityResponse> createCityObserver() {
        return new ApiSubscriber<CityResponse>(rxManager) {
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
            public void onNext(CityResponse response) {
                // Only the data list from the response reaches the view, which decides whether it
                // is the top level or a child level.
                view.showCityList(response.getData());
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

    void submit(CompanyBean companyBean) {
        model.submitBankInfo(companyBean)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createStatusObserver());
    }
    
    /**
     * Each call subscribes anew, so two quick taps issue two requests and each returned list
     * reaches showCityList.
     */
    void loadCityList(int parentId) {
        model.getCityList(parentId)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createCityObserver());
    }
    
}
