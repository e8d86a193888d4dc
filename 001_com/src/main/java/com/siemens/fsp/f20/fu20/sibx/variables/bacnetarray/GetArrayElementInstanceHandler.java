package com.siemens.fsp.f20.fu20.sibx.variables.bacnetarray;

import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * GetArrayElementInstance - a property in list which is defined as many.
 */
public class GetArrayElementInstanceHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		resolveArrayElement(true);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkFeature();
		super.checkCurrentListValue();
	}

	/**
	 * Processes the array type template for the list entry at the current list index.
	 * 
	 * @param isInstance true to take the element's values, false to take the property's default values
	 * @throws XMLExporterException
	 */
	protected void resolveArrayElement(boolean isInstance) throws XMLExporterException {
		// The feature must be a Property, because the default value and data type read below exist
		// only there.
		Assert.isTrue(getFeature() instanceof Property);
		Property p = (Property) getFeature();
		Assert.isTrue(p.isMany());
		List<?> o = isInstance
				? (List<?>) getElement().get(p.getName())
				: parseListValue(p.getDefault());
		// The current list value holds the index set by the enclosing array iteration; anything
		// other than a decimal integer throws NumberFormatException here.
		int index = Integer.parseInt(getCurrentListValue());
		String typeName = p.getDataType().getTypeName();
		// The index is replaced by the element's value so the template sees the value, and it is
		// cleared afterwards so later handlers do not see a stale value.
		setCurrentListValue(o.get(index).toString());
		processTemplate(getSibxProperties().getArrayType(typeName, isInstance), getElement(), p, getCurrentListValue());
		setCurrentListValue(null);
	}

}
