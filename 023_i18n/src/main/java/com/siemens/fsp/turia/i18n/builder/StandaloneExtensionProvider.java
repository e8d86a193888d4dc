/*
 * Reads extension declarations from a standalone XML file whose URL is fixed at construction. The
 * constructor records the URL's file part in a static set shared by every instance of every
 * subclass, so a given path can back only one provider for the life of the class. getExtensions
 * parses the file afresh on each call through buildDocument and keeps the extension elements whose
 * point attribute equals the requested id. Subclasses choose the point ids and turn failures into
 * their own exceptions.
 */
package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.URL;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public abstract class StandaloneExtensionProvider {
	
	private static final Log logger = LogFactory.getLog(StandaloneExtensionProvider.class);
	
	private URL _xmlURL;

	/**
	 * Keyed by URL.getFile(), so two URLs with the same path and query but a different host or
	 * protocol count as one registration; entries are never removed here.
	 */
	private static Set<String> _registeredURLs = new HashSet<String>();

	protected URL getXmlURL() {
		return _xmlURL;
	}

	protected void setXmlURL(URL xmlURL) {
		_xmlURL = xmlURL;
	}

	public StandaloneExtensionProvider(URL xmlURL) throws ExtensionBuilderException {
		if (logger.isTraceEnabled()) {
			logger.trace(".StandaloneExtensionProvider: Registering extension.");
		}
		String urlPath = xmlURL.getFile();
		if (_registeredURLs.contains(urlPath)) {
			if (logger.isErrorEnabled()) {
				logger.error(new StringBuilder(".StandaloneExtensionProvider: Extension \"").append(xmlURL).append("\" was already registered.").toString());
			}
			throw new ExtensionBuilderException(new StringBuilder("Extension in \"").append(xmlURL).append("\" was already registered.").toString());
		} else {
			_registeredURLs.add(urlPath);
		}
		setXmlURL(xmlURL);
	}

	/**
	 * Parses with the builder from SafeXMLFactory, opening a new stream on each call; any failure
	 * is logged and null is returned instead of an exception.
	 */
	private Document buildDocument() throws SAXException, IOException {
		try {
			if (logger.isTraceEnabled()) {
				logger.trace(new StringBuilder(".buildDocument: Creating document from XML file \"").append(getXmlURL()).append("\".").toString());
			}
			DocumentBuilder builder = SafeXMLFactory.createDocumentBuilder();
			return builder.parse(getXmlURL().openStream());
		} catch (Exception e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.toString());
			}
			if (logger.isDebugEnabled()) {
				logger.debug("", e);
			}
		}
		return null;
	}

	protected List<ExtensionElement> getExtensions(String extensionPointId) throws SAXException, IOException {
		if (logger.isTraceEnabled()) {
			logger.trace(".getExtensions: Getting extension.");
		}
		Document doc = buildDocument();
		// getElementsByTagName searches the whole document, so extension elements at any depth
		// match, in document order.
		NodeList extensionNodes = doc.getElementsByTagName("extension");
		List<ExtensionElement> extensionPoints = new LinkedList<ExtensionElement>();
		for (int i = 0; i < extensionNodes.getLength(); i += 1) {
			Element node = (Element) extensionNodes.item(i);
			if (node.getAttribute("point").equals(extensionPointId)) {
				ExtensionElement element = new ExtensionElement(node, null);
				extensionPoints.add(element);
			}
		}
		return extensionPoints;
	}

}
