/*
 * Defines a fixed set of reason states. Each one has an int value, an ordering index used by
 * compareOrder and a sequential ordinal number, and there can be at most 64 of them.
 */
package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.types.BitMaskedEnum;
import com.siemens.fsp.quickstep.types.Enum;

public final class ReasonState extends Enum implements BitMaskedEnum {
    /**
     * This must stay above the constants so it is already 0 when they are built; ACTIVE then gets
     * ordinal 0, QUIET gets 1, and getMaxOrdinalNumber returns 1.
     */
    private static int ordinalCounter = 0;

    public static final ReasonState ACTIVE = new ReasonState("ACTIVE", 1, 1);
    public static final ReasonState QUIET = new ReasonState("QUIET", 2, 2);

    private int orderingIndex;
    private int ordinalNumber;

    private ReasonState(final String stringValue, final int intValue, final int orderingIndex) {
        super(stringValue, intValue);
        this.orderingIndex = orderingIndex;
        ordinalNumber = ordinalCounter++;

        if (ordinalNumber > 63) {
            throw new IllegalArgumentException("Enum ReasonState: not more than 64 values allowed.");
        }
    }

    /**
     * The result is negative when this state sorts first; for example, ACTIVE compared with QUIET
     * gives 1 - 2 = -1.
     */
    public int compareOrder(final ReasonState rs) {
        return orderingIndex - rs.orderingIndex;
    }


    public int getOrdinalNumber() {
        return ordinalNumber;
    }

    public static int getMaxOrdinalNumber() {
        return ordinalCounter - 1;
    }
}
