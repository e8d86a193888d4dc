package com.siemens.fsp.epos.ll.xmlparser;

import java.util.List;

/**
 * This element represents an XML element
 * 
 *
 */
public interface XmlElement {

	/**
	 * Returns the tagname of the element.
	 * 
	 * @return tagname of the element
	 */
	public String getTagName();

	/**
	 * Returns the attributes of the element.
	 * 
	 * @return list of attributes of the element
	 */
	public AttributeList getAttributes();

	/**
	 * Returns the children of the element.
	 * 
	 * @return list of child elements of the element
	 */
	public List getChildren();

	/**
	 * Checks if the element has children.
	 * 
	 * @return <code>true</code> if element has children, <code>false</code> otherwise
	 */
	public boolean hasChildren();

}
