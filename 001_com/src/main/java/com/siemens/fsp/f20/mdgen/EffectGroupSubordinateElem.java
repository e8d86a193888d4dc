/*
 * Defines an effect-group element type built on EffectGroupProtectionElem rather than
 * EffectGroupElem. It adds two child groups of actuator channel elements, one not supervised and
 * one supervised. A static type description, built lazily and shared by every instance, joins the
 * protection parent's lists with these two groups. Public constructors chain to the protected one,
 * which makes sure the description exists. They then allocate five child-group slots, and may fill
 * the element from a map or a decode buffer. Each group has its own get, add and remove methods.
 * These select the group by its constant index and delegate to the inherited child-list methods.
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

public class EffectGroupSubordinateElem 
extends EffectGroupProtectionElem
{

	//PROPERTIES
	private static final int INT_PROPERTIES_COUNT		= 10;
	private static final int LONG_PROPERTIES_COUNT		= 4;
	private static final int BOOLEAN_PROPERTIES_COUNT	= 3;
	private static final int OBJECT_PROPERTIES_COUNT	= 10;
	/**
	 * Five slots, indexes 0 to 4; the two actuator groups use 3 and 4, the top two.
	 */
	private static final int CHILD_GROUPS_COUNT			= 5;

	//ARRAY INDEXES

	protected static final  int childGroup_actuatorsNotSupervised	= 3;
	/**
	 * The two constants are also passed to createChildGroupDescription below, so the accessors and
	 * the descriptions use the same indexes.
	 */
	protected static final  int childGroup_actuatorsSupervised		= 4;

