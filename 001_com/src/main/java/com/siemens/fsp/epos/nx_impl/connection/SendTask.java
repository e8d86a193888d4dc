package com.siemens.fsp.epos.nx_impl.connection;

import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx_impl.connection.packet.NXPacket;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * Counts how many packets it may still deliver and holds a priority subscription at the send queue
 * only while that count is above zero.
 */
public final class SendTask {
  /**
   * Constructor.
   * @param aConnectionSendHandler the queue to subscribe at
   * @param aServiceQueue the provider of the packets
   */
  SendTask(ConnectionSendQueue aConnectionSendHandler,
           DataProvider aServiceQueue) {
    // The logger is static and set lazily by the first instance; later instances reuse it.
    if (myLogger == null) {
      myLogger = Logging.getLogger(NX.class.getName());
    }
    mySubscriptionHandler = aConnectionSendHandler;
    myDataProvider        = aServiceQueue;
    // set trigger to count number of packets to prioritize
    myTrigger = 0;
  }

  /**
   Set amount of packets the SendTask must deliver before unsubscribing
   @param aSize is the new number of packets
   @param anID gives priority of event handler task registration
   */
  void setTrigger(int aSize, int anID) {
    if (myLogger.isLoggable(Level.DEBUG)) {
      // parameter passing is too long for a single line
      StringBuffer aDebugMessage = new StringBuffer();
      aDebugMessage.append(" to HO: ").append(mySubscriptionHandler);
      aDebugMessage.append(" myPriority: ").append(anID);
      aDebugMessage.append(" aSize: ").append(aSize);
      aDebugMessage.append(" myTrigger: ").append(myTrigger);
      myLogger.logp(Level.DEBUG, this.getClass().getName(), "setTrigger",
              aDebugMessage.toString());
    }

    // trigger goes from 0 to >0,
    if (aSize > 0) {
      // Subscribes only on the move from zero to positive, so a repeated positive size never
      // subscribes twice.
      if (myTrigger <= 0) {
        mySubscriptionHandler.subscribeForPriority(this, anID);
      }
    // trigger goes from >0 to 0
    } else {
      // Unsubscribes only when a subscription is held; a size of zero or less on an idle task does
      // nothing.
      if (myTrigger > 0) {
        mySubscriptionHandler.unsubscribeForPriority(this, anID);
      }
    }

    // Stored after the checks above, which compare against the old value.
    myTrigger = aSize;
  }

  /**
   * @return current state of myTrigger.
   */
  int getTrigger() {
    return myTrigger;
  }

  /**
   Deliver SendDataPacket and subscribe again for given myPriority
   if there is a subsequent packet in service queue
   @param anID identifies the service which shall send a packet
   */
  NXPacket getNextPacket(int anID) {
    NXPacket theSendDataPacket = myDataProvider.getNextPacket(anID);
    if (theSendDataPacket != null) {
      // sendtask is consumed one subscription
      --myTrigger;
      // The queue consumes the subscription when it asks for a packet, so it must be renewed while
      // packets remain.
      if (myTrigger > 0) {
        // subscribe again with last myPriority
        mySubscriptionHandler.subscribeForPriority(this, anID);
      }
    } else {
      // ConnectionSendQueue seems to be out of sync
      myTrigger = 0;
    }
    return theSendDataPacket;
  }

  /** number of packets to send */
  private int myTrigger;

  /** needed for subscribing at ConnectionSendHandler */
  ConnectionSendQueue mySubscriptionHandler;

  /** the ServiceQueue to get the packets from */
  DataProvider        myDataProvider;

  /** shared logger, created by the first instance */
  private static Logger myLogger = null;
}
