package com.siemens.fsp.epos.ws.com;

/**
 * An application event is an attributed event whose type code names the exact notification or
 * inform context.
 */
public interface ApplicationEvent extends AttributedEvent
{
    /**
     * Sets the code indicating the exact WS notification and inform layer context.
     */
    public void setType(EnApplicationEventType et);

    /**
     * Gets the code indicating the exact WS notification and inform layer context.
     */
    public EnApplicationEventType getType();
}
