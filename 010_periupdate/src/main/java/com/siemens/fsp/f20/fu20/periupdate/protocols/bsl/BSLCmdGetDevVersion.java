package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.exceptions.PeriUpdateException;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLCmdWithDataExpectsData;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;

/**
 * The command to get the Updater or Application version from the device.
 * 
 * 
 */
public final class BSLCmdGetDevVersion extends BSLCmdExpectingData {

    /**
     * The list of the components whose version can be requested.
     * 
     * 
     */
    public enum Component {
        /** The Updater version */
        UPDATER(0x44),
        /** The Application version */
        APPLICATION(0x46);

        /**
         * The associated command code
         */
        private int cmd;

        /**
         * The basic constructor
         * 
         * @param c
         */
        Component(int c) {
            // The code is sent as the BSL command id, so the value each constant carries defines
            // which component is queried.
            cmd = c;
        }

        /**
         * Return the command code
         * 
         * @return the command code
         */
        int getCommand() {
            return cmd;
        }
    }

    /**
     * The last retrieved version
     */
    private Version version = null;

    /**
     * @return the version
     */
    public Version getVersion() {
        return version;
    }

    /**
     * The offset of the version field
     */
    private static final int OFFSET_VERSION_3 = 4;

    /**
     * The requested component
     */
    private Component component;

    /**
     * Create the command
     * 
     * @param aDevice
     * @param aComponent
     *            - desired component to retrieve the version
     */
    public BSLCmdGetDevVersion(PeripheralDevice aDevice, Component aComponent) {
        super(aDevice);
        component = aComponent;
    }

    /**
     * Return the requested component
     * 
     * @return the requested component
     */
    public Component getRequestredComponent() {
        return component;
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCmdExpectingData#processResponseData(byte[])
     */
    @Override
    protected void processResponseData(final byte[] data) throws PeriUpdateException {
        try {
            // Three big-endian 16-bit parts at offsets 0, 2 and 4, so at least 6 bytes are needed.
            version = new Version( //
                    getIntFromIdx(data, 0, 2, true), //
                    getIntFromIdx(data, 2, 2, true), //
                    getIntFromIdx(data, OFFSET_VERSION_3, 2, true));
        } catch(IllegalArgumentException aIAExc) {
            // Cleared before rethrowing so getVersion never returns a stale value after a failed
            // parse.
            version = null;
            throw new PeriUpdateException(aIAExc, PeriUpdateResourceKeys.KEY_ERR_BSL_VERSION);
        }
    }

    /*
     * (non-Javadoc)
     * 
     *
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.BSLCommand#generatePayloadRequest()
     */
    @Override
    protected RPCBSLRequest generatePayloadRequest() {
        // Unlike the BFU query, this never sends the address and length fields.
        return //
        new RPCBSLCmdWithDataExpectsData(this, component.getCommand());
    }
}
