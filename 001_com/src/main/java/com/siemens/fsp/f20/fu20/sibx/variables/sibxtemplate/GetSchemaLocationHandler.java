package com.siemens.fsp.f20.fu20.sibx.variables.sibxtemplate;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Resolves the schema location as given in the sibx plugin properties. 
 * If the schema location is null, an empty String is returned.
 *
 */
public final class GetSchemaLocationHandler extends SibxTemplateVariableHandler {

	/**
	 * Just reads the location of the schema.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		String retVal = getProperties().getSchemaLocation();		
		// Maps a missing schema location to "" so the template never receives null.
		return retVal == null? "" : retVal;
	}
}
