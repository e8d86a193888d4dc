package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.DerivedCTService;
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
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;

/**
 * This class is used for keeping track of elements with derived customer text.  
 * It maintains a set of element IDs in its private set, searchable by panel ID.
 */
public class DerivedCTMgr extends ServiceBase implements DerivedCTService, PropertyChangeListener, Taggable {

    /*
     * The logger for this class
     */
    private static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(), DerivedCTMgr.class);
    
    /*
     * Tag signature for this manager
     */
    private static final String DERIVED_TAG = "DCTM"; 
    
    
    /** version of this entity, (start at 100,000). */
    private static final int VERSION = 100000;
    
    /**
     * Array of properties to enlist
     */
    private static final String[] RELEVANT_PROPERTIES = new String[] {"elementId", "deriveCustomertext"};

    /**
     * Collection of elements containing derived customer texts.  
     * Keys are panel IDs, values are Sets of ElementID's.
     */
    private Map<Integer, Set<ElementId>> _mapElements = new HashMap<Integer, Set<ElementId>>();
    
    /*
     * Flag indicating whether it is modified and need to be committed
     */
    private boolean _bModified = false;
    
    /** 
     * Package-private constructor
     */
    DerivedCTMgr(ModelManager aMaster)
    {
        super(aMaster);
    }

    
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AbstractMgrBase#getItemName()
     */
    public String getItemName() {
        return "DerivedCTService";
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AbstractMgrBase#isDirty()
     */
    public boolean isDirty() {
        return _bModified;
    }

    /**
     * This method is called when the manager is unloading to reset it to the
     * initial state to prevent memory leaking through keeping references
     * to the model elements
     */
    public void clean() 
    {
        // Resets before the base class cleans up, so the map of element IDs is dropped while the
        // manager is unloading and holds no references into the model.
        reset();
        super.clean();
    }
    
    /**
     * The method is called to reset the manager to the initial state
     */
    protected void  reset() {
        _mapElements.clear();
        // Clearing counts as a change, so a reset manager reports dirty until a load from stream
        // sets the flag back to false.
        _bModified = true;
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AbstractMgrBase#loadFromStream(java.io.InputStream)
     *
     *  Loading the content from the stream. The data format is defined in corresponding class
     */
    protected void loadFromStream(InputStream is) throws ModelManagerException 
    {
        TaggedInputStream tis = new TaggedInputStream(is);
        try {
            tis.readTaggable(this);
            // Only a full, successful read leaves the manager clean; the readTaggable call above
            // fills the map through addElementId, which sets the flag.
            _bModified = false;
        } catch (TagException e) {
            LOGGER.error(new StringBuilder(".loadFromStream(): failed to read from stream: ").append(e).toString());
            throw new ModelManagerException(e);
            
        } finally {
            // Closing in finally closes the stream on a TagException too, not just on success.
            tis.close();
        }
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AbstractMgrBase#loadFromModel(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
     *
     * @param root
     * @throws ModelManagerException
     */
    protected void loadFromModel(ConfigElement root) throws ModelManagerException 
    {
        // go through the panels and read everything
        for ( ConfigElement panel : root.getChildren("panels")) {
            // Adds to the current map without clearing it first, so entries already held are kept.
            recoverByReadingPanel(panel);
        }
    }


   // //////////////////////////////////////////////////////////////////////////////////////////////////////////
    /*
    ///////// methods implementing DerivedCTService interface
    */

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.DerivedCTService#save(java.io.OutputStream)
     */
    public void save(OutputStream os) throws ModelManagerException 
    {
        TaggedOutputStream tos = new TaggedOutputStream(os);
        try {
            tos.writeTaggable(this);
        } catch (TagException e) {
            LOGGER.error(".save(): failed to write data: ", e);
            throw new ModelManagerException(e);
        } finally {
            tos.close();
        }

    }

    /**
     * Will return the elements in the ModelManager configuration (whether or not it is
     * instantiated) that have derived customer text.  The collection is an independent copy 
     * of the set maintained internally. 
     * @param element if element is not null and not the site element, all elements with derived
     *                   customer text on the same panel as the specified element are returned.
     *                If element is null or the site element, all elements with derived customer
     *                text, anywhere in the ModelManager, are returned, independent of whether
     *                they are instantiated or not.
     * @return a Collection of ElementId's. If there are no matching elements, 
     *         an empty collection is returned.
     */
    public Collection<ElementId> getElementsWithDerivedCustomerTexts(
            ConfigElement element) {
        
        // The site element and null take the same path as each other: the IDs of every panel are
        // returned.
        if (element != null && !element.isInstanceOf("SiteElem")) {
            ElementId eid = (ElementId)element.get("elementId");
            // If the element has no element ID, the element ID of its panel is used.
            if (eid == null) {
                ConfigElement panel = element.getAncestor("PanelElem");
                if (panel == null){
                    throw new IllegalArgumentException(new StringBuilder(".getElementsWithDerivedCustomerTexts(): Wrong argument type: ")
                                                       .append(element.getElementType().getTypeName()).toString());
                }
                // An element with no ID of its own is looked up by the ID of its enclosing panel,
                // so it gets that panel's entries.
                eid = (ElementId)panel.get("elementId");
                Assert.isNotNull(eid, "Panel element without element id");
            }
            Integer id = eid.getPanelId();
            // Panel 0 is never stored by addElementId, so a lookup for it would always come back
            // empty; the assert reports it instead.
            Assert.isTrue(id.intValue() != 0, "Panel Id of the element is 0");
            Set<ElementId> elts = _mapElements.get(id);
            if (elts != null) {
                // Returns a copy, so the caller cannot change the internal set and later changes
                // do not show in the result.
                return new TreeSet<ElementId>(elts);
            }
            // return empty list
            return Collections.emptyList();
        }
        // null or site element: collect the elements of all panels
        Set<ElementId> result = new TreeSet<ElementId>();
        // Panel IDs are keys, so each element ID sits in exactly one panel set and the union has
        // no duplicates.
        for (Set<ElementId> s : _mapElements.values()) {
            result.addAll(s);
        }
        return result;
    }

    /*
    ///////// end of methods implementing DerivedCTService interface
    */
    
    
    //////////////////////////////////////////////////////////////////////////////////////////////////////
    /*
     * //////// methods implementing Taggable interface
     */

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable#loadFromTaggedStream
     * (com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream)
     */
    public void loadFromTaggedStream(TaggedInputStream is) throws TagException {
        TaggableVersion version = new TaggableVersion();
        is.readTaggable(version);
        // Only the exact version 100000 is accepted; any other stored version fails the load
        // rather than being converted.
        if (version.getVersion() != VERSION) {
            throw TagException.createIncompatibleVersionException(getTagSignature(), version.getVersion(), VERSION);
        }

        // The reset comes after the version check, so a rejected stream leaves the current map as
        // it was.
        reset();
        // first read the total number of the element IDs
        int size = is.readInt();
        // The count is followed by that many element IDs, the layout written by
        // saveToTaggedStream; a count of 0 or less reads nothing.
        while (size-- > 0)
        {
            // read each element identifier and insert it into the set
            ElementId eid = is.readElementId();
            // IDs that are null or on panel 0 are dropped, so the loaded set can be smaller than
            // the count read.
            addElementId(eid);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable#saveToTaggedStream
     * (com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream)
     */
    public void saveToTaggedStream(TaggedOutputStream os) throws TagException {
        // Write out the version
        os.writeTaggable(new TaggableVersion(VERSION));
       
        // Writes a sorted union of all panels, so the layout is the count followed by the IDs in
        // TreeSet order.
        Collection<ElementId> eids = getElementsWithDerivedCustomerTexts(null);
        os.writeInt(eids.size());
        for (ElementId eid : eids) {
            os.writeElementId(eid);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable#getTagSignature()
     */
    public String getTagSignature() {
        return DERIVED_TAG;
    }
    
    /*
    ///////// end of methods implementing Taggable interface
    */

    
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AbstractMgrBase#getRelevantProperties()
     *
     * @return Array of the strings defining properties to get listen
     */
    public String[] getRelevantProperties() {
        // Returns the shared static array, so a caller that writes into it changes the array for
        // every instance.
        return RELEVANT_PROPERTIES;
    }

    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.AbstractMgrBase#onPropertyChanged(com.siemens.fsp.f20.fu20.models.configdata.ConfigElement, com.siemens.fsp.f20.fu20.models.configmetadata.Property, java.lang.Object, java.lang.Object, org.eclipse.emf.common.notify.Notification)
     *
     *
     * Keeps elements having derived customer texts in the separate set. 
     */
    public void onPropertyChanged(ConfigElement element, Property property, Object oldValue, Object newValue, Notification notification) {
        String propertyName = property.getName();
        
        // check the case when the element id was changed
        if ("elementId".equals(propertyName)) {
            // remove the old element id
            removeElementId((ElementId)oldValue);
            // The flag is read from the element and not from the notification, since only the ID
            // changed here.
            Boolean isCTDerived = (Boolean)element.get("deriveCustomertext");
            if (isCTDerived != null && isCTDerived) {
                // if this element has derived customer text, add new element identifier to the collection
                addElementId((ElementId)newValue);
            }
        }
        else if ("deriveCustomertext".equals(propertyName)) {
            // element ID is the same, but the deriveCustomertext flag is changed
            ElementId eid = (ElementId)element.get("elementId");
            // A null new value counts as false and removes the element.
            if (newValue != null && ((Boolean)newValue).booleanValue()) 
                addElementId(eid);
            else 
                removeElementId(eid);
        }
    }
    
    /**
     * Collects the elements with derived customer text from the given panel and its contents.
     * @param panel the panel element
     * @throws ModelManagerException
     */
    protected void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException 
    {
        // first process the interface object for the panel
        processElement(panel);
        // getAllContents is taken to yield the panel's descendants; the panel itself is handled by
        // the processElement call above.
        Iterator<ConfigElement> i = panel.getAllContents();
        while (i.hasNext())
        {
            // then iterate through each sub-object in the panel and process it
            processElement(i.next());
        }
    }

    /**
     * Reads content of the element, and checks if it needs to be added to the map
     * @param element the model element
     */
    private void processElement(ConfigElement element)
    {
        ElementId eid = (ElementId)element.get("elementId");
        Boolean isCTDerived = (Boolean)element.get("deriveCustomertext");
        if (isCTDerived != null && isCTDerived)
        {
            // A null ID or an ID on panel 0 is quietly ignored by addElementId.
            addElementId(eid);
        }
    }
    
    /**
     * Adds the element identifier to the collection
     * @param aEid the element identifier to add
     */
    private void addElementId(ElementId aEid) {
        if (aEid == null) 
            return;
        Integer id = aEid.getPanelId();
        // Auto-unboxing compares the value with 0; panel 0 marks an ID that is not assigned yet,
        // so it is never tracked.
        if (id == 0)
            return;
        Set<ElementId> eids = _mapElements.get(id);
        if (eids == null) {
            eids = new TreeSet<ElementId>();
            _mapElements.put(id, eids);
        }
        eids.add(aEid);
        // The manager is marked dirty even when the ID was already in the set.
        _bModified = true;
    }

    /**
     * Removes the element identifier from the collection
     * @param aEid the element identifier to remove
     */
    private void removeElementId(ElementId aEid) {
        if (aEid == null) 
            return;
        Integer id = aEid.getPanelId();
        if (id == 0)
            return;
        Set<ElementId> eids = _mapElements.get(id);
        if (eids == null) 
            return;
        // Dirty only when something was actually removed.
        if (eids.remove(aEid)) {
            _bModified = true;
            if (eids.isEmpty()) {
                // Drops the empty panel entry, so every set in the map has at least one ID.
                _mapElements.remove(id);
            }
        }
    }
}
