/*
 * Defines an effect-group element type that extends EffectGroupElem with one child group,
 * requests, which holds EffectRequestSprinklerElem children. A type description joins the parent's
 * property, reference and child-group lists with this type's own. It is built lazily into a static
 * field that all instances share. Public constructors chain to the protected one, which makes sure
 * the description exists, and then allocate the feature arrays. Two of them then fill the arrays
 * from a map or a decode buffer. The requests accessors look up the group description by index and
 * delegate to the inherited child-list methods.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class EffectGroupSprinklerElem 
extends EffectGroupElem
{

	//PROPERTIES
	private static final int INT_PROPERTIES_COUNT		= 10;
	private static final int LONG_PROPERTIES_COUNT		= 4;
	private static final int BOOLEAN_PROPERTIES_COUNT	= 3;
	private static final int OBJECT_PROPERTIES_COUNT	= 10;
	/**
	 * Slots 0 to 2; childGroup_requests uses 2, the highest of them.
	 */
	private static final int CHILD_GROUPS_COUNT			= 3;

	//ARRAY INDEXES

	protected static final  int childGroup_requests	= 2;

// local names of all super elements of this type
	private static final String[] superElements = {
		"EffectGroupSprinklerElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EffectGroupElem",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};

	/**
	 * Shared by all instances; the constructors or elementTypeDescription() fill it on first use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Every public constructor runs this first; the null check means only the first call builds
	 * the description.
	 */
	protected EffectGroupSprinklerElem (DsElementInitializerObject dsElementInitializerObject)
	{

		super (dsElementInitializerObject);
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription ();
		}
	}


	public EffectGroupSprinklerElem (Map propertiesAndReferences) throws QuickletException
	{

		this (AbstractDsElement.dsElementInitializerObject );
		// The arrays must exist before setFields is called, so the map is applied to storage sized
		// for this type.
		initArrays ();
		setFields (propertiesAndReferences);
	}

	public EffectGroupSprinklerElem (DecodeData buffer) throws QuickletException
	{

		this (AbstractDsElement.dsElementInitializerObject);
		initArrays ();
		// As in the map constructor, allocation comes first and the buffer decode comes second.
		decode (buffer);
	}

	public EffectGroupSprinklerElem () throws QuickletException
	{

		this (AbstractDsElement.dsElementInitializerObject );
		// Leaves every feature at Java array defaults: 0, false or null.
		initArrays ();
	}

	/**
	 * Copies the parent's entries first and appends this type's, so the parent's indexes stay
	 * fixed. For example, with 2 parent child groups the merged list has 3 entries, and requests
	 * is at position 2.
	 */
	private static void createElementTypeDescription ()
	{

		PropertyDescription[] propertyList = {
		} ;

		ReferenceDescription[] referenceList = {
		} ;

		// The literal 2 matches childGroup_requests; dsElementClass is resolved on first use and
		// reused afterwards.
		ChildGroupDescription[] childGroupList = {
			AbstractDsElement.elementServices.createChildGroupDescription("requests", FeatureCategory.CONFIG,   "EffectRequestSprinklerElem",true,         0,      100,        true,                 2,		28,           dsElementClass==null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() )
		} ;

		// The one command this type lists.
		CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
		} ;

		// Comes from the parent's static accessor, which is called once per list below; the own
		// property list is empty, so nothing is appended here.
		PropertyDescription[] fatherProperties = EffectGroupElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		ReferenceDescription[] fatherReferences = EffectGroupElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		ChildGroupDescription[] fatherChildGroups = EffectGroupElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// Caching the result in the static field means the merge runs only once.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.EFFECT_GROUP, "EffectGroupSprinklerElem", false , 30 );
	} //createElementTypeDescription

	/**
	 * Assigns freshly sized arrays to featureArray, then calls initDerivedPropertiesArrays last.
	 */
	private void initArrays()
	{

		featureArray.intProperties = new int [INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	} //initArrays



	public ElementTypeDescription getElementTypeDescription()
	{

		return elementTypeDescription;
	} //getElementTypeDescription


	/**
	 * Used by the add and remove methods so the description is built if it does not exist yet.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{

		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}//elementTypeDescription



	public String[] getSuperElements()
	{

		// The copy keeps callers from changing the shared static array.
		String[] arrayToReturn = new String [superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn ;
	} //getSuperElements

		////////////////////////////////////////////////////////////////////////
		// getRequests
		////////////////////////////////////////////////////////////////////////
		public EffectRequestSprinklerElem[] getRequests()
		{
			// Fetches the group stored under childGroup_requests, passing an empty array of the
			// element type, and casts the result to that type.
			return (EffectRequestSprinklerElem[]) featureArray.childGroupList.toArray( new EffectRequestSprinklerElem[0], childGroup_requests ); 

		} // Getter of compostion

		////////////////////////////////////////////////////////////////////////
		// addToRequests
		////////////////////////////////////////////////////////////////////////
		public int addToRequests(EffectRequestSprinklerElem child )     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
		{
			// addChild supplies the result and any of the declared exceptions.
			return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_requests));

		}

		////////////////////////////////////////////////////////////////////////
		// removeFromRequests
		////////////////////////////////////////////////////////////////////////
		public int removeFromRequests(EffectRequestSprinklerElem child ) throws ClassCastException, IllegalArgumentException,  NotInConfigurationModeException
		{
			// Same lookup as addToRequests, handed to removeChild instead.
			return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_requests) );

		}

	/**
	 * Declares no commands beyond EffectGroupElem.Commands.
	 */
	public interface Commands 
	extends EffectGroupElem.Commands {

	} // Commands

	// DsElement class, resolved lazily for the child group descriptions
	static Class dsElementClass;
	/**
	 * Lets an array initializer in a static method with no throws clause resolve a class by name.
	 */
	static Class classForName( String className )
	{
		try{
			return Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException exc)
		{
			// Turns the checked exception into an unchecked error with the same message.
			throw new java.lang.NoClassDefFoundError( exc.getMessage() );
		}
	} // classForName
  
} // end class EffectGroupSprinklerElem
