/*
 * Writes small semicolon-separated event memory files into a temporary folder and reads them with
 * the parser: one map of column values per event line, a first and last pair, and exceptions for
 * bad input.
 */
package com.siemens.fsp.f20.fu20.reports.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EventMemoryCsvParserTest
{
    @TempDir
    Path _dir;

    private String csv(final String... lines) throws Exception
    {
        // The name comes from the line count, so files of different lengths in one test get
        // different names.
        final Path file = _dir.resolve("events" + lines.length + ".csv");
        Files.write(file, Arrays.asList(lines));
        return file.toString();
    }

    @Test
    void eventMemoryColumnsAreReadByHeaderNameForEachEvent() throws Exception
    {
        ToolTextContext.start();
        new ReportsPlugin();
        final String file = csv("dateTime;eventCategory;text", "01.02.2026 10:00:00;fire;Hall", "02.02.2026 11:30:00;fault;Lobby",
            "03.02.2026 12:00:00;fault;Stairs");
        // Requested in another order than the header and without eventCategory, so columns are
        // found by header name, not by position.
        final List<String> columns = Arrays.asList("text", "dateTime");

        final List<Map<String, List<String>>> events = new EventMemoryCsvParser().openFileParseEntries(file, columns);
        // The header line is not an event, so four lines give three maps.
        assertEquals(3, events.size());
        assertEquals(Arrays.asList("Hall"), events.get(0).get("text"));
        assertEquals(Arrays.asList("02.02.2026 11:30:00"), events.get(1).get("dateTime"));
        assertEquals(Arrays.asList("01.02.2026 10:00:00", "03.02.2026 12:00:00"),
            new EventMemoryCsvParser().parseFirstAndLastLine(file, Arrays.asList("dateTime")).get("dateTime"));

        // A requested column missing from the header, an empty file with no header and a path that
        // does not exist all end in CoreReportException.
        assertThrows(CoreReportException.class,
            () -> new EventMemoryCsvParser().openFileParseEntries(file, Arrays.asList("text", "elementCategory")));
        assertThrows(CoreReportException.class, () -> new EventMemoryCsvParser().openFileParseEntries(csv(), columns));
        assertThrows(CoreReportException.class,
            () -> new EventMemoryCsvParser().openFileParseEntries(_dir.resolve("none.csv").toString(), columns));
    }

    @Test
    void aFileWithAByteOrderMarkAndOneEventGivesThatEventAsFirstAndLast() throws Exception
    {
        ToolTextContext.start();
        new ReportsPlugin();
        final String file = csv("\uFEFFdateTime;text", "01.02.2026 10:00:00;Hall");

        // The value matches dateTime although the header starts with a byte order mark, and with a
        // single event the first and last entries are the same line.
        assertEquals(Arrays.asList("01.02.2026 10:00:00", "01.02.2026 10:00:00"),
            new EventMemoryCsvParser().parseFirstAndLastLine(file, Arrays.asList("dateTime")).get("dateTime"));
    }
}
