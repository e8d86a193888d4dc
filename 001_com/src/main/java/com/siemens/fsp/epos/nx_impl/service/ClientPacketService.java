/*
 * A client-side packet service bound to one remote host address. It runs as a PacketServiceImpl
 * with the given service ID and priority. On shutdown it stops the base service and deregisters
 * itself from its ServiceManager, both under the global NX lock.
 */
package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * ClientPacketService is the packet service a client uses to send packets to a remote
 * NX
 *
 */
public final class ClientPacketService extends PacketServiceImpl
{
   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // members
   private HostAddress   myHostAddress;
   /**
    * The registry that holds this service; shutdown passes it myServiceID and myHostAddress to
    * remove this entry.
    */
   private ServiceManager myServiceManager;

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // constructor

   /**
    * The constructor.
    */
   public ClientPacketService(ServiceManager aServiceManager, int aServiceID, int aPriority, HostAddress aHostAddress)
   {
      super(aServiceID, aPriority);

      myHostAddress = aHostAddress;
      myServiceManager = aServiceManager;
   }


   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // methods

   public void shutdown()
   {
      // The level checks skip building log strings when tracing or debugging is off.
      if (myLogger.isLoggable(Level.TRACE))
      {
         myLogger.logp(Level.TRACE, getClass().getName(), "shutdown", "start");
      }
      if (myLogger.isLoggable(Level.DEBUG))
      {
         myLogger.logp(Level.DEBUG, getClass().getName(), "shutdown", " HO : " + myHostAddress.getHostId());
      }

      // Holding NX_Impl.myGlobalSync makes base shutdown and deregistration a single step for
      // other code that locks the same object, such as resetConnectionManager.
      synchronized (NX_Impl.myGlobalSync)
      {
         super.shutdown();

         // remove ClientPacketService from the ServiceManager
         myServiceManager.removeClientService(myServiceID, myHostAddress);
      }
      if (myLogger.isLoggable(Level.TRACE))
      {
         myLogger.logp(Level.TRACE, getClass().getName(), "shutdown", "finished");
      }
   }
}
