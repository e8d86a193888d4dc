/*
 * Defines a fire incident element type derived from IncidentElem. Its description keeps the
 * parent's layout but replaces the first two properties with an event category defaulting to
 * EventCategory.ACTIVE_EXTINGUISHING_CANCELLED and a text key defaulting to
 * "incidents.ActiveExtinguishingNotReleased". The description is built lazily, once, and all
 * instances share it. Each public constructor first makes sure the description exists, then sizes
 * the feature arrays, then fills values from a map or a decode buffer, or leaves them unset.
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

public class IncidentActiveExtinguishingNotReleasedElem extends IncidentElem {
	
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Null until createElementTypeDescription first runs; getElementTypeDescription hands this one
	 * object to every instance.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class eventCategoryClass;
	static Class stringClass;
	
	/**
	 * All public constructors pass through here, so the parent is initialised and the description
	 * is built, once, before any arrays are sized.
	 */
	protected IncidentActiveExtinguishingNotReleasedElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * initArrays replaces featureArray's boolean and object arrays, so it must run before
	 * setFields; run after, it would throw away any values already stored.
	 */
	public IncidentActiveExtinguishingNotReleasedElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public IncidentActiveExtinguishingNotReleasedElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	public IncidentActiveExtinguishingNotReleasedElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Finishes by registering the merged type with elementServices as discipline FIRE, category
	 * UNDEFINED, shareable, class id 8; any exception before that assignment leaves the static
	 * field null.
	 */
	private static void createElementTypeDescription() {
		
		// property declaration
		int[] overwrittenPropertyIndexList = { 0, 1 };
		// The two indices in overwrittenPropertyIndexList pair with the two new descriptions, so
		// the merge adds no slots and the count stays the parent's.
		PropertyDescription [] propertyList = new PropertyDescription [2];
		
		// reference declaration
		ReferenceDescription [] referenceList = new ReferenceDescription[0];
		
		// child group declaration
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
		
		// A RuntimeException from either call is logged at ERROR, tagged with method "static()",
		// and rethrown as a new RuntimeException with the formatted message, which halts type
		// creation.
		try{
			// property creation
			propertyList[0] = elementServices.createPropertyDescription(
				"eventCategory",
				ElementPropertyType.EVENTCATEGORY,
				FeatureCategory.CONFIG,
				false,	// invisible,
				false,	// adhoc validation
				1,	// min grouping
				1,	// max grouping
				false,	// not anaplanted

				/* Instance indices (should be unique) */
				2,	  // Boolean property index
				6,	  // Integer property index
				EventCategory.class,	
				elementServices.getFeatureCodecEventCategory(),
				EventCategory.ACTIVE_EXTINGUISHING_CANCELLED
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
				"incidents.ActiveExtinguishingNotReleased"
			);

		}catch (RuntimeException ex){
			final String msg = AbstractDsElement.getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] { "IncidentActiveExtinguishingNotReleasedElem" },
				ex);
			log.logp(Level.ERROR, "IncidentActiveExtinguishingNotReleasedElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// commandInfo declaration
		CommandInfo[] commandInfos = new CommandInfo[0];

		//******************* inheritance of element type *****************
		
		// merge of propeties
		final PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		
		// Size is parent + new - overwritten; for a parent with 10 properties that is 10 + 2 - 2 =
		// 10, so the merged list is exactly as long as the parent's.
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
		// With no references of its own, this is an in-order copy of the parent's; the child
		// groups below are merged the same way.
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
			"IncidentActiveExtinguishingNotReleasedElem", // element type name
			true, 	// shareable
			8	// classId
		);
	}

	/**
	 * Allocates 2 boolean and 4 object slots, then lets the parent set up its derived arrays; call
	 * it before any value is set or decoded.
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
	 * Builds the description on first call; the merge calls IncidentElem's matching accessor, so
	 * the parent's description is ready before this one.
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

	public interface Commands extends IncidentElem.Commands
	{}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
	 * so callers need no throws clause.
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
