/*
 * Implements the request by passing all three arguments unchanged to the API service's
 * checkRecipient call and returning its Observable.
 */
package com.quaterio.integral.ui.signadd.receiver;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.Observable;

public class ReceiverModelImpl extends ReceiverModel {

    @Override
    Observable<Status> sendContract(String receiverName, String receiverPhone, String sendType) {
        return getApiClient().getApiService().checkRecipient(receiverName, receiverPhone, sendType);
    }
}
