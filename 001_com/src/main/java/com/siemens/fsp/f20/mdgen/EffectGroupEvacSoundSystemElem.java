/*
 * Defines an evacuation sound-system effect group type that inherits everything from
 * EffectGroupSuperordinateElem and replaces four of its child-group descriptions. One static
 * ElementTypeDescription is shared by all instances and is built lazily, on first construction or
 * on the first call to elementTypeDescription(), by merging the parent's property, reference and
 * child-group lists with this class's own. Each public constructor first chains to the protected
 * one, which makes sure that description exists. It then sizes the per-instance feature arrays,
 * and only after that applies a property map or decodes a buffer.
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

public class EffectGroupEvacSoundSystemElem extends EffectGroupSuperordinateElem {

	public interface Commands extends EffectGroupSuperordinateElem.Commands  {
	}

	// reserve space for properties:
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 10;
	
	private static final int CHILD_GROUPS_COUNT = 6;

	
	/** Element super types */
	private static final String[] superElements = { "EffectGroupEvacSoundSystemElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupProtectionElem", "EffectGroupSuperordinateElem", "EposElement", "FC20Element", "ReferenceableInterface" };
	
	
		
	
	// Class variables can be used for properties of groups
	private static ElementTypeDescription elementTypeDescription = null;


	protected EffectGroupEvacSoundSystemElem( final DsElementInitializerObject dsElementInitializerObject ) {
	
		super( dsElementInitializerObject );
		
		// The description is built here on first construction, so getElementTypeDescription, which
		// has no null check of its own, already finds it set for any constructed object.
		if( elementTypeDescription == null ) createElementTypeDescription();
		
	}
	
	public EffectGroupEvacSoundSystemElem( Map propertiesAndReferences ) throws QuickletException {
		// initArrays runs between the chained constructor and setFields, so storage sized by this
		// class's counts is in place before the map's values are applied.
		this( AbstractDsElement.dsElementInitializerObject );
		
		initArrays();
		
		setFields( propertiesAndReferences );
	}

	public EffectGroupEvacSoundSystemElem( DecodeData buffer ) throws QuickletException {
		// Same order as the map constructor: allocate storage first, then read the field values
		// from the buffer.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
		
		decode(buffer);
	}

	/**
	 * Produces an element with freshly sized, unfilled feature arrays and no values applied.
	 */
	public EffectGroupEvacSoundSystemElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		
		initArrays();
	}
	
	private static void createElementTypeDescription() {
	
		
		// These are indices of parent child groups that the four descriptions below replace. The
		// merged size is parent count + 4 − 4, which equals the parent count; for example, a
		// parent with 6 groups still yields 6.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3 };
		
		// No own properties or references are added, so the merged property and reference arrays
		// below end up as copies of the parent's, in the same order.
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
		
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 4 ];
		
		// All four entries share one cached DsElement Class. The ternary loads it through
		// classForName only while dsElementClass is null, then stores it for the following
		// entries.
		childGroupList[ 0 ] = AbstractDsElement.elementServices.createChildGroupDescription( "effectsNotSupervised", FeatureCategory.CONFIG, "ChannelLogOutputProtectionNotSupervisedElem", true, 0, 1024, true, 3, 32, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		childGroupList[ 1 ] = AbstractDsElement.elementServices.createChildGroupDescription( "effectsSupervised", FeatureCategory.CONFIG, "ChannelLogOutputProtectionSupervisedElem", true, 0, 0, true, 4, 33, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		childGroupList[ 2 ] = AbstractDsElement.elementServices.createChildGroupDescription( "subordinateControls", FeatureCategory.CONFIG, "EffectSubordinateControlElem", true, 0, 0, true, 5, 34, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		childGroupList[ 3 ] = AbstractDsElement.elementServices.createChildGroupDescription( "supervisedPositions", FeatureCategory.CONFIG, "ChannelLogSupervisedPositionElem", true, 0, 0, true, 2, 35, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		
		
		// The command array passed into the description holds just this one entry.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
		
		
		// get superelements properties,references, childgroups
		PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
		
		// extend properties
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
		
		ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
		
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );	
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
		
		ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
		
		// copyFeatureList receives the parent groups, the own groups, the overwrite indices and
		// the expected size. The same size expression is passed to toArray, so the typed array has
		// exactly the length the list was built for.
		List newChildGroups = AbstractDsElement.copyFeatureList( fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[ ])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
		
		// Builds the description from the merged lists, with discipline FIRE, category
		// EFFECT_GROUP and this type's name, and caches it in the static field.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( 
			
			newPropertyList,
			newReferenceList,
			newChildGroupList, 
			commandInfos,
			Discipline.FIRE,   
			ElementCategory.EFFECT_GROUP,
			"EffectGroupEvacSoundSystemElem",
			false,
			37 );
		
	}
	
	/**
	 * Assigns featureArray's storage from this class's capacity constants, then calls
	 * initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		/* init featureArray based on numbers of properties */
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();	
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static entry point that works before any instance exists and builds the description on its
	 * first call.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if( elementTypeDescription == null ) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * Hands out a fresh copy, so callers cannot change the shared superElements array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}
	
	/**
	 * Caches the DsElement Class used for every child-group description; it is filled on first use
	 * in createElementTypeDescription.
	 */
	static Class dsElementClass;

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
	 * so the static builder that calls this needs no throws clause.
	 */
	static Class classForName( final String className ) {
	
		try {
			
			return Class.forName( className );
			
		} catch( ClassNotFoundException classNotFoundException ) {
			
			throw new NoClassDefFoundError( classNotFoundException.getMessage() );
			
		}
		
	}
	
	
}
