package com.siemens.fsp.f20.fu20.sitemerge.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;

import org.eclipse.core.runtime.IStatus;

/**
 * Encapsulates the Exceptions that can happen in the Site - Merge Feature.
 */
public class SiteMergeException extends ToolBaseException {

	/** The Serial Version UID. */
	private static final long serialVersionUID = 3561970009212839980L;

	/**
	 * Default constructor.
	 * 
	 * @param throwable
	 *            The Exception that gets thrown by this Exception.
	 */
	public SiteMergeException(ExecutorException throwable) {
		// Wraps an executor failure so callers of the site merge deal with a single exception
		// type.
		super(throwable);
	}

	/**
	 * Default constructor.
	 * 
	 * @param throwable
	 *            The Exception that gets thrown by this Exception.
	 */
	public SiteMergeException(ItemException throwable) {
		super(throwable);
	}

	/**
	 * Default constructor.
	 * 
	 * @param throwable
	 *            The Exception that gets thrown by this Exception.
	 */
	public SiteMergeException(ToolBaseException throwable) {
		super(throwable);
	}

	/**
	 * Creates the exception from a status.
	 * 
	 * @param status
	 *            The status whose severity and message form the exception message.
	 */
	public SiteMergeException(IStatus status) {
		// The message is the numeric severity followed by a space and the status message, so a
		// status with severity 4 and message "x" gives "4 x".
		super(status.getSeverity() + " " + status.getMessage());
	}

}
