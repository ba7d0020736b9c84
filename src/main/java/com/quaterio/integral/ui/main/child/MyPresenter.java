/*
 * Loads the current user for the personal screen and relays head-picture refresh events. fetchUser
 * subscribes a fresh ApiSubscriber that saves the user to prefs and SystemConst before calling
 * showUser. registerHeadEvent turns each HeadRefreshEvent into a refreshHead call.
 */
package com.quaterio.integral.ui.main.child;

import android.text.TextUtils;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.global.SystemConst;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

public class MyPresenter extends MyBasePresenter {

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

            // Saves the user, the auth flag (true only for identity status "1") and any company.
            // It updates companyStatus before calling the view, so code that reads it afterwards
            // sees the new value.
            @Override
            public void onNext(UserResponse userResponse) {
                User user = userResponse.getData();
                APP.getInstance().getPrefs().saveUser(user);
                APP.getInstance().getPrefs().setAuth(TextUtils.equals(user.getIdentityStatus(), "1"));
                if (user.getCompany() != null) {
                    APP.getInstance().getPrefs().saveCompany(user.getCompany());
                }
                SystemConst.companyStatus = user.getCompanyStatus();
                // The company name is stored only for status "2" with a company present.
                if (TextUtils.equals(user.getCompanyStatus(), "2")
                        && user.getCompany() != null) {
                    APP.getInstance().getPrefs().setCompanyName(user.getCompany().getName());
                }
                view.showUser(user);
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    void registerHeadEvent() {
        // Keyed by the HeadRefreshEvent class name; the event carries no data.
        rxManager.subscribe(HeadRefreshEvent.class.getName(), new Consumer<HeadRefreshEvent>() {
            @Override
            public void accept(HeadRefreshEvent busEvent) throws Exception {
                view.refreshHead();
            }
        });
    }

    void fetchUser() {
        // A new subscriber is made on each call, and its errors go to showError.
        model.fetchUser()
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(userSubscriber());
    }
}
