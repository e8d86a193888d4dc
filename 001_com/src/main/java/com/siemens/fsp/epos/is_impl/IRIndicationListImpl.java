package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.IRIndicationList;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.epos.tl.IRIndicationContainer;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.Encodable;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.BitMask;

/**
 * 
 * The IRIndicationList lists the indication reasons of an incident.
 */

public final class IRIndicationListImpl implements IRIndicationList, Encodable {
    /**
     * The container holds the indications together with the bitmask that getBitmask and intersect
     * read.
     */
    private IRIndicationContainer irIndicationContainer = TypeLibrary.createIRIndicationContainer();
    private IncidentImpl incident = null;
    private IncidentPublisherPortImpl port = null;

    private static final int START_TAG_OF_LIST = 0;

    public IRIndicationListImpl(IncidentImpl incident) {
        this.incident = incident;
        port = this.incident.getPort();
    }

    /**
     * Adds an IR indication to the list. If an identical indication reason exists already, nothing will happen.
     * 
     * @param irIndication
     * 
     * @see com.siemens.fsp.epos.is.IRIndicationList#addIRIndication(com.siemens.fsp.epos.tl.IRIndication)
     */
    public void addIRIndication(IRIndication irIndication) {
		// Changes need a write transaction; the read methods below only need a lightweight one.
		IncidentServerImpl.assertWriteTransaction();

        // Listeners are notified only when the indication was actually added, so re-adding one
        // already present sends nothing.
        if (!irIndicationContainer.containsIRIndication(irIndication)) {
            irIndicationContainer.addIRIndication(irIndication);

            port.notifyIncidentChange(incident);
        }
    }

    /**
     * Removes an IR indication from the list. If the indication reason was not in the list, the call will be ignored.
     * 
     * @param irIndication
     * 
     * @see com.siemens.fsp.epos.is.IRIndicationList#removeIRIndication(com.siemens.fsp.epos.tl.IRIndication)
     */
    public void removeIRIndication(IRIndication irIndication) {
		IncidentServerImpl.assertWriteTransaction();
        
        // Notifies only when the container reports an actual removal.
        if(irIndicationContainer.removeIRIndication(irIndication)){
            port.notifyIncidentChange(incident);
        }
    }

    /**
     * Empties the list of IRIndications.
     * 
     * @see com.siemens.fsp.epos.is.IRIndicationList#clear()
     */
    public void clear() {
		IncidentServerImpl.assertWriteTransaction();

        irIndicationContainer.clear();
        // Notifies even when the list was already empty.
        port.notifyIncidentChange(incident);
    }

    /**
     * Supplies the IRIndications in the IRIndicationList as an array.
     * 
     * @return array of indication reasons
     * 
     * @see com.siemens.fsp.epos.is.IRIndicationList#getIRIndicationList()
     */
    public IRIndication[] getIRIndicationList() {
		IncidentServerImpl.assertTransactionLightweighted();

        return irIndicationContainer.getIRIndications();
    }

    /**
     * Checks whether an IRIndication exists in the IRIndicationList.
     * 
     * @param irIndication
     *            the indication reason to seek
     * @return true if irIndication exists in the IRIndicationList false otherwise
     * 
     * @see com.siemens.fsp.epos.is.IRIndicationList#testIRIndication(com.siemens.fsp.epos.tl.IRIndication)
     */
    public boolean testIRIndication(IRIndication irIndication) {
		IncidentServerImpl.assertTransactionLightweighted();

        return irIndicationContainer.containsIRIndication(irIndication);
    }

    /**
     * Returns the internal bitmask representation
     * of the containing IRIndications.
     * @return the bitmask of the contained IRIndications
     */
    BitMask getBitmask() {
        return irIndicationContainer.getBitMask();
    }
    
    /**
     * Returns >true< if at least one of the bits, set
     * in irIndicationBitmask, are also set in this
     * IRIndicationList.
     * This method is more perfomant than using 
     * testIRIndication() for each bit set
     * in irIndicationBitmask.
     * 
     * @param irIndicationBitmask
     * @return true if at least one bit of irIndicationBitmask
     * is set in irIndicationContainer.
     */
    public boolean intersect(BitMask irIndicationBitmask){
        IncidentServerImpl.assertTransactionLightweighted();
        
        // One bitmask intersection replaces a testIRIndication call for each bit; e.g. mask bits
        // {2,5} against contents {5} gives true.
        return irIndicationContainer.getBitMask().intersects(irIndicationBitmask);
    }

    /**
     * @see java.lang.Object#toString()
     */

    public String toString() {
        StringBuffer buf = new StringBuffer();

        IRIndication[] irIndicationsArray = irIndicationContainer.getIRIndications();

        for (int i = 0; i < irIndicationsArray.length; i++) {
            buf.append(irIndicationsArray[i]);
            if (i < irIndicationsArray.length - 1) {
                buf.append(" || ");
            }
        }
        return buf.toString();
    }

    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#encode()
     */
    public void encode(EncodeData buffer) throws EncodeDataException {
        buffer.beginConstruct(START_TAG_OF_LIST);
        irIndicationContainer.encode(buffer);
        buffer.endConstruct();
    }

    /**
     * @see com.siemens.fsp.quickstep.codec.Encodable#decode()
     */
    public void decode(DecodeData buffer) throws DecodeDataException {
        // With no list tag present, the current container is kept unchanged instead of being
        // emptied.
        if (buffer.peekTag() == START_TAG_OF_LIST) {
            buffer.beginConstruct();
            irIndicationContainer = TypeLibrary.createIRIndicationContainer(buffer);
            buffer.endConstruct();
        }
    }

    /**
     * Copies the indications into this container rather than sharing it, and sends no change
     * notification.
     */
    public void setValues(IRIndicationListImpl indicationList) {
        irIndicationContainer.clear();
        irIndicationContainer.addIRIndications(indicationList.irIndicationContainer.getIRIndications());
    }
}
