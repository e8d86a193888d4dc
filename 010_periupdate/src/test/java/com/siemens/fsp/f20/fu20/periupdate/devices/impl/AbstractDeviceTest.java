/*
 * Checks that verifying an A43 data file with a data record but no end-of-file record ends in a
 * PeriUpdateException.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbstractDeviceTest
{
    @Test
    void aDataFileWithoutItsEndOfFileRecordFailsVerification(@TempDir Path dir) throws Exception
    {
        // Starts the plug-ins and the text context only where they are not yet running, so calls
        // from several test classes in one JVM start each of them once.
        PeriUpdateTestPlugin.start();
        Path file = Files.writeString(dir.resolve("3015.a43"), FirmwareUpdateLine.createDataRecord(0x100, "C0DE15") + "\n");

        assertThrows(PeriUpdateException.class, () -> new FDUZ227Device().verifyDataFrom(file, "verify", "open", "format"));
    }
}
