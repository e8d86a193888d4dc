package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Concrete element type that extends the FDA241 base element and overrides one inherited property
 * description, "hwAddress", while inheriting all references and child groups. Its type description
 * is built once and shared by every instance.
 */
public class ChannelPhysSensorP2AutomaticFDA241Fire2Elem extends
		ChannelPhysSensorP2AutomaticFDA241BaseElem {

	// -- Counters --------------------------------------------------------------------------

	// Number of properties of each type in this element
	private static final int INT_PROPERTIES_COUNT = 15;
	/**
	 * These counts fix the sizes of the typed feature arrays that initArrays allocates. The int
	 * count is 15 here but 13 in the FDA ancestors, so the int properties gain two slots along
	 * this chain.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	// Number of references and child groups:
	private static final int CHILD_GROUPS_COUNT = 2;
	/**
	 * Only the father's references and child groups are inherited, because this element adds none
	 * of its own. These counts must still cover the inherited features.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * The first entry is the element's own name, followed by its ancestors and interfaces in
	 * alphabetical order. getSuperElements hands out a copy of this list, so callers cannot change
	 * it.
	 */
	private static final String[] superElements = { 
			"ChannelPhysSensorP2AutomaticFDA241Fire2Elem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ChannelPhysElem",
			"ChannelPhysSensorElem",
			"ChannelPhysSensorP2AutomaticElem",
			"ChannelPhysSensorP2AutomaticFDA241BaseElem",
			"ChannelPhysSensorP2AutomaticFDAElem",
			"ChannelPhysSensorP2AutomaticFDAWithPSBaseElem",
			"ChannelPhysSensorP2Elem",
			"ChannelPhysWithProxyElem",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"DualParameterSetInterface",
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
	protected ChannelPhysSensorP2AutomaticFDA241Fire2Elem(
			DsElementInitializerObject dsElementInitializerObject) {
		// The father's constructor runs first, so the father type descriptions are available when
		// this element builds its own from them.
		super(dsElementInitializerObject);

		// If the type description has not been created before create it now.
		// Since the type description will be hold static it will be available as long as the
		// QuickletClassLoader of the DS is not unloaded.
		if (elementTypeDescription == null) {
			// This lazy creation is not synchronized. Two threads that construct instances at the
			// same time may each build a description, and the last assignment wins.
			createElementTypeDescription();
		}
	}

	// -- Constructors --------------------------------------------------------------------------------------------------------

	public ChannelPhysSensorP2AutomaticFDA241Fire2Elem(Map propertiesAndReferences)
			throws QuickletException {
		// Every public constructor first runs the protected one, so the type description exists
		// before any feature array is allocated.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays are replaced here after the super constructors have run. The counts of this
		// class therefore decide the final array sizes.
		initArrays();
		// The fields are filled only after initArrays, so that values from the map overwrite the
		// fixed defaults and are not overwritten by them.
		setFields(propertiesAndReferences);
	}

	/**
	 * This constructor builds the element from encoded data. Decoding needs the arrays to be
	 * already allocated at this class's sizes.
	 */
	public ChannelPhysSensorP2AutomaticFDA241Fire2Elem(DecodeData buffer)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * The no-argument constructor leaves every property at its array default, apart from the fixed
	 * values that initDerivedPropertiesArrays sets.
	 */
	public ChannelPhysSensorP2AutomaticFDA241Fire2Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	// -- Create element type description ----------------------------------------------

	private static void createElementTypeDescription() {
		// This holds the father property indices that propertyList replaces, one for each own
		// property. Here index 0 is replaced by "hwAddress", so the merged list has the same
		// length as the father's: father + 1 - 1.
		int overwrittenPropertyIndexList[] = { 0 
		};

		// -------------------------------------------------------------------------------------------
		// Creating a property description array with all properties in this element. Because super
		// elements would come before this element's features in a flat list, a flat list of
		// properties is required in a certain order. In this list all properties from super elements
		// come first. All properties of this element then come last.
		// -------------------------------------------------------------------------------------------

		// Defining the properties for this element:

		PropertyDescription[] propertyList =
				new PropertyDescription[1];

		// This element defines no own references or child groups:

		ReferenceDescription[] referenceList =
				new ReferenceDescription[0];

		// With empty own lists, the reference and child-group merges below reproduce the father's
		// lists unchanged.
		ChildGroupDescription[] childGroupList =
				new ChildGroupDescription[0];

		// createPropertyDescription may fail with a RuntimeException. The failure is logged with
		// this element's name and rethrown, so elementTypeDescription stays null.
		try {
		
			// The new "hwAddress" description takes the place of the father's entry at index 0.
			// Its name and int type must match what the feature arrays and codec expect.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 34,
					int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
					null
			);
		
		} catch (RuntimeException e) {
			String msg =
					AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[] {"ChannelPhysSensorP2AutomaticFDA241Fire2Elem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysSensorP2AutomaticFDA241Fire2Elem",
					"static()", msg.toString());
			// Because the exception is rethrown, the failure propagates out of the constructor or
			// out of elementTypeDescription(). A later call will try the creation again, since the
			// field is still null.
			throw new RuntimeException(msg);
		}

		// List of command infos for the function block. These commands are defined immediately
		// below this element:

		CommandInfo[] commandInfos = { 

				CommandPoolImpl.rqSetCustomerText };

		// Collect all properties. Start with the list of properties from the father element:

		PropertyDescription[] fatherProperties =
				ChannelPhysSensorP2AutomaticFDA241BaseElem.elementTypeDescription()
						.getPropertyList();

		// Now copy all properties from the father into the new property array of this element, while
		// overriding father's property definitions with this element's definitions (if any):

		List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
				overwrittenPropertyIndexList, fatherProperties.length + propertyList.length
						- overwrittenPropertyIndexList.length);

		// The array size passed here is the same merged length computed above. If the index list
		// and propertyList get out of step, this size no longer matches the list.
		PropertyDescription newPropertyList[] =
				(PropertyDescription[]) newPropertys
						.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
								- overwrittenPropertyIndexList.length]);

		// Collect all references. Start with the list of references from the father element:

		ReferenceDescription[] fatherReferences =
				ChannelPhysSensorP2AutomaticFDA241BaseElem.elementTypeDescription()
						.getReferenceList();

		// Here the combined list is just father + 0, so it is a copy of the father's references.
		ReferenceDescription[] newReferenceList =
				new ReferenceDescription[fatherReferences.length + referenceList.length];

		// Now copy all references from the father into the new reference array of this element:

		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

		// Now copying all references from the new model into the new array:

		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
				referenceList.length);

		// Collect all child groups. Start with the list of child groups from the father element:

		ChildGroupDescription[] fatherChildGroups =
				ChannelPhysSensorP2AutomaticFDA241BaseElem.elementTypeDescription()
						.getChildGroupList();

		// Likewise, this is a copy of the father's child groups, because this element defines none
		// of its own.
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
								"ChannelPhysSensorP2AutomaticFDA241Fire2Elem", 	// element name
								false, 		// Allow Device Type Folder
								43   		// product ID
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
		// The remaining array sizes match those of the FDA ancestors. Only the int array grows in
		// this element.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// The arrays for children and references. The size of these arrays has to match the
		// following constants:

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// The reference and child-group lists are sized from the same constants as the typed
		// arrays. They must match the merged description lists built above.
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Now initialize derived properties. For normal writeable properties this call will not
		// change the value found in the property. But for derived properties that are maintained
		// within the property arrays themselves this call will provide the initial property values.

		initDerivedPropertiesArrays();
	}

	/**
	 * Initialize the property arrays of this element with the fixed values of this element. The
	 * father element's initialization runs first, then the values defined here are set.
	 */
	protected void initDerivedPropertiesArrays() {

		// This method should always call the initDerivedPropertiesArrays method of its father
		// element.

		super.initDerivedPropertiesArrays();

		// Initialize fixed properties for own model properties

		// Nothing to be initialized here.

		// Initialize a fixed property inherited from the father elements
		featureArray.intProperties[10] = 59;

	}

	// -- I'm an entity--------------------------------------------------------------------

	public ElementTypeDescription getElementTypeDescription() {
		// This returns the shared static instance. It can be null only if a constructor failed
		// before creating it.
		return elementTypeDescription;
	}

	// -- I'm a platform----------------------------------------------------------

	public static ElementTypeDescription elementTypeDescription() {

		// If the type description has not been created before create it now.
		// Since the type description will be hold static it will be available as long as the
		// QuickletClassLoader of the DS is not unloaded.

		if (elementTypeDescription == null) {
			// Static access builds the description without creating an instance. This path is used
			// when subclasses merge from this element.
			createElementTypeDescription();
		}

		// Repeated calls return the same object once it has been created.
		return elementTypeDescription;
	}

	// -- Super element names -----------------------------------------------------------------

	public String[] getSuperElements() {
		// A defensive copy, so that callers cannot change the shared static name list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * This interface adds no commands of its own. The inherited ones come from the FDA241 base
	 * interface.
	 */
	public interface Commands extends ChannelPhysSensorP2AutomaticFDA241BaseElem.Commands {

}

}
