/*
 * Index constants for PDU data fields. The outer PduData has eight slots, while the NxProtocolV3
 * set drops PRIORITY, ORIGINATOR and RESET_ID, so DATA moves from 6 to 4.
 */
package com.siemens.fsp.epos.nx_impl.security;

public class CodecCostants {
	 public class PduData {
		 public static final int SERVICE_ID 		= 0;
		 public static final int SEGMENT_NUMBER		= 1;
		 public static final int IS_SEGMENTED 		= 2;
		 public static final int IS_LAST_SEGMENT	= 3;
		 public static final int PRIORITY 			= 4;
		 public static final int ORIGINATOR 		= 5;
		 public static final int DATA 				= 6;
		 public static final int RESET_ID 			= 7;
	 }

	 public class NxProtocolV3 {
		 public class PduData {
			 public static final int SERVICE_ID 		= 0;
			 public static final int SEGMENT_NUMBER		= 1;
			 public static final int IS_SEGMENTED 		= 2;
			 public static final int IS_LAST_SEGMENT	= 3;
			 public static final int DATA 				= 4;
		 }
	 }
}
