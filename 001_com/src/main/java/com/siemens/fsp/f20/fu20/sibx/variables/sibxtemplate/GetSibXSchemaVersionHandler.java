package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Resolves the sibx schema version as given in the sibx plugin properties. 
 * If the sibx schema version is null, an empty String is returned.
 *
 */
public final class GetSibXSchemaVersionHandler extends SibxTemplateVariableHandler {

	/**
	 * Just reads the expected schema version number.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		String retVal = getSibxProperties().getSibxSchemaVersion();		
		// Maps a missing schema version to "" so the template never receives null.
		return retVal == null? "" : retVal;
	}
}
