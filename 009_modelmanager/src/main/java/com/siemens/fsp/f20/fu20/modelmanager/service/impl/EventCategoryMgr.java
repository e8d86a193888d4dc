/*
 * Keeps, for each element id, a record of the event categories used by enabled, non-hidden
 * incident elements below that element, plus the ids of elements that observe it through
 * references. Full rebuilds walk the tree recursively through processEventsBelow when the model, a
 * stream or a panel is loaded. Property and reference callbacks then patch the records in place,
 * and category changes climb the parent chain. All records live in the id-to-data map reached
 * through getEventData, putEventData and removeEventData, and every change to that map or to an
 * entry raises the modified flag. Saving writes only relevant entries, and queries widen the
 * recorded categories with their parent categories.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.EventCategoryService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.PanelLoadUpdater;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EEnumLiteral;

/**
 * <code>EventCategoryService</code> implementation.
 * This service keeps track of the event categories in use by incident elements.
 * For each enabled, non-hidden incident element in the configuration model,
 * it records the event category in use by the element on every element with
 * a valid id the whole way up the hierarchy. Conversely, each time it is
 * asked for the list of available event categories for a given element
 * subtree, it returns the event categories recorded for the subtree root,
 * together with their parent categories.
 */
final class EventCategoryMgr
extends AbstractEventCatMgr
implements EventCategoryService, PanelLoadUpdater
{
    private static final int VERSION = 100000;

    /**
     * Adds two things to the base category data: the ids of observing elements and a privileged
     * flag. An entry is relevant, meaning it is saved and survives a panel unload, when it has at
     * least one observer or belongs to a privileged element.
     */
    class EventData
    extends AbstractEventData
    {
        /**
         * A set, so an id is held at most once; updateConsumersFrom and loadFromTaggedStream only
         * insert ids that pass isValidElementId, while addObserver accepts any non-null id.
         */
        private Collection<ElementId> _observers = new HashSet<ElementId>();
        private boolean _isPriv = false;
        
        EventData()
        {
            super();
        }
        
        /**
         * Computed once from the element's type when the entry is created; moving the entry to
         * another id in processElementIdChange keeps the flag.
         */
        void setPrivileged(ConfigElement element)
        {
            _isPriv = isPrivilegied(element);
        }
        
        /**
         * For example, an entry of a non-privileged element with no observers returns false, so
         * save leaves it out and onPanelUnLoaded drops it.
         */
        boolean isRelevant()
        {
            if ( _observers.isEmpty() && !_isPriv ) {
                return false;
            }
            return true;
        }
        
        @Override
        protected ConfigMetadata getMetadata() {
            return EventCategoryMgr.this.getModelManager().getModelRoot().getConfigMetadata();
        }
        
        /**
         * Returns true only when the set actually grew, and callers use that result to decide
         * whether to call setModified; a null or already present id gives false.
         */
        boolean addObserver(ElementId observer)
        {
            // Note that we do not check if the referenced element is an
            // authorized destination of such a reference.
            if ( observer != null && !_observers.contains(observer) ) {
                return _observers.add(observer);
            }
            return false;
        }
        
        /**
         * True only if the id was present and is now gone; a null id gives false.
         */
        boolean removeObserver(ElementId observer)
        {
            if ( observer != null && _observers.remove(observer) ) {
                return true;
            }
            return false;
        }
        
        /**
         * Only the categories are cleared here (super.reset keeps the observers). The scan then
         * covers the contents iterator of the element, not just its direct children as in
         * processEventsBelow, and the metadata is taken from the element itself.
         */
        void updateCategories(ConfigElement elt) {
            super.reset();
            ConfigMetadata metadata = elt.getConfigMetadata();
            Iterator<ConfigElement> iter = elt.getAllContents();
            while ( iter.hasNext() ) {
                ConfigElement e = iter.next();
                if ( e.isInstanceOf("IncidentElem") &&
                     !getModelManager().isIncidentHidden(e) &&
                     isIncidentEnabled(e) )
                {
                    addCategory(getEventCategory(e, metadata));
                }
            }
        }
        
        /**
         * Replaces the observer set with the ids of elements linked to this element through a
         * reference named incidentCauses; links whose element has no valid id are skipped.
         */
        void updateConsumersFrom(ConfigElement element)
        {
            _observers.clear();
            for ( Entry<ConfigElement, Reference> entry : element
                .getLinkedElementsMap().entrySet() )
            {
                if ( "incidentCauses".equals(entry.getValue().getName()) ) {
                    ElementId obsId = getElementIdSafely(entry.getKey());
                    if ( isValidElementId(obsId) ) {
                        addObserver(obsId);
                    }
                }
            }
        }

        @Override
        public String getTagSignature() {
            return "ECDA";
        }

        /**
         * The fields are read in exactly the order saveToTaggedStream writes them: base data,
         * privilege byte, the ECOS tag, a count, then that many ids. reset runs first so that no
         * earlier observers or categories leak in. Any byte above zero means privileged, and one
         * invalid id aborts the whole load with a TagException.
         */
        @Override
        public void loadFromTaggedStream(TaggedInputStream is)
        throws TagException {
            reset();
            super.readFromTaggedStream(is);
            _isPriv = ( is.readByte() > 0 );
            is.validateTag("ECOS");
            int size = is.readInt();
            while ( size-- > 0 ) {
                ElementId eltid = is.readElementId();
                if ( !isValidElementId(eltid) ) {
                    throw new TagException("The read data tag is correct, but contains invalid data");
                }
                _observers.add(eltid);
            }
        }
        
        @Override
        public void saveToTaggedStream(TaggedOutputStream os)
        throws TagException {
            // The privilege flag goes out as 1 or 0 and the ids follow their count in the set's
            // iteration order, matching what loadFromTaggedStream expects.
            super.saveToTaggedStream(os);
            os.writeByte((byte)(_isPriv ? 1 : 0));
            os.pushTagSignature("ECOS");
            os.writeInt(_observers.size());
            for ( ElementId observ : _observers ) {
                os.writeElementId(observ);
            }
        }
        
        /**
         * Observers are cleared as well as the base data, but the privileged flag is kept, so a
         * reused entry stays privileged.
         */
        @Override
        void reset()
        {
            _observers.clear();
            super.reset();
        }
    }

    /**
     * Property names returned by getRelevantProperties; onPropertyChanged acts on each of them.
     */
    private static final String[] RELEVANT_PROPERTIES = {
        "elementId", "eventCategory", "enabled" };

    /**
     * Reference names returned by getRelevantReferences and handled in onReferenceChanged.
     */
    private static final String[] EVENT_DATA_REFERENCES = {
        "incidentCauses", "incidentSource" };

    EventCategoryMgr(ModelManager master)
    {
        super(master);
    }
    
    /**
     * Starts from an empty map and then processes only the root's direct privileged children. Any
     * of them that is not READ_WRITABLE aborts the load with an error built from that element, and
     * children handled before it keep the data already built.
     */
    @Override
    protected void loadFromModel(ConfigElement root)
    throws ModelManagerException
    {
        reset();
        for ( ConfigElement elt : root.getChildren() ) {
            if ( isPrivilegied(elt) ) {
                if ( elt.getStatus() != ConfigElement.Status.READ_WRITABLE ) {
                    throw ModelManagerException.createModelNotLoadedError(elt);
                }
                recoverByReadingPanel(elt);
            }
        }
    }

    /**
     * The categories found under the panel are merged into the model root's entry. If the root has
     * no entry yet, a new one is built with the root's privilege and observers, but it is stored
     * only when the panel contributed categories. processEventsBelow also stores the entries for
     * the panel and its descendants as a side effect.
     */
    @Override
    protected void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException {
        ConfigElement root = getModelManager().getModelRoot();
        ElementId rootId = (ElementId)root.get("elementId");
        EventData data = (EventData)getEventData(rootId);
        if ( data == null ) {
            data = (EventData)getNewEventData();
            data.setPrivileged(root);
            data.addFrom(processEventsBelow(panel));
            if ( !data.isEmpty() ) {
                data.updateConsumersFrom(root);
                putEventData(rootId, data);
                setModified(true);
            }
        } else {
            EventData d = processEventsBelow(panel);
            if ( !d.isEmpty() ) {
                data.addFrom(d);
                setModified(true);
            }
        }
    }

    /**
     * After the base class has read the stream, each READ_WRITABLE privileged child of the root
     * has its subtree recomputed, which replaces the loaded entries there. The returned data is
     * not needed because processEventsBelow stores the entries itself. Subtrees that are not
     * writable keep what the stream held.
     */
    @Override
    protected void loadFromStream(InputStream is) throws ModelManagerException {
        super.loadFromStream(is);
        // Rebuild the event data below each loaded privileged element
        for ( ConfigElement elt : getModelManager().getModelRoot()
                                                             .getChildren() )
        {
            if ( isPrivilegied(elt) ) {
                if ( elt.getStatus() == ConfigElement.Status.READ_WRITABLE ) {
                    processEventsBelow(elt);
                }
            }
        }
    }

    /**
     * Each irrelevant entry is removed through the iterator of getEventDataEntries and kept aside,
     * the base class writes the rest, and the kept entries are then put back. The result is that
     * irrelevant entries stay in memory but are absent from the stream.
     */
    @Override
    public void save(OutputStream os)
    throws ModelManagerException 
    {
        // Strip irrelevant data if any before saving
        Map<ElementId, AbstractEventData> irrelevant =
                                        new HashMap<ElementId, AbstractEventData>();
        Iterator<Entry<ElementId, AbstractEventData>> iter =
                                                    getEventDataEntries().iterator();
        while ( iter.hasNext() ) {
            Entry<ElementId, AbstractEventData> entry = iter.next();
            EventData data = (EventData)entry.getValue();
            if ( data.isRelevant() ) {
                continue;
            }
            irrelevant.put(entry.getKey(), data);
            iter.remove();
        }
        super.save(os);
        // Restore data filtered out during above process
        putAllEventData(irrelevant);
        irrelevant.clear();
    }

    /**
     * A null argument fails the assertion, and an invalid id or a missing entry yields an empty
     * set. For each recorded category the loop adds the category and then its ancestors, looked up
     * by parent name in the subtree root's metadata. It stops at a category with no parent, at a
     * failed lookup, or at a category already in the result. For example, with B and C both
     * children of A, B adds B and A, while C adds C and stops on A.
     */
    @Override
    public Collection<EventCategory> getAvailableEventCategories(ConfigElement subTreeRoot) {
        Assert.isNotNull(subTreeRoot, "Invalid subTreeRoot argument");
        HashSet<EventCategory> result = new HashSet<EventCategory>();
        ConfigMetadata metadata = subTreeRoot.getConfigMetadata();
        ElementId eltId = (ElementId)subTreeRoot.get("elementId");
        if ( isValidElementId(eltId) ) {
            EventData data = (EventData)getEventData(eltId);
            if ( data != null ) {
                for ( EventCategory cat : data.getKnownEventCategories() ) {
                    EventCategory c = cat;
                    while ( c != null && !result.contains(c) ) {
                        result.add(c);
                        HierarchicalEnumValue parent = c.getParent();
                        if ( parent == null ) {
                            break;
                        }
                        c = metadata.getEventCategory(parent.getName());
                    }
                }
                return result;
            }
        }
        return result;
    }

    @Override
    public void observeElement(ConfigElement subTreeRoot, String causeIncident) {
        // dummy implementation
    }

    @Override
    public void stopObservingElement(ConfigElement observedElement, String causeIncident) {
        // dummy implementation
    }

    @Override
    public String getTagSignature() {
        return "ECMR";
    }

    @Override
    public String[] getRelevantProperties() {
        return RELEVANT_PROPERTIES;
    }

    /**
     * The host subtree is rebuilt and the flag is raised even when nothing changed. Unlike
     * recoverByReadingPanel, nothing is merged into the model root's entry here.
     */
    @Override
    public void onPanelLoaded(ConfigElement host) {
        // Rebuild the event data below the panel and mark as modified.
        processEventsBelow(host);
        setModified(true);
    }

    /**
     * Only entries that are no longer relevant are removed; entries that still have observers or
     * are privileged are kept.
     */
    @Override @SuppressWarnings("unchecked")
    public void onPanelUnLoaded(ConfigElement host) {
        // Drop the event data of the panel's elements which is no longer
        // relevant.
        Iterator<ConfigElement> iter = host.getAllContents();
        while ( iter.hasNext() ) {
            ElementId eid = (ElementId)iter.next().get("elementId");
            if ( isValidElementId(eid) ) {
                EventData data = (EventData)getEventData(eid);
                if ( data != null && !data.isRelevant() ) {
                    removeEventData(eid);
                    setModified(true);
                }
            }
        }
    }

    /**
     * Recursively builds the categories below an element and returns them so the caller can merge
     * them. An existing entry is taken out of the map and reset, which clears its categories and
     * observers but keeps its privileged flag. Direct IncidentElem children that are enabled and
     * not hidden add their category. IncidentElem and CauseIncidentElem children are never
     * descended into, and every other child is recursed into and merged. For example, a zone
     * holding incidents with categories X and Y stores {X, Y} under its id, and its parent then
     * gains both through addFrom.
     */
    private EventData processEventsBelow(ConfigElement element)
    {
        ConfigMetadata metadata = element.getConfigMetadata();
        EventData data = null;
        ElementId eid = (ElementId)element.get("elementId");
        if ( isValidElementId(eid) ) {
            data = (EventData)removeEventData(eid);
        }
        if ( data == null ) {
            data = (EventData)getNewEventData();
            data.setPrivileged(element);
        } else {
            data.reset();
        }
        for ( ConfigElement child : element.getChildren() ) {
            if ( child.isInstanceOf("IncidentElem") ) {
                if ( isIncidentEnabled(child) &&
                     !getModelManager().isIncidentHidden(child) )
                {
                    data.addCategory(getEventCategory(child, metadata));
                }
                continue;
            } else if ( child.isInstanceOf("CauseIncidentElem") ) {
                continue;
            }
            data.addFrom(processEventsBelow(child));
        }
        // The entry goes back into the map only when the element has a valid id and at least one
        // category. Otherwise the element ends with no entry, but its data is still returned so
        // ancestors can count it.
        if ( isValidElementId(eid) && !data.isEmpty() ) {
            data.updateConsumersFrom(element);
            putEventData(eid, data);
        }
        return data;
    }

    /**
     * Entries for elements of these four types are relevant even when they have no observers.
     */
    private static boolean isPrivilegied(ConfigElement element) {
        if ( element.isInstanceOf("PanelInterface") ||
             element.isInstanceOf("GlobalConfigElem") ||
             element.isInstanceOf("SiteElem") ||
             element.isInstanceOf("ApplicationTemplateContainerElem") )
        {
            return true;
        }
        return false;
    }

    /**
     * Returns the entry of the first element, in map iteration order, that is linked through
     * incidentSource and has a valid id. If that element has no entry the result is null, and
     * later links are not tried.
     */
    private EventData getProducerForElement(ConfigElement element)
    {
        for ( Entry<ConfigElement, Reference> entry : element
            .getLinkedElementsMap().entrySet() )
        {
            if ( "incidentSource".equals(entry.getValue().getName()) ) {
                ElementId eid = getElementIdSafely(entry.getKey());
                if ( isValidElementId(eid) ) {
                    return (EventData)getEventData(eid);
                }
            }
        }
        return null;
    }

    @Override @SuppressWarnings("unchecked")
    public void onPropertyChanged(ConfigElement elt, Property property,
                                  Object oldValue, Object newValue,
                                  Notification notification)
    {
        ConfigElement element = elt;
        String propertyName = property.getName();
        // A change of id is handled for every element type; the remaining properties matter only
        // on incidents that are not hidden.
        if ( "elementId".equals(propertyName) ) {
            ElementId oldId = (ElementId)oldValue;
            ElementId newId = (ElementId)newValue;
            processElementIdChange(oldId, newId, element);
            return;
        } else if ( element.isInstanceOf("IncidentElem") ) {
            if ( getModelManager().isIncidentHidden(element) ) {
                return;
            }
            ConfigMetadata metadata = element.getConfigMetadata();
            EventCategory oldCat = null;
            EventCategory newCat = null;
            // A disabled incident contributes no category, so changing its category leaves the
            // records as they are. The old value is used only when it is an enum literal. When the
            // new value is null, the walk starts from the notifier if that is a config element.
            if ( "eventCategory".equals(propertyName) ) {
                if ( !isIncidentEnabled(element) ) {
                    return;
                }
                if ( oldValue instanceof EEnumLiteral ) {
                    oldCat = metadata.getEventCategory(
                        ((EEnumLiteral)oldValue).getName());
                }
                if ( newValue != null ) {
                    newCat = metadata.getEventCategory(
                        ((EEnumLiteral)newValue).getName());
                } else {
                    if ( notification.getNotifier() instanceof ConfigElement ) {
                        element = (ConfigElement)notification.getNotifier();
                    }
                }
                changeEventCategory(element, oldCat, newCat);
            } else if ( "enabled".equals(propertyName) &&
                        oldValue != null && newValue != null )
            {
                // For example, enabled going from true to false removes the current category along
                // the ancestor chain, and false to true adds it. If both values are equal the
                // category is removed and then added again. An incident without a category changes
                // nothing.
                EEnumLiteral lit = (EEnumLiteral)element.get("eventCategory");
                if ( lit == null ) {
                    return;
                }
                if ( (Boolean)oldValue ) {
                    oldCat = metadata.getEventCategory(lit.getName());
                }
                if ( (Boolean)newValue ) {
                    newCat = metadata.getEventCategory(lit.getName());
                }
                changeEventCategory(element, oldCat, newCat);
            }
        }
    }

    @Override
    public String[] getRelevantReferences() {
        return EVENT_DATA_REFERENCES;
    }

    @Override
    public void onReferenceChanged(ConfigElement element, Reference reference,
                                   Notification notification)
    {
        String referenceName = reference.getName();
        // The element holding incidentSource is the consumer, so its id is taken off the entries
        // of the old targets and added to the entries of the new targets.
        if ( "incidentSource".equals(referenceName) ) {
            ElementId consumerId = (ElementId)element.get("elementId");
            if ( !isValidElementId(consumerId) ) {
                // Cannot be an observer
                return;
            }
            removeConsumerFromAllProducers(notification.getOldValue(), consumerId);
            addConsumerToAllProducers(notification.getNewValue(), consumerId);
        } else {
            // For incidentCauses the element is the producer. Its own entry's observers follow the
            // old and new target values, which can be a single element or a collection.
            super.onReferenceChanged(element, reference, notification);
            if ( "incidentCauses".equals(referenceName) ) {
                ElementId eid = (ElementId)element.get("elementId");
                if ( isValidElementId(eid) ) {
                    EventData data = (EventData)getEventData(eid);
                    // If null, the producer is not backed by EventData
                    if ( data != null ) {
                        removeEventDataObservers(data, notification.getOldValue());
                        addEventDataObservers(data, notification.getNewValue());
                    }
                }
            }
        }
    }

    /**
     * The work depends on the element and on the old id. For a cause incident, the observer id on
     * its producer's entry is swapped. A null old id is ignored. An old default id means an id has
     * just been assigned, so a new entry is built from all contents, stored only if non-empty, and
     * skipped for the model root. Any other old id moves the entry to the new id, and the entry is
     * dropped if the new id is invalid.
     */
    private void processElementIdChange(ElementId oldId, ElementId newId,
                                        ConfigElement element)
    {
        EventData data;
        if ( element.isInstanceOf("CauseIncidentElem") ) {
            boolean hasNew = isValidElementId(newId);
            data = getProducerForElement(element);
            // Update the observer id on the producer's data, if any
            if ( data != null ) {
                if ( isValidElementId(oldId) && data.removeObserver(oldId) ) {
                    setModified(true);
                }
                if ( hasNew && data.addObserver(newId) ) {
                    setModified(true);
                }
            }
        } else if ( oldId == null ) {
            return;
        } else if ( ElementId.DEFAULT_VALUE.equals(oldId) ) {
            if ( isValidElementId(newId) ) {
                if ( element.equals(getModelManager().getModelRoot()) ) {
                    return;
                }
                data = (EventData)getNewEventData();
                data.setPrivileged(element);
                data.updateCategories(element);
                if ( data.isEmpty() ) {
                    return;
                }
                data.updateConsumersFrom(element);
                putEventData(newId, data);
                setModified(true);
            }
        } else {
            // Move the data to the new id
            data = (EventData)removeEventData(oldId);
            if ( data != null && !data.isEmpty() ) {
                if ( isValidElementId(newId) ) {
                    putEventData(newId, data);
                }
                setModified(true);
            }
        }
    }

    /**
     * Accepts a single element or a collection, nested to any depth. Observers are added only to
     * entries that already exist, and no entry is created for a producer.
     */
    private void addConsumerToAllProducers(Object producer,
                                           ElementId consumerId)
    {
        if ( producer instanceof ConfigElement ) {
            ElementId eid = getElementIdSafely((ConfigElement)producer);
            if ( isValidElementId(eid) ) {
                EventData data = (EventData)getEventData(eid);
                if ( data != null && data.addObserver(consumerId) ) {
                    setModified(true);
                }
            }
        } else if ( producer instanceof Collection ) {
            for ( Object o : (Collection<?>)producer ) {
                addConsumerToAllProducers(o, consumerId);
            }
        } // else, cannot be an observer
    }

    /**
     * The reverse of addConsumerToAllProducers, with the same handling of single elements,
     * collections and producers without an entry.
     */
    private void removeConsumerFromAllProducers(Object producer,
                                                ElementId consumerId)
    {
        if ( producer instanceof ConfigElement ) {
            ElementId eid = getElementIdSafely((ConfigElement)producer);
            if ( isValidElementId(eid) ) {
                EventData data = (EventData)getEventData(eid);
                if ( data != null && data.removeObserver(consumerId) ) {
                    setModified(true);
                }
            }
        } else if ( producer instanceof Collection ) {
            for ( Object o : (Collection<?>)producer ) {
                removeConsumerFromAllProducers(o, consumerId);
            }
        } // else, cannot be an observer
    }

    /**
     * Takes the ids of the old observers, given as one element or a collection, off the given
     * producer entry; elements without a valid id are skipped.
     */
    private void removeEventDataObservers(EventData data, Object observer) {
        if ( observer instanceof ConfigElement ) {
            ElementId consId = getElementIdSafely((ConfigElement)observer);
            if ( isValidElementId(consId) && data.removeObserver(consId) ) {
                setModified(true);
            }
        } else if ( observer instanceof Collection ) {
            for ( Object o : (Collection<?>)observer ) {
                removeEventDataObservers(data, o);
            }
        }
    }

    /**
     * Adds the ids of the new observers, given as one element or a collection, to the given
     * producer entry; elements without a valid id are skipped.
     */
    private void addEventDataObservers(EventData data, Object observer) {
        if ( observer instanceof ConfigElement ) {
            ElementId consId = getElementIdSafely((ConfigElement)observer);
            if ( isValidElementId(consId) && data.addObserver(consId) ) {
                setModified(true);
            }
        } else if ( observer instanceof Collection ) {
            for ( Object o : (Collection<?>)observer ) {
                addEventDataObservers(data, o);
            }
        }
    }

    @Override
    public String getItemName() {
        return "EventCategoryService";
    }

    @Override
    protected AbstractEventData getNewEventData() {
        return new EventData();
    }

    @Override
    protected int getVersion() {
        return VERSION;
    }

    /**
     * Every ancestor with a valid id, starting at the element itself, loses the old category and
     * gains the new one. A missing entry is created only when there is a category to add, and it
     * takes the element's privilege and observers. For example, changing an incident from A to B
     * under a zone under a panel updates the zone, the panel and the root in the same way.
     */
    @Override
    protected void changeEventCategory(ConfigElement element, EventCategory remove, EventCategory add)
    {
        ElementId eltid;
        EventData data;
        while ( element != null ) {
            eltid = getElementIdSafely(element);
            if ( isValidElementId(eltid) ) {
                data = (EventData)getEventData(eltid);
                if ( data != null && data.removeCategory(remove) ) {
                    setModified(true);
                }
                if ( add != null ) {
                    if ( data == null ) {
                        data = (EventData)getNewEventData();
                        data.setPrivileged(element);
                        data.updateConsumersFrom(element);
                        putEventData(eltid, data);
                    }
                    if ( data.addCategory(add) ) {
                        setModified(true);
                    }
                }
                // Avoid filling the map with multiple entries for useless stuff
                if ( data != null && data.isEmpty() ) {
                    removeEventData(eltid);
                    data.reset();
                }
            }
            element = element.getParent();
        }
    }
}
