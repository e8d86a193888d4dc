/*
 * Boots the service stack from a start list written to a temp directory. The tests then check how
 * two history filters intersect, how history entries compare by id, and that the binary encoder
 * writes an element-info description. The panels helper builds filters whose panel list holds
 * object ids for the given numbers. As the first test shows, an empty list leaves panels
 * unrestricted.
 */
package com.siemens.fsp.epos.hs_impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** History filters and entries of the history server, with the type library started by QuickSTEP. */
class HistoryFilterTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        // The OS services read this file, which the start list names after the equals sign.
        Path oss = Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        // The (?m) flag makes ^ match at the start of every line, so each entry gets the common
        // package prefix.
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", "quickstep.logging_impl.LoggingImpl",
            "quickstep.oss_impl.OSServicesImpl=" + oss, "quickstep.kernel_impl.KernelImpl", "quickstep.codec_impl.CodecImpl",
            "epos.il_impl.I18nLibraryImpl", "epos.tl_impl.TypeLibraryImpl").replaceAll("(?m)^", "com.siemens.fsp."));
        QuickSTEP.boot(list.toString());
    }

    private static HistoryFilterImpl panels(int... ids)
    {
        // Each number becomes the middle part of an object id whose other parts are 1 and 0.
        EposObjectId[] panels = new EposObjectId[ids.length];
        for (int i = 0; i < ids.length; i++)
            panels[i] = TypeLibrary.createEposObjectId(1, ids[i], 0);
        HistoryFilterImpl filter = new HistoryFilterImpl();
        filter.setPanelIdList(panels);
        return filter;
    }

    @Test
    void intersectionKeepsThePanelRestriction() throws Exception
    {
        // An empty panel list intersected with panel 2 keeps only panel 2. Two disjoint lists have
        // no intersection, so the call throws.
        HistoryFilterImpl result = HistoryFilterImpl.createFiltersIntersection(panels(), panels(2));
        assertTrue(result.isMatchingPanel(2));
        assertFalse(result.isMatchingPanel(3));
        assertThrows(HistoryFiltersIntersectionException.class,
            () -> HistoryFilterImpl.createFiltersIntersection(panels(2), panels(3)));
    }

    @Test
    void intersectionKeepsTheNarrowerEventCategory() throws Exception
    {
        HistoryFilterImpl primary = new HistoryFilterImpl();
        primary.setEventCategoryList(new EventCategory[] {EventCategory.ALARM});
        HistoryFilterImpl secondary = new HistoryFilterImpl();
        secondary.setEventCategoryList(new EventCategory[] {EventCategory.ALARM_FIRE});
        // ALARM and ALARM_FIRE intersect to ALARM_FIRE alone.
        assertArrayEquals(new EventCategory[] {EventCategory.ALARM_FIRE},
            HistoryFilterImpl.createFiltersIntersection(primary, secondary).getEventCategoryList());
    }

    @Test
    void storedEntryDiffersFromAnUnstoredOne()
    {
        HistoryEntryImpl stored = new HistoryEntryImpl();
        stored.setHistoryId(TypeLibrary.createEposObjectId(1, 2, 3));
        // An entry with a history id and one without must not count as the same.
        assertFalse(stored.isSameIds(new HistoryEntryImpl()));
    }

    @Test
    void exportDescribesAnElementInfoThatFirstComesWithALaterEntry() throws Exception
    {
        HistoryEntryImpl withInfo = new HistoryEntryImpl();
        withInfo.setEposElemenInfo(TypeLibrary.createEposElementInfo());
        // The 5000 bytes leave room for both encoded entries.
        byte[] bytes = new byte[5000];
        EncodeByteBuffer buffer = Codec.createEncodeByteBuffer(bytes);
        // The first entry has no element info, so the description must be written when the second
        // entry brings one.
        BinaryEncoder.encode(buffer, new HistoryEntry[] {new HistoryEntryImpl(), withInfo});
        // ISO-8859-1 maps every byte to one char, so the type name can be searched for in the used
        // part of the buffer.
        assertTrue(new String(bytes, 0, buffer.getUsedSize(), StandardCharsets.ISO_8859_1).contains("EposElementInfo"));
    }
}
