package com.siemens.fsp.turia.communication.core;

import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.communication.core.impl.PortCommunicationServiceImpl;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import gnu.io.CommPortIdentifier;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class is the host system (e.g. a configuration plugin) /TURIA platform interface
 * concerning the port communication.
 * <p>
 * With it, operations like querying for available ports or getting a
 * communication service for a port can be done.
 *
 */
public final class PortCommunicationManager {

    /**
     * This comparator sorts the port names like
     * COM1
     * COM2
     * ...
     * if they are COM-Ports
     *
     */
    private static final class PortComparator implements Comparator<String>, Serializable {
        /**
         * Fixed so that serialized forms of this comparator stay compatible.
         */
        private static final long serialVersionUID = -5540237100178711092L;
        /**
         * Every name is cut at this offset, so "COM12" compares as 12; a name shorter than three
         * characters makes substring throw rather than fall back.
         */
        private static final int WIN_COM_STRING_LENGTH = "COM".length();
        @Override
        public int compare(String o1, String o2) {
            // Nulls sort before any name, so two nulls are equal and a null is less than any
            // string.
            if (o1 == null) {
                if (o2 == null) {
                    return 0;
                } else {
                    return -1;
                }
            } else {
                if (o2 == null) {
                    return 1;
                }
            }
            // Only names whose tail after the first three characters parses as an int are compared
            // numerically: "COM2" sorts before "COM10", where plain string order would put it
            // after.
            try {
                final int i1 = Integer.parseInt(o1.substring(WIN_COM_STRING_LENGTH));
                final int i2 = Integer.parseInt(o2.substring(WIN_COM_STRING_LENGTH));
                return Integer.compare(i1, i2);
            } catch (NumberFormatException e) {
                // If either tail is not a number, plain string order is used, for example
                // "/dev/ttyS0". Mixing both kinds of name can give an ordering that is not
                // transitive.
                return o1.compareTo(o2);
            }
        }
    }
    /**
     * The instance of the PortCommunicationManager of the Singleton pattern.
     */
    private static final PortCommunicationManager INSTANCE = new PortCommunicationManager();
    /**
     * Hidden constructor of the Singleton pattern
     */
    private PortCommunicationManager() {
    }

    /**
     * Returns the instance of the PortCommunicationManager
     *
     * @return the PortCommunicationManager instance
     */
    public static PortCommunicationManager getInstance() {
        // The instance is created eagerly when the class loads, so every caller shares one map of
        // used ports.
        return INSTANCE;
    }

    /**
     * Keyed by port name. An entry stays until freePort removes it, even after its service has
     * been closed.
     */
    private final HashMap<String, PortCommunicationService> _usedPorts = new HashMap<String, PortCommunicationService>();

    /**
     * With this method the port information of the devices system can be requested
     * <p>
     * It returns the port name and the current owner's name (or null if the port is available)
     * as a map entry of the {@link Map} collection.
     *
     * @return the port information
     */
    public Map<String, String> getAvailablePortInformation() {
        // A TreeMap with this comparator keeps the ports in numeric COM order. Two names that
        // compare as equal, such as "COM1" and "COM01", collapse into one entry.
        final Map<String, String> portList = new TreeMap<String, String>(new PortComparator());
        final Enumeration<CommPortIdentifier> commPortIdentifiers = CommPortIdentifier.getPortIdentifiers();
        while (commPortIdentifiers.hasMoreElements()) {
            final CommPortIdentifier portIdentifier = commPortIdentifiers.nextElement();
            // The owner is null for a port that nobody currently holds.
            portList.put(portIdentifier.getName(), portIdentifier.getCurrentOwner());
        }
        return portList;
    }

    /**
     * Returns an instance of a PortCommunicationService for the passed port name
     *
     * @param portName
     *            the name of the port (e.g. "COM1")
     *            for which a communication service is needed
     * @return the PortCommunicationService that belongs to the port name
     */
    public synchronized PortCommunicationService getPortCommunicationService(
            String portName) {
        // A closed service is never handed out again; it is replaced by a fresh one, and its map
        // entry is overwritten.
        PortCommunicationService communicationService = null;
        if (_usedPorts.containsKey(portName)) {
            communicationService = _usedPorts.get(portName);
            if (!communicationService.isOpen()) {
                communicationService = null;
            }
        }
        if (communicationService == null) {
            // The new service is not opened here; the caller must still call open on it.
            communicationService = new PortCommunicationServiceImpl(portName);
            _usedPorts.put(portName, communicationService);
        }
        return communicationService;
    }

    /**
     * Returns if a port is currently used
     *
     * @param portName is the name of the port to check
     * @return is a boolean value which represents if a port is used or not
     */
    public boolean isPortUsed(String portName) {
        // Not synchronized, so this can race with getPortCommunicationService. It also reports
        // ports whose service was created but never opened.
        return _usedPorts.containsKey(portName);
    }

    /**
     * Frees a port that has been used previously be a client of the
     * PortCommunicationService
     *
     * @param portName is the name of the port to be freed
     * @return true if the port has been freed successfully
     */
    public boolean freePort(String portName) throws BaseException {
        // Also not synchronized. If close throws, the entry stays in the map and the exception is
        // wrapped.
        boolean retFreePort = false;
        if (_usedPorts.containsKey(portName)) {
            PortCommunicationService communicationService = _usedPorts
                    .get(portName);
            try {
                communicationService.close();
            } catch (TuriaCommException e) {
                throw new BaseException(e);
            }
            _usedPorts.remove(portName);
            retFreePort = true;
        }
        return retFreePort;
    }

}
