package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * This class resolves an F20 Element attribute value to a time value.
 *
 *
 */
public final class GetDefaultTimeDurationValueHandler extends ParameterTypesVariableHandler {

	/**
	 * A null feature falls back to an empty string, though validate already requires a feature.
	 */
	@Override
	protected String resolve() throws XMLExporterException {

        String value = getFeature() != null ? getFeatureDefaultValue(getFeature()) : "";
        return getTimeDuration(value);
    }

	@Override
	protected void validate() throws XMLExporterException {
		checkFeature();
	}

}
