package com.siemens.fsp.epos.nx_impl.connection.packet;

import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.security.Encoder;
import com.siemens.fsp.epos.nx_impl.security.NXCoder;
import com.siemens.fsp.epos.nx_impl.service.ProxyService;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
*	This packet class implements a base class for service available indication and request packets.
*/ 

public class ServiceAvailablePacket extends PacketizableNXPacket {

    /**
    * Constructor
    */
    public ServiceAvailablePacket(int aSource,
				  int aDestination,
				  long aSessionID,
				  int aSequenceID,
				  int aServiceID,
				  boolean anIsAvailable,
				  boolean aRequest)
    {
	super(aSource, aDestination, aSessionID,aSequenceID);
	myServiceID = aServiceID;
	myIsAvailable = anIsAvailable;
	myRequest = aRequest;
    }

    /**
     * Convenience constructor with source, destination, session and sequence IDs all zero; only
     * the service payload is carried.
     */
    public ServiceAvailablePacket(int aServiceID, boolean anIsAvailable, boolean aRequest) {
	super(0, 0, 0, 0);
	myServiceID = aServiceID;
	myIsAvailable = anIsAvailable;
	myRequest = aRequest;
    }

    /**
     * @see Packet#receiveAction
     */
    public boolean receiveAction(Connection aConnection) {
	// Dispatches to the connection's handler; this packet type always reports the receive as
	// handled.
	aConnection.handleServiceAvailablePacket(this);
	return true;
    }

    /**
     *  Set the availability state of the received service packet.
     *  @param anIsAvailable true, if service is available in the responder, otherwise false.
     */
    final void setIsAvailable(boolean anIsAvailable){
	myIsAvailable = anIsAvailable;
    }

    /**
     * Sets whether this packet is a request packet.
     */
    public final void setRequest(boolean anIsRequest){
	myRequest = anIsRequest;
    }

    /**
     * Returns the service ID for which service this packet is
     */
    public int getServiceID() {
	return myServiceID;
    }

    /**
     * Is this packet a request?
     */
    public boolean isRequest() {
	return myRequest;
    }

    /**
     * Whether the service is available or not.
     */
    public boolean isAvailable() {
	return myIsAvailable;
    }

    /**
     * @see PacketizableNXPacket#isProxyPacket
     */
    public boolean isProxyPacket() {
      // Proxy classification depends solely on the service ID, not on the request or availability
      // flags.
      return ProxyService.isProxyService(myServiceID);
    }

    /**
     * @see PacketizableNXPacket#encodeData
       @exception EncodeDataException if a encoder problem occurs.
     */
    public void encodeData(Encoder anEncoder) throws EncodeDataException {
	EncodeByteBuffer anEncodeBuffer = anEncoder.getEncodeBuffer();

	// 12: service request, 13: service confirmation
	if (isRequest()) {
	    // Construct tag 12 marks a request and 13 a confirmation, so flipping setRequest changes
	    // the tag on the wire.
	    anEncodeBuffer.beginConstruct(NXCoder.TAG_serviceAvailableReq); 
	} else {
	    anEncodeBuffer.beginConstruct(NXCoder.TAG_serviceAvailableConf); 
	}
	
	// Field 0 carries the service ID and field 1 the availability flag; a peer decoder relies on
	// these tags and their order.
	anEncodeBuffer.encodeUnsigned(0, getServiceID()); 
	anEncodeBuffer.encodeBoolean(1, isAvailable()); 
	anEncodeBuffer.endConstruct();
    }

    /**
     * @see Packet#toString
     */
    public String toString() {
	return super.toString()+
	    ", ProxyServID:"+ProxyService.serviceToString(myServiceID)+
	    ", isAvail:"+myIsAvailable +
	    ", Req:"+myRequest;
    }


    private int 	myServiceID;
    private boolean myIsAvailable;
    private boolean myRequest;

}
