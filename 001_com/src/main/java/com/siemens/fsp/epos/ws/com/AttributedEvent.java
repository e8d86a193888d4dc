package com.siemens.fsp.epos.ws.com;

/**
 * A WS event that also carries event attributes and a client handle.
 */
public interface AttributedEvent extends WsEvent
{
    /**
     * Gets the attributes of the WS notification or request inform.
     */
    public EventAttributes getEventAttributes();
    
    /**
     * Sets the client handle that is received from 
     * {@link com.siemens.fsp.epos.ws.comet.EvtClientProxy EvtClientProxy} when receiving the
     * acknowledgement for an {@link com.siemens.fsp.epos.ws.comet.EvtClientProxy#inform(WsEvent) inform}
     */
    public void setClientHandle(Object clientHandle);

    /**
     * Gets the client handle from the WS {@link EventAttributes}.
     */
    public Object getClientHandle();
}
