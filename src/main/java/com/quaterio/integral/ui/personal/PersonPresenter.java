/*
 * Ties the presenter base to PersonModel and PersonView without adding any members.
 */
package com.quaterio.integral.ui.personal;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class PersonPresenter extends BasePresenter<PersonModel, PersonView> {
}
