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

import java.util.Map;

/**
 * This class describes fire control panel elements, which features correspond to
 * the idea of an effect group.
 */
public abstract class EffectGroupProtectionElem extends FC20Element implements BACnetStructuredViewInterface,
        BACnetLifeSafetyZoneInterface {
   
    /**
     * The total number of int properties, including those of the superclasses.
     */
    private final static int INT_PROPERTIES_COUNT = 10;

    // int property indices, counted over the stack of all superclasses

    /** Index to local [EffectGroupProtectionElem] int property: <b>eventState</b>. */
    protected final static int INT_eventState = 3;
    /** Index to local [EffectGroupProtectionElem] int property: <b>modeValue</b>. */
    protected final static int INT_modeValue = 4;
    /** Index to local [EffectGroupProtectionElem] int property: <b>operationExpected</b>. */
    protected final static int INT_operationExpected = 5;
    /** Index to local [EffectGroupProtectionElem] int property: <b>presentValue</b>. */
    protected final static int INT_presentValue = 6;
    /** Index to local [EffectGroupProtectionElem] int property: <b>reliability</b>. */
    protected final static int INT_reliability = 7;
    /** Index to local [EffectGroupProtectionElem] int property: <b>silenced</b>. */
    protected final static int INT_silenced = 8;
    /** Index to local [EffectGroupProtectionElem] int property: <b>trackingValue</b>. */
    protected final static int INT_trackingValue = 9;

    /**
     * The total number of long properties, including those of the superclasses.
     */
    private final static int LONG_PROPERTIES_COUNT = 4;

    // long property indices, counted over the stack of all superclasses

    /** Index to local [EffectGroupProtectionElem] long property: <b>eventTimeStamp1ToOffNormal</b>. */
    protected final static int LONG_eventTimeStamp1ToOffNormal = 1;
    /** Index to local [EffectGroupProtectionElem] long property: <b>eventTimeStamp2ToFault</b>. */
    protected final static int LONG_eventTimeStamp2ToFault = 2;
    /** Index to local [EffectGroupProtectionElem] long property: <b>eventTimeStamp3ToNormal</b>. */
    protected final static int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * The total number of boolean properties, including those of the superclasses.
     */
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;

    // boolean property indices, counted over the stack of all superclasses

    /** Index to local [EffectGroupProtectionElem] boolean property: <b>maintenanceRequiredFlag</b>. */
    protected final static int BOOLEAN_maintenanceRequiredFlag = 0;
    /** Index to local [EffectGroupProtectionElem] boolean property: <b>statusFlag1InAlarm</b>. */
    protected final static int BOOLEAN_statusFlag1InAlarm = 1;
    /** Index to local [EffectGroupProtectionElem] boolean property: <b>statusFlag2Fault</b>. */
    protected final static int BOOLEAN_statusFlag2Fault = 2;

    /**
     * The total number of object properties, including those of the superclasses.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 10;

    // object property indices, counted over the stack of all superclasses

    /** Index to local [EffectGroupProtectionElem] object property: <b>ackedTransition1ToOffNormal</b>. */
    protected final static int OBJECT_ackedTransition1ToOffNormal = 6;
    /** Index to local [EffectGroupProtectionElem] object property: <b>ackedTransition2ToFault</b>. */
    protected final static int OBJECT_ackedTransition2ToFault = 7;
    /** Index to local [EffectGroupProtectionElem] object property: <b>ackedTransition3ToNormal</b>. */
    protected final static int OBJECT_ackedTransition3ToNormal = 8;
    /** Index to local [EffectGroupProtectionElem] object property: <b>bacnetObjectName</b>. */
    protected final static int OBJECT_bacnetObjectName = 9;
    /**
     * The total number of child groups, including those of the superclasses.
     */
    private final static int CHILD_GROUPS_COUNT = 3;

    /** Index to child group <b>supervisedPositions</b>. */
    protected final static int childGroup_supervisedPositions = 2;

    /**
     * Simple list of all types this class inherits from.
     */
    private final static String[] superElements = new String[] {
        "EffectGroupProtectionElem", "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
        "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"
    };

    /**
     * Shared by every instance and built once, on first need, by createElementTypeDescription; it
     * stays null until then, so code here reads it through elementTypeDescription() rather than
     * the field.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // cached class objects used by the property and child group descriptions
    static Class ackedTransitionEnumClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Creates a partially initialized instance; the feature arrays are not set up here.
     * 
     * @param dsElementInitializerObject object passed to the DsElement constructor chain
     */
    protected EffectGroupProtectionElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass chain must run first; the description is built only after it, so the
        // parent's description is available when this class's is merged onto it.
        super(dsElementInitializerObject);
        // Every constructor passes through here, so the type description is guaranteed to exist
        // before any instance finishes construction.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * This constructor creates a new element using the passed properties and references.
     * 
     * @param propertiesAndReferences Map with all properties and references and their respective values
     */
    public EffectGroupProtectionElem(Map propertiesAndReferences) throws QuickletException {
        // The feature arrays must be allocated before setFields writes into them; reversing these
        // two calls would fail on the null arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * This constructor decodes from a DecodeData object.
     * 
     * @param buffer DecodeData to decode from
     * @throws QuickletException if the decoding has failed
     */
    public EffectGroupProtectionElem(DecodeData buffer) throws QuickletException {
        // The arrays are allocated and filled with defaults first, so decode overwrites defaults,
        // and any feature the buffer does not carry keeps its default value.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * This constructor creates a minimal/default instance of this 
     * class with default property values.
     */
    public EffectGroupProtectionElem() throws QuickletException {
        // Unlike the protected constructor, this one leaves a usable instance: arrays allocated
        // and every local property at its default.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the merged type description: the local property and child group descriptions are
     * appended after those of FC20Element, so superclass entries always come first in each
     * combined list. Adding a local property means growing this array, adding a matching index
     * constant and count, and a default in initDerivedPropertiesArrays.
     */
    private static void createElementTypeDescription() {
        // Seventeen local properties: three acked-transition enums, the object name, seven ints,
        // three date-times and three booleans, matching the per-type index constants above.
        final PropertyDescription[] propertyList = new PropertyDescription[17];
        // This class adds no references of its own; the empty array still goes through the merge
        // so the parent's references carry over unchanged.
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Only property description creation is wrapped; a RuntimeException here is logged and
        // rethrown, so the class never ends up with a half-built description assigned.
        try {

            // The argument just before the sequential counter equals the array slot constant for
            // this feature (6 is OBJECT_ackedTransition1ToOffNormal); if an index constant
            // changes, this argument must change with it. The last argument is the default, the
            // same ACKED written in initDerivedPropertiesArrays.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 9,
                    ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                            : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10,
                    ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                            : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",
                    ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 11,
                    ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                            : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // The only CONFIG property in this list, with an empty string as default; its slot 9
            // is OBJECT_bacnetObjectName.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",
                    ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 12, 
                    stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(),
                    "");
            // Primitive properties pass the primitive class and a null default; their defaults
            // come only from initDerivedPropertiesArrays.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 13, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // Date-time values are kept as long slots, here LONG_eventTimeStamp1ToOffNormal, which
            // is 1.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                    ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 14, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                    ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 15, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                    ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 16, long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag",
                    ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 0, 17,
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 18, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 19, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 20, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 21, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("silenced",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 22, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",
                    ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 23,
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",
                    ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 24,
                    boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",
                    ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 25, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        }
        catch (final RuntimeException e) {
            // The message names this class so the log entry identifies which element type failed
            // its static setup.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"EffectGroupProtectionElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "EffectGroupProtectionElem", "static()", msg.toString());
            // Rethrown unchecked so the failure surfaces to whoever first triggered the
            // description build, typically a constructor.
            throw new RuntimeException(msg);
        }

        // Child group slot 2 equals childGroup_supervisedPositions, the last of CHILD_GROUPS_COUNT
        // (3) slots. It is declared CONFIG, so adding or removing children is subject to
        // configuration mode.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("supervisedPositions",
                FeatureCategory.CONFIG, "ChannelLogSupervisedPositionElem", true, 0, 1024, true, 2, 28,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The only command this type declares at its own level.
        final CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};

		// Fetching the parent's description may build it first, so the parent is always complete
		// before being merged here.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		// Parent properties occupy the front of the merged list and local ones follow; with 17
		// local entries the merged length is the parent's length plus 17.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
				propertyList.length);

		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		// With no local references, the merged reference list is a copy of the parent's.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		// The parent's child groups come first; the one local group is appended, for a merged
		// length of the parent's count plus 1.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
				childGroupList.length);

		// Assigned only after every list is fully merged, so readers never see a partial
		// description through the static field.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.EFFECT_GROUP, "EffectGroupProtectionElem", false, 30);

    }

    /**
     * Initializes the element feature array.
     */
    private void initArrays() {
        // Sized by the totals across the whole superclass stack, so superclass slots (int 0 to 2,
        // object 0 to 5 and so on) and local slots share one array per type.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Defaults are applied right after allocation, so every slot, inherited or local, holds
        // its default before any setter or decoder runs.
        initDerivedPropertiesArrays();
    }

    /**
     * Overriding subclasses must call this through super, as done here, so defaults are applied
     * from the top of the hierarchy down and local values are not clobbered by a parent
     * afterwards.
     */
    protected void initDerivedPropertiesArrays() {
        // The superclass first sets its own slots; this method then touches only the local
        // indices.
        super.initDerivedPropertiesArrays();

        // initialize object type properties to default values
        // set default value of property "ackedTransition1ToOffNormal"
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
         // set default value of property "ackedTransition2ToFault"
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
         // set default value of property "ackedTransition3ToNormal"
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;

        // initialize int properties to default values
        // set default value of property "eventState"
        featureArray.intProperties[INT_eventState] = 0;

        // initialize long properties to default values
        // set default value of property "eventTimeStamp1ToOffNormal"
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;

        // set default value of property "eventTimeStamp2ToFault"
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;

        // set default value of property "eventTimeStamp3ToNormal"
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;

        // initialize boolean properties to default values
        // set default value of property "maintenanceRequiredFlag"
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;

        // initialize int properties to default values
        // set default value of property "modeValue"
        featureArray.intProperties[INT_modeValue] = 1;

        // set default value of property "operationExpected"
        featureArray.intProperties[INT_operationExpected] = 0;

        // set default value of property "presentValue"
        featureArray.intProperties[INT_presentValue] = 0;

        // set default value of property "reliability"
        featureArray.intProperties[INT_reliability] = 0;

        // set default value of property "silenced"
        featureArray.intProperties[INT_silenced] = 3;

        // initialize boolean properties to default values
        // set default value of property "statusFlag1InAlarm"
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;

        // set default value of property "statusFlag2Fault"
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;

        // initialize int properties to default values
        // set default value of property "trackingValue"
        featureArray.intProperties[INT_trackingValue] = 0;
    }

    /**
     * Returns the shared static description, which the constructors have already ensured is built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of this class, creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy each call, so a caller changing the array cannot alter the shared
     * static list.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Getter for local property <b>ackedTransition1ToOffNormal</b>: 
     * 
     * @return value of property <b>ackedTransition1ToOffNormal</b>
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast holds as long as only the setter, defaults and decoding write this slot with
        // the enum type.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**
     * Getter for local property <b>ackedTransition2ToFault</b>: 
     * 
     * @return value of property <b>ackedTransition2ToFault</b>
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**
     * Getter for local property <b>ackedTransition3ToNormal</b>: 
     * 
     * @return value of property <b>ackedTransition3ToNormal</b>
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * Getter for local property <b>bacnetObjectName</b>: 
     * 
     * @return value of property <b>bacnetObjectName</b>
     */
    public String getBacnetObjectName() {
        // Slot 9 holds the configured object name; defaults to the empty string given in the
        // property description.
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**
     * Getter for local property <b>eventState</b>: 
     * 
     * @return value of property <b>eventState</b>
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * Getter for local property <b>eventTimeStamp1ToOffNormal</b>: 
     * 
     * @return value of property <b>eventTimeStamp1ToOffNormal</b>
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * Getter for local property <b>eventTimeStamp2ToFault</b>: 
     * 
     * @return value of property <b>eventTimeStamp2ToFault</b>
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * Getter for local property <b>eventTimeStamp3ToNormal</b>: 
     * 
     * @return value of property <b>eventTimeStamp3ToNormal</b>
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * Getter for local property <b>maintenanceRequiredFlag</b>: 
     * 
     * @return value of property <b>maintenanceRequiredFlag</b>
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /**
     * Getter for local property <b>modeValue</b>: 
     * 
     * @return value of property <b>modeValue</b>
     */
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    /**
     * Getter for local property <b>operationExpected</b>: 
     * 
     * @return value of property <b>operationExpected</b>
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    /**
     * Getter for local property <b>presentValue</b>: 
     * 
     * @return value of property <b>presentValue</b>
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * Getter for local property <b>reliability</b>: 
     * 
     * @return value of property <b>reliability</b>
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * Getter for local property <b>silenced</b>: 
     * 
     * @return value of property <b>silenced</b>
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    /**
     * Getter for local property <b>statusFlag1InAlarm</b>: 
     * 
     * @return value of property <b>statusFlag1InAlarm</b>
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * Getter for local property <b>statusFlag2Fault</b>: 
     * 
     * @return value of property <b>statusFlag2Fault</b>
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Getter for local property <b>trackingValue</b>: 
     * 
     * @return value of property <b>trackingValue</b>
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * Setter for local property <b>ackedTransition1ToOffNormal</b>
     * 
     * @param value new value for property <b>ackedTransition1ToOffNormal</b>
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // Compare and write happen under the instance lock, so two concurrent setters cannot both
        // see the old value and both notify.
        synchronized (this) {
            // The value must not be null: equals is called on it and would throw a
            // NullPointerException.
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                // An unchanged value returns early without notifying watchers, so repeated writes
                // of the same value cause no notifications.
                return true;
            }
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            // Watchers are notified while the lock is still held, after the new value is already
            // stored.
            notifyElementWatches();
        }
        // Every path returns true; the result never signals rejection.
        return true;
    }

    /**
     * Setter for local property <b>ackedTransition2ToFault</b>
     * 
     * @param value new value for property <b>ackedTransition2ToFault</b>
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                return true;
            }
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
        }
        return true;
    }

    /**
     * Setter for local property <b>ackedTransition3ToNormal</b>
     * 
     * @param value new value for property <b>ackedTransition3ToNormal</b>
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                return true;
            }
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>eventState</b>
     * 
     * @param value new value for property <b>eventState</b>
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            // Primitive comparison, so no null case exists here; only a real change reaches the
            // notification.
            if (value == featureArray.intProperties[INT_eventState]) {
                return true;
            }
            featureArray.intProperties[INT_eventState] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>eventTimeStamp1ToOffNormal</b>
     * 
     * @param value new value for property <b>eventTimeStamp1ToOffNormal</b>
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                return true;
            }
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>eventTimeStamp2ToFault</b>
     * 
     * @param value new value for property <b>eventTimeStamp2ToFault</b>
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                return true;
            }
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>eventTimeStamp3ToNormal</b>
     * 
     * @param value new value for property <b>eventTimeStamp3ToNormal</b>
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                return true;
            }
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>maintenanceRequiredFlag</b>
     * 
     * @param value new value for property <b>maintenanceRequiredFlag</b>
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        synchronized (this) {
            if (value == featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>modeValue</b>
     * 
     * @param value new value for property <b>modeValue</b>
     */
    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_modeValue]) {
                return true;
            }
            featureArray.intProperties[INT_modeValue] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>operationExpected</b>
     * 
     * @param value new value for property <b>operationExpected</b>
     */
    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_operationExpected]) {
                return true;
            }
            featureArray.intProperties[INT_operationExpected] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>presentValue</b>
     * 
     * @param value new value for property <b>presentValue</b>
     */
    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_presentValue]) {
                return true;
            }
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>reliability</b>
     * 
     * @param value new value for property <b>reliability</b>
     */
    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_reliability]) {
                return true;
            }
            featureArray.intProperties[INT_reliability] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>silenced</b>
     * 
     * @param value new value for property <b>silenced</b>
     */
    public final boolean setSilenced(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_silenced]) {
                return true;
            }
            featureArray.intProperties[INT_silenced] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>statusFlag1InAlarm</b>
     * 
     * @param value new value for property <b>statusFlag1InAlarm</b>
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>statusFlag2Fault</b>
     * 
     * @param value new value for property <b>statusFlag2Fault</b>
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                return true;
            }
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            notifyElementWatches();
        }
        return true;
    }
