package com.quaterio.integral.ui.launch;

import com.quaterio.integral.manager.UserEvent;

import unnamed.EventConsumer;

/**
 * description: 启动页
 */
public class DefaultLaunchPresenter extends LaunchPresenter {

	@Override
	protected void subscribeEvents() {
		super.subscribeEvents();
		// Subscribes to UserEvent under its class name; the handler currently ignores every event.
		eventManager.subscribe(UserEvent.class.getName(), new EventConsumer<UserEvent>() {
			@Override
			public void accept(UserEvent event) throws Exception {

			}
		});
	}
}
