/*
 * Describes an element type derived from ChannelLogOutputNotSupervisedMEAorIOElem with no
 * properties, references or child groups beyond the parent's. It keeps one static type
 * description, built lazily by copying the parent's lists and attaching a single command for
 * setting customer text. The protected constructor ensures that description exists before any
 * instance is prepared. The public constructors then allocate the feature arrays and fill them
 * from a map or a decode buffer, or leave them unfilled.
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
                ChannelLogFanResetNotSupervisedElem
	extends ChannelLogOutputNotSupervisedMEAorIOElem

{


	/**
	 * Array sizes that initArrays uses to allocate each instance's feature storage.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 6;

				private static final int REFERENCES_COUNT = 1;


	/**
	 * Source of getSuperElements: this class's own name at index 0, then 16 names in alphabetical
	 * order.
	 */
	private static final String [] superElements = new String []	{
	/*00*/		"ChannelLogFanResetNotSupervisedElem",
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
	 * Held once for the class; it remains null until createElementTypeDescription assigns it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Each public constructor calls this one first, so the description is created before the
	 * instance arrays.
	 */
	protected ChannelLogFanResetNotSupervisedElem (DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * The map is applied by setFields only after initArrays has allocated this class's arrays.
	 */
	public ChannelLogFanResetNotSupervisedElem (Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Allocates the arrays, then decodes the buffer contents into them.
	 */
	public ChannelLogFanResetNotSupervisedElem (DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelLogFanResetNotSupervisedElem () throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	/**
	 * With zero-length local lists, each merged array holds just the parent's entries in the same
	 * order. A parent with 3 child groups gives a merged child-group array of 3 + 0 = 3.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription []	propertyList = new PropertyDescription[0];
		ReferenceDescription []	referenceList = new ReferenceDescription[0];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// The parent's description comes from its static accessor, which builds it if it is not
		// yet present.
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

		// Creates and stores the description for this class's name, under discipline FIRE and
		// category OUTPUT_PROTECTION.
		elementTypeDescription =
			(elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.OUTPUT_PROTECTION,
				"ChannelLogFanResetNotSupervisedElem",
				false,
				40));
	}

	/**
	 * Swaps in new default-valued int, long, boolean, byte and object arrays and new child-group
	 * and reference lists of this class's sizes. It finishes by setting up the derived-property
	 * arrays.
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
	 * On-demand creation lets callers get the description without having an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so changes made by the caller never reach the static superElements array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * No commands are declared here; all come from the parent's Commands.
	 */
	public static interface Commands extends
		ChannelLogOutputNotSupervisedMEAorIOElem.Commands
		{

	}

}
