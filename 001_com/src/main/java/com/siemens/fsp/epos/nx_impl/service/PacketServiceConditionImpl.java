package com.siemens.fsp.epos.nx_impl.service;

import com.siemens.fsp.epos.nx.AuthorisationFailReason;
import com.siemens.fsp.epos.nx.HostAddress;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketServiceCondition;
import com.siemens.fsp.epos.nx_impl.security.AuthorisationInfo;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 * <p>Diese Klasse beinhaltet den aktuellen Zustand eines Packet-Services zu einem speziellen Host.</p>
 */
public class PacketServiceConditionImpl implements PacketServiceCondition, ServiceConditionPort {

    protected Logger myLogger = Logging.getLogger(NX.class.getName());

    /**
     * Aktueller Zustand des Packet-Services
     */
    private PacketServiceState myState;

    /**
     * Host-Adresse
     */
    private HostAddress myHostAddress;

    /**
     * Referenz auf den zugehoerigen Port
     */
    private PacketServicePortImpl myPacketServicePort;

    /**
     * Zeigt an, ob der Send-Buffer frei ist
     */
    private boolean myBufferIsFree = true;

    /**
     * Zeigt an, ob der Zustand sich seit dem letzten Service-Activity geaendert hat
     */
    private boolean myStateChanged = false;

    /**
     * Zeigt an, dass die Disconnected Benachrichtigung noch nicht versendet wurde
     */
    private boolean myNotifyDisconnected = true;

    /**
     * Zeigt an, ob der Initial-Zustand bereits geaendert wurde
     */
    private boolean myInitState = true;

    /**
     * Zeigt an, ob sich der Buffer seit der letzten Uebertragung geaendert hat
     */
    private boolean myBufferChanged = false;

    /**
     * Grund fuer die fehlgeschlagene Autorisierung
     */
    private AuthorisationFailReason myAuthorisationInfo;

    /**
     * Konstruktor, uebernimmt einen PacketServicePort und eine HostAdresse
     *
     * @param aPacketServicePort PacketServicePort
     * @param aHostAddress       Host-Adresse
     */
    PacketServiceConditionImpl(PacketServicePortImpl aPacketServicePort, HostAddress aHostAddress,
        boolean aConnected) {
        myHostAddress     = aHostAddress;
        myPacketServicePort = aPacketServicePort;
        setInitState(aConnected);
    }

    /*
     *  Von PACKETSERVICECONDITION:
     */
    public synchronized PacketServiceState getState() {

        // A CONNECTED state that has not yet been read after a disconnect is reported once as
        // DISCONNECTED, so the reader sees the drop before the reconnect. The flag is cleared
        // first, so every later call returns the real state.
        if (myNotifyDisconnected) {

            // Disconnected Information wird nur einmal Uebertragen
            myNotifyDisconnected = false;

            // Wenn die alte Information Connected war, soll der DisconnectedState
            // gemeldet werden.
            if (PacketServiceState.CONNECTED.equals(myState)) {

                // Bemerkung: Dies ist keine Doppelte Initialisierung, beim Wechsel von Disconnected nach
                // Connected wird diese Variable auf true gesetzt und bei der Uebertragung wird das Feld
                // noch nicht geloescht, also die Uebergabe von getState()
                myStateChanged = true;

                // LastTime setzen wird nur gebraucht wenn hier eine Disconnected Meldung ausgefuert wird.
                myPacketServicePort.setDisconnected(false);
                // The stored state stays CONNECTED; only this one read reports DISCONNECTED.
                return PacketServiceState.DISCONNECTED;
            }
        }

        return myState;
    }

    /**
     * Liest den aktuellen Zustand (für ServiceActivity)
     *
     * @return PacketServiceState
     */
    public synchronized PacketServiceState getCurrentState() {
        return myState;
    }

    public HostAddress getHost() {
        return myHostAddress;
    }

    /*
     *  Von SENDBUFFER:
     */
    public synchronized boolean isSendBufferFree() {
        return myBufferIsFree;
    }

