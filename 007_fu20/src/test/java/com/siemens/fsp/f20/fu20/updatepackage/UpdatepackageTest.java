/*
 * Checks the update-package helpers. FirmwareUpdateLine builds and parses checksummed hex lines,
 * FirmwareUpdateLineReader and BufferedFirmwareUpdateDataReader read such lines from a stream,
 * FwIdentifierComparator orders firmware identifiers, and FWSignatureChecker decides from the
 * version whether a signature is needed. Each test uses its own objects; only the signature test
 * uses the temporary directory.
 */
package com.siemens.fsp.f20.fu20.updatepackage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.BufferedFirmwareUpdateData;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.BufferedFirmwareUpdateDataReader;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLineReader;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateRecordType;
import com.siemens.fsp.f20.fu20.updatepackage.hashvalidator.FWSignatureChecker;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Firmware of an update package comes as lines whose checksum guards their content; the firmware
 * identifiers of the compatibility list are ordered newest first; packages from 70.25.0 on carry a
 * signature of their files, older ones are taken without.
 */
class UpdatepackageTest
{
    @TempDir
    java.nio.file.Path _package;

    @Test
    void aFirmwareLineIsTakenOnlyWithItsChecksum()
    {
        final FirmwareUpdateLine line = FirmwareUpdateLine.createDataRecord(0x1234, "0A0BFF");
        // The bytes 03, 12, 34, 00, 0A, 0B and FF add up to 0x15D; the two's complement of its low
        // byte 5D is A3, the checksum at the end of the line.
        assertEquals(":031234000A0BFFA3", line.toString());

        final FirmwareUpdateLine read = new FirmwareUpdateLine(":031234000A0BFFA3");
        assertTrue(read.isValidLine());
        assertEquals(0x1234, read.getAddress());
        assertEquals(FirmwareUpdateRecordType.DATA_RECORD, read.getRecordType());
        assertArrayEquals(new byte[] { 0x0A, 0x0B, (byte) 0xFF }, read.getDataBlock());

        // Changing 0B to 0C raises the byte sum by one, so the stored A3 no longer matches and the
        // line is refused.
        assertFalse(new FirmwareUpdateLine(":031234000A0CFFA3").isValidLine());
        // A line cut short after the address is refused.
        assertFalse(new FirmwareUpdateLine(":0312340").isValidLine());
        // A start-segment-address record built here with a single data byte is refused when it is
        // read back.
        assertFalse(new FirmwareUpdateLine(FirmwareUpdateLine.create(0, FirmwareUpdateRecordType.START_SEGMENT_ADDRESS_RECORD,
            "00").toString()).isValidLine());
    }

    @Test
    void firmwareIdentifiersAreOrderedNewestFirstThenByLanguages()
    {
        final List<String> identifiers = Arrays.asList("3.1.0 [en]", "3.2.0", "3.1.0 [de]", "2.9.9 [de]");
        identifiers.sort(new FwIdentifierComparator());

        // 3.2.0 comes first as the newest version; the two 3.1.0 identifiers follow, [de] before
        // [en].
        assertEquals(Arrays.asList("3.2.0", "3.1.0 [de]", "3.1.0 [en]", "2.9.9 [de]"), identifiers);
    }

    @Test
    void onlyPackagesFromTheSignedVersionOnNeedASignature() throws Exception
    {
        final FWSignatureChecker checker = new FWSignatureChecker();

        // The boundary lies between 70.24.9 and 70.25.0; a later major version, such as 71.0.0,
        // also needs a signature.
        assertFalse(checker.isVersionWithSignature(new Version("70.24.9")));
        assertTrue(checker.isVersionWithSignature(new Version("70.25.0")));
        assertTrue(checker.isVersionWithSignature(new Version("71.0.0")));
        // an older package without sign.txt and sign.sig is taken as it is
        checker.validateSignature(_package.toFile(), new Version("70.24.9"));
    }
    @Test
    void firmwareLinesAreReadToTheEndOfAStreamThatHasNothingBufferedYet()
    {
        // a stream that, like a compressed or network stream, cannot tell what is available
        final FirmwareUpdateLineReader reader = new FirmwareUpdateLineReader(new ByteArrayInputStream(
            (FirmwareUpdateLine.createDataRecord(0x1234, "0A0BFF") + "\n").getBytes(StandardCharsets.US_ASCII))
        {
            @Override
            public synchronized int available()
            {
                // Reports nothing available at any time, so reading has to go on until the stream
                // actually ends.
                return 0;
            }
        });

        assertTrue(reader.hasMoreElements());
        assertEquals(0x1234, reader.nextElement().getAddress());
        assertFalse(reader.hasMoreElements());
    }

    @Test
    void aFirmwareLineLargerThanTheDeviceBlockIsSentInDeviceBlocks()
    {
        // Sixteen data bytes; with the reader set up below, they come out in two blocks of eight
        // bytes, i.e. sixteen hex digits each.
        final String data = "000102030405060708090A0B0C0D0E0F";
        final BufferedFirmwareUpdateDataReader reader = new BufferedFirmwareUpdateDataReader(new ByteArrayInputStream(
            (FirmwareUpdateLine.createDataRecord(0x100, data) + "\n").getBytes(StandardCharsets.US_ASCII)), 8, 16);

        final BufferedFirmwareUpdateData first = reader.nextElement();
        final BufferedFirmwareUpdateData second = reader.nextElement();
        assertEquals(0x100, first.getAddress());
        assertEquals(data.substring(0, 16), first.getData());
        // The second block starts eight bytes further on, 0x100 + 8 = 0x108.
        assertEquals(0x108, second.getAddress());
        assertEquals(data.substring(16), second.getData());
        assertFalse(reader.hasMoreElements());
    }
}
