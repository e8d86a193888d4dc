package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Variable handler class to evaluate list elements of a context element.
 */
public final class GetListValuesHandler extends ParameterTypesVariableHandler {

	/**
	 * Expands list elements through the shared helper; the output comes from templates, so null is
	 * returned.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		getListValues(true);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkElement();
		checkFeature();
	}

}
