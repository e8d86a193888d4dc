/*
 * Gathers the request network services settings: a cache size, a short and a long execution delay,
 * the own host address and the list of remote host addresses. The constructor reads the loader's
 * ini configuration. The own and remote host data are read from the data store instead when no ini
 * is available, when readConfigFromDS is absent or exactly "true", or when a network parameter is
 * missing. The data store path takes the own host id from the first NetworkElem. It then walks the
 * Ethernet and safe link connections of the first GlobalNetworkHierarchicalElem, adding each panel
 * host id that differs from the own id. All state is filled during construction and only read
 * afterwards through the package-private getters.
 */
package com.siemens.fsp.epos.rns;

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

import java.util.ArrayList;

/**
 * Read the configuration from ini file or the DS, create a remote host list.
 */
final class RNS_ConfigurationManager {

    /** the ini file */
    private Configuration myConfiguration = null;

    /** the own host address. */
    private HostAddress myOwnHostAddress;

    /** the list of all remote hosts (not including the own host) */
    private ArrayList myRemoteHostList = null;

    /** the max. collected changes count */
    private int myCacheSize = 10;

    /** delay time for the timer based transmission - not empty list */
    private int myShortExecutionDelay = 300000;

    /** delay time for the timer based transmission - empty list */
    private int myLongExecutionDelay = 1800000;

    /** the element type name of the NetworkElem */
    static final String NETWORK_ELEM_NAME = NetworkElem.elementTypeDescription().getElementType();

    /** the element type name of the GlobalNetworkHierarchicalElem */
    static final String GLOBAL_NETWORK_ELEM_NAME = GlobalNetworkHierarchicalElem.elementTypeDescription().getElementType();

    /** the class token */
    static Class requestNetworkServicesClass;

