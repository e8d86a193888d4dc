/*
 * Life-safety point contract that adds a maintenance-required value, stored as an int, with a
 * getter and a setter.
 */
package com.siemens.fsp.f20.mdgen;

public interface BACnetLifeSafetyPointInterface extends
        BACnetLifeSafetyInterface
{

    public int getMaintenanceRequired();

    public boolean setMaintenanceRequired(int value);

    public interface Commands extends
            BACnetLifeSafetyInterface.Commands
    {

    }

}
