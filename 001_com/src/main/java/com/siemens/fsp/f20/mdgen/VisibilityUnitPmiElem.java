/*
 * Defines an abstract element type that adds one boolean configuration property,
 * allVisibilityEventCategories, to the features of VisibilityUnitElem and defaults it to true. One
 * ElementTypeDescription per class is built lazily from the parent's description and kept in a
 * static field that every instance shares. Each public constructor first chains to the protected
 * one, which makes sure that description exists. It then sizes the per-instance feature arrays and
 * only afterwards fills them from a map or a decode buffer. Subclasses read this description
 * through the static accessor when they build their own.
 */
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

public abstract class VisibilityUnitPmiElem extends VisibilityUnitElem
{
	/**
	 * Slot counts used only by initArrays to size this instance's feature arrays; they hide any
	 * parent constants of the same names.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;	
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * Names returned by getSuperElements: this class first, then the ancestor names in
	 * alphabetical order.
	 */
	private static final String[] superElements = new String[] { "VisibilityUnitPmiElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"VisibilityElem",
		"VisibilityUnitElem" };
	/**
	 * Hides the parent's field of the same name, so each class keeps its own description; stays
	 * null until createElementTypeDescription first runs.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Allocates no feature arrays; the public constructors do that after this returns.
	 */
	protected VisibilityUnitPmiElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}
	/**
	 * initArrays must come before setFields, which writes into those arrays.
	 * dsElementInitializerObject appears in an explicit constructor call, so it cannot be an
	 * instance field.
	 */
	public VisibilityUnitPmiElem( Map propertiesAndReferences ) throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );	
	}
	/**
	 * Same order as the map constructor, with the values read from the buffer by decode instead.
	 */
	public VisibilityUnitPmiElem( DecodeData buffer ) throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}	
	public VisibilityUnitPmiElem() throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}
	/**
	 * copyFeatureList gets the overwritten indices and the expected size, parent length + new
	 * length - overwritten count. With 10 inherited properties that is 10 + 1 - 1 = 10. The new
	 * reference and child-group lists are empty, so those come out as plain copies of the
	 * parent's.
	 */
	private static void createElementTypeDescription()
	{
		// Create arrays and lists needed for aggregating the feature declarations.
		int[] overwrittenPropertyIndexList = new int[] { 0 };
		PropertyDescription[] propertyList = new PropertyDescription[1];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// Create element features for the overall element
		try
		{
			// Any RuntimeException here is logged at ERROR under this class name and rethrown with
			// the same message, so it reaches whichever constructor or accessor started the lazy
			// build.
			propertyList[0] = elementServices.createPropertyDescription( "allVisibilityEventCategories", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 11, boolean.class,
																			 elementServices.getFeatureCodecBoolean(), null /*No property samples*/ );
		}
		catch ( RuntimeException e )
		{
			StringBuffer msg = new StringBuffer( getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "VisibilityUnitPmiElem" }, e ) );
			log.logp( Level.ERROR, "VisibilityUnitPmiElem", "static()" , msg.toString() );
			throw new RuntimeException( msg.toString() );
		}
		
		CommandInfo[] commandInfos = new CommandInfo[1];
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
		
		// Aggregate new and inherited features
		PropertyDescription[] fatherProperties =  VisibilityUnitElem.elementTypeDescription().getPropertyList();
		List newPropertys = copyFeatureList( fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length );
		// toArray gets an array of the expected size, so the list's entries land in it when the
		// sizes agree.
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length] );
		ReferenceDescription[] fatherReferences =  VisibilityUnitElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0 , newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0 , newReferenceList, fatherReferences.length, referenceList.length );
		ChildGroupDescription[] fatherChildGroups =  VisibilityUnitElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0 , newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0 , newChildGroupList, fatherChildGroups.length, childGroupList.length );
		
		// Create the element type description from the element features
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos,
																							 Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitPmiElem", false, 16 );
	}	
	
	/**
	 * Sizes are 3 int, 1 long, 1 boolean and 7 object slots, plus 2 child groups and 1 reference.
	 * Defaults are applied last, once every array exists.
	 */
	private void initArrays()
	{
        // Create the arrays holding the properties, references and collections.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];   
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList				= createList( CHILD_GROUPS_COUNT );
		featureArray.referenceList            = createList( REFERENCES_COUNT );
		initDerivedPropertiesArrays();
	}
	
	/**
	 * super runs first, so the true written afterwards to boolean slot 0 takes effect over
	 * anything the super call stores there.
	 */
	protected void initDerivedPropertiesArrays()
	{
		super.initDerivedPropertiesArrays();	
		
        // Assign defaults.
		featureArray.booleanProperties[0] = true;
	}
	
	
	/**
	 * Needs no null check: building any instance has already run the protected constructor, which
	 * creates the description.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
		
	public static ElementTypeDescription elementTypeDescription()
	{
		if ( elementTypeDescription == null )
			createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * Hands out a fresh copy so callers cannot alter the shared static array.
	 */
	public String[] getSuperElements()
	{
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0 , arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}	

	/**
	 * Declares no commands of its own beyond those inherited from the parent interface.
	 */
	public interface Commands extends VisibilityUnitElem.Commands
	{
	}
}
