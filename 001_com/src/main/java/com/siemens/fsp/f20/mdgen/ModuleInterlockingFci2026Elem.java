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
 *  This class represents an element of type ModuleInterlockingFci2026.
 */
public class ModuleInterlockingFci2026Elem extends ModuleInterlockingElem {

    // counters for properties of special types having no ElementProperty interface (to construct and manage the multidimensional arrays from the base class) 
    private static final int INT_PROPERTIES_COUNT = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 13;

    /**
     * The last slot of the child group array; it must agree with the CHILDGROUPS index given for
     * incidentFaultRedundancy in the type description, which is 12 when CHILD_GROUPS_COUNT is 13.
     */
    protected static final int childGroup_incidentFaultRedundancy = CHILD_GROUPS_COUNT - 1;

    // element names of super element types
    private static final String[] superElements = {
        "ModuleInterlockingFci2026Elem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FirmwareUpdateInterface",
        "FirmwareVersionInterface",
        "ModuleCardCageElem",
        "ModuleElem",
        "ModuleInterface",
        "ModuleInterlockingElem",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"
    };

    // element type descriptions for this element
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructs a DS element from the given initializer object.
     */
    protected ModuleInterlockingFci2026Elem (DsElementInitializerObject dsElementInitializerObject) {
        super (dsElementInitializerObject);
        // create element type description
        if (elementTypeDescription == null) {
            // The description is shared by all instances and built once lazily; the null check is
            // not synchronized, so concurrent first construction can build it more than once.
            createElementTypeDescription ();
        } // END IF
    } // constructor

    /**
     *  Constructs a DS element, having its property and reference values set by the given array.
     */
    public ModuleInterlockingFci2026Elem (Map propertiesAndReferences) throws QuickletException {
        this (AbstractDsElement.dsElementInitializerObject);
        // Arrays are built after the chained constructor and before setFields, which writes into
        // them.
        initArrays ();
        setFields (propertiesAndReferences);
    } // Constructor