// local names of all super elements of this type
	private static final String[] superElements = {
		"EffectGroupSubordinateElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EffectGroupProtectionElem",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};

	/**
	 * Null until first needed; afterwards shared by all instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * All public constructors pass through here; only the first call finds the field null and
	 * builds the description.
	 */
	protected EffectGroupSubordinateElem (DsElementInitializerObject dsElementInitializerObject)
	{

		super (dsElementInitializerObject);
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription ();
		}
	}


	public EffectGroupSubordinateElem (Map propertiesAndReferences) throws QuickletException
	{

		this (AbstractDsElement.dsElementInitializerObject );
		// initArrays runs before setFields so the map is applied to arrays with five child-group
		// slots.
		initArrays ();
		setFields (propertiesAndReferences);
	}

	public EffectGroupSubordinateElem (DecodeData buffer) throws QuickletException
	{

		this (AbstractDsElement.dsElementInitializerObject);
		initArrays ();
		// The buffer is decoded only after the arrays have been allocated.
		decode (buffer);
	}

	public EffectGroupSubordinateElem () throws QuickletException
	{

		this (AbstractDsElement.dsElementInitializerObject );
		// Every feature keeps its Java array default of 0, false or null.
		initArrays ();
	}

	/**
	 * Parent entries stay first and this type's two groups are appended, so the parent's indexes
	 * are unchanged. For example, with 3 parent child groups the merged list has 5 entries:
	 * actuatorsNotSupervised at position 3 and actuatorsSupervised at position 4.
	 */
	private static void createElementTypeDescription ()
	{

		// There are no own properties or references, so those merged lists hold only the parent's
		// entries.
		PropertyDescription[] propertyList = {
		} ;

		ReferenceDescription[] referenceList = {
		} ;

		// Unlike a literal, these arguments use the index constants, so changing a constant moves
		// the description's index with it. The first entry to run resolves DsElement into
		// dsElementClass, and the second reuses the cached class.
		ChildGroupDescription[] childGroupList = {
			AbstractDsElement.elementServices.createChildGroupDescription("actuatorsNotSupervised", FeatureCategory.CONFIG,   "ChannelLogActuatorNotSupervisedElem",true, 0,        1024,     true,               childGroup_actuatorsNotSupervised,		29,					dsElementClass==null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() ),
			AbstractDsElement.elementServices.createChildGroupDescription("actuatorsSupervised", FeatureCategory.CONFIG,   "ChannelLogActuatorSupervisedElem",true, 0,        1024,     true,               childGroup_actuatorsSupervised,		30,					dsElementClass==null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup() )
		} ;

		// The only command this type lists.
		CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
		} ;

		// Reads from EffectGroupProtectionElem's static accessor; all three merge steps use the
		// same parent.
		PropertyDescription[] fatherProperties = EffectGroupProtectionElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

		// Parent entries are copied to indexes 0 onward, and own entries start at
		// fatherProperties.length.
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		ReferenceDescription[] fatherReferences = EffectGroupProtectionElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		// Here the own list has two entries, so the merged array is exactly two longer than the
		// parent's.
		ChildGroupDescription[] fatherChildGroups = EffectGroupProtectionElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// Stored in the static field, so the merge runs once.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.EFFECT_GROUP, "EffectGroupSubordinateElem", false , 32 );
	} //createElementTypeDescription

	/**
	 * Sets up fresh typed arrays on featureArray, including a five-slot child-group list, and
	 * calls initDerivedPropertiesArrays after them.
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



	/**
	 * Returns the field directly; the constructors have already filled it.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{

		return elementTypeDescription;
	} //getElementTypeDescription


	/**
	 * The add and remove methods use this static form so the description exists even before it is
	 * first read.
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
		// getActuatorsNotSupervised
		////////////////////////////////////////////////////////////////////////
		public ChannelLogActuatorNotSupervisedElem[] getActuatorsNotSupervised()
		{
			// Reads the group at index 3, passes an empty array of the element type, and casts the
			// result to that type.
			return (ChannelLogActuatorNotSupervisedElem[]) featureArray.childGroupList.toArray( new ChannelLogActuatorNotSupervisedElem[0], childGroup_actuatorsNotSupervised ); 

		} // Getter of compostion

		////////////////////////////////////////////////////////////////////////
		// addToActuatorsNotSupervised
		////////////////////////////////////////////////////////////////////////
		public int addToActuatorsNotSupervised(ChannelLogActuatorNotSupervisedElem child )     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
		{
			// Finds the description at index 3 and lets addChild produce the result or the
			// declared exceptions.
			return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_actuatorsNotSupervised));

		}

		////////////////////////////////////////////////////////////////////////
		// removeFromActuatorsNotSupervised
		////////////////////////////////////////////////////////////////////////
		public int removeFromActuatorsNotSupervised(ChannelLogActuatorNotSupervisedElem child ) throws ClassCastException, IllegalArgumentException,  NotInConfigurationModeException
		{
			// Uses the same index-3 description as the add method, handed to removeChild.
			return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_actuatorsNotSupervised) );

		}

		////////////////////////////////////////////////////////////////////////
		// getActuatorsSupervised
		////////////////////////////////////////////////////////////////////////
		public ChannelLogActuatorSupervisedElem[] getActuatorsSupervised()
		{
			// Same pattern as getActuatorsNotSupervised, but for index 4 and the supervised
			// element type.
			return (ChannelLogActuatorSupervisedElem[]) featureArray.childGroupList.toArray( new ChannelLogActuatorSupervisedElem[0], childGroup_actuatorsSupervised ); 

		} // Getter of compostion

		////////////////////////////////////////////////////////////////////////
		// addToActuatorsSupervised
		////////////////////////////////////////////////////////////////////////
		public int addToActuatorsSupervised(ChannelLogActuatorSupervisedElem child )     throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
		{
			// Index 4; the result comes from addChild.
			return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_actuatorsSupervised));

		}

		////////////////////////////////////////////////////////////////////////
		// removeFromActuatorsSupervised
		////////////////////////////////////////////////////////////////////////
		public int removeFromActuatorsSupervised(ChannelLogActuatorSupervisedElem child ) throws ClassCastException, IllegalArgumentException,  NotInConfigurationModeException
		{
			// Removes from the index-4 group through removeChild.
			return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_actuatorsSupervised) );

		}

	/**
	 * Adds no commands to those inherited from EffectGroupProtectionElem.Commands.
	 */
	public interface Commands 
	extends EffectGroupProtectionElem.Commands {

	} // Commands

	// DsElement class, resolved lazily for the child group descriptions
	static Class dsElementClass;
	/**
	 * Needed because the array initializer calling it sits in a static method that declares no
	 * checked exceptions.
	 */
	static Class classForName( String className )
	{
		try{
			return Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException exc)
		{
			// Rethrows as an unchecked error with the original message, so type setup stops on a
			// missing class.
			throw new java.lang.NoClassDefFoundError( exc.getMessage() );
		}
	} // classForName
  
} // end class EffectGroupSubordinateElem
