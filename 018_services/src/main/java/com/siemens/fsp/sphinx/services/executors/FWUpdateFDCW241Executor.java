package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.services.executors.factory.AbstractSphinxServiceExecutorFactory;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesResourceKeys;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.Map;

/**
 * Executor used to update FDCW241 device. Before the update is performed, the executor makes backup of firmwares from
 * all components of the device. After the update it sets back the saved firmwares.
 * <p/>
 * This executor can be also used to only make backup and only set back saved FW data by setting configuration
 * parameters ({@link #setPerformBackup(boolean)} and {@link #setPerformRestore(boolean)}) and getting current backup
 * configuration ({@link #getBackupHwTypesToFirmwareFiles()}).
 */
public class FWUpdateFDCW241Executor extends FWUpdateDefaultExecutor {

	private static final Log logger =
		LogFactory.getLog(SphinxServicesPlugin.getDefault(), FWUpdateFDCW241Executor.class);
	private static final String DEFAULT_IDENTIFICATION = "fwUpdateFDCW241"; //$NON-NLS-1$

	/**
	 * Null until a backup has run or a map has been set; restore does nothing while it is null or
	 * empty.
	 */
	protected Map<Integer, File> _hwTypesToFirmwareFiles = null;
	protected boolean _performBackup = true;
	protected boolean _performRestore = true;
	protected boolean _performUpdate = true;

	/**
	 * Constructs {@link FWUpdateFDCW241Executor}.
	 * @param updatingService {@link FWUpdatingService}, which is the target of FW updating
	 * @param mapComponentFName map of F-component to corresponding F-name which is requested for this F-component to be used in device update
	 */
	public FWUpdateFDCW241Executor(final FWUpdatingService updatingService, final Map<Integer, String> mapComponentFName) {
		super(updatingService, mapComponentFName);
	}

	/**
	 * Constructs {@link FWUpdateFDCW241Executor} with backup already done. Only restore is done; backup and update
	 * are set to false.
	 * @param backupHwTypesToFirmwareFiles Backup of components of the device, format as expected by
	 * {@link WriteMemoryExecutor}.
	 * @param updatingService {@link FWUpdatingService}, which is the target of FW updating
	 */
	public FWUpdateFDCW241Executor(final Map<Integer, File> backupHwTypesToFirmwareFiles, final FWUpdatingService updatingService) {
		// Uses the single-argument parent constructor, so the component map stays empty; turning
		// update back on would update nothing.
		super(updatingService);
		_hwTypesToFirmwareFiles = backupHwTypesToFirmwareFiles;
		_performBackup = false;
		_performUpdate = false;
	}

	/**
	 * Returns true, if backup of device components will be done before performing actual update.
	 * @return true if backup will be done
	 */
	public boolean isPerformBackup() {
		return _performBackup;
	}

	/**
	 * Sets if backup of device components will be done before performing actual update.
	 * @param performBackup if true, backup will be done, else nothing will happen
	 */
	public void setPerformBackup(final boolean performBackup) {
		_performBackup = performBackup;
	}

	/**
	 * Returns true, if restore of device components will be done after performing actual update.
	 * @return true if restore will be done
	 */
	public boolean isPerformRestore() {
		return _performRestore;
	}

	/**
	 * Sets if restore of device components will be done after performing actual update.
	 * @param performRestore if true, restore will be done, else nothing will happen
	 */
	public void setPerformRestore(final boolean performRestore) {
		_performRestore = performRestore;
	}

	/**
	 * Returns true, if actual update will be done. If false, FW updating is skipped.
	 * @return true if update will be done
	 */
	public boolean isPerformUpdate() {
		return _performUpdate;
	}

	/**
	 * Sets if actual update will be done.
	 * @param performUpdate if true, FW updating is done, else only backup or/and restore can be done
	 */
	public void setPerformUpdate(final boolean performUpdate) {
		_performUpdate = performUpdate;
	}

