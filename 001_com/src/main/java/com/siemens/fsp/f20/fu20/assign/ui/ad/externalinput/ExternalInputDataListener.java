/*
 * Receives raw responses from the barcode port, turns them into text through BarcodeReaderService
 * and passes non-empty text to the consumer given at construction. A null or empty parse result
 * counts as invalid input. The first invalid input after valid input is logged together with the
 * serial-port settings and reported to the consumer as an ERROR status. Further invalid inputs are
 * ignored until valid input arrives again. One boolean flag, kept across calls, controls this
 * muting.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.externalinput;

import com.siemens.fsp.f20.fu20.assign.communication.BarcodeReaderService;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignPlugin;
import com.siemens.fsp.f20.fu20.assign.plugin.AssignResourceKeys;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.turia.communication.core.DataListener;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Handles all received data from the external input device: e.g. parsing, logging, ...
 * 
 * #TICS -POR#
 */
public class ExternalInputDataListener implements DataListener {

    @SuppressWarnings("PMD.CommentRequired")
    private static final Log LOGGER = LogFactory.getLog(AssignUIPlugin.getDefault(), ExternalInputDataListener.class);

    private final ExternalInputConsumer _externalInputConsumer;

    /** After invalid input has been reported, this field holds <code>false</code> until valid input arrives again. */
    private boolean _shouldRespondToWrongInput = true;

    /**
     * Default constructor with a callback for input handling
     * 
     * @param externalInputConsumer The handler for valid and invalid data inputs
     */
    public ExternalInputDataListener(ExternalInputConsumer externalInputConsumer) {
        _externalInputConsumer = externalInputConsumer;
    }

    @Override
    public void responseReady(RPCResponse response) {
        // The raw payload of the response is parsed first, and only the parsed text is checked and
        // passed on.
        String parsedInput = BarcodeReaderService.parseExternalInput(response.getRaw());
        if (isValidInput(parsedInput)) {
            _externalInputConsumer.handleExternalInput(parsedInput);
            // Re-arms error reporting so that the next invalid input after this one is reported
            // again.
            _shouldRespondToWrongInput = true;
        }
        else if (_shouldRespondToWrongInput) {
            LOGGER.error(createErrorLogMessage());
            Status newStatus = new Status(IStatus.ERROR, AssignUIPlugin.getDefault().getBundle().getSymbolicName(),
                    AssignPlugin.getDefault().getResourceString(
                            AssignResourceKeys.KEY_EXC_UNABLE_TO_PARSE_INPUT_DATA_ERRORMESSAGE));
            _externalInputConsumer.handleExternalInputError(newStatus);
            // Mutes further error reports. For example, three invalid reads in a row produce one
            // log entry and one status, not three.
            _shouldRespondToWrongInput = false;
        }

    }

    /**
     * Builds the log text from the same localized message as the status, followed by the baud
     * rate, parity, data bits and stop bits taken from the communication parameter map. DTR and
     * RTS are always written as false.
     */
    private String createErrorLogMessage() {
        Map<String, Object> serialCommunicationMap = BarcodeReaderService.getCommunicationParameters();
        StringBuilder loggerMessage = new StringBuilder(".dataPresentInComPort: ");
        loggerMessage.append(AssignPlugin.getDefault().getResourceString(
                AssignResourceKeys.KEY_EXC_UNABLE_TO_PARSE_INPUT_DATA_ERRORMESSAGE));
        loggerMessage.append(" (Communication speed:");
        loggerMessage.append(serialCommunicationMap.get("baudRate"));
        loggerMessage.append(", DTR_RTS:").append(Boolean.FALSE).append(" ").append(Boolean.FALSE);
        loggerMessage.append(", ParityCheck:");
        loggerMessage.append(serialCommunicationMap.get("parityBits"));
        loggerMessage.append(", Data bits:");
        loggerMessage.append(serialCommunicationMap.get("dataBits"));
        loggerMessage.append(", Stop bits:");
        loggerMessage.append(serialCommunicationMap.get("stopBits"));
        loggerMessage.append(")");
        return loggerMessage.toString();
    }

    /**
     * Only non-null, non-empty strings are valid. For example, "" returns false.
     */
    private boolean isValidInput(String inputData) {
        if ((inputData != null) && (inputData.length() > 0)) {
            return true;
        }
        return false;
    }

}
