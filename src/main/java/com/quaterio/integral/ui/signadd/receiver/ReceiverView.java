/*
 * Lets the presenter move the screen on to signing once the request emits.
 */
package com.quaterio.integral.ui.signadd.receiver;

import com.quaterio.integral.frame.mvp.BaseView;

public interface ReceiverView extends BaseView {

    void toSignPage();
}
