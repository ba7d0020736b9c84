/*
 * Colors the characters from start up to but not including end with a color resource, either on a
 * new SpannableString or on a given one, which is changed and returned. SPAN_INCLUSIVE_EXCLUSIVE
 * lets text inserted at start take the color, but not text inserted at end.
 */
package com.quaterio.integral.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.quaterio.integral.APP;

public class SpanUtils {


    public static SpannableString colorText(String text, int start, int end, int colorId) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(APP.getInstance().getResources().getColor(colorId)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public static SpannableString colorSpan(SpannableString spannableString, int start, int end, int colorId) {
        spannableString.setSpan(new ForegroundColorSpan(APP.getInstance().getResources().getColor(colorId)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
