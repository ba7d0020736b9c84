/*
 * Marker contract adding nothing to BaseView; ResetFragment implements it.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.frame.mvp.BaseView;

public interface ResetView extends BaseView {
}
