package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * implementing the service
 *  Service description:
 *  Allows to create element identifiers for the model elements.
 *
 */
final class ElementIdMgr extends ServiceBase implements ElementIdService {

    // Selector matching elements whose element id does not belong to the given panel or has sequence number 0
    private static class InvalidIDSelector implements ElementSelector {
        // Panel Id to use in the matching.
        private int _panelId = 0;
        
        /**
         * The panel ID that a valid element ID has to carry; 0 is used when the search root is in
         * no panel.
         */
        InvalidIDSelector(int aPanelId) {
            _panelId = aPanelId;
        }
        
        /**
         * Checks if the given element matches to the selection criteria. 
         */
        public boolean isMatch(ConfigElement elt) {
            ElementId eid = (ElementId)elt.get("elementId");
            if (eid != null) {
                // Valid means the element is on the expected panel and has a non-zero sequence
                // number; with panel 0 every ID is invalid unless it is on panel 0 with sequence 1
                // or higher.
                if (_panelId == eid.getPanelId() && eid.getSequenceNbr() != 0) { 
                    return false;
                }
                return true;
            }
            // Elements with no elementId attribute are never reported.
            return false;
        }
    }

    static final int MIN_HOSTID = 0x00;
    static final int MAX_HOSTID = 0xFF;
    static final int MAX_PANEL_ID = 0xFE;
    /**
     * 0x1FFFFF is 2097151, the top of the tool sequence range.
     */
    static final int MAX_TOOL_SEQUENCE = 0x1FFFFF;
    static final int MIN_TOOL_SEQUENCE = 1;

    
    // /////////// implementing ElementIdService interface methods //////////////
    /*
     * method from IManager
     */

    ElementIdMgr(ModelManager master)
    {
        super(master);
    }   

    /**
     * Allows to retrieve the highest panel-id available in the configuration.
     *  
     * @return The highest allowed panel-id (currently: 254).
     */
    public int getMaxPanelId() {
        return MAX_PANEL_ID;
    }

    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.IManager#isDirty()
     *
     */
    public boolean isDirty() {
        // Holds no state of its own, so it is never dirty and save writes nothing.
        return false;
    }


    /**
     * This class is not supposed to persist
     */
    public void save(OutputStream os) throws ModelManagerException {
        return;
    }

      /*
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.IManager#getItemName()
     */
    public String getItemName() {
        return "ElementIdService";
    }

    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.AbstractMgrBase#loadFromStream(java.io.InputStream)
     *
     */
    protected void loadFromStream(InputStream is) throws ModelManagerException {}

    /**
     * Nothing to load, the element identifiers are not kept by this manager
     * @param root the model  
     */
    protected void loadFromModel(ConfigElement root) throws ModelManagerException {}

    /**
     * Nothing to recover, the element identifiers are not kept by this manager
     * @param panel the panel element  
     */
    protected void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException {}
    
    // //////////////////////////////////////////////////////////////////////////////////////////////////////////
    /*
     * ////////////// implementing ElementIdService methods
     */

    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService#createElementId(com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID)
     *
     */
    public ElementId createElementId(ConfigElementID hid) throws ModelManagerException {
        ModelCache cache = (ModelCache)getModelManager().getManagerService("ModelcacheInternalService");
        return cache.createElementId(hid, null, true);
    }
    