    /**
     * read the configuration from the datastore
     */
    private void readConfigurationFromDS() {
        DsElement[] theGlobalNetworkElemList = null;
        DsElement[] theNetworkElemList = null;
        GlobalNetworkHierarchicalElem theGlobalNetworkElem = null;
        NetworkElem theNetworkElem = null;
        
        int theOwnHostID = 0;
        // Elements are looked up by the type name held in the static constants, so only elements
        // of exactly that type are returned.
        theNetworkElemList = DataStore.getDataStoreAccess().lookupElementsByType(RNS_ConfigurationManager.NETWORK_ELEM_NAME);
        // With no NetworkElem the own host address keeps whatever it held before this call, which
        // is the constructor default or a value already read from the ini.
        if ((theNetworkElemList == null) || (theNetworkElemList.length == 0)) {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "readConfigurationFromDS", "no NetworkElem found in configuration");
        } else {
            // Only the first element is used; any further NetworkElem entries are ignored.
            theNetworkElem = (NetworkElem) theNetworkElemList[0];
            theOwnHostID = theNetworkElem.getEposObjectId().getHostId();
            myOwnHostAddress = new HostAddress(theOwnHostID);
        }
        // The global element is looked up after the own host id is set, because
        // createRemoteHostList compares every panel against that id.
        theGlobalNetworkElemList = DataStore.getDataStoreAccess().lookupElementsByType(RNS_ConfigurationManager.GLOBAL_NETWORK_ELEM_NAME);
        if ((theGlobalNetworkElemList == null) || (theGlobalNetworkElemList.length == 0)) {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "readConfigurationFromDS", "no GlobalNetworkElem(List) found in configuration");
        } else {
            theGlobalNetworkElem = (GlobalNetworkHierarchicalElem) theGlobalNetworkElemList[0];
            // Without a global element the remote list is left unchanged, so it may be empty or
            // still hold hosts added from the ini before a failure.
            createRemoteHostList(theGlobalNetworkElem);
        }
    }

    /**
     * determinates if a network is present in the f20 - configuration.
     * @param aGlobalNetworkElem the global elem for f20 as DSElem.
     * @return true if a network is present in the f20 - configuration.
     */
    private boolean networkIsPresent(GlobalNetworkHierarchicalElem aGlobalNetworkElem) {
        SubnetHierarchicalEthernetElem theSubnetEthernetElem = null;
        NetworkConnectionGroupEthernetElem theConnectionGroupEthernetElem = null;
        NetworkConnectionElem[] theConnectionHostList = null;
        SubnetHierarchicalSafeDLinkElem[] theSubnetSafeDLinkElemList = null;
        NetworkConnectionGroupSafeDLinkElem theConnectionGroupSDLElem = null;
        NetworkConnectionSafeDLinkElem[] theConnectionSDLHostList = null;

        // A null global element skips the scan and ends up returning false.
        if (aGlobalNetworkElem != null) {
            theSubnetEthernetElem = aGlobalNetworkElem.getSubnetEthernet();
            /**
             * Flag the existence of connections: Scan of ethernet panels.
             */
            if (theSubnetEthernetElem != null) {
                theConnectionGroupEthernetElem = theSubnetEthernetElem.getConnectionGroup();
                theConnectionHostList = theConnectionGroupEthernetElem.getConnectionEthernet();
                // Any Ethernet connection is enough to report a network, and the safe link subnets
                // are then not examined.
                if ((theConnectionHostList != null) && (theConnectionHostList.length != 0)) {
                    if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO)) {
                        RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "networkIsPresent", new StringBuffer()
                                .append("Ethernet panels detected num: ").append(theConnectionHostList.length).toString());
                    }
                    return true;
                } else {
                    /**
                     * Flag the existence of connections: Scan of safe link subnets.
                     */
                    theSubnetSafeDLinkElemList = theSubnetEthernetElem.getSubnetSafeDLink();
                    // Safe link subnets are only examined when the Ethernet connection list is
                    // null or empty.
                    if (theSubnetSafeDLinkElemList != null) {
                        for (int i = 0; i < theSubnetSafeDLinkElemList.length; i++) {
                            theConnectionGroupSDLElem = theSubnetSafeDLinkElemList[i].getConnectionGroup();
                            if (theConnectionGroupSDLElem != null) {
                                theConnectionSDLHostList = theConnectionGroupSDLElem.getConnectionSafeDLink();
                                // A subnet with no connection group or an empty connection list is
                                // skipped, and the first subnet that has at least one connection
                                // ends the scan with true.
                                if ((theConnectionSDLHostList == null) || (theConnectionSDLHostList.length == 0)) {
                                    continue;
                                } else {
                                    if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO)) {
                                        RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "networkIsPresent",
                                                new StringBuffer()
                                                        .append("SDL panels detected num: ")
                                                        .append(theConnectionSDLHostList.length).toString());
                                    }
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO)) {
                RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "networkIsPresent", "GlobalNetworkElem is null");
            }
        }
        if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO)) {
            RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "networkIsPresent", "no panels available ");
        }
        // Reached when the global element is null, when it has no Ethernet subnet, or when every
        // Ethernet and safe link connection list is null or empty.
        return false;
    }

    /**
     * Read the remote host addresses from  the GlobalNetworkhierarchicalElem - Elem and store it in a member.
     * It is assumed that the f20 structure can contain ethernet or safeDLink - panels.
     */
    private void createRemoteHostList(GlobalNetworkHierarchicalElem aGlobalNetworkElem) {
        SubnetHierarchicalEthernetElem theSubnetEthernetElem = null;
        NetworkConnectionGroupEthernetElem theConnectionGroupEthernetElem = null;
        NetworkConnectionEthernetBaseElem[] theConnectionEthernetHostList = null;
        SubnetHierarchicalSafeDLinkElem[] theSubnetSafeDLinkElemList = null;
        NetworkConnectionSafeDLinkElem[] theConnectionSDLHostList = null;
        NetworkConnectionGroupSafeDLinkElem theConnectionGroupSDLElem = null;
        NetworkConnectionEthernetBaseElem theConnectionEthernetHost = null;
        NetworkConnectionSafeDLinkElem theConnectionSDLHost = null;
        int theHostId = 0;
        // The own id is read once before scanning and cannot be null here, because the constructor
        // assigns a default address before any data store read.
        int theOwnHostID = myOwnHostAddress.getHostId();
        // Example: own id 3, Ethernet panels 3 and 5, and one safe link panel 5 give a remote list
        // of 5 and 5, since the own id is skipped but duplicates are kept.
        if (networkIsPresent(aGlobalNetworkElem)) {
            if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO)) {
                RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "createRemoteHostList", "read configuration from DS ");
            }
            theSubnetEthernetElem = aGlobalNetworkElem.getSubnetEthernet();
            /**
             * Scan of ehternet panels.
             */
            if (theSubnetEthernetElem != null){
                theConnectionGroupEthernetElem = theSubnetEthernetElem.getConnectionGroup();
                theConnectionEthernetHostList = theConnectionGroupEthernetElem.getConnectionEthernet();
                // A null Ethernet connection list adds nothing, and the safe link scan below still
                // runs.
                if (theConnectionEthernetHostList != null) {
                    for (int i = 0; i < theConnectionEthernetHostList.length; i++) {
                        theConnectionEthernetHost = theConnectionEthernetHostList[i];
                        theHostId = theConnectionEthernetHost.getPanel().getHostId();
                        if (theHostId != theOwnHostID) {
                            addRemoteHost(theHostId);
                        }
                    }
                }
            }
            /**
             * Scan for safe link subnets.
             * If subnets are present then scan for connections.
             */
            if (theSubnetEthernetElem != null) {
                theSubnetSafeDLinkElemList = theSubnetEthernetElem.getSubnetSafeDLink();
                if (theSubnetSafeDLinkElemList != null) {
                    for (int i = 0; i < theSubnetSafeDLinkElemList.length; i++) {
                        theConnectionGroupSDLElem = theSubnetSafeDLinkElemList[i].getConnectionGroup();
                        if (theConnectionGroupSDLElem != null) {
                            theConnectionSDLHostList = theConnectionGroupSDLElem.getConnectionSafeDLink();
                            if (theConnectionSDLHostList != null) {
                                for (int j = 0; j < theConnectionSDLHostList.length; j++) {
                                    theConnectionSDLHost = theConnectionSDLHostList[j];
                                    theHostId = theConnectionSDLHost.getPanel().getHostId();
                                    // The own host is excluded in the same way as in the Ethernet
                                    // scan.
                                    if (theHostId != theOwnHostID) {
                                        addRemoteHost(theHostId);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The log lists the whole remote list, including any hosts that were already present
            // before this call.
            if (RequestNetworkServices.LOGGER.isLoggable(Level.INFO)) {
                for (int i = 0; i < myRemoteHostList.size(); i++) {
                    RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "createRemoteHostList", new StringBuffer()
                            .append("remote host ID ").append(myRemoteHostList.get(i)).toString());
                }
            }
        } else {
            RequestNetworkServices.LOGGER.logp(Level.INFO, getClass().getName(), "createRemoteHostList", "no network available");
        }
    }

    /**
     * Add the host ID to the list.
     */
    private void addRemoteHost(int aHostID) {
        // No duplicate check is made, so every call appends a new HostAddress entry.
        myRemoteHostList.add(new HostAddress(aHostID));
    }

    /**
     * this will read the configuration for RNS from the ini - file
     */
    RNS_ConfigurationManager() {
        String theParameter;

        // The list must exist before any ini or data store read, because both paths append to it.
        myRemoteHostList = new ArrayList();
        // Default own address, kept only when neither the ini nor the data store supplies one.
        myOwnHostAddress = new HostAddress(44);
        try {
            // The class token is loaded on first use and cached in the static field. loadClass
            // turns a missing class into a NoClassDefFoundError. If the loader throws,
            // myConfiguration stays null and the no-ini branch reads from the data store.
            myConfiguration = QuickSTEP.getConfiguration( requestNetworkServicesClass == null ? requestNetworkServicesClass = loadClass("com.siemens.fsp.epos.rns.RequestNetworkServices") : requestNetworkServicesClass );
        } catch (QuickletException e) {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "RNS_ConfigurationManager", "", e);
            // stay with defaults
        }

        if (myConfiguration != null) {
            try {
                // All three values share one try block. If cache_size is missing or empty, both
                // delays are not read even when present, and all three keep the defaults 10,
                // 300000 and 1800000. A value that is not an integer throws NumberFormatException,
                // which is not caught here.
                theParameter = getParameter("cache_size");
                myCacheSize = Integer.parseInt(theParameter);
                theParameter = getParameter("RNSShortExecutionDelay");
                myShortExecutionDelay = Integer.parseInt(theParameter);
                theParameter = getParameter("RNSLongExecutionDelay");
                myLongExecutionDelay = Integer.parseInt(theParameter);
            } catch (QuickletException e) {
                RequestNetworkServices.LOGGER.logp(Level.WARN, getClass().getName(), "RNS_ConfigurationManager",
                        "local parameters missing or empty");
                // stay with defaults
            }

            // Any QuickletException from the network parameters below lands in the outer catch,
            // which falls back to the data store.
            try {
                boolean theReadConfigFromDS = true;
                String readConfigFromDS = null;
                try {
                    readConfigFromDS = getParameter("readConfigFromDS");
                    if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG)) {
                        RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "RNS_ConfigurationManager",
                                new StringBuffer().append("readConfigFromDS ").append(readConfigFromDS).toString());
                    }
                } catch (QuickletException e) {
                    // A missing or empty readConfigFromDS leaves the default, so the data store is
                    // used.
                    theReadConfigFromDS = true;
                }

                if (readConfigFromDS != null) {
                    // The comparison is exact and case-sensitive, so values such as "TRUE" or
                    // "yes" select the ini path.
                    if (readConfigFromDS.equals("true")) {
                        theReadConfigFromDS = true;
                    } else {
                        theReadConfigFromDS = false;
                    }
                }
                if (theReadConfigFromDS == false) {
                    /* read hostID for current machine */
                    int theValue;
                    // From here on, each missing or empty parameter aborts the ini path through
                    // getParameter.
                    theParameter = getParameter("OwnHostAddress");
                    theValue = Integer.parseInt(theParameter);
                    // set host adress
                    RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "RNS_ConfigurationManager",
                            new StringBuffer().append("read RNS config OwnHostAddress ").append(theValue).toString());
                    myOwnHostAddress = new HostAddress(theValue);

                    theParameter = getParameter("NumberOfRemoteHosts");
                    int theRemoteHostCount = Integer.parseInt(theParameter);
                    RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "RNS_ConfigurationManager",
                            new StringBuffer().append("read RNS config NumberOfRemoteHosts ").append(theRemoteHostCount)
                                    .toString());
                    // Keys are one-based: a count of 2 reads RemoteHost1HostAddress and
                    // RemoteHost2HostAddress, and a count of 0 leaves the list empty.
                    for (int i = 1; i <= theRemoteHostCount; i++) {
                        theParameter = getParameter(new StringBuffer().append("RemoteHost").append(i).append("HostAddress")
                                .toString());
                        theValue = Integer.parseInt(theParameter);
                        RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "RNS_ConfigurationManager",
                                new StringBuffer().append("read RNS config RemoteHost ").append(i).append("HostAddress ")
                                        .append(theValue).toString());
                        // The value is narrowed to short before being wrapped, whereas the data
                        // store path passes the int id unchanged.
                        myRemoteHostList.add(new HostAddress((short) theValue));
                    }
                } else {
                    // Reached when readConfigFromDS is absent, empty or exactly "true".
                    readConfigurationFromDS();
                }
            } catch (QuickletException e) {
                RequestNetworkServices.LOGGER.logp(Level.WARN, getClass().getName(), "RNS_ConfigurationManager",
                        "network parameters missing or empty");
                // An own address or remote hosts read before the failing parameter are kept, so
                // the data store read adds to them rather than replacing them.
                readConfigurationFromDS();
            }
        } else {
            RequestNetworkServices.LOGGER.logp(Level.ERROR, getClass().getName(), "RNS_ConfigurationManager",
                    "No ini file available");
            // Without an ini, the cache size and both delays keep their defaults and only the host
            // data comes from the data store.
            readConfigurationFromDS();
        }


        if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG)) {
            RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "RNS_ConfigurationManager",
                    new StringBuffer().append("OwnHostAddress ").append(myOwnHostAddress.getHostId()).toString());
        }

        HostAddress theHostAddress = null;
        // The log uses zero-based indexes, so the ini entry RemoteHost1 appears as RemoteHost0
        // here.
        for (int i = 0; i < myRemoteHostList.size(); i++) {
            theHostAddress = (HostAddress) myRemoteHostList.get(i);
            if (RequestNetworkServices.LOGGER.isLoggable(Level.DEBUG)) {
                RequestNetworkServices.LOGGER.logp(Level.DEBUG, getClass().getName(), "RNS_ConfigurationManager", new StringBuffer()
                        .append("RemoteHost").append(i).append("HostAddress ").append(theHostAddress.getHostId()).toString());
            }
        }
    }

    /**
     * @param aPropertyName the name of the ini parameter
     * @return the parameter value
     * @throws QuickletException if the parameter is missing or empty
     */
    private String getParameter(String aPropertyName) throws QuickletException {
        String theParameter;
        // Requires a non-null myConfiguration; every caller runs only inside the branch that has
        // checked it.
        theParameter = myConfiguration.getParameter(aPropertyName);
        // Null and the empty string are treated alike, so an empty ini entry counts as missing and
        // the caller falls back to its default or the data store.
        if ((theParameter == null) || (theParameter.equals(""))) {
            throw new QuickletException("RNS : wrong configuration");
        }
        return theParameter;
    }

    /**
     * @return the list of all partners
     */
    int[] getHostIDList() {
        HostAddress theHostAddress = null;
        // The array has one slot per list entry, in list order and with duplicates kept; an empty
        // list gives a zero-length array.
        int theListOfHostIDs[] = new int[myRemoteHostList.size()];

        for (int i = 0; i < theListOfHostIDs.length; i++) {
            theHostAddress = (HostAddress) myRemoteHostList.get(i);
            theListOfHostIDs[i] = theHostAddress.getHostId();
        }
        return theListOfHostIDs;
    }

    /**
     * @return the Host Address from this machine
     */
    HostAddress getOwnHostAddress() {
        // Returns the stored HostAddress instance itself, which is the ini value, the first
        // NetworkElem's id or the constructor default.
        return myOwnHostAddress;
    }

    /**
     * Either the parsed RNSLongExecutionDelay or the default 1800000, depending on whether all
     * three local parameters were read.
     */
    int getLongExecutionDelay() {
        return myLongExecutionDelay;
    }

    /**
     * Either the parsed RNSShortExecutionDelay or the default 300000, on the same all-or-nothing
     * condition as the long delay.
     */
    int getShortExecutionDelay() {
        return myShortExecutionDelay;
    }

    /**
     * Either the parsed cache_size or the default 10.
     */
    int getCache_Size() {
        return myCacheSize;
    }

    static Class loadClass(String className) {
        try {
            // Class.forName also initializes the class when it is first loaded.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an unchecked error, so the constructor
            // needs no extra catch for it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }    
}
