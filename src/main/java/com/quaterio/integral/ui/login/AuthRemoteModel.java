/*
 * Implements UserApi by forwarding each call to a service obtained from getApiClient(). The code, login
 * and reset calls pass their arguments straight through. register builds a signed JSON body first.
 */
package com.quaterio.integral.ui.login;

import com.google.gson.Gson;
import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.entity.RegisterParam;
import com.quaterio.integral.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.Digests;

public class AuthRemoteModel extends UserApi {

    @Override
    Observable<Status> requestSmsCode(String mobile, String type) {
        return getApiClient().getApiService().sendSmsCode(mobile,type);
    }

    @Override
    Observable<Status> resetPassword(String mobilePhone, String sms, String pwd) {
        return getApiClient().getApiService().resetPassword(mobilePhone,sms,pwd);
    }

    @Override
    Observable<UserResponse> login(String mobile, String sms, String pwd) {
        return getApiClient().getApiService().login(mobile,sms,pwd);
    }

    @Override
    Observable<Status> register(String name, String phone, String smsCode, String email, String company, String duty, String pwd) {
        // The password is hashed once, and that same value goes into both the signature list and
        // the body, so the signature covers exactly what is sent.
        String pwdMd5 = Digests.INSTANCE.hash(pwd);
        // key/value pairs used to build the request signature
        List<String> params = new ArrayList<>();
        // Each entry is the field name followed directly by its value with no separator; for
        // example, phone 12345678901 gives phone12345678901. Company and duty appear under
        // companyName and job, matching the RegisterParam setters.
        params.add("name"+name);
        params.add("phone"+phone);
        params.add("smsCode"+smsCode);
        params.add("email"+email);
        params.add("companyName"+company);
        params.add("job"+duty);
        params.add("password"+pwdMd5);
        RegisterParam param = new RegisterParam();
        param.setName(name);
        param.setPhone(phone);
        param.setSmsCode(smsCode);
        param.setEmail(email);
        param.setCompanyName(company);
        param.setJob(duty);
        param.setPassword(pwdMd5);
        // Signed after all seven entries are added; the sign field itself is not part of the list.
        String sign = SignUtils.generateSign(params);
        param.setSign(sign);
        // Gson serializes the filled RegisterParam, sign included, as the JSON request body.
        String body = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse
                ("application/json; charset=utf-8"), body);
        return getApiClient().getApiService().register(requestBody);
    }
}
