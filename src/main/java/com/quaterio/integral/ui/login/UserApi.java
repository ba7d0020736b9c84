/*
 * Declares the four remote auth requests as reactive streams. AuthRemoteModel implements them and
 * the presenters call them.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

public abstract class UserApi extends BaseModel {
    /**
     * The type argument tells the server which flow the code is for; ForgetPasswordPresenter
     * passes forgetPwd.
     */
    abstract io.reactivex.i<Status> requestSmsCode(String mobile, String type);

    abstract io.reactivex.i<UserResponse> login(String mobile, String sms, String pwd);

    abstract io.reactivex.i<Status> resetPassword(String mobilePhone, String sms, String pwd);

    abstract io.reactivex.i<Status> register(String name, String phone, String smsCode, String email, String company, String duty, String pwd);
}
