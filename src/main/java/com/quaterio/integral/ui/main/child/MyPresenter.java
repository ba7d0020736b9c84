package com.quaterio.integral.ui.main.child;

import android.text.TextUtils;

import com.quaterio.integral.APP;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;
import com.quaterio.integral.global.SystemConst;

import io.reactivex.n;

import unnamed.EventConsumer;

/**
 * Loads the user for the "my" tab and listens for avatar changes.
 */
public class MyPresenter extends MyBasePresenter {

    private n<UserResponse> userSubscriber() {
        return new ApiSubscriber<UserResponse>(context) {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideRefresh();
            }

            @Override
            public void onNext(UserResponse userResponse) {
                User user = userResponse.getData();
                APP.getInstance().getPrefs().saveUser(user);
                APP.getInstance().getPrefs().setCertified(TextUtils.equals(user.getIdentityStatus(), "1"));
                if (user.getCompany() != null) {
                    APP.getInstance().getPrefs().saveCompany(user.getCompany());
                }
                // Updates the shared company status that the home spinner depends on.
                SystemConst.companyStatus = user.getCompanyStatus();
                if (TextUtils.equals(user.getCompanyStatus(), "2")
                        && user.getCompany() != null) {
                    APP.getInstance().getPrefs().setCompanyName(user.getCompany().getName());
                }
                // showUser also broadcasts the account-change event to the home tab.
                view.showUser(user);
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    void registerHeadEvent() {
        context.register(HeadRefreshEvent.class.getName(), new EventConsumer<HeadRefreshEvent>() {
            @Override
            public void accept(HeadRefreshEvent busEvent) throws Exception {
                view.refreshHead();
            }
        });
    }

    void fetchUser() {
        model.fetchUser()
                .a(ApiSchedulers.applySchedulers())
                .a(userSubscriber());
    }
}
