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

/******************************************************************************
Java Class for element VisibilityUgaElem 
*

*******************************************************************************/
public class VisibilityUgaElem extends VisibilityElem
{
	/** Number of integer properties.*/
	private static final int				INT_PROPERTIES_COUNT = 3;
	
	/** Number of long properties.*/
	private static final int				LONG_PROPERTIES_COUNT = 1;
	
	/** Number of boolean properties.*/
	private static final int				BOOLEAN_PROPERTIES_COUNT = 1;
	/** Index of property useTc*/
	protected static final int				BOOLEAN_useTc                  = 0;
	
	/** Number of object properties.*/
	private static final int				OBJECT_PROPERTIES_COUNT = 6;
	
	/** Number of child groups.*/
	private static final int				CHILD_GROUPS_COUNT = 2;
	
	/** Number of references.*/
	private static final int				REFERENCES_COUNT = 1;
	
	/** list of super elements*/
	private static final String[] superElements = {"VisibilityUgaElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem"};
	
	/** Element type description.*/
	private static ElementTypeDescription	elementTypeDescription = null;
	
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using DsElementInitializerObject object for initialization.
	 * @param dsElementInitializerObject object holding the data
	*/
	protected VisibilityUgaElem (DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent is set up first, then this class's description is built once and shared.
		super( dsElementInitializerObject );
	
		// This runs only when no description exists yet. Later instances reuse the static one.
		if (elementTypeDescription == null) createElementTypeDescription();
	} // VisibilityUgaElem (DsElementInitializerObject dsElementInitializerObject)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using Map object for initialization.
	 * @param propertiesAndReferences object holding the data
	* @throws QuickletException */
	public VisibilityUgaElem (Map propertiesAndReferences)
		throws QuickletException
	{
		// The type description is made sure of before the arrays are allocated and fields are set.
		this(dsElementInitializerObject);
	
		// The arrays must be allocated before setFields stores values into them.
		initArrays();
		setFields(propertiesAndReferences);
	} // VisibilityUgaElem (Map propertiesAndReferences)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using the DecodeData object for initialization.
	 * @param buffer object holding the data
	*/
	public VisibilityUgaElem (DecodeData buffer)
		throws QuickletException
	{
		// This uses the same chain as the other constructors, so decoding runs against a built
		// type description.
		this(dsElementInitializerObject);
	
		// The arrays are allocated with defaults first; decode then replaces values read from the
		// buffer.
		initArrays();
		decode(buffer);
	} // VisibilityUgaElem (DecodeData buffer)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	* @throws QuickletException */
	public VisibilityUgaElem ()
		throws QuickletException
	{
		// A default-built element gets useTc = true from initDerivedPropertiesArrays.
		this(dsElementInitializerObject);
	
		initArrays();
	} // VisibilityUgaElem ()
	/***************************************************************************
	Creates the element type description
	**************************************************************************/
	private static void createElementTypeDescription()
	{
		// Own reference 0 overwrites the inherited reference, so the merged list stays the
		// parent's length: father + 1 - 1.
		int[] overwrittenReferenceIndexList = new int[]{0
};//indexes of referenceList
	
		
		// create arrays of individual elements
		PropertyDescription[] propertyList = new PropertyDescription[1];
		// This holds only the redefined "visible" reference, counted as an overwrite, not an
		// addition.
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		
		// No own child groups are defined, so the merged list equals the parent's.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		
		
		// A failure in the property description is logged and rethrown as a RuntimeException. The
		// static description then stays unset, so creation is retried on the next request.
		try {
			//init property array
			propertyList[0] = elementServices.createPropertyDescription("useTc", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,false,false,1,1,false,0,9,boolean.class,elementServices.getFeatureCodecBoolean(),null);
		
		} catch (RuntimeException caughtException) {
			// log error and throw exception
			String[] params = new String[1];
			// This is the element name inserted into the error message template.
			params[0] = "VisibilityUgaElem";
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, params, caughtException);
			log.logp(Level.ERROR,"VisibilityUgaElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}
		
		// The redefined "visible" reference differs from VisibilitySynopticElem's version only in
		// the value 1 where that class passes 0.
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
				 11,
				 AbstractDsElement.elementServices.getFeatureCodecReference());
		
		// Only the set-customer-text command is registered for this element type.
		CommandInfo[] commandInfos = new CommandInfo[]{
			 CommandPoolImpl.rqSetCustomerText
		};
		
		
		
		
		// copy inherited property lists
		PropertyDescription[] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();
		
		// Parent properties come first and useTc is appended at index fatherProperties.length.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		
		// copy inherited reference list
		ReferenceDescription[] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();
		// Overwritten reference slots replace parent entries instead of being appended. The size
		// passed is parent + own - overwritten.
		List newReferenceListNoDupl = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// The array size equals the expected merged count, so toArray fills it exactly.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferenceListNoDupl.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
		
		
		// copy inherited child groups
		ChildGroupDescription[] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
		
		// The merged child group list is the parent's groups followed by none.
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
				 "VisibilityUgaElem",
				 false,
				 15);
		
	} // createElementTypeDescription ()
	
	
	/***************************************************************************
	Initializes the arrays holding the property values and the child groups*
	**************************************************************************/
	private void initArrays()
	{
		// BOOLEAN_useTc = 0 must stay below BOOLEAN_PROPERTIES_COUNT = 1, since this class
		// allocates the boolean array.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];// initialize array
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];// initialize array
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];// initialize array
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];// initialize array
		
		
		// The child group and reference storage are sized by this class's own counts.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Defaults are applied right after allocation, so useTc starts true, not false.
		initDerivedPropertiesArrays();
	} // initArrays ()
	
	
	/***************************************************************************
	Initialize properties and their event flags*
	**************************************************************************/
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are set first, then this class's boolean default is added.
		super.initDerivedPropertiesArrays();
		
		// useTc
		featureArray.booleanProperties[BOOLEAN_useTc] = true;
		
	} // initDerivedPropertiesArrays ()
	
	
	
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public ElementTypeDescription getElementTypeDescription()
	{
	   // This reads the static field, which is set by every constructor chain before use.
	   return elementTypeDescription;
	}
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public static ElementTypeDescription elementTypeDescription()
	{
		// The description is built on first use, pulling in VisibilityElem's description.
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	
	
	/***************************************************************************
	Returns a String array containing the names of implemented interfaces

	*
	* @return String array with names of implemented interfaces         */
	public String[] getSuperElements()
	{
	   // A copy is returned, so the shared static list is not exposed.
	   String[] arrayToReturn = new String[superElements.length];// create array of appropriate size
	   System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);// copy implemented interface names
	   return arrayToReturn;
	} // getSuperElements ()
	
	
	/***************************************************************************
	Gets property useTc.
	**************************************************************************/
	public boolean getUseTc ( )
	{
		// This reads boolean slot 0, which defaults to true. The class has no setter for it.
		return featureArray.booleanProperties[BOOLEAN_useTc];
	} // getUseTc ()
	
	
	

	/***************************************************************************
	Identifiers for the commands implemented in this element
	**************************************************************************/
	public interface Commands extends VisibilityElem.Commands
	{
	}
	
} // VisibilityUgaElem
