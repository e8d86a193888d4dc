package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsAck;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

import org.eclipse.core.runtime.Assert;

/**
 * The command to negotiate the new baud rate between the device and software running on the host.<br>
 * Possible errors:
 * <ul>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device</li>
 * </ul>
 * 
 */
public class BSLCmdNegotiateSpeed extends BSLCommand {

    /**
     * Possible baud rate.
     */
    public static final int BAUD_19200 = 19200;

    /**
     * Another possible baud rate
     */
    public static final int BAUD_38400 = 38400;

    /**
     * Baud rate registers addresses
     */
    private static final int[][] BAUD_REGISTERS = { //Address, Value
    {34528, 1}, {34784, 2} };

    /**
     * The command's code for the device
     */
    private static final int CMD_CHG_BAUD_RATE = 0x20;

    /**
     * Requested baud rate
     */
    private int baudRate;

    /**
     * Create the command
     * 
     * @param aDevice
     * @param aNewBaudRate
     *            - the baud rate to be negotiated
     */
    public BSLCmdNegotiateSpeed(PeripheralDevice aDevice, int aNewBaudRate) {
        super(aDevice);
        // Only the two listed rates are accepted, because BAUD_REGISTERS has one row for each of
        // them.
        Assert.isTrue((aNewBaudRate == BAUD_19200) || (aNewBaudRate == BAUD_38400), //
                "Wrong baud rate requested: " + Integer.toString(aNewBaudRate)); //$NON-NLS-1$ 
        baudRate = aNewBaudRate;
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // The row index must match the row order in BAUD_REGISTERS: row 0 for 19200, row 1 for
        // 38400.
        int i = (baudRate == BAUD_19200) ? 0 : 1;

        // The register address is sent in the address field and the register value in the length
        // field.
        return new RPCBSLCmdWithDataExpectsAck(this, CMD_CHG_BAUD_RATE, //
                BAUD_REGISTERS[i][0], //
                BAUD_REGISTERS[i][1], //
                null, 0, 0);
    }
}
