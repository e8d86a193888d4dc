/*
 * Builds a FIRE-discipline, FRT-category element type that adds its own "physicalChannel"
 * reference, passing father index 0 as overwritten for references. Properties and child groups are
 * the father's, copied in order, because the own lists for them are empty. Each public constructor
 * first runs the protected constructor, which builds the shared static description when still
 * null. It then sizes the per-instance feature arrays, and only after that applies a property map
 * or decodes a buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Logical channel of type FRT.
 */
public class ChannelLogFrtElem extends ChannelLogFrxElem 
{
	/**
	 * Slot counts for the per-instance arrays that initArrays allocates; changing one changes how
	 * many values of that kind each instance can hold.
	 */
	private static final int INT_PROPERTIES_COUNT = 12;

	private static final int LONG_PROPERTIES_COUNT = 6;

	private static final int BOOLEAN_PROPERTIES_COUNT = 5;

	private static final int BYTE_PROPERTIES_COUNT = 1;	

	private static final int OBJECT_PROPERTIES_COUNT = 11;	

	private static final int CHILD_GROUPS_COUNT = 11;
	
	private static final int REFERENCES_COUNT = 1;

	private static final String[] superElements;

	/**
	 * Shared by all instances and left null until the first constructor or static accessor call
	 * builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	static {
		// Own type name first, then the supertype names in alphabetical order; outside code sees
		// this array only as a copy.
		superElements = 
			new String[] {
				"ChannelLogFrtElem",
				"ApplicationObjectInterface",
				"BACnetIntrinsicReportingInterface",
				"BACnetLifeSafetyInterface",
				"BACnetLifeSafetyPointInterface",
				"BACnetStructuredViewInterface",
				"ChannelLogElem",
				"ChannelLogFrxElem",
				"ChannelLogInterface",
				"ConfigurationAppendixableInterface",
				"CustomerTextDerivableInterface",
				"EposElement",
				"FC20Element",				
				"ReferencableLogicalChannelInterface",
				"ReferenceableInterface"
			};
	}

	/**
	 * Default Constructor
	 * 
	 * @param dsElementInitializerObject
	 */
	protected ChannelLogFrtElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		// If element type description is null, it has to be created
		if (elementTypeDescription == null) {
			// Built once here, so every instance sees a non-null description from
			// getElementTypeDescription.
			createElementTypeDescription();
		}
	}

	/**
	 * Initial Constructor
	 * 
	 * @param propertiesAndReferences Map of properties and references
	 */
	public ChannelLogFrtElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays exist before setFields applies the map.
		initArrays();		
		
		setFields(propertiesAndReferences);		
	}
	
	/**
	 * Decoding constructor
	 * 
	 * @param buffer Decode buffer
	 */	
	public ChannelLogFrtElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();		
		
		decode(buffer);		
	}
	
	/**
	 * Element instantiation
	 */
	public ChannelLogFrtElem() throws QuickletException {
		// With no map or buffer, the arrays keep Java defaults: 0, false and null.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();		
	}

	private static void createElementTypeDescription() {
		// Only references get an overwritten-index list; child groups are concatenated below
		// because this type adds none.
		int[] overwrittenReferenceIndexList = { 0 };											
		PropertyDescription[] propertyList = { // protog_parameters for this property category
		};

		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		referenceList[0] = elementServices.createReferenceDescription(
			"physicalChannel", 
			FeatureCategory.CONFIG, 
			"ReferencablePhysicalChannelInterface", 
			true, 
			true, 
			false, 
			"PanelElem", 
			"logicalChannel", 
			true, 
			false, 
			0, 
			1, 
			true, 
			0, 
			35,
			elementServices.getFeatureCodecReference());

		ChildGroupDescription[] childGroupList = { // protog_parameters for this child group category
		};

		CommandInfo[] commandInfos = { 
			CommandPoolImpl.rqRemoveDevice, 
			CommandPoolImpl.rqSetCustomerText 
		};

		// Get properties from father
		PropertyDescription[] fatherProperties = ChannelLogFrxElem.elementTypeDescription().getPropertyList();
		// Own property list is empty, so e.g. 20 father properties give 20 + 0 = 20 entries in the
		// father's order.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
		System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
		
		// Get references from father
		ReferenceDescription[] fatherReferences = ChannelLogFrxElem.elementTypeDescription().getReferenceList();
		// Expected size, e.g. with 3 father references, 1 own reference and 1 overwritten index: 3
		// + 1 - 1 = 3.
		List container = copyFeatureList
			(
				fatherReferences,
				referenceList,
				overwrittenReferenceIndexList,
				fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length
			);
		
		// List.toArray fills this pre-sized typed array when the list fits; a longer list makes it
		// allocate a new array, and a shorter one gets null written just after its last element.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])container.toArray(
				new ReferenceDescription[fatherReferences.length+referenceList.length-overwrittenReferenceIndexList.length]);
		
		// Get child groups from father
		ChildGroupDescription[] fatherChildGroups = ChannelLogFrxElem.elementTypeDescription().getChildGroupList();
		// Plain concatenation: with, say, 10 father child groups and none of its own, the new list
		// holds 10 + 0 = 10 entries.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
		System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
		
		// Stores the result in the static field, so later calls to elementTypeDescription and
		// later constructors reuse it.
		elementTypeDescription = 
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos, 
				Discipline.FIRE, 
				ElementCategory.FRT,
				"ChannelLogFrtElem",
				false,
				48);
	}
	
	private void initArrays() {
		// register persistent property arrays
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
	public interface Commands extends ChannelLogFrxElem.Commands {
	}
	
}
