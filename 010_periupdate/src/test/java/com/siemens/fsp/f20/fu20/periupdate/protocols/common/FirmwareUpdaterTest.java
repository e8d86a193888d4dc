/*
 * Checks the result of writeDataFromReader for an A43 stream holding one two-byte data record at
 * 0xFFFE and the end-of-file record; the writer stub discards every write.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLineReader;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class FirmwareUpdaterTest
{
    @Test
    void firstEntryIsTheValueOfAFirstRecordOfTwoBytes() throws Exception
    {
        FirmwareUpdater updater = new FirmwareUpdater(new FlashMemoryWriter()
        {
            @Override
            public void writeBufferData(int addr, byte[] buffer, int size)
            {
            }

            @Override
            public int getMaxBufferSize()
            {
                return 240;
            }
        });
        // ":00000001FF" is the Intel-hex end-of-file record.
        String file = FirmwareUpdateLine.createDataRecord(0xFFFE, "0C44") + "\n:00000001FF\n";

        // The bytes 0C 44 read low byte first give 0x440C, and the test expects the record's
        // address 0xFFFE as the second entry.
        assertEquals(List.of(0x440C, 0xFFFE), updater.writeDataFromReader(
                new FirmwareUpdateLineReader(new ByteArrayInputStream(file.getBytes(StandardCharsets.US_ASCII))), 1, "format", null));
    }
}
