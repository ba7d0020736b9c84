/*
 * Lets SafePresenterImpl tell ModifyPwdFragment that the password change succeeded.
 */
package com.quaterio.integral.ui.safe;

import com.quaterio.integral.frame.mvp.BaseView;

public interface ModifyPwdView extends BaseView {
    void onModifySuccess();
}
