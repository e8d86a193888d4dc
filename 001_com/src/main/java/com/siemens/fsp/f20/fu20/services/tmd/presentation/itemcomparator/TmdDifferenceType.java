package com.siemens.fsp.f20.fu20.services.tmd.presentation.itemcomparator;

/**
 * The kinds of difference between two tool metadata.
 */
public enum TmdDifferenceType
{
    /** The element is only in the base tool metadata. */
    NEW,
    /** The element is only in the compared tool metadata. */
    DELETED,
    /** A feature of the element has another value. */
    MODIFIED;
}
