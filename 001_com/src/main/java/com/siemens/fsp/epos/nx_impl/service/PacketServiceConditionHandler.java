package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;

/**
 * handles the Service Conditions for a packet Service
 */
final class PacketServiceConditionHandler
{
   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // members
   private ArrayList myListOfServiceConditions = new ArrayList();
   /**
    * Only one task is held at a time; register replaces any earlier one.
    */
   private Task myServiceConditionChangedNotification;
   /**
    * Notifications are scheduled only while this is true.
    */
   private boolean myRunning;

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // methods

   /**
    * Returns all ServiceConditions
    *
    * @return List of all PacketServiceCondition objects.
    */
   PacketServiceCondition[] getServiceCondition()
   {
      // Returns a new array, so changes to it do not affect the list.
      return (PacketServiceCondition[])myListOfServiceConditions
         .toArray(new PacketServiceCondition[myListOfServiceConditions.size()]);
   }

   /**
    * Returns ServiceCondition for a particular partner
    *
    * @param aHost The HostAddress of the partner
    * @return The PacketServiceCondition, or null if there is none
    */
   PacketServiceCondition getServiceCondition(HostAddress aHost)
   {
      int theSize = myListOfServiceConditions.size();

      if (myLogger.isLoggable(Level.DEBUG))
      {
         myLogger.logp(Level.DEBUG, getClass().getName(), "getServiceCondition", "Number of ServiceConditions : "
                                                                                 + theSize);
      }
      for (int i = 0; i < theSize; i++)
      {
         PacketServiceCondition thePacketServiceCondition = (PacketServiceCondition)myListOfServiceConditions.get(i);
         if (myLogger.isLoggable(Level.DEBUG))
         {
            myLogger.logp(Level.DEBUG, getClass().getName(), "getServiceCondition", "HostAddress : "
                                                                                    + thePacketServiceCondition
                                                                                       .getHost().getHostId());
         }
         // HostAddress.equals decides the match. The first match wins, and addServiceCondition
         // keeps at most one condition per host.
         if (thePacketServiceCondition.getHost().equals(aHost))
         {
            return thePacketServiceCondition;
         }
      }
      return null;
   }

   /**
    * Returns the changed Service Conditions
    *
    * @return The list of Conditions that report a change.
    */
   PacketServiceCondition[] getServiceConditionChanges()
   {
      ArrayList theChangedList = new ArrayList();
      int theSize = myListOfServiceConditions.size();
      for (int i = 0; i < theSize; i++)
      {
         // The cast holds because addServiceCondition only accepts PacketServiceConditionImpl.
         PacketServiceCondition thePacketServiceCondition = ((PacketServiceConditionImpl)myListOfServiceConditions.get(i))
            .getServiceConditionChanged();
         // null means this condition reports no change.
         if (thePacketServiceCondition != null)
         {
            theChangedList.add(thePacketServiceCondition);
         }
      }
      return (PacketServiceCondition[])theChangedList
         .toArray(new PacketServiceCondition[theChangedList.size()]);
   }

   /**
    * add ServiceCondition to queue
    *
    * @param aPacketServiceCondition The PacketServiceCondition to be added.
    */
   void addServiceCondition(PacketServiceConditionImpl aPacketServiceCondition)
   {
      // remove old condition
      PacketServiceConditionImpl theOldPacketServiceCondition;
      theOldPacketServiceCondition = (PacketServiceConditionImpl)getServiceCondition(aPacketServiceCondition.getHost());
      if (theOldPacketServiceCondition != null)
      {
         // Replacing rather than appending keeps one condition per host. The new condition goes to
         // the end of the list.
         myListOfServiceConditions.remove(theOldPacketServiceCondition);
         if (myLogger.isLoggable(Level.DEBUG))
         {
            myLogger.logp(Level.DEBUG, getClass().getName(), "addServiceCondition",
                          "old condition removed, myListOfServiceConditions.size() : "
                                                           + myListOfServiceConditions.size());
         }
      }

      // add new ServiceCondition
      myListOfServiceConditions.add(aPacketServiceCondition);
   }

   /**
    * starts the notification, notifies a registered client at once
    *
    */
   void start()
   {
      myRunning = true;
      // A task registered before start was not scheduled, so it is scheduled now.
      if (myServiceConditionChangedNotification != null)
      {
         notifyClientAboutChangedPacketServiceCondition();
      }
   }

   void stop()
   {
      myRunning = false;
   }

   /**
    * register notification for Service Condition
    *
    * @param aNotification The task to be registered for notification
    */
   void register(Task aNotification)
   {
      myServiceConditionChangedNotification = aNotification;
      // Schedules at once if already running; otherwise start will schedule it.
      notifyClientAboutChangedPacketServiceCondition();
   }

   /**
    * unregister notification for Service Condition
    *
    * @param aNotification The task to be unregistered for notification
    */
   void unregister(Task aNotification)
   {
      // The argument is not compared; whatever task is registered is dropped.
      myServiceConditionChangedNotification = null;
   }

   void notifyServiceStateChange()
   {
      notifyClientAboutChangedPacketServiceCondition();
   }

   /**
    * schedules the registered notification task while running
    *
    */
   private void notifyClientAboutChangedPacketServiceCondition()
   {
      // While stopped, changes are not kept for later. Only start or register schedules the task
      // again.
      if (myRunning && (myServiceConditionChangedNotification != null))
      {
         Kernel.getTaskScheduler().schedule(myServiceConditionChangedNotification);
      }
      else
      {
         if (myLogger.isLoggable(Level.DEBUG))
         {
            myLogger.logp(Level.DEBUG, getClass().getName(), "notifyClientAboutChangedPacketServiceCondition",
                          "not scheduled, myRunning : " + myRunning);
         }
      }
   }

   public void notifyDataAvailable()
   {
   }

   /**
    * destroy
    *
    */
   void destroy()
   {
      // After destroy, start alone does not notify; a task must be registered again.
      myServiceConditionChangedNotification = null;
      myListOfServiceConditions.clear();
      myRunning = false;
   }

   // -----------------------------------------------------------------------
   // -----------------------------------------------------------------------
   // basic logging

   /** The logger you want to use.
    */
   private Logger myLogger = Logging.getLogger(NX.class.getName());

}
