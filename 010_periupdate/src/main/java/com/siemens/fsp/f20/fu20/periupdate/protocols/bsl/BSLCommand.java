package com.siemens.fsp.f20.fu20.periupdate.protocols.bsl;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.devices.impl.AbstractBSLDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.bsl.rpc.RPCBSLRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Status;

/**
 * This is the top of the class hierarchy to define the communication commands with the BSL device.
 * 
 * 
 */
public abstract class BSLCommand extends PeriUpdateBusinessRequest {

    /**
     * The instance of the logger
     */
    private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), BSLCommand.class);

    /**
     * The maximum amount of the data in the single BSL command.
     */
    public final static int MAX_DATA_LENGTH = 240; // bytes

    /**
     * Default number of retries for the BSL command to failover the communication problems
     */
    private final static int DEFAULT_BSL_RETRIES = 9;

    /**
     * The typical timeout of the BSL commands
     */
    public final static int DEFAULT_BSL_TIMEOUT = 1000; // mSec

    /**
     * Returns number of repeats specified for BSL commands.
     * 
     * @return number of repeats specified for BSL commands
     */
    @Override
    public int getRetries() {
        // The value is the number of retries, so a command may be sent up to ten times in all.
        return DEFAULT_BSL_RETRIES;
    }

    /**
     * This method is to define timeout for the BSL commands. By default uses {@link #DEFAULT_BSL_TIMEOUT}.
     * 
     * @return the default timeout for the BSL command. Note, this value may be changed later on the generated
     *         request
     */
    public long getTimeout() {
        return DEFAULT_BSL_TIMEOUT;
    }

    /**
     * Checks whether the encoding length is mandatory for the device
     * 
     * @return True - mandatory, False - optional
     */
    protected boolean isBSLLengthFieldMandatory() {
        // A device that is not an AbstractBSLDevice is treated as having an optional length field.
        PeripheralDevice d = getDevice();
        Assert.isNotNull(d);
        if(d instanceof AbstractBSLDevice) {
            return ((AbstractBSLDevice) d).isBSLDataLengthMandatory();
        }
        return false;
    }

    /**
     * Helper method to initialize the command.
     */
    protected void initialize() {

        RPCBSLRequest payload = generatePayloadRequest();

        // Any timeout that generatePayloadRequest set on the request is replaced by getTimeout()
        // here.
        payload.setTimeout(getTimeout()); // Set query timeout to some default value

        // This null check comes after payload has already been dereferenced, so a null payload
        // throws NullPointerException first.
        Assert.isNotNull(payload, "The BSL command was not properly initialized");
        try {
            // If queueing fails the command fails at once, and no response will arrive.
            getPortCommunicationService().addRequest(payload);
        } catch(TuriaCommException e) {
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_GEN_ERROR, e);
        }
    }

    /**
     * Processes the incoming asynchronous response of the payload request.
     * 
     * @param response
     *            the received response
     * @throws TuriaCommException
     *             some errors during data handling
     */
    protected void doUpdateResponse(RPCResponse response) throws TuriaCommException {

        // Identity comparison: only the shared OK_STATUS instance counts as success, while any
        // other status, even one with OK severity, fails.
        if(Status.OK_STATUS == response.getStatus()) {
            if(logger.isDebugEnabled()) {
                logger.debug(String.format(".doUpdateResponse: The payload request '%s' is finished OK",
                        response.getRequest().getMethodName()));
            }
            finish();
        } else {
            logger.error(String.format(
                    ".doUpdateResponse: The payload request '%s' is failed due to the response error",
                    response.getRequest().getMethodName()));
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_GEN_ERROR);
        }
    }

    /**
     * You may not instantiate the class directly.
     * 
     * @param aDevice
     */
    protected BSLCommand(PeripheralDevice aDevice) {
        super(aDevice);
        // Commands can be cancelled by default; BSLCmdResetDevice turns this off.
        setCancellable(true); // Allow cancel operation for this particular one
    }

    /**
     * The method should initialize instance of {@link RPCBSLRequest} in order to be able to deliver the request to the
     * peripheral device.
     * 
     * @return the initialzed request that should have issued to the peripheral device through the BSL service
     */
    protected abstract RPCBSLRequest generatePayloadRequest();
}
