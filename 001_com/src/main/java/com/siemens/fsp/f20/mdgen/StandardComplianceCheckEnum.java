/*
 * Defines two standard compliance check choices as shared instances, NONE with code 0 and
 * CHECK_UL_COMPLIANCE with code 1.
 */
package com.siemens.fsp.f20.mdgen;

public class StandardComplianceCheckEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	public static final int _NONE = 0;
	public static final int _CHECK_UL_COMPLIANCE = 1;

	public static final StandardComplianceCheckEnum NONE
		= new StandardComplianceCheckEnum("NONE", _NONE);

	public static final StandardComplianceCheckEnum CHECK_UL_COMPLIANCE
		= new StandardComplianceCheckEnum("CHECK_UL_COMPLIANCE", _CHECK_UL_COMPLIANCE);

	public StandardComplianceCheckEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
