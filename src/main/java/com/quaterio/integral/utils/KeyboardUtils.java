/*
 * Hides the soft keyboard for whatever window currently holds the given view.
 */
package com.quaterio.integral.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    public static void hideSoftInput(View view) {
        // The view's window token names the window to hide from; flag 0 asks for no special hide
        // behaviour.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
