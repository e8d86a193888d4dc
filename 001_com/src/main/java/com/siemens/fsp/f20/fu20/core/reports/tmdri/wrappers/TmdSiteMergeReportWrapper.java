/*
 * Defines the site-merge report entirely in code: each hook ignores its ReportInfo argument and
 * returns a fixed value, so the same definition results whatever is passed to the superclass. The
 * report is hidden from the UI and printed portrait on A4 with horizontal text and an indentation
 * step of 5. It lists five columns, from station to required action. Category, exclusions,
 * sub-reports, displayed levels and summary types are returned as null.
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

public class TmdSiteMergeReportWrapper extends ReportInfoWrapper {

	private static final int DEFAULT_INDENTATION_STEP = 5;
	/**
	 * The literals 1 and 2 for the first two columns continue into these constants, so the
	 * sort-priority argument runs 1 to 5 in the order the columns are added.
	 */
	private static final int ORIGINAL_ADDRESS_SORT_PRIO = 3;
	private static final int NEW_ADDRESS_SORT_PRIO = 4;
	private static final int REQUIRED_ACTION_SORT_PRIO = 5;

	public TmdSiteMergeReportWrapper() {
		// Null is passed to the superclass since none of the overrides reads the ReportInfo they
		// receive.
		super(null);
	}

	@Override
	protected SEReportType getReportType(ReportInfo reportInfo) {
		return SEReportType.SITE_MERGE_REPORT;
	}

	@Override
	protected boolean isVisibleInUI(ReportInfo reportInfo) {
		return false;
	}

	@Override
	protected SEPageOrientation getPageOrientation(ReportInfo reportInfo) {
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
		return DEFAULT_INDENTATION_STEP;
	}

	@Override
	protected List<ReportElementDetails> getElementDetails(ReportInfo reportInfo) {
		// Built fresh on each call. Every column passes -1 as its width argument, unlike the
		// item-comparator report, which sets widths for three of its four columns.
		List<ReportElementDetails> elementDetailList = new ArrayList<ReportElementDetails>();

		elementDetailList.add(createReportElementDetails(1, "stations",//$NON-NLS-1$
				"station", 1, -1));//$NON-NLS-1$

		elementDetailList.add(createReportElementDetails(1, "siteindicator",//$NON-NLS-1$
				"siteDetails", 2, -1));//$NON-NLS-1$

		elementDetailList.add(createReportElementDetails(1, "stationoldaddress",//$NON-NLS-1$
				"originalAddress", ORIGINAL_ADDRESS_SORT_PRIO, -1));//$NON-NLS-1$

		elementDetailList.add(createReportElementDetails(1, "stationnewaddress",//$NON-NLS-1$
				"newAddress", NEW_ADDRESS_SORT_PRIO, -1));//$NON-NLS-1$

		elementDetailList.add(createReportElementDetails(1, "requiredaction",//$NON-NLS-1$
				"requiredAction", REQUIRED_ACTION_SORT_PRIO, -1));//$NON-NLS-1$

		return elementDetailList;
	}

	@Override
	protected SECategory getCategory(ReportInfo reportInfo) {
		return null;
	}

	/**
	 * Null rather than an empty list is returned for each optional list below, so readers of these
	 * hooks must test for null.
	 */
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
