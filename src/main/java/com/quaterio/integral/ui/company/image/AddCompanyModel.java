/*
 * Declares the single data call this screen needs: uploading multipart parts and returning the
 * server's image response as an Observable.
 */
package com.quaterio.integral.ui.company.image;

import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public abstract class AddCompanyModel extends BaseModel {
    abstract Observable<UpdateImageResponse> requestUpload(List<MultipartBody.Part> parts);
}
