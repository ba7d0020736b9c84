/*
 * Abstract model type that the update presenter is parameterised with.
 */
package com.quaterio.integral.ui.update;

import com.quaterio.integral.frame.mvp.BaseModel;

public abstract class UpdateModel extends BaseModel {

}
