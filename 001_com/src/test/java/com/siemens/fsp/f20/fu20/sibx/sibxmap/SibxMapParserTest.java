/*
 * Parses SibXMap XML with the standard DOM parser and checks what the SibxMapParser singleton
 * reads from it: element type entries keyed by typeName, command entries keyed by command, and the
 * version attribute. A SibXMap without children yields two empty maps.
 */
package com.siemens.fsp.f20.fu20.sibx.sibxmap;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

class SibxMapParserTest
{
    private static final String MAP = "<SibXMap version=\"2.1.0\">"
        + "<ElementType typeName=\"Detector\" sibxType=\"LSP\" sibxCategory=\"Point\"/>"
        + "<ElementType typeName=\"Zone\" sibxType=\"LSZ\" sibxCategory=\"Zone\"/>"
        + "<CommandType command=\"Reset\" bacnetMode=\"reset\" modeValue=\"4\"/>"
        + "</SibXMap>";

    /**
     * The string is encoded as UTF-8 bytes before parsing.
     */
    private static Document parse(String xml) throws Exception
    {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void sibxMapGivesElementTypesCommandsAndVersion() throws Exception
    {
        final Document doc = parse(MAP);

        final Map<String, ElementTypeMapEntry> types = SibxMapParser.INSTANCE.getElementTypeMap(doc);
        assertEquals(2, types.size());
        // sibxType comes back as getElementType and sibxCategory as getElementCategory.
        assertEquals("LSZ", types.get("Zone").getElementType());
        assertEquals("Point", types.get("Detector").getElementCategory());

        final CommandTypeMapEntry reset = SibxMapParser.INSTANCE.getCommandTypeMap(doc).get("Reset");
        assertEquals("reset", reset.getBacnetMode());
        // modeValue stays the string "4" and is not converted to a number.
        assertEquals("4", reset.getModeValue());

        // The version text "2.1.0" comes back unchanged through toString.
        assertEquals("2.1.0", SibxMapParser.INSTANCE.getVersion(doc).toString());
    }

    @Test
    void mapWithoutEntriesGivesEmptyMaps() throws Exception
    {
        final Document doc = parse("<SibXMap version=\"1.0\"/>");

        assertEquals(0, SibxMapParser.INSTANCE.getElementTypeMap(doc).size());
        assertEquals(0, SibxMapParser.INSTANCE.getCommandTypeMap(doc).size());
    }
}
