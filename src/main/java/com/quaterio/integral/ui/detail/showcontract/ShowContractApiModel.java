/*
 * Implements each model call by forwarding to the contract or user API obtained from onStart(),
 * and returns that stream unchanged for the presenter.
 */
package com.quaterio.integral.ui.detail.showcontract;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;

import io.reactivex.i;

import okhttp3.c0;

public class ShowContractApiModel extends ShowContractModel {


    @Override
    i<UpdateFileResponse> uploadSignFile(c0.b requestBody) {
        return onStart().getContractApi().uploadFile(requestBody);
    }

    @Override
    i<SignImageResponse> getSignImage() {
        return onStart().getContractApi().getSignImage();
    }

    @Override
    i<UserResponse> getUserInfo() {
        return onStart().getUserApi().getUserInfo();
    }

    @Override
    i<Status> sendVerifyCode(String phone, String type) {
        // The purpose argument is always "sign", so codes requested here are for signing; phone
        // and type pass through as given.
        return onStart().getContractApi().sendCode(phone, type, "sign");
    }

    @Override
    i<Status> signContract(String phone, String code) {
        return onStart().getContractApi().signContract(phone, code);
    }

    @Override
    i<Status> refuseContract(Long contractId, String reason) {
        // The id received here is forwarded unchanged with the reason.
        return onStart().getContractApi().refuseContract(contractId, reason);
    }
}
