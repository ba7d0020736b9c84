/*
 * Binds this screen's model and view types to BasePresenter and adds no members.
 */
package com.quaterio.integral.ui.signadd.receiver;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class ReceiverPresenter extends BasePresenter<ReceiverModel, ReceiverView> {


}
