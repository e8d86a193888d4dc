package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.core.runtime.Assert;

/**
 * This class holds the free-address pool and the element-to-address map for one category, and it
 * is persisted under the tag "CTDA".
 */
class AddressCategoryData implements Taggable {
    private static final int SEVEN = 7;
    private static final int THREE = 3;
    private static final int ONE = 1;

    /** The global database of free addresses. */
    private UniqueNumber _freeAddresses = new UniqueNumber(0, Integer.MAX_VALUE);

    UniqueNumber getFreeAddresses() {
        return _freeAddresses;
    }

    private static class AllocatedAddress {
        private int _address;
        private boolean _isLabeled;

        /**
         * Create the allocated address instance.
         * @param anAddress - the address value
         * @param bLabeled - TRUE if the address value has a label.
         */
        AllocatedAddress(int anAddress, boolean bLabeled) {
            _address = anAddress;
            _isLabeled = bLabeled;
        }
        int intValue() { return _address; }
        boolean hasAddressLabel() { return _isLabeled; }
        Integer toInteger() { return _address; }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AllocatedAddress) {
                AllocatedAddress other = (AllocatedAddress)obj;
                if (other.intValue() == this._address && other.hasAddressLabel() == this._isLabeled)
                    return true;
                return false;
            }
            return false;
        }

        @Override
        public String toString() {
            return String.format("%s[%s]", Integer.toString(this._address), this._isLabeled ? "Labeled" : "Non-Labeled"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        }

        @Override
        public int hashCode() {
            // The hash matches equals, because it combines the address and the label flag, giving
            // odd multipliers for the two flag states.
            return (this._address * AddressCategoryData.SEVEN) + (this._isLabeled ? AddressCategoryData.THREE : AddressCategoryData.ONE);
        }
    }
    /** The global database of base addresses assigned to IDs */
    private Map<ElementId, AllocatedAddress> _baseAddresses = new HashMap<ElementId, AllocatedAddress>();

    Set<ElementId> getKnownElementIds() {
        return _baseAddresses.keySet();
    }

    void reset() {
        _freeAddresses.reset();
        _baseAddresses.clear();
    }

    Map<ElementId, Integer> getEid2AddressMap() {
        Map<ElementId, Integer> result = new TreeMap<ElementId, Integer>();
        for (Map.Entry<ElementId, AllocatedAddress> e : _baseAddresses.entrySet())
            result.put(e.getKey(), e.getValue().toInteger());
        return result;
    }

    Integer getAddressForId(ElementId eid) {
        AllocatedAddress allocated = _baseAddresses.get(eid);
        return allocated != null ? allocated.toInteger() : null;
    }

    Integer removeAddressForId(ElementId eid) {
        AllocatedAddress allocated = _baseAddresses.remove(eid);
        return allocated != null ? allocated.toInteger() : null;
    }

    /**
     * Assigns a new address.
     * @param eid - the {@link ElementId identifier of an element}.
     * @param addr - the address.
     * @param isLabeled - TRUE for labeled addresses.
     * @return The old address; <code>null</code> for a new element.
     */
    Integer putAddressForId(ElementId eid, Integer addr, boolean isLabeled) {
        AllocatedAddress allocated = _baseAddresses.put(eid, new AllocatedAddress(addr, isLabeled));
        return allocated != null ? allocated.toInteger() : null;
    }

    /**
     * Sets specific address to be reserved.
     * @parameter eid - the element id.<br>
     * @parameter address - the address.
     * @parameter hasLabel - TRUE for labeled address.
     */
    boolean reserveElementAddress(ElementId eid, int address, boolean hasLabel) {
        // The new address is marked used before the old one is released, so an unchanged address
        // is never freed in between.
        boolean res = _freeAddresses.preserve(address);
        AllocatedAddress oldAddr = _baseAddresses.put(eid, new AllocatedAddress(address, hasLabel));
        // The old value is released only when it differs and no other element still holds it;
        // releaseAddressValue checks that.
        if (oldAddr != null && oldAddr.intValue() != address)
            releaseAddressValue(oldAddr.toInteger());
        return res;
    }

    /**
     * Releases the address of an element.
     * @parameter eid - the element id.<br>
     * @parameter address - the address.
     */
    void releaseElementAddress(ElementId eid, int address) {
        AllocatedAddress oldAddr = _baseAddresses.remove(eid);
        if (oldAddr == null)
            return;
        // A call with an address the element no longer owns leaves the record untouched.
        if (oldAddr.intValue() != address) {
            _baseAddresses.put(eid, oldAddr); // Don't break the records
            return;
        }
        releaseAddressValue(oldAddr.toInteger());
    }

    void releaseAddressValue(Integer value) {
        if (!ModelAddress.isAddressValid(value, true))
            return;
        // Several elements may share an address, so the value goes back to the pool only after its
        // last holder is gone.
        for (AllocatedAddress allocated : _baseAddresses.values()) {
            if (allocated.toInteger().equals(value))
                return;
        }
        _freeAddresses.release(value);
    }

    Collection<ElementId> findIDs(int address) {
        Collection<ElementId> result = new java.util.TreeSet<ElementId>();
        for (Map.Entry<ElementId, AllocatedAddress> e : _baseAddresses.entrySet())
            if (e.getValue().intValue() == address)
                result.add(e.getKey());
        return result;
    }

    /** Evaluates a candidate panel and returns TRUE if it is responsible for the address conflict */
    boolean hasAddressConflictsFor(int panelId) {
        Map<Integer, ElementId> usedAddresses = new HashMap<Integer, ElementId>();
        for (Map.Entry<ElementId, AllocatedAddress> e : _baseAddresses.entrySet()) {
            ElementId eid = e.getKey();
            AllocatedAddress addr = e.getValue();
            if (addr == null || addr.hasAddressLabel())
                continue;
            Integer iaddr = addr.toInteger();
            if (usedAddresses.containsKey(iaddr)) {
                ElementId owner = usedAddresses.get(iaddr);
                Assert.isNotNull(owner);
                if (eid.getPanelId() == panelId || owner.getPanelId() == panelId) {
                    usedAddresses.clear();
                    return true;
                }
            } else
                usedAddresses.put(iaddr, eid);
        }
        usedAddresses.clear();
        return false;
    }

    /**
     * Returns the tag signature.
     */
    @Override
    public String getTagSignature() {
        return "CTDA"; //$NON-NLS-1$
    }

    // Goes:
    // INT =  Number of records.
    // Then records of
    //  ELEMENTID = element ID
    //  INT = address
    //  BYTE = Labeled flag.
    /**
     * Loads the contents of the list.
     */
    @Override
    public void loadFromTaggedStream(TaggedInputStream is) throws TagException {
        _baseAddresses.clear();
        // The pool is rebuilt from the loaded records, because free addresses are not stored in
        // the stream.
        _freeAddresses.reset();
        for (int numElts = is.readInt(); numElts-- > 0;) {
            ElementId eid = is.readElementId();
            // An invalid element id rejects the whole load, and the state is left partly filled.
            if (!AbstractEventCatMgr.isValidElementId(eid))
                throw new TagException("The read data tag is correct, but contains invalid data"); //$NON-NLS-1$
            int addr = is.readInt();
            byte labelFlag = is.readByte();
            _baseAddresses.put(eid, new AllocatedAddress(addr, labelFlag != 0));
            _freeAddresses.preserve(addr);
        }
    }

    /**
     * Saves the contents of the list.
     */
    @Override
    public void saveToTaggedStream(TaggedOutputStream os) throws TagException {
        os.writeInt(_baseAddresses.size());
        for (Map.Entry<ElementId, AllocatedAddress> entry : _baseAddresses.entrySet()) {
            os.writeElementId(entry.getKey());
            AllocatedAddress allocated = entry.getValue();
            os.writeInt(allocated.intValue());
            // Any nonzero byte reads back as labeled, and 0xff is written for true.
            os.writeByte(allocated.hasAddressLabel() ? (byte)0xff : (byte)0);
        }
    }

}
