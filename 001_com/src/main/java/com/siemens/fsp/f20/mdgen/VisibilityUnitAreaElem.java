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

/******************************************************************************
Java Class for element VisibilityUnitAreaElem 
*

*******************************************************************************/
public class VisibilityUnitAreaElem extends VisibilityUnitPmiElem
{
	/** Number of integer properties.*/
	private static final int				INT_PROPERTIES_COUNT = 3;
	
	/** Number of long properties.*/
	private static final int				LONG_PROPERTIES_COUNT = 1;
	
	/** Number of boolean properties.*/
	private static final int				BOOLEAN_PROPERTIES_COUNT = 1;
	
	/** Number of object properties.*/
	private static final int				OBJECT_PROPERTIES_COUNT = 7;
	
	/** Number of child groups.*/
	private static final int				CHILD_GROUPS_COUNT = 2;
	
	/** Number of references.*/
	private static final int				REFERENCES_COUNT = 1;
	
	/** list of super elements*/
	private static final String[] superElements = {"VisibilityUnitAreaElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitPmiElem"};
	
	/** Element type description.*/
	private static ElementTypeDescription	elementTypeDescription = null;
	
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using DsElementInitializerObject object for initialization.
	 * @param dsElementInitializerObject object holding the data
	*/
	protected VisibilityUnitAreaElem (DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent is set up first, which also builds the parent descriptions this class copies
		// from.
		super( dsElementInitializerObject );
	
		// This class's description is built once and shared through the static field.
		if (elementTypeDescription == null) createElementTypeDescription();
	} // VisibilityUnitAreaElem (DsElementInitializerObject dsElementInitializerObject)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using Map object for initialization.
	 * @param propertiesAndReferences object holding the data
	* @throws QuickletException */
	public VisibilityUnitAreaElem (Map propertiesAndReferences)
		throws QuickletException
	{
		// The type description is made sure of before the arrays are allocated and fields are set.
		this(dsElementInitializerObject);
	
		// The arrays must exist before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	} // VisibilityUnitAreaElem (Map propertiesAndReferences)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using the DecodeData object for initialization.
	 * @param buffer object holding the data
	*/
	public VisibilityUnitAreaElem (DecodeData buffer)
		throws QuickletException
	{
		// This uses the same chain as the other constructors, so decoding runs against a built
		// type description.
		this(dsElementInitializerObject);
	
		// The arrays are allocated with defaults first; decode then overwrites them from the
		// buffer.
		initArrays();
		decode(buffer);
	} // VisibilityUnitAreaElem (DecodeData buffer)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	* @throws QuickletException */
	public VisibilityUnitAreaElem ()
		throws QuickletException
	{
		// A default-built element keeps the defaults from the inherited
		// initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
	
		initArrays();
	} // VisibilityUnitAreaElem ()
	/***************************************************************************
	Creates the element type description
	**************************************************************************/
	private static void createElementTypeDescription()
	{
		// Own reference 0 overwrites the inherited reference, so the merged reference count equals
		// the parent's.
		int[] overwrittenReferenceIndexList = new int[]{0
};//indexes of referenceList
	
		
		// create arrays of individual elements
		PropertyDescription[] propertyList = new PropertyDescription[0];
		// This class adds no properties, only a redefined "visible" reference.
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		
		// No own child groups are defined, so the merged list equals the parent's.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		
		
		
		// This redefines "visible" for this element type. It takes the place of the
		// VisibilityUnitPmiElem entry through overwrittenReferenceIndexList.
		referenceList[0] =
			AbstractDsElement.elementServices.createReferenceDescription
				("visible",
				 FeatureCategory.CONFIG,
				 "ReferenceableInterface",
				 true,
				 true,
				 false,
				 "SiteElem",
				 "visibility",
				 true,
				 false,
				 1,
				 1,
				 true,
				 0,
				 12,
				 AbstractDsElement.elementServices.getFeatureCodecReference());
		
		// Only the set-customer-text command is registered.
		CommandInfo[] commandInfos = new CommandInfo[]{
			 CommandPoolImpl.rqSetCustomerText
		};
		
		
		
		
		// copy inherited property lists
		PropertyDescription[] fatherProperties = VisibilityUnitPmiElem.elementTypeDescription().getPropertyList();
		
		// With no own properties, the merged list has the parent's order and indices unchanged.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		
		// copy inherited reference list
		ReferenceDescription[] fatherReferences = VisibilityUnitPmiElem.elementTypeDescription().getReferenceList();
		// Overwritten slots replace parent entries. The size passed is parent + 1 - 1, the
		// parent's reference count.
		List newReferenceListNoDupl = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// The array size equals the expected merged count, so toArray fills it exactly.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferenceListNoDupl.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
		
		
		// copy inherited child groups
		ChildGroupDescription[] fatherChildGroups = VisibilityUnitPmiElem.elementTypeDescription().getChildGroupList();
		
		// Child groups are copied unchanged from VisibilityUnitPmiElem.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
		
		
		// create element type description
		elementTypeDescription =
			elementServices.createElementTypeDescription
				(newPropertyList,
				 newReferenceList,
				 newChildGroupList,
				 commandInfos,
				 Discipline.FIRE,
				 ElementCategory.UNDEFINED,
				 "VisibilityUnitAreaElem",
				 false,
				 17);
		
	} // createElementTypeDescription ()
	
	
	/***************************************************************************
	Initializes the arrays holding the property values and the child groups*
	**************************************************************************/
	private void initArrays()
	{
		// This class allocates its own storage; OBJECT_PROPERTIES_COUNT is 7 here, where the other
		// visibility elements use 6.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];// initialize array
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];// initialize array
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];// initialize array
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];// initialize array
		
		
		// The child group and reference storage are sized by this class's own counts.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Defaults come from the inherited initDerivedPropertiesArrays, since this class adds no
		// properties of its own.
		initDerivedPropertiesArrays();
	} // initArrays ()
	
	
	
	
	
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public ElementTypeDescription getElementTypeDescription()
	{
	   // This reads the static field, which every constructor chain sets before use.
	   return elementTypeDescription;
	}
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public static ElementTypeDescription elementTypeDescription()
	{
		// The description is built on first use, pulling in VisibilityUnitPmiElem's description.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	
	
	/***************************************************************************
	Returns a String array containing the names of implemented interfaces

	*
	* @return String array with names of implemented interfaces         */
	public String[] getSuperElements()
	{
	   // A copy is returned, so callers cannot change the shared static list.
	   String[] arrayToReturn = new String[superElements.length];// create array of appropriate size
	   System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);// copy implemented interface names
	   return arrayToReturn;
	} // getSuperElements ()
	
	
	
	

	/***************************************************************************
	Identifiers for the commands implemented in this element
	**************************************************************************/
	public interface Commands extends VisibilityUnitPmiElem.Commands
	{
	}
	
} // VisibilityUnitAreaElem
