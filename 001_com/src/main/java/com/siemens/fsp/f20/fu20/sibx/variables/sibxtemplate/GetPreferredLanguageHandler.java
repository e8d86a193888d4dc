package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.sibx.plugin.CustomProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Resolves the preferred language for a site 
 * This is determined using the default language property.
 *
 */
public class GetPreferredLanguageHandler extends SibxTemplateVariableHandler {

	/**
	 * Returns the value of the default language property
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// Returns null when the default language property is not set; no empty-string fallback is
		// applied here.
		return getProperties().getProperty(CustomProperties.getDefaultLanguagePropertyName());
	}

	/**
	 * Needs no context, since only plugin properties are read.
	 */
	@Override
	protected void validate() {}
}
