package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Sprinkler Fire Ext Released.
 */
public class IncidentAlarmFireAutomaticSprinkler1Elem extends IncidentAlarmingDevicesElem 
{
	/**
	 * These counts size the per-instance value arrays in initArrays(); each must match the number
	 * of own properties of that storage kind, or values land in the wrong slot or overflow.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	
	private static ElementTypeDescription elementTypeDescription = null;

	//============================================================================
	//===  Constructors
	//============================================================================

	protected IncidentAlarmFireAutomaticSprinkler1Elem( //
		DsElementInitializerObject dsElementInitializerObject)
	{
		// call super constructor without any type specific initialization
		super(dsElementInitializerObject);

		// The description is built lazily and shared by all instances; the check is not
		// synchronized, so two threads constructing the first instances at once may each build it,
		// and the later assignment wins.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
	}

	/**
	 * Create a new instance of type {@link com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem IncidentAlarmFireAutomaticSprinkler1Elem}.
	 *
	 * Uses the standard constructor of the super class and than sets all members.
	 * @param propertiesAndReferences Map of property and reference values.
	 * @exception QuickletException any appearing exception.
	 */
	public IncidentAlarmFireAutomaticSprinkler1Elem( //
		Map propertiesAndReferences )
		throws QuickletException
	{
		// call overridden constructor with type specific initializer object
		this(dsElementInitializerObject);

		// any additional required actions
		initArrays();

		// set the fields from the properties Map and Reference Array
		setFields(propertiesAndReferences);
	}


	/**
	 * Decodes all field values (properties, references, children) from a received byte array.
	 *
	 * Uses the standard constructor of the super class and than sets all members.
	 * @param buffer The byte array to decode.
	 * @exception QuickletException any appearing exception.
	 * @see com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem#IncidentAlarmFireAutomaticSprinkler1Elem(Map) newFromProperties(Map)
	 */
	public IncidentAlarmFireAutomaticSprinkler1Elem( //
		DecodeData buffer )
		throws QuickletException
	{
		// call overridden constructor with type specific initializer object
		this(dsElementInitializerObject);

		// any additional required actions
		initArrays();

		// decode all field values (properties, references and children) from a received byte array
		decode(buffer);
	}

	/**
	 * Create a new instance of type {@link com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem IncidentAlarmFireAutomaticSprinkler1Elem}.
	 *
	 * Uses the standard constructor of the super class and than sets all members.
	 * Uses the default values for all properties.
	 * @exception QuickletException any appearing exception.
	 * @see com.siemens.fsp.f20.mdgen.IncidentAlarmFireAutomaticSprinkler1Elem#IncidentAlarmFireAutomaticSprinkler1Elem(Map) newFromProperties(Map)
	 */
	public IncidentAlarmFireAutomaticSprinkler1Elem()
		throws QuickletException
	{
		// call overridden constructor with type specific initializer object
		this(dsElementInitializerObject);

		// any additional required actions
		initArrays();
	}

	/**
	 * Create element type description of IncidentAlarmFireAutomaticSprinkler1Elem.
	 */
	private static void createElementTypeDescription()
	{
		// create property list of this type of element, including the new properties not already contained in parent type
		PropertyDescription[] propertyList;
		int[] overwrittenPropertyIndexList;

		// create reference list of this type of element, including the new references not already contained in parent type
		ReferenceDescription[] referenceList;

		// create child group list of this type of element, including the new child groups not already contained in parent type
		ChildGroupDescription[] childGroupList;

		// for each property to be overwritten, the corresponding entry of the parent property list index list to be overwritten
		// to be used when copying from parent property list (often same as in referenceList, but not necessarily)
		overwrittenPropertyIndexList = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8};
		// create new property list; overwritten properties have to be first
		propertyList = new PropertyDescription[9];
		// create new reference list
		referenceList = new ReferenceDescription[0];
		// This type adds no child groups; the empty array still goes through the merge so the
		// parent groups are carried over.
		childGroupList = new ChildGroupDescription[0];

