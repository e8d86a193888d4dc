package com.siemens.fsp.f20.fu20.assign.ad.models;

/**
 * Why an assign model has its content.
 */
public enum ModelStateReason
{
    /** The source element cannot be assigned. */
    NO_ASSIGNABLE_SOURCE,
    /** No type is selected. */
    NO_TYPE_INPUT,
    /** The selected types cannot be assigned together. */
    INVALID_MULTI_TYPE_INPUT,
    /** The selected types have no assignable element. */
    NO_ASSIGNABLE_ELEMENTS,
    /** Destinations can be assigned. */
    SINGLE_ASSIGN,
    /** Destinations and sub destinations can be assigned. */
    DOUBLE_ASSIGN,
    /** Elements can be created from templates. */
    CREATE_ASSIGN
}
