package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * Specific implementation for FDUL221 Serial
 *
 * The device is connected via the serial port; the switch into update mode is done with the serial port update mode.
 */
class FDUL221SerialDevice extends FDUL221Device {
    /**
     * The ID is a resource key, so the caller resolves it to a display name rather than showing
     * this string.
     */
    private static final String KEY_DEVICE_ID = "devices.FDUL221Serial.id";

    @Override
    public String getID() {
        return KEY_DEVICE_ID;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getDeviceConnector()
     */
    @Override
    public PeripheralDevice.ConnectorType getDeviceConnector() {
        return PeripheralDevice.ConnectorType.SERIAL;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUL221Device#getPreferredPort()
     */
    @Override public synchronized String getPreferredPort() {
        // No port is remembered for the serial variant, so every update has to choose the port
        // afresh.
        return null;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUL221Device#getManualUpdateSwitchOperationText(int)
     */
    @Override
    public LocalizableText getManualUpdateSwitchOperationText(final int step) {
        // Step 0 gives the start instruction; any other step number, including negative ones,
        // gives the end text.
        if (step == 0) {
            return PeriUpdatePlugin.getDefault()
                .createLocalizableText(PeriUpdateResourceKeys.FDUL221_SERIAL_SWITCH_START_TEXT);
        } else {
            return PeriUpdatePlugin.getDefault()
                .createLocalizableText(PeriUpdateResourceKeys.FDUL221_SERIAL_SWITCH_END_TEXT);
        }
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUL221Device#setTTYPortMode
     */
    @Override protected void setTTYPortMode() {
        // do nothing by default
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUL221Device#startManualUpdateModeActivation()
     */
    @Override
    protected void startManualUpdateModeActivation() throws PeriUpdateException {
        // The FDUL parameters have to be set before the out-of-band sequence is sent, so that the
        // signals go out on a port that is already configured.
        setPortMode(TTY_FDUL_PARAMETERS, false, false);

        setOutOfBandSequence(OOB_UPDATE_SEQUENCE, false, true);
    }

    /**
     * @see FDUL221Device#completeManualUpdateModeActivation()
     */
    @Override protected void completeManualUpdateModeActivation() throws PeriUpdateException {
        // do nothing intentionally
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.FDUL221Device#switchToUpdateModeProgrammatically()
     */
    @Override
    protected void switchToUpdateModeProgrammatically() throws PeriUpdateException {
        // just to be sure...
        setPortMode(TTY_FDUL_PARAMETERS, false, false);
        // Gives the port time to settle before the switch sequence is sent.
        delay(100);

        // The switch sequence is still sent at TTY settings, and only afterwards is the port moved
        // to the BSL parameters.
        sendFDULSwitch2BSLSequence();
        setPortMode(DEFAULT_BSL_PORT_PARAMETERS, true, false);

        // delay is needed to integrate all internal switching operations in the FDUL
        delay(100);
    }

    /**
     * @see MCLConnectedDevice#resetFDUZ221()
     */
    @Override
    protected void resetFDUZ221() throws PeriUpdateException {
        // do nothing intentionally
    }

    @Override
    protected int getHwType() {
        // This is the FDUL221 serial HW type. P2Device.isMatchingHWTypes excludes the same value.
        return 0x55;
    }
}
