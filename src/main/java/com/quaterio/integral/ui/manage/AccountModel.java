/*
 * Adds no members to BaseModel; used as the account screen's model type.
 */
package com.quaterio.integral.ui.manage;

import com.quaterio.integral.frame.mvp.BaseModel;

public abstract class AccountModel extends BaseModel {
}
