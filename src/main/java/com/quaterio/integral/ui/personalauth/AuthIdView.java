/*
 * Adds a single success callback for identity submission to the base view contract.
 */
package com.quaterio.integral.ui.personalauth;

import com.quaterio.integral.frame.mvp.BaseView;

public interface AuthIdView extends BaseView {
    /**
     * 上传成功
     */
    void onSubmitSuccess();
}
