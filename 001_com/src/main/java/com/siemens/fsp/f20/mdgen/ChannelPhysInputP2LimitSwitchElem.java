/*
 * Defines the concrete limit-switch input channel element, extending
 * ChannelPhysInputP2LimitSwitchBaseElem with a CO threshold level and a hysteresis enum and
 * redescribing hwType and inputLimitSwitch. Its own static description, type id 50, is built on
 * first need from the base class's description plus four own property descriptions. Public
 * constructors go through the protected constructor, which calls the base's protected constructor,
 * so the feature arrays are allocated only once here, at this class's larger counts, and then
 * defaulted through the chained initDerivedPropertiesArrays.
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
 * Index constants inherited from the base keep their meaning here; this class adds only int slot
 * 15 and object slot 12, which is why its int and object counts are one larger than the base's.
 */
public class ChannelPhysInputP2LimitSwitchElem extends ChannelPhysInputP2LimitSwitchBaseElem {

    // properties of this element
    private static final int INT_PROPERTIES_COUNT = 16;
    //
    // Indices of the properties of type int.
    //
    // Properties of type int of the Element Description.
    /**
    *   \brief       current threshold level for CO
    */
    protected static final int INT_thresholdCOLevel = 15;
    /**
     * The long, boolean and byte counts match the base class's because no slots of those types are
     * added.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Thirteen object slots leave room for index 12, the limitSwitchHysteresis slot.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    //
    // Indices of the properties of type object.
    //
    // Properties of type object of the Element Description.
    /**
    *   \brief       defines the type of hysteresis for the limit switches
    */
    protected static final int OBJECT_limitSwitchHysteresis = 12;
    /**
     * These are capacities for createList, the same as in the base class.
     */
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Same list as the base class's, with this type's name first and the base class added.
     */
    private static final String[] superElements = new String[] { 
        "ChannelPhysInputP2LimitSwitchElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysInputElem", 
        "ChannelPhysInputP2BaseElem", 
        "ChannelPhysInputP2LimitSwitchBaseElem", 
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
     * Private static fields are not inherited, so this class keeps its own description separate
     * from the base's.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * These cache fields hide the base's fields of the same name, so the enum class is looked up
     * again for this class's description.
     */
    static Class inputLimitSwitchEnumClass;
    static Class limitSwitchHysteresisEnumClass;

    /**
     * Constructor for this Element.
     *
     * @param dsElementInitializerObject
     *            the object initializes this element
     */
    protected ChannelPhysInputP2LimitSwitchElem(final DsElementInitializerObject dsElementInitializerObject) {
        // The base protected constructor builds the base description if it is missing; this
        // class's description is built afterwards.
        super(dsElementInitializerObject);
        if (ChannelPhysInputP2LimitSwitchElem.elementTypeDescription == null) {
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
    public ChannelPhysInputP2LimitSwitchElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // This is this class's private initArrays, so the arrays get the subclass counts; the
        // base's initArrays is not run on this path.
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
    public ChannelPhysInputP2LimitSwitchElem(final DecodeData buffer) throws QuickletException {
        // Allocates and defaults the arrays before decoding the buffer into this element.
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
    public ChannelPhysInputP2LimitSwitchElem() throws QuickletException {
        // Leaves every property at the defaults written through both initDerivedPropertiesArrays
        // levels.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges the four own property descriptions into the base class's list with {0, 1} counted as
     * replacements, so the length is base plus 4 minus 2; a base list of 44 gives 46. References
     * and child groups are simply appended, and since this class has none of its own they equal
     * the base's.
     */
    private static void createElementTypeDescription() {
        final int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
        final PropertyDescription[] propertyList = new PropertyDescription[4];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0  ];

        // DataDescription
        try {
            // hwType lives in int slot 12, matching the default 426 written in
            // initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
                            1, false, 12,
                            36, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

            // inputLimitSwitch is described again with running number 37 instead of the base's 34
            // and loaded through this class's own cache field.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("inputLimitSwitch", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1,
                            1, false, 11,
                            37, inputLimitSwitchEnumClass == null ? inputLimitSwitchEnumClass = classForName("com.siemens.fsp.f20.mdgen.InputLimitSwitchEnum") : inputLimitSwitchEnumClass,
                            AbstractDsElement.elementServices.getFeatureCodecEnum(),
                            InputLimitSwitchEnum.HIGH_TEMP_LIMIT_C);

            // The hysteresis enum lives in object slot 12, with NORMAL passed as its default.
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("limitSwitchHysteresis", ElementPropertyType.ENUM, FeatureCategory.CONFIG,
                            false, false, 1,
                            1, false, 12,
                            38, limitSwitchHysteresisEnumClass == null ? limitSwitchHysteresisEnumClass = classForName("com.siemens.fsp.f20.mdgen.LimitSwitchHysteresisEnum") : limitSwitchHysteresisEnumClass,
                            AbstractDsElement.elementServices.getFeatureCodecEnum(),
                            LimitSwitchHysteresisEnum.NORMAL);

            // The CO threshold lives in int slot 15, the last slot of the int array.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("thresholdCOLevel", ElementPropertyType.INT, FeatureCategory.CONFIG,
                            false, true, 1,
                            1, false, 15,
                            39, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (final RuntimeException e) {
            // Errors are logged and rethrown as in the base class; the description stays null, so
            // a later call retries.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "ChannelPhysInputP2LimitSwitchElem" }, e);
            log.logp(Level.ERROR, "ChannelPhysInputP2LimitSwitchElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // commands supported by this element
        final CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqSetCustomerText
        };

        PropertyDescription[] fatherProperties;
        // The base accessor builds the base description first, and that build in turn fetches its
        // own parent's, so merging has a complete base list.
        fatherProperties = ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription().getPropertyList();
        final List l1 = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);  
        final PropertyDescription[] newPropertyList = (PropertyDescription[])l1.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences;
        fatherReferences = ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription().getReferenceList();
        // Plain concatenation because nothing is overwritten; with no own references the result
        // equals the base's list.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, 
               fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, 
               referenceList.length);

        ChildGroupDescription[] fatherChildGroups;
        fatherChildGroups = ChannelPhysInputP2LimitSwitchBaseElem.elementTypeDescription().getChildGroupList();
        // No own child groups are added, so the result copies the base's child groups.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, 
               fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, 
               childGroupList.length);

        // Type id 50 identifies this element type, distinct from the base's 46.
        final int elementTypeId = 50;
        ChannelPhysInputP2LimitSwitchElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysInputP2LimitSwitchElem", 
            false, elementTypeId);
    }

    /**
     * Allocates every array at this class's counts so both the inherited slots and the new slots
     * 15 and 12 exist.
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
        // Virtual call to this class's version, which chains up to the base's.
        initDerivedPropertiesArrays();
    }

    /**
     * initializes the arrays with the values derived from the parent.
     */
    protected void initDerivedPropertiesArrays() {
        // Base defaults are written first: the limit-switch flag true, Celsius 40, Fahrenheit 0
        // and int slots 10 and 11; this class's defaults follow.
        super.initDerivedPropertiesArrays();

        // The CO threshold defaults to 100.
        featureArray.intProperties[INT_thresholdCOLevel] = 100;

        // hwType, described at int index 12
        featureArray.intProperties[12] = 426;
    }

    /**
     * {@inheritDoc}
     * @see AbstractDsElement#getElementTypeDescription()
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Because this override is virtual, the base class setters on an instance of this class
        // look up positions 33 to 35 in this class's merged list.
        return ChannelPhysInputP2LimitSwitchElem.elementTypeDescription;
    }

    /**
     * Returns a special statically initialized elementTypeDescription object.
     *
     * @return The statically initialized ElementTypeDescription for this AbstractDsElement.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on demand for callers that have no instance.
        if (ChannelPhysInputP2LimitSwitchElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return ChannelPhysInputP2LimitSwitchElem.elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy of the shared static array.
        final String[] arrayToReturn = new String[ChannelPhysInputP2LimitSwitchElem.superElements.length];
        System.arraycopy(ChannelPhysInputP2LimitSwitchElem.superElements, 0, arrayToReturn, 0,
            ChannelPhysInputP2LimitSwitchElem.superElements.length);
        return arrayToReturn;
    }


    /**
     *  \brief       defines the type of hysteresis for the limit switches
     */
    public LimitSwitchHysteresisEnum getLimitSwitchHysteresis() { return (LimitSwitchHysteresisEnum)featureArray.objectProperties[OBJECT_limitSwitchHysteresis]; }

    /**
     *  \brief       current threshold level for CO
     */
    public int getThresholdCOLevel() { return featureArray.intProperties[INT_thresholdCOLevel]; }


    /**
     * Same change, persist and notify order as the base setters, using position 37; when
     * persisting fails the array already holds the new value and watchers are not notified.
     */
    public final boolean setThresholdCOLevel(final int value) {
        synchronized(this) {
            if (value != featureArray.intProperties[INT_thresholdCOLevel]) {
                featureArray.intProperties[INT_thresholdCOLevel] = value;
                    if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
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
        // Has the same signature as the base's static method, so calls inside this class bind to
        // this one.
        try {
           return Class.forName( className );
        } catch ( ClassNotFoundException e ) {
          // Thrown as an Error, so it escapes the RuntimeException catch in
          // createElementTypeDescription.
          throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    // nested interfaces

    /**
    * Interface definition of all command names.
    */
    public interface Commands extends ChannelPhysInputP2LimitSwitchBaseElem.Commands {
    }
}
