/*
 * Defines the hardware LED identifiers as objects of the quickstep Enum base type, each pairing a
 * name string with an integer code. Every object has a matching underscore-prefixed static int
 * that holds the same code as a compile-time constant, so code that only has the number can use
 * it, for example as a switch case label. The objects are static final fields built from those
 * ints, so the two sets of values cannot drift apart.
 */
package com.siemens.fsp.f20.mdgen;

/**
 * This is an ordinary class, not a Java enum, so its instances are plain objects made through the
 * constructor, and it does not get the values() and valueOf() methods that a Java enum type has.
 */
public class LedHwIdEnum extends com.siemens.fsp.quickstep.types.Enum {

	/**
	 * Hands the name and the code unchanged to the superclass and adds no state of its own.
	 */
	public LedHwIdEnum(String stringValue, int intValue) {
		super(stringValue, intValue);
	}
	
	/**
	 * Code 0 is kept for UNDEFINED and the LED codes start at 1. Each _HWLED_n constant's hex
	 * value equals n in decimal, for example 0xa is 10 and 0xf is 15.
	 */
	public static final int _UNDEFINED 	= 0x0;
	public static final int _HWLED_1	= 0x1;
	public static final int _HWLED_2	= 0x2;
	public static final int _HWLED_3	= 0x3;
	public static final int _HWLED_4	= 0x4;
	public static final int _HWLED_5	= 0x5;
	public static final int _HWLED_6	= 0x6;
	public static final int _HWLED_7	= 0x7;
	public static final int _HWLED_8	= 0x8;
	public static final int _HWLED_9	= 0x9;
	public static final int _HWLED_10	= 0xa;
	public static final int _HWLED_11	= 0xb;
	public static final int _HWLED_12	= 0xc;
	public static final int _HWLED_13	= 0xd;
	public static final int _HWLED_14	= 0xe;
	public static final int _HWLED_15	= 0xf;
	/**
	 * From here on the hex values have two digits: 0x10 is 16, and 0x22 on _HWLED_34 is 34.
	 */
	public static final int _HWLED_16	= 0x10;
	public static final int _HWLED_17	= 0x11;
	public static final int _HWLED_18	= 0x12;
	public static final int _HWLED_19	= 0x13;
	public static final int _HWLED_20	= 0x14;
	public static final int _HWLED_21	= 0x15;
	public static final int _HWLED_22	= 0x16;
	public static final int _HWLED_23	= 0x17;
	public static final int _HWLED_24	= 0x18;
	public static final int _HWLED_25	= 0x19;
	public static final int _HWLED_26	= 0x1a;
	public static final int _HWLED_27	= 0x1b;
	public static final int _HWLED_28	= 0x1c;
	public static final int _HWLED_29	= 0x1d;
	public static final int _HWLED_30	= 0x1e;
	public static final int _HWLED_31	= 0x1f;
	public static final int _HWLED_32	= 0x20;
	public static final int _HWLED_33	= 0x21;
	public static final int _HWLED_34	= 0x22;
	
	/**
	 * The numbering jumps from 34 (0x22) to 40 (0x28), so the codes 0x23 to 0x27 have no constant
	 * and no object in this class.
	 */
	public static final int _HWLED_40	= 0x28;
	public static final int _HWLED_41	= 0x29;
	public static final int _HWLED_42	= 0x2a;
	public static final int _HWLED_43	= 0x2b;
	public static final int _HWLED_44	= 0x2c;
	public static final int _HWLED_45	= 0x2d;
	public static final int _HWLED_46	= 0x2e;
	public static final int _HWLED_47	= 0x2f;
	public static final int _HWLED_48	= 0x30;
	/**
	 * 0x31, which is 49, is the highest code defined here.
	 */
	public static final int _HWLED_49	= 0x31;

	/**
	 * Each object takes its field name as its string and the matching underscore constant as its
	 * code. Being static final fields, they are created once, in the order they are declared, when
	 * the class is first initialized.
	 */
	public static final LedHwIdEnum UNDEFINED = new LedHwIdEnum("UNDEFINED", _UNDEFINED);
	public static final LedHwIdEnum HWLED_1 = new LedHwIdEnum("HWLED_1", _HWLED_1);
	public static final LedHwIdEnum HWLED_2 = new LedHwIdEnum("HWLED_2", _HWLED_2);
	public static final LedHwIdEnum HWLED_3 = new LedHwIdEnum("HWLED_3", _HWLED_3);
	public static final LedHwIdEnum HWLED_4 = new LedHwIdEnum("HWLED_4", _HWLED_4);
	public static final LedHwIdEnum HWLED_5 = new LedHwIdEnum("HWLED_5", _HWLED_5);
	public static final LedHwIdEnum HWLED_6 = new LedHwIdEnum("HWLED_6", _HWLED_6);
	public static final LedHwIdEnum HWLED_7 = new LedHwIdEnum("HWLED_7", _HWLED_7);
	public static final LedHwIdEnum HWLED_8 = new LedHwIdEnum("HWLED_8", _HWLED_8);
	public static final LedHwIdEnum HWLED_9 = new LedHwIdEnum("HWLED_9", _HWLED_9);
	public static final LedHwIdEnum HWLED_10 = new LedHwIdEnum("HWLED_10", _HWLED_10);
	public static final LedHwIdEnum HWLED_11 = new LedHwIdEnum("HWLED_11", _HWLED_11);
	public static final LedHwIdEnum HWLED_12 = new LedHwIdEnum("HWLED_12", _HWLED_12);

