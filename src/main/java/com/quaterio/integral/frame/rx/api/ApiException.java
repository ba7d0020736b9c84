package com.quaterio.integral.frame.rx.api;

/**
 * A server answer with a failure code, or another failure wrapped with an empty code.
 */
public class ApiException extends RuntimeException {
    private final String code;

    public ApiException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }
}