    /**
     * Creates a DS element from the raw data.
     */
    public ModuleInterlockingFci2026Elem (DecodeData dataToDecode) throws QuickletException {
        this (AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before decode fills them from the raw data.
        initArrays ();
        decode (dataToDecode);
    } // constructor

    /**
     * Creates a DS element.
     *
     */
    public ModuleInterlockingFci2026Elem () throws QuickletException {
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays ();
    } // constructor

    /**
     * Creates the element type description.
     */
    private static void createElementTypeDescription () {

        // own native property list
        PropertyDescription ownProperties [] = new PropertyDescription[1];
        try {
            // create property descriptions for this element
            // hwType int
            ownProperties[0] = AbstractDsElement.elementServices.createPropertyDescription (
                "hwType",                               // name
                ElementPropertyType.INT,                // tool type
                FeatureCategory.CONFIG,                 // feature category
                false,                                  // simulatable
                true,                                   // mandatory
                1,                                      // min
                1,                                      // max
                false,                                  // index
                13,                                     // index within the PROPERTIES of the element
                34,                                     // index within all FEATURES of the element
                int.class,                              // java class
                AbstractDsElement.elementServices.getFeatureCodecInt (), // codec
                null                                    // constraint
            );
        } catch (RuntimeException e) {
            // A failing property description leaves the type unusable, so the error is logged and
            // rethrown as unchecked to abort type initialization.
            String msg = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ModuleInterlockingFci2026Elem"}, e);
            AbstractDsElement.log.logp (Level.ERROR, "ModuleInterlockingFci2026Elem", "static()", msg.toString ());
            throw new RuntimeException (msg);
        }
        // own reference list
        ReferenceDescription ownReferences[] = {
            // create reference descrioptions for this element
        };
        // own child group list
        ChildGroupDescription ownChildGroups[] = {
            // create childgroup descriptions for this element
            // ChildGroup: incidentFaultRedundancy: IncidentFaultRedundancyElem 1..1
            AbstractDsElement.elementServices.createChildGroupDescription (
                "incidentFaultRedundancy",                // name
                FeatureCategory.CONFIG,                 // feature category
                "IncidentFaultRedundancyElem",             // element type
                true,                                   // mandatory
                1,                                      // min
                1,                                      // max
                false,                                  // ascending
                12,                                     // index within the CHILDGROUPS of the element
                47,                                     // index within all FEATURES of the element
                dsElementClass == null ? (dsElementClass = classForName ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,     // element class of all Elements in the group 
                AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
            ),
            // ChildGroup: outputs: ChannelPhysOutputInterlockingElem 16..16
            AbstractDsElement.elementServices.createChildGroupDescription (
                "outputs",                // name
                FeatureCategory.CONFIG,                 // feature category
                "ChannelPhysOutputInterlockingElem",             // element type
                true,                                   // mandatory
                16,                                      // min
                16,                                      // max
                true,                                  // ascending
                11,                                     // index within the CHILDGROUPS of the element
                48,                                     // index within all FEATURES of the element
                dsElementClass == null ? (dsElementClass = classForName ("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,     // element class of all Elements in the group 
                AbstractDsElement.elementServices.getFeatureCodecChildGroup ()
            )
        };
        // commands of own element directly as properties of CommandInfo-objects
        CommandInfo ownCommands[] = {
            // create commandInfos for this element
            CommandPoolImpl.rqLedTestOff,        //rqLedTestOff  
            CommandPoolImpl.rqLedTestOn,         //rqLedTestOn   
            CommandPoolImpl.rqReportHwVersion,   //rqReportHwVersion
            CommandPoolImpl.rqReportSwVersion,   //rqReportSwVersion
            CommandPoolImpl.rqResetModule,       //rqResetModule 
            CommandPoolImpl.rqSetCustomerText,   //rqSetCustomerText
            CommandPoolImpl.rqUpdateIncompatibleFirmware       //rqUpdateIncompatibleFirmware
        };

        // Indexes of parent properties that are replaced by this type's own properties rather than
        // appended; the list length is subtracted from the merged list size, so it must match how
        // many own entries replace parent ones.
        int[] overwrittenPropertyIndexList = {0};
        // Indexes of parent child groups replaced by this type's own child groups; the merged
        // child group list shrinks by this list's length.
        int[] overwrittenChildGroupIndexList = {1};

        PropertyDescription[] fatherProperties = ModuleInterlockingElem.elementTypeDescription ().getPropertyList ();
        // Merges the parent's properties with this type's own, dropping the parent entries listed
        // in overwrittenPropertyIndexList. The result length is parent count plus own count minus
        // overwritten count; with one own property and one overwritten index it stays the same
        // size as the parent list.
        PropertyDescription[] newPropertyList = (PropertyDescription[])(copyFeatureList (fatherProperties, ownProperties, overwrittenPropertyIndexList, fatherProperties.length + ownProperties.length - overwrittenPropertyIndexList.length)).toArray (new PropertyDescription[fatherProperties.length + ownProperties.length - overwrittenPropertyIndexList.length]);

        // References are not overridden, so the parent list is kept in full and this type's own
        // references are appended after it.
        ReferenceDescription[] fatherReferences = ModuleInterlockingElem.elementTypeDescription ().getReferenceList ();
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + ownReferences.length];
        System.arraycopy (fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy (ownReferences, 0, newReferenceList, fatherReferences.length, ownReferences.length);

        ChildGroupDescription[] fatherChildGroups = ModuleInterlockingElem.elementTypeDescription ().getChildGroupList ();
        // Same merge as for properties: two own child groups minus one overwritten index add one
        // net child group to the parent list.
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])(copyFeatureList (fatherChildGroups, ownChildGroups, overwrittenChildGroupIndexList, fatherChildGroups.length + ownChildGroups.length - overwrittenChildGroupIndexList.length)).toArray (new ChildGroupDescription[fatherChildGroups.length + ownChildGroups.length - overwrittenChildGroupIndexList.length]);

        // Commands are passed as this type's own list only, not merged with the parent's commands.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription (
            newPropertyList,              // property list
            newReferenceList,             // reference list
            newChildGroupList,            // child group list
            ownCommands,                  // command list
            Discipline.FIRE,              // discipline
            ElementCategory.MODULE, // category
            "ModuleInterlockingFci2026Elem",           // element name
            false,                        // abstract
            55 // element type
        ); // createElementTypeDescription

    } // createElementTypeDescription


    /**
    * initialize and preset types
    * This method is called, when an Element is constructed from the group of constructors.
     * The method initArrays is executed and initializes initialize and preset the element local objects.
    */
    private void initArrays () {
        // Construct the feature arrays for typed feature access
        featureArray.intProperties            = new int[INT_PROPERTIES_COUNT];
        // Array sizes come from the counters above and must cover every typed index used by this
        // type and its parents, or access throws ArrayIndexOutOfBoundsException.
        featureArray.longProperties           = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties        = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties         = new Object[OBJECT_PROPERTIES_COUNT];
        // One list slot per child group; getIncidentFaultRedundancy reads slot CHILD_GROUPS_COUNT
        // - 1.
        featureArray.childGroupList           = createList (CHILD_GROUPS_COUNT);

        // initialize and preset of derived types
        initDerivedPropertiesArrays ();
    } // initArrays



   /**
    * Initialize and preset the types derived form this type in the given element
	 * The method initDerivedPropertiesArrays (elem) is in this element used for the initialization
    */
	protected void initDerivedPropertiesArrays () {
        // The parent presets run first so that the assignment below can override them.
        super.initDerivedPropertiesArrays ();
        // Presets the hwType slot (index 13 = 15 - 2) with 29 after the parent has preset its own
        // slots, so this value wins over any value the parent wrote there.
        featureArray.intProperties       [15-2] = 29;
    } // initDerivedPropertiesArrays



   /**
    * This function returns the type Description of the Elements.
    * As well the local object elementTypeDescription or the required methode elementTypeDescription ()
    * may be used by inherented elements.
    */
    public ElementTypeDescription getElementTypeDescription () {
        // May return null if no constructor or elementTypeDescription () has run yet; in practice
        // every constructor builds it first.
        return elementTypeDescription;
    } // getElementTypeDescription

    public static ElementTypeDescription elementTypeDescription () {
        // create element feature description
        if (elementTypeDescription == null) {
            // Lazily builds the shared description so static callers such as subtypes or addChild
            // get it even before any instance exists.
            createElementTypeDescription ();
        } // END IF

        return elementTypeDescription;
    } // elementTypeDescription



    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    } // getSuperElements () 


