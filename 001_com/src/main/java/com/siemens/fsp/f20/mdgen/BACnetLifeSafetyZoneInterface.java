/*
 * Life-safety zone contract that adds a boolean maintenance-required flag, unlike the point's int
 * value.
 */
package com.siemens.fsp.f20.mdgen;

public interface BACnetLifeSafetyZoneInterface extends
        BACnetLifeSafetyInterface
{

    public boolean getMaintenanceRequiredFlag();

    public boolean setMaintenanceRequiredFlag(boolean value);

    public interface Commands extends
            BACnetLifeSafetyInterface.Commands
    {

    }

}
