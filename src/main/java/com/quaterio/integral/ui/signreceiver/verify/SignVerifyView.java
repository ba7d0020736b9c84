package com.quaterio.integral.ui.signreceiver.verify;

import com.quaterio.integral.frame.mvp.BaseView;

/**
 * Adds the empty-state callback that the presenter calls on completion to BaseView.
 */
public interface SignVerifyView extends BaseView {
    void showEmptyState();
}
