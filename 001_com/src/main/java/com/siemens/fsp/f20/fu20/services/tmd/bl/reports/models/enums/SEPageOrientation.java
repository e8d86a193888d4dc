package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The orientations of report pages; the values of the tool metadata enumeration {@code PageOrientation}.
 */
public enum SEPageOrientation
{
    /**
     * The strings hold the tool metadata spelling. VALUES follows declaration order, so reordering
     * the constants reorders it.
     */
    PORTRAIT("Portrait"),
    LANDSCAPE("Landscape");

    /** All values, in their order. */
    public static final List<SEPageOrientation> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

    private final String _name;

    SEPageOrientation(final String name)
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
