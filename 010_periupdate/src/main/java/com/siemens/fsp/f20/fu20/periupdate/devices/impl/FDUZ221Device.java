/*
 * Detects an FDUZ221 device on its serial link and leaves it in bootstrap-loader mode, ready for
 * reprogramming. initialize first talks to the TTY console: it asks for a version banner and
 * parses the software, revision and hardware numbers from it. It then sends two console commands
 * and reconfigures the port for loader traffic. If any step fails, the device is reset, forced
 * into loader mode through the out-of-band update sequence and probed with a loader version
 * request, with the console path retried up to two more times. resetDevice adds an out-of-band
 * reset as a fallback.
 */
package com.siemens.fsp.f20.fu20.periupdate.devices.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdGetBSLVersion;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorRejected;
import com.siemens.fsp.f20.fu20.periupdate.protocols.tty.TTYCommand;
import com.siemens.fsp.f20.fu20.periupdate.protocols.tty.TTYSequence;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * FDUZ221 device controller.
 *
 * It is used for communication with the FDUZ221 device. It is able to switch to BSL mode, get
 * the information and to start the actual reprogramming of the device.
 *
 */
class FDUZ221Device extends AbstractBSLDevice {
    private static final Log LOGGER = LogFactory.getLog(PeriUpdatePlugin.getDefault(), FDUZ221Device.class);

    private static final String KEY_DEVICE_ID = "devices.FDUZ221.id";

    /**
     * Recovery passes allowed after failed console attempts; with 2, the console path runs at most
     * three times before initialization gives up.
     */
    private static final int NUM_RECOVERY_ATTEMPTS = 2;

    static final int HW_TYPE = 0x52;
    private static final String HW_DEF_NAME = "FDUZ221"; //$NON-NLS-1$

    private static final byte[] ROMBSL_RESPONSE = "Reset to exit.".getBytes(StandardCharsets.US_ASCII);

    /**
     * The VERSION reply must match as a whole, and DOTALL lets the lazy wildcards skip newlines.
     * For a reply containing "SW: V 3.2 ... rev 12:34 ... HW: V 5", groups 1 to 4 yield 3, 2, "rev
     * 12:34" and 5.
     */
    private static final Pattern VERSION_PARSER =
        Pattern.compile(".*?SW:\\s+V\\s+([0-9]+).([0-9]+).*?(rev\\s+[0-9]+:[0-9]+).*?HW:\\s+V\\s+([0-9]+).*?",
            Pattern.DOTALL | Pattern.MULTILINE);

    private static final int GRP_1 = 1;
    private static final int GRP_2 = 2;
    private static final int GRP_3 = 3;
    private static final int GRP_4 = 4;

    private static final long PORT_SWITCH_DELAY = 2000;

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

    private void setBSLPortMode() throws PeriUpdateException {
        setPortMode(DEFAULT_BSL_PORT_PARAMETERS, false, false);

        // wait till the configuration is set
        delay(PORT_SWITCH_DELAY);
    }

