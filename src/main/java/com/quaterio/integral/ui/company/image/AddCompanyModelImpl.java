/*
 * Implements the upload by passing the parts directly to the shared API service's uploadImage
 * request, with no logic of its own.
 */
package com.quaterio.integral.ui.company.image;

import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class AddCompanyModelImpl extends AddCompanyModel{
    @Override
    Observable<UpdateImageResponse> requestUpload(List<MultipartBody.Part> parts) {
        return getApiClient().getApiService().uploadImage(parts);
    }
}
