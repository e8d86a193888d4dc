package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums;

/**
 * The categories (perspectives) elements are shown in; the values of the tool metadata enumeration {@code Category}.
 */
public enum SECategory
{
    HARDWARE("Hardware"),
    DETECTION("Detection"),
    CONTROL("Control"),
    PMI("PMI"),
    NETWORK("Network"),
    ET("ET");

    private final String _name;

    SECategory(final String name)
    {
        _name = name;
    }

    /**
     * @return the name of the value in the tool metadata
     */
    public String getName()
    {
        return _name;
    }

    /**
     * @param name a name
     * @return the value with the name, <code>null</code> if none has it
     */
    public static SECategory getByName(final String name)
    {
        // The match is exact and case-sensitive: "hardware" gives null, and so does a null name.
        for (final SECategory value : values())
        {
            if (value._name.equals(name))
            {
                return value;
            }
        }
        return null;
    }
}
