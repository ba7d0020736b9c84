package com.quaterio.integral.ui.signadd.add;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;

import java.util.List;

import okhttp3.c0;

public class AddSignRemoteModel extends AddSignModel {
    @Override
    io.reactivex.i<UpdateFileResponse> uploadFile(c0.b file) {
        return getRepository().getApiService().uploadFile(file);
    }

    @Override
    io.reactivex.i<UserResponse> fetchUser() {
        return getRepository().getUserService().getUserInfo();
    }

    @Override
    io.reactivex.i<UpdateImageResponse> uploadImages(List<c0.b> list) {
        return getRepository().getApiService().uploadImages(list);
    }
    @Override
    io.reactivex.i<UpdateFileResponse> uploadContractFile(c0.b path) {
        // Goes to the same uploadFile endpoint as uploadFile above.
        return getRepository().getApiService().uploadFile(path);
    }


    @Override
    io.reactivex.i<Status> submitContract(String contractName, String imagePath, List<String> qrList) {
        // Arguments are passed through to the API service unchanged, including a null qrList.
        return getRepository().getApiService().submitContract(contractName, imagePath, qrList);
    }

}
