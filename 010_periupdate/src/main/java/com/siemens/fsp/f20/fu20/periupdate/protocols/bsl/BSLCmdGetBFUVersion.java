package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateErrorWrongHardware;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

/**
 * The class represents the command to get BFU version from the peripheral device. Possible errors:
 * <ul>
 * <li>PeriUpdateErrorWrongHardware - the hardware type does not correspond to the waiting device type;</li>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device</li>
 * </ul>
 * 
 */
public final class BSLCmdGetBFUVersion extends BSLCmdExpectingData {

    /**
     * Offset from the begining of the data returned by the peripheral device. {@value}
     */
    private static final int DEV_INFO_TYPE_OFFSET = 0;

    /**
     * Offset to read the hardware version
     */
    private static final int DEV_INFO_VERSION_OFFSET = DEV_INFO_TYPE_OFFSET + 2;

    /**
     * Hardware name offset
     */
    private static final int DEV_INFO_HW_NAME_OFFSET = DEV_INFO_VERSION_OFFSET + 2;

    /**
     * Hardware name size
     */
    private static final int DEV_INFO_HW_NAME_SIZE = 16;

    /**
     * Hardware number offset
     */
    private static final int DEV_INFO_HW_NUMBER_OFFSET = DEV_INFO_HW_NAME_OFFSET + DEV_INFO_HW_NAME_SIZE;

    /**
     * Hardware number size
     */
    private static final int DEV_INFO_HW_NUMBER_SIZE = 16;

    /**
     * The command's identifier
     */
    private static final int CMD_GET_BFU = 0x40;

    /**
     * The detected hardware type
     */
    private int hwType = -1;

    /**
     * The BFU version from the processor
     */
    private int hwVersion = -1;

    /**
     * The BFU hardware name from the processor
     */
    private String sHwName = ""; //$NON-NLS-1$

    /**
     * The BFU hardware number from the processor
     */
    private String sHwNumber = ""; //$NON-NLS-1$

    /**
     * Construct the command
     * 
     * @param aDevice
     */
    public BSLCmdGetBFUVersion(PeripheralDevice aDevice) {
        super(aDevice);
    }

    /**
     * @return the hwType
     */
    public int getHwType() {
        return hwType;
    }

    /**
     * @return the hwVersion
     */
    public int getHwVersion() {
        return hwVersion;
    }

    /**
     * @return the hwName of board
     */
    public String getHwName() {
        return sHwName;
    }

    /**
     * @return the hwNumber of board
     */
    public String getHwNumber() {
        return sHwNumber;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdExpectingData#processResponseData(byte[])
     */
    @Override
    protected void processResponseData(final byte[] data) throws PeriUpdateException {
        // Layout is type(2) version(2) name(16) number(16), all big endian, so the name sits at
        // 4..19 and the number at 20..35, for 36 bytes in total.
        hwType = getIntFromIdx(data, DEV_INFO_TYPE_OFFSET, 2, true);

        // The type is checked before the other fields are read, so on a device mismatch hwVersion
        // and the strings keep their previous values.
        if(!getDevice().isMatchingHWTypes(hwType)) {
            throw new PeriUpdateErrorWrongHardware();
        }

        // A response shorter than 36 bytes throws IllegalArgumentException, which is not a
        // PeriUpdateException and so is not converted to a wrong-data failure by the caller.
        hwVersion = getIntFromIdx(data, DEV_INFO_VERSION_OFFSET, 2, true);
        sHwName = getAsASCIIStringFromIdx(data, DEV_INFO_HW_NAME_OFFSET, DEV_INFO_HW_NAME_SIZE);
        sHwNumber = getAsASCIIStringFromIdx(data, DEV_INFO_HW_NUMBER_OFFSET, DEV_INFO_HW_NUMBER_SIZE);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // Some devices require the address and length fields to be present even when they are
        // zero.
        return isBSLLengthFieldMandatory() ? new RPCBSLCmdWithDataExpectsData(this, CMD_GET_BFU, 0, 0)
                : new RPCBSLCmdWithDataExpectsData(this, CMD_GET_BFU);
    }
}
