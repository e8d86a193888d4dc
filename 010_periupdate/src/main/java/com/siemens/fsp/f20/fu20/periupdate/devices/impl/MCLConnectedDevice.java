package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdPostData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorRejected;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorTimeout;

/**
 * Abstract class to define the reset BFU reset for MCLConnected devices
 *
 */
public abstract class MCLConnectedDevice extends AbstractBSLDevice {

    private static final int PMM_ADDRESS = 0x120;
    /**
     * Two zero bytes are written to PMM_ADDRESS to request the reset.
     */
    private static final byte[] PMM_RESET = new byte[2];

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#getDeviceConnector()
     */
    public PeripheralDevice.ConnectorType getDeviceConnector() {
        return PeripheralDevice.ConnectorType.MCL;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#resetDevice()
     */
    public void resetDevice() throws PeriUpdateException {
        // TTY mode is restored in every case through the finally block. Other exceptions from the
        // reset still propagate after that.
        try {
            // reset device via BSL command and fall back to a forced reboot on timeout or rejection
            super.resetDevice();
        } catch (final PeriUpdateErrorTimeout | PeriUpdateErrorRejected te) {
            // request FDUZ221 to reset self
            forceDeviceReboot();
        } finally {
            // set device back to TTY mode
            resetFDUZ221();
        }
    }

    /**
     * A timeout or rejection is ignored here, because the device may reboot before it answers.
     */
    protected void forceDeviceReboot() throws PeriUpdateException {
        try {
            // request FDUZ221 to reset self
            executeRequest(new BSLCmdPostData(this, PMM_ADDRESS, PMM_RESET, PMM_RESET.length));
        } catch (final PeriUpdateErrorTimeout | PeriUpdateErrorRejected te) {
            // ignore any answers, the command has been sent anyway
        }
    }

    /**
     * Sets the FDUZ221 back to TTY mode.
     *
     * If this fails, the out-of-band reset sequence is sent and switching to TTY mode is retried after a delay.
     */
    protected void resetFDUZ221() throws PeriUpdateException {
        // If the second attempt to set TTY mode fails, that exception goes to the caller.
        try {
            setTTYPortMode();
        } catch (final PeriUpdateException e) {
            // try to deactivate BSL mode using the out-of-band reset sequence
            setOutOfBandSequence(OOB_RESET_SEQUENCE, true, false);

            // allow previously pulled GPIOs to settle
            delay(1000);

            setTTYPortMode();
        }
    }
}
