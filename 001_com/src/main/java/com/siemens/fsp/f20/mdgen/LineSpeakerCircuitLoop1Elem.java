/*
 * Defines a concrete loop variant of the speaker-circuit line element that can be built from a
 * property map, a decode buffer or nothing. Constructing one runs the protected constructors down
 * the chain, from LineSpeakerCircuitLoop1Elem through LineSpeakerCircuitLoopElem and
 * LineSpeakerCircuitElem to FC20Element. As they return, the static descriptions are built parent
 * first, since each class copies its parent's lists. The public constructors then size this
 * class's feature arrays and fill them from the map or the buffer.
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

public class LineSpeakerCircuitLoop1Elem
    extends LineSpeakerCircuitLoopElem {

	/**
	 * Sizes used by initArrays; they match the parent's counts of 3, 1, 6 and 2.
	 */
	private static final int
	    INT_PROPERTIES_COUNT 		= 3,
	    LONG_PROPERTIES_COUNT       	= 1,
	    OBJECT_PROPERTIES_COUNT      	= 6,
	    CHILD_GROUPS_COUNT          	= 2;

	/**
	 * Lists this type's name first, then the names of all the types it derives from, including
	 * both speaker-circuit parents.
	 */
	private static final String[] superElements = {
        "LineSpeakerCircuitLoop1Elem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LineInterface",
        "LineSpeakerCircuitElem",
        "LineSpeakerCircuitLoopElem",
        "PhysicalElemInterface",
        "ReferenceableInterface"
    };

    /**
     * Holds the description for this class alone, built lazily and shared by its instances.
     */
    private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * By the time the null check runs, super(...) has already ensured that the parent's
	 * description exists.
	 */
	protected LineSpeakerCircuitLoop1Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if(elementTypeDescription == null)
			createElementTypeDescription();

	}

	/**
	 * Chaining goes through this(...) rather than to a parent's public constructor, so only this
	 * class's initArrays allocates the arrays. The map's values are then applied.
	 */
	public LineSpeakerCircuitLoop1Elem (Map propertiesAndReferences)
	    throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    setFields(propertiesAndReferences);
	}

	/**
	 * Decoding runs after initArrays so that the buffer's contents have arrays to land in.
	 */
	public LineSpeakerCircuitLoop1Elem (DecodeData buffer) throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public LineSpeakerCircuitLoop1Elem () throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	}

	/**
	 * Merges LineSpeakerCircuitLoopElem's lists with this class's empty ones. Calling the parent's
	 * static accessor builds the parent's description, and in turn its own parent's, if they do
	 * not exist yet.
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
		PropertyDescription[] fatherProperties = LineSpeakerCircuitLoopElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		//merge reference lists
		ReferenceDescription[] fatherReferences = LineSpeakerCircuitLoopElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//merge child group lists
		ChildGroupDescription[] fatherChildGroups = LineSpeakerCircuitLoopElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The type name passed here is the one that distinguishes this description from its
		// parent's, since the merged lists are the same.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.LINE,
				"LineSpeakerCircuitLoop1Elem",
				false,
				12);
	}

	/**
	 * Allocates fresh arrays for this instance, replacing any that were set earlier, and then
	 * prepares the derived-property arrays.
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
	 * Builds the description on the first call, so a subclass or other caller can merge from it
	 * without creating an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Hands out a copy so that the shared static array stays unchanged.
	 */
	public String[] getSuperElements() {
	    String[] arrayToReturn = new String[superElements.length];
	    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	    return arrayToReturn;
	}

	/**
	 * Inherits all of the parent's commands and adds none.
	 */
	public interface Commands extends LineSpeakerCircuitLoopElem.Commands
	{
	}
}
