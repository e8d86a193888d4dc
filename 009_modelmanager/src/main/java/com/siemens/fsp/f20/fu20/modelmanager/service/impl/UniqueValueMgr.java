/*
 * Keeps an index of property values that the metadata marks as unique, so that elements of one
 * category sharing a value can be found. The constructor scans the metadata and builds a fixed
 * skeleton: category name, then property name, then a map from ElementId to a pair of element type
 * name and value string; reset empties only the innermost maps. The index is filled by walking a
 * model tree, by re-reading a panel, or by loading a tagged swap stream. It is then kept current
 * through property change callbacks for the tracked properties and elementId. Queries compare
 * stored value strings to find other holders of a value, the conflicts touching a panel, or a
 * single stored value, while a dirty flag records whether the index differs from what was last
 * saved or loaded.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.UniqueValueService;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggableVersion;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;

/**
 * This class is used to track unique values of elements properties.
 * A unique value of a property can occure only for a single instance of that element.
 *
 */
final class UniqueValueMgr extends ServiceBase implements UniqueValueService, PropertyChangeListener, Taggable
{
    /**
     * Describes a conflicting property value of an element.
     * It is dedicated to provide information about elements that belong to a PanelLike element.
     */
    static public final class ConflictDescriptorImpl implements UniqueValueService.ConflictDescriptor
    {
        /**
         * ElementType of element currently processing by Unique Value Service
         */
        private ElementType _type;
        /**
         * Property of the conflict value.
         */
        private Property     _property;
        /**
         * This is the value that cause the conflict.
         */
        private String          _value;

        /**
         * Create descriptor for conflict element.
         *
         * @param anElementType This is element type for elements that cause the conflict.
         * @param propertyName  This is name of the property that cause the conflict.
         * @param conflictingValue This is the value that cause the conflict.
         */
        private ConflictDescriptorImpl(ElementType anElementType, String propertyName, String conflictingValue)
        {
            // The property is looked up on the given type by name, so propertyName must belong to
            // that type; the assertions fail immediately when either the type or the property is
            // missing.
            _type = anElementType;
            Assert.isNotNull(_type, "Can not find propert element type to resolve the conflict");
            _property = _type.getProperty(propertyName);
            Assert.isNotNull(_property, "Can not find property for the given element type to resolve the conflict");
            _value = conflictingValue;
        }

        @Override
        public final ElementType getElementType()
        {
            return _type;
        }

        @Override
        public final Property getProperty()
        {
            return _property;
        }

        @Override
        public final String getValueAsString()
        {
            return _value;
        }

        @Override
        public String toString()
        {
            StringBuilder buf = new StringBuilder();
            // Formats as type name, property name in brackets, then the value, for example T[p] =
            // v.
            return buf.append(_type.getTypeName()).append('[').append(_property.getName()).append("] = ").append(_value).toString();
        }
    }

    /**
     * This class is used to keep the list of properties of unique registered in the single category.
     */
    private class UniqueValueMap extends HashMap<ElementId, String[]> implements Taggable
    {
        /**
         * Serial version UID.
        **/
        protected static final long serialVersionUID = 1L;

        /**
         * Returns tag signature
         * @return  tag signature
         */
        @Override
        public String getTagSignature() { return "UVLS"; }

        /**
         * Load list of unique properties information for a category from a stream
         * @param is    Stream
         * @throws TagException if reading failed during loading
         */
        @Override
        public void loadFromTaggedStream(TaggedInputStream is) throws TagException
        {
            // Clears first so that loading replaces rather than merges. Each record is type name,
            // value string, then ElementId, the same order saveToTaggedStream writes. A null id or
            // an id already read makes the whole load fail.
            clear();
            int sz = is.readInt();
            while(sz-- > 0)
            {
                String[] s = new String[2];
                s[0] = is.readString();
                s[1] = is.readString();
                ElementId eid = is.readElementId();
                if (eid == null)
                    throw new TagException("The read data tag is correct, but contains invalid data");
                if (containsKey(eid) == true)
                    throw new TagException("Found another instance of data that supposed to be unique.");
                // Records whose value is null or empty are dropped instead of stored, matching the
                // rule that only non-empty values are tracked, and the outer dirty flag is set
                // because the index now differs from the stream.
                if (s[1] != null && s[1].length() > 0)
                    put(eid, s);
                else
                    _isModified = true;
            }
        }

