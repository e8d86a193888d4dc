/*
 * Defines an element type on top of ChannelLogOutputSupervisedMEAonlyElem, adding no properties,
 * references or child groups of its own. Its static type description is assembled once, when first
 * needed, from copies of that parent's lists and one set-customer-text command. The protected
 * constructor guarantees the description exists. Each public constructor then sizes the feature
 * arrays and either fills them from a map or a decode buffer, or leaves them as allocated.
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
 * extends: ChannelLogOutputSupervisedMEAonlyElem<br>
 */

public class
                ChannelLogFanActivationSupervisedElem
	extends ChannelLogOutputSupervisedMEAonlyElem

{


	/**
	 * Per-instance array sizes used by initArrays; this class asks for 7 child groups, where its
	 * not-supervised siblings ask for 6.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 4;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	private static final int CHILD_GROUPS_COUNT = 7;

				private static final int REFERENCES_COUNT = 1;


	/**
	 * Type names reported through getSuperElements, with this class first and the remaining 16 in
	 * alphabetical order.
	 */
	private static final String [] superElements = new String []	{
	/*00*/		"ChannelLogFanActivationSupervisedElem",
	/*01*/		"ApplicationObjectInterface",
	/*02*/		"BACnetIntrinsicReportingInterface",
	/*03*/		"BACnetLifeSafetyInterface",
	/*04*/		"BACnetLifeSafetyPointInterface",
	/*05*/		"BACnetStructuredViewInterface",
	/*06*/		"ChannelLogInterface",
	/*07*/		"ChannelLogOutputProtectionElem",
	/*08*/		"ChannelLogOutputProtectionSupervisedElem",
	/*09*/		"ChannelLogOutputSupervisedMEAonlyElem",
	/*10*/		"ConfigurationAppendixableInterface",
	/*11*/		"CustomerTextDerivableInterface",
	/*12*/		"EposElement",
	/*13*/		"FC20Element",
	/*14*/		"ReferencableLogicalChannelInterface",
	/*15*/		"ReferenceableInterface",
	/*16*/		"TcActivationDelayableChannelInterface",
	};
	/**
	 * Class-wide description, null until first built by createElementTypeDescription.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Reached by every public constructor first, so the description is in place before any arrays
	 * are allocated.
	 */
	protected ChannelLogFanActivationSupervisedElem (DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	/**
	 * setFields is called only after initArrays has sized the arrays for this class.
	 */
	public ChannelLogFanActivationSupervisedElem (Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * After sizing the arrays, the instance is filled by decoding the buffer.
	 */
	public ChannelLogFanActivationSupervisedElem (DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelLogFanActivationSupervisedElem () throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();

	}

	/**
	 * The local lists are empty, so each merged list is just the supervised parent's entries
	 * copied in order. For instance, 7 parent child groups give a child-group array of 7 + 0 = 7.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription []	propertyList = new PropertyDescription[0];
		ReferenceDescription []	referenceList = new ReferenceDescription[0];
		ChildGroupDescription [] childGroupList = new ChildGroupDescription[0];
		CommandInfo [] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// Reads the parent's description through its static accessor, which creates it on first
		// call.
		PropertyDescription [] fatherProperties = (ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription()).getPropertyList();
		PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription [] fatherReferences = (ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription()).getReferenceList();
		ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription [] fatherChildGroups = (ChannelLogOutputSupervisedMEAonlyElem.elementTypeDescription()).getChildGroupList();
		ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Registers under this class's name with discipline FIRE and category OUTPUT_PROTECTION;
		// the final argument here is 41, where the not-supervised siblings pass 40.
		elementTypeDescription =
			(elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.OUTPUT_PROTECTION,
				"ChannelLogFanActivationSupervisedElem",
				false,
				41));
	}

	/**
	 * Allocates new default-valued int, long, boolean, byte and object arrays and new child-group
	 * and reference lists, all of this class's sizes. It then initialises the derived-property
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
	 * Creates the description on demand, so it can be read before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Copies the array, so a caller cannot alter superElements through what it gets back.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Inherits its commands from the parent's Commands and adds none.
	 */
	public static interface Commands extends
		ChannelLogOutputSupervisedMEAonlyElem.Commands
		{

	}

}
