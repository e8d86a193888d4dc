/*
 * Fetches the known stations, first connecting the default site session if it is not yet
 * connected. When a connect is needed, the address provider supplies the tool access point address
 * and the MTU flag, and the session connects to that address. The station list is then read with
 * that flag. Progress is shown through job sub-task names. Each failure is logged and marks that
 * the dialog should close. Results stay in fields that callers read through the getters after
 * perform returns.
 */
package com.siemens.fsp.f20.fu20.visualizer.executors;

import com.siemens.fsp.f20.fu20.communicator.exceptions.NotConnectedException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.session.SiteSession;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.visualizer.IToolAccessPointAddressProvider;
import com.siemens.fsp.f20.fu20.visualizer.VisStationInfo;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerResourceKeys;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerUtils;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.InetAddress;
import java.util.List;

public class GetStationInformation extends AuthorizedExecutor {
	private static final String GET_STATION_INFORMATION_GUARD_ID = "GetStationInformation";

	// result information
	private InetAddress toolAccessPointAddress = null;
	/**
	 * Stays null whenever perform returns before the station query succeeds, so callers must check
	 * for null.
	 */
	private List<VisStationInfo> stationInfoList = null;
	private IToolAccessPointAddressProvider addressProvider;
	/**
	 * Set to true when no address is supplied or an exception is caught, even if the job was
	 * cancelled by then; the plain cancellation returns leave it false.
	 */
	private boolean shouldCloseDialog = false;
	// log
	private static final Log logger = LogFactory.getLog(VisualizerPlugin
			.getDefault(), GetStationInformation.class);

	protected static final String EMPTY_STRING = "";
	

	public GetStationInformation(IToolAccessPointAddressProvider aAddressProvider) {
		addressProvider = aAddressProvider;
	}


	@Override
	public void perform() throws ExecutorException {
		JobService.pauseProgressReporting();
		SiteSession siteSession = CommunicatorPlugin.getDefault()
				.getDefaultSiteSession();
		// Stays false when the session is already connected, so the station query then runs with
		// false.
		boolean isMtuSize = false;
		try {

			// -1: site session is not connected yet
			if (siteSession.getState() == -1) {
				// The address and MTU flag are only read in this branch; on an already connected
				// session, toolAccessPointAddress stays null and getToolAccessPointAdr returns
				// null.
				toolAccessPointAddress = addressProvider.getToolAccessPointAddress();
				isMtuSize = addressProvider.isMtuSize();
				// A cancel here returns without connecting and without marking the dialog for
				// closing.
				if (JobService.isCancelled()) {
					return;
				}
				if (toolAccessPointAddress == null) {
					logger.error(".perform: undefined tool access point address");
					JobService.setSubTaskName(VisualizerPlugin
							.getDefault()
							.getResourceString(
									VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_ABORTED));
					
					shouldCloseDialog = true;
					return;
				} 
				
			
				JobService.setSubTaskName(VisualizerPlugin
						.getDefault()
						.getResourceString(
								VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECTING));
				// A failed connect raises NotConnectedException, which the catch below handles.
				siteSession.connect(toolAccessPointAddress);
				// Clears the sub-task text once the connect has succeeded.
				JobService.setSubTaskName(EMPTY_STRING);
				
			}
		} catch (NotConnectedException exception) {
			logger.error(".perform: exception - ", exception);

			JobService
					.setSubTaskName(VisualizerPlugin
							.getDefault()
							.getResourceString(
									VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGERROR));

			// The error is only passed to the exception handler if the job was not cancelled;
			// otherwise it is only logged.
			if (!JobService.isCancelled()) {
				ExceptionHandlerService.getInstance().handleException(exception);
			}
			shouldCloseDialog = true;
			return;
		}

		// Checked again after connecting, so a cancelled job never queries stations.
		if (JobService.isCancelled()) {
			return;
		}

		try {

			JobService
					.setSubTaskName(VisualizerPlugin
							.getDefault()
							.getResourceString(
									VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_GET_STATION_INFO));
			// If this call throws, the assignment never happens and stationInfoList keeps its
			// previous value, null on a fresh instance.
			stationInfoList = VisualizerUtils.getKnownStationInformation(isMtuSize);
			JobService.setSubTaskName(EMPTY_STRING);

		} catch (NotConnectedException | RequestException | ProtocolVersionException exception) {
			logger.error(".perform: exception - ", exception);
			JobService
					.setSubTaskName(VisualizerPlugin
							.getDefault()
							.getResourceString(
									VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGERROR));
			if (!JobService.isCancelled()) {
				String stationInfoTxt = VisualizerPlugin
						.getDefault()
						.getResourceString(
								VisualizerResourceKeys.CONNECT_STATION_DIALOG_STATE_CONNECT_CONNECTINGFAILED);
				// Passes the "connecting failed" resource text along with the exception for
				// display.
				ExceptionHandlerService.getInstance().handleException(exception, stationInfoTxt);
			}
			shouldCloseDialog = true;
			return;
		}
	}

	public boolean shouldCloseDialog() {
		return shouldCloseDialog;
	}

	public InetAddress getToolAccessPointAdr() {
		return toolAccessPointAddress;
	}

	public List<VisStationInfo> getStationInfoList() {
		return stationInfoList;
	}

	protected String getDefaultIdentification() {
		return GET_STATION_INFORMATION_GUARD_ID;
	}
}
