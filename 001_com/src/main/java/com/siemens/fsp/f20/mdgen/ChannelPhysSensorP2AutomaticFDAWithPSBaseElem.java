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
 * Abstract element with the same counts and feature merge as the FDA element, which is its father.
 * It differs only in its name and its place in the ancestry list.
 */
public abstract class ChannelPhysSensorP2AutomaticFDAWithPSBaseElem extends
		ChannelPhysSensorP2AutomaticFDAElem {

	// -- Counters --------------------------------------------------------------------------

	// Number of properties of each type in this element
	private static final int INT_PROPERTIES_COUNT = 13;
	/**
	 * The sizes are identical to the FDA father's, because this element adds no features.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	// Number of references and child groups:
	private static final int CHILD_GROUPS_COUNT = 2;
	/**
	 * One inherited reference and two inherited child groups, because this element adds none.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * This list extends the FDA element's list with "ChannelPhysSensorP2AutomaticFDAElem" and
	 * begins with this element's own name.
	 */
	private static final String[] superElements = { 
			"ChannelPhysSensorP2AutomaticFDAWithPSBaseElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysSensorElem",
			"ChannelPhysSensorP2AutomaticElem",
			"ChannelPhysSensorP2AutomaticFDAElem",
			"ChannelPhysSensorP2Elem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"EposElement",
			"FC20Element",
			"InternalAiActivationInterface",
			"PhysicalElemInterface",
			"QbusInterface",
			"ReferencablePhysicalChannelInterface",
			"ReferenceableInterface"
			  };

	// -- Element Type Description --------------------------------------------------------------------------

	// Here there is the element type description object. It is created only once (at the first
	// access to the element or elements) and then shared by all the instances of the element:
	private static ElementTypeDescription elementTypeDescription = null;

	// The element constructor. It is protected so only subtypes and classes of this package are
	// able to call it directly:
	protected ChannelPhysSensorP2AutomaticFDAWithPSBaseElem(
			DsElementInitializerObject dsElementInitializerObject) {
		// The father's constructor runs first, so the FDA description exists before this one is
		// merged from it.
		super(dsElementInitializerObject);

		// If the type description has not been created before create it now.
		// Since the type description will be hold static it will be available as long as the
		// QuickletClassLoader of the DS is not unloaded.
		if (elementTypeDescription == null) {
			// The same unsynchronized lazy creation as in the father, so racing first
			// constructions may build the description more than once.
			createElementTypeDescription();
		}
	}

	// -- Constructors --------------------------------------------------------------------------------------------------------

	public ChannelPhysSensorP2AutomaticFDAWithPSBaseElem(Map propertiesAndReferences)
			throws QuickletException {
		// The shared initializer runs the whole chain before the arrays are set up.
		this(AbstractDsElement.dsElementInitializerObject);
		// These arrays replace any that were allocated by ancestors, using this class's counts.
		initArrays();
		// The map values overwrite the initial defaults.
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor builds the element from encoded data into arrays that are already
	 * allocated.
	 */
	public ChannelPhysSensorP2AutomaticFDAWithPSBaseElem(DecodeData buffer)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding runs after the arrays and derived values have been initialized.
		decode(buffer);
	}

	/**
	 * Only defaults and fixed derived values are set here.
	 */
	public ChannelPhysSensorP2AutomaticFDAWithPSBaseElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// -- Create element type description ----------------------------------------------

	private static void createElementTypeDescription() {
		// -------------------------------------------------------------------------------------------
		// Creating a property description array with all properties in this element. Because super
		// elements would come before this element's features in a flat list, a flat list of
		// properties is required in a certain order. In this list all properties from super elements
		// come first. All properties of this element then come last.
		// -------------------------------------------------------------------------------------------

		// Defining the properties for this element:

		PropertyDescription[] propertyList =
				new PropertyDescription[0];

		// This element defines no own references or child groups:

		ReferenceDescription[] referenceList =
				new ReferenceDescription[0];

		// The own lists are empty, so the merged lists equal the FDA father's.
		ChildGroupDescription[] childGroupList =
				new ChildGroupDescription[0];

		// List of command infos for the function block. These commands are defined immediately
		// below this element:

		CommandInfo[] commandInfos = { 

				CommandPoolImpl.rqSetCustomerText };

		// Collect all properties. Start with the list of properties from the father element:

		PropertyDescription[] fatherProperties =
				ChannelPhysSensorP2AutomaticFDAElem.elementTypeDescription()
						.getPropertyList();

		// The length is father + 0, with no overrides, so this is a plain copy.
		PropertyDescription newPropertyList[] =
				new PropertyDescription[fatherProperties.length + propertyList.length];

		// Now copy all properties from the father into the new property array of this element:

		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// This copies nothing while propertyList is empty.
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
				propertyList.length);

		// Collect all references. Start with the list of references from the father element:

		ReferenceDescription[] fatherReferences =
				ChannelPhysSensorP2AutomaticFDAElem.elementTypeDescription()
						.getReferenceList();

		// A plain copy of the father's references.
		ReferenceDescription[] newReferenceList =
				new ReferenceDescription[fatherReferences.length + referenceList.length];

		// Now copy all references from the father into the new reference array of this element:

		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

		// Now copying all references from the new model into the new array:

		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
				referenceList.length);

		// Collect all child groups. Start with the list of child groups from the father element:

		ChildGroupDescription[] fatherChildGroups =
				ChannelPhysSensorP2AutomaticFDAElem.elementTypeDescription()
						.getChildGroupList();

		// A plain copy of the father's child groups.
		ChildGroupDescription[] newChildGroupList =
				new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

		// Now copy all child groups from the father into the new child group array of this element:

		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

		// Now copying all child from the new model into the new array:

		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
				childGroupList.length);

		// -------------------------------------------------------------------------------------------
		// Finally, the new element type description is created. From now on the object will be
		// re-used:
		// -------------------------------------------------------------------------------------------

		elementTypeDescription =
				AbstractDsElement.elementServices
						.createElementTypeDescription(newPropertyList, newReferenceList,
								newChildGroupList, commandInfos, 
								Discipline.FIRE,				// discipline
								ElementCategory.CHANNEL_PHYS, 	// element category
								"ChannelPhysSensorP2AutomaticFDAWithPSBaseElem", 	// element name
								false, 		// Allow Device Type Folder
								39   		// product ID
						);

	}

	// -- Initialization methods ----------------------------------------------------------------------------------------

	/**
	 * Initialize the feature array for this element. These are different feature arrays needed for
	 * different types of features. Each array has the proper type to hold the property values. This
	 * guarantees fast access to the property values due to the absence of type casting or
	 * wrappers. The sum of entries in these arrays has to be equal to the number of all features
	 * (properties, references and child groups) in this element.
	 */
	private void initArrays() {

		// Initializing the arrays for the properties. The size of each array has to match the
		// following constants:

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// The remaining typed arrays use the same sizes as the father's.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// The arrays for children and references. The size of these arrays has to match the
		// following constants:

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// These lists must agree with the merged description lists.
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Now initialize derived properties. For normal writeable properties this call will not
		// change the value found in the property. But for derived properties that are maintained
		// within the property arrays themselves this call will provide the initial property values.

		initDerivedPropertiesArrays();
	}

	// -- I'm an entity--------------------------------------------------------------------

	public ElementTypeDescription getElementTypeDescription() {
		// This returns the static shared description.
		return elementTypeDescription;
	}

	// -- I'm a platform----------------------------------------------------------

	public static ElementTypeDescription elementTypeDescription() {

		// If the type description has not been created before create it now.
		// Since the type description will be hold static it will be available as long as the
		// QuickletClassLoader of the DS is not unloaded.

		if (elementTypeDescription == null) {
			// Static entry point that builds the description when a subclass or caller needs it
			// without an instance.
			createElementTypeDescription();
		}

		// This returns the cached object.
		return elementTypeDescription;
	}

	// -- Super element names -----------------------------------------------------------------

	public String[] getSuperElements() {
		// A copy is returned to protect the static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	

	/**
	 * This interface adds no commands of its own and simply extends the FDA element's Commands
	 * interface.
	 */
	public interface Commands extends ChannelPhysSensorP2AutomaticFDAElem.Commands {

}

}
