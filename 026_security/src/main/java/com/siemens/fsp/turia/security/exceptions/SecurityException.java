package com.siemens.fsp.turia.security.exceptions;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * Base class for all security-exceptions.
 * 
 */
public class SecurityException extends BaseException
{

	/**
	 * Fixed serial ID; changing it breaks reading previously serialized instances. Inside this
	 * package the simple name SecurityException means this class, not java.lang.SecurityException.
	 * Code in other packages must import it explicitly to get this class.
	 */
	private static final long serialVersionUID = -1308927143628338321L;

	/**
	 * Creates a new SecurityException with the specified localizable.
	 * 
	 * @param localizableText The localizable text of the exception
	 */
	public SecurityException(LocalizableText localizableText) {
		// Every constructor forwards its arguments unchanged to BaseException.
		super(localizableText);
	}

	/**
	 * Creates a new SecurityException with the specified detail message and
	 * localizable.
	 * 
	 * @param message the detail message
	 * @param localizableText The localizable text of the exception
	 */
	public SecurityException(String message, LocalizableText localizableText) {
		super(message, localizableText);
	}

	/**
	 * Creates a new SecurityException with the specified detail message, cause
	 * and localizable.
	 * 
	 * @param message the detail message
	 * @param cause {@link Throwable} that occured
	 * @param localizableText The localizable text of the exception
	 */
    public SecurityException(String message, Throwable cause, LocalizableText localizableText) {
    	super(message, cause, localizableText);
    }

    /**
	 * Creates a new SecurityException with the specified detail message and
	 * cause.
	 * 
	 * @param message the detail message
	 * @param cause {@link Throwable} that occured
	 */
	public SecurityException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new SecurityException with the specified cause and localizable.
	 * 
	 * @param cause {@link Throwable} that occurred
	 * @param localizableText The localizable text of the exception
	 */
    public SecurityException(Throwable cause, LocalizableText localizableText) {
    	super(cause, localizableText);
    }
    
    /**
	 * Creates a new SecurityException with the specified cause 
	 * 
	 * @param cause {@link Throwable} that occurred
	 */
    public SecurityException(Throwable cause) {
    	super(cause);
    }
}
