package com.quaterio.integral.ui.company.image;

import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.rx.api.ApiException;
import com.quaterio.integral.frame.rx.api.ApiSchedulers;
import com.quaterio.integral.frame.rx.api.ApiSubscriber;

import io.reactivex.n;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.b0;
import okhttp3.c0;
import okhttp3.g0;

public class AddCompanyPresenterImpl extends AddCompanyPresenter {

    /**
     * A new subscriber per upload. Only the URL of the first data entry is passed to the view.
     */
    private n<UpdateImageResponse> createSubscriber() {
        return new ApiSubscriber<UpdateImageResponse>(context) {
            @Override
            public void onNext(UpdateImageResponse response) {
                view.onImageUploaded(response.getData().get(0).getUrl());
            }

            @Override
            public void onRequestStart() {
                super.onRequestStart();
                view.showLoading();
            }

            @Override
            public void onApiError(ApiException ex) {
                // showError in the fragment also dismisses the upload progress.
                view.showError(ex.getMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        };
    }

    /**
     * Each call sends exactly one part built from the compressed file, and the result arrives
     * through onImageUploaded or showError.
     */
    void uploadFile(File file) {
        List<c0.b> parts = new ArrayList<>();
        g0 requestFile = g0.create(b0.b("multipart/form-data"), file);
        c0.b body = c0.b.a("file", file.getName(), requestFile);
        parts.add(body);
        model.requestUpload(parts)
                .a(ApiSchedulers.applySchedulers())
                .a(createSubscriber());
    }

}
