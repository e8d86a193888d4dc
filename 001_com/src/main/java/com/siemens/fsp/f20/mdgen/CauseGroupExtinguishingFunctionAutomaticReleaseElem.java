package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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


/**
 * CauseGroupExtinguishingFunctionAutomaticReleaseElem.
 * 
 */
public class CauseGroupExtinguishingFunctionAutomaticReleaseElem extends CauseGroupExtinguishingFunctionElem { 

	/**
	 * Four more int slots than the parent's ten: indices 10 to 13 hold the thresholds declared
	 * below.
	 */
	private static final int INT_PROPERTIES_COUNT     = 14; // number of int properties
	/**
	 * The four threshold indices must stay below INT_PROPERTIES_COUNT and must not overlap the
	 * inherited int slots 0 to 9.
	 */
	protected static final int INT_thresholdActivate_AmountZonesInActivate = 10;
	protected static final int INT_thresholdActivate_AmountZonesInPreactivate = 11;
	protected static final int INT_thresholdPreactivate_AmountZonesInActivate = 12;
	protected static final int INT_thresholdPreactivate_AmountZonesInPreactivate = 13;
	private static final int LONG_PROPERTIES_COUNT    =  4; // number of long properties
	private static final int BOOLEAN_PROPERTIES_COUNT =  3; // number of boolean properties
	/**
	 * Twelve object slots; slot 11 is the one used by causeGroupFunctionExtinguishing.
	 */
	private static final int OBJECT_PROPERTIES_COUNT  = 12; // number of Object properties
	/**
	 * Four child-group slots; the causes group uses the last one, index 3.
	 */
	private static final int CHILD_GROUPS_COUNT       =  4; // number of childGroups
	
	/**
	 * Index of the causes group in featureArray.childGroupList and in the type description; the
	 * getters and add/remove helpers all depend on it.
	 */
	protected static final int childGroup_causes = 3;
	

	
	/**
	 * Extends the parent's list by CauseGroupExtinguishingFunctionElem and this class;
	 * getSuperElements hands out copies only.
	 */
	private static final String[] superElements = new String[] {
		"CauseGroupExtinguishingFunctionAutomaticReleaseElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"CauseGroupExtinguishingElem",
		"CauseGroupExtinguishingFunctionElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
	};

	/**
	 * Separate from the parent's static field, so each class keeps its own lazily built
	 * description.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Helper Methods for static initializer ---
	// --------------------------------------------------------------------------------------------------------------------------------

	// Lazily loaded class handles
	static Class causeGroupFunctionExtinguishingEnumClass;
	/**
	 * Cached class handles, each filled on first use by loadClass.
	 */
	static Class extinguishingFaultBehaviourEnumClass;
	static Class dsElementClass;


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Constructor ---
	// --------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Protected Constructor CauseGroupExtinguishingFunctionAutomaticReleaseElem
	 * @param dsElementInitializerObject instance just created
	 */
	protected CauseGroupExtinguishingFunctionAutomaticReleaseElem( final DsElementInitializerObject dsElementInitializerObject ) {
		// The parent chain is initialized first, so the descriptions this class merges with
		// already exist.
		super( dsElementInitializerObject );

		// Ensure an Element description initialized
		if ( elementTypeDescription == null ) {
			// Built once per class; the check is unsynchronized, as in the parent.
			createElementTypeDescription();
		}
	}


	/**
	 * Public Constructor CauseGroupExtinguishingFunctionAutomaticReleaseElem
	 * @param propertiesAndReferences Map containing the propertiesAndReferences to set
	 * @throws QuickletException if instantiation of the Element failed.
	 */
	public CauseGroupExtinguishingFunctionAutomaticReleaseElem( final Map propertiesAndReferences ) throws QuickletException {
		// Description first, then the arrays, then the map values.
		this( AbstractDsElement.dsElementInitializerObject );

		// Must come after this() and before setFields so the arrays exist when values are written.
		initArrays();

		setFields( propertiesAndReferences );
	}

	/**
	 * Public Constructor CauseGroupExtinguishingFunctionAutomaticReleaseElem
	 * @param buffer DecodeData containing decoded properties and references of Element to instantiate
	 * @throws QuickletException if instantiation of the Element failed.
	 */
	public CauseGroupExtinguishingFunctionAutomaticReleaseElem( final DecodeData buffer ) throws QuickletException {
		// Same order for decoding.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();

		// Decoded values replace the threshold defaults.
		decode( buffer );
	}

