package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Maps the current list value, parsed as an integer index, to the matching enum value name.
 */
public final class GetEnumValueHandler extends FS20TemplateVariableHandler {

	@Override
	protected String resolve() throws XMLExporterException {
		return resolveEnumElement();
	}

	@Override
	protected void validate() throws XMLExporterException {
		checkElement(); // check for current element in context
		checkFeature(); // check for current feature in context
		checkCurrentListValue();
    }

    /**
     * This method resolves the EnumElement variable. A feature is expected to retrieve the enum name from.
     *
     * @return the name of the enum value whose index equals the current list value, or an empty string
     * @throws XMLExporterException
     */
    protected String resolveEnumElement() throws XMLExporterException {
        // Fails through Assert unless the feature is a Property with an EnumType data type.
        Assert.isTrue(getFeature() instanceof Property);
        String result = "";
        Property property = (Property) getFeature();
        DataType dataType = property.getDataType();
		Assert.isTrue(dataType instanceof EnumType);
		EnumType enumType = (EnumType) dataType;
        List<EnumValue> values = enumType.getEnumValues();
        // A non-numeric list value throws NumberFormatException.
        int index = Integer.parseInt(getCurrentListValue());
        // No break, so if several values share the index the last one wins; no match gives an
        // empty string.
        for (EnumValue enumValue : values) {
            if (enumValue.getIndex() == index) {
                result = enumValue.getName();
            }
        }
        return result;
	}
}
