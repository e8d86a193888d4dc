package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsAck;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

/**
 * The class implements the command that restarts the device. Possible errors:
 * <ul>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device</li>
 * </ul>
 * 
 */
public final class BSLCmdResetDevice extends BSLCommand {

    /**
     * Command timeout
     */
    private final static int BSL_COMMAND_TIMEOUT = 5000; // mSec

    /**
     * Command timeout to wait device response
     */
    private final static int BSL_COMMAND_RESET_TIMEOUT = 5500; // mSec

    /**
     * The reset command id
     */
    private static final int CMD_BFU_RESET = 0x42;

    /**
     * Contructs the command
     * 
     * @param aDevice
     */
    public BSLCmdResetDevice(PeripheralDevice aDevice) {
        super(aDevice);
        // Cancelling is turned off, overriding the base constructor's setting, so a reset already
        // started cannot be cancelled.
        setCancellable(false); // Prevent cancel operation for this particular one
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#getTimeout()
     */
    @Override
    public long getTimeout() {
        // This command-level timeout is applied by initialize(), so it overrides the request
        // timeout set below.
        return BSL_COMMAND_RESET_TIMEOUT;
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {

        RPCBSLRequest request = isBSLLengthFieldMandatory() ? new RPCBSLCmdWithDataExpectsAck(this, CMD_BFU_RESET, 0, 0, //
                null, 0, 0)
                : new RPCBSLCmdWithDataExpectsAck(this, CMD_BFU_RESET);

        // initialize() calls setTimeout(getTimeout()) afterwards, so this 5000 ms value ends up
        // replaced by the 5500 ms one.
        request.setTimeout(BSL_COMMAND_TIMEOUT);

        return request;
    }
}
