package com.siemens.fsp.f20.fu20.assign.caad.businesslayer;

/**
 * The controller of the create-and-assign dialog for a source element.
 */
public enum ControllerType
{
    /** The source is a zone: the devices are assigned to it. */
    ZONE_CONTROLLER_TYPE,
    /** The source is a section: zones are created in it for the devices. */
    SECTION_CONTROLLER_TYPE
}
