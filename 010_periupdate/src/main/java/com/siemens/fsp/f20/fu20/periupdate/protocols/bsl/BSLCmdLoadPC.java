package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsAck;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

/**
 * The class implements the command that allows to change the PC register (program counter) of the processor, i.e. the
 * updater method will be started now with given address. Possible errors:
 * <ul>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device</li>
 * </ul>
 * 
 */
public class BSLCmdLoadPC extends BSLCommand {

    /**
     * Mask that keeps the address within 16 bits and makes it even
     */
    private static final int MAX_ADDRESS = 0xFFFE;

    /**
     * Code of the command
     */
    private static final int CMD_LOAD_PC = 0x1A;

    /**
     * The new value of the program counter
     */
    private int startAddress;

    /**
     * Create the command
     * 
     * @param aDevice
     * @param newPCValue
     *            - algorithm address for the PC register
     */
    public BSLCmdLoadPC(PeripheralDevice aDevice, int newPCValue) {
        super(aDevice);
        // Keeps the low 16 bits and clears bit 0, for example 0x12345 becomes 0x2344, so the PC is
        // always even and fits 16 bits.
        startAddress = newPCValue & MAX_ADDRESS;
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // The address travels in the address field, with zero length and no data.
        return new RPCBSLCmdWithDataExpectsAck(this, CMD_LOAD_PC, startAddress, 0, null, 0, 0);
    }
}
