package com.siemens.fsp.f20.fu20.reports.xlsx;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-zone data gathered before the merge: the zone ID, its ancestor chain, whether an account
 * refers to it, and its report rows.
 */
public class DialerGroupReportZoneInfo {
	// the zone ID
	private ConfigElementID _zoneConfigElementID = null;
	// the parent of the zone. The first item the immediate parent and in the
	// order to the root.
	private List<ConfigElementID> _parentsCEID = new ArrayList<ConfigElementID>();
	// When an Account refers to the zone then the IsAccounted flag is true
	private boolean _isAccounted = false;
	// Zone Information
	private List<DialerGroupReportRow> _zoneInformationForReport = new ArrayList<DialerGroupReportRow>();

	/**
	 * Getter for the parentsCEID
	 * 
	 * @return the parentsCEID
	 */
	public List<ConfigElementID> getParentsCEID() {
		return _parentsCEID;
	}

	/**
	 * Setter for the parentsCEID
	 * 
	 * @param parentsCEID
	 *            the parentsCEID to set
	 */
	public void setParentsCEID(List<ConfigElementID> parentsCEID) {
		// The list is stored as given, so later changes made by the caller affect this zone.
		_parentsCEID = parentsCEID;
	}

	/**
	 * Getter for the isAccounted
	 * 
	 * @return the isAccounted
	 */
	public boolean isAccounted() {
		return _isAccounted;
	}

	/**
	 * Setter for the isAccounted
	 * 
	 * @param isAccounted
	 *            the isAccounted to set
	 */
	public void setAccounted(boolean isAccounted) {
		_isAccounted = isAccounted;
	}

	/**
	 * Getter for the zoneInformationForReport
	 * 
	 * @return the zoneInformationForReport
	 */
	public List<DialerGroupReportRow> getZoneInformationForReport() {
		return _zoneInformationForReport;
	}

	/**
	 * Setter for the zoneInformationForReport
	 * 
	 * @param zoneInformationForReport
	 *            the zoneInformationForReport to set
	 */
	public void setZoneInformationForReport(
			List<DialerGroupReportRow> zoneInformationForReport) {
		// Replaces the whole row list; rows added earlier through the getter are dropped.
		_zoneInformationForReport = zoneInformationForReport;
	}

	/**
	 * Getter for the zoneConfigElementID
	 * 
	 * @return the zoneConfigElementID
	 */
	public ConfigElementID getZoneConfigElementID() {
		return _zoneConfigElementID;
	}

	/**
	 * Setter for the zoneConfigElementID
	 * 
	 * @param zoneConfigElementID
	 *            the zoneConfigElementID to set
	 */
	public void setZoneConfigElementID(ConfigElementID zoneConfigElementID) {
		_zoneConfigElementID = zoneConfigElementID;
	}

}
