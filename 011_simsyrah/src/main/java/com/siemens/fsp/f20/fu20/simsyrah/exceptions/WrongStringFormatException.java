package com.siemens.fsp.f20.fu20.simsyrah.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

/**
 * Exception for erroneous strings.
 */
public class WrongStringFormatException extends ToolBaseException {

	/** Serial version id for this class */
	private static final long serialVersionUID = 1L;

	/**
	 * The constructor for a new WrongStringFormatException.
	 * 
	 * @param localText
	 *            The exception text.
	 */
	public WrongStringFormatException(final String localText) {
		// The text is passed unchanged to the base exception and is what callers log as the
		// failure reason.
		super(localText);
	}

}
