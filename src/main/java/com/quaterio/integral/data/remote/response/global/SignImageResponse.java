/*
 * Adds a single SignImageInfo payload in data to the inherited Status fields; data stays null
 * until it is set.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.entity.SignImageInfo;

public class SignImageResponse extends Status {
    private SignImageInfo data;

    public SignImageInfo getData() {
        return data;
    }

    public void setData(SignImageInfo data) {
        this.data = data;
    }
}
