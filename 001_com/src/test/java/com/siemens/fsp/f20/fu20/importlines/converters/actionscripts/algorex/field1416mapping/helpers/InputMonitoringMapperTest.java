/*
 * Builds test metadata with an InputElem type whose inputMonitoring property takes the enum values
 * OPEN_ONLY and OPEN_AND_SHORT, then maps raw field values through the mapper created for that
 * type.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.algorex.field1416mapping.helpers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.migration.TestMetadata;

import org.junit.jupiter.api.Test;

/** Field_1416 of an Algorex input: bit 1 is short-circuit monitoring, bit 0 is the inversion. */
class InputMonitoringMapperTest
{
    @Test
    void theShortCircuitBitSelectsOpenAndShortMonitoring()
    {
        final TestMetadata md = new TestMetadata();
        md.type("InputElem", md.property("inputMonitoring", md.enumType("InputOutputMonitoringEnum", "OPEN_ONLY",
            "OPEN_AND_SHORT"), 1, "OPEN_ONLY"));
        md.build();
        final InputMonitoringMapper mapper = new InputMonitoringMapper(md.create("InputElem"));

        // 2 has bit 1 set, which gives OPEN_AND_SHORT; 1 has only bit 0, the inversion, so
        // monitoring stays OPEN_ONLY.
        assertEquals("OPEN_AND_SHORT", mapper.mapProperty(2));
        assertEquals("OPEN_ONLY", mapper.mapProperty(1));
    }
}
