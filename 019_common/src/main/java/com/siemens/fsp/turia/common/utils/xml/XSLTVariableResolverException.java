package com.siemens.fsp.turia.common.utils.xml;

/**
 * Exception that is thrown by an {@link XSLTVariableResolver}.
 */
public class XSLTVariableResolverException extends XSLTransformerException {

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = -3244107781949819997L;

	/**
	 * @param cause the cause
	 */
	public XSLTVariableResolverException(final Throwable cause) {
		// Thrown by resolvers; XSLTPreprocessor catches it and writes a marker instead of failing.
		super(cause);
	}

}
