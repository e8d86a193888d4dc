package com.siemens.fsp.f20.fu20.traceability.services.interfaces;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.traceability.exceptions.TraceabilityException;
import com.siemens.fsp.f20.fu20.traceability.interfaces.UploadTraceReportListener;

/**
 * The <b>TraceReportService</b> class is the public interface for the creation and maintenance of the trace report.
 * <p>
 * Description of the class functionality: This interface creates and manages the trace reports and uploads them to a
 * server.
 */
public interface TraceReportService {

	/**
	 * Checks if is trace report available.
	 *
	 * @param item
	 *            the item
	 * @return true, if is trace report available
	 * @throws TraceabilityException
	 *             the traceability exception
	 */
	public boolean isTraceReportAvailable(BaseItem item) throws TraceabilityException;

	/**
	 * Complete trace report.
	 *
	 * @param item
	 *            the item
	 * @param trigger
	 *            the trigger
	 * @throws TraceabilityException
	 *             the traceability exception
	 */
	public void completeTraceReport(BaseItem item, boolean trigger) throws TraceabilityException;

	/**
	 * Creates the trace report.
	 *
	 * @param item
	 *            the item
	 * @param root
	 *            the root
	 * @throws TraceabilityException
	 *             the traceability exception
	 */
	public void createTraceReport(BaseItem item, ConfigElement root) throws TraceabilityException;

	/**
	 * Adds the upload listener.
	 *
	 * @param listener
	 *            the listener
	 */
	public void addUploadListener(UploadTraceReportListener listener);

	/**
	 * Removes the upload listener.
	 *
	 * @param listener
	 *            the listener
	 */
	public void removeUploadListener(UploadTraceReportListener listener);

	/**
	 * The method backgroundUploadTraceReports uploads the previously created trace reports to the server in the
	 * background.
	 *
	 * @param serverAuthentication
	 *            the authentication
	 * @return the integer value
	 * @throws TraceabilityException
	 *             the traceability exception
	 */
	public int backgroundUploadTraceReports(ServerAuthentication serverAuthentication) throws TraceabilityException;

	/**
	 * The method uploadTraceReports uploads the previously created trace reports to the server.
	 *
	 * @param serverAuthentication
	 *            the authentication
	 * @return the integer value
	 * @throws TraceabilityException
	 *             the traceability exception
	 */
	public int uploadTraceReports(ServerAuthentication serverAuthentication) throws TraceabilityException;
}
