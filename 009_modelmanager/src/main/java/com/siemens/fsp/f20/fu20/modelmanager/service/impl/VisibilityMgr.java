/*
 * Keeps, for each site, panel or area element (anything isSPAElement accepts), a Producer that
 * records the event categories its incidents raise and the visibility elements that consume them,
 * and answers which of those categories no consumer can see. Producers live in the base class's
 * event-data map, keyed by the owner's ElementId, and each holds the ID of its parent producer so
 * that visibility can be inherited up the tree. The map is built by a full model scan
 * (loadFromModel) or a single panel scan, then kept current by onPropertyChanged and
 * onReferenceChanged. Producers and their consumers are persisted through the tagged stream
 * methods.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.VisibilityService;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EEnumLiteral;

/**
 * Subclasses the base event-category manager and uses its event-data map as the Producer store, so
 * every value in that map is cast to Producer.
 */
final class VisibilityMgr extends AbstractEventCatMgr implements
        VisibilityService
{
    /** A flag denoting no visibility association. */
    private static final int VISIBILITY_NONE = 0;
    /** Flag: the parent of the consumer must be a PMI visibility element. */
    private static final int VISIBILITY_FLAG_CHECK_PARENT = 1;
    /** Flag: consumer also observes the subtree of its producer. */
    private static final int VISIBILITY_FLAG_PROCESS_SUBTREE = 2;

    /** The version of the stored data. */
    private static final int VERSION = 100000;

    /**
     * Creates the relation from a consumer to its producer.
     */
    class Consumer implements Taggable
    {
        /**
         * Categories this consumer accepts; a category also counts if it descends from one of
         * them, as tested in canProcessEvent.
         */
        private Set<EventCategory> _consumedEvents = new HashSet<EventCategory>();
        /**
         * Set from the PROCESS_SUBTREE bit of the consumer's visibility mask; only consumers with
         * this set make categories visible to child producers.
         */
        private boolean _isWatchingSubtree;

        /**
         * Constructs the link from this consumer to its producer.
         * 
         * @param watchAreas
         *            the watch areas
         */
        Consumer(boolean watchAreas)
        {
            setWatchAreas(watchAreas);
        }

        void setWatchAreas(boolean watchAreas)
        {
            _isWatchingSubtree = watchAreas;
        }

        boolean canObserveLowerLevels()
        {
            return _isWatchingSubtree;
        }

        /**
         * Adds to the existing set rather than replacing it, so callers that need to replace the
         * categories must remove the consumer first, as onPropertyChanged does.
         */
        void setProcessedEvents(Set<EventCategory> events)
        {
            for (EventCategory evt : events) {
                // Categories whose names start with "VERIFICATION" are never consumed, matching
                // the prefix that Producer.addCategory refuses to produce.
                if (!evt.getName().startsWith("VERIFICATION")) {
                    _consumedEvents.add(evt);
                }
            }
        }

        /**
         * Linear scan over the consumed set; returns on the first consumed category that cat
         * descends from, false for an empty set.
         */
        boolean canProcessEvent(EventCategory cat)
        {
            for (EventCategory c : _consumedEvents) {
                if (cat.isDescendantOf(c)) {
                    return true;
                }
            }
            return false;
        }

        void reset()
        {
            _consumedEvents.clear();
        }

        public String getTagSignature()
        {
            return "VBCR";
        }

        public void loadFromTaggedStream(TaggedInputStream is)
                throws TagException
        {
            // Clears earlier categories first so a reused Consumer holds only what this record
            // contains.
            reset();
            int size;
            // Stream layout, mirrored by saveToTaggedStream: one flag byte (non-zero means subtree
            // watching), an int count, then that many category names.
            byte flag = is.readByte();
            _isWatchingSubtree = flag != 0;

            size = is.readInt();

            String catName;
            ConfigMetadata metadata = getModelManager().getModelRoot()
                    .getConfigMetadata();
            while (size-- > 0) {
                catName = is.readString();
                // Names are resolved against the current metadata; a name that no longer exists
                // returns null and is dropped silently, so a loaded set can be smaller than the
                // stored count.
                EventCategory evCat = metadata.getEventCategory(catName);
                if (evCat != null) {
                    _consumedEvents.add(evCat);
                }
            }
        }

        public void saveToTaggedStream(TaggedOutputStream os)
                throws TagException
        {
            // Writes names, not objects, so loadFromTaggedStream can resolve them against whatever
            // metadata is loaded at that time.
            os.writeByte(_isWatchingSubtree ? (byte) 1 : (byte) 0);
            os.writeInt(_consumedEvents.size());
            for (EventCategory cat : _consumedEvents) {
                os.writeString(cat.getName());
            }
        }
    }

    /**
     * The producer of which the consumers consume the produced events.
     */
    class Producer extends AbstractEventData
    {
        /**
         * Same prefix that Consumer.setProcessedEvents filters, so such categories are neither
         * produced nor consumed.
         */
        static final String CATEGORY_IGNORED_PREFIX = "VERIFICATION";
        /**
         * Key under which the parent producer is stored in the event-data map; null or invalid
         * means this producer has no parent and getParent returns null.
         */
        private ElementId _parent;
        /**
         * Consumers keyed by the consumer element's ID; an ID appears at most once, which
         * loadFromTaggedStream enforces.
         */
        private Map<ElementId, Consumer> _consumers;

        /**
         * Constructs the producer.
         * 
         * @param prnt
         *            the parent of the producer.
         */
        Producer(ConfigElement prnt)
        {
            _parent = null;
            _consumers = new HashMap<ElementId, Consumer>();
            // getProducerForElement with create set to true makes a producer for the parent's SPA
            // owner if none exists yet, so building one producer builds the whole chain of
            // ancestor producers. A null parent (as from getNewEventData) leaves _parent null.
            if (getProducerForElement(prnt, true) != null) {
                _parent = (ElementId) prnt.get("elementId");
            }
        }

        /**
         * Gets the producer of the parent element.
         * 
         * @return the parent producer.
         */
        Producer getParent()
        {
            // Resolves the stored ID against the manager's map on every call, so a parent that was
            // removed or re-keyed yields null instead of a stale object.
            return isValidElementId(_parent) ? (Producer) getEventData(_parent)
                    : null;
        }

        /**
         * Resets producer: delete all cached data and removes link to the
         * parent.
         * 
         */
        @Override
        void reset()
        {
            // Resets each consumer before dropping the map, so anything still holding a Consumer
            // sees it empty.
            for (Consumer cons : _consumers.values()) {
                cons.reset();
            }
            _consumers.clear();
            _parent = null;
            super.reset();
        }

        /**
         * Determines if event category is observed by a consumer watching the
         * subtree or by the parent.
         * 
         * @param cat
         *            the cat
         * @return true, if visible category impl
         */
        protected boolean isVisibleCategoryImpl(EventCategory cat)
        {
            // Only subtree-watching consumers count here, at this level and at every ancestor,
            // because a category from a lower producer reaches a consumer only if that consumer
            // observes lower levels.
            for (Consumer cons : _consumers.values()) {
                if (cons.canObserveLowerLevels() && cons.canProcessEvent(cat)) {
                    return true;
                }
            }
            Producer parentProd = getParent();
            if (parentProd != null && parentProd.isVisibleCategoryImpl(cat)) {
                return true;
            }
            return false;
        }

        /**
         * Determines if event category is observed by a consumer or by the
         * parent.
         * 
         * @param cat
         *            the cat
         * @return true, if visible category
         */
        boolean isVisibleCategory(EventCategory cat)
        {
            // Differs from isVisibleCategoryImpl only at this level: any own consumer counts.
            // Example: if site producer S has a consumer with the subtree flag consuming X and its
            // child P has no consumers, P checks its consumers (none), then
            // S.isVisibleCategoryImpl(X) returns true. Without the subtree flag on S's consumer
            // the result is false.
            for (Consumer cons : _consumers.values()) {
                if (cons.canProcessEvent(cat)) {
                    return true;
                }
            }
            Producer parentProd = getParent();
            if (parentProd != null && parentProd.isVisibleCategoryImpl(cat)) {
                return true;
            }
            return false;
        }

        /**
         * Adds the category.
         * 
         * @param cat
         *            the cat
         * @return true, if successful
         */
        @Override
        boolean addCategory(EventCategory cat)
        {
            // Rejects null and "VERIFICATION…" categories before the base class sees them, so
            // those categories never count as produced and never show up as invisible.
            if (cat == null || cat.getName().startsWith(CATEGORY_IGNORED_PREFIX))
            {
                return false;
            }
            return super.addCategory(cat);
        }

        /**
         * Creates consumer's relation to this producer.
         * 
         * @param consumer
         *            the ID of the consumer element.
         * @param categories
         *            the element categories.
         * @param bWithAreas
         *            a flag whether the producer is a SPA element and the
         *            consumer is consuming the areas' data
         */
        void setConsumerData(ElementId consumer,
                Set<EventCategory> categories, boolean bWithAreas)
        {
            // IDs with a sequence number of zero or less are ignored, the same test removeConsumer
            // and the query methods use.
            if (consumer.getSequenceNbr() <= 0) {
                return;
            }
            // An existing consumer keeps its original watch-areas flag, because bWithAreas is only
            // applied when the consumer is created here; the new categories are merged into its
            // set.
            Consumer cons = _consumers.get(consumer);
            if (cons == null) {
                cons = new Consumer(bWithAreas);
                _consumers.put(consumer, cons);
            }
            cons.setProcessedEvents(categories);
            // Marks the outer manager as modified even if the categories were already present, so
            // the data is saved again.
            VisibilityMgr.this.setModified(true);
        }

        /**
         * Removes consumer link to this producer.
         * 
         * @param consumer
         *            the ID of the consumer element.
         */
        void removeConsumer(ElementId consumer)
        {
            // Sets the modified flag only when a consumer was actually removed.
            if (consumer.getSequenceNbr() > 0) {
                if (_consumers.remove(consumer) != null) {
                    VisibilityMgr.this.setModified(true);
                }
            }
        }

        /**
         * Removes consumer links to this producer, where the consumers are
         * given as elements.
         * 
         * @param consumer
         *            the consumer: an element or a collection of elements
         */
        void removeConsumers(Object consumer)
        {
            if (consumer instanceof ConfigElement) {
                ConfigElement elt = (ConfigElement) consumer;
                // Elements with READ_WRITABLE status are skipped; addConsumersToProducer skips the
                // same status, so the two stay symmetric for the "visibility" reference.
                if (ConfigElement.Status.READ_WRITABLE == elt.getStatus()) {
                    return;
                }
                ElementId eid = (ElementId) elt.get("elementId");
                if (eid != null) {
                    removeConsumer(eid);
                }
            } else
                if (consumer instanceof Collection<?>) {
                    for (Object o : (Collection<?>) consumer) {
                        removeConsumers(o);
                    }
            }
        }

        /**
         * Gathers a copy of all categories known to this producer.
         * 
         * @return the all produced categories.
         */
        Collection<EventCategory> getAllProducedCategories()
        {
            // Returns a fresh set so that callers such as getInvisibleCategories can remove
            // entries without changing the producer's own known categories.
            Set<EventCategory> cats = new HashSet<EventCategory>();
            cats.addAll(getKnownEventCategories());
            return cats;
        }

        /**
         * Return if this producer has at least one category that is invisible.
         * 
         * @return true, if has invisible categories
         */
        boolean hasInvisibleCategories()
        {
            for (EventCategory cat : getAllProducedCategories()) {
                if (!isVisibleCategory(cat)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Gets all categories invisible for this producer.
         * 
         * @return the invisible categories
         */
        Collection<EventCategory> getInvisibleCategories()
        {
            // Starts from the copied produced set and removes every visible category, leaving only
            // the invisible ones; an empty result means everything is seen.
            Collection<EventCategory> cats = getAllProducedCategories();
            Iterator<EventCategory> iter = cats.iterator();
            while (iter.hasNext()) {
                EventCategory c = iter.next();
                if (isVisibleCategory(c)) {
                    iter.remove();
                }
            }
            return cats;
        }

        @Override
        public String getTagSignature()
        {
            return "VBPR";
        }

        @Override
        public void loadFromTaggedStream(TaggedInputStream is)
                throws TagException
        {
            // Layout, mirrored by saveToTaggedStream: parent ID, tag "VBPC", base category data,
            // tag "VBCS", consumer count, then for each consumer its tagged record followed by its
            // element ID.
            reset();
            _parent = is.readElementId();
            is.validateTag("VBPC");
            super.readFromTaggedStream(is);
            is.validateTag("VBCS");
            int n = is.readInt();
            while (n-- > 0) {
                Consumer cons = new Consumer(false);
                is.readTaggable(cons);
                ElementId eid = is.readElementId();
                // Each consumer record must be followed by a valid ID; otherwise the stream is
                // rejected instead of storing a consumer under an unusable key.
                if (!isValidElementId(eid)) {
                    throw new TagException("The read data tag is correct, but "
                            + "contains invalid data");
                }
                // A repeated consumer ID fails the load instead of letting the later record
                // overwrite the earlier one.
                if (_consumers.containsKey(eid)) {
                    throw new TagException("Found another instance of data "
                            + "that supposed to be unique.");
                }
                _consumers.put(eid, cons);
            }
        }

        @Override
        public void saveToTaggedStream(TaggedOutputStream os)
                throws TagException
        {
            // The write order must stay in step with loadFromTaggedStream, which validates the two
            // tags at the same points.
            os.writeElementId(_parent);
            os.pushTagSignature("VBPC");
            super.saveToTaggedStream(os);
            os.pushTagSignature("VBCS");
            os.writeInt(_consumers.size());
            for (Map.Entry<ElementId, Consumer> entry : _consumers.entrySet()) {
                os.writeTaggable(entry.getValue());
                os.writeElementId(entry.getKey());
            }
        }

        @Override
        protected ConfigMetadata getMetadata()
        {
            return getModelManager().getModelRoot().getConfigMetadata();
        }

    }

    /**
     * Constructs the visibility manager.
     * 
     * @param master
     *            the master
     */
    VisibilityMgr(ModelManager master)
    {
        super(master);
    }

    @Override
    protected void loadFromModel(ConfigElement root)
            throws ModelManagerException
    {
        // Reset drops every producer first, so the scan rebuilds the map from the model alone.
        reset();

        /*
         * Read the entire model.
         */
        ConfigMetadata metadata = root.getConfigMetadata();
        for (ConfigElement elt : root.getChildren()) {
            // Each top-level child must be fully loaded; otherwise the load is aborted with a
            // model-not-loaded error instead of building partial data.
            if (elt.getStatus() != ConfigElement.Status.READ_WRITABLE) {
                throw ModelManagerException.createModelNotLoadedError(elt);
            }
            // The child itself is processed before its contents because getAllContents yields only
            // descendants.
            processElement(elt, metadata);
            Iterator<ConfigElement> iter = elt.getAllContents();
            while (iter.hasNext()) {
                ConfigElement e = iter.next();
                processElement(e, metadata);
            }
        }
        // Flags the rebuilt data as modified so that it is saved again.
        setModified(true);
    }

    @Override
    protected void recoverByReadingPanel(ConfigElement panel)
            throws ModelManagerException
    {
        /*
         * Recover model by reading specified panel only.
         */
        ConfigMetadata metadata = panel.getConfigMetadata();
        // Same per-element processing as loadFromModel, limited to the panel and its contents,
        // with no status check and no reset of data held for other elements.
        processElement(panel, metadata);
        Iterator<ConfigElement> iter = panel.getAllContents();
        while (iter.hasNext()) {
            processElement(iter.next(), metadata);
        }
        setModified(true);
    }

    /**
     * Calculates visibility data for a given model element: incidents add
     * produced categories, visibility elements add consumers.
     * 
     * @param element
     *            the element.
     * @param metadata
     *            the metadata.
     */
    private void processElement(ConfigElement element,
            ConfigMetadata metadata)
    {
        ConfigElement parent = element.getParent();
        // An incident contributes its category to the producer of its parent's SPA owner; it never
        // acts as a consumer, hence the return after this branch.
        if (element.isInstanceOf("IncidentElem")) {
            Assert.isNotNull(parent, "Incident does not have a parent");
            ElementId eid = (ElementId) parent
                    .get("elementId");
            Assert.isNotNull(eid, "Incident parent must have an "
                    + "element ID");
            // An incident whose parent still carries the default ID contributes nothing.
            if (ElementId.DEFAULT_VALUE.equals(eid)) {
                return;
            }
            // Sources already marked disabled are skipped, so their incidents add no categories.
            if (isSourceIdDisabled(eid)) {
                return;
            }
            // A hidden incident marks its parent's ID as disabled, which also makes later
            // incidents under the same parent return early at the check above.
            if (getModelManager().isIncidentHidden(element)) {
                addDisabledId(eid);
                return;
            }
            addElementCategory(element, metadata);
            return;
        }

        // Non-incident elements count only if their type yields a non-zero visibility mask; see
        // getVisibilityMaskForElement for the values.
        int visibilityMask = getVisibilityMaskForElement(element);
        if (visibilityMask == VISIBILITY_NONE) {
            return;
        }
        boolean bCheckParent = (VISIBILITY_FLAG_CHECK_PARENT & visibilityMask) != 0;
        // With the CHECK_PARENT bit, a consumer counts only when its direct parent is a
        // PmiVisibilityElem.
        if (bCheckParent && !parent.isInstanceOf("PmiVisibilityElem")) {
            return;
        }
        // The producer is the SPA owner of the element linked through the "visible" reference and
        // is created on demand; no link or no SPA owner means nothing to record.
        Producer producer = getProducerForElement(getLinkVisible(element), true);
        if (producer == null) {
            return;
        }

        ElementId consumerId = (ElementId) element.get("elementId");
        Set<EventCategory> categories = new HashSet<EventCategory>();
        // Only CHECK_PARENT consumers pick their categories; here the all-categories property is
        // required, unlike the null-tolerant checks in the change handlers.
        if (bCheckParent) {
            Boolean allVisibleCats = (Boolean) element
                    .get("allVisibilityEventCategories");
            Assert.isNotNull(allVisibleCats, "All visible categories "
                    + "property is missing in visibility element");
            if (allVisibleCats) {
                categories.addAll(metadata.getEventCategories());
            } else {
                addAsCategories(categories, 
                        (Collection<?>) element.get("visibilityEventCategories"),
                        metadata);
            }
        } else {
            // Consumers without CHECK_PARENT (mask 2, the VisibilityPmiElem case) always consume
            // every category in the metadata.
            categories.addAll(metadata.getEventCategories());
        }

        // The PROCESS_SUBTREE bit decides whether child producers inherit this consumer's
        // categories.
        producer.setConsumerData(consumerId, categories,
                (VISIBILITY_FLAG_PROCESS_SUBTREE & visibilityMask) != 0);
    }

    @Override
    public String getItemName()
    {
        return "VisibilityService";
    }

    @Override
    public Collection<EventCategory> getNonVisibleEventCategories(
            ConfigElement element)
    {
        Assert.isNotNull(element);
        Assert.isTrue(
                !element.isProxy(),
                "It is meaningless to query non visible categories for proxy-elements");
        // Only SPA elements own producers; any other element, or one whose producer was never
        // created, gets an empty set.
        if (isSPAElement(element)) {
            ElementId eid = (ElementId) element
                    .get("elementId");
            // A sequence number of zero or less means no producer is kept under this ID.
            if (eid.getSequenceNbr() > 0) {
                Producer producer = (Producer) getEventData(eid);
                if (producer != null) {
                    return producer.getInvisibleCategories();
                }
            }
        }
        // A new mutable set is returned each time, never a shared instance.
        return new HashSet<EventCategory>();
    }

    @Override
    public boolean hasVisibilityProblems(ConfigElement element)
    {
        Assert.isNotNull(element);
        Assert.isTrue(!element.isProxy(),
                "It is meaningless to query visibility "
                        + "problems for proxy-elements");
        if (element.isInstanceOf("LegacyElement")) {
            /*
             * If the SPA-element is a legacy-element then the incidents
             * and their categories are not visible.
             */
            return false;
        }

        // The remaining checks match getNonVisibleEventCategories; a false result means either no
        // problems or no data.
        if (!isSPAElement(element)) {
            return false;
        }
        ElementId eid = (ElementId) element
                .get("elementId");
        if (eid.getSequenceNbr() <= 0) {
            return false;
        }
        Producer producer = (Producer) getEventData(eid);
        if (producer == null) {
            return false;
        }
        return producer.hasInvisibleCategories();
    }

    @Override
    public String getTagSignature()
    {
        return "VBMR";
    }

    /*
     * Relevant properties handlers
     */

    private static final String[] RELEVANT_PROPERTIES = new String[] {
            "elementId",
            "enabled",
            "eventCategory",
            "allVisibilityEventCategories",
            "visibilityEventCategories"
            };

    /**
     * Returns the shared array itself; these names are the properties whose changes
     * onPropertyChanged acts on.
     */
    @Override
    public String[] getRelevantProperties()
    {
        return RELEVANT_PROPERTIES;
    }

    /**
     * Changes the producer id. Creates new producer if none.
     * 
     * @param oldValue
     *            Field oldValue
     * @param newValue
     *            Field newValue
     * @param elem
     *            Field elem
     */
    private void processElementIdChange(Object oldValue, Object newValue,
            ConfigElement elem)
    {
        // Handles an SPA element whose ID changed: an existing producer is re-keyed, an element
        // that just got a valid ID is scanned.
        ConfigMetadata metadata = elem.getConfigMetadata();
        ElementId eid = (ElementId) oldValue;
        if (isValidElementId(eid)) {
            // The producer stored under the old ID is taken out of the map whether or not the new
            // ID is valid.
            Producer producer = (Producer) removeEventData(eid);
            if (producer != null) {
                if (isValidElementId((ElementId) newValue)) {
                    producer = (Producer) putEventData((ElementId) newValue,
                            producer);
                }
                // Whatever producer reference is held at this point is reset: the removed one if
                // the new ID is invalid, otherwise the value putEventData returned. Either way its
                // categories, consumers and parent link are cleared.
                if (producer != null) {
                    producer.reset();
                }
            }
            setModified(true);
        } else {
            // Old ID invalid and new ID valid: the element and its subtree are processed as in a
            // full load, creating the producer and its data.
            eid = (ElementId) newValue;
            if (isValidElementId(eid)) {
                processElement(elem, metadata);
                Iterator<ConfigElement> iter = elem.getAllContents();
                while (iter.hasNext()) {
                    processElement(iter.next(), metadata);
                }
                setModified(true);
            }
        }
    }

    /**
     * Changes category of incident.
     * 
     * @param oldValue
     *            Field oldValue
     * @param newValue
     *            Field newValue
     * @param element
     *            Field element
     * @param propertyName
     *            Field propertyName
     * @param notification
     *            Field notification
     */
    private void processEventCategoryChange(Object oldValue, Object newValue,
            ConfigElement element, String propertyName,
            Notification notification)
    {
        EventCategory catOld = null;
        EventCategory catNew = null;
        ConfigElement elem = element;
        ConfigMetadata metadata = elem.getConfigMetadata();
        // Only "eventCategory" and "enabled" are handled; any other property returns without
        // change.
        if ("eventCategory".equals(propertyName)) {
            // A disabled incident holds no category in a producer, so changing its category has
            // nothing to swap.
            if (!isIncidentEnabled(elem)) {
                return;
            }
            // The old value is accepted only as an enum literal; the new value is cast without a
            // check when it is not null.
            if (oldValue instanceof EEnumLiteral) {
                catOld = metadata.getEventCategory(((EEnumLiteral) oldValue)
                        .getName());
            }
            if (newValue != null) {
                catNew = metadata.getEventCategory(((EEnumLiteral) newValue)
                        .getName());
            } else {
                // When the new category is null, the notifier, if it is a ConfigElement, is used
                // as the element whose producer loses the old category.
                if (notification.getNotifier() instanceof ConfigElement) {
                    elem = (ConfigElement) notification.getNotifier();
                }
            }
        } else
            if ("enabled".equals(propertyName)) {
                // For "enabled" the current category is used on both sides. Example: false to true
                // gives catOld null and catNew set, an add; true to false gives catOld set and
                // catNew null, a removal.
                if (oldValue == null || newValue == null) {
                    return;
                }
                if ((Boolean) oldValue) {
                    catOld = getEventCategory(elem, metadata);
                }
                if ((Boolean) newValue) {
                    catNew = getEventCategory(elem, metadata);
                }
        } else {
            return;
        }
        // Both changes are applied in one call to the producer of the element's SPA owner; see
        // changeEventCategory.
        changeEventCategory(elem, catOld, catNew);
    }

    /**
     * Collects the categories consumed by a visibility element.
     * 
     * @param element
     *            the element
     * @param bCheckParent
     *            the b check parent
     * @param categories
     *            the categories
     * @return true, if successful
     */
    private boolean canCollectCategories1(ConfigElement element,
            boolean bCheckParent, Set<EventCategory> categories)
    {
        // Used after a consumer's ID changes: it rebuilds the full category set from the element's
        // current properties.
        ConfigMetadata metadata = element.getConfigMetadata();
        // Returns false only when the parent check fails; otherwise it returns true, even when the
        // listed categories resolve to nothing.
        if (bCheckParent) {
            ConfigElement parent = element.getParent();
            if (parent == null || !parent.isInstanceOf("PmiVisibilityElem")) {
                return false;
            }
            Boolean allVisibleCats = (Boolean) element
                    .get("allVisibilityEventCategories");
            // Unlike processElement, a missing all-categories value is treated as false and the
            // listed categories are used.
            if (allVisibleCats != null && allVisibleCats) {
                categories.addAll(metadata.getEventCategories());
            } else {
                addAsCategories(categories,
                        (Collection<?>) element
                                .get("visibilityEventCategories"),
                        metadata);
            }
        } else {
            categories.addAll(metadata.getEventCategories());
        }
        // True means the categories are filled and the caller should register the consumer.
        return true;
    }

    /**
     * Collects the consumed categories after a change of a visibility
     * category property.
     * 
     * @param element
     *            the element
     * @param propertyName
     *            the property name
     * @param newValue
     *            the new value
     * @param categories
     *            the categories
     * @return true, if successful
     */
    private boolean canCollectCategories2(ConfigElement element,
            String propertyName,
            Object newValue, Set<EventCategory> categories)
    {
        ConfigMetadata metadata = element.getConfigMetadata();
        // Used for the two category properties; newValue is the value just set and is read in
        // place of the element's property.
        if ("allVisibilityEventCategories".equals(propertyName)) {
            // Switching the all flag off falls back to the element's explicit list, which may be
            // empty and then removes the consumer in onPropertyChanged.
            if ((Boolean) newValue) {
                categories.addAll(metadata.getEventCategories());
            } else {
                addAsCategories(categories, (Collection<?>) element
                        .get("visibilityEventCategories"), metadata);
            }
        } else
            if ("visibilityEventCategories".equals(propertyName)) {
            Boolean allVisibleCats = (Boolean) element
                    .get("allVisibilityEventCategories");
            // While the all flag is on, the explicit list has no effect, so false is returned and
            // the consumer stays as it is.
            if (allVisibleCats != null && allVisibleCats) {
                return false;
            }
            if (newValue instanceof Collection<?>) {
                addAsCategories(categories, (Collection<?>) newValue, metadata);
            } else {
                // A single value is looked up by name; a name that is not found is skipped.
                addAsCategories(categories, Collections.singleton(newValue), metadata);
            }
        } else {
            // Other relevant properties, such as "enabled", leave consumers unchanged.
            return false;
        }
        return true;
    }

    /**
     * Removes consumer from all producers.
     * 
     * @param oldConsumer
     *            the old consumer
     */
    private void removeFromConsumers(ElementId oldConsumer)
    {
        // Walks every producer, because one consumer ID can be registered with several producers
        // when its "visible" reference holds a collection.
        if (isValidElementId(oldConsumer)) {
            for (AbstractEventData producer : getEventDataValues()) {
                ((Producer) producer).removeConsumer(oldConsumer);
            }
        }
    }

    /**
     * Calculates consumer categories.
     * 
     * @param element
     *            the element
     * @param propertyName
     *            the property name
     * @param bCheckParent
     *            the b check parent
     * @param oldValue
     *            the old value
     * @param newValue
     *            the new value
     * @param categories
     *            the categories
     * @return the element id
     */
    private ElementId gatherConsumerCategories(ConfigElement element,
            String propertyName, boolean bCheckParent, Object oldValue,
            Object newValue, Set<EventCategory> categories)
    {
        ElementId consumerId = null;
        // On an ID change the consumer is removed from every producer under the old ID before the
        // new ID is checked, so an invalid new ID leaves the consumer registered nowhere.
        if ("elementId".equals(propertyName)) {
            consumerId = (ElementId) newValue;
            removeFromConsumers((ElementId) oldValue);
            if (!isValidElementId(consumerId)) {
                return null;
            }
            if (!canCollectCategories1(element, bCheckParent, categories)) {
                return null;
            }
        } else {
            // A null new value stops processing without removing the existing consumer entry.
            if (newValue == null) {
                return null;
            }
            consumerId = (ElementId) element
                    .get("elementId");
            if (!isValidElementId(consumerId)) {
                return null;
            }
            // A null return tells onPropertyChanged to leave consumers unchanged; otherwise the
            // returned ID goes with a filled categories set.
            if (!canCollectCategories2(element, propertyName, newValue,
                    categories)) {
                return null;
            }
        }
        return consumerId;
    }

    @Override
    public void onPropertyChanged(ConfigElement element, Property property,
            Object oldValue, Object newValue, Notification notification)
    {
        String propertyName = property.getName();
        /*
         * SPA elements only react on a changed ElementID
         */
        if (isSPAElement(element)) {
            // SPA elements are producers, so only an ID change matters; every other property
            // change on them is ignored.
            if ("elementId".equals(propertyName)) {
                processElementIdChange(oldValue, newValue, element);
            }
            return;
        }

        // Incidents are routed to category handling unless hidden, because hidden incidents never
        // added a category.
        if (element.isInstanceOf("IncidentElem")) {
            if (getModelManager().isIncidentHidden(element)) {
                return; /* ignore hidden incidents */
            }
            processEventCategoryChange(oldValue, newValue, element,
                    propertyName, notification);
            return;
        }
        // From here on the element is handled as a potential consumer.
        int visibilityMask = getVisibilityMaskForElement(element);
        if (visibilityMask == VISIBILITY_NONE) {
            return;
        }

        Set<EventCategory> categories = new HashSet<EventCategory>();
        ElementId consumerId = gatherConsumerCategories(element, propertyName,
                (VISIBILITY_FLAG_CHECK_PARENT & visibilityMask) != 0,
                oldValue, newValue, categories);
        if (consumerId == null) {
            return;
        }
        // Resolved and created in the same way as in processElement, through the element's
        // "visible" link.
        Producer producer = getProducerForElement(getLinkVisible(element), true);
        if (producer == null) {
            return;
        }
        // The old entry is removed first because setConsumerData merges categories and keeps an
        // existing watch flag. Example: a consumer with {A, B} whose list changes to [A] ends up
        // with {A}, not {A, B}.
        producer.removeConsumer(consumerId);
        // An empty set leaves the consumer removed, e.g. after switching the all flag off while
        // the explicit list is empty.
        if (!categories.isEmpty()) {
            producer.setConsumerData(consumerId, categories,
                    (VISIBILITY_FLAG_PROCESS_SUBTREE & visibilityMask) != 0);
        }
    }

    /*
     * References related processings.
     */
    private static final String[] REFERENCES_VISIBILITY = new String[] {
            "incidentCauses",
            "visible",
            "visibility"
            };

    /**
     * Returns the shared array; "incidentCauses" is not handled here and goes to the base class in
     * onReferenceChanged.
     */
    @Override
    public String[] getRelevantReferences()
    {
        return REFERENCES_VISIBILITY;
    }

    @Override
    public void onReferenceChanged(ConfigElement element, Reference reference,
            Notification notification)
    {
        String refName = reference.getName();
        // The "visible" reference of a consumer changed: it is taken out of the old targets'
        // producers and added to the new targets' producers.
        if ("visible".equals(refName)) {
            int visibilityMask = getVisibilityMaskForElement(element);
            if (visibilityMask == VISIBILITY_NONE) {
                return;
            }
            boolean bCheckParent = (VISIBILITY_FLAG_CHECK_PARENT & visibilityMask) != 0;
            // Same parent requirement as processElement; a consumer under a non-PMI parent is left
            // untouched on both sides.
            if (bCheckParent) {
                ConfigElement parent = element.getParent();
                if (parent == null
                        || !parent.isInstanceOf("PmiVisibilityElem")) {
                    return;
                }
            }
            ElementId eid = (ElementId) element.get("elementId");
            if (isValidElementId(eid)) {
                // Old and new reference values may each be a single element or a collection; both
                // helpers recurse over collections.
                removeFromAllProducers(notification.getOldValue(), eid);
                // Categories are recomputed from the element's current properties; producers that
                // already have this consumer keep their entry unchanged (see addToAllProducers).
                addToAllProducers(
                        notification.getNewValue(),
                        eid,
                        getConsumedEventCategories(element,
                                bCheckParent),
                        (VISIBILITY_FLAG_PROCESS_SUBTREE & visibilityMask) != 0);
            }
        } else
            if ("visibility".equals(refName)) {
            // The "visibility" reference is handled from the producer side, only for SPA elements
            // with READ_WRITABLE status.
            if (ConfigElement.Status.READ_WRITABLE != element.getStatus()
                    || !isSPAElement(element)) {
                return;
            }
            // Removal uses the existing producer only; a producer is created just for the
            // additions that follow.
            removeConsumersFrom(element, notification.getOldValue());
            Producer producer = getProducerForElement(element, true);
            addConsumersToProducer(producer, notification.getNewValue());

        } else {
            // Any other relevant reference, here "incidentCauses", is delegated to the base class.
            super.onReferenceChanged(element, reference, notification);
        }
    }

    private void removeConsumersFrom(ConfigElement element, Object consumer)
    {
        if (consumer == null) {
            return;
        }
        // create is false so that a removal never leaves behind a new empty producer.
        Producer producer = getProducerForElement(element, false);
        if (producer == null) {
            return;
        }
        producer.removeConsumers(consumer);
    }

    /**
     * Gets the consumed event categories.
     * 
     * @param element
     *            the element
     * @param bCheckParent
     *            the b check parent
     * @return the consumed event categories
     */
    private static Set<EventCategory> getConsumedEventCategories(
            ConfigElement element, boolean bCheckParent)
    {
        // Same category rules as canCollectCategories1 without the parent check, returned as a new
        // set; a missing all flag counts as false.
        ConfigMetadata metadata = element.getConfigMetadata();
        Set<EventCategory> categories = new HashSet<EventCategory>();
        if (bCheckParent) {
            Boolean allVisibleCats = (Boolean) element
                    .get("allVisibilityEventCategories");
            if (allVisibleCats != null && allVisibleCats) {
                categories.addAll(metadata.getEventCategories());
            } else {
                addAsCategories(categories,
                        (Collection<?>) element
                                .get("visibilityEventCategories"),
                        metadata);
            }
        } else {
            categories.addAll(metadata.getEventCategories());
        }
        return categories;
    }

    /**
     * Add consumer to producer.
     * 
     * @param producer
     *            the producer
     * @param consumer
     *            the consumer
     */
    private static void addConsumersToProducer(Producer producer,
            Object consumer)
    {
        // Static helper: a null producer (no SPA owner or invalid ID) or a null value adds
        // nothing.
        if (consumer == null || producer == null) {
            return;
        }
        if (consumer instanceof ConfigElement) {
            ConfigElement cons = (ConfigElement) consumer;
            // READ_WRITABLE consumer elements are skipped, the same rule removeConsumers applies.
            if (ConfigElement.Status.READ_WRITABLE == cons.getStatus()) {
                return;
            }
            ElementId consumerId = (ElementId) cons
                    .get("elementId");
            if (consumerId == null) {
                return;
            }
            // The consumer's own mask and parent rule are applied as in processElement, so a
            // consumer ignored there is also ignored here.
            int visibilityMask = getVisibilityMaskForElement(cons);
            if (visibilityMask == VISIBILITY_NONE) {
                return;
            }
            boolean bCheckParent = (VISIBILITY_FLAG_CHECK_PARENT & visibilityMask) != 0;
            if (bCheckParent) {
                ConfigElement parent = cons.getParent();
                if (parent == null
                        || !parent.isInstanceOf("PmiVisibilityElem")) {
                    return;
                }
            }
            // Merges into an existing consumer entry if there is one, because setConsumerData adds
            // categories.
            producer.setConsumerData(consumerId,
                    getConsumedEventCategories(cons, bCheckParent),
                    (VISIBILITY_FLAG_PROCESS_SUBTREE & visibilityMask) != 0);
        } else
            if (consumer instanceof Collection<?>) {
            for (Object o : (Collection<?>) consumer) {
                addConsumersToProducer(producer, o);
            }
        }
    }

    private void removeFromAllProducers(Object objLinked,
            ElementId consumerId)
    {
        // Producers are looked up without creating them; targets with no producer are skipped.
        if (objLinked instanceof ConfigElement) {
            Producer producer = getProducerForElement(
                    (ConfigElement) objLinked, false);
            if (producer != null) {
                producer.removeConsumer(consumerId);
            }
        } else
            if (objLinked instanceof Collection<?>) {
            for (Object o : (Collection<?>) objLinked) {
                removeFromAllProducers(o, consumerId);
            }
        }
    }

    private void addToAllProducers(Object objLinked, ElementId consumerId,
            Set<EventCategory> categories, boolean bProcessSubtree)
    {
        if (objLinked instanceof ConfigElement) {
            Producer producer = getProducerForElement(
                    (ConfigElement) objLinked, true);
            // Producers that already list the consumer are skipped, so their categories and watch
            // flag stay as they were.
            if (producer != null && !producer._consumers.containsKey(consumerId)) {
                producer.setConsumerData(consumerId, categories, bProcessSubtree);
            }
        } else
            if (objLinked instanceof Collection<?>) {
            for (Object o : (Collection<?>) objLinked) {
                addToAllProducers(o, consumerId, categories,
                        bProcessSubtree);
            }
        }
    }

    /**
     * Reads visibility flags.
     * 
     * @param element
     *            the element
     * @return the visibility mask for element
     */
    private static int getVisibilityMaskForElement(ConfigElement element)
    {
        // The first matching test wins, so these three types get mask 1 (check parent, no subtree)
        // even if they are also instances of the types tested later.
        if (element.isInstanceOf("VisibilityUnitPanelWithoutAreasElem")
                || element.isInstanceOf("VisibilityUnitSiteWithoutAreasElem")
                || element.isInstanceOf("VisibilityUnitAreaElem")) {
            return VISIBILITY_FLAG_CHECK_PARENT;
        } else
            if (element.isInstanceOf("VisibilityUnitPanelElem")
                || element.isInstanceOf("VisibilityUnitSiteElem")) {
            // Panel and site units get mask 3 (check parent and process subtree) unless they lie
            // below a ConfigSmartphoneElem, where they get 0 and are ignored.
            return element.getAncestor("ConfigSmartphoneElem") == null ? VISIBILITY_FLAG_CHECK_PARENT
                    | VISIBILITY_FLAG_PROCESS_SUBTREE
                    : VISIBILITY_NONE;
        } else
            if (element.isInstanceOf("VisibilityPmiElem")) {
            // PMI visibility elements get mask 2: every category, inherited by the subtree, with
            // no parent requirement.
            return VISIBILITY_FLAG_PROCESS_SUBTREE;
        } else {
            return VISIBILITY_NONE;
        }
    }

    /**
     * Copies catIn to catOut, converting the values to categories by name.
     * 
     * @param catOut
     *            the cat out
     * @param catIn
     *            the cat in
     * @param metadata
     *            the metadata
     */
    private static void addAsCategories(Collection<EventCategory> catOut,
            Collection<?> catIn, ConfigMetadata metadata)
    {
        // A null list adds nothing, so a missing "visibilityEventCategories" property yields an
        // empty contribution instead of an error.
        if (catIn == null) {
            return; /* No collection, nothing to do. */
        }
        for (Object o : catIn) {
            // Values are matched by their toString() against metadata category names; names that
            // are not found are skipped.
            EventCategory cat = metadata.getEventCategory(o.toString());
            if (cat != null) {
                catOut.add(cat);
            }
        }
    }

    /**
     * Gets the element linked by the "visible" reference.
     * 
     * @param element
     *            the visibility element
     * @return the visible element
     */
    private static ConfigElement getLinkVisible(ConfigElement element)
    {
        // Returns the first entry whose reference is named "visible", in the map's iteration
        // order; null when there is no such link.
        Map<ConfigElement, Reference> links = element.getLinkedElementsMap();
        for (Map.Entry<ConfigElement, Reference> entry : links.entrySet())
        {
            if ("visible".equals(entry.getValue().getName())) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Gets the producer associated with the SPA element of the specified
     * element.
     * 
     * @param element
     *            the element
     * @param create
     *            true is producer must be created automatically if does not
     *            exist.
     * @return the producer for element
     */
    private Producer getProducerForElement(ConfigElement element,
            boolean create)
    {
        // The element itself or its nearest SPA ancestor owns the producer; proxies and elements
        // with no SPA ancestor get none.
        ConfigElement owner = getSPAElement(element);
        if (owner == null) {
            return null;
        }
        // The owner's ID is the map key, so an owner without a valid ID can never hold a producer.
        ElementId id = (ElementId) owner.get("elementId");
        if (!isValidElementId(id)) {
            return null;
        }
        Producer producer = (Producer) getEventData(id);
        if (producer == null && create) {
            // The constructor may create producers for ancestors before this one is stored, so
            // ancestors get into the map first.
            producer = new Producer(owner.getParent());
            putEventData(id, producer);
        }
        return producer;
    }

    private boolean isSPAElement(ConfigElement elt)
    {
        // Site, panel and area elements, by their model types, are the only producer owners.
        return elt.isInstanceOf("SiteElem")
                || elt.isInstanceOf("PanelInterface")
                || elt.isInstanceOf("AreaInterface");
    }

    /**
     * Gets the SPA element for element: the element itself or its nearest
     * SPA ancestor.
     * 
     * @param elt
     *            the elt
     * @return the SPA element
     */
    private ConfigElement getSPAElement(ConfigElement elt)
    {
        // Proxy elements are not followed, so a proxy and everything reached through it has no
        // producer.
        if (elt == null || elt.isProxy()) {
            return null;
        }
        ConfigElement e = elt;
        // Walks up the parent chain until an SPA element or the root's null parent is found.
        for (;;) {
            if (isSPAElement(e)) {
                return e;
            }
            e = e.getParent();
            if (e == null) {
                return null;
            }
        }
    }

    @Override
    protected AbstractEventData getNewEventData()
    {
        // A null parent gives no parent link; loadFromTaggedStream sets the real one from the
        // stream.
        return new Producer(null);
    }

    @Override
    protected int getVersion()
    {
        // Returns the fixed VERSION constant, 100000.
        return VERSION;
    }

    @Override
    protected void changeEventCategory(ConfigElement element,
            EventCategory remove, EventCategory add)
    {
        // A producer is created only when nothing is removed (a pure addition); a removal or a
        // replacement works only on an existing producer, so removing from an element without one
        // changes nothing.
        Producer producer = getProducerForElement(element,
                remove == null);
        if (producer != null) {
            // The modified flag is set only when a call reports an actual change; a null add, or a
            // category addCategory rejects, leaves it as is.
            if (producer.removeCategory(remove)) {
                setModified(true);
            }
            if (producer.addCategory(add)) {
                setModified(true);
            }
        }
    }
}
