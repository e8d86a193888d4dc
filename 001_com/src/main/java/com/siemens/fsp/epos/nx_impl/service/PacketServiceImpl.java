package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketData;
import com.siemens.fsp.epos.nx.PacketHandle;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.nx.PacketServicePort;
import com.siemens.fsp.epos.nx_impl.NX_Impl;
import com.siemens.fsp.epos.nx_impl.connection.Connection;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Packet service that keeps one PacketServicePortImpl per host and a shared receive queue and
 * condition handler. Public entry points lock NX_Impl.myGlobalSync.
 */
public class PacketServiceImpl implements PacketService {
    
    /** ServiceID */
    protected int myServiceID;

    /** ServiceReceiveQueue */
    protected ServiceReceiveQueue myServiceReceiveQueue;

    /** Wird auf true gesetzt, wenn das Dienst gestartet wird */
    protected boolean myRunning;

    private Task myDataAvailableNotification;

    /** logging on */
    protected static Logger myLogger;


    /** Kernelauftrag wurde eingeplant, jedoch noch nicht abgearbeitet */
    private boolean myDataAvailableNotificationTriggered;

    // HostAddress -> PacketServicePortImpl
    protected Map myListOfPacketServicePorts = new HashMap(10);

	protected int myPriority;
    protected PacketServiceConditionHandler myPacketServiceConditionHandler;

    /**
     * Konstruktor, uebernimmt die ServiceID.
     *
     * @param aServiceID ServiceID
     */
    public PacketServiceImpl(int aServiceID,int aPriority) {
        myServiceReceiveQueue = new ServiceReceiveQueue(this);
		myPacketServiceConditionHandler = new PacketServiceConditionHandler();

        myServiceID = aServiceID;
		myPriority = aPriority;
        myRunning = false;
        // The static logger is reassigned by every constructor; all instances share the same named
        // logger.
        myLogger = Logging.getLogger(NX.class.getName());
        if (myLogger.isLoggable(Level.DEBUG))
            myLogger.logp(Level.DEBUG, this.getClass().getName(), "notifyClientAboutDataAvailable",
                "new PacketService created with " + ProxyService.serviceToString(myServiceID));
    }

    /**
     * Liefert alle noch nicht gesendeten bzw. quittierten Datenpakete fuer alle Verbindungen.
     *
     * @return Feld der noch nicht gesendeten bzw. quittierten Datenpakete
     */
    public final PacketHandle[] getPendingPacketHandles() {

        PacketServicePortImpl theServicePort = null;
        ArrayList theListOfPendingPackets = null;

        synchronized (NX_Impl.myGlobalSync) {

            // Ports-Feld holen
            Iterator iterator = myListOfPacketServicePorts.values().iterator();

            // PacketHandles aller Ports zusammenkopieren
            while (iterator.hasNext()) {

                theServicePort = (PacketServicePortImpl) iterator.next();
                if (theServicePort != null) {
                    // The first port's list is reused as the collector and later lists are
                    // appended to it. The result is an empty array when there are no ports or all
                    // are empty.
                    if (theListOfPendingPackets == null) {
                        theListOfPendingPackets = theServicePort.getPendingPacketHandles();
                    } else {

                        // zu allen ListPacketHanle entsprechende Kopien schicken
                        theListOfPendingPackets.addAll(theServicePort.getPendingPacketHandles());
                    }
                }
            }
        } // synchronized

        // alle Portlisten waren leer
        if (theListOfPendingPackets == null) {
            return new PacketHandle[0];
        } else {
            return (PacketHandle[]) theListOfPendingPackets.toArray(new PacketHandle[0]);
        }
    }

    /**
     * Liefert die PacketServiceConditions aller Verbindungen.
     *
     * @return       PacketServiceConditions aller Verbindungen
     */
    /*
     * Von NX:
     */
    public final PacketServiceCondition[] getServiceCondition() {
        synchronized (NX_Impl.myGlobalSync) {
            return myPacketServiceConditionHandler.getServiceCondition();
        }
    }

