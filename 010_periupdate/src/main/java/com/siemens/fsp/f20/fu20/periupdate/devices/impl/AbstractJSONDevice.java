/*
 * Drives firmware updates of a peripheral that is reached over a JSON request channel and is made
 * of several hardware components. updateDeviceInfo reads the device info, builds the components
 * and fills each component's cached info, which the query methods then read to report type,
 * versions and compatible firmware IDs. update first resolves and checks one firmware file per
 * component, then for each component streams the file in device-sized blocks through the inner
 * component class and polls until the component restarts with the expected version. The device's
 * monitor guards deviceInfo and updatedComponent and is also the wait/notify point that
 * resetDevice and resetDeviceSpecificInfo use to end a running poll.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.ComponentInfo;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.CompoundDeviceInfo;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.SwingFinishUpgrade;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.SwingGetComponentInfo;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.SwingGetDeviceInfo;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.SwingStartUpgrade;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.SwingWriteFirmware;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorTimeout;
import com.siemens.fsp.f20.fu20.updatepackage.Compatibility;
import com.siemens.fsp.f20.fu20.updatepackage.PackageConstants;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLine;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateLineReader;
import com.siemens.fsp.f20.fu20.updatepackage.formats.a43.FirmwareUpdateRecordType;
import com.siemens.fsp.f20.fu20.updatepackage.packages.Updatepackage;
import com.siemens.fsp.turia.communication.exceptions.TimedoutException;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public abstract class AbstractJSONDevice extends AbstractDevice
{
	/** The logger. */
	private static final Log LOGGER = LogFactory.getLog(PeriUpdatePlugin.getDefault(),
			AbstractJSONDevice.class);

	/** Rounding offset for the millisecond to second conversion */
	private static final int WORK_ADJUSTMENT = 500;

	/**
	 * Milliseconds per second; with WORK_ADJUSTMENT, (ms + 500) / 1000 rounds to the nearest
	 * second, e.g. 24000 gives 24 and 1499 gives 1.
	 */
	private static final int TIME_CONVERSION_FACTOR = 1000;

	/**
	 * Placeholder key that names the component in resource messages.
	 */
	protected static final String COMPONENT = "COMPONENT"; //$NON-NLS-1$

	/**
	 * Placeholder key that names the hardware type in the component-read error message.
	 */
	protected static final String HW_TYPE = "HWTYPE"; //$NON-NLS-1$

	/**
	 * Restart timeout in milliseconds when the package gives none; validateUpdatedComponentVersion
	 * also starts probing the device once this much time has passed, even if the component's own
	 * timeout is longer.
	 */
	protected static final long DEFAULT_COMPONENT_RESTART_TIMEOUT = 24000;

	/**
	 * Upper bound in milliseconds on each wait between progress updates and probes while a
	 * restarted component is polled.
	 */
	protected static final long COMPONENT_POLLING_INTERVAL = 2000;

	/**
	 * One component of the compound device, known by its hardware type; every request it sends
	 * goes to the CPU module of the containing device, and its updating flag decides whether info
	 * queries, block writes and the finish request are allowed.
	 */
	abstract class AbstractCompoundComponent implements CompoundDeviceComponent
	{
		private int hwType;

		/**
		 * Cached component info; null until first queried, and null again after a failed query, so
		 * the next non-refreshing call queries again.
		 */
		private ComponentInfo _ownInfo = null;

		/**
		 * True from a successful start-upgrade request until a successful finish-upgrade request;
		 * while true, info queries return null without contacting the device.
		 */
		private boolean _bUpdating = false;

		protected boolean isUpdating()
		{
			return _bUpdating;
		}

		protected void setUpdating(boolean newValue)
		{
			_bUpdating = newValue;
		}

		@Override
		public int getComponentHWType()
		{
			return hwType;
		}

		/**
		 * Queries the device only when nothing is cached or refresh is set; otherwise it returns
		 * the cached info without a request.
		 */
		@Override
		public synchronized ComponentInfo getComponentInfo(boolean refresh)
		{
			if (_ownInfo == null || refresh)
			{
				_ownInfo = queryComponentInfo();
			}
			return _ownInfo;
		}

		/**
		 * Sends the finish-upgrade request only while updating; if it fails the error is only
		 * logged and the flag stays true.
		 */
		@Override
		public synchronized void resetComponent()
		{
			if (isUpdating())
			{
				try
				{
					executeRequest(new SwingFinishUpgrade(getContainingDevice(),
							SwingRPCRequest.FDUZRouteTarget.CPUModule));
					setUpdating(false);
				}
				catch (PeriUpdateException e)
				{
					LOGGER.error(
							".AbstractCompoundComponent.resetComponent(): FAILED to sent update finish request: ", //$NON-NLS-1$
							e);
				}
			}
		}

		/**
		 * Packs consecutive data records into a buffer of the device block size and writes each
		 * full block at its start address. Example with block size 256: records of 16 bytes at
		 * 0x100 and 0x110 share one buffer; a record at 0x200 flushes 32 bytes at 0x100 and starts
		 * a new block at 0x200. End-of-file flushes the last block and returns; an invalid line,
		 * any other record type, or a first line that is not a data record fails with
		 * fileFormatErrorKey.
		 */
		@Override
		public void updateComponent(Path path, int totalNumRecords, String processMessage,
				String fileFormatErrorKey) throws PeriUpdateException
		{
			// getDeviceBlockSize gives -1 without device info; zero is also rejected because the
			// buffer could hold no data.
			final int deviceBlockSize = getDeviceBlockSize();
			if (deviceBlockSize <= 0)
			{
				throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_JSON_FW_UPDATE);
			}

			if (LOGGER.isInfoEnabled())
				LOGGER.info(".AbstractCompoundComponent.updateComponent(): Start writting from " + path.toString()); //$NON-NLS-1$

			// A non-file path ends here with an Eclipse assertion failure, not a
			// PeriUpdateException.
			Assert.isTrue(path.toFile().isFile(),
					".AbstractCompoundComponent.updateComponent(): specicied location is not a file"); //$NON-NLS-1$

			FirmwareUpdateLineReader reader = null;
			final byte[] buffer = new byte[deviceBlockSize];
			int usedBufferSize = 0;
			// Runs before the try, so if the start request fails the finally block is not reached
			// and no finish request is sent.
			startUpdateComponent();
			try
			{
				try (InputStream is = new BufferedInputStream(new FileInputStream(path.toFile()));)
				{
					int writtenRecords = 0;
					reader = new FirmwareUpdateLineReader(is);
					// Opens the progress with totalNumRecords as the total; later calls pass the
					// records written so far at each flush and totalNumRecords at the end.
					notifyUpdateListeners(false, totalNumRecords, processMessage);
					FirmwareUpdateLine line = reader.nextElement();
					if (line.isValidLine()
							&& line.getRecordType() == FirmwareUpdateRecordType.DATA_RECORD)
					{
						// dataOffset is the device address of the first byte in the buffer; the
						// loop only leaves through the return on end-of-file or an exception.
						for (int dataOffset = line.getAddress();;)
						{
							int byteCnt = line.getByteCount();
							// A record that alone exceeds deviceBlockSize can never fit into a
							// block, so the file is rejected as malformed.
							if (byteCnt > deviceBlockSize)
								throw new PeriUpdateException(fileFormatErrorKey);
							// The current record is copied only if it still fits; otherwise
							// control falls through to the flush below with the record still
							// pending.
							if (usedBufferSize + byteCnt <= deviceBlockSize)
							{
								final byte[] dataBlock = line.getDataBlock();
								for (int j = 0; j < byteCnt; buffer[usedBufferSize++] = dataBlock[j++])
									;
								writtenRecords++;
								// Reads one record ahead so the next step can tell whether it
								// continues the block; an invalid line here means the file is
								// truncated or corrupt.
								line = reader.nextElement();
								if (!line.isValidLine())
									throw new PeriUpdateException(fileFormatErrorKey);
								switch (line.getRecordType())
								{
									case DATA_RECORD:
										// Contiguous only if the address equals block start plus
										// bytes buffered, e.g. a block at 0x100 holding 32 bytes
										// accepts 0x120; otherwise break leaves the switch and the
										// block is flushed.
										if (line.getAddress() == dataOffset + usedBufferSize)
											continue;
										else
											break;

									case END_OF_FILE:
										writeBufferData(dataOffset, buffer, usedBufferSize);
										notifyUpdateListeners(true, totalNumRecords, null);
										if (LOGGER.isInfoEnabled())
											LOGGER.info(".AbstractCompoundComponent.updateComponent(): DONE"); //$NON-NLS-1$
										return;

									default:
										throw new PeriUpdateException(fileFormatErrorKey);
								}
							}
							// buffer full or address gap: flush and start a new block at the current line
							writeBufferData(dataOffset, buffer, usedBufferSize);
							notifyUpdateListeners(true, writtenRecords, null);
							usedBufferSize = 0;
							// The pending record starts the new block; it fits, since the buffer
							// is empty and its size was checked against deviceBlockSize.
							dataOffset = line.getAddress();
						}

					}
					// Reached only when the first line is invalid or is not a data record.
					throw new PeriUpdateException(fileFormatErrorKey);
				}
				catch (IOException ioe)
				{
					LOGGER.error(".AbstractCompoundComponent.updateComponent(): IOException: " + ioe.getMessage());//$NON-NLS-1$
					throw new PeriUpdateException(ioe, fileFormatErrorKey);
				}
				catch (PeriUpdateException e)
				{
					LOGGER.error(".AbstractCompoundComponent.updateComponent(): General problem: " + e.getMessage());//$NON-NLS-1$
					throw new PeriUpdateException(e, fileFormatErrorKey);
				}
			}
			finally
			{
				// Ends the upgrade on every exit after a successful start, so the device leaves
				// update mode even after a format error.
				resetComponent();
			}
		}

		/**
		 * Returns null without a request while updating, and logs and returns null if the request
		 * fails.
		 */
		protected ComponentInfo queryComponentInfo()
		{
			if (!isUpdating())
			{
				try
				{
					SwingGetComponentInfo cmd = new SwingGetComponentInfo(getContainingDevice(),
							SwingRPCRequest.FDUZRouteTarget.CPUModule, getComponentHWType());
					executeRequest(cmd);
					return cmd.getComponentInfo();
				}
				catch (PeriUpdateException e)
				{
					LOGGER.error(
							".AbstractCompoundComponent.getComponentInfo(): Failed to read component info: ", //$NON-NLS-1$
							e);
					return null;
				}
			}
			else
				return null;
		}

		protected AbstractCompoundComponent(int type)
		{
			hwType = type;
		}

		/**
		 * The flag is set only after the start-upgrade request succeeds.
		 */
		protected synchronized void startUpdateComponent() throws PeriUpdateException
		{
			executeRequest(new SwingStartUpgrade(getContainingDevice(),
					SwingRPCRequest.FDUZRouteTarget.CPUModule, getComponentHWType()));
			setUpdating(true);
		}

		/**
		 * The updating check, encoding and size are taken together under the component lock, but
		 * the request is sent outside it; the size is the byte count when the device wants
		 * verification, else -1.
		 */
		protected void writeBufferData(int address, byte[] buffer, int bufferSize)
				throws PeriUpdateException
		{
			final String buf;
			final int size;
			final CompoundDeviceInfo di = getDeviceInfo();
			synchronized (this)
			{
				if (!isUpdating() || di == null)
				{
					throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_JSON_FW_UPDATE);
				}
				buf = di.encodeBuffer(buffer, bufferSize);
				size = (di.isVerificationNeeded() ? bufferSize : -1);
			}
			executeRequest(new SwingWriteFirmware(getContainingDevice(),
					SwingRPCRequest.FDUZRouteTarget.CPUModule, address, buf, size));
		}
	}

	@Override
	public PeripheralDevice.ConnectorType getDeviceConnector()
	{
		return PeripheralDevice.ConnectorType.JSON;
	}

	/**
	 * Failures to send map to KEY_ERR_EXECUTE_REQUEST; after that the call blocks until processed.
	 * Success is recognized by identity with the shared OK_STATUS instance. A carried
	 * PeriUpdateException is rethrown as is, a TimedoutException becomes PeriUpdateErrorTimeout,
	 * and any other cause is wrapped with KEY_ERR_JSON_INIT.
	 */
	protected void executeRequest(PeriUpdateBusinessRequest req) throws PeriUpdateException
	{
		try
		{
			req.execute(getCommService());
		}
		catch (TuriaCommException e)
		{
			throw new PeriUpdateException(e, PeriUpdateResourceKeys.KEY_ERR_EXECUTE_REQUEST);
		}
		final IStatus s = req.waitUntilProcessed();
		if (Status.OK_STATUS == s)
			return;

		final Throwable t = s.getException();
		if (t instanceof PeriUpdateException)
			throw ((PeriUpdateException) t);
		if (t instanceof TimedoutException)
			throw new PeriUpdateErrorTimeout();

		throw new PeriUpdateException(t, PeriUpdateResourceKeys.KEY_ERR_JSON_INIT);
	}

	/**
	 * Returns every combination of per-component compatible IDs, joined with "/" in component
	 * order, or null without device info or with any component info missing. Each index i is
	 * decoded as a mixed-radix number with the last component fastest: for IDs {a1,a2} and
	 * {b1,b2,b3}, n is 6 and i = 4 gives k % 3 = 1 (b2), k = 1, then a2, so "a2/b2".
	 */
	@Override
	public String[] getCompatibleFirmwareIDs(Updatepackage pckg) throws PeriUpdateException
	{
		if (getDeviceInfo() == null)
			return null;

		final CompoundDeviceComponent[] components = getUpdatableComponents();
		final String[][] compIds = new String[components.length][];
		int i = 0;
		int n = 1;
		for (CompoundDeviceComponent comp : components)
		{
			final ComponentInfo compInfo = comp.getComponentInfo(false);
			if (compInfo == null)
			{
				return null;
			}
			else
			{
				try
				{
					compIds[i] = pckg.getCompatibility().getFwIdentifiers(compInfo.getHwType(),
							compInfo.getHwVersion());
					n *= compIds[i].length;
					i++;
				}
				catch (ToolBaseException e)
				{
					throw new PeriUpdateException(e,
							PeriUpdateResourceKeys.KEY_ERR_NO_COMPATIBLE_IDS);
				}
			}

		}
		final String[] result = new String[n];
		for (i = 0; i < n; i++)
		{
			final StringBuilder buf = new StringBuilder();
			for (int j = compIds.length - 1, k = i; j >= 0; j--)
			{
				int m = compIds[j].length;
				buf.insert(0, compIds[j][k % m]);
				if (j > 0)
					buf.insert(0, VERSION_DELIMITER);
				k /= m;
			}
			result[i] = buf.toString();
		}
		return result;
	}

	/**
	 * Answers only when the master component reports an undefined hardware version; otherwise, or
	 * on lookup failure, it returns null.
	 */
	@Override
	public String getCompatibleHWVersions(Updatepackage pckg, String fwVersion)
	{
		if (getDeviceInfo() == null)
			return null;

		final ComponentInfo component = getMasterComponent().getComponentInfo(false);
		if (component == null || !PackageConstants.isUndefinedHwVersion(component.getHwVersion()))
			return null;

		try
		{
			return pckg.getCompatibility().getHwVersions(component.getHwType(), fwVersion);
		}
		catch (ToolBaseException e)
		{
			return null;
		}
	}

	@Override
	public String getDeviceType()
	{
		if (getDeviceInfo() == null)
			return UNKNOWN;
		final ComponentInfo info = getMasterComponent().getComponentInfo(false);
		return (info == null ? UNKNOWN : info.getName());
	}

	@Override
	public String getDeviceVersion()
	{
		if (getDeviceInfo() == null)
			return UNKNOWN;
		final ComponentInfo info = getMasterComponent().getComponentInfo(false);
		return (info == null ? UNKNOWN : Integer.toString(info.getHwVersion()));
	}

	/**
	 * Joins each component's firmware version with "/", using UNKNOWN where info is missing, e.g.
	 * "1.2/UNKNOWN"; the trailing delimiter is cut afterwards.
	 */
	@Override
	public String getFirmwareVersion()
	{
		if (getDeviceInfo() == null)
			return UNKNOWN;
		final StringBuilder stringBuf = new StringBuilder();
		for (CompoundDeviceComponent t : getUpdatableComponents())
		{
			final ComponentInfo info = t.getComponentInfo(false);
			stringBuf.append(info == null ? UNKNOWN : info.getFwVersion());
			stringBuf.append(VERSION_DELIMITER);
		}
		stringBuf.delete(stringBuf.lastIndexOf(VERSION_DELIMITER), stringBuf.length());

		return stringBuf.toString();
	}

	/**
	 * True only when every updatable component has info and the package supports its hardware type
	 * and version; a lookup exception gives false.
	 */
	@Override
	public boolean isCompatiblePackage(Updatepackage pckg)
	{
		if (getDeviceInfo() == null)
			return false;

		try
		{
			final Compatibility compatibility = pckg.getCompatibility();
			for (CompoundDeviceComponent c : getUpdatableComponents())
			{
				final ComponentInfo cinfo = c.getComponentInfo(false);
				if (cinfo == null)
				{
					return false;
				}
				else if (!compatibility.isSupportedHwVersion(cinfo.getHwType(),
						cinfo.getHwVersion()))
				{
					return false;
				}
			}
			return true;
		}
		catch (ToolBaseException e)
		{
			return false;
		}
	}

	/**
	 * True only while device info is present and update has marked a component as being updated.
	 */
	@Override
	public synchronized boolean isInUpdateMode() throws PeriUpdateException
	{
		return deviceInfo != null && updatedComponent != null;
	}

	/**
	 * Requires equal counts and each component type to occur in the argument, ignoring order;
	 * components {1,1} match arguments {1,2}, but components {1,2} do not match {1,1}.
	 */
	@Override
	public boolean isMatchingHWTypes(int... hwType)
	{
		if (getDeviceInfo() == null)
			return false;

		final CompoundDeviceComponent[] comps = getUpdatableComponents();
		if (hwType.length != comps.length)
			return false;

		for (CompoundDeviceComponent c : comps)
		{
			final int t1 = c.getComponentHWType();
			boolean found = false;
			for (int t2 : hwType)
			{
				if (t1 == t2)
				{
					found = true;
					break;
				}
			}
			if (!found)
				return false;
		}
		return true;
	}

	/**
	 * fwVersion must hold one version per component, separated by "/" and in
	 * getUpdatableComponents order, as getCompatibleFirmwareIDs builds it. All files are resolved
	 * and checked and all timeouts read before the first write, so a bad file or failed lookup
	 * stops the update before the device is touched.
	 */
	@Override
	public void update(Updatepackage pckg, String fwVersion) throws PeriUpdateException
	{
		final String[] updateVersions = fwVersion.split(VERSION_DELIMITER);
		final CompoundDeviceComponent[] components = getUpdatableComponents();
		final int totalNumComponents = components.length;
		if (updateVersions.length != totalNumComponents)
		{
			throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_WRONG_NUMBER_OF_COMPONENTS);
		}
		final Path[] fwPath = new Path[totalNumComponents];
		final int numRecords[] = new int[totalNumComponents];
		final long timeouts[] = new long[totalNumComponents];

		try
		{
			final Compatibility compat = pckg.getCompatibility();

			for (int i = 0; i < components.length; i++)
			{
				String verifyMessage = PeriUpdatePlugin.getDefault().getResourceString(
						PeriUpdateResourceKeys.COMPONENT_VERIFY_FIRMWARE_MSG,
						createSingleKeyMap(COMPONENT,
								components[i].getComponentInfo(false).getName()));

				String relativePath = compat.getFwFileName(components[i].getComponentHWType(),
						updateVersions[i]);
				String fwLocationDir = pckg.getDataLocation().getAbsolutePath();
				fwPath[i] = FileSystems.getDefault().getPath(fwLocationDir, relativePath);

				// verifyDataFrom returns the record count, which later serves as the progress
				// total for the write.
				numRecords[i] = verifyDataFrom(fwPath[i], verifyMessage,
						PeriUpdateResourceKeys.KEY_ERR_FIRMWARE_FILE_OPEN,
						PeriUpdateResourceKeys.KEY_ERR_FIRMWARE_FILE_FORMAT);
				timeouts[i] = compat.getFwUpdateTimeout(components[i].getComponentHWType(),
						components[i].getComponentInfo(false).getHwVersion(),
						DEFAULT_COMPONENT_RESTART_TIMEOUT);
			}
		}
		catch (ToolBaseException e)
		{
			throw new PeriUpdateException(e, PeriUpdateResourceKeys.KEY_ERR_NO_COMPATIBLE_IDS);
		}

		for (int i = 0; i < totalNumComponents; i++)
		{
			// Marking the component lets resetDevice reach it and lets validation notice an abort;
			// the finally block clears it even on failure.
			setUpdatedComponent(components[i]);
			try
			{
				String updateMessage = PeriUpdatePlugin.getDefault().getResourceString(
						PeriUpdateResourceKeys.COMPONENT_UPDATE_FIRMWARE_MSG,
						createSingleKeyMap(COMPONENT,
								components[i].getComponentInfo(false).getName()));
				components[i].updateComponent(fwPath[i], numRecords[i], updateMessage,
						PeriUpdateResourceKeys.KEY_ERR_FIRMWARE_FILE_FORMAT);
				validateUpdatedComponentVersion(updateVersions[i], timeouts[i]);
			}
			finally
			{
				setUpdatedComponent(null);
			}
		}
	}

	/**
	 * notify wakes a thread waiting in validateUpdatedComponentVersion on this monitor; it cannot
	 * resume before this method returns, by which time updatedComponent is null, so its loop fails
	 * with KEY_ERR_OPERATION_TERMINATED.
	 */
	@Override
	public synchronized void resetDevice() throws PeriUpdateException
	{
		notify();
		resetUpdatedComponent();
	}

	/**
	 * Sends the finish request for the component in progress, if any, then clears the marker.
	 */
	protected void resetUpdatedComponent()
	{
		final CompoundDeviceComponent comp = getUpdatedComponent();
		if (comp == null)
			return;
		comp.resetComponent();
		setUpdatedComponent(null);
	}

	/**
	 * Waits for the updated component to restart and report expectedVersion, reporting progress in
	 * seconds. No probe is sent until elapsed time reaches the smaller of timeout and 24000 ms.
	 * With timeout 10000 it waits in 2000 ms steps, probes once at about 10 s, and a failed probe
	 * then ends the loop with KEY_ERR_RESTART_FAILED; with 30000 it probes every 2 s from about 24
	 * s.
	 */
	protected void validateUpdatedComponentVersion(String expectedVersion, long timeout)
			throws PeriUpdateException
	{
		long startTime = System.currentTimeMillis();
		long elapsedTime = 0;
		// Total progress in rounded seconds, e.g. 30000 ms gives 30.
		final int maxAmount = (int) ((timeout + WORK_ADJUSTMENT) / TIME_CONVERSION_FACTOR);

		final CompoundDeviceComponent component = getUpdatedComponent();
		if (component == null)
		{
			throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_OPERATION_TERMINATED);
		}
		final String name = component.getComponentInfo(false).getName();
		String notifyMessage = PeriUpdatePlugin.getDefault().getResourceString(
				PeriUpdateResourceKeys.COMPONENT_VERIFY_FIRMWARE_MSG,
				createSingleKeyMap(COMPONENT, name));
		notifyUpdateListeners(false, maxAmount, notifyMessage);

		do
		{
			// Fails as soon as resetDevice or resetDeviceSpecificInfo has cleared or replaced the
			// marker.
			if (getUpdatedComponent() != component)
			{
				throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_OPERATION_TERMINATED);
			}

			notifyUpdateListeners(true, (int) ((elapsedTime + WORK_ADJUSTMENT) / TIME_CONVERSION_FACTOR), null);

			long timeToWait = (timeout - elapsedTime);
			if (timeToWait > COMPONENT_POLLING_INTERVAL)
				timeToWait = COMPONENT_POLLING_INTERVAL;
			try
			{
				synchronized (this)
				{
					wait(timeToWait);
				}
			}
			catch (InterruptedException e)
			{
				throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_TIMEOUT);
			}

			elapsedTime = System.currentTimeMillis() - startTime;
			if ((elapsedTime >= DEFAULT_COMPONENT_RESTART_TIMEOUT)
					|| (elapsedTime >= timeout))
			{
				try
				{
					// Used only as a liveness probe; its result is not stored, and a failure means
					// the device is still restarting.
					executeRequest(new SwingGetDeviceInfo(this, SwingRPCRequest.FDUZRouteTarget.CPUModule));
				}
				catch (PeriUpdateException e)
				{
					// device not answering yet, keep polling
					elapsedTime = System.currentTimeMillis() - startTime;
					continue;
				}
				// Null info keeps the loop polling; a readable but different version fails at once
				// without further retries.
				final ComponentInfo info = component.getComponentInfo(true);
				if (info != null)
				{
					if (info.getFwVersion().equalsIgnoreCase(expectedVersion))
					{
						notifyUpdateListeners(true, maxAmount, null);
						return;
					}
					LOGGER.error(String
							.format(".validateUpdatedComponentVersion(): %s reports wrong FW version after update. Expected: '%s', Reported: '%s'", //$NON-NLS-1$
									name, expectedVersion, info.getFwVersion()));
					throw new PeriUpdateException(
							PeriUpdateResourceKeys.KEY_ERR_MISMATCHING_VERSION,
							createSingleKeyMap(COMPONENT, name));
				}
				elapsedTime = System.currentTimeMillis() - startTime;
			}
		}
		while (elapsedTime < timeout);

		throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_RESTART_FAILED,
				createSingleKeyMap(COMPONENT, name));
	}

	/**
	 * Device info is cleared first, so isInUpdateMode turns false before the running component is
	 * finished and a waiting poll is woken.
	 */
	@Override
	protected synchronized void resetDeviceSpecificInfo()
	{
		deviceInfo = null;
		resetUpdatedComponent();
		notify();
	}

	@Override
	protected int getDefaultReceiveTimeout()
	{
		return 5000;
	}

	protected abstract CompoundDeviceComponent[] getUpdatableComponents();

	protected abstract CompoundDeviceComponent getMasterComponent();

	/**
	 * Must build the components for the given types before getUpdatableComponents and
	 * getMasterComponent are used.
	 */
	protected abstract void initializeDeviceComponents(int[] componentTypes)
			throws PeriUpdateException;

	/**
	 * Fetches device info, stores it under the lock, builds the components from its types, then
	 * force-refreshes each component's info; a component that does not answer fails with its
	 * hardware type in the message. This fills the cache that the non-refreshing getters rely on.
	 */
	protected void updateDeviceInfo() throws PeriUpdateException
	{
		final SwingGetDeviceInfo cmd = new SwingGetDeviceInfo(this, SwingRPCRequest.FDUZRouteTarget.CPUModule);
		executeRequest(cmd);

		final int[] componentTypes;
		synchronized (this)
		{
			deviceInfo = cmd.getDeviceInfo();
			componentTypes = deviceInfo.getComponentTypes();
		}

		initializeDeviceComponents(componentTypes);

		for (CompoundDeviceComponent c : getUpdatableComponents())
		{
			final ComponentInfo info = c.getComponentInfo(true);
			if (info == null)
			{
				throw new PeriUpdateException(
						PeriUpdateResourceKeys.KEY_ERR_COMPONENT_READ_FAILED,
						createSingleKeyMap(HW_TYPE, Integer.toString(c.getComponentHWType())));
			}
		}
	}

	/**
	 * -1 without device info, which updateComponent rejects.
	 */
	protected int getDeviceBlockSize()
	{
		final CompoundDeviceInfo di = getDeviceInfo();
		return (di != null ? di.getDeviceBlockSize() : -1);
	}

	protected synchronized CompoundDeviceComponent getUpdatedComponent()
	{
		return updatedComponent;
	}

	protected synchronized void setUpdatedComponent(CompoundDeviceComponent comp)
	{
		updatedComponent = comp;
	}

	protected synchronized CompoundDeviceInfo getDeviceInfo()
	{
		return deviceInfo;
	}

	/**
	 * Builds a fresh mutable map for one placeholder in a resource message.
	 */
	protected static Map<String, Object> createSingleKeyMap(String key, Object value)
	{
		final Map<String, Object> result = new HashMap<String, Object>();
		result.put(key, value);
		return result;
	}

	/**
	 * Separates per-component versions in firmware version strings and IDs; update also passes it
	 * to String.split as a regex, where "/" is literal.
	 */
	private static final String VERSION_DELIMITER = "/"; //$NON-NLS-1$

	/**
	 * Both fields are read and written under the device's monitor through the synchronized
	 * accessors.
	 */
	private CompoundDeviceInfo deviceInfo = null;
	private CompoundDeviceComponent updatedComponent = null;
}
