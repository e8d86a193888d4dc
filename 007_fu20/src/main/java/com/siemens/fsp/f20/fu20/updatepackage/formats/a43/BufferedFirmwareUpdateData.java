package com.siemens.fsp.f20.fu20.updatepackage.formats.a43;

import org.eclipse.core.runtime.Assert;

/**
 * Object representation for buffered update data.
 */
public class BufferedFirmwareUpdateData {

    /**
     * The linear address.
     */
    private int _address;

    /**
     * The data.
     */
    private String _data;

    /**
     * The number of bytes.
     */
    private int _byteCount;

    /**
     * The firmware update record type.
     */
    private FirmwareUpdateRecordType _recordType;


    /**
     * 
     * Constructor.
     * 
     * @param anAddress
     *            the linear address.
     * @param aData
     *            the data block.
     */
    public BufferedFirmwareUpdateData(final int anAddress, final String aData) {
        // Lines built without a record type are treated as data records, so isEndOfFile() is false
        // for them.
        this(anAddress, aData, FirmwareUpdateRecordType.DATA_RECORD);
    }

    /**
     * 
     * Constructor.
     * 
     * @param anAddress
     *            the linear address.
     * @param aData
     *            the data block.
     * @param aRecordType
     *            the record type.
     */
    public BufferedFirmwareUpdateData(final int anAddress, final String aData, final FirmwareUpdateRecordType aRecordType) {

        // The data is hex text with two characters per byte, so an odd length cannot describe
        // whole bytes and is rejected here.
        Assert.isTrue((aData != null) && ((aData.length() % 2) == 0));
        this._address = anAddress;
        this._data = aData;
        this._recordType = aRecordType;

        // Example: "0A1B2C" gives a byte count of 3.
        _byteCount = _data.length() / 2;
    }

    /**
     * Returns true if this line has valid data otherwise false.
     * 
     * @return true if this line has valid data otherwise false.
     */
    public boolean isValidData() {

        // The constructor asserts non-null data, so this returns true for every instance it
        // builds.
        if (_data != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if this line is end of file record otherwise false.
     * 
     * @return true if this line is end of file record otherwise false.
     */
    public boolean isEndOfFile() {

        if (getRecordType() == FirmwareUpdateRecordType.END_OF_FILE) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if line contains valid data and the data length is greater than zero.
     * 
     * @return true if line contains valid data and the data length is greater than zero.
     */
    public boolean hasData() {

        // An empty data string passes isValidData() but has no bytes to send, so it does not count
        // as data.
        if (isValidData() && getByteCount() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the address of this line.
     * 
     * @return the address of this line.
     */
    public int getAddress() {


        return _address;
    }

    /**
     * Returns the line data.
     * 
     * @return the line data.
     */
    public String getData() {

        return _data;
    }

    /**
     * Returns the byte count.
     * 
     * @return the byte count.
     */
    public int getByteCount() {

        return _byteCount;
    }

    /**
     * Returns the record type.
     * 
     * @return the record type.
     */
    public FirmwareUpdateRecordType getRecordType() {

        return _recordType;
    }

}
