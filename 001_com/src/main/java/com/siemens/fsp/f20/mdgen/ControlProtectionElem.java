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

import java.util.Map;

/**
 * Abstract base class for fire control protection elements
 * acting as BACnet life safety zones and structured views.
 */
public abstract class ControlProtectionElem extends FC20Element
	implements	ControlInterface, BACnetStructuredViewInterface, BACnetLifeSafetyZoneInterface
	 {

	// ------------------------------- Static data -------------------------------------------

	// Element type descriptor
	private static ElementTypeDescription elementTypeDescription = null;

	// Names of this element type and all its super types
	private static final String[] superElements = {
		"ControlProtectionElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"ControlInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		};

	/**
	 * Slot counts per storage array. Each index constant below must be smaller than its count, and
	 * slots below the lowest index here (0 to 2 for int, 0 for long, 0 to 5 for object) are left
	 * to the super types.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * Int slots 3 to 9 belong to this type; a subclass adding int properties must start at 10 and
	 * enlarge the count.
	 */
	protected static final int INT_eventState = 3;
	protected static final int INT_modeValue = 4;
	protected static final int INT_operationExpected =5;
	protected static final int INT_presentValue = 6;
	protected static final int INT_reliability = 7;
	protected static final int INT_silenced = 8;
	protected static final int INT_trackingValue = 9;

	/**
	 * Long slot 0 is left for super types; slots 1 to 3 hold this type's timestamps.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	protected static final int LONG_eventTimeStamp3ToNormal = 3;

	/**
	 * All three boolean slots, 0 to 2, are used by this type, so there is no free boolean slot
	 * below the count.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	protected static final int BOOLEAN_statusFlag2Fault = 2;

	/**
	 * Object slots 6 to 9 belong to this type; ackedTransition values and bacnetObjectName share
	 * one Object array distinguished only by index.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	protected static final int OBJECT_bacnetObjectName = 9;

	/**
	 * Two child groups are allocated per instance although this type adds no child group
	 * descriptions of its own; the groups come from the super type list.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;

	/**
	 * Constructs the element from initializer data
	 * @param initializer initialization data
	 */
	protected ControlProtectionElem(DsElementInitializerObject initializer) {
		// The base constructor runs before this class's field initializers, so type-description
		// creation here must not touch instance state; only static data is used.
		super(initializer);
		// Lazily create the type description
		if (elementTypeDescription == null) {
			// Creation is not synchronized, so two threads constructing the first instances at
			// once may each build a description; the last assignment wins.
			createElementTypeDescription(); 
		}
	}

	/** 
	 * Construction by property values for additional arbitrary properties
	 * @param propertiesAndReferences values of the properties and references to be set
	 */
	public ControlProtectionElem(Map propertiesAndReferences) throws QuickletException {
		// Every public constructor chains here first, so the type description exists before
		// property arrays are sized or filled.
		this(AbstractDsElement.dsElementInitializerObject);

		// Initialize the internal structures for property handling.
		// This step is required because Java guarantees to initialize
		// the object's fields to default values only AFTER
		// (!) the super() constructor returns.
		initArrays();
		// Runs after initArrays so that values from the map overwrite the defaults rather than
		// being lost when the arrays are created.
		setFields(propertiesAndReferences);
	}

	/**
	 * Construction by encoded properties and pointers
	 */
	public ControlProtectionElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);

		// Initialize the internal structures for property handling.
		// This step is required because Java guarantees to initialize
		// the object's fields to default values only AFTER
		// (!) the super() constructor returns.
		initArrays();
		// Decoding must come after initArrays; otherwise it would write into arrays that are not
		// yet allocated or that initArrays would later replace with defaults.
		decode(buffer);
	}

	/**
	 * Construction with default initialization.
	 */
	public ControlProtectionElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Initialize the internal structures for property handling.
		// This step is required because Java guarantees to initialize
		// the object's fields to default values only AFTER
		// (!) the super() constructor returns.
		initArrays();
	}

	/**
	 * Creates the internal data structures defining the properties
	 * of {@link ControlProtectionElem} objects
	 */
	private  static void createElementTypeDescription() {
		// Create property descriptions
		final PropertyDescription[] propertyList = new PropertyDescription[17];
		// No references and children
		final ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Empty arrays are kept so the concatenation code below treats references and children the
		// same way as properties.
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
	
		// Each description's arrayIndex must be the matching constant above and its fieldId must
		// not collide with any other type's; the entries are ordered alphabetically by property
		// name, not by slot.
		try{
			// sequence number of property must match constant definition above !!!
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "ackedTransition1ToOffNormal",
				/*propertyType*/ ElementPropertyType.ENUM,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ OBJECT_ackedTransition1ToOffNormal, //instance specific
				/*fieldId*/ 9, //globally unique
				/*javaTypeClass*/ bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, //individual for each property type
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecEnum(),
				/*defaultValue*/ BACnetAckedTransitionEnum.ACKED
				);
			// fieldIds run consecutively from 9 to 25 across the seventeen entries; adding a
			// property means taking 26 and raising the array size from 17.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "ackedTransition2ToFault",
				/*propertyType*/ ElementPropertyType.ENUM,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ OBJECT_ackedTransition2ToFault, //instance specific
				/*fieldId*/ 10, //globally unique
				/*javaTypeClass*/ bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, //individual for each property type
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecEnum(),
				/*defaultValue*/ BACnetAckedTransitionEnum.ACKED
				);
			// The class cache field is filled on the first entry and reused here, so all three
			// acked-transition entries share one Class object.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "ackedTransition3ToNormal",
				/*propertyType*/ ElementPropertyType.ENUM,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ OBJECT_ackedTransition3ToNormal, //instance specific
				/*fieldId*/ 11, //globally unique
				/*javaTypeClass*/ bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, //individual for each property type
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecEnum(),
				/*defaultValue*/ BACnetAckedTransitionEnum.ACKED
				);
			// bacnetObjectName is the only writable CONFIG property here; all others are read-only
			// PROCESS values.
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "bacnetObjectName",
				/*propertyType*/ ElementPropertyType.STRING,
				/*propertyCategory*/ FeatureCategory.CONFIG,
				/*isFromProject*/ false,
				/*isReadOnly*/ false,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ OBJECT_bacnetObjectName, //instance specific
				/*fieldId*/ 12, //globally unique
				/*javaTypeClass*/ stringClass == null ? stringClass = classForName("java.lang.String") : stringClass, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecString(),
				/*defaultValue*/ ""
				);
			// A null defaultValue leaves the default to initDerivedPropertiesArrays, which writes
			// the primitive start value directly into the slot.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "eventState",
				/*propertyType*/ ElementPropertyType.INT,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ INT_eventState, //instance specific
				/*fieldId*/ 13, //globally unique
				/*javaTypeClass*/ Integer.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/*defaultValue*/ null
				);
			// Timestamps are stored as primitive longs in the long array and encoded with the
			// DateTime codec.
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "eventTimeStamp1ToOffNormal",
				/*propertyType*/ ElementPropertyType.DATETIME,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ LONG_eventTimeStamp1ToOffNormal, //instance specific
				/*fieldId*/ 14, //globally unique
				/*javaTypeClass*/ Long.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				/*defaultValue*/ null
				);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "eventTimeStamp2ToFault",
				/*propertyType*/ ElementPropertyType.DATETIME,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ LONG_eventTimeStamp2ToFault, //instance specific
				/*fieldId*/ 15, //globally unique
				/*javaTypeClass*/ Long.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				/*defaultValue*/ null
				);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "eventTimeStamp3ToNormal",
				/*propertyType*/ ElementPropertyType.DATETIME,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ LONG_eventTimeStamp3ToNormal, //instance specific
				/*fieldId*/ 16, //globally unique
				/*javaTypeClass*/ Long.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				/*defaultValue*/ null
				);
			// Boolean properties use Boolean.TYPE so the codec reads and writes the primitive
			// boolean slot.
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "maintenanceRequiredFlag",
				/*propertyType*/ ElementPropertyType.BOOLEAN,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ BOOLEAN_maintenanceRequiredFlag, //instance specific
				/*fieldId*/ 17, //globally unique
				/*javaTypeClass*/ Boolean.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				/*defaultValue*/ null
				);
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "modeValue",
				/*propertyType*/ ElementPropertyType.INT,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ INT_modeValue, //instance specific
				/*fieldId*/ 18, //globally unique
				/*javaTypeClass*/ Integer.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/*defaultValue*/ null
				);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "operationExpected",
				/*propertyType*/ ElementPropertyType.INT,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ INT_operationExpected, //instance specific
				/*fieldId*/ 19, //globally unique
				/*javaTypeClass*/ Integer.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/*defaultValue*/ null
				);
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "presentValue",
				/*propertyType*/ ElementPropertyType.INT,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ INT_presentValue, //instance specific
				/*fieldId*/ 20, //globally unique
				/*javaTypeClass*/ Integer.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/*defaultValue*/ null
				);
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "reliability",
				/*propertyType*/ ElementPropertyType.INT,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ INT_reliability, //instance specific
				/*fieldId*/ 21, //globally unique
				/*javaTypeClass*/ Integer.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/*defaultValue*/ null
				);
			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "silenced",
				/*propertyType*/ ElementPropertyType.INT,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ INT_silenced, //instance specific
				/*fieldId*/ 22, //globally unique
				/*javaTypeClass*/ Integer.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/*defaultValue*/ null
				);
			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "statusFlag1InAlarm",
				/*propertyType*/ ElementPropertyType.BOOLEAN,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ BOOLEAN_statusFlag1InAlarm, //instance specific
				/*fieldId*/ 23, //globally unique
				/*javaTypeClass*/ Boolean.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				/*defaultValue*/ null
				);
			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "statusFlag2Fault",
				/*propertyType*/ ElementPropertyType.BOOLEAN,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ BOOLEAN_statusFlag2Fault, //instance specific
				/*fieldId*/ 24, //globally unique
				/*javaTypeClass*/ Boolean.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				/*defaultValue*/ null
				);
			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
				/*propertyName*/ "trackingValue",
				/*propertyType*/ ElementPropertyType.INT,
				/*propertyCategory*/ FeatureCategory.PROCESS,
				/*isFromProject*/ false,
				/*isReadOnly*/ true,
				/*minSize*/ 1,
				/*maxSize*/ 1,
				/*isArray*/ false,
				/*arrayIndex*/ INT_trackingValue, //instance specific
				/*fieldId*/ 25, //globally unique
				/*javaTypeClass*/ Integer.TYPE, 
				/*codec*/ AbstractDsElement.elementServices.getFeatureCodecInt(),
				/*defaultValue*/ null
				);
		}
		catch (RuntimeException e){
			// A failure building any single description aborts the whole type, since a partially
			// filled list would leave null entries in the combined list.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] {"ControlProtectionElem"}, e);
	        // Logged before rethrowing so the cause is recorded even if the RuntimeException is
	        // swallowed further up the static initialization path.
	        AbstractDsElement.log.logp(Level.ERROR, "ControlProtectionElem", "static()", msg.toString());
			// Rethrown unchecked so that the constructor or static accessor that triggered
			// creation fails instead of returning a type with no description.
			throw new RuntimeException(msg);
		}
	
		// Commands supported
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText,
		};

		// Element properties: the father type's properties come first,
		// followed by this type's properties.
		final PropertyDescription[] superPropertyList = FC20Element.elementTypeDescription().getPropertyList();
		// Super properties come first, so a property's position in the combined list is its
		// position here plus the super list length; for example propertyList[4] lands at
		// superPropertyList.length + 4.
		final PropertyDescription[] newPropertyList = new PropertyDescription[superPropertyList.length + propertyList.length];
		System.arraycopy(superPropertyList, 0, newPropertyList, 0, superPropertyList.length);
		System.arraycopy(propertyList, 0, newPropertyList, superPropertyList.length, propertyList.length);
		// Element references: same concatenation as for the properties
		final ReferenceDescription[] superReferenceList = FC20Element.elementTypeDescription().getReferenceList();
		// References are concatenated the same way; with an empty local list this yields a copy of
		// the super list.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[superReferenceList.length + referenceList.length];
		System.arraycopy(superReferenceList, 0, newReferenceList, 0, superReferenceList.length);
		System.arraycopy(referenceList, 0, newReferenceList, superReferenceList.length, referenceList.length);
		// Same for childGroups
		final ChildGroupDescription[] superChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
		// Child groups are concatenated the same way; the result equals the super groups since
		// none are added here.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[superChildGroupList.length + childGroupList.length];
		System.arraycopy(superChildGroupList, 0, newChildGroupList, 0, superChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, superChildGroupList.length, childGroupList.length);
	
		// Assigned only after every list is complete, so a non-null static field always refers to
		// a fully built description.
		elementTypeDescription = 
			AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE, 
				ElementCategory.CTRL_PROTECTION,
				"ControlProtectionElem", 
				false
			, 29);
	}

	/**
	 * Initialization of the internal structures holding the instance data.
	 */
	private void initArrays(){
		// sets general arrays sizes to property counts
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// Arrays are replaced wholesale, so any values written by the super constructor into
		// earlier arrays are discarded here.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		// Sized to the counts declared above; an index constant at or above its count would throw
		// ArrayIndexOutOfBoundsException in the setters.
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	
		// Create the children list for all groups of children
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Set the default property values
		initDerivedPropertiesArrays();
	
	}

	/** 
	 * Set default values of types derived from type info into 
	 * the internal property arrays.
	 */
	protected void initDerivedPropertiesArrays() {
		// The super call fills the super types' slots first; this method then sets only its own
		// slots, so subclasses overriding it must also call super.
		super.initDerivedPropertiesArrays();
		// These Object defaults duplicate the ACKED defaultValue given in the property
		// descriptions; both must be kept in step.
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]=BACnetAckedTransitionEnum.ACKED;  
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault]=BACnetAckedTransitionEnum.ACKED;  
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]=BACnetAckedTransitionEnum.ACKED;  
		featureArray.intProperties[INT_eventState]=0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]=0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault]=0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal]=0;
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]=false;
		// modeValue starts at 1 and silenced at 3, unlike the other ints which start at 0; the
		// descriptions give null defaults, so these lines alone decide the start values.
		featureArray.intProperties[INT_modeValue]=1;
		featureArray.intProperties[INT_operationExpected]=0;
		featureArray.intProperties[INT_presentValue]=0;
		featureArray.intProperties[INT_reliability]=0;
		featureArray.intProperties[INT_silenced]=3;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]=false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]=false;
		featureArray.intProperties[INT_trackingValue]=0;

	}

	/**
	 * Access to type descriptor (only available when initialized)
	 * @return type descriptor
	 */
	public  ElementTypeDescription getElementTypeDescription() {
		// Returns null until some instance has been constructed or the static accessor called,
		// because creation is lazy.
		return elementTypeDescription;
	}

	/**
	 * Static access to type descriptor; creates it if needed
	 * @return type descriptor
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Same unsynchronized lazy check as in the constructor.
		if (elementTypeDescription == null) {
			createElementTypeDescription(); 
		}
		return elementTypeDescription;
	}
	/**
	 * Returns a copy of the names of this element type and its super types
	 * @return names of this element type and its super types
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot alter the shared static array of type names.
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements , 0 , arrayToReturn , 0 , superElements.length);
		return arrayToReturn;    
	}


	/** 
	 * Returns ackedTransition1ToOffNormal property:
	 * List of acked transitions events that capture the  
	 * change-of-state events and the acknowledgments from all recipients  
	 * 
	 * @return ackedTransition1ToOffNormal property
	 */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		// The cast relies on only BACnetAckedTransitionEnum values ever being stored in this slot;
		// a wrong type there throws ClassCastException here.
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}
	/** 
	 * Returns ackedTransition2ToFault property:
	 * List of acked transitions events that capture the  
	 * change-of-state events and the acknowledgments from all recipients  
	 * 
	 * @return ackedTransition2ToFault property
	 */
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}
	/** 
	 * Returns ackedTransition3ToNormal property:
	 * List of acked transitions events that capture the  
	 * change-of-state events and the acknowledgments from all recipients  
	 * 
	 * @return ackedTransition3ToNormal property
	 */
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}
	/**
	 * Returns bacnetObjectName property
	 * @return bacnetObjectName property
	 */
	public String getBacnetObjectName() {
		// Returns null if the slot was never set, since no default for bacnetObjectName is written
		// in initDerivedPropertiesArrays.
		return (java.lang.String) featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	/** 
	 * Returns eventState property:
	 * Indicates the current event state of the object.  
	 * Events of type OUT_OF_RANGE report additionaly  
	 * the origin of their event, which may be one of  
	 * HIGH, LOW, HIGH-HIGH or LOW-LOW.
	 * 
	 * @return eventState property
	 */
	public int getEventState() {
		return featureArray.intProperties[INT_eventState];
	}
	/** 
	 * Returns eventTimeStamp1ToOffNormal property:
	 * Atomic DateTime related to the transition 1 to OffNormal  
	 * 
	 * @return eventTimeStamp1ToOffNormal property
	 */
	public long getEventTimeStamp1ToOffNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	/** 
	 * Returns eventTimeStamp2ToFault property:
	 * Atomic DateTime related to the transition 2 to Fault  
	 * 
	 * @return eventTimeStamp2ToFault property
	 */
	public long getEventTimeStamp2ToFault() {
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	/** 
	 * Returns eventTimeStamp3ToNormal property:
	 * Atomic DateTime related to the transition 3 to Normal 
	 * 
	 * @return eventTimeStamp3ToNormal property
	 */
	public long getEventTimeStamp3ToNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	/** 
	 * Returns maintenanceRequiredFlag property:
	 * Describes the status of an OUTPUT-Object concerning 
	 * overriding of the NormalValue. For Outputs it is used  
	 * especially for MaintenanceValues.  
	 * 
	 * @return maintenanceRequiredFlag property
	 */
	public boolean getMaintenanceRequiredFlag() {
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}
	/** 
	 * Returns modeValue property:
	 * Gives the prioritized Value of the LifeSafetyPointModes  
	 * as defined in BACnetLifeSafetyPointResource. There are  
	 * three different values defining this resulting mode in a  
	 * prioritized scheme. The two values used here results in  
	 * a real actual mode by using the algorithm defined in  
	 * BACnetLifeSafetyPointResource. Additional input Elements 
	 * are used to control NonManagedValue and PassiveValue,  
	 * which are resulting in the actual mode proposal of  
	 * this ModeValue element.  
	 * 
	 * @return modeValue property
	 */
	public int getModeValue() {
		return featureArray.intProperties[INT_modeValue];
	}
	/** 
	 * Returns operationExpected property:
	 * Indicates the next planned operation from all other  
	 * properties of this BACnetLifeSafetyPoint.  
	 * 
	 * @return operationExpected property
	 */
	public int getOperationExpected() {
		return featureArray.intProperties[INT_operationExpected];
	}
	/** 
	 * Returns presentValue property:
	 * Describes the resulting value for Step 2 what  
	 * could be used for the process. This could be e.g. a  
	 * temperature value, if the last STEP did not deactivate  
	 * the process.  
	 * 
	 * @return presentValue property
	 */
	public int getPresentValue() {
		return featureArray.intProperties[INT_presentValue];
	}
	/** 
	 * Returns reliability property:
	 * Indicates, whether the presentValue of this  
	 * BACnetLifeSafetyPoint may be relied upon.  
	 * 
	 * @return reliability property
	 */
	public int getReliability() {
		return featureArray.intProperties[INT_reliability];
	}
	/** 
	 * Returns silenced property:
	 * Indicates the current silenced state of the BACnetLifeSafetyPoint.  
	 * 
	 * @return silenced property
	 */
	public int getSilenced() {
		return featureArray.intProperties[INT_silenced];
	}
	/** 
	 * Returns statusFlag1InAlarm property:
	 * Logical TRUE (1) if the eventState is not NORMAL.  
	 * Otherwise, Logical FALSE (0). 
	 * 
	 * @return statusFlag1InAlarm property
	 */
	public boolean getStatusFlag1InAlarm() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	/** 
	 * Returns statusFlag2Fault property:
	 * Logical TRUE (1) if the reliability property is present  
	 * and does not have a value of NO_FAULT_DETECTED. 
	 * Logical FALSE (0) if the reliability  
	 * property is not present or if it has a value of  
	 * NO_FAULT_DETECTED.  
	 * 
	 * @return statusFlag2Fault property
	 */
	public boolean getStatusFlag2Fault() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	/** 
	 * Returns trackingValue property:
	 * Writeable value used to indicate an actual value  
	 * that may be generated by an external LifeSafetyInputResource.
	 * 
	 * @return trackingValue property
	 */
	public int getTrackingValue() {
		return featureArray.intProperties[INT_trackingValue];
	}
	/** 
	 * Sets ackedTransition1ToOffNormal property to the submitted value:
	 * List of acked transitions events that capture the  
	 * change-of-state events and the acknowledgments from all recipients  
	 * 
	 * @param  newValue ackedTransition1ToOffNormal property
	 * @return always true
	 */
	public final boolean setAckedTransition1ToOffNormal (BACnetAckedTransitionEnum newValue) {
		// Compare and write are done under the instance lock so concurrent setters cannot both see
		// the old value and both notify.
		synchronized (this) {
			// A null newValue throws NullPointerException here before anything is stored.
			if (!newValue.equals(featureArray.objectProperties[ControlProtectionElem.OBJECT_ackedTransition1ToOffNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = newValue;
				// Watchers are notified only when the stored value actually changes; an equal
				// value returns without notification.
				notifyElementWatches();
				return true;
			} 
			else {
				// The return value is true in both branches, so it cannot be used to tell whether
				// a change happened.
				return true; // No change
			}
		}
	}
	/** 
	 * Sets ackedTransition2ToFault property to the submitted value:
	 * List of acked transitions events that capture the  
	 * change-of-state events and the acknowledgments from all recipients  
	 * 
	 * @param  newValue ackedTransition2ToFault property
	 * @return always true
	 */
	public final boolean setAckedTransition2ToFault (BACnetAckedTransitionEnum newValue) {
		synchronized (this) {
			if (!newValue.equals(featureArray.objectProperties[ControlProtectionElem.OBJECT_ackedTransition2ToFault])) {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets ackedTransition3ToNormal property to the submitted value:
	 * List of acked transitions events that capture the  
	 * change-of-state events and the acknowledgments from all recipients  
	 * 
	 * @param  newValue ackedTransition3ToNormal property
	 * @return always true
	 */
	public final boolean setAckedTransition3ToNormal (BACnetAckedTransitionEnum newValue) {
		synchronized (this) {
			if (!newValue.equals(featureArray.objectProperties[ControlProtectionElem.OBJECT_ackedTransition3ToNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets eventState property to the submitted value:
	 * Indicates the current event state of the object.  
	 * Events of type OUT_OF_RANGE report additionaly  
	 * the origin of their event, which may be one of  
	 * HIGH, LOW, HIGH-HIGH or LOW-LOW.
	 * 
	 * @param  newValue eventState property
	 * @return always true
	 */
	public final boolean setEventState (int newValue) {
		synchronized (this) {
			// Primitive comparison; setting the same value again causes no notification.
			if (newValue != featureArray.intProperties[ControlProtectionElem.INT_eventState]) {
				featureArray.intProperties[INT_eventState] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets eventTimeStamp1ToOffNormal property to the submitted value:
	 * Atomic DateTime related to the transition 1 to OffNormal  
	 * 
	 * @param  newValue eventTimeStamp1ToOffNormal property
	 * @return always true
	 */
	public final boolean setEventTimeStamp1ToOffNormal (long newValue) {
		synchronized (this) {
			if (newValue != featureArray.longProperties[ControlProtectionElem.LONG_eventTimeStamp1ToOffNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets eventTimeStamp2ToFault property to the submitted value:
	 * Atomic DateTime related to the transition 2 to Fault  
	 * 
	 * @param  newValue eventTimeStamp2ToFault property
	 * @return always true
	 */
	public final boolean setEventTimeStamp2ToFault (long newValue) {
		synchronized (this) {
			if (newValue != featureArray.longProperties[ControlProtectionElem.LONG_eventTimeStamp2ToFault]) {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets eventTimeStamp3ToNormal property to the submitted value:
	 * Atomic DateTime related to the transition 3 to Normal 
	 * 
	 * @param  newValue eventTimeStamp3ToNormal property
	 * @return always true
	 */
	public final boolean setEventTimeStamp3ToNormal (long newValue) {
		synchronized (this) {
			if (newValue != featureArray.longProperties[ControlProtectionElem.LONG_eventTimeStamp3ToNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets maintenanceRequiredFlag property to the submitted value:
	 * Describes the status of an OUTPUT-Object concerning 
	 * overriding of the NormalValue. For Outputs it is used  
	 * especially for MaintenanceValues.  
	 * 
	 * @param  newValue maintenanceRequiredFlag property
	 * @return always true
	 */
	public final boolean setMaintenanceRequiredFlag (boolean newValue) {
		synchronized (this) {
			// Notification happens while still holding the lock, so watchers run with the element
			// locked.
			if (newValue != featureArray.booleanProperties[ControlProtectionElem.BOOLEAN_maintenanceRequiredFlag]) {
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets modeValue property to the submitted value:
	 * Gives the prioritized Value of the LifeSafetyPointModes  
	 * as defined in BACnetLifeSafetyPointResource. There are  
	 * three different values defining this resulting mode in a  
	 * prioritized scheme. The two values used here results in  
	 * a real actual mode by using the algorithm defined in  
	 * BACnetLifeSafetyPointResource. Additional input Elements 
	 * are used to control NonManagedValue and PassiveValue,  
	 * which are resulting in the actual mode proposal of  
	 * this ModeValue element.  
	 * 
	 * @param  newValue modeValue property
	 * @return always true
	 */
	public final boolean setModeValue (int newValue) {
		synchronized (this) {
			if (newValue != featureArray.intProperties[ControlProtectionElem.INT_modeValue]) {
				featureArray.intProperties[INT_modeValue] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets operationExpected property to the submitted value:
	 * Indicates the next planned operation from all other  
	 * properties of this BACnetLifeSafetyPoint.  
	 * 
	 * @param  newValue operationExpected property
	 * @return always true
	 */
	public final boolean setOperationExpected (int newValue) {
		synchronized (this) {
			if (newValue != featureArray.intProperties[ControlProtectionElem.INT_operationExpected]) {
				featureArray.intProperties[INT_operationExpected] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets presentValue property to the submitted value:
	 * Describes the resulting value for Step 2 what  
	 * could be used for the process. This could be e.g. a  
	 * temperature value, if the last STEP did not deactivate  
	 * the process.  
	 * 
	 * @param  newValue presentValue property
	 * @return always true
	 */
	public final boolean setPresentValue (int newValue) {
		synchronized (this) {
			if (newValue != featureArray.intProperties[ControlProtectionElem.INT_presentValue]) {
				featureArray.intProperties[INT_presentValue] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets reliability property to the submitted value:
	 * Indicates, whether the presentValue of this  
	 * BACnetLifeSafetyPoint may be relied upon.  
	 * 
	 * @param  newValue reliability property
	 * @return always true
	 */
	public final boolean setReliability (int newValue) {
		synchronized (this) {
			if (newValue != featureArray.intProperties[ControlProtectionElem.INT_reliability]) {
				featureArray.intProperties[INT_reliability] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets silenced property to the submitted value:
	 * Indicates the current silenced state of the BACnetLifeSafetyPoint.  
	 * 
	 * @param  newValue silenced property
	 * @return always true
	 */
	public final boolean setSilenced (int newValue) {
		synchronized (this) {
			if (newValue != featureArray.intProperties[ControlProtectionElem.INT_silenced]) {
				featureArray.intProperties[INT_silenced] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets statusFlag1InAlarm property to the submitted value:
	 * Logical TRUE (1) if the eventState is not NORMAL.  
	 * Otherwise, Logical FALSE (0). 
	 * 
	 * @param  newValue statusFlag1InAlarm property
	 * @return always true
	 */
	public final boolean setStatusFlag1InAlarm (boolean newValue) {
		synchronized (this) {
			if (newValue != featureArray.booleanProperties[ControlProtectionElem.BOOLEAN_statusFlag1InAlarm]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets statusFlag2Fault property to the submitted value:
	 * Logical TRUE (1) if the reliability property is present  
	 * and does not have a value of NO_FAULT_DETECTED. 
	 * Logical FALSE (0) if the reliability  
	 * property is not present or if it has a value of  
	 * NO_FAULT_DETECTED.  
	 * 
	 * @param  newValue statusFlag2Fault property
	 * @return always true
	 */
	public final boolean setStatusFlag2Fault (boolean newValue) {
		synchronized (this) {
			if (newValue != featureArray.booleanProperties[ControlProtectionElem.BOOLEAN_statusFlag2Fault]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/** 
	 * Sets trackingValue property to the submitted value:
	 * Writeable value used to indicate an actual value  
	 * that may be generated by an external LifeSafetyInputResource.
	 * 
	 * @param  newValue trackingValue property
	 * @return always true
	 */
	public final boolean setTrackingValue (int newValue) {
		synchronized (this) {
			if (newValue != featureArray.intProperties[ControlProtectionElem.INT_trackingValue]) {
				featureArray.intProperties[INT_trackingValue] = newValue;
				notifyElementWatches();
				return true;
			} 
			else {
				return true; // No change
			}
		}
	}
	/**
	 * Command interface combining the command interfaces of the super types
	 */
	public interface Commands  
	extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, ControlInterface.Commands, FC20Element.Commands
	{
	}
	/**
	 * Loads a class by name
	 */
	static Class classForName(String className) {
		try {
			// Called only from inside createElementTypeDescription, so a missing class aborts type
			// creation.
			return Class.forName (className);
		} catch (ClassNotFoundException e) {
			// Converted to an Error so the checked exception need not be declared; it is not a
			// RuntimeException, so the catch in createElementTypeDescription does not log it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Cached class objects used by <code>createElementTypeDescription()</code>
	 */
	static Class bacnetAckedTransitionEnumClass;
	/**
	 * Filled lazily from createElementTypeDescription; null until that method first runs.
	 */
	static Class stringClass;
}
