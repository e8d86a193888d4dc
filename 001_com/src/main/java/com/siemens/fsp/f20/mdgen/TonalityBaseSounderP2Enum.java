/*
 * Lists sounder tonality codes for the MDGEN metadata syntax as instances of the quickstep Enum
 * base, each pairing its name with an int code. The codes run without gaps from 0x0000 to 0x000D,
 * fourteen constants in all. The static block builds each instance once, at class initialization.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * For the MDGEN meta data file syntax only.
 */
public class TonalityBaseSounderP2Enum extends com.siemens.fsp.quickstep.types.Enum {
	/**
	 * Codes 0x0000 to 0x000C carry the same values as the same-named constants in
	 * TonalitySounderP2Enum.
	 */
	public static final int _DEVICE_DEFAULT = 0x0000;
	public static final int _CONTINUOUS_970 = 0x0001;
	public static final int _INTERMITTENT_950 = 0x0002;
	public static final int _SWEEP_DOWN = 0x0003;
	public static final int _SLOW_WHOOP_SWEEP_DOWN_LINEAR = 0x0004;
	public static final int _IMPULSE_TONE = 0x0005;
	public static final int _INTERMITTENT_500 = 0x0006;
	public static final int _CONTINUOUS_500 = 0x0007;
	public static final int _ALTERNATING = 0x0008;
	public static final int _INTERMITTENT_420 = 0x0009;
	public static final int _SLOW_WHOOP_SWEEP_UP_LINEAR = 0x000A;
	public static final int _INTERMITTENT_970 = 0x000B;
	public static final int _SWEEP_800_TO_970 = 0x000C;
	/**
	 * SWEEP_800_TO_970_1S is 0x000D here but 0x0010 in TonalitySounderP2Enum. Mapping between the
	 * two classes by int code would turn this constant into SWEEP_150_TO_1000_TO_150, which holds
	 * 0x000D there.
	 */
	public static final int _SWEEP_800_TO_970_1S = 0x000D;

	public static final TonalityBaseSounderP2Enum DEVICE_DEFAULT;
	public static final TonalityBaseSounderP2Enum CONTINUOUS_970;
	public static final TonalityBaseSounderP2Enum INTERMITTENT_950;
	public static final TonalityBaseSounderP2Enum SWEEP_DOWN;
	public static final TonalityBaseSounderP2Enum SLOW_WHOOP_SWEEP_DOWN_LINEAR;
	public static final TonalityBaseSounderP2Enum IMPULSE_TONE;
	public static final TonalityBaseSounderP2Enum INTERMITTENT_500;
	public static final TonalityBaseSounderP2Enum CONTINUOUS_500;
	public static final TonalityBaseSounderP2Enum ALTERNATING;
	public static final TonalityBaseSounderP2Enum INTERMITTENT_420;
	public static final TonalityBaseSounderP2Enum SLOW_WHOOP_SWEEP_UP_LINEAR;
	public static final TonalityBaseSounderP2Enum INTERMITTENT_970;
	public static final TonalityBaseSounderP2Enum SWEEP_800_TO_970;
	public static final TonalityBaseSounderP2Enum SWEEP_800_TO_970_1S;

	static{
		// Each instance receives its field name as its string value, so the string and the field
		// must be renamed together.
		DEVICE_DEFAULT = new TonalityBaseSounderP2Enum ("DEVICE_DEFAULT", _DEVICE_DEFAULT);
		CONTINUOUS_970 = new TonalityBaseSounderP2Enum ("CONTINUOUS_970", _CONTINUOUS_970);
		INTERMITTENT_950 = new TonalityBaseSounderP2Enum ("INTERMITTENT_950", _INTERMITTENT_950);
		SWEEP_DOWN = new TonalityBaseSounderP2Enum ("SWEEP_DOWN", _SWEEP_DOWN);
		SLOW_WHOOP_SWEEP_DOWN_LINEAR = new TonalityBaseSounderP2Enum ("SLOW_WHOOP_SWEEP_DOWN_LINEAR", _SLOW_WHOOP_SWEEP_DOWN_LINEAR);
		IMPULSE_TONE = new TonalityBaseSounderP2Enum ("IMPULSE_TONE", _IMPULSE_TONE);
		INTERMITTENT_500 = new TonalityBaseSounderP2Enum ("INTERMITTENT_500", _INTERMITTENT_500);
		CONTINUOUS_500 = new TonalityBaseSounderP2Enum ("CONTINUOUS_500", _CONTINUOUS_500);
		ALTERNATING = new TonalityBaseSounderP2Enum ("ALTERNATING", _ALTERNATING);
		INTERMITTENT_420 = new TonalityBaseSounderP2Enum ("INTERMITTENT_420", _INTERMITTENT_420);
		SLOW_WHOOP_SWEEP_UP_LINEAR = new TonalityBaseSounderP2Enum ("SLOW_WHOOP_SWEEP_UP_LINEAR", _SLOW_WHOOP_SWEEP_UP_LINEAR);
		INTERMITTENT_970 = new TonalityBaseSounderP2Enum ("INTERMITTENT_970", _INTERMITTENT_970);
		SWEEP_800_TO_970 = new TonalityBaseSounderP2Enum ("SWEEP_800_TO_970", _SWEEP_800_TO_970);
		SWEEP_800_TO_970_1S = new TonalityBaseSounderP2Enum ("SWEEP_800_TO_970_1S", _SWEEP_800_TO_970_1S);

	}

	/**
	 * Because the constructor is public, callers can create instances outside the fourteen
	 * constants.
	 */
	public TonalityBaseSounderP2Enum (String stringValue, int intValue) {
		super (stringValue, intValue);
	}
}
