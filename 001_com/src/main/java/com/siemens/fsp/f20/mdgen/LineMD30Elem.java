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

import java.util.Map;

/**
 * Generated element for an MD30 line. Its property, child-group and persistence indexes continue
 * on from the FC20Element layout, so the constants and positions below only work as an extension
 * of the parent's tables.
 */
public class LineMD30Elem extends FC20Element
    implements PhysicalElemInterface, LineInterface, QbusInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface
{

    /**
     * Sizes the int value array for the whole element, parent slots included. The own int slots
     * are 3 to 12, so 13 = 3 parent slots + 10 own.
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * @see com.siemens.fsp.epos.ds.PropertyDescription
     */
    protected static final int INT_eventState = 3;
    protected static final int INT_hwAddress = 4;
    protected static final int INT_hwCategory = 5;
    protected static final int INT_hwType = 6;
    protected static final int INT_modeValue = 7;
    protected static final int INT_operationExpected = 8;
    protected static final int INT_presentValue = 9;
    protected static final int INT_reliability = 10;
    protected static final int INT_silenced = 11;
    protected static final int INT_trackingValue = 12;

    /**
     * The parent owns long slot 0. The own timestamps take 1 to 3, which gives 4.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * @see com.siemens.fsp.epos.ds.PropertyDescription
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * No parent boolean slots are used, so the own flags start at 0 and 3 covers them all.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * @see com.siemens.fsp.epos.ds.PropertyDescription
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    /**
     * Object slots 0 to 5 belong to the parent. The own objects take 6 to 10, which gives 11.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * @see com.siemens.fsp.epos.ds.PropertyDescription
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;
    protected static final int OBJECT_proxy = 10;

    /**
     * Child-group lists 0 and 1 belong to the parent. The nine own groups take 2 to 10, which
     * gives 11. These indexes must match the order of childGroupList below once it is appended to
     * the parent's groups.
     */
    private static final int CHILD_GROUPS_COUNT = 11;

    /**
     * @see com.siemens.fsp.epos.ds.ChildGroupDescription
     */
    protected static final int childGroup_devices = 2;
    protected static final int childGroup_incidentGBusCommunicationFault = 3;
    protected static final int childGroup_incidentGBusConfigurationFault = 4;
    protected static final int childGroup_incidentGBusReversed = 5;
    protected static final int childGroup_incidentInvalidTopo = 6;
    protected static final int childGroup_incidentNewDeviceFound = 7;
    protected static final int childGroup_incidentPBusOpenCircuit = 8;
    protected static final int childGroup_incidentPBusReversed = 9;
    protected static final int childGroup_incidentPBusShortCircuit = 10;

    /**
     * Names this type and every supertype and interface it answers to. getSuperElements hands out
     * copies, so this shared array is never exposed.
     */
    private static final String [] superElements = {
        "LineMD30Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LineInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"
    };

    /**
     * Shared by all instances and built lazily on the first construction or the first static
     * lookup. It stays null if the build throws, so a later call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor passes through here, so the type description exists before
     * initArrays or any property access.
     */
    protected LineMD30Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    } // end protected constructor;

    /**
     * Initialize this element from the specified properties and
     * references.
     *
     * @param propertiesAndReferences - property and reference values.
     */
    public LineMD30Elem(Map propertiesAndReferences)
    throws QuickletException {
        // Describe the type, then allocate and default the arrays, then overwrite the defaults
        // with the given values. Setting fields before initArrays would write into unallocated
        // arrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public LineMD30Elem(DecodeData buffer)
    throws QuickletException {
        // Same order as the map constructor: decoded values replace the defaults set by
        // initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    public LineMD30Elem()
    throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        //
        // Set up arrays for properties, references, and child groups:
        //
        initArrays();
    } // end constructor;

    /**
     * Builds the shared type description by appending this type's 20 properties and 9 child groups
     * to the parent's lists. The numbers 9..28 and 2/31..10/39 passed below are positions in those
     * merged lists. For example, hwAddress is own entry 8, and with 9 parent properties it lands
     * at merged position 17, the index setHwAddress uses to persist it.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[20];

        // This type adds no references of its own. The parent's references are still carried over
        // below.
        ReferenceDescription [] referenceList = new ReferenceDescription[] {
        }; // end referenceList;

        ChildGroupDescription [] childGroupList = new ChildGroupDescription[9];

        // A failure while describing any property is logged under this class name and rethrown.
        // The static description is then never assigned, so construction keeps failing rather than
        // running with a partial layout.
        try {
            // Entries are in alphabetical order by name. The merged position in the second row
            // must stay consistent with that order and with the slot constants above.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
                OBJECT_ackedTransition1ToOffNormal, 9, BACnetAckedTransitionEnum.class, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
                OBJECT_ackedTransition2ToFault, 10, BACnetAckedTransitionEnum.class, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false,
                OBJECT_ackedTransition3ToNormal, 11, BACnetAckedTransitionEnum.class, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // The only own CONFIG property that is not read-only in the flags above. Its default
            // is an empty string rather than null.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false,
                OBJECT_bacnetObjectName, 12, String.class, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                INT_eventState, 13, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
                LONG_eventTimeStamp1ToOffNormal, 14, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
                LONG_eventTimeStamp2ToFault, 15, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false,
                LONG_eventTimeStamp3ToNormal, 16, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
                INT_hwAddress, 17, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
                INT_hwCategory, 18, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
                INT_hwType, 19, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false,
                BOOLEAN_maintenanceRequiredFlag, 20, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                INT_modeValue, 21, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                INT_operationExpected, 22, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                INT_presentValue, 23, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                INT_reliability, 24, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                INT_silenced, 25, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false,
                BOOLEAN_statusFlag1InAlarm, 26, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false,
                BOOLEAN_statusFlag2Fault, 27, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                INT_trackingValue, 28, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        }
        catch (RuntimeException e) {
            String[] args = { "LineMD30Elem" };
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, args,e);
            AbstractDsElement.log.logp(Level.ERROR, "LineMD30Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The only multi-valued own group: it is read back with toArray, while the incident groups
        // below are read with getSingle.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "devices",
              FeatureCategory.CONFIG,
              "DeviceMEA20BaseElem",
              true,
              0,
              32,
              true,
              2,
              31,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        // Each incident group holds at most one element and is accessed through getSingle.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentGBusCommunicationFault",
              FeatureCategory.CONFIG,
              "IncidentFaultGBusCommunicationElem",
              true,
              1,
              1,
              false,
              3,
              32,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentGBusConfigurationFault",
              FeatureCategory.CONFIG,
              "IncidentConfigurationFaultElem",
              true,
              1,
              1,
              false,
              4,
              33,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentGBusReversed",
              FeatureCategory.CONFIG,
              "IncidentGBusReversedElem",
              true,
              1,
              1,
              false,
              5,
              34,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentInvalidTopo",
              FeatureCategory.CONFIG,
              "IncidentInfoSystemInvalidTopoElem",
              true,
              1,
              1,
              false,
              6,
              35,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentNewDeviceFound",
              FeatureCategory.CONFIG,
              "IncidentInfoSystemLineHasNewDevicesElem",
              true,
              1,
              1,
              false,
              7,
              36,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentPBusOpenCircuit",
              FeatureCategory.CONFIG,
              "IncidentFaultPBusOpenCircuitElem",
              true,
              1,
              1,
              false,
              8,
              37,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentPBusReversed",
              FeatureCategory.CONFIG,
              "IncidentPBusReversedElem",
              true,
              1,
              1,
              false,
              9,
              38,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentPBusShortCircuit",
              FeatureCategory.CONFIG,
              "IncidentFaultPBusShortCircuitElem",
              true,
              1,
              1,
              false,
              10,
              39,
              DsElement.class,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()
              );

        CommandInfo [] commandInfos = new CommandInfo[] { 
            CommandPoolImpl.rqSetCustomerText
        }; // end commandInfos
        
        // Parent entries go first so that inherited indexes stay valid in this type. Own entries
        // follow in declaration order.
        PropertyDescription [] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        ReferenceDescription [] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        ChildGroupDescription [] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The merged lists are the ones stored. Any index used with getPropertyList() or
        // getChildGroupDescription() refers to these merged arrays, not to the local lists.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.LINE,
            "LineMD30Elem",
            false,
            42
        ); // elementTypeDescription;

    } // end createElementTypeDescription;

    /**
     * Allocate space for the property arrays.
     */
    private void initArrays() {

        //
        // Allocate the arrays for the property values, in the arrays wrapper
        // element
        //
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        //
        // Allocate the array of child group lists:
        //

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // Without this step every own slot would keep the Java zero/null default instead of the
        // values listed in the type description.
        initDerivedPropertiesArrays();

    } // end initArrays;

    /**
    * Initialize the property arrays with their default values.
    */
    protected void initDerivedPropertiesArrays() {
        // The parent fills its own slots first. The own defaults are then written into the slots
        // above the parent's range.
        super.initDerivedPropertiesArrays();

        //
        // Initialize the properties:
        //
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
        // Defaults for the hardware identity fields. They are persisted only when changed through
        // the setters.
        featureArray.intProperties[INT_hwAddress] = 13;
        featureArray.intProperties[INT_hwCategory] = 95;
        featureArray.intProperties[INT_hwType] = 202;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;

    } // end initDerivedPropertiesArrays;

    /**
     * Return the element type description for this element.
     *
     * @return ElementTypeDescription
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    } // end getElementTypeDescription;

    /**
     * Return the element type description for this element.
     *
     * @return ElementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        } // end if;

        return elementTypeDescription;
    } // end elementTypeDescription;

    public String[] getSuperElements() {
    	// Returns a copy so callers cannot change the shared static array.
    	String[] arrayToReturn = new String[superElements.length];
    	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

// EPOS_MOD_BEGIN: LineMD30Elem


    /**
     * Returns BACnet property ackedTransition1ToOffNormal.
     * 
     * @return BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**
     * Returns BACnet property ackedTransition2ToFault.
     * 
     * @return BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**
     * Returns BACnet property ackedTransition3ToNormal.
     * 
     * @return BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * Returns BACnet property bacnetObjectName.
     * 
     * @return String
     */
    public String getBacnetObjectName() {
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**
     * Returns BACnet property eventState.
     * 
     * @return int
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * Returns BACnet property eventTimeStamp1ToOffNormal.
     * 
     * @return long
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * Returns BACnet property eventTimeStamp2ToFault.
     * 
     * @return long
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * Returns BACnet property eventTimeStamp3ToNormal.
     * 
     * @return long
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * Returns BACnet property hwAddress.
     * 
     * @return int
     */
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }

    /**
     * Returns BACnet property hwCategory.
     * 
     * @return int
     */
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    /**
     * Returns BACnet property hwType.
     * 
     * @return int
     */
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    /**
     * Returns BACnet property maintenanceRequiredFlag.
     * 
     * @return boolean
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /**
     * Returns BACnet property modeValue.
     * 
     * @return int
     */
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    /**
     * Returns BACnet property operationExpected.
     * 
     * @return int
     */
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    /**
     * Returns BACnet property presentValue.
     * 
     * @return int
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * Returns property proxy.
     * 
     * @return Object
     */
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    /**
     * Returns BACnet property reliability.
     * 
     * @return int
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * Returns BACnet property silenced.
     * 
     * @return int
     */
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    /**
     * Returns BACnet property statusFlag1InAlarm.
     * 
     * @return boolean
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * Returns BACnet property statusFlag2Fault.
     * 
     * @return boolean
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Returns BACnet property trackingValue.
     * 
     * @return int
     */
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * Sets BACnet property ackedTransition1ToOffNormal.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            // Notifies watches only on a real change, so setting the same value again does
            // nothing. Equality is by equals, not by identity.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {

                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setAckedTransition1ToOffNormal;


    /**
     * Sets BACnet property ackedTransition2ToFault.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {

                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setAckedTransition2ToFault;


    /**
     * Sets BACnet property ackedTransition3ToNormal.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {

                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setAckedTransition3ToNormal;


    /**
     * Sets BACnet property eventState.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setEventState(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            // A write of the current value is a no-op and fires no notification.
            if (value != featureArray.intProperties[INT_eventState]) {

                featureArray.intProperties[INT_eventState] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setEventState;


    /**
     * Sets BACnet property eventTimeStamp1ToOffNormal.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {

                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setEventTimeStamp1ToOffNormal;


    /**
     * Sets BACnet property eventTimeStamp2ToFault.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {

                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setEventTimeStamp2ToFault;


    /**
     * Sets BACnet property eventTimeStamp3ToNormal.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {

                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setEventTimeStamp3ToNormal;


    /**
     * Sets BACnet property hwAddress.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setHwAddress(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwAddress]) {

                // The value is stored in memory before it is persisted, because
                // storePersistentValue works from the element's current state.
                featureArray.intProperties[INT_hwAddress] = value;
                // 17 is hwAddress's position in the merged property list (9 parent entries + own
                // entry 8). It must change if the property order or the parent's property count
                // changes.
                boolean ok = storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17);
                if (!ok) {
                    // When persisting fails, the method returns false and watches are not
                    // notified.
                    return false;
                }

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setHwAddress;


    /**
     * Sets BACnet property hwCategory.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setHwCategory(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwCategory]) {

                featureArray.intProperties[INT_hwCategory] = value;
                // 18 is hwCategory's merged position (9 parent entries + own entry 9).
                boolean ok = storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18);
                if (!ok) {
                    return false;
                }

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setHwCategory;


    /**
     * Sets BACnet property hwType.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setHwType(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_hwType]) {

                featureArray.intProperties[INT_hwType] = value;
                // 19 is hwType's merged position (9 parent entries + own entry 10).
                boolean ok = storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19);
                if (!ok) {
                    return false;
                }

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setHwType;


    /**
     * Sets BACnet property maintenanceRequiredFlag.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setMaintenanceRequiredFlag(boolean value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {

                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setMaintenanceRequiredFlag;


    /**
     * Sets BACnet property modeValue.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setModeValue(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_modeValue]) {

                featureArray.intProperties[INT_modeValue] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setModeValue;


    /**
     * Sets BACnet property operationExpected.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setOperationExpected(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_operationExpected]) {

                featureArray.intProperties[INT_operationExpected] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setOperationExpected;


    /**
     * Sets BACnet property presentValue.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setPresentValue(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_presentValue]) {

                featureArray.intProperties[INT_presentValue] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setPresentValue;


    /**
     * Sets property proxy.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setProxy(Object value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            // The proxy is compared by reference, so an equal but distinct object still counts as
            // a change and triggers notification.
            if (value != featureArray.objectProperties[OBJECT_proxy]) {

                featureArray.objectProperties[OBJECT_proxy] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setProxy;


    /**
     * Sets BACnet property reliability.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setReliability(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_reliability]) {

                featureArray.intProperties[INT_reliability] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setReliability;


    /**
     * Sets BACnet property silenced.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setSilenced(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_silenced]) {

                featureArray.intProperties[INT_silenced] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setSilenced;


    /**
     * Sets BACnet property statusFlag1InAlarm.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {

                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setStatusFlag1InAlarm;


    /**
     * Sets BACnet property statusFlag2Fault.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {

                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setStatusFlag2Fault;


    /**
     * Sets BACnet property trackingValue.
     * 
     * @param value
     * @return boolean
     */
    public final boolean setTrackingValue(int value) {
        //Changes to a property or child group shall be synchronized on instance.
        synchronized (this) {

            if (value != featureArray.intProperties[INT_trackingValue]) {

                featureArray.intProperties[INT_trackingValue] = value;

                notifyElementWatches();
            } // end if different;
        } // end synchronized;

        return true;
    } // end setTrackingValue;


    /**
     * Returns child group devices.
     * 
     * @return DeviceMEA20BaseElem[]
     */
    public com.siemens.fsp.f20.mdgen.DeviceMEA20BaseElem[] getDevices() {
        // Returns a fresh array of the current devices. The zero-length array only supplies the
        // element type.
        return (com.siemens.fsp.f20.mdgen.DeviceMEA20BaseElem[])featureArray.childGroupList.toArray(new com.siemens.fsp.f20.mdgen.DeviceMEA20BaseElem[0], childGroup_devices); 
    } // end getDevices;


    /**
     * Returns child group incidentGBusCommunicationFault.
     * 
     * @return IncidentFaultGBusCommunicationElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentFaultGBusCommunicationElem getIncidentGBusCommunicationFault() {
        
        // Single-occupancy group, read with getSingle rather than as an array.
        return (com.siemens.fsp.f20.mdgen.IncidentFaultGBusCommunicationElem)featureArray.childGroupList.getSingle(childGroup_incidentGBusCommunicationFault); 
    } // end getIncidentGBusCommunicationFault;


    /**
     * Returns child group incidentGBusConfigurationFault.
     * 
     * @return IncidentConfigurationFaultElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentConfigurationFaultElem getIncidentGBusConfigurationFault() {
        
        return (com.siemens.fsp.f20.mdgen.IncidentConfigurationFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentGBusConfigurationFault); 
    } // end getIncidentGBusConfigurationFault;


    /**
     * Returns child group incidentGBusReversed.
     * 
     * @return IncidentGBusReversedElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentGBusReversedElem getIncidentGBusReversed() {
        
        return (com.siemens.fsp.f20.mdgen.IncidentGBusReversedElem)featureArray.childGroupList.getSingle(childGroup_incidentGBusReversed); 
    } // end getIncidentGBusReversed;


    /**
     * Returns child group incidentInvalidTopo.
     * 
     * @return IncidentInfoSystemInvalidTopoElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentInfoSystemInvalidTopoElem getIncidentInvalidTopo() {
        
        return (com.siemens.fsp.f20.mdgen.IncidentInfoSystemInvalidTopoElem)featureArray.childGroupList.getSingle(childGroup_incidentInvalidTopo); 
    } // end getIncidentInvalidTopo;


    /**
     * Returns child group incidentNewDeviceFound.
     * 
     * @return IncidentInfoSystemLineHasNewDevicesElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentInfoSystemLineHasNewDevicesElem getIncidentNewDeviceFound() {
        
        return (com.siemens.fsp.f20.mdgen.IncidentInfoSystemLineHasNewDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentNewDeviceFound); 
    } // end getIncidentNewDeviceFound;


    /**
     * Returns child group incidentPBusOpenCircuit.
     * 
     * @return IncidentFaultPBusOpenCircuitElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentFaultPBusOpenCircuitElem getIncidentPBusOpenCircuit() {
        
        return (com.siemens.fsp.f20.mdgen.IncidentFaultPBusOpenCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentPBusOpenCircuit); 
    } // end getIncidentPBusOpenCircuit;


    /**
     * Returns child group incidentPBusReversed.
     * 
     * @return IncidentPBusReversedElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentPBusReversedElem getIncidentPBusReversed() {
        
        return (com.siemens.fsp.f20.mdgen.IncidentPBusReversedElem)featureArray.childGroupList.getSingle(childGroup_incidentPBusReversed); 
    } // end getIncidentPBusReversed;


    /**
     * Returns child group incidentPBusShortCircuit.
     * 
     * @return IncidentFaultPBusShortCircuitElem
     */
    public com.siemens.fsp.f20.mdgen.IncidentFaultPBusShortCircuitElem getIncidentPBusShortCircuit() {
        
        return (com.siemens.fsp.f20.mdgen.IncidentFaultPBusShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentPBusShortCircuit); 
    } // end getIncidentPBusShortCircuit;


    /**
     * Add child DeviceMEA20BaseElem to child group devices.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToDevices(DeviceMEA20BaseElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Goes through the static accessor so the description is built even if this is the first
        // use of the type. Failures are reported through the declared exceptions, including
        // NotInConfigurationModeException when the change is not allowed.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices)); 
    } // end addToDevices;


    /**
     * Removes child from child group devices.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromDevices(DeviceMEA20BaseElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Uses the same group description as addToDevices, so adding and removing always act on
        // the same group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices)); 
    } // end removeFromDevices;


    /**
     * Add child IncidentFaultGBusCommunicationElem to child group incidentGBusCommunicationFault.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentGBusCommunicationFault(IncidentFaultGBusCommunicationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGBusCommunicationFault)); 
    } // end addToIncidentGBusCommunicationFault;


    /**
     * Removes child from child group incidentGBusCommunicationFault.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentGBusCommunicationFault(IncidentFaultGBusCommunicationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGBusCommunicationFault)); 
    } // end removeFromIncidentGBusCommunicationFault;


    /**
     * Add child IncidentConfigurationFaultElem to child group incidentGBusConfigurationFault.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentGBusConfigurationFault(IncidentConfigurationFaultElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGBusConfigurationFault)); 
    } // end addToIncidentGBusConfigurationFault;


    /**
     * Removes child from child group incidentGBusConfigurationFault.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentGBusConfigurationFault(IncidentConfigurationFaultElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGBusConfigurationFault)); 
    } // end removeFromIncidentGBusConfigurationFault;


    /**
     * Add child IncidentGBusReversedElem to child group incidentGBusReversed.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentGBusReversed(IncidentGBusReversedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGBusReversed)); 
    } // end addToIncidentGBusReversed;


    /**
     * Removes child from child group incidentGBusReversed.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentGBusReversed(IncidentGBusReversedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentGBusReversed)); 
    } // end removeFromIncidentGBusReversed;


    /**
     * Add child IncidentInfoSystemInvalidTopoElem to child group incidentInvalidTopo.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentInvalidTopo(IncidentInfoSystemInvalidTopoElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInvalidTopo)); 
    } // end addToIncidentInvalidTopo;


    /**
     * Removes child from child group incidentInvalidTopo.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentInvalidTopo(IncidentInfoSystemInvalidTopoElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInvalidTopo)); 
    } // end removeFromIncidentInvalidTopo;


    /**
     * Add child IncidentInfoSystemLineHasNewDevicesElem to child group incidentNewDeviceFound.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentNewDeviceFound(IncidentInfoSystemLineHasNewDevicesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNewDeviceFound)); 
    } // end addToIncidentNewDeviceFound;


    /**
     * Removes child from child group incidentNewDeviceFound.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentNewDeviceFound(IncidentInfoSystemLineHasNewDevicesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNewDeviceFound)); 
    } // end removeFromIncidentNewDeviceFound;


    /**
     * Add child IncidentFaultPBusOpenCircuitElem to child group incidentPBusOpenCircuit.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentPBusOpenCircuit(IncidentFaultPBusOpenCircuitElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPBusOpenCircuit)); 
    } // end addToIncidentPBusOpenCircuit;


    /**
     * Removes child from child group incidentPBusOpenCircuit.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentPBusOpenCircuit(IncidentFaultPBusOpenCircuitElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPBusOpenCircuit)); 
    } // end removeFromIncidentPBusOpenCircuit;


    /**
     * Add child IncidentPBusReversedElem to child group incidentPBusReversed.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentPBusReversed(IncidentPBusReversedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPBusReversed)); 
    } // end addToIncidentPBusReversed;


    /**
     * Removes child from child group incidentPBusReversed.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentPBusReversed(IncidentPBusReversedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPBusReversed)); 
    } // end removeFromIncidentPBusReversed;


    /**
     * Add child IncidentFaultPBusShortCircuitElem to child group incidentPBusShortCircuit.
     * 
     * @param child
     * @return the index of the new child element
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int addToIncidentPBusShortCircuit(IncidentFaultPBusShortCircuitElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPBusShortCircuit)); 
    } // end addToIncidentPBusShortCircuit;


    /**
     * Removes child from child group incidentPBusShortCircuit.
     * 
     * @param child
     * @return the index the removed child has
     * @throws ClassCastException
     * @throws IllegalArgumentException
     * @throws NotInConfigurationModeException
     */
    public int removeFromIncidentPBusShortCircuit(IncidentFaultPBusShortCircuitElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPBusShortCircuit)); 
    } // end removeFromIncidentPBusShortCircuit;


// EPOS_MOD_END: LineMD30Elem


    /**
     * The command interface for LineMD30Elem.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands,
	BACnetStructuredViewInterface.Commands, FC20Element.Commands,
	LineInterface.Commands, PhysicalElemInterface.Commands,
	QbusInterface.Commands
    {
        // This interface has no command definitions, everything is handled 
        // by the super interfaces 
    }



}
