/*
 * Turns a compressed picture file into a multipart upload and reports the outcome to the view.
 * uploadFile wraps the file as a single part named file, using the file's own name. It asks the
 * model for the upload Observable, applies the shared schedulers and subscribes a new
 * ApiSubscriber built by createSubscriber. On success, the URL of the first item in the response
 * data goes to onImageUploaded; API errors go to showError, and start and completion call
 * showLoading and hideLoading.
 */
package com.quaterio.integral.ui.company.image;

import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddCompanyPresenterImpl extends AddCompanyPresenter {

    private Observer<UpdateImageResponse> createSubscriber() {
        return new ApiSubscriber<UpdateImageResponse>(rxManager) {
            @Override
            public void onNext(UpdateImageResponse response) {
                // Only the first item's URL is read, since one file is sent per call.
                view.onImageUploaded(response.getData().get(0).getUrl());
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onApiError(ApiException ex) {
                view.showError(ex.getMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        };
    }

    void uploadFile(File file) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        parts.add(body);
        model.requestUpload(parts)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createSubscriber());
    }

}