    @Override
    public void initialize(final String comPortName, final int phase) throws PeriUpdateException {
        setUpCommService(comPortName);

        // port shall be set initially to tty parameters
        setPortMode(TTY_PORT_PARAMETERS, false, false);
        int numRetryCycles = NUM_RECOVERY_ATTEMPTS;

        do {
            try {
                // Runs on every pass, including passes after a failed recovery probe, so each
                // console attempt starts from TTY port mode.
                setTTYPortMode();
                TTYCommand tty = new TTYCommand(this, "VERSION"); //$NON-NLS-1$

                executeRequest(tty);

                // Recorded only after the device answered VERSION, so a port that never replies is
                // not stored as preferred.
                setPreferredPort(comPortName);

                // parse the version
                final String s = tty.getTTYResponse();
                final Matcher m = VERSION_PARSER.matcher(s);

                // These defaults are kept when the banner does not match; initialization still
                // proceeds and reports version 0.0 with revision "0".
                int swMajor = 0;
                int swMinor = 0;
                int hwVersion = 0;
                String revision = "0";
                if (m.matches()) {
                    for (int i = GRP_1; i <= m.groupCount(); i++) {
                        switch (i) {
                            case GRP_1:
                                swMajor = Integer.parseInt(m.group(GRP_1));
                                break;
                            case GRP_2:
                                swMinor = Integer.parseInt(m.group(GRP_2));
                                break;
                            case GRP_3:
                                revision = m.group(GRP_3);
                                break;
                            case GRP_4:
                                hwVersion = Integer.parseInt(m.group(GRP_4));
                                break;
                            default:
                                LOGGER.error(".initialize(): unknown group: <" + i + ">"); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                }

                // Both commands must succeed before the port is reconfigured for the loader;
                // otherwise the catch block starts recovery.
                executeRequest(new TTYCommand(this, "RSTNMI", "NMI")); //$NON-NLS-1$ //$NON-NLS-2$
                executeRequest(new TTYSequence(this, ROMBSL_RESPONSE, "ROMBSL 1\n")); //$NON-NLS-1$

                // switch port to BSL mode
                setBSLPortMode();

                // The bootloader version stays empty, and the parsed software numbers become a
                // version with patch 0, for example 3.2.0.
                createDeviceInfo(hwVersion, HW_DEF_NAME, revision, Version.EMPTY_VERSION,
                                 new Version(swMajor, swMinor, 0));

                // initialization OK
                break;
            } catch (final PeriUpdateException e) {
                LOGGER.error(".initialize(): failed to initialize BSL from TTY", e); //$NON-NLS-1$
                try {
                    // Best-effort return to console mode; a failure here is only logged, so the
                    // recovery below still runs.
                    executeRequest(new TTYCommand(this, "RSTNMI", "RST")); //$NON-NLS-1$ //$NON-NLS-2$
                    setTTYPortMode();
                } catch (final PeriUpdateException e1) {
                    LOGGER.error(".initialize(): failed to enable RST mode", e1); //$NON-NLS-1$
                }

                // Post-decrement: 2 allows the first recovery and becomes 1, 1 allows the second
                // and becomes 0, and a third failure finds 0 and throws.
                if (numRetryCycles-- > 0) {
                    // try to switch to bsl mode to be in BSL mode
                    try {
                        // A failure of either step ends initialization at once, with no further
                        // retries.
                        setBSLPortMode();

                        setOutOfBandSequence(OOB_UPDATE_SEQUENCE, true, false);
                    } catch (final PeriUpdateException e1) {
                        LOGGER.error(".initialize(): failed to switch to update mode by manipulating the " //$NON-NLS-1$
                            + "DTR/RTS signals", e1); //$NON-NLS-1$
                        throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_BSL_INIT_FAILURE);
                    }

                    // No version data is known on this path, so device info gets zeros and empty
                    // versions; a rejection still counts as a live loader.
                    try {
                        // check BSL / TI-BSL response
                        BSLCmdGetBSLVersion cmdGetVersion = new BSLCmdGetBSLVersion(this);

                        executeRequest(cmdGetVersion);

                        createDeviceInfo(0, HW_DEF_NAME, "", Version.EMPTY_VERSION, Version.EMPTY_VERSION); //$NON-NLS-1$

                        break;
                    } catch (PeriUpdateErrorRejected rejected) {
                        // the BSL rejected the version request, but it answered, so it is in BSL mode
                        createDeviceInfo(0, HW_DEF_NAME, "", Version.EMPTY_VERSION, Version.EMPTY_VERSION); //$NON-NLS-1$
                        break;
                    } catch (final PeriUpdateException e1) {
                        LOGGER.error(".initialize(): Device BSL mode is not confirmed", e1); //$NON-NLS-1$
                        // Any other failure loops back and retries the full console path.
                        continue;
                    }
                }

                throw new PeriUpdateException(PeriUpdateResourceKeys.KEY_ERR_BSL_INIT_FAILURE);
            }
        } while (true);
    }

    /**
     * @see com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice#resetDevice()
     */
    public void resetDevice() throws PeriUpdateException {
        try {
            // The out-of-band reset runs only if the inherited reset throws; an exception from
            // that sequence reaches the caller.
            super.resetDevice();
        } catch (final PeriUpdateException e) {
            LOGGER.error(".resetDevice(): failed to reset device by sending BSL command", e); //$NON-NLS-1$
            // fall back to the out-of-band reset sequence
            setOutOfBandSequence(OOB_RESET_SEQUENCE, true, false);
        }
    }

    @Override
    public LocalizableText getRecoveryText() {
        return PeriUpdatePlugin.getDefault()
            .createLocalizableText(PeriUpdateResourceKeys.USB_POWERED_DEVICE_RECOVERY_TEXT);
    }

    protected int getHwType() {
        return HW_TYPE;
    }
}
