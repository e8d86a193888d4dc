/*
 * Checks each report definition from the reports service against the configuration metadata held
 * in `_cmd` and logs each problem it finds. `checkTmdReports` runs five checks on every report in
 * a fixed order. Four of them look up element type names and log warnings. The property expression
 * check logs errors when the expression's last path segment is missing both from the element types
 * and from the virtual properties. Every check writes to the shared `_maxSeverity`, which starts
 * at the value passed to the constructor, can be lowered only to WARNING and only from a non-ERROR
 * value, and is returned at the end.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.TmdBlReportsService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportElementDetails;
import com.siemens.fsp.f20.fu20.services.tmd.bl.reports.models.interfaces.ReportInfo;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TmdReportsChecker {

	/**
	 * Middle part of the message built by `createLoggerMessage`; it closes the element type value
	 * and opens the report type value.
	 */
	private static final String REPORT_TYPE_STRING = ">, reportType = <";
	private static final String NOT_FOUND_IN_CMD = ">" + " not found in CMD." + " To correct this error you should check both the Tool MetaData "
			+ "and the Configuration MetaData and find out where the error is, sorry it isn't possible to log a more accurate solution.";

	private final BDVCheckLogger _logger;

	/**
	 * Highest severity seen so far. Every check writes to it, and `checkTmdReports` returns it
	 * once all reports are done.
	 */
	private Severity _maxSeverity;

	private final ConfigMetadata _cmd;

	private TmdBlReportsService _reportsService;

	private TmdBlPropertiesService _propertiesService;

	/**
	 * Cache of the names of virtual properties, filled the first time any report has element
	 * details, then reused for the following reports.
	 */
	private List<String> _virtualPropertyNameList = new ArrayList<>();

	/**
	 * List of property expresssions not belong to ElementTypes records, to exclude when checking property expressions
	 */
	public static final List<String> REPORTELEMENTDETAILSPROPERTYEXPRESSIONSEXCLUDELIST = Collections.unmodifiableList(new ArrayList<>(
			Arrays.asList(new String[] { "logicalTree", "parameterSet", "parameterSetManned", "parameterSetUnmanned", "hyperlinks", "difference",
					"newvalue", "oldvalue", "originaladdress", "requiredAction", "site", "station", "newaddress", "logicaltree" })));

	/**
	 * Both services are fetched once here from the same BL service, so every later check uses the
	 * same reports and properties sources.
	 */
	public TmdReportsChecker(BDVCheckLogger logger, Severity maxSeverity, ConfigMetadata cmd, TmdServices services) {
		this._logger = logger;
		this._maxSeverity = maxSeverity;
		this._cmd = cmd;
		this._reportsService = services.getTmdBlService().getTmdBlReportsService();
		this._propertiesService = services.getTmdBlService().getTmdBlPropertiesService();
	}

	public Severity checkTmdReports() {
		// An empty report list counts as an ERROR for the whole check, because no report can be
		// validated.
		List<ReportInfo> reports = _reportsService.getReportInfos();
		// meta_tooldata model check
		if (!reports.isEmpty()) {
			for (ReportInfo tmdReport : reports) {
				checkReportsPropertyExpressions(tmdReport);
				checkReportsDisplayedLevels(tmdReport);
				checkReportsDisplayedBottomLevels(tmdReport);
				checkReportsExcludeElements(tmdReport);
				checkReportsSummaryTable(tmdReport);
			}
		} else {
			_logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml", "tmdRoot.getReportList().getReports() is null");
			_maxSeverity = Severity.ERROR;
		}
		return _maxSeverity;
	}

	protected void checkReportsSummaryTable(ReportInfo tmdReport) {
		if ((tmdReport.getSummaryTable() == null) || (tmdReport.getSummaryTable().getSummaryElementTypes() == null)) {
			return;
		}
		for (String eoiTypeName : tmdReport.getSummaryTable().getSummaryElementTypes()) {
			EOIType eomElementType = _cmd.getEOIType(eoiTypeName);
			if (eomElementType == null) {
				StringBuffer bdvItem = new StringBuffer();
				bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
				String causePrefix = "In TMD invalid TmdReportSummaryTable.summaryElementTypes, elementType = <";
				_logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
						createLoggerMessage(causePrefix, tmdReport, eoiTypeName));
				// A warning never replaces ERROR. Any other current value, including the one
				// passed to the constructor, becomes WARNING.
				if (!Severity.ERROR.equals(_maxSeverity)) {
					_maxSeverity = Severity.WARNING;
				}
			}
		}
	}

	/**
	 * Same lookup as the summary table check, applied to the exclude element list. A missing list,
	 * or a list with null element types, is skipped without a log.
	 */
	protected void checkReportsExcludeElements(ReportInfo tmdReport) {
		if (tmdReport.getExcludeElementList() == null || tmdReport.getExcludeElementList().getElementTypes() == null) {
			return;
		}
		for (String eoiTypeName : tmdReport.getExcludeElementList().getElementTypes()) {
			EOIType eomElementType = _cmd.getEOIType(eoiTypeName);
			if (eomElementType == null) {
				StringBuffer bdvItem = new StringBuffer();
				bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
				String causePrefix = "In TMD invalid TmdReportExcludeElementList.elementType, elementType = <";
				_logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
						createLoggerMessage(causePrefix, tmdReport, eoiTypeName));
				if (!Severity.ERROR.equals(_maxSeverity)) {
					_maxSeverity = Severity.WARNING;
				}
			}
		}
	}

	/**
	 * Same lookup pattern, applied to the displayed bottom levels. Each unknown element type name
	 * gives one warning, so a name listed twice is reported twice.
	 */
	protected void checkReportsDisplayedBottomLevels(ReportInfo tmdReport) {
		if (tmdReport.getDisplayedBottomLevels() == null || tmdReport.getDisplayedBottomLevels().getElementTypes() == null) {
			return;
		}
		for (String eoiTypeName : tmdReport.getDisplayedBottomLevels().getElementTypes()) {
			EOIType eomElementType = _cmd.getEOIType(eoiTypeName);
			if (eomElementType == null) {
				StringBuffer bdvItem = new StringBuffer();
				bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
				String causePrefix = "In TMD invalid TmdReportDisplayedBottomLevels.elementType, elementType = <";
				_logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
						createLoggerMessage(causePrefix, tmdReport, eoiTypeName));
				if (!Severity.ERROR.equals(_maxSeverity)) {
					_maxSeverity = Severity.WARNING;
				}
			}
		}
	}

	/**
	 * Example: prefix "...elementType = <", type name "Foo" and report type "Bar" give
	 * "...elementType = <Foo>, reportType = <Bar> not found in CMD." followed by the advice text.
	 */
	protected String createLoggerMessage(String causePrefix, ReportInfo tmdReport, String eoiTypeName) {
		StringBuilder message = new StringBuilder(causePrefix).append(eoiTypeName).append(REPORT_TYPE_STRING).append(tmdReport.getReportType().getName())
				.append(NOT_FOUND_IN_CMD);
		return message.toString();
	}

	/**
	 * Same lookup pattern, applied to the displayed levels of the report.
	 */
	protected void checkReportsDisplayedLevels(ReportInfo tmdReport) {
		if (tmdReport.getDisplayedLevels() == null || tmdReport.getDisplayedLevels().getElementTypes() == null) {
			return;
		}
		for (String eoiTypeName : tmdReport.getDisplayedLevels().getElementTypes()) {
			EOIType eomElementType = _cmd.getEOIType(eoiTypeName);
			if (eomElementType == null) {
				StringBuffer bdvItem = new StringBuffer();
				bdvItem.append("meta_tooldata.xml").append(BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
				String causePrefix = "In TMD invalid TmdReportDisplayedLevels.elementType, elementType = <";
				_logger.log(Severity.WARNING.toString(), BDVCheckers.TMD_CHECKER.getID(), bdvItem.toString(),
						createLoggerMessage(causePrefix, tmdReport, eoiTypeName));
				if (!Severity.ERROR.equals(_maxSeverity)) {
					_maxSeverity = Severity.WARNING;
				}
			}
		}
	}

	/**
	 * Unlike the element type checks, problems here raise `_maxSeverity` straight to ERROR.
	 */
	protected void checkReportsPropertyExpressions(ReportInfo tmdReport) {
		if (tmdReport.getElementDetailsList() == null || tmdReport.getElementDetailsList().getElementDetails() == null) {
			return;
		}
		// The virtual property names are loaded only when at least one report has element details
		// to check.
		prepareVirtualPropertyNameList();
		for (ReportElementDetails detail : tmdReport.getElementDetailsList().getElementDetails()) {
			// A null expression, an empty one or one with only whitespace takes the else branch,
			// which logs the detail's name instead of a property name.
			if (detail.getPropertyExpression() != null && !detail.getPropertyExpression().trim().isEmpty()) {
				String propertyName = getRealPropertyName(detail.getPropertyExpression());
				// A property counts as known if it is on the exclude list, is a property of any
				// element type, or is a virtual property.
				if (!isPropertyPresent(propertyName) && !_virtualPropertyNameList.contains(propertyName)) {
					_logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
							new StringBuilder(".checkTmdReports: Defined property in ").append(tmdReport.getReportType().getName()).append(" with name ")
									.append(propertyName).append(" can not be found in MD.").toString());
					_maxSeverity = Severity.ERROR;
				}
			} else {

				_logger.log(Severity.ERROR.toString(), BDVCheckers.TMD_CHECKER.getID(), "meta_tooldata.xml",
						new StringBuilder(".checkTmdReports: Defined property in ").append(tmdReport.getReportType().getName()).append(" with name ")
								.append(detail.getName()).append(" have not a pathExpression").toString());
				_maxSeverity = Severity.ERROR;
			}
		}
	}

	/**
	 * Returns the segment after the last path separator. `String.split` treats the separator as a
	 * regular expression and drops trailing empty segments, so a trailing separator yields the
	 * segment before it.
	 */
	private String getRealPropertyName(String propertyExpression) {
		String[] realPropertyName = propertyExpression.split(PathExpressionUtils.PATH_SEPARATOR);
		return realPropertyName[realPropertyName.length - 1];
	}

	private void prepareVirtualPropertyNameList() {
		// The list is filled only while it is empty. If the service has no virtual properties, the
		// scan runs again for every report that has element details.
		if (_virtualPropertyNameList.isEmpty()) {
			for (SIProperty property : _propertiesService.getProperties()) {
				// Only properties that implement `VirtualProperty` are cached. Properties of
				// element types are looked up in `_cmd` instead.
				if (property instanceof VirtualProperty) {
					_virtualPropertyNameList.add(property.getName());
				}
			}
		}
	}

	private boolean isPropertyPresent(String propertyName) {
		// The exclude list is compared case-sensitively, which is why it holds both "logicalTree"
		// and "logicaltree".
		if (REPORTELEMENTDETAILSPROPERTYEXPRESSIONSEXCLUDELIST.contains(propertyName)) {
			return true;
		}
		// Checks element types in order and stops at the first one that defines the property.
		// Which element type holds it does not matter.
		for (ElementType eType : _cmd.getElementTypes()) {
			if (eType.getProperty(propertyName) != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the severity reached so far, including the effect of any check methods called on
	 * their own rather than through `checkTmdReports`.
	 */
	protected Severity getMaxSeverity() {
		return _maxSeverity;
	}
}
