package com.siemens.fsp.f20.fu20.sibx.variables.bacnetarray;

import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * GetArrayElements - base for all bacnet array properties
 */
public class GetArrayElementsHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		resolveArrayElement(true);
		return null;
	}

	@Override
	protected void validate() throws XMLExporterException {
		super.checkElement();
		super.checkFeature();
	}

	/**
	 * Processes the array element (or element type) template once per list index.
	 * 
	 * @param isInstance true for the array element template, false for the array element type template
	 * @throws XMLExporterException
	 */
	protected void resolveArrayElement(boolean isInstance) throws XMLExporterException {
		Feature feature = getFeature();
		Assert.isTrue(feature.isMany());
		// The element's stored value under the feature name must be a List; an empty list
		// processes no template.
		List<?> params = (List<?>) getElement().get(feature.getName());
		for (int i = 0; i < params.size(); i++) {
			// The index is stored as a string, for example "0", "1", "2" for a three-entry list,
			// and it is read back by the nested handlers.
			setCurrentListValue(i + "");
			processTemplate(isInstance
					? getSibxProperties().getBACnetArrayElement()
					: getSibxProperties().getBACnetArrayElementType(),
				getElement(), feature, getCurrentListValue());
		}
	}

}
