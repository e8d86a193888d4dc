package com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc;

import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;

/**
 * Simple CRC8 implementation
 */
public class CRC8 {
    private static final int CRC_0X80 = 0x80;
    private static final int CRC_0X18 = 0x18;
    private static final int CRC_TABLE_SIZE = 256;

    private static final byte[] CRC_TABLE = buildCRCTable();

    /**
     * Current CRC value
     */
    private int crc;

    /**
     * Initial seed value
     */
    private int seed;

    /**
     * Constructor with seed 0
     */
    public CRC8() {
        this(0);
    }

    /**
     * Constructor
     * 
     * @param aSeed value for the crc
     */
    public CRC8(int aSeed) {
        // Only the low eight bits of the seed are kept, so a seed of 0x1FF behaves like 0xFF.
        seed = aSeed & 0xFF;
        reset();
    }

    /**
     * Resets current CRC slot to the seed value
     */
    public void reset() {
        crc = seed;
    }

    /**
     * Adds another byte to CRC
     * 
     * @param b the byte to be added
     */
    public void add(byte b) {
        // This is the table-driven step: the current CRC is XORed with the byte, and the masks
        // keep the result in the range 0 to 255 despite the signed Java byte.
        crc = CRC_TABLE[(crc ^ b) & 0xFF] & 0xFF;
    }

    /**
     * Returns current CRC value
     * 
     * @return the CRC int value
     */
    public int getCRC() {
        return crc;
    }

    /**
     * Inserts the two HEX digits representing current CRC value into array starting from offset
     * 
     * @param array the array
     * @param offset the offset from which on the HEX representation of CRC should be inserted
     * @return the end offset of the inserted 2 bytes
     */
    public int insertAsHexDigitsInto(byte[] array, int offset) {
        // Two hex characters need offset and offset + 1 inside the array; for example, a 10-byte
        // array accepts offsets up to 8.
        if (array == null || offset + 1 >= array.length) {
            throw new IllegalArgumentException(".insertAsHexDigitsInto(): The array provided has not enough space for CRC"); //$NON-NLS-1$
        }
        return BinaryLib.appendByteAsHexTo(crc, array, offset);
    }

    /**
     * Static method to populate CRC table
     * 
     * @return crc table
     */
    private static byte[] buildCRCTable() {
        byte[] t = new byte[CRC_TABLE_SIZE];
        int crc = 0;
        for (int i = 0; i < t.length; i++) {
            int data = i;
            crc = 0;
            for (int j = 0; j < Byte.SIZE; j++) {
                if (((data ^ crc) & 1) == 1) {
                    // This is the reflected form of the loop: 0x18 is the feedback mask applied
                    // before the shift, and 0x80 puts the feedback bit back in at the top.
                    crc = (crc ^ CRC_0X18) >> 1 | CRC_0X80;
                } else {
                    crc >>= 1;
                }
                data >>= 1;
            }
            t[i] = (byte) crc;
        }
        return t;
    }
}
