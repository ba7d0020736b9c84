/*
 * Launch presenter that, after the base start logic, registers with rxManager under the UserEvent
 * class name.
 */
package com.quaterio.integral.ui.launch;

import com.quaterio.integral.manager.UserEvent;

import io.reactivex.functions.Consumer;

/**
 * description: 启动页
 */
public class DefaultLaunchPresenter extends LaunchPresenter {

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
