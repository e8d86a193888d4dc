/*
 * Defines two shared stop-mode-cause values as name and int code pairs on the inherited Enum base;
 * the codes are 1 and 5, not consecutive.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class StopModeCauseEvacVoiceEnum extends Enum {
		/**
		 * Must match the codes passed to the instances below.
		 */
		public static final int _NO_AUTOMATIC_DEACTIVATION = 1;
		public static final int _INPUTS_QUIET = 5;
		
		public StopModeCauseEvacVoiceEnum(String stringValue, int intValue) {
			super(stringValue, intValue);
		}
		public static final StopModeCauseEvacVoiceEnum NO_AUTOMATIC_DEACTIVATION =
			new StopModeCauseEvacVoiceEnum("NO_AUTOMATIC_DEACTIVATION", 1);
		public static final StopModeCauseEvacVoiceEnum INPUTS_QUIET =
			new StopModeCauseEvacVoiceEnum("INPUTS_QUIET", 5);
}
