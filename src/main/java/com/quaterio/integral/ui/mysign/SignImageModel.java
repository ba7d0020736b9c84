/*
 * Declares the single data source the signature screen needs: an Observable of the server's
 * signature-image response.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.data.remote.response.global.SignImageResponse;
import com.quaterio.integral.frame.mvp.BaseModel;

public abstract class SignImageModel extends BaseModel {

    abstract io.reactivex.Observable<SignImageResponse> requestSignImage();
}
