package com.quaterio.integral.ui.company.image;

import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import io.reactivex.i;

import java.util.List;

import okhttp3.c0;

/**
 * Passes the parts unchanged to the API service's uploadImage.
 */
public class AddCompanyModelImpl extends AddCompanyModel{
    @Override
    i<UpdateImageResponse> requestUpload(List<c0.b> parts) {
        return getDataManager().getApiService().uploadImage(parts);
    }
}
