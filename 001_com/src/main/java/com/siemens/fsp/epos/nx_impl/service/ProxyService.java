package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

/**
 *         The proxy service which is placed on special proxy nodes forwards
 *         service specific packets, no matter if reliable or not, to other
 *         proxis.
 */
public class ProxyService extends PacketServiceImpl {

    // ................. static final members (immutable and final) .........

    // bit masks for the segments (host, service) of the service ID
    public static final int                      PROXY_SERVICE_BIT         = 0x8000;
    public static final int                      PROXY_TEMPORARY_BIT         = 0x4000;
    public static final int                      HOST_MASK                 = 0x3FE0;
    private static final int                     TEMPORARY_HOST_MASK       = 0x07E0;
    private static final int                     TEMPORARY_NUMBER_MASK     = 0x3800;
    public static final int                      SERVICE_MASK              = 0x001f;
    public static final int                      DOUBLE_ROUTER_CONNECTION_ID  = 0x10000;
    public static final int                      DESTINATION_FIRST         = 0x01000000;
    public static final int                      EXTENDED_FORMAT           = 0x00800000;
    public static final int                      HOST_MASK_SOURCE          = 0x7FE000;
    private static final int                     HOST_MASK_DESTINATION     = 0x00003FE0;

    // ................. static members, but not final ......................




	// scope shared by all proxy services
    private static SynchronizedScope             myScope                   = null;

    // ............. class members ..........................................

    // list of all proxy service ports linked with this ProxyService
    private ArrayList                            myProxyServicePortList;

    // ................. methods .............................................

    /**
     * Creates the proxy service; the shared scope is created on first use.
     *
     * @param aServiceID
     *            ID of this service
     * @param aPriority
     *            priority of this service
     */
    ProxyService(int aServiceID, int aPriority) {
        super(aServiceID, aPriority);
        if (myScope == null) {
            myScope = Kernel.getTaskScheduler().newScope("NXProxy_Scope", TaskType.SHORT);
        }
        myProxyServicePortList = new ArrayList<>();
    }

    // ...... just static ..................................................

    /**
     * @return static scope for all proxyService objects, null if not
     *         initialized
     */
    public static SynchronizedScope getScope() {
        return myScope;
    }

    /**
     * Creates the service ID for the other direction away from myHostAddress to
     * the source host.
     * 
     * @param aServiceID
     *            ID of the proxy service port object
     * @param aSourceHostAddress
     *            host address where this service id is sent to
     * @return proxy service ID for the other direction
     */
    public static int getServiceIDToDestination(int aServiceID, HostAddress aSourceHostAddress) {
        // The short format keeps host ids in HOST_MASK (bits 5-13), the service number in bits
        // 0-4, and flags in bits 14-16. The extended format (bit 23) keeps a second host in bits
        // 14-22 and may set DESTINATION_FIRST (bit 24).
        if(!isExtendedFormat(aServiceID)) {
            // proxy service id

            // check if service ID is a double router connection
            if((aServiceID & DOUBLE_ROUTER_CONNECTION_ID) != 0) {
                // source host
                int theSource = aSourceHostAddress.getHostId();
    
                // destination host
                int theDestination = (aServiceID & HOST_MASK) >>> 5;
    
                // The lower host id always goes into the upper field (bits 14-22), and
                // DESTINATION_FIRST records whether that is the destination. Both sides of the
                // link therefore build the same ID. Example: source 3, destination 7, service 2
                // gives 0x800000|(3<<14)|(7<<5)|2 = 0x80C0E2.
                if (theSource > theDestination) {
                    // destination first
                    return (DESTINATION_FIRST | EXTENDED_FORMAT | (theDestination <<14) | (theSource <<5) | (aServiceID & SERVICE_MASK));
                } else {
                    // source first
                    return (EXTENDED_FORMAT | (theSource <<14) | (theDestination <<5) | (aServiceID & SERVICE_MASK));
                }
            } else {
                // Only the host field is replaced; the flags and the service number keep their
                // values. Example: 0x8062 (host 3, service 2) sent to host 7 becomes 0x80E2.
                return (aServiceID & ~HOST_MASK) | ((aSourceHostAddress.getHostId() << 5) & HOST_MASK);
            }
        }
        else {
            // extended proxy service id becomes a short double router id
            return (PROXY_SERVICE_BIT | DOUBLE_ROUTER_CONNECTION_ID | (getSourceId(aServiceID) << 5) | (aServiceID & SERVICE_MASK));
        }
    }

    /**
     * @param aServiceID the service id of the first connection
     * @return the hostaddress of the local connection
     */
    public static int getCompanionHostAddress(int aServiceID) {
        // In the extended format the companion is the destination host, whichever field
        // DESTINATION_FIRST puts it in.
        if(!isExtendedFormat(aServiceID)) {
            return (aServiceID & HOST_MASK) >>> 5;
        }
        else {
            return getDestinationId(aServiceID);
        }
    }

