/*
 * Builds a small configuration metadata model in memory with the metadata factory and makes
 * configuration elements from it. The constructor registers the type converter, the two feature
 * categories and the IdentifiedElement root with elementId; type, define and integer then add
 * element types and features through the private add. create builds the data package at its first
 * call and reuses it afterwards, and the static proxy stubs an interface from name and answer
 * pairs.
 */
package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Function;

/** Metadata and elements made with the model's factories; all types are IdentifiedElements. */
public class TestSiteModel
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /**
     * Static, so only the first instance in the JVM contributes the converter extension; later
     * instances skip it.
     */
    private static boolean _converter;

    public final ConfigMetadata _metadata = CMD.createConfigMetadata();

    public TestSiteModel() throws Exception
    {
        TestExtensions.install();
        if (!_converter)
        {
            TestExtensionRegistry.contribute("m", "<extension point=\"com.siemens.fsp.f20.fu20.common.typeConverter\">"
                + "<converter class=\"" + ModelTypeConverter.class.getName() + "\"/></extension>");
            _converter = true;
        }
        new CommonPlugin();
        _metadata.setFeatureCategoryConfig(CMD.createEnumValue());
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        // No IdentifiedElement exists yet, so type creates the root with a null supertype; every
        // later type extends it.
        final Property id = add(type("IdentifiedElement"), CMD.createProperty(), "elementId", 1, true);
        // Each pass registers one base type and points elementId at it, so elementId ends with
        // ElementId while Boolean and Integer stay registered for other properties.
        for (final Class<?> type : new Class<?>[] {Boolean.class, Integer.class, ElementId.class})
        {
            final BaseType dataType = CMD.createBaseType();
            // Boolean is registered as "boolean" and the others by simple name, which gives the
            // "Integer" that integer looks up.
            dataType.setTypeName(type == Boolean.class ? "boolean" : type.getSimpleName());
            dataType.setInstanceClass(type);
            _metadata.getDataTypes().add(dataType);
            id.setDataType(dataType);
        }
    }

    public ElementType type(final String name)
    {
        ElementType type = _metadata.getElementType(name);
        if (type == null)
        {
            type = CMD.createElementType();
            type.setTypeName(name);
            type.setExtends(_metadata.getElementType("IdentifiedElement"));
            _metadata.getElementTypes().add(type);
        }
        return type;
    }

    /** An Integer property (default 0) of the type. */
    public Property integer(final ElementType owner, final String name)
    {
        final Property property = add(owner, CMD.createProperty(), name, 1, true);
        property.setDataType((BaseType) _metadata.getDataType("Integer"));
        property.setDefault("0");
        return property;
    }

    /** Adds features "Owner.name>Type" (children), "Owner.name=Type" (one child), "Owner.name-Type" (references). */
    public void define(final String... features)
    {
        for (final String feature : features)
        {
            // For "Panel.zones-Zone" the parts are Panel, zones, Zone; the dash makes a reference
            // in the application category and, with no "=", upper bound -1.
            final String[] part = feature.split("[.>=-]");
            final boolean config = !feature.contains("-");
            add(type(part[0]), config ? CMD.createChildGroup() : CMD.createReference(), part[1],
                feature.contains("=") ? 1 : -1, config).setType(type(part[2]));
        }
    }

    private <T extends Feature> T add(final ElementType owner, final T feature, final String name, final int upper,
        final boolean config)
    {
        feature.setName(name);
        feature.setUpperBound(upper);
        feature.setCategory(config ? _metadata.getFeatureCategoryConfig() : _metadata.getFeatureCategoryApplication());
        owner.getFeatures().add(feature);
        return feature;
    }

    public ConfigElement create(final String type)
    {
        if (_metadata.getEPackage() == null)
        {
            _metadata.setEPackage(new ConfigDataEPackage(_metadata));
        }
        return (ConfigElement) _metadata.createInstance(type);
    }

    @SuppressWarnings("unchecked")
    public ConfigElement add(final ConfigElement parent, final String group, final String type)
    {
        // The group's value must be a list, or the cast fails.
        final ConfigElement child = create(type);
        ((List<ConfigElement>) parent.get(group)).add(child);
        return child;
    }

    /** Answers the named methods with the values after them (functions are applied to the arguments), else null. */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(final Class<T> type, final Object... answers)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            // Answers are read in pairs, name then value, and the first matching name wins; a
            // function answer gets the raw arguments, which are null for methods without
            // parameters.
            for (int i = 0; i < answers.length; i += 2)
            {
                if (answers[i].equals(method.getName()))
                {
                    return answers[i + 1] instanceof Function
                        ? ((Function<Object[], Object>) answers[i + 1]).apply(args) : answers[i + 1];
                }
            }
            // Any other method gets null, which fails with a NullPointerException where the result
            // is primitive, so boolean or int methods other than hashCode need an answer.
            return "hashCode".equals(method.getName()) ? System.identityHashCode(self) : null;
        }));
    }
}
