package com.siemens.fsp.turia.devicemodel.base.devicedata;

/**
 * Kind of relation between devices.
 */
public enum RelationType
{
    /** Devices served by a device, e.g. the field devices of a gateway. */
    CHILD,
    /** Devices a device can reach directly. */
    NEIGHBOR
}
