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

/**
 * An abstract class that represents the IncidentActivePlayingElem element
 * type.
 */
public abstract class IncidentActivePlayingElem extends IncidentElem {
	/**
	 * Shared by all subclasses' parent part; built once, on first use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Constructs a constructor type of IncidentActivePlayingElem Element
	 *
	 * @param dsElementInitializerObject
	 *            a <code>DsElementInitializerObject</code> used to create an
	 *            instance of IncidentActivePlayingElem.
	 *
	 */
	protected IncidentActivePlayingElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Builds this level's description after the IncidentElem constructor has run.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructs a constructor type of IncidentActivePlayingElem Element from a
	 * map of initial values
	 *
	 * @param propertiesAndReferences
	 *            a Map that associates Integers for ElementPropertyType,
	 *            ElementReferenceType and ElementChildGroupType types with the
	 *            values that have to be assigned to each of them for this
	 *            element.
	 *
	 */
	public IncidentActivePlayingElem(final Map propertiesAndReferences)
			throws QuickletException {
		// Base setup and the one-time description build happen first, then storage is sized, then
		// the values are applied.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Constructs a constructor type of IncidentActivePlayingElem Element from
	 * encoded data
	 *
	 * @param buffer
	 *            a DecodeData object holding a buffer which contains encoded
	 *            data for this element
	 */
	public IncidentActivePlayingElem(final DecodeData buffer)
			throws QuickletException {
		// Storage must be allocated before decode writes into it.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructs a constructor type of IncidentActivePlayingElem Element
	 * without initial values
	 */
	public IncidentActivePlayingElem() throws QuickletException {
		// Slots keep the Java defaults until they are set.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Adds nothing of its own, so each list is a plain copy of IncidentElem's. This is the
	 * description that subclasses such as IncidentActivePlayingOtherElem build on.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		ChildGroupDescription[] newChildGroupList;

		propertyList = new PropertyDescription[0];
		referenceList = new ReferenceDescription[0];
		childGroupList = new ChildGroupDescription[0];
		CommandInfo[] commandInfos = new CommandInfo[0];

		PropertyDescription[] newPropertyList;
		PropertyDescription[] fatherProperties = IncidentElem
				.elementTypeDescription().getPropertyList();
		// Because propertyList is empty, the new length equals the parent's length and the second
		// arraycopy copies 0 entries.
		newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		ReferenceDescription[] newReferenceList;
		ReferenceDescription[] fatherReferences = IncidentElem
				.elementTypeDescription().getReferenceList();
		newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = IncidentElem
				.elementTypeDescription().getChildGroupList();
		newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// Assigned only at the end, so a partial description is never visible to the getters.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
				"IncidentActivePlayingElem", true, 6);
	} // end createElementTypeDescription()

	/**
	 * Must agree with the parent's property layout, since nothing is added here.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 2;

	private static final int OBJECT_PROPERTIES_COUNT = 4;

	/**
	 * Replaces featureArray's storage arrays and must run before values are written.
	 */
	private void initArrays() {
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		initDerivedPropertiesArrays();
	} // end initArrays()

	/**
	 * Returns the <code>ElementTypeDescription</code> object of this element
	 *
	 * @return instance of <code>ElementTypeDescription</code> object
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns null until a constructor or elementTypeDescription() has run.
		return elementTypeDescription;
	}

	/**
	 * Returns the <code>ElementTypeDescription</code> object of this element
	 * type
	 *
	 * @return <code>ElementTypeDescription</code> object of this element type
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Subclasses call this while building their own description, so it must work before any
		// instance exists.
		if (elementTypeDescription == null)
			createElementTypeDescription();

		return elementTypeDescription;
	}

	/**
	 * An interface that associates integer values to the commands defined by
	 * the element; this element adds no commands of its own.
	 */
	public interface Commands extends IncidentElem.Commands {
	} // end interface Commands

	/**
	 * Returns the state of the shareable flag (true if the element is
	 * shareable, else false)
	 *
	 * @return a boolean value indicating whether the element can be shared
	 */
	public boolean isShareable() {
		return true;
	}
} // end class IncidentActivePlayingElem
