package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type that replaces inherited child group 0 with its own "generalSwitchFunction" group
 * rather than adding one.
 */
public class SwitchSingleElem extends SwitchElem {

	// Constants defining field count
	private static final int INT_PROPERTIES_COUNT = 3;

	/**
	 * Per-instance array sizes; initArrays allocates exactly these.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;

	private static final int OBJECT_PROPERTIES_COUNT = 6;

	/**
	 * Three child group slots are allocated no matter how many groups the merged description ends
	 * up with.
	 */
	private static final int CHILD_GROUPS_COUNT = 3;

	/*
	 *  super elements hierarchy
	 */
	private static final String[] superElements = { "SwitchSingleElem", //$NON-NLS-1$
			"ApplicationObjectInterface", "ConfigurationAppendixableInterface", //$NON-NLS-1$ //$NON-NLS-2$	//$NON-NLS-3$
			"EposElement", "FC20Element", "ReferenceableInterface", "SwitchElem"//$NON-NLS-1$	//$NON-NLS-2$	//$NON-NLS-3$	//$NON-NLS-4$
	};

	/**
	 * Static reference to the ElementTypeDescription, used by all Instance objects
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	
	/**
	 * Every public constructor chains here, so the shared type description is built before
	 * instance setup.
	 */
	protected SwitchSingleElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}

	/**
	 * Creates the instance with given properties and references
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public SwitchSingleElem(Map propertiesAndReferences) throws QuickletException {
		// The arrays must exist before setFields writes into them.
		this(dsElementInitializerObject);

		initArrays();
		this.setFields(propertiesAndReferences);
	}

	/**
	 * Creates a instance object by decoding the given data buffer
	 * @param buffer data to decode
	 * @throws QuickletException
	 */
	public SwitchSingleElem(DecodeData buffer) throws QuickletException {
		// The arrays are allocated first, and decode then fills them.
		this(dsElementInitializerObject);

		initArrays();
		this.decode(buffer);
	}

	/**
	 * Default constructor
	 * @throws QuickletException 
	 */
	public SwitchSingleElem() throws QuickletException {
		// Leaves all fields at their empty defaults.
		this(dsElementInitializerObject);
		
		initArrays();
	}

	/*
	************************************************************
	*** Static creation methods
	************************************************************
	*/

	private static void createElementTypeDescription() {

		// Merges the SwitchElem features with the local ones; for child groups, listed inherited
		// indices are replaced instead of the list being extended.
		PropertyDescription[] propertyList;
		ReferenceDescription[] referenceList;
		ChildGroupDescription[] childGroupList;
		PropertyDescription[] newPropertyList;
		ReferenceDescription[] newReferenceList;
		ChildGroupDescription[] newChildGroupList;

		// indices of the inherited child groups replaced by the local ones
		int[] overwrittenChildGroupIndexList = {
            0, 
		};

		// Local properties
		// ------------------
		propertyList = new PropertyDescription[] {

		};

		// Local references
		// ------------------
		referenceList = new ReferenceDescription[] {

		};

		// Local child groups
		// ------------------
		childGroupList = new ChildGroupDescription[] {
			elementServices.createChildGroupDescription(
			"generalSwitchFunction", //$NON-NLS-1$
			FeatureCategory.CONFIG,"SwitchFunctionElem", //$NON-NLS-1$
			true, 0, 1, true, 2, 12, DsElement.class, elementServices.getFeatureCodecChildGroup()),
		};

		// C O M M A N D S

		// Command info list
		// --------------------
		CommandInfo[] commandInfos = {
		CommandPoolImpl.rqSetCustomerText,
	};

		// copy features from this element plus features from super elements to ElementTypeDescription
		// -------------------------------------------------------------------------------------------
		// properties
		newPropertyList = new PropertyDescription[SwitchElem.elementTypeDescription().getPropertyList().length + propertyList.length];
		
		// Properties and references are plain concatenations, inherited first; both local lists
		// are empty here.
		System.arraycopy(SwitchElem.elementTypeDescription().getPropertyList(),0,newPropertyList, 0, SwitchElem.elementTypeDescription().getPropertyList().length);
		System.arraycopy(propertyList,0,newPropertyList, SwitchElem.elementTypeDescription().getPropertyList().length,propertyList.length);
		
		// references
		newReferenceList = new ReferenceDescription[SwitchElem.elementTypeDescription().getReferenceList().length + referenceList.length];
			
		System.arraycopy(SwitchElem.elementTypeDescription().getReferenceList(),0,newReferenceList, 0, SwitchElem.elementTypeDescription().getReferenceList().length);
		System.arraycopy(referenceList,0,newReferenceList, SwitchElem.elementTypeDescription().getReferenceList().length,referenceList.length);
		
		// childgroups
		newChildGroupList =(ChildGroupDescription[]) copyFeatureList(
			SwitchElem.elementTypeDescription().getChildGroupList(), 
			childGroupList, overwrittenChildGroupIndexList,
            SwitchElem.elementTypeDescription().getChildGroupList().length + childGroupList.length - overwrittenChildGroupIndexList.length)
			.toArray(new ChildGroupDescription[SwitchElem.elementTypeDescription().getChildGroupList().length + childGroupList.length - overwrittenChildGroupIndexList.length]);
		
		// Child group count is inherited plus local minus overwritten, for example 3 + 1 - 1 = 3.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList, // Property descriptions
			newReferenceList, // Reference descriptions
			newChildGroupList, // Child Group descriptions
			commandInfos,
			Discipline.FIRE, // Discipline
			ElementCategory.UNDEFINED,
			"SwitchSingleElem", // Element type name
			false,
            14
		);
	}

	

	/*
	************************************************************
	*** Intialisation methods
	************************************************************
	*/

	private void initArrays(){
		/*
		 * initialise and empty all field value containers according to
		 * datamodel content (this allows access to empty fields)
		 */
		this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);	
		initDerivedPropertiesArrays();
	}

	/**
	 * Returns the element type description.
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * @return reference to Static Element Descriptor
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Builds on demand, since callers may ask before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * returns the actual ElementType hierarchy of this ElementType
	 */
	public String[] getSuperElements(){
		// A copy is returned so the static hierarchy stays unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements,0,arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/*
	************************************************************
	*** Interfaces
	************************************************************
	*/

	public interface Commands extends SwitchElem.Commands{}
}
