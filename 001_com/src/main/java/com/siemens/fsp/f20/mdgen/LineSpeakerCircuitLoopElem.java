/*
 * Defines the abstract loop level between LineSpeakerCircuitElem and the concrete loop elements.
 * It builds a static type description that copies LineSpeakerCircuitElem's lists and adds none of
 * its own. Subclasses that merge from it call the static accessor, which creates the description
 * on first use. The constructors follow the same pattern as the rest of the chain: the protected
 * constructor ensures the description exists, then the public ones allocate the feature arrays and
 * fill them.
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

public abstract class LineSpeakerCircuitLoopElem
    extends LineSpeakerCircuitElem {

	/**
	 * Sizes used by initArrays: 3 int, 1 long, 6 object and 2 child-group slots.
	 */
	private static final int
	    INT_PROPERTIES_COUNT 		= 3,
	    LONG_PROPERTIES_COUNT       	= 1,
	    OBJECT_PROPERTIES_COUNT      	= 6,
	    CHILD_GROUPS_COUNT          	= 2;

	/**
	 * Lists this type's name first, then LineSpeakerCircuitElem and the rest of the ancestor
	 * names.
	 */
	private static final String[] superElements = {
        "LineSpeakerCircuitLoopElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "LineInterface",
        "LineSpeakerCircuitElem",
        "PhysicalElemInterface",
        "ReferenceableInterface"
    };

    /**
     * Private per class, so this description never replaces the parent's or a subclass's.
     */
    private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * super(...) builds LineSpeakerCircuitElem's description first, so the merge below can read
	 * it.
	 */
	protected LineSpeakerCircuitLoopElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if(elementTypeDescription == null)
			createElementTypeDescription();

	}

	/**
	 * The arrays are allocated before setFields applies the map's entries.
	 */
	public LineSpeakerCircuitLoopElem (Map propertiesAndReferences)
	    throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    setFields(propertiesAndReferences);
	}

	/**
	 * Decoding follows initArrays so that the feature arrays exist first.
	 */
	public LineSpeakerCircuitLoopElem (DecodeData buffer) throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	    decode(buffer);
	}

	public LineSpeakerCircuitLoopElem () throws QuickletException {
	    this(dsElementInitializerObject);
	    initArrays();
	}

	/**
	 * Reads the parent's lists through its static accessor, which builds the parent's description
	 * on demand, then appends three empty local lists.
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
		PropertyDescription[] fatherProperties = LineSpeakerCircuitElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		//merge reference lists
		ReferenceDescription[] fatherReferences = LineSpeakerCircuitElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		//merge child group lists
		ChildGroupDescription[] fatherChildGroups = LineSpeakerCircuitElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Built with one customer-text command, the FIRE discipline, the LINE category and this
		// class's name.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.LINE,
				"LineSpeakerCircuitLoopElem",
				false,
				12);
	}

	/**
	 * Private, so it runs only from this class's public constructors and uses this class's counts.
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
	 * Concrete subclasses rely on this static accessor to get a built description to merge from.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription == null)
			createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a copy so that the static array is not exposed.
	 */
	public String[] getSuperElements() {
	    String[] arrayToReturn = new String[superElements.length];
	    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	    return arrayToReturn;
	}

	/**
	 * Adds no commands beyond those of LineSpeakerCircuitElem.
	 */
	public interface Commands extends LineSpeakerCircuitElem.Commands
	{
	}
}
