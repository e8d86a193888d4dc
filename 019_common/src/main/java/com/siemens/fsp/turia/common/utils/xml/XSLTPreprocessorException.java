package com.siemens.fsp.turia.common.utils.xml;

/**
 * Exception that occurs during the preprocessing of an XSLT stylesheet.
 */
public class XSLTPreprocessorException extends XSLTransformerException {

	/**
	 * Serial version UID.
	 */
	private static final long serialVersionUID = -3244107781949819997L;

	/**
	 * @param cause the cause
	 */
	public XSLTPreprocessorException(final Throwable cause) {
		// This inherits from XSLTransformerException, so callers catching that type also catch
		// preprocessing failures.
		super(cause);
	}

}
