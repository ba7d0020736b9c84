/*
 * Declares the one request this screen makes, taking recipient name, phone and sendType and
 * returning an Observable of Status.
 */
package com.quaterio.integral.ui.signadd.receiver;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.frame.mvp.BaseModel;

import io.reactivex.Observable;

public abstract class ReceiverModel extends BaseModel {

    abstract Observable<Status> sendContract(String receiverName, String receiverPhone, String sendType);

}
