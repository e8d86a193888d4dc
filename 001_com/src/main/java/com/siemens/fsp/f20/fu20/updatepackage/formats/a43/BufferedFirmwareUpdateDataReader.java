/*
 * Reads Intel HEX lines from a FirmwareUpdateLineReader and hands them out as blocks. Valid lines
 * are merged while their addresses follow on, their record type stays the same and the total fits
 * the device block size. Before each line the reader is marked, so a line that cannot join the
 * current block is pushed back with reset and starts the next call. A single line longer than a
 * device block is cut by takeDeviceBlock. Its remainder is kept in the pending fields, which both
 * hasMoreElements and nextElement check first.
 */
package com.siemens.fsp.f20.fu20.updatepackage.formats.a43;

import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.eclipse.core.runtime.Assert;

/**
 * A buffered Intel HEX line reader. Reads out the source stream up to single lines and merges possible consecutive addresses into one {@link BufferedFirmwareUpdateData} object.
 * 
 * <b>Pay attention:</b> The content of the file has to be according to the hex format, no address normalization is done at this place.
 * 
 */
public class BufferedFirmwareUpdateDataReader implements Enumeration<BufferedFirmwareUpdateData> {

    private static final int ADDRESS_SIZE = 4;

    private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(),
            BufferedFirmwareUpdateDataReader.class);

    /* line buffered reader */
    private FirmwareUpdateLineReader _firmwareUpdateLineReader;

    /* the default device block size */
    public static final int DEFAULT_DEVICE_BLOCK_SIZE = 0x20;

    /* the default block size of the lines in files */
    public static final int DEFAULT_FILE_BLOCK_SIZE = 0x10;

    /**
     * Sizes are in bytes, while the data strings hold two hex characters per byte.
     */
    private int _deviceBlocksize;

    private int _fileBlocksize;

    /**
     * Read-ahead limit passed to mark; it is computed in the constructor.
     */
    private int _numberOfReadAheadCharacters;

    /* rest of a line larger than the device block size, or null */
    private String _pendingLineData;

    /**
     * Start address of the pending remainder, already advanced by one device block.
     */
    private int _pendingLineAddress;

    private FirmwareUpdateRecordType _pendingLineRecordType;

    public BufferedFirmwareUpdateDataReader(InputStream firmwareUpdate) {
        this(firmwareUpdate, DEFAULT_DEVICE_BLOCK_SIZE, DEFAULT_FILE_BLOCK_SIZE);
    }

    public BufferedFirmwareUpdateDataReader(InputStream firmwareUpdate, int deviceBlocksize) {
        this(firmwareUpdate, deviceBlocksize, DEFAULT_FILE_BLOCK_SIZE);
    }

    public BufferedFirmwareUpdateDataReader(InputStream firmwareUpdate, int deviceBlocksize, int fileBlocksize) {
        _firmwareUpdateLineReader = new FirmwareUpdateLineReader(firmwareUpdate);
        // Mark support is required because nextElement rewinds with reset to push back a line.
        Assert.isTrue(_firmwareUpdateLineReader.markSupported());

        _deviceBlocksize = deviceBlocksize;
        _fileBlocksize = fileBlocksize;

        // Takes the larger ratio between the two block sizes. With the defaults 0x10 and 0x20 this
        // is max(1, 2) = 2, giving a limit of 2 * (9 + 32 + 2 + 2) = 90 characters.
        int readAheadLinesFactor = (int) Math.max(Math.ceil((double) _fileBlocksize / _deviceBlocksize),
                Math.ceil((double) _deviceBlocksize / _fileBlocksize));
        _numberOfReadAheadCharacters = readAheadLinesFactor * (9 /* prefix, byte count, address and record type */
                + _fileBlocksize * 2 /* linedata */
                + 2 /* checksum */
                + 2 /* line separator */);
    }

    @Override
    public boolean hasMoreElements() {
        // A pending remainder counts as an element even after the reader is exhausted.
        return _pendingLineData != null || _firmwareUpdateLineReader.hasMoreElements();
    }

    @Override
    public BufferedFirmwareUpdateData nextElement() {

        if (_pendingLineData != null) {
            // Remainder pieces are served before any new line, so the output stays in address
            // order.
            return takeDeviceBlock(_pendingLineAddress, _pendingLineData, _pendingLineRecordType);
        }

        int baseLineAddress = 0;
        boolean baseLineAddressSet = false;
        FirmwareUpdateRecordType accumulatedLineRecordType = null;
        StringBuilder accumulatedLineData = new StringBuilder();
        int accumulatedByteCount = 0;
        boolean marked = false;

        while (_firmwareUpdateLineReader.hasMoreElements()) {
            // Marks before each line, so that a break can rewind to the start of this line.
            markFirmwareUpdateLineReader();
            marked = true;

            FirmwareUpdateLine firmwareUpdateLine = _firmwareUpdateLineReader.nextElement();

            // Invalid lines are dropped and never pushed back.
            if (!firmwareUpdateLine.isValidLine()) {
                LOGGER.error(".nextElement: Line is not valid and is skipped!");
                continue;
            }

            FirmwareUpdateRecordType lineRecordType = firmwareUpdateLine.getRecordType();

            // A change of record type ends the block, and the line is re-read on the next call.
            boolean lineRecordTypeChanged = accumulatedLineRecordType != null
                    && accumulatedLineRecordType != lineRecordType;
            if (lineRecordTypeChanged) {
                if (marked) {
                    this.resetFirmwareUpdateLineReader();
                }
                break;
            }

            int lineAddress = firmwareUpdateLine.getAddress();
            if (!baseLineAddressSet) {
                baseLineAddress = lineAddress;
                baseLineAddressSet = true;
            }

            int byteCount = firmwareUpdateLine.getByteCount();
            String lineData = firmwareUpdateLine.getData();

            // The first line always matches, since the base is its own address. A later line must
            // start at base + bytes so far, e.g. base 0x1000 with 16 bytes gathered needs 0x1010.
            boolean subSequentAddress = baseLineAddress == lineAddress
                    || baseLineAddress + accumulatedByteCount == lineAddress;
            int accumulatedBlocksize = accumulatedByteCount + byteCount;

            /*
             * Consecutive lines are merged up to the device block size. A line shorter than the file block size ends the
             * current block.
             */

            boolean shortFirmwareDataLine = _fileBlocksize > accumulatedBlocksize;
            // All three tests use the running total, not the byte count of this line alone.
            boolean fitsInDeviceBlocksize = _deviceBlocksize >= accumulatedBlocksize;
            boolean deviceBlocksizeReached = _deviceBlocksize == accumulatedBlocksize;

            // a single line larger than the device block is returned in parts
            if (accumulatedByteCount == 0 && !fitsInDeviceBlocksize) {
                // The line is only cut when nothing has been gathered yet. E.g. with a device size
                // of 32, a 64-byte line yields 32 bytes now and 32 pending.
                return takeDeviceBlock(lineAddress, lineData, lineRecordType);
            }

            if (subSequentAddress && (fitsInDeviceBlocksize || shortFirmwareDataLine)) {
                accumulatedByteCount = accumulatedBlocksize;
                if (accumulatedLineRecordType == null) {
                    accumulatedLineRecordType = lineRecordType;
                } else {
                    Assert.isTrue(accumulatedLineRecordType == lineRecordType);
                }
                
                accumulatedLineData.append(lineData);
                
                // With the defaults, two 16-byte lines reach 32 and stop. A first line of 8 bytes
                // stops at once, because 8 < 16.
                if(deviceBlocksizeReached||shortFirmwareDataLine){
                    // we want to leave
                    break;
                }
            } else {
                // A gap in addresses or an overflowing total rewinds, so this line opens the next
                // block.
                if (marked) {
                    this.resetFirmwareUpdateLineReader();
                }
                break;
            }       
        }

        // If no valid line was read, the result has address 0, empty data and a null record type.
        assertLineDataAndByteCountValidity(accumulatedLineData.toString(), accumulatedByteCount);

        return new BufferedFirmwareUpdateData(baseLineAddress, accumulatedLineData.toString(),
                accumulatedLineRecordType);
    }

    /* returns up to one device block of the line data and keeps the rest for the next call */
    private BufferedFirmwareUpdateData takeDeviceBlock(int address, String data, FirmwareUpdateRecordType recordType) {
        // Counts hex characters, two per byte. E.g. 128 characters with a device size of 32 takes
        // 64 now and leaves 64 pending.
        int length = Math.min(data.length(), _deviceBlocksize * 2);
        if (length < data.length()) {
            _pendingLineData = data.substring(length);
            _pendingLineAddress = address + _deviceBlocksize;
            _pendingLineRecordType = recordType;
        } else {
            // Clearing the remainder ends the split, so later calls read from the reader again.
            _pendingLineData = null;
        }
        return new BufferedFirmwareUpdateData(address, data.substring(0, length), recordType);
    }

    private void assertLineDataAndByteCountValidity(String accumulatedLineData, int accumulatedByteCount) {
        Assert.isNotNull(accumulatedLineData);
        Assert.isTrue(accumulatedLineData.length() % 2 == 0); // must be even
        // The data must hold exactly two characters for each counted byte.
        Assert.isTrue(accumulatedLineData.length() / 2 == accumulatedByteCount);
        Assert.isTrue(_deviceBlocksize >= accumulatedByteCount);
    }

    private void markFirmwareUpdateLineReader() {
        try {
            _firmwareUpdateLineReader.mark(_numberOfReadAheadCharacters);
        } catch (IOException e) {
            LOGGER.error(".markFirmwareUpdateLineReader: Unable to mark reader.", e);
            // IOException is wrapped in an unchecked exception because the Enumeration methods
            // cannot declare checked exceptions.
            throw new IllegalArgumentException(e);
        }
    }

    private void resetFirmwareUpdateLineReader() {
        try {
            _firmwareUpdateLineReader.reset();
        } catch (IOException e) {
            LOGGER.error(".resetFirmwareUpdateLineReader: Unable to reset reader.", e);
            throw new IllegalArgumentException(e);
        }
    }
}
