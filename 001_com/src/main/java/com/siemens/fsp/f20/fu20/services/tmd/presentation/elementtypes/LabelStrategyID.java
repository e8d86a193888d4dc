package com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes;

/**
 * How the label of an element is made; the values of the tool metadata enumeration {@code LabelStrategy}.
 */
public enum LabelStrategyID
{
    /**
     * OWN is the fallback when the tool metadata lacks the element type or its label strategy.
     */
    OWN,
    REFERENCE,
    REFERENCE_PARENT,
    LINK,
    LINK_REFERENCE,
    LINK_REFERENCE_PARENT;
}
