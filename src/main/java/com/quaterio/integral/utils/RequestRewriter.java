package com.quaterio.integral.utils;

import java.io.IOException;

import okhttp3.Request;

/**
 * Adds the request sign, through SignUtils, to the URL of a GET/PUT or to a POST's form.
 */
public class RequestRewriter {
    public static String rewriteUrl(String url) {
        return SignUtils.appendSign(url);
    }

    public static Request rewriteRequest(Request request) throws IOException {
        return SignUtils.signRequest(request);
    }
}
