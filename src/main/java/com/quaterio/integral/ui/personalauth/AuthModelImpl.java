package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Image upload and identity submission both go through the API service and forward their
 * arguments unchanged.
 */
public class AuthModelImpl extends AuthModel {
    @Override
    Observable<UpdateImageResponse> uploadImage(List<MultipartBody.Part> parameters) {
        return getApiClient().getApiService().uploadImage(parameters);
    }

    @Override
    Observable<Status> submitIdentity(String name, String cardNum, String frontImg, String backImg) {
        return getApiClient().getApiService().submitIdentity(name, cardNum, frontImg, backImg);
    }
}
