/*
 * Collects IRIndication values in a HashSet and mirrors them in a BitMask indexed by each value's
 * ordinal number; add, remove, clear and decode update both together. Membership tests, equality
 * and the hash use only the mask, while encode and getIRIndications walk the set. The wire form is
 * a TAG_LENGTH count followed by one TAG_ITEM unsigned value per indication. decode maps those
 * values back through the IRIndication enum class, which is loaded once and cached.
 */
package com.siemens.fsp.epos.tl_impl;

import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.epos.tl.IRIndicationContainer;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.types.BitMask;
import com.siemens.fsp.quickstep.types.HashCodeUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * implements a container for IRIndications
 */
public class IRIndicationContainerImpl implements IRIndicationContainer {

    private final static int TAG_LENGTH = 0;
    private final static int TAG_ITEM = 1;

    private Set irIndications = new HashSet();
    private BitMask bitmask = new BitMask();

    public IRIndicationContainerImpl() {
    }

    public IRIndicationContainerImpl(DecodeData buffer) throws DecodeDataException {
        decode(buffer);
    }

    public void addIRIndication(IRIndication irIndication) {
        this.irIndications.add(irIndication);
        this.bitmask.set(irIndication.getOrdinalNumber());
    }

    public void addIRIndications(IRIndication[] irIndications) {
        for (int i = 0; i < irIndications.length; i++) {
            this.irIndications.add(irIndications[i]);
            this.bitmask.set(irIndications[i].getOrdinalNumber());
        }
    }

    /**
     * The bit is cleared only when the set actually held the value, so removing an absent
     * indication leaves the mask untouched and returns false.
     */
    public boolean removeIRIndication(IRIndication irIndication) {
        boolean result = irIndications.remove(irIndication);
        if (result) {
            this.bitmask.clear(irIndication.getOrdinalNumber());
            return true;
        } else {
            return false;
        }
    }

    public boolean equals(Object o) {
        if (o instanceof IRIndicationContainer) {
            IRIndicationContainerImpl irIndicationContainer = (IRIndicationContainerImpl) o;
            return bitmask.equals(irIndicationContainer.bitmask);
        }
        return false;
    }

    public int hashCode() {
        // The hash is computed from the current mask each time hashCode is called.
        return HashCodeUtil.hash(23, bitmask);
    }

    public void encode(EncodeData buffer) throws EncodeDataException {
        int len = irIndications.size();
        buffer.encodeUnsigned(TAG_LENGTH, len);
        // Items follow the HashSet iteration order, so two equal containers may encode their items
        // in different orders.
        for (Iterator iterator = irIndications.iterator(); iterator.hasNext(); ) {
            IRIndication irIndication = (IRIndication) iterator.next();
            buffer.encodeUnsigned(TAG_ITEM, irIndication.toInt());
        }
    }

    public void decode(DecodeData buffer) throws DecodeDataException {
        int len = 0;
        // The count is optional: if the next tag is not TAG_LENGTH, len stays 0 and the container
        // is simply emptied.
        if (buffer.peekTag() == TAG_LENGTH) {
            len = (int) buffer.decodeUnsigned();
        }
        irIndications.clear();
        bitmask.clear();
        for (int i = 0; i < len; ++i) {
            try {
                // The unsigned value is read before Enum.valueOf runs. A value with no matching
                // IRIndication is therefore consumed and then skipped by the empty catch, keeping
                // the buffer in step with the remaining items. The class is resolved on the first
                // decode and reused after that.
                IRIndication irIndication = (IRIndication) com.siemens.fsp.quickstep.types.Enum.valueOf(irIndicationClass == null ?
                                                                        (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) :
                                                                        irIndicationClass, (int) buffer.decodeUnsigned());
                irIndications.add(irIndication);
                bitmask.set(irIndication.getOrdinalNumber());
            } catch (IllegalArgumentException e) {
            }
        }
    }

    public void clear() {
        irIndications.clear();
        bitmask.clear();
    }

    public boolean containsIRIndication(IRIndication irIndication) {
        return bitmask.get(irIndication.getOrdinalNumber());
    }

    public IRIndication[] getIRIndications() {
        return (IRIndication[]) irIndications.toArray(new IRIndication[irIndications.size()]);
    }

    /**
     * Returns the live mask object, so changes made through it alter containsIRIndication, equals
     * and hashCode without touching the set.
     */
    public BitMask getBitMask() {
        return bitmask;
    }

    // cached class reference used when decoding IRIndication values
    static Class irIndicationClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error, so decode needs
     * no extra throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
