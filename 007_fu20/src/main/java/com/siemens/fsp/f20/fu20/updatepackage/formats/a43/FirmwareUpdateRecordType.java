package com.siemens.fsp.f20.fu20.updatepackage.formats.a43;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Intel hex file record types.
 */
public enum FirmwareUpdateRecordType {

    /**
     * Contains data and a 16-bit starting address for the data.
     */
    DATA_RECORD(0, true),

    /**
     * Must occur exactly once per file in the last line of the file.
     */
    END_OF_FILE(1, true),


    /**
     * The start address is multiplied by 16 and added to subsequent data records' addresses.
     */
    EXTENDED_SEGMENT_ADDRESS_RECORD(2, false),

    /**
     * The execution start address for 80x86 Microprocessors contained in the 4 data bytes.
     */
    START_SEGMENT_ADDRESS_RECORD(3, false),

    /**
     * The upper 16 bits of the 32-bit absolute address for all subsequent target records.
     */
    EXTENDED_LINEAR_ADDRESS_RECORD(4, true),

    /**
     * The EIP register of 80386 and higher CPUs contained in the 4 data bytes of the record.
     */
    START_LINEAR_ADDRESS_RECORD(5, false);

    /**
     * The type map.
     */
    private static final Map<Integer, FirmwareUpdateRecordType> lookup = new HashMap<Integer, FirmwareUpdateRecordType>();

    static {
        // Each numeric code must belong to one constant, or a later put would replace the earlier
        // entry.
        for (FirmwareUpdateRecordType r : EnumSet.allOf(FirmwareUpdateRecordType.class)) {
            lookup.put(r.getType(), r);
        }
    }

    /**
     * Returns the firmware update record type.
     * 
     * @param r the type as integer.
     * @return the firmware update record type.
     */
    public static FirmwareUpdateRecordType get(final Integer r) {

        // Unknown codes return null, which the line parser rejects as a wrong record type.
        return lookup.get(r);
    }

    /**
     * The type of record.
     */
    private int _type;

    /**
     * True if supported; otherwise false.
     */
    private boolean _supported;

    /**
     * Constructor.
     * 
     * @param aType the type of record.
     * @param supported true if supported; otherwise false
     */
    private FirmwareUpdateRecordType(final int aType, final boolean supported) {

        this._type = aType;
        // A type that is parsed but not supported makes FirmwareUpdateLine clear the line, so the
        // reader skips it as invalid.
        this._supported = supported;

    }

    /**
     * Returns the type of record.
     * 
     * @return the type of record.
     */
    public int getType() {

        return _type;
    }

    /**
     * Returns true if this record type is supported otherwise false.
     * 
     * @return true if this record type is supported otherwise false.
     */
    public boolean isSupported() {

        return _supported;
    }
}
