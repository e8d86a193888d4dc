package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.BinaryTags;
import com.siemens.fsp.epos.ds.ChangeMode;
import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementServices;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.ElementWatch;
import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.IllegalValueDecodeException;
import com.siemens.fsp.epos.ds.MemoryAnalysis;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PartitionedList;
import com.siemens.fsp.epos.ds.PersistentStorage;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AddressLabel;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementChildGroupInfo;
import com.siemens.fsp.epos.tl.ElementPropertyInfo;
import com.siemens.fsp.epos.tl.ElementReferenceInfo;
import com.siemens.fsp.epos.tl.EposElementInfo;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Base of all data store elements of the panel model. The values of an element live in its
 * FeatureArray; the descriptions of the element type (getElementTypeDescription) say which slot
 * and which codec belong to which feature. This class decodes and encodes the features, keeps the
 * place of the element in the tree, persists changed values and notifies the element watches.
 */
public abstract class AbstractDsElement implements BaseElement
{
    /** Result of addChild, removeChild, addReference and removeReference when all went fine. */
    public static final int OK = 0;

    /** Result when a child group or a reference list already holds its upper bound. */
    public static final int ERR_UPPER_BOUND = 1;

    /** Result when the child or reference to remove is not held by this element. */
    public static final int ERR_NOT_FOUND = 2;

    /**
     * Templates for getErrorMessage; the names in the trailing parentheses are the details a
     * caller passes, in this order.
     */
    public static final StringBuffer ERR_MSG_ELEM_STATIC_PROPERTYINIT = new StringBuffer("Problem initialising property in static block of class 'ElementClass' ( ElementClass )!)");
    public static final StringBuffer ERR_MSG_ELEM_STATIC_PROPERTY_TIMEEXCEPTION = new StringBuffer("TimeFormatException occured while initialising property in static block of class 'ElementClass' ( ElementClass )!)");
    protected static final StringBuffer ERR_MSG_ELEM_CONSTRUCTOR_DECODEBUFFER = new StringBuffer("DecodeDataException in Constructor: Problem decoding features while creating element 'ElementType' ( ElementType )!)");
    protected static final StringBuffer ERR_MSG_ELEM_ADDCHILD_CLASSCAST = new StringBuffer("ClassCastException while adding child of type 'ChildType' and id = 'ChildId' to ChildGroup 'ChildGroup'!\"( ChildType / ChildID / ChildGroup )!)");
    protected static final StringBuffer ERR_MSG_CHILDGROUP_NOTREMOVEDCHILD = new StringBuffer("Could not remove child from DataStoreServer! Child not removed from DataStoreServer but from ChildGroup ( ChildType / ChildID / ChildGroup)!");
    protected static final StringBuffer ERR_MSG_CHILDGROUP_UPPERBOUND = new StringBuffer("ChildGroup full! UpperBound reached. Child not added to ChildGroup ( UpperBound / ChildType / ChildID / ChildGroupName)!");
    protected static final StringBuffer ERR_MSG_PROPERTY_SETTER = new StringBuffer("Could not write property to persistent storage! (PropertyName / ElementID)");
    protected static final StringBuffer ERR_MSG_REFERENCE_UPPERBOUND = new StringBuffer("Reference full! UpperBound reached. Reference not added to ReferenceLIst ( UpperBound / ReferenceType / ReferenceID / ReferenceName)!");

    /** Marker passed to the protected constructors that only set up a new instance. */
    protected static final DsElementInitializerObject dsElementInitializerObject = new DsElementInitializerObject();

    /** Services of the installed data store; used by the element types to build descriptions. */
    protected static ElementServices elementServices;

    /** Logger of the data store, shared by all element types. */
    protected static Logger log;

    /** The values of this element, one array per value kind. */
    protected FeatureArray featureArray;

    /**
     * Set only together with parentChildGroupDescription through setParent; both are null while
     * the element is detached.
     */
    private DsElement parent;

    private ChildGroupDescription parentChildGroupDescription;

    /** Number of all descendants of this element. */
    private int childrenCount;

    /** Watches of this element; null until the first one is added. */
    private List elementWatches;

    /**
     * Runs at class load, possibly before a data store is installed; the constructor then fetches
     * the services later.
     */
    static
    {
        initStaticVariables();
    }

    /**
     * Sets up a new instance with an empty feature array; the element types call it through
     * their own protected constructors and then allocate the arrays they need.
     */
    protected AbstractDsElement(DsElementInitializerObject dsElementInitializerObject)
    {
        // Fetches the services lazily when the static initialiser found none.
        if (elementServices == null)
        {
            // Fails with IllegalStateException while no data store implementation is installed.
            elementServices = DataStore.getElementServices();
        }
        // Each instance gets its own feature array; the value arrays inside it are allocated by
        // the element types.
        featureArray = new FeatureArray(this);
    }

    /**
     * Fetches the logger and the element services of the data store that is installed now.
     */
    public static void initStaticVariables()
    {
        // The logger is set first because the catch block below logs through it.
        log = Logging.getLogger(DataStore.class.getName());
        try
        {
            elementServices = DataStore.getElementServices();
        }
        catch (IllegalStateException e)
        {
            // No data store yet: the first element built fetches the services (see constructor).
            log.logp(Level.DEBUG, AbstractDsElement.class.getName(), "initStaticVariables", e.getMessage());
        }
    }

    /**
     * Returns true if one instance of this element may be shared by several parents.
     */
    public abstract boolean isShareable();

