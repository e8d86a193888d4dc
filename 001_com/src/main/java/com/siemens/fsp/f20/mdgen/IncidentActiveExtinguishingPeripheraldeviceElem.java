/*
 * Supplies the element type for a peripheral-device extinguishing incident, derived from
 * IncidentElem. Its type description copies the parent's references and child groups and, in place
 * of the parent's first two properties, puts an event category defaulting to
 * EventCategory.ACTIVE_EXTINGUISHING_OTHER and a text key defaulting to
 * "incidents.ActiveExtinguishingPeripheraldevice". That description lives in one static field that
 * is filled on first need. All public constructors run the protected constructor to make sure it
 * exists, then size the instance's feature arrays, and only then apply values from a map or a
 * buffer.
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

/**
 * All per-instance values are kept in the inherited featureArray; the class adds only static
 * state.
 */
public class IncidentActiveExtinguishingPeripheraldeviceElem extends IncidentElem {

	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Filled lazily by createElementTypeDescription and afterwards shared by every instance
	 * through getElementTypeDescription.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * Runs the parent setup first, then builds the shared description if this is the first
	 * construction or the static accessor has not yet been called.
	 */
	protected IncidentActiveExtinguishingPeripheraldeviceElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Arrays come first because initArrays swaps in new boolean and object arrays; if setFields
	 * ran before it, the mapped values stored there would be lost.
	 */
	public IncidentActiveExtinguishingPeripheraldeviceElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public IncidentActiveExtinguishingPeripheraldeviceElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves the element with sized but unfilled feature arrays.
	 */
	public IncidentActiveExtinguishingPeripheraldeviceElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Declares two property overrides and no references or child groups, merges them with
	 * IncidentElem's description, and registers the result for discipline FIRE with class id 8.
	 */
	private static void createElementTypeDescription() {

		// property declaration
		int[] overwrittenPropertyIndexList = { 0, 1 };
		PropertyDescription [] propertyList = new PropertyDescription [2];

		// reference declaration
		ReferenceDescription [] referenceList = new ReferenceDescription[0];

		// child group declaration
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];

		// A RuntimeException while either property description is created is logged at ERROR with
		// the method tag "static()" and rethrown with the formatted message, so the static field
		// stays null.
		try{
			// property creation
			propertyList[0] = elementServices.createPropertyDescription(
				"eventCategory",
				ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG,
				false,	// invisible
				false,	// adhoc validation
				1,	// min grouping
				1,	// max grouping
				false,	// not anaplanted

				/* Instance indices (should be unique) */
				2,	  // Boolean property index
				6,	  // Integer property index
				EventCategory.class,	
				elementServices.getFeatureCodecEventCategory(),
				EventCategory.ACTIVE_EXTINGUISHING_OTHER
			);

			propertyList[1] = elementServices.createPropertyDescription(
				"eventText",
				ElementPropertyType.TEXTID,
				FeatureCategory.CONFIG,
				false,	// invisible,
				true,	// ad hoc validation
				1,	// min grouping
				1,	// max grouping, only 1
				false,	// not anaplanted

				/* Instance indices (should be unique) */
				3,	  // Boolean property index
				7,	  // Integer property index
				String.class,	
				elementServices.getFeatureCodecString(),
				"incidents.ActiveExtinguishingPeripheraldevice"
			);

		}catch (RuntimeException ex){
			final String msg = AbstractDsElement.getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] { "IncidentActiveExtinguishingPeripheraldeviceElem" },
				ex);
			log.logp(Level.ERROR, "IncidentActiveExtinguishingPeripheraldeviceElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// commandInfo declaration
		CommandInfo[] commandInfos = new CommandInfo[0];

		//******************* inheritance of element type *****************

		// merge of propeties
		final PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		
		// Merged size = parent + 2 new - 2 overwritten; a parent with 8 properties gives 8 + 2 - 2
		// = 8, so no slot is added.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, 
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
		
		// merge of references
		final ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();
		// Parent references come first, followed by this type's zero own references, so the merged
		// list equals the parent's; child groups follow the same pattern.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		
		// merge of child groups
		final ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		
		//****************** end of inheritance ********************

		// element type creation
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"IncidentActiveExtinguishingPeripheraldeviceElem", // element type name
			true, 	// shareable
			8	// classId
		);
	}

	/**
	 * Sizes the feature arrays at 2 boolean and 4 object slots, then lets the parent prepare its
	 * derived arrays; it must precede any set or decode.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds on first call; the merge calls IncidentElem's own accessor, so the parent's
	 * description is complete before this one is.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	public boolean isShareable() {
		return true;
	}

	/**
	 * Adds no commands, matching the empty commandInfos array used for the type.
	 */
	public interface Commands extends IncidentElem.Commands
	{}

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError with the same message, so callers
	 * need not handle a checked exception.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
