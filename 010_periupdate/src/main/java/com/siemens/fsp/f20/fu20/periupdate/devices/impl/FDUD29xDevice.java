/*
 * Drives an FDUD29x peripheral on the MCL connector through BSL commands. initialize resets the
 * Z221, registers the port as preferred only in phase 0, and reads the bootloader and BFU
 * versions. It then reads a fixed version block and, when its flash version byte is in range,
 * follows two address lookups to an 8-byte language string. Any failure, or a too-short block,
 * ends in a PeriUpdateException with the BSL init-failure key. getFirmwareVersion appends the
 * language string, and update preparation raises the baud rate based on the bootloader's major
 * version.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdExpectingData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdGetBFUVersion;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdQueryData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.BinaryLib;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.StandardCharsets;

/**
 * <p>
 * This class defines device properties of FDUD29x device
 *
 */
class FDUD29xDevice extends MCLConnectedDevice {
	private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), FDUD29xDevice.class);

	private static final String KEY_DEVICE_ID = "devices.FDUD29x.id";

	/**
	 * Either of these values makes isMatchingHWTypes accept a single reported hardware type.
	 */
	static final int HW_TYPE0 = 80;
	static final int HW_TYPE1 = 81;

	// FDUD29x specific address for the version info
	private static final int FDUD29X_VERSION_INFO_ADDRESS = 0x1000;
	// FDUD29x specific offsets for the version info
	private static final int FDUD29X_VERSION_INFO_SIZE = 0x2a;
	/**
	 * Position of the flash version byte in the version block. Only values strictly between the
	 * MIN and NONE constants enable the further parsing.
	 */
	private static final int FDUD29X_FW_VERSION_OFFSET = 0x4;
	private static final int FDUD29X_FW_VERSION_MIN = 0x2;
	/**
	 * The major version sits one byte above the minor version in the block.
	 */
	private static final int FDUD29X_MAJOR_VERSION_OFFSET = 0x25;
	private static final int FDUD29X_MINOR_VERSION_OFFSET = 0x24;
	/**
	 * Position of a two-byte value that holds the address where the language page address is
	 * stored.
	 */
	private static final int FDUD29X_LANG_INFO_ADDRESS_OFFSET = 0x22;
	/**
	 * Exclusive upper bound for the flash version. The firmware version is also treated as absent
	 * when both major and minor equal this value.
	 */
	private static final int FDUD29X_FW_VERSION_NONE = 0xff;
	// FDUD29x specific sizes for the reading context string
	private static final int FDUD29X_DEV_INT_SIZE = 0x2;
	private static final int FDUD29X_LANGUAGE_PAIR_STRING_SIZE = 0x8;

	/**
	 * Number of leading characters dropped from the language string when it is longer than this.
	 */
	private static final int LVERSION_SIZE = 3;

	/**
	 * Stays empty unless the full lookup chain in initialize succeeds.
	 */
	private String languageVersion = ""; // $NON-NLS$ //$NON-NLS-2$
	/**
	 * Remains 0 until initialize reaches its success path.
	 */
	private int _hwType = 0; // set during initialization

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractDevice#getFirmwareVersion(
	 * )
	 */
	@Override
	public synchronized String getFirmwareVersion() {
		// If the base string is "1.5" and the language version is "de,fr", this returns "1.5
		// de,fr". Before any language string is read, the result ends with a trailing space.
		return super.getFirmwareVersion() + " " + languageVersion; // $NON-NLS$ //$NON-NLS-2$
	}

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
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.MCLConnectedDevice#
	 * initialize(java.lang.String, int)
	 */
	@Override
	public void initialize(final String comPortName, final int phase) throws PeriUpdateException {
		setUpCommService(comPortName);
		// reset the Z221 first
		resetFDUZ221();
		// Phase 0 registers this port as preferred, and any other phase clears the preference with
		// null.
		setPreferredPort((phase == 0) ? comPortName : null);
		setPortMode(DEFAULT_BSL_PORT_PARAMETERS, true, false);
		try {
			// Called only for its effect on the device; the result is discarded.
			getBootloaderVersion(); // not stored (not needed)

			// get BFU version to fill out in HW type
			BSLCmdGetBFUVersion cmdGetBFU = new BSLCmdGetBFUVersion(this);
			executeRequest(cmdGetBFU);

			// read the version info block
			BSLCmdQueryData cmdGetData = new BSLCmdQueryData(this, FDUD29X_VERSION_INFO_ADDRESS,
					FDUD29X_VERSION_INFO_SIZE);
			executeRequest(cmdGetData);
			byte[] data = cmdGetData.getData();
			// A null or shorter reply skips to the throw at the end without creating device info.
			if ((data != null) && (data.length >= FDUD29X_VERSION_INFO_SIZE)) {
				int langInfoAddress = 0;
				int fwVersionMajor = 0;
				int fwVersionMinor = 0;
				// The mask reads the byte as unsigned, so -1 becomes 255.
				int flashVersion = data[FDUD29X_FW_VERSION_OFFSET] & 0xff;
				// Only 3 to 254 are parsed. For example, 2 or 255 leave major and minor at 0 and
				// the language string empty, yet device info is still created.
				if (flashVersion > FDUD29X_FW_VERSION_MIN && flashVersion < FDUD29X_FW_VERSION_NONE) {
					langInfoAddress = BSLCmdExpectingData.getIntFromIdx(data, FDUD29X_LANG_INFO_ADDRESS_OFFSET,
							FDUD29X_DEV_INT_SIZE, false);
					fwVersionMajor = data[FDUD29X_MAJOR_VERSION_OFFSET] & 0xff;
					fwVersionMinor = data[FDUD29X_MINOR_VERSION_OFFSET] & 0xff;
					// Each address is followed only when isValidFlashAddress accepts it; otherwise
					// the language version stays empty.
					if (isValidFlashAddress(langInfoAddress)) {
						// read memory to obtain the language version page address
						cmdGetData = new BSLCmdQueryData(this, langInfoAddress, FDUD29X_DEV_INT_SIZE);
						executeRequest(cmdGetData);
						data = cmdGetData.getData();
						if ((data != null) && (data.length >= FDUD29X_DEV_INT_SIZE)) {
							// Second indirection: the two bytes read here are the address of the
							// language string itself.
							langInfoAddress = BSLCmdExpectingData.getIntFromIdx(data, 0, FDUD29X_DEV_INT_SIZE, false);
							if (isValidFlashAddress(langInfoAddress)) {
								// read out the language version
								cmdGetData = new BSLCmdQueryData(this, langInfoAddress,
										FDUD29X_LANGUAGE_PAIR_STRING_SIZE);
								executeRequest(cmdGetData);
								data = cmdGetData.getData();
								if (data != null) {
									// With 8 bytes such as "XYZde_fr", the first three characters
									// are dropped and the underscore is replaced, giving "de,fr".
									// Strings of three characters or fewer are kept whole.
									String lVersion = BinaryLib.convertToString(data, StandardCharsets.US_ASCII);
									if (lVersion.length() > LVERSION_SIZE) {
										// skip the leading characters
										lVersion = lVersion.substring(LVERSION_SIZE);
									}
									languageVersion = lVersion.replace("_", ","); // $NON-NLS$ //$NON-NLS-2$
								}
							}
						}
					}
				}
				// The hardware type comes from the BFU reply and is stored only on this success
				// path.
				_hwType = cmdGetBFU.getHwType();
				// The updater slot is always empty here. Major and minor both 0xff give an empty
				// application version; otherwise, e.g. 1 and 2 give Version(1, 2, 0).
				createDeviceInfo(flashVersion, cmdGetBFU.getHwName(), cmdGetBFU.getHwNumber(), Version.EMPTY_VERSION,
						(fwVersionMajor == FDUD29X_FW_VERSION_NONE) && (fwVersionMinor == FDUD29X_FW_VERSION_NONE)
								? Version.EMPTY_VERSION : new Version(fwVersionMajor, fwVersionMinor, 0));
				// Returning here is what bypasses the common failure throw below.
				return;
			}
		} catch (PeriUpdateException e) {
			// BSL errors inside the try are logged and then reported through the generic exception
			// below. Errors from the setup calls before the try propagate unchanged.
			logger.error(".initialize(): failed to initialize FDUD29x device with the following parameters: " //$NON-NLS-1$
					+ DEFAULT_BSL_PORT_PARAMETERS.toString(), e);
		}
		throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_BSL_INIT_FAILURE);
	}// end initialize()

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#prepareDeviceForUpdate
	 * ()
	 */
	@Override
	protected void prepareDeviceForUpdate() throws PeriUpdateException {
		// The base preparation runs first. The bootloader is then queried again so that the baud
		// negotiation uses its current major component.
		super.prepareDeviceForUpdate();
		// increment baud rate
		Version bootLoaderVersion = getBootloaderVersion();
		negotiateHigherBaudRate(bootLoaderVersion.getMajorComponent());
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#forceDeviceReboot
	 * ()
	 */
	@Override
	protected void forceDeviceReboot() throws PeriUpdateException {
		// no reboot is needed
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.MCLConnectedDevice#getRecoveryText()
	 */
	@Override
	public LocalizableText getRecoveryText() {
		return PeriUpdatePlugin.getDefault()
				.createLocalizableText(PeriUpdateResourceKeys.FDUD29X_RECOVERY_TEXT);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#
	 * getManualUpdateSwitchOperationText(int)
	 */
	@Override
	public LocalizableText getManualUpdateSwitchOperationText(int step) {
		// Only step 0 has a text; every other step gets null.
		return (step == 0) ? PeriUpdatePlugin.getDefault()
				.createLocalizableText(PeriUpdateResourceKeys.FDUD29X_SWITCH_TO_UPDATE_TEXT) : null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.siemens.fsp.f20.fu20.periupdate.devices.impl.MCLConnectedDevice#isMatchingHWTypes(int[])
	 */
	@Override
	public boolean isMatchingHWTypes(int... hwType) {
		// Exactly one value must be passed: (80) or (81) match, while (80, 81) or an empty
		// argument list do not.
		if (hwType.length == 1 && (hwType[0] == HW_TYPE0 || hwType[0] == HW_TYPE1)) {
			return true; // FDUD29x device
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractDevice#getHwType()
	 */
	@Override
	protected int getHwType() {
		// Reports the type read during initialize, or 0 if initialization never succeeded.
		return _hwType;
	}
}// end FDUD29xDevice
