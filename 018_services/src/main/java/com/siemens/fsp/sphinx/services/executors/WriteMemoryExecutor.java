package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.services.FWUpdatingService;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesPlugin;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * 
 * Service executor to write memory and update the firmware of the devices.
 * 
 */
public class WriteMemoryExecutor extends BaseServiceExecutor {
	/**
	 * Logger for this class.
	 */
	private static final Log logger =
			LogFactory.getLog(SphinxServicesPlugin.getDefault(), WriteMemoryExecutor.class);

	/**
	 * Default identification of this executor.
	 */
	private static final String DEFAULT_IDENTIFICATION = "writeMemory"; //$NON-NLS-1$

	/**
	 * Map holding the HW types associated with the corresponding firmware file mapping.
	 */
	protected final Map<Integer, File> _hwTypesToFirmwareFiles;

	/**
	 * Map holding the HW types associated with the corresponding firmware InputStream mapping.
	 */
	protected final Map<Integer, InputStream> _hwTypesToFirmwareInputStreams;

	/**
	 * Reference to the {@link FWUpdatingService} updating service.
	 */
	protected final FWUpdatingService _updatingService;

	/**
	 * Flag indicating if the corresponding firmware files should be deleted after writing of the memory and updating
	 * the firmware has succeeded.
	 */
	protected final boolean _deleteFirmwareFilesAfterWrite;

	/**
	 * Constructs a new {@link #WriteMemoryExecutor(FWUpdatingService, Map, boolean)} with
	 * <i>deleteFirmwareFilesAfterWrite</i> = <code>false</code>.
	 * 
	 * @param updatingService
	 *            not <code>null</code>.
	 * @param backupHwTypesToFirmwareFiles
	 *            not <code>null</code>.
	 */
	public WriteMemoryExecutor(final FWUpdatingService updatingService, final Map<Integer, File> backupHwTypesToFirmwareFiles) {
		// Backup files are kept by default.
		this(updatingService, backupHwTypesToFirmwareFiles, false);
	}

	/**
	 * Constructs a new {@link #WriteMemoryExecutor(FWUpdatingService, Map, boolean)} with
	 * <i>deleteFirmwareFilesAfterWrite</i> keeping its parameter.
	 * 
	 * @param updatingService
	 *            not <code>null</code>.
	 * @param backupHwTypesToFirmwareFiles
	 *            not <code>null</code>.
	 * @param deleteAfterWrite
	 *            if <code>true</code> the corresponding firmware files will be deleted after writing of the memory and
	 *            updating the firmware has succeeded, if <code>false</code> they will be kept.
	 */
	public WriteMemoryExecutor(final FWUpdatingService updatingService,
			final Map<Integer, File> backupHwTypesToFirmwareFiles, final boolean deleteAfterWrite) {
		super();

		Assert.isNotNull(updatingService, "updatingService must not be null"); //$NON-NLS-1$
		Assert.isNotNull(backupHwTypesToFirmwareFiles, "backupHwTypesToFirmwareFiles must not be null"); //$NON-NLS-1$

		_updatingService = updatingService;
		_hwTypesToFirmwareFiles = backupHwTypesToFirmwareFiles;
		// Exactly one of the two maps is set per instance; perform chooses its source by which one
		// is not null.
		_hwTypesToFirmwareInputStreams = null;
		_deleteFirmwareFilesAfterWrite = deleteAfterWrite;
	}

