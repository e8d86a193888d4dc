/*
 * BACnet codec constants: two tag value codes and a table of long powers of two.
 */
package com.siemens.fsp.quickstep.codec_impl;

/**
 * Defines BACnet specific constants. 
 */
public interface BACnetConstants {
	/**
	 * Fits the three-bit value field that BACnetTag takes as the initial octet modulo 8.
	 */
	public static final int OPENING_TAG = 6;
	public static final int CLOSING_TAG = 7;
	/**
	 * Through _2_62, each _2_n holds 2 to the n, e.g. _2_16 = 65536; from _2_31 on the literals
	 * need the L suffix.
	 */
	public static final long _2_7 =(long)128;
	public static final long _2_8 =(long)256;
	public static final long _2_15 =(long)32768;
	public static final long _2_16 =(long)65536;
	public static final long _2_23 =(long)8388608;
	public static final long _2_24 =(long)16777216;
	public static final long _2_31 =2147483648L;
	public static final long _2_32 =4294967296L;
	public static final long _2_39 =549755813888L;
	public static final long _2_40 =1099511627776L;
	public static final long _2_47 =140737488355328L;
	public static final long _2_48 =281474976710656L;
	public static final long _2_55 =36028797018963968L;
	public static final long _2_56 =72057594037927936L;
	public static final long _2_61 =2305843009213693952L;
	public static final long _2_62 =4611686018427387904L;
	public static final long _2_63 =-9223372036854775808L;
	public static final long _2_64 =1L;
}
