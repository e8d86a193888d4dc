package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.tl.EventCategory;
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
 *
 * obtains the Configuration of the local node, the remote hosts, parameter from initialization file  
 * (and/or from the static DataStore). 
 *  
 */
public final class INS_ConfigurationManager {
	
  // our own HostAddress
  private HostAddress myOwnHostAddress = null;	
  // ArrayList containing the HostAddresses of all remote hosts
  private ArrayList myRemoteHostList;

  private Logger myLogger = null;
  private Configuration myConfiguration = null;

  //inner limit for removing the network
  private int myForceRemovalLimit;
  //limit for a restore to be done
  private int myRestoreLimit;
  
  static final String NETWORK_ELEM_NAME = NetworkElem.elementTypeDescription().getElementType();  
  static final String GLOBAL_NETWORK_ELEM_NAME = GlobalNetworkHierarchicalElem.elementTypeDescription().getElementType();



  /**
   * constructor.
   */
  public INS_ConfigurationManager() {
    // reference to trace/logger
    if (myLogger == null) {
      // The logger is fetched first because every catch block below logs through it.
      myLogger = IncidentNetworkServices.getLogger();
    }
    // The list must exist before either the ini loop or the DataStore path appends remote hosts to
    // it.
    myRemoteHostList = new ArrayList();
    // default own host address
    myOwnHostAddress = new HostAddress(44);
    // preset limits
    myForceRemovalLimit = 50;
    // These defaults stay in force for any value the configuration does not replace. If
    // INSForceRemovalLimit parses but INSRestoreLimit is missing, the force limit keeps the read
    // value and the restore limit stays 100.
    myRestoreLimit = 100;
    // define incident codes 
    int anIncidentCategoryPrioHigh = EventCategory.VERIFICATION.getMainCategory().toInt();
    // Default priority thresholds are the main categories of VERIFICATION and ACTIVE. They are
    // only replaced when both ini parameters can be read.
    int anIncidentCategoryPrioMid = EventCategory.ACTIVE.getMainCategory().toInt();
    // obtain object from bootstrapping mechanism
    try {
      // The class object is looked up once and cached in a static field. If QuickletException is
      // thrown, myConfiguration stays null and the else branch reads everything from the
      // DataStore.
      myConfiguration = QuickSTEP.getConfiguration(incidentNetworkServicesClass == null ? (incidentNetworkServicesClass = classForName("com.siemens.fsp.epos.ins_impl.IncidentNetworkServices")) :  incidentNetworkServicesClass);
    }
    catch(QuickletException e) {
    	myLogger.logp(Level.ERROR,this.getClass().getName(),"INS_ConfigurationManager", "QuickletException:"+e.getMessage(), e);
    }
    if(myConfiguration != null) {
      // parameter for remove network panels due to wrong id
      try {
        // getParameter throws QuickletException for a missing or empty value, so the defaults
        // above are kept.
        myForceRemovalLimit = Integer.parseInt(getParameter("INSForceRemovalLimit"));
        myRestoreLimit = Integer.parseInt(getParameter("INSRestoreLimit"));
      } catch (NumberFormatException e) {
          myLogger.logp(Level.WARN,this.getClass().getName(),"INS_ConfigurationManager", "local parameters not a number");
      } catch (QuickletException e) {
          myLogger.logp(Level.WARN,this.getClass().getName(),"INS_ConfigurationManager", "local parameters missing or empty");
          
      }
      // parameter for the IncidentCategories
      try {
        // High is read before mid. If only the mid parameter is missing, the high value has
        // already been replaced.
        anIncidentCategoryPrioHigh = Integer.parseInt(getParameter("INSIncidentCategoryPrioHigh"));
        anIncidentCategoryPrioMid = Integer.parseInt(getParameter("INSIncidentCategoryPrioMid"));
      } catch (NumberFormatException e) {
          myLogger.logp(Level.WARN,this.getClass().getName(),"INS_ConfigurationManager", "priority parameters not a number");
      } catch (QuickletException e) {
          myLogger.logp(Level.WARN,this.getClass().getName(),"INS_ConfigurationManager", "priority parameters missing or empty");
          
      }
      if (myLogger.isLoggable(Level.INFO)) {
        myLogger.logp(Level.INFO,this.getClass().getName(),"INS_ConfigurationManager", "forceRemovalLimit "+myForceRemovalLimit +" restoreLimit "+myRestoreLimit);
        myLogger.logp(Level.INFO,this.getClass().getName(),"INS_ConfigurationManager", "INSIncidentCategoryPrioHigh "+anIncidentCategoryPrioHigh +" INSIncidentCategoryPrioMid "+anIncidentCategoryPrioMid);
      }
      // read from DataStore ?
      String readConfigFromDS;
      // A missing or empty readConfigFromDS counts as "true". Only the exact string "false"
      // selects the ini file.
      try {
    	  readConfigFromDS = getParameter("readConfigFromDS");
          if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO,this.getClass().getName(),"INS_ConfigurationManager", "readConfigFromDS "+readConfigFromDS);
          }
      }
      catch(QuickletException e) {
    	  // default
    	  readConfigFromDS = "true";
      }
      // get network parameter 
      try {
        // from ini file ?
        if(readConfigFromDS.equals("false")) {
          // obtain host id
          int aHostID = Integer.parseInt(getParameter("OwnHostAddress"));
          // The own address is set before the remote hosts are read, so it is replaced even if a
          // later remote entry fails.
          myOwnHostAddress = new HostAddress( aHostID);
          int aNumber = Integer.parseInt(getParameter("NumberOfRemoteHosts"));
          // Keys are numbered from 1 up to NumberOfRemoteHosts inclusive. For example, 3 reads
          // RemoteHost1HostAddress to RemoteHost3HostAddress. Zero or a negative number reads
          // none.
          for(int i=1;i<=aNumber;i++) {
            // obtain host id
            aHostID = Integer.parseInt(getParameter("RemoteHost"+i+"HostAddress"));
            myRemoteHostList.add(new HostAddress( aHostID));
          }
        } 
        // from DS
        else {
          readConfigurationFromDS(); 
        }
      } catch (NumberFormatException e) {
          myLogger.logp(Level.WARN,this.getClass().getName(),"INS_ConfigurationManager", "network parameters not a number");
          readConfigurationFromDS(); 
      } catch (QuickletException e) {
          myLogger.logp(Level.WARN,this.getClass().getName(),"INS_ConfigurationManager", "network parameters missing or empty");
          // Any failure in the ini network block falls back to the DataStore.
          readConfigurationFromDS(); 
      }
    }
    else {
      myLogger.logp(Level.INFO,this.getClass().getName(),"INS_ConfigurationManager", "No ini file available");
      // Without an ini file the DataStore is the only source. The own address stays 44 if no
      // NetworkElem is found.
      readConfigurationFromDS(); 
    }
    if (myLogger.isLoggable(Level.INFO)) {
      myLogger.logp(Level.INFO,this.getClass().getName(),"INS_ConfigurationManager", "OwnHostAddress "+myOwnHostAddress.getHostId());
    }
    // The logged index is zero-based, while the ini keys start at 1.
    for(int i = 0;i<myRemoteHostList.size();i++) {
      HostAddress aHostAddress = (HostAddress)myRemoteHostList.get(i); 
      if (myLogger.isLoggable(Level.INFO)) {
        myLogger.logp(Level.INFO,this.getClass().getName(),"INS_ConfigurationManager", "RemoteHost"+i+"HostAddress "+aHostAddress.getHostId());
      }
    }  
    // set incident categories in ISPMessage 
    ISPIncidentMessage.setIncidentCategoryPrioHigh(anIncidentCategoryPrioHigh);
    // These thresholds are static in ISPIncidentMessage, so the most recently constructed manager
    // decides the priority of all messages.
    ISPIncidentMessage.setIncidentCategoryPrioMid(anIncidentCategoryPrioMid);
  }
  // -----------------------------------------------------------------------------------------------------------)
  /**
   *  reads the Configuration of the local node, the remote hosts from the static DataStore
   */
  private void readConfigurationFromDS() {
    // Order matters here: the own host id must be set before createRemoteHostList runs, because
    // that method skips the own id.
    DsElement[] theGlobalNetworkElemList = null;    
    DsElement[] theNetworkElemList = null;    
    GlobalNetworkHierarchicalElem theGlobalNetworkElem = null;
    NetworkElem theNetworkElem = null;
    int theOwnHostID = 0;    	    
		// look for NetworkElem(List)
 		theNetworkElemList =
 			DataStore.getDataStoreAccess().lookupElementsByType(NETWORK_ELEM_NAME);
		if (theNetworkElemList != null && theNetworkElemList.length != 0) {
			// Only the first element of each returned list is used.
			theNetworkElem = (NetworkElem)theNetworkElemList[0];

			// The own host id comes from the EposObjectId of the first NetworkElem.
			theOwnHostID = theNetworkElem.getEposObjectId().getHostId();
			myOwnHostAddress = new HostAddress(theOwnHostID);	
		} 
		else {
			myLogger.logp(Level.ERROR,getClass().getName(),"readConfigurationFromDS", "no NetworkElem(List) found in configuration ");
		}
		// look for GlobalNetworkElem(List)
 		theGlobalNetworkElemList =
 			DataStore.getDataStoreAccess().lookupElementsByType(GLOBAL_NETWORK_ELEM_NAME);
		if (theGlobalNetworkElemList != null && theGlobalNetworkElemList.length != 0) {
			theGlobalNetworkElem = (GlobalNetworkHierarchicalElem)theGlobalNetworkElemList[0];

			// If no NetworkElem was found, the own id used for filtering is the default 44.
			createRemoteHostList(theGlobalNetworkElem);
		} 
		else {
			myLogger.logp(Level.ERROR,getClass().getName(),"readConfigurationFromDS", "no GlobalNetworkElem(List) found in configuration ");
		}  	   
  }
  // -----------------------------------------------------------------------------------------------------------)
  /**
   *  check if network is available, e.g GlobalNetworkElem
   *  @param aGlobalNetworkElem GlobalNetworkElem from (available) configuration
	*  @return true: at least 1 panel has access to an Ethernet or SafeD network, false: elsewhere
   */
  private boolean networkIsPresent(GlobalNetworkHierarchicalElem aGlobalNetworkElem) {
		// look for GlobalNetworkElem
		if (aGlobalNetworkElem != null) {
			// SafeDLink subnets are only reached through the Ethernet subnet. Without an Ethernet
			// subnet the result is false.
			SubnetHierarchicalEthernetElem theSubnetEthernetElem = aGlobalNetworkElem.getSubnetEthernet();
			if (theSubnetEthernetElem != null) {
				// search host connection to Ethernet
				NetworkConnectionGroupEthernetElem theConnectionGroupEthernetElem =
					theSubnetEthernetElem.getConnectionGroup();

				// determine all hosts connected to the Ethernet   
				NetworkConnectionElem[] theConnectionHostList =
					theConnectionGroupEthernetElem.getConnectionEthernet();

        // 1st check: at least 1 Ethernet connection present ? 
				if (theConnectionHostList != null && theConnectionHostList.length != 0) {

					if (myLogger.isLoggable(Level.INFO)) {
						myLogger.logp(Level.INFO,getClass().getName(),"networkIsPresent", "Ethernet panels detected num: "+theConnectionHostList.length);
					}
					// This returns on the first Ethernet connection found; SafeDLink is then not
					// inspected.
					return true;
				}

				// search host connection to SafeNetwork
				SubnetHierarchicalSafeDLinkElem[] theSubnetSafeDLinkElemList =
					theSubnetEthernetElem.getSubnetSafeDLink();

				// determine all hosts connected to the SafeDLink
				if (theSubnetSafeDLinkElemList != null) {
					for (int i = 0; i < theSubnetSafeDLinkElemList.length; i++) {
						NetworkConnectionGroupSafeDLinkElem theConnectionGroupSDLElem =
							(theSubnetSafeDLinkElemList[i]).getConnectionGroup();

						if (theConnectionGroupSDLElem != null) {
							NetworkConnectionSafeDLinkElem[] theConnectionSDLHostList =
								theConnectionGroupSDLElem.getConnectionSafeDLink();

		                    // 2nd check: at least 1 NetworkConnectionSafeDLinkElem present ? 
							if (theConnectionSDLHostList != null
								&& theConnectionSDLHostList.length != 0) {
								if (myLogger.isLoggable(Level.INFO)) {
									myLogger.logp(Level.INFO,getClass().getName(),"networkIsPresent", "SDL panels detected num: "+theConnectionSDLHostList.length);
								}
								// Returns true on the first SafeDLink group that has at least one
								// connection.
								return true;
							}
						}
					}
				}
			}
		} 
		else {
      if (myLogger.isLoggable(Level.ERROR)) {
		    myLogger.logp(Level.ERROR,getClass().getName(),"networkIsPresent", "no GlobalNetworkElem found in configuration ");
      }
		}
		if (myLogger.isLoggable(Level.INFO)) {
			myLogger.logp(Level.INFO,getClass().getName(),"networkIsPresent", "no panels available ");
		}
		return false;
	  }  
    // -----------------------------------------------------------------------------------------------------------)
  /**
   *  creates the Configuration of the local node, the remote hosts from the static DataStore
   *  @param aGlobalNetworkElem GlobalNetworkElem with reference to networks
   */
  private void createRemoteHostList(GlobalNetworkHierarchicalElem aGlobalNetworkElem) {
	// The own id is captured once, so every remote host equal to it is left out of the list.
	int theOwnHostID = myOwnHostAddress.getHostId();
	// search for available networks
	if (networkIsPresent(aGlobalNetworkElem)) {
		if (myLogger.isLoggable(Level.INFO)) {    
		   	myLogger.logp(Level.INFO, getClass().getName(), "createRemoteHostList", "read configuration from DS ");
		}		    	
		SubnetHierarchicalEthernetElem theSubnetEthernetElem = aGlobalNetworkElem.getSubnetEthernet();   
						
		if(theSubnetEthernetElem != null) {
			// search host connection to Ethernet
			NetworkConnectionGroupEthernetElem theConnectionGroupEthernetElem =
				theSubnetEthernetElem.getConnectionGroup();
			// determine all hosts connected to Ethernet
			NetworkConnectionEthernetBaseElem[] theConnectionEthernetHostList =
				theConnectionGroupEthernetElem.getConnectionEthernet();

			if (theConnectionEthernetHostList != null) {
				for (int i = 0; i < theConnectionEthernetHostList.length; i++) {
					NetworkConnectionEthernetBaseElem theConnectionEthernetHost = theConnectionEthernetHostList[i];
					// obtain host id
					int aHostId = ((theConnectionEthernetHost.getPanel()).getHostId());
					// don't add own host id
					if(aHostId != theOwnHostID) {
						this.addRemoteHost(aHostId);
					}
				}
			}
		}
		// SafeDLink hosts are appended after all Ethernet hosts, so list order is Ethernet first.
		if(theSubnetEthernetElem != null) {
			// search host connection to SafeNetwork
			SubnetHierarchicalSafeDLinkElem[] theSubnetSafeDLinkElemList =
				theSubnetEthernetElem.getSubnetSafeDLink();

			// determine all hosts connected to the SafeDLink
			if (theSubnetSafeDLinkElemList != null) {
				for (int i = 0; i < theSubnetSafeDLinkElemList.length; i++) {
					NetworkConnectionGroupSafeDLinkElem theConnectionGroupSDLElem =
						(theSubnetSafeDLinkElemList[i]).getConnectionGroup();

					if (theConnectionGroupSDLElem != null) {
						NetworkConnectionSafeDLinkElem[] theConnectionSDLHostList =
							theConnectionGroupSDLElem.getConnectionSafeDLink();

						// determine all hosts connected to SafeDLink
						if (theConnectionSDLHostList != null) {
							for (int j = 0;j < theConnectionSDLHostList.length; j++) {
								NetworkConnectionSafeDLinkElem theConnectionSDLHost = theConnectionSDLHostList[j];
								// obtain host id
								int aHostId = ((theConnectionSDLHost.getPanel()).getHostId());
								// don't add own host id
								if(aHostId != theOwnHostID) {
									this.addRemoteHost(aHostId);
								}
							}
						}
					}
				}
			}
		}
  	
		// logging of remote hosts
		if (myLogger.isLoggable(Level.INFO)) {
			for(int i = 0;i<myRemoteHostList.size();i++) {
				// Each entry is logged through the string form of HostAddress.
				myLogger.logp(Level.INFO,getClass().getName(),"createRemoteHostList", "remote host ID "+myRemoteHostList.get(i));
			}
		}
	}else{
	  	// The remote host list is left unchanged when no network is present.
	  	myLogger.logp(Level.INFO,getClass().getName(),"createRemoteHostList", "no network available");
	}    		    			    	   
  }
  // -----------------------------------------------------------------------------------------------------------)
    /**
     * add aHostID to remote host list
     * @param hostID to add
     */
    private void addRemoteHost(int hostID) {
    	myRemoteHostList.add(new HostAddress( hostID));
    }
  
  // -----------------------------------------------------------------------------------------------------------)
  /**
   * helper function to read property from initialization file
   * @param aPropertyName propertyName which is to be read
   */
  private String getParameter(String aPropertyName) throws QuickletException {

    // Both null and "" are turned into QuickletException, so callers handle missing and empty
    // parameters the same way.
    String theParameter = myConfiguration.getParameter(aPropertyName);
    if (theParameter == null) {
      throw new QuickletException("INS : wrong configuration - property not found: "+aPropertyName);
    }
    if (theParameter.equals("")) {
      throw new QuickletException("INS : wrong configuration - property not set: "+aPropertyName);
    }
    return theParameter;
  }
  // -----------------------------------------------------------------------------------------------------------
  /**
   * @return our own HostAddress
   */
  public HostAddress getOwnHostAddress() {
    return myOwnHostAddress;
  }
  // -----------------------------------------------------------------------------------------------------------
  /**
   * @return a list of remote hosts from the initialization file or the DataStore
   */
  public ArrayList getListOfRemoteHosts() {
    // Returns the internal list itself. Changes made by the caller affect this manager.
    return myRemoteHostList;
  }
  // -----------------------------------------------------------------------------------------------------------
  /**
   * @return the ForceRemovalLimit
   */
  public int getForceRemovalLimit() {
    return myForceRemovalLimit;
  }
  // -----------------------------------------------------------------------------------------------------------
  /**
   * @return the RestoreLimit
   */
  public int getRestoreLimit() {
    return myRestoreLimit;
  }
  // -----------------------------------------------------------------------------------------------------------
  
  static Class incidentNetworkServicesClass;

/**
 * Turns ClassNotFoundException into NoClassDefFoundError, so the class-cache expressions need no
 * checked exception handling.
 */
static Class classForName(String className) {
  try {
  	return Class.forName(className);
  } catch (ClassNotFoundException e) {
  	throw new NoClassDefFoundError(e.getMessage());
  }
}

}