    /**
     * @deprecated Use createElementId( ConfigElementID hid ).
     *
     * Creates an element id instance based on given model element ID and requested ID
     * Requested ID may be either a static (heritage)or a dynamic ID.
     * @param hid model element id container 
     * @param requested an already defined element id, the created element id must be equal to this
     * if requested is null, no check is performed
     * @param canSubstitute should be instantiated with a new ID if requested can not be used in the
     * current context.
     * @return ElementId if the case created object is either identical with requested id
     *   or contains ID allocated by ModelManger 
     * @throws ModelManagerException
     */
    public ElementId createElementId(ConfigElementID hid, ElementId requested, boolean canSubstitute) throws ModelManagerException {
        ModelCache cache = (ModelCache)getModelManager().getManagerService("ModelcacheInternalService");
        return cache.createElementId(hid, requested, canSubstitute);
    }
    
    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService#findElementsWithInvalidElementId(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
     *
     */
    public Collection<ConfigElement> findElementsWithInvalidElementId(ConfigElement searchRoot) {
    	// The asserts stop the search for null roots and for roots that are not READ_WRITABLE.
    	Assert.isNotNull(searchRoot, "Invalid argument.");
    	Assert.isTrue(searchRoot.getStatus() == ConfigElement.Status.READ_WRITABLE, "Element is unaccessible.");
    	
        // need to find the panel the searchRoot belongs to. 
        ModelCache cache = (ModelCache)getModelManager().getManagerService("ModelcacheInternalService");
        Assert.isNotNull(cache);
        ConfigElement panel = cache.getPanelForId(searchRoot.getID());
        
    	if (panel != null) {
            ElementId eid = (ElementId)panel.get("elementId");
            // Assumes the panel carries an elementId; a panel without one would fail here with a
            // NullPointerException.
            return cache.searchElementsInSubTree(searchRoot, new InvalidIDSelector(eid.getPanelId()));
    	} 
    	return cache.searchElementsInSubTree(searchRoot, new InvalidIDSelector(0));
    }
    

    
    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService#isElementIdValid(com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId, int, boolean)
     *
     */
    public boolean isElementIdValid(ElementId elementID, int panelID, boolean toolScope) {
        // Accepts panel IDs 0 to 255, wider than MAX_PANEL_ID, so IDs of 255, such as those of the
        // global config element, can pass.
        if (elementID == null || panelID < 0 || panelID > 255 ||
        		elementID.getPanelId() != panelID)
            return false;
        // With toolScope false only the lower bound of 1 is checked.
        return isSequenceNumberInRange(elementID.getSequenceNbr(), toolScope);
    }


    
    /**
     * Proposes an element identifier for the given element.
     * 
     * @param element for which the element id must be allocated
     * @param desiredPanelId desired panel id, if > 0 then it will be tried to use it, 
     *        if null, or invalid value, it will use internal allocation,
     * @param lastSequenceNumbers contains for each panel the last sequence number allocated for it
     * @return the element identifier object, which matches to the requirements,
     * or null if the element is null or has no element identifier 
     * @throws ModelManagerException
     */
    public ElementId proposeElementID(ConfigElement element, Integer desiredPanelId, 
    								  Map<Integer, Integer> lastSequenceNumbers) throws ModelManagerException 
    {
        if (element == null) {
            return null;
        }
        // get previously allocated element id
        ElementId prevId = (ElementId)element.get("elementId");
        // elements without element id are not handled
        if (prevId == null) {
            return null;
        }
        if (element == getModelManager().getModelRoot()) {
            // The model root always gets a fixed ID built from 0xFF and 1, before any panel
            // lookup.
            return new ElementId(0xFF, 1);
        }

        // this method concerns with element identifiers only
        ModelCache cache = (ModelCache)getModelManager().getManagerService("ModelcacheInternalService");
        Assert.isNotNull(cache);
        
        ConfigElement panel = cache.getPanelElement(element);
        int hostId = 0;
        int panelId = 0;
        
        if (panel != null){
            ElementId panelEltId = (ElementId)panel.get("elementId");
            hostId = panelEltId.getHostId();
            panelId = panelEltId.getPanelId();
            // Panel 0 means the panel has not been assigned yet; only a panel or global config
            // element assigns it here, any other element keeps panel 0.
            if (panelId == 0 ) {
                if (element.isInstanceOf("PanelInterface")) {
                    // try to allocate an id for the new panel element
                    panelId = getAvailablePanelId(getModelManager().getModelRoot(), desiredPanelId);
                    if (panelId <= 0) {
                        // no free panel id available
                        throw ModelManagerException.createHostIdOverflowError();
                    }
                    
                    // if HID is also 0, then hostID will be derived from panel ID
                    if (hostId == 0) {
                        // Example: with both IDs 0 and panel 7 allocated, the result uses host 7
                        // and panel 7.
                        hostId = panelId;
                    }
                } else if (element.isInstanceOf("GlobalConfigElem")) {
                    // this is the global configuration element
                    hostId = 255;
                    panelId = 255;
                }
            }
        } else {
            // the element is not inside a panel, it must be loaded
            Assert.isTrue(element.getStatus() == ConfigElement.Status.READ_WRITABLE,  
                   "Invalid element (template element,  but not READ_WRITTABLE)");
        }
        // check if the element ID previously created still fits the panel id
        if (isElementIdValid(prevId, panelId, false)) {
            // An existing ID is kept if it still belongs to the panel and its sequence number is 1
            // or higher.
            return prevId;
        }

        // create, and allocate an element id for the element
        int sequenceNr = cache.proposeNextSequenceNr(panel,  
        		lastSequenceNumbers == null ? null : lastSequenceNumbers.get(panelId));
        
        // if -1 is obtained as sequence number, no free sequence number is left on this panel
        if (-1 == sequenceNr) {
            throw ModelManagerException.createElementIdOverflowError();
        }

        // create and return new element id
        return new ElementId(hostId, panelId, sequenceNr);
    }
    
    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService#proposeElementId(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
     *
     */
	public ElementId proposeElementId(ConfigElement element)
			throws ModelManagerException
	{
		if (!isElementValid(element, true)) {
			// Assert.isLegal throws when false, so the return is reached only if assertions do not
			// throw.
			Assert.isLegal(false, "proposeElementId: the argument must not be null or unloaded");
			return null;
		}
		
		Assert.isLegal(!element.isInstanceOf("PanelInterface") &&
					   !element.isInstanceOf("GlobalConfigElem"), 
					   "proposeElementId: panel/global config elements are not allowed");
		
		ElementId eid = (ElementId)element.get("elementId");
		
		// Only elements that still have the default 0/0/0 ID are accepted; elements that already
		// have an ID are rejected.
		Assert.isLegal(ElementId.DEFAULT_VALUE.equals(eid), "proposeElementId: the element must have element ID (0/0/0");
		ModelCache cache = (ModelCache)getModelManager().getManagerService(
				"ModelcacheInternalService");
		Assert.isNotNull(cache);
		return cache.proposeElementId(cache.getPanelElement(element), null);

	}
    