		try
		{
			// create list of new properties
			propertyList[0] = elementServices.createPropertyDescription("alarmingDevicesGlobalManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 0, 30, true, 4, 17, irIndicationClass != null ? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), elementServices.getFeatureCodecEnum(),new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL });
			propertyList[1] = elementServices.createPropertyDescription("alarmingDevicesGlobalUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 0, 30, true, 5, 18, irIndicationClass != null ? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), elementServices.getFeatureCodecEnum(),new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL });
			// Local alarming devices allow only two of the five indications permitted for the
			// global properties.
			propertyList[2] = elementServices.createPropertyDescription("alarmingDevicesLocalManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 0, 30, true, 6, 19, irIndicationClass != null ? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), elementServices.getFeatureCodecEnum(),new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL });
			propertyList[3] = elementServices.createPropertyDescription("alarmingDevicesLocalUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 0, 30, true, 7, 20, irIndicationClass != null ? irIndicationClass : (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")), elementServices.getFeatureCodecEnum(),new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL });
			propertyList[4] = elementServices.createPropertyDescription("alarmingTypeManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 21, alarmingTypeEnumClass != null ? alarmingTypeEnumClass : (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")), elementServices.getFeatureCodecEnum(),AlarmingTypeEnum.GLOBAL);
			propertyList[5] = elementServices.createPropertyDescription("alarmingTypeUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 12, 22, alarmingTypeEnumClass != null ? alarmingTypeEnumClass : (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")), elementServices.getFeatureCodecEnum(),AlarmingTypeEnum.GLOBAL);
			propertyList[6] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 23, eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")), elementServices.getFeatureCodecEventCategory(),EventCategory.ALARM_FIRE_AUTOMATIC_EXTRELEASED);
			propertyList[7] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 24, stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")), elementServices.getFeatureCodecString(),"incidents.AlarmFireAutomaticExtreleasedSprinkler1");
			// The boolean.class value type needs no loaded class cache; the default passed here is
			// null.
			propertyList[8] = elementServices.createPropertyDescription("overwriteVerificationConfig", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 25, boolean.class, elementServices.getFeatureCodecBoolean(),null);

		} catch (RuntimeException e)
		{
			// Any runtime failure while describing the properties is logged and rethrown, so a
			// faulty description stops construction instead of leaving a half-built list.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
					   {"IncidentAlarmFireAutomaticSprinkler1Elem"}, e);
			log.logp(Level.ERROR, "IncidentAlarmFireAutomaticSprinkler1Elem", "static()", msg.toString());
			// The exception is raised from the constructor or from elementTypeDescription(), and
			// elementTypeDescription stays null, so the next call tries to build it again.
			throw new RuntimeException(msg);
		}

		// create new command list
		CommandInfo[] commandInfos = new CommandInfo[0];


		// while creating a new ElementTypeDescription instance, the elementServices.createElementTypeDescription method verifies if there is a 1:1
		// correspondence between all indexes of the property-, the reference- and child-group- arrays. Therefore we now have to fill up the
		// properties, all references and all child groups (inherited and own ones).

		// for propertylist: get properties of parent type and extend array; property list is set later since we have to verify properties
		PropertyDescription[] fatherProperties;
		// The parent type description is fetched three times; each call builds it on first use if
		// needed, so the parent is always initialized before this type.
		fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
		// The merged list length is parent count plus own count minus overwritten count; with all
		// 9 own entries overwriting parent slots 0..8, the result has exactly as many entries as
		// the parent list.
		java.util.List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// for referencelist: get references of parent type and extend array; reference list is set later
		ReferenceDescription[] newReferenceList;
		ReferenceDescription[] fatherReferences;
		fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
		// copy fatherReferences to new array
		newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Parent references come first so inherited indexes keep their positions; own references,
		// none here, are appended after them.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// for childgrouplist: get child groups of parent type and extend array; child group list is set later
		ChildGroupDescription[] newChildGroupList;
		ChildGroupDescription[] fatherChildGroups;
		fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
		// copy fatherChildGroups to new array
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		// Parent child groups keep their indexes at the front; this type adds none, so the copy
		// equals the parent list.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The combined property, reference and child group lists are verified here for matching
		// indexes, so every inherited entry must already be copied in before this call.
		elementTypeDescription = //
			elementServices.createElementTypeDescription( //
			 newPropertyList, // properties of this element type (including overwritten and new ones)
			 newReferenceList, // references of this element type (including new ones)
			 newChildGroupList, // child groups of this element type (including new ones)
			 commandInfos, // commands of this element type
			 Discipline.FIRE, // Discipline
			 ElementCategory.UNDEFINED, // ElementCategory
			 "IncidentAlarmFireAutomaticSprinkler1Elem",
			 // Name of the type of element
			 true,
			 // canBeShared
			 26); // typeNo of this element
	}

	/**
	 * Initialize property and child arrays.
	 * Has to be called immediately after instance creation in every constructor implementation.
	 */
	private void initArrays()
	{
		//----------------------------------------------------------------------------------------------
		// Init array of the property values for all new <long> properties
		// The correct order of new <long> properties values in the array must be respected.
		//----------------------------------------------------------------------------------------------
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		//----------------------------------------------------------------------------------------------
		// Init array of the property values for all new <boolean> properties
		// The order of new <boolean> properties in the array must not be changed afterwards!
		//----------------------------------------------------------------------------------------------
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		//----------------------------------------------------------------------------------------------
		// Init array of the property values for all new <Object> properties
		// The order of new <Object> properties in the array must not be changed afterwards!
		//----------------------------------------------------------------------------------------------
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// initialize the arrays with default values if necessary
		initDerivedPropertiesArrays();

	}
	
	/**
	* Initialize the arrays for properties (except array of long properties) with default values.
	*/
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are set first so this type's defaults can overwrite shared slots, not
		// the reverse.
		super.initDerivedPropertiesArrays();

		//----------------------------------------------------------------------------------------------
		// Set default values in the array of the property values for all new <boolean> properties
		//----------------------------------------------------------------------------------------------
		featureArray.booleanProperties[2] = true;
	}

	/**
	 * Get reference to the ElementTypeDescription instance belonging to the object.
	 * @return ElementTypeDescription of IncidentAlarmFireAutomaticSprinkler1Elem
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		// Returns the shared static description; it is non-null here because every constructor
		// builds it first.
		return elementTypeDescription;
	}

	/**
	 * Get reference to the ElementTypeDescription instance belonging to the type of element.
	 * @return ElementTypeDescription of IncidentAlarmFireAutomaticSprinkler1Elem
	 */
	static public ElementTypeDescription elementTypeDescription()
	{
		// Same lazy creation as in the constructor, so the type description is available before
		// any instance exists.
		if (elementTypeDescription == null)
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Matches the canBeShared flag passed when the type description is created.
	 */
	public boolean isShareable()
	{
		return true;
	}

	//============================================================================
	//=== Subinterfaces
	//============================================================================
	public interface Commands extends IncidentAlarmingDevicesElem.Commands
	{
	}

	// cached classes of the property value types, loaded on first use
	static Class irIndicationClass;
	static Class alarmingTypeEnumClass;
	static Class eventCategoryClass;
	static Class stringClass;

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		} catch (ClassNotFoundException e)
		{
			// A missing value class is turned into an Error, so it escapes the RuntimeException
			// handler around the property list and is not logged there.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


} // end class
