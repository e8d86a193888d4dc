package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggableVersion;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddress;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;

/**
 * Provides services for management of element addressing. Register for receiving notifications of changes of elements with
 * properties relevant for address management.
 */
@LimitUsage(LimitUsage.To.SITE_ONLY)
class AddressServiceMgr
            extends ServiceBase
            implements AddressService, Taggable, PropertyChangeListener
{
    private static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(), AddressServiceMgr.class);

    // ---------------------------------------------------------------------------------------------
    /**
	 * @return the relevantProperties
	 */
    @Override
	public String[] getRelevantProperties()
	{
		return RELEVANT_PROPERTIES;
	}

	// ---------------------------------------------------------------------------------------------
    /**
	 * Processes change of addressable relevant properties
	 * 
	 * @param element is the changed element
	 * @param property is the changed property object
	 * @param oldValue is the previous value of the property
	 * @param newValue is the new value of the property
	 * @param notification is the detailed notification of the change
	 */
	@Override
	public void onPropertyChanged(ConfigElement element, Property property, Object oldValue, Object newValue, Notification notification)
	{
		final ElementCategory elcat = element.getElementType().getAddressRelevantCategory();
        // Only elements whose address-relevant category uses the ELCAT_UNIQUE address type are
        // tracked by this manager; other changes are ignored.
        if (!elcat.getAddressType().equals(element.getConfigMetadata().getElementAddressTypeElcatUnique()))
            return;
        
        final boolean isLabeled = isLabeledElement(element);
        if ("address".equals(property.getName())) {
            onAddressChanged(oldValue, newValue, (ElementId)element.get("elementId"), elcat, isLabeled);
        } else {
            // Read from the element, so it holds the current address while the id or label is
            // being changed.
            final Integer address = (Integer) element.get("address");
            if ("elementId".equals(property.getName())) {
                onElementIdChanged(oldValue, newValue, elcat, isLabeled, address);
            } else if ("addressLabel".equals(property.getName())) {
                onAddressLabelChanged(oldValue, newValue, elcat, (ElementId)element.get("elementId"), address);
            }
        }
    }

    /**
     *  Cleans the local state of this manager.
     */
    @Override
    public void clean()
    {
    	// Behaviors are cleared and dropped, so the manager holds no behaviors after clean().
    	for (AddressBehavior b : _knownBehaviors.values()) {
            b.clear();
        }
    	_knownBehaviors.clear();
    	reset();
    }

    /**
     * Saves the content of this manager to the specified stream.
     * 
     * @param os the output stream, to which the content of this manager shall be stored.
     * @throws ModelManagerException if the content could not be saved.
     * 
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ServiceBase#save(java.io.OutputStream)
     */    
    @Override
    public void save(OutputStream os) throws ModelManagerException
    {
        TaggedOutputStream tos = new TaggedOutputStream(os);
        try {
            tos.writeTaggable(this);
            // The dirty flag is cleared only after a successful write; on TagException it stays
            // set.
            _bModified = false;
        } catch (TagException e) {
            LOGGER.error(".save(): failed to write data: ", e);
            throw new ModelManagerException(e);
        } finally {
            tos.close();
        }
    }

    // --------------------------------------------------------------------------------
    // Public methods: AddressService
    
    // --------------------------------------------------------------------------------
    /**
     * Check if the specified element address is unique.
     * 
     * @preconditions The ConfigElement parameter shall be not undefined
     * and associated to the current model.
     * 
     * @param elt An instance of the requested element
     * @return A list of conflicting elements.
     * @throws ModelManagerException
     * @see AddressService#checkAddress(ConfigElement)
     */
    @Override
	public Collection<ElementId> checkAddress(final ConfigElement elt) throws ModelManagerException
    {
        Collection<ElementId> result = new LinkedList<ElementId>();
        
        if (elt != null) {
            AddressBehavior behavior = getElementAddressBehavior(elt);
            if (behavior != null) {
                try {
                    result = behavior.checkAddress(elt);
                } finally {
                    behavior.reset();
                }
            }
        }
        return result;
    }


    /** {@inheritDoc} provided for possibility to run the address verification against potentially assigned address
     */
    @Override
    public Collection<ElementId> checkAddress(final ConfigElement elt, final Integer address) throws ModelManagerException
    {
        Collection<ElementId> result = new LinkedList<ElementId>();
        
        if (elt != null) {
            AddressBehavior behavior = getElementAddressBehavior(elt);
            if (behavior != null) {
                try {
                    result = behavior.checkAddress(elt, address);
                } finally {
                    behavior.reset();
                }
            }
        }
        return result;
    }

    /**
     * Reserves an address for the specified element and returns it.
     * 
     * @param elt is the element for which a new address shall be generated.
     * @param desiredAddress is the address that is preferred for the element.
     * @param useHints whether hint addresses may be used.
     * @return the new generated address.
     * @throws ModelManagerException, e.g. if there are no free address anymore.
     * 
     * @see AddressService#reserveAddress(ConfigElement, Integer, boolean)
     */
    @Override
    public ModelAddress reserveAddress(final ConfigElement elt, final Integer desiredAddress, 
                                       final boolean useHints) throws ModelManagerException
    {
        Assert.isTrue(isAccessibleElement(elt), "inaccessible element");
        AddressBehavior behavior = getElementAddressBehavior(elt);
        if (behavior == null) {
            return ModelAddress.NULL_ADDRESS;
        }
        
        try {
            Integer addr = behavior.reserveAddress(elt, desiredAddress, useHints);
            // For unique behaviors a null result is passed on, a positive address is returned with
            // the category name, and any other value means the address space is exhausted.
            if (behavior.isUnique()) {
                if (addr == null) {
                    return null;
                } else if (addr.intValue() > 0) {
                    // Only the unique branch marks the data modified, since only that branch
                    // records the reservation in the category data here.
                    _bModified = true;
                    return new ModelAddress(behavior.getAddressCategory().getName(), addr.intValue());
                }
                LOGGER.error(".reserveAddress(): all the allowed addresses are already in use.");
                throw ModelManagerException.createAddressOverflowError();
            } else { // not unique
                // For non-unique behaviors a null address is only tolerated when hints were
                // allowed; otherwise it is reported as an overflow.
                if (addr == null) {
                    if (useHints) {
                        return null;
                    }
                    LOGGER.error(".reserveAddress(): all the allowed addresses are already in use.");
                    throw ModelManagerException.createAddressOverflowError();
                }
                
                // Elements directly under the model root get an address with an empty category and
                // no parent part; others are qualified by their parent's address.
                if (getModelManager().getModelRoot().equals(elt.getParent())) {
                    return new ModelAddress("", addr.intValue());
                } else {
                    final ModelAddress parentAddress = new ModelAddress(elt.getParent());
                    return new ModelAddress(behavior.getAddressCategory().getName(), parentAddress, addr);
                }
            }
        } finally {
            // Behaviors are shared instances initialised per call by getElementAddressBehavior, so
            // every use must reset them, including on exceptions.
            behavior.reset();
        }
    }

    /** {@inheritDoc}
     */
    @Override
    public Collection<ConfigElementID> getElementsOfCategory(ElementCategory elCat, ConfigElement searchRoot)
    {
        Assert.isNotNull(searchRoot, "searching root may not be null");
        Assert.isTrue(ConfigElement.Status.READ_WRITABLE == searchRoot.getStatus(), "can be called for loaded sub-trees only");
        Assert.isNotNull(elCat, "Invalid ElementCategory parameter.");
        final AddressBehavior ab = getCategoryAddressBehavior(elCat);
        if (ab == null) {
            return new HashSet<ConfigElementID>();
        }
        try {
            return ab.getElementsOfCaregory(searchRoot);
        } finally {
            ab.reset();
        }
    }

    /**
     * Gets the identifiers of the elements in the address category of the passed element, without the element itself.
     * 
     * @param element the element whose address category is searched
     * @param searchRoot the root of the sub-tree to search in
     * @return list of identifiers for the elements that share the specific category of the passed element.
     * @precondition The passed element shall be instantiated and available to the current model
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AddressService#getElementsInSameCategory(ConfigElement, ConfigElement)
     */
    @Override
	public Collection<ConfigElementID> getElementsInSameCategory(ConfigElement element, ConfigElement searchRoot)
    {
        
        Assert.isNotNull(element, "Invalid argument.");
        Assert.isTrue(element.getStatus() == ConfigElement.Status.READ_WRITABLE,
            "The requested element is not loaded");
        
        final Collection<ConfigElementID> result = getElementsOfCategory(element.getElementType().getAddressRelevantCategory(), searchRoot);
        // The category list is a fresh collection, so removing the element itself does not alter
        // stored data.
        result.remove(element.getID());
        return result;
    }
    
    // --------------------------------------------------------------------------------
    /**
     * Gets a list of elements holding addresses in the same address domain as the address of a certain element.
     * 
     * @param element The element for which the address is searched.
     * @return A map of element id's with their addresses.
     * 
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AddressService#getAddressSiblings(ConfigElement)
     */
    @Override
	public Map<ElementId, Integer> getAddressSiblings(final ConfigElement element)
    {
        Map<ElementId, Integer> result = new TreeMap<ElementId, Integer>();
        
        if (element != null) {
            AddressBehavior behavior = getElementAddressBehavior(element);
            if (behavior != null) {
                try {
                    result = behavior.getAddressSiblings(element);
                } finally {
                    behavior.reset();
                }
            }
        }
        return result;
    }


    /**
     * Checks if the panel has conflicting elements within all instantiated hierarchy of elements
     * 
     * @param panel A ConfigElement instance of the panel to be checked.
     * @return true if the panel has an address conflict, false otherwise.
     * 
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AddressService#hasConflictingElements(ConfigElement)
     */
    @Override
	public boolean hasConflictingElements(final ConfigElement panel)
    {
    	// Only panels, i.e. direct children of the model root, can have conflicts; anything else
    	// returns false.
    	if (panel == null || panel.getParent() != getModelManager().getModelRoot()) {
    		return false;
    	}
    	
        final ElementId eltid = (ElementId)panel.get("elementId");
        Assert.isNotNull(eltid, "Panel ElementId can not be null");
        final int panelId = eltid.getPanelId();
        
        // A conflict in any known category makes the panel conflicting.
        for (AddressCategoryData data : _knownCategories.values()) {
            if (data.hasAddressConflictsFor(panelId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks whether the address data was changed since the last save operation.
     * 
     * @return true, if the address data held by this manager is modified in memory
     * 
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AddressService#isDirty()
     */
    @Override
	public boolean isDirty()
    {
        return _bModified;
    }

    /**
     * Gets the item name for internal error logging.
     * 
     * @return the item name.
     * 
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ServiceBase#getItemName()
     */    
    @Override
    public String getItemName()
    {
        return "AddressManager";
    }
    
    /**
     * Checks whether the address range of the given size starting at the given address is free.
     * @param elementTemplate
     * @param address
     * @param size
     * @param parent
     * @return true if the range is available, false otherwise.
     */
    @Override
    public boolean isAddressRangeAvailable(ConfigElement elementTemplate, Integer address, int size, ConfigElement parent)
    {
        Assert.isNotNull(elementTemplate, ".isAddressRangeAvailable: Template element is null");
        Assert.isNotNull(address, ".isAddressRangeAvailable: undefined base address if the range");
        Assert.isTrue(size >= 1, ".isAddressRangeAvailable: wrong interval length");
        
        final AddressBehavior behavior = getElementAddressBehavior(elementTemplate);
        if (behavior == null) {
            // Assert.isTrue(false) throws, so the return below is only reached if assertions do
            // not throw.
            Assert.isTrue(false, ".isAddressRangeAvailable: the element has no address property");
            return false;
        }
        try {
            return behavior.isAddressRangeAvailable(address, size, elementTemplate, parent);
        } finally {
            behavior.reset();
        }
    }
    
    @Override
    public boolean isAddressRangeAvailable(ConfigElement elementTemplate, Integer address, int size) 
    {
        return isAddressRangeAvailable(elementTemplate, address, size, null);
    }

    // --------------------------------------------------------------------------------
    // Package methods
    
    AddressServiceMgr(final ModelManager master)
    {
        super(master);
        
        _knownBehaviors.put("ELCAT_UNIQUE", new AddressBehaviorElcatUinque(this));
        _knownBehaviors.put("PARENT_RELATED", new AddressBehaviorRelated(this));
        _knownBehaviors.put("PARENT_RELATED_GRANDPARENT_UNIQUE", new AddressBehaviorGrandParentUnique(this));
        _knownBehaviors.put("NONE", new AddressBehaviorNone(this));
    }
    
    static Integer getElementAddress(ConfigElement element) 
    {
        return (Integer)element.get("address");
    }

    // --------------------------------------------------------------------------------
    /**
     * Returns the hint address of an element: the absolute value of its address, the panel id of its
     * station for elements with pre-allocated addresses, or 1 for Ethernet and Safe D-Link subnets.
     * 
     * @param xelement The element for which the hint address shall be calculated.
     * @return A hint address, or null if the element has no address.
     * @precondition The requested `ConfigElement` SHALL be not be undefined and instantiated.
     * 
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AddressService#getHintAddress
     *              (com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
     */
    @Override
    public Integer getHintAddress(final ConfigElement xelement)
    {
        Integer hintAddress = getElementAddress(xelement);
        if (hintAddress == null) {
            return null;
        }
        // A negative stored address is turned into its absolute value, e.g. -5 gives hint 5.
        if (hintAddress < 0) {
            hintAddress = -hintAddress;
        }
        
        final int elementAddress = hintAddress.intValue();
        
        // Pre-allocated elements take their station's panel id as hint instead of their own
        // address; without a PanelInterface ancestor the absolute address is kept.
        if (isElementAddressPreAllocated(xelement)) {
            final ConfigElement station = xelement.getAncestor("PanelInterface");
            if (station != null) {
                hintAddress = ((ElementId)station.get("elementId")).getPanelId();
                if (LOGGER.isTraceEnabled() && hintAddress.intValue() != elementAddress) {
                    LOGGER.trace(new StringBuilder(".getHintAddress: Changed hint address for station >>")
                        .append(xelement)
                        .append("<< from address >>")
                        .append(elementAddress)
                        .append("<< to address >>")
                        .append(hintAddress)
                        .append("<<").toString());
                }
            }
        } else if (xelement.isInstanceOf("SubnetHierarchicalEthernetElem") || 
                    xelement.isInstanceOf("SubnetHierarchicalSafeDLinkElem")) {
                // Ethernet and Safe D-Link subnet elements always get hint 1, whatever their
                // address.
                hintAddress = Integer.valueOf(1);
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".getHintAddress: Changed Ethernet or Safe D-Link element address to '1'");
                }
        }
        return hintAddress;
    }

    /**
     * Checks whether the address is already reserved for elements like the element template.
     * The parent element may be null.
     */
    @Override
    public boolean isAddressReserved(final ConfigElement elementTemplate, final Integer address, final ConfigElement parentElement)
    {
        // A null or zero address is never treated as reserved.
        if (elementTemplate != null && address != null && address.intValue() != 0) {
            final AddressBehavior behavior = getElementAddressBehavior(elementTemplate);
            if (behavior == null) {
                return false;
            }
            
            try {
                return behavior.isAddressReserved(address, parentElement);
            } finally {
                behavior.reset();
            }
        } else {
            return false;
        }
    }
    
    /**
     * Checks whether the address is already reserved, without a parent element.
     * 
     * @param elementTemplate Element whose address behavior is used.
     * @param address Address to check.
     * @return `true` if the address is already reserved, `false` otherwise.
     */
    @Override
    public boolean isAddressReserved(final ConfigElement elementTemplate, final Integer address)
    {
    	return isAddressReserved(elementTemplate, address, null);
    }
    
    //---------------------------------------------------------------------------------------------

    /**
     * Proposes the next address after the current one for the element template.
     * The parent element may be null.
     */
    @Override
    public Integer proposeNextAddress(final ConfigElement elementTemplate, final Integer currentAddress, final ConfigElement parentElement)
    {
        if (elementTemplate == null) {
            return null;
        }
        
        final AddressBehavior behavior = getElementAddressBehavior(elementTemplate);
        if (behavior == null) {
            return null;
        }
        try {
            return behavior.getNextValue(currentAddress, elementTemplate, parentElement); 
        } finally {
            behavior.reset();
        }
    }
    
    /**
     * Proposes the next address without a parent element.
     * 
     * @param elementTempate
     * @param currentAddress
     * @return A proposal for the next unused address.
     */
    @Override
    public Integer proposeNextAddress(final ConfigElement elementTempate, final Integer currentAddress)
    {
        return proposeNextAddress(elementTempate, currentAddress, null);
    }

    @Override
    public Collection<Integer> getCommonAvailableAddresses(Set<ElementType> elementTypes, int minValue, int maxValue)
    {
        if (minValue > maxValue) 
        {
            Assert.isLegal(false, String.format(".getCommonAvailableAddress() wrong address interval specified: [%d; %d]",
                                minValue, maxValue));
        }
        // Addresses below 1 are never proposed: a minValue of 0 or less is raised to 1, so [0; 10]
        // becomes [1; 10].
        int commonMin = 1;
        if (minValue > commonMin) {
            commonMin = minValue;
        }
        // commonMax starts at commonMin, so a maxValue below 1 still yields a one-value range at
        // commonMin instead of an inverted one.
        int commonMax = commonMin;
        if (commonMax < maxValue) {
            commonMax = maxValue;
        }
        Set<AddressCategoryData> catData = new HashSet<AddressCategoryData>();
        for (ElementType type : elementTypes) 
        {
            final ElementCategory cat = type.getAddressRelevantCategory();
            // Only ELCAT_UNIQUE categories narrow the range and contribute free addresses; types
            // of other address types are ignored here.
            if (!"ELCAT_UNIQUE".equals(cat.getAddressType().getName())) 
            {
                // TODO: How check it for RELATED scope?!?
                continue;
            }
            final Property p = type.getProperty("address");
            // Each type's own address property limits narrow the common range, e.g. [1; 250] with
            // a type allowing 1..126 gives [1; 126].
            final int min = (int)p.getMinValue();
            final int max = (int)p.getMaxValue();
            
            if (min > commonMin) {
                commonMin = min;
            }
            if (max < commonMax) {
                commonMax = max;
            }
            
            AddressCategoryData d = getCategoryData(cat);
            // A category shared by several element types is intersected only once.
            if (d != null && !catData.contains(d)) {
                catData.add(d);
            }
        }
        // The lower bound is passed as commonMin - 1, so the intersection is assumed to exclude
        // its first value; with commonMin 1 and commonMax 250 the range covers addresses 1 to 250.
        NumberRangeIntersection common = new NumberRangeIntersection(commonMin - 1, commonMax);
        // If the element types' address ranges do not overlap (e.g. one allows 1..100 and another
        // 200..300), commonMin ends above commonMax and the free sets are not intersected at all.
        if (commonMin <= commonMax) {
            for (AddressCategoryData d : catData) {
                common.intersectWith(d.getFreeAddresses());
            }
        }
        catData.clear();
        return common;
    }

    // --------------------------------------------------------------------------------
    // Package private methods
    
    AddressCategoryData getCategoryData(final ElementCategory elCat, final boolean createMissing)
    {
        final String catName = elCat.getName();
        AddressCategoryData catData = _knownCategories.get(catName);
        if (createMissing && catData == null) {
            catData = new AddressCategoryData();
            _knownCategories.put(catName, catData);
        }
        return catData;
    }
    
    AddressCategoryData getCategoryData(final ElementCategory elCat)
    {
        return getCategoryData(elCat, false);
    }

    // --------------------------------------------------------------------------------
    /**
     * Proposes the previous address before the current one for the element template.
     * The parent element may be null.
     */
    @Override
    public Integer proposePreviousAddress(final ConfigElement elementTemplate, final Integer currentAddress, final ConfigElement parentElement)
    {
        if (elementTemplate == null) {
            return null;
        }
        
        final AddressBehavior behavior = getElementAddressBehavior(elementTemplate);
        if (behavior == null) {
            return null;
        }
        try {
            return behavior.getPreviousValue(currentAddress, elementTemplate, parentElement); 
        } finally {
            behavior.reset();
        }
    }
    
    /**
     * Proposes the previous address without a parent element.
     * 
     * @param elementTempate
     * @param currentAddress
     * @return A proposal for the previous unused address.
     */
    @Override
    public Integer proposePreviousAddress(final ConfigElement elementTempate, final Integer currentAddress)
    {
        return proposePreviousAddress(elementTempate, currentAddress, null);
    }

    // ---------------------------------------------------------------------------------------------
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ServiceBase#loadFromModel(ConfigElement)
     */
    @Override
    protected void loadFromModel(final ConfigElement root) throws ModelManagerException 
    {
        // Existing category data is discarded before the model is scanned again.
        reset();
        final ConfigMetadata metadata = root.getConfigMetadata();
        for (final ConfigElement elt : root.getChildren()) {
            // Every panel below the root must be fully loaded; otherwise loading stops with an
            // error and the data stays partial.
            if (elt.getStatus() != ConfigElement.Status.READ_WRITABLE) {
                throw ModelManagerException.createModelNotLoadedError(elt);
            }
            processElement(elt, metadata);
            for (final Iterator<ConfigElement> iter = elt.getAllContents(); iter.hasNext();) {
                final ConfigElement e = iter.next();
                processElement(e, metadata);
            }
        }
        // Data rebuilt from the model differs from any saved stream, so it is marked as needing a
        // save.
        _bModified = true;
    }

    // ---------------------------------------------------------------------------------------------
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ServiceBase#loadFromStream(java.io.InputStream)
     */
    @Override
    protected void loadFromStream(final InputStream is) throws ModelManagerException 
    {
        TaggedInputStream tis = new TaggedInputStream(is);
        try {
            tis.readTaggable(this);
        } catch (TagException e) {
            LOGGER.error(new StringBuilder(".loadFromStream(): failed to read from stream: ").append(e).toString());
            throw new ModelManagerException(e);
        } finally {
            tis.close();
        }
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ServiceBase#recoverByReadingPanel(ConfigElement)
     */
    @Override
    protected void recoverByReadingPanel(final ConfigElement panel) throws ModelManagerException
    {
        final ConfigMetadata metadata = panel.getConfigMetadata();
        // Unlike loadFromModel, nothing is reset first, so the panel's addresses are added to the
        // existing data.
        processElement(panel, metadata);
        for (final Iterator<ConfigElement> iter = panel.getAllContents(); iter.hasNext();) {
            final ConfigElement e = iter.next();
            processElement(e, metadata);
        }
        _bModified = true;
    }

    // --------------------------------------------------------------------------------
    // Private methods
    
    // --------------------------------------------------------------------------------
    /**
     * Defines whether an element gets the address of its "station parent" or not, i.e. whether it is an
     * instance of one of the types in ELEMENT_TYPES_WHICH_GET_SAME_ADDRESS_AS_PANEL.
     * 
     * @param element The element to be tested.
     * @return true if the address is preallocated, false otherwise.
     */
    private boolean isElementAddressPreAllocated(final ConfigElement element)
    {
        for (String elementType : ELEMENT_TYPES_WHICH_GET_SAME_ADDRESS_AS_PANEL) {
            if (element.isInstanceOf(elementType)) {
                return true;
            }
        }
        return false;
    }

    private void onAddressChanged(final Object oldValue, final Object newValue, final ElementId eltId, final ElementCategory elcat,
                                  final boolean isLabeled)
    {
        // Elements without a real id are not tracked, so their address changes are ignored.
        if (eltId == null || ElementId.DEFAULT_VALUE.equals(eltId)) {
            return;
        }
        
        _bModified = true;
        // A valid new address is reserved (creating the category on demand); an invalid one
        // releases the old address if there was one.
        if (ModelAddress.isAddressValid((Integer)newValue, false)) {
            getCategoryData(elcat, true).reserveElementAddress(eltId, (Integer)newValue, isLabeled);
        } else if (oldValue != null) {
            final AddressCategoryData data = getCategoryData(elcat, false);
            if (data != null) {
                data.releaseElementAddress(eltId, (Integer)oldValue);
            }
        }
    }

    private void onAddressLabelChanged(final Object oldValue, final Object newValue, final ElementCategory elcat, 
                                       final ElementId eltId, final Integer address)
    {
        if (eltId == null || ElementId.DEFAULT_VALUE.equals(eltId)) {
            return;
        }
        // A label removed entirely releases the element's address from its category.
        if (newValue == null) {
            if (oldValue != null) {
                _bModified = true;
                releaseElementAddress(elcat, eltId, address);
            }
        } else {
            // A non-null new label counts as labeled only if its text is non-empty; an empty
            // string behaves like no label.
            final boolean isLabeledNew = !newValue.toString().isEmpty();
            final boolean isLabeledOld = !isEmptyLabel(oldValue);
            // A reservation is refreshed only when the labeled state flips (empty to non-empty or
            // back), since reserveElementAddress records whether the element is labeled.
            if (isLabeledOld != isLabeledNew && ModelAddress.isAddressValid(address, false)) {
                _bModified = true;
                getCategoryData(elcat, true).reserveElementAddress(eltId, address, isLabeledNew);
            }
        }
    }

    private void onElementIdChanged(final Object oldValue, final Object newValue, final ElementCategory elcat, 
                                    final boolean isLabeled, final Integer address)
    {
        final ElementId newEltId = (ElementId)newValue;
        if (newEltId != null && !ElementId.DEFAULT_VALUE.equals(newEltId)) {
            // if there is no address, nothing is changed
            if (null == address) {
                return;
            }
            _bModified = true;
            AddressCategoryData data = _knownCategories.get(elcat.getName());
            // A new category entry has no old mapping to clean up, so the old-id handling is
            // skipped.
            if (data == null) {
                data = new AddressCategoryData();
                _knownCategories.put(elcat.getName(), data);
            } else if (oldValue != null) {
                final ElementId oldEltId = (ElementId)oldValue;
                if (!ElementId.DEFAULT_VALUE.equals(oldEltId)) {
                    // The old identifier's entry is removed first; if it held the same address,
                    // the element was only renamed and the address is moved to the new id without
                    // being released and reserved again.
                    final Integer oldAddress = data.removeAddressForId(oldEltId);
                    if (address.equals(oldAddress)) {
                        data.putAddressForId(newEltId, address, isLabeled);
                        return;// ElementId renamed, Address not touched
                    }
                    // The old id held a different address, so that value is freed before the
                    // current address is reserved for the new id below.
                    data.releaseAddressValue(oldAddress);
                }
            }
            if (ModelAddress.isAddressValid(address, false)) {
                data.reserveElementAddress(newEltId, address, isLabeled);
            }
        } else if (oldValue != null) {
            // The element id was cleared or set to the default value: the address held by the old
            // id is released.
            final ElementId oldEltId = (ElementId)oldValue;
            if (ElementId.DEFAULT_VALUE.equals(oldEltId)) {
                return;
            }
            final AddressCategoryData data = _knownCategories.get(elcat.getName());
            if (data != null) {
                _bModified = true;
                final Integer oldAddress = data.removeAddressForId(oldEltId);
                data.releaseAddressValue(oldAddress);
            }
        }
    }

    void releaseElementAddress(final ElementCategory elcat, final ElementId eltId, final Integer address)
    {
        final AddressCategoryData data = getCategoryData(elcat, false);
        if (data != null) {
            // With a valid address only that value is released for the id; otherwise the address
            // stored for the id is looked up, removed and released.
            if (ModelAddress.isAddressValid(address, true)) {
                data.releaseElementAddress(eltId, address);
            } else {
                data.releaseAddressValue(data.removeAddressForId(eltId));
            }
        }
    }

    // --------------------------------------------------------------------------------
    private void processElement(ConfigElement e, ConfigMetadata md) 
    {
        final ElementCategory elcat = e.getElementType().getAddressRelevantCategory();
        if (elcat.getAddressType().equals(md.getElementAddressTypeElcatUnique())) {
            Integer addr = getElementAddress(e);
            if (ModelAddress.isAddressValid(addr, false)) {
                ElementId id = (ElementId)e.get("elementId");
                // Elements with a valid address but no real id cannot be keyed and are skipped.
                if (id == null || ElementId.DEFAULT_VALUE.equals(id)) {
                    return;
                }
                
                AddressCategoryData data = _knownCategories.get(elcat.getName());
                if (data == null) {
                    data = new AddressCategoryData();
                    _knownCategories.put(elcat.getName(), data);
                }
                data.reserveElementAddress(id, addr, isLabeledElement(e));
            }
        }
    }
        
    // --------------------------------------------------------------------------------
    private boolean isAccessibleElement(ConfigElement elt)
    {
        if (elt != null) {
            switch (elt.getStatus()) {
            case READ_WRITABLE:
            case READONLY:
                return true;
            case INVALID:
            case PROXY:
                return false; 
            // Statuses other than INVALID and PROXY are treated as accessible.
            default:
                return true;
            }
        } else {
            return false;
        }
    }
    
    // --------------------------------------------------------------------------------
    // Methods/classes related to serialization
    // --------------------------------------------------------------------------------
    
    @Override
    public String getTagSignature()
    {
        return TAG_SIGNATURE;
    }
    
    @Override
    public void loadFromTaggedStream(TaggedInputStream is) throws TagException 
    {
        final TaggableVersion version = new TaggableVersion();
        is.readTaggable(version);
        // Only streams written with exactly this VERSION are accepted; any other version is
        // rejected before state is touched.
        if (version.getVersion() != VERSION) {
            throw TagException.createIncompatibleVersionException(getTagSignature(), version.getVersion(),
                    VERSION);
        }
        // State is cleared only after the version check passes.
        reset();
        // The count is read first and then that many category name/data pairs, matching
        // saveToTaggedStream.
        for (int size = is.readInt(); size-- > 0;) {
            final String catName = is.readString();
            // Empty or duplicate category names indicate corrupt data, since the map is keyed by
            // name.
            if (catName.length() == 0) {
                throw new TagException("Requried data tag is correct, but contains no data.");
            }
            if (_knownCategories.containsKey(catName)) {
                throw new TagException("Found another instance of data that supposed to be unique.");
            }
            AddressCategoryData data = new AddressCategoryData();
            is.readTaggable(data);
            _knownCategories.put(catName, data);
        }
    }

    @Override
    public void saveToTaggedStream(TaggedOutputStream os) throws TagException 
    {
        // Write order (version, count, then name/data pairs) must stay in step with
        // loadFromTaggedStream.
        os.writeTaggable(new TaggableVersion(VERSION));
        os.writeInt(_knownCategories.size());
        for (Map.Entry<String, AddressCategoryData> catEntry : _knownCategories.entrySet()) {
            os.writeString(catEntry.getKey());
            os.writeTaggable(catEntry.getValue());
        }
    }

    // --------------------------------------------------------------------------------
    private AddressBehavior getElementAddressBehavior(final ConfigElement elt)
    {
        final ElementType elType = elt.getElementType();
        if (elType != null) {
            final ElementCategory cat = elType.getAddressRelevantCategory();
            if (cat != null) {
                final AddressBehavior b = _knownBehaviors.get(cat.getAddressType().getName());
                if (b != null) {
                    // The shared behavior is bound to this category and the type's address
                    // property; callers must reset it after use.
                    b.init(cat, elType.getProperty("address"));
                }
                return b;
            }
        }
        return null;
    }

    private AddressBehavior getCategoryAddressBehavior(final ElementCategory elcat)
    {
        final AddressBehavior b = _knownBehaviors.get(elcat.getAddressType().getName());
        if (b != null) {
            b.init(elcat);
        }
        return b;
    }

    // --------------------------------------------------------------------------------
    private static boolean isLabeledElement(final ConfigElement element)
    {
        return !isEmptyLabel(element.get("addressLabel"));
    }

    private static boolean isEmptyLabel(Object label)
    {
        // A non-null label must be a String, otherwise the cast throws.
        return (label == null) || ((String)label).isEmpty();
    }

    // --------------------------------------------------------------------------------
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.service.impl.ServiceBase#reset()
     */
    @Override
    protected void reset()
    {
        for (AddressCategoryData data : _knownCategories.values()) {
            data.reset();
        }
        _knownCategories.clear();
    }

    // ---------------------------------------------------------------------------------------------
	// Consts

    private static final int VERSION = 101000;
    private static final String[] RELEVANT_PROPERTIES = { "elementId", "address", "addressLabel" };

	private static final String TAG_SIGNATURE = "ADMR";

    /**
     * Instances of these types take their station's panel id as hint address.
     */
    private static final String[] ELEMENT_TYPES_WHICH_GET_SAME_ADDRESS_AS_PANEL = new String[] {
        "PanelInterface",
        "NetworkElem",
        "NetworkVoiceElem",
        "ConfigPmiElem",
        "ConfigVisualizerElem",
        "BuzzerElem",
        "NetworkLegacyElem",
        "ConfigToolElem",
        "BACnetMutingElem",
        "ControlReportLoggingElem",
    };

	// ---------------------------------------------------------------------------------------------
	// members
	
    private Map<String, AddressCategoryData> _knownCategories = new HashMap<String, AddressCategoryData>();
    private Map<String, AddressBehavior> _knownBehaviors = new HashMap<String, AddressBehavior>();
    private boolean _bModified = false;
}
