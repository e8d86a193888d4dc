package com.siemens.fsp.f20.fu20.periupdate.protocols.tty;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.ResponseProcessor;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.runtime.Status;

/**
 * Class is responsible for executing a single TTY command on the device.
 */
public class TTYCommand
        extends PeriUpdateBusinessRequest {
    /** The Logger */
    private static Log logger = LogFactory.getLog(PeriUpdatePlugin.getDefault(), TTYCommand.class);

    /** The default timeout value */
    public static final int DEFAULT_TTY_TIMEOUT = 1500;
    
    /** Command prefix */
    private static final char COMMAND_PREFIX = '\037';

    /** Command terminator */
    private static final char COMMAND_SUFFIX = '\n';

    /** Response processor singleton */
    private static final ResponseProcessor RESPONSE_PROCESSOR = new TTYResponseProcessor();

    /** The <b>TTY</b> command to be executed */
    private String cmd;

    /** The response as a single String */
    private String answer = null;


    /**
     * Constructor
     *
     * @param aDevice The event-sender
     * @param command Main part of the command to be executed
     * @param params An optional array of parameters. Empty strings will <b>not</b> be ignored; null
     *        parameters will be ignored instead, so that clients are
     *        allowed to pass conditional constructs with null values
     */
    public TTYCommand(PeripheralDevice aDevice, String command, Object... params) {
        // The command is framed as prefix, command, space-separated parameters, then terminator;
        // for example "ver" with parameters 1 and null becomes the prefix, "ver 1", then a
        // newline.
        super(aDevice);

        StringBuilder sb = new StringBuilder();
        sb.append(COMMAND_PREFIX);
        sb.append(command);
        if (params != null) {
            for (Object o : params) {
                // Null parameters are skipped entirely, with no extra space added, while empty
                // strings still add a lone space.
                if (o != null) {
                    sb.append(' ');
                    sb.append(o.toString());
                }
            }
        }

        sb.append(COMMAND_SUFFIX);
        this.cmd = sb.toString();
    }


    /**
     * Gets the tty response.
     *
     * @return The tty response encoded as a string
     */
    public String getTTYResponse() {
        return answer;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest#
     * initialize()
     */
    protected void initialize()
            throws TuriaCommException {
        try {
            RPCTTYRequest tty = new RPCTTYRequest(this, RESPONSE_PROCESSOR, this.cmd);
            // With the fixed timeout of 1500 and zero retries this gives 1500 for the single
            // attempt.
            tty.setTimeout(this.getTimeout() / (this.getRetries() + 1));
            getPortCommunicationService().addRequest(tty);
        } catch (TuriaCommException e) {
            // A failure to queue the request ends this request through fail instead of propagating
            // the exception.
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_GEN_ERROR, e);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.periupdate.protocols.common.PeriUpdateBusinessRequest#
     * doUpdateResponse(com.siemens.fsp.turia.communication.core.request.RPCResponse)
     */
    @SuppressWarnings("nls")
    protected void doUpdateResponse(RPCResponse response)
            throws TuriaCommException {
        final Map<String, Object> map = response.getResponse();
        Integer errorCode = null;
        if (map != null) {
            Object value;
            value = map.get(TTYResponseProcessor.PRM_OUTPUT_TEXT);
            // Any non-string or missing output becomes an empty string, so answer is only null
            // before a response with a map arrives.
            answer = (value instanceof String) ? (String) value : "";

            value = map.get(TTYResponseProcessor.PRM_EXIT_CODE);
            if (value instanceof Integer) {
                errorCode = (Integer) value;
            }
        }

        if (Status.OK_STATUS == response.getStatus()) {
            if (logger.isDebugEnabled()) {
                logger.debug(String.format(".doUpdateResponse(): The remote command '%s' is executed."
                        + " Response: '%s'", cmd.substring(1, cmd.length() - 1), answer));
            }
            finish();
        } else {
            logger.error(String.format(".doUpdateResponse(): The remote command '%s' is failed."
                    + " ExitCode: %s. Message: '%s'", cmd.substring(1, cmd.length() - 1),
                    (errorCode == null) ? "<none>" : errorCode.toString(), answer));
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_BSL_GEN_ERROR);
        }
    }
    
    /**
     * Fixed regardless of any configured value, so every command gets 1500.
     */
    public long getTimeout() {
        return DEFAULT_TTY_TIMEOUT;
    }
}