	/**
	 *  (non-Javadoc)
	 * @see  com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService#proposeElementIds(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.lang.Integer)
	 *
	 */
	public List<ElementId> proposeElementIds(ConfigElement parent, Integer count) 
			throws ModelManagerException 
	{
		if (!isElementValid(parent, false)) {
			Assert.isLegal(false, "proposeElementIds(ConfigElement parent, Integer count): parent may not be null or abandoned");
			return null;
		}
		
		// Checking for null first keeps the unboxing in count <= 0 from throwing.
		if (count == null || count <= 0) {
			Assert.isLegal(false, "proposeElementIds(ConfigElement parent, Integer count): count may not be null or not positive");
			return null;
		}
		ModelCache cache = (ModelCache)getModelManager().getManagerService(
				"ModelcacheInternalService");
		Assert.isNotNull(cache);
		ConfigElement panel = cache.getPanelElement(parent);
		
		if (panel == null) {
			Assert.isLegal(false, "proposeElementIds(ConfigElement parent, Integer count): parent may not be the site element in this method");
			return null;
		}
		
		return cache.proposeElementIds(panel, count);
	}
    
    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService#proposeElementId(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, java.lang.Integer, java.lang.Integer, java.lang.Integer)
     *
     */
    public ElementId proposeElementId(ConfigElement element, Integer desiredHostId, Integer desiredPanelId, Integer desiredSequenceNo)
        throws ModelManagerException
    {
        if (!isElementValid(element, true)) {
            Assert.isLegal(false, "proposeElementId(): the first parameter is null or unloaded element");
        }

        ConfigElement root = getModelManager().getModelRoot();
		// Like the other overload, the root always gets 0xFF/1.
		if (element.equals(root)) {
			return new ElementId(0xFF, 1);
		}

		if (element.isInstanceOf("PanelInterface")) {
			return proposeElementIdForPanel(element, desiredHostId,
					desiredPanelId, desiredSequenceNo);
		}

		if (element.isInstanceOf("GlobalConfigElem")) {
			return proposeElementIdForGlobalConfig(element, desiredSequenceNo);
		}

		ModelCache cache = (ModelCache) getModelManager().getManagerService(
				"ModelcacheInternalService");
		Assert.isNotNull(cache);

		if (root.equals(element.getParent())) {
			// Elements placed directly under the root are given an ID with no panel.
			return cache.proposeElementId(null, desiredSequenceNo);
		} else {
			ConfigElement panel = getContainingPanelOrGlobalConfig(element);
			if (panel != null) {
				if (root.equals(panel.getParent())){
					ElementId eid = (ElementId)panel.get("elementId");
					if ( eid == null) {
						// that should never happen, but just in case
						Assert.isTrue(false, "null element id for the panel or global configuration element");
					}
					// Uses the panel's ID space only when the panel has been assigned; otherwise
					// the explicit host and panel values below decide.
					if (!ElementId.DEFAULT_VALUE.equals(eid)) {
						return cache.proposeElementId(panel, desiredSequenceNo);
					}
				} else {
					// A panel whose parent is not this root belongs to another tree.
					Assert.isTrue(false, "trying to allocate ElementId for the element from another tree");
				}
			}
		}

		int hostId;
		int panelId;
		if (desiredHostId != null) {
			hostId = desiredHostId.intValue();
			if (desiredPanelId == null) {
				panelId = hostId;
			} else {
				panelId = desiredPanelId.intValue();
				// Host must not be above panel; for example host 5 with panel 3 is rejected.
				if (hostId > panelId) {
					throw ModelManagerException.createHostIdOverflowError();
				}
			}
		} else if (desiredPanelId != null) {
			panelId = desiredPanelId.intValue();
			// When only a panel is given, the host follows it, just as the panel follows the host
			// in the branch above.
			hostId = panelId;
		} else {
			Assert.isLegal(false, 
					"proposeElementId(ConfigElement, Integer, Integer, Integer): can not determine host and panel id");
			return null;
		}
		return cache.proposeElementId(hostId, panelId, desiredSequenceNo);
	}
    
