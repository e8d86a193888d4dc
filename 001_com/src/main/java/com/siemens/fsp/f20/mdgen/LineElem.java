/*
 * Defines the abstract line element of the fire discipline's data model. It builds one lazily
 * created static type description that appends 21 property descriptions and 4 child-group
 * descriptions to those of FC20Element, and it offers typed accessors over the featureArray slots.
 * Every public constructor chains to the protected one, which makes sure the type description
 * exists; it then sizes the int, long, boolean, object and child-group arrays and fills their
 * defaults, and only after that applies map fields or a decode buffer. Setters lock on the
 * element, return early when the value is unchanged, write the slot and notify element watches;
 * four of them also persist the new value before notifying. Child groups are read either as arrays
 * or as single elements, and they are changed through addChild and removeChild using the matching
 * group description.
 */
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
 Base Element for Lines
 */
public abstract class LineElem
    extends FC20Element
    implements PhysicalElemInterface, LineInterface, QbusInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

	/*
		ID of the property in in the intProperties array
	 */
    private static final int INT_PROPERTIES_COUNT = 13;
    /**
     * Int slots used by this class run from 3 to 12, which fits inside INT_PROPERTIES_COUNT of 13.
     * Indices 0 to 2 are never written in this class. Each constant must equal the ninth argument
     * of its property description in createElementTypeDescription; for example, eventState is 3 in
     * both places.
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
	/*
		ID of the property in in the longProperties array
	 */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * The long slots 1 to 3 hold the three event timestamps and are sized by LONG_PROPERTIES_COUNT
     * of 4. Slot 0 is not touched in this class.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;
	/*
		ID of the property in in the booleanProperties array
	 */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    /**
     * All four boolean slots (0 to 3) are used here. The 4 in BOOLEAN_PROPERTIES_COUNT leaves no
     * spare room, so adding a boolean property means raising the count as well.
     */
    protected static final int BOOLEAN_isOn = 0;
    protected static final int BOOLEAN_maintenanceRequiredFlag = 1;
    protected static final int BOOLEAN_statusFlag1InAlarm = 2;
    protected static final int BOOLEAN_statusFlag2Fault = 3;
	/*
		ID of the property in in the objectProperties array
	 */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    /**
     * Object slots 6 to 10 fit inside OBJECT_PROPERTIES_COUNT of 11. The ack-transition slots hold
     * BACnetAckedTransitionEnum values, bacnetObjectName holds a String, and proxy holds an
     * untyped Object.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;
    protected static final int OBJECT_proxy = 10;
	/*
		ID of the property in in the childGroupList array
	 */
    private static final int CHILD_GROUPS_COUNT = 6;
    /**
     * Slots 2 and 3 are read as arrays of summary children, while slots 4 and 5 are read as a
     * single incident child. Each index matches the eighth argument of its child-group description
     * and is also the index passed to getChildGroupDescription.
     */
    protected static final int childGroup_bacnetLineFaultSummary = 2;
    protected static final int childGroup_bacnetLineInfoSummary = 3;
    protected static final int childGroup_incidentFaultLine = 4;
    protected static final int childGroup_incidentLineAlarm = 5;

	/*
	 * List of all super records. Used for getSuperElements()
	 */
	private static final String[] superElements = {
		"LineElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LineInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface",
	};

	/**
	 * A single description is shared by all LineElem instances. It stays null until the first
	 * construction or the first call to the static elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every other constructor ends up here. Because the static description is built before any
     * instance-specific work, getElementTypeDescription() returns non-null for any instance whose
     * construction succeeded.
     */
    protected LineElem(DsElementInitializerObject in) {
		super(in);
		if(elementTypeDescription == null)
		    createElementTypeDescription();
	}

	/**
	 * The order matters: initArrays must run before setFields, because setFields writes into slots
	 * that do not exist until the arrays are allocated. Any value that is absent from the map
	 * keeps the default set by initDerivedPropertiesArrays.
	 */
	public LineElem(Map propertiesAndReferences) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * The arrays are allocated and filled with defaults first, and then decode overwrites them
	 * from the buffer. Skipping initArrays would leave decode with no slots to write into.
	 */
	public LineElem(DecodeData buffer) throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
		decode(buffer);
	}

	/**
	 * Produces an element that holds only default values, with empty child groups.
	 */
	public LineElem() throws QuickletException {

		this(AbstractDsElement.dsElementInitializerObject);

		initArrays();
	}

	/**
	 * Builds the static description once. The base class description is requested through
	 * FC20Element.elementTypeDescription(), so the base type is always described before this one.
	 * The local property and child-group lists are then appended after the base lists.
	 */
	private static void createElementTypeDescription() {

		// The ninth argument of each call is the slot index in the typed array, for example 6 for
		// OBJECT_ackedTransition1ToOffNormal. The tenth runs from 9 to 29 in list order. The last
		// argument is the default value, or null for primitive properties.
		PropertyDescription[] propertyList = new PropertyDescription[21];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

		try {
		    // Each Class reference is loaded once and cached in its static field by the assignment
		    // inside the conditional. Later entries, such as the next two ack-transition
		    // properties, reuse the cached value instead of calling loadClass again.
		    propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 9, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
		    propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
		    propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 11, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
		    // The description gives "" as the default, but initDerivedPropertiesArrays does not
		    // assign this slot, so freshly built elements hold null here until setFields, decode
		    // or the base initializer fills it.
		    propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 12, stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
		    propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 13, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 14, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
		    propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 15, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
		    propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 16, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
		    propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 17, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 18, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 19, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    // isOn is the only property here whose fourth argument is true. Its description
		    // default is null, while the array default set in initDerivedPropertiesArrays is true.
		    propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("isOn", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true, 1, 1, false, 0, 20, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		    propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 21, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		    propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 22, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 23, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 24, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 10, 25, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 11, 26, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		    propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 27, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		    propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 28, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
		    propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 12, 29, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		} catch (RuntimeException re) {
		    // Only property creation is wrapped. A RuntimeException there is turned into a
		    // formatted message naming LineElem, logged at ERROR level and rethrown as a new
		    // RuntimeException that carries only that message. A failure while creating child
		    // groups below is not caught here.
		    String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineElem" }, re);
		    AbstractDsElement.log.logp(Level.ERROR, "LineElem", "static()", msg.toString());
		    throw new RuntimeException(msg);
		}
		// The two summary groups pass 0, 1, true and the two incident groups pass 1, 1, false in
		// the same positions. The accessors below read summaries with toArray and incidents with
		// getSingle.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("bacnetLineFaultSummary", FeatureCategory.CONFIG, "BACnetLineFaultSummaryElem", true, 0, 1, true, 2, 32, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("bacnetLineInfoSummary", FeatureCategory.CONFIG, "BACnetLineInfoSummaryElem", true, 0, 1, true, 3, 33, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultLine", FeatureCategory.CONFIG, "IncidentFaultLineElem", true, 1, 1, false, 4, 34, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentLineAlarm", FeatureCategory.CONFIG, "IncidentAlarmFireAutomaticElem", true, 1, 1, false, 5, 35, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// rqSetCustomerText is the only command listed here for this element type.
		CommandInfo[] commandInfos = new CommandInfo[] {
		    CommandPoolImpl.rqSetCustomerText
		};

		// Base entries are copied first and local ones after them. If the base list holds n
		// entries, local entry k ends up at n + k. For example, hwAddress (local index 8) lands at
		// 17 only when n is 9.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// The local reference list is empty, so the merged list is just a copy of the base
		// references.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// The base groups come first here as well, so a local group's position in the merged list
		// is shifted by the length of the base list.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The merged lists are published in the static field only at this point, so the null
		// checks in the constructor and in elementTypeDescription() stay true until the build
		// completes.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			  newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LINE, "LineElem", false, 38);
	}

    private void initArrays() 
    { 
        // The sizes come from this class's count constants and replace any arrays already present
        // in featureArray. The int, long and boolean arrays start out zeroed and the object array
        // starts out null.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT]; 
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT]; 
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT]; 
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT]; 
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 

        // Defaults can be written only after the arrays exist, because initDerivedPropertiesArrays
        // indexes straight into them.
        initDerivedPropertiesArrays(); 
    }

	/**
	 * Initializes the properties of this element stored in the specific
	 * Properties-Arrays with their default values.
	 */
    protected void initDerivedPropertiesArrays() {
        // The base defaults are written first, so the values assigned below take effect for slots
        // that both classes write. A subclass override runs in place of this method when
        // initArrays calls it.
        super.initDerivedPropertiesArrays();

        // The three ack-transition slots start as ACKED, which matches the defaults passed in
        // their property descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0l;
        featureArray.intProperties[INT_hwAddress] = 0;
        featureArray.intProperties[INT_hwCategory] = 0;
        featureArray.intProperties[INT_hwType] = 0;
        // The only non-zero primitive defaults are isOn = true, modeValue = 1 and silenced = 3.
        // Every other primitive written here starts at 0 or false.
        featureArray.booleanProperties[BOOLEAN_isOn] = true;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
    }

	/**
	 * This returns the shared static description rather than a per-instance copy. Its property
	 * list is the merged one, with base entries first.
	 */
	public ElementTypeDescription getElementTypeDescription() {
	    return elementTypeDescription;
	}
	/**
	 * This method is a static reference to {@link ElementTypeDescription}
	 * of the element's elementTypeDescription.
	 * If you are working on ElementTypeDescription of elements related to
	 * this element, maybe you need the SuperElementTypeDescription, the
	 * reference of this method is easier.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazily builds the description on first use, so it works without any instance having been
		// created.
		if(elementTypeDescription == null)
            createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Get a list of the names of Quickstep super records.
	 * This is a list of all of Quickstep records from which this one is derived.
	 * The list contains all derived elements types, not only the direct base
	 * element type of this element, but also all derived elements, for example
	 * the base element of the base element and so on.
	 * A copy of the list is returned.
	 */
	public String[] getSuperElements() {
	    // A copy is returned, so callers cannot change the shared static array.
	    String[] arrayToReturn = new String[superElements.length];
	    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	    return arrayToReturn;
    }

	/**
	 * The slot is cast to BACnetAckedTransitionEnum. Storing any other type in the slot would make
	 * this getter throw ClassCastException.
	 */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
		
	}
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
		
	}
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
		
	}
	/**
	 * This can return null, because no default is assigned to this slot in
	 * initDerivedPropertiesArrays.
	 */
	public String getBacnetObjectName() {
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
		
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
	public int getHwAddress() {
		return featureArray.intProperties[INT_hwAddress];
		
	}
	public int getHwCategory() {
		return featureArray.intProperties[INT_hwCategory];
		
	}
	public int getHwType() {
		return featureArray.intProperties[INT_hwType];
		
	}
	public boolean getIsOn() {
		return featureArray.booleanProperties[BOOLEAN_isOn];
		
	}
	public boolean getMaintenanceRequiredFlag() {
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
		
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
	/**
	 * Returns the raw slot without a cast. setProxy accepts any Object.
	 */
	public Object getProxy() {
		return featureArray.objectProperties[OBJECT_proxy];
		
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
	 * Calls value.equals, so passing null throws NullPointerException. An equal value returns true
	 * without notifying watches. The method always returns true otherwise.
	 */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
		synchronized( this ) {
			if( value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]) )
				return true;
			else {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
		synchronized( this ) {
			if( value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]) )
				return true;
			else {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
		synchronized( this ) {
			if( value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]) )
				return true;
			else {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	/**
	 * Primitive setters compare with ==. Only a real change writes the slot and notifies watches,
	 * and the result is always true.
	 */
	public final boolean setEventState(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_eventState] )
				return true;
			else {
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setEventTimeStamp1ToOffNormal(long value) {
		synchronized( this ) {
			if( value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] )
				return true;
			else {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setEventTimeStamp2ToFault(long value) {
		synchronized( this ) {
			if( value == featureArray.longProperties[LONG_eventTimeStamp2ToFault] )
				return true;
			else {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setEventTimeStamp3ToNormal(long value) {
		synchronized( this ) {
			if( value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal] )
				return true;
			else {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setHwAddress(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_hwAddress] )
				return true;
			else {
				// The slot is written before persistence. Index 17 selects an entry from the
				// merged property list and must point at hwAddress; a change to either list's
				// length shifts the positions.
				featureArray.intProperties[INT_hwAddress] = value;
			
				    //persistentflag is set
				    if( !storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17) )
				    	return false;
								

				// This is reached only when storePersistentValue succeeds. If it fails, the method
				// returns false with the new value already in the slot and without notifying
				// watches.
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setHwCategory(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_hwCategory] )
				return true;
			else {
				// Same sequence as setHwAddress, using merged-list index 18 for hwCategory.
				featureArray.intProperties[INT_hwCategory] = value;
			
				    //persistentflag is set
				    if( !storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18) )
				    	return false;
								

				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setHwType(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_hwType] )
				return true;
			else {
				// Same sequence as setHwAddress, using merged-list index 19 for hwType.
				featureArray.intProperties[INT_hwType] = value;
			
				    //persistentflag is set
				    if( !storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19) )
				    	return false;
								

				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setIsOn(boolean value) {
		synchronized( this ) {
			if( value == featureArray.booleanProperties[BOOLEAN_isOn] )
				return true;
			else {
				// Same sequence as setHwAddress, using merged-list index 20. isOn is the only
				// PROCESS property here that is persisted.
				featureArray.booleanProperties[BOOLEAN_isOn] = value;
			
				    //persistentflag is set
				    if( !storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20) )
				    	return false;
								

				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setMaintenanceRequiredFlag(boolean value) {
		synchronized( this ) {
			if( value == featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] )
				return true;
			else {
				// Unlike isOn, this flag is not passed to storePersistentValue, so only the
				// in-memory slot changes.
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setModeValue(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_modeValue] )
				return true;
			else {
				featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setOperationExpected(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_operationExpected] )
				return true;
			else {
				featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setPresentValue(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_presentValue] )
				return true;
			else {
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setProxy(Object value) {
		synchronized( this ) {
			// Compares by reference, so an equal but distinct object still counts as a change and
			// notifies watches.
			if( value == featureArray.objectProperties[OBJECT_proxy] )
				return true;
			else {
				featureArray.objectProperties[OBJECT_proxy] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setReliability(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_reliability] )
				return true;
			else {
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setSilenced(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_silenced] )
				return true;
			else {
				featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setStatusFlag1InAlarm(boolean value) {
		synchronized( this ) {
			if( value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] )
				return true;
			else {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setStatusFlag2Fault(boolean value) {
		synchronized( this ) {
			if( value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] )
				return true;
			else {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	public final boolean setTrackingValue(int value) {
		synchronized( this ) {
			if( value == featureArray.intProperties[INT_trackingValue] )
				return true;
			else {
				featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
				return true;
			}
		}
	}
	/**
	 * toArray is given a typed empty array and the group slot, and the result is cast to the
	 * element array type. An empty group yields whatever toArray returns for no members.
	 */
	public BACnetLineFaultSummaryElem[] getBacnetLineFaultSummary() {
		return (BACnetLineFaultSummaryElem[])
			featureArray.childGroupList.toArray(new BACnetLineFaultSummaryElem[0], childGroup_bacnetLineFaultSummary);
	}
	public BACnetLineInfoSummaryElem[] getBacnetLineInfoSummary() {
		return (BACnetLineInfoSummaryElem[])
			featureArray.childGroupList.toArray(new BACnetLineInfoSummaryElem[0], childGroup_bacnetLineInfoSummary);
	}
	/**
	 * Reads the single member of the incident group through getSingle and casts it to
	 * IncidentFaultLineElem.
	 */
	public IncidentFaultLineElem getIncidentFaultLine() {
		return (IncidentFaultLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultLine);
	}
	public IncidentAlarmFireAutomaticElem getIncidentLineAlarm() {
		return (IncidentAlarmFireAutomaticElem)featureArray.childGroupList.getSingle(childGroup_incidentLineAlarm);
	}

	/**
	 * The group description is looked up by slot index in the static description, and the work is
	 * delegated to addChild, whose int result is returned unchanged.
	 */
	public int addToBacnetLineFaultSummary(BACnetLineFaultSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetLineFaultSummary));
	}
	/**
	 * Mirrors the add method, removing through removeChild with the same group description.
	 */
	public int removeFromBacnetLineFaultSummary(BACnetLineFaultSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetLineFaultSummary));
	}
	public int addToBacnetLineInfoSummary(BACnetLineInfoSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetLineInfoSummary));
	}
	public int removeFromBacnetLineInfoSummary(BACnetLineInfoSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_bacnetLineInfoSummary));
	}
	public int addToIncidentFaultLine(IncidentFaultLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLine));
	}
	public int removeFromIncidentFaultLine(IncidentFaultLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLine));
	}
	public int addToIncidentLineAlarm(IncidentAlarmFireAutomaticElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineAlarm));
	}
	public int removeFromIncidentLineAlarm(IncidentAlarmFireAutomaticElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineAlarm));
	}

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is unchecked, so
     * the static description build needs no throws clause. Only the message is kept; the original
     * exception is not attached as a cause.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch( ClassNotFoundException classNotFound )
        {
            throw new NoClassDefFoundError(classNotFound.getMessage());
        }
    }
    /**
     * These are caches for the Class objects used in property and child-group descriptions. They
     * are filled the first time createElementTypeDescription needs them.
     */
    static Class bacnetAckedTransitionEnumClass;
    static Class stringClass;
    static Class dsElementClass;
	/**
	 * Declares no members of its own; it only merges the Commands interfaces of this element's
	 * supertypes into one type.
	 */
	public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, LineInterface.Commands, PhysicalElemInterface.Commands, QbusInterface.Commands {

	}
}
