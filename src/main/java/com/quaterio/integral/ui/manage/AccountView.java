/*
 * Marker view contract for the account screen, adding nothing to BaseView.
 */
package com.quaterio.integral.ui.manage;

import com.quaterio.integral.frame.mvp.BaseView;

public interface AccountView extends BaseView {
}
