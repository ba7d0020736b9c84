/*
 * Presenter-to-screen callbacks; it adds onHeadUpdated for a finished avatar change.
 */
package com.quaterio.integral.ui.personal;

import com.quaterio.integral.frame.mvp.BaseView;

public interface PersonView extends BaseView {

    void onHeadUpdated();

}
