/*
 * Defines an abstract channel element type for a physical input used as a limit switch, adding a
 * limit-switch flag, an enum limit setting and Celsius and Fahrenheit threshold temperatures on
 * top of ChannelPhysInputP2BaseElem. One static ElementTypeDescription is built on first need by
 * merging the parent's property, reference and child-group descriptions with this class's own, and
 * every instance of this exact type returns it. Each public constructor runs the protected
 * constructor, which makes sure that description exists, then sizes the feature arrays and fills
 * defaults before applying a map or a decoded buffer where one is given. Setters write into the
 * feature arrays under the instance lock, persist the change and notify watchers.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This element represents the base functionality of the channel phys input used as limit switch.
 */
public abstract class ChannelPhysInputP2LimitSwitchBaseElem extends ChannelPhysInputP2BaseElem  implements DACTEventTypeAmbientSupervisionInterface {
    // properties of this element
    private static final int INT_PROPERTIES_COUNT = 15;
    //
    // Indices of the properties of type int.
    //
    // Properties of type int of the Element Description.
    /**
    *   \brief       current threshold temperature in degree celsius
    */
    protected static final int INT_thresholdTemperatureCelsius = 13;
    /**
    *   \brief       current threshold temperature in degree fahrenheit
    */
    protected static final int INT_thresholdTemperatureFahrenheit = 14;
    /**
     * Together with INT_PROPERTIES_COUNT, these counts are the exact array lengths used by
     * initArrays, so every index constant used on an array must stay below its count; int index 14
     * needs an int count of at least 15.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    //
    // Indices of the properties of type boolean.
    //
    protected static final int BOOLEAN_isLimitSwitchSupported = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Twelve object slots leave room for index 11, the inputLimitSwitch slot.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    //
    // Indices of the properties of type object.
    //
    // Properties of type object of the Element Description.
    /**
    *   \brief       defines temperature threshold level for the input used as limit switch
    */
    protected static final int OBJECT_inputLimitSwitch = 11;
    /**
     * These two counts are the capacities passed to createList for the child-group and reference
     * lists.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Names this type first, followed by every type and interface it counts as; getSuperElements
     * hands out copies of this array.
     */
    private static final String[] superElements = new String[] { 
        "ChannelPhysInputP2LimitSwitchBaseElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysInputElem", 
        "ChannelPhysInputP2BaseElem", 
        "ChannelPhysWithProxyElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "DACTEventTypeAmbientSupervisionInterface", 
        "EposElement", 
        "FC20Element", 
        "InternalAiActivationInterface", 
        "PhysicalElemInterface", 
        "QbusInterface", 
        "ReferencablePhysicalChannelInterface", 
        "ReferenceableInterface"     };
    /**
     * Shared by all instances of this exact type and null until createElementTypeDescription has
     * finished once.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Caches the loaded InputLimitSwitchEnum class, so classForName is only called while this
     * field is null.
     */
    static Class inputLimitSwitchEnumClass;

