/*
 * Defines a fire-discipline incident element that inherits from IncidentAlarmingDevicesElem and
 * overrides nine of its property descriptions with sprinkler-specific settings. The type
 * description is built once, lazily, in a static field that all instances share. It merges the
 * parent's properties, references and child groups with this class's own lists. Each public
 * constructor goes through the protected one, which guarantees the description exists, and then
 * allocates the instance feature arrays. Afterwards it either fills them from a map, decodes them
 * from a buffer, or leaves the defaults.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentAlarmFireAutomaticSprinkler2Elem
extends IncidentAlarmingDevicesElem
{
	
	
	/**
	 * Slot counts for the per-instance feature arrays allocated in initArrays. The boolean array
	 * has three entries, so index 2 set in initDerivedPropertiesArrays is its last slot.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	
	
	/**
	 * Shared by every instance and filled on first demand by createElementTypeDescription. It
	 * stays null if that build throws, so a later call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/* Helper fields */
	
	static	Class irIndicationClass;
	/**
	 * Class caches used by the ternaries in createElementTypeDescription. Each is resolved through
	 * classForName only the first time it is found null.
	 */
	static	Class alarmingTypeEnumClass;
	static	Class eventCategoryClass;
	static	Class stringClass;
	
	/**
	 * Every public constructor delegates here, so an instance never exists without the shared
	 * description having been built.
	 */
	protected IncidentAlarmFireAutomaticSprinkler2Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	public IncidentAlarmFireAutomaticSprinkler2Elem (Map propertiesAndReferences)
	throws QuickletException
	{
		// call this(dsElementInitializerObject);
		this(AbstractDsElement.dsElementInitializerObject);
		// The feature arrays are allocated before setFields copies the map's values into the
		// element.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public IncidentAlarmFireAutomaticSprinkler2Elem (DecodeData buffer)
	throws QuickletException
	{
		// call this(dsElementInitializerObject);
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Arrays are sized first, then the buffer contents are decoded into the element.
		decode(buffer);
	}
	
	public IncidentAlarmFireAutomaticSprinkler2Elem ()
	throws QuickletException
	{
		// call this(dsElementInitializerObject);
		this(AbstractDsElement.dsElementInitializerObject);
		// Leaves the arrays at their defaults, with boolean slot 2 already set to true.
		initArrays();
	}
	
	
	/**
	 * Fills nine property descriptions, wraps any RuntimeException with a logged message, and then
	 * appends the parent's references and child groups ahead of this class's own lists.
	 */
	private static void createElementTypeDescription()
	{
		// List of overwritten properties from elementfather:
		
		int[] overwrittenPropertyIndexList =
		{ 0, 1, 2, 3, 4, 5, 6, 7, 8 };
		PropertyDescription[] propertyList = new PropertyDescription[9];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// The two global variants accept five IRIndication values. The local variants below
			// accept only two: SOUNDER_INTERNAL and SOUNDER_NAC_LOCAL.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
			"alarmingDevicesGlobalManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
			false, 0, 30,
			true,
			4, 17, irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			new IRIndication[] {
				IRIndication.SOUNDER_INTERNAL,
				IRIndication.SOUNDER_EXTERNAL,
				IRIndication.RT_FIRE,
				IRIndication.SOUNDER_NAC_LOCAL,
				IRIndication.SOUNDER_NAC_GENERAL
			}
			);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
			"alarmingDevicesGlobalUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
			false, 0, 30,
			true,
			5, 18, irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			new IRIndication[] {
				IRIndication.SOUNDER_INTERNAL,
				IRIndication.SOUNDER_EXTERNAL,
				IRIndication.RT_FIRE,
				IRIndication.SOUNDER_NAC_LOCAL,
				IRIndication.SOUNDER_NAC_GENERAL
			}
			);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
			"alarmingDevicesLocalManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
			false, 0, 30,
			true,
			6, 19, irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			new IRIndication[] {
				IRIndication.SOUNDER_INTERNAL,
				IRIndication.SOUNDER_NAC_LOCAL
			}
			);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
			"alarmingDevicesLocalUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
			false, 0, 30,
			true,
			7, 20, irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			new IRIndication[] {
				IRIndication.SOUNDER_INTERNAL,
				IRIndication.SOUNDER_NAC_LOCAL
			}
			);
			// The manned and unmanned alarming types share the same class and codec, and both pass
			// AlarmingTypeEnum.GLOBAL as the final argument.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
			"alarmingTypeManned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
			false, 1, 1,
			false,
			9, 21, alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			AlarmingTypeEnum.GLOBAL
			);
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
			"alarmingTypeUnmanned", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
			false, 1, 1,
			false,
			12, 22, alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
			AbstractDsElement.elementServices.getFeatureCodecEnum(),
			AlarmingTypeEnum.GLOBAL
			);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false,
			false, 1, 1,
			false,
			2, 23, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
			AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
			EventCategory.ALARM_FIRE_AUTOMATIC_EXTRELEASED
			);
			// Unlike the other eight descriptions, this one passes true as its fifth argument. Its
			// value is a text identifier string, not an enum.
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
			"eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false,
			true, 1, 1,
			false,
			3, 24, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
			AbstractDsElement.elementServices.getFeatureCodecString(),
			"incidents.AlarmFireAutomaticExtreleasedSprinkler2"
			);
			// Uses the primitive boolean.class directly, so no class lookup is needed. Its final
			// argument is null, where the other descriptions supply values.
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
			"overwriteVerificationConfig", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false,
			false, 1, 1,
			false,
			2, 25, boolean.class,
			AbstractDsElement.elementServices.getFeatureCodecBoolean(),
			null
			);
		} catch (RuntimeException e) {
			// Only RuntimeException is caught here. A NoClassDefFoundError from classForName is an
			// Error and passes through unlogged.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] { "IncidentAlarmFireAutomaticSprinkler2Elem" }, e);
			log.logp(Level.ERROR, "IncidentAlarmFireAutomaticSprinkler2Elem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		
		// No commands of its own, which matches the empty Commands interface at the end of the
		// class.
		CommandInfo[] commandInfos = new CommandInfo[0];
		PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
		// The target size is parent count + 9 - 9, so the merged list is the same length as the
		// parent's. For example, 20 parent properties give 20 entries, with the nine overridden
		// indices replaced.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, 
		fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		// The array passed to toArray is presized to the same computed length as the list.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		
		
		
		ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
		// The parent's references come first and this class's references follow. With an empty
		// local list, the result holds exactly the parent's references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
		// Child groups are combined the same way: parent entries first, then the empty local list.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		// Registers the merged lists under the FIRE discipline with an UNDEFINED category, keyed
		// by the class name.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
		newPropertyList,
		newReferenceList,
		newChildGroupList,
		commandInfos,
		Discipline.FIRE,
		ElementCategory.UNDEFINED,
		"IncidentAlarmFireAutomaticSprinkler2Elem", 
		true, 
		26 );
	}
	
	
	/**
	 * Replaces any arrays with fresh ones of this type's sizes, then applies the derived defaults.
	 */
	private void initArrays() {
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}
	
	/**
	 * The call to super runs first so that the parent's defaults are written before this class
	 * overrides boolean slot 2. Reversing the order would let the parent overwrite the override.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		/* Overwrite default value of boolean property 2 */
		featureArray.booleanProperties[2] = true;
	}
	/**
	 * Returns the static shared description. It is non-null on any constructed instance because
	 * the protected constructor builds it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static access point, which builds the description on first use even if no instance has been
	 * created yet.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Always reports true, for every instance of this type.
	 */
	public boolean isShareable() {
		return true;
	}
	
	/** method for getting the class for the name.
	 *  Wraps the Class not found exception.
	 *
	 * @param className The name of the Class that has to be used.
	 *
	 * @return The class, which was requested
	 *
	 * @throws NoClassDefFoundError If the class was not found.
	 *
	 */
	static Class	classForName(String className)
	{
		// Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
		// inline ternaries in createElementTypeDescription need no try block.
		try
		{
			return	Class.forName(className);
		}
		
		catch	(ClassNotFoundException	e)
		{
			throw	new	NoClassDefFoundError(e.getMessage());
		}
	}
	
	
	
	
	/**
	 * Declares no commands beyond those inherited from the parent's Commands interface.
	 */
	public interface Commands
	extends IncidentAlarmingDevicesElem.Commands
	{
	}
}
