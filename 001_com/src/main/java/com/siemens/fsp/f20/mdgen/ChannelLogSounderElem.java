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
 * Abstract generated element for a sounder channel. It extends ChannelLogElem with the BACnet
 * life-safety point and activation-report properties. Each value lives in a typed slot of the
 * inherited featureArray, and the INT_, LONG_, BOOLEAN_ and OBJECT_ constants below give the slot
 * numbers.
 */
public abstract class ChannelLogSounderElem extends ChannelLogElem implements BACnetLifeSafetyPointInterface, ReportControlEffectActivationInterface {


    /**
     * Total size of the int slot array, counting inherited slots. This class uses slots 3 to 10,
     * slot 0 holds the overridden 'address', and the remaining low slots belong to the superclass.
     * If a property is added here, raise the count as well, or the new index falls outside the
     * array allocated in initArrays.
     */
    private static final int INT_PROPERTIES_COUNT = 11;

    
    /**
     * Index of property 'eventState' in the intProperties array of FeatureArray.
     */
    protected static final int INT_eventState = 3;
    
    /**
     * Index of property 'maintenanceRequired' in the intProperties array of FeatureArray.
     */
    protected static final int INT_maintenanceRequired = 4;
    
    /**
     * Index of property 'modeValue' in the intProperties array of FeatureArray.
     */
    protected static final int INT_modeValue = 5;
    
    /**
     * Index of property 'operationExpected' in the intProperties array of FeatureArray.
     */
    protected static final int INT_operationExpected = 6;
    
    /**
     * Index of property 'presentValue' in the intProperties array of FeatureArray.
     */
    protected static final int INT_presentValue = 7;
    
    /**
     * Index of property 'reliability' in the intProperties array of FeatureArray.
     */
    protected static final int INT_reliability = 8;
    
    /**
     * Index of property 'silenced' in the intProperties array of FeatureArray.
     */
    protected static final int INT_silenced = 9;
    
    /**
     * Index of property 'trackingValue' in the intProperties array of FeatureArray.
     */
    protected static final int INT_trackingValue = 10;
    
    /**
     * Total size of the long slot array, counting inherited slots. This class uses slots 1 to 6,
     * so 7 is the smallest size that fits.
     */
    private static final int LONG_PROPERTIES_COUNT = 7;

    
    /**
     * Index of property 'activationTimeoutManned' in the longProperties array of FeatureArray.
     */
    protected static final int LONG_activationTimeoutManned = 1;
    
    /**
     * Index of property 'activationTimeoutUnmanned' in the longProperties array of FeatureArray.
     */
    protected static final int LONG_activationTimeoutUnmanned = 2;
    
    /**
     * Index of property 'activationTimeStampUtc' in the longProperties array of FeatureArray.
     */
    protected static final int LONG_activationTimeStampUtc = 3;
    
    /**
     * Index of property 'eventTimeStamp1ToOffNormal' in the longProperties array of FeatureArray.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 4;
    
    /**
     * Index of property 'eventTimeStamp2ToFault' in the longProperties array of FeatureArray.
     */
    protected static final int LONG_eventTimeStamp2ToFault = 5;
    
    /**
     * Index of property 'eventTimeStamp3ToNormal' in the longProperties array of FeatureArray.
     */
    protected static final int LONG_eventTimeStamp3ToNormal = 6;
    
    /**
     * Total size of the boolean slot array, counting inherited slots. This class uses slots 1 to
     * 4.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    
    /**
     * Index of property 'statusFlag1InAlarm' in the booleanProperties array of FeatureArray.
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    
    /**
     * Index of property 'statusFlag2Fault' in the booleanProperties array of FeatureArray.
     */
    protected static final int BOOLEAN_statusFlag2Fault = 2;
    
    /**
     * Index of property 'useActivationTimeoutManned' in the booleanProperties array of FeatureArray.
     */
    protected static final int BOOLEAN_useActivationTimeoutManned = 3;
    
