/*
 * Concrete subclass of AccountModel that adds no behaviour of its own.
 */
package com.quaterio.integral.ui.manage;

public class AccountModelImpl extends AccountModel {
}
