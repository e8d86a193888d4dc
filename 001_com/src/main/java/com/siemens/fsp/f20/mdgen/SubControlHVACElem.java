/*
 * Abstract HVAC sub-control element type that adds no properties, references or child groups of
 * its own to FC20Element. Its shared type description is built lazily by copying FC20Element's
 * lists unchanged and tagging them with the HVAC sub-control category. Constructors chain through
 * the protected one, which makes sure the description exists. They then size the feature arrays
 * before values are taken from a map or decoded from a buffer. Because the class is abstract,
 * these constructors run only while a subclass instance is being created.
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

public abstract class SubControlHVACElem extends FC20Element {

	/**
	 * Sizes of the int, long and object feature arrays; no boolean count is defined here.
	 */
	private static final int INT_PROPERTIES_COUNT_ = 3;

	private static final int LONG_PROPERTIES_COUNT_ = 1;

	private static final int OBJECT_PROPERTIES_COUNT_ = 6;

	/**
	 * Two child-group slots per instance; none of them is described by this class itself.
	 */
	private static final int CHILD_GROUPS_COUNT = 2;

	public static interface Commands extends FC20Element.Commands {
	}


	/**
	 * Own name first, then the ancestor names in alphabetical order; callers only receive copies.
	 */
	private static final String[] superElements_ = new String[] { "SubControlHVACElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" }; //$NON-NLS-1$ 

	/**
	 * Lazily built, per-class description, kept apart from the one FC20Element holds.
	 */
	private static ElementTypeDescription elementTypeDescription_ = null;

	/**
	 * FC20Element's setup runs first, then the description is created if it does not exist yet.
	 */
	protected SubControlHVACElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription_ == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * The arrays are sized before setFields stores the map's values.
	 */
	public SubControlHVACElem(final Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same sequence as the map constructor, with the values read from the encoded buffer instead.
	 */
	public SubControlHVACElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public SubControlHVACElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * All three local lists are empty, so the result holds FC20Element's entries in the same
	 * order, copied into new arrays.
	 */
	private static void createElementTypeDescription() {

		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Stores the description under the FIRE discipline and the HVAC sub-control category.
		elementTypeDescription_ = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_SUB_CONTROL_HVAC, "SubControlHVACElem", false, 12); //$NON-NLS-1$ 
	}

	/**
	 * Allocates the int, long and object storage and a two-slot child-group list;
	 * booleanProperties is not assigned here.
	 */
	private void initArrays() {
		//init the arrays holding the single propagated PropertyList elements:
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT_];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT_];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT_];

		//init the array holding the single propagated ChildGroupList elements:
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription_;
	}

	/**
	 * Builds the description on first call, so it can be read before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription_ == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription_;
	}

	/**
	 * Returns a copy, so changing the result leaves the shared list intact.
	 */
	public String[] getSuperElements() {
		final String arrayToReturn[] = new String[superElements_.length];
		System.arraycopy(superElements_, 0, arrayToReturn, 0, superElements_.length);
		return arrayToReturn;
	}

}
