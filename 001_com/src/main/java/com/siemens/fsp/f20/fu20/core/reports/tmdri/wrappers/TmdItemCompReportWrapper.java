/*
 * Defines the item-comparator report entirely in code: every hook ignores its ReportInfo argument
 * and returns a constant, so the result is the same whatever is passed. The report is hidden from
 * the UI and printed portrait on A4 with horizontal text and an indentation step of 5. It has four
 * columns. Category, exclusions, sub-reports, displayed levels and summary types are all null.
 */
package com.siemens.fsp.f20.fu20.core.reports.tmdri.wrappers;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEPageSize;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SEReportType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.enums.SETextOrientation;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.SubReportInfo;

import java.util.ArrayList;
import java.util.List;

public class TmdItemCompReportWrapper extends ReportInfoWrapper {

	/**
	 * Constants
	 */
	private static final int NEW_VALUE_SORT_PRIO = 4;

	private static final int OLD_VALUE_SORT_PRIO = 3;

	private static final int NEW_VALUE_WIDTH = 30;

	private static final int OLD_VALUE_WIDTH = 30;

	private static final int DIFFERENCE_WIDTH = 5;

	private static final int DEAFULT_INTENDATION_STEP = 5;

	/**
	 * Constructor
	 */
	public TmdItemCompReportWrapper() {
		// Null is passed to the superclass because no override here reads a ReportInfo.
		super(null);
	}

	@Override
	protected SEReportType getReportType(ReportInfo reportInfo) {
		return SEReportType.ITEM_COMPARATOR_REPORT;
	}

	@Override
	protected boolean isVisibleInUI(ReportInfo reportInfo) {
		return false;
	}

	@Override
	public SEPageOrientation getPageOrientation(ReportInfo reportInfo) {
		return SEPageOrientation.PORTRAIT;
	}

	@Override
	protected SEPageSize getPageSize(ReportInfo reportInfo) {
		return SEPageSize.A4;
	}

	@Override
	protected SETextOrientation getTextOrientation(ReportInfo reportInfo) {
		return SETextOrientation.HORIZONTAL;
	}

	@Override
	protected int getIndentationStep(ReportInfo reportInfo) {
		return DEAFULT_INTENDATION_STEP;
	}

	@Override
	protected List<ReportElementDetails> getElementDetails(ReportInfo reportInfo) {
		// A new list is built on each call, so a caller may change it without affecting later
		// calls.
		List<ReportElementDetails> elementDetailList = new ArrayList<ReportElementDetails>();

		elementDetailList.add(createReportElementDetails(1, "difference",//$NON-NLS-1$
				"difference", 1, DIFFERENCE_WIDTH));//$NON-NLS-1$

		// The logical-tree column is the only one here given -1 as its width argument; the others
		// use the 5 and 30 constants.
		elementDetailList.add(createReportElementDetails(1, "logicaltree",//$NON-NLS-1$
				"logicalTree", 2, -1));//$NON-NLS-1$

		elementDetailList.add(createReportElementDetails(1, "oldvalue",//$NON-NLS-1$
				"oldValue", OLD_VALUE_SORT_PRIO, OLD_VALUE_WIDTH));//$NON-NLS-1$

		elementDetailList.add(createReportElementDetails(1, "newvalue",//$NON-NLS-1$
				"newValue", NEW_VALUE_SORT_PRIO, NEW_VALUE_WIDTH));//$NON-NLS-1$

		return elementDetailList;
	}

	@Override
	protected SECategory getCategory(ReportInfo reportInfo) {
		return null;
	}

	@Override
	protected List<String> getExcludeElementList(ReportInfo reportInfo) {
		return null;
	}

	@Override
	protected List<SubReportInfo> getSubReportList(ReportInfo reportInfo) {
		return null;
	}

	@Override
	protected List<String> getDisplayedBottomLevels(ReportInfo reportInfo) {
		return null;
	}

	@Override
	protected List<String> getDisplayedLevels(ReportInfo reportInfo) {
		return null;
	}

	@Override
	protected List<String> getSummaryElementTypes(ReportInfo reportInfo) {
		return null;
	}

}
