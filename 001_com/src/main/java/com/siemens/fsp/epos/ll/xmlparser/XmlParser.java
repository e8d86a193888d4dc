package com.siemens.fsp.epos.ll.xmlparser;

import com.siemens.fsp.epos.ll.layoutparser.LayoutParseException;

import java.io.InputStream;

/**
 * Interface of the XML parser. The parser is used to parse layout xml-Data.
 * 
 *
 */
public interface XmlParser {

	/**
	 * Parses a xml document and generates a xmlElement.
	 * 
	 * @param inputStream Resource to parse.
	 * @return Xml element inserted in a xml document.
	 * @throws LayoutParseException
	 */
	public XmlElement parse(InputStream inputStream) throws LayoutParseException;

}
