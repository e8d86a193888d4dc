/*
 * Wraps one SubReportInfo for report code. Column headers and widths are extracted once in the
 * constructor from the sorted element details, while the level, summary and exclusion lists are
 * sorted afresh through CoreReportUtils on each call. Absent sections yield null rather than an
 * empty list.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface;

import com.siemens.fsp.f20.fu20.core.reports.utils.CoreReportUtils;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;

public class SubReportSDataInterface {
	private SubReportInfo _tmdSubReport;
	private List<String> _columnHeaderList;
	private List<Integer> _columnWidthList;

	public SubReportSDataInterface(SubReportInfo p_tmdSubReport) {
		_tmdSubReport = p_tmdSubReport;
		Assert.isNotNull(p_tmdSubReport);

		// Both checks are needed because either the details container or its inner list may be
		// absent. In that case both column lists stay null.
		if (p_tmdSubReport.getElementDetailsList() != null && p_tmdSubReport.getElementDetailsList().getElementDetails() != null) {
			_columnHeaderList = new ArrayList<String>();
			_columnWidthList = new ArrayList<Integer>();
			// Sorting first makes column order follow sortReportElementList rather than input
			// order. Filling headers and widths in one loop keeps them aligned by index.
			List<ReportElementDetails> tmpList = CoreReportUtils.getInstance().sortReportElementList(p_tmdSubReport.getElementDetailsList()
					.getElementDetails());
			for (ReportElementDetails tmdReportElementDetail : tmpList) {
				_columnHeaderList.add(tmdReportElementDetail.getName());
				_columnWidthList.add(tmdReportElementDetail.getWidth());
			}
		}
	}

	public String getSubReportCategory() {
		// A null report category throws NullPointerException here.
		return _tmdSubReport.getReportCategory().getName();
	}

	public List<String> getColumnHeaderList() {
		return _columnHeaderList;
	}

	public List<Integer> getColumnWidthList() {
		return _columnWidthList;
	}

	public List<String> getDisplayedLevels() {
		return _tmdSubReport.getDisplayedLevels() == null ? null : CoreReportUtils.getInstance().sortReportElementList(
				_tmdSubReport.getDisplayedLevels().getElementTypes());
	}

	public List<String> getDisplayedBottomLevels() {
		return _tmdSubReport.getDisplayedBottomLevels() == null ? null : CoreReportUtils.getInstance().sortReportElementList(
				_tmdSubReport.getDisplayedBottomLevels().getElementTypes());
	}

	public List<String> getCountedElementList() {
		// Unlike the sibling getters, counted element types are returned unsorted and without a
		// null guard.
		return _tmdSubReport.getCountedElementTypes();
	}

	public List<String> getSummaryElementTypes() {
		return _tmdSubReport.getSummaryTable() == null ? null : CoreReportUtils.getInstance().sortReportElementList(
				_tmdSubReport.getSummaryTable().getSummaryElementTypes());
	}

	public List<String> getExcludedElementList() {
		return _tmdSubReport.getExcludeElementList() == null ? null : CoreReportUtils.getInstance().sortReportElementList(
				_tmdSubReport.getExcludeElementList().getElementTypes());
	}
}
