package com.siemens.fsp.epos.tl;

import com.siemens.fsp.quickstep.codec.Encodable;

/**
 * Information on inspection of one or more devices of specified inspection group
 * for one or more trouble conditions.
 */
public interface InspectionData extends Encodable {
    /**
     * Total device count is INVALID_COUNT if the datapoint has invalid value
     * (due to absent or incorrect firmware or backend has not been seen a valid image yet)
     */
    int INVALID_COUNT = -1;

    /**
     * Group of devices included in this inspection data.
     * @return inspection group
     */
    InspectionGroup getInspectionGroup();

    /**
     * Total device count in this inspection group: equals sum of counts of normal, troubled and disabled devices.
     * @return total device count
     */
    int getTotalCount();

    /**
     * Count of normal devices in this inspection group.
     * @return normal device count
     */
    int getNormalCount();

    /**
     * Count of troubled devices in this inspection group.
     * @return troubled device count
     */
    int getTroubleCount();

    /**
     * Count of disabled devices in this inspection group.
     * @return disabled device count
     */
    int getDisableCount();
}
