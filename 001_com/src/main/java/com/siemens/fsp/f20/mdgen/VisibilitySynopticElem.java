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
Java Class for element VisibilitySynopticElem 
*

*******************************************************************************/
abstract public class VisibilitySynopticElem extends VisibilityElem
{
	/** Number of integer properties.*/
	private static final int				INT_PROPERTIES_COUNT = 4;
	/** Index of property ledGroupNr*/
	protected static final int				INT_ledGroupNr                 = 3;
	
	/** Number of long properties.*/
	private static final int				LONG_PROPERTIES_COUNT = 1;
	
	/** Number of object properties.*/
	private static final int				OBJECT_PROPERTIES_COUNT = 6;
	
	/** Number of child groups.*/
	private static final int				CHILD_GROUPS_COUNT = 2;
	
	/** Number of references.*/
	private static final int				REFERENCES_COUNT = 1;
	
	/** list of super elements*/
	private static final String[] superElements = {"VisibilitySynopticElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "VisibilityElem"};
	
	/** Element type description.*/
	private static ElementTypeDescription	elementTypeDescription = null;
	
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using DsElementInitializerObject object for initialization.
	 * @param dsElementInitializerObject object holding the data
	*/
	protected VisibilitySynopticElem (DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent constructor runs first, so the shared type description is only built after
		// all parent class set-up is done.
		super( dsElementInitializerObject );
	
		// The description is built once per class and then kept in a static field, so every
		// instance shares the same ElementTypeDescription.
		if (elementTypeDescription == null) createElementTypeDescription();
	} // VisibilitySynopticElem (DsElementInitializerObject dsElementInitializerObject)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using Map object for initialization.
	 * @param propertiesAndReferences object holding the data
	* @throws QuickletException */
	public VisibilitySynopticElem (Map propertiesAndReferences)
		throws QuickletException
	{
		// This sets up the element through the protected constructor, which also makes sure the
		// type description exists before any fields are filled.
		this(dsElementInitializerObject);
	
		// The arrays must be allocated before setFields, because setFields writes into
		// featureArray. Calling them in the other order would fail on arrays that do not exist
		// yet.
		initArrays();
		setFields(propertiesAndReferences);
	} // VisibilitySynopticElem (Map propertiesAndReferences)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	**************************************************************************/
	/** Constructor using the DecodeData object for initialization.
	 * @param buffer object holding the data
	*/
	public VisibilitySynopticElem (DecodeData buffer)
		throws QuickletException
	{
		// This uses the same chain as the other public constructors, so a decoded element has a
		// type description before decoding starts.
		this(dsElementInitializerObject);
	
		// decode fills featureArray, so the arrays must be allocated and set to their defaults
		// first. Values read from the buffer then overwrite those defaults.
		initArrays();
		decode(buffer);
	} // VisibilitySynopticElem (DecodeData buffer)
	
	
	/***************************************************************************
	Treatment fct of the constructor

	*
	* @throws QuickletException */
	public VisibilitySynopticElem ()
		throws QuickletException
	{
		// A default-built element gets the allocated arrays and their default values, such as
		// ledGroupNr = 1.
		this(dsElementInitializerObject);
	
		initArrays();
	} // VisibilitySynopticElem ()
	/***************************************************************************
	Creates the element type description
	**************************************************************************/
	private static void createElementTypeDescription()
	{
		// Index 0 of this class's own referenceList replaces the inherited reference of the same
		// feature, so it is not listed twice. The merged list keeps its length: father + 1 - 1.
		int[] overwrittenReferenceIndexList = new int[]{0
};//indexes of referenceList
	
		
		// create arrays of individual elements
		PropertyDescription[] propertyList = new PropertyDescription[1];
		// This holds the one reference this class redefines, "visible". It is counted as an
		// overwrite, not as an added reference.
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		
		// This class adds no child groups. The merged child group list is therefore the parent's
		// list unchanged.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		
		
		// A failure while describing the property is logged and rethrown as a RuntimeException.
		// The type description is then never assigned, and the next caller tries to build it
		// again.
		try {
			//init property array
			propertyList[0] = elementServices.createPropertyDescription("ledGroupNr", ElementPropertyType.INT, FeatureCategory.CONFIG,false,true,1,1,false,3,9,int.class,elementServices.getFeatureCodecInt(),null);
		
		} catch (RuntimeException caughtException) {
			// log error and throw exception
			String[] params = new String[1];
			// This is the element name inserted into the error message template.
			params[0] = "VisibilitySynopticElem";
			String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, params, caughtException);
			log.logp(Level.ERROR,"VisibilitySynopticElem","static()",msg.toString());
			throw new RuntimeException(msg);
		}
		
		// This is the "visible" reference, redefined for this element type. It takes the place of
		// the inherited entry through overwrittenReferenceIndexList.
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
				 0,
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
		
		// Parent properties come first and this class's own property is appended after them. So
		// ledGroupNr sits at index fatherProperties.length in the merged list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		
		
		// copy inherited reference list
		ReferenceDescription[] fatherReferences = VisibilityElem.elementTypeDescription().getReferenceList();
		// Reference slots listed in overwrittenReferenceIndexList replace parent entries and are
		// not added to the end. The size passed is parent count + own count - overwritten count.
		List newReferenceListNoDupl = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		// The target array is sized the same as the expected merged count, so toArray fills it
		// exactly.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferenceListNoDupl.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
		
		
		// copy inherited child groups
		ChildGroupDescription[] fatherChildGroups = VisibilityElem.elementTypeDescription().getChildGroupList();
		
		// The merged child group list is the parent's groups followed by this class's own groups,
		// of which there are none here.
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
				 "VisibilitySynopticElem",
				 false,
				 15);
		
	} // createElementTypeDescription ()
	
	
	/***************************************************************************
	Initializes the arrays holding the property values and the child groups*
	**************************************************************************/
	private void initArrays()
	{
		// These counts size the storage for this class. INT_ledGroupNr = 3 must stay below
		// INT_PROPERTIES_COUNT = 4.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];// initialize array
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];// initialize array
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];// initialize array
		
		
		// The child group and reference storage are sized by this class's counts, not the
		// parent's.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
		featureArray.referenceList = createList(REFERENCES_COUNT);
		
		// Defaults are applied right after allocation, so freshly allocated arrays never stay at
		// all-zero values.
		initDerivedPropertiesArrays();
	} // initArrays ()
	
	
	/***************************************************************************
	Initialize properties and their event flags*
	**************************************************************************/
	protected void initDerivedPropertiesArrays()
	{
		// Parent defaults are set first, then this class's own default is added on top.
		super.initDerivedPropertiesArrays();
		
		// ledGroupNr
		featureArray.intProperties[INT_ledGroupNr] = 1;
		
	} // initDerivedPropertiesArrays ()
	
	
	
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public ElementTypeDescription getElementTypeDescription()
	{
	   // This reads the static field directly. It is set because every constructor chain triggers
	   // creation first.
	   return elementTypeDescription;
	}
	
	/**************************************************************************
	Returns the element type description

	*
	* @return Element type description */
	public static ElementTypeDescription elementTypeDescription()
	{
		// The description is created on first use, so parent descriptions can be requested by
		// subclasses before any instance exists.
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
	Gets property ledGroupNr.
	**************************************************************************/
	public int getLedGroupNr ( )
	{
		
		// ledGroupNr is stored at intProperties slot 3 and defaults to 1.
		return featureArray.intProperties[INT_ledGroupNr];
	} // getLedGroupNr ()
	
	/***************************************************************************
	Sets property ledGroupNr.
	 @param value property value to be set
	**************************************************************************/
	public final boolean setLedGroupNr ( int value)
	{
	
		// The compare, write, store and notify steps run as one unit under the instance lock.
		synchronized (this)
		{
			// Setting the same value again does nothing: it does not store or notify, and it
			// returns true.
			if (value != featureArray.intProperties[INT_ledGroupNr])
			{	
				featureArray.intProperties[INT_ledGroupNr] = value;
				// Index 9 must be ledGroupNr's position in the merged property list, which is the
				// parent property count, since the own property is appended last. If parent
				// properties are added, this index and the one passed to storePersistentValue
				// shift.
				PropertyDescription propertyDescription = getElementTypeDescription().getPropertyList()[9];
				// On a failed store the method returns false and watchers are not notified.
				boolean storeOk = storePersistentValue(propertyDescription,9);
				if (!storeOk) return false;
				else notifyElementWatches();
			}
		}
		
		// A return of true covers both an unchanged value and a successful store.
		return true;
	} // setLedGroupNr (int value)
	
	
	
	

	/***************************************************************************
	Identifiers for the commands implemented in this element
	**************************************************************************/
	public interface Commands extends VisibilityElem.Commands
	{
	}
	
} // VisibilitySynopticElem
