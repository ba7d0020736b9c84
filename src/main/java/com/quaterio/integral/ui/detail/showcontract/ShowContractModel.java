/*
 * Declares, as abstract methods returning reactive streams, the remote calls the contract screen
 * needs: refusal, verification code, signing, file upload, sign image and user info. They are
 * package-private, so only this package implements or calls them.
 */
package com.quaterio.integral.ui.detail.showcontract;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.i;

import okhttp3.c0;

public abstract class ShowContractModel extends BaseModel {
    abstract i<Status> refuseContract(Long recordId, String reason);

    abstract i<Status> sendVerifyCode(String phone, String type);

    abstract i<Status> signContract(String phone, String code);

    abstract i<UpdateFileResponse> uploadSignFile(c0.b requestBody);

    abstract i<SignImageResponse> getSignImage();

    abstract i<UserResponse> getUserInfo();
}
