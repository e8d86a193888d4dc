package com.siemens.fsp.f20.fu20.models.configmetadata.exceptions;

/**
 * This exception represents the failure of loading metadata from a stream
 * because of a version mismatch.
 */
public class IncompatibleMetadataVersionException extends
		IncompatibleMetadataException {
	/**
	 * Needed for serializable classes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 */
	public IncompatibleMetadataVersionException() {

	}

	/**
	 * Constructor with a detailed message as further information.
	 * 
	 * @param msg
	 *            the detailed message
	 */
	public IncompatibleMetadataVersionException(final String msg) {
		// The message is passed through unchanged, so callers can still catch this as the base
		// metadata exception.
		super(msg);
	}

	/**
	 * Constructor with an originating cause.
	 * 
	 * @param cause
	 *            the originating cause.
	 */
	public IncompatibleMetadataVersionException(final Throwable cause) {
		// The cause is kept for stack traces; the message derives from it as in the base class.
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
	public IncompatibleMetadataVersionException(final String msg,
			final Throwable cause) {
		// Message and cause are forwarded unchanged, so the version failure keeps the base type
		// and stays catchable there.
		super(msg, cause);
	}

}
