/*
 * Checks that text has the shape of an email address; null gives false.
 */
package com.quaterio.integral.utils;

import java.util.regex.Pattern;

public class ValidateUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
