/*
 * Wraps ToastUtils.show so a toast message can be shown through an instance.
 */
package com.quaterio.integral.utils;

import com.hjq.toast.ToastUtils;

public class ToastHelper {
    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
