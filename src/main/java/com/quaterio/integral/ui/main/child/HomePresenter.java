/*
 * Runs the home screen's two requests and turns their results into HomeView calls. fetchContracts
 * and fetchUser each build a fresh ApiSubscriber registered with rxManager, and apply
 * ApiSchedulers before subscribing. The user result is saved to prefs and to
 * SystemConst.companyStatus before the view is told to rebuild its spinner, because the fragment
 * reads that field. onStart also listens on the event bus: a type 2 event reloads page 1, and a
 * type 3 event is passed on to the view.
 */
package com.quaterio.integral.ui.main.child;

import android.text.TextUtils;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.ContractResponse;
import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.global.SystemConst;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import unnamed.BusEvent;

public class HomePresenter extends HomeBasePresenter {

    /**
     * A new subscriber is made per request. Completion hides the refresh indicator, and API errors
     * go to showError, which stops it as well.
     */
    private Observer<ContractResponse> contractSubscriber() {
        return new ApiSubscriber<ContractResponse>(rxManager) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideRefresh();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }

            @Override
            public void onNext(ContractResponse contractResponse) {
                view.showContracts(contractResponse);
            }
        };
    }

    private Observer<UserResponse> userSubscriber() {
        return new ApiSubscriber<UserResponse>(rxManager) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideRefresh();
            }

            @Override
            public void onNext(UserResponse userResponse) {
                // Caches the user and any company. The auth flag is true only for identity status
                // "1".
                User user = userResponse.getData();
                APP.getInstance().getPrefs().saveUser(user);
                APP.getInstance().getPrefs().setAuth(TextUtils.equals(user.getIdentityStatus(), "1"));
                if (user.getCompany() != null) {
                    APP.getInstance().getPrefs().saveCompany(user.getCompany());
                }
                // Must come before showAccountSpinner, which reads companyStatus to decide whether
                // to rebuild the spinner. The company name is stored only for status "2" with a
                // company present, the case in which initSpinner shows it.
                SystemConst.companyStatus = user.getCompanyStatus();
                if (TextUtils.equals(user.getCompanyStatus(), "2")
                        && user.getCompany() != null) {
                    APP.getInstance().getPrefs().setCompanyName(user.getCompany().getName());
                }
                view.showAccountSpinner();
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
        // Subscribes by the BusEvent class name; events of any other type fall through the switch
        // and are ignored.
        rxManager.subscribe(BusEvent.class.getName(), new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent busEvent) throws Exception {
                // type 2 reloads the first page, type 3 reports an account change
                switch (busEvent.getType()) {
                    case 2:
                        // Uses the fragment's page size of 20 and starts again at page 1.
                        fetchContracts(20, 1);
                        break;
                    case 3:
                        // Type 3 is the event that MyFragment.showUser posts.
                        view.onAccountChanged();
                        break;
                }
            }
        });
    }

    void fetchUser() {
        model.fetchUser()
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(userSubscriber());
    }

    public void fetchContracts(int pageSize, int pageIndex) {
        // Asks for the "mine" role; the model itself takes the account type from SystemConst.
        model.fetchContracts(null, "mine", "0", pageSize, pageIndex)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(contractSubscriber());
    }

}
