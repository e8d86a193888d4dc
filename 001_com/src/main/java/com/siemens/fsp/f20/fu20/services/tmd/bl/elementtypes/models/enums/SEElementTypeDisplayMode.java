package com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums;

/**
 * Whether elements of a type are displayed on a special tab (of their parent or top parent); the values of the tool metadata enumeration {@code ElementTypeDisplayMode}.
 */
public enum SEElementTypeDisplayMode
{
    /**
     * The literals are lower case unlike the constant names. Only getLiteral maps to them; no
     * lookup by literal exists here.
     */
    FALSE("false"),
    TRUE("true"),
    DISPLAY_IN_TOP_PARENT("DisplayInTopParent");

    private final String _name;

    SEElementTypeDisplayMode(final String name)
    {
        _name = name;
    }

    /**
     * @return the literal of the value in the tool metadata
     */
    public String getLiteral()
    {
        return _name;
    }
}