    /**
     * Verwaltung des PacketService-Zustandes. Analysiert den neuen Zustand und dementsprechend
     * wird der interne Zustand ggf. geändert.
     *
     * @param aServiceState        CONNECTED, SERVICE_NOT_AVAILABLE oder DISCONNECTED
     * @param anAuthorizationFailed Status der Berechtigungsprüfung
     */
    public synchronized void handleServiceStateChange(ServiceConditionPort.ServiceStateEnum aServiceState,
        boolean anAuthorizationFailed, AuthorisationInfo anAuthorisationInfo) {
        // theOldState is dereferenced below, so myState must already be set; the constructor sets
        // it through setInitState while myInitState is still true.
        PacketServiceState theOldState = myState;

        // After the first real state message, later setInitState calls no longer overwrite the
        // state.
        myInitState = false;

        // A null info keeps the last known reason rather than clearing it.
        if (anAuthorisationInfo != null) {
            myAuthorisationInfo = anAuthorisationInfo;
        }

        // aktuelles Servicestate auswerten, ggf. neuen Zustand des Packet-Service setzen
        if (ServiceConditionPort.ServiceStateEnum.CONNECTED.equals(aServiceState)) {
            myState = PacketServiceState.CONNECTED;

            // While a disconnect notice is still waiting to be read, the port is left in the
            // disconnected state; getState() clears it when the notice is delivered.
            if (!myNotifyDisconnected) {

                // Wenn die Disconnected Info nicht mehr ansteht wird hier LastTime gesetzt.
                // Das ist bei allen Nachrichen mit Connected so.
                myPacketServicePort.setDisconnected(false);
            }
        } else {

            // Zustand war nicht Connected, also Disconnected fuer Update merken
            myNotifyDisconnected = true;
            myPacketServicePort.setDisconnected(true);

            // Any other enum value only logs a warning and leaves myState unchanged, though the
            // disconnect flags above have already been set.
            if (ServiceConditionPort.ServiceStateEnum.SERVICE_NOT_AVAILABLE.equals(aServiceState)) {
                myState = PacketServiceState.SERVICE_NOT_AVAILABLE;
            } else if (ServiceConditionPort.ServiceStateEnum.DISCONNECTED.equals(aServiceState)) {
                if (anAuthorizationFailed) {
                    myState = PacketServiceState.AUTHORIZATION_FAILED;
                } else {
                    myState = PacketServiceState.DISCONNECTED;
                }
            } else {

                if (myLogger.isLoggable(Level.WARN)) {
                    myLogger.logp(Level.WARN, this.getClass().getName(), "handleServiceStateChange: ",
                        "unexpected service state: " + aServiceState + this);
                }
            }
        }

        // ggf. Loggen
        if (theOldState.equals(myState)) {
            if (myLogger.isLoggable(Level.INFO)) {
                myLogger.logp(Level.INFO, this.getClass().getName(), "handleServiceStateChange: ",
                    "no state change - state : " + theOldState + " HO : " + myHostAddress.getHostId() + " SV : "
                    + ProxyService.serviceToString(myPacketServicePort.getServiceID()));
            }
        } else {

            // Only the first change before a read triggers a notification, and later changes just
            // overwrite myState. For example, CONNECTED to DISCONNECTED to CONNECTED before one
            // read gives one notification with the latest state.
            if (!myStateChanged) {
                myStateChanged = true;
                myPacketServicePort.notifyServiceStateChange();

                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(Level.INFO, this.getClass().getName(), "handleServiceStateChange: ",
                        "notify state change - old state : " + theOldState + "  new state : " + myState + " HO : "
                        + myHostAddress.getHostId() + " SV : "
                        + ProxyService.serviceToString(myPacketServicePort.getServiceID()));
                }
            } else {
                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(Level.INFO, this.getClass().getName(), "handleServiceStateChange: ",
                        "state change pending - old state : " + theOldState + "  new state : " + myState + " HO : "
                        + myHostAddress.getHostId() + " SV : "
                        + ProxyService.serviceToString(myPacketServicePort.getServiceID()));
                }
            }
        }

        // Der Task muss in jedem Fall eingeplant werden, da die LastTime aktualisiert werden muss
        myPacketServicePort.notifyServiceStateChange();
    }

    public String toString() {
        return (" ServicePort to " + myHostAddress.getHostId());
    }

    /*
     *  Von CONNECTIONMANAGEMENT:
     */

    /**
     * <p>Diese Methode wird beim Zerstören der Verbindung zu diesem Host benutzt</p>
     */
    public synchronized void handleConnectionDestroyed() {
        if (myLogger.isLoggable(Level.INFO)) {
            myLogger.logp(Level.INFO, this.getClass().getName(), "handleConnectionDestroyed",
                " HO : " + myHostAddress.getHostId() + " SV : "
                + ProxyService.serviceToString(myPacketServicePort.getServiceID()));
        }

        // The buffer is marked full, so a later handleBufferFree(true) counts as a change and
        // notifies once.
        myState = PacketServiceState.DISCONNECTED;

        /*
         *  Normalerweise sollte diese Nachricht nur nach einem
         *  "sendBufferFull" gekommen, daher wird der Zustand auf
         *  "sendBufferFull" gesetzt und danach nur noch einmal
         *  "reSendBufferFree" uebertragen werden
         */
        myBufferIsFree = false;
    }

    /**
     * <p>Dieser Methode wird bei einer Zustandsaenderung des Send-Buffers durch
     * die Vaterklasse der PacketServiceCondition aufgerufen.</p>
     *
     * @param aBufferIsFree   <code>true</code>, falls der Send-Buffer wieder frei ist,
     *                        <code>false</code>, wenn er nun voll ist.
     */
    /*
     *  Von SENDBUFFER:
     */
    public synchronized void handleBufferFree(boolean aBufferIsFree) {

        // Repeated reports of the same buffer state are ignored, so notifyBufferFree fires only on
        // a full-to-free edge and never twice in a row.
        if (myBufferIsFree != aBufferIsFree) {
            myBufferIsFree = aBufferIsFree;
            myBufferChanged = true;

            /*
             * ServiceActivity darueber informieren, dass sich der Zustand des
             * Buffers geaendert hat.
             */
            if (myBufferIsFree) {
                myPacketServicePort.notifyBufferFree();

                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(Level.INFO, this.getClass().getName(), "handleBufferFree: ",
                        "buffer free notified :  HO : " + myHostAddress.getHostId() + " SV : "
                        + ProxyService.serviceToString(myPacketServicePort.getServiceID()));
                }
            } else {

                if (myLogger.isLoggable(Level.INFO)) {
                    myLogger.logp(Level.INFO, this.getClass().getName(), "handleBufferFree: ",
                        "buffer full :  HO : " + myHostAddress.getHostId() + " SV : "
                        + ProxyService.serviceToString(myPacketServicePort.getServiceID()));
                }
            }
        } else {
            if (myLogger.isLoggable(Level.DEBUG)) {
                myLogger.logp(Level.DEBUG, this.getClass().getName(), "handleBufferFree: ",
                    "no changes : " + myBufferIsFree + " HO : " + myHostAddress.getHostId() + " SV : "
                    + ProxyService.serviceToString(myPacketServicePort.getServiceID()));
            }
        }
    }

    /**
     * Dieser Methode wird benachrichtigt, dass mit dem speziellen Host
     * Packets ausgetauscht werden koennen.
     * Jetzt wird der daraufhin der Zustand der Verbindung berichtigt,
     * solange noch kein Zustandswechsel gemeldet wurde.
     *
     * @param aConnectionIsConnected  biete den aktuellen Zustand der Verbindung
     */

    /*
     *  Von CONNECTIONMANAGEMENT:
     */
    public synchronized void setInitState(boolean aConnectionIsConnected) {

        if (myLogger.isLoggable(Level.DEBUG)) {
            myLogger.logp(Level.DEBUG, this.getClass().getName(), "setInitState",
                "aConnectionIsConnected : " + aConnectionIsConnected + "  myStateChanged : " + myStateChanged
                + "  myBufferChanged : " + myBufferChanged + " HO : " + myHostAddress.getHostId());
        }

        // This only acts before the first handleServiceStateChange, so a late connection event
        // cannot override a state already set by the service.
        if (myInitState) {
            if (aConnectionIsConnected) {
                myState = PacketServiceState.CONNECTED;
                myPacketServicePort.setDisconnected(false);
            } else {
                myState = PacketServiceState.DISCONNECTED;
                myPacketServicePort.setDisconnected(true);
                // The initial disconnect is queued like a runtime disconnect. It is reported as
                // DISCONNECTED by getState() only if a CONNECTED state was recorded in the
                // meantime.
                myNotifyDisconnected = true;
            }

            // Aenderungen in jedem Fall einspielen
            myStateChanged = true;
            myPacketServicePort.notifyServiceStateChange();
        }
    }

    /*
     * Von ServiceActivity
     */

    /**
     * Liest den Zustand aus, der sich geaendert hat
     *
     * @return PacketServiceCondition (myState ist gueltig wenn myStateChanged true ist)
     */
    synchronized PacketServiceCondition getServiceConditionChanged() {

        // Reading clears both flags, so each change is handed out once. null means nothing has
        // changed since the last read.
        if (myStateChanged || myBufferChanged) {
            myStateChanged = false;
            myBufferChanged = false;
            return this;
        } else {
            return null;
        }
    }

    /**
     * Gibt den Grund fuer eine fehlgeschlagene Autorisierung zurueck
     *
     * @return AuthorisationFailReason
     */
	public AuthorisationFailReason getAuthorisationFailReason() {
		// A missing reason yields a new, empty AuthorisationInfo rather than null, so callers need
		// not check.
		if (myAuthorisationInfo == null) {
			return new AuthorisationInfo();
		}
		return myAuthorisationInfo;
	}
}
