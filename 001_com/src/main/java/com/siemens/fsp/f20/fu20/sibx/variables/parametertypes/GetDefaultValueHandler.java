/*
 * Returns the current feature's default value as a string; validate checks the feature first
 * because resolve reads it without a guard.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Retrieve feature default value as string.
 *
 *
 */
public final class GetDefaultValueHandler extends ParameterTypesVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return getFeatureDefaultValue(getFeature());
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkFeature();
	}

}
