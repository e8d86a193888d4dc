/*
 * Defines the voice-language codes as pairs of int constants and shared instances of the quickstep
 * Enum base type. Each instance is built from its name and the same number as its underscore twin.
 * The codes run without gaps from 0 to 31: UNDEFINED is 0, LANGUAGE_01 to LANGUAGE_29 take 1 to
 * 29, and the two custom slots take 30 and 31. That makes 32 values in all.
 */
package com.siemens.fsp.f20.mdgen;

public class VoiceLanguageAd18Enum extends com.siemens.fsp.quickstep.types.Enum {

		/**
		 * The underscore fields are compile-time constants, so code can use them as case labels in
		 * a switch over a stored int code. The instances further down carry the same numbers as
		 * objects.
		 */
		public static final int _UNDEFINED = 0;
		/**
		 * The numbered languages match their suffix, so _LANGUAGE_07 is 7 and _LANGUAGE_29 is 29.
		 */
		public static final int _LANGUAGE_01 = 1;
		public static final int _LANGUAGE_02 = 2;
		public static final int _LANGUAGE_03 = 3;
		public static final int _LANGUAGE_04 = 4;
		public static final int _LANGUAGE_05 = 5;
		public static final int _LANGUAGE_06 = 6;
		public static final int _LANGUAGE_07 = 7;
		public static final int _LANGUAGE_08 = 8;
		public static final int _LANGUAGE_09 = 9;
		public static final int _LANGUAGE_10 = 10;
		public static final int _LANGUAGE_11 = 11;
		public static final int _LANGUAGE_12 = 12;
		public static final int _LANGUAGE_13 = 13;
		public static final int _LANGUAGE_14 = 14;
		public static final int _LANGUAGE_15 = 15;
		public static final int _LANGUAGE_16 = 16;
		public static final int _LANGUAGE_17 = 17;
		public static final int _LANGUAGE_18 = 18;
		public static final int _LANGUAGE_19 = 19;
		public static final int _LANGUAGE_20 = 20;
		public static final int _LANGUAGE_21 = 21;
		public static final int _LANGUAGE_22 = 22;
		public static final int _LANGUAGE_23 = 23;
		public static final int _LANGUAGE_24 = 24;
		public static final int _LANGUAGE_25 = 25;
		public static final int _LANGUAGE_26 = 26;
		public static final int _LANGUAGE_27 = 27;
		public static final int _LANGUAGE_28 = 28;
		public static final int _LANGUAGE_29 = 29;
		/**
		 * The custom slots continue the sequence right after LANGUAGE_29, at 30 and 31. A value
		 * added later must avoid every number from 0 to 31 to keep the codes distinct.
		 */
		public static final int _LANGUAGE_CUSTOM_1 = 30;
		public static final int _LANGUAGE_CUSTOM_2 = 31;

