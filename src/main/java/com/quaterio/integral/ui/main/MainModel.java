/*
 * Abstract model for the main screen, adding nothing to BaseModel.
 */
package com.quaterio.integral.ui.main;

import com.quaterio.integral.frame.mvp.BaseModel;

public abstract class MainModel extends BaseModel {
}