    /**
     * Constructor for this Element.
     *
     * @param dsElementInitializerObject
     *            the object initializes this element
     */
    protected ChannelPhysInputP2LimitSwitchBaseElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first; the static description is then built only if no
        // earlier instance or static call built it.
        super(dsElementInitializerObject);
        if (ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor with a map for initialization from an Application.
     *
     * @param propertiesAndReferences
     *            map for the element initialization.
     *
     * @throws QuickletException
     *             if the initialization fails.
     */
    public ChannelPhysInputP2LimitSwitchBaseElem(final Map propertiesAndReferences) throws QuickletException {
        // Arrays must be allocated and defaulted before setFields, because setFields is applied on
        // top of the defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor for codec.
     *
     * @param buffer
     *            a Buffer behind the Buffer Read Cursor.<br>
     * @throws QuickletException
     *             if decoding fails.
     */
    public ChannelPhysInputP2LimitSwitchBaseElem(final DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: allocate and default the arrays, then decode the
        // buffer into this element.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Constructor with default values.
     *
     * @throws QuickletException
     *             if the initialization fails.
     */
    public ChannelPhysInputP2LimitSwitchBaseElem() throws QuickletException {
        // Leaves every property at the values written by initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the shared description: own property and reference descriptions are merged into the
     * parent's lists, child groups are appended, and the result is stored with type id 46. The
     * index lists {0, 1} and {0} mark entries counted as replacing parent entries, so the merged
     * lengths are parent plus 6 minus 2 properties and parent plus 1 minus 1 references; with 40
     * parent properties the result holds 44.
     */
    private static void createElementTypeDescription() {
        final int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
        final int[] overwrittenReferenceIndexList = new int[] { 0 };
        final PropertyDescription[] propertyList = new PropertyDescription[6];
        final ReferenceDescription[] referenceList = new ReferenceDescription[1];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0  ];

        // DataDescription
        try {
            // The argument 10 is the int slot that holds this value, matching the default written
            // in initDerivedPropertiesArrays, and the six descriptions here carry the running
            // numbers 32 to 37.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
                            1, false, 10,
                            32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
                            1, false, 11,
                            33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

            // The enum class is loaded by name on first use and cached in the assignment inside
            // the ternary; 11 is its object slot, and HIGH_TEMP_LIMIT_C is passed as the default
            // value.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("inputLimitSwitch", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1,
                            1, false, 11,
                            34, inputLimitSwitchEnumClass == null ? inputLimitSwitchEnumClass = classForName("com.siemens.fsp.f20.mdgen.InputLimitSwitchEnum") : inputLimitSwitchEnumClass,
                            AbstractDsElement.elementServices.getFeatureCodecEnum(),
                            InputLimitSwitchEnum.HIGH_TEMP_LIMIT_C);

            // Slot 5 is the boolean slot BOOLEAN_isLimitSwitchSupported.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("isLimitSwitchSupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                            false, true, 1,
                            1, false, 5,
                            35, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

            // Slots 13 and 14 of the two threshold descriptions match
            // INT_thresholdTemperatureCelsius and INT_thresholdTemperatureFahrenheit.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("thresholdTemperatureCelsius", ElementPropertyType.INT, FeatureCategory.CONFIG,
                            false, true, 1,
                            1, false, 13,
                            36, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("thresholdTemperatureFahrenheit", ElementPropertyType.INT, FeatureCategory.CONFIG,
                            false, true, 1,
                            1, false, 14,
                            37, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (final RuntimeException e) {
            // Any RuntimeException from building a description is turned into an element-specific
            // error message and logged.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "ChannelPhysInputP2LimitSwitchBaseElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysInputP2LimitSwitchBaseElem", "static()", msg.toString());
            // Throwing here happens before the assignment at the end of the method, so
            // elementTypeDescription stays null and a later call tries to build it again.
            throw new RuntimeException(msg);
        }

        // create the reference
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("logicalChannel",
            FeatureCategory.CONFIG, "ReferencableLogicalChannelInterface", true, true, false, "PanelElem", "physicalChannel", false, true, 0, 1, true, 0, 39,
            AbstractDsElement.elementServices.getFeatureCodecReference());

        // commands supported by this element
        final CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };

        PropertyDescription[] fatherProperties;
        // The parent's static accessor builds the parent description if it is still missing, so
        // merging always has a parent list to start from.
        fatherProperties = ChannelPhysInputP2BaseElem.elementTypeDescription().getPropertyList();
        final List l1 = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);  
        // toArray fills the typed array passed to it, which is why the result can be cast to
        // PropertyDescription[].
        final PropertyDescription[] newPropertyList = (PropertyDescription[])l1.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences;
        fatherReferences = ChannelPhysInputP2BaseElem.elementTypeDescription().getReferenceList();
        final List l2 = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, 
                fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);  
        // One own reference replaces one parent entry, so the merged reference array is as long as
        // the parent's.
        final ReferenceDescription[] newReferenceList = (ReferenceDescription[])l2.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] fatherChildGroups;
        fatherChildGroups = ChannelPhysInputP2BaseElem.elementTypeDescription().getChildGroupList();
        // This class adds no child groups, so the new array holds the parent's child groups and
        // nothing else.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, 
               fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, 
               childGroupList.length);

