/*
 * Defines a concrete element type built from VisibilityUnitPmiElem. It keeps that type's
 * properties and child groups and declares a configuration reference named visible, which is
 * passed to copyFeatureList with overwritten index 0. A single ElementTypeDescription, created
 * lazily from the parent's, lives in a static field shared by all instances. Public constructors
 * chain to the protected one first, then allocate the feature arrays and fill them from a map, a
 * decode buffer or not at all. Boolean slot 0 starts as true through the inherited
 * initDerivedPropertiesArrays.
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

public class VisibilityUnitSiteElem extends VisibilityUnitPmiElem
{
	/**
	 * Sizes for this instance's feature arrays; they hide the parent's constants of the same names
	 * and hold the same values.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;	
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * The class's own name, then ancestor names in alphabetical order, as returned by
	 * getSuperElements.
	 */
	private static final String[] superElements = new String[] { "VisibilityUnitSiteElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"VisibilityElem",
		"VisibilityUnitElem",
		"VisibilityUnitPmiElem" };
	/**
	 * Own copy, not the parent's field of the same name; null until the first build.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Runs the parent's protected constructor first, which builds the parent's description if it
	 * is absent.
	 */
	protected VisibilityUnitSiteElem( DsElementInitializerObject dsElementInitializerObject )
	{
		super( dsElementInitializerObject );
		if ( elementTypeDescription == null )
			createElementTypeDescription();
	}
	/**
	 * Arrays are created before setFields runs, since setFields writes into them.
	 */
	public VisibilityUnitSiteElem( Map propertiesAndReferences ) throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		setFields( propertiesAndReferences );	
	}
	/**
	 * Same order, with decode reading the values from the buffer.
	 */
	public VisibilityUnitSiteElem( DecodeData buffer ) throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
		decode( buffer );
	}	
	/**
	 * Leaves features at array defaults, apart from the true in boolean slot 0.
	 */
	public VisibilityUnitSiteElem() throws QuickletException
	{
		this( dsElementInitializerObject );
		initArrays();
	}
	/**
	 * Expected reference count is parent length + 1 new - 1 overwritten, so 3 inherited references
	 * give 3. The new property and child-group lists are empty, so those lists are the parent's
	 * copied unchanged. No handler wraps createReferenceDescription here, so its exceptions reach
	 * the caller directly.
	 */
	private static void createElementTypeDescription()
	{
		// Create arrays and lists needed for aggregating the feature declarations.
		int[] overwrittenReferenceIndexList = new int[] { 0 };
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		
		// Create element features for the overall element
		referenceList[0] = elementServices.createReferenceDescription( "visible", FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem",
		                                                     "visibility", true, false, 1, 1, true, 0, 12, 
		                                                     elementServices.getFeatureCodecReference() );
		
		// Declares a single command.
		CommandInfo[] commandInfos = new CommandInfo[1];
		commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
		
		// Aggregate new and inherited features
		PropertyDescription[] fatherProperties =  VisibilityUnitPmiElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0 , newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0 , newPropertyList, fatherProperties.length, propertyList.length );
		ReferenceDescription[] fatherReferences =  VisibilityUnitPmiElem.elementTypeDescription().getReferenceList();
		List newReferences = copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
		// Sized to the expected count so the list's entries are copied into this array.
		ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray( new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length] );
		ChildGroupDescription[] fatherChildGroups =  VisibilityUnitPmiElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0 , newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0 , newChildGroupList, fatherChildGroups.length, childGroupList.length );
		
		// Create the element type description from the element features
		elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos,
																							 Discipline.FIRE, ElementCategory.UNDEFINED, "VisibilityUnitSiteElem", false, 17 );
	}	
	
	/**
	 * Allocates 3 int, 1 long, 1 boolean and 7 object slots, plus 2 child groups and 1 reference,
	 * then applies the inherited defaults.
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
	 * Overrides the parent's getter so this type's own description is reported.
	 */
	public ElementTypeDescription getElementTypeDescription()
	{
		return elementTypeDescription;
	}
		
	/**
	 * Builds the description on first call and then returns the cached one.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		if ( elementTypeDescription == null )
			createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * A copy, so callers cannot change the shared static list.
	 */
	public String[] getSuperElements()
	{
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0 , arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}	

	/**
	 * Carries only the commands of the parent interface.
	 */
	public interface Commands extends VisibilityUnitPmiElem.Commands
	{
	}
}
