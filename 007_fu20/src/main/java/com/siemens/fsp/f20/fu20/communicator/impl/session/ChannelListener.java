package com.siemens.fsp.f20.fu20.communicator.impl.session;

/**
 * Interface of a channel listener. For implementation of the listener and add to a channel is the channel informed for
 * disconnect and connect of channel if the statistics has changed.
 * 
 */
public interface ChannelListener
{
    /**
     * This method is called then the channel is disconnected. This means that the kernel has lost the connection (for
     * what ever reason) to the host.
     * 
     * @param channel
     *            the channel, in which the disconnect happened
     */
    public void disconnected( ComChannelImpl channel );

    /**
     * This method is called when the channel is reconnected. This means that the kernel established a connection
     * succesfully to the host.
     * 
     * @param channel
     *            the channel, in which the reconnect happened
     */
    public void connected( ComChannelImpl channel );

}
