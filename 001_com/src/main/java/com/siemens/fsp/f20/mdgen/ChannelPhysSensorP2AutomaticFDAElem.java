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
 * Abstract FDA element that adds no properties, references or child groups to its father. It
 * inherits the father's features unchanged, apart from its own name, command list and product ID.
 */
public abstract class ChannelPhysSensorP2AutomaticFDAElem extends
		ChannelPhysSensorP2AutomaticElem {

	// -- Counters --------------------------------------------------------------------------

	// Number of properties of each type in this element
	private static final int INT_PROPERTIES_COUNT = 13;
	/**
	 * These sizes are used by this class's own initArrays. Subclasses replace the arrays with
	 * their own sizes, 13 int slots here compared with 15 in the FDA241 Fire2 element.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	// Number of references and child groups:
	private static final int CHILD_GROUPS_COUNT = 2;
	/**
	 * These counts must cover the references and child groups inherited from the father, because
	 * none are added here.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * The first entry is this element's name, followed by its ancestors and interfaces in
	 * alphabetical order. Subclasses list this name among their own ancestors.
	 */
	private static final String[] superElements = { 
			"ChannelPhysSensorP2AutomaticFDAElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysSensorElem",
			"ChannelPhysSensorP2AutomaticElem",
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
	protected ChannelPhysSensorP2AutomaticFDAElem(
			DsElementInitializerObject dsElementInitializerObject) {
		// The father's description is built first, and this element's description is merged from
		// it.
		super(dsElementInitializerObject);

		// If the type description has not been created before create it now.
		// Since the type description will be hold static it will be available as long as the
		// QuickletClassLoader of the DS is not unloaded.
		if (elementTypeDescription == null) {
			// This lazy initialization is unsynchronized, so concurrent first construction can
			// build the description more than once.
			createElementTypeDescription();
		}
	}

	// -- Constructors --------------------------------------------------------------------------------------------------------

	public ChannelPhysSensorP2AutomaticFDAElem(Map propertiesAndReferences)
			throws QuickletException {
		// The shared initializer object is passed down the chain, so that every level builds its
		// description first.
		this(AbstractDsElement.dsElementInitializerObject);
		// The array setup runs only in the constructors of this class. Subclass constructors call
		// their own initArrays, which replaces these arrays.
		initArrays();
		// The map values are applied after the defaults, so they win over the initial values.
		setFields(propertiesAndReferences);
	}

	/**
	 * Decoding fills arrays that have already been allocated. The encoded layout must fit these
	 * sizes.
	 */
	public ChannelPhysSensorP2AutomaticFDAElem(DecodeData buffer)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		// Decoding happens last, after every fixed initial value has been set.
		decode(buffer);
	}

	/**
	 * This leaves the element with default and derived values only.
	 */
	public ChannelPhysSensorP2AutomaticFDAElem() throws QuickletException {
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

		// All three own lists are empty, so each merge below copies the father's list unchanged.
		ChildGroupDescription[] childGroupList =
				new ChildGroupDescription[0];

		// List of command infos for the function block. These commands are defined immediately
		// below this element:

		CommandInfo[] commandInfos = { 

				CommandPoolImpl.rqSetCustomerText };

		// Collect all properties. Start with the list of properties from the father element:

		PropertyDescription[] fatherProperties =
				ChannelPhysSensorP2AutomaticElem.elementTypeDescription()
						.getPropertyList();

		// Here the length is father + 0, because no own properties are defined and none are
		// overridden. So no override index list is needed, unlike in the FDA241 Fire2 element.
		PropertyDescription newPropertyList[] =
				new PropertyDescription[fatherProperties.length + propertyList.length];

		// Now copy all properties from the father into the new property array of this element:

		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		// With an empty propertyList, this copy moves nothing. It keeps the father-first order for
		// any properties added later.
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
				propertyList.length);

		// Collect all references. Start with the list of references from the father element:

		ReferenceDescription[] fatherReferences =
				ChannelPhysSensorP2AutomaticElem.elementTypeDescription().getReferenceList();

		// The father's references come first and own ones follow, so inherited indices stay the
		// same in subclasses.
		ReferenceDescription[] newReferenceList =
				new ReferenceDescription[fatherReferences.length + referenceList.length];

		// Now copy all references from the father into the new reference array of this element:

		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

		// Now copying all references from the new model into the new array:

		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
				referenceList.length);

		// Collect all child groups. Start with the list of child groups from the father element:

		ChildGroupDescription[] fatherChildGroups =
				ChannelPhysSensorP2AutomaticElem.elementTypeDescription()
						.getChildGroupList();

		// The same father-first order is used for child groups, so that inherited child group
		// positions stay stable.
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
								"ChannelPhysSensorP2AutomaticFDAElem", 	// element name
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
		// The typed arrays must together hold every merged property that this class's initArrays
		// serves.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// The arrays for children and references. The size of these arrays has to match the
		// following constants:

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// The child group and reference lists have fixed counts of 2 and 1.
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Now initialize derived properties. For normal writeable properties this call will not
		// change the value found in the property. But for derived properties that are maintained
		// within the property arrays themselves this call will provide the initial property values.

		initDerivedPropertiesArrays();
	}

	// -- I'm an entity--------------------------------------------------------------------

	public ElementTypeDescription getElementTypeDescription() {
		// This returns the shared description, not a copy.
		return elementTypeDescription;
	}

	// -- I'm a platform----------------------------------------------------------

	public static ElementTypeDescription elementTypeDescription() {

		// If the type description has not been created before create it now.
		// Since the type description will be hold static it will be available as long as the
		// QuickletClassLoader of the DS is not unloaded.

		if (elementTypeDescription == null) {
			// The father's static accessor is used by subclasses such as the PS base element while
			// they build their own descriptions.
			createElementTypeDescription();
		}

		// This returns the shared instance once it exists.
		return elementTypeDescription;
	}

	// -- Super element names -----------------------------------------------------------------

	public String[] getSuperElements() {
		// A copy is returned so that the static list stays unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	

	/**
	 * This adds no commands to the father's command interface.
	 */
	public interface Commands extends ChannelPhysSensorP2AutomaticElem.Commands {

}

}
