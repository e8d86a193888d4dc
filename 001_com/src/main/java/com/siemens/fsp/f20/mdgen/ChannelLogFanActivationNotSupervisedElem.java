/*
 * Defines an element type that inherits everything from ChannelLogOutputNotSupervisedMEAorIOElem
 * and declares no extra properties, references or child groups. A static type description is
 * created lazily from copies of the parent's lists, plus one command for setting customer text.
 * Construction always passes through the protected constructor, which ensures the description is
 * present. The public constructors then allocate the feature arrays and, depending on the
 * overload, populate them from a map or a decode buffer, or keep them unpopulated.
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
                ChannelLogFanActivationNotSupervisedElem
	extends ChannelLogOutputNotSupervisedMEAorIOElem

{


	/**
	 * Sizes for the feature arrays that initArrays allocates for each instance.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 6;

				private static final int REFERENCES_COUNT = 1;


	/**
	 * Returned, as a copy, by getSuperElements; index 0 is this class, and indexes 1 to 16 are
	 * sorted alphabetically.
	 */
	private static final String [] superElements = new String []	{
	/*00*/		"ChannelLogFanActivationNotSupervisedElem",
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
	 * One description for the whole class, left null until createElementTypeDescription is first
	 * called.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Target of every public constructor's this(...) call, so the static description is built
	 * before instance setup.
	 */
	protected ChannelLogFanActivationNotSupervisedElem (DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * Arrays are allocated by initArrays first, and only then does setFields apply the map.
	 */
	public ChannelLogFanActivationNotSupervisedElem (Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Allocates the arrays, then decodes the buffer into the instance.
	 */
	public ChannelLogFanActivationNotSupervisedElem (DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelLogFanActivationNotSupervisedElem () throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	/**
	 * Because the class's own property, reference and child-group arrays have length 0, the merged
	 * arrays equal the parent's in content and order. A parent with 5 references yields a
	 * reference array of 5 + 0 = 5 entries.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription []	propertyList = new PropertyDescription[0];
		ReferenceDescription []	referenceList = new ReferenceDescription[0];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// The parent description is fetched through its static accessor, which builds it first if
		// needed.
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

		// Creates the description with this class's name, discipline FIRE and category
		// OUTPUT_PROTECTION.
		elementTypeDescription =
			(elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.OUTPUT_PROTECTION,
				"ChannelLogFanActivationNotSupervisedElem",
				false,
				40));
	}

	/**
	 * Gives the int, long, boolean, byte and object arrays fresh default-valued contents of this
	 * class's sizes. It gives the child-group and reference slots new lists from createList, then
	 * initialises the derived-property arrays.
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
	 * Lazily creates the description, so it is available without constructing an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * A copy is returned, so the static superElements array cannot be changed through the result.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Declares no commands of its own; everything comes from the parent's Commands.
	 */
	public static interface Commands extends
		ChannelLogOutputNotSupervisedMEAorIOElem.Commands
		{

	}

}
