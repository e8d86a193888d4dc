/*
 * Exception type thrown by XSLTransformer's public transform methods, carrying the underlying
 * failure as its cause.
 */
package com.siemens.fsp.turia.common.utils.xml;

import com.siemens.fsp.turia.common.exceptions.BaseException;

/**
 * 
 *XSLTransformerException class.
 */
public class XSLTransformerException extends BaseException {

	private static final long serialVersionUID = -3244107781949819997L;

	public XSLTransformerException(Throwable t) {
        super(t);
	}
	
   
}
