/*
 * Computes addresses for the address type NONE, where no allocation bookkeeping exists. Conflict
 * checks return empty lists, nothing is reserved, and there are no siblings or category elements.
 * Values come from the element's own "address" property, using its absolute value, and are kept
 * within the min/max bounds.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The AddressBehavior for elements with the address type NONE 
 * 
 */
class AddressBehaviorNone extends AddressBehavior {
	AddressBehaviorNone (AddressServiceMgr aService) {
		super (aService);
	}
	
	
	@Override
	boolean isUnique () {
		return false;
	}

	@Override
	Integer getPreviousValue (Integer currentAddress,
			ConfigElement element, ConfigElement parent) {
		Integer eltAddress = (Integer)element.get ("address");
		if (eltAddress == null) {
			return null; // element does not know it's address 
		}
		// A nonzero current address steps down by one. Otherwise the stored address is used as its
		// absolute value, so a stored -7 yields 7.
		int prevAddress = ( currentAddress != null && (currentAddress.intValue() != 0) ) 
							? currentAddress.intValue() - 1
							: Math.abs (eltAddress.intValue());
	    if (prevAddress < getMinValue()) {
	    	return null;
	    }
	    if (prevAddress > getMaxValue()) { // special case, address out of range (should be set back)
	    	// For example, with max 255 a previous value of 300 becomes 255.
	    	prevAddress =  getMaxValue();
	    }
	    return prevAddress;
	}

	@Override
	Integer getNextValue (Integer currentAddress,
			ConfigElement element, ConfigElement parent) {
		Integer eltAddress = (Integer)element.get ("address");
		if (eltAddress == null) {
			return null; // element does not know it's address 
		}
		// With no current address, the absolute stored address is used; otherwise current + 1. A
		// value below the minimum is raised to it (min 1, value 0 gives 1). A value above the
		// maximum gives null.
		int nextAddress = (currentAddress == null) ? Math.abs (eltAddress.intValue()): currentAddress.intValue() + 1;
		if (nextAddress < getMinValue()) {
			nextAddress = getMinValue();
		} else if (nextAddress > getMaxValue()) {
			return null;
		}
		return nextAddress;
	}

	@Override
	boolean isAddressRangeAvailable(Integer address, int size,
			ConfigElement element, ConfigElement parent) {
		// The element must carry an address property.
		if (element.get ("address") == null) {
			Assert.isTrue (false, ".isAddressRangeAvailable: the element has no address property");
		}
		int startAddress = address;
		int endAddress = startAddress + size -1;
		// Only the bounds are checked; overlap with other elements is never considered.
		if (startAddress < getMinValue () ||  endAddress > getMaxValue()) {
			return false;
		}
		return true;
	}

	
	@Override
	Collection<ElementId> checkAddress (ConfigElement elt) throws ModelManagerException {
		return new LinkedList<ElementId> ();
	}


	@Override
	Collection<ElementId> checkAddress (ConfigElement elt, Integer address) throws ModelManagerException {
		return new LinkedList<ElementId> ();
	}


	@Override
	boolean isAddressReserved (Integer address, ConfigElement parentElement) {
		return false;
	}


	@Override
	Integer reserveAddress(ConfigElement elt, Integer desiredAddress, boolean useHints) {
		Integer eltAddress = (Integer)elt.get ("address");
		if (eltAddress == null) {
			return null; // element does not know it's address 
		}
		int addr;
		// A nonzero desired address takes priority over the stored one. A stored 0 returns 0
		// without clamping.
		if (desiredAddress != null && (desiredAddress.intValue() != 0)) {
			addr = desiredAddress.intValue ();
		} else {
			addr = Math.abs (eltAddress.intValue());
			if (addr == 0) { // elements address has not been initialized
				return 0;
			}       
		}
	    // Clamps into range: with max 99, a desired 150 yields 99.
	    if (addr > getMaxValue()) {			
	    	addr =  getMaxValue();
	    } else if (addr < getMinValue ()) {
	    	addr =  getMinValue();
	    }
	    return addr;
	}


	@Override
	Collection<ConfigElementID> getElementsOfCaregory (ConfigElement root) {
		return new HashSet<ConfigElementID> ();
	}

	@Override
	Map<ElementId, Integer> getAddressSiblings (ConfigElement neighbour) {
		return new HashMap<ElementId, Integer> ();
	}
	
	@Override
	void init (ElementCategory cat, Property addressProperty) {		
		// The address property is passed on only when one is given; otherwise only the category is
		// initialised.
		if (addressProperty != null) {
			super.init (cat, addressProperty);
		} else {
			super.init (cat);
		}
	}

}
