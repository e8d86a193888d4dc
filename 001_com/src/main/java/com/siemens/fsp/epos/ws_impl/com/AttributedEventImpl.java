package com.siemens.fsp.epos.ws_impl.com;

import com.siemens.fsp.epos.ws.Widgets;
import com.siemens.fsp.epos.ws.com.AttributedEvent;
import com.siemens.fsp.epos.ws.com.EventAttributes;
import com.siemens.fsp.epos.ws.com.EventHandler;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This is the implementation of the AttributedEvent interface of the module com. 
 */
public abstract class AttributedEventImpl extends WsEventImpl implements AttributedEvent {

    protected EventAttributes eventAttributes;
    /**
     * Held for the client and passed back as it is; it is not read here.
     */
    protected Object clientHandle = null;

    /**
     * This constructor is to be used in the EventHandler.
     */
    protected AttributedEventImpl(EventHandler eventHandler) {
        super(eventHandler);
        // Created in the constructor so attributes are present from the start.
        eventAttributes = new EventAttributesImpl();
    }

    /**
     * Sets <code>Event</code>
     * @param theHandle Client handle.
     */
    public void setClientHandle(Object theHandle) {
        clientHandle = theHandle;
    }

    /**
     * Returns <code>Event</code>
     * @return Client handle.
     */
    public Object getClientHandle() {
        return clientHandle;
    }

    /**
     * @return <code>EventAttributes</code>
     * If no attributes available, an error is logged and an empty attributes object
     * will be created and returned.
     */
    public EventAttributes getEventAttributes() {
        // it is logical error if getEventAttributes() is called and null is returned,
        // therefore an empty EventAttributes is created
        if (eventAttributes == null) {
            // Null is only possible when a subclass cleared the field; the error is logged and a
            // fresh empty object is set, so callers never get null.
            Widgets.LOGGER.logp(Level.ERROR, getClass().getName(), "getEventAttributes()", "no EventAttributes available");
            eventAttributes = new EventAttributesImpl();
        }
        return eventAttributes;
    }
 

    /** @see com.siemens.fsp.epos.ws.com.AttributedEvent */
    public String toString() {
        String target = "empty";
        if (getEventHandler() != null)
            target = getEventHandler().getTargetId();
        StringBuffer buf = new StringBuffer(this.getClass().getName());
        // Keeps only the simple class name, for example "ApplicationEventImpl".
        buf.delete(0, buf.lastIndexOf(".") + 1);
        buf.append(": Target: <");
        buf.append(target);
        buf.append(">");
        // Throws if eventAttributes was set to null and getEventAttributes has not been called
        // since.
        buf.append(eventAttributes.toString());
        buf.append(" ");
        buf.append(super.toString());

        return buf.toString();
    }

}
