/*
 * Callbacks that presenters use to drive a screen: show a message and signal a data refresh or a
 * contract update.
 */
package com.quaterio.integral.frame.mvp;

public interface BaseView {

    void showMessage(String message);

    void onDataRefresh();

    void onContractUpdated();
}
