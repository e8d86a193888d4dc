/*
 * Always passes PRIVATE to the base getChildren, whatever the element type, and yields null;
 * validation requires only an element.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetPrivateChildren
 */
public final class GetPrivateChildrenHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		getChildren(EO_CHILDREN.PRIVATE);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}

}
