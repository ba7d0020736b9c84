/*
 * Concrete LaunchModel that adds no members to those it inherits.
 */
package com.quaterio.integral.ui.launch;

public class DefaultLaunchModel extends LaunchModel {
}
