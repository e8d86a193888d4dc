package com.siemens.fsp.epos.hns;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.f20.mdgen.GlobalNetworkHierarchicalElem;
import com.siemens.fsp.f20.mdgen.NetworkConnectionElem;
import com.siemens.fsp.f20.mdgen.NetworkConnectionEthernetBaseElem;
import com.siemens.fsp.f20.mdgen.NetworkConnectionGroupEthernetElem;
import com.siemens.fsp.f20.mdgen.NetworkConnectionGroupSafeDLinkElem;
import com.siemens.fsp.f20.mdgen.NetworkConnectionSafeDLinkElem;
import com.siemens.fsp.f20.mdgen.NetworkElem;
import com.siemens.fsp.f20.mdgen.SubnetHierarchicalEthernetElem;
import com.siemens.fsp.f20.mdgen.SubnetHierarchicalSafeDLinkElem;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

import java.util.ArrayList;

/**
 *  Reads the configuration for HNS.
 */
public final class HNS_ConfigurationManager {
	// own host address
    private HostAddress myOwnHostAddress = null;
	// list of remote hosts (list of HostAddresses)
	private ArrayList myRemoteHostList;
    // Logger
    private Logger myLogger;
	// reference to configuration (properties)
	private Configuration myConfiguration = null;
	// element type names
	final static String NETWORK_ELEM_NAME = NetworkElem.elementTypeDescription().getElementType();
	/**
	 * Element type names are looked up once when the class loads and used as keys for the Data
	 * Store queries in readConfigurationFromDS.
	 */
	final static String GLOBAL_NETWORK_ELEM_NAME = GlobalNetworkHierarchicalElem.elementTypeDescription().getElementType();
	
    // Reads network configuration
    public HNS_ConfigurationManager()
    {
    	// get logger
        myLogger = HistoryNetworkServices.getLogger();

        // create remote host list
        myRemoteHostList = new ArrayList();
        
        // default own host address 0x2C=44
        myOwnHostAddress = new HostAddress(0x2C);
        
        // possibly read configuration parameters from INI
        // read the config parameters for INI file
        try {
			// If this throws, myConfiguration stays null and the else branch below falls back to
			// the Data Store.
			myConfiguration = QuickSTEP.getConfiguration(HistoryNetworkServices.class);
		}
		catch (QuickletException er) {
			myLogger.logp(Level.ERROR, this.getClass().getName(), "HNS_ConfigurationManager", "QuickletException:" + er.getMessage(), er);
		}

		if (myConfiguration != null) {
			// ini file available
			try {
				String theReadConfigFromDS;
				try {
					// A missing or empty readConfigurationFromDS property makes getParameter
					// throw, and the catch below turns that into the default "true", so the Data
					// Store is read.
					theReadConfigFromDS = getParameter("readConfigFromDS");
					if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO, this.getClass().getName(), "HNS_ConfigurationManager", "readConfigFromDS " + theReadConfigFromDS);
				}
				catch (QuickletException er) {
					// Only the exact string "false" selects INI reading; any other value,
					// including "False", reads from the Data Store.
					theReadConfigFromDS = "true";
				}
				
				// read from INI file?
				if (theReadConfigFromDS.equals("false")) {
					// yes -> read all network parameters
					int theValue;

					// own host address
					theValue = Integer.parseInt(getParameter("OwnHostAddress"));
					// A non-numeric value makes Integer.parseInt throw NumberFormatException,
					// which the handler below catches, so the Data Store is read instead.
					myOwnHostAddress = new HostAddress(theValue);

					// number of remote hosts
					int theRemoteHostCount = Integer.parseInt(getParameter("NumberOfRemoteHosts"));

					// Remote hosts are numbered from 1, so NumberOfRemoteHosts=3 reads
					// RemoteHost1HostAddress to RemoteHost3HostAddress. A count of zero or less
					// adds no hosts.
					for (int i = 1; i <= theRemoteHostCount; i++) {
						// get single remote hosts from INI file
						theValue = Integer.parseInt(getParameter("RemoteHost" + i + "HostAddress"));
						// If a later RemoteHostN key is missing, the hosts already added stay in
						// the list and the Data Store fallback adds more to it.
						myRemoteHostList.add(new HostAddress(theValue));
					}
				}
				else {
					// read from DS
					readConfigurationFromDS();
				}

			} catch (QuickletException quickletException) {
				// something wrong with the configuration, try DS
				myLogger.logp(Level.WARN, this.getClass().getName(), "HNS_ConfigurationManager", "network parameters missing or empty");
				// Any missing or empty INI parameter sends the whole configuration to the Data
				// Store. myOwnHostAddress may already hold the INI value, and it is overwritten
				// only if a NetworkElem is found.
				readConfigurationFromDS();
			} catch (NumberFormatException numberFormatException) {
				// network parameter not a number, try DS
				myLogger.logp(Level.WARN, this.getClass().getName(), "HNS_ConfigurationManager", "network parameters not numeric");
				readConfigurationFromDS();
			}
		} else {
			// some error accessing the configuration, read config from data store
			myLogger.logp(Level.INFO, this.getClass().getName(), "HNS_ConfigurationManager", "No ini file available");
			readConfigurationFromDS();
		}

