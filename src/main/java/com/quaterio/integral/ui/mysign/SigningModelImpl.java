/*
 * Implements both signing steps by passing arguments unchanged to the API service: uploadImages
 * goes to uploadImage and submitSign goes to saveSign. The returned Observables are not scheduled
 * here; callers apply the shared schedulers.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class SigningModelImpl extends SigningModel {

    @Override
    io.reactivex.Observable<UpdateImageResponse> uploadImages(List<MultipartBody.Part> list) {
        return getApiClient().getApiService().uploadImage(list);
    }

    @Override
    io.reactivex.Observable<Status> submitSign(String url) {
        return getApiClient().getApiService().saveSign(url);
    }
}
