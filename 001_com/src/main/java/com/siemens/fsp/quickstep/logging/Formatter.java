/*
 * Declares a single operation that turns a LogRecord into a String, plus numeric constants shared
 * with implementing classes.
 */
package com.siemens.fsp.quickstep.logging;

/**
 * transforms a LogRecord into a String
 */
public interface Formatter
{
	public static final short BASE_10 = 10;
	public static final short BASE_100 = 100;
	public static final short BASE_1000 = 1000;
	public static final int OFFSET_2 = 2;

    public String format(LogRecord record);
}
