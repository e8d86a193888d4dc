/*
 * Boots the runtime once for the class, then checks the type library's factories, parsers,
 * ordering and codec round trips. boot writes a start list that names the logging, OS services (in
 * test mode), kernel, codec, i18n and type library modules, and hands it to the loader before any
 * test runs. Tests build values from text or numbers and encode them with the codec into a byte
 * array, either inline or through encoded. They then decode the bytes with the matching factory
 * and compare the result with the original, so every test relies on boot having run first.
 */
package com.siemens.fsp.epos.tl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The type library, booted as a quicklet with its dependencies, builds, parses and codes the protocol's types. */
class TypeLibraryTest
{
    @Test
    void typesAreParsedEncodedAndDecoded() throws Exception
    {
        // The destination string parses so that its element id equals the three-number id 2/1/100,
        // and its text form prints back unchanged.
        CommandDestination destination = TypeLibrary.createCommandDestination("2/1/100:PanelElem");
        EposObjectId id = destination.getElementId();
        assertEquals(TypeLibrary.createEposObjectId(2, 1, 100), id);
        // A two-number id prints with only its two fields.
        assertEquals("2/100", TypeLibrary.createEposObjectId(2, 100).toString());
        // encodeAsLong packs the id into one long, and the long factory restores an equal id.
        assertEquals(id, TypeLibrary.createEposObjectId(id.encodeAsLong()));
        // The text form splits into the numbers 3, 1, 2 and the suffix b7, matching the
        // four-argument factory.
        Version version = TypeLibrary.createVersion("3.1.2_b7");
        assertEquals(TypeLibrary.createVersion(3, 1, 2, "b7"), version);
        // 3.1.2_b7 orders before 3.2, so the second number decides before the third and the suffix
        // is never reached.
        assertTrue(version.compareTo(TypeLibrary.createVersion("3.2")) < 0);

        // Both values go into one stream in this order, and they must be decoded in the same order
        // from the same buffer.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EncodeOutputStream out = Codec.createEncodeOutputStream(bytes);
        destination.encode(out);
        version.encode(out);
        out.close();
        byte[] data = bytes.toByteArray();
        var in = Codec.createDecodeByteBuffer(data);
        // The decoder reads sequentially: taking the destination first leaves the buffer at the
        // version's bytes for the read below.
        CommandDestination decoded = TypeLibrary.createCommandDestination(in);
        assertEquals("2/1/100:PanelElem", decoded.toString());
        assertEquals(version, TypeLibrary.createVersion(in));

        // Malformed ids and destinations raise NumberFormatException, while a negative version
        // number raises IllegalArgumentException.
        assertThrows(NumberFormatException.class, () -> TypeLibrary.createEposObjectId("2-100"));
        assertThrows(NumberFormatException.class, () -> TypeLibrary.createCommandDestination("x/1:PanelElem"));
        assertThrows(IllegalArgumentException.class, () -> TypeLibrary.createVersion(1, -1, 0));
        // Only the first 3 bytes of the stream are kept, so decoding the destination runs out of
        // data and throws DecodeDataException.
        assertThrows(DecodeDataException.class,
            () -> TypeLibrary.createCommandDestination(Codec.createDecodeByteBuffer(Arrays.copyOf(data, 3))));
    }

    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path list = dir.resolve("start.ini");
        // in the panel's order: the kernel needs the OS services (in test mode, off the panel) started before it
        Path oss = Files.write(dir.resolve("oss.ini"), "TestMode=true\n".getBytes());
        // Each line names a module class, optionally followed by = and the path of its settings
        // file; the multiline regex prefixes every line with the shared package root to give full
        // class names.
        Files.write(list, String.join("\n", "quickstep.logging_impl.LoggingImpl", "quickstep.oss_impl.OSServicesImpl=" + oss,
            "quickstep.kernel_impl.KernelImpl", "quickstep.codec_impl.CodecImpl", "epos.il_impl.I18nLibraryImpl",
            "epos.tl_impl.TypeLibraryImpl").replaceAll("(?m)^", "com.siemens.fsp.").getBytes());
        // As a static @BeforeAll, this runs once before all tests, and the temp directory JUnit
        // supplies lives for the whole class.
        QuickSTEP.boot(list.toString());
    }

    /**
     * Encodes one value and returns a decoder set at its first byte, so the result can go straight
     * into a decoding factory or a decode method.
     */
    private static DecodeData encoded(Encodable value) throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        EncodeOutputStream out = Codec.createEncodeOutputStream(bytes);
        value.encode(out);
        out.close();
        return Codec.createDecodeByteBuffer(bytes.toByteArray());
    }

    @Test
    void lowerAccessLevelTreatsNoAccessAsAbsent()
    {
        // NO_ACCESS is skipped in either position and the other level is returned, so argument
        // order does not change the result here.
        assertEquals(AccessLevel.LEVEL1, AccessLevel.getLowerAccessLevel(AccessLevel.NO_ACCESS, AccessLevel.LEVEL1));
        assertEquals(AccessLevel.LEVEL1, AccessLevel.getLowerAccessLevel(AccessLevel.LEVEL1, AccessLevel.NO_ACCESS));
    }

    @Test
    void addressLabelsMatchTenDigitNumbersAndEmptyLabelsStayEmpty() throws Exception
    {
        // A ten-digit label matches the int with the same digits, both by equals and by compareTo.
        AddressLabel label = TypeLibrary.createAddressLabel("1234567890");
        assertTrue(label.equals(1234567890));
        assertEquals(0, label.compareTo(1234567890));

        // The decode target is a throwaway label; the next line checks that a label created
        // afterwards from the same empty text still reports empty.
        TypeLibrary.createAddressLabel("").decode(encoded(TypeLibrary.createAddressLabel("12")));
        assertTrue(TypeLibrary.createAddressLabel("").isEmpty());
    }

    @Test
    void valuesSurviveEncodeAndDecode() throws Exception
    {
        // a duration above one day, with milliseconds
        CommandParam duration = TypeLibrary.createCommandParam(Long.valueOf(90061001L), CommandParamType.DURATION_MILLIS);
        // 90061001 ms is 1 day, 1 h, 1 min, 1 s and 1 ms; toString must produce text that the
        // string factory parses back to an equal param.
        assertEquals(duration, TypeLibrary.createCommandParam(duration.toString()));

        // An event-hierarchy property holds an array of enum values as its value, and the decoded
        // copy must compare equal.
        ElementPropertyInfo property = TypeLibrary.createElementPropertyInfo();
        property.setName("hierarchy");
        property.setDataType(ElementPropertyType.EVENTHIERARCHY);
        property.setFeatureCategory(FeatureCategory.CONFIG);
        property.setValue(new Object[] {EventHierarchy.PARENT, EventHierarchy.OUT});
        assertEquals(property, TypeLibrary.createElementPropertyInfo(encoded(property)));

        // the entry whose locale does not resolve is dropped, the next one is kept
        MessageText text = TypeLibrary.createMessageText(new Locale[] {Locale.ROOT, Locale.GERMAN}, new String[] {"x", "Feuer"});
        // The cast selects the Encodable view of the text; after decoding, the German string is
        // still there.
        assertEquals("Feuer", TypeLibrary.createMessageText(encoded((Encodable) text)).getString(Locale.GERMAN));
        MessageText noEntries = TypeLibrary.createMessageText(new Locale[0], new String[0]);
        // A text with no entries decodes to one whose default string is empty instead of failing.
        assertEquals("", TypeLibrary.createMessageText(encoded((Encodable) noEntries)).getString());
    }

    @Test
    void equalValuesHashAndSortAlike() throws Exception
    {
        // A two-number id equals the three-number id whose middle number repeats the first, and
        // compareTo agrees by giving 0.
        EposObjectId id = TypeLibrary.createEposObjectId(2, 100);
        EposObjectId sameId = TypeLibrary.createEposObjectId(2, 2, 100);
        assertEquals(id, sameId);
        assertEquals(0, id.compareTo(sameId));
        // Destinations that differ only in the last number sort by it, 100 before 101.
        assertTrue(TypeLibrary.createCommandDestination("2/1/100:PanelElem")
            .compareTo(TypeLibrary.createCommandDestination("2/1/101:PanelElem")) < 0);

        IRIndicationContainer indications = TypeLibrary.createIRIndicationContainer();
        indications.addIRIndication(IRIndication.RT_FIRE);
        // The decoded container must be equal and must hash the same, so it can replace the
        // original as a key in hash collections.
        IRIndicationContainer decodedIndications = TypeLibrary.createIRIndicationContainer(encoded(indications));
        assertEquals(indications, decodedIndications);
        assertEquals(indications.hashCode(), decodedIndications.hashCode());

        VisibilityEventCategory[] all = {VisibilityEventCategory.ALL};
        VisibilityUnit[] units = {
            TypeLibrary.createVisibilityUnitByArea(all, SecondaryVisibility.NONE, TypeLibrary.createEposObjectId(2, 10)),
            TypeLibrary.createVisibilityUnitByPanel(all, SecondaryVisibility.NONE, TypeLibrary.createEposObjectId(2, 2, 0), true),
            TypeLibrary.createVisibilityUnitBySection(all, SecondaryVisibility.NONE, TypeLibrary.createEposObjectId(2, 11))};
        // Area, panel and section units all go through the one generic decoder, which must restore
        // an equal unit with an equal hash.
        for (VisibilityUnit unit : units)
        {
            VisibilityUnit decodedUnit = TypeLibrary.createVisibilityUnit(encoded(unit));
            assertEquals(unit, decodedUnit);
            assertEquals(unit.hashCode(), decodedUnit.hashCode());
        }
    }

    @Test
    void elementTextsAcceptAMissingText() throws Exception
    {
        MessageText category = TypeLibrary.createMessageText("Zone");
        MessageText address = TypeLibrary.createMessageText("12");
        MessageText empty = TypeLibrary.createMessageText("");
        // For each of the four element-text variants, an empty text and a null text give the same
        // hash, so a missing text hashes like an empty one.
        assertEquals(TypeLibrary.createElementTextOneAddress(category, empty).hashCode(),
            TypeLibrary.createElementTextOneAddress(category, null).hashCode());
        assertEquals(TypeLibrary.createElementTextGenericAddress(category, empty).hashCode(),
            TypeLibrary.createElementTextGenericAddress(category, null).hashCode());
        assertEquals(TypeLibrary.createElementTextOneAddressPlanNumber(category, address, empty, address).hashCode(),
            TypeLibrary.createElementTextOneAddressPlanNumber(category, address, null, address).hashCode());
        assertEquals(TypeLibrary.createElementTextGenericAddressPlanNumber(category, address, empty, address).hashCode(),
            TypeLibrary.createElementTextGenericAddressPlanNumber(category, address, null, address).hashCode());
    }
}
