/*
 * Checks that the alarming-variant mapper sets the manned alarming properties of a new zone's
 * incident alarm from a legacy zone element. The row comes from the source's "variant" field.
 * setUp builds the shared metadata once. invoke wraps the source and the zone in an ActionContext
 * and passes the field names and the mode as action parameters. The test runs the mapper several
 * times on one alarm, so each assertion sees the values left by the calls before it.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.zonealarmvariantmapping;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.migration.TestMetadata;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Migrating an Algorex zone: the alarming variant in the row the legacy zone names sets the local and global
 * alarming devices and the alarming type of the new zone's incident alarm.
 */
class AlarmingVariantMapperTest
{
    private static TestMetadata _md;

    @BeforeAll
    static void setUp() throws Exception
    {
        TestExtensions.install();
        // Registers ModelTypeConverter under the common plugin's typeConverter extension point;
        // this happens before CommonPlugin is constructed and before any metadata exists.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models", "<extension point=\"com.siemens.fsp.f20."
            + "fu20.common.typeConverter\"><converter class=\"" + ModelTypeConverter.class.getName() + "\"/></extension>");
        new CommonPlugin();
        _md = new TestMetadata();
        // TestMetadata numbers enum literals by position, so SOUNDER_INTERNAL is index 0 and
        // SOUNDER_EXTERNAL is index 1.
        final DataType devices = _md.enumType("IRIndication", "SOUNDER_INTERNAL", "SOUNDER_EXTERNAL");
        final DataType alarmingType = _md.enumType("AlarmingTypeEnum", "LOCAL", "GLOBAL", "DELAY");
        final DataType number = _md.baseType("int", Integer.class);
        // Both device properties have upper bound -1, so they hold lists, which is why the
        // assertions compare list text such as "[SOUNDER_INTERNAL]". alarmingTypeManned is
        // single-valued with default GLOBAL, and overwriteVerificationConfig starts as false.
        final ElementType alarm = _md.type("IncidentAlarmElem", _md.property("alarmingDevicesLocalManned", devices,
            -1, null), _md.property("alarmingDevicesGlobalManned", devices, -1, null), _md.property("alarmingTypeManned",
                alarmingType, 1, "GLOBAL"), _md.property("overwriteVerificationConfig", _md.baseType("bool",
                    Boolean.class), 1, "false"));
        _md.type("ZoneElem", _md.childGroup("incidentAlarm", alarm));
        // "variant" holds the row number and "sounders" the devices field; invoke passes these two
        // names to the mapper as parameters.
        _md.type("AlgorexZoneElem", _md.property("variant", number, 1, "0"), _md.property("sounders", number, 1, "0"));
        _md.build();
    }

    @Test
    void theRowOfTheLegacyZoneSetsTheAlarmingDevicesAndType()
    {
        final ConfigElement source = _md.create("AlgorexZoneElem");
        source.set("variant", 2);
        source.set("sounders", 0);
        final ConfigElement zone = _md.create("ZoneElem");
        final ConfigElement alarm = _md.create("IncidentAlarmElem");
        // The mapper receives only the zone, so the alarm must already sit in the zone's
        // incidentAlarm group for its properties to be set.
        zone.addToFeature(zone.getElementType().getFeature("incidentAlarm"), alarm);

        // With mode "manned" the assertions check only the properties whose names end in Manned.
        invoke(source, zone, "manned");

        // For row 2 with sounders 0, local gets the internal sounder only, global gets both, and
        // the type becomes DELAY. The verification flag turns from its default false to TRUE.
        assertEquals("[SOUNDER_INTERNAL]", alarm.get("alarmingDevicesLocalManned").toString());
        assertEquals("[SOUNDER_INTERNAL, SOUNDER_EXTERNAL]", alarm.get("alarmingDevicesGlobalManned").toString());
        assertEquals("DELAY", alarm.get("alarmingTypeManned").toString());
        assertEquals(Boolean.TRUE, alarm.get("overwriteVerificationConfig"));

        // row 0 clears the devices again; an unknown mode changes nothing
        source.set("variant", 0);
        // Run with variant already 0: the unknown mode leaves the DELAY from the previous call in
        // place.
        invoke(source, zone, "unknown");
        assertEquals("DELAY", alarm.get("alarmingTypeManned").toString());
        invoke(source, zone, "manned");
        // Compared as lists rather than as text, so an empty list equals Arrays.asList().
        assertEquals(Arrays.asList(), alarm.get("alarmingDevicesLocalManned"));
        assertEquals(Arrays.asList(), alarm.get("alarmingDevicesGlobalManned"));
        assertEquals("LOCAL", alarm.get("alarmingTypeManned").toString());
    }

    /**
     * Runs one mapper action. The keys "alarmingdevicesfield", "rownumberfieldname" and "mode" are
     * the parameter names the mapper reads.
     */
    private static void invoke(final ConfigElement source, final ConfigElement zone, final String mode)
    {
        // the converter context is not asked on these rows
        final ConverterContext converter = (ConverterContext) Proxy.newProxyInstance(ConverterContext.class
            .getClassLoader(), new Class<?>[] { ConverterContext.class }, (proxy, method, args) -> null);
        // The first MatchType constant is used, and null is passed for the second context
        // argument.
        new AlarmingVariantMapper().invoke(new ActionContext(ActionContext.MatchType.values()[0], null, source, zone,
            converter), Map.of("alarmingdevicesfield", "sounders", "rownumberfieldname", "variant", "mode", mode));
    }
}
