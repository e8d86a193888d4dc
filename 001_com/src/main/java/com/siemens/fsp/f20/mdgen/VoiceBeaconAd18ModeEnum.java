package com.siemens.fsp.f20.mdgen;

/**
 * This class represents type enum.
 */
public class VoiceBeaconAd18ModeEnum extends com.siemens.fsp.quickstep.types.Enum
{

	/**
	 * FLASH 0
	 */
	public static final int _FLASH_0 = 0;

	/**
	 * FLASH 1
	 */
	public static final int _FLASH_1 = 1;

	/**
	 * OFF
	 */
	public static final int _OFF = 3;

	/**
	 * FLASH 0
	 */
	public static final VoiceBeaconAd18ModeEnum FLASH_0 = new VoiceBeaconAd18ModeEnum("FLASH_0", _FLASH_0);

	/**
	 * FLASH 1
	 */
	public static final VoiceBeaconAd18ModeEnum FLASH_1 = new VoiceBeaconAd18ModeEnum("FLASH_1", _FLASH_1);

	/**
	 * OFF
	 */
	public static final VoiceBeaconAd18ModeEnum OFF = new VoiceBeaconAd18ModeEnum("OFF", _OFF);

	/**
	 * Constructor creates enum type with given name and ordinal value.
	 * 
	 * @param stringValue
	 *            name of enum type
	 * @param intValue
	 *            ordinal value
	 */
	public VoiceBeaconAd18ModeEnum(String stringValue, int intValue)
	{
		// The int value 2 is unused; OFF maps to 3, so values are not contiguous and must not be
		// treated as array indices.
		super(stringValue, intValue);
	}

}
