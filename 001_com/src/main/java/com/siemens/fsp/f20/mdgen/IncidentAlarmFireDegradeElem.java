/*
 * Builds and caches the type description for a fire-degrade incident element that extends
 * IncidentAlarmingDevicesElem, and sizes the feature storage of each instance. The first
 * constructor call, or the first call to the static accessor, runs createElementTypeDescription.
 * That method creates eight property descriptions, merges them over the parent's property list,
 * appends the parent's reference and child-group lists, and stores the result in a static field
 * shared by all instances. Each public constructor delegates to the protected one, then allocates
 * the feature arrays, and then fills them from a map or from a decode buffer, or leaves them
 * unfilled.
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

/**
 * This class represents the Element Type IncidentAlarmFireDegrade.
 */

public class IncidentAlarmFireDegradeElem extends IncidentAlarmingDevicesElem {

/* ElementType specific number of properties */
	private static final int LONG_PROPERTIES_COUNT = 1;
	/**
	 * Together with the long count, these sizes set the arrays that initArrays allocates: 1 long,
	 * 3 boolean and 13 object slots per instance.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Stays null until createElementTypeDescription reaches its final assignment. If creating a
	 * property description throws, it stays null and the next constructor or accessor call tries
	 * again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * This interface defines the commands of the class.
	 */
	public interface Commands extends IncidentAlarmingDevicesElem.Commands {
	}

	/**
	 * Every public constructor passes through here, so the shared type description exists before
	 * initArrays runs. For that reason getElementTypeDescription returns non-null on any
	 * constructed instance.
	 */
	protected IncidentAlarmFireDegradeElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * The arrays are allocated before setFields, so setFields runs only after this type's feature
	 * arrays are in place.
	 */
	public IncidentAlarmFireDegradeElem(Map propertiesAndReferences) throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, except that the values come from decode on the given
	 * buffer once the arrays exist.
	 */
	public IncidentAlarmFireDegradeElem(DecodeData buffer) throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Allocates the arrays but neither sets fields nor decodes anything.
	 */
	public IncidentAlarmFireDegradeElem() throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


 	/**
 	 * Builds the eight local property descriptions inside a try block, then asks the parent class
 	 * for its description, which builds it if needed, and merges the lists.
 	 */
 	private static void createElementTypeDescription() {
		// All eight new descriptions are marked as overriding, so the merged property list keeps
		// the parent's length: parent count + 8 - 8.
		int[] overwrittenPropertyIndexList = {0,1,2,3,4,5,6,7};
		PropertyDescription[] propertyList = new PropertyDescription[8];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new  ChildGroupDescription[0];

		try{
			// The Class arguments come from static caches that loadClass fills on first use, so
			// IRIndication is loaded here once and reused by the next three entries.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesGlobalManned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 4, 17, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL});

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesGlobalUnmanned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 5, 18, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL});

			// The local variants allow only SOUNDER_INTERNAL and SOUNDER_NAC_LOCAL. The global
			// ones also allow SOUNDER_EXTERNAL, RT_FIRE and SOUNDER_NAC_GENERAL.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesLocalManned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 6, 19, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL});

			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesLocalUnmanned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 7, 20, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL});

			// The manned alarming type gets AlarmingTypeEnum.DELAY as its last argument, and the
			// unmanned one gets AlarmingTypeEnum.GLOBAL.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("alarmingTypeManned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x1, 0x1, false, 9, 21, (alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  AlarmingTypeEnum.DELAY);

			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("alarmingTypeUnmanned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x1, 0x1, false, 12, 22, (alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  AlarmingTypeEnum.GLOBAL);

			// Ties this element type to EventCategory.ALARM_FIRE_DEGRADE and uses the
			// event-category codec, not the enum codec used above.
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
			ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false, false,0x1, 0x1, false, 2, 23, (eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), AbstractDsElement.elementServices.getFeatureCodecEventCategory(),  EventCategory.ALARM_FIRE_DEGRADE);

			// This is the only entry with the second boolean set to true and the only one using
			// the string codec. Its value is the text key "incidents.AlarmFireDegrade".
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
			ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false, true,0x1, 0x1, false, 3, 24, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(),  "incidents.AlarmFireDegrade");
		} catch(RuntimeException rte) {
			// Any RuntimeException from the factory calls becomes a message naming this class, is
			// logged at ERROR under the label "static()", and is rethrown as a new
			// RuntimeException that carries only that message. A NoClassDefFoundError from
			// loadClass is an Error, so it bypasses this handler.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentAlarmFireDegradeElem"}, rte);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentAlarmFireDegradeElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = new CommandInfo[0];

//create new elementTypeDescription using the inherited one as a template
		//copy inherited PropertyDescriptions
		PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
		// The expected size is parent count + 8 - 8. With a parent of 20 properties, for example,
		// both the merged list and the array it is copied into hold 20 entries.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription [fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		// copy inherited ReferenceDescriptions
		ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
		// This type adds no references or child groups. Each arraycopy pair therefore copies the
		// parent's entries and then zero local ones, so the new arrays match the parent's
		// contents.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// copy inherited childGroupDescriptions
		ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
 		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Built with no commands, the FIRE discipline and the UNDEFINED category. Only this final
		// assignment makes the description visible to the accessors.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentAlarmFireDegradeElem", true, 25);
	}


	/**
	 * Replaces the instance's long, boolean and object arrays with new ones of this type's sizes,
	 * then calls initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the static field directly, without the null check that elementTypeDescription()
	 * makes. The protected constructor has already filled the field for any instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

 	/**
 	 * Static entry point that callers can use without an instance. It builds the description on
 	 * the first call and returns the cached one after that.
 	 */
 	public static ElementTypeDescription elementTypeDescription() {
	if (elementTypeDescription == null) {
		createElementTypeDescription();
	}
	return elementTypeDescription;
 	}

	/**
	 * Returns true for every instance of this type.
	 */
	public boolean isShareable () {
		return true;
	}

	/**
	 * Filled lazily by the ternaries in createElementTypeDescription. Once a field is set,
	 * loadClass is not called again for that class.
	 */
	static Class irIndicationClass = null;
	static Class alarmingTypeEnumClass = null;
	static Class eventCategoryClass = null;
	static Class stringClass = null;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. The
	 * initializer therefore needs no throws clause, and its RuntimeException handler does not
	 * catch this error.
	 */
	static Class loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	}
}
