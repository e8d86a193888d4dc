package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.variables;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.item.xmlexporter.variables.TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

/**
 * Abstract class for template variable handlers.<br>
 * <br>
 * The base class to handle with variables from specified templates.<br>
 *
 * @see TemplateVariableHandler
 *
 */
public abstract class SiteExpTemplateVariableHandler extends TemplateVariableHandler {

	protected String doResolve(Object object) {
		// An empty string is the fallback result when conversion fails.
		String returnValue = "";
		try {
			returnValue = (String) TypeConverterService.getInstance().convertToType(object, "");
		} catch (ConvertException e) {
			// The created error is discarded, so a conversion failure yields an empty string
			// instead of an exception.
			XMLExporterException.createExportError(e);
		}
		return returnValue;
	}
}
