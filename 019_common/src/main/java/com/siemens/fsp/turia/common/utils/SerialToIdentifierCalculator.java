package com.siemens.fsp.turia.common.utils;

/**
 * Calculates identifier value from serial number. Algorithm: the second,
 * third and fourth lowest octets of the serial number are placed in reverse
 * order into the three lowest octets of the identifier, and bits 5 to 7 of
 * the lowest serial number octet form the three bits above them.
 */
public class SerialToIdentifierCalculator {

    private static final int ID_LENGTH = 7;

    private static final int RADIX_16 = 16;

    public String serialToIdentifier(String serialString) {
        return serialToIdentifier(serialString, RADIX_16);
    }

    public String serialToIdentifier(String serialString, int radix) {
        String preparedSerialString = prepareInputString(serialString, radix);
        long serial = Long.parseLong(preparedSerialString, radix);
        long id = serialToIdentifier(serial);
        String idString = Long.toString(id, radix);
        while (idString.length() < ID_LENGTH) {
            idString = "0" + idString;
        }
        // The last seven digits are kept; an identifier with fewer than seven digits is padded
        // with leading zeros.
        return idString.substring(idString.length() - ID_LENGTH);
    }

    public long serialToIdentifier(long serial) {
        // Example: serial 0x12345678 yields 0x3785634: bits 5 to 7 of 0x78 give 3, followed by
        // 0x56, 0x34, 0x12.
        return ((serial >> 5) & 7) << 24 |
               ((serial >> 8) & 0xFF) << 16 |
               ((serial >> 16) & 0xFF) << 8 |
               ((serial >> 24) & 0xFF);
    }

    private String prepareInputString(String serialString, int radix) {
        // Only a lowercase prefix is stripped, and only for radix 16.
        if (RADIX_16 == radix && serialString.startsWith("0x")) {
            return serialString.substring(2);
        }
        return serialString;
    }
}
