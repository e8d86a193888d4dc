/*
 * Checks SerialToIdentifierCalculator on hex serial numbers. A leading 0x makes no difference to
 * the result, and an identifier with fewer than seven digits is padded with leading zeros.
 */
package com.siemens.fsp.turia.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SerialToIdentifierCalculatorTest
{
    private final SerialToIdentifierCalculator calculator = new SerialToIdentifierCalculator();

    @Test
    void identifierOfAHexSerialTakesItsOctetsReversedUnderTheThreeBitsOfTheLowestOctet()
    {
        assertEquals("3563412", calculator.serialToIdentifier("0x12345678"));
        assertEquals("3563412", calculator.serialToIdentifier("12345678"));
    }

    @Test
    void identifierWithFewerThanSevenDigitsIsPaddedWithZeros()
    {
        // Differs from the first serial only in its lowest octet, and the result gains a leading
        // zero to reach seven digits.
        assertEquals("0563412", calculator.serialToIdentifier("0x12345618"));
    }
}