    /**
     * Liefert die PacketServiceCondition fuer den angegebenen Host.
     *
     * @param aHost  Host Address to which this PacketService is connected
     * @return       PacketService packetservicecondition, <code>null</code>
     *               if no packetservicecondition for host exists
     */
    public PacketServiceCondition getServiceCondition(HostAddress aHost) {
        synchronized (NX_Impl.myGlobalSync) {
            return myPacketServiceConditionHandler.getServiceCondition(aHost);
        }
    }

    /**
     * Liefert nur die Statusaenderungen seit dem letzten Auslesen der PacketServiceConditions
     * Falls es keine geaenderten PacketServiceStates gibt, wird ein leeres Feld zurueckgeliefert.
     *
     * @return PacketServiceCondition[]  PacketServicePortConditions
     */
    public PacketServiceCondition[] getServiceConditionChanges() {
        synchronized (NX_Impl.myGlobalSync) {
            if (myPacketServiceConditionHandler != null) {
                return myPacketServiceConditionHandler.getServiceConditionChanges();
            } else {

                if (
                    myLogger.isLoggable(Level.WARN)) {
                    myLogger.logp(Level.WARN, this.getClass().getName(), "getServiceConditionChanges",
                        "myPacketServiceConditionHandler was null");
                }

                return new PacketServiceCondition[0];
            }
        }
    }

    /**
     * Gets a packet and removes the data from the queue.
     * The method cannot block, if there isn't a packet to read the return will be null
     *
     * @return     Packet data
     */
    public PacketData receive() {
        synchronized (NX_Impl.myGlobalSync) {
            myDataAvailableNotificationTriggered = false;
            return myServiceReceiveQueue.fetchPacket();
        }
    }

    /**
     * <p>Setzt den Wert fuer die maximale Uebertragungseinheit (Maximum Transmission Unit - MTU)
     * fuer den angegebenen Kommunikationspartner.</p>
     *
     * <p>Die MTU muss groesser als die Reserve von 100 Byte sein.
     * (Bei zu kleinen Werten wird der Wert ignoriert)</p>
     *
     * @param mtu     Maximale Uebertragungseinheit in Byte
     * @param hostID  Identifier of the com. partner
     * @return               <code>true</code> wenn MTU eine sinnvolle Groesse hatte,
     *                       <code>false</code> wenn der Wert nicht uebernommen wurde.
     */
    public boolean setMTU(int mtu, int hostID) {

        /*
         * 100 Byte Reserve fuer die Frame-Paramter
         */
        final int RESERVE = 100;

        /*
         * errechnen des Stucks der hoechsten Ebene,
         * welches pro Frame uebertragen wird.
         */
        int theNextFragmentSize = mtu - RESERVE;

        // Sanity-Check
        if (theNextFragmentSize > 0) {
	        PacketServicePort thePacketServicePort =
		        (PacketServicePort)myListOfPacketServicePorts.get(new HostAddress(hostID));
			// There is no null check, so a hostID without a port throws a NullPointerException.
			thePacketServicePort.setFragmentSize(theNextFragmentSize);
            return true;
        } else {
            myLogger.logp(
                Level.WARN,
                this.getClass().getName(),
                "setMTU", " MTU too short");
            return false;
        }
    }

	public int getSendPacketDataSize(int hostID) {
		PacketServicePort thePacketServicePort =
			(PacketServicePort)myListOfPacketServicePorts.get(new HostAddress(hostID));
		// A packet may span at most 7 fragments. For example, a fragment size of 1400 gives 9800
		// bytes.
		return (thePacketServicePort.getFragmentSize() * 7);
	}

    /**
     * Gibt die maximale Anzahl Bytes zurueck, die in einem PacketData - Objekt
     * uebergeben werden koennen. 
     *
     * @return      die maximale Anzahl Bytes von PacketData
     */
    public int getMaxPacketDataSize() {
        // This is the global limit from NX and does not depend on any per-host setMTU value;
        // send() checks against it.
        return (NX.getUserDataFragmentSize() * 7);
    }

