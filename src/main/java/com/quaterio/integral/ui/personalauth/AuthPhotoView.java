/*
 * Extends the base view with a callback that receives the URL of an uploaded photo.
 */
package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.frame.mvp.BaseView;

public interface AuthPhotoView extends BaseView {
    /**
     * 上传成功
     * @param url 地址
     */
    void onUploadSuccess(String url);
}
