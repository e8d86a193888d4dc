/*
 * Adds mouse input for protocol 102 by encoding the action and coordinates as comma-separated
 * text. The text goes through the inherited sendInputAndWait, which polls the request until it
 * completes.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer;

import com.siemens.fsp.epos.tcs.function.VisualizerFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;

/**
 * visualizer session for protocol version 102.
 */
public class VisualizerSession102Impl extends VisualizerSession101Impl {

    /**
     * comma used as separator between sendString values.
     */
    private static final char COMMA_SEPARATOR = ',';

    /**
     * the visualizer protocol version.
     */
    public static final int PROTOCOL_VERSION_102 = 102;

    /**
     * constructor.
     * @param aComChannel the communication channel (not null)
     */
    public VisualizerSession102Impl(final ComChannelImpl aComChannel) {
        super(aComChannel);
    }

    @Override
    public boolean sendMouseInputForPMI(final int action, final int xPos, final int yPos) throws
            ProtocolVersionException {
        // With action 1, x 20 and y 35 the string is "1,20,35"; a negative value keeps its minus
        // sign.
        StringBuilder sendString = new StringBuilder();
        sendString.append(action);
        sendString.append(COMMA_SEPARATOR);
        sendString.append(xPos);
        sendString.append(COMMA_SEPARATOR);
        sendString.append(yPos);
        // Returns false and ends the request if it has not completed after about two seconds of 50
        // ms polls.
        return sendInputAndWait(VisualizerFunctionSet.VIS_MOUSE_INPUT_FOR_PMI, sendString.toString());
    }
}
