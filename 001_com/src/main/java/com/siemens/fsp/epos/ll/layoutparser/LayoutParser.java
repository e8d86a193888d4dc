package com.siemens.fsp.epos.ll.layoutparser;

import com.siemens.fsp.epos.ll.xmlparser.XmlElement;

import java.io.InputStream;

/**
 * Defines the interface of the layout parser
 * 
 *
 */
public interface LayoutParser {

	/**
	 * Inserts common element and parses the global layout xml document.
	 * 
	 * @param globalLayout global layout input stream.
	 * @return builder including all layout elements
	 * @throws LayoutParseException
	 */
	public LayoutObjectBuilder parseGlobalLayout(InputStream globalLayout) throws LayoutParseException;

	/**
	 * Inserts global layout elements and parses the dialog layout xml document.
	 * 
	 * @param layout Dialog xml document
	 * @param layoutGlobalElement Global layout elements
	 * @return builder including all layout elements
	 * @throws LayoutParseException
	 */
	public LayoutObjectBuilder parseDialogLayout(InputStream layout, XmlElement layoutGlobalElement) throws LayoutParseException;

}