    /**
     * First step of the start values (each override calls super first, then sets its own): the
     * default value of every property description that has one, and empty child group and
     * reference lists sized after the type, where initArrays made none.
     */
    protected void initDerivedPropertiesArrays()
    {
        final ElementTypeDescription description = getElementTypeDescription();
        final PropertyDescription[] properties = description.getPropertyList();
        for (int i = 0; i < properties.length; i++)
        {
            if (properties[i].getDefaultValue() != null)
            {
                // Defaults are written through the description, so they land in the slot and codec
                // the type defines.
                properties[i].setFeature(properties[i].getDefaultValue(), featureArray);
            }
        }
        // Lists that an element type already allocated are kept; only missing ones are created
        // here.
        if (featureArray.childGroupList == null)
        {
            featureArray.childGroupList = createList(description.getChildGroupListCount());
        }
        if (featureArray.referenceList == null)
        {
            featureArray.referenceList = createList(description.getReferenceListCount());
        }
    }

    /**
     * Creates a list with one partition per child group or reference.
     */
    protected static PartitionedList createList(int partitionCount)
    {
        return new PartitionedList(partitionCount);
    }

    /**
     * Merges the inherited feature descriptions with the own ones of an element type. An own
     * description replaces the inherited one of the same name at its place; the other own
     * descriptions follow the inherited ones in their order.
     *
     * @param overwrittenIndexList the own features that replace inherited ones
     * @param size the expected size of the merged list
     * @return the merged list
     */
    public static List copyFeatureList(Object[] fatherList, Object[] ownList, int[] overwrittenIndexList, int size)
    {
        // Math.max keeps a negative size from making the ArrayList constructor throw.
        final List merged = new ArrayList(Math.max(size, 0));
        // Inherited features keep their places, so their indexes stay the same in the sub type.
        merged.addAll(Arrays.asList(fatherList));
        int replaced = 0;
        for (int i = 0; i < ownList.length; i++)
        {
            int j = 0;
            // Matching is by name; null entries of the inherited list are skipped.
            while (ownList[i] != null && j < fatherList.length && (fatherList[j] == null
                    || !((FeatureDescription) fatherList[j]).getName().equals(((FeatureDescription) ownList[i]).getName())))
            {
                j++;
            }
            // Example: inherited [a, b, c] and own [b2, d] give [a, b2, c, d] with one
            // replacement; a null own entry is appended as null.
            if (ownList[i] != null && j < fatherList.length)
            {
                merged.set(j, ownList[i]);
                replaced++;
            }
            else
            {
                merged.add(ownList[i]);
            }
        }
        // A count that differs from the announced one is only logged; the merged list is returned
        // anyway.
        if (replaced != overwrittenIndexList.length)
        {
            log.logp(Level.WARN, AbstractDsElement.class.getName(), "copyFeatureList", replaced
                    + " inherited features replaced, but " + overwrittenIndexList.length + " announced");
        }
        return merged;
    }

    /**
     * Fills a message template with details, e.g. template + " ( name / 5 )! e = " + e.
     */
    public static String getErrorMessage(StringBuffer message, String[] details, Throwable e)
    {
        // Example: details {"name", "5"} and no exception give the template followed by " ( name /
        // 5 )!"; with no details the parentheses stay empty.
        final StringBuffer text = new StringBuffer(message.toString()).append(" ( ");
        for (int i = 0; i < details.length; i++)
        {
            if (i > 0)
            {
                text.append(" / ");
            }
            text.append(details[i]);
        }
        return text.append(e != null ? " )! e = " + e : " )!").toString();
    }

    /**
     * Sets the properties and references given by name; used while the element is built.
     */
    protected void setFields(Map propertiesAndReferences)
    {
        // A null map sets nothing.
        if (propertiesAndReferences == null)
        {
            return;
        }
        final ElementTypeDescription description = getElementTypeDescription();
        for (Iterator it = propertiesAndReferences.entrySet().iterator(); it.hasNext();)
        {
            final Map.Entry entry = (Map.Entry) it.next();
            final FeatureDescription feature = description.getFeatureDescription((String) entry.getKey());
            // Child groups cannot be set by name; an unknown name or a child group is logged, and
            // the other entries are still set.
            if (feature == null || feature instanceof ChildGroupDescription)
            {
                log.logp(Level.ERROR, getClass().getName(), "setFields", "No property or reference '"
                        + entry.getKey() + "' in " + description.getElementType());
            }
            else
            {
                feature.setFeature(entry.getValue(), featureArray);
            }
        }
    }

    /**
     * Reads the features of this element from the buffer: the optional list of the feature
     * descriptions of the stream (tag 2), then the feature values (tag 9).
     */
    protected void decode(DecodeData buffer) throws QuickletException
    {
        try
        {
            // The description list has to be read first, because it fills the tag mapping that
            // findFeatureByTag uses for the values.
            if (buffer.peekTag() == BinaryTags.ElementFeatureDescrList)
            {
                decodeFeatureDescriptionList(buffer);
            }
            if (buffer.peekTag() == BinaryTags.ElementFeatureList)
            {
                buffer.beginConstruct();
                while (buffer.peekTag() != BinaryTags.End)
                {
                    // A skipped feature is consumed whole, so the next tag read is the next
                    // feature.
                    final FeatureDescription feature = findFeatureByTag(buffer.peekTag());
                    // Process values are only taken over while the data store asks for them.
                    if (feature == null || (feature instanceof PropertyDescription
                            && feature.getCategory() == FeatureCategory.PROCESS
                            && !elementServices.isEnableProcessPropertiesDecode()))
                    {
                        skip(buffer);
                    }
                    else
                    {
                        feature.decode(buffer, featureArray);
                    }
                }
                buffer.endConstruct();
            }
        }
        catch (DecodeDataException e)
        {
            // Both decode failures are logged and raised as a QuickletException naming the element
            // type.
            throw decodeFailed(e);
        }
        catch (IllegalValueDecodeException e)
        {
            throw decodeFailed(e);
        }
    }

