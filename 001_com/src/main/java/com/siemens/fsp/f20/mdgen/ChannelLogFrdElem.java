/*
 * Builds a FIRE-discipline, FRT-category element type whose description passes father index 0 as
 * overwritten for both references and child groups, next to its own "physicalChannel" reference
 * and "userKeys" child group. Properties are the father's, copied in order, and two commands are
 * attached. Each public constructor passes through the protected constructor, which builds the
 * shared static description when still null. It then sizes the per-instance feature arrays and
 * fills them from a map or a decode buffer. The class object needed for the child group
 * description is loaded once and cached in a static field.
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
 * Logical channel of type FRD.
 */
public class ChannelLogFrdElem extends ChannelLogFrxElem 
{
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

	// Cached DsElement class, loaded on first use
	static Class dsElementClass; 
	static {
		// Own type name first, then the supertype names in alphabetical order; outside code sees
		// this array only as a copy.
		superElements = 
			new String[] {
				"ChannelLogFrdElem",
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
	protected ChannelLogFrdElem(DsElementInitializerObject dsElementInitializerObject) {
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
	public ChannelLogFrdElem(Map propertiesAndReferences) throws QuickletException {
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
	public ChannelLogFrdElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Decoding runs only after initArrays has sized the arrays.
		initArrays();		
		
		decode(buffer);		
	}
	
	/**
	 * Element instantiation
	 */
	public ChannelLogFrdElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();		
	}

	/**
	 * Properties are concatenated as in a plain subtype, but references and child groups go
	 * through copyFeatureList with an index list, so the expected size of each is father length
	 * plus own length minus the number of listed indices.
	 */
	private static void createElementTypeDescription() {
		// Indices into the father lists marked as overwritten; each listed index lowers the
		// expected merged size by one.
		int[] overwrittenReferenceIndexList = { 0 };											
		int[] overwrittenChildGroupIndexList = { 0 };										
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

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
		// The element class argument is resolved lazily: the first call loads it through loadClass
		// and stores it in dsElementClass, and later calls reuse the stored class.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"userKeys", 
			FeatureCategory.CONFIG, 
			"KeyFrxUserElem", 
			true, 
			0, 
			0, 
			true, 
			10,
			47, 
			dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
			elementServices.getFeatureCodecChildGroup());
		
		// Passed to createElementTypeDescription as it is, unlike the feature lists, which are
		// combined with the father's.
		CommandInfo[] commandInfos = { 
			CommandPoolImpl.rqRemoveDevice, 
			CommandPoolImpl.rqSetCustomerText 
		};

		// Get properties from father
		PropertyDescription[] fatherProperties = ChannelLogFrxElem.elementTypeDescription().getPropertyList();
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
		// Same merge for child groups, reusing the container variable; e.g. 10 father groups + 1
		// own - 1 overwritten index = 10.
		container = copyFeatureList
			(
				fatherChildGroups,
				childGroupList,
				overwrittenChildGroupIndexList,
				fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length
			);
		
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])container.toArray(
				new ChildGroupDescription[fatherChildGroups.length+childGroupList.length-overwrittenChildGroupIndexList.length]);
		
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
				"ChannelLogFrdElem",
				false,
				49);
	}
	
	/**
	 * Sizes each per-instance feature array from the constants above, replacing whatever arrays
	 * featureArray held before.
	 */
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
	 * Wraps Class.forName so it can be used inside an expression: the checked
	 * ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with the same
	 * message.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Interface with command identifiers
	 */
	public interface Commands extends ChannelLogFrxElem.Commands {
	}
	
}
