package com.siemens.fsp.f20.fu20.traceability.merger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.traceability.exceptions.MergerException;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportMergerTest
{
    @TempDir
    Path _dir;

    @BeforeAll
    static void startPlugin() throws Exception
    {
        ToolTextContext.start();
        new TraceabilityPlugin();
    }

    /** A partial trace report of one panel, modified at the given time. */
    private File report(final String name, final long modified, final String body) throws Exception
    {
        final File file = _dir.resolve(name).toFile();
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body).getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modified);
        return file;
    }

    private String merge(final File... reports) throws Exception
    {
        final File out = _dir.resolve("F12.xml").toFile();
        new ReportMerger().mergeReports(Arrays.asList(reports), out, "View");
        return new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8).replaceAll("<\\?xml[^>]*\\?>", "");
    }

    @Test
    void theOldestPanelReportFramesTheViewsOfAllPanels() throws Exception
    {
        final File panel2 = report("F12_2.xml", 200_000L, "<Trace site=\"S\"><Panel id=\"2\"/><View><Element id=\"2.1\"><Prop n=\"a\"/></Element></View></Trace>");
        final File panel1 = report("F12_1.xml", 100_000L, "<Trace site=\"S\"><Panel id=\"1\"/><View><Element id=\"1.1\"/></View></Trace>");
        final File gone = _dir.resolve("F12_3.xml").toFile();

        assertEquals("<Trace site=\"S\"><Panel id=\"1\"/><View><Element id=\"1.1\"/>"
            + "<Element id=\"2.1\"><Prop n=\"a\"/></Element></View></Trace>", merge(panel2, gone, panel1));
    }

    @Test
    void aBrokenOrMissingReportFailsTheMerge() throws Exception
    {
        final File good = report("F12_1.xml", 100_000L, "<Trace><View/></Trace>");
        final File broken = report("F12_2.xml", 200_000L, "<Trace><View>");
        assertThrows(MergerException.class, () -> merge(good, broken));
        assertThrows(IndexOutOfBoundsException.class, () -> merge(_dir.resolve("none.xml").toFile()));
    }
}