    private QuickletException decodeFailed(Exception e)
    {
        final String msg = getErrorMessage(ERR_MSG_ELEM_CONSTRUCTOR_DECODEBUFFER,
                new String[] {getElementTypeDescription().getElementType()}, e);
        log.logp(Level.ERROR, getClass().getName(), "decode", msg, e);
        return new QuickletException(msg, e);
    }

    /**
     * Maps the tags of the stream to the features of the same name; the mapping is kept in the
     * type description for the later elements of the type, which carry no list.
     */
    private void decodeFeatureDescriptionList(DecodeData buffer) throws DecodeDataException
    {
        final ElementTypeDescription description = getElementTypeDescription();
        buffer.beginConstruct();
        while (buffer.peekTag() != BinaryTags.End)
        {
            buffer.beginConstruct();
            // The tag of the stream is narrowed to int before it is mapped.
            final int tag = (int) buffer.decodeSigned();
            final FeatureDescription feature = description.getFeatureDescription(buffer.decodeUTF8String());
            // Unknown names are not mapped; their tags fall back to the place lookup of
            // findFeatureByTag.
            if (feature != null)
            {
                description.setFeatureDescriptionFromTag(tag, feature);
            }
            // feature type, data type and list flag follow the descriptions of this type
            while (buffer.peekTag() != BinaryTags.End)
            {
                skip(buffer);
            }
            buffer.endConstruct();
        }
        buffer.endConstruct();
    }

    /**
     * The feature for a tag of the stream: the one mapped by name, else the feature at that place
     * in the lists of this type.
     */
    private FeatureDescription findFeatureByTag(int tag)
    {
        final ElementTypeDescription description = getElementTypeDescription();
        final FeatureDescription mapped = description.getFeatureDescriptionFromTag(tag);
        final int properties = description.getPropertyListCount();
        final int references = description.getReferenceListCount();
        // A mapped tag always wins; a negative tag yields the mapping or null, never a place
        // lookup.
        if (mapped != null || tag < 0)
        {
            return mapped;
        }
        // Places run properties first, then references, then child groups. Example with 4
        // properties, 2 references and 3 groups: tag 5 is reference 1, tag 7 is child group 1, tag
        // 9 is null.
        if (tag < properties)
        {
            return description.getPropertyDescription(tag);
        }
        if (tag < properties + references)
        {
            return description.getReferenceDescription(tag - properties);
        }
        return tag < properties + references + description.getChildGroupListCount()
                ? description.getChildGroupDescription(tag - properties - references) : null;
    }

    private static void skip(DecodeData buffer) throws DecodeDataException
    {
        // Constructs are skipped as a whole, single values one by one, so the reader stays
        // aligned.
        if (buffer.isOpeningTag())
        {
            buffer.skipConstruct();
        }
        else
        {
            buffer.skip();
        }
    }

    /**
     * Writes the descriptions of all features (tag 2), so a reader can map the tags of the values
     * to features by name. Child groups are tagged by their place after the properties and
     * references.
     */
    public void encodeFeatureDescriptionList(EncodeData buffer) throws EncodeDataException
    {
        final ElementTypeDescription description = getElementTypeDescription();
        final PropertyDescription[] properties = description.getPropertyList();
        final ReferenceDescription[] references = description.getReferenceList();
        final ChildGroupDescription[] childGroups = description.getChildGroupList();
        buffer.beginConstruct(BinaryTags.ElementFeatureDescrList);
        for (int i = 0; i < properties.length; i++)
        {
            // These tags follow the same places as findFeatureByTag, so a reader without the name
            // mapping still finds the features.
            encodeFeatureDescription(buffer, properties[i], tag(properties[i], i));
        }
        for (int i = 0; i < references.length; i++)
        {
            encodeFeatureDescription(buffer, references[i], tag(references[i], properties.length + i));
        }
        for (int i = 0; i < childGroups.length; i++)
        {
            // Child group tags are written directly and are not stored on the descriptions through
            // tag().
            encodeFeatureDescription(buffer, childGroups[i], properties.length + references.length + i);
        }
        buffer.endConstruct();
    }

    /**
     * Features are written with their place in the feature list of the element type (properties,
     * references, child groups), as the feature description list says. A description shared with
     * other types gets the place of this type before it is written.
     */
    private static int tag(FeatureDescription feature, int position)
    {
        // Sets the tag on the description itself, so the tag must be set right before each encode
        // of a shared description.
        feature.setFeatureTag(position);
        return position;
    }

    private static void encodeFeatureDescription(EncodeData buffer, FeatureDescription feature, int tag)
            throws EncodeDataException
    {
        buffer.beginConstruct(BinaryTags.SequenceOf);
        buffer.encodeSigned(BinaryTags.FeatureDescrTagNbr, tag);
        buffer.encodeUTF8String(BinaryTags.FeatureDescrFeatureName, feature.getName());
        buffer.encodeSigned(BinaryTags.FeatureDescrFeatureType, feature.getFeatureType().toInt());
        // The data type is written only for properties and the list flag only when true; the
        // reader skips both.
        if (feature instanceof PropertyDescription)
        {
            buffer.encodeSigned(BinaryTags.FeatureDescrPropertyDataType,
                    ((PropertyDescription) feature).getDataType().toInt());
        }
        if (feature.isList())
        {
            buffer.encodeBoolean(BinaryTags.FeatureDescrIsList, true);
        }
        buffer.endConstruct();
    }

    /**
     * Writes the values of the properties of the given category.
     */
    public void encodePropertyList(EncodeData buffer, FeatureCategory category) throws EncodeDataException
    {
        encodeFeatures(buffer, getElementTypeDescription().getPropertyList(), 0, category);
    }

    /**
     * Writes the references of the given category.
     */
    public void encodeReferenceList(EncodeData buffer, FeatureCategory category) throws EncodeDataException
    {
        final ElementTypeDescription description = getElementTypeDescription();
        // References are numbered after the properties, as in the description list.
        encodeFeatures(buffer, description.getReferenceList(), description.getPropertyListCount(), category);
    }

