/*
 * Produces a dialer group report by building a report collector from the parameters and running it
 * inside a monitored site processor started on the parameters' root element. ALL_HEADERS maps each
 * table header id to a display label plus a second identifier, and MANDATORY_HEADERS names the
 * four zone headers among them. perform does the work only when the job is not cancelled and an
 * output file name with non-blank text is set. A finish listener on the processor copies the work
 * status into the current monitored work and makes the collector clean up after a cancelled or
 * failed run.
 */
package com.siemens.fsp.f20.fu20.reports.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.AbstractCoreReportCollector;
import com.siemens.fsp.f20.fu20.core.reports.monitoredsiteprocessors.ReportMonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.reports.pdf.factories.ReportCollectorFactory;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.xlsx.parameters.DialerGroupReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;

/**
 * The CreateDialerGroupReport is an executor responsible for creating the Dialer Group Report.
 */
public class CreateDialerGroupReport extends AuthorizedExecutor {

	private static final int MAP_CAPACITY = 8;

	/**
	 * Filled once, when the class is initialized, so the current model from ModelHolder and the
	 * reports plugin must be available before this class is first used. The key constants declared
	 * below are compile-time constant strings, so they already hold their values when this
	 * initializer runs, even though they are declared later.
	 */
	protected final static Map<String, String[]> ALL_HEADERS = getAllHeadersMap();

	public final static String DIALER_GROUP_TABLE_HEADER_OF_ZONE_ID = "dialerGroupTableHeaderOfZoneId";
	public final static String ADDRESS_TABLE_HEADER_OF_ZONE_ID = "addressTableHeaderOfZoneId";
	public final static String TYPE_TABLE_HEADER_OF_ZONE_ID = "typeTableHeaderOfZoneId";
	public final static String CUSTOMER_TEXT_TABLE_HEADER_OF_ZONE_ID = "customerTextTableHeaderOfZoneId";

	public final static String ADDRESS_TABLE_HEADER_OF_DEVICE_ID = "addressTableHeaderOfDeviceId";
	public final static String TYPE_TABLE_HEADER_OF_DEVICE_ID = "typeTableHeaderOfDeviceId";
	public final static String EVENT_TYPE_TABLE_HEADER_OF_DEVICE_ID = "eventTypeTableHeaderOfDeviceId";

	public final static String NOTE_TABLE_HEADER_ID = "noteTableHeaderId";

	/**
	 * A subset of the keys of ALL_HEADERS: all four zone table headers.
	 */
	public static final String[] MANDATORY_HEADERS = { DIALER_GROUP_TABLE_HEADER_OF_ZONE_ID, ADDRESS_TABLE_HEADER_OF_ZONE_ID, TYPE_TABLE_HEADER_OF_ZONE_ID,
			CUSTOMER_TEXT_TABLE_HEADER_OF_ZONE_ID };

	/** Guard id of the executor */
	private static final String CREATE_DIALER_GROUP_REPORT_GUARD_ID = "CreateDialerGroupReport";

	private final DialerGroupReportParameters _parameters;

	private static final String UNDERLINE = "_";

	/**
	 * Constructs an <code>CreateDialerGroupReport</code> executor.
	 */
	public CreateDialerGroupReport(DialerGroupReportParameters parameters) {
		Assert.isNotNull(parameters, "Parameters must not be null");
		_parameters = parameters;
	}

