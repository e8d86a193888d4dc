package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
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
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Migrating an Algorex zone: the alarming variant in the row the legacy zone names sets the local and global
 * alarming devices and the alarming type of the new zone's incident alarm.
 */
class AlarmingVariantMapperTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    private static ConfigMetadata _md;

    @BeforeAll
    static void setUp() throws Exception
    {
        TestExtensions.install();
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models", "<extension point=\"com.siemens.fsp.f20."
            + "fu20.common.typeConverter\"><converter class=\"" + ModelTypeConverter.class.getName() + "\"/></extension>");
        new CommonPlugin();
        _md = CMD.createConfigMetadata();
        _md.setFeatureCategoryConfig(CMD.createEnumValue());
        final DataType flag = baseType("boolean", Boolean.class);
        final DataType number = baseType("int", Integer.class);
        final DataType devices = enumType("IRIndication", "SOUNDER_INTERNAL", "SOUNDER_EXTERNAL");
        final ElementType identified = type("IdentifiedElement", null, property("elementId", baseType("ElementId",
            ElementId.class), 1, null));
        final ElementType alarm = type("IncidentAlarmElem", identified, property("alarmingDevicesLocalManned", devices,
            -1, null), property("alarmingDevicesGlobalManned", devices, -1, null), property("alarmingTypeManned",
                enumType("AlarmingTypeEnum", "LOCAL", "GLOBAL", "DELAY"), 1, "GLOBAL"), property(
                    "overwriteVerificationConfig", flag, 1, "false"));
        final ChildGroup incidentAlarm = CMD.createChildGroup();
        incidentAlarm.setName("incidentAlarm");
        incidentAlarm.setType(alarm);
        incidentAlarm.setCategory(_md.getFeatureCategoryConfig());
        incidentAlarm.setUpperBound(1);
        type("ZoneElem", identified, incidentAlarm);
        type("AlgorexZoneElem", identified, property("variant", number, 1, "0"), property("sounders", number,
            1, "0"));
        _md.setEPackage(new ConfigDataEPackage(_md));
    }

    @Test
    void theRowOfTheLegacyZoneSetsTheAlarmingDevicesAndType()
    {
        final ConfigElement source = (ConfigElement) _md.createInstance("AlgorexZoneElem");
        source.set("variant", 2);
        source.set("sounders", 0);
        final ConfigElement zone = (ConfigElement) _md.createInstance("ZoneElem");
        final ConfigElement alarm = (ConfigElement) _md.createInstance("IncidentAlarmElem");
        zone.addToFeature(zone.getElementType().getFeature("incidentAlarm"), alarm);

        invoke(source, zone, "manned");

        assertEquals("[SOUNDER_INTERNAL]", alarm.get("alarmingDevicesLocalManned").toString());
        assertEquals("[SOUNDER_INTERNAL, SOUNDER_EXTERNAL]", alarm.get("alarmingDevicesGlobalManned").toString());
        assertEquals("DELAY", alarm.get("alarmingTypeManned").toString());
        assertEquals(Boolean.TRUE, alarm.get("overwriteVerificationConfig"));

        // row 0 clears the devices again; an unknown mode changes nothing
        source.set("variant", 0);
        invoke(source, zone, "unknown");
        assertEquals("DELAY", alarm.get("alarmingTypeManned").toString());
        invoke(source, zone, "manned");
        assertEquals(Arrays.asList(), alarm.get("alarmingDevicesLocalManned"));
        assertEquals(Arrays.asList(), alarm.get("alarmingDevicesGlobalManned"));
        assertEquals("LOCAL", alarm.get("alarmingTypeManned").toString());
    }

    private static void invoke(final ConfigElement source, final ConfigElement zone, final String mode)
    {
        final Map<String, String> params = new HashMap<>();
        params.put("alarmingdevicesfield", "sounders");
        params.put("rownumberfieldname", "variant");
        params.put("mode", mode);
        final ConverterContext unused = (ConverterContext) Proxy.newProxyInstance(ConverterContext.class
            .getClassLoader(), new Class<?>[] { ConverterContext.class }, (proxy, method, args) ->
            {
                throw new UnsupportedOperationException(method.getName());
            });
        new AlarmingVariantMapper().invoke(new ActionContext(ActionContext.MatchType.values()[0], null, source, zone,
            unused), params);
    }

    private static DataType baseType(final String name, final Class<?> instanceClass)
    {
        final BaseType type = CMD.createBaseType();
        type.setTypeName(name);
        type.setInstanceClass(instanceClass);
        _md.getDataTypes().add(type);
        return type;
    }

    private static DataType enumType(final String name, final String... values)
    {
        final EnumType type = CMD.createEnumType();
        type.setTypeName(name);
        for (final String value : values)
        {
            final EnumValue literal = CMD.createEnumValue();
            literal.setName(value);
            literal.setIndex(type.getEnumValues().size());
            type.getEnumValues().add(literal);
        }
        _md.getDataTypes().add(type);
        return type;
    }

    private static Property property(final String name, final DataType dataType, final int upperBound,
        final String defaultValue)
    {
        final Property property = CMD.createProperty();
        property.setName(name);
        property.setDataType(dataType);
        property.setCategory(_md.getFeatureCategoryConfig());
        property.setUpperBound(upperBound);
        property.setDefault(defaultValue);
        return property;
    }

    private static ElementType type(final String name, final ElementType parent, final Feature... features)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(parent);
        type.getFeatures().addAll(Arrays.asList(features));
        _md.getElementTypes().add(type);
        return type;
    }
}
