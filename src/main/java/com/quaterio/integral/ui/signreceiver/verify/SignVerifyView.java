package com.quaterio.integral.ui.signreceiver.verify;

import com.quaterio.integral.frame.mvp.BaseView;

/**
 * Adds nothing to BaseView. The fragment implements only the shared callbacks.
 */
public interface SignVerifyView extends BaseView {
}
