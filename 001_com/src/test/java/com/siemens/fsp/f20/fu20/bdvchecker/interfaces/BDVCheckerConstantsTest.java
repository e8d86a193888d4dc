/*
 * Logs a problem whose item names two files joined by the item separator into a temp check log. It
 * then reads the log back and checks that the item and the message return unsplit and unchanged.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.interfaces;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLoggerFactory;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BDVCheckerConstantsTest
{
    /**
     * JUnit injects a fresh temporary directory for each test.
     */
    @TempDir
    Path _dir;

    @Test
    void bdvItemOfTwoFilesIsReadBackWholeFromTheCheckLog() throws Exception
    {
        final File log = _dir.resolve("check.log").toFile();
        log.createNewFile();
        final String item = "meta_tooldata.xml" + BDVCheckerConstants.BDV_ITEM_SEPARATOR + "meta_systemdata.xml";
        final BDVCheckLogger logger = BDVCheckLoggerFactory.getBDVCheckLogger(LogFactory.getLog(log, File.class, 0, 10));
        logger.log(Severity.ERROR.toString(), "tmd.checker", item, "Report <r> is unknown.");
        // Closed before reading, so the written line is in the file.
        logger.close();

        final List<String[]> problems = BDVCheckLoggerFactory.getBDVCheckLog().getLog(log.toString());
        // Column 2 must hold the whole item and column 3 the message, angle brackets included.
        assertEquals(item, problems.get(0)[2]);
        assertEquals("Report <r> is unknown.", problems.get(0)[3]);
    }
}
