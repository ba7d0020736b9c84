/*
 * View contract that the presenter calls with a URL to display the signature.
 */
package com.quaterio.integral.ui.mysign;

import com.quaterio.integral.frame.mvp.BaseView;

public interface SignImageView extends BaseView  {

    void showSignImage(String url);
}
