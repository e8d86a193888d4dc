package com.siemens.fsp.epos.ins_impl;

/**
 * Checked exception for a filter id that is not accepted; it carries an optional detail message.
 */
public class InvalidFilterIDException extends Exception {
	private static final long serialVersionUID = 5943451780630817243L;

	/**
	 * Constructs an <code>InvalidFilterIDException</code> with a <code>null</code> message.
	 */
	public InvalidFilterIDException() {
		super();
	}

	/**
	 * Constructs an <code>InvalidFilterIDException</code> with a detail message.
	 * @param s The detail message.
	 */
	public InvalidFilterIDException(final String s) {
		super(s);
	}
}
