/*
 * Presenter for the reset screen that, once started, subscribes on rxManager to events keyed by
 * the UserEvent class name, with a consumer that does nothing with them.
 */
package com.quaterio.integral.ui.login;

import com.quaterio.integral.manager.UserEvent;

import io.reactivex.functions.Consumer;

public class ResetPresenter extends ResetBasePresenter {

    @Override
    protected void onStart() {
        super.onStart();
        rxManager.subscribe(UserEvent.class.getName(), new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent event) throws Exception {
            }
        });
    }
}
