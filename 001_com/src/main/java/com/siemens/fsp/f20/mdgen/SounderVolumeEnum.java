/*
 * Defines three sounder volume levels as shared instances, with codes rising from HIGH at 0
 * through MEDIUM at 1 to LOW at 2, so a larger code names a lower level.
 */
package com.siemens.fsp.f20.mdgen;

public class SounderVolumeEnum extends com.siemens.fsp.quickstep.types.Enum {
	
	public static final int _HIGH = 0;
	public static final int _MEDIUM = 1;
	public static final int _LOW = 2;

	public static final SounderVolumeEnum HIGH
		= new SounderVolumeEnum("HIGH", _HIGH);

	public static final SounderVolumeEnum MEDIUM
		= new SounderVolumeEnum("MEDIUM", _MEDIUM);

	public static final SounderVolumeEnum LOW
		= new SounderVolumeEnum("LOW", _LOW);

	public SounderVolumeEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
}