	/**
	 * Public Constructor CauseGroupExtinguishingFunctionAutomaticReleaseElem
	 * @throws QuickletException if instantiation of the Element failed.
	 */
	public CauseGroupExtinguishingFunctionAutomaticReleaseElem( ) throws QuickletException {
		// Leaves the element holding only its defaults.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
	}


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Internal Methods ---
	// --------------------------------------------------------------------------------------------------------------------------------

	/**
	 * Builds the element type description from the features of this class
	 * merged with those of the super class; the first two properties
	 * overwrite inherited ones.
	 */
	private static void createElementTypeDescription() {
		// basic preparation: create empty lists for all items
		final int[]                     overwrittenPropertyIndexList = new int[] { 0, 1 };
		// Six own properties, of which positions 0 and 1 replace inherited ones, as listed in
		// overwrittenPropertyIndexList.
		final PropertyDescription        [] propertyList = new PropertyDescription        [ 6];
		final ReferenceDescription       [] referenceList = new ReferenceDescription        [0];
		// One own child group, causes, which is appended after the inherited groups.
		final ChildGroupDescription      [] childGroupList = new ChildGroupDescription      [1];
		// create all property descriptions
		try {
			// Redeclares the inherited enum with AUTOMATIC_RELEASE as default; it addresses object
			// slot 11.
			propertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription( "causeGroupFunctionExtinguishing",  ElementPropertyType.ENUM,       FeatureCategory.CONFIG, false, false,  1,  1, false,  11,  28, causeGroupFunctionExtinguishingEnumClass == null ? causeGroupFunctionExtinguishingEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.CauseGroupFunctionExtinguishingEnum" ) : causeGroupFunctionExtinguishingEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), CauseGroupFunctionExtinguishingEnum.AUTOMATIC_RELEASE );
			// Reuses the parent's slot 10 while changing the default to AUTOMATIC_BLOCKING.
			propertyList[ 1] = AbstractDsElement.elementServices.createPropertyDescription( "faultBehaviour",  ElementPropertyType.ENUM,       FeatureCategory.CONFIG, false, false,  1,  1, false,  CauseGroupExtinguishingElem.OBJECT_faultBehaviour,  29, extinguishingFaultBehaviourEnumClass == null ? extinguishingFaultBehaviourEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum" ) : extinguishingFaultBehaviourEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingFaultBehaviourEnum.AUTOMATIC_BLOCKING );
			// The four thresholds take positions 30 to 33, carry no default object, and get their
			// starting values from initDerivedPropertiesArrays.
			propertyList[ 2] = AbstractDsElement.elementServices.createPropertyDescription( "thresholdActivate_AmountZonesInActivate",  ElementPropertyType.INT,       FeatureCategory.CONFIG, false, false,  1,  1, false,  CauseGroupExtinguishingFunctionAutomaticReleaseElem.INT_thresholdActivate_AmountZonesInActivate,  30, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null );
			propertyList[ 3] = AbstractDsElement.elementServices.createPropertyDescription( "thresholdActivate_AmountZonesInPreactivate",  ElementPropertyType.INT,       FeatureCategory.CONFIG, false, false,  1,  1, false,  CauseGroupExtinguishingFunctionAutomaticReleaseElem.INT_thresholdActivate_AmountZonesInPreactivate,  31, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null );
			propertyList[ 4] = AbstractDsElement.elementServices.createPropertyDescription( "thresholdPreactivate_AmountZonesInActivate",  ElementPropertyType.INT,       FeatureCategory.CONFIG, false, false,  1,  1, false,  CauseGroupExtinguishingFunctionAutomaticReleaseElem.INT_thresholdPreactivate_AmountZonesInActivate,  32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null );
			propertyList[ 5] = AbstractDsElement.elementServices.createPropertyDescription( "thresholdPreactivate_AmountZonesInPreactivate",  ElementPropertyType.INT,       FeatureCategory.CONFIG, false, false,  1,  1, false,  CauseGroupExtinguishingFunctionAutomaticReleaseElem.INT_thresholdPreactivate_AmountZonesInPreactivate,  33, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null );
		
		} catch (final RuntimeException e) {
			// Property setup failures are logged and rethrown, leaving this type unusable.
			final String msg  = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "CauseGroupExtinguishingFunctionAutomaticReleaseElem" },
					e );
			AbstractDsElement.log.logp( Level.ERROR, "CauseGroupExtinguishingFunctionAutomaticReleaseElem", "static()", msg.toString() );
			throw new RuntimeException(msg);
		}

		// Holds between 0 and 8 CauseExtinguishingAutomaticReleaseElem children in slot
		// childGroup_causes, position 37.
		childGroupList[ 0] = AbstractDsElement.elementServices.createChildGroupDescription( "causes",
																				  FeatureCategory.CONFIG,
																				  "CauseExtinguishingAutomaticReleaseElem",
																				  true,
																				  0,
																				  8,
																				  true,  CauseGroupExtinguishingFunctionAutomaticReleaseElem.childGroup_causes,
																				  37,
																				  dsElementClass == null ? dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass,
																				  AbstractDsElement.elementServices.getFeatureCodecChildGroup() );

        
		// As in the parent, only the customer-text command is offered.
		final CommandInfo[] commandInfos = new CommandInfo[] 
		 {
			CommandPoolImpl.rqSetCustomerText,
		    }; // FC20 commands

		// copy all properties of this class and all super classes into COMPASS property list
		// so building our own array 
		final PropertyDescription[] fatherProperties = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getPropertyList();

		// Two overridden entries do not add length; with N parent properties the result has N + 6
		// - 2 = N + 4 entries.
		final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
		final PropertyDescription[] newPropertyList
			=
			  (( PropertyDescription[]) newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length ]) );


    // copy all references of this class and all super classes into COMPASS property list
    // if necessary. In our case actually no references we have to handle here
    final ReferenceDescription[] fatherReferences = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getReferenceList();
		// No own references, so the parent list is copied unchanged.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);
  
    // copy all childgroups of this class and all super classes into COMPASS property list
		final ChildGroupDescription[] fatherChildGroups = CauseGroupExtinguishingFunctionElem.elementTypeDescription().getChildGroupList();
		// The inherited groups keep their positions and causes comes last.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList,    0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
 
    // after setting the arrays for properties, references and childGroups we are creating 
    // now the COMPASS element type description
	    elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList  ,
				newChildGroupList ,
				commandInfos, // FC20 commands
				Discipline.FIRE,
				ElementCategory.CAUSE_GROUP_EXTINGUISHING,
				"CauseGroupExtinguishingFunctionAutomaticReleaseElem",
				false,
				40				);
	   }


	/**
	 * Initialize the Arrays in featureArray.
	 */
	private void initArrays() {
		// Sized by this class's counts, which replace any arrays the parent set up.
		featureArray.intProperties     = new int     [ INT_PROPERTIES_COUNT     ];
		featureArray.longProperties    = new long    [ LONG_PROPERTIES_COUNT    ];
		featureArray.booleanProperties = new boolean [ BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties  = new Object  [ OBJECT_PROPERTIES_COUNT  ];
		featureArray.childGroupList    = createList( CHILD_GROUPS_COUNT );

		// Reserved handling (DS-part)
		initDerivedPropertiesArrays();
	}


	/**
	 * Runs after super's defaults, so the threshold values here win; decoded or mapped input set
	 * later overrides them.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Defaults: activate thresholds 1 and 2 zones, preactivate thresholds 0 and 1 zones.
		featureArray.intProperties[INT_thresholdActivate_AmountZonesInActivate] = 1;
		featureArray.intProperties[INT_thresholdActivate_AmountZonesInPreactivate] = 2;
		featureArray.intProperties[INT_thresholdPreactivate_AmountZonesInActivate] = 0;
		featureArray.intProperties[INT_thresholdPreactivate_AmountZonesInPreactivate] = 1;
	}



	/**
	 * Returns this class's own description rather than the parent's.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}


	/**
	 * Builds the description on first call, so addToCauses and removeFromCauses work before any
	 * instance has been created.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null ) {
			createElementTypeDescription();
		}
		return( elementTypeDescription );
	}

	public String[] getSuperElements() {
		String[] arrayToReturn = new String[CauseGroupExtinguishingFunctionAutomaticReleaseElem.superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Queries and Checks ---
	// --------------------------------------------------------------------------------------------------------------------------------
	// *** PROPERTYMARKER - BEGIN ***
	/**
	  * {@inheritDoc}
	  *
	  **/
	public int getThresholdActivate_AmountZonesInActivate() 
		{ return (featureArray.intProperties[CauseGroupExtinguishingFunctionAutomaticReleaseElem.INT_thresholdActivate_AmountZonesInActivate]); }
	/**
	  * {@inheritDoc}
	  *
	  **/
	public int getThresholdActivate_AmountZonesInPreactivate() 
		{ return (featureArray.intProperties[CauseGroupExtinguishingFunctionAutomaticReleaseElem.INT_thresholdActivate_AmountZonesInPreactivate]); }
	/**
	  * {@inheritDoc}
	  *
	  **/
	public int getThresholdPreactivate_AmountZonesInActivate() 
		{ return (featureArray.intProperties[INT_thresholdPreactivate_AmountZonesInActivate]); }
	/**
 	* {@inheritDoc}
	*
	**/
	public int getThresholdPreactivate_AmountZonesInPreactivate() 
		{ return (featureArray.intProperties[INT_thresholdPreactivate_AmountZonesInPreactivate]); }

	// *** PROPERTYMARKER - END ***


	/**
	 * Returns the List of all Child of ChildGroup CauseGroupExtinguishingFunctionAutomaticReleaseElem.causes as an Array.
	 *@return a Array of CauseExtinguishingAutomaticReleaseElem
	 */
	public CauseExtinguishingAutomaticReleaseElem[] getCauses() {
		// Collects only the children in the causes slot, into a typed array.
		return
			( (CauseExtinguishingAutomaticReleaseElem[]) featureArray.childGroupList.toArray( new CauseExtinguishingAutomaticReleaseElem[ 0 ], childGroup_causes ));
	}

	/**
	 * Adds a new Child to the ChildGroup CauseGroupExtinguishingFunctionAutomaticReleaseElem.causes.
	 *
	 * @param child CauseExtinguishingAutomaticReleaseElem to add
	 * @return the result of adding the child
	 *
	 * @throws ClassCastException if parameter doesn't match the expected Element
	 * @throws IllegalArgumentException if the child can't be added to the ChildGroup
	 * @throws NotInConfigurationModeException if the Element is not editable
	 */
	public int addToCauses( final CauseExtinguishingAutomaticReleaseElem child ) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

		// The child-group description supplies the 0..8 bounds and the accepted child type that
		// addChild enforces.
		return ( addChild( 
							child, 
							elementTypeDescription().getChildGroupDescription( CauseGroupExtinguishingFunctionAutomaticReleaseElem.childGroup_causes ) ));
	}


	/**
	 * Removes a Child from the ChildGroup CauseGroupExtinguishingFunctionAutomaticReleaseElem.causes.
	 *
	 * @param child CauseExtinguishingAutomaticReleaseElem to remove
	 * @return the result of removing the child
	 *
	 * @throws ClassCastException if parameter doesn't match the expected Element
	 * @throws IllegalArgumentException if the child can't be removed from the ChildGroup
	 * @throws NotInConfigurationModeException if the Element is not editable
	 */
	public int removeFromCauses( final CauseExtinguishingAutomaticReleaseElem child ) 
			throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The same childGroup_causes description is used, so removal stays consistent with adding.
		return ( removeChild( 
							child, 
							elementTypeDescription().getChildGroupDescription( CauseGroupExtinguishingFunctionAutomaticReleaseElem.childGroup_causes ) ));
	}



	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Child Group Container Handling ---
	// --------------------------------------------------------------------------------------------------------------------------------

    public interface Commands 
			extends CauseGroupExtinguishingFunctionElem.Commands {
		
    }


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Helper methods ---
	// --------------------------------------------------------------------------------------------------------------------------------

	static Class loadClass( String className ) {
		// Missing enum or element classes surface as an Error, not a checked exception.
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
  

} // CauseGroupExtinguishingFunctionAutomaticReleaseElem
