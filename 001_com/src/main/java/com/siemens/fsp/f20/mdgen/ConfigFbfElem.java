/*
 * Describes one configuration element type that owns three child groups of visibility elements and
 * no properties of its own. A static element type description is built lazily, once per class, by
 * taking the parent type's property, reference and child group lists and merging this type's own
 * reference and child groups into them. Every public constructor first chains to the protected
 * one, which makes sure that description exists, then sizes the per-instance feature arrays, then
 * optionally fills them from a map or a decoded buffer. The typed getters and add/remove methods
 * all address their child group through the same fixed group index constants.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.quickstep.loader.QuickletException;

public class ConfigFbfElem extends ConfigUfpOrQbusElem {

	// Attributes
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	/**
	 * Seven slots make room for the highest child group index used here, 6.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;
	/**
	 * Each of these indices is the same value passed as the group index when its child group
	 * description is created, and it is used both to read members from featureArray.childGroupList
	 * and to look up the description for addChild and removeChild, so the three places must stay
	 * in step.
	 */
	protected static final int childGroup_visibilityFbf = 4;
	protected static final int childGroup_visibleExt = 5;
	protected static final int childGroup_visibleRtFire = 6;
	private static final int REFERENCES_COUNT = 1;
	/**
	 * The type's own name comes first, followed by the names returned as the types this element
	 * counts as equivalent to.
	 */
	private static final String superElements[] = {
        "ConfigFbfElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigComElem",
        "ConfigElem",
        "ConfigUfpElem",
        "ConfigUfpOrQbusElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
	};
    /**
     * Shared by all instances; it stays null until the first constructor call or the first call of
     * the static elementTypeDescription().
     */
    private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;
    /**
     * Cache for the DsElement class object, filled by the first child group description that needs
     * it and reused by the others.
     */
    static Class dsElementClass;


	// ---- Constructors, destructors ----------------------------------------------------------------
	
    /**
     * Creates the element and, on first use, the static element type description.
     * 
     * @param dsElementInitializerObject initializer handed on to the super class
     *         
     */
    protected ConfigFbfElem( DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );
        // Only the first construction builds the description; later instances reuse the static
        // one.
        if ( elementTypeDescription == null ) createElementTypeDescription();
    }

	/**
	 * Creates a ConfigFbfElem and sets its fields from the given properties and references.
	 *
	 * @throws QuickletException
	 */
    public ConfigFbfElem( java.util.Map propertiesAndReferences ) throws QuickletException {
        // initArrays must run before setFields so the incoming values have freshly sized arrays to
        // be written into.
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences );
    }

	/**
	 * Creates a ConfigFbfElem by decoding the given buffer.
	 *
	 * @throws QuickletException
	 */
    public ConfigFbfElem( com.siemens.fsp.quickstep.codec.DecodeData buffer ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
        // Decoding fills the arrays just allocated by initArrays, so the two calls must stay in
        // this order.
        decode( buffer );
    }


	/**
	 * Leaves the element with only the values set while the arrays are initialised.
	 */
	public ConfigFbfElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );
		initArrays();
 	}


	// ---- Static Element Type Description ----------------------------------------------------------------

    private static void createElementTypeDescription() {
        
        // Index 0 of the parent's reference list is replaced by this type's own reference, so the
        // merged length is parent + 1 - 1; with 3 parent references the result still holds 3.
        int[] overwrittenReferenceIndexList = { 0 };
        com.siemens.fsp.epos.ds.PropertyDescription[] propertyList;
        com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[ 1 ];
        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList = new com.siemens.fsp.epos.ds.ChildGroupDescription[ 3 ];
        com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList;
        com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList;
        com.siemens.fsp.epos.ds.ChildGroupDescription[] newChildGroupList;
        java.util.List newReferences;

  		// No properties of its own, so the merged property list is just a copy of the parent's.
  		propertyList = new PropertyDescription[ 0 ];
               
        // Defines the reference that takes the place of the parent's reference at index 0.
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
            "physicalElement",
            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
            "PhysicalInterface",
            false,
            false,
            false,
            "PanelElem",
            "logicalConfig",
            true,
            false,
            0,
            1,
            true,
            0,
            31,
            AbstractDsElement.elementServices.getFeatureCodecReference()
		);
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "visibilityFbf",
            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
            "VisibilityUnitPmiElem",
            true,
            0,
            1024,
            true,
            4,
            36,
            dsElementClass == null ? (dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "visibleExt",
            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
            "VisibilityFbfOnExtElem",
            true,
            0,
            1024,
            true,
            5,
            37,
            dsElementClass == null ? (dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "visibleRtFire",
            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
            "VisibilityFbfOnRtFireElem",
            true,
            0,
            1,
            true,
            6,
            38,
            dsElementClass == null ? (dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" )) : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );
        
        CommandInfo[] commandInfos = {
          CommandPoolImpl.rqSetCustomerText
        };

        // Calling the parent's static accessor builds the parent description first if needed.
        // Parent entries are copied first and own entries after them, so parent positions are
        // unchanged; with, say, 5 parent properties and 0 own, the new array has length 5.
        PropertyDescription[] fatherProperties = ConfigUfpOrQbusElem.elementTypeDescription().getPropertyList();
        newPropertyList = new PropertyDescription[ fatherProperties.length + propertyList.length ];
        System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
        System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

        ReferenceDescription[] fatherReferences = ConfigUfpOrQbusElem.elementTypeDescription().getReferenceList();
        // The same length expression sizes both the copy and the array handed to toArray, so
        // toArray fills exactly that array; both must change together if the overwrite list
        // changes.
        newReferences = AbstractDsElement.copyFeatureList( fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length );
        newReferenceList = ( ReferenceDescription[] ) newReferences.toArray( new ReferenceDescription[ fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length ] );

        ChildGroupDescription[] fatherChildGroups = ConfigUfpOrQbusElem.elementTypeDescription().getChildGroupList();
        // Child groups override nothing here, so the three own groups are simply appended after
        // all parent groups.
        newChildGroupList = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );
        // Stores the merged lists, the command set and the type's name in the shared static field
        // that every accessor returns.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            com.siemens.fsp.epos.tl.Discipline.FIRE,
            com.siemens.fsp.epos.tl.ElementCategory.FATFBF,
            "ConfigFbfElem",
            false,
            40
        );
    }


	
	/**
	 * Allocates fresh arrays at the sizes above; initDerivedPropertiesArrays is called last
	 * because it works on the arrays just allocated.
	 */
	private void initArrays() {

		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		featureArray.referenceList = createList( REFERENCES_COUNT );

		initDerivedPropertiesArrays();
	}

    

	// ---- Methods of Class Extensions ----------------------------------------------------------------

    /**
     * Returns the corresponding  <code>ElementTypeDescription</code>.
     * 
     * @return  <code>ElementTypeDescription</code> belonging to this element.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description; it is non-null for any constructed instance
        // because the protected constructor builds it.
        return elementTypeDescription;
    }

    /**
     * Returns the corresponding {@link  com.siemens.fsp.epos.ds.ElementTypeDescription}.
	 * In contrast to {@link #getElementTypeDescription} this is a
	 * static method and can be invoked also on not finaly created elements.   
     * 
     * @return  <code>ElementTypeDescription</code> belonging to this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
    	// Builds the description on demand, so it can be read before any instance exists; the add
    	// and remove methods also go through here.
    	if(elementTypeDescription == null) {
    		createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    

    /**
     * Returns an String array containing the name of all class extension this element has.
     * This means which other elements this element is equivalent to.
     * 
     * @return a String array with the name of all class extensions.
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[ superElements.length ];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }


	// ---- Methods of ConfigFbfElem ----------------------------------------------------------------


    /**
     *
     *
     * @categoryident CONFIG
	 *
	 * @return VisibilityUnitPmiElem 
     */

	public VisibilityUnitPmiElem[] getVisibilityFbf() {
		// Passes a zero-length typed array so the result comes back as a VisibilityUnitPmiElem
		// array holding the members of group 4.
		return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray( new VisibilityUnitPmiElem[0], childGroup_visibilityFbf );
	}

    /**
     *
     *
     * @categoryident CONFIG
	 *
	 * @return VisibilityFbfOnExtElem 
     */

	public VisibilityFbfOnExtElem[] getVisibleExt() {
		return (VisibilityFbfOnExtElem[]) featureArray.childGroupList.toArray( new VisibilityFbfOnExtElem[0], childGroup_visibleExt );
	}

    /**
     *
     *
     * @categoryident CONFIG
	 *
	 * @return VisibilityFbfOnRtFireElem 
     */

	public VisibilityFbfOnRtFireElem[] getVisibleRtFire() {
		// Uses group index 6, so only members of the visibleRtFire group are returned.
		return (VisibilityFbfOnRtFireElem[]) featureArray.childGroupList.toArray( new VisibilityFbfOnRtFireElem[0], childGroup_visibleRtFire );
	}


    /**
     *
     *
     * @categoryident CONFIG
     *
	 *
	 * @param child <code>VisibilityUnitPmiElem</code> to add
	 *
	 * @return index position of the added element, &lt; 0 for failure
     */

	public int addToVisibilityFbf( VisibilityUnitPmiElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Looks up the group description through the static accessor and lets addChild validate
		// and insert the child, returning its position or a negative value.
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_visibilityFbf ) );
	}


    /**
     *
     *
     * @categoryident CONFIG
     *
	 *
	 * @param child <code>VisibilityUnitPmiElem</code> to remove
	 *
	 * @return index of the removed element, &lt; 0 for failure
     */

	public int removeFromVisibilityFbf( VisibilityUnitPmiElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the same group index as the add method, so a child can only be removed from the
		// group it was added to.
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_visibilityFbf ) );
	}


    /**
     *
     *
     * @categoryident CONFIG
     *
	 *
	 * @param child <code>VisibilityFbfOnExtElem</code> to add
	 *
	 * @return index position of the added element, &lt; 0 for failure
     */

	public int addToVisibleExt( VisibilityFbfOnExtElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_visibleExt ) );
	}


    /**
     *
     *
     * @categoryident CONFIG
     *
	 *
	 * @param child <code>VisibilityFbfOnExtElem</code> to remove
	 *
	 * @return index of the removed element, &lt; 0 for failure
     */

	public int removeFromVisibleExt( VisibilityFbfOnExtElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal goes through the visibleExt description at index 5, the same group that
		// getVisibleExt reads.
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_visibleExt ) );
	}


    /**
     *
     *
     * @categoryident CONFIG
     *
	 *
	 * @param child <code>VisibilityFbfOnRtFireElem</code> to add
	 *
	 * @return index position of the added element, &lt; 0 for failure
     */

	public int addToVisibleRtFire( VisibilityFbfOnRtFireElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_visibleRtFire ) );
	}


    /**
     *
     *
     * @categoryident CONFIG
     *
	 *
	 * @param child <code>VisibilityFbfOnRtFireElem</code> to remove
	 *
	 * @return index of the removed element, &lt; 0 for failure
     */

	public int removeFromVisibleRtFire( VisibilityFbfOnRtFireElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal goes through the visibleRtFire description at index 6, matching
		// addToVisibleRtFire and getVisibleRtFire.
		return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_visibleRtFire ) );
	}




	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the loader can be
	 * called inside an expression in the static builder, which declares no checked exceptions.
	 */
	static Class loadClass( String classname ) {
		try {
			return Class.forName( classname );
		} catch ( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

	/**
	 * Adds no constants, so only the inherited command constants apply to this type.
	 */
	public interface Commands extends ConfigUfpOrQbusElem.Commands {
	}

}
