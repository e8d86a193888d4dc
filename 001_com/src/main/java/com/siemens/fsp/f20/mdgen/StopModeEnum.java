/*
 * Defines three shared stop-mode values as name and int code pairs, with code 0 as the UNDEFINED
 * entry.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public  class StopModeEnum extends Enum {
		/**
		 * Kept equal to the instance codes below; 0, 1 and 5 leave gaps.
		 */
		public static final int _UNDEFINED = 0;
		public static final int _FORMULA_FALSE = 1;
		public static final int _INPUTS_QUIET = 5;
		
		public StopModeEnum(String stringValue, int intValue) {
			super(stringValue,intValue);
		}
		public static final StopModeEnum UNDEFINED =
			new StopModeEnum("UNDEFINED", 0);
		public static final StopModeEnum FORMULA_FALSE =
			new StopModeEnum("FORMULA_FALSE", 1);
		public static final StopModeEnum INPUTS_QUIET =
			new StopModeEnum("INPUTS_QUIET", 5);
	}
