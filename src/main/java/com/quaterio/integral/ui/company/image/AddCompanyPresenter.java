/*
 * Ties the upload model and view types together for this screen and adds no behaviour.
 */
package com.quaterio.integral.ui.company.image;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class AddCompanyPresenter extends BasePresenter<AddCompanyModel, AddCompanyView> {

}
