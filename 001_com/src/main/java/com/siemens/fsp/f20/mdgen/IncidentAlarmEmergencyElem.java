/*
 * Describes an element type that takes over the property, reference and child-group descriptions
 * of IncidentAlarmingDevicesElem, replaces the parent's property positions 0 to 7 with its own
 * eight descriptions, and builds the combined ElementTypeDescription once into a static field
 * shared by all instances. Every public constructor first chains to the protected constructor,
 * which builds that description if it is still null. It then allocates the feature arrays and
 * either applies a property map, decodes a buffer, or stops there. The static
 * elementTypeDescription() returns the same description without needing an instance.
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

public class IncidentAlarmEmergencyElem
extends IncidentAlarmingDevicesElem
{
	/**
	 * Sizes of the long, boolean and object feature arrays that initArrays allocates for each
	 * instance.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Shared by every instance and null until createElementTypeDescription finishes. If that
	 * method throws, the field is never assigned, so the next constructor or
	 * elementTypeDescription() call retries the build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
			//need to call init of elementTypeDescription

	private void initArrays() {
		// Fresh arrays are allocated on each construction, replacing whatever featureArray held.
		// initDerivedPropertiesArrays runs last so that it works on the new arrays.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	protected IncidentAlarmEmergencyElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Lazily builds the static description the first time any instance is created;
		// getElementTypeDescription depends on this having run.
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
	public IncidentAlarmEmergencyElem(Map propertiesAndReferences) throws QuickletException {
		// Order matters: the chained constructor makes sure the type description exists,
		// initArrays allocates the feature arrays, and only then is the map applied.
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
	public IncidentAlarmEmergencyElem(DecodeData buffer) throws QuickletException {
		// Same order as the map constructor, except that decode reads the values from the buffer
		// once the arrays exist.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	
	/**
	 * Leaves the feature arrays exactly as initArrays and initDerivedPropertiesArrays set them,
	 * with no further values applied.
	 */
	public IncidentAlarmEmergencyElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

			
  private static void createElementTypeDescription() {
		// propertyList is sized from this array, so both hold eight entries, and propertyList slot
		// i is paired with the parent index at position i.
		int[] overwrittenPropertyIndexList = {0, 1, 2, 3, 4, 5, 6, 7};
		PropertyDescription[] propertyList = new PropertyDescription[overwrittenPropertyIndexList.length];
		// This type adds no references and no child groups, so the merged lists built below
		// contain only the parent's entries.
		ReferenceDescription[] referenceList = new ReferenceDescription[] {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
		try {
				// Each class object is looked up through classForName on first use and cached in a
				// static field, so later property descriptions reuse it instead of loading it
				// again.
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
					IRIndication.SOUNDER_NAC_LOCAL});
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
					IRIndication.SOUNDER_NAC_LOCAL});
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
				// AlarmingTypeEnum.LOCAL for this element type.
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
    			AlarmingTypeEnum.LOCAL);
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
    			AlarmingTypeEnum.LOCAL);
				// The event category and text identifier are fixed per element type, here
				// ALARM_EMERGENCY_OTHER and the id incidents.AlarmEmergencyOther.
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
    			EventCategory.ALARM_EMERGENCY_OTHER);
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
				"incidents.AlarmEmergencyOther");
		} catch (RuntimeException re) {
			// The caught exception is only used by getErrorMessage to build the text. The rethrown
			// RuntimeException carries that message but not the cause, and the static description
			// stays null.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentAlarmEmergencyElem"}, re);
			log.logp(Level.ERROR, "IncidentAlarmEmergencyElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// Empty, so this type declares no commands beyond what the parent provides, which matches
		// the empty Commands interface below.
		CommandInfo[] commandInfos = {
			};

		PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
		// Target size is parent count + own count - overwritten count. With eight own entries and
		// eight overwritten indexes, a parent with 20 properties gives 20 + 8 - 8 = 20, so the
		// merged list keeps the parent's length.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(
			new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
		
		ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		// Parent references come first, followed by this class's own. Because the own list is
		// empty, the result has the parent's entries in the parent's order.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		
		ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The static field is assigned only after all three merged lists are ready, so it becomes
		// non-null only when the whole build succeeded.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED,
			"IncidentAlarmEmergencyElem", true, 25);
	}

	
	/**
	 * No null check is needed: any instance got here through the protected constructor, which
	 * either built the description or threw.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	
	/**
	 * Static access for callers that have no instance; the description is built on demand.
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
	 * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked Error, so the lookup
	 * can be used inline inside the property-description expressions.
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
