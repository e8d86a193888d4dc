package com.siemens.fsp.f20.fu20.commissioning.services;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class provides useful methods to deal with station info.
 */
public abstract class StationInfoUtils
{
    private StationInfoUtils()
    {
    }

    /**
     * Get the access station info from the given list.
     */
    public static final AccessStationInfo getAccessStationInfo(final List<StationInfo> stationInfoList)
    {
        // Null when the list is null, empty or holds no access station; the first
        // AccessStationInfo in list order wins.
        AccessStationInfo accessStationInfo = null;
        if (null != stationInfoList) {
            for (final StationInfo stationInfo : stationInfoList) {
                if (stationInfo instanceof AccessStationInfo) {
                    accessStationInfo = (AccessStationInfo) stationInfo;
                    break;
                }
            }
        }
        return accessStationInfo;
    }

    /**
     * Get the mandatory access station info from the given list.
     */
    public static final AccessStationInfo getMandatoryAccessStationInfo(
        final List<StationInfo> stationInfoList)
    {
        final AccessStationInfo accessStationInfo =
            getAccessStationInfo(stationInfoList);
        // Fails the platform assertion instead of returning null, so callers may dereference the
        // result without a check.
        Assert.isNotNull(accessStationInfo);
        return accessStationInfo;
    }

    /**
     * Check the given list if at least one station is selected.
     *
     * @return true if at least one is selected, false otherwise.
     */
    public static final boolean isAnyStationSelected(
        final List<StationInfo> stationInfoList)
    {
        boolean anySelected;
        // A null or empty list counts zero and so yields false.
        if (getNumberOfSelectedStations(stationInfoList) > 0) {
            anySelected = true;
        }
        else {
            anySelected = false;
        }
        return anySelected;
    }

    /**
     * Check the list for the number of selected stations.
     *
     * @return the number of selected stations.
     */
    public static final int getNumberOfSelectedStations(
        final List<StationInfo> stationInfoList)
    {
        int numberOfSelectedStations = 0;
        if (null != stationInfoList) {
            for (final StationInfo stationInfo : stationInfoList) {
                // Each element is dereferenced, so a null entry in a non-null list throws a
                // NullPointerException.
                if (stationInfo.isSelection()) {
                    numberOfSelectedStations++;
                }
            }
        }
        return numberOfSelectedStations;
    }

    /**
     * Get the number of enabled stations from the given list.
     */
    public static int getNumberOfEnabledStations(
        final List<StationInfo> stationInfoList)
    {
        int numberOfEnabledStations = 0;
        if (null != stationInfoList) {
            for (final StationInfo stationInfo : stationInfoList) {
                // A station counts as enabled exactly when it is not disabled; a null list gives
                // zero.
                if (!stationInfo.isDisabled()) {
                    numberOfEnabledStations++;
                }
            }
        }
        return numberOfEnabledStations;
    }

    /**
     * Check the given list if at least one station is enabled.
     *
     * @return true if at least one is enabled, false otherwise.
     */
    public static final boolean isAnyStationEnabled(
        final List<StationInfo> stationInfoList)
    {
        boolean anyEnabled;
        if (getNumberOfEnabledStations(stationInfoList) > 0) {
            anyEnabled = true;
        }
        else {
            anyEnabled = false;
        }
        return anyEnabled;
    }

    /**
     * Check the list for a station status.
     *
     * @param serviceState
     *            the service state to look for.
     * @return true if at least one station has the status, otherwise false.
     */
    public static final boolean isAnyStationWithState(
        final ServiceStateListener.ServiceState serviceState, final List<StationInfo> stationInfoList)
    {
        boolean anyStationWithStatus = false;
        if (null != stationInfoList) {
            for (final StationInfo stationInfo : stationInfoList) {
                // Compared by identity, so only the same state constant matches; a null state
                // matches stations whose status is null.
                if (stationInfo.getStatus() == serviceState) {
                    anyStationWithStatus = true;
                    break;
                }
            }
        }
        return anyStationWithStatus;
    }

    /**
     * Check the list for a station status.
     *
     * @param serviceState
     *            the service state to look for.
     * @return true if all station(s) has/have the status, otherwise false.
     */
    public static final boolean isAllStationsWithState(
        final ServiceStateListener.ServiceState serviceState, final List<StationInfo> stationInfoList)
    {
        // An empty or null list yields false, not the vacuous true; the flag turns true only after
        // at least one element matched.
        boolean allStationsWithStatus = false;
        if (null != stationInfoList) {
            for (final StationInfo stationInfo : stationInfoList) {
                // The first mismatch ends the loop with false, so the result is true only if every
                // element carries the state.
                if (stationInfo.getStatus() != serviceState) {
                    allStationsWithStatus = false;
                    break;
                }
                allStationsWithStatus = true;
            }
        }
        return allStationsWithStatus;
    }

    /**
     * Check if the station is part of the list.
     *
     * @return true if host is part of the list, otherwise false.
     */
    public static final boolean isInList(
        final List<StationInfo> stationInfoList, final int hostId)
    {
        final boolean isInList;
        // A station is in the list exactly when the lookup by host id finds it.
        if (null != getStationInfo(stationInfoList, hostId)) {
            isInList = true;
        }
        else {
            isInList = false;
        }
        return isInList;
    }

    /**
     * Get the station info for the given hostId.
     * 
     * @param stationInfoList
     *            list of station infos, may be <code>null</code>
     * @param hostId
     *            The hostId to identify the station info.
     * @return The station info, if existing in the given list, otherwise <code>null</code>.
     */
    public static final StationInfo getStationInfo(final List<StationInfo> stationInfoList,
        final int hostId)
    {
        StationInfo foundStationInfo = null;
        if (null != stationInfoList) {
            for (final StationInfo stationInfo : stationInfoList) {
                // The first entry with the host id is returned; later duplicates are never seen.
                if (stationInfo.getHostId() == hostId) {
                    foundStationInfo = stationInfo;
                    break;
                }
            }
        }
        return foundStationInfo;
    }
}
