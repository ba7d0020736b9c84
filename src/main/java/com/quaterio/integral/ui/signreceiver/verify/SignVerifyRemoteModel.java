/*
 * Sends the SMS code request through the base model's API client and returns the service's
 * Observable without subscribing to it.
 */
package com.quaterio.integral.ui.signreceiver.verify;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.Observable;

public class SignVerifyRemoteModel extends SignVerifyModel {
    @Override
    Observable<Status> sendSmsCode(String mobileNum, String func) {
        // Forwards both values to sendSmsCode unchanged.
        return getApiClient().getApiService().sendSmsCode(mobileNum, func);
    }
}
