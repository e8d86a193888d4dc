package com.siemens.fsp.f20.fu20.updatepackage.formats.a43;

import com.siemens.fsp.f20.fu20.updatepackage.plugin.UpdatepackagePlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Arrays;

/**
 * A class to process an Intel Hex line field. The class allows to create an Intel Hex line field with a data block or empty and generate and update the check sum automatically.
 * 
 * 
 */
public class FirmwareUpdateLine {

    private static final int SIZE_OF_HEX_DIGIT = 2;

    private static final Log LOGGER = LogFactory.getLog(UpdatepackagePlugin.getDefault(), FirmwareUpdateLine.class);

    private static final int CONVERTING_NUMBER = 6;

    private static final int LOWER_CASE_BEGIN_INDEX = 15;

    private static final int PARSE_HEX_RESULT_SHIFT_LEFT_4 = 4;

    private static final int ADDRESS_BEGIN_INDEX = 3;

    private static final int TYPE_SIZE = 2;

    private static final int TYPE_BEGIN_INDEX = 7;

    private static final int MAX_LINE_LENGTH = 11;

    private static final int ADDRESS_SIZE = 4;

    private static final int LINE_BEGIN_INDEX = 9;

    private static final int VALUE_PARSE_INT_RADIX = 16;

    private static final int ADDRESS_SHIFT_RIGHT_0X8 = 8;

    private static final int CHECKSUM_MASK_0XFF = 0xff;

    private static final String FORMAT_04X = "%04X";

    private static final String FORMAT_02X = "%02X";

    /** Start of Intel HEX file line */
    private static final String LINE_PREFIX = ":";

    /** Recorded line */
    private String _line = null;

    /** Address of the first data byte */
    private int _address = 0;

    /**
     * Binary code representing the packet type
     */
    private FirmwareUpdateRecordType _type;

    /** Line check sum */
    private int _checkSum = -1;

    /** Data block */
    private byte[] _dataBlock = null;

    /* all valid hex digits */
    private static final String ASCII_HEX_DIGITS = "0123456789ABCDEFabcdef";

    private static final int BYTE_MASK = 0xff;

    /**
     * Creates an Intel Hex data line field
     * 
     * @param address
     *            target address
     * @param data
     *            data
     * @return {@link FirmwareUpdateLine}
     */
    public static FirmwareUpdateLine createDataRecord(int address, String data) {
        return create(address, FirmwareUpdateRecordType.DATA_RECORD, data);
    }

    /**
     * Creates an Intel Hex end of file (EOF) line field
     * 
     * @return {@link FirmwareUpdateLine}
     */
    public static FirmwareUpdateLine createEndOfFile(int address, String data) {
        return create(address, FirmwareUpdateRecordType.END_OF_FILE, data);
    }

    /**
     * Creates an Intel Hex line field
     * 
     * @param address
     *            target address
     * @param recordType
     *            packet type
     * @param data
     *            data
     * @return {@link FirmwareUpdateLine}
     */
    public static FirmwareUpdateLine create(int address, FirmwareUpdateRecordType recordType, String data) {
        StringBuilder line = new StringBuilder(":");
        // data holds two hex characters per byte, so "0A0B" gives 2. An odd trailing character is
        // counted in no byte but is still appended to the line.
        int byteCount = data == null ? 0 : (data.length() / 2);
        // The formats do not truncate, so a byte count above 0xFF or an address above 0xFFFF
        // produces a field that is too wide.
        line.append(String.format(FORMAT_02X, Integer.valueOf(byteCount)));
        line.append(String.format(FORMAT_04X, Integer.valueOf(address)));
        line.append(String.format(FORMAT_02X, Integer.valueOf(recordType.getType())));

        if (data != null) {
            line.append(data);
        }
        
        // The checksum adds the count, the address high and low bytes, the type and every data
        // byte, and keeps only the low 8 bits.
        int checksum = (byteCount & BYTE_MASK) + ((address >> ADDRESS_SHIFT_RIGHT_0X8) & BYTE_MASK)
                + (address & BYTE_MASK) + (recordType.getType() & BYTE_MASK);

        if (data != null) {
            for (int i = 0; i < byteCount; ++i) {
                int value = Integer.parseInt(data.substring(i * 2, (i * 2) + 2), VALUE_PARSE_INT_RADIX);

                checksum += value;
                checksum &= CHECKSUM_MASK_0XFF;
            }
        }

        // The two's complement makes all the line bytes, checksum included, add up to 0 mod 256.
        // For example, a sum of 0x36 gives 0xCA.
        checksum = ((0 - checksum) & CHECKSUM_MASK_0XFF);

        line.append(String.format(FORMAT_02X, Integer.valueOf(checksum)));

        return new FirmwareUpdateLine(line.toString());
    }

