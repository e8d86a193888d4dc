package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Superclass for all Modules.
 */
public abstract class ModuleElem extends FC20Element implements PhysicalElemInterface, ModuleInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

    /**
     * Capacity of featureArray.intProperties; it must be one above the highest INT_ index used
     * below, here 9.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    
    /**
     * INT_ indices start at 3 and are never assigned below that in this class.
     */
    protected static final int INT_eventState = 3;
    protected static final int INT_modeValue = 4;
    protected static final int INT_operationExpected = 5;
    protected static final int INT_presentValue = 6;
    protected static final int INT_reliability = 7;
    protected static final int INT_silenced = 8;
    protected static final int INT_trackingValue = 9;

    /**
     * Capacity of featureArray.longProperties; the highest LONG_ index is 3, so the size is 4.
     * Index 0 is never assigned here.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
      
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    /**
     * Boolean slots start at 0, so this class fills the whole boolean array itself.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
      
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    protected static final int BOOLEAN_statusFlag2Fault = 2;
    
    /**
     * Capacity of featureArray.objectProperties; OBJECT_ indices run from 6 to 10, so the size is
     * 11. Slots 0 to 5 are never assigned here.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;  // BACnetAckedTransitionEnum
    protected static final int OBJECT_ackedTransition2ToFault = 7;  // BACnetAckedTransitionEnum
    protected static final int OBJECT_ackedTransition3ToNormal = 8;  // BACnetAckedTransitionEnum
    protected static final int OBJECT_bacnetObjectName = 9;
    protected static final int OBJECT_swProtocolVersion = 10;

    /**
     * Total child groups including the two slots below index 2 that this class does not describe;
     * createElementTypeDescription allocates CHILD_GROUPS_COUNT - 2 = 4 descriptions of its own.
     */
    private static final int CHILD_GROUPS_COUNT = 6;
    
    /**
     * These indices are only right if the inherited child group list has exactly two entries,
     * because the descriptions are appended after the inherited ones in
     * createElementTypeDescription.
     */
    protected static final int childGroup_incidentFatalFault = 2;
    protected static final int childGroup_incidentIncompatibleModule = 3;
    protected static final int childGroup_incidentMissingModule = 4;
    protected static final int childGroup_incidentNewModule = 5;
    
    /**
     * Own name first, then the inherited element and interface names; getSuperElements hands out
     * copies of this array.
     */
    private static final String[] superElements = { "ModuleElem" // This element name
                          , "ApplicationObjectInterface"
                          , "BACnetIntrinsicReportingInterface"
                          , "BACnetLifeSafetyInterface"
                          , "BACnetLifeSafetyZoneInterface" // Superelement
                          , "BACnetStructuredViewInterface" // Superelement
                          , "ConfigurationAppendixableInterface"
                          , "EposElement"
                          , "FC20Element" // Superelement
                          , "ModuleInterface" // Superelement
                          , "PhysicalElemInterface" // Superelement
                          , "ReferenceableInterface"
                          };

    /**
     * Shared by all instances and built lazily, on first construction or on the first call to
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects cached by createElementTypeDescription so each class name goes through
     * loadClass only once.
     */
    static Class ackedTransitionEnumClass;
    static Class stringClass;
    static Class versionClass;
    static Class dsElementClass;

    /**
     * Every public constructor goes through here, so the shared type description exists before any
     * instance uses it.
     */
    protected ModuleElem( DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );
        if ( elementTypeDescription == null )
           createElementTypeDescription();
    }

    /**
     * Constructs a ModuleElem with given propertyFileInstanceValues.
     * @param propertiesAndReferences a Map<PropertyDescription,Object> containing
     *                                 some propertyFileInstanceValues
     * @throws QuickletException if some error occurred.
     */
    public ModuleElem( Map propertiesAndReferences ) throws QuickletException {
        // initArrays must run before setFields, which writes into the arrays that initArrays
        // allocates.
        this( dsElementInitializerObject );
        initArrays();
        setFields( propertiesAndReferences );
    }

    /**
     * Constructs and reads the DecodeStream values into the object with the correct
     * initialization values for properties and references.
     * @param buffer the DecodeStream containing all the relevant values from external
     * @exception QuickletException if the values could not be decoded
     */
    public ModuleElem( DecodeData buffer ) throws QuickletException {
        // The arrays must be allocated and set to defaults before decode fills them from the
        // buffer.
        this( dsElementInitializerObject );
        initArrays();
        decode( buffer );
    }

    /**
     * Constructs a ModuleElem with default values.
     * @exception QuickletException if some error occurred.
     */
    public ModuleElem() throws QuickletException {
        // Leaves every property at the defaults set by initDerivedPropertiesArrays.
        this( dsElementInitializerObject );
        initArrays();
    }

    /**
     * Builds the type description: this class's 18 properties and 4 child groups are appended
     * after the lists inherited from FC20Element, and three commands are attached. A
     * RuntimeException while the properties are built is logged and thrown again with the
     * formatted message.
     */
    private static void createElementTypeDescription() {

        // One entry per property described below, indices 0 to 17.
        PropertyDescription[] propertyList = new PropertyDescription[18];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Only four groups are described here; the first two child group slots belong to the
        // inherited list.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];

        try {
	    // The second index argument (OBJECT_, INT_, LONG_ or BOOLEAN_) selects the slot in the
	    // matching featureArray array, so it has to agree with the getter and setter for the same
	    // property.
	    propertyList[0] = elementServices.createPropertyDescription( "ackedTransition1ToOffNormal"
							     , ElementPropertyType.ENUM
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , OBJECT_ackedTransition1ToOffNormal //ackedTransition1ToOffNormal
                                                             , 9
                                                             , ackedTransitionEnumClass != null ? ackedTransitionEnumClass : ( ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") )
							     , elementServices.getFeatureCodecEnum()
                                                             , BACnetAckedTransitionEnum.ACKED // Default value
                                                             );

	    propertyList[1] = elementServices.createPropertyDescription( "ackedTransition2ToFault"
							     , ElementPropertyType.ENUM
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , OBJECT_ackedTransition2ToFault // ackedTransition2ToFault
                                                             , 10
                                                             , ackedTransitionEnumClass != null ? ackedTransitionEnumClass : ( ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") )
							     , elementServices.getFeatureCodecEnum()
                                                             , BACnetAckedTransitionEnum.ACKED // Default value
                                                             );

	    propertyList[2] = elementServices.createPropertyDescription( "ackedTransition3ToNormal"
							     , ElementPropertyType.ENUM
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , OBJECT_ackedTransition3ToNormal // ackedTransition3ToNormal
                                                             , 11
                                                             , ackedTransitionEnumClass != null ? ackedTransitionEnumClass : ( ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") )
							     , elementServices.getFeatureCodecEnum()
                                                             , BACnetAckedTransitionEnum.ACKED // Default value
                                                             );

	    // The only CONFIG property in this list; all the others are PROCESS.
	    propertyList[3] = elementServices.createPropertyDescription( "bacnetObjectName"
							     , ElementPropertyType.STRING
							     , FeatureCategory.CONFIG
							     , false,false,1,1
							     , false
                                                             , OBJECT_bacnetObjectName // bacnetObjectName
                                                             , 12
                                                             , stringClass != null ? stringClass : ( stringClass = loadClass( "java.lang.String") )
							     , elementServices.getFeatureCodecString()
                                                             , "" // Default value
                                                             );

	    // Primitive properties pass a null default here; their real starting values are set in
	    // initDerivedPropertiesArrays.
	    propertyList[4] = elementServices.createPropertyDescription( "eventState"
							     , ElementPropertyType.INT
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , INT_eventState // eventState
                                                             , 13
                                                             , int.class
							     , elementServices.getFeatureCodecInt()
                                                             , null // Default value
                                                             );

	    propertyList[5] = elementServices.createPropertyDescription( "eventTimeStamp1ToOffNormal"
							     , ElementPropertyType.DATETIME
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , LONG_eventTimeStamp1ToOffNormal //eventTimeStamp1ToOffNormal
                                                             , 14
                                                             , long.class
							     , elementServices.getFeatureCodecDateTime()
                                                             , null // Default value
                                                             );

	    propertyList[6] = elementServices.createPropertyDescription( "eventTimeStamp2ToFault"
							     , ElementPropertyType.DATETIME
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , LONG_eventTimeStamp2ToFault //eventTimeStamp2ToFault
                                                             , 15
                                                             , long.class
							     , elementServices.getFeatureCodecDateTime()
                                                             , null // Default value
                                                             );

	    propertyList[7] = elementServices.createPropertyDescription( "eventTimeStamp3ToNormal"
							     , ElementPropertyType.DATETIME
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , LONG_eventTimeStamp3ToNormal //eventTimeStamp3ToNormal
                                                             , 16
                                                             , long.class
							     , elementServices.getFeatureCodecDateTime()
                                                             , null // Default value
                                                             );

	    propertyList[8] = elementServices.createPropertyDescription( "maintenanceRequiredFlag"
							     , ElementPropertyType.BOOLEAN
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , BOOLEAN_maintenanceRequiredFlag // maintenanceRequiredFlag
                                                             , 17
                                                             , boolean.class
							     , elementServices.getFeatureCodecBoolean()
                                                             , null // Default value
                                                             );

	    propertyList[9] = elementServices.createPropertyDescription( "modeValue"
							     , ElementPropertyType.INT
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , INT_modeValue // modeValue
                                                             , 18
                                                             , int.class
							     , elementServices.getFeatureCodecInt()
                                                             , null // Default value
                                                             );

	    propertyList[10] = elementServices.createPropertyDescription( "operationExpected"
							     , ElementPropertyType.INT
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , INT_operationExpected // operationExpected
                                                             , 19
                                                             , int.class
							     , elementServices.getFeatureCodecInt()
                                                             , null // Default value
                                                             );

	    propertyList[11] = elementServices.createPropertyDescription( "presentValue"
							     , ElementPropertyType.INT
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , INT_presentValue // presentValue
                                                             , 20
                                                             , int.class
							     , elementServices.getFeatureCodecInt()
                                                             , null // Default value
                                                             );

	    propertyList[12] = elementServices.createPropertyDescription( "reliability"
							     , ElementPropertyType.INT
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , INT_reliability // reliability
                                                             , 21
                                                             , int.class
							     , elementServices.getFeatureCodecInt()
                                                             , null // Default value
                                                             );

	    propertyList[13] = elementServices.createPropertyDescription( "silenced"
							     , ElementPropertyType.INT
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , INT_silenced // silenced
                                                             , 22
                                                             , int.class
							     , elementServices.getFeatureCodecInt()
                                                             , null // Default value
                                                             );

	    propertyList[14] = elementServices.createPropertyDescription( "statusFlag1InAlarm"
							     , ElementPropertyType.BOOLEAN
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , BOOLEAN_statusFlag1InAlarm // statusFlag1InAlarm
                                                             , 23
                                                             , boolean.class
							     , elementServices.getFeatureCodecBoolean()
                                                             , null // Default value
                                                             );

	    propertyList[15] = elementServices.createPropertyDescription( "statusFlag2Fault"
							     , ElementPropertyType.BOOLEAN
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , BOOLEAN_statusFlag2Fault // statusFlag2Fault
                                                             , 24
                                                             , boolean.class
							     , elementServices.getFeatureCodecBoolean()
                                                             , null // Default value
                                                             );

	    // The default given here matches the value initDerivedPropertiesArrays sets for
	    // swProtocolVersion.
	    propertyList[16] = elementServices.createPropertyDescription( "swProtocolVersion"
							     , ElementPropertyType.VERSION
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
							     , OBJECT_swProtocolVersion // swProtocolVersion
							     , 25
                                                             , versionClass != null ? versionClass : ( versionClass = loadClass( "com.siemens.fsp.epos.tl.Version") )
							     , elementServices.getFeatureCodecVersion()
							     , TypeLibrary.createVersion( "0.0.0" ) // Default value
                                                             );

	    propertyList[17] = elementServices.createPropertyDescription( "trackingValue"
							     , ElementPropertyType.INT
							     , FeatureCategory.PROCESS
							     , false,true,1,1
							     , false
                                                             , INT_trackingValue // trackingValue
                                                             , 26
                                                             , int.class
							     , elementServices.getFeatureCodecInt()
                                                             , null // Default value
                                                             );
	} catch  ( RuntimeException e ) {
	    // The message names ModuleElem and includes the cause so the failed static setup can be
	    // told apart in the log.
	    String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT
					, new String[] { "ModuleElem" }
					, e );
	    log.logp( Level.ERROR, "ModuleElem", "static()", msg.toString() );
	    // Throwing again leaves elementTypeDescription null, so the next construction or call to
	    // elementTypeDescription() tries to build it again.
	    throw new RuntimeException( msg );
	} // try

        // Each group is described with the same settings as the others; only the name, element
        // type name, index and second number differ.
        childGroupList[0] = elementServices.createChildGroupDescription( "incidentFatalFault"
                                                               , FeatureCategory.CONFIG
                                                               , "IncidentFaultSystemModuleElem"
                                                               , true, 1, 1, false
                                                               , childGroup_incidentFatalFault // incidentFatalFault
                                                               , 29
                                                               , dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement") )
                                                               , elementServices.getFeatureCodecChildGroup() );

        childGroupList[1] = elementServices.createChildGroupDescription( "incidentIncompatibleModule"
                                                               , FeatureCategory.CONFIG
                                                               , "IncidentFaultSystemModuleIncompatibleElem"
                                                               , true, 1, 1, false
                                                               , childGroup_incidentIncompatibleModule // incidentIncompatibleModule
                                                               , 30
                                                               , dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement") )
                                                               , elementServices.getFeatureCodecChildGroup() );

        childGroupList[2] = elementServices.createChildGroupDescription( "incidentMissingModule"
                                                               , FeatureCategory.CONFIG
                                                               , "IncidentFaultSystemModuleMissingElem"
                                                               , true, 1, 1, false
                                                               , childGroup_incidentMissingModule // incidentMissingModule
                                                               , 31
                                                               , dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement") )
                                                               , elementServices.getFeatureCodecChildGroup() );

        childGroupList[3] = elementServices.createChildGroupDescription( "incidentNewModule"
                                                               , FeatureCategory.CONFIG
                                                               , "IncidentInfoSystemNewModuleElem"
                                                               , true, 1, 1, false
                                                               , childGroup_incidentNewModule // incidentNewModule
                                                               , 32
                                                               , dsElementClass != null ? dsElementClass : ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement") )
                                                               , elementServices.getFeatureCodecChildGroup() );


        // Adds the commands to a separate array
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqReportHwVersion,
            CommandPoolImpl.rqReportSwVersion,
            CommandPoolImpl.rqSetCustomerText};
        

        // Property List
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Inherited properties keep their positions and this class's properties follow them.
        // Example: with 5 inherited properties, ackedTransition1ToOffNormal ends up at position 5
        // of 23.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // Reference List
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // This class adds no references, so the new list holds exactly the inherited ones.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // ChildGroup List
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // Inherited groups come first, so with two inherited groups incidentFatalFault lands at
        // position 2, matching childGroup_incidentFatalFault.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription
            = elementServices.createElementTypeDescription( newPropertyList
                                                                 , newReferenceList
                                                                 , newChildGroupList
                                                                 , commandInfos // ElementCommands
                                                                 , Discipline.FIRE
                                                                 , ElementCategory.MODULE
                                                                 , "ModuleElem"
                                                                 , false
                                                                 , 34 );
        
      }

    /**
     * Each call replaces the arrays with new ones, so it runs only in the constructors, before any
     * value is read or written.
     */
    private void initArrays(){
        featureArray.intProperties       = new int[     INT_PROPERTIES_COUNT ];
        featureArray.longProperties      = new long[   LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT ];
        featureArray.objectProperties    = new Object[ OBJECT_PROPERTIES_COUNT ];
        // Sized for all six groups, including the two inherited slots.
        featureArray.childGroupList      = createList( CHILD_GROUPS_COUNT );

        // Sets the defaults only after all arrays exist, because the defaults are written into
        // them.
        initDerivedPropertiesArrays();
    }


     /**
     * Fills the property arrays of the featureArray with default values.
     */
    protected void initDerivedPropertiesArrays() {
        // The superclass fills its own slots first; the assignments below only touch slots owned
        // by this class.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[  OBJECT_ackedTransition1ToOffNormal]                     = BACnetAckedTransitionEnum.ACKED; // Default value
        featureArray.objectProperties[  OBJECT_ackedTransition2ToFault]                         = BACnetAckedTransitionEnum.ACKED; // Default value
        featureArray.objectProperties[  OBJECT_ackedTransition3ToNormal]                        = BACnetAckedTransitionEnum.ACKED; // Default value
        
        featureArray.intProperties[INT_eventState]                                              = 0; // Default value
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]                           = 0; // Default value
        featureArray.longProperties[LONG_eventTimeStamp2ToFault]                               = 0; // Default value
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal]                              = 0; // Default value
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]                          = false; // Default value
        // modeValue starts at 1, not 0.
        featureArray.intProperties[INT_modeValue]                                               = 1;
        featureArray.intProperties[INT_operationExpected]                                       = 0;
        featureArray.intProperties[INT_presentValue]                                            = 0; // Default value
        featureArray.intProperties[INT_reliability]                                             = 0; // Default value
        // silenced starts at 3, not 0.
        featureArray.intProperties[ INT_silenced]                                               = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]                                   = false; // Default value
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]                                     = false; // Default value
        // A new Version object is created for each instance rather than shared.
        featureArray.objectProperties[OBJECT_swProtocolVersion]                      = TypeLibrary.createVersion( "0.0.0" );
        featureArray.intProperties[INT_trackingValue]                                           = 0; // Default value
    }


    /**
     * returns the element type description
     * @return the element type description
     */
    public ElementTypeDescription getElementTypeDescription()
        { return elementTypeDescription; }

    /**
     * returns the element type description
     * @return the element type description
     */
    public static ElementTypeDescription elementTypeDescription()
        {
            // The same lazy build as in the constructor, so static callers such as the addTo and
            // removeFrom methods get a description even before any instance exists.
            if ( elementTypeDescription == null ) {
               createElementTypeDescription();
            }
            return elementTypeDescription;
        }

    /**
     * Returns all superelements of the element.
     * @return array with all superelements
     */
    public String[] getSuperElements()
    {
        // Returns a copy so callers cannot change the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    } // getSuperElements()

    /** Gets the value of ackedTransition1ToOffNormal.
     * @return a BACnetAckedTransitionEnum
     */
    public  BACnetAckedTransitionEnum        getAckedTransition1ToOffNormal() {
        // The cast holds as long as only setAckedTransition1ToOffNormal and the defaults write
        // this slot.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /** Gets the value of ackedTransition2ToFault.
     * @return a BACnetAckedTransitionEnum
     */
    public  BACnetAckedTransitionEnum        getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /** Gets the value of ackedTransition3ToNormal.
     * @return a BACnetAckedTransitionEnum
     */
    public  BACnetAckedTransitionEnum        getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /** Gets the value of bacnetObjectName.
     * @return a java.lang.String
     */
    public  java.lang.String                 getBacnetObjectName() {
        return (java.lang.String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /** Gets the value of eventState.
     * @return a int
     */
    public  int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /** Gets the value of eventTimeStamp1ToOffNormal.
     * @return a long
     */
    public  long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /** Gets the value of eventTimeStamp2ToFault.
     * @return a long
     */
    public  long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /** Gets the value of eventTimeStamp3ToNormal.
     * @return a long
     */
    public  long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /** Gets the value of maintenanceRequiredFlag.
     * @return a boolean
     */
    public  boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /** Gets the value of modeValue.
     * @return a int
     */
    public  int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    /** Gets the value of operationExpected.
     * @return a int
     */
    public  int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    /** Gets the value of presentValue.
     * @return a int
     */
    public  int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /** Gets the value of reliability.
     * @return a int
     */
    public  int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /** Gets the value of silenced.
     * @return a int
     */
    public  int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    /** Gets the value of statusFlag1InAlarm.
     * @return a boolean
     */
    public  boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /** Gets the value of statusFlag2Fault.
     * @return a boolean
     */
    public  boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /** Gets the value of swProtocolVersion.
     * @return a com.siemens.fsp.epos.tl.Version
     */
    public  com.siemens.fsp.epos.tl.Version  getSwProtocolVersion() {
        return (com.siemens.fsp.epos.tl.Version) featureArray.objectProperties[OBJECT_swProtocolVersion];
    }

    /** Gets the value of trackingValue.
     * @return a int
     */
    public  int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }


    /** Sets the new value of ackedTransition1ToOffNormal.
     * @param value a BACnetAckedTransitionEnum
     * @return true if the property could be set
     */
    public final boolean setAckedTransition1ToOffNormal( BACnetAckedTransitionEnum value ) {
        // Locks on the element so the compare, the write and the notification happen together for
        // each change.
        synchronized ( this ) {

            // value must not be null, since equals is called on it. Watches are notified only when
            // the stored value actually changes; setting the same value again does nothing and
            // still returns true.
            if ( ! value.equals( featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] ) ) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            // Always true; this setter has no case in which the value is refused.
            return true;
        }
    }

    /** Sets the new value of ackedTransition2ToFault.
     * @param value a BACnetAckedTransitionEnum
     * @return true if the property could be set
     */
    public final boolean setAckedTransition2ToFault( BACnetAckedTransitionEnum value ) {
        synchronized ( this ) {

            if ( ! value.equals( featureArray.objectProperties[OBJECT_ackedTransition2ToFault] ) ) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of ackedTransition3ToNormal.
     * @param value a BACnetAckedTransitionEnum
     * @return true if the property could be set
     */
    public final boolean setAckedTransition3ToNormal( BACnetAckedTransitionEnum value ) {
        synchronized ( this ) {

            if ( ! value.equals( featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] ) ) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of eventState.
     * @param value a int
     * @return true if the property could be set
     */
    public final boolean setEventState( int value ) {
        synchronized ( this ) {

            // Primitive comparison; watches are notified only on a real change.
            if ( value != featureArray.intProperties[INT_eventState] ) {
                featureArray.intProperties[INT_eventState] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of eventTimeStamp1ToOffNormal.
     * @param value a long
     * @return true if the property could be set
     */
    public final boolean setEventTimeStamp1ToOffNormal( long value ) {
        synchronized ( this ) {

            if ( value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] ) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of eventTimeStamp2ToFault.
     * @param value a long
     * @return true if the property could be set
     */
    public final boolean setEventTimeStamp2ToFault( long value ) {
        synchronized ( this ) {

            if ( value != featureArray.longProperties[LONG_eventTimeStamp2ToFault] ) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of eventTimeStamp3ToNormal.
     * @param value a long
     * @return true if the property could be set
     */
    public final boolean setEventTimeStamp3ToNormal( long value ) {
        synchronized ( this ) {

            if ( value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal] ) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of maintenanceRequiredFlag.
     * @param value a boolean
     * @return true if the property could be set
     */
    public final boolean setMaintenanceRequiredFlag( boolean value ) {
        synchronized ( this ) {

            if ( value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] ) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of modeValue.
     * @param value a int
     * @return true if the property could be set
     */
    public final boolean setModeValue( int value ) {
        synchronized ( this ) {

            if ( value != featureArray.intProperties[INT_modeValue] ) {
                featureArray.intProperties[INT_modeValue] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of operationExpected.
     * @param value a int
     * @return true if the property could be set
     */
    public final boolean setOperationExpected( int value ) {
        synchronized ( this ) {

            if ( value != featureArray.intProperties[INT_operationExpected] ) {
                featureArray.intProperties[INT_operationExpected] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of presentValue.
     * @param value a int
     * @return true if the property could be set
     */
    public final boolean setPresentValue( int value ) {
        synchronized ( this ) {

            if ( value != featureArray.intProperties[INT_presentValue] ) {
                featureArray.intProperties[INT_presentValue] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of reliability.
     * @param value a int
     * @return true if the property could be set
     */
    public final boolean setReliability( int value ) {
        synchronized ( this ) {

            if ( value != featureArray.intProperties[INT_reliability] ) {
                featureArray.intProperties[INT_reliability] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of silenced.
     * @param value a int
     * @return true if the property could be set
     */
    public final boolean setSilenced( int value ) {
        synchronized ( this ) {

            if ( value != featureArray.intProperties[INT_silenced] ) {
                featureArray.intProperties[INT_silenced] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of statusFlag1InAlarm.
     * @param value a boolean
     * @return true if the property could be set
     */
    public final boolean setStatusFlag1InAlarm( boolean value ) {
        synchronized ( this ) {

            if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] ) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of statusFlag2Fault.
     * @param value a boolean
     * @return true if the property could be set
     */
    public final boolean setStatusFlag2Fault( boolean value ) {
        synchronized ( this ) {

            if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] ) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of swProtocolVersion.
     * @param value a com.siemens.fsp.epos.tl.Version
     * @return true if the property could be set
     */
    public final boolean setSwProtocolVersion( com.siemens.fsp.epos.tl.Version value ) {
        synchronized ( this ) {

            // value must not be null, since equals is called on it; an equal Version leaves the
            // stored object in place and sends no notification.
            if ( ! value.equals( featureArray.objectProperties[OBJECT_swProtocolVersion] ) ) {
                featureArray.objectProperties[OBJECT_swProtocolVersion] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }

    /** Sets the new value of trackingValue.
     * @param value a int
     * @return true if the property could be set
     */
    public final boolean setTrackingValue( int value ) {
        synchronized ( this ) {

            if ( value != featureArray.intProperties[INT_trackingValue] ) {
                featureArray.intProperties[INT_trackingValue] = value;
                

                // finally we have to notify all the listeners of the change
                notifyElementWatches();
            
            }
            return true;
        }
    }


    /** Gets the DsElement of the child group incidentFatalFault.
     * @return the single element of this group
     */
    public IncidentFaultSystemModuleElem getIncidentFatalFault() {
        // The cast relies on the group holding only IncidentFaultSystemModuleElem, which
        // addToIncidentFatalFault enforces through its parameter type.
        return (IncidentFaultSystemModuleElem) featureArray.childGroupList.getSingle( childGroup_incidentFatalFault );
    }

    /** Gets the DsElement of the child group incidentIncompatibleModule.
     * @return the single element of this group
     */
    public IncidentFaultSystemModuleIncompatibleElem getIncidentIncompatibleModule() {
        return (IncidentFaultSystemModuleIncompatibleElem) featureArray.childGroupList.getSingle( childGroup_incidentIncompatibleModule );
    }

    /** Gets the DsElement of the child group incidentMissingModule.
     * @return the single element of this group
     */
    public IncidentFaultSystemModuleMissingElem getIncidentMissingModule() {
        return (IncidentFaultSystemModuleMissingElem) featureArray.childGroupList.getSingle( childGroup_incidentMissingModule );
    }

    /** Gets the DsElement of the child group incidentNewModule.
     * @return the single element of this group
     */
    public IncidentInfoSystemNewModuleElem getIncidentNewModule() {
        return (IncidentInfoSystemNewModuleElem) featureArray.childGroupList.getSingle( childGroup_incidentNewModule );
    }


    /**
     * Adds to the ChildGroup incidentFatalFault the given element.
     * @param child the element to add
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int addToIncidentFatalFault( IncidentFaultSystemModuleElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        // Uses the static accessor so the description is built if it is still missing.
        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFatalFault ) );
    }

    /**
     * Removes from the ChildGroup incidentFatalFault the given element.
     * @param child the element to remove
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int removeFromIncidentFatalFault( IncidentFaultSystemModuleElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentFatalFault ) );
    }


    /**
     * Adds to the ChildGroup incidentIncompatibleModule the given element.
     * @param child the element to add
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int addToIncidentIncompatibleModule( IncidentFaultSystemModuleIncompatibleElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentIncompatibleModule ) );
    }

    /**
     * Removes from the ChildGroup incidentIncompatibleModule the given element.
     * @param child the element to remove
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int removeFromIncidentIncompatibleModule( IncidentFaultSystemModuleIncompatibleElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentIncompatibleModule ) );
    }


    /**
     * Adds to the ChildGroup incidentMissingModule the given element.
     * @param child the element to add
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int addToIncidentMissingModule( IncidentFaultSystemModuleMissingElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentMissingModule ) );
    }

    /**
     * Removes from the ChildGroup incidentMissingModule the given element.
     * @param child the element to remove
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int removeFromIncidentMissingModule( IncidentFaultSystemModuleMissingElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentMissingModule ) );
    }


    /**
     * Adds to the ChildGroup incidentNewModule the given element.
     * @param child the element to add
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int addToIncidentNewModule( IncidentInfoSystemNewModuleElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return addChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentNewModule ) );
    }

    /**
     * Removes from the ChildGroup incidentNewModule the given element.
     * @param child the element to remove
     * @exception NotInConfigurationModeException if element is not in configuration mode
     */
    public int removeFromIncidentNewModule( IncidentInfoSystemNewModuleElem child )
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {

        return removeChild( child, elementTypeDescription().getChildGroupDescription( childGroup_incidentNewModule ) );
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so
     * createElementTypeDescription can call it inside expressions without declaring a checked
     * exception. Being an Error, it passes through the RuntimeException handler there.
     */
    static Class loadClass( String className ) {
        try {
             return Class.forName( className );
        } catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    } // loadClass

    /**
     * Joins the command sets of all implemented interfaces and the superclass into one, and adds
     * the two report commands from the command pool.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, ModuleInterface.Commands, PhysicalElemInterface.Commands {
        Command RQREPORTHWVERSION = com.siemens.fsp.epos.tl.Command.RQREPORTHWVERSION;
        Command RQREPORTSWVERSION = com.siemens.fsp.epos.tl.Command.RQREPORTSWVERSION;
    }

} // ModuleElem
