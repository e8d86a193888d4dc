package com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The sizes of report pages; the values of the tool metadata enumeration {@code PageSize}.
 */
public enum SEPageSize
{
    /**
     * Not sorted: A4 comes first, and VALUES keeps this order.
     */
    A4("A4"),
    A3("A3"),
    A5("A5"),
    A0("A0"),
    A1("A1"),
    A2("A2"),
    /**
     * The constant needs a leading underscore because an identifier cannot start with a digit. The
     * string keeps a lower-case x, just as letter and legal are lower case.
     */
    _11X17("_11x17"),
    LETTER("letter"),
    LEGAL("legal");

    /** All values, in their order. */
    public static final List<SEPageSize> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

    private final String _name;

    SEPageSize(final String name)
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
