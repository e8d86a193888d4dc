package com.siemens.fsp.epos.ll.layoutparser;

/**
 * Exception for parsing the layout.
 * 
 *
 */
public class LayoutParseException extends Exception {

	/**
	 * Fixed serial version keeps serialized instances compatible while the class shape stays the
	 * same.
	 */
	private static final long serialVersionUID = -7243549238824049620L;

	/**
	 * Constructor
	 */
	public LayoutParseException() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param message Exception message
	 */
	public LayoutParseException(String message) {
		super(message);
	}

	/**
	 * Constructor
	 * 
	 * @param message   Exception message
	 * @param rootCause Root cause
	 */
	public LayoutParseException(String message, Throwable rootCause) {
		super(message, rootCause);
	}

	/**
	 * Constructor
	 * 
	 * @param rootCause Root cause
	 */
	public LayoutParseException(Throwable rootCause) {
		super(rootCause);
	}

}
