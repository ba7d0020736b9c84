package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import io.reactivex.i;

import java.util.List;

import okhttp3.c0;

/**
 * Image upload goes through the global service, identity submission through the auth service; both
 * forward their arguments unchanged.
 */
public class AuthModelImpl extends AuthModel {
    @Override
    i<UpdateImageResponse> uploadImage(List<c0.b> parameters) {
        return getApiManager().globalService().uploadImage(parameters);
    }

    @Override
    i<Status> submitIdentity(String name, String cardNum, String frontImg, String backImg) {
        return getApiManager().authService().submitIdentity(name, cardNum, frontImg, backImg);
    }
}
