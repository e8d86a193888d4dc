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
 * DeviceMEA20IElem.
 * <!--
 * (DE=Geraet: I-Ebene)
 * 
 * This represents the existence of a device for ICS purposes.
 * 
 * The object that is monitored/controlled.
 *
 * -->
 */
public class DeviceMEA20IElem
    extends DeviceMEA20BaseElem

{

    //==========================================================================
    // Constants.
    //==========================================================================

    /**
     * Count of persistent properties of type int.
     */
    private static final int INT_PROPERTIES_COUNT = 15;

    /**
     * Count of persistent properties of type long.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Count of persistent properties of type boolean.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /**
     * Count of persistent properties of type byte.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Count of all persistent properties of type object.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * Count of child groups.
     */
    private static final int CHILD_GROUPS_COUNT = 13;

    /* <SCE> Indices of child groups */
    /**
     * Index of child group 'genericInputOutputs'.
     */
    protected static final int childGroup_genericInputOutputs = 12;
    /* </SCE> */

    /**
     * TypeLibrary derived elements and extension to Elements of parent type.
     */
    private static final String[] superElements =
        {
            "DeviceMEA20IElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "DeviceElem",
            "DeviceInterface",
            "DeviceMEA20BaseElem",
            "EposElement",
            "FC20Element",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface"
        };

    /**
     * ElementTypeDescription of type DeviceMEA20IElem.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached class object of DsElement.
     */
    static Class dsElementClass;

    //==========================================================================
    // Constructors.
    //==========================================================================

    /** 
     * Internal constructor that initiates elements internals for property
     * setting.
     * @param $dsElementInitializerObject Object that is holding data to intialize
     * localization, parent.
     */
    protected DeviceMEA20IElem( final DsElementInitializerObject $dsElementInitializerObject )
        {
            // The parent constructor runs first, so the parent's type description exists before
            // this class merges its own features onto it.
            super( $dsElementInitializerObject );
            
            // The type description is shared by all instances and built lazily on first use; the
            // check is unsynchronized, so concurrent first constructions can each build it.
            if ( DeviceMEA20IElem.elementTypeDescription == null )
            {
                // Create Type description.
                DeviceMEA20IElem.createElementTypeDescription();
            }
        }

    /**
     * Constructs a new DeviceMEA20IElem.
     * @param $setFields Map for setting properties and creating references.
     * @throws QuickletException In case of problems with DeviceMEA20IElem element creation.
     */
    public DeviceMEA20IElem( 
            final Map $setFields )
    throws QuickletException 
    
    {
        // The internal constructor runs first so the type description exists before the arrays are
        // created and filled.
        this( AbstractDsElement.dsElementInitializerObject );
        // Initialize the internal arrays that hold the actual data this element is
        // representing.
        this.initArrays();
        // Now set all data given with the parameter setFieldMap.
        // If no valid setFieldMap was given (i.e. only null or an empty once) no explicit 
        // values are set. 
        // In this case the defaults implicitly represented by initArrays() are used.
        this.setFields( $setFields );
    }
    
    /**
     * Constructs a DeviceMEA20IElem based on the content of the given DecodeData object.
     * @param $decodeData DecodeData object to construct the element.
     * @throws QuickletException In case of problems creating the element.
     */
    public DeviceMEA20IElem(
        final DecodeData $decodeData )
        throws QuickletException
       {
           // Arrays must exist before decode() writes the decoded values into them.
           this( AbstractDsElement.dsElementInitializerObject );
           // Initialize the internal arrays that hold the actual data this element is
           // representing.
           this.initArrays();
           // Now set all data contained in the given DecodeData object.
           this.decode( $decodeData );
       }
    
    /**
     * Constructs a DeviceMEA20IElem.
     * @throws QuickletException In case of problems with DeviceMEA20IElem element creation.
     */
    public DeviceMEA20IElem()
        throws QuickletException
    {
    	 // This constructor leaves all properties at the defaults from initArrays().
    	 this( AbstractDsElement.dsElementInitializerObject );
        // Initialize the internal arrays that hold the actual data this element is
        // representing.
        this.initArrays();
    }

    //==========================================================================
    // Methods.
    //==========================================================================

    /**
     * Create the ElementTypeDescription of this class.
     */
    private static void createElementTypeDescription()
    //----------------------------------------------------------------------

    {
        // Indices of inherited properties overwritten by this element.
        final int[] overwrittenPropertyIndexList = new int[] {0};

        // Generate Properties.
        final PropertyDescription[] $propertyList = new PropertyDescription[1];
        // Generate References.
        final ReferenceDescription[] $referenceList = new ReferenceDescription[0];
        // Generate Child Groups.
        final ChildGroupDescription[] $childGroupList = new ChildGroupDescription[1];

        /* <SCE> Mapping of property description elements */
        final Integer propertyIndex0 = Integer.valueOf( 0 );
		// An error while building the property description is logged and rethrown; the static
		// field stays null, so a later construction tries again.
		try
		{
		    // This replaces inherited property index 0, so the merged property count equals the
		    // father's count.
		    $propertyList[ propertyIndex0.intValue() ] =
		    AbstractDsElement.elementServices.createPropertyDescription(
		        "hwType",
		        ElementPropertyType.INT,
		        FeatureCategory.CONFIG,
		        false,
		        true,
		        1,
		        1,
		        false,
		        7,
		        33,
		        Integer.TYPE,
		        AbstractDsElement.elementServices.getFeatureCodecInt(),
		         null);
		}
		catch ( RuntimeException $rte )
		{
			 // ERROR: Property description could not be created.
			String $rteString = AbstractDsElement.getErrorMessage(
			                                 AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
			                                 new String[] { "DeviceMEA20IElem" },
			                                 $rte );
			// The method name "static()" is only a label for the log entry.
			AbstractDsElement.log.logp( Level.ERROR, "DeviceMEA20IElem", "static()", $rteString.toString() );
			// The message text is kept but the original exception is not attached as a cause.
			throw new RuntimeException( $rteString );
		}
		/* </SCE> */

        /* <SCE> Mapping of child group description elements */
		$childGroupList[0] =
        AbstractDsElement.elementServices.createChildGroupDescription(
             "genericInputOutputs",
             FeatureCategory.CONFIG,
             "ChannelPhysControlMonitoringLineMEAElem",
             true,
             4,
             4,
             true,
             12,
             46,
             DeviceMEA20IElem.dsElementClass == null ?
            (DeviceMEA20IElem.dsElementClass = DeviceMEA20IElem.classForName( "com.siemens.fsp.epos.ds.DsElement" )) : DeviceMEA20IElem.dsElementClass,
             AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		/* </SCE> */

        // Command List to create Element Type Description.
		/* <SCE> Mapping of command info element */
        final CommandInfo[] $neededCommands =
        { CommandPoolImpl.rqSetCustomerText };
        /* </SCE> */

        //------------------------------------------------------------------
        // Get Properties, References and Child Groups from FatherViews.
        //------------------------------------------------------------------

        // -----------------Create Properties------------------------------------
        // First the superior Properties will be taken.
        final PropertyDescription[] $fatherPropertyList = DeviceMEA20BaseElem.
                                                          elementTypeDescription().getPropertyList();
        // Merge the superior Properties with the Properties of this element.
        final List $mergedPropertyList = AbstractDsElement.copyFeatureList( $fatherPropertyList, $propertyList, overwrittenPropertyIndexList, $fatherPropertyList.length + $propertyList.length - overwrittenPropertyIndexList.length );
        // The target array is sized exactly to the merged count, which copyFeatureList is given as
        // its expected size.
        final PropertyDescription[] $mergedProperties = (PropertyDescription[])$mergedPropertyList.toArray(new PropertyDescription[$fatherPropertyList.length + $propertyList.length - overwrittenPropertyIndexList.length]);
        // -----------------Create Properties END--------------------------------

        // -----------------Create References------------------------------------
        final ReferenceDescription[] $fatherReferenceList = DeviceMEA20BaseElem.
                                                            elementTypeDescription().getReferenceList();
        // Create an array that holds the superior and own References. It's the exact size.
        final ReferenceDescription[] $mergedReferences = new ReferenceDescription[$fatherReferenceList.length + $referenceList.length];
        // Copy the father's ReferenceList() to the new ReferenceDescription array.
        System.arraycopy( $fatherReferenceList, 0, $mergedReferences, 0,
                          $fatherReferenceList.length );
        // And copy this view's ReferenceList() to the new ReferenceDescription array.
        System.arraycopy(    $referenceList, 0, $mergedReferences, $fatherReferenceList.length,
                             $referenceList.length);
        
        // -----------------Create References END--------------------------------

        // -----------------Create ChildGroups----------------------------------
        final ChildGroupDescription[] $fatherChildGroupList = DeviceMEA20BaseElem.
                                                              elementTypeDescription().getChildGroupList();

        // Now merge the new ChildGroupsArrays with the super ChildGroups
        final ChildGroupDescription[] $mergedChildGroups = new ChildGroupDescription[$fatherChildGroupList.length + $childGroupList.length];
        // Copy the father's ChildGroupList() to the new ChildGroupDescription array.
        System.arraycopy( $fatherChildGroupList, 0, $mergedChildGroups, 0,
                          $fatherChildGroupList.length );
        // And copy this view's ChildGroupList() to the new ChildGroupDescription array.
        System.arraycopy( $childGroupList, 0, $mergedChildGroups, $fatherChildGroupList.length,
                          $childGroupList.length );
        // -----------------Create ChildGroups END-------------------------------

        // Call Service to create one ElementTypeDescription for this view.
		/* <SCE> Mapping of element type description */
        DeviceMEA20IElem.elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                $mergedProperties,
                $mergedReferences,
                $mergedChildGroups,
                $neededCommands,
                Discipline.FIRE,
                ElementCategory.DEVICE_OTHER,
                "DeviceMEA20IElem",
                false,
                52 );
        /* </SCE> */
    }

    /**
     * Init array.
     */
    private void initArrays()
    //----------------------------------------------------------------------
    {
        // Create arrays for persistent properties.
        this.featureArray.intProperties = new int[DeviceMEA20IElem.INT_PROPERTIES_COUNT];
        // Array sizes must cover every slot written by this class and its parent, for example int
        // index 7 for hwType.
        this.featureArray.longProperties = new long[DeviceMEA20IElem.LONG_PROPERTIES_COUNT];
        // Booleans start as false until defaults or setFields override them.
        this.featureArray.booleanProperties = new boolean[DeviceMEA20IElem.
                                                          BOOLEAN_PROPERTIES_COUNT];
        // Bytes start as 0 until defaults or setFields override them.
        this.featureArray.byteProperties = new byte[DeviceMEA20IElem.BYTE_PROPERTIES_COUNT];
        // Object properties start as null until defaults or setFields override them.
        this.featureArray.objectProperties = new Object[DeviceMEA20IElem.OBJECT_PROPERTIES_COUNT];
        //------------------------------------------------------------------

        // ChildGroups.
        // This View.
        this.featureArray.childGroupList = this.createList(DeviceMEA20IElem.
                                        CHILD_GROUPS_COUNT);

        // SetDefaults for derived Properties.
        this.initDerivedPropertiesArrays();
    }

    /**
     * Set defaults for derived properties.
     */
    protected void initDerivedPropertiesArrays()
    //----------------------------------------------------------------------
    {
    	// Parent defaults are applied first so that this class's hwType default of 4 overwrites
    	// the value in the shared slot.
    	super.initDerivedPropertiesArrays();

        //------------------------------------------------------------------
        // Derived Int Properties -- <ul>
		
		/* <SCE> Default value of property hwType */
		this.featureArray.intProperties[7] = 4;
		/* </SCE> -- </ul> */
        //------------------------------------------------------------------
    }


    /**
     * Returns the shared static description, which is set once any constructor has run.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns null only when no instance has been constructed and elementTypeDescription() has
        // not been called yet.
        return DeviceMEA20IElem.elementTypeDescription;
    }

    /**
     * Get entire elements type description.
     * @return type description of element
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The same lazy, unsynchronized build as in the constructor.
        if ( DeviceMEA20IElem.elementTypeDescription == null )
        {
            // Create Type description.
            DeviceMEA20IElem.createElementTypeDescription();
        }
        // After a successful build every caller gets the same object.
        return DeviceMEA20IElem.elementTypeDescription;
    }

    /**
     * returns the super elements that this element 'inherits'.
     * @return String array containing the super elements
     */
    public String[] getSuperElements()
    {
        // A copy is returned so callers cannot change the shared static array.
        final String[] $arrayToReturn = new String[DeviceMEA20IElem.
                                        superElements.length];
        // This is a shallow copy of immutable Strings.
        System.arraycopy( DeviceMEA20IElem.superElements, 0, $arrayToReturn, 0,
                          DeviceMEA20IElem.superElements.length);
        // The first entry is always this class's own name.
        return $arrayToReturn;
    }

    //==========================================================================
    // Getter and setter methods for child groups (automatically generated).
    //==========================================================================

    /**
     * offers read access to the child group named genericInputOutputs.
     * @return the ChannelPhysControlMonitoringLineMEAElem[] in the child group
     */
    public ChannelPhysControlMonitoringLineMEAElem[] getGenericInputOutputs()
    {
		/* <SCE> Mapping of getter method (by call) */
		return (ChannelPhysControlMonitoringLineMEAElem[])this.featureArray.childGroupList.toArray(new ChannelPhysControlMonitoringLineMEAElem[0], DeviceMEA20IElem.childGroup_genericInputOutputs);
		/* </SCE> */
	}

    /**
     * offers write access to the child group named genericInputOutputs.
     * @param $newChild the ChannelPhysControlMonitoringLineMEAElem to be added to the child group
     * @return the position in the child group, where the element was added
     * @throws java.lang.ClassCastException if the given Element has the wrong type for the child group
     * @throws IllegalArgumentException if the given Element is already added or if the max size of the
	 *         child group is reached
     * @throws NotInConfigurationModeException if the containing DSView is not in configurationMode
     */
    public int addToGenericInputOutputs(
            final ChannelPhysControlMonitoringLineMEAElem $newChild)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Index 12 must match the position of 'genericInputOutputs', the single group appended
        // after the father's groups.
        return this.addChild( $newChild,
              DeviceMEA20IElem.elementTypeDescription().getChildGroupDescription( DeviceMEA20IElem.childGroup_genericInputOutputs ) );
    }

    /**
     * offers write access to the child group named genericInputOutputs.
     * @param $removeChild the ChannelPhysControlMonitoringLineMEAElem to be removed from the child group
     * @return the position in the child group, where the element was removed
     * @throws java.lang.ClassCastException if the given Element has the wrong type for the child group
     * @throws IllegalArgumentException if the given Element was not added to the child group before
     * @throws NotInConfigurationModeException if the containing DSView is not in configurationMode
     */
    public int removeFromGenericInputOutputs(
    		final ChannelPhysControlMonitoringLineMEAElem $removeChild)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group is looked up by the same index used when adding, so both calls act on the same
        // group.
        return this.removeChild( $removeChild,
              DeviceMEA20IElem.elementTypeDescription().getChildGroupDescription( DeviceMEA20IElem.childGroup_genericInputOutputs ) );
    }

    //==========================================================================
    // Help methods.
    //==========================================================================

    /**
     * Get class object for a given class name.
     * @param $className Name of class to get class object for.
     * @return Class object of a given class name.
     */
    static Class classForName( final String $className )
    {
        // A missing class becomes an Error, because this runs inside the static type-description
        // build.
        try
        {
            // This loads the class through the caller's class loader and runs its static
            // initialization if it has not run yet.
            return Class.forName( $className );
        }
        catch ( ClassNotFoundException $cnf )
        {
            // If that fails, make a NoClassDefFoundError.
            throw new NoClassDefFoundError( $cnf.getMessage() );
        }
    }


	//==========================================================================
    // Inner interface.
    //==========================================================================

    /**
     * This interface provides the command identifiers for this Element Type.
     */
    public interface Commands
        extends DeviceMEA20BaseElem.Commands
    
        //-------------------------------------------------------------
        // The commands command_list is the union of the commands of the
        // based elements and the further superior interfaces and classes.
        //-------------------------------------------------------------
        {


      }
}
