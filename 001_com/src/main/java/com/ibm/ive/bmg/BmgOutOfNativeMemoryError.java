package com.ibm.ive.bmg;

/*
 * Error for failed native memory allocations.
 */

public class BmgOutOfNativeMemoryError extends OutOfMemoryError {
	private static final long serialVersionUID = 1L;

	/**
	 * PublicAPI Constructs a new <code>BmgOutOfNativeMemoryError</code> with
	 * the specified detailed message.
	 * 
	 * @param desc the detailed message
	 */
	public BmgOutOfNativeMemoryError(String desc) {
		// Subclassing OutOfMemoryError lets callers catch native failures with the Java heap case.
		super(desc);
	}
}
