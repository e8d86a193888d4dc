/*
 * Contract for BACnet objects with intrinsic reporting: reliability, event state, in-alarm and
 * fault status flags, and for each of the to-offnormal, to-fault and to-normal transitions a
 * timestamp and an acknowledgment state, each with a getter and a boolean-returning setter.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface BACnetIntrinsicReportingInterface extends
        BaseInterface
{

    /**
     * Read-only here, since no setter is declared.
     */
    public String getBacnetObjectName();

    public int getReliability();

    public int getEventState();

    public boolean getStatusFlag1InAlarm();

    public boolean getStatusFlag2Fault();

    public long getEventTimeStamp1ToOffNormal();

    public long getEventTimeStamp2ToFault();

    public long getEventTimeStamp3ToNormal();

    /**
     * Each transition's acknowledgment state is a BACnetAckedTransitionEnum rather than a flag.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal();

    public BACnetAckedTransitionEnum getAckedTransition2ToFault();

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal();

    public boolean setReliability(int value);

    public boolean setEventState(int value);

    public boolean setStatusFlag1InAlarm(boolean value);

    public boolean setStatusFlag2Fault(boolean value);

    public boolean setEventTimeStamp1ToOffNormal(long value);

    public boolean setEventTimeStamp2ToFault(long value);

    public boolean setEventTimeStamp3ToNormal(long value);

    public boolean setAckedTransition1ToOffNormal(
            BACnetAckedTransitionEnum value);

    public boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value);

    public boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value);

    /**
     * Adds no commands to DsElement.Commands.
     */
    public interface Commands extends DsElement.Commands {

    }

}
