/*
 * Declares the four remote auth requests as reactive streams. AuthRemoteModel implements them and
 * the presenters call them.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class UserApi extends BaseModel {
    /**
     * The type argument tells the server which flow the code is for; ForgetPasswordPresenter
     * passes forgetPwd.
     */
    abstract Observable<Status> requestSmsCode(String mobile, String type);

    abstract Observable<UserResponse> login(String mobile, String sms, String pwd);

    abstract Observable<Status> resetPassword(String mobilePhone, String sms, String pwd);

    abstract Observable<Status> register(String name, String phone, String smsCode, String email, String company, String duty, String pwd);
}
