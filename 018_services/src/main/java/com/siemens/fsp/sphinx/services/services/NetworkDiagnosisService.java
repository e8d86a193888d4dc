package com.siemens.fsp.sphinx.services.services;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.device.checking.CheckResult;
import com.siemens.fsp.turia.device.checking.CheckingServiceFactory;
import com.siemens.fsp.turia.device.monitoring.StateEvent;
import com.siemens.fsp.turia.device.monitoring.StateMonitor;
import com.siemens.fsp.turia.devicemodel.base.State;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Central service exposure for SPHiNX network diagnosis. The service makes
 * access to the checking service, provides the results as well as a
 * caching mechanism per network.
 * 
 */
public class NetworkDiagnosisService {

	/**
	 * Identifier of the network diagnosis use case.
	 */
	private static final String NETWORK_USECASEID = "NETWORK_DIAGNOSIS";

	/**
	 * Name of the parameter requiring the network ID at diagnosis execution.
	 */
	private static final String NETWORK_PARAMETER = "networkParameter";

	/**
	 * A map of diagnosis results per gateway (or better network).
	 */
	private static Map<Long, Collection<CheckResult>> _resultCache = new HashMap<Long, Collection<CheckResult>>();

	/**
	 * @param gateway to evaluate the network diagnosis on.
	 * 
	 * @return the result of a network diagnosis for all devices.
	 * 
	 * @throws ToolBaseException if something unexpected happens at retrieving the network ID.
	 */
	public static Collection<CheckResult> evaluate(BaseDevice gateway) throws ToolBaseException {
		// Fails fast with an assertion when the gateway has no networkId feature, so the cast
		// below never sees a missing value.
		Assert.isTrue(BaseDeviceUtils.hasFeatures(gateway, new Object[] { "networkId" }),
				"Gateway for network diagnosis must support network ID!");

		// The network ID is the cache key, so gateways sharing one network share one cache entry.
		final Long networkId = (Long) BaseDeviceUtils.getValue(gateway, "networkId");

		// Prepare parameters
		final Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(NETWORK_PARAMETER, networkId.toString());

		// Attach a state monitor clearing the cache once the gateway is disposed.
		if (!_resultCache.containsKey(networkId)) {
			// A monitor is attached only when the network has no cache entry yet, which avoids
			// stacking monitors on repeated evaluations. After disposal removes the entry, the
			// next evaluation attaches a new monitor.
			attachMonitor(gateway, networkId);
		}

		// Get devices for evaluation.
		final Collection<BaseDevice> devicesToCheck = DeviceManager.getInstance().getDevices();

		// Do the evaluation through the CheckingService.
		final Collection<CheckResult> results = CheckingServiceFactory.getCheckingService().evaluate(
				NETWORK_USECASEID, devicesToCheck, parameters);

		// Get the results and cache them.
		_resultCache.put(networkId, results);

		// Return cached diagnosis results.
		return _resultCache.get(networkId);
	}

	/**
	 * @param gateway whose network ID identifies the cached results.
	 * 
	 * @return the cached results for the given gateway device.
	 * 
	 * @throws ToolBaseException if something unexpected happens at retrieving the network ID.
	 */
	public static Collection<CheckResult> getResults(BaseDevice gateway) throws ToolBaseException {
		// Returns null when evaluate() has not run for this network or when its gateway has been
		// disposed since.
		final Long networkId = (Long) BaseDeviceUtils.getValue(gateway, "networkId");
		return _resultCache.get(networkId);
	}

	/**
	 * Attaches a monitor to the given {@code gateway} that removes the cached results of the given
	 * {@code networkId} once the gateway is disposed.
	 * 
	 * @param gateway attach a monitor to.
	 * 
	 * @param networkId the network id whose cached results are removed.
	 */
	private static void attachMonitor(final BaseDevice gateway, final Long networkId) {
		gateway.addStateMonitor(new StateMonitor() {

			@Override
			public void stateUpdate(StateEvent stateEvent) {
				// Any state below DISPOSED counts as disposal, not just DISPOSED itself.
				if (State.DISPOSED.isParentOf(stateEvent.getNewState())) {
					_resultCache.remove(networkId);
				}
			}
		});
	}
}
