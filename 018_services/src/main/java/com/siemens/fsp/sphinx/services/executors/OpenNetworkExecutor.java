package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.turia.device.serialization.DeviceSnapshot;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Map;

/**
 * The Executor that opens an already existing device network.
 * 
 * <p><em>Execution steps:</em>
 * <ol>
 * <li>loads the network's devices through the base class
 * <li>restores the original state of each device snapshot, if one is stored
 * <li>performs the {@link NetworkDiagnosisExecutor} on all gateways within the network
 * </ol>
 */
public class OpenNetworkExecutor extends BaseConnectionExecutor {
	private static final String DEFAULT_IDENTIFICATION = "openNetworkConfiguration"; //$NON-NLS-1$

	/**
	 * The constructor
	 * 
	 * @param parameters
	 * 		the parameters to perform this executor's work; will be passed to the
	 * 		executor base class
	 */
	public OpenNetworkExecutor(final Map<String, Object> parameters) {
		super("deviceSnapshot", parameters); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.executor.AbstractExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {
		// 150 of the 200 ticks go to loading; each gateway then takes 50 more, so with more than
		// one gateway the sub work requested exceeds the total.
		JobService.wantTicks(200);
		try {
			JobService.startSubWork(150);
			try {
				// Wrapped in its own sub work so the base class loading reports progress inside
				// the 150 ticks.
				super.perform();
			} finally {
				JobService.finishSubWork();
			}

			if (!getResult().isEmpty()) {
				for (Object device : getResult()) {
					if (device instanceof DeviceSnapshot) {
						DeviceSnapshot deviceSnapshot = (DeviceSnapshot) device;

						String stateString = deviceSnapshot.getParameter("originalState"); //$NON-NLS-1$
						// A missing or blank stored state leaves the snapshot's current state
						// unchanged.
						if (stateString != null && !stateString.trim().isEmpty()) {
							deviceSnapshot.setCurrentState(State.createState(stateString));
						}

						// Diagnosis runs only for gateways, one executor per gateway in the order
						// the results are returned.
						if (SwingDeviceType.GATEWAY.equals(SwingDeviceUtils
								.getDeviceType(deviceSnapshot))) {
							final String taskName =
								SphinxServicesPlugin.getDefault().getResourceString(SphinxServicesResourceKeys.SUBTASK_NETWORK_DIAGNOSIS);
							JobService.startSubWork(50, taskName);
							try {
								Executor executor =
									AbstractSphinxServiceExecutorFactory.getFactory().getNetworkDiagnosisExecutor(deviceSnapshot);
								// A diagnosis failure propagates and stops the remaining snapshots
								// from being processed.
								executor.perform();
							} finally {
								JobService.finishSubWork();
							}
						}
					}
				}
			}
		} finally {
			JobService.finishWantTicks();
		}
	}

}
