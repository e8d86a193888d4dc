package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdGetBFUVersion;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorTimeout;
import com.siemens.fsp.f20.fu20.periupdate.protocols.tty.TTYCommand;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * P2 device controller.
 *
 * It is used for communication with P2 devices. It is able to switch them into the BSL
 * mode, get information and reprogram them.
 *
 */
class P2Device extends MCLConnectedDevice {
    private static final int MC_CMD_3 = 3;

    private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), P2Device.class);

    private static final String KEY_DEVICE_ID = "devices.P2Device.id";

    private static final int MAX_TRIES = 3;

    private static final String CMD_MCLINK = "mclink"; //$NON-NLS-1$

    private static final String MCL_HEX_PARAMETER = "0x%x"; //$NON-NLS-1$

    public static final int MC_START_UPDATER = 0x95;

    /**
     * The key is sent in hex as the data argument of MC_START_UPDATER.
     */
    private static final int UPDATE_START_KEY = 0xf0c8130f;

    private static final long MCL_SWITCH_TIMEOUT = 10000; // 10 seconds

    /**
     * Stays 0 until initialize has read the BFU version successfully.
     */
    private int _hwType = 0;

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getID()
     */
    public String getID() {
        return KEY_DEVICE_ID;
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice#getDeviceConnector()
     */
    public PeripheralDevice.ConnectorType getDeviceConnector() {
        return PeripheralDevice.ConnectorType.MCL;
    }

    public void initialize(final String comPortName, final int phase) throws PeriUpdateException {
        this.setUpCommService(comPortName);

        // put FDUZ221 into known state again
        resetFDUZ221();

        // the port is only kept as preferred one in phase 0
        this.setPreferredPort((phase == 0) ? comPortName : null);

        // change to BSL if this was not previously done
        setPortMode(DEFAULT_BSL_PORT_PARAMETERS, true, false);

        // The boot loader is activated after each timeout. The counter is post-incremented, so
        // there are up to four activations before giving up.
        int numRetries = 0;
        do {
            try {
                final BSLCmdGetBFUVersion cmdGetBFU = new BSLCmdGetBFUVersion(this);
                executeRequest(cmdGetBFU);

                // that's it,get the infos
                _hwType = cmdGetBFU.getHwType();

                createDeviceInfo(cmdGetBFU.getHwVersion(), cmdGetBFU.getHwName(), cmdGetBFU.getHwNumber(),
                    Version.EMPTY_VERSION, Version.EMPTY_VERSION);

                return;
            } catch (final PeriUpdateErrorTimeout te) {
                activateDeviceBootLoader();
                if (numRetries++ >= MAX_TRIES) {
                    throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_BSL_INIT_FAILURE);
                }
            }
        } while (true);
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice
     *      #getManualUpdateSwitchOperationText(int)
     */
    public LocalizableText getManualUpdateSwitchOperationText(final int step) {
        // Only step 0 has text; every other step returns null.
        LocalizableText result = null;

        if (step == 0) {
            result = PeriUpdatePlugin.getDefault().createLocalizableText(PeriUpdateResourceKeys.P2_DEVICE_SWITCH_TEXT);
        }

        return result;
    }

    /**
     * The HW types of the FDUL221/FDUZ221 device family are never matched by this device; any other single HW type
     * is.
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice
     *      #isMatchingHWTypes(int...)
     */
    @Override
    public boolean isMatchingHWTypes(final int... hwType) {
        boolean matching = false;

        // Any input that is not exactly one HW type, including none, never matches.
        if (hwType.length == 1) {
            switch (hwType[0]) {
                case 0x50:
                case 0x51:
                case FDUZ221Device.HW_TYPE:
                case 0x55:
                case 0x56:
                    matching = false;
                    break;
                default:
                    matching = true;
                    break;
            }
        }

        return matching;
    }

    /**
     * After the default preparation, a higher BSL transfer baud rate is negotiated to speed up the update process.
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#prepareDeviceForUpdate()
     */
    @Override
    protected void prepareDeviceForUpdate() throws PeriUpdateException {
        super.prepareDeviceForUpdate();

        final Version bootLoaderVersion = getBootloaderVersion();
        // The bootloader's major version decides which baud rate negotiation is used.
        negotiateHigherBaudRate(bootLoaderVersion.getMajorComponent());
    }

    /**
     * @see AbstractBSLDevice#getHwType() returns the HW type reported by the BFU during initialization
     */
    protected int getHwType() {
        return _hwType;
    }

    private void activateDeviceBootLoader() throws PeriUpdateException {
        // MCL commands are TTY commands, so the port has to be in TTY mode before they are sent.
        setTTYPortMode();

        // activate P2 boot loader
        sendMCLCommand(MC_CMD_3);
        sendMCLCommand(MC_START_UPDATER, UPDATE_START_KEY);

        // port shall be set initially to BSL mode as assumed
        setPortMode(DEFAULT_BSL_PORT_PARAMETERS, true, false);
    }

    private void sendMCLCommand(final int command) throws PeriUpdateException {
        // Example: a command value of 3 is formatted as "0x3".
        final String cmd = String.format(MCL_HEX_PARAMETER, command);
        final TTYCommand ttyCmd = new TTYCommand(this, CMD_MCLINK, cmd) {
            @Override
            public long getTimeout() {
                // Switching to MCL can be slow, so a 10-second timeout replaces the default one.
                return MCL_SWITCH_TIMEOUT;
            }
        };

        executeRequest(ttyCmd);
        final String response = ttyCmd.getTTYResponse();

        if (logger.isDebugEnabled()) {
            logger.debug(String.format(".sendMCLCommand(%s): responded: '%s'", //$NON-NLS-1$
                cmd, response));
        }
    }

    private void sendMCLCommand(final int command, final int data) throws PeriUpdateException {
        final String cmd = String.format(MCL_HEX_PARAMETER, command);
        final String dta = String.format(MCL_HEX_PARAMETER, data);
        final TTYCommand ttyCmd = new TTYCommand(this, CMD_MCLINK, cmd, dta) {
            @Override
            public long getTimeout() {
                return MCL_SWITCH_TIMEOUT;
            }
        };

        executeRequest(ttyCmd);

        final String response = ttyCmd.getTTYResponse();

        if (logger.isDebugEnabled()) {
            logger.debug(String.format(".sendMCLCommand(%s, %s): responded: '%s'", //$NON-NLS-1$
                cmd, dta, response));
        }
    }

    /**
     * The empty override means the MCLConnectedDevice reset path only restores TTY mode for this
     * device.
     */
    @Override
    protected void forceDeviceReboot() throws PeriUpdateException {
        // no forced reboot for this device
    }
}
