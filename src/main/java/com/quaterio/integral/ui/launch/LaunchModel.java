package com.quaterio.integral.ui.launch;

import com.quaterio.integral.frame.mvp.BaseModel;

/**
 * description: 启动页
 */
public abstract class LaunchModel extends BaseModel {
}
