/*
 * Builds config metadata by hand, once per class. It has an ElementId and a boolean data type, an
 * IdentifiedElement type with a single-valued elementId property, an UnidentifiedElement type
 * without one, and a DetectorElem type extending IdentifiedElement. All of this is wrapped in a
 * ConfigDataEPackage. Tests create instances and ask XPathService for the reference targets of an
 * XPath evaluated from that element. A type carrying elementId makes the element a target of ".",
 * a type without it gives the NO_ELEMENT_ID count, and an XPath that does not parse yields a list
 * holding NOT_RESOLVABLE.
 */
package com.siemens.fsp.f20.fu20.services.utils.xpath;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collections;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class XPathServiceTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /**
     * Shared by all tests; createInstance on it relies on the EPackage set at the end of
     * createMetadata.
     */
    private static ConfigMetadata _metadata;

    @BeforeAll
    static void createMetadata()
    {
        try
        {
            // the model reads its type converters from an extension registry; outside the platform it is empty
            RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(),
                new Object()));
        }
        catch (final CoreException alreadySet)
        {
            // another test of this run has set it
        }
        // Both feature categories are set; elementId is placed in the config category.
        _metadata = CMD.createConfigMetadata();
        final BaseType elementId = CMD.createBaseType();
        elementId.setTypeName("ElementId");
        elementId.setInstanceClass(ElementId.class);
        _metadata.getDataTypes().add(elementId);
        final BaseType flag = CMD.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _metadata.getDataTypes().add(flag);
        final EnumValue config = CMD.createEnumValue();
        _metadata.setFeatureCategoryConfig(config);
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        // elementId is declared once on IdentifiedElement, and DetectorElem gets it only through
        // extension.
        final ElementType identified = addType("IdentifiedElement", null);
        final Property id = CMD.createProperty();
        id.setName("elementId");
        id.setDataType(elementId);
        id.setCategory(config);
        // An upper bound of 1 makes elementId single-valued.
        id.setUpperBound(1);
        identified.getFeatures().add(id);
        addType("UnidentifiedElement", null);
        addType("DetectorElem", identified);
        // The package is built only after every type and feature is in place.
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    @Test
    void anElementWithElementIdIsATarget()
    {
        final ConfigElement panel = (ConfigElement) _metadata.createInstance("DetectorElem");
        // "." selects the element itself, so the list holds just the detector and the count is 1.
        assertEquals(Collections.singletonList(panel), XPathService.getPossibleReferenceTargets(".", panel));
        assertEquals(1, XPathService.getNumberOfPossibleReferenceTargets(".", panel));
    }

    @Test
    void anElementWithoutElementIdIsNoTarget()
    {
        final ConfigElement element = (ConfigElement) _metadata.createInstance("UnidentifiedElement");
        // The count is the NO_ELEMENT_ID marker rather than 0, which keeps "no elementId" apart
        // from "no match".
        assertEquals(XPathService.NO_ELEMENT_ID, XPathService.getNumberOfPossibleReferenceTargets(".", element));
    }

    @Test
    void anXPathWithBadSyntaxCannotBeResolved()
    {
        final ConfigElement panel = (ConfigElement) _metadata.createInstance("DetectorElem");
        // The unclosed bracket makes "panels[" fail to parse.
        assertEquals(Collections.singletonList(XPathService.NOT_RESOLVABLE),
            XPathService.getPossibleReferenceTargets("panels[", panel));
    }

    private static ElementType addType(final String name, final ElementType parent)
    {
        // Each type is added to the shared metadata; a null parent gives a type with no supertype.
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(parent);
        _metadata.getElementTypes().add(type);
        return type;
    }
}
