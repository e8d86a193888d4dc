package com.siemens.fsp.epos.cft.metadata;

import com.siemens.fsp.epos.cft.ConfigFileTransformerException;
import com.siemens.fsp.epos.cft.Util;

import java.util.List;

import org.w3c.dom.Element;

/**
 * Metadata of an element type and its features.
 */
public class ElementType extends BaseElementType {

	private String		category;
	private String		discipline;
	private boolean		shareable;
	private String		extendsClass;
	/**
	 * Names listed in the implements attribute, split by Util.parseStrings.
	 */
	private final List	interfaces;
	
	public ElementType(Element elementNode) throws ConfigFileTransformerException  {
		// The attributes are read before fillFeatureDescList, which builds the feature map and
		// description list.
		name = elementNode.getAttribute("typeName");
		category = elementNode.getAttribute("category");
		discipline = elementNode.getAttribute("discipline");		 
		// Boolean.valueOf gives true only for "true" ignoring case, so a missing attribute means
		// not shareable.
		shareable = Boolean.valueOf(elementNode.getAttribute("shareable")).booleanValue();
		extendsClass = elementNode.getAttribute("extends");
		interfaces = Util.parseStrings(elementNode.getAttribute("implements"));      	
    
    	super.fillFeatureDescList(elementNode);
	}

	/**
	 * @return Returns the category.
	 */
	public final String getCategory() {
		return category;
	}
	/**
	 * @return Returns the discipline.
	 */
	public final String getDiscipline() {
		return discipline;
	}
	/**
	 * @return Returns the extendsClass.
	 */
	public final String getExtendsClass() {
		return extendsClass;
	}
	
	/**
	 * @return Returns the shareable.
	 */
	public final boolean isShareable() {
		return shareable;
	}
	/**
	 * @param isShareable The shareable to set.
	 */
	public final void setShareable(boolean isShareable) {
		shareable = isShareable;
	}
		
	/**
	 * @return Returns the interfaces.
	 */
	public final List getInterfaces() {
		return interfaces;
	}
}
