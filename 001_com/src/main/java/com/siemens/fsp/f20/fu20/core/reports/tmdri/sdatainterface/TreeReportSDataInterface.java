/*
 * Tree-report view that raises the displayed-level getters to public access and exposes the
 * element-detail names, widths and expressions as column lists. The sensitivity and soiling views
 * extend it.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.tmdri.adapters.ReportInfoAdapter;

import java.util.List;

public class TreeReportSDataInterface extends ReportSDataInterface {

	public TreeReportSDataInterface(ReportInfoAdapter p_reportAdapter) {
		super(p_reportAdapter);
	}

	/**
	 * These override only to widen access; both still read the adapter on every call.
	 */
	@Override
	public List<String> getDisplayedLevels() {
		return super.getDisplayedLevels();
	}

	@Override
	public List<String> getDisplayedBottomLevels() {
		return super.getDisplayedBottomLevels();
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
