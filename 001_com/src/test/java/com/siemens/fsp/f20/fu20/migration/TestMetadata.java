/*
 * Builds an in-memory ConfigMetadata through the metadata factory. The constructor adds a boolean
 * base type and an IdentifiedElement type with an elementId property. baseType, enumType,
 * property, childGroup and type add further data types, features and element types. Every type
 * from type extends IdentifiedElement. build wraps the metadata in a ConfigDataEPackage; it is
 * called after the types are declared and before create, which instantiates an element by type
 * name.
 */
package com.siemens.fsp.f20.fu20.migration;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Arrays;

/** Element types made with the metadata factory; each is an IdentifiedElement. */
public final class TestMetadata
{
    /**
     * One factory for every metadata object this class creates.
     */
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /**
     * Each TestMetadata has its own metadata, so tests that build separate instances do not share
     * types.
     */
    private final ConfigMetadata _md = CMD.createConfigMetadata();

    /**
     * Parent of every type made by type, so each element has an elementId.
     */
    private final ElementType _identified = CMD.createElementType();

    public TestMetadata()
    {
        // A fresh, unset enum value serves as the config category, and feature gives it to every
        // property and child group.
        _md.setFeatureCategoryConfig(CMD.createEnumValue());
        baseType("boolean", Boolean.class);
        _identified.setTypeName("IdentifiedElement");
        // elementId is single-valued with no default; its data type is the ElementId base type.
        _identified.getFeatures().add(property("elementId", baseType("ElementId", ElementId.class), 1, null));
        _md.getElementTypes().add(_identified);
    }

    public DataType baseType(final String name, final Class<?> instanceClass)
    {
        final BaseType type = CMD.createBaseType();
        type.setTypeName(name);
        type.setInstanceClass(instanceClass);
        _md.getDataTypes().add(type);
        return type;
    }

    public DataType enumType(final String name, final String... values)
    {
        final EnumType type = CMD.createEnumType();
        type.setTypeName(name);
        for (final String value : values)
        {
            final EnumValue literal = CMD.createEnumValue();
            literal.setName(value);
            // The index is the literal's position. For example, enumType("T", "A", "B", "C") gives
            // A=0, B=1, C=2.
            literal.setIndex(type.getEnumValues().size());
            type.getEnumValues().add(literal);
        }
        _md.getDataTypes().add(type);
        return type;
    }

    /**
     * An upperBound of -1 makes a list property. The default is given as text; null means none.
     */
    public Feature property(final String name, final DataType dataType, final int upperBound, final String defaultValue)
    {
        final Property property = feature(CMD.createProperty(), name, upperBound);
        property.setDataType(dataType);
        property.setDefault(defaultValue);
        return property;
    }

    public Feature childGroup(final String name, final ElementType type)
    {
        // Child groups always get upper bound 1.
        final ChildGroup group = feature(CMD.createChildGroup(), name, 1);
        group.setType(type);
        return group;
    }

    /**
     * The features are added in the given order to the new type, which is registered in the
     * metadata under its name.
     */
    public ElementType type(final String name, final Feature... features)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(_identified);
        type.getFeatures().addAll(Arrays.asList(features));
        _md.getElementTypes().add(type);
        return type;
    }

    public void build()
    {
        // Packages the metadata as a ConfigDataEPackage and sets it on the metadata.
        _md.setEPackage(new ConfigDataEPackage(_md));
    }

    public ConfigElement create(final String typeName)
    {
        // Looks the type up by name in the metadata.
        return (ConfigElement) _md.createInstance(typeName);
    }

    /**
     * Common setup for properties and child groups: name, the config category and the upper bound.
     */
    private <T extends Feature> T feature(final T feature, final String name, final int upperBound)
    {
        feature.setName(name);
        feature.setCategory(_md.getFeatureCategoryConfig());
        feature.setUpperBound(upperBound);
        return feature;
    }
}
