package com.quaterio.integral.ui.signadd.receiver;

import com.quaterio.integral.data.remote.response.Status;

import io.reactivex.i;

/**
 * Delegates directly to the API service, and all three arguments are passed through unchanged.
 */
public class ReceiverModelImpl extends ReceiverModel {

    @Override
    i<Status> sendContract(String receiverName, String receiverPhone, String sendType) {
        return getDataManager().getApiService().sendContract(receiverName, receiverPhone, sendType);
    }
}
