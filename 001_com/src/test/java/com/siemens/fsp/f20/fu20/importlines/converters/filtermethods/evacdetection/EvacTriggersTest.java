/*
 * Checks that EvacTriggers reports elements of type Struct_1436 as evac elements for both
 * Field_1414 values 183 and 195. Each value is set on a fresh element built from the same
 * metadata.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.filtermethods.evacdetection;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.migration.TestMetadata;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.junit.jupiter.api.Test;

/** Both loop sounders that share the element type Struct_1436 count as evac elements. */
class EvacTriggersTest
{
    @Test
    void bothLoopSoundersOfTheSameTypeAreEvacElements()
    {
        final TestMetadata md = new TestMetadata();
        // Field_1414 is a single int with default 0, so the loop must set it on each element.
        md.type("Struct_1436", md.property("Field_1414", md.baseType("int", Integer.class), 1, "0"));
        md.build();
        final EvacTriggers triggers = new EvacTriggers();

        for (final int deviceType : new int[] { 183, 195 })
        {
            final ConfigElement sounder = md.create("Struct_1436");
            sounder.set("Field_1414", deviceType);
            // The message names the value, so a failure shows which of the two was refused.
            assertTrue(triggers.isEvacElement(sounder), "Field_1414 = " + deviceType);
        }
    }
}