    // Methods for the different child group features of the directly assigned element
    // ChildGroup: "incidentFaultRedundancy" (1..1)
    
    /**
     * Returns the child element in the child group "incidentFaultRedundancy"
     */
    public IncidentFaultRedundancyElem getIncidentFaultRedundancy () {
        // The group is 1..1, so a single child is read from the group slot.
        return (IncidentFaultRedundancyElem) featureArray.childGroupList.getSingle (childGroup_incidentFaultRedundancy);
    } // getIncidentFaultRedundancy


    /**
     * Adds child element to the child group "incidentFaultRedundancy"
     */
    public int addToIncidentFaultRedundancy (IncidentFaultRedundancyElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
        // Goes through elementTypeDescription () instead of the field so the description is built
        // if still missing.
        return addChild (child, elementTypeDescription ().getChildGroupDescription (childGroup_incidentFaultRedundancy));
    } // addToIncidentFaultRedundancy


    /**
     * Removes child element from the child group "incidentFaultRedundancy"
     */
    public int removeFromIncidentFaultRedundancy (IncidentFaultRedundancyElem child) 
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
        // Goes through elementTypeDescription () for the same lazy build as in the add method.
        return removeChild (child, elementTypeDescription ().getChildGroupDescription (childGroup_incidentFaultRedundancy));
    } // removeFromIncidentFaultRedundancy

    
    /**
     *  Convert the class-name to a class-object
     */
    static Class classForName (String className) {
        try {
            // A missing class is turned into NoClassDefFoundError, so it surfaces as an Error
            // instead of a checked exception during static type setup.
            return Class.forName (className);
        } catch (ClassNotFoundException e) {
            // rethrow as an error
            throw new NoClassDefFoundError (e.getMessage ());
        }
    } // classForName


    // cached class object of DsElement, resolved lazily by classForName
    static Class dsElementClass;

    public interface Commands extends ModuleInterlockingElem.Commands {
    }

} // class ModuleInterlockingFci2026Elem