    /**
     * Creates a Intel Hex file line field
     * 
     * @param aLine
     *            an input line, <code>
     * null</code> value is allowed
     */
    public FirmwareUpdateLine(String aLine) {
        _line = aLine;
        parseLine();
    }

    /**
     * Returns <code>
     * true</code>, if the Intel HEX line field is valid
     * 
     * @return <code>
     * true</code>, if the Intel HEX line field is valid
     */
    public boolean isValidLine() {
        if (_line != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns the raw Intel HEX line size including the prefix. In contrast a call of {@link FirmwareUpdateLine#getByteCount()} always returns at most the effective byte count
     * 
     * @return the raw Intel HEX line size including the prefix.
     *         <p>
     *         e.g. size of line <code>":0375500031B1D880109A"</code> would be 21 + 1 (prefix)
     */
    public int getRawLineSize() {
        // The result is the string length plus one, and equals 1 when the line failed to parse.
        return _line != null ? _line.length() + 1 : 1;
    }

    /**
     * Returns the valid byte count of the Intel Hex line field
     * 
     * @return the valid byte count of the Intel Hex line field
     *         <p>
     *         e.g. byte count of line <code>":0375500031B1D880109A"</code> would be 3
     */
    public int getByteCount() {
        return _dataBlock != null ? _dataBlock.length : 0;
    }

    /**
     * Returns the address of the first byte in data.
     * 
     * @return the address of the first byte in data.
     */
    public int getAddress() {
        return _address;
    }

    /**
     * Sets the full address.
     * 
     * @param address
     *            the address of the first byte in data.
     */
    void setAddress(int address) {
        _address = address;
    }

    /**
     * Gets packet type. Possible values: <br>
     * <b>{@linkplain FirmwareUpdateRecordType#DATA_RECORD}</b>: data record<br>
     * <b>{@linkplain FirmwareUpdateRecordType#END_OF_FILE}</b>: end of file<br>
     * <b>{@linkplain FirmwareUpdateRecordType#EXTENDED_LINEAR_ADDRESS_RECORD}</b>: extended linear address record <br>
     * 
     * @return A {@linkplain FirmwareUpdateRecordType}
     */
    public FirmwareUpdateRecordType getRecordType() {
        return _type;
    }

    /**
     * Returns the data block as String
     * 
     * @return the data block as String
     */
    public String getData() {
        // This throws NullPointerException when the line is invalid, because parsing sets _line to
        // null.
        return _line.substring(LINE_BEGIN_INDEX, LINE_BEGIN_INDEX + getByteCount() * 2);
    }

    /**
     * Returns the binary data block
     * 
     * @return the binary data block
     */
    public byte[] getDataBlock() {
        // This throws when _dataBlock is null, which is the case for an empty data record, an
        // extended address record and an invalid line.
        return Arrays.copyOf(_dataBlock, _dataBlock.length);
    }

    /**
     * Returns a check sum
     * 
     * @return the check sum
     */
    public int getCheckSum() {
        return _checkSum;
    }

    @Override
    public String toString() {
        return _line;
    }

    /**
     * Parses current line
     */
    protected void parseLine() {
        try {
            // The length of 11 is the smallest line: prefix, count, address, type and checksum
            // with no data.
            if (_line == null || _line.length() < MAX_LINE_LENGTH || _line.charAt(0) != LINE_PREFIX.charAt(0)) {
                throw new IllegalArgumentException("Line is too short or has a wrong prefix");
            }

            // Reset the check sum before parsing
            _checkSum = 0;

            // Byte count
            int size = parseHexValue(1, 2, true);

            // Record type
            _type = FirmwareUpdateRecordType.get(parseHexValue(TYPE_BEGIN_INDEX, TYPE_SIZE, true));
            if (_type == null) {
                throw new IllegalArgumentException("Wrong record type");
            }

            // Address and data
            if (FirmwareUpdateRecordType.EXTENDED_LINEAR_ADDRESS_RECORD.equals(_type)) {

                // 64K offset
                _address =parseHexValue(
                        LINE_BEGIN_INDEX,
                        ADDRESS_SIZE,
                        true);

                _dataBlock = null;
            } else {

                _address = parseHexValue(ADDRESS_BEGIN_INDEX, ADDRESS_SIZE, true);

                if (size > 0) {
                    _dataBlock = new byte[size];
                    for (int i = 0; i < size; ++i) {
                        // iterate data block
                        _dataBlock[i] = (byte) parseHexValue(LINE_BEGIN_INDEX + (i << 1), TYPE_SIZE, true);
                    }
                } else {
                    _dataBlock = null;
                }
            }

            // Check check sum
            _checkSum = -_checkSum & CHECKSUM_MASK_0XFF;
            // Here the checksum byte is read without adding it to the sum and is compared with the
            // complement of the sum of all the earlier bytes.
            if (_checkSum != parseHexValue(LINE_BEGIN_INDEX + (size << 1), 2, false)) {
                throw new IllegalArgumentException("Wrong check sum");
            }

            // An unsupported type is rejected only after a line passes its checksum; as with every
            // failure, the line is then marked invalid.
            if (!_type.isSupported()) {
                throw new IllegalAccessException(new StringBuilder("Record type ").append(_type.getType())
                        .append(" is not supported!").toString());
            }
        } catch (Throwable t) {
            LOGGER.error((new StringBuilder(".parseLine: Unable to parse line: ").append(_line).toString()), t);
            _line = null;
            _dataBlock = null;
            _checkSum = -1;
            _address=0;
        }
    }

    /**
     * Parses a current hexadecimal value
     * 
     * @param idx
     *            beginning index in the line
     * @param size
     *            size of value
     * @param updateCheckSum
     *            <code>
     * true</code> if check sum should be updated
     * @return handled value
     */
    protected int parseHexValue(int idx, int size, boolean updateCheckSum) {
        int newSize = size;
        int result = 0;

        // Only an even number of hex characters is accepted, so the checksum pairing stays aligned
        // to whole bytes.
        if ((newSize & 1) != 0 || newSize >= _line.length()) {
            throw new IllegalArgumentException("Wrong value size specified");
        }

        newSize += idx;

        for (int i = idx, k = 0; i < newSize; ++i) {
            int d = getHexDigit(_line.charAt(i));
            if (d < 0) {
                throw new IllegalArgumentException("Wrong hexadecimal digit");
            }

            result = (result << PARSE_HEX_RESULT_SHIFT_LEFT_4) | d;

            if (updateCheckSum) {
                // Every second digit completes a byte. Since result holds all the digits so far,
                // only its low 8 bits, the last byte, are added.
                if (k == 1) {
                    _checkSum += result & CHECKSUM_MASK_0XFF;
                    _checkSum &= CHECKSUM_MASK_0XFF;
                    k = 0;
                } else {
                    k++;
                }
            }
        }

        return result;
    }

    /**
     * Converts a hexadecimal character to a numeric value
     * 
     * @param ch
     *            current character
     * @return the digit value, or -1 if the character is no hexadecimal digit
     */
    private static int getHexDigit(char ch) {
        int idx = ASCII_HEX_DIGITS.indexOf(ch);
        // Lower-case letters come after the upper-case ones in the table, so they are moved back
        // by 6; for example, 'a' at 16 maps to 10.
        return idx > LOWER_CASE_BEGIN_INDEX ? (idx - CONVERTING_NUMBER) : idx;
    }
}
