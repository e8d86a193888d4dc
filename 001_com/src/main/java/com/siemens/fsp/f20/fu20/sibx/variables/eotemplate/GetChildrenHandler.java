/*
 * Emits the element's children through the base getChildren and yields null itself. It picks
 * BACnet children when the BACnet helper classes the element type as BACnet, and private children
 * otherwise. Only an element is required.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetChildren - BACnet children for BACnet types, private children otherwise
 */
public final class GetChildrenHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		getChildren(getBACnetHelper().isBACnetType(getElementType())
				? EO_CHILDREN.BACNET
				: EO_CHILDREN.PRIVATE);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}

}
