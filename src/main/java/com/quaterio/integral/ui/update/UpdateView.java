/*
 * View contract for the update screen, adding nothing to BaseView.
 */
package com.quaterio.integral.ui.update;

import com.quaterio.integral.frame.mvp.BaseView;

public interface UpdateView extends BaseView {

}