	/**
	 * Constructs a new {@link #WriteMemoryExecutor(Map, FWUpdatingService)} with
	 * {@link #_deleteFirmwareFilesAfterWrite} = <code>false</code>
	 * 
	 * @param backupHwTypesToFirmwareInputStreams
	 *            not <code>null</code>.
	 * @param updatingService
	 *            not <code>null</code>.
	 */
	public WriteMemoryExecutor(final Map<Integer, InputStream> backupHwTypesToFirmwareInputStreams,
			final FWUpdatingService updatingService) {
		super();

		Assert.isNotNull(updatingService, "updatingService must not be null"); //$NON-NLS-1$
		Assert.isNotNull(backupHwTypesToFirmwareInputStreams, "backupHwTypesToFirmwareInputStreams must not be null"); //$NON-NLS-1$

		_updatingService = updatingService;
		_hwTypesToFirmwareFiles = null;
		_hwTypesToFirmwareInputStreams = backupHwTypesToFirmwareInputStreams;
		// Caller-supplied streams are never deleted or closed here, so deletion stays off.
		_deleteFirmwareFilesAfterWrite = false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {
		// 1) Check that the firmware files are existing and readable, open and stores corresponding InputStreams
		final Map<Integer, InputStream> unsortedHwTypesToFirmwareInputStreams = new LinkedHashMap<>();
		boolean closeStreams = false;

		// If it's a valid hwTypesToFirmwareFiles mapping, then open input streams
		if (_hwTypesToFirmwareFiles != null) {
			// Files that are missing or unreadable are skipped silently, so they get no update and
			// no tick.
			for (final Map.Entry<Integer, File> hwTypeToFirmwareFile : _hwTypesToFirmwareFiles.entrySet()) {
				final Integer backupHwType = hwTypeToFirmwareFile.getKey();
				final File backupFile = hwTypeToFirmwareFile.getValue();

				// Open streams to backup files to update the firmware
				if (backupFile.exists() && backupFile.canRead()) {
					try {
						unsortedHwTypesToFirmwareInputStreams.put(backupHwType, new FileInputStream(backupFile));

					} catch (final FileNotFoundException _e) {

						logger.error(".backup: File not found exception for file: " + backupFile.getPath(), _e); //$NON-NLS-1$

						// Streams already opened for earlier entries are not closed when this
						// throws.
						throw new ExecutorException(_e);
					}
				}
			}

			// Mark input streams to be closed afterwards
			closeStreams = true;

		} else if (_hwTypesToFirmwareInputStreams != null) {
			// Caller-owned streams are passed on as they are and stay open after perform returns.
			unsortedHwTypesToFirmwareInputStreams.putAll(_hwTypesToFirmwareInputStreams);

			// Do not close input streams
			closeStreams = false;
		} else {
			// Reached only if a subclass leaves both maps null; the constructors always set one.
			Assert.isLegal(false,
					"Either hwTypesToFirmwareFiles or hwTypesToFirmwareInputStreams must not be null"); //$NON-NLS-1$
		}

		// 2) Write the restore components first, in their configured order, then all remaining ones
		final Map<Integer, InputStream> sortedHwTypesToFirmwareInputStreams =
				new LinkedHashMap<>(unsortedHwTypesToFirmwareInputStreams.size());
		// Restore components go first in their configured order, then all others in the insertion
		// order of the source map. Example: restore order [3, 1] and streams for {1, 2, 3} are
		// written as 3, 1, 2. Restore components with no stream are skipped.
		for (final Integer component : _updatingService.getDeviceComponentConfig().getRestoreComponents()) {
			final InputStream inputStream = unsortedHwTypesToFirmwareInputStreams.remove(component);
			if (inputStream != null) {
				sortedHwTypesToFirmwareInputStreams.put(component, inputStream);
			}
		}
		sortedHwTypesToFirmwareInputStreams.putAll(unsortedHwTypesToFirmwareInputStreams);

		// 3) Update firmware - most likely memory restore (and of course of SW components of the devices) could take
		// up some time, update corresponding job info
		try {
			// One tick per stream; updateFirmware takes each tick as sub work.
			JobService.wantTicks(sortedHwTypesToFirmwareInputStreams.size());

			for (final Map.Entry<Integer, InputStream> hwTypeToFirmwareInputStream : sortedHwTypesToFirmwareInputStreams
					.entrySet()) {

				final Integer backupHwType = hwTypeToFirmwareInputStream.getKey();
				final InputStream backupInputStream = hwTypeToFirmwareInputStream.getValue();

				try {
					if (closeStreams) {
						// try-with-resources closes each stream right after its own update, even
						// if the update fails. Streams later in the loop stay open if an earlier
						// update throws.
						try (InputStream tempBackupInputStream = backupInputStream) {
							updateFirmware(tempBackupInputStream, backupHwType);

						} catch (final IOException _e) {

							logger.error(".backup: IO exception for component <" + backupHwType + ">", //$NON-NLS-1$ //$NON-NLS-2$
									_e);

							// An IOException, also one raised when closing the stream, stops the
							// loop; later components are not written.
							throw new ExecutorException(_e);
						}
					} else {
						updateFirmware(backupInputStream, backupHwType);
					}

				} catch (final ToolBaseException _e) {

					logger.error(".backup: Tool base exception for component <" + hwTypeToFirmwareInputStream.getKey() //$NON-NLS-1$
							+ ">", _e); //$NON-NLS-1$

					// The first failing component stops the loop, so the remaining components are
					// left at their old firmware.
					throw new ExecutorException(_e);
				}
			}
		} finally {
			JobService.finishWantTicks();
		}

		// 4) Delete files if updating firmware has been successful and flag is set
		if (_deleteFirmwareFilesAfterWrite) {
			// Reached only when every update succeeded, because any failure above throws first.
			deleteBackupFiles();
		}
	}

	/**
	 * Updates the firmware with the passed backup file input stream.
	 * 
	 * Provides start and finish for sub work.
	 * 
	 * @param backupFileInputStream
	 *            the InputStream to the firmware file.
	 * @param backupHwType
	 *            the HW type refereed by the backupFileInputStream.
	 */
	private void updateFirmware(final InputStream backupFileInputStream, final int backupHwType)
			throws ToolBaseException {
		// Each call takes exactly one of the ticks requested in perform.
		JobService.startSubWork(1);
		try {
			_updatingService.updateFirmware(backupFileInputStream, backupHwType);

		} finally {
			JobService.finishSubWork();
		}
	}

	/**
	 * Only the file-based constructor can set the map used here, so this does nothing for
	 * stream-based instances. Failing deletes are logged at debug level only and never throw.
	 */
	public void deleteBackupFiles() {
		if (_hwTypesToFirmwareFiles != null && !_hwTypesToFirmwareFiles.isEmpty()) {
			for (final Map.Entry<Integer, File> backupHwTypeToFirmwareFile : _hwTypesToFirmwareFiles.entrySet()) {
				final File backupFile = backupHwTypeToFirmwareFile.getValue();

				// Delete the backup file if it still exists
				if (backupFile.exists()) {
					if (backupFile.delete()) {
						if(logger.isDebugEnabled()) {
							logger.debug(".perform: Deleted backup file: " + backupFile.getName()); //$NON-NLS-1$
						}
					} else {
						if(logger.isDebugEnabled()) {
							logger.debug(".perform: Cannot delete backup file: " + backupFile.getName()); //$NON-NLS-1$
						}
					}
				} else {
					// A file missing at this point gives the same message as a failed delete.
					if(logger.isDebugEnabled()) {
						logger.debug(".perform: Cannot delete backup file: " + backupFile.getName()); //$NON-NLS-1$
					}
				}
			}
		}
	}

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}
