/*
 * Defines a concrete stub variant of the speaker-circuit line element, built on
 * LineSpeakerCircuitStubElem. Its static type description is the stub parent's lists copied
 * unchanged, with one command attached, and it is built once per class when first needed. A new
 * instance runs the protected constructors up the chain, each building its class's description if
 * it is missing. The public constructors then allocate this class's feature arrays and fill them
 * from a map or a decode buffer.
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

public class LineSpeakerCircuitStub1Stub2Elem
    extends LineSpeakerCircuitStubElem {

	/**
	 * Sizes for initArrays: 3 int slots, 1 long slot, 6 object slots and 2 child groups.
	 */
	private static final int
	    INT_PROPERTIES_COUNT 		= 3,
	    LONG_PROPERTIES_COUNT       	= 1,
	    OBJECT_PROPERTIES_COUNT      	= 6,
	    CHILD_GROUPS_COUNT          	= 2;

	/**
	 * Lists this type's name first, then its ancestors, including LineSpeakerCircuitStubElem and
	 * LineSpeakerCircuitElem, but not the loop types.
	 */
	private static final String[] superElements = {
        "LineSpeakerCircuitStub1Stub2Elem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LineInterface",
        "LineSpeakerCircuitElem",
        "LineSpeakerCircuitStubElem",
        "PhysicalElemInterface",
        "ReferenceableInterface"
    };

    /**
     * Holds this class's own description, separate from the stub parent's field of the same name.
     */
    private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * super(...) runs first, so the parent's description is in place before this class merges from
	 * it.
	 */
	protected LineSpeakerCircuitStub1Stub2Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if(elementTypeDescription == null)
			createElementTypeDescription();

	}

	/**
	 * Goes through this(...) to the protected constructor, so the parent's initArrays is skipped
	 * and only this class's arrays are allocated before setFields.
	 */
	public LineSpeakerCircuitStub1Stub2Elem (Map propertiesAndReferences)
	    throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    setFields(propertiesAndReferences);
	}

	/**
	 * Allocation comes before decode so that the decoded values have arrays to go into.
	 */
	public LineSpeakerCircuitStub1Stub2Elem (DecodeData buffer) throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public LineSpeakerCircuitStub1Stub2Elem () throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	}

	/**
	 * Copies LineSpeakerCircuitStubElem's lists through its static accessor, which builds that
	 * description on demand, and appends three empty local lists.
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
		PropertyDescription[] fatherProperties = LineSpeakerCircuitStubElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		//merge reference lists
		ReferenceDescription[] fatherReferences = LineSpeakerCircuitStubElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//merge child group lists
		ChildGroupDescription[] fatherChildGroups = LineSpeakerCircuitStubElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The type name given here is what separates this description from the stub parent's,
		// whose merged lists are identical.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.LINE,
				"LineSpeakerCircuitStub1Stub2Elem",
				false,
				12);
	}

	/**
	 * Replaces the feature arrays with new ones sized by this class's constants, then prepares the
	 * derived-property arrays.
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
	 * Builds the description on the first call, so callers can merge from it before any instance
	 * exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so that callers cannot modify the shared static array.
	 */
	public String[] getSuperElements() {
	    String[] arrayToReturn = new String[superElements.length];
	    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	    return arrayToReturn;
	}

	/**
	 * Takes every command of LineSpeakerCircuitStubElem and adds none.
	 */
	public interface Commands extends LineSpeakerCircuitStubElem.Commands
	{
	}
}