		// myOwnHostAddress is never null here, because the constructor starts from the default
		// 0x2C and every path keeps or replaces it.
		if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO, this.getClass().getName(), "HNS_ConfigurationManager", "OwnHostAddress " + myOwnHostAddress.getHostId());

        // log network details
        for (int i = 0; i < myRemoteHostList.size(); i++)
        {
            HostAddress theHostAddress = (HostAddress)myRemoteHostList.get(i);
            if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO, this.getClass().getName(), "HNS_ConfigurationManager", "RemoteHost" + i + "HostAddress " + theHostAddress.getHostId());
        }
    }

    /**
     * Reads the possible configuration from the Data Store
     */
    private void readConfigurationFromDS()
	{
        // Reads the own host from the first NetworkElem and the remote hosts from the first
        // GlobalNetworkHierarchicalElem. If either is missing, an error is logged and that value
        // keeps what it had before.
        DsElement theGlobalNetworkElemList[] = null;
        DsElement theNetworkElemList[] = null;
        GlobalNetworkHierarchicalElem theGlobalNetworkElem = null;
        NetworkElem theNetworkElem=null;
		int theOwnHostID = 0;

		theNetworkElemList = DataStore.getDataStoreAccess().lookupElementsByType(NETWORK_ELEM_NAME);
		if (theNetworkElemList == null || theNetworkElemList.length == 0)
		{
			myLogger.logp(Level.ERROR, this.getClass().getName(), "readConfigurationFromDS", "no NetworkElem found in configuration");
		}
		else
		{
			// read host address of HNS
			theNetworkElem = (NetworkElem) theNetworkElemList[0];
			// The own host ID comes from the element's object id, and createRemoteHostList uses it
			// later to drop the own host. For that reason this block has to run before the subnet
			// lookup.
			theOwnHostID = theNetworkElem.getEposObjectId().getHostId();
			myOwnHostAddress = new HostAddress(theOwnHostID);
		}
		
		// read all subnets
		theGlobalNetworkElemList = DataStore.getDataStoreAccess().lookupElementsByType(GLOBAL_NETWORK_ELEM_NAME);
		if (theGlobalNetworkElemList == null || theGlobalNetworkElemList.length == 0)
		{
			myLogger.logp(Level.ERROR, this.getClass().getName(), "readConfigurationFromDS", "no GlobalNetworkElem(List) found in configuration ");
		}
		else
		{
			// get first interesting element
			theGlobalNetworkElem = (GlobalNetworkHierarchicalElem) theGlobalNetworkElemList[0];
			// Only the first global network element is used; any further elements are ignored.
			createRemoteHostList(theGlobalNetworkElem);
		}
	}
    
    /**
     * Checks whether panels are connected to the network in the configuration
     */
    private boolean networkIsPresent (GlobalNetworkHierarchicalElem aGlobalNetworkElem)
    {
		// Returns true as soon as one Ethernet connection or one SafeDLink connection exists under
		// the Ethernet subnet.
		SubnetHierarchicalEthernetElem theSubnetEthernetElem=null;
		NetworkConnectionGroupEthernetElem theConnectionGroupEthernetElem=null;
		NetworkConnectionElem theConnectionHostList[]= null;
		SubnetHierarchicalSafeDLinkElem theSubnetSafeDLinkElemList[];
        NetworkConnectionGroupSafeDLinkElem theConnectionGroupSDLElem=null;
		NetworkConnectionSafeDLinkElem theConnectionSDLHostList[];

		if (aGlobalNetworkElem != null)
		{			
			theSubnetEthernetElem = aGlobalNetworkElem.getSubnetEthernet();
			if (theSubnetEthernetElem != null)
			{
				theConnectionGroupEthernetElem = theSubnetEthernetElem.getConnectionGroup();
				// The connection group is not checked for null here, so an Ethernet subnet without
				// a group throws NullPointerException.
				theConnectionHostList = theConnectionGroupEthernetElem.getConnectionEthernet();
				if (theConnectionHostList != null && theConnectionHostList.length != 0)
				{
		        	// list contains some entries, panels are available
		        	if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO, this.getClass().getName(), "networkIsPresent", "Ethernet panels detected num: " + theConnectionHostList.length);
					return true;
				}
				// check SDLs
				theSubnetSafeDLinkElemList = theSubnetEthernetElem.getSubnetSafeDLink();
				if (theSubnetSafeDLinkElemList != null)
				{
		            for (int i = 0; i<theSubnetSafeDLinkElemList.length; i++)
		            {
		                theConnectionGroupSDLElem = theSubnetSafeDLinkElemList[i].getConnectionGroup();
		                if (theConnectionGroupSDLElem != null)
		                {
		                    theConnectionSDLHostList = theConnectionGroupSDLElem.getConnectionSafeDLink();
		                    if (theConnectionSDLHostList != null && theConnectionSDLHostList.length != 0)
		                    {
		        	        	// list contains some entries, panels are available
		        	        	if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO, this.getClass().getName(), "networkIsPresent", "SDL panels detected num: " + theConnectionSDLHostList.length);
		                		return true;
		                    }
		                    
		                }
		            }
				}
			}
		}
        else
        {
        	// A null element is only logged. The method then still reaches the "no panels" log and
        	// returns false.
        	if (myLogger.isLoggable(Level.ERROR)) myLogger.logp(Level.ERROR, this.getClass().getName(), "networkIsPresent", "no GlobalNetworkElem found in configuration ");
        }
    	if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO, this.getClass().getName(), "networkIsPresent", "no panels available ");
		return false;
    }
    
    /**
     * Reads the network configuration to build up the remote host list.
     */
    private void createRemoteHostList (GlobalNetworkHierarchicalElem aGlobalNetworkElem)
    {
		// Entries whose panel host ID equals this ID are skipped, so the own host never goes into
		// the remote list.
		int theOwnHostID = myOwnHostAddress.getHostId();
		SubnetHierarchicalEthernetElem theSubnetEthernetElem=null;
		SubnetHierarchicalSafeDLinkElem theSubnetSafeDLinkElemList[];
		NetworkConnectionGroupEthernetElem theConnectionGroupEthernetElem=null;
		NetworkConnectionEthernetBaseElem theConnectionEthernetHostList[]= null;
		NetworkConnectionEthernetBaseElem theConnectionEthernetHost;
		NetworkConnectionGroupSafeDLinkElem theConnectionGroupSDLElem=null;
		NetworkConnectionSafeDLinkElem theConnectionSDLHostList[] = null;
		NetworkConnectionSafeDLinkElem theConnectionSDLHost;

		int theHostId;
        // check preconditions
        if (networkIsPresent(aGlobalNetworkElem))
        {
			if (myLogger.isLoggable(Level.INFO)) myLogger.logp(Level.INFO, this.getClass().getName(), "createRemoteHostList", "read configuration from DS ");

			theSubnetEthernetElem = aGlobalNetworkElem.getSubnetEthernet();
			if (theSubnetEthernetElem != null)
			{
				theConnectionGroupEthernetElem = theSubnetEthernetElem.getConnectionGroup();
				// The group is dereferenced without a null check, in the same way as in
				// networkIsPresent.
				theConnectionEthernetHostList = theConnectionGroupEthernetElem.getConnectionEthernet();
				if (theConnectionEthernetHostList != null)
				{
					// read all hosts from connection group
		            for (int i = 0; i<theConnectionEthernetHostList.length; i++)
		            {
						theConnectionEthernetHost=theConnectionEthernetHostList[i];
						// A host found on both Ethernet and SafeDLink, or on several subnets, is
						// added once per connection. Nothing removes duplicates.
						theHostId = theConnectionEthernetHost.getPanel().getHostId();
						if (theHostId != theOwnHostID)
						{
							// omit own host
							addRemoteHost(theHostId);
						}
		            }
				}	
			}
			// read all subnets
			if (theSubnetEthernetElem != null)
			{
				theSubnetSafeDLinkElemList = theSubnetEthernetElem.getSubnetSafeDLink();
				if (theSubnetSafeDLinkElemList != null)
				{
					// read all hosts from connection group
		            for (int i = 0; i<theSubnetSafeDLinkElemList.length; i++)
		            {
		            	// read all connection groups of subnet
		                theConnectionGroupSDLElem = theSubnetSafeDLinkElemList[i].getConnectionGroup();
		                if (theConnectionGroupSDLElem != null)
		                {
		                    theConnectionSDLHostList = theConnectionGroupSDLElem.getConnectionSafeDLink();
		                    if (theConnectionSDLHostList != null)
		                    {
		                    	// read all connections of connection group
			                    for (int j=0; j<theConnectionSDLHostList.length; j++)
		                    	{
			        				theConnectionSDLHost=theConnectionSDLHostList[j];
		                			theHostId = theConnectionSDLHost.getPanel().getHostId();
		                			if (theHostId != theOwnHostID)
		                			{
		                				// omit own host
		                				addRemoteHost(theHostId);
		                			}
		                    	}
		                    }
		                    
		                }
		            }
				}
			}
			// Entries are logged through HostAddress.toString, while the constructor logs
			// getHostId.
			if (myLogger.isLoggable(Level.INFO))
			{
	            for (int i = 0; i<myRemoteHostList.size(); i++)
	            {
	            	myLogger.logp(Level.INFO, this.getClass().getName(), "createRemoteHostList", "remote host ID " + myRemoteHostList.get(i));
	            }
			}
        }
        else
        {
			// no network available, do nothing
			myLogger.logp(Level.INFO, this.getClass().getName(), "createRemoteHostList", "no network available");
        }

    }
    
    /**
     * Add remote host to list, based on host ID
     */
    private void addRemoteHost (int aHostID)
    {
        // Each call creates a new HostAddress, even when the same host ID is already in the list.
        myRemoteHostList.add (new HostAddress(aHostID));
    }

    /**
     * Returns property from the configuration
     * @param aPropertyName String
     * @throws QuickletException if the property is missing or empty
     * @return String
     */
	private String getParameter(String aPropertyName) throws QuickletException {
		// A null return means the property is absent, and "" means it is present but empty. Both
		// throw, so callers never get null or an empty string.
		String theParameter = myConfiguration.getParameter(aPropertyName);

		if (theParameter == null) {
			// property not found
			throw new QuickletException("INS : wrong configuration - property not found: " +  aPropertyName);
		} else {
			if (theParameter.equals("")) {
				// property not set
				throw new QuickletException("INS : wrong configuration - property not set: " + aPropertyName);
			}
		}

		return theParameter;
	}

    /**
     * Returns own host address.
     */
    public HostAddress getOwnHostAddress()
    {
        return myOwnHostAddress;
    }

    /**
     * Returns remote host addresses.
     */
    public ArrayList getListOfRemoteHosts()
    {
        // The live list is returned, not a copy, so changes made by callers show up here.
        return myRemoteHostList;
    }

}