    /**
     * <p>Packet an den Kommunikationspartner (verbundener Host) ueber den
     * zugehoerigen PacketServicePort verschicken.</p>
     * <p>Ist das Packet zu gross oder der Dienst nicht gestartet, wird
     * <code>null</code> zurueck gegeben.</p>
     *
     * @param aData        {@link PacketData} - PacketData that is to be sent
     * @return             PacketHandle des verschickten Packets, ggf. <code>null</code>
     */
    public PacketHandle send(PacketData aData) {

        // ist aData maximal mit Daten gefuellt?
        if (aData.getLength() > getMaxPacketDataSize()) {

			myLogger.logp(Level.WARN, this.getClass().getName(), "send", " packet is too big HO : "
				+ aData.getHostAddress().getHostId() + " SV : " + ProxyService.serviceToString(myServiceID)
				+ " length" + aData.getLength());
            return null;
        }

        synchronized (NX_Impl.myGlobalSync) {
            if (myRunning) {

		        PacketServicePort thePacketServicePort =
			        (PacketServicePort)myListOfPacketServicePorts.get(aData.getHostAddress());

				// If no port exists for the packet's host, this throws a NullPointerException.
				return thePacketServicePort.send(aData);
            }
        }
        return null;
    }

    /**
     * Stoppt alle Verbindungen und deaktiviert den Service.
     */
    public void shutdown() {
        synchronized (NX_Impl.myGlobalSync) {
        
			// Ports-Feld holen
			Iterator iterator = myListOfPacketServicePorts.values().iterator();
        
			// Stop aller Services
			while(iterator.hasNext()) {
				PacketServicePortImpl theServicePort = (PacketServicePortImpl) iterator.next();
				// Ports are stopped before myRunning is cleared; send() and the notification check
				// myRunning under the same lock.
				if (theServicePort != null) theServicePort.stop();

			} // while
            myRunning = false;
            if (myPacketServiceConditionHandler != null) {
                myPacketServiceConditionHandler.stop();
            }
        } // synchronized
    }

    /**
     * Startet alle Verbindungen und aktiviert den Service.
     * (gestoppte Verbindungen werden reaktiviert)
     * 
     */
    public final void startup() {
        synchronized (NX_Impl.myGlobalSync) {
    
			// Ports-Feld holen
			Iterator iterator = myListOfPacketServicePorts.values().iterator();

			// Start aller Services
			while(iterator.hasNext()) {

				PacketServicePortImpl theServicePort = (PacketServicePortImpl) iterator.next();
				if (theServicePort != null) theServicePort.start();

			} // while
            // This assumes destroy() has not run, since destroy() sets the handler to null.
            myPacketServiceConditionHandler.start();
			myRunning = true;
            // Data that arrived while the service was stopped is signalled once on startup,
            // because notifyClientAboutDataAvailable does nothing while myRunning is false.
            if (!myServiceReceiveQueue.isEmpty()) {

				// Informiere einmal den Subscriber über vorhandene Nachrichten.
				notifyClientAboutDataAvailable();
			}
		}
    }

    /**
     * Liefert ServiceID zurueck.
     * @return ServiceID (siehe NX-Schnittstelle)
     */
    public int getServiceID() {
        return myServiceID;
    }

    /**
     * Mit dieser Methode kann sich ein Kernelauftrag anmelden, der beim Einplanen
     * im Scheduler darueber informieren soll, dass neue Daten anliegen. Das Einplanen
     * des Auftrages muss von einer anderen Stelle durch den Scheduler vorgenommen werden.
     * Die Methode markiert nur, dass der Auftrag eingeplant werden muss.
     *
     * @param aNotification  Kernelauftrag
     */
    public void registerDataAvailable(Task aNotification) {
        synchronized (NX_Impl.myGlobalSync) {
            myDataAvailableNotification = aNotification;
            // The trigger flag is reset, so the new task can be scheduled on the next arrival.
            myDataAvailableNotificationTriggered = false;
        }
    }

    /**
     * Mit dieser Methode kann man den Kernelauftrag abmelden, der darueber
     * informieren soll, dass neue Daten anliegen.
     *
     * @param aNotification  Kernelauftrag
     */
    public void unregisterDataAvailable(Task aNotification) {
        synchronized (NX_Impl.myGlobalSync) {
            // The argument is not compared, so any call removes the current task.
            myDataAvailableNotification = null;
        }
    }

