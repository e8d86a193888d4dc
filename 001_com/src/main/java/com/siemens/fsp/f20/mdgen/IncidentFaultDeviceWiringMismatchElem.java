/*
 * Describes one kind of fire-discipline incident element. It reuses its parent incident element's
 * type description but replaces the parent's first two properties: an event category that defaults
 * to FAULT_OTHER and an event text that defaults to a fixed text id. The merged description is
 * built once, on the first construction or the first static lookup, and is then shared by all
 * instances through a static field. Each public constructor runs the protected one to ensure the
 * description exists, then allocates the value arrays, then optionally fills them from a map or
 * from decoded data.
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
import java.util.Map;

public class IncidentFaultDeviceWiringMismatchElem extends IncidentElem {

	/**
	 * Stays null until createElementTypeDescription first runs; later lookups return the same
	 * object.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Sizes of the per-instance value arrays allocated in initArrays: two boolean slots and four
	 * object slots.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;


	/**
	 * Builds the shared type description here if neither an earlier construction nor the static
	 * lookup has done so yet.
	 */
	protected IncidentFaultDeviceWiringMismatchElem(DsElementInitializerObject params) {
		super(params);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDeviceWiringMismatchElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are allocated before setFields, so the values it stores land in freshly sized
		// arrays.
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDeviceWiringMismatchElem(DecodeData decodeData) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Same order as the map constructor: arrays first, then decode fills them.
		initArrays();
		decode(decodeData);
	}

	/**
	 * Constructor
	 */
	public IncidentFaultDeviceWiringMismatchElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges the parent's description with this class's two property overrides. The parent lookup
	 * is called three times, so the parent description must be obtainable before this runs.
	 */
	private static void createElementTypeDescription() {

		/*
		 * Create and initialze Lists for new PropertyDescription and
		 * ReferenceDescription Elements...
		 */

		int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
		// Holds the two overrides, meant for parent indices 0 and 1 as listed in
		// overwrittenPropertyIndexList.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		// This class adds no references or child groups, so the merged arrays below end up the
		// same length as the parent's.
		ReferenceDescription[] referenceList = new ReferenceDescription[] {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

		try {
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory",
					ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
					(eventCategoryClass == null) ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) :
						eventCategoryClass,
					AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText",
					ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
					(stringClass == null) ? (stringClass = classForName("java.lang.String")) :
						stringClass,
					AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.FaultDeviceWiringMismatch");
		} catch (RuntimeException e) {
			// Only failures while creating the two property descriptions are caught. They are
			// logged under this class name and rethrown, so no description is stored.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"IncidentFaultDeviceWiringMismatchElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultDeviceWiringMismatchElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		CommandInfo[] commandInfos = new CommandInfo[] {};
		/*
		 * Copy the FeatureLists of the father Element to a new List, add all Feature
		 * elements of the childclass and create the new PropertyDescription array.
		 */
		PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();

		// Target size is the parent count plus 2 new minus 2 overwritten, which is the parent's
		// count: with 10 parent properties the result has 10 entries, not 12.
		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);
		/*
		 * Copy the references of the father Element and all reference
		 * elements of the childclass into the new ReferenceDescription array.
		 */
		ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();

		// Parent references come first and own references after; with 3 parent references and none
		// here, the result has length 3.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		/*
		 * Copy the ChildGroups of the father Element to a new array and
		 * add all ChildGroup elements of the childclass.
		 */
		ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		/*
		 * Create the new ElementTypeDescription by using the calculated arrays.
		 */
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultDeviceWiringMismatchElem", true, 8);
	}

	/**
	 * Gives this instance fresh value arrays, then sets up the derived-property arrays as well.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/* Get the Element's type description */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field directly, which the constructor has already ensured is built.
		return elementTypeDescription;
	}

	/* Get the Element's type description */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand, so the description is available before any instance exists.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Return if the object is shareable.
	 *
	 * @return True if the Element is shareable.
	 */
	public boolean isShareable(){
		return true;
	}

	/**
	 * Adds no commands to the parent's set, matching the empty commandInfos array.
	 */
	public static interface Commands extends IncidentElem.Commands {
	}

	/**
	 * Class objects cached after their first lookup by name in createElementTypeDescription.
	 */
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Loads a class by name and turns a missing class into NoClassDefFoundError, an unchecked
	 * Error, so callers need not handle a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
