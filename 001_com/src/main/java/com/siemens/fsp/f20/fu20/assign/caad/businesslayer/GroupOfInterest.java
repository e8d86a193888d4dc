package com.siemens.fsp.f20.fu20.assign.caad.businesslayer;

/**
 * The role an element is checked for in the create-and-assign dialog.
 */
public enum GroupOfInterest
{
    /** The element the zones are created in or assigned to (a section or a zone). */
    SOURCE_ELEMENT,
    /** The hardware element the devices are created in. */
    DESTINATION_ELEMENT
}
