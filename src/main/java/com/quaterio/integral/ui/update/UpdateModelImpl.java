/*
 * Concrete model for the update screen, adding nothing to BaseModel.
 */
package com.quaterio.integral.ui.update;

public class UpdateModelImpl extends UpdateModel {

}
