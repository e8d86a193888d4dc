package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

/**
 * The class represents the command to read BSL version of the device.
 * 
 * 
 */
public final class BSLCmdGetBSLVersion extends BSLCmdExpectingData {

    /**
     * Type of device with the BSL bootloader {@value}
     */
    public static final int FAMILY_TYPE_OFFSET = 0;
    /**
     * BSL version of the device {@value}
     */
    public static final int BSL_VERSION_OFFSET = 10;

    /**
     * The code of the command
     */
    private static final int CMD_TX_BSL = 0x1e;

    /**
     * The number of the device to identify the type of bootloader.
     */
    private int deviceFamily = -1;

    /**
     * BSL version of the device
     */
    private int bslVersion = -1;

    /**
     * Construct the command
     * 
     * @param aDevice
     */
    public BSLCmdGetBSLVersion(PeripheralDevice aDevice) {
        super(aDevice);
    }

    /**
     * @return the deviceFamily
     */
    public int getDeviceFamily() {
        return deviceFamily;
    }

    /**
     * @return the bslVersion
     */
    public int getBSLVersion() {
        return bslVersion;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdExpectingData#processResponseData(byte[])
     */
    @Override
    protected void processResponseData(final byte[] data) throws PeriUpdateException {
        try {
            // Each field is parsed on its own, so a short response still yields whatever fields
            // fit; -1 marks a field that was absent.
            deviceFamily = getIntFromIdx(data, FAMILY_TYPE_OFFSET, 2, true);
        } catch(IllegalArgumentException iaex) {
            deviceFamily = -1; // non-critical field that does not indicate the bootloader version
        }
        try {
            // The version is read from bytes 10..11, so a response needs at least 12 bytes to
            // carry it.
            bslVersion = getIntFromIdx(data, BSL_VERSION_OFFSET, 2, true);
        } catch(IllegalArgumentException iaex) {
            bslVersion = -1; // too short response, the version stays unknown
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // Always sent with explicit zero address and length fields, whatever the device's
        // length-field setting.
        return new RPCBSLCmdWithDataExpectsData(this, CMD_TX_BSL, 0, 0);
    }
}
