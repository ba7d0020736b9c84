/*
 * Declares, as abstract methods returning reactive streams, the remote calls the contract screen
 * needs: signed contract submission, code sending and checking, file upload, sign image and user
 * info. They are package-private, so only this package implements or calls them.
 */
package com.quaterio.integral.ui.detail.showcontract;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public abstract class ShowContractModel extends BaseModel {
    abstract Observable<Status> submitSignedContract(Long contractId, String url);

    abstract Observable<Status> checkSmsCode(String phone, String code);

    abstract Observable<Status> sendSmsCode(String phone, String type);

    abstract Observable<UpdateFileResponse> uploadSignFile(MultipartBody.Part requestBody);

    abstract Observable<SignImageResponse> getSignImage();

    abstract Observable<UserResponse> getUserInfo();
}
