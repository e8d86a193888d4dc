package com.siemens.fsp.epos.ws.mw;

/**
 * Higher values are more severe, except that DEBUG 2 ranks above WARNING 1.
 */
public interface ILog {

	/**
	 * ERROR 3 is the highest level.
	 */
	public static final int ERROR = 0x3;
	public static final int DEBUG = 0x2;
	public static final int WARNING = 0x1;
	public static final int INFO = 0x0;

	/**
	 * Sends a logging message.
	 * 
	 * @param level
	 *            the level (INFO, WARNING, DEBUG or ERROR)
	 * @param source
	 *            the class from which the message has been generated
	 * @param text
	 *            text giving further informations
	 */
	public void log(int level, Object source, String text);

	/**
	 * Sends a logging message.
	 * 
	 * @param level
	 *            the level (INFO, WARNING, DEBUG or ERROR)
	 * @param source
	 *            the class from which the message has been generated
	 * @param text
	 *            text giving further informations
	 * @param t
	 *            Throwable
	 */
	public void log(int level, Object source, String text, Throwable t);
}
