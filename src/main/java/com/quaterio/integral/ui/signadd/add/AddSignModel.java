package com.quaterio.integral.ui.signadd.add;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.UserResponse;
import com.quaterio.integral.data.remote.response.global.UpdateFileResponse;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import java.util.List;

import okhttp3.c0;

/**
 * Network calls for adding a contract; each returns a stream that the presenter subscribes to.
 */
public abstract class AddSignModel extends BaseModel {
    abstract io.reactivex.i<UpdateFileResponse> uploadFile(c0.b file);
    abstract io.reactivex.i<UserResponse> fetchUser();
    abstract io.reactivex.i<UpdateImageResponse> uploadImages(List<c0.b> list);
    abstract io.reactivex.i<UpdateFileResponse> uploadContractFile(c0.b file);
    /**
     * qrPaths may be null; the fragment passes null when submitting a single uploaded file.
     */
    abstract io.reactivex.i<Status> submitContract(String contractName, String imagePath, List<String> qrPaths);
}
