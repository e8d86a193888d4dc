package com.siemens.fsp.f20.fu20.update.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Exception thrown by the update services
 */
public class UpdateServiceException extends ToolBaseException {

	/** SerialId */
	private static final long serialVersionUID = 1L;

	/**
	 * see {@link ToolBaseException#ToolBaseException(String)}.
	 * 
	 * @param internationalMessageKey
	 *            see {@link ToolBaseException#ToolBaseException(String)}
	 */
	public UpdateServiceException(String internationalMessageKey) {
		// The key is handed to ToolBaseException unchanged; this class adds no state of its own.
		super(internationalMessageKey);
	}

	/**
	 * see {@link ToolBaseException#ToolBaseException(Throwable)}
	 * 
	 * @param cause
	 *            see {@link ToolBaseException#ToolBaseException(Throwable)}
	 */
	public UpdateServiceException(Throwable cause) {
		// Used where only the underlying failure is known and no message key applies.
		super(cause);
	}

	/**
	 * see {@link ToolBaseException#ToolBaseException(Throwable, String)}.
	 * 
	 * @param cause
	 *            see {@link ToolBaseException#ToolBaseException(Throwable, String)}.
	 * @param internationalMessageKey
	 *            see {@link ToolBaseException#ToolBaseException(Throwable, String)}.
	 */
	public UpdateServiceException(Throwable cause, String internationalMessageKey) {
		// Wraps a lower-level failure, such as an IOException, while giving the key that callers
		// show to the user.
		super(cause, internationalMessageKey);
	}
	
	/**
	 * see {@link ToolBaseException#ToolBaseException(String, Throwable, String)}.
	 * 
	 * @param detailedMessage
	 *            see {@link ToolBaseException#ToolBaseException(String, Throwable, String)}.
	 * @param cause
	 *            see {@link ToolBaseException#ToolBaseException(String, Throwable, String)}.
	 * @param internationalMessageKey
	 *            see {@link ToolBaseException#ToolBaseException(String, Throwable, String)}.
	 */
	public UpdateServiceException(String detailedMessage, Throwable cause, String internationalMessageKey) {
		// The detailed message is kept apart from the message key and is passed on unchanged.
		super(detailedMessage, cause, internationalMessageKey);
	}

}
