/*
 * Implements the profile data calls by getting the API service through getApiClient() and returning its
 * Observables unchanged.
 */
package com.quaterio.integral.ui.personal;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class PersonModelImpl extends PersonModel {
    @Override
    Observable<Status> updateInfo(String username, String email, String gender, String photo_url, String nickname) {
        return getApiClient().getApiService().updateUserInfo(username, email, gender, photo_url, nickname);
    }

    @Override
    Observable<UpdateImageResponse> uploadImage(List<MultipartBody.Part> imageList) {
        return getApiClient().getApiService().uploadImage(imageList);
    }
}
