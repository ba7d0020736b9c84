package com.quaterio.integral.ui.launch;

import com.quaterio.integral.frame.mvp.BasePresenter;

/**
 * description: 启动页
 */
public abstract class LaunchPresenter extends BasePresenter<LaunchModel, LaunchView> {
}
