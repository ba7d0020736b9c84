/*
 * Stream transformer for API calls: it passes the upstream through tc.a() and then pa.a(), and
 * finally maps each item through ApiResultFunction, so non-success codes become errors.
 */
package com.quaterio.integral.frame.rx.api;

import io.reactivex.i;
import io.reactivex.l;
import io.reactivex.m;

import unnamed.pa;
import unnamed.tc;

public class ApiSchedulers {
     public static <T> m<T, T> applySchedulers() {
        return new m<T, T>() {
            @Override
            public l<T> a(i<T> upstream) {
                return upstream.b(tc.a())
                        .a(pa.a())
                        .b(new ApiResultFunction());
            }
        };
    }

}
