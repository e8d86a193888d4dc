package com.siemens.fsp.f20.fu20.updatepackage.formats.a43;

import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import org.eclipse.core.runtime.Assert;

/**
 * Reads firmware update data from input stream and buffers up to a device block size or the first firmware data
 * block with a size smaller than the device block size.</p>
 * <p>
 * The device block size is the maximum size of data which can be transmitted to the device.
 */
public class BufferedFirmwareUpdateDataReader implements Enumeration<BufferedFirmwareUpdateData> {

    /**
     * The&nbsp;log for {@link BufferedFirmwareUpdateDataReader}s.
     */
    private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(),
                    BufferedFirmwareUpdateDataReader.class);

    /**
     * The address size in bytes.
     */
    private static final int ADDRESS_SIZE = 4;

    /**
     * The default device block size in bytes.</p> Firmware data can only be transmitted in blocks of this size to the device.
     */
    public static final int DEFAULT_DEVICE_BLOCK_SIZE = 32;


    /**
     * The default file block size in bytes. The size corresponds to the length of the data part in an A43 text
     * line.</p> Intel hex files consist of lines having a dedicated data size. Typically this fixed value is
     * 0x10.
     */
    public static final int DEFAULT_FILE_BLOCK_SIZE = 16;

    /**
     * The {@link FirmwareUpdateLineReader} which iterates over firmware update lines.
     */
    private FirmwareUpdateLineReader _firmwareUpdateLineReader;

    /**
     * The device block size in bytes.
     */
    private int _deviceBlocksize;

    /**
     * File block size in bytes.
     */
    private int _fileBlocksize;


    /**
     * The number of characters needed at maximum to read ahead to recognize a device transmit relevant block.</p>
     * The property is set in the constructor.
     * 
     * @see #BufferedFirmwareUpdateDataReader(InputStream, int, int)
     */
    private int _numberOfReadAheadCharacters;

    /**
     * Remaining data of a line larger than the device block size, or <code>null</code> if there is none.
     */
    private String _pendingLineData;

    /**
     * Address of the remaining line data.
     */
    private int _pendingLineAddress;

    /**
     * Record type of the remaining line data.
     */
    private FirmwareUpdateRecordType _pendingLineRecordType;


    /**
     * Constructor.
     * 
     * @param firmwareUpdate
     *            Input stream which provides the firmware update.
     */
    public BufferedFirmwareUpdateDataReader(final InputStream firmwareUpdate) {

        // With the defaults one device block spans two file lines (32 / 16).
        this(firmwareUpdate, DEFAULT_DEVICE_BLOCK_SIZE, DEFAULT_FILE_BLOCK_SIZE);
    }

    /**
     * Constructor.
     * 
     * @param firmwareUpdate
     *            Input stream which provides the firmware update.
     * @param aDeviceBlocksize
     *            Blocksize supported by the target device.
     */
    public BufferedFirmwareUpdateDataReader(final InputStream firmwareUpdate, final int aDeviceBlocksize) {

        this(firmwareUpdate, aDeviceBlocksize, DEFAULT_FILE_BLOCK_SIZE);
    }

    /**
     * Constructor.
     * 
     * @param firmwareUpdate
     *            Input stream which provides the firmware update.
     * @param aDeviceBlocksize
     *            Blocksize supported by the target device.
     * @param aFileBlocksize
     *            Blocksize used by the Intel hex file (A43).
     */
    public BufferedFirmwareUpdateDataReader(final InputStream firmwareUpdate, final int aDeviceBlocksize, final int aFileBlocksize) {

        _firmwareUpdateLineReader = new FirmwareUpdateLineReader(firmwareUpdate);
        // nextElement() pushes back lines that do not fit with mark/reset, so the reader must
        // support marking.
        Assert.isTrue(_firmwareUpdateLineReader.markSupported());

        // A device or file block size of zero makes the read-ahead division below meaningless, so
        // both are expected to be positive.
        this._deviceBlocksize = aDeviceBlocksize;
        this._fileBlocksize = aFileBlocksize;

        // Cases where the number of read ahead characters is needed:
        // 1. points before first line read (offset 0) and no record type
        // 2. points behind a non data record line (offset to end of line) and record type is
        // taken from previous data line
        // 3. points at start of first data line
        // 4. points within a data line and last possible line has been read
        // 5. points within a data line and one line left to read before mark
        int maximumlinesToRead = (int) Math.max(Math.ceil((double) _fileBlocksize / _deviceBlocksize),
                        Math.ceil((double) _deviceBlocksize / _fileBlocksize));
        // per line: start code, byte count, address and record type (9), two hex digits per data byte,
        // checksum (2) and line terminator (2)
        _numberOfReadAheadCharacters = maximumlinesToRead * (9 + (aFileBlocksize * 2) + 2 + 2);
    }

    /**
     * Tests if this enumeration contains more data.
     * 
     * @return <code>true</code> if and only if this enumeration object contains at least one more element to
     *         provide; <code>false</code> otherwise.
     */
    @Override
    public boolean hasMoreElements() {

        // This reports whether part of a line or another line is left, not whether another
        // buffered block is certain.
        return (_pendingLineData != null) || _firmwareUpdateLineReader.hasMoreElements();
    }



    /**
     * Returns the next element of this enumeration if this enumeration object has at least one more
     * element to provide.
     * 
     * @return The next element of this enumeration if this enumeration object has at least one more
     *         element to provide.
     */
    @Override
    public BufferedFirmwareUpdateData nextElement() {

        if (_pendingLineData != null) {
            return takeDeviceBlock(_pendingLineAddress, _pendingLineData, _pendingLineRecordType);
        }

        // The first accepted line fixes the block's start address and record type, and every later
        // line must continue from them.
        int baseLineAddress = 0;
        boolean baseLineAddressSet = false;
        FirmwareUpdateRecordType accumulatedLineRecordType = null;

        StringBuilder accumulatedLineData = new StringBuilder();
        int accumulatedByteCount = 0;

        // reset will be necessary if record type changes
        boolean marked = false;

        while (_firmwareUpdateLineReader.hasMoreElements()) {

            // mark before each line so that it can be pushed back if it cannot be buffered
            markFirmwareUpdateLineReader();
            // Each pass marks again, so a reset returns only to the start of the line just read.
            marked = true;

            FirmwareUpdateLine firmwareUpdateLine = _firmwareUpdateLineReader.nextElement();
            if (!firmwareUpdateLine.isValidLine()) {
                LOGGER.error(".nextElement: Line is not valid and is skipped!");
                // An invalid line is dropped and does not end the block.
                continue;
            }

            FirmwareUpdateRecordType lineRecordType = firmwareUpdateLine.getRecordType();

            // reset if record type changes
            boolean lineRecordTypeChanged = ((accumulatedLineRecordType != null) && (accumulatedLineRecordType != lineRecordType));
            // Reading stops before a line of another record type, so a returned block never mixes
            // types and that line opens the next block.
            if (lineRecordTypeChanged) {
                if (marked) {
                    resetFirmwareUpdateLineReader();
                }
                break;
            }

            int lineAddress = firmwareUpdateLine.getAddress();
            // set if not already set
            if (!baseLineAddressSet) {
                baseLineAddress = lineAddress;
                baseLineAddressSet = true;
            }
            int byteCount = firmwareUpdateLine.getByteCount();
            String lineData = firmwareUpdateLine.getData();

            // sub sequent address...
            boolean subSequentAddress = ((baseLineAddress == lineAddress) || ((baseLineAddress + accumulatedByteCount) == lineAddress));

            // data block shorter than device block size...
            int accumulatedBlocksize = accumulatedByteCount + byteCount;
            // A line shorter than the file block size marks the end of a run, and it is taken even
            // if it would overfill the device block. The final assertion still requires the total
            // to fit.
            boolean shortFirmwareDataLine = (_fileBlocksize > accumulatedBlocksize);

            // file block fits in device block size...
            boolean fitsInDeviceBlocksize = (_deviceBlocksize >= accumulatedBlocksize);

            boolean deviceBlocksizeReached = (_deviceBlocksize == accumulatedBlocksize);

            // a single line larger than the device block is returned in parts
            if ((accumulatedByteCount == 0) && !fitsInDeviceBlocksize) {
                return takeDeviceBlock(lineAddress, lineData, lineRecordType);
            }

            // only accumulate if sub sequent address and do not exceed device block size
            // and not abort before short firmware data occur.
            if (subSequentAddress && (fitsInDeviceBlocksize || shortFirmwareDataLine)) {

                // Example: with the defaults, two 16-byte lines at 0x100 and 0x110 give 32 bytes,
                // so the block is full and reading stops.
                accumulatedByteCount = accumulatedBlocksize;

                // set record type, should be valid for all lines to be buffered
                if (accumulatedLineRecordType == null) {
                    accumulatedLineRecordType = lineRecordType;
                } else {
                    Assert.isTrue(accumulatedLineRecordType == lineRecordType);
                }

                accumulatedLineData.append(lineData);

                // stop when the device block is full or a short line ends the block
                if (deviceBlocksizeReached || shortFirmwareDataLine) {
                    break;
                }
            } else {
                // reset since current line could not be buffered
                if (marked) {
                    // The line is pushed back because its address is not contiguous or it would
                    // overflow the device block, so the next call starts with it.
                    resetFirmwareUpdateLineReader();
                }
                break;
            }
        }

        // If the input ends before any line is accepted, this returns an empty block at address 0
        // with no record type.
        assertLineDataAndByteCountValidity(accumulatedLineData.toString(), accumulatedByteCount);

        // return buffered data
        return new BufferedFirmwareUpdateData(baseLineAddress, accumulatedLineData.toString(),
                        accumulatedLineRecordType);
    }

    /**
     * Returns up to one device block of the given line data and keeps the rest for the next call.
     * 
     * @param address the byte address of the data.
     * @param data the hex data.
     * @param recordType the record type of the data.
     * @return the buffered data of at most one device block.
     */
    private BufferedFirmwareUpdateData takeDeviceBlock(final int address, final String data,
                    final FirmwareUpdateRecordType recordType) {

        int length = Math.min(data.length(), _deviceBlocksize * 2);
        if (length < data.length()) {
            _pendingLineData = data.substring(length);
            _pendingLineAddress = address + _deviceBlocksize;
            _pendingLineRecordType = recordType;
        } else {
            _pendingLineData = null;
        }
        return new BufferedFirmwareUpdateData(address, data.substring(0, length), recordType);
    }

    /**
     * Asserts that the accumulated data matches the byte count and fits into the device block size.
     * 
     * @param accumulatedLineData the accumulated hex data.
     * @param accumulatedByteCount the accumulated number of bytes.
     */
    private void assertLineDataAndByteCountValidity(final String accumulatedLineData, final int accumulatedByteCount) {

        Assert.isNotNull(accumulatedLineData);
        Assert.isTrue((accumulatedLineData.length() % 2) == 0);
        Assert.isTrue((accumulatedLineData.length() / 2) == accumulatedByteCount);
        Assert.isTrue(_deviceBlocksize >= accumulatedByteCount);
    }

    /**
     * Marks the current position in this input stream.
     */
    private void markFirmwareUpdateLineReader() {

        try {
            _firmwareUpdateLineReader.mark(_numberOfReadAheadCharacters);
        } catch (IOException ioe) {
            LOGGER.error(".markFirmwareUpdateLineReader: Unable to mark reader.", ioe);
            // I/O failures here are rethrown unchecked because Enumeration methods cannot declare
            // IOException.
            throw new IllegalArgumentException(ioe);
        }
    }

    /**
     * Repositions this stream to the position at the time the mark method was last called on this input stream.
     */
    private void resetFirmwareUpdateLineReader() {

        try {
            _firmwareUpdateLineReader.reset();
        } catch (IOException ioe) {
            LOGGER.error(".resetFirmwareUpdateLineReader: Unable to reset reader.", ioe);
            throw new IllegalArgumentException(ioe);
        }
    }
}
