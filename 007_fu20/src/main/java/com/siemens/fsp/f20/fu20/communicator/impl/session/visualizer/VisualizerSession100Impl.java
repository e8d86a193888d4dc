package com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer;

import com.siemens.fsp.epos.tcs.function.VisualizerFunctionSet;
import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.executors.CommunicatorUtils;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.SynchronCallFinishListener;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorPlugin;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVNameDecoder;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import javax.naming.NamingException;

/**
 * visualizer session for protocol version 100.
 */
public class VisualizerSession100Impl extends DefaultVisualizerSessionImpl {

    private static final Log LOGGER = LogFactory.getLog(CommunicatorPlugin.getDefault(),
            VisualizerSession100Impl.class);

    /** inactivity timeouts (in ms) of the long running clone and synchronize requests. */
    private static final int CLONE_INACTIVITY_TIMEOUT = 1000 * 60 * 60 * 24 /* wake up after 1 day */;
    /**
     * 1000 * 100 is 100000 ms; the clone timeout above is 86400000 ms, which still fits in an int.
     */
    private static final int SYNCHRONIZE_INACTIVITY_TIMEOUT = 1000 * 100 /* wake up after 100 sec */;

    /**
     * the poll interval in ms while waiting for a vis request to complete.
     */
    protected static final int REQUEST_TIMEOUT = 50;

    /**
     * Counted in poll steps, not ms: 40 steps of REQUEST_TIMEOUT 50 ms give roughly 2 seconds
     * before an input request is ended.
     */
    private static final int DEFAULT_INPUT_TIMEOUT = 40;

    /**
     * the visualizer protocol version.
     */
    public static final int PROTOCOL_VERSION_100 = 100;

    /**
     * default PMI type.
     */
    private static final String DEFAULT_PMI_TYPE = "STANDARD_PMI-FOIL_EN_SINTESO";

    /** cerberus PMI type. */
    private static final String CERBERUS_PMI_TYPE = "STANDARD_PMI-FOIL_EN_CERBERUS";

    /** XS country code. */
    private static final String XS_COUNTRY_CODE = "XS";

    /**
     * the running clone PMI request.
     */
    private Request _clonePMIRequest = null;

