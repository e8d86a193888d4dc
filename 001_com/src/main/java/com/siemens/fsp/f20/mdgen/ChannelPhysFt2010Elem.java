/*
 * Defines a physical channel element type that adds no features of its own to ChannelPhysFrxElem.
 * Its static description is the parent's property, reference and child group lists concatenated
 * with empty arrays, registered under its own type name. The protected constructor builds that
 * description once. Each public constructor then sizes and defaults the feature arrays in
 * initArrays, and only after that fills them from a map or a decode buffer.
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
 * These count constants size the arrays that initArrays assigns: thirteen int slots, four boolean
 * slots and a single reference slot.
 */
public class ChannelPhysFt2010Elem extends ChannelPhysFrxElem {

	private final static int INT_PROPERTIES_COUNT = 13;

	private final static int LONG_PROPERTIES_COUNT = 4;

	private final static int BOOLEAN_PROPERTIES_COUNT = 4;

	private final static int BYTE_PROPERTIES_COUNT = 1;

	private final static int OBJECT_PROPERTIES_COUNT = 11;

	private final static int CHILD_GROUPS_COUNT = 2;

	private final static int REFERENCES_COUNT = 1;

	/**
	 * Type names this element reports. The list includes ChannelPhysFrxElem and omits
	 * PhysicalInterface and ResistanceCalibrationInterface.
	 */
	private static final String[] superElements = {
			"ChannelPhysFt2010Elem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysFrxElem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"EposElement",
			"FC20Element",
			"PhysicalElemInterface",
			"QbusInterface",
			"ReferencablePhysicalChannelInterface",
			"ReferenceableInterface",
	};
	private static ElementTypeDescription elementTypeDescription = null;
	
	protected ChannelPhysFt2010Elem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The description is built on first construction and shared by all instances.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	public ChannelPhysFt2010Elem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	public ChannelPhysFt2010Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// decode fills the arrays created just before it, so this order must be kept.
		decode(buffer);
	}
	
	public ChannelPhysFt2010Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	private static void createElementTypeDescription() {

		// All own lists are empty, so each merged list below is an exact copy of the parent's; for
		// example, a parent with N properties gives N entries.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

			
		CommandInfo[] commandInfos;
		CommandInfo superCommandInfos[] = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText, };
		commandInfos = superCommandInfos;


		// No entries are overwritten here, so a plain arraycopy is enough to merge the lists.
		PropertyDescription[]  fatherProperties = ChannelPhysFrxElem.elementTypeDescription().getPropertyList();
		PropertyDescription[]  newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

		ReferenceDescription[]  fatherReferences = ChannelPhysFrxElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[]  newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

		ChildGroupDescription[]  fatherChildGroups = ChannelPhysFrxElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[]  newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

		
		// The static field is assigned last, so it stays null if any earlier step throws. In that
		// case the build is retried on the next construction.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
				newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
				ElementCategory.CHANNEL_PHYS, "ChannelPhysFt2010Elem", false, 39);
	}

	private void initArrays() {
		// create main data structures
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// initDerivedPropertiesArrays is not overridden in this class, so the inherited version
		// writes the defaults.
		initDerivedPropertiesArrays();
	}

	// ============================================================================
	// abstract method implementation

	/**
	 * @return the element type description of this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * @return the element type description of this element.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lets other code obtain this description statically, without needing an instance.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * The generated interface without methods containing all commands of this
	 * groups and all elements this group is derived from.
	 *
	 */
	public interface Commands extends ChannelPhysFrxElem.Commands {
		// nothing - only extends from interfaces containing the method
		// declarations
	}
}
