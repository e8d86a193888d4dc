/*
 * Flat report view that republishes the inherited element-detail names and widths as column
 * headers and widths, without the displayed levels or property expressions the tree views expose.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class SimpleReportSDataInterface extends ReportSDataInterface {

	public SimpleReportSDataInterface(ReportInfoAdapter p_reportAdapter) {
		super(p_reportAdapter);
	}

	public List<String> getColumnHeaderList() {
		return super.getElementDetailNameList();
	}

	public List<Integer> getColumnWidthList() {
		return super.getElementDetailWidthList();
	}
}
