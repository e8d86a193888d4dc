/*
 * Resolves a template variable to the type name of a CommandParamType's data type, read through
 * getDataType().getTypeName() on the current context element.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandparamtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.CommandParamType;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

public class GetCommandParamTypeDataTypeHandler extends AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	@Override
	protected String resolve() throws XMLExporterException {
		// The cast throws ClassCastException for any other element type, and a null data type
		// would throw at getTypeName.
		return ((CommandParamType)getCurrentContext().getElement()).getDataType().getTypeName();
	}

	@Override
	protected void validate() throws XMLExporterException {
		if (!(getCurrentContext().getElement() instanceof CommandParamType)) {
			XMLExporterException.createExportError();
		}
	}

}
