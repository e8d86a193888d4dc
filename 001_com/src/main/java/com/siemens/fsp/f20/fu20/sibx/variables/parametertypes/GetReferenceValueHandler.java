/*
 * Returns the target reference of the element that the current reference feature points to, or an
 * empty string when the reference is unset.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import org.eclipse.core.runtime.Assert;

/**
 * This Class resolves the current attribute value as reference
 *
 *
 */
public class GetReferenceValueHandler extends ParameterTypesVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		Assert.isTrue(getFeature() instanceof Reference);
		String name = getFeature().getName();
		ConfigElement referencedElement = null;
		try {
			// Reads the element attribute named after the feature. A value that is not a
			// ConfigElement turns the ClassCastException into an export error.
			referencedElement = (ConfigElement) getElement().get(name);
		} catch (ClassCastException e) {
			throw XMLExporterException.createExportError(e);
		}
		String refValue = "";
		if (referencedElement != null) {
			refValue = getTargetRef(getEOID(referencedElement), null);
		}
		return refValue;
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkElement();
		checkFeature();
	}

}
