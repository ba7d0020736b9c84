package com.quaterio.integral.ui.signreceiver.verify;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.i;

public class SignVerifyRemoteModel extends SignVerifyModel {
    @Override
    i<Status> verifyCode(String mobileNum, String func) {
        // Forwards both values to getVerifyCode unchanged.
        return getApiManager().getApiService().getVerifyCode(mobileNum, func);
    }
}
