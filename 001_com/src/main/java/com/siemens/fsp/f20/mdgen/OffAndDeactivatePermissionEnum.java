/*
 * Names three off-and-deactivate permission levels as Enum instances, each pairing a string with
 * an int code. The underscore ints are compile-time constants, so they can serve as switch labels,
 * and they run 0 to 2 from NEVER to ALWAYS.
 */
package com.siemens.fsp.f20.mdgen;

public class OffAndDeactivatePermissionEnum extends com.siemens.fsp.quickstep.types.Enum {

	public static final int _NEVER                      = 0;
	public static final int _NOT_IF_ACTIVE_THROUGH_CAUSES	= 1;
	public static final int _ALWAYS                     = 2;


	public OffAndDeactivatePermissionEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
    }

	public static final OffAndDeactivatePermissionEnum NEVER = new OffAndDeactivatePermissionEnum(
		"NEVER", _NEVER);

	public static final OffAndDeactivatePermissionEnum NOT_IF_ACTIVE_THROUGH_CAUSES = new OffAndDeactivatePermissionEnum(
		"NOT_IF_ACTIVE_THROUGH_CAUSES", _NOT_IF_ACTIVE_THROUGH_CAUSES);

	public static final OffAndDeactivatePermissionEnum ALWAYS = new OffAndDeactivatePermissionEnum(
		"ALWAYS", _ALWAYS);


}