	/**
	 * Getting all headers map.
	 */
	private final static Map<String, String[]> getAllHeadersMap() {
		// LinkedHashMap keeps the insertion order used below, so iteration yields the zone headers
		// first, then the device headers, then the note header.
		Map<String, String[]> result = new LinkedHashMap<>(MAP_CAPACITY);
		// Each value is a two-element array. The first element is the label, taken either from the
		// current model's resource manager property text or from a plugin resource string; the
		// second is a short identifier such as "planNumber" or "address".
		result.put(DIALER_GROUP_TABLE_HEADER_OF_ZONE_ID, new String[] { ModelHolder.getInstance().getCurrentBDV().getResourceManager().getPropertyText("planNumber", false),
				"planNumber" });
		result.put(ADDRESS_TABLE_HEADER_OF_ZONE_ID, new String[] { ModelHolder.getInstance().getCurrentBDV().getResourceManager().getPropertyText("ZoneElem_address", false),
				"address" });
		// The zone type, device type, event type and note headers carry null as their second
		// element; the other four entries give an identifier.
		result.put(TYPE_TABLE_HEADER_OF_ZONE_ID,
				new String[] { ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_ZONETYPE_TABLE_HEADER_LABEL), null });
		result.put(CUSTOMER_TEXT_TABLE_HEADER_OF_ZONE_ID,
				new String[] { ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_ZONECUSTOMERTEXT_TABLE_HEADER_LABEL), "customerText" });

		result.put(ADDRESS_TABLE_HEADER_OF_DEVICE_ID,
				new String[] { ModelHolder.getInstance().getCurrentBDV().getResourceManager().getPropertyText("DeviceElem_address", false),
						"address" });
		result.put(TYPE_TABLE_HEADER_OF_DEVICE_ID,
				new String[] { ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.DIALERGROUPREPORT_DEVICETYPE_TABLE_HEADER_LABEL), null });

		result.put(
				EVENT_TYPE_TABLE_HEADER_OF_DEVICE_ID,
				new String[] { ReportsPlugin.getDefault().getResourceString(
						ReportsResourceKeys.DIALERGROUPREPORT_EVENTTYPE_TABLE_HEADER_LABEL), null });

		result.put(NOTE_TABLE_HEADER_ID, new String[] { ModelHolder.getInstance().getCurrentBDV().getResourceManager().getPropertyText("note", false),
				null });

		return result;
	}

	@Override
	public void perform() throws ExecutorException {

		JobService.setCancelable(true);
		JobService.wantTicks(2);

		try {
			// Example: an output name of "   " trims to length zero. Like a null name or a
			// cancelled job, it skips the report entirely, and only the tick below is recorded.
			if (!JobService.isCancelled() && _parameters.getOutputFileName() != null && !(_parameters.getOutputFileName().trim().length()<=0)) {
				final AbstractCoreReportCollector reportCollector = ReportCollectorFactory.createReportCollector(_parameters);

				// create a Callback Monitor Site Processor for DialerGroup Report
				final String taskName = CoreReportsPlugin.getDefault().getResourceString(CoreReportsResourceKeys.MONITORED_JOB_DIALERGROUPREPORT_TITLE);
				final String localReportType = CoreReportsPlugin.getDefault().getLocalReportType(_parameters.getReportSDataInterface().getReportTypeName());
				BaseItem rootElement = _parameters.getRootElement();
				ModelManager modelManager = rootElement.getModelManager(rootElement.getRootElement());
				// The processor gets the localized task title, the localized report type, the
				// model manager, the root element and the collector built above; its fifth
				// argument is null.
				final ReportMonitoredSiteProcessor reportMonitorSiteProcessor = new ReportMonitoredSiteProcessor(taskName, localReportType, modelManager, rootElement, null,
						reportCollector);

				// Registered before startProcessing, so the listener is already in place when the
				// work finishes.
				reportMonitorSiteProcessor.addFinishListener(new WorkFinishListener() {
		
					@Override
					public void workFinished(Work work) {
						if (JobService.isMonitored()) {
							// Only a monitored job has a current work that can take over the
							// processor's final status.
							JobService.getCurrentWork().setUserStatus(work.getStatus());
						}
						// Only a cancelled or failed run triggers cleanOnCancelOrError; any other
						// severity, such as OK, info or warning, leaves the collector's result
						// untouched.
						if (work.getStatus().getSeverity() == IStatus.CANCEL || work.getStatus().getSeverity() == IStatus.ERROR) {

							reportCollector.cleanOnCancelOrError();
						}
					}
			
				});

				// run the monitored Site Processor Job
				reportMonitorSiteProcessor.startProcessing();
			}
			// Recorded whether or not the report ran.
			JobService.worked(1);
		} finally {
			// finishWantTicks runs even when creating the collector or the processor throws.
			JobService.finishWantTicks();
		}

	}

	/**
	 * The guard id constant serves as this executor's identification.
	 */
	protected String getDefaultIdentification() {
		return CREATE_DIALER_GROUP_REPORT_GUARD_ID;
	}
}
