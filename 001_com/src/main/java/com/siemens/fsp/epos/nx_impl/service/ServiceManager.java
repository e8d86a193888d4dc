/*
 * Keeps the registry of packet services for one NX manager and wires them into that manager's
 * connection manager. Plain and proxy services live in packetServices, client services in a
 * synchronized map keyed by service ID and host address, and services with IDs 600 to 700 also go
 * into a synchronized server list instead of the connection manager. The packet, proxy and client
 * create methods all use getPacketServiceImpl to refuse or reuse duplicates; it searches
 * packetServices by ID before it tries the client map. createProxyService pairs a source and a
 * destination proxy service across two connections, but only after checking the router role, the
 * ID format and the network topology. Host supervision, degrade mode and global config supervision
 * services are also created here, and stop shuts down the services this manager holds.
 */
package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.DegradeModeService;
import com.siemens.fsp.epos.nx.Diagnosis;
import com.siemens.fsp.epos.nx.GlobalConfigSupervisionService;
import com.siemens.fsp.epos.nx.Host;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx.HostNetworkType;
import com.siemens.fsp.epos.nx.HostSupervisionService;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.NX_Manager;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionManager;
import com.siemens.fsp.epos.nx_impl.consistency.GlobalConfigSupervisionServiceImpl;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.epos.nx_impl.service.degrademode.DegradeModeServiceImpl;
import com.siemens.fsp.epos.nx_impl.service.hostsupervision.HostSupervisionServiceImpl;
import com.siemens.fsp.epos.nx_impl.util.ConsolidatedLog;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceManager implements Diagnosis
{
    /**
     * The logger is named after the class com.siemens.fsp.epos.nx.NX, which is resolved once
     * through the static nxClass cache; if loadClass fails, constructing a ServiceManager raises
     * NoClassDefFoundError.
     */
    private Logger logger = Logging.getLogger( (nxClass == null
    		? (nxClass = loadClass("com.siemens.fsp.epos.nx.NX"))
        		: nxClass).getName());

    /**
     * Gates the configuration-inconsistency messages in createProxyService: each such message is
     * written only when isLoggable allows it, and its text starts with "log" followed by
     * getLogNumber.
     */
    private ConsolidatedLog inconsistentConfigConsolidatedLog = new ConsolidatedLog();

    /**
     * Counts the services added to packetServices by createPacketService and createProxyService;
     * client services are not counted. getDiagnosis reports this number.
     */
    protected int                	myServiceCounter;
    /** services list */
    protected ArrayList          	packetServices;
    /**
     * Entry 0 is created in the constructor and is the template that later instances from
     * createHostSupervisionService are copied from; host condition additions and changes go to
     * every entry.
     */
    private ArrayList 				myListOfHostSupervisionService;
    /**
     * Client packet services keyed by ClientPacketServiceKey(service ID, host address), held in a
     * synchronized map.
     */
    private Map	myListOfClientPacketServices;
    /**
     * Services created with an ID from 600 to 700; they are also in packetServices but are not
     * registered with the connection manager.
     */
    private List myListOfServerPacketServices;
    /**
     * Set once the template at index 0 has been handed out, so that later requests get copies.
     */
    private boolean 				myFirstHostSupervisionServiceIsUsed = false;
    private NX_Manager              nxManager;
    /**
     * Holds only the most recently created degrade mode service; stop and startThreads act on that
     * one.
     */
    private DegradeModeServiceImpl  myDegradeModeService;
    /**
     * Holds only the latest instance; inconsistency notifications are forwarded to it.
     */
    private GlobalConfigSupervisionServiceImpl globalConfigSupervisionService;

    /**
     *  create ServiceManager
     */
    public ServiceManager(NX_Manager aNXManager)
    {
        packetServices = new ArrayList();
        myServiceCounter = 0;
        myListOfHostSupervisionService = new ArrayList();
        // The template host supervision service must sit at index 0 before
        // createHostSupervisionService or addHostCondition run.
        myListOfHostSupervisionService.add(new HostSupervisionServiceImpl());
        myListOfClientPacketServices = Collections.synchronizedMap(new HashMap(1));
        myListOfServerPacketServices = Collections.synchronizedList(new ArrayList(2));
        nxManager = aNXManager;
    }

    /**
     *
     * @param aServiceID
     * @param aPriority
     * @return new PacketService
     *
     */
    public PacketServiceImpl createPacketService(int aServiceID, int aPriority)
    {
        int               thePriority;
        PacketServiceImpl thePacketService;

        // set Priority
        thePriority   = aPriority;
        // Priority is clamped to the range 1..3: for example 5 becomes 3, 0 or -2 becomes 1, and 2
        // is kept.
        if(thePriority > 3)
        {
            thePriority = 3;
        }else if(thePriority < 1)
        {
            thePriority = 1;
        }

        if(logger.isLoggable(Level.TRACE))
        {
            logger.logp(Level.TRACE, getClass().getName() , "createPacketService" , "start ");
        }

        // A service with the same ID anywhere in packetServices, or a client entry keyed with a
        // null host, counts as a duplicate; the method then logs an error and returns null without
        // adding anything.
        if(getPacketServiceImpl(aServiceID, null)== null)
        {
            thePacketService = new PacketServiceImpl(aServiceID, thePriority);
            packetServices.add(thePacketService);
            myServiceCounter++;


            // IDs 600 through 700 inclusive go to the server list and skip the connection manager:
            // 650 is stored locally, while 599 or 701 is passed to addService.
            if(aServiceID >= 600

            		&& aServiceID <= 700)
            {
                myListOfServerPacketServices.add(thePacketService);
            }
            else
            {
                getConnectionManager().addService(thePacketService);
            }

        }else{

            logger.logp(Level.ERROR, getClass().getName(),"createPacketService" ,"PacketService already created; SI : "+ProxyService.serviceToString(aServiceID));
            thePacketService = null;
        }

        if(logger.isLoggable(Level.TRACE))
        {
            logger.logp(Level.TRACE, getClass().getName() , "createPacketService", "finished ");
        }

        return thePacketService;
    }

    /**
     * Delegates to the NX manager on each call; nothing is cached here.
     */
    ConnectionManager getConnectionManager()
    {
        return nxManager.getConnectionManager();
    }

    /**
     *
     * @param receiverConnection
     * @param srcServiceId
     * @param priority
     * @param startProxyService
     * @return the source proxy service, null if it could not be created
     */
    public PacketServiceImpl createProxyService(final Connection receiverConnection, final int srcServiceId, final int priority, final boolean startProxyService)
    {
        // Returns null without creating any service when this node is not a router, the ID is in
        // extended format, no connection to the destination exists, either connection rejects its
        // new proxy ID, or a short-format route does not fit the configured topology.
        final ConnectionManager connectionManager = getConnectionManager();

        //1. check validity of new ProxyService for Route, CAP and net crossing

        final HostAddress srcHostAddress = receiverConnection.getCompanionHostAddress();

        // Proxy services are built only when the configuration marks this node as a router.
        if(!nxManager.getConfiguration().isRouter())
        {
            if(logger.isLoggable(Level.WARN))
            {
                logger.logp(Level.WARN, getClass().getName(),"createProxyService" ,"try to create proxy service but no router");
            }
            return null;
        }

        if(ProxyService.isExtendedFormat(srcServiceId))
        {
            if(logger.isLoggable(Level.INFO))
            {
                logger.logp(Level.INFO, getClass().getName(),"createProxyService" ," extended format is not allowed to create a proxy service "+getLogInfo(srcHostAddress, srcServiceId));
            }
            return null;
        }

        // The destination service ID is derived from the source ID and the host it arrived from,
        // while the destination host address is taken from the source ID alone.
        final int dstServiceId = ProxyService.getServiceIDToDestination(srcServiceId, srcHostAddress);
        final HostAddress dstHostAddress = new HostAddress(ProxyService.getCompanionHostAddress(srcServiceId));

        final Connection dstConnection = connectionManager.getConnection(dstHostAddress);
        if (dstConnection == null)
        {
            if(logger.isLoggable(Level.ERROR) && inconsistentConfigConsolidatedLog.isLoggable())
            {
                logger.logp(Level.ERROR, getClass().getName(),"createProxyService", "log"+inconsistentConfigConsolidatedLog.getLogNumber()+" dstConnection = null, "+ getLogInfo(srcHostAddress,srcServiceId));
            }
            return null;
        }

        // Both connections must accept their new proxy ID; if either check fails, nothing is
        // created and the final else branch logs both IDs.
        boolean srcServiceIdCheck = receiverConnection.getUsedConnection().checkNewProxyID(srcServiceId);
        boolean dstServiceIdCheck = dstConnection.getUsedConnection().checkNewProxyID(dstServiceId);

        if(srcServiceIdCheck && dstServiceIdCheck)
        {
            //-1- check short format
            //get source and destination hosts
            final Host srcHost = nxManager.getConfiguration().getRemoteHost(srcHostAddress.getHostId());
            final Host dstHost = nxManager.getConfiguration().getRemoteHost(dstHostAddress.getHostId());

            if(ProxyService.isShortFormatSingleRoute(srcServiceId))
            {
                // The single-route short format is accepted only when one end is an own-subnet
                // SafeDLink host and the other is a backbone host (Ethernet or CAP) that is not
                // the own subnet's CAP. For example, own-subnet SDL to a CAP of another subnet
                // passes, but own-subnet SDL to the own subnet's CAP fails.
                if(!(isOwnSubnetSdlPanel(srcHost) &&
                        isBackbonePanel(dstHost) &&
                        !isOwnSubnetRouterPanel(dstHost) ) &&

                        !(isOwnSubnetSdlPanel(dstHost) &&
                        isBackbonePanel(srcHost) &&
                        !isOwnSubnetRouterPanel(srcHost)))
                {
                    if(logger.isLoggable(Level.WARN) && inconsistentConfigConsolidatedLog.isLoggable())
                    {
                        logger.logp(Level.WARN, getClass().getName(),"createProxyService", "log"+inconsistentConfigConsolidatedLog.getLogNumber()+" ShortFormatSingleRoute is not consistent with config: "+ getLogInfo(srcHostAddress,srcServiceId));
                    }
                    return null;
                }
            }

            if(ProxyService.isShortFormatDoubleRoute(srcServiceId))
            {
                // The double-route short format requires the source, and not the destination, to
                // be an own-subnet SafeDLink host, so direction matters here, unlike in the
                // single-route check.
                if(!(isOwnSubnetSdlPanel(srcHost)&&!isOwnSubnetSdlPanel(dstHost)))
                {
                    if(logger.isLoggable(Level.WARN) && inconsistentConfigConsolidatedLog.isLoggable())
                    {
                        logger.logp(Level.WARN, getClass().getName(),"createProxyService", "log"+inconsistentConfigConsolidatedLog.getLogNumber()+" ShortFormatDoubleRoute is not consistent with config: "+ getLogInfo(srcHostAddress,srcServiceId));
                    }
                    return null;
                }
            }

            //get the corresponding service
            PacketServiceImpl srcPacketService = getPacketServiceImpl(srcServiceId, srcHostAddress);

            if (srcPacketService==null)
            {
                if(logger.isLoggable(Level.DEBUG))
                {
                    logger.logp(Level.DEBUG, getClass().getName(),"createProxyService", "create Source ProxyService with ServiceID "+ProxyService.serviceToString(srcServiceId));
                }
                srcPacketService = new ProxyService(srcServiceId, priority);
                packetServices.add(srcPacketService);
                myServiceCounter++;
            }
            else
            {
                if(logger.isLoggable(Level.DEBUG))
                {
                    logger.logp(Level.DEBUG, getClass().getName(),"createProxyService", "Source ProxyService already exists with ServiceID "+ProxyService.serviceToString(srcServiceId));
                }
            }

            //put the service into the connectionManager
            connectionManager.addService(srcPacketService, srcHostAddress);

            // Looked up with the destination host; the first step still matches any packetServices
            // entry by ID alone.
            PacketServiceImpl dstPacketService = getPacketServiceImpl(dstServiceId, dstHostAddress);

            if (dstPacketService==null)
            {
                if(logger.isLoggable(Level.DEBUG))
                {
                    logger.logp(Level.DEBUG, getClass().getName(),"createProxyService", "create Dest ProxyService with ServiceID "+ProxyService.serviceToString(dstServiceId));
                }
                dstPacketService = new ProxyService(dstServiceId, priority);
                packetServices.add(dstPacketService);
                myServiceCounter++;
            }
            else
            {
                if(logger.isLoggable(Level.DEBUG))
                {
                    logger.logp(Level.DEBUG, getClass().getName(),"createProxyService", "Destination ProxyService already exist with ServiceID " + ProxyService.serviceToString(dstServiceId));
                }
            }

            //put the service into the connectionManager
            connectionManager.addService(dstPacketService, dstHostAddress);

            // Each side gets a port on its own connection, and the two ports are linked as
            // companions in both directions.
            ProxyServicePort srcProxyServicePort = srcPacketService.createProxyServicePort(receiverConnection, srcServiceId);
            ProxyServicePort dstProxyServicePort = dstPacketService.createProxyServicePort(dstConnection, dstServiceId);

            srcProxyServicePort.setCompanion(dstProxyServicePort);
            dstProxyServicePort.setCompanion(srcProxyServicePort);

            // Both ports are always put into a defined state: started when requested, otherwise
            // stopped explicitly.
            if(startProxyService)
            {
                srcProxyServicePort.start();
                dstProxyServicePort.start();
            }
            else
            {
                srcProxyServicePort.stop();
                dstProxyServicePort.stop();
            }

            // Only the source service is returned; the destination service stays reachable through
            // packetServices.
            return srcPacketService;
        }
        else
        {
            if(logger.isLoggable(Level.ERROR) && inconsistentConfigConsolidatedLog.isLoggable())
            {
                logger.logp(Level.ERROR, getClass().getName(),"createProxyService", "log"+inconsistentConfigConsolidatedLog.getLogNumber()+" a new created proxy service id was wrong"+ getLogInfo(srcHostAddress,srcServiceId)  +" dstServiceId "+ProxyService.serviceToString(dstServiceId));
            }
        }
        return null;
    }

    /**
     * @param srcHostAddress
     * @param srcServiceId
     * @return log text describing source host and service id
     */
    private String getLogInfo(HostAddress srcHostAddress, int srcServiceId) {
        // A null host prints as "?", and service ID 0 prints as "0" without calling
        // serviceToString.
        StringBuffer sb = new StringBuffer();
        sb.append("srcHost: " + (srcHostAddress == null ? "?" : "" + srcHostAddress.getHostId()));
        sb.append(", ServiceId: " + (srcServiceId == 0 ? "0" : "" + ProxyService.serviceToString(srcServiceId)));
        return sb.toString();
    }

    /**
     *
     * @param aServiceID
     * @param aPriority
     * @param aHostAddress
     * @return new PacketService
     *
     */
    public final PacketServiceImpl createClientPacketService(int aServiceID, int aPriority, HostAddress aHostAddress)
    {
        int                   thePriority;
        PacketServiceImpl     thePacketService;

        // The whole check-and-insert runs under the global NX lock, so two concurrent calls of
        // this method cannot both pass the duplicate check for the same key.
        synchronized(NX_Impl.myGlobalSync)
        {
            // set Priority
            thePriority   = aPriority;

            if(logger.isLoggable(Level.TRACE))
            {
                logger.logp(Level.TRACE, getClass().getName(),"createClientPacketService" ,"start");
            }

            if(thePriority > 3)
            {
                thePriority = 3;
            }else if(thePriority < 1)
            {
                thePriority = 1;
            }

            // The duplicate check also matches any packetServices entry with the same ID whatever
            // its host, so a client service cannot share an ID with a plain or proxy service.
            if(getPacketServiceImpl(aServiceID, aHostAddress)== null)
            {
                thePacketService = new ClientPacketService(
                    this, aServiceID, thePriority, aHostAddress);
                // Unlike createPacketService, the new client is not added to packetServices and
                // does not raise myServiceCounter.
                myListOfClientPacketServices.put(new ClientPacketServiceKey(aServiceID,aHostAddress), thePacketService);
                getConnectionManager().addService(thePacketService,aHostAddress);
            }else{
                logger.logp(Level.ERROR, getClass().getName(),"createClientPacketService" ,"ClientPacketService already created; SI : "+aServiceID+" HO : "+aHostAddress.getHostId());
                thePacketService = null;
            }

            if(logger.isLoggable(Level.TRACE))
            {
                logger.logp(Level.TRACE, getClass().getName(),"createClientPacketService" ,"finished");
            }
        }
        return thePacketService;
    }

    /*
     * @param aServiceID
     * @param aHostAddress
     * @return PacketServiceImpl
     */
    private PacketServiceImpl getPacketServiceImpl(int aServiceID, HostAddress aHostAddress)
    {
        PacketServiceImpl     thePacketService = null;
        ClientPacketServiceKey theKey               = null;

        PacketServiceImpl     thePacketServiceImpl= null;

        // check the packet services first
        for (Iterator theIterator = packetServices.iterator(); theIterator.hasNext();)
        {
            thePacketServiceImpl = (PacketServiceImpl) theIterator.next();
            // If we have a PacketService, return it immediately
            if(ProxyService.equals(thePacketServiceImpl.getServiceID(),aServiceID))
            {
                if(logger.isLoggable(Level.DEBUG))
                {
                    logger.logp(Level.DEBUG, getClass().getName(),"getPacketServiceImpl" ," PacketService found over ServiceID for Service : "+ProxyService.serviceToString(aServiceID));
                }

                return thePacketServiceImpl;
            }
        }

        // didn't find in the PacketService - lets have a look into the
        // client packet services
        theKey = new ClientPacketServiceKey(aServiceID, aHostAddress);

        thePacketService = (PacketServiceImpl)myListOfClientPacketServices.get(theKey);

        if(thePacketService != null)
        {
            if(logger.isLoggable(Level.DEBUG))
            {
                logger.logp(Level.DEBUG, getClass().getName(),"getPacketServiceImpl" ," PacketService found over key for Service : "+ProxyService.serviceToString(aServiceID));
            }
        }

        return thePacketService;
    }

    /**
     * @return HostSupervisionService
     * Create Host Supervision service
     * <br>
     */
    public HostSupervisionService createHostSupervisionService()
    {
     synchronized(NX_Impl.myGlobalSync) {


    	// The first caller receives the template instance built in the constructor; every later
    	// call gets a copy of it, which is added to the list so it also receives host condition
    	// updates.
    	if(!myFirstHostSupervisionServiceIsUsed)
        {
           myFirstHostSupervisionServiceIsUsed = true;
           return (HostSupervisionService)myListOfHostSupervisionService.get(0);
        }
        else
        {
           HostSupervisionServiceImpl theOld = (HostSupervisionServiceImpl)myListOfHostSupervisionService.get(0);
           HostSupervisionServiceImpl theNew = theOld.getCopy();
           myListOfHostSupervisionService.add(theNew);
           return theNew;
        }
     }

    }


    /**
     *
     * @param aCompanionHostAddress
     */
    public void addHostCondition(HostAddress aCompanionHostAddress)
    {
        // Locked on the list itself while looping over its current size; each supervision service
        // is told about the new host.
        synchronized (myListOfHostSupervisionService)
        {
          int theSize = myListOfHostSupervisionService.size();

          for(int i = 0; i < theSize; i++)
          {
             HostSupervisionServiceImpl theHostSupervisionService = (HostSupervisionServiceImpl)myListOfHostSupervisionService.get(i);
             theHostSupervisionService.addHostCondition(aCompanionHostAddress);
          }
        }

    }

    /**
     *
     * @param aHostState
     * @param aCompanionHostAddress
     * @param anAuthorisationInfo
     */
    public void changeHostCondition(HostCondition.HostState aHostState,
                                    HostAddress aCompanionHostAddress,
                                    AuthorisationInfo anAuthorisationInfo)
    {
        // Every supervision service, the template and its copies alike, receives the same state
        // change together with the authorisation info.
        synchronized (myListOfHostSupervisionService)
        {
          int theSize = myListOfHostSupervisionService.size();

          for(int i = 0; i < theSize; i++)
          {
             HostSupervisionServiceImpl theHostSupervisionService = (HostSupervisionServiceImpl)myListOfHostSupervisionService.get(i);
             theHostSupervisionService.changeHostCondition(aHostState,
                                                           aCompanionHostAddress,
                                                           anAuthorisationInfo);
          }
        }
    }


    public PacketServiceImpl[] getClientServices()
    {
        final PacketServiceImpl theClients[];

        // Returns a new array of the services in the 600 to 700 list; an empty list gives an empty
        // array.
        theClients = (PacketServiceImpl[])myListOfServerPacketServices.toArray(new PacketServiceImpl[0]);
        return theClients;
    }



    /**
     *
     * @param aServiceID
     * @param aHostAddress
     */
    public void removeClientService(int aServiceID, HostAddress aHostAddress)
    {

        ClientPacketServiceKey theKey               = null;

        // The connection manager entry is removed first, then the map entry; destroy runs only if
        // the key was present, so an unknown pair changes nothing here apart from the
        // removeService call.
        getConnectionManager().removeService(aServiceID, aHostAddress);

        theKey = new ClientPacketServiceKey(aServiceID, aHostAddress);

        PacketServiceImpl theClientService = (PacketServiceImpl)myListOfClientPacketServices.remove(theKey);

        if(theClientService!=null) theClientService.destroy();
    }

    public void stop()
    {

        // Shutdown order: packet services, then client services, then the 600 to 700 list, then
        // host supervision services, and last the degrade mode service if one was created.
        for (Iterator theIterator = packetServices.iterator(); theIterator.hasNext();)
        {
            ((PacketServiceImpl) theIterator.next()).shutdown();
        }

        // Shuts down the services in an array snapshot of the map's values rather than looping
        // over the map view.
        Collection thePacketServices = myListOfClientPacketServices.values();

        PacketServiceImpl thePServices[] = (PacketServiceImpl[])thePacketServices.toArray(new PacketServiceImpl[0]);

        for (int i = 0; i < thePServices.length; i++) {

            thePServices[i].shutdown();

        }

        thePServices = (PacketServiceImpl[])myListOfServerPacketServices.toArray(new PacketServiceImpl[0]);

        for (int i = 0; i < thePServices.length; i++) {

            thePServices[i].shutdown();

        }


        HostSupervisionServiceImpl theHServices[] = (HostSupervisionServiceImpl[])myListOfHostSupervisionService.toArray(new HostSupervisionServiceImpl[0]);

        for (int i = 0; i < theHServices.length; i++) {

            theHServices[i].shutdown();

        }

        if(myDegradeModeService!=null)
        {
            logger.logp(Level.INFO, getClass().getName(),"stop", "myDegradeModeService.stop()");
            myDegradeModeService.stop();
        }
    }

    /**
     * Stop proxy services
     */
    public void stopProxyServices()
    {
        // Asks every service in packetServices to stop its proxy ports; client services held only
        // in the map are not visited.
        for(Iterator theIterator = packetServices.iterator(); theIterator.hasNext();) {
            ((PacketServiceImpl)theIterator.next()).stopProxyServicePorts();
        }
        if(logger.isLoggable(Level.DEBUG)) {
            logger.logp(Level.DEBUG, getClass().getName(),"stopProxyServices", " Proxy services stopped");
        }
    }

    /**
     * Gather diagnosis data and write them to a PrintStream
     *
     * @param anOutStreamBuffer the stream diagnosis will be added to
     *
     */
    public void getDiagnosis(PrintStream anOutStreamBuffer)
    {
        // The count printed is myServiceCounter, which excludes client services; then each service
        // in packetServices appends its own diagnosis.
        anOutStreamBuffer.println("Number of registered services: "+myServiceCounter);
        anOutStreamBuffer.println();
        for (Iterator theIterator = packetServices.iterator(); theIterator.hasNext();)
        {
            ((PacketServiceImpl) theIterator.next()).getDiagnosis(anOutStreamBuffer);
        }
    }

   public void startLayer()
   {}

    public void init()
    {
    }

    public void notifyRemoveConnectionService(Connection aConnection, int aServiceID)
    {
        // The service is removed from the connection first; then the matching service, looked up
        // with the connection's companion host, drops its port for that host, and a service that
        // is not found is ignored.
        aConnection.removeService(aServiceID);
        final HostAddress   theHostAddress;
        final PacketServiceImpl theService;

        theHostAddress = aConnection.getCompanionHostAddress();
        theService = getPacketServiceImpl(aServiceID, theHostAddress);

        if(theService != null)
        {
            theService.removeServicePort(theHostAddress);
        }
    }

    public void startProxyServices()
    {
        // Counterpart of stopProxyServices over the same packetServices list.
        Iterator theIterator = packetServices.iterator();
        while (theIterator.hasNext())
        {
            ((PacketServiceImpl) theIterator.next()).startProxyServicePorts();
        }
    }

    public void startThreads()
    {
        // Does nothing until createDegradeModeService has been called.
        if(myDegradeModeService != null)
        {
            myDegradeModeService.startThreads();
        }
    }


    public DegradeModeService createDegradeModeService(boolean  safeDLinkDegradeReceiverEnabled,
            boolean  ethernetDegradeReceiverEnabled)
    {
        DegradeModeServiceImpl theDegradeModeService;
        synchronized(NX_Impl.myGlobalSync)
        {
             // Each call replaces the stored service, so an earlier instance is no longer started
             // or stopped by this manager.
             myDegradeModeService = new DegradeModeServiceImpl(safeDLinkDegradeReceiverEnabled, ethernetDegradeReceiverEnabled);
             theDegradeModeService = myDegradeModeService;
        }

        return theDegradeModeService;
    }

    /**
    * @return the newly created GlobalConfigSupervisionService
    */
   public GlobalConfigSupervisionService createGlobalConfigSupervisionService()
   {
       synchronized(NX_Impl.myGlobalSync)
       {
            // Replaces any earlier instance; only the latest one receives inconsistency
            // notifications.
            globalConfigSupervisionService = new GlobalConfigSupervisionServiceImpl(this);
       }

       return globalConfigSupervisionService;
   }



    /**
     * Checks if the remote host is a safe dLink slave in own subnet.
     *
     * @param remoteHost the remote host
     * @return true if the remote host is a safe dLink slave in own subnet
     */
    private boolean isOwnSubnetSdlPanel(Host remoteHost) {
        // The host type must be SAFEDLINKHOST and the host's subnet must equal the configured own
        // subnet.
        return (   remoteHost.getHostNetworkType().equals(HostNetworkType.SAFEDLINKHOST)
                && remoteHost.getSubnetId().equals(nxManager.getConfiguration().getOwnSubnetId()));
    }


    /**
     * Checks if the remote host is a backbone panel.
     *
     * @param remoteHost the remote host
     * @return true if the remote host is a backbone panel
     */
    private boolean isBackbonePanel(Host remoteHost) {
        // True for ETHERNETHOST or CAP in any subnet.
        return (   remoteHost.getHostNetworkType().equals(HostNetworkType.ETHERNETHOST)
                || remoteHost.getHostNetworkType().equals(HostNetworkType.CAP));
    }

    /**
     * Checks if the remote host is the router of own subnet.
     *
     * @param remoteHost the remote host
     * @return true if the remote host is the router of own subnet
     */
    private boolean isOwnSubnetRouterPanel(Host remoteHost) {
        // True for a CAP host in the own subnet; the single-route check uses it to reject the own
        // subnet's CAP as the backbone end.
        return (   remoteHost.getHostNetworkType().equals(HostNetworkType.CAP)
                && remoteHost.getSubnetId().equals(nxManager.getConfiguration().getOwnSubnetId()));
    }

    /**
     * Inform client.
     */
    public void globalConfigInconsistencyStateChangeDetected() {
        // Ignored when no global config supervision service has been created.
        if ( globalConfigSupervisionService != null ) {
            globalConfigSupervisionService.globalConfigInconsistencyStateChangeDetected();
        }
    }

    /**
     * Return indication of global inconsistency over lifetime of NX.
     *
     * @return indication of global inconsistency over lifetime of NX
     */
    public boolean isGlobalConfigInconsistencyDetected() {
        // The answer comes from the connection manager's consistency guard; this class keeps no
        // flag of its own.
        return nxManager.getConnectionManager().getConfigurationConsistencyGuard().isInconsistencyDetected();
    }

	/**
	 * Filled on first use by the logger initialiser with the class com.siemens.fsp.epos.nx.NX.
	 */
	private static Class nxClass;

	/**
	 * Wraps Class.forName and rethrows ClassNotFoundException as NoClassDefFoundError with the
	 * same message, so callers need no checked-exception handling.
	 */
	static Class loadClass(final String className) {

		try {

			return Class.forName(className);

		} catch (ClassNotFoundException e) {

			throw new NoClassDefFoundError(e.getMessage());

		}

	}


}