    /**
     * constructor.
     * 
     * @param comChannel
     *            the communication channel
     */
    public VisualizerSession100Impl(final ComChannelImpl comChannel) {
        super(comChannel);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getConnectEnabledState()
     */
    @Override
    public EnPermission getConnectEnabledState() throws RequestException {
        // Function 83 returns the permission as its enum name in a plain string.
        Request request = RequestFactoryImpl.getInstance().getStringRequest(this.getComChannel(), VisualizerFunctionSet.VIS_GET_CONNECT_ENABLED);
        request.executeSync();
        String result = (String) request.getResult();
        // return is only a string but is to be mapped to the EnPermission enum
        return (result.length() > 0)
                ? (EnPermission) com.siemens.fsp.quickstep.types.Enum.valueOf(EnPermission.class, result)
                        : EnPermission.NO_VIS_ALLOWED; // an empty result means no permission
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getBDVName()
     */
    @Override
    public String getBDVName() throws RequestException {
        return DefaultVisualizerSessionImpl.getBDVVersion(this.getComChannel());
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getPMIType()
     */
    @Override
    public String getPMIType() throws RequestException {
        // Starts empty so that any failure to read or decode the BDV name falls back to the
        // default PMI type.
        String countryCode = "";
        try {
            BDVNameDecoder bdvNameDecoder = new BDVNameDecoder(this.getBDVName());
            countryCode = bdvNameDecoder.getCountryCode();
        } catch (RequestException | NamingException e) {
            LOGGER.debug(".getPMIType: exception - ", e);
        }
        // Only country code XS selects the cerberus foil; every other code, including an empty
        // one, gets the default type.
        return XS_COUNTRY_CODE.equals(countryCode) ? CERBERUS_PMI_TYPE : DEFAULT_PMI_TYPE;
    }

    /**
     * synchronous call to connect to the PMI with the given pin.
     * 
     * @param pin
     *            the pin
     * @return the result string, or null if the result is empty
     * @throws RequestException
     *             if this call causes an exception in backend side.
     */
    @Override
    public String connectToPMI(final String pin) throws RequestException {
        Request request = RequestFactoryImpl.getInstance().getStringSendStringReceiveRequest(this.getComChannel(),
                VisualizerFunctionSet.VIS_CONNECT_PMI, pin);
        request.executeSync();
        String result = (String) request.getResult();

        return result.length() > 0 ? result : null;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getLEDButtonText(String)
     */
    @Override
    public String getLEDButtonText(final String id) throws RequestException {
        Request request = RequestFactoryImpl.getInstance().getStringSendStringReceiveRequest(this.getComChannel(),
                VisualizerFunctionSet.VIS_GET_TEXT_LED_BUTTON, id);

        return DefaultVisualizerSessionImpl.getLedButtonTextInternal(request);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#synchronizePMI()
     */
    @Override
    public Request synchronizePMI() {
        Request request = RequestFactoryImpl.getInstance().getVisRPCReceiveRequest(this.getComChannel(),
                VisualizerFunctionSet.VIS_SNYNC_PMI, SYNCHRONIZE_INACTIVITY_TIMEOUT);

        // The request is returned unstarted; the caller decides when to execute it and listens for
        // its results.
        return request;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#clonePMI()
     */
    @Override
    public Request clonePMI() {
        // The request is kept so endClonePMI can cancel it; a second call replaces the stored one
        // and the earlier request can no longer be cancelled here.
        _clonePMIRequest = RequestFactoryImpl.getInstance().getVisRPCReceiveRequest(this.getComChannel(),
                VisualizerFunctionSet.VIS_CLONE_PMI, CLONE_INACTIVITY_TIMEOUT);

        return _clonePMIRequest;
    }

    /**
     * Stop the clone request.
     * 
     * @return true if clone request has been stopped
     */
    @Override
    public boolean endClonePMI() {

        if (_clonePMIRequest == null) {
            LOGGER.error(".endClonePMI: clonePMIRequest null");
            return false;
        }
        // The clone request is cancelled before the widget server reset, so no cloned output
        // arrives after the reset.
        _clonePMIRequest.cancel(null);
        // reset the widget server
        Widgets ws = Widgets.getWidgetFactory();
        if (ws == null) {
            LOGGER.error(".endClonePMI: null widget server");
            return false;
        }
        ws.resetAndInit();
        return true;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getControlPMI(String)
     */
    @Override
    public String getControlPMI(final String pin) throws RequestException {

        Request request = RequestFactoryImpl.getInstance().getStringSendStringReceiveRequest(this.getComChannel(),
                VisualizerFunctionSet.VIS_GETCONTROL_PMI, pin);
        request.executeSync();
        String result = (String) request.getResult();

        return result.length() > 0 ? result : null;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#endControlPMI()
     */
    @Override
    public boolean endControlPMI() {
        boolean result = false;
        SynchronCallFinishListener finishlistener = new SynchronCallFinishListener();
        Request request = RequestFactoryImpl.getInstance().getBooleanRequest(this.getComChannel(),
                VisualizerFunctionSet.VIS_ENDCONTROL_PMI, finishlistener);
        // Started asynchronously and polled below so the wait can stop when the thread is
        // interrupted.
        request.execute();
        // request state 2: completed
        while (request.getRequestState() != 2
                && !Thread.currentThread().isInterrupted()) {
            // Polls every 50 ms with no upper limit; only completion or an interrupt ends the
            // loop.
            CommunicatorUtils.sleep(VisualizerSession100Impl.REQUEST_TIMEOUT);
        }
        // Reaching here without state 2 means the thread was interrupted, which returns false.
        if (request.getRequestState() == 2) {
            // a completed request counts as success, even if it returned false
            if (finishlistener.isCanceled()) {
                LOGGER.debug(".endControlPMI: request has been canceled. ", finishlistener.getCancelReason());
            // A cancelled request carries no result, so the result is only unboxed otherwise.
            } else if (!(Boolean) request.getResult()) {
                LOGGER.warn(".endControlPMI: request returned false but we assume it's OK.");
            }
            result = true;
        }
        return result;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#sendInputForPMI(String)
     */
    @Override
    public boolean sendInputForPMI(final String keyCode) {
        return sendInputAndWait(VisualizerFunctionSet.VIS_INPUT_FOR_PMI, keyCode);
    }

    /**
     * @param function
     *            send (receive) function
     * @param sendString
     *            the string to be send.
     * @return true if the request completed in time, false if it was ended
     */
    protected boolean sendInputAndWait(final int function, final String sendString) {
        int timeToTry = DEFAULT_INPUT_TIMEOUT;
        // Function is the protocol request number, 86 for keys and 93 for mouse input.
        Request req = RequestFactoryImpl.getInstance().getStringSendRequest(this.getComChannel(), function, sendString);
        req.execute();
        while (req.getRequestState() != 2 && !Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(REQUEST_TIMEOUT);
                --timeToTry;
                if (timeToTry < 0) {
                    break;
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the loop condition sees it and stops waiting.
                Thread.currentThread().interrupt();
            }
        }
        if (req.getRequestState() != 2) {
            // An unfinished request is ended so it does not stay pending on the channel after
            // false is returned.
            req.endRequest(true);
            return false;
        }
        return true;
    }
}
