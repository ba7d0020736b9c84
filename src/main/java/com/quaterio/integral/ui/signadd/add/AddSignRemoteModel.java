/*
 * Implements each AddSignModel call by forwarding its arguments to the shared API service from
 * getApiClient, with no local transformation.
 */
package com.quaterio.integral.ui.signadd.add;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import java.util.List;

import okhttp3.MultipartBody;

public class AddSignRemoteModel extends AddSignModel {
    @Override
    io.reactivex.Observable<UpdateFileResponse> uploadFile(MultipartBody.Part file) {
        return getApiClient().getApiService().uploadFile(file);
    }

    @Override
    io.reactivex.Observable<UserResponse> fetchUser() {
        return getApiClient().getApiService().getUserInfo();
    }

    @Override
    io.reactivex.Observable<UpdateImageResponse> uploadImages(List<MultipartBody.Part> list) {
        return getApiClient().getApiService().uploadImage(list);
    }
    @Override
    io.reactivex.Observable<UpdateFileResponse> uploadContractFile(MultipartBody.Part file) {
        // Reaches the same uploadFile endpoint as uploadFile above, so both calls send identical
        // requests for the same part.
        return getApiClient().getApiService().uploadFile(file);
    }


    @Override
    io.reactivex.Observable<Status> submitContract(String contractName, String url, List<String> pageUrls) {
        // Arguments are passed through to the API service unchanged, including a null pageUrls.
        return getApiClient().getApiService().submitContract(contractName, url, pageUrls);
    }

}
