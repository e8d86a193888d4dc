package com.siemens.fsp.f20.fu20.reports.xlsx;

import java.util.ArrayList;
import java.util.List;

/**
 * A single report line of cell texts; its ordering is driven by the cell positions listed in the
 * sort indexes.
 */
public class DialerGroupReportRow implements Comparable<DialerGroupReportRow> {

	// cells texts
	private List<String> _cellsText = null;

	private DialerGroupReportRowType _dialerGroupReportRowType = DialerGroupReportRowType.EMPTYROW;

	// Compare Indexes -> the index items are the position in the zoneInfo row
	// !!! the user define can be changed, but the indexes are stabil
	// so the order can be simply change only

	private List<Integer> _sortIndexes = new ArrayList<Integer>();

	/**
	 * @return the cellsText
	 */
	public List<String> getCellsText() {
		return _cellsText;
	}

	/**
	 * @param cellsText
	 *            the cellsText to set
	 */
	public void setCellsText(List<String> cellsText) {
		_cellsText = cellsText;
	}

	/**
	 * @return the dialerGroupReportRowType
	 */
	public DialerGroupReportRowType getDialerGroupReportRowType() {
		return _dialerGroupReportRowType;
	}

	/**
	 * @param dialerGroupReportRowType
	 *            the dialerGroupReportRowType to set
	 */
	public void setDialerGroupReportRowType(
			DialerGroupReportRowType dialerGroupReportRowType) {
		_dialerGroupReportRowType = dialerGroupReportRowType;
	}

	/**
	 * Create a new copy instance of this
	 * 
	 * @return new copied instance
	 */
	public DialerGroupReportRow copy() {
		DialerGroupReportRow newRow = new DialerGroupReportRow();
		// Copies the cell list so edits to the copy do not touch this row, but throws if the cell
		// texts were never set.
		List<String> newCellsText = new ArrayList<String>(getCellsText());
		newRow.setCellsText(newCellsText);
		newRow.setDialerGroupReportRowType(getDialerGroupReportRowType());
		newRow.getSortIndexes().addAll(getSortIndexes());
		return newRow;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(DialerGroupReportRow row) {
		int result = 0; // 0-> same index values
		if (getSortIndexes() != null && !getSortIndexes().isEmpty()
				&& row != null) {
			// Indexes are tried in list order; the first one whose cells differ decides the
			// result, and an index beyond either row's cell count is skipped.
			for (int index : getSortIndexes()) {
				if (index < getCellsText().size()
						&& index < row.getCellsText().size()) {
					// compare the values
					try {
						// Numeric cells compare as integers, so "9" sorts before "10"; if either
						// cell is not a number, both fall back to string comparison.
						int internalInt = Integer.parseInt(getCellsText().get(
								index));
						int externalInt = Integer.parseInt(row.getCellsText()
								.get(index));
						// The subtraction can overflow for values far apart, e.g. 2000000000 minus
						// -2000000000 wraps to a negative result.
						result = internalInt - externalInt; // integer values
						// compare
						// break
						// if not the same values
					} catch (NumberFormatException nfe) {
						result = getCellsText().get(index).compareTo(
								row.getCellsText().get(index));
					}
					if (result != 0) {
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Setter for the sortIndexes
	 * 
	 * @param sortIndexes
	 *            the sortIndexes to set
	 */
	public void setSortIndexes(List<Integer> sortIndexes) {
		_sortIndexes = sortIndexes;
	}

	/**
	 * Getter for the sortIndexes
	 * 
	 * @return the sortIndexes
	 */
	public List<Integer> getSortIndexes() {
		return _sortIndexes;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return getCellsText().toString();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj instanceof DialerGroupReportRow) {
			// Rows are equal when every compared sort column matches, so two rows with no sort
			// indexes are always equal.
			result = compareTo((DialerGroupReportRow) obj) == 0;
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Identity hash while equals is value based, so equal rows can hash differently in hash
		// sets and maps.
		return super.hashCode();
	}

}
