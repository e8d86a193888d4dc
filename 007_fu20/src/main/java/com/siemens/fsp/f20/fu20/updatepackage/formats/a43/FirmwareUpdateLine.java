package com.siemens.fsp.f20.fu20.updatepackage.formats.a43;

import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;

/**
 * Represents the structure of an Intel hex file line.
 */
public class FirmwareUpdateLine {

    /**
     * The log for this class.
     */
    private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(), FirmwareUpdateLine.class);


    /**
     * One data byte takes two hex characters.
     */
    private static final int SIZE_OF_HEX_DIGIT = 2;

    /**
     * The offset from a lower case digit to its upper case digit in the digit table.
     */
    private static final int CONVERTING_NUMBER = 6;

    /**
     * The index of the last upper case digit in the digit table.
     */
    private static final int LOWER_CASE_BEGIN_INDEX = 15;

    /**
     * The number of bits per hex digit.
     */
    private static final int PARSE_HEX_RESULT_SHIFT_LEFT_4 = 4;

    /**
     * The 16-bit address follows the start code and the two-character byte count.
     */
    private static final int ADDRESS_BEGIN_INDEX = 3;

    private static final int TYPE_SIZE = 2;

    /**
     * The type begin index.
     */
    private static final int TYPE_BEGIN_INDEX = 7;

    /**
     * The minimum line length.
     */
    private static final int MAX_LINE_LENGTH = 11;

    /**
     * The address size.
     */
    private static final int ADDRESS_SIZE = 4;

    /**
     * The line begin index.
     */
    private static final int LINE_BEGIN_INDEX = TYPE_BEGIN_INDEX + TYPE_SIZE;

    /**
     * The data characters start at index 9, after the start code, count, address and type.
     */
    private static final int VALUE_PARSE_INT_RADIX = 16;

    /**
     * Shift to the high address byte.
     */
    private static final int ADDRESS_SHIFT_RIGHT_0X8 = 8;

    /**
     * Bit mask.
     */
    private static final int CHECKSUM_MASK_0XFF = 0xff;

    /**
     * The hex format.
     */
    private static final String FORMAT_04X = "%04X";

    /**
     * The format.
     */
    private static final String FORMAT_02X = "%02X";

    /**
     * The line prefix.
     */
    private static final String LINE_PREFIX = ":";

    /**
     * The ascii symbols.
     */
    private static final String ASCII_HEX_DIGITS = "0123456789ABCDEFabcdef";

    /**
     * The bit mask.
     */
    private static final int BYTE_MASK = 0xff;

    /**
     * The line.
     */
    private String _line = null;

    /**
     * The address.
     */
    private int _address = 0;

    /**
     * The check sum.
     */
    private int _checkSum = -1;

    /**
     * The data block.
     */
    private byte[] _dataBlock = null;

    /**
     * The firmware update record type.
     */
    private FirmwareUpdateRecordType _type;

    /**
     * Returns a data record
     * 
     * @param address the address field
     * @param data the data field
     * @return a data record line
     */
    public static FirmwareUpdateLine createDataRecord(final int address, final String data) {

        // The data must be an even-length hex string, since its bytes are summed into the
        // checksum.
        return create(address, FirmwareUpdateRecordType.DATA_RECORD, data);
    }

    /**
     * Returns an end of file record
     * 
     * @param address the address field
     * @param data the data field
     * @return an end of file record
     */
    public static FirmwareUpdateLine createEndOfFile(final int address, final String data) {

        return create(address, FirmwareUpdateRecordType.END_OF_FILE, data);
    }

    /**
     * Creates a {@link FirmwareUpdateLine} for given parameter.
     * 
     * @param address the address field
     * @param recordType the record type
     * @param data the data field
     * @return a {@link FirmwareUpdateLine}
     */
    public static FirmwareUpdateLine create(final int address, final FirmwareUpdateRecordType recordType, final String data) {

        // create line
        // 1.) start code
        StringBuilder firmwareUpdateLine = new StringBuilder(":");

        // 2.) byte count
        int byteCount = (data == null) ? 0 : data.length() / SIZE_OF_HEX_DIGIT;
        // Only the low byte of the count is kept in the checksum, so data longer than 255 bytes
        // gives a count field that does not match the line.
        firmwareUpdateLine.append(String.format(FORMAT_02X, byteCount));

        // 3.) address
        firmwareUpdateLine.append(String.format(FORMAT_04X, address));

        // 4.) record type
        firmwareUpdateLine.append(String.format(FORMAT_02X, recordType.getType()));

        // 5.) data record
        if (data != null) {
            firmwareUpdateLine.append(data);
        }

        // 6.) checksum
        int checksum = (byteCount & BYTE_MASK) + ((address >> 8) & BYTE_MASK) + (address & BYTE_MASK)
                + (recordType.getType() & BYTE_MASK);

        if (data != null) {
            for (int i = 0; i < byteCount; i++) {

                // A non-hex character in the data makes parseInt throw NumberFormatException.
                int value = Integer.parseInt(data.substring(i * 2, i * 2 + 2), 16);
                checksum += value;
                checksum = checksum & BYTE_MASK;
            }
        }
        // Two's complement of the byte sum. Example: count 0x01, address 0x0000, type 0x00 and
        // data 0x10 sum to 0x11, so the checksum is 0xEF.
        checksum = (0 - checksum) & BYTE_MASK;
        firmwareUpdateLine.append(String.format(FORMAT_02X, checksum));

        return new FirmwareUpdateLine(firmwareUpdateLine.toString());
    }

    /**
     * Constructor.
     * 
     * @param aLine the FirmwareUpdateLine
     */
    public FirmwareUpdateLine(final String aLine) {
        // Parsing runs during construction, so a bad line either throws or leaves the object
        // cleared.
        this._line = aLine;

        // parse data
        parseLine();

    }

    /**
     * Returns true if this line is valid otherwise false.
     * 
     * @return true if this line is valid otherwise false.
     */
    public boolean isValidLine() {

        // _line is set to null only when the record type is not supported. Other parse errors are
        // thrown as IllegalArgumentException and never reach this check.
        if (this._line != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns the size of the data block.
     * 
     * @return the size of the data block.
     */
    public int getByteCount() {

        // Extended linear address and zero-length records have no data block and report 0 bytes.
        return (_dataBlock != null) ? _dataBlock.length : 0;
    }

    /**
     * Return the size of parsed line.
     * 
     * @return The size of parsed line.
     */
    public int getRawLineSize() {

        // add 1 since line does not contain \n
        return (_line != null) ? _line.length() + 1 : 1;
    }


    /**
     * Returns address field.
     * 
     * @return address field.
     */
    public int getAddress() {

        return _address;
    }

    /**
     * Sets address field.
     * 
     * @param address the address field.
     */
    void setAddress(final int address) {

        this._address = address;
    }

    /**
     * Returns the record type {@link FirmwareUpdateRecordType}.
     * 
     * @return the record type
     */
    public FirmwareUpdateRecordType getRecordType() {

        return _type;
    }

    /**
     * Return initial string representation of the data.
     * 
     * @return initial string representation of the data.
     */
    public String getData() {

        // The line must still be set, or this fails.
        return _line.substring(LINE_BEGIN_INDEX, LINE_BEGIN_INDEX + getByteCount() * 2);
    }

    /**
     * Returns the byte representation of the data.
     * 
     * @return the byte representation of the data.
     */
    public byte[] getDataBlock() {

        // _dataBlock is null for records without data, so this fails for them.
        return Arrays.copyOf(_dataBlock, _dataBlock.length);
    }

    /**
     * Returns the checksum of Intel Hex line.
     * 
     * @return the checksum of Intel Hex line.
     */
    public int getCheckSum() {

        return _checkSum;
    }

    /**
     * The String representation.
     * 
     * @return the String representation.
     */

    @Override
    public String toString() {

        return _line;
    }

    /**
     * This method parses given line (Intel hex file line) and divides them into single parts.
     * 
     */
    protected void parseLine() {

        try {

            // Eleven characters is the shortest possible record: ':', count (2), address (4), type
            // (2) and checksum (2).
            if ((_line == null) || _line.length() < MAX_LINE_LENGTH || _line.charAt(0) != LINE_PREFIX.charAt(0)) {
                throw new IllegalArgumentException("Line is too short or has a wrong prefix");
            }
            // Every byte parsed with updateCheckSum true is added into this running sum before it
            // is checked.
            _checkSum = 0x00;
            int size = parseHexValue(1, 2, true);
            _type = FirmwareUpdateRecordType.get(parseHexValue(TYPE_BEGIN_INDEX, 2, true));

            if (_type == null) {

                throw new IllegalArgumentException("Wrong record type");
            }
            // For this record the upper address half is read from the data field, and the address
            // field is still summed into the checksum.
            if (FirmwareUpdateRecordType.EXTENDED_LINEAR_ADDRESS_RECORD.equals(_type)) {
                // parseHexValue updates the checksum, and each field is summed once, so the
                // address field is not parsed a second time here.
                _address = parseHexValue(LINE_BEGIN_INDEX, ADDRESS_SIZE, true);
                _dataBlock = null; // for this types no data
            } else {
                _address = parseHexValue(ADDRESS_BEGIN_INDEX, ADDRESS_SIZE, true);
                if (size > 0) {
                    _dataBlock = new byte[size];
                    for (int i = 0; i < size; i++) {
                        // Two hex characters per byte, so byte i starts at index 9 + 2*i.
                        _dataBlock[i] = (byte) parseHexValue(LINE_BEGIN_INDEX + (i << 1), 2, true);
                    }
                } else {
                    _dataBlock = null; // for this types no data
                }
            }
            // Negating the byte sum gives the value the checksum field must hold for the line to
            // be consistent.
            _checkSum = (-_checkSum) & CHECKSUM_MASK_0XFF;
            // The checksum field is read without updating the sum so it is not counted against
            // itself.
            if (_checkSum != parseHexValue(LINE_BEGIN_INDEX + (size << 1), 2, false)) {

                throw new IllegalArgumentException("Wrong check sum");
            }
            if (!_type.isSupported()) {

                // Only this exception is caught below, so an unsupported type clears the line
                // while other errors still reach the caller.
                throw new IllegalAccessException("Record type " + _type.getType() + " is not supported!");
            }

        } catch (IllegalAccessException t) {
            LOGGER.error(".parseLine: Unable to parse line: " + _line, t);
            // clear all variables
            _line = null;
            _dataBlock = null;
            _checkSum = -1;
            _address = 0;
        }

    }

    /**
     * Parse Hex Value.
     * 
     * @param idx the index to parse.
     * @param size the size of hex value.
     * @param updateCheckSum if true update checksum
     * @return the Hex Value.
     */
    protected int parseHexValue(final int idx, final int size, final boolean updateCheckSum) {

        // a size number should be even and not overlapped
        int newSize = size;
        int result = 0;
        // Only even sizes shorter than the line pass this check. Reading past the end of the line
        // is still possible and would fail in charAt.
        if ((((newSize & ~1) == size) && (size < _line.length()))) {
            newSize += idx;
            int k = 0;
            for (int i = idx; i < newSize; i++) {
                int d = getHexDigit(_line.charAt(i));
                if (d < 0) {

                    throw new IllegalArgumentException("Wrong hexadecimal digit");
                }
                result = (result << PARSE_HEX_RESULT_SHIFT_LEFT_4) | d;
                if (updateCheckSum) {
                    if (k == 1) {
                        // The checksum gains one byte for every two digits. Example: "1A" adds
                        // 0x1A.
                        _checkSum += (result & BYTE_MASK);
                        _checkSum = _checkSum & CHECKSUM_MASK_0XFF;
                        k = 0;
                    } else {
                        k++;
                    }
                }

            }
        } else {

            throw new IllegalArgumentException("Wrong value size specified");
        }
        return result;
    }

    /**
     * Get HexDigit.
     * 
     * @param ch the ch to get.
     * @return the HexDigit.
     */
    private static int getHexDigit(final char ch) {

        int idx = ASCII_HEX_DIGITS.indexOf(ch);
        // Lower-case letters sit after the upper-case ones in the table and are mapped back.
        // Example: 'a' is at index 16 and gives 10. A character not in the table gives -1.
        return (idx > LOWER_CASE_BEGIN_INDEX) ? (idx - CONVERTING_NUMBER) : idx;
    }
}