    private static int getDestinationId(int aServiceID) {
        // When DESTINATION_FIRST is clear, the destination sits in the lower field (bits 5-13);
        // when it is set, the two fields are swapped.
        if (!isDestinationFirst(aServiceID)) {
            return (aServiceID & HOST_MASK) >>> 5;
        }
        else {
            return ((aServiceID & HOST_MASK_SOURCE) >>> 14);
        }
    }
    
	private static int getSourceId(int aServiceID) {
        // This is the mirror of getDestinationId(): the source is read from the field the
        // destination does not use.
        if (!isDestinationFirst(aServiceID)) {
            return ((aServiceID & HOST_MASK_SOURCE) >>> 14);
        }
        else {
            return (aServiceID & HOST_MASK_DESTINATION) >>> 5;
        }
    }
	/**
	 * @param aServiceID serviceID
	 * @return true, if extendend format is used
	 */
	public static boolean isExtendedFormat(int aServiceID){
		return (aServiceID & EXTENDED_FORMAT) != 0;
	}
    
    /**
     * Identifies a short service id intended for one routed connection.
     * @param serviceId
     * @return true if routed once connection
     */
	public static boolean isShortFormatSingleRoute(int serviceId) {
		// A short ID counts as single-route only when the proxy bit is set and bit 16 is clear.
		// IDs without the proxy bit give false here and in isShortFormatDoubleRoute().
		return !isExtendedFormat(serviceId) && (serviceId & PROXY_SERVICE_BIT) != 0 && (serviceId & DOUBLE_ROUTER_CONNECTION_ID) == 0;
	}
	
    /**
     * Identifies a short service id intended for a double routed connection.
     * @param serviceId
     * @return true if double routed connection
     */
	public static boolean isShortFormatDoubleRoute(int serviceId) {
		return !isExtendedFormat(serviceId) && (serviceId & PROXY_SERVICE_BIT) != 0 && (serviceId & DOUBLE_ROUTER_CONNECTION_ID) != 0;
	}

    /**
     * @param aServiceID
     * @return true, if dest is concatenated to src
     */
    public static boolean isDestinationFirst(int aServiceID){
    	return (aServiceID & DESTINATION_FIRST) != 0;
    }
	
	/**
	 * @param aFirstServiceID
	 * @param aSecondServiceID
	 * @return true, if both are equal except for destination first
	 */
	public static boolean equals(int aFirstServiceID, int aSecondServiceID){
		// 0xfeffffff clears only bit 24 (DESTINATION_FIRST), so the two direction forms of one
		// extended ID compare equal.
		return ((aFirstServiceID) & 0xfeffffff) == ((aSecondServiceID) & 0xfeffffff);
	}
	
	/**
	 * Creates the host address service port and register it within the proxy
	 * service and returns this object.
	 * 
     * @param aConnection connection for which this service hast to be created
	 * @param aServiceID the local service ID within the local host
     * @return connection proxy service of the local host
	 */
	ProxyServicePort createProxyServicePort(Connection aConnection, int aServiceID) {
        HostAddress theCompanionHostAddress = aConnection.getCompanionHostAddress();

        // remove old port to the same companion host
        for ( Iterator theIterator = myProxyServicePortList.iterator();
                       theIterator.hasNext();) {

            // The loop stops at the first match, so there is at most one port per companion host
            // only as long as ports are added solely through this method.
            if (theCompanionHostAddress.equals(
                        ((ProxyServicePort) theIterator.next()).getCompanion().getHostAddress())) {

                theIterator.remove();
                break;
            }
        }

        // The new port is built before it is added, so while this runs the list briefly holds no
        // port for this companion.
        ProxyServicePort theProxyServicePort = new ProxyServicePort(this, aConnection.getCompanionHostAddress(), aServiceID);

        if (myLogger.isLoggable(Level.DEBUG)) {
			myLogger.logp(Level.DEBUG, getClass().getName(), "createProxyServicePort",
						  "ProxyServicePort to host " + aConnection.getCompanionHostAddress().getHostId()
						  + " created, ServiceID : " + serviceToString(aServiceID));
		}
		
        // add to list
		myProxyServicePortList.add(theProxyServicePort);

        return theProxyServicePort;
	}

