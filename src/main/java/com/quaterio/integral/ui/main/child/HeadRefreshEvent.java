/*
 * Empty event type; MyPresenter uses its class name as the key of the subscription that redraws
 * the head picture.
 */
package com.quaterio.integral.ui.main.child;

public class HeadRefreshEvent {
    public HeadRefreshEvent() {
    }
}
