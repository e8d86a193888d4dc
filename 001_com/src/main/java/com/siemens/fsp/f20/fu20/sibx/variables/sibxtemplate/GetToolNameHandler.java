package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.sibx.plugin.CustomProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Resolves the tool name as given in the sibx plugin properties by getting the value of the
 * version number property.
 */
public final class GetToolNameHandler extends SibxTemplateVariableHandler {

	/**
	 * Just reads the version number.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// Returns the version number property; this handler has no null fallback.
		return getProperties().getProperty(CustomProperties.getVersionNumberPropertyName());
	}
}