    /**
     *  (non-Javadoc)
     * @see  com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService#proposeElementIds(int, java.lang.Integer)
     *
     */
	public List<ElementId> proposeElementIds(int panelId, Integer count)
			throws ModelManagerException 
	{

		ModelCache cache = (ModelCache) getModelManager().getManagerService(
				"ModelcacheInternalService");
		Assert.isNotNull(cache);
		if (count != null) {
			int amount = count.intValue();
			if (amount > 0) {
				return cache.proposeElementIds(panelId, panelId, amount);
			}
		}
		Assert.isLegal(false);
		return null;
	}
    

    // ///////////helper methods /////////////////////////////////////////////////////////////////
    /**
     * Returns panel above the given element (i.e. nearest parent of the element with type PanelInterface
     * or GlobalConfigElem.
     * @param element should be not null
     * @return the panel element if found, or null if not
     */
    private ConfigElement getContainingPanelOrGlobalConfig(ConfigElement element) {
    	ConfigElement panel = element.getParent();
    	while (panel != null && 
    			!panel.isInstanceOf("PanelInterface") &&
    			!panel.isInstanceOf("GlobalConfigElem")) 
    	{
    		panel = panel.getParent();
    	}
    	return panel;
     }

    /**
     * Called from proposeElementId, if element represents the panel 
     * @param panel should be the panel interface element
     * @param desiredHostId see proposeElementId
     * @param desiredPanelId see proposeElementId
     * @param desiredSequenceNo see proposeElementId
     * @return in case the panel element still has default (0/0/0) element id, then a 
     *  new id for the panel will be returned (see details in proposeElementId)
     * @return if the panel has non-default ID, then this id will be returned even if 
     *  some parameters differs (desiredPanelId e.g.) 
     * @throws ModelManagerException if no free panel-id was found or overflow is happened 
     */
	private ElementId proposeElementIdForPanel(ConfigElement panel, 
            Integer desiredHostId, Integer desiredPanelId, Integer desiredSequenceNo) 
            throws ModelManagerException {
		
		ElementId eid = (ElementId)panel.get("elementId");
		if ( eid == null) {
			// should never happen
			Assert.isTrue(false, "null element id for the panel element");
		}
		// A panel that already has an ID keeps it; the desired values are ignored.
		if (!ElementId.DEFAULT_VALUE.equals(eid)) {
			return eid;
		}
		
        // try to allocate an id for the new panel element
        int panelId = getAvailablePanelId(panel.getParent(), desiredPanelId);
        if (panelId <= 0) {
            throw ModelManagerException.createHostIdOverflowError();
        }
        
        int hostId;
        if (desiredHostId != null) {
            hostId = desiredHostId.intValue();
            if (hostId > panelId) {
                throw ModelManagerException.createHostIdOverflowError();
            }
        } else {
            hostId = panelId;
        }
        // Example: a desired sequence of 3000000 is above 0x1FFFFF, so 1 is used instead.
        return new ElementId(hostId, panelId, isSequenceNumberInRange(desiredSequenceNo, true) ? desiredSequenceNo.intValue() : 1);
	}
    
