/*
 * Extends the protocol 100 session with three requests: a resource path query, a PMI type reported
 * by the device, and LED button text looked up by integer id. Each request runs synchronously
 * through executeSync, and its result is cast to String before any post-processing.
 */
package com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer;

import com.siemens.fsp.epos.tcs.function.VisualizerFunctionSet;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.request.Request;

import java.util.StringTokenizer;

/**
 * visualizer session for protocol version 101.
 */
public class VisualizerSession101Impl extends VisualizerSession100Impl {

    /**
     * Holds four separators and no text, so the tokenizer yields no tokens and the caller gets
     * four empty strings.
     */
    private static final String EMPTY_PATH = "||||";

    /**
     * the visualizer protocol version.
     */
    public static final int PROTOCOL_VERSION_101 = 101;

    /**
     * Serves both as the fixed size of the returned array and as the minimum result length
     * accepted as a real path.
     */
    private static final int MAX_TOKENS = 4;

    /**
     * constructor.
     * 
     * @param aComChannel
     *            the communication channel (not null)
     */
    public VisualizerSession101Impl(final ComChannelImpl aComChannel) {
        super(aComChannel);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer.VisualizerSession100Impl#getLEDButtonText(int)
     */
    @Override
    public String getLEDButtonText(final int id) throws RequestException, ProtocolVersionException {
        // Sends the id as a decimal string with the EX function; the shared helper turns an empty
        // reply into null.
        Request request = RequestFactoryImpl.getInstance().getStringSendStringReceiveRequest(this.getComChannel(),
                VisualizerFunctionSet.VIS_GET_TEXT_LED_BUTTON_EX, Integer.toString(id));

        return DefaultVisualizerSessionImpl.getLedButtonTextInternal(request);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer.VisualizerSession100Impl#getResourcePath()
     */
    @Override
    public String[] getResourcePath() throws RequestException, ProtocolVersionException {

        Request request = RequestFactoryImpl.getInstance().getStringRequest(this.getComChannel(), VisualizerFunctionSet.VIS_GET_RESOURCE_PATH);
        request.executeSync();
        String resultFromRequest = (String) request.getResult();
        // A reply shorter than four characters is treated as no path, so for example "a|b" yields
        // four empty strings.
        if (resultFromRequest.length() < MAX_TOKENS) {
            resultFromRequest = EMPTY_PATH;
        }
        // split the '|' separated result into at most four parts
        String[] returnValue = { "", "", "", "" };
        int index = 0;
        // StringTokenizer collapses consecutive separators, so "a||c" yields a, c, "" and ""
        // rather than keeping an empty second slot.
        StringTokenizer token = new StringTokenizer(resultFromRequest, "|");
        while (token.hasMoreTokens()) {
            returnValue[index++] = token.nextToken();
            // Stops once four slots are filled, so "a|b|c|d|e" drops e and the array index never
            // overruns.
            if (index >= MAX_TOKENS) {
                break;
            }
        }
        return returnValue;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer.VisualizerSession100Impl#getPMIType()
     */
    @Override
    public String getPMIType() throws RequestException {
        // Asks the device for the PMI type directly instead of deriving it from the BDV country
        // code as protocol 100 does.
        Request request = RequestFactoryImpl.getInstance().getStringRequest(this.getComChannel(), VisualizerFunctionSet.VIS_GET_PMI_TYPE);
        request.executeSync();
        return (String) request.getResult();
    }
}
