/*
 * Describes a booster amplifier peripheral that is reached over the MCL connector and talks the
 * BSL protocol at fixed serial settings. initialize opens the communication service and sets the
 * port mode, then runs three BSL queries: the BFU hardware info, the updater version and the
 * application version. It combines their answers into the device info that the other methods read.
 * getDeviceVersion formats the hardware version and updater version from that info. Written data
 * is never verified, and the hardware type is a constant.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.SerialCommunicationSettings;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdGetBFUVersion;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdGetDevVersion;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * <p>
 * This class defines the support of a Booster Amplifier Device
 *
 */
class BoosterAmplifierDevice extends AbstractBSLDevice {
	private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), BoosterAmplifierDevice.class);

	// $NON-NLS$
	private static final String FMT_DEVICE_VERSION = "%d (Upd. V.: %s)";

	/**
	 * Resource-style key that getID returns for every instance of this class.
	 */
	private static final String KEY_DEVICE_ID = "devices.BoosterAmplifier.id";

	/**
	 * Parsed once at class load and reused by every initialize call to switch the port into the
	 * BSL line settings.
	 */
	private static final SerialCommunicationSettings BA_BSL_PORT_PARAMETERS = SerialCommunicationSettings
			.parseString("19200,8N1");

	/**
	 * The hardware type that getHwType returns.
	 */
	static final int HW_TYPE = 0x56;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#
	 * getID()
	 */
	@Override
	public String getID() {
		return KEY_DEVICE_ID;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#
	 * getDeviceConnector()
	 */
	@Override
	public PeripheralDevice.ConnectorType getDeviceConnector() {
		return PeripheralDevice.ConnectorType.MCL;
	}	

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#
	 * initialize(java.lang.String, int)
	 */
	@Override
	public void initialize(final String comPortName, final int phase) throws PeriUpdateException {
		// The communication service must exist before the port mode can be set and before any
		// request is executed, so this call comes first.
		setUpCommService(comPortName);
		setPortMode(BA_BSL_PORT_PARAMETERS, true, false);
		// collect Hw info
		BSLCmdGetBFUVersion cmdGetBFU = new BSLCmdGetBFUVersion(this);
		// Each request is executed before its getters are read, because the getters used at the
		// createDeviceInfo call depend on the device's replies.
		executeRequest(cmdGetBFU);
		BSLCmdGetDevVersion cmdGetVersionUpdater = new BSLCmdGetDevVersion(this, BSLCmdGetDevVersion.Component.UPDATER);
		executeRequest(cmdGetVersionUpdater);
		BSLCmdGetDevVersion cmdGetVersionFirmware = new BSLCmdGetDevVersion(this,
				BSLCmdGetDevVersion.Component.APPLICATION);
		executeRequest(cmdGetVersionFirmware);
		// Takes the hardware fields from the BFU reply and the two versions from the separate
		// updater and application queries, so all three requests must have succeeded to reach this
		// point.
		createDeviceInfo(cmdGetBFU.getHwVersion(), cmdGetBFU.getHwName(), cmdGetBFU.getHwNumber(),
				cmdGetVersionUpdater.getVersion(), cmdGetVersionFirmware.getVersion());
		// The guard skips building the formatted message, including the two version strings, when
		// info logging is off.
		if (logger.isInfoEnabled()) {
			logger.info(String.format(".initialize(): boosterAmplifier is found on %s. Updater version: %s. App. Version: %s", //$NON-NLS-1$
					comPortName, getDeviceInfo().getUpdaterVersion().toString(),
					getDeviceInfo().getApplicationVersion().toString()));		
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#
	 * isBSLDataLengthMandatory()
	 */
	@Override
	public boolean isBSLDataLengthMandatory() {
		// Tells the BSL base class that this device does not require the data length field.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#getDeviceVersion
	 * ()
	 */
	@Override
	public synchronized String getDeviceVersion() {
		DeviceInfo di = getDeviceInfo();
		// With no device info yet this returns an empty string. Otherwise, a hardware version of 3
		// and an updater version rendering as "1.2" give "3 (Upd. V.: 1.2)".
		return (di == null) ? "" : String.format(FMT_DEVICE_VERSION, //$NON-NLS-1$
				di.getHardwareVersion(), di.getUpdaterVersion().toString());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#
	 * verifyWrittenData(int, byte[], int)
	 */
	@Override
	protected void verifyWrittenData(int address, byte[] buffer, int size) throws PeriUpdateException {
		// no verification is required for booster amplifiers
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractDevice#getHwType()
	 */
	@Override
	protected int getHwType() {
		return HW_TYPE; // BoosterAmplifiers has 'V' hw type
	}
}// end BoosterAmplifierDevice