    /**
     * Called from proposeElementId, if element represents the global config container 
     * @param globalConfig should be the global config element
     * @param desiredSequenceNo see proposeElementId
     * @return in case the global config element still has default (0/0/0) element id, then a 
     *  new id for the global config will be returned 
     * @return if the global config has non-default ID, then this id will be returned 
     */
	private ElementId proposeElementIdForGlobalConfig(
			ConfigElement globalConfig, Integer desiredSequenceNo) {

		ElementId eid = (ElementId)globalConfig.get("elementId");
		if (eid == null) {
			// should never happen
			Assert.isTrue(false, "null element id for the global configuration element");
		}
		if (!ElementId.DEFAULT_VALUE.equals(eid)) {
			return eid;
		}

		// The global config element gets 0xFF/0xFF and by default sequence 2.
		return new ElementId(0xFF, 0xFF, isSequenceNumberInRange(desiredSequenceNo, true) ? desiredSequenceNo.intValue() : 2);
	}
    
    /**
     * Checks whether the sequence number is in range.
     * @param seqNr number of the element sequence to check, may be null
     * @param toolScope if true, ToolScope range will be checked, otherwise the whole range
     * @return true if the sequence number is not null and in the valid range
     */
    static boolean isSequenceNumberInRange(Integer seqNr, boolean toolScope) {
        if ( seqNr == null || !isSequenceNumberInRange(seqNr.intValue(), toolScope)) {
            return false;
        }
        return true;
    }
    
    /**
     * Checks whether the sequence number is in range.
     * @param seqNr number to check
     * @param toolScope if true, ToolScope range will be checked, otherwise the whole range
     * @return true if the sequence number is in the valid range
     */
    static boolean isSequenceNumberInRange(int seqNr, boolean toolScope) {
        // 0x1FFFFF is 2097151; above it is out of range only for tool scope.
        if  (seqNr < 1 || (toolScope && seqNr > MAX_TOOL_SEQUENCE) ) {
            return false;
        }
        return true;
    }

    /**
     * Selects a unique panel id. The desired id is used if it is valid and unused,
     * otherwise the id above the highest used one, or else the first unused lower id.
     * @param site where the panel will reside
     * @param desiredPanelID desired panel ID (value > 0), may be null
     * @return the panel ID, or -1 if no free ID is found
     */	
	private int getAvailablePanelId(ConfigElement site, Integer desiredPanelID) {
		int result = 0;
		
		// use internal allocation 
		Set<Integer> usedIDs = new HashSet<Integer>();
		int maxPanelId = 0;
		// collect all IDs and detect the maximum existing ID
		for (ConfigElement panelEl : SiteElementUtils.getStations(site)) {
			// A station's panel ID is used both for spotting clashes and for the
			// maximum.
			int panelId = ((ElementId)panelEl.get("elementId")).getPanelId();
			if (panelId > maxPanelId) {
				maxPanelId = panelId;
			}
			usedIDs.add(panelId);
		}
		// The desired ID must lie in 1..254 and be unused; otherwise allocation falls through.
		if (desiredPanelID != null && desiredPanelID > 0 && desiredPanelID < 255 && !usedIDs.contains(desiredPanelID)) {
			// If the desired panelID is valid and unused, then return it
			result = desiredPanelID;
		} else {
			// Allocate the panel id - if we go above 254 then reuse an unused id from the lower range
			int panelId = maxPanelId + 1;
			// Example: with stations 1, 3 and 254, 255 is too high, so the search below returns 2.
			if (panelId < 255) {
				result = panelId;
			} else {
				result = -1;
				// start to search from lower range
				for (int i = 1; i < maxPanelId; ++i) {
					if (!usedIDs.contains(i)) {
						result = i;
						break;
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Checks the argument
	 * @param element
	 * @param mustBeLoaded if true the argument must be non proxy and status must be READ_WRITABLE
	 *    if false, the argument must be non proxy and non in status INVALID
	 * @return true if inconsistencies in the argument were not found
	 */
	private boolean isElementValid(ConfigElement element, boolean mustBeLoaded) 
	{
    	// Proxies are rejected in both modes; with mustBeLoaded false every status except INVALID
    	// is accepted.
    	if (element == null || element.isProxy()) {
    		return false;
    	}
    	if (mustBeLoaded) {
    		if (element.getStatus() != ConfigElement.Status.READ_WRITABLE) {
    			return false;
    		}
    	} else {
    		if (element.getStatus() == ConfigElement.Status.INVALID) {
    			return false;
    		}
    	}
    	return true;
	}

}
