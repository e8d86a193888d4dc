package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The orientations of report texts; the values of the tool metadata enumeration {@code TextOrientation}.
 */
public enum SETextOrientation
{
    HORIZONTAL("Horizontal"),
    VERTICAL("Vertical");

    /** All values, in their order. */
    public static final List<SETextOrientation> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

    /**
     * The tool metadata spells each value differently from the constant name, for example
     * "Horizontal" for HORIZONTAL.
     */
    private final String _name;

    SETextOrientation(final String name)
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
}
