/*
 * Describes one element type that adds no properties, references or child groups to its parent,
 * ChannelLogOutputNotSupervisedMEAorIOElem. The type description is built once, on first need,
 * into a static field: it copies the parent's property, reference and child-group lists and adds a
 * single set-customer-text command. Each public constructor first goes through the protected one,
 * which makes sure that description exists. It then sizes the per-instance feature arrays and
 * finally fills them from a map or a decode buffer, or leaves them unfilled.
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

/**
 * extends: ChannelLogOutputNotSupervisedMEAorIOElem<br>
 */

public class
                ChannelLogExitNotSupervisedElem
	extends ChannelLogOutputNotSupervisedMEAorIOElem

{


	/**
	 * Slot counts used by initArrays; changing one changes how many values of that kind each
	 * instance holds.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 6;

				private static final int REFERENCES_COUNT = 1;


	/**
	 * Names returned by getSuperElements: entry 0 is this class itself, and the 16 entries after
	 * it are in alphabetical order.
	 */
	private static final String [] superElements = new String []	{
	/*00*/		"ChannelLogExitNotSupervisedElem",
	/*01*/		"ApplicationObjectInterface",
	/*02*/		"BACnetIntrinsicReportingInterface",
	/*03*/		"BACnetLifeSafetyInterface",
	/*04*/		"BACnetLifeSafetyPointInterface",
	/*05*/		"BACnetStructuredViewInterface",
	/*06*/		"ChannelLogInterface",
	/*07*/		"ChannelLogOutputNotSupervisedMEAorIOElem",
	/*08*/		"ChannelLogOutputProtectionElem",
	/*09*/		"ChannelLogOutputProtectionNotSupervisedElem",
	/*10*/		"ConfigurationAppendixableInterface",
	/*11*/		"CustomerTextDerivableInterface",
	/*12*/		"EposElement",
	/*13*/		"FC20Element",
	/*14*/		"ReferencableLogicalChannelInterface",
	/*15*/		"ReferenceableInterface",
	/*16*/		"TcActivationDelayableChannelInterface",
	};
	/**
	 * Shared by all instances; it stays null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor chains here, so the type description exists before any instance
	 * arrays are set up.
	 */
	protected ChannelLogExitNotSupervisedElem (DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * initArrays runs before setFields, so the map's values are applied to arrays sized by this
	 * class's counts.
	 */
	public ChannelLogExitNotSupervisedElem (Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but the values come from decoding the buffer.
	 */
	public ChannelLogExitNotSupervisedElem (DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelLogExitNotSupervisedElem () throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	/**
	 * This class's own lists are empty, so each combined list holds exactly the parent's entries
	 * in the parent's order. For example, 12 parent properties give a new property array of length
	 * 12 + 0 = 12.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription []	propertyList = new PropertyDescription[0];
		ReferenceDescription []	referenceList = new ReferenceDescription[0];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// New arrays are built rather than reusing the parent's, so this type's lists are separate
		// array objects.
		PropertyDescription [] fatherProperties = (ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription()).getPropertyList();
		PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription [] fatherReferences = (ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription()).getReferenceList();
		ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription [] fatherChildGroups = (ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription()).getChildGroupList();
		ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers the type under its own class name with discipline FIRE and category
		// OUTPUT_PROTECTION.
		elementTypeDescription =
			(elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.OUTPUT_PROTECTION,
				"ChannelLogExitNotSupervisedElem",
				false,
				40));
	}

	/**
	 * Replaces the five primitive and object arrays with new default-valued arrays of this class's
	 * sizes, and the child-group and reference lists with new lists from createList. The
	 * derived-property arrays are set up last.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

				featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Builds the description on first use, so it can be read without an instance, as this class
	 * does with its parent's.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Hands back a copy, so a caller that changes the result leaves superElements untouched.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Adds no commands beyond those in the parent's Commands.
	 */
	public static interface Commands extends
		ChannelLogOutputNotSupervisedMEAorIOElem.Commands
		{

	}

}
