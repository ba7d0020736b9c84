package com.quaterio.integral.ui.launch;

import com.quaterio.integral.frame.mvp.BaseView;

/**
 * description: 启动页
 */
public interface LaunchView extends BaseView {
}
