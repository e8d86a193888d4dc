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

import java.util.Map;


//CHECKSTYLE:OFF
/**
 * CauseGroupExtinguishingElem.
 * 
 */
public abstract class CauseGroupExtinguishingElem extends CauseGroupElem {

	// CHECKSTYLE:ON
	private static final int INT_PROPERTIES_COUNT     = 10; // number of int properties
	/**
	 * The four counts size the per-instance feature arrays in initArrays; a property index such as
	 * OBJECT_faultBehaviour must stay below its count, so with 11 object slots the highest usable
	 * index is 10.
	 */
	private static final int LONG_PROPERTIES_COUNT    =  4; // number of long properties
	private static final int BOOLEAN_PROPERTIES_COUNT =  3; // number of boolean properties
	private static final int OBJECT_PROPERTIES_COUNT  = 11; // number of Object properties
	private static final int CHILD_GROUPS_COUNT       =  2; // number of childGroups
	/**
	 * Slot of faultBehaviour in featureArray.objectProperties; the subclass reuses this constant
	 * when it redeclares the property, so both descriptions address the same slot and
	 * getFaultBehaviour reads whichever default the concrete class set.
	 */
	protected static final int OBJECT_faultBehaviour = 10;
	/**
	 * Returned only as a copy by getSuperElements, so callers cannot alter this shared list.
	 */
	private static final String[] superElements = new String[] {
		"CauseGroupExtinguishingElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
	};

	/**
	 * Built lazily on first use and shared by all instances; the null check and assignment are not
	 * synchronized, so two threads arriving together may each build a description and the last
	 * write wins.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Helper Methods for static initializer ---
	// --------------------------------------------------------------------------------------------------------------------------------

	// Lazily loaded class handle
	static Class extinguishingFaultBehaviourEnumClass;


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Constructor ---
	// --------------------------------------------------------------------------------------------------------------------------------
	/**
	 * Protected Constructor CauseGroupExtinguishingElem
	 * @param dsElementInitializerObject instance just created
	 */
	protected CauseGroupExtinguishingElem( final DsElementInitializerObject dsElementInitializerObject ) {
		// The superclass constructor runs first, so the parent description exists before this
		// class appends its own features to it.
		super( dsElementInitializerObject );

		// Ensure an Element description initialized
		if ( elementTypeDescription == null ) {
			// Skipped after the first instance; the description is static and built only once.
			createElementTypeDescription();
		}
	}


	/**
	 * Public Constructor CauseGroupExtinguishingElem
	 * @param propertiesAndReferences Map containing the propertiesAndReferences to set
	 * @throws QuickletException if instantiation of the Element failed.
	 */
	public CauseGroupExtinguishingElem( final Map propertiesAndReferences ) throws QuickletException {
		// Every public constructor funnels through the protected one so the type description is
		// guaranteed before the feature arrays are sized.
		this( AbstractDsElement.dsElementInitializerObject );

		// Arrays must exist before setFields writes into them; calling setFields first would hit
		// null arrays.
		initArrays();

		// Map values overwrite the defaults placed by initDerivedPropertiesArrays.
		setFields( propertiesAndReferences );
	}

	/**
	 * Public Constructor CauseGroupExtinguishingElem
	 * @param buffer DecodeData containing decoded properties and references of Element to instantiate
	 * @throws QuickletException if instantiation of the Element failed.
	 */
	public CauseGroupExtinguishingElem( final DecodeData buffer ) throws QuickletException {
		// Same order as the map constructor: description, then arrays, then content.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();

		// Decoded values replace the defaults set in initArrays.
		decode( buffer );
	}

	/**
	 * Public Constructor CauseGroupExtinguishingElem
	 * @throws QuickletException if instantiation of the Element failed.
	 */
	public CauseGroupExtinguishingElem( ) throws QuickletException {
		// Without arguments the element keeps only the defaults from initArrays.
		this( AbstractDsElement.dsElementInitializerObject );

		initArrays();
	}


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Internal Methods ---
	// --------------------------------------------------------------------------------------------------------------------------------

