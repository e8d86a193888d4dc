package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;

import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * The AddressBehavior for elements with relative address, which should be unique in relation to the grand parents siblings 
 * <br>The recursionDepth is used for setting of depth of recursion used in collectAddressSiblings and collectRelativeAddresses 
 */
class AddressBehaviorGrandParentUnique extends AddressBehaviorRelated {
	/**
	 * -1 means "depth not set"; getAddressableParent must set it before either collect method
	 * runs, and both reset it after use.
	 */
	private int _recursionDepth = -1;
	
	AddressBehaviorGrandParentUnique (AddressServiceMgr aService) {
		super (aService);
	}


	@Override 
	protected ConfigElement getAddressableParent(ConfigElement parent) {		
		Assert.isNotNull (parent);
		ConfigElement root = getAddressServiceManager ().getModelManager ().getModelRoot ();
		EnumValue typeNone = root.getConfigMetadata().getElementAddressTypeNone ();
		if (parent.equals (root)) {
			// For the root, siblings are collected from its direct children (depth 0); otherwise
			// from the grandparent's grandchildren (depth 1).
			_recursionDepth = 0;
			return root;
		} 
		// A non-root parent must have an address-relevant category whose address type is not NONE.
		Assert.isTrue (! typeNone.equals (parent.getElementType().getAddressRelevantCategory().getAddressType()));
		ConfigElement grandParent = parent.getParent ();
		Assert.isTrue (grandParent != null);		
		_recursionDepth = 1;
		return grandParent;
	}
	


	@Override 
	protected void collectAddressSiblings(ConfigElement elt, ConfigElement parent, Map<ElementId,Integer> addressibles, boolean  includeSelf) {
		Assert.isTrue (_recursionDepth >= 0, "The depth of recursion is not properly set for parent related grandparent unique element in .collectAddressSiblings");
		collectAddressSiblingsFromDepth (_recursionDepth, elt, parent, addressibles, includeSelf);
		// Reset so a later collect call without a preceding getAddressableParent fails the
		// assertion instead of reusing a stale depth.
		_recursionDepth = -1; // to force faults if recursion is not set
	}
	
	@Override 
	protected  void collectRelativeAddresses(ElementCategory elcat, ConfigElement parent, Set<Integer> addresses) {
	    Assert.isTrue (_recursionDepth >= 0, "The depth of recursion is not properly set for parent related grandparent unique element in .collectRelativeAddresses");
		collectRelativeAddressesFromDepth (_recursionDepth, elcat, parent, addresses);
		_recursionDepth = -1;
	}

	/**
	 * Descends depth levels through children, then collects addresses of children sharing the
	 * element's address-relevant category; e.g. depth 1 visits all grandchildren of parent.
	 */
	private void collectAddressSiblingsFromDepth (int depth, ConfigElement elt, ConfigElement parent, Map<ElementId, Integer> addressibles, boolean  includeSelf) {
		if (depth > 0) {
			for (ConfigElement e : parent.getChildren()) {  
				collectAddressSiblingsFromDepth (depth - 1, elt, e, addressibles, includeSelf);
			}
			return;
		} 
		ElementCategory srcElCat = elt.getElementType().getAddressRelevantCategory(); 
		for (ConfigElement e : parent.getChildren()) {
			// When includeSelf is false the element itself is skipped, so its own address is not
			// reported as a sibling.
			if (! includeSelf) { 
				if (e.equals (elt)) {
					continue;
				}
			}
			if (! e.getElementType().getAddressRelevantCategory().equals(srcElCat)) { // categories match?
				continue;
			}  
			Integer addr = AddressServiceMgr.getElementAddress (e);
			if (addr != null)  {
				addressibles.put((ElementId) e.get ("elementId"), addr);
			}
		} // end for child 
	}
	
	/**
	 * 
	 * @param depth -  0 for children, positive numbers for lower levels
 	 * @param elcat - element category
	 * @param parent where the recursion starts 
	 * @param addresses - set of collected addresses
	 */
	protected void collectRelativeAddressesFromDepth (int depth, ElementCategory elcat, ConfigElement parent, Set<Integer> addresses) {
		if (depth > 0) {
			for (ConfigElement e : parent.getChildren()) {
				collectRelativeAddressesFromDepth (depth - 1, elcat, e, addresses);
			}
			return; 
		} 
		for (ConfigElement e : parent.getChildren()) {
			ElementCategory cat = e.getElementType().getAddressRelevantCategory();
			if (elcat.equals(cat)) {
				Integer addr = AddressServiceMgr.getElementAddress (e);
				// Only positive addresses are gathered, so unset (0) or negative addresses never
				// count as used.
				if (addr != null && addr.intValue() > 0)  {
					addresses.add(addr);
				}
			} 
		} // end for child
	}

}
