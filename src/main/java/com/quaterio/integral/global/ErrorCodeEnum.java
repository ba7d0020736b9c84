/*
 * Pairs each request outcome with a string code and a message: success is "200", list success is
 * "0", and the failure codes run from "1401" to "1405".
 */
package com.quaterio.integral.global;

/**
 * 错误码
 */
public enum ErrorCodeEnum {

    SUCCESS("200", "请求成功"),
    LIST_SUCCESS("0", "列表请求成功"),
    LOGIN_OUT("1401", "用户未登录或登录已过期"),
    USER_UN_EXIST("1402", "用户不存在"),
    ACCOUNT_PWD_ERROR("1403", "账号密码错误"),
    SMS_ERROR("1404", "短信验证码错误"),
    SIGN_ERROR("1405", "参数签名失败");


    private String errorCode;

    private String msg;


    ErrorCodeEnum(String errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Enum constants are shared across the whole app, so a setter changes the code or message for
     * every use of that constant.
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
