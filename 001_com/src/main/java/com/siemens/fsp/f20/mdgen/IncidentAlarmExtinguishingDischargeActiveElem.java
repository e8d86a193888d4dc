/*
 * Describes an element type that takes over the property, reference and child-group descriptions
 * of IncidentAlarmingDevicesElem and replaces the parent's property positions 0 to 8 with nine
 * descriptions of its own, the last being the boolean overwriteVerificationConfig. The merged
 * ElementTypeDescription is built once into a static field shared by every instance. Each public
 * constructor first chains to the protected constructor, which creates that description when it is
 * still null. It then allocates the feature arrays, where the overridden
 * initDerivedPropertiesArrays sets the third boolean to true, and finally applies a property map,
 * decodes a buffer, or stops.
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

public class IncidentAlarmExtinguishingDischargeActiveElem
extends IncidentAlarmingDevicesElem
{
	/**
	 * BOOLEAN_PROPERTIES_COUNT must stay at least 3, because initDerivedPropertiesArrays in this
	 * class writes booleanProperties[2].
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Shared by every instance and null until createElementTypeDescription completes. If that
	 * method throws, the field stays null and the next constructor or elementTypeDescription()
	 * call tries the build again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
			//need to call init of elementTypeDescription

	private void initArrays() {
		// initDerivedPropertiesArrays is called last and dispatches to this class's override,
		// which needs booleanProperties to be allocated already.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	protected IncidentAlarmExtinguishingDischargeActiveElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Lazily builds the static description when the first instance is created;
		// getElementTypeDescription depends on it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	
	/**
	 * This constructor allows the creation of a ProxyDataseElement providing initialization
	 * for the features/properties.
	 *
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public IncidentAlarmExtinguishingDischargeActiveElem(Map propertiesAndReferences) throws QuickletException {
		// The type description exists and the feature arrays, including the derived boolean, are
		// set up before the map is applied.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor creates a Proxy Object from an encoded proxydata element
	 *
	 * @param buffer
	 * @throws QuickletException
	 */
	public IncidentAlarmExtinguishingDischargeActiveElem(DecodeData buffer) throws QuickletException {
		// Same order as the map constructor, with decode reading the buffer only once the arrays
		// exist.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	
	/**
	 * Leaves the arrays in their initial state, so booleanProperties[2] is true and nothing else
	 * is applied.
	 */
	public IncidentAlarmExtinguishingDischargeActiveElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

			
  private static void createElementTypeDescription() {
		// Nine positions, 0 to 8. propertyList gets the same length, so slot i replaces the parent
		// index at position i of this array.
		int[] overwrittenPropertyIndexList = {0, 1, 2, 3, 4, 5, 6, 7, 8};
		PropertyDescription[] propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
		// No references or child groups of its own, so the merged lists below hold only the
		// parent's entries.
		ReferenceDescription[] referenceList = new ReferenceDescription[] {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
		try {
				// The two global alarming-device lists offer five IRIndication values, while the
				// local lists at positions 2 and 3 offer only two.
				propertyList[0] = elementServices.createPropertyDescription(
				"alarmingDevicesGlobalManned",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				0,
				30,
				true,
				4,
				17,
				irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
				elementServices.getFeatureCodecEnum(),
    		new IRIndication[] {
					IRIndication.SOUNDER_INTERNAL,
					IRIndication.SOUNDER_EXTERNAL,
					IRIndication.RT_FIRE,
					IRIndication.SOUNDER_NAC_LOCAL,
					IRIndication.SOUNDER_NAC_GENERAL});
				propertyList[1] = elementServices.createPropertyDescription(
				"alarmingDevicesGlobalUnmanned",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				0,
				30,
				true,
				5,
				18,
				irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
				elementServices.getFeatureCodecEnum(),
    		new IRIndication[] {
					IRIndication.SOUNDER_INTERNAL,
					IRIndication.SOUNDER_EXTERNAL,
					IRIndication.RT_FIRE,
					IRIndication.SOUNDER_NAC_LOCAL,
					IRIndication.SOUNDER_NAC_GENERAL});
				propertyList[2] = elementServices.createPropertyDescription(
				"alarmingDevicesLocalManned",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				0,
				30,
				true,
				6,
				19,
				irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
				elementServices.getFeatureCodecEnum(),
    		new IRIndication[] {
					IRIndication.SOUNDER_INTERNAL,
					IRIndication.SOUNDER_NAC_LOCAL});
				propertyList[3] = elementServices.createPropertyDescription(
				"alarmingDevicesLocalUnmanned",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				0,
				30,
				true,
				7,
				20,
				irIndicationClass == null ? (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass,
				elementServices.getFeatureCodecEnum(),
    		new IRIndication[] {
					IRIndication.SOUNDER_INTERNAL,
					IRIndication.SOUNDER_NAC_LOCAL});
				// Both alarmingTypeManned and alarmingTypeUnmanned are given
				// AlarmingTypeEnum.GLOBAL for this type.
				propertyList[4] = elementServices.createPropertyDescription(
				"alarmingTypeManned",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				9,
				21,
				alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
				elementServices.getFeatureCodecEnum(),
    			AlarmingTypeEnum.GLOBAL);
				propertyList[5] = elementServices.createPropertyDescription(
				"alarmingTypeUnmanned",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				12,
				22,
				alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass,
				elementServices.getFeatureCodecEnum(),
    			AlarmingTypeEnum.GLOBAL);
				// The event category and text identifier are fixed for this type, here
				// ALARM_EXTINGUISHING_OTHER and incidents.AlarmExtinguishingDischargeActive.
				propertyList[6] = elementServices.createPropertyDescription(
				"eventCategory",
				ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				2,
				23,
				eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass,
				elementServices.getFeatureCodecEventCategory(),
    			EventCategory.ALARM_EXTINGUISHING_OTHER);
				propertyList[7] = elementServices.createPropertyDescription(
				"eventText",
				ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				3,
				24,
				stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
				elementServices.getFeatureCodecString(),
				"incidents.AlarmExtinguishingDischargeActive");
				// A boolean property that is described with boolean.class and the boolean codec.
				// It passes null as the final argument, where the other descriptions pass an enum
				// value, a category or a text id.
				propertyList[8] = elementServices.createPropertyDescription(
				"overwriteVerificationConfig",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				2,
				25,
				boolean.class,
				elementServices.getFeatureCodecBoolean(),
    			null);
		} catch (RuntimeException re) {
			// The original exception only feeds getErrorMessage. The new RuntimeException carries
			// the message without the cause, and the static description stays null.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentAlarmExtinguishingDischargeActiveElem"}, re);
			log.logp(Level.ERROR, "IncidentAlarmExtinguishingDischargeActiveElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// No commands of its own, matching the empty Commands interface.
		CommandInfo[] commandInfos = {
			};

		PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
		// Nine own entries and nine overwritten indexes cancel out: a parent with 20 properties
		// gives 20 + 9 - 9 = 20 merged entries.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Parent references first, then the empty own list, so the result is the parent's entries
		// in the parent's order.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		
		ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The static field is assigned last, so it is non-null only when every earlier step
		// succeeded.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
			"IncidentAlarmExtinguishingDischargeActiveElem", true, 26);
	}

   /**
    * The parent's derived setup runs first, so the assignment below overrides whatever it put in
    * index 2. Index 2 is the last slot of the three-element boolean array that initArrays
    * allocates.
    */
   protected void initDerivedPropertiesArrays() {
	   super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[2] = true;
	}
	
	
	/**
	 * Returns the static description without a null check. Construction through the protected
	 * constructor has already built it or thrown.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	
	/**
	 * Static access for callers without an instance, building the description on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	
	public boolean isShareable() {
		return true;
	}

	static Class irIndicationClass;
	static Class alarmingTypeEnumClass;
	static Class eventCategoryClass;
	static Class stringClass;
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the lookup
	 * fits inline in the cached class-field expressions.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	// commands defined in this class
	public interface Commands extends IncidentAlarmingDevicesElem.Commands {
}

}
