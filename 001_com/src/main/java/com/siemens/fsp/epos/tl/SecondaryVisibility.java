/*
 * Secondary visibility levels that are ordered by their own ordering index rather than by their
 * int values.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.Enum;

/**
 * Enumerates the possible levels of each secondary visibility tag unit,
 * each with an ordering index.
 *
 */
public class SecondaryVisibility extends Enum {
    public static final SecondaryVisibility NONE = new SecondaryVisibility("NONE", 1, 1);

    public static final SecondaryVisibility ALL = new SecondaryVisibility("ALL", 2, 99);

    public static final SecondaryVisibility FB_RELATED_RT = new SecondaryVisibility("FB_RELATED_RT", 3, 10);

    private final int orderingIndex;

    private SecondaryVisibility(final String name, final int ordinal, final int orderingIndex) {
        super(name, ordinal);
        this.orderingIndex = orderingIndex;
    }

    /**
     * The order is NONE (1) < FB_RELATED_RT (10) < ALL (99), even though ALL has int value 2; for
     * example, ALL.compareOrder(NONE) = 99 - 1 = 98.
     */
    public int compareOrder(final SecondaryVisibility sv) {
        return orderingIndex - sv.orderingIndex;
    }

}
