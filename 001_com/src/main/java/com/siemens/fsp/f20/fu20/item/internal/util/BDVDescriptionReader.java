package com.siemens.fsp.f20.fu20.item.internal.util;

import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * Reads and provides the BDV description from the xml.
 */
public class BDVDescriptionReader extends XMLPropertyReader {
	
	/** Logger class. */
	private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(), BDVDescriptionReader.class);
	
	/** The expression. */
	private static final String X_PATH_EXPRESSION = "/ConfigData/Element/ChildGroup/Element/ChildGroup/Element/Property[@name='localisationDescription']/@value"; //$NON-NLS-1$
	
	/** XPath used to compile the expression. */
	private final XPath _xpath = XPathFactory.newInstance().newXPath();
	
	/** The compiled expression, null if compiling failed. */
	private XPathExpression _xPathProduct = null;
	
	/**
	 * Instantiates a new bDV description reader.
	 */
	public BDVDescriptionReader() {
		// Compiling can fail only on a malformed expression; the failure is logged and the field
		// stays null, so the reader stays usable and reports each read as not possible.
		try {
			_xPathProduct = _xpath.compile(X_PATH_EXPRESSION);
		} catch (XPathExpressionException e) {
			// The log text names a different reader, so search by this text, not by class name.
			LOGGER.error(".BDVModeReader: failed to compile xpathExpression " + X_PATH_EXPRESSION, e); //$NON-NLS-1$
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getStringProperty(InputStream is) {
		// A failed compile in the constructor leaves the expression null; returning null here
		// keeps callers from passing a null expression down to the shared read.
		if (_xPathProduct == null) {
			LOGGER.warn(".getStringProperty: initalisation not ok, was not able to read property! "); //$NON-NLS-1$
			return null;
		}
		return doGetStringProperty(is, _xPathProduct);
	}

}
