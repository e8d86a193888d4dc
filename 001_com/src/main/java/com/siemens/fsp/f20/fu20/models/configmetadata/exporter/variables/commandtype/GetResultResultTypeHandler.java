package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.variables.commandtype;

import com.siemens.fsp.f20.fu20.models.configmetadata.Result;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataCurrentContext;
import com.siemens.fsp.f20.fu20.models.configmetadata.exporter.context.ConfigMetadataGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

/**
 * <p>
 * Title: GetResultResultTypeHandler.java
 * </p>
 * 
 * <p>
 * Description: Variable Handler to get the resulttype of a result
 * </p>
 * 
 */
public class GetResultResultTypeHandler extends
		AbstractTemplateVariableHandler<ConfigMetadataGlobalContext, ConfigMetadataCurrentContext> {

	/**
	 * Returns the name of the result type of the current Result.
	 */
	@Override
	protected String resolve() throws XMLExporterException {
		// The result type is dereferenced with no null check, so a Result with no result type set
		// fails here.
		return ((Result) getCurrentContext().getElement()).getResultType().getName();
	}

	/**
	 * Checks that the current element is a Result, since resolve casts it to Result before reading
	 * its result type.
	 */
	@Override
	protected void validate() throws XMLExporterException {
		// Verify the element is a Result
		if (!(getCurrentContext().getElement() instanceof Result)) {
			XMLExporterException.createExportError();
		}
	}

}
