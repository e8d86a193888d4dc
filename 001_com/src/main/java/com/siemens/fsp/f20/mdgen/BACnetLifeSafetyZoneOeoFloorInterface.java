/*
 * Zone variant with no members of its own; its Commands interface only extends the zone's
 * commands.
 */
package com.siemens.fsp.f20.mdgen;

public interface BACnetLifeSafetyZoneOeoFloorInterface extends
        BACnetLifeSafetyZoneInterface
{

    public interface Commands extends
            BACnetLifeSafetyZoneInterface.Commands
    {

    }

}
