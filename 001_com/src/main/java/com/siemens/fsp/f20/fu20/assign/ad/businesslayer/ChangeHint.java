package com.siemens.fsp.f20.fu20.assign.ad.businesslayer;

/**
 * What changed in the model when type groups were checked.
 */
public enum ChangeHint
{
    /** Nothing changed. */
    NO_CHANGE,
    /** The active flags of types changed, the model must be read again. */
    TYPE_FLAGS_CHANGED
}
