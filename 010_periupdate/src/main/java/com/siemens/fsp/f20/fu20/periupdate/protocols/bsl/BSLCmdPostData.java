package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsAck;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

import org.eclipse.core.runtime.Assert;

/**
 * The class represents generic BSL command to write data to the device.<br>
 * Possible errors:
 * <ul>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device (on timeout/wrong response)</li>
 * </ul>
 * 
 */
public final class BSLCmdPostData extends BSLCommand {

    /**
     * The BSL command id
     */
    private static final int CMD_RX_DATA = 0x12;

    /**
     * The destination address of the data transfer
     */
    private int address;

    /**
     * The array of the device data to be sent
     */
    private byte[] buffer = null;

    /**
     * The size of data array to be sent
     */
    private int size;

    /**
     * Create the command
     * 
     * @param aDevice
     * @param anAddress
     *            - address to write the data to
     * @param data
     *            - array of data to be sent
     * @param dataSize
     *            - actual size of data array
     */
    public BSLCmdPostData(PeripheralDevice aDevice, int anAddress, byte[] data, int dataSize) {
        super(aDevice);
        address = anAddress;

        // A single command carries at most MAX_DATA_LENGTH (240) bytes, so larger blocks must be
        // split by the caller.
        Assert.isLegal(dataSize <= MAX_DATA_LENGTH, "Invalid data size is specified");

        // The buffer may be longer than dataSize; only the first dataSize bytes are sent.
        Assert.isLegal((data != null) && (data.length >= dataSize), "Invalid data buffer is specified");

        // The array is kept by reference, so changes the caller makes before sending will change
        // what is sent.
        buffer = data;
        size = dataSize;

    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // The length field and the data slice both use size, starting at offset 0.
        return new RPCBSLCmdWithDataExpectsAck(this, CMD_RX_DATA, address, size, buffer, 0, size);
    }
}
