package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.List;


/**
 * Metadata and elements of a site for the tests, made with the model's own factories: every type is an
 * IdentifiedElement (elementId), values convert with the base and model type converters, child groups and properties are config features, references application ones.
 */
public class TestSiteModel
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static boolean _converter;

    /** The metadata; {@link #build()} gives it its package. */
    public final ConfigMetadata _metadata = CMD.createConfigMetadata();

    public TestSiteModel()
    {
        try
        {
            TestExtensions.install();
            if (!_converter)
            {
                TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models", "<extension point=\"com.siemens.fsp."
                    + "f20.fu20.common.typeConverter\"><converter class=\"" + ModelTypeConverter.class.getName()
                    + "\"/></extension>");
                _converter = true;
            }
        }
        catch (final Exception e)
        {
            throw new IllegalStateException(e);
        }
        new CommonPlugin();
        _metadata.setFeatureCategoryConfig(CMD.createEnumValue());
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        dataType("boolean", Boolean.class);
        dataType("int", Integer.class);
        dataType("string", String.class);
        dataType("ElementId", ElementId.class);
        property(type("IdentifiedElement"), "elementId", "ElementId");
    }

    private void dataType(final String name, final Class<?> instanceClass)
    {
        final BaseType type = CMD.createBaseType();
        type.setTypeName(name);
        type.setInstanceClass(instanceClass);
        _metadata.getDataTypes().add(type);
    }

    public ElementType type(final String name)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(_metadata.getElementType("IdentifiedElement"));
        _metadata.getElementTypes().add(type);
        return type;
    }

    public Property property(final ElementType owner, final String name, final String dataType)
    {
        final Property property = CMD.createProperty();
        property.setName(name);
        property.setDataType((BaseType) _metadata.getDataType(dataType));
        property.setCategory(_metadata.getFeatureCategoryConfig());
        property.setUpperBound(1);
        property.setDefault("int".equals(dataType) ? "0" : null);
        owner.getFeatures().add(property);
        return property;
    }

    public void group(final ElementType owner, final String name, final ElementType type)
    {
        feature(owner, CMD.createChildGroup(), name, type, true);
    }

    /** A child group holding at most one child. */
    public void single(final ElementType owner, final String name, final ElementType type)
    {
        feature(owner, CMD.createChildGroup(), name, type, true).setUpperBound(1);
    }

    public void reference(final ElementType owner, final String name, final ElementType type)
    {
        feature(owner, CMD.createReference(), name, type, false);
    }

    private ChildGroupOrReference feature(final ElementType owner, final ChildGroupOrReference feature, final String name,
        final ElementType type, final boolean config)
    {
        feature.setName(name);
        feature.setType(type);
        feature.setUpperBound(-1);
        feature.setCategory(config ? _metadata.getFeatureCategoryConfig() : _metadata.getFeatureCategoryApplication());
        owner.getFeatures().add(feature);
        return feature;
    }

    public void build()
    {
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    public ConfigElement create(final String type)
    {
        return (ConfigElement) _metadata.createInstance(type);
    }

    @SuppressWarnings("unchecked")
    public ConfigElement add(final ConfigElement parent, final String group, final String type)
    {
        final ConfigElement child = create(type);
        ((List<ConfigElement>) parent.get(group)).add(child);
        return child;
    }

    /** An object of the interface answering the named methods with the values that follow them, else null. */
    public static <T> T proxy(final Class<T> type, final Object... answers)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            for (int i = 0; i < answers.length; i += 2)
            {
                if (answers[i].equals(method.getName()))
                {
                    return answers[i + 1];
                }
            }
            return "hashCode".equals(method.getName()) ? System.identityHashCode(self) : null;
        }));
    }
}