	/**
	 * Builds the element type description from the features of this class
	 * appended to those of the super class.
	 */
	private static void createElementTypeDescription() {
		// basic preparation: create empty lists for all items
		final PropertyDescription        [] propertyList = new PropertyDescription        [ 1];
		// No own references or child groups; the empty arrays keep the merge code below uniform.
		final ReferenceDescription       [] referenceList = new ReferenceDescription        [0];
		final ChildGroupDescription      [] childGroupList = new ChildGroupDescription      [0];
		// create all property descriptions
		try {
			// Position 26 and the enum class are handed to the element services; the enum class is
			// loaded once and cached in the static field, and NO_BLOCKING is the default value for
			// this element type.
			propertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription( "faultBehaviour",  ElementPropertyType.ENUM,       FeatureCategory.CONFIG, false, false,  1,  1, false,  CauseGroupExtinguishingElem.OBJECT_faultBehaviour,  26, extinguishingFaultBehaviourEnumClass == null ? extinguishingFaultBehaviourEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum" ) : extinguishingFaultBehaviourEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ExtinguishingFaultBehaviourEnum.NO_BLOCKING );
		} catch (final RuntimeException e) {
			// Any failure while describing properties is logged and rethrown unchecked, so the
			// type cannot be used with a partial description.
			final String msg  = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] { "CauseGroupExtinguishingElem" },
					e );
			AbstractDsElement.log.logp( Level.ERROR, "CauseGroupExtinguishingElem", "static()", msg.toString() );
			throw new RuntimeException(msg);
		}


		// Only the customer-text command is offered by this element type.
		final CommandInfo[] commandInfos = new CommandInfo[] 
		 {
			CommandPoolImpl.rqSetCustomerText,
		    }; // FC20 commands

		// copy all properties of this class and all super classes into COMPASS property list
		// so building our own array 
		final PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
		// Parent properties come first and own properties are appended, so parent positions stay
		// unchanged; with one own property the list grows by exactly one.
		final PropertyDescription[] newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
   
    // copy all references of this class and all super classes into COMPASS property list
    // if necessary. In our case actually no references we have to handle here
    final ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
		// With no own references this is a plain copy of the parent list.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[ fatherReferences.length + referenceList.length ];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList,    0, newReferenceList, fatherReferences.length, referenceList.length);
  
    // copy all childgroups of this class and all super classes into COMPASS property list
    // if necessary. In our case actually no childGroups we have to handle here
		final ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
		// Likewise a plain copy of the parent child groups.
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
				"CauseGroupExtinguishingElem",
				false,
				30				);
	   }


	/**
	 * Initialize the Arrays in featureArray.
	 */
	private void initArrays() {
		featureArray.intProperties     = new int     [ INT_PROPERTIES_COUNT     ];
		featureArray.longProperties    = new long    [ LONG_PROPERTIES_COUNT    ];
		featureArray.booleanProperties = new boolean [ BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties  = new Object  [ OBJECT_PROPERTIES_COUNT  ];
		featureArray.childGroupList    = createList( CHILD_GROUPS_COUNT );

		// Reserved handling (DS-part)
		initDerivedPropertiesArrays();
	}


	/**
	 * Returns a reference to the description of this element. It is implemented
	 * as singleton.
	 * 
	 * @return the element type description
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return( elementTypeDescription );
	}


	/**
	 * Static access point used by subclasses to merge their features onto this description; builds
	 * it on demand.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null ) {
			createElementTypeDescription();
		}
		return( elementTypeDescription );
	}
	
	/**
	 * Type name first, then every supertype and interface name.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[CauseGroupExtinguishingElem.superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Queries and Checks ---
	// --------------------------------------------------------------------------------------------------------------------------------
	// *** PROPERTYMARKER - BEGIN ***
        /**
          * corresponding implementation class: {@link com.siemens.fsp.f20.mdgen.ExtinguishingFaultBehaviourEnum}
	  * {@inheritDoc}
	  *
	  **/
	public ExtinguishingFaultBehaviourEnum getFaultBehaviour() 
		{ return ((ExtinguishingFaultBehaviourEnum)featureArray.objectProperties[OBJECT_faultBehaviour]); }

	// *** PROPERTYMARKER - END ***



	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Child Group Container Handling ---
	// --------------------------------------------------------------------------------------------------------------------------------

    public interface Commands extends CauseGroupElem.Commands {
		
    }


	// --------------------------------------------------------------------------------------------------------------------------------
	// --- Helper methods ---
	// --------------------------------------------------------------------------------------------------------------------------------

	static Class loadClass( String className ) {
		// Turns a missing class into an Error, which the RuntimeException handler around the
		// property descriptions does not catch.
		try {
			return Class.forName( className );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
    

} // CauseGroupExtinguishingElem