	/**
	 * Returns backup data, firmwares, used for restoring the device at the end of FW update. Format is same as returned
	 * by {@link ReadMemoryExecutor} and consumed by {@link WriteMemoryExecutor}.
	 * @return data used for restoring
	 */
	public Map<Integer, File> getBackupHwTypesToFirmwareFiles() {
		return _hwTypesToFirmwareFiles;
	}

	/**
	 * Sets backup data, used for restoring the device at the end of FW update. Format as expected by
	 * {@link WriteMemoryExecutor}.
	 * @param backupHwTypesToFirmwareFiles backup data with firmwares
	 */
	public void setBackupHwTypesToFirmwareFiles(final Map<Integer, File> backupHwTypesToFirmwareFiles) {
		_hwTypesToFirmwareFiles = backupHwTypesToFirmwareFiles;
	}

	@Override
	public void perform() throws ExecutorException {
		try {
			// One tick for each enabled phase, from 0 to 3.
			int work = 0;
			if (_performBackup) {
				work++;
			}
			if (_performUpdate) {
				work++;
			}
			if (_performRestore) {
				work++;
			}
			JobService.wantTicks(work);
			// The order matters: restore writes back whatever backup read, so backup has to run
			// before the update overwrites the device.
			if (_performBackup) {
				// Firstly save firmwares from all devices behind to _hwTypesToFirmwareFiles
				if (logger.isDebugEnabled()) {
					logger.debug(".perform: Perform backup first"); //$NON-NLS-1$
				}
				final String taskName = SphinxServicesPlugin.getDefault().getResourceString(SphinxServicesResourceKeys.SUBTASK_SAVE_GW_CONFIG, null);
				JobService.startSubWork(1, taskName);
				backup();
				// Not inside a finally block; when backup, update or restore throws, this sub-work
				// is left open and only finishWantTicks runs.
				JobService.finishSubWork();
			}
			if (_performUpdate) {
				if (logger.isDebugEnabled()) {
					logger.debug(".perform: Perform firmware update"); //$NON-NLS-1$
				}
				final String taskName = SphinxServicesPlugin.getDefault().getResourceString(SphinxServicesResourceKeys.SUBTASK_UPDATE_GW_FIRMWARE, null);
				JobService.startSubWork(1, taskName);
				// Secondly update the device
				super.perform();
				JobService.finishSubWork();
			}
			if (_performRestore) {
				// Last, set back saved firmwares to device components
				if (logger.isDebugEnabled()) {
					logger.debug(".perform: Restore saved data"); //$NON-NLS-1$
				}
				final String taskName = SphinxServicesPlugin.getDefault().getResourceString(SphinxServicesResourceKeys.SUBTASK_RESTORE_GW_CONFIG, null);
				JobService.startSubWork(1, taskName);
				restore();
				JobService.finishSubWork();
			}
		} finally {
			JobService.finishWantTicks();
		}
	}

	/**
	 * Reads the firmwares of the device components and keeps them as backup. Uses {@link ReadMemoryExecutor}.
	 */
	protected void backup() throws ExecutorException {
		final ReadMemoryExecutor readMemoryExecutor = (ReadMemoryExecutor) AbstractSphinxServiceExecutorFactory.getFactory().getReadMemoryExecutor(
				_updatingService.getDeviceComponentConfig());
		readMemoryExecutor.perform();
		// Keeps only the first element of the read result and expects it to be the map of hardware
		// type to firmware file.
		_hwTypesToFirmwareFiles = (Map<Integer, File>) readMemoryExecutor.getResult().iterator().next();
	}

	/**
	 * Writes the backed-up firmwares back to the device components. Uses {@link WriteMemoryExecutor}.
	 */
	protected void restore() throws ExecutorException {
		if (_hwTypesToFirmwareFiles != null && !_hwTypesToFirmwareFiles.isEmpty()) {
			final WriteMemoryExecutor writeMemoryExecutor = (WriteMemoryExecutor) AbstractSphinxServiceExecutorFactory.getFactory().getWriteMemoryExecutor(
					_updatingService, _hwTypesToFirmwareFiles, true);
			writeMemoryExecutor.perform();
		}
	}

	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
