/*
 * Binds BasePresenter's type parameters to SuggestModel and SuggestView and adds no members.
 */
package com.quaterio.integral.ui.about;

import com.quaterio.integral.frame.mvp.BasePresenter;

public abstract class SuggestBasePresenter extends BasePresenter<SuggestModel, SuggestView> {

}