        final int elementTypeId = 46;
        ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysInputP2LimitSwitchBaseElem", 
            false, elementTypeId);
    }

    /**
     * Replaces every feature array with a fresh one sized by this class's counts, creates new
     * child-group and reference lists, and then fills defaults; getters and setters index these
     * arrays directly, so this has to run first.
     */
    private void initArrays() {
        // own properties
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // child groups
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // references
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Runs last so the defaults land in the arrays just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * initializes the arrays with the values derived from the parent.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are written first so the values below win on any shared slot, such as
        // int slots 10 and 11.
        super.initDerivedPropertiesArrays();

        featureArray.booleanProperties[BOOLEAN_isLimitSwitchSupported] = true;

        // The Celsius default is 40 and the Fahrenheit default is 0; the two are set separately
        // and neither is converted from the other.
        featureArray.intProperties[INT_thresholdTemperatureCelsius] = 40;
        featureArray.intProperties[INT_thresholdTemperatureFahrenheit] = 0;

        // hwAddress and hwCategory, described at int indices 10 and 11
        featureArray.intProperties[10] = 13;
        featureArray.intProperties[11] = 30;
    }

    /**
     * {@inheritDoc}
     * @see AbstractDsElement#getElementTypeDescription()
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null for any constructed instance, because the protected constructor builds the
        // description.
        return ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription;
    }

    /**
     * Returns a special statically initialized elementTypeDescription object.
     *
     * @return The statically initialized ElementTypeDescription for this AbstractDsElement.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets code without an instance, such as a subclass building its own description, get this
        // description, building it on demand.
        if (ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        final String[] arrayToReturn = new String[ChannelPhysInputP2LimitSwitchBaseElem.superElements.length];
        System.arraycopy(ChannelPhysInputP2LimitSwitchBaseElem.superElements, 0, arrayToReturn, 0,
            ChannelPhysInputP2LimitSwitchBaseElem.superElements.length);
        return arrayToReturn;
    }


    /**
     *  \brief       defines temperature threshold level for the input used as limit switch
     */
    public InputLimitSwitchEnum getInputLimitSwitch() { return (InputLimitSwitchEnum)featureArray.objectProperties[OBJECT_inputLimitSwitch]; }

    /**
     *  \brief       defines if the input is a limit switch (Yes) or not (No)
     */
    public boolean getIsLimitSwitchSupported() { return featureArray.booleanProperties[BOOLEAN_isLimitSwitchSupported]; }

    /**
     *  \brief       current threshold temperature in degree celsius
     */
    public int getThresholdTemperatureCelsius() { return featureArray.intProperties[INT_thresholdTemperatureCelsius]; }

    /**
     *  \brief       current threshold temperature in degree fahrenheit
     */
    public int getThresholdTemperatureFahrenheit() { return featureArray.intProperties[INT_thresholdTemperatureFahrenheit]; }


    /**
     * Writes only when the value differs, holding the instance lock. The new value is stored
     * before persisting, so if storePersistentValue fails the array keeps it, false is returned
     * and watchers are not notified. An unchanged value returns true without persisting. Position
     * 33 of the merged property list and the number 33 are passed to the persistence call.
     */
    public final boolean setIsLimitSwitchSupported(final boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[BOOLEAN_isLimitSwitchSupported]) {
                featureArray.booleanProperties[BOOLEAN_isLimitSwitchSupported] = value;
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
                        return false;
                    }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Same change, persist and notify order as setIsLimitSwitchSupported, with position 34; no
     * range check is made, so any int is stored.
     */
    public final boolean setThresholdTemperatureCelsius(final int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_thresholdTemperatureCelsius]) {
                featureArray.intProperties[INT_thresholdTemperatureCelsius] = value;
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
                        return false;
                    }
                notifyElementWatches();
            }
        }
        return true;
    }

    /**
     * Same pattern with position 35; setting this value does not touch the Celsius threshold.
     */
    public final boolean setThresholdTemperatureFahrenheit(final int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_thresholdTemperatureFahrenheit]) {
                featureArray.intProperties[INT_thresholdTemperatureFahrenheit] = value;
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
                        return false;
                    }
                notifyElementWatches();
            }
        }
        return true;
    }


    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName( String className ) {
        try {
           // Class.forName also initializes the loaded class.
           return Class.forName( className );
        } catch ( ClassNotFoundException e ) {
          // A NoClassDefFoundError is an Error, not a RuntimeException, so the catch in
          // createElementTypeDescription neither logs nor wraps it and it propagates unchanged.
          throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    // nested interfaces

    /**
    * Interface definition of all command names.
    */
    public interface Commands extends ChannelPhysInputP2BaseElem.Commands,DACTEventTypeAmbientSupervisionInterface.Commands {
    }
}
