/*
 * Callbacks MyPresenter makes on the personal screen: show a fresh user, redraw the head picture
 * and end a refresh.
 */
package com.quaterio.integral.ui.main.child;

import com.quaterio.integral.entity.User;
import com.quaterio.integral.frame.mvp.BaseView;

public interface MyView extends BaseView {
    void showUser(User user);

    void refreshHead();

    void hideRefresh();
}
