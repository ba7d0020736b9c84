/*
 * Declares the screen's remote operations as package-private abstract methods returning RxJava 2
 * Observables, which AddSignRemoteModel supplies. Each method returns the raw response type for
 * the presenter to inspect.
 */
package com.quaterio.integral.ui.signadd.add;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import java.util.List;

import okhttp3.MultipartBody;

public abstract class AddSignModel extends BaseModel {
    abstract io.reactivex.Observable<UpdateFileResponse> uploadFile(MultipartBody.Part file);
    abstract io.reactivex.Observable<UserResponse> fetchUser();
    abstract io.reactivex.Observable<UpdateImageResponse> uploadImages(List<MultipartBody.Part> list);
    /**
     * Shares uploadFile's parameter and response types.
     */
    abstract io.reactivex.Observable<UpdateFileResponse> uploadContractFile(MultipartBody.Part file);
    /**
     * pageUrls may be null; the fragment passes null when submitting a single uploaded file.
     */
    abstract io.reactivex.Observable<Status> submitContract(String contractName, String url, List<String> pageUrls);
}
