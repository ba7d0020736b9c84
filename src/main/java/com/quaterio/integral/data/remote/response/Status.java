package com.quaterio.integral.data.remote.response;

/**
 * Envelope of every server answer: code "200" (lists "0") on success, an ErrorCodeEnum code
 * otherwise, and the server's message.
 */
public class Status {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
