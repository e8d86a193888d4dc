/*
 * Builds the target reference to a BACnet array property on the element's EO type. It first maps
 * the current feature name to its export name through BACNET_ARRAY_PROPS.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.bacnetarray;

import com.siemens.fsp.f20.fu20.sibx.utils.BACnetHelper;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import org.eclipse.core.runtime.Assert;

/**
 * GetEOParameterArrayTypeRef - target reference of the bacnet array property of the EO type
 */
public final class GetEOParameterArrayTypeRefHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		String listProperty = BACnetHelper.BACNET_ARRAY_PROPS.getExportName(getFeature().getName());
		// A feature name missing from BACNET_ARRAY_PROPS gives null, so this assertion throws
		// before a reference with a null property name can be built.
		Assert.isNotNull(listProperty, "not a special bacnet property " + getFeature().getName());
		return getTargetRef(getEOType(getElement()), listProperty);
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkFeature();
	}

}
