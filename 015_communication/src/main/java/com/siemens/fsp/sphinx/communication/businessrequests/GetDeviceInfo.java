/*
 * Reads a device's firmware description through a chain of RPC requests, each sent only after the
 * previous response arrives. initialize sends a features request. Its response builds the
 * DeviceInfo around an empty component list and sends a list request. The list response fills a
 * deque of component numbers, and each component is then queried with one info request at a time,
 * its result appended to the list. The request finishes after the last info response, or straight
 * after the list response if no components are named; any error response fails it.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.sphinx.communication.plugin.SphinxCommunicationResourceKeys;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWFeaturesRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWInfoRPCRequest;
import com.siemens.fsp.sphinx.communication.rpcrequests.FWListRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.device.base.ComponentInfo;
import com.siemens.fsp.turia.device.base.DeviceInfo;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;

import org.eclipse.core.runtime.Status;

public class GetDeviceInfo extends SwingBusinessRequest {

    /**
     * Logger.
     */
    private static final Log logger = LogFactory.getLog(GetDeviceInfo.class);

    /**
     * Keys read from the response maps: these first five come from info responses, the last four
     * from the features response.
     */
    private static final String COMPATIBILITY   = "compatibility";
    private static final String FIRMWARE_NAME   = "firmware_name";
    private static final String NAME            = "name";
    private static final String FIRMWARE        = "firmware";
    private static final String HARDWARE        = "hardware";
    private static final String ENCODING        = "encoding";
    private static final String VERSION         = "version";
    private static final String VERIFY          = "verify";
    private static final String BLOCKSIZE       = "blocksize";

    /**
     * Stays null until the features response arrives, so getDeviceInfo returns null before that or
     * when an error came first.
     */
    private DeviceInfo deviceInfo = null;

    private Collection<ComponentInfo> components = null;

    /**
     * Component numbers not yet requested; each step takes the next one from the front.
     */
    private Deque<Integer> listOfComponents = null;

    /**
     * Only reported through the getters; the sub-requests below are built with their own 5000 ms
     * timeout and 3 retries.
     */
    private int timeout = 30000;
    private int retries = 0;

    public GetDeviceInfo(long address, TargetType targType)  {
        super(address, targType);
    }

    public GetDeviceInfo(long address, TargetType targType, int timeout, int retries)  {
        super(address, targType);
       
        this.timeout = timeout;
        this.retries = retries;
    }
    
    public int getRetries() {
        return this.retries;
    }

    public long getTimeout() {
        return timeout;
    }

    @Override
    protected void initialize() throws TuriaCommException {
        setCancellable(false);

        // Starts the chain; every later request is added from doUpdateResponse as the previous
        // response comes in.
        this.addRequest(new FWFeaturesRPCRequest(this, getTargetType(), 5000, 3 ));

    }


    /**
     * Adds an request.
     *
     * @param request The request.
     * @throws TuriaCommException If the interaction of the port communication service fails.
     */
    private void addRequest(RPCRequest request) throws TuriaCommException {
        getPortCommunicationService().addRequests( Collections.singletonList(request) );
    }


    @Override
    protected void doUpdateResponse(RPCResponse response) throws TuriaCommException {

        // An error response ends the request through fail, and no further request is added, so the
        // chain stops at that step.
        if ( response.getStatus().getSeverity() == Status.ERROR ) {
            logger.error(String.format(".doUpdateResponse: retrieved negative response: %s %s", response.getResponse(), response.getRaw()));
            fail(CommunicationPlugin.getDefault(), SphinxCommunicationResourceKeys.MSG_GETDEVICEINFO_FAILED);
            return;
        }

        if ( logger.isTraceEnabled() ) {
            logger.trace(String.format(".doUpdateResponse: retrieved response: %s, method: %s", response.getResponse(), response.getRequest().getMethodName()));

        }

        if ( response.getRequest() instanceof FWFeaturesRPCRequest ) {

            // A missing key makes toString throw NullPointerException, and a non-numeric blocksize
            // makes parseInt throw NumberFormatException.
            int blockSize = Integer.parseInt(response.getResponse().get(BLOCKSIZE).toString());
            boolean verify = Boolean.parseBoolean(response.getResponse().get(VERIFY).toString());
            String version = response.getResponse().get(VERSION).toString();
            String enconding = response.getResponse().get(ENCODING).toString();

            // The same list instance handed to DeviceInfo here is the one each info response
            // appends to.
            components = new LinkedList<ComponentInfo>();

            deviceInfo = new DeviceInfo(blockSize, verify, version, enconding, components);

            this.addRequest(new FWListRPCRequest(this, getTargetType(), 5000, 3 ));
                    
        } else if ( response.getRequest() instanceof FWListRPCRequest ) {

            // addFirst reverses the response order: values 4, 7, 9 give the deque 9, 7, 4, so
            // component 9 is queried first.
            listOfComponents = new LinkedList<Integer>();

            for (Object value: response.getResponse().values()) {
                listOfComponents.addFirst( Integer.valueOf(value.toString()) );
            }
            
            if (!listOfComponents.isEmpty()) {

                // pollFirst removes the component before its request is sent, so the deque holds
                // only components not yet requested.
                Object component = listOfComponents.pollFirst();
                
                // The component number is sent as the single parameter under key "0".
                this.addRequest(new FWInfoRPCRequest(this, _targetType, 5000, 3, Collections.singletonMap("0", component)));
            } else {
                
                finish();
            }

        } else if ( response.getRequest() instanceof FWInfoRPCRequest ) {

            // String.valueOf turns a missing value into the text "null" rather than throwing; for
            // compatibility that text then makes parseInt throw NumberFormatException.
            String hwType = String.valueOf( response.getResponse().get(HARDWARE) );
            String fwVersion = String.valueOf( response.getResponse().get(FIRMWARE) );
            String name = String.valueOf( response.getResponse().get(NAME) );
            String fwName = String.valueOf( response.getResponse().get(FIRMWARE_NAME) );
            int compatibility = Integer.parseInt(String.valueOf( response.getResponse().get(COMPATIBILITY) ) );

            ComponentInfo componentInfo = new ComponentInfo(hwType, fwVersion, name, fwName, compatibility);

            components.add(componentInfo);

            // Same step as after the list response: query the next component, or finish once the
            // deque is empty.
            if (!listOfComponents.isEmpty()) {

                Object component = listOfComponents.pollFirst();
                
                this.addRequest(new FWInfoRPCRequest(this, _targetType, 5000, 3, Collections.singletonMap("0", component)));
            } else {
                
                finish();
            }

        }

    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
