/*
 * Defines a universal evacuation effect group type that extends EffectGroupElem by appending a
 * single "sounders" child group, holding ChannelLogSounderEvacElem children, after all of the
 * parent's groups. One static ElementTypeDescription, built lazily by
 * createElementTypeDescription, is shared by all instances. The typed sounders accessors resolve
 * that group through the description using the fixed index childGroup_sounders. Constructors chain
 * to the protected one, which builds the description if needed, then allocate feature storage
 * before applying map or buffer data.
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

public class EffectGroupEvacUniElem extends EffectGroupElem {

	public interface Commands extends EffectGroupElem.Commands  {
	}

	/*
	 *  Start of section for class constants which must be calculated
	 *  from child classes.
	 */

	// indices for child groups:
	final protected static int childGroup_sounders = 2;
	
	
	//  End of section for class constants which must be calculated
	//	from child classes.
	

	// reserve space for properties:
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 10;
	
	private static final int CHILD_GROUPS_COUNT = 3;

	
	/** Element super types */
	private static final String[] superElements = { "EffectGroupEvacUniElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EffectGroupElem", "EposElement", "FC20Element", "ReferenceableInterface" };
	
	
		
	
	// Class variables can be used for properties of groups
	private static ElementTypeDescription elementTypeDescription = null;


	protected EffectGroupEvacUniElem( final DsElementInitializerObject dsElementInitializerObject ) {
	
		super( dsElementInitializerObject );
		
		// Ensures the shared description exists before any public constructor goes on, so the
		// sounders methods can look up their group.
		if( elementTypeDescription == null ) createElementTypeDescription();
		
	}
	
	public EffectGroupEvacUniElem( Map propertiesAndReferences ) throws QuickletException {
		// Storage is allocated before setFields applies the map's values.
		this( AbstractDsElement.dsElementInitializerObject );
		
		initArrays();
		
		setFields( propertiesAndReferences );
	}

	public EffectGroupEvacUniElem( DecodeData buffer ) throws QuickletException {
		// Storage is allocated before decode fills fields from the buffer.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
		
		decode(buffer);
	}

	/**
	 * Leaves the element with empty arrays sized by this class's constants.
	 */
	public EffectGroupEvacUniElem() throws QuickletException {
		this( AbstractDsElement.dsElementInitializerObject );
		
		initArrays();
	}
	
	private static void createElementTypeDescription() {
	
		
		// No own properties or references are defined, so the merged arrays for these two lists
		// copy the parent's lists exactly.
		PropertyDescription[] propertyList = new PropertyDescription[ 0 ];
		
		ReferenceDescription[] referenceList = new ReferenceDescription[ 0 ];
		
		
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[ 1 ];
		
		// This is the only own child group. The DsElement Class is loaded through classForName on
		// first use and cached in dsElementClass.
		childGroupList[ 0 ] = AbstractDsElement.elementServices.createChildGroupDescription( "sounders", FeatureCategory.CONFIG, "ChannelLogSounderEvacElem", true, 0, 1024, true, 2, 28, ( dsElementClass == null ? ( dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass ), AbstractDsElement.elementServices.getFeatureCodecChildGroup() );
		
		
		// The description carries just this one command.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
		
		
		// get superelements properties,references, childgroups
		PropertyDescription[] fatherProperties = EffectGroupElem.elementTypeDescription().getPropertyList();
		
		// extend properties
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );
		
		ReferenceDescription[] fatherReferences = EffectGroupElem.elementTypeDescription().getReferenceList();
		
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );	
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );
		
		ChildGroupDescription[] fatherChildGroups = EffectGroupElem.elementTypeDescription().getChildGroupList();
		
		// Nothing is overwritten here: the parent groups are copied first and the sounders group
		// follows. With 2 parent groups the result has 3 entries and sounders sits at index 2.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );	
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
		
		
		// Builds the description with discipline FIRE, category EFFECT_GROUP and this type's name,
		// and caches it in the static field.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription( 
			
			newPropertyList,
			newReferenceList,
			newChildGroupList, 
			commandInfos,
			Discipline.FIRE,   
			ElementCategory.EFFECT_GROUP,
			"EffectGroupEvacUniElem",
			false,
			30 );
		
	}
	
	/**
	 * Sizes featureArray from this class's constants, then calls initDerivedPropertiesArrays.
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
	 * Static lookup that builds the description on first use; the add and remove methods below go
	 * through it.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if( elementTypeDescription == null ) createElementTypeDescription();
		return elementTypeDescription;
	}
	
	/**
	 * Returns a copy, so the shared superElements array cannot be modified from outside.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[ superElements.length ];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}
		
	// begin child group methods
		
	public ChannelLogSounderEvacElem[] getSounders () {
		// Asks the child-group list for the entries stored under index childGroup_sounders, typed
		// as ChannelLogSounderEvacElem through the zero-length array argument.
		return (ChannelLogSounderEvacElem[ ])featureArray.childGroupList.toArray(new ChannelLogSounderEvacElem[0], childGroup_sounders );
	}
		
		public int addToSounders( final ChannelLogSounderEvacElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			// Passes the child together with the sounders group description to addChild, resolving
			// the description through the lazy static accessor.
			return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_sounders ) );
		}
	
		public int removeFromSounders( final ChannelLogSounderEvacElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
			// Mirrors addToSounders and resolves the same group description for removeChild.
			return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_sounders ) );
		}
	
		// end child group methods
			
	static Class dsElementClass;

	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
	 * static builder that calls it needs no throws clause.
	 */
	static Class classForName( final String className ) {
	
		try {
			
			return Class.forName( className );
			
		} catch( ClassNotFoundException classNotFoundException ) {
			
			throw new NoClassDefFoundError( classNotFoundException.getMessage() );
			
		}
		
	}
	
	
}