    /**
     * Index of property 'useActivationTimeoutUnmanned' in the booleanProperties array of FeatureArray.
     */
    protected static final int BOOLEAN_useActivationTimeoutUnmanned = 4;
    
    /**
     * This class defines no byte properties of its own, so the single slot is the inherited one.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Total size of the object slot array, counting inherited slots. This class uses slots 7 to
     * 13, and 0 to 6 are left to the superclass.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    
    /**
     * Index of property 'ackedTransition1ToOffNormal' in the objectProperties array of FeatureArray.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 7;
    
    /**
     * Index of property 'ackedTransition2ToFault' in the objectProperties array of FeatureArray.
     */
    protected static final int OBJECT_ackedTransition2ToFault = 8;
    
    /**
     * Index of property 'ackedTransition3ToNormal' in the objectProperties array of FeatureArray.
     */
    protected static final int OBJECT_ackedTransition3ToNormal = 9;
    
    /**
     * Index of property 'activationFeedback' in the objectProperties array of FeatureArray.
     */
    protected static final int OBJECT_activationFeedback = 10;
    
    /**
     * Index of property 'activationReason' in the objectProperties array of FeatureArray.
     */
    protected static final int OBJECT_activationReason = 11;
    
    /**
     * Index of property 'activationType' in the objectProperties array of FeatureArray.
     */
    protected static final int OBJECT_activationType = 12;
    
    /**
     * Index of property 'bacnetObjectName' in the objectProperties array of FeatureArray.
     */
    protected static final int OBJECT_bacnetObjectName = 13;
    
    /**
     * Total number of child-group slots. The three groups added here take slots 10 to 12, and the
     * lower slots are inherited.
     */
    private static final int CHILD_GROUPS_COUNT = 13;

    
    /**
     * Index of child group 'incidentBatteryLow'
     */
    protected static final int childGroup_incidentBatteryLow = 10;
    
    
    /**
     * Index of child group 'incidentConnectionWeak'
     */
    protected static final int childGroup_incidentConnectionWeak = 11;
    
    
    /**
     * Index of child group 'incidentServiceRequestDrift'
     */
    protected static final int childGroup_incidentServiceRequestDrift = 12;
    
    /**
     * Reference slot count. This class adds no references of its own, so referenceList below is
     * empty.
     */
    private static final int REFERENCES_COUNT = 1;
    
    /** 
     * Array with all direct and indirect superelement names of this element.
     */
    private static final String[] superElements = new String[] { "ChannelLogSounderElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "ReportControlEffectActivationInterface" };
    
    
    
    /**
     * Shared by every instance and built lazily on first use. Both the constructor and
     * elementTypeDescription() create it when it is still null, so it exists before any setter or
     * child accessor reads it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Class objects cached after the first loadClass call, so each name is resolved only once.
     */
    static Class bacnetAckedTransitionEnumClass;
    static Class activationFeedbackEnumClass;
    static Class activationReasonEnumClass;
    static Class activationTypeEnumClass;
    static Class stringClass;
    static Class dsElementClass;
    /**
     * Constructs a <code>ChannelLogSounderElem</code> instance. To be used by
     * the constructor of derived classes only.
     * @param dsElementInitializerObject this element is transfered trough the 
     * constructor chain and is needed for calling AbstractDsElement. 
     */
    protected ChannelLogSounderElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs first, so the parent type description and featureArray
        // exist before this class builds its own description on top of them.
        super(dsElementInitializerObject);
        // Builds the merged type description once, when the first instance of any subclass is
        // constructed.
        if (elementTypeDescription == null) {
            createElementTypeDescription();    
        }
    }
    
    /**
     * Constructs a <code>ChannelLogSounderElem</code> instance and 
     * initializes the object with the given initial values.
     * @param propertiesAndReferences map with initial values
     * @throws QuickletException when any of the given initial values is not valid.
     */
    public ChannelLogSounderElem(Map propertiesAndReferences) throws QuickletException {
        // Arrays must be allocated and filled with defaults before setFields. Otherwise the
        // supplied values would be written into missing arrays or overwritten by defaults
        // afterwards.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);    
    }
    
