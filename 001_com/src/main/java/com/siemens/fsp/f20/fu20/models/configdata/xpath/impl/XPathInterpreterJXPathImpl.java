/*
 * Evaluates XPath expressions over a tree of config elements by wrapping the given root element in
 * an EMF XPath context, which is built once in the constructor and reused for every query.
 * getResultIterator asks that context for an iterator, then rejects expressions that use the
 * search-anywhere abbreviation, and turns JXPath failures into the module's own exception types.
 */
package com.siemens.fsp.f20.fu20.models.configdata.xpath.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.XPathInterpreter;
import com.siemens.fsp.f20.fu20.models.configdata.exceptions.InvalidXPathExpressionException;
import com.siemens.fsp.f20.fu20.models.configdata.exceptions.UnsupportedXPathExpressionException;
import com.siemens.fsp.f20.fu20.models.configdata.exceptions.XPathExpressionException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.jxpath.JXPathException;
import org.apache.commons.jxpath.JXPathInvalidSyntaxException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.e4.emf.xpath.EcoreXPathContextFactory;
import org.eclipse.e4.emf.xpath.XPathContext;
import org.eclipse.e4.emf.xpath.XPathContextFactory;
import org.eclipse.emf.ecore.EObject;

public class XPathInterpreterJXPathImpl implements XPathInterpreter {

	/** Abbreviation for searching anywhere below a node; not supported. */
	private static final String SEARCH_ANYWHERE = "//"; //$NON-NLS-1$
	/** Exception parameter key */
	private static final String EX_PARM_KEY_CONSTRUCT = "CONSTRUCT"; //$NON-NLS-1$

	/** The context of this object. */
	private XPathContext xPathContext;

	/**
	 * Initialize the object.
	 * @param context the context
	 */
	public XPathInterpreterJXPathImpl(ConfigElement context) {
		XPathContextFactory<EObject> f = EcoreXPathContextFactory.newInstance();
		xPathContext = f.newContext(context);
	}

	/**
	 * {@inheritDoc}
	 *
	 * Use JXPath to traverse the tree.
	 */
	@Override
	public Iterator<ConfigElement> getResultIterator(String xPathExpression) throws XPathExpressionException {
		Assert.isNotNull(xPathExpression);

		Iterator<ConfigElement> it = null;
		try {
			// The "//" check runs only after iterate returns, so a malformed expression containing
			// "//" reports the syntax error, not the unsupported construct.
			it = xPathContext.iterate(xPathExpression);
			sanitizeExpression(xPathExpression);
		} catch (JXPathInvalidSyntaxException e) {
			throw new InvalidXPathExpressionException(e);
		} catch (JXPathException e) {
			throw new XPathExpressionException(e);
		}

		return it;
	}

	private void sanitizeExpression(String expression) throws UnsupportedXPathExpressionException {

		// For example "/a/b" returns here, while "/a//b" falls through and is rejected.
		if (!expression.contains(SEARCH_ANYWHERE)) {
			return;
		}

		// The exception carries the offending construct under the CONSTRUCT key.
		Map<String, Object> parms = new HashMap<String, Object>();
		parms.put(EX_PARM_KEY_CONSTRUCT, SEARCH_ANYWHERE);
		throw new UnsupportedXPathExpressionException(parms);
	}
}
