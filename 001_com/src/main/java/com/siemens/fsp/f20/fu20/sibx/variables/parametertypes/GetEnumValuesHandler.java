/*
 * Renders the BACnet enum value template once for each enum value of a multistate-value interface
 * property, returning null rather than text. For each interface the element type implements, the
 * first property whose name starts with "presentValueMV" is taken. Each of that property's enum
 * indices is stored as the current list value before the template is processed, so handlers inside
 * the template see that index.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;

import org.eclipse.core.runtime.Assert;

public class GetEnumValuesHandler extends FS20TemplateVariableHandler {

    private final static Log LOGGER = LogFactory.getLog(SibxPlugin.getDefault(), GetEnumValuesHandler.class);

    @Override
    protected String resolve() throws XMLExporterException {
        resolveEnumeration();

        return null;
    }

    @Override
    protected void validate() throws XMLExporterException {
        checkElement(); // check for current element in context
    }

    /**
     * This method resolves the interface enumeration: it extracts the property list of the
     * INTERFACE<-> EnumType. This is an analog to Enum values resolving from data values
     *
     * @throws XMLExporterException
     */
    private void resolveEnumeration() throws XMLExporterException {
        // A non-multistate element fails this Eclipse assertion with an assertion failure, not
        // with an export error.
        Assert.isTrue(getElement().isInstanceOf("BACnetMultistateValueInterface"));
        List<InterfaceType> interfaces = getElement().getElementType().getImplements();
        interfaceLoop: for (InterfaceType interfaceType : interfaces) {
            for (Object propertyObj : interfaceType.getProperties()) {
                Property property = (Property) propertyObj;
                if (property.getName().startsWith("presentValueMV")) {
                    DataType dataType = property.getDataType();
                    if (dataType instanceof EnumType) {
                        for (EnumValue enumValue : ((EnumType) dataType).getEnumValues()) {
                            // The index must be set before processTemplate runs, because the
                            // template then reads it as the current list value; enum index 3
                            // becomes "3".
                            setCurrentListValue("" + enumValue.getIndex());
                            processTemplate(getSibxProperties().getBACnetEnumValue(), getElement(), property, getCurrentListValue());
                        }
                    } else {
                        // A matching property whose type is not an enum is only logged, and its
                        // interface is still left at the jump below, so no further properties of
                        // that interface are checked.
                        LOGGER.error(String.format("Data type of the property %s is not enum", property.getName()));
                    }
                    // Moves to the next interface after the first matching property. An interface
                    // listing presentValueMV1 and then presentValueMV2 renders only
                    // presentValueMV1.
                    continue interfaceLoop;
                }
            }
        }
    }

}
