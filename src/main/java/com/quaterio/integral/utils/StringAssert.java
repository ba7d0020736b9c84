/*
 * Guards that a CharSequence is neither null nor empty, returning it unchanged so the check can be
 * used inline, or throwing IllegalArgumentException with the default or the given message.
 */
package com.quaterio.integral.utils;

import android.text.TextUtils;

public final class StringAssert {

    public static <T extends CharSequence> T notEmpty(T target) {
        return notEmpty(target, "[Assertion failed] - this string must not be null or empty.");
    }

    public static <T extends CharSequence> T notEmpty(T target, String message) {
        if (TextUtils.isEmpty(target)) {
            throw new IllegalArgumentException(message);
        }
        return target;
    }
}
