package com.siemens.fsp.f20.fu20.reports.xlsx;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Holds the report name, the logo text and the per-account row lists, and exposes them flattened
 * into one row list for writing.
 */
public class DialerGroupReportModelRoot {
	// txts
	private String _reportName = null;
	private String _logo = "SIEMENS";

	// The AccountNumberTable info
	private Map<ElementId, List<DialerGroupReportRow>> _accountTableMap = null;

	// The sorted accounts element IDs
	private List<ElementId> _sortedAccountElementIDs = null;

	/**
	 * Constructor
	 * 
	 * @param reportName
	 */
	public DialerGroupReportModelRoot(String reportName) {
		_reportName = reportName;
	}

	/**
	 * 
	 * @return report name
	 */
	public String getReportName() {
		return _reportName;
	}

	/**
	 * The map is shared, not copied, so changes made by the caller after setting it show up here.
	 */
	public Map<ElementId, List<DialerGroupReportRow>> getAccountTableMap() {
		return _accountTableMap;
	}

	public void setAccountTableMap(
			Map<ElementId, List<DialerGroupReportRow>> accountTableMap) {
		_accountTableMap = accountTableMap;
	}

	public String getLogo() {
		return _logo;
	}

	/*
	 * Returns all created rows from all accounts
	 */
	public List<DialerGroupReportRow> getAllDialerGroupReportRows() {
		// Stays an immutable empty list when no map is set or the map has no entries, so callers
		// must not add to the result.
		List<DialerGroupReportRow> result = Collections.emptyList();
		// returns the rows in the actual order. -> safer way
		if (getAccountTableMap() != null
				&& !getAccountTableMap().isEmpty()
				&& getSortedAccountsElementIDs() != null
				&& !getSortedAccountsElementIDs().isEmpty()) {
			// Sorted path: rows come out in the order of the sorted IDs, and IDs with no map entry
			// are skipped, so accounts missing from that list never appear.
			result = new ArrayList<DialerGroupReportRow>();
			for (ElementId elementId : getSortedAccountsElementIDs()) {
				if (getAccountTableMap().containsKey(elementId)) {
					result.addAll(getAccountTableMap().get(elementId));
				}
			}
		}
		// if there was problem with the other way -> unsorted result
		else if (getAccountTableMap() != null
				&& getAccountTableMap().values() != null
				&& !getAccountTableMap().values().isEmpty()) {
			result = new ArrayList<DialerGroupReportRow>();
			for (List<DialerGroupReportRow> list : getAccountTableMap()
					.values()) {
				result.addAll(list);
			}
		}
		return result;
	}

	/**
	 * Setter for the sorted accounts element IDs
	 * 
	 * @param sortedAccountElementIDs
	 *            : the sorted list of accounts element IDs
	 */
	public void setSortedAccountsElementIDs(
			List<ElementId> sortedAccountElementIDs) {
		_sortedAccountElementIDs = sortedAccountElementIDs;
	}

	/**
	 * Getter for the sorted accounts element IDs
	 * 
	 * @return the sorted list of accounts element IDs
	 */
	public List<ElementId> getSortedAccountsElementIDs() {
		return _sortedAccountElementIDs;
	}

}
