package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.lang.reflect.Proxy;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;

/**
 * Metadata and elements of a site for the tests, made with the model's own factories: every type is an
 * IdentifiedElement (elementId), child groups and properties are config features, references application ones.
 */
public class TestSiteModel
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /** The metadata; {@link #build()} gives it its package. */
    public final ConfigMetadata _metadata = CMD.createConfigMetadata();

    public TestSiteModel()
    {
        try
        {
            RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(),
                new Object()));
        }
        catch (final CoreException alreadySet)
        {
            // set by another test of this run
        }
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

    public void property(final ElementType owner, final String name, final String dataType)
    {
        final Property property = CMD.createProperty();
        property.setName(name);
        property.setDataType((BaseType) _metadata.getDataType(dataType));
        property.setCategory(_metadata.getFeatureCategoryConfig());
        property.setUpperBound(1);
        owner.getFeatures().add(property);
    }

    public void group(final ElementType owner, final String name, final ElementType type)
    {
        feature(owner, CMD.createChildGroup(), name, type, true);
    }

    public void reference(final ElementType owner, final String name, final ElementType type)
    {
        feature(owner, CMD.createReference(), name, type, false);
    }

    private void feature(final ElementType owner, final ChildGroupOrReference feature, final String name,
        final ElementType type, final boolean config)
    {
        feature.setName(name);
        feature.setType(type);
        feature.setUpperBound(-1);
        feature.setCategory(config ? _metadata.getFeatureCategoryConfig() : _metadata.getFeatureCategoryApplication());
        owner.getFeatures().add(feature);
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
