/*
 * Writes debug log lines only while the static debug flag, off by default, is turned on through
 * setDebug.
 */
package com.quaterio.integral.utils;

import android.util.Log;

public class LogUtils {

    public static boolean debug = false;


    public static void setDebug(boolean debug) {
        LogUtils.debug = debug;
    }

    public static void logDebug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
