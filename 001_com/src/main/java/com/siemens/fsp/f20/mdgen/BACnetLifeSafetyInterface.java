/*
 * Adds life-safety mode, tracking value, present value, expected operation and silenced state, all
 * as int values with getters and setters, on top of intrinsic reporting.
 */
package com.siemens.fsp.f20.mdgen;

public interface BACnetLifeSafetyInterface extends
        BACnetIntrinsicReportingInterface
{

    public int getModeValue();

    public int getTrackingValue();

    public int getPresentValue();

    public int getOperationExpected();

    public int getSilenced();

    public boolean setModeValue(int value);

    public boolean setTrackingValue(int value);

    public boolean setPresentValue(int value);

    public boolean setOperationExpected(int value);

    public boolean setSilenced(int value);

    /**
     * Declares no commands of its own.
     */
    public interface Commands extends
            BACnetIntrinsicReportingInterface.Commands
    {

    }

}
