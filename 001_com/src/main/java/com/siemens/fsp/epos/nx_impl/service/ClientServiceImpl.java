package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.ClientService;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.HostCondition;
import com.siemens.fsp.epos.nx.HostInfo;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionManager;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.net.InetAddress;
import java.util.ArrayList;

/**
 * This class implements <code>ClientService</code> interface methods
 *
 */
public class ClientServiceImpl implements ClientService
{
   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // members

   private ServiceManager myServiceManager;

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // constructor

   /**
    * The constructor.
    */
   public ClientServiceImpl(ServiceManager aServiceManager)
   {
      myServiceManager = aServiceManager;
   }

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // methods

   /**
    * Returns all Host Info
    *
    * @return An ArrayList containing all HostInfo objects.
    */
   public ArrayList getAllHostInfos()
   {
      // getClientPacketService treats a null list as a failed first connection.
      return getConnectionManager().getHostInfoList();
   }

   /**
    * @return The connection manager of the service manager
    */
   private ConnectionManager getConnectionManager()
   {
      return myServiceManager.getConnectionManager();
   }

   public void abortRequestPanelInfo()
   {
      getConnectionManager().abortRequestPanelInfo();
   }

   /**
    * @param anInetAddress An Internet address
    * @return A condition concerning the host
    */
   public HostCondition requestPanelInfo(InetAddress anInetAddress)
   {
      myLogger.logp(Level.DEBUG, getClass().getName(), "getAllPanels", " from " + anInetAddress.toString());

      // Each check may also remove a stale connection. A temporary connection is added when either
      // no living connection to the address or no client router connection exists.
      if (!getConnectionManager().checkForLivingConnectionAndRemoveOldConnection(anInetAddress)
          || !getConnectionManager().getClientRouterConnectionExist())
      {
         // add a fake client connection
         // a real connection is not needed to ask for all HO's
         final int FAKE_CAP_ADDRESS = 2123456789;
         getConnectionManager().addClientTemporaryConnection(anInetAddress, new HostAddress(FAKE_CAP_ADDRESS));
      }
      return getConnectionManager().requestPanelInfo(anInetAddress);
   }

   /**
    * @param aHostInfo Host info about the host
    * @param aServiceID ID of the service
    * @return A <code>PacketService</code>
    */
   public PacketService getClientPacketService(HostInfo aHostInfo, int aServiceID)
   {
      PacketServiceImpl thePacketService = null;
      // get connection to HostAddress
      // if not exist ==> create communication !!!

      myLogger.logp(Level.DEBUG, getClass().getName(), "getClientPacketService", " HO : "
                                                                                + aHostInfo.getHostAddress().getHostId()
                                                                                + " " + aHostInfo.getInetAddress());

      // Also drops a dead connection to this host, so that a new one can be added below.
      if (!getConnectionManager().checkForLivingConnectionAndRemoveOldConnection(aHostInfo.getHostAddress()))
      {
         // no connection exist, check for first connection
         if (!getConnectionManager().getClientRouterConnectionExist())
         {
            // first connection to a host

            if (myLogger.isLoggable(Level.DEBUG))
            {
               myLogger.logp(Level.DEBUG, getClass().getName(), "getClientPacketService",
                             "create the first connection to " + aHostInfo.getHostAddress().getHostId() + " "
                                                                 + aHostInfo.getInetAddress());
            }

            // The first connection goes through the CAP address. Without one, null is returned and
            // no service is created.
            if (aHostInfo.getCAPInetAddress() == null)
            {
               if (myLogger.isLoggable(Level.ERROR))
               {
                  myLogger.logp(Level.ERROR, getClass().getName(), "getClientPacketService",
                                "(aHostInfo.getCAPInetAddress()==null)");
                  myLogger.logp(Level.ERROR, getClass().getName(), "getClientPacketService",
                                "the first connection could not established to "
                                                                  + aHostInfo.getHostAddress().getHostId() + " "
                                                                  + aHostInfo.getInetAddress());
               }

               return null;
            }
            // The CAP is queried first, so the host list is known before this host is connected.
            HostCondition theHostCondition = requestPanelInfo(aHostInfo.getCAPInetAddress());


            // A state other than CONNECTED does not end the method; it goes on to add the
            // temporary connection.
            if (HostCondition.HostState.CONNECTED.equals(theHostCondition.getState()))
            {
               // connection established, HostInfo should be available
               ArrayList theHostInfoList = getAllHostInfos();
               if (theHostInfoList == null)
               {
                  // first connection could not be established
                  myLogger.logp(Level.ERROR, getClass().getName(), "getClientPacketService",
                                "the first connection could not established to "
                                                                  + aHostInfo.getHostAddress().getHostId() + " "
                                                                  + aHostInfo.getInetAddress());
                  return null;
               }
            }
         }
         if (myLogger.isLoggable(Level.DEBUG))
         {
            myLogger.logp(Level.DEBUG, getClass().getName(), "getClientPacketService",
                          "create new ClientTemporaryConnection to " + aHostInfo.getHostAddress().getHostId() + " "
                                                                      + aHostInfo.getInetAddress());
         }
         // Reached whenever no living connection existed, whether or not this was the first
         // connection.
         getConnectionManager().addClientTemporaryConnection(aHostInfo.getInetAddress(), aHostInfo.getHostAddress());
      }
      // create client packet service
      thePacketService = myServiceManager.createClientPacketService(aServiceID,
                                                                    1,
                                                                    aHostInfo.getHostAddress());
      // Only a created service is started. A null result is passed on to the caller.
      if (thePacketService != null)
      {
         thePacketService.startup();
      }
      return thePacketService;
   }

   /**
    * Checks if a connection to a remote NX is established or not.
    * 
    * @param aHostId Host ID of the remote NX
    * @return <tt>true</tt> if connected, <tt>false</tt> otherwise.
    */
   public boolean isConnectionEstablished(int aHostId)
   {
      myLogger.logp(Level.DEBUG, getClass().getName(), "isConnectionEstablished", " HO : " +
                                                                                  aHostId);
      // Not a pure query: a dead connection found here is removed.
      return (getConnectionManager().checkForLivingConnectionAndRemoveOldConnection(new HostAddress(aHostId)));
   }

   /**
    * Deprecated method
    * This method changes all timeouts of the connection manager.
    *
    * @param timeout The timout for the connection manager.
    */
   public void setTimeout(int timeout)
   {
      myLogger.logp(Level.DEBUG, getClass().getName(), "setTimeout", "call of deprecated method");
      // One value replaces all timeouts of the connection manager.
      getConnectionManager().setTimeout(timeout);
   }

   public void resetConnectionManager()
   {
      // Runs under the same global lock as service shutdown, so the two do not interleave.
      synchronized(NX_Impl.myGlobalSync)
      {
         getConnectionManager().reset();
      }
   }

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // basic logging
   private Logger myLogger = Logging.getLogger(NX.class.getName());
}
