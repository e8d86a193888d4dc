package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx_impl.ServiceSendDataPacket;

import java.util.ArrayList;

/**
 * Interface a connection offers a service for sending packets, fragment size and availability.
 */
public interface ConnectionServicePort {
    /** 
     *  Send a packet
     */
	public void sendDataPacket(ServiceSendDataPacket aSendDataPacket);
    
    /**
     * Change the max size of fragment
     */
    public void setFragmentSize(int aFragmentSize);

    /**
     * Retrieve the fragment size
     * @return the fragment size
     */
    public int getFragmentSize();
    /**
	 * Collects the pending packets into the given list.
	 * @param aPendingPacketList
	 */
	public void getListOfPendingPackets(ArrayList aPendingPacketList);

	/**
	 * Change the service available state.
	 * 
	 * @param aServiceAvailable
	 */
	public void setServiceAvailable(boolean aServiceAvailable);
	
}
