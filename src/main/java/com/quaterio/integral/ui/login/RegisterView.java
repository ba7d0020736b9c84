/*
 * View contract adding one callback, which RegisterFragment uses to toast success and close the
 * form.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BaseView;

public interface RegisterView extends BaseView{
    void onRegisterSuccess();
}