    private void encodeFeatures(EncodeData buffer, FeatureDescription[] features, int firstPosition,
            FeatureCategory category) throws EncodeDataException
    {
        for (int i = 0; i < features.length; i++)
        {
            // Only features of the asked category that are valid in a config file are written; the
            // others leave a gap in the tags.
            if (features[i].getCategory() == category && features[i].isValidInConfigFile())
            {
                // The tag has to be set before encode, which writes the value under it.
                tag(features[i], firstPosition + i);
                features[i].encode(buffer, featureArray);
            }
        }
    }

    /**
     * Restores the values kept in the persistent storage: sections 0 (properties), 1 (references)
     * and 3 (child groups), each entry tagged with the index of the feature in its list.
     */
    public void decodeFeatureInfos(DecodeData buffer) throws DecodeDataException
    {
        final ElementTypeDescription description = getElementTypeDescription();
        // The sections are optional but must come in the order 0, 1, 3, since each tag is peeked
        // only once.
        if (buffer.peekTag() == 0)
        {
            decodeFeatureInfos(buffer, description.getPropertyList());
        }
        if (buffer.peekTag() == 1)
        {
            decodeFeatureInfos(buffer, description.getReferenceList());
        }
        if (buffer.peekTag() == 3)
        {
            decodeFeatureInfos(buffer, description.getChildGroupList());
        }
        // Watches are notified once, after all sections are read.
        notifyElementWatches();
    }

    private void decodeFeatureInfos(DecodeData buffer, FeatureDescription[] features) throws DecodeDataException
    {
        buffer.beginConstruct();
        while (buffer.peekTag() != BinaryTags.End)
        {
            // The entry tag is the index of the feature; an index past the list skips the whole
            // entry.
            final int index = buffer.peekTag();
            buffer.beginConstruct();
            if (index < features.length)
            {
                decodeFeatureInfo(buffer, features[index]);
            }
            // Whatever the info did not read is skipped, so the next entry starts aligned.
            while (buffer.peekTag() != BinaryTags.End)
            {
                skip(buffer);
            }
            buffer.endConstruct();
        }
        buffer.endConstruct();
    }

    private void decodeFeatureInfo(DecodeData buffer, FeatureDescription feature) throws DecodeDataException
    {
        final String name;
        Object[] value = null;
        if (feature instanceof PropertyDescription)
        {
            final ElementPropertyInfo info = TypeLibrary.createElementPropertyInfo();
            info.decode(buffer);
            name = info.getName();
            value = info.getValue();
        }
        else if (feature instanceof ReferenceDescription)
        {
            final ElementReferenceInfo info = TypeLibrary.createElementReferenceInfo(buffer);
            name = info.getName();
            value = info.getValue();
        }
        else
        {
            final ElementChildGroupInfo info = TypeLibrary.createElementChildGroupInfo();
            info.decode(buffer);
            name = info.getName();
        }
        // A stored name that differs from the feature at that index is logged and its value is not
        // applied.
        if (!feature.getName().equals(name))
        {
            log.logp(Level.ERROR, getClass().getName(), "decodeFeatureInfos", "Stored feature '" + name
                    + "' does not match '" + feature.getName() + "' of " + getEposObjectId());
        }
        else if (feature instanceof ChildGroupDescription)
        {
            // Children follow the group info only when the next tag is 1; otherwise the group
            // stays as it is.
            if (buffer.peekTag() == 1)
            {
                decodeStoredChildren(buffer, (ChildGroupDescription) feature);
            }
        }
        else
        {
            // A stored feature without values is set to an empty array.
            feature.setFeatureRefArray(value != null ? value : new Object[0], featureArray);
        }
    }

    /**
     * Replaces the children of a group by the stored ones.
     */
    private void decodeStoredChildren(DecodeData buffer, ChildGroupDescription childGroup) throws DecodeDataException
    {
        try
        {
            // The current children are detached and removed from the data store before the stored
            // ones are built.
            final DsElement[] old = getChildGroup(childGroup);
            for (int i = 0; i < old.length; i++)
            {
                detachChild((AbstractDsElement) old[i], childGroup);
                elementServices.removeElement(old[i]);
            }
            buffer.beginConstruct();
            while (buffer.peekTag() != BinaryTags.End)
            {
                buffer.beginConstruct();
                // Each stored child is read from its own construct.
                final AbstractDsElement child = (AbstractDsElement) elementServices.createDsElement(buffer);
                buffer.endConstruct();
                attachChild(child, childGroup);
                elementServices.addElement(child);
            }
            buffer.endConstruct();
        }
        catch (QuickletException e)
        {
            // Wrapped because this method may only throw DecodeDataException.
            throw new DecodeDataException(e);
        }
        catch (NotInConfigurationModeException e)
        {
            throw new DecodeDataException(e);
        }
    }

    /**
     * Writes a changed persistent feature to the persistent storage of the data store.
     *
     * @param index the index of the feature in its list, for the messages
     * @return false if the storage did not take the value
     */
    protected boolean storePersistentValue(FeatureDescription feature, int index)
    {
        final PersistentStorage storage = elementServices.getPersistentStorage();
        // Non-persistent features, and a data store without persistent storage, count as stored.
        if (!feature.isPersistent() || storage == null || storage.storePersistentFeature(feature, featureArray))
        {
            return true;
        }
        log.logp(Level.ERROR, getClass().getName(), "storePersistentValue", getErrorMessage(ERR_MSG_PROPERTY_SETTER,
                new String[] {feature.getName() + "[" + index + "]", String.valueOf(getEposObjectId())}, null));
        return false;
    }