    /**
     * Mit dieser Methode kann sich ein Kernelauftrag anmelden, der beim Einplanen
     * im Scheduler darueber informieren soll, dass sich der Zustand der Verbindung
     * zum Kommunikationspartner geaendert hat.
     *
     * @param aNotification  Kernelauftrag
     */
    public void registerServiceConditionChanged(Task aNotification) {
		synchronized (NX_Impl.myGlobalSync) {
            myPacketServiceConditionHandler.register(aNotification);
		}
    }

    /**
     * Mit dieser Methode kann sich ein Kernelauftrag abmelden.
     *
     * @param aNotification  Kernelauftrag
     */
	public void  unregisterServiceConditionChanged(Task aNotification) {
		synchronized(NX_Impl.myGlobalSync) {
            myPacketServiceConditionHandler.unregister(aNotification);
		}
    }

    /**
     * Diese Methode plant den angemeldeten Kernelauftrag im Scheduler ein, falls
     * der Dienst laeuft und der Auftrag nicht bereits eingeplant wurde, um diesen
     * auf die neuen Daten aufmerksam zu machen.
     */
    public void notifyClientAboutDataAvailable() {

        if (myRunning && myDataAvailableNotification != null && !myDataAvailableNotificationTriggered) {
            myDataAvailableNotificationTriggered = true;
            if (myLogger.isLoggable(Level.DEBUG))
                myLogger.logp(Level.DEBUG,  this.getClass().getName(), "notifyClientAboutDataAvailable",
                    "notifyClientAboutDataAvailable SV : " + ProxyService.serviceToString(myServiceID));
            Kernel.getTaskScheduler().schedule(myDataAvailableNotification);
        }
    }