	public static final LedHwIdEnum HWLED_13 = new LedHwIdEnum("HWLED_13", _HWLED_13);
	public static final LedHwIdEnum HWLED_14 = new LedHwIdEnum("HWLED_14", _HWLED_14);
	public static final LedHwIdEnum HWLED_15 = new LedHwIdEnum("HWLED_15", _HWLED_15);
	public static final LedHwIdEnum HWLED_16 = new LedHwIdEnum("HWLED_16", _HWLED_16);
	public static final LedHwIdEnum HWLED_17 = new LedHwIdEnum("HWLED_17", _HWLED_17);
	public static final LedHwIdEnum HWLED_18 = new LedHwIdEnum("HWLED_18", _HWLED_18);
	public static final LedHwIdEnum HWLED_19 = new LedHwIdEnum("HWLED_19", _HWLED_19);
	public static final LedHwIdEnum HWLED_20 = new LedHwIdEnum("HWLED_20", _HWLED_20);
	public static final LedHwIdEnum HWLED_21 = new LedHwIdEnum("HWLED_21", _HWLED_21);
	public static final LedHwIdEnum HWLED_22 = new LedHwIdEnum("HWLED_22", _HWLED_22);
	public static final LedHwIdEnum HWLED_23 = new LedHwIdEnum("HWLED_23", _HWLED_23);
	public static final LedHwIdEnum HWLED_24 = new LedHwIdEnum("HWLED_24", _HWLED_24);
	public static final LedHwIdEnum HWLED_25 = new LedHwIdEnum("HWLED_25", _HWLED_25);
	public static final LedHwIdEnum HWLED_26 = new LedHwIdEnum("HWLED_26", _HWLED_26);
	public static final LedHwIdEnum HWLED_27 = new LedHwIdEnum("HWLED_27", _HWLED_27);
	public static final LedHwIdEnum HWLED_28 = new LedHwIdEnum("HWLED_28", _HWLED_28);
	public static final LedHwIdEnum HWLED_29 = new LedHwIdEnum("HWLED_29", _HWLED_29);
	public static final LedHwIdEnum HWLED_30 = new LedHwIdEnum("HWLED_30", _HWLED_30);
	public static final LedHwIdEnum HWLED_31 = new LedHwIdEnum("HWLED_31", _HWLED_31);
	public static final LedHwIdEnum HWLED_32 = new LedHwIdEnum("HWLED_32", _HWLED_32);
	public static final LedHwIdEnum HWLED_33 = new LedHwIdEnum("HWLED_33", _HWLED_33);
	public static final LedHwIdEnum HWLED_34 = new LedHwIdEnum("HWLED_34", _HWLED_34);

	/**
	 * The objects skip 35 to 39 exactly as the int constants do, so every int constant has a
	 * matching object and every object has a matching constant.
	 */
	public static final LedHwIdEnum HWLED_40 = new LedHwIdEnum("HWLED_40", _HWLED_40);
	public static final LedHwIdEnum HWLED_41 = new LedHwIdEnum("HWLED_41", _HWLED_41);
	public static final LedHwIdEnum HWLED_42 = new LedHwIdEnum("HWLED_42", _HWLED_42);
	public static final LedHwIdEnum HWLED_43 = new LedHwIdEnum("HWLED_43", _HWLED_43);
	public static final LedHwIdEnum HWLED_44 = new LedHwIdEnum("HWLED_44", _HWLED_44);
	public static final LedHwIdEnum HWLED_45 = new LedHwIdEnum("HWLED_45", _HWLED_45);
	public static final LedHwIdEnum HWLED_46 = new LedHwIdEnum("HWLED_46", _HWLED_46);
	public static final LedHwIdEnum HWLED_47 = new LedHwIdEnum("HWLED_47", _HWLED_47);
	public static final LedHwIdEnum HWLED_48 = new LedHwIdEnum("HWLED_48", _HWLED_48);
	public static final LedHwIdEnum HWLED_49 = new LedHwIdEnum("HWLED_49", _HWLED_49);
}