    /**
     * Writes the persistent process properties and references, e.g. after they were taken over
     * from a loaded configuration.
     */
    public boolean storeProcessPropertiesToPersistentStorage()
    {
        final ElementTypeDescription description = getElementTypeDescription();
        // Uses & rather than &&, so the references are stored even when a property failed.
        return storeProcessFeatures(description.getPropertyList()) & storeProcessFeatures(description.getReferenceList());
    }

    private boolean storeProcessFeatures(FeatureDescription[] features)
    {
        boolean stored = true;
        for (int i = 0; i < features.length; i++)
        {
            if (features[i].getCategory() == FeatureCategory.PROCESS)
            {
                // Keeps storing after a failure and reports false at the end.
                stored &= storePersistentValue(features[i], i);
            }
        }
        return stored;
    }

    /**
     * Tells all watches of this element that its values changed.
     */
    protected void notifyElementWatches()
    {
        notifyElementWatches(ChangeMode.CHANGED);
    }

    private void notifyElementWatches(ChangeMode changeMode)
    {
        final Object[] watches;
        synchronized (this)
        {
            if (elementWatches == null)
            {
                return;
            }
            // Copied under the lock and notified outside it, so a watch can add or remove watches
            // while being notified without holding this lock.
            watches = elementWatches.toArray();
        }
        for (int i = 0; i < watches.length; i++)
        {
            ((ElementWatch) watches[i]).handleNotification(this, changeMode);
        }
    }

    public synchronized void addElementWatch(ElementWatch elementWatch)
    {
        if (elementWatches == null)
        {
            elementWatches = new ArrayList(1);
        }
        // A watch is kept once, however often it is added.
        if (!elementWatches.contains(elementWatch))
        {
            elementWatches.add(elementWatch);
        }
    }

    public synchronized void removeElementWatch(ElementWatch elementWatch)
    {
        if (elementWatches != null)
        {
            elementWatches.remove(elementWatch);
        }
    }

    public Object getProperty(PropertyDescription propertyDescription)
    {
        return propertyDescription.getFeature(featureArray);
    }

    public Object getProperty(String attributeName)
    {
        final PropertyDescription property = findPropertyDescription(attributeName);
        return property == null ? null : getProperty(property);
    }

    public Object[] getPropertyAsArray(PropertyDescription propertyDescription)
    {
        return propertyDescription.getFeatureRefArray(featureArray);
    }

    public Object[] getPropertyAsArray(String attributeName)
    {
        final PropertyDescription property = findPropertyDescription(attributeName);
        return property == null ? null : getPropertyAsArray(property);
    }

    /**
     * Sets the values of a property, persists them and notifies the watches.
     */
    public boolean setProperty(Object[] value, PropertyDescription propertyDescription)
    {
        return setFeature(value, propertyDescription);
    }

    public Object getReference(ReferenceDescription referenceDescription)
    {
        return referenceDescription.getFeature(featureArray);
    }

    public Object getReference(String referenceName)
    {
        final ReferenceDescription reference = findReferenceDescription(referenceName);
        return reference == null ? null : getReference(reference);
    }

    public EposObjectId[] getReferenceAsArray(ReferenceDescription referenceDescription)
    {
        return (EposObjectId[]) referenceDescription.getFeatureRefArray(featureArray);
    }

    public EposObjectId[] getReferenceAsArray(String referenceName)
    {
        final ReferenceDescription reference = findReferenceDescription(referenceName);
        return reference == null ? null : getReferenceAsArray(reference);
    }

    public boolean setReference(Object[] value, ReferenceDescription referenceDescription)
    {
        return setFeature(value, referenceDescription);
    }

    private boolean setFeature(Object[] value, FeatureDescription feature)
    {
        synchronized (this)
        {
            // Only the write of the value is locked; persisting and notifying run outside the
            // lock.
            feature.setFeatureRefArray(value, featureArray);
        }
        // If storing fails, the value stays set in memory, the watches are not notified and false
        // is returned.
        if (!storePersistentValue(feature, feature.getArrayIndex()))
        {
            return false;
        }
        notifyElementWatches();
        return true;
    }

    /**
     * The value of the "elementId" property; null for element types without one.
     */
    public EposObjectId getEposObjectId()
    {
        return (EposObjectId) getProperty("elementId");
    }

    public DsElement getParent()
    {
        return parent;
    }

    /**
     * Records the parent and the child group holding this element; null for both detaches it.
     */
    public void setParent(DsElement parent, ChildGroupDescription childGroup)
    {
        this.parent = parent;
        this.parentChildGroupDescription = childGroup;
    }

    public ChildGroupDescription getParentChildGroupDescription()
    {
        return parentChildGroupDescription;
    }

    public String getParentChildGroupName()
    {
        return parentChildGroupDescription == null ? null : parentChildGroupDescription.getName();
    }

    /**
     * The number of all descendants of this element.
     */
    public int getChildrenCount()
    {
        return childrenCount;
    }

    /**
     * Adds to the number of descendants of this element and of its ancestors.
     */
    public void addChildrenCount(int count)
    {
        synchronized (this)
        {
            // Each element updates its own count under its own lock before moving up, so no two
            // locks are held at once.
            childrenCount += count;
        }
        if (getParent() instanceof AbstractDsElement)
        {
            ((AbstractDsElement) getParent()).addChildrenCount(count);
        }
    }

    public DsElement[] getChildGroup(ChildGroupDescription futureChild)
    {
        final PartitionedList children = featureArray.childGroupList;
        // An element without child groups returns an empty array.
        if (children == null)
        {
            return new DsElement[0];
        }
        if (futureChild != null)
        {
            return (DsElement[]) children.toArray(new DsElement[0], futureChild.getArrayIndex());
        }
        // A null group returns the children of all groups, in the order of the partitions.
        final List all = new ArrayList();
        for (int i = 0; i < children.getPartitionCount(); i++)
        {
            all.addAll(Arrays.asList(children.toArray(i)));
        }
        return (DsElement[]) all.toArray(new DsElement[all.size()]);
    }

