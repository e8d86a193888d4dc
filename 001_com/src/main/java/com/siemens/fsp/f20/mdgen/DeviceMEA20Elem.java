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
 * DeviceMEA20Elem.
 * <!--
 * (DE=Geraet)
 *
 * This represents the existence of a device for ICS purposes.
 *
 * The object that is monitored/controlled.
 * -->
 */
public class DeviceMEA20Elem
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
    private static final int CHILD_GROUPS_COUNT = 14;

    /* <SCE> Indices of child groups */
    /**
     * Index of child group 'inputs'.
     */
    protected static final int childGroup_inputs = 12;
    /**
     * Index of child group 'outputs'.
     */
    protected static final int childGroup_outputs = 13;
    /* </SCE> */

    /**
     * TypeLibrary derived elements and extension to Elements of parent type.
     */
    private static final String[] superElements =
        {
            "DeviceMEA20Elem",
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
     * ElementTypeDescription of type DeviceMEA20Elem.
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
    protected DeviceMEA20Elem( final DsElementInitializerObject $dsElementInitializerObject )
        {
            // The parent constructor runs first, so the parent's type description and internals
            // exist before this class builds its own description from them.
            super( $dsElementInitializerObject );

            // The type description is shared by all instances and built lazily on the first
            // construction; the check is unsynchronized, so two threads constructing at once may
            // each build it and the last assignment wins.
            if ( DeviceMEA20Elem.elementTypeDescription == null )
                {
                    // Create Type description.
                    DeviceMEA20Elem.createElementTypeDescription();
                }
        }

    /**
     * Constructs a new DeviceMEA20Elem.
     * @param $setFields Map for setting properties and creating references.
     * @throws QuickletException In case of problems with DeviceMEA20Elem element creation.
     */
    public DeviceMEA20Elem(
        final Map $setFields )
                       throws QuickletException

        {
            // Every public constructor goes through the internal constructor first, so the type
            // description exists before any property arrays are created or filled.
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
     * Constructs a DeviceMEA20Elem based on the content of the given DecodeData object.
     * @param $decodeData DecodeData object to construct the element.
     * @throws QuickletException In case of problems creating the element.
     */
    public DeviceMEA20Elem(
        final DecodeData $decodeData )
                               throws QuickletException
        {
            // Arrays must be created before decode() runs, because decoding writes into the
            // feature arrays sized by initArrays().
            this( AbstractDsElement.dsElementInitializerObject );
            // Initialize the internal arrays that hold the actual data this element is
            // representing.
            this.initArrays();
            // Now set all data contained in the given DecodeData object.
            this.decode( $decodeData );
        }

    /**
     * Constructs a DeviceMEA20Elem.
     * @throws QuickletException In case of problems with DeviceMEA20Elem element creation.
     */
    public DeviceMEA20Elem()
                 throws QuickletException
        {
            // This constructor leaves every property at the defaults set by initArrays() and
            // initDerivedPropertiesArrays().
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
            final int[] overwrittenPropertyIndexList = new int[]
                {0};

            // Generate Properties.
            final PropertyDescription[] $propertyList = new PropertyDescription[1];
            // Generate References.
            final ReferenceDescription[] $referenceList = new ReferenceDescription[0];
            // Generate Child Groups.
            final ChildGroupDescription[] $childGroupList = new ChildGroupDescription[2];

            /* <SCE> Mapping of property description elements */
            final Integer propertyIndex0 = Integer.valueOf( 0 );
            // A failure here happens while the static type description is built, so it is logged
            // and rethrown as a RuntimeException; the constructor or accessor that triggered the
            // build fails and the description stays null, so the next call tries again.
            try
                {
                    // This description replaces inherited property index 0 (see
                    // overwrittenPropertyIndexList). The merged list holds father count plus 1
                    // minus 1 entries, so adding it does not change the total length.
                    $propertyList[propertyIndex0.intValue()] =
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
                    String $rteString = AbstractDsElement.getErrorMessage( AbstractDsElement.
                                                                               ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                                           new String[]
                                                                               {
                                                                                   "DeviceMEA20Elem"
                                                                               },
                                                                           $rte );
                    // The method name "static()" is only a label for the log entry.
                    AbstractDsElement.log.logp( Level.ERROR,
                                                "DeviceMEA20Elem",
                                                "static()",
                                                $rteString.toString() );
                    // The message text is kept but the original exception is not attached as a
                    // cause.
                    throw new RuntimeException( $rteString );
                }
            /* </SCE> */

            /* <SCE> Mapping of child group description elements */
            $childGroupList[0] =
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "inputs",
                    FeatureCategory.CONFIG,
                    "ChannelPhysMonitoringLineMEAElem",
                    true,
                    8,
                    8,
                    true,
                    12,
                    46,
                    DeviceMEA20Elem.dsElementClass == null ?
                    ( DeviceMEA20Elem.dsElementClass = DeviceMEA20Elem.classForName(
                          "com.siemens.fsp.epos.ds.DsElement" ) ) : DeviceMEA20Elem.dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            // The group type, the 12 and 13 slots and the names must stay in line with
            // childGroup_inputs and childGroup_outputs, because the getters and the add and remove
            // methods look groups up by those indices.
            $childGroupList[1] =
                AbstractDsElement.elementServices.createChildGroupDescription(
                    "outputs",
                    FeatureCategory.CONFIG,
                    "ChannelPhysControlLineMEAElem",
                    true,
                    2,
                    2,
                    true,
                    13,
                    47,
                    DeviceMEA20Elem.dsElementClass == null ?
                    ( DeviceMEA20Elem.dsElementClass = DeviceMEA20Elem.classForName(
                          "com.siemens.fsp.epos.ds.DsElement" ) ) : DeviceMEA20Elem.dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup());
            /* </SCE> */

            // Command List to create Element Type Description.
            /* <SCE> Mapping of command info element */
            final CommandInfo[] $neededCommands =
                {
                    CommandPoolImpl.rqSetCustomerText
                };
            /* </SCE> */

            //------------------------------------------------------------------
            // Get Properties, References and Child Groups from FatherViews.
            //------------------------------------------------------------------

            // -----------------Create Properties------------------------------------
            // First the superior Properties will be taken.
            final PropertyDescription[] $fatherPropertyList =
                DeviceMEA20BaseElem.elementTypeDescription().getPropertyList();
            // Merge the superior Properties with the Properties of this element.
            final List $mergedPropertyList =
                AbstractDsElement.copyFeatureList( $fatherPropertyList,
                                                   $propertyList,
                                                   overwrittenPropertyIndexList,
                                                   $fatherPropertyList.length + $propertyList.length -
                                                   overwrittenPropertyIndexList.length );
            // The target array is sized exactly to the merged count, so copyFeatureList must
            // return that many entries or toArray will allocate a new array of a different length.
            final PropertyDescription[] $mergedProperties =
                (PropertyDescription[])$mergedPropertyList.toArray(
                    new PropertyDescription[$fatherPropertyList.length +
                    $propertyList.length - overwrittenPropertyIndexList.length]);
            // -----------------Create Properties END--------------------------------

            // -----------------Create References------------------------------------
            final ReferenceDescription[] $fatherReferenceList =
                DeviceMEA20BaseElem.elementTypeDescription().getReferenceList();
            // Create an array that holds the superior and own References. It's the exact size.
            final ReferenceDescription[] $mergedReferences =
                new ReferenceDescription[$fatherReferenceList.length + $referenceList.length];
            // Copy the father's ReferenceList() to the new ReferenceDescription array.
            System.arraycopy($fatherReferenceList,
                             0,
                             $mergedReferences,
                             0,
                             $fatherReferenceList.length);
            // And copy this view's ReferenceList() to the new ReferenceDescription array.
            System.arraycopy($referenceList,
                             0,
                             $mergedReferences,
                             $fatherReferenceList.length,
                             $referenceList.length);

            // -----------------Create References END--------------------------------

            // -----------------Create ChildGroups----------------------------------
            final ChildGroupDescription[] $fatherChildGroupList =
                DeviceMEA20BaseElem.elementTypeDescription().getChildGroupList();

            // Now merge the new ChildGroupsArrays with the super ChildGroups
            final ChildGroupDescription[] $mergedChildGroups =
                new ChildGroupDescription[$fatherChildGroupList.length + $childGroupList.length];
            // Copy the father's ChildGroupList() to the new ChildGroupDescription array.
            System.arraycopy($fatherChildGroupList,
                             0,
                             $mergedChildGroups,
                             0,
                             $fatherChildGroupList.length);
            // And copy this view's ChildGroupList() to the new ChildGroupDescription array.
            System.arraycopy($childGroupList,
                             0,
                             $mergedChildGroups,
                             $fatherChildGroupList.length,
                             $childGroupList.length);
            // -----------------Create ChildGroups END-------------------------------

            // Call Service to create one ElementTypeDescription for this view.
            /* <SCE> Mapping of element type description */
            DeviceMEA20Elem.elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(
                    $mergedProperties,
                    $mergedReferences,
                    $mergedChildGroups,
                    $neededCommands,
                    Discipline.FIRE,
                    ElementCategory.DEVICE_OTHER,
                    "DeviceMEA20Elem",
                    false,
                    53);
            /* </SCE> */
        }

    /**
     * Init array.
     */
    private void initArrays()
        //----------------------------------------------------------------------
        {
            // Create arrays for persistent properties.
            this.featureArray.intProperties = new int[DeviceMEA20Elem.INT_PROPERTIES_COUNT];
            // These counts must cover every index the parent and this class write; for example
            // initDerivedPropertiesArrays writes intProperties[7], which needs
            // INT_PROPERTIES_COUNT of at least 8.
            this.featureArray.longProperties = new long[DeviceMEA20Elem.LONG_PROPERTIES_COUNT];
            // Booleans start as false until defaults or setFields override them.
            this.featureArray.booleanProperties =
                new boolean[DeviceMEA20Elem.BOOLEAN_PROPERTIES_COUNT];
            // Bytes start as 0 until defaults or setFields override them.
            this.featureArray.byteProperties = new byte[DeviceMEA20Elem.BYTE_PROPERTIES_COUNT];
            // Object properties start as null until defaults or setFields override them.
            this.featureArray.objectProperties =
                new Object[DeviceMEA20Elem.OBJECT_PROPERTIES_COUNT];
            //------------------------------------------------------------------

            // ChildGroups.
            // This View.
            this.featureArray.childGroupList = this.createList(DeviceMEA20Elem.CHILD_GROUPS_COUNT);

            // SetDefaults for derived Properties.
            this.initDerivedPropertiesArrays();
        }

    /**
     * Set defaults for derived properties.
     */
    protected void initDerivedPropertiesArrays()
        //----------------------------------------------------------------------
        {
            // Parent defaults are applied first so that this class's values overwrite any shared
            // slots, such as hwType at int index 7.
            super.initDerivedPropertiesArrays();

            //------------------------------------------------------------------
            // Derived Int Properties -- <ul>
           /* <SCE> Default value of property hwType */
            this.featureArray.intProperties[7] = 1;
            /* </SCE> -- </ul> */
            //------------------------------------------------------------------
        }


    /**
     * Returns the shared static description; it is not null once any constructor has run, because
     * each constructor builds it.
     */
    public ElementTypeDescription getElementTypeDescription()
        {
            // Returns null only when no instance has been constructed and elementTypeDescription()
            // has not been called yet.
            return DeviceMEA20Elem.elementTypeDescription;
        }

    /**
     * Get entire elements type description.
     * @return type description of element
     */
    public static ElementTypeDescription elementTypeDescription()
        {
            // The same lazy, unsynchronized build as in the constructor, so callers can get the
            // description without creating an instance.
            if ( DeviceMEA20Elem.elementTypeDescription == null )
                {
                    // Create Type description.
                    DeviceMEA20Elem.createElementTypeDescription();
                }
            // After a successful build this is the same object for every caller.
            return DeviceMEA20Elem.elementTypeDescription;
        }

    /**
     * returns the super elements that this element 'inherits'.
     * @return String array containing the super elements
     */
    public String[] getSuperElements()
        {
            // A copy is returned so callers cannot change the shared static array.
            final String[] $arrayToReturn = new String[DeviceMEA20Elem.superElements.length];
            // This is a shallow copy; the String entries are immutable, so sharing them is
            // harmless.
            System.arraycopy(DeviceMEA20Elem.superElements,
                             0,
                             $arrayToReturn,
                             0,
                             DeviceMEA20Elem.superElements.length);
            // The first entry is always this class's own name.
            return $arrayToReturn;
        }

    //==========================================================================
    // Getter and setter methods for child groups (automatically generated).
    //==========================================================================

    /**
     * offers read access to the child group named inputs.
     * @return the ChannelPhysMonitoringLineMEAElem[] in the child group
     */
    public ChannelPhysMonitoringLineMEAElem[] getInputs()
        {
            /* <SCE> Mapping of getter method (by call) */
            return (ChannelPhysMonitoringLineMEAElem[])this.featureArray.childGroupList.toArray(
                new ChannelPhysMonitoringLineMEAElem[0], DeviceMEA20Elem.childGroup_inputs);
            /* </SCE> */
        }

    /**
     * offers read access to the child group named outputs.
     * @return the ChannelPhysControlLineMEAElem[] in the child group
     */
    public ChannelPhysControlLineMEAElem[] getOutputs()
        {
            /* <SCE> Mapping of getter method (by call) */
            return (ChannelPhysControlLineMEAElem[])this.featureArray.childGroupList.toArray(
                new ChannelPhysControlLineMEAElem[0], DeviceMEA20Elem.childGroup_outputs);
            /* </SCE> */
        }

    /**
     * offers write access to the child group named inputs.
     * @param $newChild the ChannelPhysMonitoringLineMEAElem to be added to the child group
     * @return the position in the child group, where the element was added
     * @throws java.lang.ClassCastException if the given Element has the wrong type for the child group
     * @throws IllegalArgumentException if the given Element is already added or if the max size of the
     *         child group is reached
     * @throws NotInConfigurationModeException if the containing DSView is not in configurationMode
     */
    public int addToInputs(
        final ChannelPhysMonitoringLineMEAElem $newChild )
                                                  throws ClassCastException,
                                                         IllegalArgumentException,
                                                         NotInConfigurationModeException
        {
            // The group description comes from the static accessor, so this works even if the
            // static field has not been set yet.
            return this.addChild( $newChild,
                                  DeviceMEA20Elem.elementTypeDescription().getChildGroupDescription(
                                      DeviceMEA20Elem.childGroup_inputs));
        }

    /**
     * offers write access to the child group named inputs.
     * @param $removeChild the ChannelPhysMonitoringLineMEAElem to be removed from the child group
     * @return the position in the child group, where the element was removed
     * @throws java.lang.ClassCastException if the given Element has the wrong type for the child group
     * @throws IllegalArgumentException if the given Element was not added to the child group before
     * @throws NotInConfigurationModeException if the containing DSView is not in configurationMode
     */
    public int removeFromInputs(
        final ChannelPhysMonitoringLineMEAElem $removeChild )
                                                       throws ClassCastException,
                                                              IllegalArgumentException,
                                                              NotInConfigurationModeException
        {
            // The group is looked up by the same index used when adding, so both calls act on the
            // 'inputs' group.
            return this.removeChild( $removeChild,
                                     DeviceMEA20Elem.elementTypeDescription().getChildGroupDescription(
                                         DeviceMEA20Elem.childGroup_inputs));
        }

    /**
     * offers write access to the child group named outputs.
     * @param $newChild the ChannelPhysControlLineMEAElem to be added to the child group
     * @return the position in the child group, where the element was added
     * @throws java.lang.ClassCastException if the given Element has the wrong type for the child group
     * @throws IllegalArgumentException if the given Element is already added or if the max size of the
     *         child group is reached
     * @throws NotInConfigurationModeException if the containing DSView is not in configurationMode
     */
    public int addToOutputs(
        final ChannelPhysControlLineMEAElem $newChild )
                                               throws ClassCastException,
                                                      IllegalArgumentException,
                                                      NotInConfigurationModeException
        {
            // The group is found by the index childGroup_outputs, which must match the second
            // group appended to the merged child groups.
            return this.addChild( $newChild,
                                  DeviceMEA20Elem.elementTypeDescription().getChildGroupDescription(
                                      DeviceMEA20Elem.childGroup_outputs));
        }

    /**
     * offers write access to the child group named outputs.
     * @param $removeChild the ChannelPhysControlLineMEAElem to be removed from the child group
     * @return the position in the child group, where the element was removed
     * @throws java.lang.ClassCastException if the given Element has the wrong type for the child group
     * @throws IllegalArgumentException if the given Element was not added to the child group before
     * @throws NotInConfigurationModeException if the containing DSView is not in configurationMode
     */
    public int removeFromOutputs(
        final ChannelPhysControlLineMEAElem $removeChild )
                                                    throws ClassCastException,
                                                           IllegalArgumentException,
                                                           NotInConfigurationModeException
        {
            // The group is looked up by the same index used when adding, so both calls act on the
            // 'outputs' group.
            return this.removeChild( $removeChild,
                                     DeviceMEA20Elem.elementTypeDescription().getChildGroupDescription(
                                         DeviceMEA20Elem.childGroup_outputs));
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
            // A missing class is turned into an Error rather than a checked exception, because
            // this runs inside the static type-description build.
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