    /**
     * Liest alle Daten aus der ServiceReceiveQueue in ein Feld aus PacketData
     * @return Feld mit PacketData, falls Daten anliegen bzw. ein leeres Feld
     */
    public PacketData[] receiveAll() {
        synchronized (NX_Impl.myGlobalSync) {
            myDataAvailableNotificationTriggered = false;

            if (myServiceReceiveQueue != null) {
                PacketData[] thePacketData = myServiceReceiveQueue.fetchAllPacket();
                return thePacketData;
            } else {
                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp (Level.INFO, this.getClass().getName(), "receiveAll",
                        "myServiceReceiveQueue of SV : " + ProxyService.serviceToString(myServiceID) + " was null !!!");
                }
                return new PacketData[0];
            }
        }
    }

	public int getPriority() {
		return myPriority;
	}

	/**
	 * Creates all the necessary PacketServicePort ports and fill up all the
	 * corresponding lists necessary.
	 *
	 * @param  aHostAddress      HostAddress to the partner.
	 * @param  aConnected        Current state of the connection.
	 * @param  aServiceID        ServiceID to which these ports should correspond to.
	 *
	 * @return                   PacketServicePortImpl
	 */
	public PacketServicePortImpl createPacketServicePort(HostAddress aHostAddress, boolean aConnected,
	                                        int aServiceID)
	{
		PacketServicePortImpl thePacketServicePort =
			new PacketServicePortImpl(aHostAddress,
			                      myPacketServiceConditionHandler,
			                      myServiceReceiveQueue,
			                      aConnected,
			                      aServiceID,
			                      getMaxPacketDataSize(),
			                      myPriority);

		if (myLogger.isLoggable(Level.DEBUG))
			myLogger.logp(Level.DEBUG,  this.getClass().getName(), "PacketServicePortImpl",
				"New PacketServicePortImpl created with ServiceID " + ProxyService.serviceToString(aServiceID) +
                " to Host: " + aHostAddress.getHostId());

		// An existing port for the same host is replaced in the map, but its condition is still
		// added to the handler.
		myListOfPacketServicePorts.put(aHostAddress, thePacketServicePort);

		PacketServiceConditionImpl thePacketServiceCondition
			= thePacketServicePort.getServiceConditionImpl();
		myPacketServiceConditionHandler.addServiceCondition(thePacketServiceCondition);

		return thePacketServicePort;
	}

	/**
	 * Liefert den bestehenden PacketServicePort zum Host und setzt dessen Subscriber.
	 * Existiert kein Port zum Host, wird keiner erzeugt und <code>null</code> geliefert.
	 *
	 * @param aHostAddress An Host zugehoerige Adresse
	 * @param aSendBufferFreeTask Subscriberfeld mit Task 
	 * @param aServiceConditionChangeTask Subscriberfeld mit Task
	 * @param aDataAvailableTask Subscriberfeld mit Task
	 */
	public final PacketServicePort createPacketServicePort(HostAddress aHostAddress,
		Task aSendBufferFreeTask,
		Task aServiceConditionChangeTask,
		Task aDataAvailableTask) {

		PacketServicePortImpl thePacketServicePort = null;
		synchronized (NX_Impl.myGlobalSync) {
			thePacketServicePort =
				(PacketServicePortImpl)myListOfPacketServicePorts.get(aHostAddress);
			if (thePacketServicePort != null) {
				thePacketServicePort.setSubscriber(aSendBufferFreeTask,
					aServiceConditionChangeTask, aDataAvailableTask);
			}
		}
		return thePacketServicePort;
	}

    ProxyServicePort createProxyServicePort(Connection aConnection, int aServiceID) {

        if (myLogger.isLoggable(Level.ERROR)) {
            myLogger.logp(Level.ERROR, this.getClass().getName(), "createProxyServicePort",
            "Not allowed in PacketServiceImpl, SV: " + ProxyService.serviceToString(aServiceID) + " to HO: " +
            aConnection.getCompanionHostAddress().getHostId());
        }
        // A packet service has no proxy ports, so this always returns null.
        return null;
    }

    Map getListOfPacketServicePorts() {
        return myListOfPacketServicePorts;
    }

	/** gibt die Diagnoseausgabe des PacketDiensts auf einen Stream aus
	 *
	 * @param anOutStreamBuffer OutputStream
	 */
	void getDiagnosis(PrintStream anOutStreamBuffer)
	{
		String theServiceName = this.getClass().getName();
		anOutStreamBuffer.println(
			"Service type: " +
			theServiceName.substring(theServiceName.lastIndexOf(".")+1) +
			" with ServiceID: " +
			ProxyService.serviceToString(getServiceID()) +
			" : Priority: " +
			getPriority());

		Map thePacketServicePortMap = getListOfPacketServicePorts();

		if (thePacketServicePortMap != null) {
			Iterator theValueIterator = thePacketServicePortMap.values().iterator();
			while (theValueIterator != null && theValueIterator.hasNext()) {
				PacketServicePort thePacketServicePort =
					(PacketServicePort)theValueIterator.next();

				if (thePacketServicePort != null) {
					thePacketServicePort.getDiagnosis(anOutStreamBuffer);
					anOutStreamBuffer.println();
				} else {
					anOutStreamBuffer.println("PacketServicePort was null !!");
				} // if (thePacketServicePort)
			} // while (theValueIterator)
			anOutStreamBuffer.println();
		} // if (thePacketServicePortMap != null)
	}


    /**
     * This runs without the global lock. After it, startup(), receive() and the condition calls
     * that use the handler or the queue would throw a NullPointerException.
     */
    void destroy() {
        myListOfPacketServicePorts.clear();
        myServiceReceiveQueue.destroy();
        myServiceReceiveQueue = null;
        myPacketServiceConditionHandler.destroy();
        myPacketServiceConditionHandler = null;

        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(), "destroy", "PacketService destroyed with ServiceID"
                + ProxyService.serviceToString(myServiceID));
        }
    }

    void removeServicePort(HostAddress aHostAddress) {
        PacketServicePortImpl theServicePort =
            (PacketServicePortImpl) myListOfPacketServicePorts.remove(aHostAddress);
        if (theServicePort != null) {
            theServicePort.destroy();
        } else if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(), "removeServicePort",
                "ServicePort not found for Host " + aHostAddress.getHostId() + " SV "
                + ProxyService.serviceToString(myServiceID));
        }
    }

	/**
	 * Gibt an, ob der Dienst mit dieser ServiceID gestartet wurde.
	 * 
	 * @return <code>true</code> wenn der Dienst gestartet wurde
	 */
	public boolean isRunning() {
		return this.myRunning;
	}

    /**
     * Dummy fuer PacketService
     */
    void stopProxyServicePorts() { }

    /**
     * Dummy fuer PacketService
     */
    void startProxyServicePorts() { }
}
