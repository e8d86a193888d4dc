/*
 * Holds the network configuration of one node: its own host address and network type, its own
 * network interfaces with their broadcast addresses, the remote hosts, the subnets and the main
 * CAP. Setters fill this state during configuration. Remote hosts join the subnet whose id matches
 * theirs at the moment they are added, so setSubnets should come before addRemoteHost. Once all
 * interfaces and remote hosts are in place, prepareAll gives each remote host a broadcast source
 * address and, when there is more than one local network, broadcast routing addresses. The
 * constructor runs reset, which restores the defaults.
 */
package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.ConfigurationAssignment;
import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.NX_ConnectionType;
import com.siemens.fsp.epos.nx.NetworkSpecifier;
import com.siemens.fsp.epos.nx.Subnet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class ConfigurationAssignmentImpl implements ConfigurationAssignment {
    private HostAddress             	myOwnHostAddress;

    /**
     * Raw list of Host objects. addRemoteHost appends to it, and setRemoteHostList replaces the
     * whole list.
     */
    private ArrayList                	myRemoteHostList;
    /**
     * Set by setCAP and again by prepareAll: for a non-CAP node it becomes the main CAP, for a CAP
     * node the node itself.
     */
    private HostAddress					myPanelInfoCAPAddress;
    /**
     * Starts at the value set in reset. prepareAll replaces it only when one of the main CAP's IP
     * addresses lies in one of the own networks.
     */
    private InetAddress					myPanelInfoCAPIPAddress;

    /**
     * Parallel to myOwnNetworkList: index j holds the broadcast address of own network j.
     * prepareAll depends on this pairing, and its size decides myIsRouter.
     */
    private ArrayList					myLocalBroadcastAddressList;
    public  Logger						myLogger;
    
    private boolean						myIsPanelNX;
    /**
     * Only recomputed by prepareAll, and reset sets it back to false.
     */
    private boolean						myIsRouter;

    private HostNetworkType         	myOwnHostNetworkType;
    
    private ArrayList					myOwnNetworkList;
    private boolean						mySafeDLinkHighSpeed = true;
    /**
     * Searched by getSubnet(String), which skips null slots, so an array from setSubnets may
     * contain nulls.
     */
    private Subnet[]					mySubnets; 
    private HostAddress					myMainCAPAddress;
    /**
     * An empty array after reset, so prepareAll's CAP address search does nothing until setCAP
     * supplies a list.
     */
    private NetworkSpecifier[]			myMainCAPIPAddressList;
    private String						myOwnSubnetId;
    
    private ArrayList					myListOfRouteDevices;
    private NetworkSpecifier			myNetworkSpecifierDHCP;
    private NX_ConnectionType			myConnectionType;
    private int sizeOfMTU;
    private boolean singlePanelSite;
    private long globalConfigChangeOnToolUtc;
    
    /**
     * Constructor.
     */
    public ConfigurationAssignmentImpl() {
        // The logger must exist before reset runs, because reset logs at its end.
        myLogger                = Logging.getLogger(NX.class.getName());
        reset();
    }	 
    
    /**
     * Restores the defaults of most fields. The connection type, MTU-independent flags such as
     * singlePanelSite, the route device list, the DHCP specifier and the config change time keep
     * their values.
     */
    void reset(){
        myRemoteHostList     = new ArrayList(5);
        myLocalBroadcastAddressList  = new ArrayList(2);
        myOwnNetworkList     = new ArrayList(2);
        myIsPanelNX = false;
        myIsRouter = false;
        mySafeDLinkHighSpeed = true;
        sizeOfMTU = 1500;
        myOwnHostAddress      = new HostAddress(2123456789);
        myOwnHostNetworkType     = HostNetworkType.NONE;
        
        myMainCAPAddress   =  new HostAddress(2123456789);
    	myMainCAPIPAddressList   = new NetworkSpecifier[0];
    	myPanelInfoCAPAddress   = new HostAddress(2123456789);
    	
    	myOwnSubnetId = "";
    	// Fills all 128 slots with a subnet whose id is the empty own subnet id, so before
    	// setSubnets is called getSubnet returns a subnet for the empty id.
    	mySubnets = new SubnetImpl[NX.MAX_SUBNETS];
    	for (int i = 0; i < mySubnets.length; i++) {
			mySubnets[i] = new SubnetImpl(myOwnSubnetId, "255.255.255.0"); 
		}
        try {
			myPanelInfoCAPIPAddress = InetAddress.getByName("192.168.254.254");
		} catch (UnknownHostException e) {
			//nothing to do
		}
    	
    	myLogger.logp( Level.INFO, getClass().getName(), "reset"
                , "myOwnHostAddress : " + myOwnHostAddress.getHostId() + 
                "  myMainCAPAddress : " + myMainCAPAddress.getHostId() + 
                "  myPanelInfoCAPIPAddress : " + myPanelInfoCAPIPAddress.getHostAddress());
    }
	

	/**
	 * Same result as aValue & 0xff. For example, byte -1 gives -1 & 0x7f = 127, and because it is
	 * negative 128 is added, giving 255. Byte 5 stays 5.
	 */
	private static int toUnsignedInt(byte aValue) {
        int theResult;
        // convert aValue to positive value
        theResult = aValue & 0x7f;

        // only if first bit is set, result value > 127
        if (aValue < 0) {
            theResult += 128;
        }
        return theResult;
    }

 
    /**
     * Return the host ID of the own host address.
     * 
     * @return host ID of the own host address.
     */
    public HostAddress getOwnHostAddress(){
        return myOwnHostAddress;
    }


    /**
     * Return the reference the a
     * <a href="ArrayList.html"><code>ArrayList</code>
     * </a>
     * containing all the remote hosts known by the NX telegram and network layer.
     * Each element in the list is a
     * <a href="Host.html"><code>Host</code>
     * </a>
     * 
     * @return the reference the a
     * <a href="ArrayList.html"><code>ArrayList</code>
     * </a>
     * containing all the remote hosts AND remote cap's known by the NX telegram and network layer.
     * Each element in the list is a
     * <a href="Host.html"><code>Host</code>
     * </a>
     */
    public ArrayList getListOfRemoteHosts(){
        return myRemoteHostList;
    }


    public HostAddress getCAPAddress(){
        return myPanelInfoCAPAddress;
    }
    public InetAddress getCAPIPAddress(){
        return myPanelInfoCAPIPAddress;
    }

    public void setPfxFile(String aPfxFileName, String aPfxFilePassword) {
        myLogger.logp(Level.DEBUG, getClass().getName(), "setPfxFile"
                , "aPfxFileName : " + aPfxFileName);
     

    }



	public  void setIsPanelNX(){
		 myIsPanelNX = true;
	}
	
	public boolean isPanelNX(){
		return myIsPanelNX;
	}
    
    public boolean isRouter(){
		return myIsRouter;
	}       
    
	public List getLocalBroadcastAddressList() {
		return myLocalBroadcastAddressList;
	}
    
    
    /**
     * Appends to both parallel lists at the same index. A null broadcast address from a failed
     * lookup is still appended, so the indices stay aligned.
     */
    public void addNXNetworkInterface(NetworkSpecifier aNetworkSpecifier){
      	myOwnNetworkList.add(aNetworkSpecifier);
        InetAddress theBroadcastAddress = createBroadcastAddress(aNetworkSpecifier.getIpAddress(),aNetworkSpecifier.getNetmask());
        myLocalBroadcastAddressList.add(theBroadcastAddress);

    }
    
    /**
     * ORs each address byte with the inverted netmask byte. Where the mask byte is 255 the address
     * byte is kept (3 stays 3); where it is 0 the byte becomes 255. The result is rebuilt as
     * dotted decimal text.
     */
    private InetAddress createBroadcastAddress(InetAddress anIPAddress, InetAddress aNetMask) {

        byte[] theBroadcastBytes = anIPAddress.getAddress();
        byte[] theNetMaskBytes = aNetMask.getAddress();
        StringBuffer theBroadcastString = new StringBuffer();
        InetAddress theBroadcastInetAddress = null;

        for (int i = 0; i < theBroadcastBytes.length; ++i){
            theBroadcastBytes[i] = (byte) (theBroadcastBytes[i] | (~(theNetMaskBytes[i])));
        }
        try{

            //build broadcast address from byte array
            for (int i = 0; i < theBroadcastBytes.length; ++i) {
                theBroadcastString.append(toUnsignedInt(theBroadcastBytes[i]));
                theBroadcastString.append(".");
            }
            // Removes the dot that the loop appends after the last byte.
            theBroadcastString.deleteCharAt(theBroadcastString.length()-1);
            if (myLogger.isLoggable(Level.DEBUG))
                myLogger.logp(Level.DEBUG, getClass().getName(), "createBroadcastAddress"
                        , "theBroadcastString " + theBroadcastString);
            // Parses the dotted text back into an InetAddress. If that fails, the error is logged
            // and null is returned.
            theBroadcastInetAddress = InetAddress.getByName(theBroadcastString.toString());

            if (myLogger.isLoggable(Level.DEBUG))
                myLogger.logp(Level.DEBUG, getClass().getName(), "createBroadcastAddress"
                        , "myInetAddress " + anIPAddress + " myNetmask" + aNetMask + " myBroadcastInetAddress = " + theBroadcastInetAddress);

        } catch (UnknownHostException e){
            myLogger.logp(Level.ERROR, getClass().getName(), "createBroadcastAddress"
                    , "UnknownHostException " + theBroadcastString);
        }
        return theBroadcastInetAddress;
    }
    
    /**
     * Adds the remote host to the list of remote hosts
     * @param aRemoteHostAddress
     * @param aHostNetworkType
     */
    public void addRemoteHost(HostAddress aRemoteHostAddress, InetAddress anIPAddress, HostNetworkType aHostNetworkType) {

    	// The host object is built before the id check but only stored when the id is valid. An
    	// invalid id only produces a log entry.
    	Host theRemoteHost = new RemoteHostImpl(aRemoteHostAddress, anIPAddress, aHostNetworkType);
      	if (HostAddress.isValidHostId(aRemoteHostAddress.getHostId())){
      		myRemoteHostList.add(theRemoteHost);
      		 // also add this host to the subnet
      		Subnet theSubnet = getSubnet(theRemoteHost.getSubnetId());
      		// When no id matches, the host stays in the remote host list but joins no subnet.
      		if (theSubnet != null) {
      			theSubnet.addMember(theRemoteHost);
      		}
                if (   myLogger.isLoggable( Level.INFO)){
                    myLogger.logp(Level.INFO, getClass().getName(), "addRemoteHost"
                            ,   "anIPAddress : " + anIPAddress.getHostAddress()
                            + " aRemoteHost : " + aRemoteHostAddress.getHostId() + " Type : " + aHostNetworkType );
      		}
      	} else {
      		if (   myLogger.isLoggable( Level.INFO)){
          		myLogger.logp( Level.ERROR, getClass().getName(), "addRemoteHost"
                         , "RemoteHostID out of range HO : " + aRemoteHostAddress.getHostId());
      		}

      		
      	}
	}
     /**
     * Returns the subnet with the specified id
     * @param aSubnetId
     */
     public Subnet getSubnet(String aSubnetId) {
   		// When no id matches, this returns null.
   		Subnet theSubnet = null;
        for (int i = 0; i < mySubnets.length; i++) {
			theSubnet = mySubnets[i];
			if (theSubnet != null) {
				if (theSubnet.getSubnetId().equals(aSubnetId)) {
					return theSubnet;
				}
			}
		}
		return null;
	}
     /**
      * For now main CAP only
      * @param aCAPAddress
      */
     public void setCAP(HostAddress aCAPAddress, NetworkSpecifier[] aListOfNetworkSpecifiers) {
       	// On an invalid id the previous CAP address and IP list stay unchanged. The panel info CAP
       	// is set here too, but prepareAll may overwrite it.
       	if (HostAddress.isValidHostId(aCAPAddress.getHostId())){
      		myMainCAPAddress = aCAPAddress;
      		myPanelInfoCAPAddress = aCAPAddress;
      		myMainCAPIPAddressList = aListOfNetworkSpecifiers;
      		
            myLogger.logp(Level.INFO, getClass().getName(), "setCAP"
                    ,   "myMainCAPAddress : " + myMainCAPAddress.getHostId());
      	} else {
      		myLogger.logp( Level.ERROR, getClass().getName(), "setCAP"
                     , "CAPHostID out of range HO : " + aCAPAddress.getHostId());
      	}
 

     }
     /**
      * We set our Host ID during startup -- and later again when we have 
      * our permanent Host ID.
      * @param anOwnAddress
      * @param aHostNetworkType
      */
     public void setOwnHostAddress(HostAddress anOwnAddress, HostNetworkType aHostNetworkType) {
       	// On an invalid id the previous own address and network type stay unchanged.
       	if (HostAddress.isValidHostId(anOwnAddress.getHostId())){
      		myOwnHostAddress = anOwnAddress;
      		myOwnHostNetworkType = aHostNetworkType;
      		
            myLogger.logp(Level.INFO, getClass().getName(), "setOwnHostAddress"
                    ,   "myOwnHostAddress : " + myOwnHostAddress.getHostId()
                    + " myOwnHostNetworkType : " + myOwnHostNetworkType);
      	} else {
      		myLogger.logp( Level.ERROR, getClass().getName(), "setOwnHostAddress"
                     , "OwnHostID out of range HO : " + anOwnAddress.getHostId());
      	}
       
     }  
     
	/**
	 * We set our temporary Host ID during startup
	 * @param anOwnAddress
	 * @param aHostNetworkType
	 */
	public void setOwnClientAddress(HostAddress anOwnAddress, HostNetworkType aHostNetworkType) {
       	// Unlike setOwnHostAddress, the id is not validated. The ids are compared only to log a
       	// change.
       	if (myOwnHostAddress.getHostId() != anOwnAddress.getHostId()) {
       		myLogger.logp(Level.INFO, getClass().getName(), "setOwnClientAddress"
                    , "TemporaryHostAddress changed : " + myOwnHostAddress.getHostId() + 
                    " -> " + anOwnAddress.getHostId());
       	}
   		myOwnHostAddress = anOwnAddress;
   		myOwnHostNetworkType = aHostNetworkType;
   		
		myLogger.logp(Level.INFO, getClass().getName(), "setOwnClientAddress"
				, "myOwnHostAddress : " + myOwnHostAddress.getHostId()
				+ " myOwnHostNetworkType : " + myOwnHostNetworkType);
     }
     
     
     
    // called when all remote hosts are configured
    public void prepareAll() {
		// for all remote hosts
    	// -- identify their broadcast source address
    	// -- identify their broadcast routing address
    	
    	if (!HostNetworkType.CAP.equals(myOwnHostNetworkType)) {
	    	// For a non-CAP node, the main CAP IP chosen is the first one, in list order, that
	    	// lies in any own network. The flag lets the outer loop stop at the first match.
	    	myPanelInfoCAPAddress			= myMainCAPAddress; 
			boolean theIsFound = false;
			for (int i = 0; i < myMainCAPIPAddressList.length; i++) {
				for (int j = 0; j < myOwnNetworkList.size(); j++) {
					if(isSameNet(myMainCAPIPAddressList[i].getIpAddress(),(NetworkSpecifier)(myOwnNetworkList.get(j)))) {
						myPanelInfoCAPIPAddress = myMainCAPIPAddressList[i].getIpAddress();
						theIsFound = true;
						break;
					}
				}
				if (theIsFound) {
					break;
				}
			}
    	} else {
    		// A CAP node is its own panel info CAP, and the CAP IP address keeps its current
    		// value.
    		myPanelInfoCAPAddress			= myOwnHostAddress;
    		
    	}
		// Only logs the difference; no state changes here.
		if (!myMainCAPAddress.equals(myPanelInfoCAPAddress)) {
	    	myLogger.logp(Level.INFO, getClass().getName(), "prepareAll"
                    , "different CAP HostIds HO : " + myOwnHostAddress.getHostId() 
                    + " " + myMainCAPAddress + " " + myPanelInfoCAPAddress);
			
		}
		// First pass: every remote host gets the connection type and a broadcast source address.
		// The address stays null when the own type is none of the three handled below, or when the
		// needed subnet or main router is missing.
		for (int i = 0; i < myRemoteHostList.size(); i++) {
			Host theRemote = (Host)(myRemoteHostList.get(i));
            theRemote.setConnectionType(myConnectionType);
 			InetAddress theBroadcastSourceAddress = null;

        	// The three branches test the same own network type against different values, so at
        	// most one of them applies to a host.
        	if (myOwnHostNetworkType.equals(HostNetworkType.ETHERNETHOST)){	
	    		// remote D-Link hosts are reached via the main router of their subnet
	    		if (theRemote.getHostNetworkType().equals(HostNetworkType.SAFEDLINKHOST)) {
    				Subnet theSubnet = getSubnet (theRemote.getSubnetId());
    				if (theSubnet != null) {
			    		Host theMainCapForSDL = theSubnet.getMainRouter();
			    		if (theMainCapForSDL != null) {
			    			theBroadcastSourceAddress = theMainCapForSDL.getInetAddress(); 
			    		}
    				}
	    		} else {
	    			theBroadcastSourceAddress = theRemote.getInetAddress(); 
	    			
	    		}
        	}
        	
	    	if (myOwnHostNetworkType.equals(HostNetworkType.CAP)) {
	    		// D-Link hosts in another subnet are reached via the main router of their subnet
	    		if (theRemote.getHostNetworkType().equals(HostNetworkType.SAFEDLINKHOST) && !myOwnSubnetId.equals(theRemote.getSubnetId())) {
	    			Subnet theSubnet = getSubnet (theRemote.getSubnetId());
	    			if (theSubnet != null) {
			    		Host theMainCapForSDL = theSubnet.getMainRouter();
	    			
			    		if (theMainCapForSDL != null) {
			    			theBroadcastSourceAddress = theMainCapForSDL.getInetAddress(); 
			    		}
	    			}
	    		} else {
	    			// Covers non-D-Link hosts and D-Link hosts in the own subnet; these are
	    			// reached at their own address.
	    			theBroadcastSourceAddress = theRemote.getInetAddress(); 
	    		}
	    	}
	    	
	    	if (myOwnHostNetworkType.equals(HostNetworkType.SAFEDLINKHOST)) {
		    		// hosts outside the own subnet are reached via the main router of the own subnet
		    		if (!(myOwnSubnetId.equals(theRemote.getSubnetId()))) {
		    			Subnet theSubnet = getSubnet (myOwnSubnetId);
		    			if (theSubnet != null) {
				    		Host theMainCapForSDL = theSubnet.getMainRouter();
				    		if (theMainCapForSDL != null) {
				    			theBroadcastSourceAddress = theMainCapForSDL.getInetAddress(); 
				    		}
		    			}
		    		} else {
			    		// A host in the own subnet is reached directly at its own address.
			    		theBroadcastSourceAddress = theRemote.getInetAddress();
		    		}
	    	}
	    	
	    	// Overwrites any earlier value, including with null.
	    	theRemote.setBroadCastSourceAddress(theBroadcastSourceAddress);
		}
		// we need routing only if there is more than one network
		myIsRouter = (myLocalBroadcastAddressList.size() > 1);
		if (myIsRouter) {
			// Declared outside the host loop, but a host receives it only when connected, and in
			// that case it was set while scanning that same host.
			InetAddress theStandbyBroadCastRoutingAddress = null;
			for (int i = 0; i < myRemoteHostList.size(); i++) {
				Host theRemote = (Host)(myRemoteHostList.get(i));
		    	boolean theIsConnected = false;
		    	InetAddress theBroadCastRoutingAddress = null;
				// For each own network: if the remote's source address lies in it, that network's
				// broadcast address becomes the standby address. Otherwise the first non-matching
				// network's broadcast address becomes the routing address. Example with two
				// networks and the source in network 1: routing is broadcast 0, standby is
				// broadcast 1.
				for (int j = 0; j < myOwnNetworkList.size(); j++) {
					NetworkSpecifier theNetworkSpecifier = (NetworkSpecifier)(myOwnNetworkList.get(j));
					if (isSameNet(theRemote.getBroadCastSourceAddress(),theNetworkSpecifier)) {
						theIsConnected = true;
						theStandbyBroadCastRoutingAddress = (InetAddress)(myLocalBroadcastAddressList.get(j));
					} else if (theBroadCastRoutingAddress == null) {
						theBroadCastRoutingAddress = (InetAddress)(myLocalBroadcastAddressList.get(j));
					}
					
				}
				// A null source address never matches any network, so such a host ends up in the
				// error branch.
				if (theIsConnected && (theBroadCastRoutingAddress != null)){
					theRemote.setBroadCastRoutingAddress(theBroadCastRoutingAddress);
					theRemote.setStandbyBroadCastRoutingAddress(theStandbyBroadCastRoutingAddress);
					if (myLogger.isLoggable(Level.INFO)) {
						myLogger.logp(Level.INFO, getClass().getName(), "prepareAll"
								, "BroadCastRoutingAddress for HO " +theRemote.getHostAddress().getHostId() + " set to " + theBroadCastRoutingAddress);
					}
					
				} else {
				    myLogger.logp(Level.ERROR, getClass().getName(), "prepareAll"
		                     , "routing table : unexpected BroadCastSourceAddress for " + theRemote.getHostAddress());
				}
			}
		}
	}
    
	/**
	 * identify if remote address and own network are in same subnet
	 * @param aRemoteInetAddress
	 * @param aNetworkSpecifier
	 * @return	true if remote panel is located in the same net  
	 */
	
    public static boolean isSameNet(InetAddress aRemoteInetAddress, NetworkSpecifier aNetworkSpecifier ){
    	
    	// Compares each pair of address bytes after ANDing with the netmask byte. Mask byte 255
    	// compares exactly, mask byte 0 ignores the byte. A null argument, or a mask or remote
    	// address shorter than the network address, gives false.
    	byte[] theRemoteInetAddressBytes = null;
    	byte[] theNetworkBytes = null;
    	byte[] theNetMaskBytes = null;
    	if ((aNetworkSpecifier != null)&&(aRemoteInetAddress != null)){
    		theNetMaskBytes = aNetworkSpecifier.getNetmask().getAddress();
    		theNetworkBytes = aNetworkSpecifier.getIpAddress().getAddress();
    		theRemoteInetAddressBytes = aRemoteInetAddress.getAddress();
            try {
                for (int i = 0; i < theNetworkBytes.length; ++i) {
                    if ( (theNetMaskBytes[i] & theNetworkBytes[i]) != (theNetMaskBytes[i] & theRemoteInetAddressBytes[i])) {
                    	return false;
                    }
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            	return false;
            }
            return true;
    	}
    	return false;
    }

	public HostNetworkType getOwnHostNetworkType() {
		return myOwnHostNetworkType;
	}

	public void setSafeDLinkSpeed(boolean aHighSpeed) {
		mySafeDLinkHighSpeed	= aHighSpeed;
	}
	
	public boolean getSafeDLinkHighSpeed() {
		return mySafeDLinkHighSpeed;
	}

	public ArrayList getOwnNetworkList() {
		return myOwnNetworkList;
	}
	
	public void setOwnSubnetId(String aOwnSubnetId){
		myOwnSubnetId = aOwnSubnetId;
	}
	

	/**
	 * Replaces the array reference. Hosts added earlier stay in the subnets of the previous array.
	 */
	public void setSubnets(Subnet[] aSubnets){
		mySubnets = aSubnets;
	}
	
	public Subnet[] getSubnet(){
		return mySubnets;
	}
	public String getOwnSubnetId() {
		return myOwnSubnetId;
	}
	/**
	 * Replaces the list as is, without adding its hosts to any subnet.
	 */
	public void setRemoteHostList(ArrayList aListOfRemoteHosts) {
		myRemoteHostList = aListOfRemoteHosts;
		
	}
	
	/**
	 * Returns the third address byte as a value from 0 to 255. For example, byte -2 gives 254.
	 */
	public static int extractSubnetId(InetAddress aInetAddress) {
		byte[] theIpAddress = aInetAddress.getAddress();
		return toUnsignedInt(theIpAddress[2]);

	}
	
	/**
	 * Returns the IP address of the first own network whose third byte equals aSubnetId, or null
	 * when none does.
	 */
	public InetAddress getOwnInetAddress(int aSubnetId) {
		InetAddress theInetAddress = null;
		for (int i = 0; i < myOwnNetworkList.size(); i++) {
			theInetAddress = ((NetworkSpecifier)(myOwnNetworkList.get(i))).getIpAddress();
			if (extractSubnetId(theInetAddress) == aSubnetId) {
				return theInetAddress;
			}
		}
		return null;
	}
	public void setRoutingDevices(ArrayList aListOfRouteDevices) {
		myListOfRouteDevices  = aListOfRouteDevices;
		
	}

	public ArrayList getListOfRouteDevices() {
		return myListOfRouteDevices;
	}
	
	public void setNetworkSpecifierDHCP(NetworkSpecifier aNetworkSpecifier) {
		myNetworkSpecifierDHCP = aNetworkSpecifier;
	}

	public NetworkSpecifier getNetworkSpecifierDHCP() {
		return myNetworkSpecifierDHCP;
	}

	public void setConnectionType(NX_ConnectionType aConnectionType) {
		myConnectionType = aConnectionType;
	}

	public void setSizeOfMTU(int size) {
		this.sizeOfMTU = size;
	}
	
	public int getSizeOfMTU() {
		return this.sizeOfMTU;
	}

	public void setSinglePanelSite(boolean singlePanelSite) {
		this.singlePanelSite = singlePanelSite;
	}
	
	public boolean isSinglePanelSite() {
		return this.singlePanelSite;
	}

    /**
     * Linear search by host id; returns the first match or null.
     */
    public Host getRemoteHost(int hostID) {
        ArrayList theHostList = this.getListOfRemoteHosts();
        for (int i = 0; i < theHostList.size(); i++) {
            Host remoteHost = (Host) theHostList.get(i);
            if (remoteHost.getHostAddress().getHostId() == hostID){
                return remoteHost;
            }
        }
        return null;
    }


	public void setGlobalConfigChangeOnToolUtc(long globalConfigChangeOnToolUtc) {
		this.globalConfigChangeOnToolUtc = globalConfigChangeOnToolUtc;
	}
	
	public long getGlobalConfigChangeOnToolUtc() {
		return this.globalConfigChangeOnToolUtc;
	}
}