/**
     * Setter for local property <b>trackingValue</b>
     * 
     * @param value new value for property <b>trackingValue</b>
     */
    public final boolean setTrackingValue(int value) {
        synchronized (this) {
            if (value == featureArray.intProperties[INT_trackingValue]) {
                return true;
            }
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
        }
        return true;
    }
    /**
     * Getter for child group <b>supervisedPositions</b>
     * 
     * @return child list containing the elements of the group
     */
    public ChannelLogSupervisedPositionElem[] getSupervisedPositions() {
        // Copies the children of group slot 2 into a new typed array; an empty group yields a
        // zero-length array, never null.
        return (ChannelLogSupervisedPositionElem[]) featureArray.childGroupList
                .toArray(new ChannelLogSupervisedPositionElem[0], childGroup_supervisedPositions);
    }
    /**
     * Adds a child to the group <b>supervisedPositions</b> 
     *
     * @param child the child to be added
     * @throws NotInConfigurationModeException if the feature category of this 
     * 			property is CONFIG and the system is not in configuration mode
     */
    public int addToSupervisedPositions(ChannelLogSupervisedPositionElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Goes through elementTypeDescription() so the group description is found even if the
        // static field were not yet built; the index 2 addresses the merged child group list.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_supervisedPositions));
    }
    /**
     * Removes the given child from the group <b>supervisedPositions</b> 
     *
     * @param child the child to be removed
     * @throws NotInConfigurationModeException if the feature category of this 
     * 			property is CONFIG and the system is not in configuration mode
     */
    public int removeFromSupervisedPositions(ChannelLogSupervisedPositionElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same group description as adding, so the same configuration-mode rule applies
        // to removal.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_supervisedPositions));
    }

	/**
	 * Turns the checked ClassNotFoundException into an Error, so it can be used inline in the
	 * description expressions; a missing class aborts setup of this type rather than leaving a
	 * null class in a description.
	 */
	static Class classForName(String className) {
		try {
			// Loads and initializes the named class on first lookup.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

    /**
     * Interface providing commands for elements of this class.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
    }
}
