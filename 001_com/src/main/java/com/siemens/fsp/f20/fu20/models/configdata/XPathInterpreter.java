package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configdata.exceptions.InvalidXPathExpressionException;
import com.siemens.fsp.f20.fu20.models.configdata.exceptions.UnsupportedXPathExpressionException;
import com.siemens.fsp.f20.fu20.models.configdata.exceptions.XPathExpressionException;

import java.util.Iterator;

/**
 * Interface for basing modules of a model having XPaths. Specifies the top-level method that returns an {@link Iterator} over
 * all {@link ConfigElement}s a given XPath will select.
 */
public interface XPathInterpreter {

	/**
	 * Returns an iterator over the elements the XPath selects; a malformed expression throws
	 * InvalidXPathExpressionException, a valid but unsupported one
	 * UnsupportedXPathExpressionException.
	 */
	public abstract Iterator< ConfigElement > getResultIterator( String xpath ) throws InvalidXPathExpressionException, XPathExpressionException,
			UnsupportedXPathExpressionException;

}
