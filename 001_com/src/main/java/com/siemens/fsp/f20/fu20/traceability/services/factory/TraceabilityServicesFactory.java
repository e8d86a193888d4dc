package com.siemens.fsp.f20.fu20.traceability.services.factory;

import com.siemens.fsp.f20.fu20.traceability.services.ReminderServiceImpl;
import com.siemens.fsp.f20.fu20.traceability.services.TraceReportServiceImpl;
import com.siemens.fsp.f20.fu20.traceability.services.interfaces.ReminderService;
import com.siemens.fsp.f20.fu20.traceability.services.interfaces.TraceReportService;

/**
 * The <b>TraceabilityServicesFactory</b> Factory which creates the ReminderService and TraceReportService Interface.
 * <p>
 * Description of the class functionality: It provides access to the Reminder and Tracability Service
 */
public abstract class TraceabilityServicesFactory {

	/**
	 * Gets the reminder service.
	 *
	 * @return the current Reminder Service
	 */
	public static final ReminderService getReminderService() {
		// Each call returns whatever ReminderServiceImpl.getInstance() yields, so callers share
		// that instance rather than receiving a new service per call.
		return ReminderServiceImpl.getInstance();
	}

	/**
	 * Gets the trace report service.
	 *
	 * @return the current TraceReportService
	 */
	public static final TraceReportService getTraceReportService() {
		// Delegates to TraceReportServiceImpl.getInstance(); the factory holds no state of its own
		// and is abstract only so it is never instantiated.
		return TraceReportServiceImpl.getInstance();
	}

}
