/*
 * Callbacks that presenters use to drive a screen: show an error message, and show or hide the
 * loading state of a request.
 */
package com.quaterio.integral.frame.mvp;

public interface BaseView {

    void showError(String message);

    void showLoading();

    void hideLoading();
}
