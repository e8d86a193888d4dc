/*
 * Defines an abstract fire-discipline element type that adds three persisted int configuration
 * features (hwAddress, hwCategory, hwType), an unpersisted object slot for a proxy, and one
 * logicalConfig reference. Its ElementTypeDescription is built once, on demand, by appending these
 * features to FC20Element's description, and is cached in a static field. Each public constructor
 * first chains to the protected one, which makes sure the description exists. It then allocates
 * featureArray, fills defaults through initDerivedPropertiesArrays, and only then loads values
 * from a map or a decode buffer. Setters change featureArray under the instance lock, persist
 * changed config values and notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class SubchannelFca2052Elem extends FC20Element implements QbusInterface, PhysicalInterface {

    /**
     * Each count sizes one featureArray array and must exceed the highest slot index used in it;
     * for example, INT_hwType is 5, so at least 6 int slots are needed.
     */
    private final static int INT_PROPERTIES_COUNT = 6;
    protected final static int INT_hwAddress = 3;
    protected final static int INT_hwCategory = 4;
    protected final static int INT_hwType = 5;

    private final static int LONG_PROPERTIES_COUNT = 1;

    /**
     * OBJECT_proxy takes slot 6, the last of 7 object slots; a subclass that adds an object slot
     * must declare a larger count of its own.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 7;
    protected final static int OBJECT_proxy = 6;

    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;
    /**
     * Indexes referenceList and is also passed to the logicalConfig reference description, so both
     * uses refer to the same entry.
     */
    protected final static int reference_logicalConfig = 0;

    /**
     * Names of this type and the types it builds on; getSuperElements hands out copies so this
     * static array cannot be altered by callers.
     */
    private final static String[] superElements =
        {
            "SubchannelFca2052Elem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "PhysicalInterface", "QbusInterface", "ReferenceableInterface"
        };

    /**
     * Static cache for this class only; each subclass hides it with its own field of the same
     * name.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Does not allocate featureArray; every public constructor calls initArrays right after
     * chaining here.
     */
    protected SubchannelFca2052Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Arrays and defaults must exist before setFields writes the map's values into them.
     */
    public SubchannelFca2052Elem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decoded values overwrite the defaults set by initArrays.
     */
    public SubchannelFca2052Elem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public SubchannelFca2052Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description from FC20Element's lists plus this type's own entries; if it throws,
     * the static field stays null and the next constructor or elementTypeDescription() call tries
     * again.
     */
    private static void createElementTypeDescription() {

       	PropertyDescription[] propertyList = new PropertyDescription[3];
       	ReferenceDescription[] referenceList = new ReferenceDescription[1];
       	ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

       	try {
    // The number after the slot index (9, 10, 11) is the same one the setters use to index
    // getPropertyList() and pass to storePersistentValue, so the two must change together.
    propertyList[0] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwAddress, 9, int.class, elementServices.getFeatureCodecInt(), null);
    propertyList[1] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwCategory, 10, int.class, elementServices.getFeatureCodecInt(), null);
    propertyList[2] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_hwType, 11, int.class, elementServices.getFeatureCodecInt(), null);
       	} catch (RuntimeException e) {
       		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"SubchannelFca2052Elem"}, e);
       		log.logp(Level.ERROR,"SubchannelFca2052Elem","static()",msg.toString());
      		throw new RuntimeException(msg);
       	}

    // Outside the try block, so a failure here propagates without the log entry written above.
    referenceList[0] = elementServices.createReferenceDescription("logicalConfig", FeatureCategory.CONFIG, "ConfigComElem", false, false, false, "PanelElem", "physicalElement", false, true, reference_logicalConfig, 1, true, 0, 12, elementServices.getFeatureCodecReference());

    CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText,
    };

    // insert properties which are defined by super elements
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Parent entries come first and own entries are appended, so with F parent properties
    // hwAddress lands at index F; for example, F = 9 puts it at 9, the index its setter reads.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // insert reference which is defined by super elements
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // insert child groups which is defined by super elements
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // childGroupList is empty, so the merged child groups are a plain copy of the parent's.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Storing the result makes later constructor calls and elementTypeDescription() skip the
    // rebuild.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
           commandInfos,
           Discipline.FIRE, ElementCategory.UNDEFINED, "SubchannelFca2052Elem", false,
           17);

    }

    /**
     * Private, so a subclass instance runs only its own copy, with its own counts; the protected
     * constructor chain never calls this one.
     */
    private void initArrays() {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * super runs first so these defaults win; overriding subclasses in turn call this method first
     * and then replace some of these values.
     */
    protected void initDerivedPropertiesArrays() {
      super.initDerivedPropertiesArrays();
      featureArray.intProperties[INT_hwAddress] = 0;
      featureArray.intProperties[INT_hwCategory] = 191;
      featureArray.intProperties[INT_hwType] = 0;
    }

    /**
     * Subclasses override this, so setters here look up the property list of the runtime class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Subclasses call this while building their own description, which forces this class's
     * description to exist first.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy on every call.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }

    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    /**
     * Held only in memory; setProxy never persists it.
     */
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    /**
     * Setting the current value returns true without persisting or notifying. If storing fails,
     * false is returned, the array keeps the new value and watches are not notified.
     */
    public final boolean setHwAddress(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                // Position 9 is resolved through the overridable getElementTypeDescription(), so a
                // subclass instance indexes its own merged list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setHwCategory(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                // Same flow as setHwAddress, using position 10.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setHwType(int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                // Same flow as setHwAddress, using position 11.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11)) return false;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Compares by reference, not equals, and always returns true because nothing is persisted.
     */
    public final boolean setProxy(Object value) {
        synchronized(this) {
            if (value != featureArray.objectProperties[OBJECT_proxy]) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
            }
            return true;
        }
    }

    public EposObjectId[] getLogicalConfig() {
        // The second argument 0 is the value of reference_logicalConfig.
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],0);
    }

    /**
     * Merges the command sets of the parent element and of both implemented interfaces.
     */
    public interface Commands extends com.siemens.fsp.f20.mdgen.FC20Element.Commands, PhysicalInterface.Commands, QbusInterface.Commands {

    }
}
