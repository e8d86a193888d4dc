package com.siemens.fsp.turia.security.utils;

import java.io.OutputStream;

import org.apache.xml.security.Init;
import org.apache.xml.security.utils.XMLUtils;
import org.w3c.dom.Document;

/**
 * XML utilities needed for the security operations.
 * 
 */
public final class SecurityXMLUtils
{

	// initializes the Apache XML Security library
	static
	{
		// Runs once when this class loads, so the library is initialized before any storeXML call.
		Init.init();
	}

	/**
	 * Holds static helpers only and cannot be instantiated.
	 */
	private SecurityXMLUtils(){
		//nothing to do here
	}
	/**
	 * Stores the XML structure saved as {@link org.w3c.dom.Document} to the
	 * specified {@link OutputStream}.
	 * 
	 * @param xmlDocument
	 *            {@link org.w3c.dom.Document} with the XML structure to be
	 *            stored
	 * @param stream
	 *            {@link OutputStream} to which the XML structure will be
	 *            stored
	 */
	public static void storeXML(Document xmlDocument, OutputStream stream)
	{
	    XMLUtils.outputDOM(xmlDocument, stream);
	}
	

}
