/*
 * Sets up a resettable variant of the not-released fire incident element on top of IncidentElem.
 * Its shared type description reuses the parent's properties, references and child groups, but
 * overrides the first two properties with an event category defaulting to
 * EventCategory.ACTIVE_EXTINGUISHING_CANCELLEDRESETTABLE and a text key defaulting to
 * "incidents.ActiveExtinguishingNotReleasedResettable". The first constructor call or the static
 * accessor builds that description. Every public constructor chains to the protected one,
 * allocates the feature arrays, and then loads values from a map or a decode buffer, or loads
 * none.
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
 * Holds no instance fields; per-instance values live in the inherited featureArray.
 */
public class IncidentActiveExtinguishingNotReleasedResettableElem extends IncidentElem {

	private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	private static final int OBJECT_PROPERTIES_COUNT = 4;
	/**
	 * Built at most once on the success path, since both callers of createElementTypeDescription
	 * check for null first.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	static Class eventCategoryClass;
	static Class stringClass;

	/**
	 * The null check stops later constructions from rebuilding the shared description; the public
	 * constructors rely on it existing before they touch featureArray.
	 */
	protected IncidentActiveExtinguishingNotReleasedResettableElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public IncidentActiveExtinguishingNotReleasedResettableElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor: the arrays are sized before the inherited decode reads
	 * values into the element.
	 */
	public IncidentActiveExtinguishingNotReleasedResettableElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public IncidentActiveExtinguishingNotReleasedResettableElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges this type's two property descriptions over the parent's list, appends its empty
	 * reference and child group lists to the parent's, and stores the result created by
	 * elementServices.
	 */
	private static void createElementTypeDescription() {

		// property declaration
		int[] overwrittenPropertyIndexList = { 0, 1 };
		// Both new descriptions are listed as overwriting parent indices 0 and 1, so the merged
		// property count equals the parent's.
		PropertyDescription [] propertyList = new PropertyDescription [2];

		// reference declaration
		ReferenceDescription [] referenceList = new ReferenceDescription[0];

		// child group declaration
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];

		// If elementServices rejects either description with a RuntimeException, the error is
		// formatted, logged at ERROR and rethrown, and no type description is stored.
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
				EventCategory.ACTIVE_EXTINGUISHING_CANCELLEDRESETTABLE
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
				"incidents.ActiveExtinguishingNotReleasedResettable"
			);

		}catch (RuntimeException ex){
			final String msg = AbstractDsElement.getErrorMessage(
				ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] { "IncidentActiveExtinguishingNotReleasedResettableElem" },
				ex);
			log.logp(Level.ERROR, "IncidentActiveExtinguishingNotReleasedResettableElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// commandInfo declaration
		CommandInfo[] commandInfos = new CommandInfo[0];

		//******************* inheritance of element type *****************

		// merge of propeties
		final PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		
		// Expected length is fatherProperties.length + 2 - 2; with, say, 12 parent properties the
		// merged list holds 12.
		List newPropertys = copyFeatureList(fatherProperties, propertyList, 
				overwrittenPropertyIndexList,
				fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);
		// The target array already has the merged length, and toArray returns a
		// PropertyDescription[], so the cast holds.
		final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
				.toArray(new PropertyDescription[fatherProperties.length
						+ propertyList.length
						- overwrittenPropertyIndexList.length]);
		
		// merge of references
		final ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		
		// merge of child groups
		final ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();
		// Own child group list is empty, so the second arraycopy copies nothing and the result
		// mirrors the parent's groups, as the references above do.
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
			"IncidentActiveExtinguishingNotReleasedResettableElem", // element type name
			true, 	// shareable
			8	// classId
		);
	}

	/**
	 * Gives featureArray fresh boolean (2) and object (4) arrays, then calls the parent's
	 * derived-array setup; calling it again would discard stored values.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the shared static description without building it, relying on the constructor having
	 * built it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Agrees with the shareable flag passed when the type description is created.
	 */
	public boolean isShareable() {
		return true;
	}

	public interface Commands extends IncidentElem.Commands
	{}

	/**
	 * Resolves a class by name and rethrows a missing class as NoClassDefFoundError carrying the
	 * original message.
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
