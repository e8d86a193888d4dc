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
 * Base class implementation for an DeviceP2LoopSounderFDS229 - an element belonging to the DS Package.
 */
public class DeviceP2LoopSounderFDS229Elem extends DeviceDeviceP2LoopSounderWithExtAiElem implements
        InternalAiOperationModeInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {

    //
    // size and indices of features
    //
    private static final int INT_PROPERTIES_COUNT = 20;
    /**
     * These counts size the per-instance arrays in initArrays. Each must be greater than the
     * highest index that this class or its parents write, or initDerivedPropertiesArrays and the
     * getters throw ArrayIndexOutOfBoundsException.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;
    /**
     * The boolean array holds 9 slots, indices 0 to 8. This class's two booleans take the last two
     * slots, 7 and 8, so the lower slots stay free for inherited booleans.
     */
    protected static final int BOOLEAN_is1500mASupported = 7;
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 8;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 6;
    /**
     * This is the last of the 6 child group slots. It has to match the position where
     * createElementTypeDescription appends "sounder" after the parent's groups. It also has to
     * match the relative id 5 given to that group.
     */
    protected static final int childGroup_sounder = 5;
    private static final int REFERENCES_COUNT = 1;

    //
    // class related members
    //
    private static final String[] superElements = { "DeviceP2LoopSounderFDS229Elem", "ApplicationObjectInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceDeviceP2LoopSounderWithExtAiElem", "DeviceElem",
            "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "EposElement", "ExchangeDateInterface",
            "ExternalAiBaseInterface", "ExternalAiInterface", "FC20Element", "InternalAiOperationModeInterface",
            "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
            "ReferenceableInterface", "SintesoVersionInterface" };
    /**
     * This description is shared by every instance of this class. It is built lazily, either by
     * the first constructor call or by elementTypeDescription(), and it stays null until then.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     * @param dsElementInitializerObject given system specific constructor parameters
     */
    protected DeviceP2LoopSounderFDS229Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first. The check below then builds this class's description
        // only once, and later instances reuse it.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor to be used by others to create a new DeviceP2LoopSounderFDS229Elem - element.
     * @param propertiesAndReferences a Map containing all necessary references and properties of an DeviceP2LoopSounderFDS229Elem - element
     * @throws QuickletException if BUILD_MODE and there is a mandatory property, which was not passed in that map
     * or if any any of the passed properties/references does not exist for that element or
     * if any of the passed values does not satisfy the properties constraints
     * @see com.siemens.fsp.f20.mdgen.AbstractDsElement#setFields
     */
    public DeviceP2LoopSounderFDS229Elem(Map propertiesAndReferences) throws QuickletException {
        // The protected constructor guarantees that the description exists. initArrays must run
        // before setFields, so that the arrays and defaults are in place before the passed values
        // overwrite them.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor to be used by the DAE to make the persistent data available.
     * @param buffer containing persistent data to which this the element arrays will be reconstructed
     * @throws QuickletException if BUILD_MODE and there is something wrong while decoding the given DecodeData parameter
     */
    public DeviceP2LoopSounderFDS229Elem(DecodeData buffer) throws QuickletException {
        // Decoding runs after initArrays. Persisted values therefore replace the defaults set in
        // initDerivedPropertiesArrays, and anything not stored in the buffer keeps its default.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor to be used by the DAE to create the default element.
     * @throws QuickletException if there is something wrong ...
     */
    public DeviceP2LoopSounderFDS229Elem() throws QuickletException {
        // The default element carries only the values set by initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates elementTypeDescription.
     */
    private static void createElementTypeDescription() {

        // indices of inherited properties that are redefined here
        int[] overwrittenPropertyIndexList = {0};

        // PropertyArray
        PropertyDescription[] propertyList = new PropertyDescription[3]; // only my properties
        // Reference Array
        ReferenceDescription[] referenceList = new ReferenceDescription[0]; // only my refs
        // ChildGroupArray
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1]; // only my childgroups

        // Only property creation is wrapped. On a RuntimeException the message is logged and
        // rethrown, elementTypeDescription stays null, and the next constructor or accessor call
        // tries to build it again.
        try {
            // PROPERTIES

            propertyList[0] =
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

            propertyList[1] =
                    elementServices.createPropertyDescription("is1500mASupported", // name
                            ElementPropertyType.BOOLEAN, // type of the property
                            FeatureCategory.CONFIG, // feature category
                            false, // has a default value
                            true, // is stored persistent
                            1, // dimension
                            1, // list size
                            false, // derived
                            7, // unique id ( relative to the properties of the current SuperElement[46])
                            46, // unique id ( relative to all properties of the Element)
                            boolean.class, elementServices.getFeatureCodecBoolean(), // codec to be used for all operations
                            null); // the class whom the properties have to refer to (for references)

            propertyList[2] =
                    elementServices.createPropertyDescription("isInternalAiOperationDisabled", // name
                            ElementPropertyType.BOOLEAN, // type of the property
                            FeatureCategory.CONFIG, // feature category
                            false, // has a default value
                            true, // is stored persistent
                            1, // dimension
                            1, // list size
                            false, // derived
                            8, // unique id ( relative to the properties of the current SuperElement[47])
                            47, // unique id ( relative to all properties of the Element)
                            boolean.class, elementServices.getFeatureCodecBoolean(), // codec to be used for all operations
                            null); // the class whom the properties have to refer to (for references)

            // REFERENCES none

        } catch (RuntimeException e) {
            // The class name is the only substitution argument. The cause is passed along so the
            // log message includes it.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"DeviceP2LoopSounderFDS229Elem"}, e);
            log.logp(Level.ERROR, "DeviceP2LoopSounderFDS229Elem", "static()", msg.toString());
            // The exception is rethrown unchecked because this method is called from constructors
            // and a static accessor, and neither declares a checked exception for it.
            throw new RuntimeException(msg);
        }

        // CHILD GROUPS
        childGroupList[0] =
                elementServices.createChildGroupDescription("sounder", // name of the childgroup
                        FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopBeaconElem", // element name of all elements in that child group
                        true, 1, 1, // min & max number of elements
                        false, 5, // unique id ( relative to the childGroups of the current SuperElement)
                        54, // unique id ( relative to all sub-elements of the Element)
                        DsElement.class, elementServices.getFeatureCodecChildGroup());

        // COMMANDS

        CommandInfo[] commandInfos = {CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice,
                CommandPoolImpl.rqSetCustomerText};

        // PROPERTIES
        PropertyDescription[] fatherProperties = DeviceDeviceP2LoopSounderWithExtAiElem.elementTypeDescription()
                .getPropertyList();
        // The merged list drops the overwritten parent entries and adds this class's own entries.
        // For example, with a parent of N properties the result has N + 3 - 1 = N + 2 entries,
        // because parent index 0 is redefined here as hwType.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length);
        // The array passed to toArray has exactly the same size as the merged list, so the
        // elements are written into that array.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // REFERENCES
        ReferenceDescription[] fatherReferences = DeviceDeviceP2LoopSounderWithExtAiElem.elementTypeDescription()
                .getReferenceList();
        // This class adds no references, so the result is the parent's reference list copied into
        // a new array.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

        // need to copy the reference array from the father into the array of this element
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, // source
                newReferenceList, fatherReferences.length, // destination, starting position
                referenceList.length);

        // CHILD GROUPS
        ChildGroupDescription[] fatherChildGroups = DeviceDeviceP2LoopSounderWithExtAiElem.elementTypeDescription()
                .getChildGroupList();
        // This class's single child group goes after all the parent's groups. Its resulting index
        // must equal childGroup_sounder (5), or getSounder, addToSounder and removeFromSounder
        // address the wrong group.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

        // need to copy the childGroup array from the father into the array of this element
        System.arraycopy(fatherChildGroups, 0, // source
                newChildGroupList, 0, // destination, starting position
                fatherChildGroups.length);
        // The "sounder" group is appended after the parent's groups in the new array.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The static field is assigned only after all the arrays have been merged. Until then,
        // callers keep seeing null and will call this method again.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
                "DeviceP2LoopSounderFDS229Elem", false, 61);
    }

    /**
     * Initialise all instance arrays and lists.
     */
    private void initArrays() {

        // These arrays replace any the parent may have allocated, using this class's larger
        // counts. The counts must cover every inherited index as well as this class's own.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; // initial values of default fields must be made in initDerivedPropertiesArrays
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; // initial values of default fields must be made in initDerivedPropertiesArrays
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT]; // initial values of default fields must be made in initDerivedPropertiesArrays
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        // This is a virtual call. A subclass override runs here, after every array is allocated,
        // but before the subclass's own field initialisers have run.
        initDerivedPropertiesArrays(); // sets the default values of derived properties
    }

    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so the assignments below win wherever the slots
        // coincide. For example, hwType in int slot 7 ends up as 117.
        super.initDerivedPropertiesArrays();

        // These defaults apply to newly created elements. Decoded or map-supplied values overwrite
        // them afterwards.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
        // hwType is the inherited property redefined at overwritten index 0. This class stores its
        // value in int slot 7.
        featureArray.intProperties[7] = 117; // hwType
    }

    /**
     * Returns the ElementTypeDesription of this element.
     * @return the elementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        // The constructors build the description, so this returns a non-null value for any
        // constructed instance, unless building it threw.
        return elementTypeDescription;
    }

    /**
     * Returns the static ElementTypeDesription of this elementClass.
     * @return the elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This builds on demand, so the description is available before any instance exists.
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
        // A copy is returned so that callers cannot change the shared static array.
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

    /**
     * get property isInternalAiOperationDisabled.
     * @return isInternalAiOperationDisabled
     */
    public boolean getIsInternalAiOperationDisabled() {
        return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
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
        // This locks on the element so that the comparison, the write, the store and the
        // notification happen as one step with respect to other synchronized callers.
        synchronized (this) {
            // Setting the current value again is a no-op that reports true. Nothing is stored and
            // no watchers are notified.
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // If the store fails, the in-memory value has already changed, but watchers are
                // not notified and false is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
                    return false;
                }
                // Watchers are notified only after the new value has been stored successfully.
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Sets the internal value of isInternalAiOperationDisabled to the passed value.
     * @param value A value of true indicates that the AI operation mode
     * (see property <em>internalAiOperationMode</em> inherited from the
     * <em>InternalAiOperationModeInterface</em>) will not be executed, i.e.
     * deactivated.
     * @return true, if new value was stored persistence, else false.
     */
    public final boolean setIsInternalAiOperationDisabled(boolean value) {
        synchronized (this) {
            // Setting the current value again returns true without storing or notifying anyone.
            if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                // If the store fails, the new value stays in memory, watchers are not notified,
                // and false is returned.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }
                // Watchers see the change only after it has been persisted.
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
     * @return the one and only or null child of the type ChannelPhysSounderP2LoopBeaconElem
     */
    public ChannelPhysSounderP2LoopBeaconElem getSounder() {
        // This returns null while the group is empty. The group allows at most one element, so
        // getSingle is enough to read it.
        return (ChannelPhysSounderP2LoopBeaconElem) featureArray.childGroupList
                .getSingle(childGroup_sounder);
    }

    //
    // AddChild Methods
    //

    /**
     * Adds a child of the given element type to the child group sounder.
     * @param child to be added
     * @return a DS-TAG ID, that has to be passed on every getProperty-, getReference- of getChildren call as the language interface.
     * @throws ClassCastException if the user does not add an element of the specified element type ChannelPhysSounderP2LoopBeaconElem to sounder
     * @throws IllegalArgumentException if the user does violate the conditions of the specified pluginterface
     * @throws NotInConfigurationModeException if the user violates the configuration mode
     */
    public int addToSounder (ChannelPhysSounderP2LoopBeaconElem child) throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException {
        // This uses the static accessor so that the description is built if it is still missing.
        // The group's min and max of 1 are enforced by addChild, not here.
        return addChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_sounder));
    }

    //
    // removeChild Methods
    //

    /**
     * Removes the given element 'child' from than the childGroup 'sounder' - its parent.
     * @throws ClassCastException if the user does not remove an element of the specified element type ChannelPhysSounderP2LoopBeaconElem from sounder
     * @throws IllegalArgumentException if the user does violate the conditions of the specified pluginterface
     * @throws NotInConfigurationModeException if the user violates the configuration mode
     * @param child childelement specified by the caller, which shall be removed from its parent 'child'
     * @return a DS-TAG ID, that has to be passed on every getProperty-, getReference-
     * or getChildren call as the language interface.
     */
    public int removeFromSounder (ChannelPhysSounderP2LoopBeaconElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // This resolves the same "sounder" description as addToSounder, so removal is checked
        // against the same group rules.
        return removeChild(child,
                elementTypeDescription().getChildGroupDescription(childGroup_sounder));
    }

    // interfaces

    // this is the interface specific for this element
    /**
     * Commands accepted by this element.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceDeviceP2LoopSounderWithExtAiElem.Commands,
            InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands {
    }
}
