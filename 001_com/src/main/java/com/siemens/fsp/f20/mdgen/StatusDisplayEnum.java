/*
 * Defines three shared status-display values, each pairing a name with an int code held by the
 * inherited Enum base.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.quickstep.types.Enum;

public class StatusDisplayEnum extends Enum {
		/**
		 * Each int constant equals the code given to the matching instance below, so plain ints
		 * can be compared or used as switch case labels.
		 */
		public static final int _STATUS_REMOTE_TRANSMISSION = 1;
		public static final int _STATUS_AGENT_RELEASING = 2;
		public static final int _STATUS_TWO_STAGE_AND_AGENT_RELEASING = 3;
		
		public StatusDisplayEnum(String stringValue, int intValue) {
			super(stringValue, intValue);
		}
		public static final StatusDisplayEnum STATUS_REMOTE_TRANSMISSION =
			new StatusDisplayEnum("STATUS_REMOTE_TRANSMISSION", 1);
		public static final StatusDisplayEnum STATUS_AGENT_RELEASING =
			new StatusDisplayEnum("STATUS_AGENT_RELEASING", 2);
		public static final StatusDisplayEnum STATUS_TWO_STAGE_AND_AGENT_RELEASING =
			new StatusDisplayEnum("STATUS_TWO_STAGE_AND_AGENT_RELEASING", 3);
}
