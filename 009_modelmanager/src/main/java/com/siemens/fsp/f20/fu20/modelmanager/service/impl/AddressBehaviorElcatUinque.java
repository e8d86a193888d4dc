/*
 * Decides addresses for an element category in which every element needs an address no other
 * element of the category holds. Each method fetches the category's shared AddressCategoryData
 * from the address service manager and works on its free-address set and its map from element IDs
 * to addresses. When no category data exists yet, nothing is allocated, so only the min/max bounds
 * decide. reserveAddress forces the category data to be created. getElementsOfCaregory resolves
 * the category's known element IDs through the model cache, either for the whole model or filtered
 * by panel and subtree.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;

/**
 * The AddressBehavior for element categories with address type: unique
 * property for all elements of this element category 
 */
class AddressBehaviorElcatUinque  extends AddressBehavior {

	AddressBehaviorElcatUinque (AddressServiceMgr aService) {
		super (aService);
	}


	@Override
	boolean isUnique () {		
		return true;
	}

	@Override
	boolean isAddressRangeAvailable(Integer address, int size,
			ConfigElement element, ConfigElement parent) {

		int startAddress = address;
		// An address of 0 means "start at the minimum": with min 1 and size 4, address 0 checks
		// the range 1..4.
		if (startAddress == 0) {
			startAddress = getMinValue ();
		} else if (startAddress < getMinValue()) {
			return false;
		}
		// The range is inclusive: start 10 and size 3 give end 12.
		int endAddress = startAddress + size -1;
		if (endAddress > getMaxValue())
			return false;
		AddressCategoryData catData = getAddressServiceManager().getCategoryData (getAddressCategory ());
		if (catData == null) { // no category data yet, so nothing is allocated
			return true;
		}
		return catData.getFreeAddresses().isIntervalAvailable(startAddress, endAddress);

	}

	@Override
	Integer getNextValue (Integer currentAddress,
			ConfigElement element, ConfigElement parent) {
		int i;
		AddressCategoryData catData = getAddressServiceManager().getCategoryData (getAddressCategory ());
		if (currentAddress != null) { 
			if (currentAddress.intValue() >= getMaxValue ()) return null; // max address can not be exceeded
			// The search starts one above the current address (current 5 searches from 6). A
			// current address below the minimum, such as 0, searches from the minimum itself.
			int minValue = getMinValue();
			if (currentAddress.intValue() >= minValue) {// for addresses above the minimum return the next value. Otherwise it is allowed to return the min value
				minValue = currentAddress.intValue() + 1;
			}
			if (catData == null) {
				return minValue;
			}
			// Asks the free-address set for an available address between minValue and the maximum.
			i = catData.getFreeAddresses().getMinAvailable(minValue, getMaxValue());
		} else { // i is undefined 
			if (catData == null) {
				return getMinValue ();
			} 			
			// With no current address, it takes the first available address in the full min..max
			// range.
			i = catData.getFreeAddresses().getNextAvailable(false, getMinValue(), getMaxValue());
		}
			
		// A result below the minimum is returned as null.
		return i >= getMinValue ()? i : null;
	}

	@Override
	Integer getPreviousValue (Integer currentAddress,
			ConfigElement element, ConfigElement parent) {
		int i;
		AddressCategoryData catData = getAddressServiceManager().getCategoryData (getAddressCategory ());
		// A current address of 0 is treated the same as null.
		if (currentAddress != null && (currentAddress.intValue() != 0) ) { 
			if (currentAddress.intValue() <= getMinValue ()) return null;
			int maxValue = getMaxValue ();
			// A current address above the maximum searches downward from the maximum (max 255,
			// current 300 searches up to 255). Otherwise the search goes up to current - 1
			// (current 20 searches up to 19).
			if (currentAddress.intValue() <= maxValue) {
				maxValue = currentAddress.intValue() - 1;
			}
			if (catData == null) {
				return maxValue;
			}
			i = catData.getFreeAddresses().getMaxAvailable(getMinValue(), maxValue);
		} else { // i is undefined 
			if (catData == null) {
				return getMinValue ();
			} 			
			// Without a current address, the search runs upward from the minimum, the same as in
			// getNextValue.
			i = catData.getFreeAddresses().getNextAvailable(false, getMinValue(), getMaxValue());
		}
			
		return i >= getMinValue ()? i : null;
	}

	@Override
	Collection<ElementId> checkAddress (ConfigElement elt) throws ModelManagerException {
		// Delegates using the address currently stored on the element.
		return checkAddress (elt, AddressServiceMgr.getElementAddress(elt));
	}

	@Override
	Collection<ElementId> checkAddress (ConfigElement elt, Integer address) throws ModelManagerException {
		Collection<ElementId> result = new LinkedList<ElementId> ();
		// An invalid address throws even when the category has no data.
		if (! ModelAddress.isAddressValid (address, false)) {
			throw ModelManagerException.createInvalidAddressError (elt.get ("elementId").toString());
		}		
		AddressCategoryData catData = getAddressServiceManager().getCategoryData (getAddressCategory ()); 
		if (catData != null) {
			// The IDs of every element holding this address, minus the element itself, so a
			// non-empty result means a conflict with other elements.
			result = catData.findIDs (address);	
			result.remove (elt.get ("elementId"));
		}
		return result;
	}

