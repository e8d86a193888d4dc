/*
 * Builds one composite device report by creating a sub-report collector for each sub-report entry
 * and passing each report phase on to those collectors. The calls must come in the order
 * preprocess, process, postprocess: preprocess opens the writer and postprocess closes it. Each
 * sub-collector chooses which phases it joins through its can-flags. The order of the
 * sub-collector list sets the order of the sub-report tables in the output.
 */
package com.siemens.fsp.f20.fu20.reports.pdf.collectors;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.core.reports.exceptions.CoreReportException;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SubReportSDataInterface;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.AbstractSubReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.abstracts.ReportCollector;
import com.siemens.fsp.f20.fu20.reports.pdf.factories.DeviceSubReportCollectorFactory;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceReportParameters;
import com.siemens.fsp.f20.fu20.reports.pdf.parameters.DeviceSubReportParameters;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is collector for the DeviceReport. It is aggregating SubReports into a composite main report.
 * 
 */
public class DeviceReportCollector extends ReportCollector {

	/** PERSPECTIVE_NAME1 token. */
	private static final String PERSPECTIVE_NAME1 = "PERSPECTIVE_NAME1";
	
	/** PERSPECTIVE_NAME2 token. */
	private static final String PERSPECTIVE_NAME2 = "PERSPECTIVE_NAME2";
	
	/** PERSPECTIVE_NAME3 token. */
	private static final String PERSPECTIVE_NAME3 = "PERSPECTIVE_NAME3";

	/** A list of SubReport collectors. */
	private List<AbstractSubReportCollector> subReportCollectorList = null;

	/**
	 * Constructor for DeviceReportCollector class.
	 * 
	 * @param reportParameters
	 *            the report parameters of the DeviceReport
	 */
	public DeviceReportCollector(DeviceReportParameters reportParameters) {
		super(reportParameters);
		// The list is filled in the order given by getSubReportList, so that order carries through
		// to the report.
		subReportCollectorList = new ArrayList<AbstractSubReportCollector>();
		DeviceSubReportParameters subReportParameters = null;

		// For each SubReport a specific SubReport collector is created and added to
		// a list.
		for (SubReportSDataInterface subReportSdi : reportParameters.getDeviceReportSDataInterface().getSubReportList()) {
			// Each sub-report's parameters come from the main report parameters combined with that
			// sub-report's entry, and the factory then uses them to build the matching collector.
			subReportParameters = DeviceSubReportCollectorFactory.createReportParameters(reportParameters,
					subReportSdi);
			subReportCollectorList.add(DeviceSubReportCollectorFactory.createReportCollector(subReportParameters,
					subReportSdi));
		}
	}

	public void preprocess(ConfigElement site) throws CoreReportException {
		// The writer is opened before any sub-collector runs its preprocess step.
		open();

		// delegate to all SubCollectors
		for (AbstractSubReportCollector subReportCollector : subReportCollectorList) {
			// A collector that answers false is skipped for this phase only and can still take
			// part in later phases.
			if (subReportCollector.canPreprocess()) {
				subReportCollector.preprocess(site);
			}
		}
	}

    public void process(Object element) throws CoreReportException
    {
		// delegate to all SubCollectors
		for (AbstractSubReportCollector subReportCollector : subReportCollectorList) {
			// Each element reaches only the sub-collectors that accept panel and global
			// processing.
			if (subReportCollector.canProcessPanelsAndGlobal()) {
				subReportCollector.process(element);
			}
		}
    }

	public void postprocess(ConfigElement site) throws CoreReportException {
		// delegate to all SubCollectors
		for (AbstractSubReportCollector subReportCollector : subReportCollectorList) {
			if (subReportCollector.canPostprocess()) {
				subReportCollector.postprocess(site);
				// After each sub-collector that postprocesses, the current table is written with
				// spacing, so every sub-report ends up as its own table.
				getFileWriter().writeTableWithSpaceAfter();
			}
		}

		// Closing happens only after every sub-collector's postprocess returns without an
		// exception.
		close();
	}

	/**
	 * Left empty because all rows are written by the sub-collectors, not by this collector.
	 */
	@Override
	protected void createTableRow(Object object, int indentation) throws CoreReportException {
	
	}

	@Override
	protected String createReportDescription(String localReportType) {
		// Fills the header template tokens with the tree names of the detection, control and
		// hardware perspectives, plus the report type.
		Map<String, String> map = new HashMap<String, String>();
		map.put(PERSPECTIVE_NAME1, getLabelProvider().getTmdText(
                getLabelProvider().getTreeNameFromUIPerspective(Taskcard.DETECTION)));
		map.put(PERSPECTIVE_NAME2, getLabelProvider().getTmdText(
                getLabelProvider().getTreeNameFromUIPerspective(Taskcard.CONTROL)));
		map.put(PERSPECTIVE_NAME3, getLabelProvider().getTmdText(
                getLabelProvider().getTreeNameFromUIPerspective(Taskcard.HARDWARE)));
		map.put("REPORT_TYPE", localReportType);
		return ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DEVICEREPORT_PAGE_HEADER, map);
	}
}
