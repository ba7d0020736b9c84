package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.data.remote.response.global.UpdateImageResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Methods are package-private, so implementations must live in this package; presenters apply
 * ApiSchedulers.applySchedulers() to what they return.
 */
public abstract class AuthModel extends BaseModel {
    /**
     * 上传图片
     *
     * @param parameters 参数
     * @return 上传结果
     */
    abstract Observable<UpdateImageResponse> uploadImage(List<MultipartBody.Part> parameters);

    /**
     * 提交信息
     *
     * @param name     实名
     * @param cardNum  身份证号码
     * @param frontImg 正面照
     * @param backImg  反面照
     * @return 提交结果
     */
    abstract Observable<Status> submitIdentity(String name, String cardNum, String frontImg, String backImg);
}
