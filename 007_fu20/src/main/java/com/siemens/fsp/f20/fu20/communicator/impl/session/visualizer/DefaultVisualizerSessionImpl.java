package com.siemens.fsp.f20.fu20.communicator.impl.session.visualizer;

import com.siemens.fsp.epos.tcs.function.VisualizerFunctionSet;
import com.siemens.fsp.epos.ws.EnPermission;
import com.siemens.fsp.f20.fu20.communicator.exceptions.ProtocolVersionException;
import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;
import com.siemens.fsp.f20.fu20.communicator.factory.RequestFactoryImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.ComChannelImpl;
import com.siemens.fsp.f20.fu20.communicator.impl.session.DefaultSessionImpl;
import com.siemens.fsp.f20.fu20.communicator.plugin.CommunicatorResourceKeys;
import com.siemens.fsp.f20.fu20.communicator.request.Request;
import com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession;

import org.eclipse.core.runtime.Assert;

/**
 * default implementation of the visualizer session interface. Every request throws a
 * {@link ProtocolVersionException}; the protocol specific subclasses override only the requests they support.
 */
public class DefaultVisualizerSessionImpl extends DefaultSessionImpl implements VisualizerSession {

    /**
     * constructor.
     * 
     * @param comChannel
     *            the communication channel
     */
    public DefaultVisualizerSessionImpl(final ComChannelImpl comChannel) {
        // The session keeps no state of its own here, so a subclass may override any subset of the
        // requests below and the rest keep rejecting the call.
        super(comChannel);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getConnectEnabledState()
     */
    public EnPermission getConnectEnabledState() throws RequestException, ProtocolVersionException {
        // A ProtocolVersionException here means the negotiated protocol lacks this request, not
        // that the channel failed; callers can tell the two apart from the RequestException.
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getBDVName()
     */
    public String getBDVName() throws RequestException, ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getResourcePath()
     */
    public String[] getResourcePath() throws RequestException, ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getPMIType()
     */
    public String getPMIType() throws RequestException, ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#connectToPMI(String)
     */
    @Override
    public String connectToPMI(final String pin) throws RequestException, ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getLEDButtonText(String)
     */
    public String getLEDButtonText(final String id) throws RequestException, ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getLEDButtonText(int)
     */
    public String getLEDButtonText(final int id) throws RequestException, ProtocolVersionException {
        // Only protocol 101 and later override the int variant; a 100 session still rejects it
        // while accepting the String variant.
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /**
     * execute the led button text request.
     * 
     * @param request
     *            the request object
     * @return the text for led button, or null if the result is empty
     * @throws RequestException
     *             If something goes wrong on the request.
     */
    protected static String getLedButtonTextInternal(final Request request) throws RequestException {
        // Runs synchronously on the calling thread, so the result is read only after the request
        // has finished.
        request.executeSync();
        // The assertion fails on a null result as well as on a non-String one, since instanceof is
        // false for null.
        Assert.isTrue(request.getResult() instanceof String);
        String result = (String) request.getResult();
        // An empty string from the device is turned into null so callers can test for a missing
        // text without checking the length.
        return result.length() > 0 ? result : null;
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#synchronizePMI()
     */
    public Request synchronizePMI() throws ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#clonePMI()
     */
    public Request clonePMI() throws ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#endClonePMI()
     */
    public boolean endClonePMI() throws ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#getControlPMI(String)
     */
    public String getControlPMI(final String id) throws RequestException, ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#endControlPMI()
     */
    public boolean endControlPMI() throws ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#sendInputForPMI(String)
     */
    public boolean sendInputForPMI(final String keyCode) throws ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }

    /**
     * synchronous call to get the ID of the BDV application running on the TargetDevice.
     * 
     * @param comChannel
     *            the communication channel
     * @return the string containing the BDV version
     * @throws RequestException
     *             if the request was not successful.
     */
    public static String getBDVVersion(final ComChannelImpl comChannel) throws RequestException {
        // Function 88 is the BDV name request; the protocol manager calls this before any session
        // exists, which is why it is static and takes the channel directly.
        Request request = RequestFactoryImpl.getInstance().getStringRequest(comChannel, VisualizerFunctionSet.VIS_GET_BDV_VERSION);
        request.executeSync();
        // The result is returned as is, so an empty string reaches the BDVNameDecoder unchanged.
        return (String) request.getResult();
    }

    /*
     * @see com.siemens.fsp.f20.fu20.communicator.session.VisualizerSession#sendMouseInputForPMI(int, int, int)
     */
    public boolean sendMouseInputForPMI(final int action, final int xPos, final int yPos)
            throws ProtocolVersionException {
        throw new ProtocolVersionException(CommunicatorResourceKeys.REQUEST_NOT_SUPPORTED);
    }
}
