package com.siemens.fsp.f20.fu20.core.presentation.behaviors;

/**
 * Class, which provides a special meaning string for an unassigned measurement/timestamp
 * value. Possibilities for the special meaning string are, for instance:
 * <ul>
 * <li>the empty string "" {@link EmptyStringValue}
 * <li>a number of spaces
 * <li>a number of small boxes
 * </ul>
 * In general, this is a special meaning {@link String}, which is only used for user friendly
 * visualization. E.g. an unassigned IPv4 address 0.0.0.0 could be displayed as four groups of
 * boxes, each representing a single byte of the IPv4 address.
 */

public interface FillBehavior {

    /**
     * Returns a default string to be used when information is incomplete or undefined.
     *
     * @return a special meaning {@link String}, which is only used for user friendly visualization.
     */
    String getFill();

}