	/**
	 * Returns the bit fields of a service id separated by "/". Non proxy
	 * service ids are returned as "0/00/" followed by the id.
	 * 
	 * @param myServiceID the ID of ths ProxyService
	 * @return readable form of the service id
	 */
    public static String serviceToString(int myServiceID) {
    	// Non-proxy short IDs are printed with the "0/00/" prefix so that every ID shows a
    	// slash-separated layout.
    	if(!isExtendedFormat(myServiceID)){
			// proxy service id
			if ((myServiceID & (PROXY_SERVICE_BIT | PROXY_TEMPORARY_BIT)) == 0) {
				// non proxy service id
				return ( "0/00/" + myServiceID );                            
			}
	        
			// The temporary bit is checked before the permanent layout because it narrows the host
			// field to TEMPORARY_HOST_MASK (bits 5-10) and uses bits 11-13 for a number.
			if((myServiceID & PROXY_TEMPORARY_BIT) != 0) {
				// temporary service id
				
		        // temporary hostId is shifted one bit and we have to add "1"
		        // in case it would end with zero due to discarded bit
		        int theHostID = (myServiceID & TEMPORARY_HOST_MASK) >> 5;
		        if ((myServiceID & TEMPORARY_NUMBER_MASK) != 0)
		        	theHostID ++;
		       
		        // get the user ID and the number
		        return ( ""+ (myServiceID >> 15)
		                 + "/" + ((myServiceID & PROXY_TEMPORARY_BIT) >> 14)
		                 + "/" + ((myServiceID & TEMPORARY_NUMBER_MASK) >> 11) 
		        		 + "/" + theHostID
		        		 + "/" + (myServiceID & SERVICE_MASK));
			}
			else {
				// permanent service id
		        
		        // only get the user id
				return ( ""+ (myServiceID >> 15)
		                 + "/" + ((myServiceID & HOST_MASK) >> 5) 
		        	+ "/" + (myServiceID & SERVICE_MASK));	        
			}
    	}
		else{
			// Extended IDs print as destinationFirst/extended/upperHost/lowerHost/service. For
			// 0x80C0E2 that gives "0/1/3/7/2".
			return ( ""+ ((myServiceID & DESTINATION_FIRST) >> 24 )
		                 + "/" + ((myServiceID & EXTENDED_FORMAT) >> 23)
		                 + "/" + ((myServiceID & HOST_MASK_SOURCE) >> 14) 
		                 + "/" + ((myServiceID & HOST_MASK) >> 5)
		        		 + "/" + (myServiceID & SERVICE_MASK));
		}
	}

    /**
     * Free all internally used resources of this proxy service
     */
    void destroy() {
        super.destroy();

        // After destroy() the list is null, so any later call that walks the ports would throw
        // NullPointerException.
        myProxyServicePortList.clear();
        myProxyServicePortList =  null;
    }

    /**
     * Print the diagnosis for this data service and all proxy ports connected
     * to that service.
	 * @param anOutStreamBuffer
	 */
	void getDiagnosis(PrintStream anOutStreamBuffer) {
		
		String theServiceName = getClass().getName();
		anOutStreamBuffer.println("Service type: "
								   + theServiceName.substring(theServiceName.lastIndexOf(".")+1)
							       + " with ServiceID: " + serviceToString( getServiceID() )
							       + " : Priority: " + getPriority());
		
        // diagnosis of all proxy service ports connected to this service
        for ( Iterator theIterator = myProxyServicePortList.iterator();
                       theIterator.hasNext();) {

            ProxyServicePort theProxyServicePort = (ProxyServicePort) theIterator.next();
            if (theProxyServicePort != null) {
	            theProxyServicePort.getDiagnosis(anOutStreamBuffer);
            } else {
            	anOutStreamBuffer.println("ProxyServicePort was null !!");
            }
        }
        anOutStreamBuffer.println();
	}

	/**
	 * @param aServiceID
	 * @return true: proxy data service, false: DataService
	 */
	public static boolean isProxyService(int aServiceID){
		// An extended ID counts as a proxy ID even when bit 15 is clear.
		if((aServiceID & EXTENDED_FORMAT) != 0L) {
			return true;
		}
		return (aServiceID & PROXY_SERVICE_BIT) != 0;
	}
	

	
    /**
	 * Changes the service id to be attached to the other side of the very same connection.
	 * Short format ids are returned unchanged.
     * @param aServiceID
     * @return Service id of the dual.
     */
    public static int getServiceIdToSource(int aServiceID) {
        int theServiceIDToSource = aServiceID;
        // In the extended format only DESTINATION_FIRST is toggled, so applying this twice gives
        // back the original ID. Short IDs pass through unchanged.
        if(isExtendedFormat(aServiceID)){
        	if ((aServiceID & DESTINATION_FIRST) != 0) {
				theServiceIDToSource = (aServiceID & 0xfeffffff);
			}
			else {
				theServiceIDToSource = (aServiceID | DESTINATION_FIRST);
			}
		}
        return theServiceIDToSource;        
    }

    
    /**
     * start and stop the proxy service ports due stopping and starting this 
     * proxy service.
     */
    void stopProxyServicePorts() {
        // Ports are stopped in list order; a null entry in the list would throw here, unlike in
        // getDiagnosis().
        for (Iterator theIterator = myProxyServicePortList.iterator();
                      theIterator.hasNext();) {

            ProxyServicePort theProxyServicePort = (ProxyServicePort) theIterator.next();
            theProxyServicePort.stop();
        }
    }

    /**
     * Starts every registered port in list order, as the counterpart to stopProxyServicePorts().
     */
    void startProxyServicePorts() {
        for (Iterator theIterator = myProxyServicePortList.iterator();
                      theIterator.hasNext();) {

            ProxyServicePort theProxyServicePort = (ProxyServicePort) theIterator.next();
            theProxyServicePort.start();
        }
    }
}
