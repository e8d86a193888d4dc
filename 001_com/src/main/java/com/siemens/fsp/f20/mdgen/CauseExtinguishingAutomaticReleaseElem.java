/*
 * Defines a fire-discipline element type that adds 17 properties, a replacing generalSource
 * reference, two single-child groups and one command on top of CauseElem. A static
 * ElementTypeDescription is built lazily, on the first construction or the first static lookup. It
 * merges the parent's property, reference and child-group descriptions with the new ones, and each
 * entry carries the slot index into the per-instance featureArray arrays that the getters and
 * setters read and write. Each public constructor chains to the protected one, resizes and
 * defaults those arrays, and then loads values from a map or a decode buffer. Setters compare and
 * write under the instance lock and notify element watches only when the stored value actually
 * changes.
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

import java.util.List;
import java.util.Map;

// EposType CauseExtinguishingAutomaticReleaseElem
public class CauseExtinguishingAutomaticReleaseElem extends CauseElem
	implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface{

	// Properties
	private final static int INT_PROPERTIES_COUNT = 11;

	/**
	 * Int slot indices start at 3, so this class writes only slots 3 to 10 of the 11 ints that
	 * initArrays allocates. Every INT_ index here must stay below INT_PROPERTIES_COUNT, or
	 * initArrays would size the array too short for it.
	 */
	protected final static int INT_eventState = 3;
	protected final static int INT_maintenanceRequired = 4;
	protected final static int INT_modeValue = 5;
	protected final static int INT_operationExpected = 6;
	protected final static int INT_presentValue = 7;
	protected final static int INT_reliability = 8;
	protected final static int INT_silenced = 9;
	protected final static int INT_trackingValue = 10;


	/**
	 * Four long slots are allocated, but only slots 1 to 3 are used here, one per event time
	 * stamp. Each time stamp is kept as a primitive long, which matches the long.class given in
	 * its property description.
	 */
	private final static int LONG_PROPERTIES_COUNT = 4;

	protected final static int LONG_eventTimeStamp1ToOffNormal = 1;
	protected final static int LONG_eventTimeStamp2ToFault = 2;
	protected final static int LONG_eventTimeStamp3ToNormal = 3;


	/**
	 * Both boolean slots, 0 and 1, belong to the two status flags declared below, so the count and
	 * the indices must change together.
	 */
	private final static int BOOLEAN_PROPERTIES_COUNT = 2;

	protected final static int BOOLEAN_statusFlag1InAlarm = 0;
	protected final static int BOOLEAN_statusFlag2Fault = 1;


	/**
	 * Ten object slots are allocated. This class uses slots 6 to 9: three for the acknowledgement
	 * enums and one for the object name string.
	 */
	private final static int OBJECT_PROPERTIES_COUNT = 10;

	/**
	 * These indices are passed unchanged to createPropertyDescription. The getters, the setters
	 * and the type description must all address the same objectProperties slot, so renumbering one
	 * place alone would make them disagree.
	 */
	protected final static int OBJECT_ackedTransition1ToOffNormal = 6;
	protected final static int OBJECT_ackedTransition2ToFault = 7;
	protected final static int OBJECT_ackedTransition3ToNormal = 8;
	protected final static int OBJECT_bacnetObjectName = 9;


	// Children
	private final static int CHILD_GROUPS_COUNT = 4;

	/**
	 * With CHILD_GROUPS_COUNT at 4, these two groups take indices 2 and 3.
	 * createElementTypeDescription sizes its local child list from exactly these values as 4 - 2 =
	 * 2.
	 */
	protected final static int childGroup_incidentExtinguishingActivate = 2;
	protected final static int childGroup_incidentExtinguishingPreactivate = 3;

	// References
	private final static int REFERENCES_COUNT = 1;



	//-----------------------------------------------------------------------------------------------
	// element type info                                                  
	//-----------------------------------------------------------------------------------------------
	
	// List of all super elements of this element type. 
	private final static String[] superElements = {
 		
 		"CauseExtinguishingAutomaticReleaseElem",
 		"ApplicationObjectInterface",
 		
 		
 		"BACnetIntrinsicReportingInterface",
 		"BACnetLifeSafetyInterface",
 		"BACnetLifeSafetyPointInterface",
 		"BACnetStructuredViewInterface",
 		"CauseElem",
 		"ConfigurationAppendixableInterface",
 		"EposElement",
 		"FC20Element",
 		
 		"ReferenceableInterface",
 		
	};
	


    // contains the element type description for this element. 
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * All public constructors run through here. After super(obj), the static type description is
	 * built once if no earlier instance or static lookup has already built it.
	 */
	protected CauseExtinguishingAutomaticReleaseElem(DsElementInitializerObject obj) {
	
		super(obj);
		
		// This is a lazy check: once the static field is set, every later construction reuses the
		// same description object. If building it throws, the exception leaves the constructor and
		// the field stays null.
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	/**
	 * Builds an element from a map of property and reference values. It chains to the initializer
	 * constructor, allocates and defaults the feature arrays, and then hands the map to setFields.
	 */
	public CauseExtinguishingAutomaticReleaseElem (Map propertiesAndReferences) throws QuickletException  {
		this(AbstractDsElement.dsElementInitializerObject);
		// initArrays must run before setFields, because it replaces featureArray's arrays with
		// freshly defaulted ones. If it ran afterwards, it would throw away whatever setFields had
		// stored.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Follows the same sequence as the map constructor, except that the values come from
	 * decode(buffer) after the defaults are in place.
	 */
	public CauseExtinguishingAutomaticReleaseElem (DecodeData buffer) throws QuickletException  {
		this(AbstractDsElement.dsElementInitializerObject);
		// As in the map constructor, the arrays must exist and hold defaults before decode writes
		// into them; reversing these two calls would lose the decoded values.
		initArrays();
		decode(buffer);
	}

	/**
	 * Skips setFields and decode, so the element holds only the defaults written by initArrays and
	 * by the superclass step it calls.
	 */
	public CauseExtinguishingAutomaticReleaseElem() throws QuickletException  {
		this(AbstractDsElement.dsElementInitializerObject);
		// initialze the default values
		initArrays();
	}

	//-----------------------------------------------------------------------------------------------
	// METHOD NAME: createElementTypeDescription 
	// PURPOSE    : creates the element type description
	//-----------------------------------------------------------------------------------------------
    private static void createElementTypeDescription() {

    	// define new properties     	 	
 		int[] overwrittenReferenceIndexList = new int[] {
 			/*CauseElem, GeneralSource*/ 0,
 		};

		// Holds seventeen new property descriptions at positions 0 to 16, ordered by name. Their
		// bit mask positions run from 9 to 25 in the same order; the reference uses 27 and the
		// child groups use 30 and 31. Every entry is a PROCESS feature with changeProtocol true,
		// except bacnetObjectName, which is CONFIG with changeProtocol false.
		PropertyDescription[] propertyList = new PropertyDescription[17];
		// Holds the single generalSource description. During the merge below it takes the place of
		// the parent's reference at index 0.
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
		// The size is the total group count minus the first new group index: 4 - 2 = 2 slots, one
		// for each group defined below.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT-childGroup_incidentExtinguishingActivate];

		// Init the new properties
		try{ 

			// ElemDef: ackedTransition1ToOffNormal
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                                                                                ElementPropertyType.ENUM,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                OBJECT_ackedTransition1ToOffNormal,     // index in appropriate array for direct access
                                                                                9,    // bit mask position
                                                                                (ackedTransitionEnumClass == null) ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")): ackedTransitionEnumClass,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
 																				BACnetAckedTransitionEnum.ACKED);            // defaultValue

			// ElemDef: ackedTransition2ToFault
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",
                                                                                ElementPropertyType.ENUM,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                OBJECT_ackedTransition2ToFault,     // index in appropriate array for direct access
                                                                                10,    // bit mask position
                                                                                (ackedTransitionEnumClass == null) ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")): ackedTransitionEnumClass,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
 																				BACnetAckedTransitionEnum.ACKED);            // defaultValue

			// ElemDef: ackedTransition3ToNormal
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",
                                                                                ElementPropertyType.ENUM,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                OBJECT_ackedTransition3ToNormal,     // index in appropriate array for direct access
                                                                                11,    // bit mask position
                                                                                (ackedTransitionEnumClass == null) ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")): ackedTransitionEnumClass,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
 																				BACnetAckedTransitionEnum.ACKED);            // defaultValue

			// ElemDef: bacnetObjectName
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",
                                                                                ElementPropertyType.STRING,
                                                                                FeatureCategory.CONFIG,
                                                                                false,           // optional
 																				false,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                OBJECT_bacnetObjectName,     // index in appropriate array for direct access
                                                                                12,    // bit mask position
                                                                                (stringClass == null) ? (stringClass = classForName("java.lang.String")): stringClass,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecString(),
 																				"");            // defaultValue

			// ElemDef: eventState
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_eventState,     // index in appropriate array for direct access
                                                                                13,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue

			// ElemDef: eventTimeStamp1ToOffNormal
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                                                                                ElementPropertyType.DATETIME,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                LONG_eventTimeStamp1ToOffNormal,     // index in appropriate array for direct access
                                                                                14,    // bit mask position
                                                                                long.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecDateTime(),
 																				null);            // defaultValue

			// ElemDef: eventTimeStamp2ToFault
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                                                                                ElementPropertyType.DATETIME,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                LONG_eventTimeStamp2ToFault,     // index in appropriate array for direct access
                                                                                15,    // bit mask position
                                                                                long.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecDateTime(),
 																				null);            // defaultValue

			// ElemDef: eventTimeStamp3ToNormal
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                                                                                ElementPropertyType.DATETIME,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                LONG_eventTimeStamp3ToNormal,     // index in appropriate array for direct access
                                                                                16,    // bit mask position
                                                                                long.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecDateTime(),
 																				null);            // defaultValue

			// ElemDef: maintenanceRequired
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequired",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_maintenanceRequired,     // index in appropriate array for direct access
                                                                                17,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue

			// ElemDef: modeValue
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_modeValue,     // index in appropriate array for direct access
                                                                                18,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue

			// ElemDef: operationExpected
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_operationExpected,     // index in appropriate array for direct access
                                                                                19,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue

			// ElemDef: presentValue
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_presentValue,     // index in appropriate array for direct access
                                                                                20,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue

			// ElemDef: reliability
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_reliability,     // index in appropriate array for direct access
                                                                                21,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue

			// ElemDef: silenced
			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("silenced",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_silenced,     // index in appropriate array for direct access
                                                                                22,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue

			// ElemDef: statusFlag1InAlarm
			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",
                                                                                ElementPropertyType.BOOLEAN,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                BOOLEAN_statusFlag1InAlarm,     // index in appropriate array for direct access
                                                                                23,    // bit mask position
                                                                                boolean.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
 																				null);            // defaultValue

			// ElemDef: statusFlag2Fault
			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",
                                                                                ElementPropertyType.BOOLEAN,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                BOOLEAN_statusFlag2Fault,     // index in appropriate array for direct access
                                                                                24,    // bit mask position
                                                                                boolean.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
 																				null);            // defaultValue

			// ElemDef: trackingValue
			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",
                                                                                ElementPropertyType.INT,
                                                                                FeatureCategory.PROCESS,
                                                                                false,           // optional
 																				true,          // changeProtocol
                                                                                1,               // bitLength
                                                                                1,               // maxCharLength
                                                                                false, // isTransient
                                                                                INT_trackingValue,     // index in appropriate array for direct access
                                                                                25,    // bit mask position
                                                                                int.class,  // native java class
                                                                                AbstractDsElement.elementServices.getFeatureCodecInt(),
 																				null);            // defaultValue


    	} catch(RuntimeException rte){
			// Only failures while creating the 17 property descriptions reach this handler.
			// Failures in the reference, child-group or merge steps propagate without this
			// logging. The message names this type and is built from rte.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"CauseExtinguishingAutomaticReleaseElem"}, rte);
			// The error is logged at ERROR under the method label "static()" before being
			// rethrown, so it is recorded even if a caller catches the exception.
			AbstractDsElement.log.logp(Level.ERROR,"CauseExtinguishingAutomaticReleaseElem", "static()", msg.toString());
			// The exception is rethrown as unchecked, which aborts the lazy build before
			// elementTypeDescription is assigned. The field therefore stays null, and the next
			// constructor call or static lookup tries the whole build again.
			throw new RuntimeException(msg);
		}

		// Init the new References

        // ReferenceDef: generalSource
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
                      "generalSource",          // name
                      FeatureCategory.CONFIG,          // featureCategory
                      "ReferenceableInterface",
                      true,
                      true,
                      false,
                      "SiteElem",
                      "generalCauses",
                      true,
                      false,
                      1,
                      1,
                      false,
                      0,     // index in appropriate array for direct access
                      27, // Bit mask position
                      AbstractDsElement.elementServices.getFeatureCodecReference());

		// Init the new Children
		
        // ChildGroupDef: incidentExtinguishingActivate 
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                      "incidentExtinguishingActivate",          // name
                      FeatureCategory.CONFIG,          // featureCategory
                      "IncidentInfoExtinguishingActivateElem",  // elementClass  
                      true,            // navigable
                      1,               // minCardinality
                      1,               // maxCardinality
                      false,           // changeProtocol
                      childGroup_incidentExtinguishingActivate,     // index in appropriate array for direct access
                      30, // Bit mask position
                      (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                // Native java class
                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // ChildGroupDef: incidentExtinguishingPreactivate 
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                      "incidentExtinguishingPreactivate",          // name
                      FeatureCategory.CONFIG,          // featureCategory
                      "IncidentInfoExtinguishingPreactivateElem",  // elementClass  
                      true,            // navigable
                      1,               // minCardinality
                      1,               // maxCardinality
                      false,           // changeProtocol
                      childGroup_incidentExtinguishingPreactivate,     // index in appropriate array for direct access
                      31, // Bit mask position
                      (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                // Native java class
                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Commands   
		CommandInfo[] commandInfos = {
        	CommandPoolImpl.rqSetCustomerText,
		};

        // merge super class properties, references and children with the new one
        // merge the properties
        PropertyDescription[] fatherProperties  = CauseElem.elementTypeDescription().getPropertyList();
        // Parent properties come first and the new ones follow, so inherited descriptions keep
        // their positions. For example, with P parent entries, ackedTransition1ToOffNormal lands
        // at position P and trackingValue at P + 16.
        PropertyDescription[] newPropertyList   = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList,     0, newPropertyList, fatherProperties.length, propertyList.length);     
        
        // merge the references
        ReferenceDescription[] fatherReferences  = CauseElem.elementTypeDescription().getReferenceList();
        
        // the generalSource reference replaces the one inherited from CauseElem
		List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length);
		// The expected length works out to fatherReferences.length + 1 - 1, which is just the
		// parent's count. generalSource takes the place of the overwritten parent entry at index 0
		// instead of being appended. The typed array passed to toArray fixes the element type of
		// the returned array.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length]);
		
		// merge the childs
        ChildGroupDescription[] fatherChildGroups   = CauseElem.elementTypeDescription().getChildGroupList();
        // Child groups are appended after the parent's groups in the same way as properties, so
        // the merged length is the parent count plus 2.
        ChildGroupDescription[] newChildGroupList   = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The static field is assigned only at the end, so a failure anywhere above leaves it null
		// and the lazy checks retry. The type is created with FIRE discipline, the
		// CAUSE_EXTINGUISHING category, the merged lists and the single command rqSetCustomerText.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,    // PropertyList
                                                                              newReferenceList, // ReferenceList
                                                                              newChildGroupList,  // ChildGroupList
                                                                              commandInfos,     // CommandInfo list
                                                                              Discipline.FIRE,
                                                                              ElementCategory.CAUSE_EXTINGUISHING,
                                                                              "CauseExtinguishingAutomaticReleaseElem",    // typeName
                                                                              false,            // isBasicSubtype
                                                                              33); // typeID            
	}


	/**
	 * Replaces every featureArray array with one sized by this type's counts, discarding any
	 * values held under an earlier layout. Java fills the new arrays with 0, false and null until
	 * the derived defaults are written.
	 */
	private  void initArrays() {
 		// Array lengths come from the counts declared above, so each index constant must be lower
 		// than its count. For example, INT_trackingValue at 10 needs INT_PROPERTIES_COUNT to be at
 		// least 11, and here it is exactly 11.
 		featureArray.intProperties     	= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties   	= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties	= new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
		// Child groups and references get lists with 4 and 1 slots, matching CHILD_GROUPS_COUNT
		// and REFERENCES_COUNT. The child accessors below index this list at 2 and 3.
		featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList     	= createList(REFERENCES_COUNT);
		
		// This call comes last because it writes into the arrays just created. It is a virtual
		// call, so a subclass override runs here as well.
		initDerivedPropertiesArrays();
	};



	/**
	 * The superclass defaults are set first, and then this type's own values are written. Any
	 * subclass overriding this method must also call super, or these defaults would be missing.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
				
		// -------------------------------------------------------------------------
		// initialize default values of your derived properties
		// -------------------------------------------------------------------------
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
// All three acknowledgement states default to ACKED, the same default value given in their
// property descriptions.
featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
// Storing 0 in eventState matches what a fresh int array already holds. A later setEventState(0)
// on a new element is therefore a no-op.
featureArray.intProperties[INT_eventState] = 0;
// All three time stamps start at 0L, the same value a new long array holds.
featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
featureArray.intProperties[INT_maintenanceRequired] = 0;
// modeValue starts at 1, unlike the other int properties here, which start at 0 or 3.
featureArray.intProperties[INT_modeValue] = 1;
featureArray.intProperties[INT_operationExpected] = 0;
featureArray.intProperties[INT_presentValue] = 0;
featureArray.intProperties[INT_reliability] = 0;
// silenced starts at 3, so a fresh element reports 3 from getSilenced until it is changed.
featureArray.intProperties[INT_silenced] = 3;
// Both status flags start false, the value a new boolean array already holds.
featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
featureArray.intProperties[INT_trackingValue] = 0;
	}

	// Accessor 
    public ElementTypeDescription  getElementTypeDescription() {
        // Returns the static field without a lazy check. Every constructor runs that check first
        // and throws if the build fails, so any constructed instance sees a non-null value here.
        return elementTypeDescription;
    }
    
	/**
	 * Static lookup that works before any instance exists. It builds the description on first use,
	 * and the add and remove child methods below go through it.
	 */
	public static ElementTypeDescription  elementTypeDescription() {
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
		
        // After the first successful build, every call returns the same description object.
        return elementTypeDescription;
    }


    // get all super element type types 
    public String[] getSuperElements() {
        // Returns a fresh copy, so callers cannot change the shared static array. The list starts
        // with this type's own name, followed by its supertypes and interfaces.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
	
	// Property "ackedTransition1ToOffNormal" 
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		// Casts object slot 6. Writes from this class store only BACnetAckedTransitionEnum values
		// there, starting with ACKED from initDerivedPropertiesArrays.
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]; 
	}
	
	
	// Property "ackedTransition2ToFault" 
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		// Reads object slot 7 with the same cast rule as the getter above.
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault]; 
	}
	
	
	// Property "ackedTransition3ToNormal" 
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		// Reads object slot 8, which is ACKED on a fresh element.
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]; 
	}
	
	
	// Property "bacnetObjectName" 
	public String getBacnetObjectName() {
		// Reads object slot 9 and casts it to String. initDerivedPropertiesArrays writes nothing
		// to this slot.
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName]; 
	}
	
	
	// Property "eventState" 
	public int getEventState() {
		// Reads int slot 3 directly, without locking; the value is 0 on a fresh element.
		return featureArray.intProperties[INT_eventState];
	}
	
	
	// Property "eventTimeStamp1ToOffNormal" 
	public long getEventTimeStamp1ToOffNormal() {
		// The time stamp is returned as the raw long stored in slot 1, which is 0L until changed.
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	
	
	// Property "eventTimeStamp2ToFault" 
	public long getEventTimeStamp2ToFault() {
		// Reads long slot 2, which is 0L on a fresh element.
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	
	
	// Property "eventTimeStamp3ToNormal" 
	public long getEventTimeStamp3ToNormal() {
		// Reads long slot 3, which is 0L on a fresh element.
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	
	
	// Property "maintenanceRequired" 
	public int getMaintenanceRequired() {
		// Reads int slot 4, which defaults to 0.
		return featureArray.intProperties[INT_maintenanceRequired];
	}
	
	
	// Property "modeValue" 
	public int getModeValue() {
		// Reads int slot 5, which defaults to 1 from initDerivedPropertiesArrays.
		return featureArray.intProperties[INT_modeValue];
	}
	
	
	// Property "operationExpected" 
	public int getOperationExpected() {
		// Reads int slot 6, which defaults to 0.
		return featureArray.intProperties[INT_operationExpected];
	}
	
	
	// Property "presentValue" 
	public int getPresentValue() {
		// Reads int slot 7, which defaults to 0.
		return featureArray.intProperties[INT_presentValue];
	}
	
	
	// Property "reliability" 
	public int getReliability() {
		// Reads int slot 8, which defaults to 0.
		return featureArray.intProperties[INT_reliability];
	}
	
	
	// Property "silenced" 
	public int getSilenced() {
		// Reads int slot 9, which defaults to 3.
		return featureArray.intProperties[INT_silenced];
	}
	
	
	// Property "statusFlag1InAlarm" 
	public boolean getStatusFlag1InAlarm() {
		// Reads boolean slot 0, which is false by default.
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	
	
	// Property "statusFlag2Fault" 
	public boolean getStatusFlag2Fault() {
		// Reads boolean slot 1, which is false by default.
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	
	
	// Property "trackingValue" 
	public int getTrackingValue() {
		// Reads int slot 10, the highest index in the int array.
		return featureArray.intProperties[INT_trackingValue];
	}
	
	
	
	
	// Property "ackedTransition1ToOffNormal" 
	public final boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum value) {
		// The comparison and the write happen under the instance lock. Two concurrent calls with
		// the same new value therefore cannot both see the old one, and only one of them notifies.
		synchronized (this) {
		    // equals is called on value, so value must be non-null. An equal value returns at once
		    // without touching the slot or notifying watches.
		    if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
		        return true;
            }
            
			featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
			// Watches are notified only after the new value is stored, so they observe the updated
			// slot.
			notifyElementWatches();
            // Returns true whether or not the value changed, so the result does not tell the
            // caller whether a notification happened.
            return true;
		}
	}

	
	// Property "ackedTransition2ToFault" 
	public final boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum value) {
		// Uses the same pattern on object slot 7: value must be non-null, and a value equal to the
		// stored one returns without notifying.
		synchronized (this) {
		    if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
		        return true;
            }
            
			featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "ackedTransition3ToNormal" 
	public final boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum value) {
		// Uses the same pattern on object slot 8. Passing ACKED to a fresh element changes
		// nothing, because ACKED is already the default there.
		synchronized (this) {
		    if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
		        return true;
            }
            
			featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
			notifyElementWatches();
            return true;
		}
	}
	
	
	// Property "eventState" 
	public final boolean setEventState(final int value) {
		synchronized (this) {
		    // Primitive ints are compared with ==, so there is no null case. For example,
		    // setEventState(0) on a fresh element returns early, while setEventState(2) stores the
		    // value and notifies.
		    if (value == featureArray.intProperties[INT_eventState]) {
		        return true;
            }
            
			featureArray.intProperties[INT_eventState] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "eventTimeStamp1ToOffNormal" 
	public final boolean setEventTimeStamp1ToOffNormal(final long value) {
		synchronized (this) {
		    // On a fresh element the stored value is 0L, so setEventTimeStamp1ToOffNormal(0L)
		    // returns early. Any other value is stored and triggers notifyElementWatches.
		    if (value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
		        return true;
            }
            
			featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "eventTimeStamp2ToFault" 
	public final boolean setEventTimeStamp2ToFault(final long value) {
		synchronized (this) {
		    // Uses the same compare-then-store pattern on long slot 2.
		    if (value == featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
		        return true;
            }
            
			featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "eventTimeStamp3ToNormal" 
	public final boolean setEventTimeStamp3ToNormal(final long value) {
		synchronized (this) {
		    // Uses the same compare-then-store pattern on long slot 3.
		    if (value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
		        return true;
            }
            
			featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "maintenanceRequired" 
	public final boolean setMaintenanceRequired(final int value) {
		synchronized (this) {
		    // A fresh element holds 0 here, so only a non-zero value produces a notification.
		    if (value == featureArray.intProperties[INT_maintenanceRequired]) {
		        return true;
            }
            
			featureArray.intProperties[INT_maintenanceRequired] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "modeValue" 
	public final boolean setModeValue(final int value) {
		synchronized (this) {
		    // A fresh element holds 1 here, so setModeValue(1) notifies nobody, while
		    // setModeValue(0) stores 0 and notifies.
		    if (value == featureArray.intProperties[INT_modeValue]) {
		        return true;
            }
            
			featureArray.intProperties[INT_modeValue] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "operationExpected" 
	public final boolean setOperationExpected(final int value) {
		synchronized (this) {
		    // Uses the same pattern on int slot 6, which starts at 0.
		    if (value == featureArray.intProperties[INT_operationExpected]) {
		        return true;
            }
            
			featureArray.intProperties[INT_operationExpected] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "presentValue" 
	public final boolean setPresentValue(final int value) {
		synchronized (this) {
		    // Uses the same pattern on int slot 7, which starts at 0.
		    if (value == featureArray.intProperties[INT_presentValue]) {
		        return true;
            }
            
			featureArray.intProperties[INT_presentValue] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "reliability" 
	public final boolean setReliability(final int value) {
		synchronized (this) {
		    // Uses the same pattern on int slot 8, which starts at 0.
		    if (value == featureArray.intProperties[INT_reliability]) {
		        return true;
            }
            
			featureArray.intProperties[INT_reliability] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "silenced" 
	public final boolean setSilenced(final int value) {
		synchronized (this) {
		    // A fresh element holds 3 here, so only values other than 3 cause a write and a
		    // notification.
		    if (value == featureArray.intProperties[INT_silenced]) {
		        return true;
            }
            
			featureArray.intProperties[INT_silenced] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "statusFlag1InAlarm" 
	public final boolean setStatusFlag1InAlarm(final boolean value) {
		synchronized (this) {
		    // Booleans are compared with ==, so setting false on a fresh element changes nothing
		    // and notifies nobody.
		    if (value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
		        return true;
            }
            
			featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "statusFlag2Fault" 
	public final boolean setStatusFlag2Fault(final boolean value) {
		synchronized (this) {
		    // Uses the same pattern on boolean slot 1; only setting true on a fresh element
		    // notifies.
		    if (value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
		        return true;
            }
            
			featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
			notifyElementWatches();
            return true;
		}
	}

	
	// Property "trackingValue" 
	public final boolean setTrackingValue(final int value) {
		synchronized (this) {
		    // Uses the same pattern on int slot 10, which starts at 0.
		    if (value == featureArray.intProperties[INT_trackingValue]) {
		        return true;
            }
            
			featureArray.intProperties[INT_trackingValue] = value;
			notifyElementWatches();
            return true;
		}
	}





	
	// ---------------------------------------------------------------
	// define setter and getter for childgroups in this area 
	// ---------------------------------------------------------------
	
	public IncidentInfoExtinguishingActivateElem getIncidentExtinguishingActivate(){
		
		// getSingle reads the single child of group 2, which is declared with both minimum and
		// maximum cardinality 1. The cast assumes the group holds an
		// IncidentInfoExtinguishingActivateElem, the element class named in its description.
		return (IncidentInfoExtinguishingActivateElem) featureArray.childGroupList.getSingle(childGroup_incidentExtinguishingActivate);
	}
	
	public IncidentInfoExtinguishingPreactivateElem getIncidentExtinguishingPreactivate(){
		
		// Reads the single child of group 3 with the same cast rule, for
		// IncidentInfoExtinguishingPreactivateElem.
		return (IncidentInfoExtinguishingPreactivateElem) featureArray.childGroupList.getSingle(childGroup_incidentExtinguishingPreactivate);
	}
	
	
	
	// ---------------------------------------------------------------
	// here you can add child to the appropriate list 
	// ---------------------------------------------------------------
	
	public int addToIncidentExtinguishingActivate(IncidentInfoExtinguishingActivateElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{

		// Gets the group 2 description through the static accessor, which builds the type
		// description if needed, and lets addChild apply it. addChild's int result is returned
		// unchanged.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentExtinguishingActivate));
	}
	
	
	public int removeFromIncidentExtinguishingActivate(IncidentInfoExtinguishingActivateElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{

		// Mirrors the add method, calling removeChild with the same group 2 description.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentExtinguishingActivate));
	}
	
	public int addToIncidentExtinguishingPreactivate(IncidentInfoExtinguishingPreactivateElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{

		// Same as addToIncidentExtinguishingActivate, but for group 3.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentExtinguishingPreactivate));
	}
	
	
	public int removeFromIncidentExtinguishingPreactivate(IncidentInfoExtinguishingPreactivateElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{

		// Mirrors the add method for group 3 through removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentExtinguishingPreactivate));
	}
	
		
	/**
	 * Declares no members of its own. It only merges the command interfaces of the two implemented
	 * interfaces and CauseElem into a single type.
	 */
	public interface Commands extends BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, CauseElem.Commands 
	{
	}

	/**
	 * Cache for the enum class shared by the three acknowledgement properties. Within one build,
	 * the first ternary that finds it null loads the class through classForName, and the other two
	 * reuse it.
	 */
	static Class ackedTransitionEnumClass;

	/**
	 * Cache for String's Class object, filled by the bacnetObjectName description on its first
	 * build.
	 */
	static Class stringClass;

	/**
	 * Cache for the Class object used by both child-group descriptions. The first group loads it
	 * and the second reuses it.
	 */
	static Class dsElementClass;
	
	 /**
	  * Wraps Class.forName so the lookup can sit inside the ternary expressions without a checked
	  * exception; a missing class becomes a NoClassDefFoundError carrying the original message.
	  * Because that is an Error, it passes through the RuntimeException handler around the
	  * property descriptions without being logged there.
	  */
	 static Class classForName(java.lang.String className) {
		 try {
	            return java.lang.Class.forName(className);
	       } catch(java.lang.ClassNotFoundException e) {
	            throw new java.lang.NoClassDefFoundError(e.getMessage());
	       }
	    }


}
