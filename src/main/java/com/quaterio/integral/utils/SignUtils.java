/*
 * Signs requests by turning each parameter into a key-plus-value string with no separator, sorting
 * these in natural string order, concatenating them and hashing the result with
 * Digests.INSTANCE.hash. appendSign does this for a URL's query string and appends a sign
 * parameter; signRequest does it for a form body and rebuilds the body with sign as its first
 * field.
 */
package com.quaterio.integral.utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import unnamed.Digests;

public class SignUtils {

    /**
     * The body is read in full into a buffer, using the content type's charset or else UTF-8, so
     * the request must have a body. Bodies other than FormBody pass through in an unchanged
     * rebuilt request.
     */
    public static Request signRequest(Request request) throws IOException {

        RequestBody requestBody = request.body();
        okio.Buffer sink = new okio.Buffer();
        requestBody.writeTo(sink);
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = requestBody.contentType();
        if(contentType != null){
            charset = contentType.charset(charset);
        }
        String bodyString = sink.readString(charset);


        Request.Builder builder = request.newBuilder();

        if (request.body() instanceof FormBody) {
            // Only a form body is URL-encoded. It is decoded before splitting, so a value holding
            // an encoded "&" or "=" would be split here.
            List<String> queryParams = new ArrayList<>(parseQueryParams(URLDecoder.decode(bodyString, "UTF-8")));
            FormBody.Builder build = new FormBody.Builder();
            FormBody body = (FormBody) request.body();
            // The sign covers only the original fields; it is added first, and the original names
            // and values follow in their order.
            build.add("sign", SignUtils.generateSign(queryParams));
            for (int i = 0; i < body.size(); i++) {
                build.add(body.name(i), body.value(i));
            }
            builder.method(request.method(), build.build());
        }

        return builder.build();
    }

    /**
     * Turns "b=2&a=1" into ["b2", "a1"]; a part with several "=" keeps only the text up to the
     * second one, so "a=1=2" gives "a1", and "a=" gives "a".
     */
    private static List<String> parseQueryParams(String str) {
        List<String> params = new ArrayList<>();

        if (str == null) {
            return params;
        }
        String[] queryParts = str.split("[&]");
        for (String queryPart : queryParts) {
            String[] keyValue = queryPart.split("[=]");
            if (keyValue.length > 1) {
                params.add(keyValue[0] + keyValue[1]);
            }else {
                if (keyValue[0]!="") {
                    params.add(keyValue[0]);
                }
            }
        }

        return params;
    }

    /**
     * Splits the same way as parseQueryParams, but each value is URL-decoded on its own after
     * splitting.
     */
    public static List<String> getQueryParams(String url) {
        List<String> params = new ArrayList<>();

        String query = extractQuery(url);
        if (query == null) {
            return params;
        }
        String[] queryParts = query.split("[&]");
        for (String queryPart : queryParts) {
            String[] keyValue = queryPart.split("[=]");
            if (keyValue.length > 1) {
                try {
                    params.add(keyValue[0] + URLDecoder.decode(keyValue[1], "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }else {
                if (keyValue[0]!="") {
                    params.add(keyValue[0]);
                }
            }
        }

        return params;
    }

    /**
     * For "/p?b=2&a=1" the parts sort to ["a1", "b2"], "a1b2" is hashed, and "&sign=" plus the
     * hash is appended; a URL without "?" gets "?sign=" instead.
     */
    public static String appendSign(String url) {
        List<String> queryParams = getQueryParams(url);

        String sign = SignUtils.generateSign(queryParams);
        if (url.contains("?")) {
            url = url + "&sign=" + sign;
        } else {
            url = url + "?sign=" + sign;
        }

        return url;
    }

    /**
     * Sorts the given list in place and returns the same list; the comparator gives the same order
     * as String.compareTo.
     */
    private static List<String> sortParams(List<String> queryParams) {
        Collections.sort(queryParams, new Comparator<String>() {
            @Override
            public int compare(String param1, String param2) {
                return param1.compareTo(param2) > 0 ? 1 : param1.compareTo(param2) == 0 ? 0 : -1;
            }
        });
        return queryParams;
    }

    /**
     * Returns the text between the first and second "?", or null when there is no "?" or nothing
     * follows it, as in "/p?".
     */
    private static String extractQuery(String url) {
        url = url.trim();
        String[] queryParts = url.split("[?]");
        if (url.length() <= 1 || queryParts.length <= 1) {
            return null;
        }
        return queryParts[1] != null ? queryParts[1] : null;
    }

    /**
     * Because sorting happens in place, the caller's list is reordered.
     */
    public static String generateSign(List<String> queryParams) {
        queryParams = sortParams(queryParams);
        StringBuilder builder = new StringBuilder();
        for (String queryParam : queryParams) {
            builder.append(queryParam);
        }
        return Digests.INSTANCE.hash(builder.toString());
    }

}