        /**
         * Save list of unique properties information for a category to a stream
         * @param os Stream
         * @throws TagException if writing failed during saving
         */
        @Override
        public void saveToTaggedStream(TaggedOutputStream os) throws TagException
        {
            // Writes the entry count and then one record per entry in map iteration order;
            // loadFromTaggedStream relies on this count to know how many records follow.
            os.writeInt(size());
            String[] s;
            for (Map.Entry<ElementId, String[]> e : entrySet())
            {
                s = e.getValue();
                os.writeString(s[0]);
                os.writeString(s[1]);
                os.writeElementId(e.getKey());
            }
        }

        /**
         * Constructor for UniqueValueMap (Transient data holder used for tagged operation)
         */
        UniqueValueMap()
        {
            super();
        }

        /**
         * Adds to conflicts each element of the given panel whose value for this property is also
         * held by another element in this map. usedValues remembers the first ElementId seen for
         * each value, and each later holder of that value forms a conflict with that first one.
         * Either of the two is added only if its panel ID equals panelId. For example, with A
         * (panel 3), B (panel 5) and C (panel 3) all holding X and visited in that order, A is
         * added when B is seen, then A again and C when C is seen. Which holder counts as first
         * follows HashMap order.
         */
        void storeConflictingElements(int panelId, String propertyName, Map<ElementId, UniqueValueService.ConflictDescriptor> conflicts)
        {
            Map<String, ElementId> usedValues = new HashMap<String, ElementId>();
            String[] value;
            ElementId uid;
            ElementId eltid;
            // Descriptors resolve the element type from the stored type name through the current
            // model metadata.
            ConfigMetadata metadata = getModelManager().getModelRoot().getConfigMetadata();
            for (Map.Entry<ElementId, String[]> e : entrySet())
            {
                value = e.getValue();
                uid = usedValues.get(value[1]);
                if (uid != null)
                {
                    if (panelId == uid.getPanelId())
                    {
                        String[] tvp = get(uid);
                        // The descriptor uses the first holder's own stored type name and value;
                        // putting the same key again on later matches only replaces its
                        // descriptor.
                        conflicts.put(uid, new ConflictDescriptorImpl(metadata.getElementType(tvp[0]), propertyName, tvp[1]));
                    }
                    eltid = e.getKey();
                    if (panelId == eltid.getPanelId())
                    conflicts.put(eltid, new ConflictDescriptorImpl(metadata.getElementType(value[0]), propertyName, value[1]));
                }
                else
                usedValues.put(value[1], e.getKey());
            }
            usedValues.clear();
        }
    }

