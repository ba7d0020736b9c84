/*
 * Declares the two remote steps of saving a signature: upload the multipart file parts, then
 * submit the resulting URL as the signature.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import java.util.List;

import okhttp3.MultipartBody;

public abstract class SigningModel extends BaseModel {

    abstract io.reactivex.Observable<UpdateImageResponse> uploadImages(List<MultipartBody.Part> list);

    abstract io.reactivex.Observable<Status> submitSign(String url);
}
