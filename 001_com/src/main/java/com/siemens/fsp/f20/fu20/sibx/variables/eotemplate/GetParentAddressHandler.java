/*
 * Returns a target reference to the parent's EO ID, or an empty string when no parent reference
 * applies.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.eotemplate;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * GetParentAddress
 */
public final class GetParentAddressHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return getParentAddress(getElement());
	}

	private String getParentAddress(ConfigElement elem) throws XMLExporterException {
		String id = null;
		ConfigElement parent = elem.getParent();
		// The result is empty when there is no parent, when the parent is no IdentifiedElement,
		// when the parent is a SiteElem, or when the element itself is a PanelElem. For example, a
		// PanelElem under an identified parent still gets "".
		if (parent != null) {
			if (parent.isInstanceOf("IdentifiedElement")) {
				if (!parent.isInstanceOf("SiteElem")) {
					if (!elem.isInstanceOf("PanelElem")) {
						id = getEOID(parent);
					}
				}
			}
		}
		return id == null ? "" : getTargetRef(id, null);
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
	}
}
