/*
 * Saves a signature in two chained requests. uploadSignFile wraps the file as a multipart part and
 * uploads it. The upload subscriber's onNext passes the first returned URL to submitSign, whose
 * subscriber calls onSignSaved. Each request gets its own ApiSubscriber registered with rxManager,
 * which shows loading at the start, hides it on completion and reports API errors through
 * showError.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.data.remote.response.Status;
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

public class SigningPresenterImpl extends SigningPresenter {

    private Observer<Status> createStatusSubscriber() {
        return new ApiSubscriber<Status>(rxManager) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(Status status) {
                // The status object is not read here; reaching onNext is treated as a successful
                // save.
                view.onSignSaved();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    private Observer<UpdateImageResponse> createUploadSubscriber() {
        return new ApiSubscriber<UpdateImageResponse>(rxManager) {
            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onNext(UpdateImageResponse response) {
                // Takes the URL of the first returned entry, matching the single part sent by
                // uploadSignFile.
                submitSign(response.getData().get(0).getUrl());
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }
        };
    }

    void uploadSignFile(File file) {
        List<MultipartBody.Part> list = new ArrayList<>();
        MultipartBody.Part part;
        // The whole file becomes the request body, typed as multipart/form-data.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is sent under form field "file" with the file's own name, for example
        // "sign.png" when called from SigningActivity.
        part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        list.add(part);
        model.uploadImages(list).compose(ApiSchedulers.applySchedulers())
                .subscribe(createUploadSubscriber());
    }

    void submitSign(String url) {
        model.submitSign(url).compose(ApiSchedulers.applySchedulers())
                .subscribe(createStatusSubscriber());
    }
}
