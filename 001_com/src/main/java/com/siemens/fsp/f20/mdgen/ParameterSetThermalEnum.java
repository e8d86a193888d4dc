/*
 * Defines the fixed values of a thermal parameter-set enumeration on top of the library Enum type,
 * each constant pairing its name string with an int code.
 */
package com.siemens.fsp.f20.mdgen;

public class ParameterSetThermalEnum
extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Codes run 1 to 8, then jump to 21, 23 and 25; code that maps codes to slots cannot assume a
	 * dense range, e.g. an array indexed by code needs length 26 for these eleven values.
	 */
	public static final int _STATIC_135 = 1;
	public static final int _STATIC_145 = 2;
	public static final int _STATIC_155 = 3;
	public static final int _STATIC_165 = 4;
	public static final int _STATIC_174 = 5;
	public static final int _ROR_15_STATIC_135 = 6;
	public static final int _ROR_15_STATIC_174 = 7;
	public static final int _ROR_20_STATIC_135 = 8;
	public static final int _STATIC_175 = 21;
	public static final int _ROR_15_STATIC_175 = 23;
	public static final int _ROR_20_STATIC_175 = 25;
	
	/**
	 * Each constant passes its own name and its matching underscore-prefixed code, so the string
	 * and int values stay in step.
	 */
	public static final ParameterSetThermalEnum STATIC_135 = new ParameterSetThermalEnum( "STATIC_135", _STATIC_135 );
	public static final ParameterSetThermalEnum STATIC_145 = new ParameterSetThermalEnum( "STATIC_145", _STATIC_145 );
	public static final ParameterSetThermalEnum STATIC_155 = new ParameterSetThermalEnum( "STATIC_155", _STATIC_155 );
	public static final ParameterSetThermalEnum STATIC_165 = new ParameterSetThermalEnum( "STATIC_165", _STATIC_165 );
	public static final ParameterSetThermalEnum STATIC_174 = new ParameterSetThermalEnum( "STATIC_174", _STATIC_174 );
	public static final ParameterSetThermalEnum ROR_15_STATIC_135 = new ParameterSetThermalEnum( "ROR_15_STATIC_135", _ROR_15_STATIC_135 );
	public static final ParameterSetThermalEnum ROR_15_STATIC_174 = new ParameterSetThermalEnum( "ROR_15_STATIC_174", _ROR_15_STATIC_174 );
	public static final ParameterSetThermalEnum ROR_20_STATIC_135 = new ParameterSetThermalEnum( "ROR_20_STATIC_135", _ROR_20_STATIC_135 );
	public static final ParameterSetThermalEnum STATIC_175 = new ParameterSetThermalEnum( "STATIC_175", _STATIC_175 );
	public static final ParameterSetThermalEnum ROR_15_STATIC_175 = new ParameterSetThermalEnum( "ROR_15_STATIC_175", _ROR_15_STATIC_175 );
	public static final ParameterSetThermalEnum ROR_20_STATIC_175 = new ParameterSetThermalEnum( "ROR_20_STATIC_175", _ROR_20_STATIC_175 );
	

	/**
	 * The constructor is public, so instances beyond these eleven constants can be created.
	 */
	public ParameterSetThermalEnum (String stringValue, int intValue) {
		super (stringValue, intValue);
	}

}
