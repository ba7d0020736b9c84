/*
 * Pairs the shared Status fields from the base class with an okhttp3 ResponseBody, so the raw
 * response bytes can be read as a stream rather than parsed into an object.
 */
package com.quaterio.integral.data.remote.response.global;

import com.quaterio.integral.data.remote.response.Status;

import okhttp3.ResponseBody;

public class ApkDownResponse extends Status {
    private ResponseBody responseBody;

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }
}
