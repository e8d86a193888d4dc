package com.siemens.fsp.epos.ll.layoutparser;

import com.siemens.fsp.epos.ll.xmlparser.XmlElement;

import java.util.List;

/**
 * A layout objects builder is used to store the processed layout objects.
 * 
 *
 */
public interface LayoutObjectBuilder {

	/**
	 * Returns the XML root element from the layoutfile.
	 * 
	 * @return XML root element
	 */
	public XmlElement getLayoutGlobalElement();

	/**
	 * Returns all first level elements from the layoutfile.
	 * 
	 * @return all elements
	 */
	public List getElements();

}
