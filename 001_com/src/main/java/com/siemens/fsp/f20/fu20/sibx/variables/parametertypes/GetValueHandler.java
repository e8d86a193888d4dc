/*
 * Returns the current feature's value as a string; validate checks nothing, so no element or
 * feature check comes before the read.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Get the CurrentValue of the current Feature (Property)
 *
 *
 */
public final class GetValueHandler extends ParameterTypesVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return getFeatureValue();
	}

	@Override
	protected void validate() {
		return;
	}
}
