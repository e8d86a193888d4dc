package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.SerialCommunicationSettings;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdGetBFUVersion;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorRejected;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorTimeout;
import com.siemens.fsp.f20.fu20.periupdate.protocols.tty.TTYSequence;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.StandardCharsets;

/**
 * <p>
 * This class defines device properties of FDUL221 device
 *
 */
class FDUL221Device extends MCLConnectedDevice {
	private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), FDUL221Device.class);

	/**
	 * Text-mode settings used while sending the switch sequence.
	 */
	protected static final SerialCommunicationSettings TTY_FDUL_PARAMETERS = SerialCommunicationSettings
			.parseString("19200,8N1"); //$NON-NLS$
	// Delay for baud rate change
	protected static final int BAUD_RATE_CHANGE_DELAY = 100;
	// Delay after port reset, also used as switch sequence timeout
	private static final int PORT_RESET_DELAY = 1000;
	// Max number of switch attempts for FDUL221
	protected static final int MAX_SWITCH_ATTEMPTS = 2;

	// //////////////////////////////////////////////////////////////////////
	// Switching FDUL in update mode specific values
	// //////////////////////////////////////////////////////////////////////
	private static final String SWITCH_SEQUENCE = " (1x@Au)"; // $NON-NLS$ //$NON-NLS-2$
	// FDUL221 escape sequence termination
	private static final byte SWITCH_RESPONSE_TERMINATOR[] = { ')' };

	// //////////////////////////////////////////////////////////////////////
	// Manual entrancer to update mode specific values
	// //////////////////////////////////////////////////////////////////////
	// sequence to set the OUT 0 to set low and check if the box reacts as expected
	private static final String OUT_0_SEQUENCE = "OUT 0\n"; // $NON-NLS$
	// FDUL221 termination after OUT 0
	private static final byte OUT_RESPONSE_TERMINATOR[] = "Press CTRL+C to abort.".getBytes(StandardCharsets.US_ASCII); //$NON-NLS$
	// sequence to send CTRL+C
	private static final String CTRL_C_SEQUENCE = "\3\n";
	// FDUL221 termination after CTR+C
	private static final byte CTRL_C_RESPONSE_TERMINATOR[] = { '$' };

	private static final String KEY_DEVICE_ID = "devices.FDUL221.id"; // $NON-NLS$ //$NON-NLS-2$
	private static final String DEVICE_NAME = "FDUL221"; // $NON-NLS$ //$NON-NLS-2$
	/**
	 * Fixed type reported by getHwType, independent of what the device returns.
	 */
	static final int HW_TYPE = 85;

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
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.MCLConnectedDevice#
	 * initialize(java.lang.String, int)
	 */
	@Override
	public void initialize(final String comPortName, final int phase) throws PeriUpdateException {
		Version verBootloader = null;
		int numTries = 0;
		// Phase 1 starts manual activation and returns; phase 2 finishes it; any other value is
		// automatic.
		switch (phase) {
		case 1: // manual with activation
			if (logger.isDebugEnabled()) {
				logger.debug(
						".initialize(): MANUAL_WITH_ACTIVATION: sending a sequence after manual key combination is pressed."); // $NON-NLS$
			}
			setUpCommService(comPortName);
			startManualUpdateModeActivation();
			return; // we should return here because the general initialization happens after
					// the activation is done.
		case 2: // manual done
			if (logger.isDebugEnabled()) {
				logger.debug(".initialize(): MANUAL_DONE: completing initialization on port: " + comPortName); // $NON-NLS$
			}
			completeManualUpdateModeActivation();
			break;
		default: // automatic
			if (logger.isDebugEnabled()) {
				logger.debug(".initialize(): AUTOMATIC trying to initialize on port: " + comPortName); // $NON-NLS$
			}
			setUpCommService(comPortName);
			setTTYPortMode();
			setPreferredPort(comPortName);
			break;
		}
		// continue with the general initialization
		setPortMode(DEFAULT_BSL_PORT_PARAMETERS, true, false);
		// Loops until the bootloader answers; each failed attempt sends the switch sequence again.
		while (true) {
			try {
				verBootloader = getBootloaderVersion();
				break;
			} catch (PeriUpdateErrorRejected e) {
				// A rejected request ends initialize; placeholder info is stored only when not in
				// update mode.
				if (!isInUpdateMode()) {
					createDeviceInfo(0, DEVICE_NAME, "", Version.EMPTY_VERSION, Version.EMPTY_VERSION);
				}
				return;
			} catch (PeriUpdateException e) {
				// not in BSL mode - let's try to switch
				logger.error(".initialize(): Not in BSL mode"); // $NON-NLS
				switchToUpdateModeProgrammatically();
				// After more than MAX_SWITCH_ATTEMPTS tries it proceeds with verBootloader still
				// null.
				if (++numTries > MAX_SWITCH_ATTEMPTS) {
					// give up switching and continue with the Hw info request
					break;
				}
			}
		}

		// collect Hw info
		BSLCmdGetBFUVersion cmdGetBFU = new BSLCmdGetBFUVersion(this);
		executeRequest(cmdGetBFU);
		// Stores the hardware type from the device, while getHwType still returns HW_TYPE.
		createDeviceInfo(cmdGetBFU.getHwType(), cmdGetBFU.getHwName(), cmdGetBFU.getHwNumber(), verBootloader,
				Version.EMPTY_VERSION);
	}// end initialize()

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#
	 * getManualUpdateSwitchOperationText(int)
	 */
	@Override
	public LocalizableText getManualUpdateSwitchOperationText(int step) {
		if (step == 0) {
			return PeriUpdatePlugin.getDefault()
					.createLocalizableText(PeriUpdateResourceKeys.FDUL221_SWITCH_START_TEXT);
		} else {
			return PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.FDUL221_SWITCH_END_TEXT);
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractDevice#getHwType()
	 */
	@Override
	protected int getHwType() {
		return HW_TYPE;
	}	

	// sends the sequence that switches the FDUL221 into BSL mode
	protected void sendFDULSwitch2BSLSequence() throws PeriUpdateException {
		logger.debug(".sendFDULSwitch2BSLSequence(): sending MCL activation sequence..."); // $NON-NLS$
		// Waits up to PORT_RESET_DELAY ms for the closing ')'.
		executeRequest(new TTYSequence(this, SWITCH_RESPONSE_TERMINATOR, SWITCH_SEQUENCE) {
			@Override
			public long getTimeout() {
				return PORT_RESET_DELAY;
			}
		});
	}

	/**
	 * switch to BSL mode
	 * 
	 * @throws PeriUpdateException
	 */
	protected void switchToUpdateModeProgrammatically() throws PeriUpdateException {
		logger.debug(".switchToUpdateModeProgrammatically(): for MCL FDUL221"); // $NON-NLS$
		try {
			setTTYPortMode();
		} catch (PeriUpdateException e) {
			// second attempt after applying out-of-band reset sequence
			logger.error(".switchToUpdateModeProgrammatically: failed to initialize FDUZ box: ", e); //$NON-NLS-1$
			// Sends the out-of-band reset and waits before the single retry; a second failure
			// propagates.
			setOutOfBandSequence(OOB_RESET_SEQUENCE, true, false);
			delay(PORT_RESET_DELAY);
			setTTYPortMode();
		}
		// Switch sequence goes out at TTY settings, then the port returns to bootloader settings,
		// with a delay after each change.
		setPortMode(TTY_FDUL_PARAMETERS, true, false);
		delay(BAUD_RATE_CHANGE_DELAY);
		sendFDULSwitch2BSLSequence();
		setPortMode(DEFAULT_BSL_PORT_PARAMETERS, true, false);
		delay(BAUD_RATE_CHANGE_DELAY);
	}

	// Try to force the update mode by mean of a BREAK
	protected void startManualUpdateModeActivation() throws PeriUpdateException {
		logger.debug(".supportManualUpdateModeActivation(): for MCL FDUL221"); //$NON-NLS$
		setTTYPortMode();
		delay(BAUD_RATE_CHANGE_DELAY);
		// OUT 0
		try {
			// OUT 0, CTRL+C, OUT 0 are sent in order, each followed by a delay; timeouts are only
			// logged.
			executeRequest(new TTYSequence(this, OUT_RESPONSE_TERMINATOR, OUT_0_SEQUENCE));
		} catch (PeriUpdateErrorTimeout e) {
			//ignore at the moment
			logger.error(".supportManualUpdateModeActivation(): Failed to set output low for initial BREAK pulse", e); //$NON-NLS$
		}
		delay(BAUD_RATE_CHANGE_DELAY);
		// CTR+C (turn off the break)
		try {
			executeRequest(new TTYSequence(this, CTRL_C_RESPONSE_TERMINATOR, CTRL_C_SEQUENCE));
		} catch (PeriUpdateErrorTimeout e) {
			//ignore at the moment
			logger.error(".supportManualUpdateModeActivation(): Failed to restore line signal from initial BREAK", e); //$NON-NLS$
		}
		delay(BAUD_RATE_CHANGE_DELAY);
		// now make the real break: OUT 0
		try {
			executeRequest(new TTYSequence(this, OUT_RESPONSE_TERMINATOR, OUT_0_SEQUENCE));
		} catch (PeriUpdateErrorTimeout e) {
			//ignore at the moment
			logger.error(".supportManualUpdateModeActivation(): Failed to set output low for main BREAK pulse", e); //$NON-NLS$
		}
		delay(BAUD_RATE_CHANGE_DELAY);
		logger.debug(".supportManualUpdateModeActivation(): for MCL FDUL221 Done"); //$NON-NLS$
	}

	protected void completeManualUpdateModeActivation() throws PeriUpdateException {
		setTTYPortMode();
		delay(BAUD_RATE_CHANGE_DELAY);
		// Unlike the start phase, a timeout here is not caught.
		executeRequest(new TTYSequence(this, CTRL_C_RESPONSE_TERMINATOR, CTRL_C_SEQUENCE));
		delay(BAUD_RATE_CHANGE_DELAY);
	}

	@Override
	protected void prepareBootloaderForFWUpdate() throws PeriUpdateException {
		super.prepareBootloaderForFWUpdate();
		// increment baud rate
		Version bootLoaderVersion = getBootloaderVersion();
		// Raising the baud rate relies on the bootloader major version, so it follows the base
		// preparation.
		negotiateHigherBaudRate(bootLoaderVersion.getMajorComponent());
	}
}// end FDUL221Device
