package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value to a time value.
 *
 *
 */
public final class GetTimeDurationValueHandler extends ParameterTypesVariableHandler {

	/**
	 * Converts the feature's current value into a time duration string.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		return getTimeDuration(getFeatureValue());
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkFeature();
	}

}
