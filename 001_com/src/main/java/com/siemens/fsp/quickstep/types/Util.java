package com.siemens.fsp.quickstep.types;

import java.util.Arrays;

/**
 * This class is used for commonly used utilities
 */
public class Util {
	private static final String newLine = System.getProperty("line.separator");
	private static final String traceIndentation = "  ";
	public static final String toStringIndentation = ",  ";
	public static final String newLineWithIndentation = new StringBuffer().append(newLine).append(traceIndentation).toString();

	/**
	 * returns String for the given object array
	 * 
	 * @param array the unknown object array
	 * @param isDetailed String is detailed or short
	 * @return string for the given object
	 */
	public static String arrayToString(Object[] array, boolean isDetailed) {
		if (isDetailed) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < array.length; i++) {
				// Elements are numbered from 1; a null element throws NullPointerException.
				sb.append(newLineWithIndentation);
				sb.append(new StringBuffer().append("[").append(i + 1).append("]").toString());
				sb.append(array[i].toString());
			}
			return sb.toString();
		} else {
			return new StringBuffer().append("Number of elements is ").append(array.length).toString();
		}
	}

	/**
	 * Enum values are singletons, so reference identity is their equality.
	 */
	public static boolean compare(Enum o1, Enum o2) {
		return o1 == o2;
	}

	public static boolean compare(Object o1, Object o2) {
		// Arrays.equals compares elements with equals, so nested arrays are compared by reference
		// only.
		if ((o1 instanceof java.lang.Object[]) && (o2 instanceof java.lang.Object[])) {
			return Arrays.equals((Object[]) o1, (Object[]) o2);
		} else {
			// Two nulls are equal; one null is never equal to a non-null value.
			return (o1 == null) ? (o2 == null) : (o1.equals(o2));
		}
	}

	/**
	 * Compares two int arrays numerically.
	 * Two arrays are equal if they contain the same elements in the same order.  Also,
	 * two array references are considered equal if both are null.
	 *
	 * @param o1 one array to be tested for equality.
	 * @param o2 the other array to be tested for equality.
	 * @return <code>true</code> if the two arrays are equal.
	 */
	public static boolean compare(int[] o1, int[] o2) {
		return Arrays.equals(o1, o2);
	}


}
