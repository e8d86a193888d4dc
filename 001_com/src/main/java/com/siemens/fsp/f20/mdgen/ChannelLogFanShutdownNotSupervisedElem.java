/*
 * Describes an element type in the FIRE discipline and OUTPUT_PROTECTION category that adds no
 * properties, references or child groups of its own, so its description holds the father type's
 * lists unchanged plus one command. Every public constructor first runs the protected constructor,
 * which builds the shared static description when it is still null. It then sizes the per-instance
 * feature arrays, and only after that applies a property map or decodes a buffer. All instances
 * share one description, and getSuperElements hands out copies of the static supertype names.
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
 * Logical channel for a fan shutdown that is not supervised.
 */
public class ChannelLogFanShutdownNotSupervisedElem extends ChannelLogOutputNotSupervisedMEAorIOElem 
{
	/**
	 * Slot counts for the per-instance arrays that initArrays allocates; changing one changes how
	 * many values of that kind each instance can hold.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 4;

	private static final int BYTE_PROPERTIES_COUNT = 1;	

	private static final int OBJECT_PROPERTIES_COUNT = 11;	

	private static final int CHILD_GROUPS_COUNT = 6;
	
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Own type name first, then the supertype names in alphabetical order; outside code sees this
	 * array only as a copy from getSuperElements.
	 */
	private static final String[] superElements;

	/**
	 * Shared by all instances and left null until the first constructor or static accessor call
	 * builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	static {
		superElements = 
			new String[] {
				"ChannelLogFanShutdownNotSupervisedElem",
				"ApplicationObjectInterface",
				"BACnetIntrinsicReportingInterface",
				"BACnetLifeSafetyInterface",
				"BACnetLifeSafetyPointInterface",
				"BACnetStructuredViewInterface",
				"ChannelLogInterface",
				"ChannelLogOutputNotSupervisedMEAorIOElem",
				"ChannelLogOutputProtectionElem",
				"ChannelLogOutputProtectionNotSupervisedElem",
				"ConfigurationAppendixableInterface",
				"CustomerTextDerivableInterface",
				"EposElement",
				"FC20Element",				
				"ReferencableLogicalChannelInterface",
				"ReferenceableInterface",
				"TcActivationDelayableChannelInterface"
				};
	}

	/**
	 * Default Constructor
	 * 
	 * @param dsElementInitializerObject
	 */
	protected ChannelLogFanShutdownNotSupervisedElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// If element type description is null, it has to be created
		if (elementTypeDescription == null) {
			// Built here so that an instance made by any constructor gets a non-null result from
			// getElementTypeDescription; later constructions skip this because the field is then
			// set.
			createElementTypeDescription();
		}
	}

	/**
	 * Initial Constructor
	 * 
	 * @param propertiesAndReferences Map of properties and references
	 */
	public ChannelLogFanShutdownNotSupervisedElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are allocated after the protected constructor and before setFields, so the map is
		// applied to freshly sized, empty arrays.
		initArrays();		
		
		setFields(propertiesAndReferences);		
	}
	
	/**
	 * Decoding constructor
	 * 
	 * @param buffer Decode buffer
	 */	
	public ChannelLogFanShutdownNotSupervisedElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();		
		
		decode(buffer);		
	}
	
	/**
	 * Element instantiation
	 */
	public ChannelLogFanShutdownNotSupervisedElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// With no map or buffer, the arrays keep Java defaults: 0, false and null.
		initArrays();		
	}

	/**
	 * Builds the description by appending this type's own features to the father's; all three own
	 * lists are empty, so with, say, 20 father properties the new list has 20 + 0 = 20 entries in
	 * the father's order.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = { // protog_parameters for this property category
		};

		ReferenceDescription[] referenceList = { // protog_parameters for this reference category
		};

		ChildGroupDescription[] childGroupList = { // protog_parameters for this child group category
		};

		// Passed to createElementTypeDescription as it is, unlike the feature lists, which are
		// combined with the father's.
		CommandInfo[] commandInfos = { 
			CommandPoolImpl.rqSetCustomerText 
		};

		// Get properties from father
		PropertyDescription[] fatherProperties= ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getPropertyList();
		// Father entries go first and own entries after them, so every father entry keeps its
		// index in the new list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
		
		// Get references from father
		ReferenceDescription[] fatherReferences = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
		System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
		
		// Get child groups from father
	    ChildGroupDescription[] fatherChildGroups = ChannelLogOutputNotSupervisedMEAorIOElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		
		// Stores the result in the static field, so later calls to elementTypeDescription and
		// later constructors reuse it instead of rebuilding.
		elementTypeDescription = 
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.OUTPUT_PROTECTION,
				"ChannelLogFanShutdownNotSupervisedElem",
				false,
				40);
	}
	
	/**
	 * Sizes each per-instance feature array from the constants above, replacing whatever arrays
	 * featureArray held before.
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
	

	/**
	 * Get a description of the element type.
	 * 
	 * @return Element description
	 */	
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field directly; it is non-null for any instance, because the
		// protected constructor builds it if needed.
		return elementTypeDescription;
	}

	/**
	 * Get a description of the element type.
	 * 
	 * @return Element description
	 */	
	public static ElementTypeDescription elementTypeDescription() {
		// Lets code without an instance obtain the description, building it on demand the same way
		// the constructor does.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * @return Super types of this element type
	 */
	public String[] getSuperElements() {
		// Returns a copy, so a caller changing the array cannot alter the shared static list.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return(arrayToReturn);
	}

	/**
	 * Interface with command identifiers
	 */
	public interface Commands extends ChannelLogOutputNotSupervisedMEAorIOElem.Commands {
	}
	
}
