package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.math.BigDecimal;

/**
 * A decimal number with a fixed number of decimal places, stored as int scaled by ten to the power of those
 * places. Subclasses give the number of places and the limits.
 */
public abstract class BaseFloatAsInt
{
    private long _value;

    /**
     * Creates the value zero.
     */
    protected BaseFloatAsInt()
    {
    }

    /**
     * @param strNumber
     *            the decimal text, e.g. <code>47.11</code>
     * @throws IllegalArgumentException
     *             if the text is no number, has more decimal places than allowed or is out of the limits
     */
    protected BaseFloatAsInt(String strNumber)
    {
        BigDecimal number;
        try
        {
            // The trim also throws on null; that NullPointerException is caught below and reported
            // as not a number.
            number = new BigDecimal(strNumber.trim());
        }
        catch (NumberFormatException | NullPointerException e)
        {
            throw new IllegalArgumentException("not a number: " + strNumber, e);
        }
        // The limits are compared before scaling, so they are in decimal units, e.g. 47.11, not
        // 47110.
        if (number.compareTo(getLowerLimit()) < 0 || number.compareTo(getUpperLimit()) > 0)
        {
            throw new IllegalArgumentException(strNumber + " is out of range");
        }
        try
        {
            // longValueExact throws when a nonzero fraction remains after the shift. With three
            // places, 1.2345 becomes 1234.5 and is rejected, while 1.2340 becomes 1234 and is
            // accepted.
            _value = number.movePointRight(getDecimalDigits()).longValueExact();
        }
        catch (ArithmeticException e)
        {
            throw new IllegalArgumentException(strNumber + " has more than " + getDecimalDigits() + " decimal places", e);
        }
    }

    /**
     * @param longNumber
     *            the scaled value, e.g. 47110 for 47.110 with three places
     * @throws IllegalArgumentException
     *             if the value is out of the int range
     */
    protected BaseFloatAsInt(long longNumber)
    {
        // The scaled value is checked against the int range only; getLowerLimit and getUpperLimit
        // are not applied here.
        if (longNumber < Integer.MIN_VALUE || longNumber > Integer.MAX_VALUE)
        {
            throw new IllegalArgumentException(longNumber + " is out of range");
        }
        _value = longNumber;
    }

    protected abstract BigDecimal getUpperLimit();

    protected abstract BigDecimal getLowerLimit();

    protected abstract int getDecimalDigits();

    /**
     * @return the number whose integer part is integerPart and whose decimal places are decimalPart, e.g. (-2, 5)
     *         gives -2.005 with three places
     */
    protected BigDecimal getBigDecimal(int integerPart, int decimalPart)
    {
        // With three places, decimalPart 5 gives 0.005 and 50 gives 0.050.
        BigDecimal decimals = BigDecimal.valueOf(decimalPart, getDecimalDigits());
        BigDecimal result = BigDecimal.valueOf(integerPart);
        // An integerPart of 0 takes the add branch, so (0, 5) gives 0.005.
        return integerPart < 0 ? result.subtract(decimals) : result.add(decimals);
    }

    /**
     * @return the scaled value
     */
    public long getAsLong()
    {
        return _value;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj != null && getClass() == obj.getClass() && ((BaseFloatAsInt) obj)._value == _value;
    }

    @Override
    public int hashCode()
    {
        return Long.hashCode(_value);
    }

    /**
     * @return the decimal text with all decimal places, e.g. <code>47.110</code>
     */
    @Override
    public String toString()
    {
        // toPlainString never uses exponent notation. With three places, 47110 prints 47.110 and
        // -5 prints -0.005.
        return BigDecimal.valueOf(_value, getDecimalDigits()).toPlainString();
    }
}