    /**
     * Constructs a <code>ChannelLogSounderElem</code> instance and 
     * initializes the object from the given buffer.
     * @param buffer containing all relevant values for initialization of this
     * and all super elements.
     * @throws QuickletException when an error occurs during initialization of the 
     * object, for example the given values are not valid.
     */
    public ChannelLogSounderElem(DecodeData buffer) throws QuickletException {
        // Arrays must be allocated before decode fills them. Slots the buffer does not carry keep
        // the defaults set by initArrays.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);    
    }
    
    /**
     * Constructs a <code>ChannelLogSounderElem</code> instance with
     * initialized arrays and default values.
     * @throws QuickletException when an error occurs during initialization of the 
     * object.
     */
    public ChannelLogSounderElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds the type description from the parent's property, reference and child-group lists
     * followed by this class's own. The order of the parent entries is kept, which matters because
     * setters index the merged property list by position.
     */
    private static void createElementTypeDescription() {
        // Local entry 9 ('address') replaces the same-named parent property instead of being
        // added. This is why the merged size subtracts one.
        int[] overwrittenPropertyIndexList = new int[] { 9 };
        PropertyDescription[] propertyList = new PropertyDescription[26];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        try {
            // Each entry links a property name to its typed slot index, a feature number, its
            // value class, its codec and its default value. The ternary loads the enum class only
            // on first use and reuses the cached Class afterwards.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.OBJECT_ackedTransition1ToOffNormal, 12, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.OBJECT_ackedTransition2ToFault, 13, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.OBJECT_ackedTransition3ToNormal, 14, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("activationFeedback", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, ChannelLogSounderElem.OBJECT_activationFeedback, 15, activationFeedbackEnumClass == null ? (activationFeedbackEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationFeedbackEnum")) : activationFeedbackEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ActivationFeedbackEnum.UNDEFINED);
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("activationReason", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, ChannelLogSounderElem.OBJECT_activationReason, 16, activationReasonEnumClass == null ? (activationReasonEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationReasonEnum")) : activationReasonEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ActivationReasonEnum.UNDEFINED);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("activationTimeoutManned", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, ChannelLogSounderElem.LONG_activationTimeoutManned, 17, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("activationTimeoutUnmanned", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, ChannelLogSounderElem.LONG_activationTimeoutUnmanned, 18, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("activationTimeStampUtc", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, true, true, 1, 1, false, ChannelLogSounderElem.LONG_activationTimeStampUtc, 19, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("activationType", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, ChannelLogSounderElem.OBJECT_activationType, 20, activationTypeEnumClass == null ? (activationTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationTypeEnum")) : activationTypeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ActivationTypeEnum.UNDEFINED);
            // 'address' is stored in int slot 0, not in a named constant. It is the parent
            // property that this class overrides.
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 21, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            // The only property here with an empty-string default; the others default to an enum
            // constant or null.
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, ChannelLogSounderElem.OBJECT_bacnetObjectName, 22, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_eventState, 23, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.LONG_eventTimeStamp1ToOffNormal, 24, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.LONG_eventTimeStamp2ToFault, 25, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.LONG_eventTimeStamp3ToNormal, 26, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequired", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_maintenanceRequired, 27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_modeValue, 28, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_operationExpected, 29, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_presentValue, 30, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_reliability, 31, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_silenced, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.BOOLEAN_statusFlag1InAlarm, 33, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.BOOLEAN_statusFlag2Fault, 34, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ChannelLogSounderElem.INT_trackingValue, 35, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[24] = AbstractDsElement.elementServices.createPropertyDescription("useActivationTimeoutManned", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, ChannelLogSounderElem.BOOLEAN_useActivationTimeoutManned, 36, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[25] = AbstractDsElement.elementServices.createPropertyDescription("useActivationTimeoutUnmanned", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, ChannelLogSounderElem.BOOLEAN_useActivationTimeoutUnmanned, 37, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

        }
        catch (RuntimeException e) {
            // Any failure while describing properties is logged and rethrown as a
            // RuntimeException. This aborts the constructor or accessor that triggered the lazy
            // build, and elementTypeDescription stays null.
            java.lang.String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelLogSounderElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogSounderElem", "static()", msg.toString());
            throw new RuntimeException(msg);        
        }
        // Child groups are created outside the try block, so a failure here is not logged by the
        // handler above. Each group is bound to its slot constant and the name of its allowed
        // child element type.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentBatteryLow", FeatureCategory.CONFIG, "IncidentInfoServiceRequestBatteryLowElem", true, 1, 1, false, ChannelLogSounderElem.childGroup_incidentBatteryLow, 49, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentConnectionWeak", FeatureCategory.CONFIG, "IncidentInfoSystemConnectionWeakElem", true, 1, 1, false, ChannelLogSounderElem.childGroup_incidentConnectionWeak, 50, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentServiceRequestDrift", FeatureCategory.CONFIG, "IncidentInfoServiceRequestDriftElem", true, 1, 1, false, ChannelLogSounderElem.childGroup_incidentServiceRequestDrift, 51, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Commands this element type offers in addition to what its description inherits.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqRemoveDevice, 
            CommandPoolImpl.rqSetCustomerText
        };
        /* 
         * Merge list of features from father element with local properties,
         * under consideration of overwritten properties
         */ 
        PropertyDescription[] fatherProperties = ChannelLogElem.elementTypeDescription().getPropertyList();
        // Example: with P parent properties and the 26 local ones, the merged list holds P + 26 -
        // 1 entries, because 'address' appears once.
        java.util.List newPropertys = AbstractDsElement.copyFeatureList(
        	fatherProperties, /* fathers properties */
			propertyList, /* local properties */
			overwrittenPropertyIndexList, /* overwritten properties */ 
			(fatherProperties.length + propertyList.length) 
			- overwrittenPropertyIndexList.length /* size of list to create */
		);
		// The target array is pre-sized to the same count, so toArray fills it in place when the
		// sizes match.
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) 
		 - overwrittenPropertyIndexList.length]);

		/*
		 * Merge all references
		 */
		ReferenceDescription[] fatherReferences = ChannelLogElem.elementTypeDescription().getReferenceList();
        // References are appended after the parent's, with no overrides. Here the local list is
        // empty, so the result equals the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		/*
		 * Merge all child groups
		 */
		ChildGroupDescription[] fatherChildGroups = ChannelLogElem.elementTypeDescription().getChildGroupList();
		// Child groups are appended after the parent's. This class's three groups end up last in
		// the merged list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Publishing this assignment is what makes later null checks skip the rebuild. It is the
		// last step, so a partially merged description is never stored.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SOUNDER,"ChannelLogSounderElem", false, 53);
    }
    
    /**
     * Allocates every typed slot array at its full size, including inherited slots, and then
     * writes default values. Any constructor that decodes or sets fields must call this first.
     */
    private void initArrays() {
        // Initialize FeatureArray
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults are written only after all arrays exist, because the superclass defaults also
        // write into these arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Initializes all properties of this element to their default values.
     */
    protected void initDerivedPropertiesArrays() {
    	// Parent defaults go first, so this class's values win for any slot both write, such as
    	// slot 0 'address'.
    	super.initDerivedPropertiesArrays();
    	featureArray.objectProperties[ChannelLogSounderElem.OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    	featureArray.objectProperties[ChannelLogSounderElem.OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    	featureArray.objectProperties[ChannelLogSounderElem.OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    	featureArray.objectProperties[ChannelLogSounderElem.OBJECT_activationFeedback] = ActivationFeedbackEnum.UNDEFINED;
    	featureArray.objectProperties[ChannelLogSounderElem.OBJECT_activationReason] = ActivationReasonEnum.UNDEFINED;
    	// Both activation timeouts default to 180000 in the duration codec's unit, and both
    	// use-flags below default to false.
    	featureArray.longProperties[ChannelLogSounderElem.LONG_activationTimeoutManned] = 180000L;
    	featureArray.longProperties[ChannelLogSounderElem.LONG_activationTimeoutUnmanned] = 180000L;
    	featureArray.longProperties[ChannelLogSounderElem.LONG_activationTimeStampUtc] = 0L;
    	featureArray.objectProperties[ChannelLogSounderElem.OBJECT_activationType] = ActivationTypeEnum.UNDEFINED;
    	featureArray.intProperties[ChannelLogSounderElem.INT_eventState] = 0;
    	featureArray.longProperties[ChannelLogSounderElem.LONG_eventTimeStamp1ToOffNormal] = 0L;
    	featureArray.longProperties[ChannelLogSounderElem.LONG_eventTimeStamp2ToFault] = 0L;
    	featureArray.longProperties[ChannelLogSounderElem.LONG_eventTimeStamp3ToNormal] = 0L;
    	featureArray.intProperties[ChannelLogSounderElem.INT_maintenanceRequired] = 0;
    	// modeValue starts at 1 and silenced at 3; every other int property starts at 0.
    	featureArray.intProperties[ChannelLogSounderElem.INT_modeValue] = 1;
    	featureArray.intProperties[ChannelLogSounderElem.INT_operationExpected] = 0;
    	featureArray.intProperties[ChannelLogSounderElem.INT_presentValue] = 0;
    	featureArray.intProperties[ChannelLogSounderElem.INT_reliability] = 0;
    	featureArray.intProperties[ChannelLogSounderElem.INT_silenced] = 3;
    	featureArray.booleanProperties[ChannelLogSounderElem.BOOLEAN_statusFlag1InAlarm] = false;
    	featureArray.booleanProperties[ChannelLogSounderElem.BOOLEAN_statusFlag2Fault] = false;
    	featureArray.intProperties[ChannelLogSounderElem.INT_trackingValue] = 0;
    	featureArray.booleanProperties[ChannelLogSounderElem.BOOLEAN_useActivationTimeoutManned] = false;
    	featureArray.booleanProperties[ChannelLogSounderElem.BOOLEAN_useActivationTimeoutUnmanned] = false;
    	// property 'address'
    	featureArray.intProperties[0] = 0;
} 
    /**
     * Returns the element type description of this element.
     * @return the element type description. 
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. It has already been built by this instance's
        // constructor.
        return elementTypeDescription;
    }
    
    /**
     * Returns the element type description of this element, creating it if necessary.
     * @return the element type description. 
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static entry point for callers that have no instance. Subclasses also use it to merge
        // this class's lists into their own.
        if (elementTypeDescription == null) {
            createElementTypeDescription();    
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns with all direct and indirect super element names.
     * -> uses it own entry first
     * @return an array with indirect and direct super element names. 
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array. The first entry is
        // always this class's own name.
        java.lang.String[] arrayToReturn = new java.lang.String[ChannelLogSounderElem.superElements.length];
        System.arraycopy(ChannelLogSounderElem.superElements, 0, arrayToReturn, 0, ChannelLogSounderElem.superElements.length);
        return arrayToReturn;
    }

    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The object getters cast the slot value. A slot holding another type throws
        // ClassCastException.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }
    
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }
    
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }
    
    public ActivationFeedbackEnum getActivationFeedback() {
        return (ActivationFeedbackEnum) featureArray.objectProperties[OBJECT_activationFeedback];
    }
    
    public ActivationReasonEnum getActivationReason() {
        return (ActivationReasonEnum) featureArray.objectProperties[OBJECT_activationReason];
    }
    
    /**
     * Timeout duration
     */
    public long getActivationTimeoutManned() {
        return featureArray.longProperties[LONG_activationTimeoutManned];
    }
    
    /**
     * Timeout duration
     */
    public long getActivationTimeoutUnmanned() {
        return featureArray.longProperties[LONG_activationTimeoutUnmanned];
    }
    
    /**
     * UTC Date Time of activation
     */
    public long getActivationTimeStampUtc() {
        return featureArray.longProperties[LONG_activationTimeStampUtc];
    }
    
    public ActivationTypeEnum getActivationType() {
        return (ActivationTypeEnum) featureArray.objectProperties[OBJECT_activationType];
    }
    
    public String getBacnetObjectName() {
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }
    
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }
    
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }
    
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }
    
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }
    
    public int getMaintenanceRequired() {
        return featureArray.intProperties[INT_maintenanceRequired];
    }
    
    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }
    
    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }
    
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }
    
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }
    
    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }
    
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }
    
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }
    
    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }
    
    /**
     * Flag indicating whether the manned activation timeout is used
     */
    public boolean getUseActivationTimeoutManned() {
        return featureArray.booleanProperties[BOOLEAN_useActivationTimeoutManned];
    }
    
    /**
     * Flag indicating whether the unmanned activation timeout is used
     */
    public boolean getUseActivationTimeoutUnmanned() {
        return featureArray.booleanProperties[BOOLEAN_useActivationTimeoutUnmanned];
    }
    
    /**
     * Set value of property 'ackedTransition1ToOffNormal', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'ackedTransition1ToOffNormal'
     * @return always true.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        // All setters lock on this element, so a compare and its following write cannot interleave
        // with another setter.
        synchronized (this) {
            // A null value throws NullPointerException here, before any slot changes.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            // Returns true whether or not the value changed. Watches are notified only on an
            // actual change.
            return true;
        }
    }
    
    /**
     * Set value of property 'ackedTransition2ToFault', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'ackedTransition2ToFault'
     * @return always true.
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'ackedTransition3ToNormal', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'ackedTransition3ToNormal'
     * @return always true.
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'activationFeedback', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'activationFeedback'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setActivationFeedback(ActivationFeedbackEnum value) {
        synchronized (this) {
            // A null value throws NullPointerException here.
            if (!value.equals(featureArray.objectProperties[OBJECT_activationFeedback])) {
                // The slot is updated before the persistent store. If the store fails, the method
                // returns false, the new value stays in memory, and watches are not notified.
                featureArray.objectProperties[OBJECT_activationFeedback] = value;
                // The merged list holds parent properties first, so this position is offset by the
                // parent's entries rather than being the local index.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[15], 15)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'activationReason', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'activationReason'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setActivationReason(ActivationReasonEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_activationReason])) {
                featureArray.objectProperties[OBJECT_activationReason] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[16], 16)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'activationTimeoutManned', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'activationTimeoutManned'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setActivationTimeoutManned(long value) {
        synchronized (this) {
            // Primitive comparison, so setting the same value stores nothing and notifies nobody.
            if (value != featureArray.longProperties[LONG_activationTimeoutManned]) {
                featureArray.longProperties[LONG_activationTimeoutManned] = value;
                // The persisted entry is looked up by its position in the merged property list.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'activationTimeoutUnmanned', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'activationTimeoutUnmanned'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setActivationTimeoutUnmanned(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_activationTimeoutUnmanned]) {
                featureArray.longProperties[LONG_activationTimeoutUnmanned] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'activationTimeStampUtc', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'activationTimeStampUtc'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setActivationTimeStampUtc(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_activationTimeStampUtc]) {
                featureArray.longProperties[LONG_activationTimeStampUtc] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'activationType', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'activationType'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setActivationType(ActivationTypeEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_activationType])) {
                featureArray.objectProperties[OBJECT_activationType] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'eventState', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'eventState'
     * @return always true.
     */
    public final boolean setEventState(int value) {
        synchronized (this) {
            // Event and status properties are volatile process values: they notify watches on
            // change but are never stored persistently.
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'eventTimeStamp1ToOffNormal', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'eventTimeStamp1ToOffNormal'
     * @return always true.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'eventTimeStamp2ToFault', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'eventTimeStamp2ToFault'
     * @return always true.
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'eventTimeStamp3ToNormal', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'eventTimeStamp3ToNormal'
     * @return always true.
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'maintenanceRequired', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'maintenanceRequired'
     * @return always true.
     */
    public final boolean setMaintenanceRequired(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_maintenanceRequired]) {
                featureArray.intProperties[INT_maintenanceRequired] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'modeValue', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'modeValue'
     * @return always true.
     */
    public final boolean setModeValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'operationExpected', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'operationExpected'
     * @return always true.
     */
    public final boolean setOperationExpected(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'presentValue', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'presentValue'
     * @return always true.
     */
    public final boolean setPresentValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'reliability', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'reliability'
     * @return always true.
     */
    public final boolean setReliability(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'silenced', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'silenced'
     * @return always true.
     */
    public final boolean setSilenced(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'statusFlag1InAlarm', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'statusFlag1InAlarm'
     * @return always true.
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'statusFlag2Fault', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'statusFlag2Fault'
     * @return always true.
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'trackingValue', when the value is not equal
     * to the current value. If the value is different from the current value
     * all element watches are activated, but no persistent store is
     * done.
     * @param value new value of property 'trackingValue'
     * @return always true.
     */
    public final boolean setTrackingValue(int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'useActivationTimeoutManned', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'useActivationTimeoutManned'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setUseActivationTimeoutManned(boolean value) {
        synchronized (this) {
            // Like the timeout setters, this flag is persisted before watches are notified. A
            // failed store leaves the new value in memory and returns false.
            if (value != featureArray.booleanProperties[BOOLEAN_useActivationTimeoutManned]) {
                featureArray.booleanProperties[BOOLEAN_useActivationTimeoutManned] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Set value of property 'useActivationTimeoutUnmanned', when the value is not equal
     * to the current value. If the value is different from the current value
     * it is stored persistent and, on success, all element watches are activated.
     * If the persistent store fails the method returns false without
     * an exception.
     * @param value new value of property 'useActivationTimeoutUnmanned'
     * @return true, if the value is unchanged or successfully stored persistent,
     *         false, otherwise.
     */
    public final boolean setUseActivationTimeoutUnmanned(boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_useActivationTimeoutUnmanned]) {
                featureArray.booleanProperties[BOOLEAN_useActivationTimeoutUnmanned] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
  
    /**
     * Returns with a child from group 'incidentBatteryLow'.
     * This group contains up to 1 element.
     * 
     * @return the child element from group 'incidentBatteryLow'
     */
    public IncidentInfoServiceRequestBatteryLowElem getIncidentBatteryLow() {
        // Each incident group holds at most one child, so getSingle is used. The result is cast to
        // the group's element type.
        return (IncidentInfoServiceRequestBatteryLowElem) featureArray.childGroupList.getSingle(childGroup_incidentBatteryLow);
    }
    /**
     * Returns with a child from group 'incidentConnectionWeak'.
     * This group contains up to 1 element.
     * 
     * @return the child element from group 'incidentConnectionWeak'
     */
    public IncidentInfoSystemConnectionWeakElem getIncidentConnectionWeak() {
        return (IncidentInfoSystemConnectionWeakElem) featureArray.childGroupList.getSingle(childGroup_incidentConnectionWeak);
    }
    /**
     * Returns with a child from group 'incidentServiceRequestDrift'.
     * This group contains up to 1 element.
     * 
     * @return the child element from group 'incidentServiceRequestDrift'
     */
    public IncidentInfoServiceRequestDriftElem getIncidentServiceRequestDrift() {
        return (IncidentInfoServiceRequestDriftElem) featureArray.childGroupList.getSingle(childGroup_incidentServiceRequestDrift);
    }
    /**
     * This method adds a new child to the 'incidentBatteryLow' group 
     * of the feature.
     * 
     * @param child the <code>IncidentInfoServiceRequestBatteryLowElem</code> instance to be added
     * 
     * @return the size of the 'incidentBatteryLow' group after the child has been added
     * 
     * @exception ClassCastException is thrown when the given child is not of the allowed type
     * @exception IllegalArgumentException is thrown when the child cannot be added to the group
     * @exception NotInConfigurationModeException is thrown when the system is not in configuration mode
     */
    public int addToIncidentBatteryLow(IncidentInfoServiceRequestBatteryLowElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Goes through the static accessor, so the group description is found even before any
        // other use has built it. Limits and configuration-mode checks are handled by addChild.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
    }
    
    /**
     * This method removes a child from the 'incidentBatteryLow' group 
     * of the feature.
     * 
     * @param child the <code>IncidentInfoServiceRequestBatteryLowElem</code> instance to be removed from the 'incidentBatteryLow' group
     * 
     * @return the size of the 'incidentBatteryLow' group after the child has been removed 
     * 
     * @exception ClassCastException is thrown when the given child is not of the allowed type
     * @exception IllegalArgumentException is thrown when the child cannot be removed from the group
     * @exception NotInConfigurationModeException is thrown when the system is not in configuration mode
     */
    public int removeFromIncidentBatteryLow(IncidentInfoServiceRequestBatteryLowElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The returned count is the group size after removal.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
    }
    
    /**
     * This method adds a new child to the 'incidentConnectionWeak' group 
     * of the feature.
     * 
     * @param child the <code>IncidentInfoSystemConnectionWeakElem</code> instance to be added
     * 
     * @return the size of the 'incidentConnectionWeak' group after the child has been added
     * 
     * @exception ClassCastException is thrown when the given child is not of the allowed type
     * @exception IllegalArgumentException is thrown when the child cannot be added to the group
     * @exception NotInConfigurationModeException is thrown when the system is not in configuration mode
     */
    public int addToIncidentConnectionWeak(IncidentInfoSystemConnectionWeakElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
    }
    
    /**
     * This method removes a child from the 'incidentConnectionWeak' group 
     * of the feature.
     * 
     * @param child the <code>IncidentInfoSystemConnectionWeakElem</code> instance to be removed from the 'incidentConnectionWeak' group
     * 
     * @return the size of the 'incidentConnectionWeak' group after the child has been removed 
     * 
     * @exception ClassCastException is thrown when the given child is not of the allowed type
     * @exception IllegalArgumentException is thrown when the child cannot be removed from the group
     * @exception NotInConfigurationModeException is thrown when the system is not in configuration mode
     */
    public int removeFromIncidentConnectionWeak(IncidentInfoSystemConnectionWeakElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentConnectionWeak));
    }
    
    /**
     * This method adds a new child to the 'incidentServiceRequestDrift' group 
     * of the feature.
     * 
     * @param child the <code>IncidentInfoServiceRequestDriftElem</code> instance to be added
     * 
     * @return the size of the 'incidentServiceRequestDrift' group after the child has been added
     * 
     * @exception ClassCastException is thrown when the given child is not of the allowed type
     * @exception IllegalArgumentException is thrown when the child cannot be added to the group
     * @exception NotInConfigurationModeException is thrown when the system is not in configuration mode
     */
    public int addToIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }
    
    /**
     * This method removes a child from the 'incidentServiceRequestDrift' group 
     * of the feature.
     * 
     * @param child the <code>IncidentInfoServiceRequestDriftElem</code> instance to be removed from the 'incidentServiceRequestDrift' group
     * 
     * @return the size of the 'incidentServiceRequestDrift' group after the child has been removed 
     * 
     * @exception ClassCastException is thrown when the given child is not of the allowed type
     * @exception IllegalArgumentException is thrown when the child cannot be removed from the group
     * @exception NotInConfigurationModeException is thrown when the system is not in configuration mode
     */
    public int removeFromIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }
    
    /**
     * Merges the command sets of the parent element and both implemented interfaces into a single
     * type.
     */
    public interface Commands extends BACnetLifeSafetyPointInterface.Commands, ChannelLogElem.Commands , ReportControlEffectActivationInterface.Commands {
    
    
    }
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError. The static property
     * initialisation can then fail with an Error and does not need a throws clause.
     */
    static Class loadClass(String className) {
    	try {
    		return Class.forName(className);
    	} catch (ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	} 
    }
}
