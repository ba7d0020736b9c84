/*
 * Checks each API response's status code and turns every code other than SUCCESS or LIST_SUCCESS
 * into an ApiException. As a mapping function it returns the result unchanged, so it can sit
 * inside a stream and divert failures to the error path.
 */
package com.quaterio.integral.frame.rx.api;

import android.text.TextUtils;

import com.quaterio.integral.data.remote.response.Status;
import com.quaterio.integral.global.ErrorCodeEnum;

import io.reactivex.functions.Function;

public class ApiResultFunction<T extends Status> implements Function<T, T> {

    /**
     * Example: if the code equals neither success code, an ApiException carrying the response's
     * message and code is thrown; a matching code returns the same object.
     */
    public T checkResult(T result) {
        // 如果返回码不是成功码，说明服务器出错，抛出异常，在onError中处理
        if (!TextUtils.equals(result.getCode(), ErrorCodeEnum.SUCCESS.getErrorCode())
                && !TextUtils.equals(result.getCode(), ErrorCodeEnum.LIST_SUCCESS.getErrorCode())) {
            throw new ApiException(result.getMessage(), result.getCode());
        }
        return result;
    }

    @Override
    public T apply(T result) throws Exception {
        return checkResult(result);
    }
}
