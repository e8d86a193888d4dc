/*
 * Lists the full set of sounder tonality codes for the MDGEN metadata syntax as quickstep Enum
 * instances, twenty-six in all. Codes 0x0000 to 0x000C agree by name with
 * TonalityBaseSounderP2Enum. Further sweeps, tones, custom slots and MUTE follow them. The static
 * block creates every instance once, when the class initializes.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * For the MDGEN meta data file syntax only.
 */
public class TonalitySounderP2Enum extends com.siemens.fsp.quickstep.types.Enum {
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
	 * From here the list departs from TonalityBaseSounderP2Enum: 0x000D names
	 * SWEEP_150_TO_1000_TO_150 here, while the base class gives 0x000D to SWEEP_800_TO_970_1S.
	 */
	public static final int _SWEEP_150_TO_1000_TO_150 = 0x000D;
	public static final int _TEMPORAL_3 = 0x000E;
	public static final int _BELL_TONE = 0x000F;
	/**
	 * SWEEP_800_TO_970_1S moves to 0x0010 (16) and closes the consecutive run from 0 to 16.
	 */
	public static final int _SWEEP_800_TO_970_1S = 0x0010;
	/**
	 * Codes 0x0011 to 0x0016 (17 to 22) have no constant. The custom slots start at 0x0017, so
	 * TONE_CUSTOM_n equals 0x0016 plus n; for example, TONE_CUSTOM_8 is 0x001E (30).
	 */
	public static final int _TONE_CUSTOM_1 = 0x0017;
	public static final int _TONE_CUSTOM_2 = 0x0018;
	public static final int _TONE_CUSTOM_3 = 0x0019;
	public static final int _TONE_CUSTOM_4 = 0x001a;
	public static final int _TONE_CUSTOM_5 = 0x001b;
	public static final int _TONE_CUSTOM_6 = 0x001c;
	public static final int _TONE_CUSTOM_7 = 0x001d;
	public static final int _TONE_CUSTOM_8 = 0x001e;
	/**
	 * MUTE takes 0x001F (31), the highest code here and the only one with all five low bits set.
	 */
	public static final int _MUTE = 0x001f;

	public static final TonalitySounderP2Enum DEVICE_DEFAULT;
	public static final TonalitySounderP2Enum CONTINUOUS_970;
	public static final TonalitySounderP2Enum INTERMITTENT_950;
	public static final TonalitySounderP2Enum SWEEP_DOWN;
	public static final TonalitySounderP2Enum SLOW_WHOOP_SWEEP_DOWN_LINEAR;
	public static final TonalitySounderP2Enum IMPULSE_TONE;
	public static final TonalitySounderP2Enum INTERMITTENT_500;
	public static final TonalitySounderP2Enum CONTINUOUS_500;
	public static final TonalitySounderP2Enum ALTERNATING;
	public static final TonalitySounderP2Enum INTERMITTENT_420;
	public static final TonalitySounderP2Enum SLOW_WHOOP_SWEEP_UP_LINEAR;
	public static final TonalitySounderP2Enum INTERMITTENT_970;
	public static final TonalitySounderP2Enum SWEEP_800_TO_970;
	public static final TonalitySounderP2Enum SWEEP_150_TO_1000_TO_150;
	public static final TonalitySounderP2Enum TEMPORAL_3;
	public static final TonalitySounderP2Enum BELL_TONE;
	public static final TonalitySounderP2Enum SWEEP_800_TO_970_1S;
	public static final TonalitySounderP2Enum TONE_CUSTOM_1;
	public static final TonalitySounderP2Enum TONE_CUSTOM_2;
	public static final TonalitySounderP2Enum TONE_CUSTOM_3;
	public static final TonalitySounderP2Enum TONE_CUSTOM_4;
	public static final TonalitySounderP2Enum TONE_CUSTOM_5;
	public static final TonalitySounderP2Enum TONE_CUSTOM_6;
	public static final TonalitySounderP2Enum TONE_CUSTOM_7;
	public static final TonalitySounderP2Enum TONE_CUSTOM_8;
	public static final TonalitySounderP2Enum MUTE;

