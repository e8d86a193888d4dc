package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

/**
 * The class represents generic BSL command to read data block from the device.<br>
 * Possible errors:
 * <ul>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device (on timeout/wrong response)</li>
 * </ul>
 * 
 */
public class BSLCmdQueryData extends BSLCmdExpectingData {

    /**
     * The BSL command id
     */
    private static final int CMD_TX_DATA = 0x14;

    /**
     * The begining address to read the data from
     */
    private int address;

    /**
     * Length of data to be read from the device
     */
    private int length;

    /**
     * The array of data retrieved from the device
     */
    private byte[] readData = null;

    /**
     * Constructs the command
     * 
     * @param aDevice
     * @param anAddress
     *            - address in the device to access
     * @param aLength
     *            - size in bytes of the requested data
     */
    public BSLCmdQueryData(PeripheralDevice aDevice, int anAddress, int aLength) {
        // Neither address nor length is range checked here.
        super(aDevice);
        address = anAddress;
        length = aLength;
    }

    /**
     * Return the received data. In case of error returns <code>null</code>.
     * 
     * @return the received data
     */
    public byte[] getData() {
        return readData;
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdExpectingData#processResponseData(byte[])
     */
    @Override
    protected void processResponseData(final byte[] data) throws PeriUpdateException {
        // The received array is stored as is; its length is not compared with the requested
        // length.
        readData = data;
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        return new RPCBSLCmdWithDataExpectsData(this, //
                CMD_TX_DATA, //
                address, //
                length);
    }
}
