package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.Parameter;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * <p>
 * Title: GetParameterParamTypeHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to get the param type of a Parameter
 * </p>
 * 
 */
public class GetParameterParamTypeHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Returns the name of the param type of the current Parameter.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// The param type is dereferenced with no null check, so a Parameter with no param type set
		// fails here.
		return ((Parameter) getCurrentContext().getElement()).getParamType().getName();
	}

	/**
	 * Checks that the current element is a Parameter, since resolve casts it to Parameter before
	 * reading its param type.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a Parameter
		if (!(getCurrentContext().getElement() instanceof Parameter)) {
			XMLExporterException.createExportError();
		}
	}

}