    public DsElement[] getChildGroup(String futureChildName)
    {
        if (futureChildName == null)
        {
            // A null name means all groups; an unknown name gives an empty array.
            return getChildGroup((ChildGroupDescription) null);
        }
        final ChildGroupDescription childGroup = findChildGroupDescription(futureChildName);
        return childGroup == null ? new DsElement[0] : getChildGroup(childGroup);
    }

    public int addChild(DsElement newChild, ChildGroupDescription forChild)
            throws NotInConfigurationModeException, ClassCastException, IllegalArgumentException
    {
        // The configuration mode is checked before the arguments.
        checkConfigurationMode("addChild");
        if (newChild == null || forChild == null)
        {
            throw new IllegalArgumentException("No child or no child group given");
        }
        if (!isOfType(newChild, forChild.getType()))
        {
            throw new ClassCastException(getErrorMessage(ERR_MSG_ELEM_ADDCHILD_CLASSCAST, new String[] {
                newChild.getElementTypeDescription().getElementType(), String.valueOf(newChild.getEposObjectId()),
                forChild.getName()}, null));
        }
        synchronized (this)
        {
            // A negative upper bound means no limit. Example: with bound 2 and two children
            // present, the result is ERR_UPPER_BOUND and nothing is changed.
            if (forChild.getUpperBound() >= 0
                    && featureArray.childGroupList.size(forChild.getArrayIndex()) >= forChild.getUpperBound())
            {
                log.logp(Level.ERROR, getClass().getName(), "addChild", getErrorMessage(ERR_MSG_CHILDGROUP_UPPERBOUND,
                        new String[] {String.valueOf(forChild.getUpperBound()), forChild.getType(),
                            String.valueOf(newChild.getEposObjectId()), forChild.getName()}, null));
                return ERR_UPPER_BOUND;
            }
            attachChild((AbstractDsElement) newChild, forChild);
        }
        // Registering with the data store runs outside the lock.
        newChild.addElement();
        return changed(forChild);
    }

    public int addChild(DsElement newChild, String forChildName)
            throws NotInConfigurationModeException, ClassCastException, IllegalArgumentException
    {
        return addChild(newChild, childGroup(forChildName));
    }

    public int removeChild(DsElement existingChild)
            throws NotInConfigurationModeException, ClassCastException, IllegalArgumentException
    {
        checkConfigurationMode("removeChild");
        final ChildGroupDescription[] childGroups = getElementTypeDescription().getChildGroupList();
        for (int i = 0; i < childGroups.length; i++)
        {
            // The child is removed from the first group holding it.
            if (featureArray.childGroupList.contains(existingChild, childGroups[i].getArrayIndex()))
            {
                return removeChild(existingChild, childGroups[i]);
            }
        }
        return ERR_NOT_FOUND;
    }

    public int removeChild(DsElement existingChild, ChildGroupDescription onChildGroup)
            throws NotInConfigurationModeException, IllegalArgumentException
    {
        checkConfigurationMode("removeChild");
        if (existingChild == null || onChildGroup == null)
        {
            throw new IllegalArgumentException("No child or no child group given");
        }
        synchronized (this)
        {
            if (!featureArray.childGroupList.contains(existingChild, onChildGroup.getArrayIndex()))
            {
                return ERR_NOT_FOUND;
            }
            detachChild((AbstractDsElement) existingChild, onChildGroup);
        }
        // A failure to remove the child from the data store is only logged; the child is already
        // detached and the result is still OK.
        if (!existingChild.removeElement())
        {
            log.logp(Level.ERROR, getClass().getName(), "removeChild", getErrorMessage(ERR_MSG_CHILDGROUP_NOTREMOVEDCHILD,
                    new String[] {existingChild.getElementTypeDescription().getElementType(),
                        String.valueOf(existingChild.getEposObjectId()), onChildGroup.getName()}, null));
        }
        return changed(onChildGroup);
    }

    private void attachChild(AbstractDsElement child, ChildGroupDescription childGroup)
    {
        featureArray.childGroupList.add(child, childGroup.getArrayIndex());
        child.setParent(this, childGroup);
        // Counts the child and all of its descendants: a child with 3 descendants adds 4 to this
        // element and to every ancestor.
        addChildrenCount(child.getChildrenCount() + 1);
    }

    private void detachChild(AbstractDsElement child, ChildGroupDescription childGroup)
    {
        featureArray.childGroupList.remove(child, childGroup.getArrayIndex());
        child.setParent(null, null);
        addChildrenCount(-(child.getChildrenCount() + 1));
    }

    /**
     * Persists a changed reference list or child group and notifies the watches.
     */
    private int changed(FeatureDescription feature)
    {
        // The result of storing is not checked; changed always returns OK.
        storePersistentValue(feature, feature.getArrayIndex());
        notifyElementWatches();
        return OK;
    }

    /**
     * True if the element is an instance of the named element type of this package; a type that
     * names no class here is not checked.
     */
    private static boolean isOfType(DsElement element, String typeName)
    {
        try
        {
            // The class name is DataStore.PACKAGE_NAME, a dot and the type name.
            return Class.forName(DataStore.PACKAGE_NAME + "." + typeName).isInstance(element);
        }
        catch (ClassNotFoundException e)
        {
            return true;
        }
    }

