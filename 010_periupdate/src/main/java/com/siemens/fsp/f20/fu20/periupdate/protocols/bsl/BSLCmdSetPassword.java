package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsAck;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

import org.eclipse.core.runtime.Assert;

/**
 * The class represents the command to set the BSL password. The password specified should be 32 bytes long.<br>
 * Posible errors:
 * <ul>
 * <li>IOCommunicationException - Failed/corrupted communication with Peripheral Device</li>
 * </ul>
 * 
 */
public class BSLCmdSetPassword extends BSLCommand {

    /**
     * First parameter for the RX command with data
     */
    private static final int RX_PASSWORD = 0x10;

    /**
     * Expected size of the password array
     */
    private static final int PASSWORD_LENGTH = 32;

    /**
     * The value to be used as the password
     */
    private byte[] psw = null;

    /**
     * Construcst the command.
     * 
     * @param aDevice
     * @param password
     *            - the password to be set (32 data bytes length)
     */
    public BSLCmdSetPassword(PeripheralDevice aDevice, byte[] password) {
        super(aDevice);

        // The password must be exactly 32 bytes; the array is kept by reference, so changes the
        // caller makes afterwards affect what is sent.
        Assert.isLegal((password != null) && (password.length == PASSWORD_LENGTH), "Invalid password is specified");

        psw = password;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // Command code 0x10, address and length zero, with all 32 password bytes as payload.
        return new RPCBSLCmdWithDataExpectsAck(this, RX_PASSWORD, 0, 0, psw, 0, psw.length);
    }
}
