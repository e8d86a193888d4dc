/*
 * Lists the kinds of report row; a new row starts as EMPTYROW.
 */
package com.siemens.fsp.f20.fu20.reports.xlsx;

public enum DialerGroupReportRowType {
	EMPTYROW, ACCOUNTNUMBERTABLEROW, DIALERGROUPSTABLEHEADERROW, DIALERGROUPSTABLEROW, ACCOUNTNUMBERTABLEHEADERROW;
}