    /**
     * Host ID of the global configuration.
    **/
    private static final int GLOBAL_CFG_HOST_ID = 0xff;
    /**
     * Version of the implementation.
    **/
    private static final int VERSION = 100000;
    /**
     * Element categories holder.
    **/
    private Map<String, Map<String, UniqueValueMap>> _valuesMap = new HashMap<String, Map<String, UniqueValueMap>>();
    /**
     * External logger for Unique value manager
    **/
    private static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(), UniqueValueMgr.class);
    /**
     * A cache of list of relevant elements' properties.
    **/
    private String[] _uniqueProperties = null;
    /**
     * Indicates any modifications in content.
     */
    private boolean _isModified = true;

    /**
     * Returns the array computed once in the constructor: each tracked unique property name across
     * all categories plus elementId, so that listeners also report the ID changes that move
     * entries.
     */
    @Override
    public String[] getRelevantProperties()
    {
        return _uniqueProperties;
    }

    /**
     * Popagate process of element ID changes in tracked unique value database.
     * @param oldId             Removing element ID
     * @param newId             Adding element ID
     * @param element           Element at which event occurs
     * @param submap            SubMap that responds to the given element
     */
    private void processElementIdChange(ElementId oldId, ElementId newId, ConfigElement element, Map<String, UniqueValueMap> submap)
    {
        // For each tracked property of the element's category, the entry under the old ID is
        // removed. When the element currently holds a non-empty value, a new entry is made under
        // the new ID from that value, so an ID change moves entries instead of leaving them under
        // the old key. A null oldId only adds, and a null newId only removes.
        String typeName = element.getElementType().getTypeName();
        for (Map.Entry<String, UniqueValueMap> entry : submap.entrySet())
        {
            UniqueValueMap map = entry.getValue();
            if (oldId != null && map.remove(oldId) != null)
                _isModified = true;
            if (newId != null)
            {
                Object value = element.get(entry.getKey());
                if (value != null && value.toString().length() > 0)
                {
                    map.put(newId, new String[] { typeName, value.toString() });
                    _isModified = true;
                }
            }
        }
    }

    @Override
    public void onPropertyChanged(ConfigElement element, Property property, Object oldValue, Object newValue,
            Notification notification)
    {
        // Events for elements whose category has no tracked property are ignored.
        Map<String, UniqueValueMap> submap = _valuesMap.get(element.getElementType().getCategory().getName());
        if (submap == null)
            return;
        String propertyName = property.getName();
        // An elementId change moves entries between keys. The default ID is treated as no ID, so
        // assigning the first real ID only adds entries and resetting to the default only removes
        // them.
        if ("elementId".equals(propertyName))
        {
            ElementId oldId = (ElementId)oldValue;
            ElementId newId = (ElementId)newValue;
            if (ElementId.DEFAULT_VALUE.equals(oldId))
                oldId = null;
            if (ElementId.DEFAULT_VALUE.equals(newId))
                newId = null;
            processElementIdChange(oldId, newId, element, submap);
            return;
        }

        // Only properties tracked for this category have a map; changes to other properties pass
        // through without effect.
        UniqueValueMap map = submap.get(propertyName);
        if (map != null)
        {
            ElementId id = (ElementId)element.get("elementId");
            // Elements without a real ID are not indexed, since entries are keyed by ID.
            if (id == null || ElementId.DEFAULT_VALUE.equals(id))
                return;
            // When oldValue is non-null the old entry is dropped first. A non-empty new value is
            // then stored together with the element's current type name.
            if (oldValue != null && map.remove(id) != null)
                _isModified = true;
            if (newValue != null && newValue.toString().length() > 0)
            {
                String[] s = new String[] {element.getElementType().getTypeName(), newValue.toString()};
                map.put(id, s);
                _isModified = true;
            }
        }
   }

    /**
     * Returns common tag signature
     * @return  tag signature
    **/
    @Override
    public String getTagSignature()
    {
        // Outer signature of the swap data; each per-property map is written under its own
        // signature.
        return "UVMR";
    }

    /**
     * Load all unique properties information from a stream
     * @param is    Stream
     * @throws TagException if reading failed during loading
    **/
    @Override
    public void loadFromTaggedStream(TaggedInputStream is) throws TagException
    {
        // Reads the version written by saveToTaggedStream and refuses data newer than VERSION;
        // equal or older versions are read with the current layout.
        TaggableVersion version = new TaggableVersion();
        is.readTaggable(version);
        if (version.getVersion() > VERSION)
            throw TagException.createIncompatibleVersionException(getTagSignature(), version.getVersion(), VERSION);

        String catName;
        is.validateTag("UVCP");
        // reset empties the maps but keeps the skeleton built from metadata, so the stream can
        // only fill categories and properties that the current metadata marks as unique.
        reset();
        int size = is.readInt(), sizesub;
        Map<String, UniqueValueMap> submap;
        while(size-- > 0)
        {
            catName = is.readString();
            // A category unknown to the metadata leaves submap null; its property records are
            // still read below and discarded so that reading stays aligned with the stream.
            submap = _valuesMap.get(catName);
            if (submap == null)
                LOGGER.warn(new StringBuilder(".loadFromTaggedStream(): The element category '")
                        .append(catName)
                        .append("' does not have unique properties according to the metadata. The swap file has though.")
                        .append("The whole category information will be skipped").toString());
            is.validateTag("UVMP");
            sizesub = is.readInt();
            while(sizesub-- > 0)
            {
                String propName = is.readString();
                if (submap != null)
                {
                    UniqueValueMap vmp = submap.get(propName);
                    if (vmp != null)
                    {
                        // Each property may appear once per category. Since reset emptied the
                        // maps, a non-empty map here means the stream repeats the property.
                        if (vmp.size() > 0)
                        {
                            LOGGER.error(new StringBuilder(".loadFromTaggedStream(): duplicated property list: ")
                            .append(catName).append(":").append(propName).toString());
                            throw new TagException("Found another instance of data that supposed to be unique.");
                        }
                        else
                            is.readTaggable(vmp);
                        // Skips the discarding read below, which serves only records without a
                        // matching map.
                        continue;
                    }
                    else
                        LOGGER.warn(new StringBuilder(".loadFromTaggedStream(): The property '")
                                .append(propName)
                                .append("' according to the metadata is not supposed to be unique in '")
                                .append(catName)
                                .append("' category. It is availeble in the swap file though. The peoperty data will be skipped")
                                .toString());
                }
                else
                    LOGGER.warn(new StringBuilder(".loadFromTaggedStream(): Skipping the property '")
                        .append(propName)
                        .append("' as a part of skipped '").append(catName).append("' category").toString());
                // Reads the unwanted map into a throwaway instance only to advance past its data.
                is.readTaggable(new UniqueValueMap());
            }
        }
        // After a complete load the index matches the stream, so the flag is cleared at the end,
        // including any set while records were read.
        _isModified = false;
    }

    @Override
    public void saveToTaggedStream(TaggedOutputStream os) throws TagException
    {
        // Layout mirrors loadFromTaggedStream: version, UVCP, category count, then per category
        // its name, UVMP, property count, and each property name followed by its map. Empty maps
        // are written too, so the whole skeleton is reproduced.
        os.writeTaggable(new TaggableVersion(VERSION));
        os.pushTagSignature("UVCP");
        os.writeInt(_valuesMap.size());
        for (Map.Entry<String, Map<String, UniqueValueMap>> e : _valuesMap.entrySet())
        {
            os.writeString(e.getKey());
            Map<String, UniqueValueMap> submap = e.getValue();
            os.pushTagSignature("UVMP");
            os.writeInt(submap.size());
            for (Map.Entry<String, UniqueValueMap> e1 : submap.entrySet())
            {
                os.writeString(e1.getKey());
                os.writeTaggable(e1.getValue());
            }
        }
    }

    @Override
    public void clean()
    {
        // Clearing _valuesMap also removes the metadata skeleton, so after this every category
        // lookup finds nothing; within this class only the constructor builds the skeleton.
        super.clean();
        reset();
        _valuesMap.clear();
    }

    @Override public
    String getItemName()
    {
        return "UniqueValueManager";
    }

    @Override public
    void save(OutputStream os) throws ModelManagerException
    {
        // The dirty flag is cleared only after the whole index was written. On failure it stays as
        // it was and the TagException is wrapped; the stream is closed in every case.
        TaggedOutputStream tos = new TaggedOutputStream(os);
        try
        {
            tos.writeTaggable(this);
            _isModified = false;
        }
        catch (TagException e)
        {
            LOGGER.error(".save(): failed to write data: ", e);
            throw new ModelManagerException(e);
        }
        finally
        {
            tos.close();
        }
    }

    @Override
    public Collection<ElementId> checkUniqueValue(ConfigElement elt, Property prop)
    {
        // Returns the IDs of other elements in the same category whose stored value for prop
        // equals this element's stored value, not its live value. The result is empty when the
        // element has no ID, its category or property is not tracked, or it has no stored value.
        // For example, if this element and two others store X, the two others are returned, kept
        // in map iteration order by the LinkedHashSet.
        Collection<ElementId> matches = new LinkedHashSet<ElementId>();
        ElementId tid = (ElementId)elt.get("elementId");
        if (tid != null)
        {
            Map<String, UniqueValueMap> submap = _valuesMap.get(elt.getElementType().getCategory().getName());
            if (submap == null)
                return matches;
            UniqueValueMap map = submap.get(prop.getName());
            if (map == null)
                return matches;
            String[] value = map.get(tid);
            if (value == null)
                return matches;
            Assert.isTrue(value.length > 1, "Illegal data in Unique value map");
            String str = value[1];
            for (Map.Entry<ElementId, String[]> entry : map.entrySet())
            {
                if (tid.equals(entry.getKey()))
                    continue;
                // Comparison is exact string equality of stored values; the element's own entry
                // was skipped above.
                if (str.equals(entry.getValue()[1]))
                    matches.add(entry.getKey());
            }
            return matches;
        }
        return matches;
    }

    @Override
    public Map<ElementId, UniqueValueService.ConflictDescriptor> getConflictingElements(ConfigElement panel)
    {
        // A null panel yields an empty map. Otherwise the panel must be panel-like, with a
        // positive panel ID taken from its elementId.
        Map<ElementId, UniqueValueService.ConflictDescriptor> result = new HashMap<ElementId, UniqueValueService.ConflictDescriptor>();
        if (panel == null)
            return result;
        Assert.isTrue(AbstractModelManager.isPanelLikeElement(panel));
        ElementId eltid = (ElementId)panel.get("elementId");
        Assert.isNotNull(eltid, "ElementId property is missing in panel element");
        int panelId = eltid.getPanelId();
        Assert.isTrue(panelId > 0, new StringBuilder("Invalid host ID: ")
            .append(eltid.toString()).toString());

        // Every category and property feeds the same result keyed by ElementId, so an element
        // conflicting on several properties keeps only the descriptor put last.
        for (Map<String, UniqueValueMap> submap : _valuesMap.values())
        {
            for (Map.Entry<String, UniqueValueMap> entry : submap.entrySet())
                entry.getValue().storeConflictingElements(panelId, entry.getKey(), result);
        }
        return result;
    }

    @Override
    public boolean isValueValid(Object value)
    {
        // Same test the index uses when storing: a value counts only if it is non-null and its
        // string form is non-empty.
        if (value != null && value.toString().length() > 0)
            return true;
        return false;
    }

    @Override
    public boolean isDirty()
    {
        // True after any change to the index or after loadFromModel, recoverByReadingPanel or
        // reset, and also initially. False only after a successful save or load from stream.
        return _isModified;
    }

    @Override
    public String getValueAsString(ElementId eid, Property prop)
    {
        // Searches every category for a map of this property name and returns the first stored
        // value found for eid, or null when none has it. Categories are visited in HashMap order.
        Assert.isTrue(eid != null && ElementId.DEFAULT_VALUE.equals(eid) == false, "Invalid ElementId specified.");
        Assert.isNotNull(prop,  "Property must be specified");
        String propName = prop.getName();
        for (Map<String, UniqueValueMap> m : _valuesMap.values())
        {
            UniqueValueMap uvm = m.get(propName);
            if (uvm == null)
                continue;
            String[] data = uvm.get(eid);
            if (data != null)
                return (data.length > 1 ? data[1] : null);
        }
        return null;
    }

    @Override
    public String getValueAsString(ElementId eid, ElementCategory elCat, Property prop)
    {
        // Unlike the other overload, looks only in the given category, and logs an error before
        // returning null when the category, property or entry is missing.
        Assert.isTrue(eid != null && ElementId.DEFAULT_VALUE.equals(eid) == false, "Invalid ElementId specified.");
        Assert.isNotNull(elCat,  "ElementCategory must be specified");
        Assert.isNotNull(prop,  "Property must be specified");
        Map<String, UniqueValueMap> m = _valuesMap.get(elCat.getName());
        if (m == null)
        {
            LOGGER.error(new StringBuilder(".getValueAsString() Non-Unique Category: ")
                .append(elCat.getName()).toString());
            return null;
        }
        UniqueValueMap uvm = m.get(prop.getName());
        if (uvm == null)
        {
            LOGGER.error(new StringBuilder(".getValueAsString() Non-Unique Property: ")
                .append(prop.getName()).toString());
            return null;
        }
        String[] data = uvm.get(eid);
        if (data == null)
        {
            LOGGER.error(new StringBuilder(".getValueAsString() No information for elementId: ")
                .append(eid.toString()).toString());
            return null;
        }
        return (data.length > 1 ? data[1] : null);
    }

    /**
     * UniqueValueMgr constructor.
     *
     * @param master Model manager driver.
    **/
    UniqueValueMgr(ModelManager master)
    {
        // Builds the skeleton from the model root's metadata first, because _uniqueProperties is
        // derived from it.
        super(master);
        getUniqueProperties(master.getModelRoot());
        Set<String> propertiesSet = new HashSet<String>();
        for (Map<String, UniqueValueMap> map : _valuesMap.values())
            propertiesSet.addAll(map.keySet());
        // elementId is included so that ID changes also reach onPropertyChanged.
        propertiesSet.add("elementId");
        _uniqueProperties = propertiesSet.toArray(new String[0]);
    }

    /**
     * Initialize Unique Value Service by the contents of the given object tree.
     *
     * @param root Root of the tree to analyze.
     * @throws ModelManagerException
    **/
    @Override protected
    void loadFromModel(ConfigElement root) throws ModelManagerException
    {
        // Rebuilds the index from the whole tree; it is marked dirty because it now differs from
        // any saved swap data.
        reset();
        registerAllElementUniqueProperties(root, true);
        _isModified = true;
    }

    /**
     * Recover Unique Value database when one or a set of panels are reading.
     *
     * @param panel Panel that was re-read.
     * @throws ModelManagerException
    **/
    @Override protected
    void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException
    {
        ElementId eid = (ElementId)panel.get("elementId");
        // For a panel whose host ID is GLOBAL_CFG_HOST_ID and which has a parent, the parent
        // element itself is also registered, without its children. Existing entries are not
        // cleared first: entries for the same IDs are overwritten and all others are kept.
        if (eid.getHostId() == GLOBAL_CFG_HOST_ID && panel.getParent() != null)
            registerAllElementUniqueProperties(panel.getParent(), false);
        registerAllElementUniqueProperties(panel, true);
        _isModified = true;
    }

    /**
     * Loads swap data from a stream.
     *
     * @param is InputStream to read from.
     * @throws ModelManagerException
    **/
    @Override protected
    void loadFromStream(InputStream is) throws ModelManagerException
    {
        TaggedInputStream tis = new TaggedInputStream(is);
        try
        {
            // Delegates to loadFromTaggedStream; any TagException is logged and wrapped, and the
            // stream is closed either way.
            tis.readTaggable(this);
        }
        catch (TagException e)
        {
            LOGGER.error(new StringBuilder(".loadFromStream(): failed to read from stream: ").append(e).toString());
             throw new ModelManagerException(e);
        }
        finally
        {
            tis.close();
        }
    }

    /**
     * Clear all tracked values and mark internal data as "Dirty".
     *
     */
    @Override protected
    void reset()
    {
        // Keeps the category and property skeleton and empties only the value maps, so loaders can
        // refill them; getUniqueProperties and clean also clear the skeleton itself.
        for (Map<String, UniqueValueMap> submap : _valuesMap.values())
        {
            for (UniqueValueMap map : submap.values())
                map.clear();
        }
        _isModified = true;
    }

    /**
     * Create initial snaphost of unique properties.
     *
     * @param root Root of the panel.
    **/
    private void getUniqueProperties(ConfigElement root)
    {
        reset();
        _valuesMap.clear();
        if (root != null)
        {
            ConfigMetadata metadata = root.getConfigMetadata();
            String elcatName;
            boolean isUnique;
            Map<String, UniqueValueMap> submap;
            // A property is unique when any of its constraints has a ConstraintProperty with
            // isUniqueValue set. All element types of one category share one map per property
            // name, so uniqueness is checked across types within a category, not per type.
            for (ElementType elementType : metadata.getElementTypes())
            {
                elcatName = elementType.getCategory().getName();
                for (Property property : elementType.getAllProperties())
                {
                    isUnique = false;
                    for (Constraint constraint : property.getConstraints())
                    {
                        for (ConstraintType constraintType : constraint.getConstraints())
                        {
                            if (constraintType instanceof ConstraintProperty)
                            {
                                ConstraintProperty constraintProperty = (ConstraintProperty) constraintType;
                                if (constraintProperty.getIsUniqueValue()) {
                                    isUnique = true;
                                    // break leaves only the inner loop; the outer loop keeps
                                    // scanning, but isUnique stays true.
                                    break;
                                }
                            }
                        }
                    }
                    if (isUnique)
                    {
                        String propName = property.getName();
                        submap = _valuesMap.get(elcatName);
                        if (submap == null)
                        {
                            submap = new HashMap<String, UniqueValueMap>();
                            _valuesMap.put(elcatName, submap);
                        }
                        // A property name seen again on another type of the same category reuses
                        // the existing map.
                        if (submap.containsKey(propName) == false)
                            submap.put(propName, new UniqueValueMap());
                    }
                }
            }
        }
    }

    /**
     * This recursive method walks through the tree structure from the given configuration elements,
     * lookup all categories component and then store elementId and value for each unique property.
     * @param element   Configuration element to start with
     * @param recursive Recursion option
     * @throws ModelManagerException Is thrown if a tracked element is not loaded as read-writable.
     */
    private void registerAllElementUniqueProperties(ConfigElement element, boolean recursive) throws ModelManagerException
    {
        // Elements of untracked categories are neither checked nor stored, but their children are
        // still visited when recursive is set.
        Map<String, UniqueValueMap> submap = _valuesMap.get(element.getElementType().getCategory().getName());
        if (submap != null)
        {
            // Elements of tracked categories must be read-writable; otherwise a model-not-loaded
            // error is thrown and registration stops.
            if (element.getStatus() != ConfigElement.Status.READ_WRITABLE)
                throw ModelManagerException.createModelNotLoadedError(element);
            ElementId id = (ElementId)element.get("elementId");
            // An element without a real ID returns here, so its children are not visited either.
            if (id == null || ElementId.DEFAULT_VALUE.equals(id))
                return;
            String elementTypeName = element.getElementType().getTypeName();
            String propertyName, value;
            for (Map.Entry<String, UniqueValueMap> entry : submap.entrySet())
            {
                propertyName = entry.getKey();
                Object obj = element.get(propertyName);
                if (obj != null)
                {
                    value = obj.toString();
                    // Only non-empty string values are stored, and put replaces any earlier entry
                    // for the same ID.
                    if (value != null && value.length() > 0)
                    {
                        UniqueValueMap map = entry.getValue();
                        String[] s = new String[] { elementTypeName, value };
                        map.put(id, s);
                        _isModified = true;
                    }
                }
            }
        }
        if (recursive)
        {
            for (ConfigElement e : element.getChildren())
                registerAllElementUniqueProperties(e, true);
        }
    }
}
