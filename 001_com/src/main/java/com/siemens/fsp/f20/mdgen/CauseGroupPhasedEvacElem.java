/*
 * Defines a concrete element type that keeps every property, reference and child group of
 * CauseGroupPhasedMandatoryElem and adds none, changing only the element category and type name in
 * its type description. That description is built lazily, once per class, by copying the parent's
 * lists, and every instance shares it. Each public constructor first runs the protected one, which
 * makes sure the description exists, then allocates the feature arrays, then fills them from a map
 * or a decode buffer, or leaves them at Java defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class CauseGroupPhasedEvacElem extends CauseGroupPhasedMandatoryElem {

	/**
	 * These sizes equal the parent's counts, since this class declares no extra properties or
	 * child groups.
	 */
	private static final int INT_PROPERTIES_COUNT        = 11;
	private static final int LONG_PROPERTIES_COUNT       = 6;
	private static final int BOOLEAN_PROPERTIES_COUNT    = 6;
	private static final int OBJECT_PROPERTIES_COUNT     = 11;
	private static final int CHILD_GROUPS_COUNT          = 9;

	/**
	 * Its own name comes first, then ancestors and interfaces in alphabetical order: 14 entries,
	 * one more than the parent's list, the extra one being CauseGroupPhasedMandatoryElem.
	 */
	private static final String[] superElements      = new String[] { "CauseGroupPhasedEvacElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CauseGroupElem", "CauseGroupEvacVoiceElem", "CauseGroupPhasedElem", "CauseGroupPhasedMandatoryElem", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Runs the parent chain first, then builds the class-wide description if it is still null, so
	 * a constructed instance always has one unless building it threw.
	 */
	protected CauseGroupPhasedEvacElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public CauseGroupPhasedEvacElem(Map propertiesAndReferences) throws QuickletException {
		// The argument is a static initializer field, because an explicit this(...) call cannot
		// read instance fields; the parent's public constructors are skipped, so only this class's
		// initArrays runs.
		this(dsElementInitializerObject);
		// Storage is allocated before setFields runs, so the map's values have arrays to go into.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public CauseGroupPhasedEvacElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		// Same order as the map constructor: arrays first, then decode reads the buffer.
		initArrays();
		decode(buffer);
	}

	public CauseGroupPhasedEvacElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Empty, so the command set is exactly the parent's.
	 */
	public interface Commands extends CauseGroupPhasedMandatoryElem.Commands {}

	private static void createElementTypeDescription() {
// --- PROTECTED REGION ID(CauseGroupPhasedEvacElem.createElementTypeDescription) ENABLED START ---
		PropertyDescription[] propertyList = new PropertyDescription[0];
		// With these lists empty, each merged array below is a fresh copy of the parent's; a
		// parent list of length n becomes a new array of length n + 0.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
};

		// The parent's static accessor builds the parent description first if needed, so this
		// class can initialise before any parent instance exists.
		PropertyDescription[] fatherProperties = CauseGroupPhasedMandatoryElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = CauseGroupPhasedMandatoryElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = CauseGroupPhasedMandatoryElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Differs from the parent's call only in category and type name; the last two arguments
		// are passed the same.
		elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CAUSE_GROUP_EVACVOICE_EVAC_FIRE, "CauseGroupPhasedEvacElem", false, 48);

// --- PROTECTED REGION END ---
	}

	/**
	 * Replaces the feature storage with fresh zeroed arrays sized by this class's counts, then
	 * calls initDerivedPropertiesArrays after they are in place.
	 */
	private void initArrays() {
		featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
// --- PROTECTED REGION ID(CauseGroupPhasedEvacElem.initArrays) ENABLED START ---
// --- PROTECTED REGION END ---
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the static field without the lazy check; it is set here because every constructor
	 * passes through the protected one.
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
	 * Returns a copy, so callers cannot change the shared static list.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	} 
}
