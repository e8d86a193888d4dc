/*
 * Defines eight voice-message codes, 0 to 7, as int constants paired with shared instances of the
 * quickstep Enum base type, each built from the matching name and number.
 */
package com.siemens.fsp.f20.mdgen;

public class VoiceMessageAd18Enum extends com.siemens.fsp.quickstep.types.Enum {

		/**
		 * Unlike the language codes, 0 here is MESSAGE_EVAC_FIRE and the off value DISABLED comes
		 * last at 7. An int left at its default 0 therefore matches the fire evacuation message.
		 */
		public static final int _MESSAGE_EVAC_FIRE = 0;
		public static final int _MESSAGE_EVAC_EMERGENCY = 1;
		public static final int _MESSAGE_ALERT = 2;
		public static final int _MESSAGE_TEST = 3;
		public static final int _MESSAGE_CLEAR = 4;
		public static final int _MESSAGE_CUSTOM_1 = 5;
		public static final int _MESSAGE_CUSTOM_2 = 6;
		public static final int _DISABLED = 7;

		public static final VoiceMessageAd18Enum MESSAGE_EVAC_FIRE = new VoiceMessageAd18Enum("MESSAGE_EVAC_FIRE" , 0 );
		public static final VoiceMessageAd18Enum MESSAGE_EVAC_EMERGENCY = new VoiceMessageAd18Enum("MESSAGE_EVAC_EMERGENCY" , 1 );
		public static final VoiceMessageAd18Enum MESSAGE_ALERT = new VoiceMessageAd18Enum("MESSAGE_ALERT" , 2 );
		public static final VoiceMessageAd18Enum MESSAGE_TEST = new VoiceMessageAd18Enum("MESSAGE_TEST" , 3 );
		public static final VoiceMessageAd18Enum MESSAGE_CLEAR = new VoiceMessageAd18Enum("MESSAGE_CLEAR" , 4 );
		public static final VoiceMessageAd18Enum MESSAGE_CUSTOM_1 = new VoiceMessageAd18Enum("MESSAGE_CUSTOM_1" , 5 );
		public static final VoiceMessageAd18Enum MESSAGE_CUSTOM_2 = new VoiceMessageAd18Enum("MESSAGE_CUSTOM_2" , 6 );
		public static final VoiceMessageAd18Enum DISABLED = new VoiceMessageAd18Enum("DISABLED" , 7 );

	/**
	 * The public constructor hands the name and number to the base type without any check.
	 */
	public VoiceMessageAd18Enum(String stringValue, int intValue)
		{
			super(stringValue, intValue);
		}
	}
