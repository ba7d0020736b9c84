package com.quaterio.integral.ui.login;

import com.quaterio.integral.manager.UserEvent;

import unnamed.EventConsumer;

public class EventAwarePresenter extends AccountBasePresenter {

    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        // The handler is empty, so a UserEvent is received but has no effect.
        rxBus.subscribe(UserEvent.class.getName(), new EventConsumer<UserEvent>() {
            @Override
            public void accept(UserEvent event) throws Exception {
            }
        });
    }
}
