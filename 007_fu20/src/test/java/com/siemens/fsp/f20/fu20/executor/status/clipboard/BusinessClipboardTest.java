package com.siemens.fsp.f20.fu20.executor.status.clipboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Copying to the business clipboard of a configuration instantiates the copied elements as templates:
 * references inside the copied part lead to the copies, references leaving it are kept to be resolved
 * on paste, and the copies lose their element id and become manual elements.
 */
class BusinessClipboardTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static ConfigMetadata _metadata;

    private static ChildGroup _zones;

    private static Reference _controls;

    @BeforeAll
    static void createMetadata() throws Exception
    {
        // values are compared with their defaults through the contributed type converters
        TestExtensions.install();
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models.configdata", "<extension point=\""
            + "com.siemens.fsp.f20.fu20.common.typeConverter\"><converter class=\"" + ModelTypeConverter.class.getName()
            + "\"/></extension>");
        new CommonPlugin();
        _metadata = CMD.createConfigMetadata();
        _metadata.setMetadataVersion(new Version("90.0.0"));
        final BaseType flag = CMD.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _metadata.getDataTypes().add(flag);
        final EnumValue config = CMD.createEnumValue();
        _metadata.setFeatureCategoryConfig(config);
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        final ElementType identified = CMD.createElementType();
        identified.setTypeName("IdentifiedElement");
        final ElementType panel = CMD.createElementType();
        panel.setTypeName("PanelElem");
        final ElementType zone = CMD.createElementType();
        zone.setTypeName("ZoneElem");
        zone.setExtends(identified);
        _metadata.getElementTypes().addAll(Arrays.asList(identified, panel, zone));
        identified.getFeatures().add(property(config, "elementId", ElementId.class));
        zone.getFeatures().add(property(config, "address", Integer.class));
        _zones = CMD.createChildGroup();
        panel.getFeatures().add(feature(_zones, config, "zones", zone));
        _controls = CMD.createReference();
        zone.getFeatures().add(feature(_controls, config, "controls", zone));
        _controls.setOppositeName("controlledBy");
        final Reference controlledBy = CMD.createReference();
        zone.getFeatures().add(feature(controlledBy, config, "controlledBy", zone));
        controlledBy.setOppositeName("controls");
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    private static Property property(final EnumValue category, final String name, final Class<?> type)
    {
        final BaseType dataType = CMD.createBaseType();
        dataType.setTypeName(type.getSimpleName());
        dataType.setInstanceClass(type);
        _metadata.getDataTypes().add(dataType);
        final Property property = CMD.createProperty();
        property.setDataType(dataType);
        property.setDefault(type == Integer.class ? "0" : null);
        return (Property) feature(property, category, name, null);
    }

    private static Feature feature(final Feature feature, final EnumValue category, final String name,
        final ElementType type)
    {
        feature.setName(name);
        feature.setCategory(category);
        feature.setUpperBound(type == null ? 1 : -1);
        if (type != null)
        {
            ((com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference) feature).setType(type);
        }
        return feature;
    }

    private static ConfigElement zone(final ConfigElement panel, final int address)
    {
        final ConfigElement zone = (ConfigElement) _metadata.createInstance("ZoneElem");
        zone.set("elementId", new ElementId(1, 2, address));
        zone.set("address", address);
        panel.addToFeature(_zones, zone);
        return zone;
    }

    @Test
    void copiesKeepTheirInnerReferencesAndLeaveTheOuterOnesToBeResolved()
    {
        final ConfigElement panel = (ConfigElement) _metadata.createInstance("PanelElem");
        final ConfigElement first = zone(panel, 3);
        final ConfigElement second = zone(panel, 4);
        first.addToFeature(_controls, second);
        final BusinessClipboard clipboard = BusinessClipboardManager.getInstance().getBusinessClipboard(panel);

        clipboard.copy(Collections.singletonList(panel), null);
        assertEquals(BusinessClipboard.ClipboardContext.COPY, clipboard.getClipboardContext());
        final ConfigElement copy = clipboard.getElements().iterator().next();
        assertNotSame(panel, copy);
        final List<ConfigElement> zones = copy.getChildren();
        assertEquals(Collections.singletonList(zones.get(1)), zones.get(0).getReferences());
        assertEquals(ElementId.DEFAULT_VALUE, zones.get(0).get("elementId"));
        assertEquals(-3, zones.get(0).get("address"));
        assertEquals(Collections.singletonList(second), first.getReferences());

        clipboard.copy(Collections.singletonList(first), null);
        final ConfigElement single = clipboard.getElements().iterator().next();
        assertTrue(single.getReferences().isEmpty());
        final Map<?, Set<ConfigElement>> missing = clipboard.getReferencesToResolve().get(single);
        assertEquals(Collections.singleton(second), missing.values().iterator().next());
        assertSame(clipboard, BusinessClipboardManager.getInstance().getBusinessClipboard(panel));
    }
}
