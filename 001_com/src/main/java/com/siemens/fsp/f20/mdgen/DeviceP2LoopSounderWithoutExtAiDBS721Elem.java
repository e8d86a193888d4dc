package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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
 * Base class implementation for an DeviceP2LoopSounderWithoutExtAiDBS721 - an element belonging to the DS Package.
 */
public class DeviceP2LoopSounderWithoutExtAiDBS721Elem extends DeviceP2LoopSounderWithoutExtAiElem implements
        MaxCurrentCapabilityInterface {

    //
    // size and indices of features
    //
    private static final int INT_PROPERTIES_COUNT = 20;
    /**
     * These counts size the per-instance arrays in initArrays. Each must be greater than every
     * index written by this class or its parents.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    /**
     * The boolean array holds 7 slots, indices 0 to 6. is1500mASupported takes the last slot, 6,
     * which is the same value as its relative id in createElementTypeDescription.
     */
    protected static final int BOOLEAN_is1500mASupported = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 5;
    /**
     * This is the last of the 5 child group slots. It must equal the index at which "sounder" is
     * appended after the parent's groups, and its relative id 4.
     */
    protected static final int childGroup_sounder = 4;
    private static final int REFERENCES_COUNT = 1;

    //
    // class related members
    //
    private static final String[] superElements = { "DeviceP2LoopSounderWithoutExtAiDBS721Elem", "ApplicationObjectInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem",
            "DeviceP2LoopSounderWithoutExtAiElem", "EposElement", "ExchangeDateInterface", "FC20Element",
            "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferenceableInterface", "SintesoVersionInterface" };
    /**
     * This is shared by all instances of this class and is built lazily. It stays null until the
     * first constructor call or the first call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     * @param dsElementInitializerObject given system specific constructor parameters
     */
    protected DeviceP2LoopSounderWithoutExtAiDBS721Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first. The description is then built once and reused by
        // every later instance.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor to be used by others to create a new DeviceP2LoopSounderWithoutExtAiDBS721Elem - element.
     * @param propertiesAndReferences a Map containing all necessary references and properties of an DeviceP2LoopSounderWithoutExtAiDBS721Elem - element
     * @throws QuickletException if BUILD_MODE and there is a mandatory property, which was not passed in that map
     * or if any any of the passed properties/references does not exist for that element or
     * if any of the passed values does not satisfy the properties constraints
     * @see com.siemens.fsp.f20.mdgen.AbstractDsElement#setFields
     */
    public DeviceP2LoopSounderWithoutExtAiDBS721Elem(Map propertiesAndReferences) throws QuickletException {
        // initArrays must come before setFields. The passed values then override the defaults
        // instead of being lost when the arrays are replaced.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to be used by the DAE to make the persistent data available.
     * @param buffer containing persistent data to which this the element arrays will be reconstructed
     * @throws QuickletException if BUILD_MODE and there is something wrong while decoding the given DecodeData parameter
     */
    public DeviceP2LoopSounderWithoutExtAiDBS721Elem(DecodeData buffer) throws QuickletException {
        // Decoding after initArrays means persisted values override the defaults. Values missing
        // from the buffer keep their defaults.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor to be used by the DAE to create the default element.
     * @throws QuickletException if there is something wrong ...
     */
    public DeviceP2LoopSounderWithoutExtAiDBS721Elem() throws QuickletException {
        // The default element holds only the values set by initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates elementTypeDescription.
     */
    private static void createElementTypeDescription() {

        // indices of inherited properties that are redefined here
        int[] overwrittenPropertyIndexList = {0, 1, 2};

        // PropertyArray
        PropertyDescription[] propertyList = new PropertyDescription[4]; // only my properties
        // Reference Array
        ReferenceDescription[] referenceList = new ReferenceDescription[0]; // only my refs
        // ChildGroupArray
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1]; // only my childgroups

        // Only property creation is guarded. On failure the message is logged, a RuntimeException
        // is thrown, and the field stays null, so the build is tried again on the next call.
        try {
            // PROPERTIES

            propertyList[0] =
                    elementServices.createPropertyDescription("hwSalesChannel", // name
                            ElementPropertyType.INT, // type of the property
                            FeatureCategory.CONFIG, // feature category
                            false, // has a default value
                            true, // is stored persistent
                            1, // dimension
                            1, // list size
                            false, // derived
                            15, // unique id ( relative to the properties of the current SuperElement[43])
                            43, // unique id ( relative to all properties of the Element)
                            int.class, elementServices.getFeatureCodecInt(), // codec to be used for all operations
                            null); // the class whom the properties have to refer to (for references)

            propertyList[1] =
                    elementServices.createPropertyDescription("hwSubType", // name
                            ElementPropertyType.INT, // type of the property
                            FeatureCategory.CONFIG, // feature category
                            false, // has a default value
                            true, // is stored persistent
                            1, // dimension
                            1, // list size
                            false, // derived
                            16, // unique id ( relative to the properties of the current SuperElement[44])
                            44, // unique id ( relative to all properties of the Element)
                            int.class, elementServices.getFeatureCodecInt(), // codec to be used for all operations
                            null); // the class whom the properties have to refer to (for references)

            propertyList[2] =
                    elementServices.createPropertyDescription("hwType", // name
                            ElementPropertyType.INT, // type of the property
                            FeatureCategory.CONFIG, // feature category
                            false, // has a default value
                            true, // is stored persistent
                            1, // dimension
                            1, // list size
                            false, // derived
                            7, // unique id ( relative to the properties of the current SuperElement[45])
                            45, // unique id ( relative to all properties of the Element)
                            int.class, elementServices.getFeatureCodecInt(), // codec to be used for all operations
                            null); // the class whom the properties have to refer to (for references)

            propertyList[3] =
                    elementServices.createPropertyDescription("is1500mASupported", // name
                            ElementPropertyType.BOOLEAN, // type of the property
                            FeatureCategory.CONFIG, // feature category
                            false, // has a default value
                            true, // is stored persistent
                            1, // dimension
                            1, // list size
                            false, // derived
                            6, // unique id ( relative to the properties of the current SuperElement[46])
                            46, // unique id ( relative to all properties of the Element)
                            boolean.class, elementServices.getFeatureCodecBoolean(), // codec to be used for all operations
                            null); // the class whom the properties have to refer to (for references)

            // REFERENCES none

        } catch (RuntimeException e) {
            // The message names this class and carries the original exception as its cause.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"DeviceP2LoopSounderWithoutExtAiDBS721Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiDBS721Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // CHILD GROUPS
        childGroupList[0] =
                elementServices.createChildGroupDescription("sounder", // name of the childgroup
                        FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopBaseElem", // element name of all elements in that child group
                        true, 1, 1, // min & max number of elements
                        false, 4, // unique id ( relative to the childGroups of the current SuperElement)
                        52, // unique id ( relative to all sub-elements of the Element)
                        DsElement.class, elementServices.getFeatureCodecChildGroup());

        // COMMANDS

        CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText};

        // PROPERTIES
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription()
                .getPropertyList();
        // Three inherited properties (indices 0, 1 and 2) are redefined here, and four own
        // properties are added. For example, with a parent of N properties the result has N + 4 -
        // 3 = N + 1 entries.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array is sized exactly to the merged list, so toArray fills that array rather
        // than allocating a new one.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // REFERENCES
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription()
                .getReferenceList();
        // This class contributes no references, so this is just a copy of the parent's references.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        // need to copy the reference array from the father into the array of this element
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, // source
                newReferenceList, fatherReferences.length, // destination, starting position
                referenceList.length);

        // CHILD GROUPS
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription()
                .getChildGroupList();
        // The single own group is appended after the parent's groups. Its resulting index must
        // equal childGroup_sounder (4).
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        // need to copy the childGroup array from the father into the array of this element
        System.arraycopy(fatherChildGroups, 0, // source
                newChildGroupList, 0, // destination, starting position
                fatherChildGroups.length);
        // "sounder" goes at the end of the new child group array.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is set only once the merged description is complete. Until then,
        // concurrent or later callers see null and build it again.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
                "DeviceP2LoopSounderWithoutExtAiDBS721Elem", false, 59);
    }

    /**
     * Initialise all instance arrays and lists.
     */
    private void initArrays() {

        // These arrays replace any the parent allocated and are sized by this class's counts. They
        // must also cover the inherited slots.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; // initial values of default fields must be made in initDerivedPropertiesArrays
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; // initial values of default fields must be made in initDerivedPropertiesArrays
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT]; // initial values of default fields must be made in initDerivedPropertiesArrays
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // Overrides of initDerivedPropertiesArrays run here, after all arrays exist.
        initDerivedPropertiesArrays(); // sets the default values of derived properties
    }

    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so the values below take precedence for shared
        // slots such as int slot 7.
        super.initDerivedPropertiesArrays();

        // These defaults cover the three redefined int properties and the new boolean. Decoded or
        // map-supplied values replace them afterwards.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[15] = 0; // hwSalesChannel
        featureArray.intProperties[16] = 4; // hwSubType
        // hwType is kept in int slot 7, and here its default is 112.
        featureArray.intProperties[7] = 112; // hwType
    }

    /**
     * Returns the ElementTypeDesription of this element.
     * @return the elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Any constructed instance has a non-null description, unless building it threw an
        // exception.
        return elementTypeDescription;
    }

    /**
     * Returns the static ElementTypeDesription of this elementClass.
     * @return the elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This builds on first use, so the description is available without an instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a String[] containing the super elements of this element.
     * @return returns a String[] containing the super elements of this element.
     */
    public String[] getSuperElements() {
        // A copy is returned so that the shared static array cannot be modified by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    //
    // get or create Methods
    //

    /**
     * get property is1500mASupported.
     * @return is1500mASupported
     */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    //
    // set Methods
    //

    /**
     * Sets the internal value of is1500mASupported to the passed value.
     * @param value is this property supported true the
     * internal finger bus will switch to a current level of approx. 1500 mA
     * @return true, if new value was stored persistence, else false.
     */
    public final boolean setIs1500mASupported(boolean value) {
        // This locks on the element so that the check, write, store and notify steps do not
        // interleave with other synchronized callers.
        synchronized (this) {
            // Writing the current value again returns true without storing anything or notifying
            // watchers.
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // If the store fails, the field already holds the new value, watchers are not
                // notified, and false is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                // Watchers are notified only after the value has been persisted successfully.
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    //
    // getChildren Methods
    //

    /**
     * @return the one and only or null child of the type ChannelPhysSounderP2LoopBaseElem
     */
    public ChannelPhysSounderP2LoopBaseElem getSounder() {
        // This returns null while the group is empty. The group holds at most one element.
        return (ChannelPhysSounderP2LoopBaseElem) featureArray.childGroupList
                .getSingle(childGroup_sounder);
    }

    //
    // AddChild Methods
    //

    /**
     * Adds a child of the given element type to the child group sounder.
     * @param child to be added
     * @return a DS-TAG ID, that has to be passed on every getProperty-, getReference- of getChildren call as the language interface.
     * @throws ClassCastException if the user does not add an element of the specified element type ChannelPhysSounderP2LoopBaseElem to sounder
     * @throws IllegalArgumentException if the user does violate the conditions of the specified pluginterface
     * @throws NotInConfigurationModeException if the user violates the configuration mode
     */
    public int addToSounder (ChannelPhysSounderP2LoopBaseElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // The static accessor builds the description if it is missing. addChild checks the group's
        // type and its limit of 1.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_sounder));
    }

    //
    // removeChild Methods
    //

    /**
     * Removes the given element 'child' from than the childGroup 'sounder' - its parent.
     * @throws ClassCastException if the user does not remove an element of the specified element type ChannelPhysSounderP2LoopBaseElem from sounder
     * @throws IllegalArgumentException if the user does violate the conditions of the specified pluginterface
     * @throws NotInConfigurationModeException if the user violates the configuration mode
     * @param child childelement specified by the caller, which shall be removed from its parent 'child'
     * @return a DS-TAG ID, that has to be passed on every getProperty-, getReference-
     * or getChildren call as the language interface.
     */
    public int removeFromSounder (ChannelPhysSounderP2LoopBaseElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // This uses the same "sounder" description as addToSounder, so removal follows the same
        // group rules.
        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_sounder));
    }

    // interfaces

    // this is the interface specific for this element
    /**
     * Commands accepted by this element.
     */
    public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands, MaxCurrentCapabilityInterface.Commands {
    }
}
