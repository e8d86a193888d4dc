/*
 * Checks ReportMerger.mergeReports on small XML reports written to a temporary directory with set
 * modification times. The oldest report supplies the document, and the children of the named merge
 * tag from every report are appended in age order. Missing files are skipped. A malformed report
 * raises MergerException, and so does a list with no readable report, in which case no output file
 * is written.
 */
package com.siemens.fsp.f20.fu20.traceability.merger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.traceability.exceptions.MergerException;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportMergerTest
{
    /**
     * A fresh directory per test; reports and merged outputs are written here.
     */
    @TempDir
    Path _dir;

    @BeforeEach
    void startPlugin() throws Exception
    {
        // Tool texts and the plug-in are started again before each test.
        ToolTextContext.start();
        new TraceabilityPlugin();
    }

    private File report(final String name, final long modified, final String body) throws Exception
    {
        // Writes the body, then sets the modification time in milliseconds, which decides the
        // order of the merge.
        final File file = Files.writeString(_dir.resolve(name), body).toFile();
        file.setLastModified(modified);
        return file;
    }

    @Test
    void theOldestPanelReportFramesTheViewsOfAllPanelReports() throws Exception
    {
        // Listed newest first with a missing file in between, so the merge has to order by time
        // and skip gone.xml.
        final File panel2 = report("F1_2.xml", 200_000L, "<Trace><Panel id=\"2\"/><View><E id=\"2.1\"><P n=\"a\"/></E></View></Trace>");
        final File panel1 = report("F1_1.xml", 100_000L, "<Trace><Panel id=\"1\"/><View><E id=\"1.1\"/></View></Trace>");
        final File merged = _dir.resolve("F1.xml").toFile();

        // View names the element whose children are collected from every report.
        new ReportMerger().mergeReports(Arrays.asList(panel2, _dir.resolve("gone.xml").toFile(), panel1), merged, "View");
        // The XML declaration written into the output is stripped before comparing.
        assertEquals("<Trace><Panel id=\"1\"/><View><E id=\"1.1\"/><E id=\"2.1\"><P n=\"a\"/></E></View></Trace>",
            Files.readString(merged.toPath()).replaceAll("<\\?xml[^>]*\\?>", ""));

        // The tags are never closed, so this report cannot be parsed and the merge fails.
        final File broken = report("F1_3.xml", 300_000L, "<Trace><View>");
        assertThrows(MergerException.class, () -> new ReportMerger().mergeReports(Arrays.asList(panel1, broken), merged, "View"));
    }

    @Test
    void textAndElementsAfterTheMergeTagAreKeptAndNoReportFailsCleanly() throws Exception
    {
        final File panel1 = report("F2_1.xml", 100_000L, "<Trace><View><E>a</E></View><End>x</End></Trace>");
        final File panel2 = report("F2_2.xml", 200_000L, "<Trace><View><E>b</E></View><End>y</End></Trace>");
        final File merged = _dir.resolve("F2.xml").toFile();

        new ReportMerger().mergeReports(Arrays.asList(panel2, panel1), merged, "View");
        // Text after the merge tag comes from the oldest report only: End x, not y.
        assertEquals("<Trace><View><E>a</E><E>b</E></View><End>x</End></Trace>",
            Files.readString(merged.toPath()).replaceAll("<\\?xml[^>]*\\?>", ""));

        // With only a missing file there is nothing to merge; the exception comes before any
        // output is written.
        final File none = _dir.resolve("F3.xml").toFile();
        assertThrows(MergerException.class,
            () -> new ReportMerger().mergeReports(Arrays.asList(_dir.resolve("gone.xml").toFile()), none, "View"));
        assertFalse(none.exists());
    }
}
