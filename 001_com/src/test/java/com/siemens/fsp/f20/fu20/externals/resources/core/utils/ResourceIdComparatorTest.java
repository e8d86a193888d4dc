/*
 * Serializes the comparator of the factory's descending version, qualifier and variant sort with
 * Java object streams, reads it back, and checks that the copy still orders two resource ids.
 */
package com.siemens.fsp.f20.fu20.externals.resources.core.utils;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class ResourceIdComparatorTest
{
    @Test
    void aDeserializedComparatorStillSortsTheNewestVersionFirst() throws Exception
    {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            // The comparator must be Serializable, or writeObject throws NotSerializableException.
            out.writeObject(ResourceIdComparatorFactory.getInstance().sortByVersionQualifierAndVariantDesc());
        }
        final ResourceIdComparator comparator;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            comparator = (ResourceIdComparator) in.readObject();
        }

        // The two ids differ only in 1.0.0 versus 2.0.0; a positive result places the first after
        // the second, so the higher version sorts first.
        assertTrue(comparator.compare(ResourceIdDecoder.getResourceIdDecoder("F-FXS2030-XX_de_1-1.0.0_10"),
            ResourceIdDecoder.getResourceIdDecoder("F-FXS2030-XX_de_1-2.0.0_10")) > 0);
    }
}
