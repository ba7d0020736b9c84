/*
 * Data-access contract for the profile screen. One call updates user info fields and another
 * uploads image parts, and each returns an Observable for the presenter to subscribe to.
 */
package com.quaterio.integral.ui.personal;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public abstract class PersonModel extends BaseModel {
    // 修改信息
    abstract Observable<Status> updateInfo(String username, String email, String gender, String photo_url, String nickname);

    abstract Observable<UpdateImageResponse> uploadImage(List<MultipartBody.Part> imageList);
}
