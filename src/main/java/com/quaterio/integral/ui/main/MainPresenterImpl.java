package com.quaterio.integral.ui.main;

import unnamed.EventConsumer;
import unnamed.BusEvent;

public class MainPresenterImpl extends MainPresenter {

    @Override
    protected void subscribeEvents() {
        super.subscribeEvents();
        rxBus.subscribe(BusEvent.class.getName(), new EventConsumer<BusEvent>() {
            @Override
            public void accept(BusEvent event) throws Exception {
                // Only code 1 is handled; every other code is ignored.
                switch (event.getCode()) {
                    // code 1 sends the user back to the login screen
                    case 1:
                        view.navigateToLogin();
                        break;
                }
            }
        });
    }
}
