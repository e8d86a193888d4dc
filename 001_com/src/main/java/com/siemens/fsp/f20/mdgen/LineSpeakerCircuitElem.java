/*
 * Defines the base type description for a line-category, fire-discipline speaker-circuit element
 * and sizes each instance's feature arrays. Each public constructor first chains to the protected
 * one, which builds the shared static description if it is still null. It then allocates the
 * arrays and, for the map and buffer forms, fills them. The description copies FC20Element's
 * property, reference and child-group lists and adds nothing to them, but it carries its own
 * command list of one entry.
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

public abstract class LineSpeakerCircuitElem
    extends FC20Element implements PhysicalElemInterface,
                                   LineInterface {

	/**
	 * Sizes used by initArrays: 3 int slots, 1 long slot, 6 object slots and 2 child groups per
	 * instance.
	 */
	private static final int
	    INT_PROPERTIES_COUNT 		= 3,
	    LONG_PROPERTIES_COUNT       	= 1,
	    OBJECT_PROPERTIES_COUNT      	= 6,
	    CHILD_GROUPS_COUNT          	= 2;

	/**
	 * The type's own name comes first, followed by the names of the types it derives from in
	 * alphabetical order.
	 */
	private static final String[] superElements = {
        "LineSpeakerCircuitElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LineInterface",
        "PhysicalElemInterface",
        "ReferenceableInterface"
    };

    /**
     * Holds the description shared by all instances of this class. Because it is private, it is
     * separate from the same-named fields in subclasses.
     */
    private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * All three public constructors pass through here, so the description exists before an
	 * instance is used. The null check stops later instances from rebuilding it.
	 */
	protected LineSpeakerCircuitElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if(elementTypeDescription == null)
			createElementTypeDescription();

	}

	/**
	 * initArrays runs before setFields so that the feature arrays are allocated before the map's
	 * values are applied.
	 */
	public LineSpeakerCircuitElem (Map propertiesAndReferences)
	    throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    setFields(propertiesAndReferences);
	}

	public LineSpeakerCircuitElem (DecodeData buffer) throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public LineSpeakerCircuitElem () throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	}

	/**
	 * Appends this class's lists to FC20Element's. All three local lists are empty, so each merged
	 * array equals the parent's in the same order; for example, 4 parent properties plus 0 local
	 * ones gives 4 entries.
	 */
	private static void createElementTypeDescription() {

	    //create property list
		PropertyDescription[] propertyList = {
		};

		//create reference list
		ReferenceDescription[] referenceList = {
		};

	    //create child group list
		ChildGroupDescription[] childGroupList = {
		};

		//create command list
		CommandInfo[] commandInfos = {
		  CommandPoolImpl.rqSetCustomerText
		};

		//merge properties list
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		//merge reference lists
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//merge child group lists
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.LINE,
				"LineSpeakerCircuitElem",
				false,
				12);
	}

	/**
	 * Private, so only this class's constructors call it. It replaces the feature arrays with new
	 * ones sized by the constants above, then sets up the derived-property arrays.
	 */
	private void initArrays () {
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
	    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
	    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	    initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Subclasses call this to merge from, so the description is built on the first call even if no
	 * instance exists yet.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a fresh copy so that callers cannot alter the shared static array.
	 */
	public String[] getSuperElements() {
	    String[] arrayToReturn = new String[superElements.length];
	    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	    return arrayToReturn;
	}

	/**
	 * Combines the command interfaces of the base class and both implemented interfaces and
	 * declares none of its own.
	 */
	public interface Commands extends FC20Element.Commands,
	LineInterface.Commands,
	PhysicalElemInterface.Commands
	{
	}
}
