/*
 * Checks how ObjectPathProcessor walks a path from a keyword through map keys, list indexes and
 * bean getters. A keyword handler can also convert a value partway along the path. Each test gets
 * its own processor, with $site mapped to a fixed map and $Integer mapped to a value-of
 * conversion.
 */
package com.siemens.fsp.turia.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ObjectPathProcessorTest
{
    /** A bean reached through its getter. */
    public static class Device
    {
        public String getName()
        {
            return "gateway";
        }
    }

    /**
     * The separator is a regular expression that matches a colon or a dot, so both spellings of
     * the device path reach the same getter.
     */
    private final ObjectPathProcessor processor = new ObjectPathProcessor("[:\\.]");

    ObjectPathProcessorTest()
    {
        final ObjectPathValueProviderFactory factory = ObjectPathValueProviderFactory.getInstance();
        // The map holds a one-element list of Device, a key that contains a dot, and a hex string
        // for the conversion test.
        processor.addKeyWordHandler("$site", factory.getObjectValueProvider(Map.of("devices", List.of(new Device()), "a.b", "dotted", "addr", "0x1a")));
        processor.addKeyWordHandler("$Integer", factory.getIntegerValueOfValueProvider());
    }

    @Test
    void pathsWalkMapsListsAndGetters()
    {
        assertEquals("gateway", processor.process("$site.devices.0.name"));
        assertEquals("gateway", processor.process("$site:devices:0:name"));
        // Quoting keeps 'a.b' as one element, even though the dot would otherwise split it.
        assertEquals("dotted", processor.process("$site.'a.b'"));
        // $Integer turns the text 0x1a into 1×16 + 10 = 26. The result is an Integer, so it equals
        // the boxed int 26.
        assertEquals(26, processor.process("$site.addr.$Integer"));
    }

    @Test
    void unknownPathGivesNull()
    {
        assertNull(processor.process("$site.devices.0.serial"));
        assertNull(processor.process("$nothing.x"));
    }

    @Test
    void numericPathElementsFindStringLongAndCommaDecimalKeys()
    {
        // The keys have three types: String "7", Long 8 and Double 1.5. The path text 8 finds the
        // Long key, and 1,5 with a comma finds 1.5.
        processor.addKeyWordHandler("$ids", ObjectPathValueProviderFactory.getInstance().getObjectValueProvider(Map.of("7", "seven", 8L, "eight", 1.5, "half")));
        assertEquals("seven", processor.process("$ids.7"));
        assertEquals("eight", processor.process("$ids.8"));
        assertEquals("half", processor.process("$ids.1,5"));
    }
}
