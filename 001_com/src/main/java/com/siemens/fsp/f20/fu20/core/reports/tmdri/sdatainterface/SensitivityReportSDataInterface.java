/*
 * Sensitivity-report view over TreeReportSDataInterface. Its three column getters return the same
 * inherited element-detail name, width and expression lists as the parent's, so they add no
 * behaviour of their own.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class SensitivityReportSDataInterface extends TreeReportSDataInterface {

	public SensitivityReportSDataInterface(ReportInfoAdapter p_reportAdapter) {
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
