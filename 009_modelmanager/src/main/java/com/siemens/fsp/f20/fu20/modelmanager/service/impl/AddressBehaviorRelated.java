/*
 * Assigns and checks addresses that only need to be distinct among elements under the same
 * addressable ancestor, not across the whole model. Each query first calls getAddressableParent,
 * which climbs past ancestors whose category address type equals the metadata's "none" value. It
 * then gathers the addresses of same-category elements below that ancestor, descending only into
 * children whose address type is "none". Free values are searched within
 * getMinValue()..getMaxValue(), and proposeRelativeAddress continues upward from the highest used
 * address, wrapping round to the minimum.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;

class AddressBehaviorRelated extends AddressBehavior {
    AddressBehaviorRelated(AddressServiceMgr aService) {
        super(aService);
    }

    @Override
    boolean isUnique() {
        // Returns false: conflicts are only looked for among elements under one addressable
        // parent.
        return false;
    }

    @Override
    boolean isAddressRangeAvailable(Integer address, int size, ConfigElement element, ConfigElement parent) {
        int startAddress = address;
        // A start address of 0 is replaced by getMinValue(), while any other value below the
        // minimum makes the range unavailable.
        if (startAddress == 0)
            startAddress = getMinValue();
        else if (startAddress < getMinValue())
            return false;
        // For example, address 5 and size 3 give the range 5..7, and any collected address inside
        // it makes the range unavailable.
        int endAddress = startAddress + size - 1;
        if (endAddress > getMaxValue())
            return false;
        parent = getAddressableParent(parent);
        // Eclipse Assert throws AssertionFailedException when no addressable ancestor exists or it
        // is not READ_WRITABLE.
        org.eclipse.core.runtime.Assert.isNotNull(parent, ".isAddressRangeAvailable: parent element is missing for relative address category"); //$NON-NLS-1$
        Assert.isTrue(ConfigElement.Status.READ_WRITABLE == parent.getStatus(), ".isAddressRangeAvailable: parent element is not loaded."); //$NON-NLS-1$
        Set<Integer> addresses = new HashSet<Integer>();
        collectRelativeAddresses(getAddressCategory(), parent, addresses);
        // Only positive addresses are collected, so elements without an address never block a
        // range.
        for (int usedValue : addresses) {
            if (usedValue >= startAddress && usedValue <= endAddress)
                return false;
        }
        return true;
    }

    @Override
    Integer getNextValue(Integer currentAddress, ConfigElement element, ConfigElement parent) {
        parent = getAddressableParent(parent);
        if (parent == null) {
            return null;
        }

        Set<Integer> usedAddresses = new HashSet<Integer>();
        collectRelativeAddresses(getAddressCategory(), parent, usedAddresses);
        // With no current address, the desired value 0 is tried unhinted; if it is rejected, the
        // value after the highest used address is proposed.
        if (currentAddress == null)
            return proposeRelativeAddress(usedAddresses, 0, false, 0);

        int curAddrValue = currentAddress;
        // At or above the maximum, nothing follows; below the minimum, the search starts at the
        // minimum itself, otherwise just past the current value. With min 1, max 10, current 3 and
        // used {4,5}, the result is 6.
        if (curAddrValue >= getMaxValue())
            return null;
        if (curAddrValue < getMinValue())
            curAddrValue = getMinValue();
        else
            ++curAddrValue;

        for (; curAddrValue <= getMaxValue(); ++curAddrValue) {
            currentAddress = curAddrValue;
            if (!usedAddresses.contains(currentAddress))
                return currentAddress;
        }
        return null;
    }

    @Override
    Integer getPreviousValue(Integer currentAddress, ConfigElement element, ConfigElement parent) {
        parent = getAddressableParent(parent);
        if (parent == null) {
            return null;
        }
        Set<Integer> usedAddresses = new HashSet<Integer>();
        collectRelativeAddresses(getAddressCategory(), parent, usedAddresses);
        // Unlike getNextValue, a current address of 0 is handled like null here.
        if (currentAddress == null || currentAddress == 0)
            return proposeRelativeAddress(usedAddresses, 0, false, 0);

        int curAddrValue = currentAddress;
        // At or below the minimum, nothing precedes; above the maximum, the search starts at the
        // maximum itself, otherwise just below the current value.
        if (curAddrValue <= getMinValue())
            return null;
        if (curAddrValue > getMaxValue())
            curAddrValue = getMaxValue();
        else
            --curAddrValue;

        for (; curAddrValue >= getMinValue(); --curAddrValue) {
            currentAddress = curAddrValue;
            if (!usedAddresses.contains(currentAddress))
                return currentAddress;
        }
        return null;
    }

    @Override
    Collection<ElementId> checkAddress(ConfigElement elt) throws ModelManagerException {
        return checkAddress(elt, AddressServiceMgr.getElementAddress(elt));
    }

    @Override
    Collection<ElementId> checkAddress(ConfigElement elt, Integer address) throws ModelManagerException {
        Collection<ElementId> result = new LinkedList<ElementId>();
        if (!ModelAddress.isAddressValid(address, false))
            throw ModelManagerException.createInvalidAddressError(elt.get("elementId").toString()); //$NON-NLS-1$

        ConfigElement parent = getAddressableParent(elt.getParent());
        Assert.isNotNull(parent);
        Map<ElementId, Integer> addressibles = new HashMap<ElementId, Integer>();
        // The element itself is left out, so the returned ids are only other siblings already
        // holding the same address.
        collectAddressSiblings(elt, parent, addressibles);

        for (Map.Entry<ElementId, Integer> elementIdEntry : addressibles.entrySet())
            if (address.equals(elementIdEntry.getValue())) {
                result.add(elementIdEntry.getKey());
            }
        return result;
    }

    @Override
    boolean isAddressReserved(Integer address, ConfigElement parentElement) {
        parentElement = getAddressableParent(parentElement);
        if (parentElement == null) {
            return false;
        }
        Set<Integer> usedAddresses = new HashSet<Integer>();
        collectRelativeAddresses(getAddressCategory(), parentElement, usedAddresses);
        // A null address is never contained, so it is reported as not reserved.
        return usedAddresses.contains(address);
    }

    @Override
    Map<ElementId, Integer> getAddressSiblings(ConfigElement element) {
        Map<ElementId, Integer> result = new TreeMap<ElementId, Integer>();
        ConfigElement parent = getAddressableParent(element.getParent());
        Assert.isNotNull(parent);
        // The element itself is included, and the TreeMap orders the entries by ElementId.
        collectAddressSiblings(element, parent, result, true);
        return result;
    }

    @Override
    Integer reserveAddress(ConfigElement elt, Integer desiredAddress, boolean useHints) {
        ConfigElement parent = getAddressableParent(elt.getParent());
        Assert.isNotNull(parent);
        Map<ElementId, Integer> addressibles = new HashMap<ElementId, Integer>();
        collectAddressSiblings(elt, parent, addressibles);
        Set<Integer> usedAddresses = new HashSet<Integer>();
        // The element's own current address is not among these, so it can be proposed again for
        // the same element.
        usedAddresses.addAll(addressibles.values());
        Integer hintAddr = getAddressServiceManager().getHintAddress(elt);
        // A missing hint is passed as 0.
        return proposeRelativeAddress(usedAddresses, desiredAddress, useHints, hintAddr == null ? 0 : hintAddr);
    }

    @Override
    Collection<ConfigElementID> getElementsOfCaregory(ConfigElement searchRoot) {
        Collection<ConfigElementID> result = new HashSet<ConfigElementID>();
        Iterator<ConfigElement> iter = searchRoot.getAllContents();
        while (iter.hasNext()) {
            ConfigElement elt = iter.next();
            // Matches the category anywhere below searchRoot, without regard to addressable
            // parents.
            if (getAddressCategory().equals(elt.getElementType().getAddressRelevantCategory()))
                result.add(elt.getID());
        }
        return result;
    }

    /**
     * Stops at the first ancestor whose address type is not "none", or at the model root even if
     * its type is "none". Returns null only when the chain of parents runs out.
     */
    protected ConfigElement getAddressableParent(ConfigElement parent) {
        ConfigElement root = getAddressServiceManager().getModelManager().getModelRoot();
        EnumValue addressTypeNone = root.getConfigMetadata().getElementAddressTypeNone();
        ConfigElement prnt = parent;
        while (true) {
            if (prnt == null)
                break;
            if (!ConfigDataUtils.compareValue(prnt.getElementType().getAddressRelevantCategory().getAddressType(), addressTypeNone))
                break;
            if (prnt.equals(root))
                break;
            prnt = prnt.getParent();
        }
        return prnt;
    }

    private static int getNextAddressValue(int value) {
        // For Integer.MAX_VALUE this gives 0 + 1 = 1 instead of overflowing; for other
        // non-negative values it is value + 1.
        return (value % Integer.MAX_VALUE) + 1;
    }

    protected Integer proposeRelativeAddress(Set<Integer> usedAddresses, Integer desiredAddress, boolean useHints,
                                             int hintAddr) {
        // A desired address is taken first if it is valid and unused.
        if (isAddressValid(desiredAddress) && !usedAddresses.contains(desiredAddress))
            return desiredAddress;
        // With hints, only the absolute value of the hint is tried, and null is returned rather
        // than searching further.
        if (useHints) {
            Integer suggestedAddress = Math.abs(hintAddr);
            return (isAddressValid(suggestedAddress) && !usedAddresses.contains(suggestedAddress)) ? suggestedAddress : (Integer) null;
        }
        if (usedAddresses.isEmpty())
            return getMinValue();
        // The search starts at the highest used address, or at the minimum if that address is out
        // of range, and steps upward, wrapping past the maximum. It returns null after a full
        // cycle. With min 1, max 4 and used {1,2,4}, it goes 4 to 1 to 2 to 3 and returns 3.
        Integer proposed = Collections.max(usedAddresses);
        int proposedValue = proposed;
        if (proposedValue < getMinValue() || proposedValue > getMaxValue())
            proposedValue = getMinValue();
        int startIteration = proposedValue;
        proposed = proposedValue;
        while (usedAddresses.contains(proposed)) {
            proposedValue = getNextAddressValue(proposedValue);
            if (proposedValue > getMaxValue())
                proposedValue = getMinValue();
            if (proposedValue == startIteration)
                return null;
            proposed = proposedValue;
        }
        return proposed;
    }

    protected void collectAddressSiblings(ConfigElement elt, ConfigElement parent, Map<ElementId, Integer> addressibles) {
        collectAddressSiblings(elt, parent, addressibles, false);
    }

    protected void collectAddressSiblings(ConfigElement elt, ConfigElement parent, Map<ElementId, Integer> addressibles, boolean includeSelf) {
        ElementCategory srcElCat = elt.getElementType().getAddressRelevantCategory();
        ConfigMetadata metadata = parent.getConfigMetadata();
        EnumValue typeNone = metadata.getElementAddressTypeNone();
        for (ConfigElement e : parent.getChildren()) {
            // Children of the same category record their address under their "elementId" value,
            // skipping null addresses. Other children are only descended into when their address
            // type is "none".
            if ((includeSelf || !e.equals(elt)) && e.getElementType().getAddressRelevantCategory().equals(srcElCat)) {
                Integer addr = AddressServiceMgr.getElementAddress(e);
                if (addr != null)
                    addressibles.put((ElementId) e.get("elementId"), addr); //$NON-NLS-1$
            } else {
                EnumValue eAddrType = e.getElementType().getAddressRelevantCategory().getAddressType();
                if (ConfigDataUtils.compareValue(eAddrType, typeNone))
                    collectAddressSiblings(elt, e, addressibles, includeSelf);
            }
        }
    }

    /**
     * Unlike collectAddressSiblings, no element is excluded, and only positive addresses are kept.
     */
    protected void collectRelativeAddresses(ElementCategory elcat, ConfigElement parent, Set<Integer> addresses) {
        ConfigMetadata metadata = parent.getConfigMetadata();
        EnumValue addrTypeNone = metadata.getElementAddressTypeNone();
        for (ConfigElement e : parent.getChildren()) {
            ElementCategory cat = e.getElementType().getAddressRelevantCategory();
            if (elcat.equals(cat)) {
                Integer addr = AddressServiceMgr.getElementAddress(e);
                if (addr != null && addr > 0) {
                    addresses.add(addr);
                }
            } else if (addrTypeNone.equals(cat.getAddressType())) {
                collectRelativeAddresses(elcat, e, addresses);
            }
        }
    }
}
