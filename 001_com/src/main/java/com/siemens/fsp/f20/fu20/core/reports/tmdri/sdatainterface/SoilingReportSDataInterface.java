/*
 * Soiling-report view over TreeReportSDataInterface whose column getters return the inherited
 * element-detail name, width and expression lists unchanged, exactly as the parent's same-named
 * methods already do.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class SoilingReportSDataInterface extends TreeReportSDataInterface {

	public SoilingReportSDataInterface(ReportInfoAdapter p_reportAdapter) {
		super(p_reportAdapter);
	}

	public List<String> getColumnHeaderList() {
		return super.getElementDetailNameList();
	}

	public List<Integer> getColumnWidthList() {
		return super.getElementDetailWidthList();
	}

	public List<String> getColumnPropertyExpressionList() {
		return super.getElementDetailPropertyExpressionList();
	}
}
