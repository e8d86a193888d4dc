/*
 * Writes firmware archives to device components through an FWUpdatingService, one archive file per
 * hardware component type. The component types come from a map of type to file name, which the
 * device's component configuration puts into update order. Each file is opened, streamed to
 * updateFirmware with its type and closed, taking ten progress ticks per component. The first
 * failing component stops the run with an ExecutorException.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Status;

public class FWUpdateDefaultExecutor extends BaseServiceExecutor {

	private static final String DEFAULT_IDENTIFICATION = "fwUpdate"; //$NON-NLS-1$

	private static final Log logger =
		LogFactory.getLog(SphinxServicesPlugin.getDefault(), FWUpdateDefaultExecutor.class);

	/**
	 * Hardware component type to archive file name; filled only by the two-argument constructor,
	 * so with the one-argument constructor it stays empty and perform requests zero ticks.
	 */
	protected final Map<Integer, String> _hwTypesToFilenames = new HashMap<Integer, String>();
	protected final FWUpdatingService _updatingService;

	public FWUpdateDefaultExecutor(final FWUpdatingService updatingService) {
		Assert.isNotNull(updatingService);
		_updatingService = updatingService;
	}

	public FWUpdateDefaultExecutor(final FWUpdatingService updatingService,
            final Map<Integer, String> mapComponentFName) {
		Assert.isNotNull(updatingService);
		Assert.isNotNull(mapComponentFName);
		// An empty map is rejected here, so an executor built this way has at least one component
		// to update.
		Assert.isLegal(mapComponentFName.size() > 0);
		_updatingService = updatingService;
		_hwTypesToFilenames.putAll(mapComponentFName);
	}

	@Override
	public void perform() throws ExecutorException {
		if (logger.isTraceEnabled()) {
			logger.trace(".perform: Start"); //$NON-NLS-1$
		}
		JobService.getCurrentWork().setUserStatus(Status.OK_STATUS);

		// 10 ticks per component
		final int ticks = _hwTypesToFilenames.size() * 10;
		try {
			// Example: three components give 30 ticks, matching three sub-works of 10 each.
			JobService.wantTicks(ticks);

			// A copy of the key set is passed, so the map's own key set is not handed to the
			// configuration.
			final List<Integer> sortedHwTypes = _updatingService.getDeviceComponentConfig().sortedUpdateComponents(new HashSet<Integer>(_hwTypesToFilenames.keySet()));
			// The ordered list must hold exactly as many types as the map; a dropped or added type
			// fails this assertion before any firmware is written.
			Assert.isTrue(sortedHwTypes.size() == _hwTypesToFilenames.size(), "list of sorted hwTypes and map of hwTypes to FW files must have same size"); //$NON-NLS-1$
			for (final Integer hwTypeObj : sortedHwTypes) {
				final String archiveFileName = _hwTypesToFilenames.get(hwTypeObj);

				FileInputStream archiveStream = null;
				try {
					if (logger.isTraceEnabled()) {
						logger.trace(new StringBuilder(".startUpdate: hwComponent=").append(hwTypeObj) //$NON-NLS-1$
								.append(", archiveFileName=").append(archiveFileName).toString()); //$NON-NLS-1$
					}

					// 10 ticks per update
					JobService.startSubWork(10);
					JobService.setSubTaskName(SphinxServicesPlugin.getDefault().getResourceString(
							SphinxServicesResourceKeys.BMW_UPDATE_SUB_UPDATE));
					archiveStream = new FileInputStream(archiveFileName);
					if (logger.isTraceEnabled()) {
						logger.trace(".startUpdate: device.updateFirmware started"); //$NON-NLS-1$
					}
					_updatingService.updateFirmware(archiveStream, hwTypeObj);
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuilder(".startUpdate: ") //$NON-NLS-1$
								.append("device.updateFirmware for component ").append(hwTypeObj) //$NON-NLS-1$
								.append(" finished successfully").toString()); //$NON-NLS-1$
					}
				} catch (Exception e) {
					// Any exception, including a missing archive file, becomes ExecutorException
					// and leaves the loop, so later components in the order are not updated.
					throw new ExecutorException(e);
				} finally {
					JobService.finishSubWork();
					if (archiveStream != null) {
						try {
							archiveStream.close();
							archiveStream = null;
						} catch (IOException ioe) {
							// A close failure is also thrown; thrown from finally, it replaces any
							// exception already leaving the try block.
							throw new ExecutorException(ioe);
						}
					}
				}
			}
		} finally {
			JobService.finishWantTicks();
		}
	}

	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
