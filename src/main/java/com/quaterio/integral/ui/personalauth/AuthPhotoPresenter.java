/*
 * Uploads one card photo as a multipart form and returns the resulting URL to AuthPhotoView.
 * uploadPhoto builds a one-part list under the form field name "file", and the model sends it on
 * the ApiSchedulers schedulers. The subscriber then reports the first URL in the response, or the
 * API error message.
 */
package com.quaterio.integral.ui.personalauth;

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

public class AuthPhotoPresenter extends AuthPhotoBasePresenter {

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 上传照片
     *
     * @param imgFile 图片文件
     * @param side    0：正面，1：反面
     */
    void uploadPhoto(File imgFile, int side) {
        List<MultipartBody.Part> files = new ArrayList<>();
        // The whole file becomes the part body, typed multipart/form-data. The file's own name is
        // used as the part's filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);
        files.add(MultipartBody.Part.createFormData("file", imgFile.getName(), requestBody));
        model.uploadImage(files)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(createUploadSubscriber(side));
    }

    /**
     * 上传照片请求回调
     *
     * @return Observer<UpdateImageResponse>
     * @param side
     */
    private Observer<UpdateImageResponse> createUploadSubscriber(int side) {
        return new ApiSubscriber<UpdateImageResponse>(rxManager) {

            @Override
            public void onNext(UpdateImageResponse response) {
                // Takes the URL of the first entry in the response data. The fragment decides
                // which side that URL belongs to.
                view.onUploadSuccess(response.getData().get(0).getUrl());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onApiError(ApiException exception) {
                view.showError(exception.getMsg());
            }
        };
    }
}
