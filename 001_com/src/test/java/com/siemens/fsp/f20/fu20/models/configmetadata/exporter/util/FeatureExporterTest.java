/*
 * Checks that the minimal exporter writes a feature as name="value" with the value escaped.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.exporter.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

import org.junit.jupiter.api.Test;

class FeatureExporterTest
{
    @Test
    void anAttributeValueIsEscaped()
    {
        final ElementType type = ConfigMetadataFactory.eINSTANCE.createElementType();
        type.setTypeName("A&B \"x\" <y>");
        // Ampersand, quote and less-than become entities; the greater-than sign is written as it
        // is.
        assertEquals("typeName=\"A&amp;B &quot;x&quot; &lt;y>\"",
            FeatureExporter.createMinimalFeatureExporter().export(type, "typeName", true));
    }
}
