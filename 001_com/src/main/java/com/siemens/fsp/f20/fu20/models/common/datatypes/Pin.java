package com.siemens.fsp.f20.fu20.models.common.datatypes;

/**
 * A PIN of 4 to 8 digits. An empty PIN means that none is set.
 */
public class Pin
{
    private static final int PIN_SIZE_MIN = 4;

    private static final int PIN_SIZE_MAX = 8;

    private final String _value;

    /**
     * Creates an empty PIN.
     */
    public Pin()
    {
        _value = "";
    }

    /**
     * @param pin
     *            the digits, or an empty text
     * @throws IllegalArgumentException
     *             if the PIN has a wrong length or contains other characters than digits
     */
    public Pin(String pin)
    {
        if (pin == null)
        {
            throw new IllegalArgumentException("pin value is null");
        }
        // The length rule is skipped for an empty PIN, which means none is set; for example "123"
        // and "123456789" are rejected and "1234" passes.
        if (!pin.isEmpty() && (pin.length() < PIN_SIZE_MIN || pin.length() > PIN_SIZE_MAX))
        {
            throw new IllegalArgumentException("pin size must be from: " + PIN_SIZE_MIN + " to: " + PIN_SIZE_MAX);
        }
        // An empty PIN passes here too, because allMatch is true when there are no characters;
        // only the ASCII characters 0 to 9 count as digits.
        if (!pin.chars().allMatch(c -> c >= '0' && c <= '9'))
        {
            throw new IllegalArgumentException("pin may contain only digits");
        }
        _value = pin;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Pin && _value.equals(((Pin) obj)._value);
    }

    @Override
    public int hashCode()
    {
        return _value.hashCode();
    }

    @Override
    public String toString()
    {
        return _value;
    }
}