	@Override 
	boolean isAddressReserved (Integer address, ConfigElement parentElement) {
		AddressCategoryData data = getAddressServiceManager ().getCategoryData (getAddressCategory ());
		if (data == null) {
			return false;
		} 
		// Only the category-wide allocation counts; parentElement plays no part.
		return data.getFreeAddresses ().isAllocated(address);
			
	}

	@Override
	Map<ElementId, Integer> getAddressSiblings(ConfigElement neighbour) {
		AddressCategoryData data = getAddressServiceManager ().getCategoryData (getAddressCategory ());
		// The siblings are the whole category's ID-to-address map, regardless of the neighbour. An
		// empty TreeMap is returned when there is nothing to map.
		if (data == null || data.getKnownElementIds().isEmpty()) {
			return new TreeMap<ElementId, Integer> ();
		} 
		return data.getEid2AddressMap ();				
	}


	

	@Override
	Integer reserveAddress(ConfigElement elt, Integer desiredAddress, boolean useHints) {
		ElementId eid = (ElementId)elt.get ("elementId");
		// Passing true creates the category data if it is missing, so catData cannot be null
		// below.
		AddressCategoryData catData = getAddressServiceManager ().getCategoryData (getAddressCategory (), true); // force category create
		Assert.isNotNull (catData);
		Integer addr = catData.getAddressForId(eid);
		// Hint mode tries, in order: the element's existing valid address, the desired address if
		// it is free, then the manager's hint address if it is free. Otherwise it returns null and
		// never searches for the next free address.
		if (useHints) {			
			if (isAddressValid(addr)) { // element already has an address
				return addr;
			}						
			// no valid address yet: check hints
			if (isAddressValid(desiredAddress) && (! catData.getFreeAddresses().isAllocated(desiredAddress))) {
				return desiredAddress;
			}
			Integer hintAddress = getAddressServiceManager ().getHintAddress (elt);
			if (isAddressValid(hintAddress) && (! catData.getFreeAddresses().isAllocated(hintAddress))) {
				return hintAddress;
			}
			return null; // no address available 
		}
		// Without hints, any existing address is ignored. A valid, free desired address wins;
		// otherwise the first available address in range is used.
		if ((isAddressValid(desiredAddress)) && (! catData.getFreeAddresses().isAllocated(desiredAddress))){
		    return desiredAddress;
		}
		Integer nextAddress = catData.getFreeAddresses().getNextAvailable(false, getMinValue(), getMaxValue());
		// A next address below the minimum becomes null.
		return nextAddress.intValue() < getMinValue () ? null: nextAddress;
	}

	
	@Override
	Collection<ConfigElementID> getElementsOfCaregory (ConfigElement searchRoot) {
		Collection<ConfigElementID> result = new HashSet<ConfigElementID> ();
		AddressCategoryData data = getAddressServiceManager ().getCategoryData (getAddressCategory ());
		if (data == null || data.getKnownElementIds().isEmpty()) {
			return result;
		} 
		ModelCache cache = (ModelCache) getAddressServiceManager ().getModelManager().getManagerService("ModelcacheInternalService");
		Assert.isNotNull(cache);
		// A search from the model root takes every known ID; any other search root is filtered by
		// panel and by descent.
		if (searchRoot.equals(getAddressServiceManager ().getModelManager().getModelRoot())) { // searching over whole model
			// iterate ElementId's
			for (ElementId eltId : data.getKnownElementIds()) {
				ConfigElement e = cache.getElementById (eltId);
				if (e == null || ConfigElement.Status.READ_WRITABLE != e.getStatus()) {
					// if cache and category are consistent, the status of the cached element should be always READ_WRITABLE 
					Assert.isTrue(false, "unloaded element in the path");
				} 
				// Elements without a ConfigElementID are left out.
				ConfigElementID ceid = e.getID();
				if (ceid != null) {
					result.add(ceid);
				}
			}
		} else { // searching in a subtree
			result = getElementsOfNotRootCategory (searchRoot, data, cache);
		}
		return result;		
	}

	private Collection<ConfigElementID> getElementsOfNotRootCategory (ConfigElement searchNode, AddressCategoryData data,
			ModelCache cache) {
		Collection<ConfigElementID> result = new HashSet<ConfigElementID> ();
		// The search node's panel element supplies the panel ID that known IDs must match.
		ConfigElement elt = cache.getPanelElement (searchNode);
		int searchPanelId = 0; // panel id 0 when the search node has no panel element
		if (elt != null) {
			ElementId searchRootId = (ElementId)elt.get ("elementId");
			Assert.isNotNull (searchRootId, "Missing element ID for host object.");
			searchPanelId = searchRootId.getPanelId();
		}
		for (ElementId eltId : data.getKnownElementIds ()) {
			// IDs on a different panel are skipped before the cache lookup.
			if (eltId.getPanelId() != searchPanelId) {
				continue;
			}
			ConfigElement e = cache.getElementById (eltId);
			if (e == null || ConfigElement.Status.READ_WRITABLE != e.getStatus()) {
				// if cache and category are consistent, the status of the cached element should be always READ_WRITABLE 
				Assert.isTrue(false, "unloaded element in the path");
			}
			// Keeps only elements that lie under the search node.
			if (e.isDescendantOf(searchNode)) {
				ConfigElementID ceid = e.getID();
				if (ceid != null) {
					result.add(ceid);
				}
			}
		}
		return result;	
	}

}
