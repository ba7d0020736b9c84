/*
 * View contract for the about screen, adding nothing to BaseView.
 */
package com.quaterio.integral.ui.about;

import com.quaterio.integral.frame.mvp.BaseView;

public interface AboutView extends BaseView {

}
