/*
 * Builds and caches the type description for a main fire-degrade incident element that extends
 * IncidentAlarmingDevicesElem, and sizes the feature storage of each instance. The first
 * constructor call, or the first call to the static accessor, runs createElementTypeDescription.
 * That method makes eight property descriptions, overlays them on the parent's property list,
 * carries over the parent's reference and child-group lists, and keeps the result in a static
 * field shared by all instances. Each public constructor goes through the protected one, allocates
 * the feature arrays, and then fills them from a map or a decode buffer, or leaves them unfilled.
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
 * This class represents the Element Type IncidentAlarmFireDegradeMain.
 */

public class IncidentAlarmFireDegradeMainElem extends IncidentAlarmingDevicesElem {

/* ElementType specific number of properties */
	private static final int LONG_PROPERTIES_COUNT = 1;
	/**
	 * Along with the long count, these sizes decide what initArrays allocates: 1 long, 3 boolean
	 * and 13 object slots for each instance.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Remains null until the last statement of createElementTypeDescription runs. A failure while
	 * creating the property descriptions leaves it null, so a later constructor or accessor call
	 * retries.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * This interface defines the commands of the class.
	 */
	public interface Commands extends IncidentAlarmingDevicesElem.Commands {
	}

	/**
	 * All public constructors delegate here, which guarantees the shared description is built
	 * before initArrays. As a result, getElementTypeDescription cannot return null on a
	 * constructed instance.
	 */
	protected IncidentAlarmFireDegradeMainElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays comes before setFields, so the map is applied only after this type's feature
	 * arrays exist.
	 */
	public IncidentAlarmFireDegradeMainElem(Map propertiesAndReferences) throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same sequence as the map constructor, but decode reads the values from the buffer after the
	 * arrays are allocated.
	 */
	public IncidentAlarmFireDegradeMainElem(DecodeData buffer) throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Allocates the arrays only; no map is applied and no buffer is decoded.
	 */
	public IncidentAlarmFireDegradeMainElem() throws QuickletException {
		this (AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}


 	/**
 	 * Creates eight local property descriptions inside a try block, then fetches the parent's
 	 * description, which builds it on demand, and combines the lists.
 	 */
 	private static void createElementTypeDescription() {
		// Every one of the eight local descriptions is marked as overriding, so the merged list is
		// as long as the parent's: parent count + 8 - 8.
		int[] overwrittenPropertyIndexList = {0,1,2,3,4,5,6,7};
		PropertyDescription[] propertyList = new PropertyDescription[8];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new  ChildGroupDescription[0];

		try{
			// Each Class argument is read from a static cache and loaded through loadClass only
			// when the cache is still null. IRIndication is therefore loaded once here and reused
			// by the following three entries.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesGlobalManned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 4, 17, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL});

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesGlobalUnmanned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 5, 18, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL});

			// The local variants permit only SOUNDER_INTERNAL and SOUNDER_NAC_LOCAL. The global
			// ones also permit SOUNDER_EXTERNAL, RT_FIRE and SOUNDER_NAC_GENERAL.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesLocalManned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 6, 19, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL});

			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("alarmingDevicesLocalUnmanned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x0, 0x1E, true, 7, 20, (irIndicationClass == null ? (irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication")) : irIndicationClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  new IRIndication[]{IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL});

			// The last argument is AlarmingTypeEnum.DELAY for the manned type, while the unmanned
			// type below gets AlarmingTypeEnum.GLOBAL.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("alarmingTypeManned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x1, 0x1, false, 9, 21, (alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  AlarmingTypeEnum.DELAY);

			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("alarmingTypeUnmanned",
			ElementPropertyType.ENUM,FeatureCategory.CONFIG,false, false,0x1, 0x1, false, 12, 22, (alarmingTypeEnumClass == null ? (alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")) : alarmingTypeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(),  AlarmingTypeEnum.GLOBAL);

			// Binds this element type to EventCategory.ALARM_FIRE_DEGRADE through the
			// event-category codec, not the enum codec used by the entries above.
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
			ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false, false,0x1, 0x1, false, 2, 23, (eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass), AbstractDsElement.elementServices.getFeatureCodecEventCategory(),  EventCategory.ALARM_FIRE_DEGRADE);

			// This is the only entry whose second boolean is true and the only one with the string
			// codec. It carries the text key "incidents.AlarmFireDegradeMain".
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
			ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false, true,0x1, 0x1, false, 3, 24, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass), AbstractDsElement.elementServices.getFeatureCodecString(),  "incidents.AlarmFireDegradeMain");
		} catch(RuntimeException rte) {
			// A RuntimeException from any factory call is turned into a message that names this
			// class, logged at ERROR with "static()" as the method label, and rethrown as a new
			// RuntimeException holding just that message. Errors such as NoClassDefFoundError from
			// loadClass pass by this handler.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"IncidentAlarmFireDegradeMainElem"}, rte);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentAlarmFireDegradeMainElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = new CommandInfo[0];

//create new elementTypeDescription using the inherited one as a template
		//copy inherited PropertyDescriptions
		PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();
		// The expected length is parent count + 8 - 8. With, say, 20 parent properties, the merged
		// list and the array it is copied into both hold 20 descriptions.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length));
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription [fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
		// copy inherited ReferenceDescriptions
		ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();
		// No references or child groups are added here. Each arraycopy pair copies the parent's
		// entries and then zero local ones, so the results mirror the parent's lists.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// copy inherited childGroupDescriptions
		ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();
 		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Created with no commands, the FIRE discipline and the UNDEFINED category. The accessors
		// see the description only once this assignment completes.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentAlarmFireDegradeMainElem", true, 25);
	}


	/**
	 * Swaps in new long, boolean and object arrays sized for this type, then calls
	 * initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		featureArray.longProperties =  new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Reads the static field without the lazy check in elementTypeDescription(). This is
	 * sufficient because the protected constructor has already built the description for any
	 * instance.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

 	/**
 	 * Static accessor that callers can use without an instance. It builds the description on the
 	 * first call and returns the cached one on later calls.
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
	 * Set lazily by the ternaries in createElementTypeDescription. After a field is set, loadClass
	 * is skipped for that class.
	 */
	static Class irIndicationClass = null;
	static Class alarmingTypeEnumClass = null;
	static Class eventCategoryClass = null;
	static Class stringClass = null;

	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error.
	 * Callers need no throws clause, and the RuntimeException handler in the initializer does not
	 * intercept it.
	 */
	static Class loadClass(String className) {
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
	}
}
