package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * <p>
 * Title: GetParameterNameHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to get the name of a Parameter
 * </p>
 * 
 */
public class GetParameterNameHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Returns the name of the Parameter that is the current element, as a string.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// The value is returned as is, with no default, so a name that is not set comes back as
		// null.
		return ((Parameter) getCurrentContext().getElement()).getName();
	}

	/**
	 * Checks that the current element is a Parameter, since resolve casts it to Parameter before
	 * reading its name.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a Parameter
		if (!(getCurrentContext().getElement() instanceof Parameter)) {
			XMLExporterException.createExportError();
		}
	}

}
