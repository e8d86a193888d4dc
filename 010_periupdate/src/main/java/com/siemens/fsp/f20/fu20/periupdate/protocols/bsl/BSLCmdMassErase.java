package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsAck;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

/**
 * The class implements generic command erase entire flash address space.<br>
 * Possible errors:
 * <ul>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device</li>
 * </ul>
 * 
 */
public final class BSLCmdMassErase extends BSLCommand {

    /**
     * The MAGIC value used to generate mass erase
     */
    private static final int MAGIC_DATA = 0x0A506;

    /**
     * Maximum amount of time allowed for the mass erase command.
     */
    private static final long MASS_ERASE_TIMEOUT = 5500; // Milliseconds

    /**
     * The BSL command id
     */
    private static final int CMD_MASS_ERASE = 0x18;

    /**
     * Create the command
     * 
     * @param aDevice
     */
    public BSLCmdMassErase(PeripheralDevice aDevice) {
        super(aDevice);
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#getTimeout()
     */
    @Override
    public long getTimeout() {
        // Overrides the 1000 ms default, because erasing the whole flash takes longer than an
        // ordinary command.
        return MASS_ERASE_TIMEOUT;
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // The magic value goes in the length field position, with address zero and no payload.
        return new RPCBSLCmdWithDataExpectsAck(this, CMD_MASS_ERASE, 0, MAGIC_DATA, null, 0, 0);
    }
}
