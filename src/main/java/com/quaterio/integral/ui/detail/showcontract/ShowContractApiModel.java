/*
 * Implements each model call by forwarding to the ApiService obtained from getApiClient(),
 * and returns that stream unchanged for the presenter.
 */
package com.quaterio.integral.ui.detail.showcontract;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class ShowContractApiModel extends ShowContractModel {


    @Override
    Observable<UpdateFileResponse> uploadSignFile(MultipartBody.Part requestBody) {
        return getApiClient().getApiService().uploadFile(requestBody);
    }

    @Override
    Observable<SignImageResponse> getSignImage() {
        return getApiClient().getApiService().getSignImage();
    }

    @Override
    Observable<UserResponse> getUserInfo() {
        return getApiClient().getApiService().getUserInfo();
    }

    @Override
    Observable<Status> checkSmsCode(String phone, String code) {
        // The purpose argument is always "sign", so codes checked here are the ones sent for
        // signing; phone and code pass through as given.
        return getApiClient().getApiService().checkSmsCode(phone, code, "sign");
    }

    @Override
    Observable<Status> sendSmsCode(String phone, String type) {
        return getApiClient().getApiService().sendSmsCode(phone, type);
    }

    @Override
    Observable<Status> submitSignedContract(Long contractId, String url) {
        // The id received here is forwarded unchanged with the url.
        return getApiClient().getApiService().signContract(contractId, url);
    }
}
