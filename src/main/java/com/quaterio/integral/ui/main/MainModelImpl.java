/*
 * Concrete main-screen model with no members of its own.
 */
package com.quaterio.integral.ui.main;

public class MainModelImpl extends MainModel {
}
