package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.turia.communication.exceptions.TimedoutException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import org.eclipse.core.runtime.Status;

/**
 * {@link BaseConnectionExecutor} used to discover an FDUZ device.
 */
public class FduzDiscoverExecutor extends BaseConnectionExecutor {

	private static final String DEFAULT_IDENTIFICATION = "fduzDiscover"; //$NON-NLS-1$

	/**
	 * Constructs {@link FduzDiscoverExecutor}.
	 */
	public FduzDiscoverExecutor() {
		super("fduz", null); //$NON-NLS-1$
	}

	/**
	 * Constructs {@link FduzDiscoverExecutor} for connecting to FDUZ device in update or normal mode.
	 * @param updateMode if true, device specific argument for update mode will be set and FDUZ device will be
	 * discovered in update mode.
	 */
	public FduzDiscoverExecutor(final boolean updateMode) {
		super("fduz", BaseDeviceUtils.singletonMap("fduzUpdateMode", updateMode)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

	/**
	 * Repeats the connection until a device is found, the retries are used up or an error other than a timeout
	 * occurs.
	 */
	@Override
	public void perform() throws ExecutorException {
		SwingDevice fduzDevice = null;
		// The post-decrement test lets the loop run up to 16 times (15 down to 0), while only 150
		// ticks are requested, 10 per try.
		int breakCondition = 15;
		try {
			JobService.wantTicks(breakCondition * 10);
			while (fduzDevice == null && breakCondition-- >= 0) {
				try {
					// 10 ticks per connection try
					JobService.startSubWork(10);
					super.perform();
					if (!(newModel == null || newModel.isEmpty())) {
						fduzDevice = (SwingDevice) newModel.iterator().next();
					}
				} catch (ExecutorException exec) {
					// Only timeouts lead to another try; any other failure ends the discovery at
					// once.
					if (!BusinessRequestHelper.causedBy(exec, TimedoutException.class)) {
						throw exec;
					}
				} finally {
					JobService.finishSubWork();
				}
			}
			// When every try runs out without finding a device, the method returns normally and
			// leaves the user status unchanged.
			if (fduzDevice != null) {
				JobService.getCurrentWork().setUserStatus(Status.OK_STATUS);
			}
		} finally {
			JobService.finishWantTicks();
		}
	}
}
