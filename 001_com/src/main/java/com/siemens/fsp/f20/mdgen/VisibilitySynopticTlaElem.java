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

/******************************************************************************
Java Class for element VisibilitySynopticTlaElem 
*

*******************************************************************************/
public class VisibilitySynopticTlaElem extends VisibilitySynopticElem
{
	/** Number of integer properties.*/
	private static final int				INT_PROPERTIES_COUNT = 4;
	
	/** Number of long properties.*/
	private static final int				LONG_PROPERTIES_COUNT = 1;
	
	/** Number of object properties.*/
	private static final int				OBJECT_PROPERTIES_COUNT = 6;
	
	/** Number of child groups.*/
	private static final int				CHILD_GROUPS_COUNT = 2;
	
	/** Number of references.*/
	private static final int				REFERENCES_COUNT = 1;
	
	/** list of super elements*/
	private static final String[] superElements = {"VisibilitySynopticTlaElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem", "VisibilitySynopticElem"};
	
	/** Element type description.*/
	private static ElementTypeDescription	elementTypeDescription = null;
	
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using DsElementInitializerObject object for initialization.
	 * @param dsElementInitializerObject object holding the data
	*/
	protected VisibilitySynopticTlaElem (DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent constructor also makes sure VisibilitySynopticElem's description is built
		// before this class copies it.
		super( dsElementInitializerObject );
	
		// The description is built once per class and shared by all instances through the static
		// field.
		if (elementTypeDescription == null) createElementTypeDescription();
	} // VisibilitySynopticTlaElem (DsElementInitializerObject dsElementInitializerObject)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using Map object for initialization.
	 * @param propertiesAndReferences object holding the data
	* @throws QuickletException */
	public VisibilitySynopticTlaElem (Map propertiesAndReferences)
		throws QuickletException
	{
		// The type description is made sure of before the arrays are allocated and fields are set.
		this(dsElementInitializerObject);
	
		// The arrays must exist before setFields writes values into them.
		initArrays();
		setFields(propertiesAndReferences);
	} // VisibilitySynopticTlaElem (Map propertiesAndReferences)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using the DecodeData object for initialization.
	 * @param buffer object holding the data
	*/
	public VisibilitySynopticTlaElem (DecodeData buffer)
		throws QuickletException
	{
		// This uses the same chain as the other constructors, so decoding runs against a built
		// type description.
		this(dsElementInitializerObject);
	
		// The arrays are allocated with defaults first, and decode then overwrites them from the
		// buffer.
		initArrays();
		decode(buffer);
	} // VisibilitySynopticTlaElem (DecodeData buffer)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	* @throws QuickletException */
	public VisibilitySynopticTlaElem ()
		throws QuickletException
	{
		// A default-built element keeps the inherited defaults set up in initArrays.
		this(dsElementInitializerObject);
	
		initArrays();
	} // VisibilitySynopticTlaElem ()
	/***************************************************************************
	Creates the element type description
	**************************************************************************/
	private static void createElementTypeDescription()
	{
		
		
		// create arrays of individual elements
		PropertyDescription[] propertyList = new PropertyDescription[0];
		// This class redefines no references, so the inherited list is simply concatenated with an
		// empty one. No overwrite index list is needed.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		
		// No own child groups are defined, so the merged list equals the parent's.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		
		
		
		
		
		// Only the set-customer-text command is registered.
		CommandInfo[] commandInfos = new CommandInfo[]{
			 CommandPoolImpl.rqSetCustomerText
		};
		
		
		
		
		// copy inherited property lists
		PropertyDescription[] fatherProperties = VisibilitySynopticElem.elementTypeDescription().getPropertyList();
		
		// With no own properties, the merged list has the same order and indices as the parent's.
		// So ledGroupNr keeps index 9 used by the inherited setter.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		
		// copy inherited reference list
		ReferenceDescription[] fatherReferences = VisibilitySynopticElem.elementTypeDescription().getReferenceList();
		// The merged length is parent count + 0. References keep the parent's order and positions.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		
		// copy inherited child groups
		ChildGroupDescription[] fatherChildGroups = VisibilitySynopticElem.elementTypeDescription().getChildGroupList();
		
		// Child groups are copied unchanged from the parent description.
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
				 "VisibilitySynopticTlaElem",
				 false,
				 15);
		
	} // createElementTypeDescription ()
	
	
	/***************************************************************************
	Initializes the arrays holding the property values and the child groups*
	**************************************************************************/
	private void initArrays()
	{
		// These counts match the parent's, because this class adds no stored properties.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];// initialize array
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];// initialize array
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];// initialize array
		
		
		// The child group and reference storage are sized by this class's own counts.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// There is no override here, so the inherited initDerivedPropertiesArrays sets the
		// defaults, including ledGroupNr = 1.
		initDerivedPropertiesArrays();
	} // initArrays ()
	
	
	
	
	
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public ElementTypeDescription getElementTypeDescription()
	{
	   // This returns this class's own description, not VisibilitySynopticElem's, even though
	   // their contents are derived from it.
	   return elementTypeDescription;
	}
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public static ElementTypeDescription elementTypeDescription()
	{
		// The description is built on first use, and building it pulls in the parent description.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	
	
	/***************************************************************************
	Returns a String array containing the names of implemented interfaces

	*
	* @return String array with names of implemented interfaces         */
	public String[] getSuperElements()
	{
	   // A copy is returned, so the shared static list cannot be changed by callers.
	   String[] arrayToReturn = new String[superElements.length];// create array of appropriate size
	   System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);// copy implemented interface names
	   return arrayToReturn;
	} // getSuperElements ()
	
	
	
	

	/***************************************************************************
	Identifiers for the commands implemented in this element
	**************************************************************************/
	public interface Commands extends VisibilitySynopticElem.Commands
	{
	}
	
} // VisibilitySynopticTlaElem
