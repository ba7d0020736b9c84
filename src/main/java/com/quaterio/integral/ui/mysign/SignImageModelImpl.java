package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.data.remote.response.global.SignImageResponse;

/**
 * Supplies the signature image by delegating straight to the API service's getSignImage call, with
 * no caching or transformation.
 */
public class SignImageModelImpl extends SignImageModel {

    @Override
    io.reactivex.Observable<SignImageResponse> requestSignImage() {
        return getApiClient().getApiService().getSignImage();
    }
}
