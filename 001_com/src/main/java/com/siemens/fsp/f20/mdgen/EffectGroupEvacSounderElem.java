/*
 * Defines an evacuation sounder effect group type that inherits from EffectGroupSuperordinateElem
 * and swaps three of the parent's child-group descriptions for its own. Like its sibling types, it
 * keeps one lazily built static ElementTypeDescription: the protected constructor and the static
 * accessor both create it if it is still null. Each public constructor follows a fixed order:
 * chain to the protected constructor, allocate feature storage in initArrays, then optionally fill
 * values from a map or a DecodeData buffer.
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

public class EffectGroupEvacSounderElem extends EffectGroupSuperordinateElem {

	public interface Commands extends EffectGroupSuperordinateElem.Commands  {
	}

	// reserve space for properties:
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 10;
	
	private static final int CHILD_GROUPS_COUNT = 6;

	
	/** Element super types */
	private static final String[] superElements = { "EffectGroupEvacSounderElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupProtectionElem", "EffectGroupSuperordinateElem", "EposElement", "FC20Element", "ReferenceableInterface" };
	
	
		
	
	// Class variables can be used for properties of groups
	private static ElementTypeDescription elementTypeDescription = null;


	protected EffectGroupEvacSounderElem( final DsElementInitializerObject dsElementInitializerObject ) {
	
		super( dsElementInitializerObject );
		
		// Guarantees that the shared description exists before any public constructor continues,
		// which is why the instance getter can return the field directly.
		if( elementTypeDescription == null ) createElementTypeDescription();
		
	}
	
	public EffectGroupEvacSounderElem( Map propertiesAndReferences ) throws QuickletException {
		// The arrays must be allocated before setFields runs, so the values from the map have
		// storage to go into.
		this( AbstractDsElement.dsElementInitializerObject );
		
		initArrays();
		
		setFields( propertiesAndReferences );
	}

	public EffectGroupEvacSounderElem( DecodeData buffer ) throws QuickletException {
		// Storage is allocated before decode reads field values from the buffer, the same order as
		// in the map constructor.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
		
		decode(buffer);
	}

	/**
	 * Leaves the element with empty feature arrays sized by the constants above.
	 */
	public EffectGroupEvacSounderElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		
		initArrays();
	}
	
	private static void createElementTypeDescription() {
	
		
		// These three parent indices are overwritten by the three own groups. The merged length is
		// parent count + 3 − 3, so it equals the parent count; a parent with 5 groups, for
		// example, still gives 5.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2 };
		
		// With both own lists empty, the merged property and reference arrays reproduce the
		// parent's lists unchanged.
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
		
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 3 ];
		
		// The conditional expression resolves the DsElement Class once and caches it in
		// dsElementClass; the second and third entries reuse the cached value.
		childGroupList[ 0 ] = AbstractDsElement.elementServices.createChildGroupDescription( "effectsNotSupervised", FeatureCategory.CONFIG, "ChannelLogOutputProtectionNotSupervisedElem", true, 0, 1024, true, 3, 32, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		childGroupList[ 1 ] = AbstractDsElement.elementServices.createChildGroupDescription( "effectsSupervised", FeatureCategory.CONFIG, "ChannelLogOutputProtectionSupervisedElem", true, 0, 0, true, 4, 33, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		childGroupList[ 2 ] = AbstractDsElement.elementServices.createChildGroupDescription( "supervisedPositions", FeatureCategory.CONFIG, "ChannelLogSupervisedPositionElem", true, 0, 0, true, 2, 34, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		
		
		// This type's description lists a single command.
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
		
		// The parent groups, the own groups and the overwrite indices go to copyFeatureList. The
		// identical size expression is used to pre-size the toArray target, so the array length
		// matches the list.
		List newChildGroups = AbstractDsElement.copyFeatureList( fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[ ])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
		
		// Combines the merged lists with discipline FIRE, category EFFECT_GROUP and this type's
		// name, and stores the result in the static field.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( 
			
			newPropertyList,
			newReferenceList,
			newChildGroupList, 
			commandInfos,
			Discipline.FIRE,   
			ElementCategory.EFFECT_GROUP,
			"EffectGroupEvacSounderElem",
			false,
			36 );
		
	}
	
	/**
	 * Fills featureArray with arrays sized by this class's constants, then calls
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

	/**
	 * No lazy check is done here, because every constructor path has already built the
	 * description.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Can be called without an instance; it builds the description the first time through.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if( elementTypeDescription == null ) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * Copies the array before returning it, so the static superElements cannot be altered by
	 * callers.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}
	
	/**
	 * Holds the loaded DsElement Class between the child-group descriptions; it stays null until
	 * the first one is built.
	 */
	static Class dsElementClass;

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the failure is unchecked and
	 * needs no throws clause on the static builder.
	 */
	static Class classForName( final String className ) {
	
		try {
			
			return Class.forName( className );
			
		} catch( ClassNotFoundException classNotFoundException ) {
			
			throw new NoClassDefFoundError( classNotFoundException.getMessage() );
			
		}
		
	}
	
	
}
