/*
 * Builds interface metadata from a DOM element: the typeName, the extends attribute parsed by
 * Util.parseStrings, and the inherited feature map and descriptor list filled by
 * fillFeatureDescList.
 */
package com.siemens.fsp.epos.cft.metadata;

import com.siemens.fsp.epos.cft.ConfigFileTransformerException;
import com.siemens.fsp.epos.cft.Util;

import java.util.List;

import org.w3c.dom.Element;

public class InterfaceType extends BaseElementType {
	private final List extendsInterfaces;

	public InterfaceType(Element elementNode) throws ConfigFileTransformerException  {
		name = elementNode.getAttribute("typeName");
		extendsInterfaces = Util.parseStrings(elementNode.getAttribute("extends"));
		super.fillFeatureDescList(elementNode);
	}
	/**
	 * @return Returns the extendsInterfaces.
	 */
	public final List getExtendsInterfaces() {
		return extendsInterfaces;
	}
}
