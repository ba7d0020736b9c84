/*
 * Concrete presenter named as UpdateActivity's presenter type; it adds no members.
 */
package com.quaterio.integral.ui.update;

public class UpdatePresenterImpl extends UpdatePresenter {

}
