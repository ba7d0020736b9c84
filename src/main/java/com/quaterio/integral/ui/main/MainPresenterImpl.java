package com.quaterio.integral.ui.main;

import io.reactivex.functions.Consumer;

import unnamed.BusEvent;

public class MainPresenterImpl extends MainPresenter {

    @Override
    protected void onStart() {
        super.onStart();
        rxManager.subscribe(BusEvent.class.getName(), new Consumer<BusEvent>() {
            @Override
            public void accept(BusEvent event) throws Exception {
                // Only type 1 is handled; every other type is ignored.
                switch (event.getType()) {
                    // type 1 sends the user back to the login screen
                    case 1:
                        view.navigateToLogin();
                        break;
                }
            }
        });
    }
}