		/**
		 * Each instance repeats its number as a literal instead of reading the matching underscore
		 * constant. A changed code must therefore be edited in both places to keep the pair in
		 * step: LANGUAGE_05 is built with 5 just as _LANGUAGE_05 is 5. UNDEFINED holds 0, the
		 * value a Java int field starts with, so an int code that was never set matches this
		 * instance.
		 */
		public static final VoiceLanguageAd18Enum UNDEFINED = new VoiceLanguageAd18Enum("UNDEFINED" , 0 );
		public static final VoiceLanguageAd18Enum LANGUAGE_01 = new VoiceLanguageAd18Enum("LANGUAGE_01" , 1 );
		public static final VoiceLanguageAd18Enum LANGUAGE_02 = new VoiceLanguageAd18Enum("LANGUAGE_02" , 2 );
		public static final VoiceLanguageAd18Enum LANGUAGE_03 = new VoiceLanguageAd18Enum("LANGUAGE_03" , 3 );
		public static final VoiceLanguageAd18Enum LANGUAGE_04 = new VoiceLanguageAd18Enum("LANGUAGE_04" , 4 );
		public static final VoiceLanguageAd18Enum LANGUAGE_05 = new VoiceLanguageAd18Enum("LANGUAGE_05" , 5 );
		public static final VoiceLanguageAd18Enum LANGUAGE_06 = new VoiceLanguageAd18Enum("LANGUAGE_06" , 6 );
		public static final VoiceLanguageAd18Enum LANGUAGE_07 = new VoiceLanguageAd18Enum("LANGUAGE_07" , 7 );
		public static final VoiceLanguageAd18Enum LANGUAGE_08 = new VoiceLanguageAd18Enum("LANGUAGE_08" , 8 );
		public static final VoiceLanguageAd18Enum LANGUAGE_09 = new VoiceLanguageAd18Enum("LANGUAGE_09" , 9 );
		public static final VoiceLanguageAd18Enum LANGUAGE_10 = new VoiceLanguageAd18Enum("LANGUAGE_10" , 10 );
		public static final VoiceLanguageAd18Enum LANGUAGE_11 = new VoiceLanguageAd18Enum("LANGUAGE_11" , 11 );
		public static final VoiceLanguageAd18Enum LANGUAGE_12 = new VoiceLanguageAd18Enum("LANGUAGE_12" , 12 );
		public static final VoiceLanguageAd18Enum LANGUAGE_13 = new VoiceLanguageAd18Enum("LANGUAGE_13" , 13 );
		public static final VoiceLanguageAd18Enum LANGUAGE_14 = new VoiceLanguageAd18Enum("LANGUAGE_14" , 14 );
		public static final VoiceLanguageAd18Enum LANGUAGE_15 = new VoiceLanguageAd18Enum("LANGUAGE_15" , 15 );
		public static final VoiceLanguageAd18Enum LANGUAGE_16 = new VoiceLanguageAd18Enum("LANGUAGE_16" , 16 );
		public static final VoiceLanguageAd18Enum LANGUAGE_17 = new VoiceLanguageAd18Enum("LANGUAGE_17" , 17 );
		public static final VoiceLanguageAd18Enum LANGUAGE_18 = new VoiceLanguageAd18Enum("LANGUAGE_18" , 18 );
		public static final VoiceLanguageAd18Enum LANGUAGE_19 = new VoiceLanguageAd18Enum("LANGUAGE_19" , 19 );
		public static final VoiceLanguageAd18Enum LANGUAGE_20 = new VoiceLanguageAd18Enum("LANGUAGE_20" , 20 );
		public static final VoiceLanguageAd18Enum LANGUAGE_21 = new VoiceLanguageAd18Enum("LANGUAGE_21" , 21 );
		public static final VoiceLanguageAd18Enum LANGUAGE_22 = new VoiceLanguageAd18Enum("LANGUAGE_22" , 22 );
		public static final VoiceLanguageAd18Enum LANGUAGE_23 = new VoiceLanguageAd18Enum("LANGUAGE_23" , 23 );
		public static final VoiceLanguageAd18Enum LANGUAGE_24 = new VoiceLanguageAd18Enum("LANGUAGE_24" , 24 );
		public static final VoiceLanguageAd18Enum LANGUAGE_25 = new VoiceLanguageAd18Enum("LANGUAGE_25" , 25 );
		public static final VoiceLanguageAd18Enum LANGUAGE_26 = new VoiceLanguageAd18Enum("LANGUAGE_26" , 26 );
		public static final VoiceLanguageAd18Enum LANGUAGE_27 = new VoiceLanguageAd18Enum("LANGUAGE_27" , 27 );
		public static final VoiceLanguageAd18Enum LANGUAGE_28 = new VoiceLanguageAd18Enum("LANGUAGE_28" , 28 );
		public static final VoiceLanguageAd18Enum LANGUAGE_29 = new VoiceLanguageAd18Enum("LANGUAGE_29" , 29 );
		/**
		 * The custom instances use the same 30 and 31 as _LANGUAGE_CUSTOM_1 and
		 * _LANGUAGE_CUSTOM_2, not a separate range.
		 */
		public static final VoiceLanguageAd18Enum LANGUAGE_CUSTOM_1 = new VoiceLanguageAd18Enum("LANGUAGE_CUSTOM_1" , 30 );
		public static final VoiceLanguageAd18Enum LANGUAGE_CUSTOM_2 = new VoiceLanguageAd18Enum("LANGUAGE_CUSTOM_2" , 31 );

	/**
	 * The constructor is public and only forwards the name and number to the base type. Nothing
	 * here stops other code from making a further instance whose number repeats one of the 32
	 * above.
	 */
	public VoiceLanguageAd18Enum(String stringValue, int intValue)
		{
			super(stringValue, intValue);
		}
	}
