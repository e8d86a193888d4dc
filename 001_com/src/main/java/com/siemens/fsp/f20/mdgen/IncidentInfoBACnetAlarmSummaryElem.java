/*
 * Defines one incident element type. Its event category defaults to INFO_OTHER and its event text
 * id defaults to "incidents.InfoBACnetAlarmSummary". The first constructor call, or the first
 * elementTypeDescription() call, builds a single static ElementTypeDescription from the parent
 * IncidentElem one. That build puts these two properties at the parent indices 0 and 1 and keeps
 * the parent references and child groups as they are. Instances share that description but each
 * gets its own boolean and object feature arrays. Those arrays are filled from a map, from a
 * DecodeData buffer, or not at all.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;

public class IncidentInfoBACnetAlarmSummaryElem extends IncidentElem {

	/**
	 * Commands.
	 */
	public interface Commands extends IncidentElem.Commands {}


	/**
	 * Numbers of properties.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	/**
	 * These give the lengths of the boolean and object arrays each instance allocates.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 4;


	/**
	 * The <code>ElementTypeDescription</code> object for this element type.
	 */
        private static ElementTypeDescription elementTypeDescription = null;

        /**
         * These hold Class objects once loaded, so later builds skip the Class.forName lookup.
         */
        static Class eventCategoryClass, stringClass;
	/**
	 * Creates the element type feature list and the <code>elementTypeDescription</code>.
	 */
	private static void createElementTypeDescription() {

		// Property list
		int[] overwrittenPropertyIndexList = {0,1};
		// There are two slots, filled through index++ by the eventCategory and eventText
		// descriptions. A third description would need a longer array.
		PropertyDescription[] propertyList = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT];
		int index = 0;

		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		// The catch below handles RuntimeException only. NoClassDefFoundError from loadClass is
		// not handled here and reaches the caller unlogged.
		try {
			// eventCategory
			propertyList[index++] = elementServices.createPropertyDescription(
				"eventCategory",
				ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				2,
				6,
				(eventCategoryClass == null)?(eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory")):eventCategoryClass,
				elementServices.getFeatureCodecEventCategory(),
				EventCategory.INFO_OTHER
			);

			// eventText
			propertyList[index++] = elementServices.createPropertyDescription(
				"eventText",
				ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				3,
				7,
				(stringClass == null)?(stringClass = loadClass("java.lang.String")):stringClass,
				elementServices.getFeatureCodecString(),
				"incidents.InfoBACnetAlarmSummary"
			);

		} catch (RuntimeException e) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {
				"IncidentInfoBACnetAlarmSummaryElem"
			}, e);
			log.logp(Level.ERROR, "IncidentInfoBACnetAlarmSummaryElem", "static()", msg.toString());
			// Because the exception leaves before the assignment further down, the static
			// description remains null and the build is tried again on the next request.
			throw new RuntimeException(msg);
		}

		// Command list
		CommandInfo[] commandInfos = new CommandInfo[0];

		// combine feature (properties and references) lists of father and concrete element type

		// Property list
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
		// The size is parent length + 2 own - 2 overwritten, which equals the parent length. A
		// 7-property parent gives a 7-entry list.
		List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

		// Reference list
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
		// With an empty own reference list, the second arraycopy moves nothing, and the result is
		// a same-length copy of the parent references. Child groups below follow the same pattern.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Child group list
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// This assignment is reached only when all property descriptions were created. Once it is
		// set, the lazy null checks stop rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentInfoBACnetAlarmSummaryElem",
			true,
			8
		);

	}

	/**
	 * Constructs a new empty <code>IncidentInfoBACnetAlarmSummaryElem</code> instance.
	 */
	protected IncidentInfoBACnetAlarmSummaryElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * The constructor with map parameter.
	 */
	public IncidentInfoBACnetAlarmSummaryElem(java.util.Map propertiesAndReferences) throws com.siemens.fsp.quickstep.loader.QuickletException {
		// Arrays are allocated before setFields, so the values from the map go into arrays owned
		// by this instance.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * The constructor with DecodeData parameter.
	 */
	public IncidentInfoBACnetAlarmSummaryElem(DecodeData buffer) throws QuickletException {
		// Decoding follows initArrays, in the same order as the map constructor.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * The constructor without parameters.
	 */
	public IncidentInfoBACnetAlarmSummaryElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Constructs the feature array.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Allocates new arrays of 2 boolean and 4 object slots, then has the derived-property
		// arrays initialised.
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the <code>ElementTypeDescription</code> object of this element type.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// This getter performs no lazy build. It relies on the protected constructor, which every
		// public constructor reaches through this(...), having already created the description.
		return IncidentInfoBACnetAlarmSummaryElem.elementTypeDescription;
	}

	/**
	 * Returns the <code>ElementTypeDescription</code> object of this element type.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return IncidentInfoBACnetAlarmSummaryElem.elementTypeDescription;
	}

	public boolean isShareable() {
		return true;
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
                        // Wraps the checked exception as NoClassDefFoundError so that callers need
                        // no try block.
                        throw new NoClassDefFoundError(e.getMessage());
                }
        }

}