	static{
		// Each instance receives its field name as its string value. Adding a code needs a
		// matching int constant, a final field and a line here, because a blank static final field
		// must be assigned in this block.
		DEVICE_DEFAULT = new TonalitySounderP2Enum ("DEVICE_DEFAULT", _DEVICE_DEFAULT);
		CONTINUOUS_970 = new TonalitySounderP2Enum ("CONTINUOUS_970", _CONTINUOUS_970);
		INTERMITTENT_950 = new TonalitySounderP2Enum ("INTERMITTENT_950", _INTERMITTENT_950);
		SWEEP_DOWN = new TonalitySounderP2Enum ("SWEEP_DOWN", _SWEEP_DOWN);
		SLOW_WHOOP_SWEEP_DOWN_LINEAR = new TonalitySounderP2Enum ("SLOW_WHOOP_SWEEP_DOWN_LINEAR", _SLOW_WHOOP_SWEEP_DOWN_LINEAR);
		IMPULSE_TONE = new TonalitySounderP2Enum ("IMPULSE_TONE", _IMPULSE_TONE);
		INTERMITTENT_500 = new TonalitySounderP2Enum ("INTERMITTENT_500", _INTERMITTENT_500);
		CONTINUOUS_500 = new TonalitySounderP2Enum ("CONTINUOUS_500", _CONTINUOUS_500);
		ALTERNATING = new TonalitySounderP2Enum ("ALTERNATING", _ALTERNATING);
		INTERMITTENT_420 = new TonalitySounderP2Enum ("INTERMITTENT_420", _INTERMITTENT_420);
		SLOW_WHOOP_SWEEP_UP_LINEAR = new TonalitySounderP2Enum ("SLOW_WHOOP_SWEEP_UP_LINEAR", _SLOW_WHOOP_SWEEP_UP_LINEAR);
		INTERMITTENT_970 = new TonalitySounderP2Enum ("INTERMITTENT_970", _INTERMITTENT_970);
		SWEEP_800_TO_970 = new TonalitySounderP2Enum ("SWEEP_800_TO_970", _SWEEP_800_TO_970);
		SWEEP_150_TO_1000_TO_150 = new TonalitySounderP2Enum ("SWEEP_150_TO_1000_TO_150", _SWEEP_150_TO_1000_TO_150);
		TEMPORAL_3 = new TonalitySounderP2Enum ("TEMPORAL_3", _TEMPORAL_3);
		BELL_TONE = new TonalitySounderP2Enum ("BELL_TONE", _BELL_TONE);
		SWEEP_800_TO_970_1S = new TonalitySounderP2Enum ("SWEEP_800_TO_970_1S", _SWEEP_800_TO_970_1S);
		TONE_CUSTOM_1 = new TonalitySounderP2Enum ("TONE_CUSTOM_1", _TONE_CUSTOM_1);
		TONE_CUSTOM_2 = new TonalitySounderP2Enum ("TONE_CUSTOM_2", _TONE_CUSTOM_2);
		TONE_CUSTOM_3 = new TonalitySounderP2Enum ("TONE_CUSTOM_3", _TONE_CUSTOM_3);
		TONE_CUSTOM_4 = new TonalitySounderP2Enum ("TONE_CUSTOM_4", _TONE_CUSTOM_4);
		TONE_CUSTOM_5 = new TonalitySounderP2Enum ("TONE_CUSTOM_5", _TONE_CUSTOM_5);
		TONE_CUSTOM_6 = new TonalitySounderP2Enum ("TONE_CUSTOM_6", _TONE_CUSTOM_6);
		TONE_CUSTOM_7 = new TonalitySounderP2Enum ("TONE_CUSTOM_7", _TONE_CUSTOM_7);
		TONE_CUSTOM_8 = new TonalitySounderP2Enum ("TONE_CUSTOM_8", _TONE_CUSTOM_8);
		MUTE = new TonalitySounderP2Enum ("MUTE", _MUTE);

	}

	/**
	 * Because the constructor is public, instances beyond the twenty-six constants can be created
	 * with any name and code.
	 */
	public TonalitySounderP2Enum (String stringValue, int intValue) {
		super (stringValue, intValue);
	}
}