    public int addReference(EposObjectId referenceName, ReferenceDescription attachedAttributeKind)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        checkConfigurationMode("addReference");
        if (referenceName == null || attachedAttributeKind == null)
        {
            throw new IllegalArgumentException("No reference or no reference description given");
        }
        final int index = attachedAttributeKind.getArrayIndex();
        synchronized (this)
        {
            // A single reference is replaced and has no bound check; only reference lists check
            // their upper bound.
            if (!attachedAttributeKind.isList())
            {
                featureArray.referenceList.setSingle(referenceName, index);
            }
            else if (attachedAttributeKind.getUpperBound() >= 0
                    && featureArray.referenceList.size(index) >= attachedAttributeKind.getUpperBound())
            {
                log.logp(Level.ERROR, getClass().getName(), "addReference", getErrorMessage(ERR_MSG_REFERENCE_UPPERBOUND,
                        new String[] {String.valueOf(attachedAttributeKind.getUpperBound()),
                            attachedAttributeKind.getType(), referenceName.toString(), attachedAttributeKind.getName()},
                        null));
                return ERR_UPPER_BOUND;
            }
            else
            {
                featureArray.referenceList.add(referenceName, index);
            }
        }
        return changed(attachedAttributeKind);
    }

    public int addReference(EposObjectId referenceName, String attachedAttributeName)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        final ReferenceDescription reference = findReferenceDescription(attachedAttributeName);
        if (reference == null)
        {
            throw new IllegalArgumentException("No reference '" + attachedAttributeName + "' in "
                    + getElementTypeDescription().getElementType());
        }
        return addReference(referenceName, reference);
    }

    public int removeReference(EposObjectId referenceName)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        checkConfigurationMode("removeReference");
        final ReferenceDescription[] references = getElementTypeDescription().getReferenceList();
        for (int i = 0; i < references.length; i++)
        {
            if (featureArray.referenceList.contains(referenceName, references[i].getArrayIndex()))
            {
                // The reference is removed from the first reference list holding it.
                return removeReference(referenceName, references[i]);
            }
        }
        return ERR_NOT_FOUND;
    }

    public int removeReference(EposObjectId referenceName, ReferenceDescription proposedReference)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        checkConfigurationMode("removeReference");
        synchronized (this)
        {
            if (!featureArray.referenceList.remove(referenceName, proposedReference.getArrayIndex()))
            {
                return ERR_NOT_FOUND;
            }
        }
        return changed(proposedReference);
    }

    /**
     * Registers this element with the data store.
     */
    public boolean addElement() throws NotInConfigurationModeException
    {
        return elementServices.addElement(this);
    }

    /**
     * Tells the watches that this element goes, then takes it out of the data store.
     */
    public boolean removeElement() throws NotInConfigurationModeException
    {
        // The watches hear of the removal while the element is still registered with the data
        // store.
        notifyElementWatches(ChangeMode.REMOVED);
        return elementServices.removeElement(this);
    }

    private static void checkConfigurationMode(String method) throws NotInConfigurationModeException
    {
        if (!DataStore.getConfigurationManager().isConfigurationMode())
        {
            throw new NotInConfigurationModeException("DataStoreServer is not in configuration mode! "
                    + "Please enter first configuration mode before using " + method + "()!");
        }
    }

    private ChildGroupDescription childGroup(String name)
    {
        final ChildGroupDescription childGroup = findChildGroupDescription(name);
        if (childGroup == null)
        {
            throw new IllegalArgumentException("No child group '" + name + "' in "
                    + getElementTypeDescription().getElementType());
        }
        return childGroup;
    }

    public PropertyDescription findPropertyDescription(String propertyName)
    {
        final FeatureDescription feature = getElementTypeDescription().getFeatureDescription(propertyName);
        return feature instanceof PropertyDescription ? (PropertyDescription) feature : null;
    }

    public ReferenceDescription findReferenceDescription(String referenceName)
    {
        final FeatureDescription feature = getElementTypeDescription().getFeatureDescription(referenceName);
        return feature instanceof ReferenceDescription ? (ReferenceDescription) feature : null;
    }

    public ChildGroupDescription findChildGroupDescription(String childGroupName)
    {
        final FeatureDescription feature = getElementTypeDescription().getFeatureDescription(childGroupName);
        return feature instanceof ChildGroupDescription ? (ChildGroupDescription) feature : null;
    }

    /**
     * Object header and the five references of this class, plus the values.
     */
    public int getMemoryUsage()
    {
        // Keep in step with the instance fields of this class when fields are added or removed.
        return MemoryAnalysis.MEM_SIZE_OBJECT + 5 * MemoryAnalysis.MEM_SIZE_OBJREF + MemoryAnalysis.MEM_SIZE_INT_FIELD
                + featureArray.getMemoryUsage();
    }

    /**
     * This element and its feature array, plus the arrays in the feature array.
     */
    public int getObjectCount()
    {
        return 2 + featureArray.getObjectCount();
    }

    /**
     * Describes this element by its type, id and the EposElement properties (address, texts, plan
     * number, creation time) of itself and of its ancestors.
     */
    public EposElementInfo createEposElementInfo()
    {
        final ElementTypeDescription description = getElementTypeDescription();
        final EposElementInfo info = TypeLibrary.createEposElementInfo();
        info.setElementType(description.getElementType());
        info.setElementCategory(description.getElementCategory());
        info.setDiscipline(description.getDiscipline());
        info.setElementId(getEposObjectId());
        final Object address = getProperty("address");
        if (address instanceof Integer)
        {
            info.setAddress(((Integer) address).intValue());
        }
        final Object planNumber = getProperty("planNumber");
        if (planNumber instanceof Integer)
        {
            info.setPlanNumber(((Integer) planNumber).intValue());
        }
        final Object creationTime = getProperty("creationTime");
        if (creationTime instanceof Long)
        {
            info.setCreationTime(((Long) creationTime).longValue());
        }
        info.setAddressLabel((AddressLabel) getProperty("addressLabel"));
        info.setCustomerText((MessageText) getProperty("customerText"));
        final List addresses = new ArrayList();
        final List categories = new ArrayList();
        final List texts = new ArrayList();
        final List path = new ArrayList();
        // Only ancestors with an Integer address add an address, a category and a text, so those
        // three lists stay the same length; the path takes every ancestor with an id.
        for (DsElement ancestor = getParent(); ancestor != null; ancestor = ancestor.getParent())
        {
            final Object ancestorAddress = ancestor.getProperty("address");
            if (ancestorAddress instanceof Integer)
            {
                addresses.add(ancestorAddress);
                categories.add(ancestor.getElementTypeDescription().getElementCategory());
                texts.add(ancestor.getProperty("customerText"));
            }
            if (ancestor.getEposObjectId() != null)
            {
                path.add(ancestor.getEposObjectId());
            }
        }
        final int[] parentAddresses = new int[addresses.size()];
        for (int i = 0; i < parentAddresses.length; i++)
        {
            parentAddresses[i] = ((Integer) addresses.get(i)).intValue();
        }
        info.setParentAddresses(parentAddresses);
        info.setParentCategories((ElementCategory[]) categories.toArray(new ElementCategory[categories.size()]));
        info.setParentCustomerTexts((MessageText[]) texts.toArray(new MessageText[texts.size()]));
        // the path runs from the root down to the direct parent
        Collections.reverse(path);
        info.setParentPath((EposObjectId[]) path.toArray(new EposObjectId[path.size()]));
        return info;
    }

    /**
     * True if the other element has the same type and equal properties, references and children.
     */
    public boolean equalsInAllValues(AbstractDsElement other)
    {
        // The classes must be exactly the same; a sub class never equals its super class here.
        if (other == null || other.getClass() != getClass())
        {
            return false;
        }
        final ElementTypeDescription description = getElementTypeDescription();
        final PropertyDescription[] properties = description.getPropertyList();
        for (int i = 0; i < properties.length; i++)
        {
            if (!Arrays.equals(getPropertyAsArray(properties[i]), other.getPropertyAsArray(properties[i])))
            {
                return false;
            }
        }
        final ReferenceDescription[] references = description.getReferenceList();
        for (int i = 0; i < references.length; i++)
        {
            if (!Arrays.equals(getReferenceAsArray(references[i]), other.getReferenceAsArray(references[i])))
            {
                return false;
            }
        }
        final ChildGroupDescription[] childGroups = description.getChildGroupList();
        for (int i = 0; i < childGroups.length; i++)
        {
            final DsElement[] children = getChildGroup(childGroups[i]);
            final DsElement[] otherChildren = other.getChildGroup(childGroups[i]);
            if (children.length != otherChildren.length)
            {
                return false;
            }
            for (int j = 0; j < children.length; j++)
            {
                // The same instance in both, such as a shared child, counts as equal; otherwise
                // children are compared in order and recursively.
                if (children[j] != otherChildren[j]
                        && !((AbstractDsElement) children[j]).equalsInAllValues((AbstractDsElement) otherChildren[j]))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A copy with its own values, detached and without watches. Children are copied recursively;
     * shareable children are shared by the copy.
     */
    protected Object clone() throws CloneNotSupportedException
    {
        // super.clone copies the fields as they are, so every array shared with the original is
        // replaced below.
        final AbstractDsElement copy = (AbstractDsElement) super.clone();
        copy.featureArray = new FeatureArray(featureArray, copy);
        copy.featureArray.intProperties = (int[]) copyArray(featureArray.intProperties);
        copy.featureArray.shortProperties = (short[]) copyArray(featureArray.shortProperties);
        copy.featureArray.longProperties = (long[]) copyArray(featureArray.longProperties);
        copy.featureArray.booleanProperties = (boolean[]) copyArray(featureArray.booleanProperties);
        copy.featureArray.byteProperties = (byte[]) copyArray(featureArray.byteProperties);
        // System.arraycopy copies the references of an Object array, so the copy shares the
        // objects held there.
        copy.featureArray.objectProperties = (Object[]) copyArray(featureArray.objectProperties);
        if (featureArray.referenceList != null)
        {
            copy.featureArray.referenceList = (PartitionedList) featureArray.referenceList.clone();
        }
        // The copy is detached and has no watches, so changes to it never notify the watches of
        // the original.
        copy.parent = null;
        copy.parentChildGroupDescription = null;
        copy.elementWatches = null;
        if (featureArray.childGroupList != null)
        {
            // The copy gets a new child list; sharing the original list would let changes to one
            // element's children show in the other.
            copy.featureArray.childGroupList = createList(featureArray.childGroupList.getPartitionCount());
            final ChildGroupDescription[] childGroups = getElementTypeDescription().getChildGroupList();
            for (int i = 0; i < childGroups.length; i++)
            {
                final DsElement[] children = getChildGroup(childGroups[i]);
                for (int j = 0; j < children.length; j++)
                {
                    final AbstractDsElement child = (AbstractDsElement) children[j];
                    if (child.isShareable())
                    {
                        // A shared child is added without setParent and keeps its parent.
                        copy.featureArray.childGroupList.add(child, childGroups[i].getArrayIndex());
                    }
                    else
                    {
                        final AbstractDsElement childCopy = (AbstractDsElement) child.clone();
                        copy.featureArray.childGroupList.add(childCopy, childGroups[i].getArrayIndex());
                        childCopy.setParent(copy, childGroups[i]);
                    }
                }
            }
        }
        return copy;
    }

    private static Object copyArray(Object array)
    {
        if (array == null)
        {
            return null;
        }
        final int length = Array.getLength(array);
        // The component type is kept, so an int[] is copied as an int[] and the casts in clone
        // hold.
        final Object copy = Array.newInstance(array.getClass().getComponentType(), length);
        System.arraycopy(array, 0, copy, 0, length);
        return copy;
    }
}
