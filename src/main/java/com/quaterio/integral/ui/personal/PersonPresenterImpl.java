/*
 * Runs the avatar change as two chained requests. uploadAvatar wraps the file as a multipart part
 * and uploads it, and the upload observer passes the returned URL to updateInfo, whose observer
 * tells the view the head changed. Both observers are ApiSubscribers on rxManager. Each reports
 * API errors through view.showError, calls view.showLoading on start and calls
 * view.hideLoading on completion.
 */
package com.quaterio.integral.ui.personal;

import com.quaterio.integral.APP;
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

public class PersonPresenterImpl extends PersonPresenter {

    private Observer<Status> updateInfoObserver() {
        return new ApiSubscriber<Status>(rxManager) {

            @Override
            public void onStart() {
                super.onStart();
                view.showLoading();
            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }

            @Override
            public void onNext(Status status) {
                // Any successful updateInfo response triggers onHeadUpdated, whichever fields were
                // sent.
                view.onHeadUpdated();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();
            }
        };
    }

    private Observer<UpdateImageResponse> uploadImageObserver() {
        return new ApiSubscriber<UpdateImageResponse>(rxManager) {

            @Override
            public void onStart() {
                super.onStart();

                view.showLoading();

            }

            @Override
            public void onApiError(ApiException e) {
                view.showError(e.getMsg());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                view.hideLoading();

            }

            @Override
            public void onNext(UpdateImageResponse data) {
                // Uses the first returned entry, so the response data must hold at least one item.
                // Only photo_url is sent and the other fields go as null. The same URL is saved to
                // prefs, where onHeadUpdated reads it.
                updateInfo(null, null, null, data.getData().get(0).getUrl(), null);
                APP.getInstance().getPrefs().setHeadPic(data.getData().get(0).getUrl());
            }
        };
    }

    void updateInfo(String username, String email, String gender, String photo_url, String nickname) {
        model.updateInfo(username, email, gender, photo_url, nickname)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(updateInfoObserver());
    }

    void uploadAvatar(File imageFile) {
        List<MultipartBody.Part> images = new ArrayList<>();
        RequestBody requestfile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        // The list holds a single part named "file" that keeps the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestfile);
        images.add(body);
        model.uploadImage(images)
                .compose(ApiSchedulers.applySchedulers())
                .subscribe(uploadImageObserver());
    }
}
