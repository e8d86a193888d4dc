/*
 * Defines six named extinguishing-function values, each pairing a string name with an int code
 * from 0 to 5, built on the base Enum class.
 */
package com.siemens.fsp.f20.mdgen;

public class EffectGroupFunctionExtinguishingEnum extends com.siemens.fsp.quickstep.types.Enum {
	/**
	 * These are compile-time constants, so they can serve as switch case labels; each equals the
	 * intValue of the instance below with the same name.
	 */
	public static final int _UNDEFINED = 0;
	public static final int _ACTUATOR = 1;
	public static final int _FIRE_CONTROL = 2;
	public static final int _SOUNDER = 3;
	public static final int _ILLUMINATING_PANEL = 4;
	public static final int _GENERIC_CONTROL = 5;

	/**
	 * The constructor is public, so callers can create instances beyond the six declared here.
	 */
	public EffectGroupFunctionExtinguishingEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}

	public static final EffectGroupFunctionExtinguishingEnum UNDEFINED = new EffectGroupFunctionExtinguishingEnum(
			"UNDEFINED", _UNDEFINED);
	public static final EffectGroupFunctionExtinguishingEnum ACTUATOR = new EffectGroupFunctionExtinguishingEnum(
			"ACTUATOR", _ACTUATOR);
	public static final EffectGroupFunctionExtinguishingEnum FIRE_CONTROL = new EffectGroupFunctionExtinguishingEnum(
			"FIRE_CONTROL", _FIRE_CONTROL);
	public static final EffectGroupFunctionExtinguishingEnum SOUNDER = new EffectGroupFunctionExtinguishingEnum(
			"SOUNDER", _SOUNDER);
	public static final EffectGroupFunctionExtinguishingEnum ILLUMINATING_PANEL = new EffectGroupFunctionExtinguishingEnum(
			"ILLUMINATING_PANEL", _ILLUMINATING_PANEL);
	public static final EffectGroupFunctionExtinguishingEnum GENERIC_CONTROL = new EffectGroupFunctionExtinguishingEnum(
			"GENERIC_CONTROL", _GENERIC_CONTROL);
}
