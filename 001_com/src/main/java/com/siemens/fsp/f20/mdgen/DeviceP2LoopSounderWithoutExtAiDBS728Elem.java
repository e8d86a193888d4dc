package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Structured data element of the epos element type
 * {@link DeviceP2LoopSounderWithoutExtAiDBS728Elem DeviceP2LoopSounderWithoutExtAiDBS728Elem}.
 * <p>
 * Adds the 'is1500mASupported' property and the 'sounder' child group to its parent element type
 * and overwrites the hardware sub type and hardware type properties.
 */
public class DeviceP2LoopSounderWithoutExtAiDBS728Elem extends DeviceP2LoopSounderWithoutExtAiElem
        implements MaxCurrentCapabilityInterface {

    /**
     * Array sizes for this element's feature array; each property description's slot index must
     * stay below the matching count.
     */
    private static final int INT_PROPERTIES_COUNT = 20;

    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * Seven boolean slots, so index 6 below is the last one and is the slot added by this type.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * Constant for the index of property 'is1500mASupported' in the booleanProperties array of the
     * Feature array.
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Object slots are sized here but no object property is added by this type, so the count
     * presumably covers inherited slots only.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Five child group slots; 'sounder' uses index 4, the last one, so every inherited group must
     * fit in indices 0 to 3.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * Index constant for 'sounder' in FeatureArray field featureArray.childGroupList[].
     */
    protected static final int childGroup_sounder = 4;

    /**
     * At least one reference list slot is allocated even though this type adds no reference
     * description.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names reported by getSuperElements; the first entry is this type itself and the rest
     * are sorted alphabetically.
     */
    private static final String[] superElements = new String[] {
            "DeviceP2LoopSounderWithoutExtAiDBS728Elem", "ApplicationObjectInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem",
            "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "EposElement",
            "ExchangeDateInterface", "FC20Element", "MaxCurrentCapabilityInterface",
            "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferenceableInterface", "SintesoVersionInterface" };

    /**
     * Shared by all instances and built lazily on first construction or on the first call to
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates the element and builds the element type description if not done yet.
     * 
     * @param dsElementInitializerObject object which bundles all necessary parameters
     */
    protected DeviceP2LoopSounderWithoutExtAiDBS728Elem(
            DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, so the parent's type description exists before this
        // type's description is derived from it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates the element and sets the given properties and references.
     * 
     * @param propertiesAndReferences the properties and references to set
     * @throws QuickletException If setting the fields failed.
     */
    public DeviceP2LoopSounderWithoutExtAiDBS728Elem(Map propertiesAndReferences)
            throws QuickletException {
        // Arrays must be allocated before setFields, which writes into them by index.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates the element from a decode buffer.
     *
     * @param buffer The decode buffer used for construction.
     * @throws QuickletException On codec failures.
     */
    public DeviceP2LoopSounderWithoutExtAiDBS728Elem(DecodeData buffer)
            throws QuickletException {
        // Arrays must exist before decode fills them; decoded values overwrite the defaults set by
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance.
     * 
     * @throws QuickletException When constructing object instance failed.
     */
    public DeviceP2LoopSounderWithoutExtAiDBS728Elem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this type's description by merging the parent's property, reference and child group
     * lists with this type's additions.
     */
    private static void createElementTypeDescription() {
        // Arrays that needed to create ElementTypeDescription (About all properties, references,
        // children and commands that are specific for this element).
        PropertyDescription[] propertyList = null;
        ReferenceDescription[] referenceList;
        ChildGroupDescription[] childGroupList;
        CommandInfo[] commandInfos;

        // Positions in propertyList that replace properties of the parent rather than append new
        // ones; they must stay in step with the order of propertyList.
        int[] overwrittenPropertyIndexList =
                new int[] { 0, // hwSubType
                                 1, // hwType
        };
        // Three entries: two overrides plus one new property, so the merged list is one longer
        // than the parent's.
        propertyList = new PropertyDescription[3];
        referenceList = new ReferenceDescription[0];
        childGroupList = new ChildGroupDescription[1];

        try {
        // Slot 16 of intProperties; initDerivedPropertiesArrays writes the default into that same
        // slot.
        propertyList[0] = elementServices.createPropertyDescription("hwSubType",
            ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
            16, 43, int.class, elementServices.getFeatureCodecInt(),
            null);

        propertyList[1] = elementServices.createPropertyDescription("hwType",
            ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
            7, 44, int.class, elementServices.getFeatureCodecInt(),
            null);

        // Uses BOOLEAN_is1500mASupported as its slot, tying the description to the getter and
        // setter.
        propertyList[2] = elementServices.createPropertyDescription("is1500mASupported",
            ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false,
            BOOLEAN_is1500mASupported, 45, boolean.class,
            elementServices.getFeatureCodecBoolean(), null);

        } catch (RuntimeException e) {
            // Any failure while building a description is logged and rethrown unchecked, so the
            // type cannot be used half-built.
            String msg =
                    getErrorMessage(
                            ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "DeviceP2LoopSounderWithoutExtAiDBS728Elem" }, e);
            log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiDBS728Elem", "static()",
                msg.toString());
            throw new RuntimeException(msg);
        }


        // Single child group appended after the parent's groups; its slot index childGroup_sounder
        // must equal the parent's group count for the merged order to match the slots.
        childGroupList[0] = elementServices.createChildGroupDescription("sounder",
            FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopBeaconConfigurableElem", true,
            1, 1, false, childGroup_sounder, 51,
            (dsElementClass == null) ?
                    (dsElementClass = loadClass(
                        "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            elementServices.getFeatureCodecChildGroup());

        // Commands offered by this type; the trailing comma inside the array initializer is legal
        // Java.
        commandInfos =
                new CommandInfo[] { CommandPoolImpl.rqDisableRawDataLogging,
                            CommandPoolImpl.rqEnableRawDataSet1Logging,
                                 CommandPoolImpl.rqEnableRawDataSet2Logging,
                                 CommandPoolImpl.rqEnableRawDataSet3Logging,
                                 CommandPoolImpl.rqRemoveDevice,
                        CommandPoolImpl.rqSetCustomerText, };


        // The parent's description is needed here, which forces the parent's lazy initialisation
        // if it has not run yet.
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
        // Merged size is parent + 3 - 2, so a parent with 40 properties gives 41.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
        // References are appended unchanged; with no new references the merged list equals the
        // parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
        // Child groups are appended after the parent's, so the new 'sounder' group ends up at
        // index fatherChildGroups.length.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Assigned only after every list is complete, so a failure above leaves the field null and
        // a later call retries.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
            newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.DEVICE_P2_EN, "DeviceP2LoopSounderWithoutExtAiDBS728Elem",
            false, 58);
    }

    /**
     * Replaces any arrays set up by the parent constructor with ones sized for this type.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Must run last: it writes default values into the arrays just allocated.
        initDerivedPropertiesArrays();
    }
    /**
     * Initializes Array positions for derived properties
     * DeviceP2LoopSounderWithoutExtAiDBS728Elem.java relevant.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so the assignments below override them for
        // shared slots.
        super.initDerivedPropertiesArrays();
        // This type always starts with 1500 mA support enabled.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        // Slot indices 16 and 7 must match those given to the hwSubType and hwType descriptions.
        featureArray.intProperties[16] = 6; // hwSubType
        featureArray.intProperties[7] = 0x75; // hwType
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the object describing this element type, creating it on first use.
     * 
     * @return the object describing this element type
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation, so static callers can obtain the description before any instance exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * {@inheritDoc}
     */
    public String[] getSuperElements() {
        // return a copy so callers cannot modify the shared array
        final String[] arrayToReturn = new String[superElements.length];
        // A copy is returned, so callers cannot change the shared static array.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //derived property 'is1500mASupported'
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface#getIs1500mASupported()
     * 
     * {audience_external}
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * Sets the 'is1500mASupported' property member.
     * 
     * @param value The new value for the property
     * @return 'true' on success or 'false' when value could not be persisted
     */
    public final boolean setIs1500mASupported(boolean value) {
        // Compare, write and persist as one step per instance, so concurrent setters cannot
        // interleave.
        synchronized (this) {
            // Setting the current value again returns true without persisting or notifying
            // watchers.
            if (value == featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                return true;
            } else {
                // The in-memory value is changed before persisting; on a store failure it stays
                // changed and false is returned.
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                // Watchers are notified only after a successful store.
                notifyElementWatches();
                return true;
            }
        }
    }

    /**
     * Returns the single element of the 'sounder' child group.
     * 
     * @return the sounder child element
     */
    public ChannelPhysSounderP2LoopBeaconConfigurableElem getSounder() {
        // The cast fails with ClassCastException if the slot holds some other element type.
        return (ChannelPhysSounderP2LoopBeaconConfigurableElem) featureArray.childGroupList.
                getSingle(childGroup_sounder);
    }

    /**
     * Adds a child to the 'sounder' child group.
     * 
     * @param child the child to add
     * @return the result of adding the child
     */
    public int addToSounder(ChannelPhysSounderP2LoopBeaconConfigurableElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group description is looked up by the same index used for the array slot.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounder));
    }

    /**
     * Removes a child from the 'sounder' child group.
     * 
     * @param child the child to remove
     * @return the result of removing the child
     */
    public int removeFromSounder(ChannelPhysSounderP2LoopBeaconConfigurableElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounder));
    }

    /**
     * Cache for the class loaded during description building; it stays null until first use.
     */
    static Class dsElementClass;
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error, which the RuntimeException handler does not
            // catch.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * Commands of this element type, combining those of the parent element type and of
     * com.siemens.fsp.f20.mdgen.MaxCurrentCapabilityInterface.
     * 
     * {audience_external}
     */
    public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands,
            MaxCurrentCapabilityInterface.Commands {
    }


}
