/*
 * View contract that the signing presenter calls once the signature is stored.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.frame.mvp.BaseView;

public interface SigningView extends BaseView {

    void onSignSaved();
}
