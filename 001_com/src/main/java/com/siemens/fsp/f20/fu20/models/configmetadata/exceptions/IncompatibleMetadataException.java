package com.siemens.fsp.f20.fu20.models.configmetadata.exceptions;

/**
 * This exception is a base class which represents the failure to load metadata
 * from a stream.
 */
public class IncompatibleMetadataException extends Exception {

	/**
	 * For serializable classes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public IncompatibleMetadataException() {
		// Leaves message and cause unset; callers that need detail should use one of the other
		// constructors.
		super();
	}

	/**
	 * Constructor with a detailed message as further information.
	 * 
	 * @param msg
	 *            the detailed message
	 */
	public IncompatibleMetadataException(final String msg) {
		// The message is kept as given, including null, and no cause is attached.
		super(msg);
	}

	/**
	 * Constructor with an originating cause.
	 * 
	 * @param cause
	 *            the originating cause.
	 */
	public IncompatibleMetadataException(final Throwable cause) {
		// Per Throwable, a cause-only exception takes the cause's toString() as its message when
		// the cause is non-null.
		super(cause);
	}

	/**
	 * Constructor with an originating cause.
	 * 
	 * @param msg
	 *            the detailed message.
	 * @param cause
	 *            the originating cause.
	 */
	public IncompatibleMetadataException(final String msg, final Throwable cause) {
		// Both values are stored as given; neither is validated.
		super(msg, cause);
	}

}
