/*
 * Declares the SMS code request that the verify presenter calls with a mobile number and a purpose
 * string.
 */
package com.quaterio.integral.ui.signreceiver.verify;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class SignVerifyModel extends BaseModel {
    abstract Observable<Status> sendSmsCode(String mobileNum, String func);
}
