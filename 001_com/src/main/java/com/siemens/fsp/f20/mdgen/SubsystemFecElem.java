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
 * Element type for a fire subsystem. Property values live in the typed slot arrays of
 * featureArray, and the lower slots belong to the inherited properties. The type description is
 * built once, on first need, and shared by all instances.
 */
public class SubsystemFecElem
        extends FC20Element
        implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

    //////////////////////////////////////////////////////////////////////////
    // Constants
    //////////////////////////////////////////////////////////////////////////
    // index for int property access
    private static final int INT_PROPERTIES_COUNT = 10;
    protected static final int INT_eventState = 3;
    protected static final int INT_modeValue = 4;
    protected static final int INT_operationExpected = 5;
    protected static final int INT_presentValue = 6;
    protected static final int INT_reliability = 7;
    protected static final int INT_silenced = 8;
    protected static final int INT_trackingValue = 9;

    // index for long property access
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    // index for boolean property access
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    protected static final int BOOLEAN_allowControlOutputMode = 0;
    protected static final int BOOLEAN_allowReset = 1;
    protected static final int BOOLEAN_allowSilence = 2;
    protected static final int BOOLEAN_allowTimesync = 3;
    protected static final int BOOLEAN_maintenanceRequiredFlag = 4;
    protected static final int BOOLEAN_statusFlag1InAlarm = 5;
    protected static final int BOOLEAN_statusFlag2Fault = 6;

    // index for object (and String) property access
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;


    // child group count
    private static final int CHILD_GROUPS_COUNT = 6;

    // indices for childGroupList
    protected static final int childGroup_fecPanel = 2;
    protected static final int childGroup_incidentFault = 3;
    protected static final int childGroup_incidentFaultCommunication = 4;
    protected static final int childGroup_incidentFaultCommunicationRedundancy = 5;

    //////////////////////////////////////////////////////////////////////////
    // Static submodel description
    //////////////////////////////////////////////////////////////////////////
    private static final String[] superElements = { "SubsystemFecElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };
    /**
     * Shared by all instances and built by createElementTypeDescription. It stays null until the
     * first constructor call or the first call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Constructors

    /** should be used by the SubsystemFecElem initializers only
     */
    protected SubsystemFecElem( DsElementInitializerObject dsElementInitializerObject ) {
        /*
         * Note so far, the properties of this element aren't filled with values.
         */
        super( dsElementInitializerObject );
        // Every public constructor runs through here, so the static description exists before any
        // instance is used.
        if ( elementTypeDescription == null ) { createElementTypeDescription(); }
    }


    /** initializing constructor
     */
    public SubsystemFecElem( Map propertiesAndReferences ) throws QuickletException {
        // The typed arrays and the defaults are set up before setFields, so values from the map
        // overwrite the model defaults and not the other way round.
        this( dsElementInitializerObject );
        // feature filled arrays
        initArrays();

        // will set (incl. derived ) properties and references
        setFields( propertiesAndReferences );
    }


    /** initializing constructor, decoding from the buffer
     */
    public SubsystemFecElem( DecodeData buffer ) throws QuickletException {
        // The arrays must exist before decode writes into their slots. The defaults set by
        // initArrays are replaced by whatever the buffer carries.
        this( dsElementInitializerObject );
        // feature filled arrays
        initArrays();
        decode( buffer );
    }


    /** initializing constructor with model defaults
     */
    public SubsystemFecElem() throws QuickletException {
        // Leaves every property at its model default from initDerivedPropertiesArrays.
        this( dsElementInitializerObject );
        // feature filled arrays
        initArrays();
    }


    //////////////////////////////////////////////////////////////////////////
    // Other methods
    //////////////////////////////////////////////////////////////////////////
    private static void createElementTypeDescription() {

        // concrete
        PropertyDescription[] propertyList = new PropertyDescription[22];
        // This element adds no references of its own, so the merged reference list equals the
        // inherited one.
        ReferenceDescription[] referenceList = new ReferenceDescription[] {  };
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
        PropertyDescription[] newPropertyList;
        ReferenceDescription[] newReferenceList;
        ChildGroupDescription[] newChildGroupList;

        // Father model
        PropertyDescription[] fatherPropertyList;
        ReferenceDescription[] fatherReferenceList;
        ChildGroupDescription[] fatherChildGroupList;
        CommandInfo[] commandInfos;
        int[] overwrittenPropertyIndexList;

        // Position 3 of propertyList ("address") replaces an inherited property of the same name
        // instead of being appended. The merged property count therefore drops by one for each
        // entry here.
        overwrittenPropertyIndexList = new int[] {3};

        // Each description ties a property name to its typed slot index (the INT_, LONG_, BOOLEAN_
        // or OBJECT_ constant), its Java type, its codec and its default. The slot index must
        // match the constant used by the getters and setters.
        try {
            propertyList[ 0 ] = elementServices.createPropertyDescription( "ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal, 9, (bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = classForName( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" )) : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED );
            propertyList[ 1 ] = elementServices.createPropertyDescription( "ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault, 10, (bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = classForName( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" )) : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED );
            propertyList[ 2 ] = elementServices.createPropertyDescription( "ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal, 11, (bacnetAckedTransitionEnumClass == null) ? (bacnetAckedTransitionEnumClass = classForName( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" )) : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED );
            // The slot index is 0 because address keeps the inherited int slot 0. Its default is
            // replaced by initDerivedPropertiesArrays.
            propertyList[ 3 ] = elementServices.createPropertyDescription( "address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 12, int.class, elementServices.getFeatureCodecInt(), null );
            propertyList[ 4 ] = elementServices.createPropertyDescription( "allowControlOutputMode", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_allowControlOutputMode, 13, boolean.class, elementServices.getFeatureCodecBoolean(), null );
            propertyList[ 5 ] = elementServices.createPropertyDescription( "allowReset", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_allowReset, 14, boolean.class, elementServices.getFeatureCodecBoolean(), null );
            propertyList[ 6 ] = elementServices.createPropertyDescription( "allowSilence", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_allowSilence, 15, boolean.class, elementServices.getFeatureCodecBoolean(), null );
            propertyList[ 7 ] = elementServices.createPropertyDescription( "allowTimesync", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_allowTimesync, 16, boolean.class, elementServices.getFeatureCodecBoolean(), null );
            // String properties share the object slots with enum values. The default here is the
            // empty string.
            propertyList[ 8 ] = elementServices.createPropertyDescription( "bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, 17, (stringClass == null) ? (stringClass = classForName( "java.lang.String" )) : stringClass, elementServices.getFeatureCodecString(), "" );
            propertyList[ 9 ] = elementServices.createPropertyDescription( "eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 18, int.class, elementServices.getFeatureCodecInt(), null );
            propertyList[ 10 ] = elementServices.createPropertyDescription( "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal, 19, long.class, elementServices.getFeatureCodecDateTime(), null );
            propertyList[ 11 ] = elementServices.createPropertyDescription( "eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault, 20, long.class, elementServices.getFeatureCodecDateTime(), null );
            propertyList[ 12 ] = elementServices.createPropertyDescription( "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal, 21, long.class, elementServices.getFeatureCodecDateTime(), null );
            propertyList[ 13 ] = elementServices.createPropertyDescription( "maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_maintenanceRequiredFlag, 22, boolean.class, elementServices.getFeatureCodecBoolean(), null );
            propertyList[ 14 ] = elementServices.createPropertyDescription( "modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_modeValue, 23, int.class, elementServices.getFeatureCodecInt(), null );
            propertyList[ 15 ] = elementServices.createPropertyDescription( "operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operationExpected, 24, int.class, elementServices.getFeatureCodecInt(), null );
            propertyList[ 16 ] = elementServices.createPropertyDescription( "presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 25, int.class, elementServices.getFeatureCodecInt(), null );
            propertyList[ 17 ] = elementServices.createPropertyDescription( "reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 26, int.class, elementServices.getFeatureCodecInt(), null );
            propertyList[ 18 ] = elementServices.createPropertyDescription( "silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_silenced, 27, int.class, elementServices.getFeatureCodecInt(), null );
            propertyList[ 19 ] = elementServices.createPropertyDescription( "statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 28, boolean.class, elementServices.getFeatureCodecBoolean(), null );
            propertyList[ 20 ] = elementServices.createPropertyDescription( "statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 29, boolean.class, elementServices.getFeatureCodecBoolean(), null );
            propertyList[ 21 ] = elementServices.createPropertyDescription( "trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_trackingValue, 30, int.class, elementServices.getFeatureCodecInt(), null );
            } catch ( RuntimeException e ) {
            // A failure while building the descriptions is logged and then rethrown as a
            // RuntimeException carrying the same message. The static description stays null, so
            // the next construction tries again.
            String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "SubsystemFecElem" }, e );
            log.logp( Level.ERROR, "SubsystemFecElem", "static()", msg.toString() );
            throw new RuntimeException( msg );
        }

        // fecPanel accepts 0 to 255 FecPanelElem children. The last boolean and the minimum of 0
        // differ from the three single-child groups below.
        childGroupList[ 0 ] = elementServices.createChildGroupDescription( "fecPanel", FeatureCategory.CONFIG, "FecPanelElem", true, 0, 255, true, childGroup_fecPanel, 33, (dsElementClass == null) ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )
        ) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // The three incident groups each take exactly one child: minimum 1, maximum 1.
        childGroupList[ 1 ] = elementServices.createChildGroupDescription( "incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, childGroup_incidentFault, 34, (dsElementClass == null) ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )
        ) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[ 2 ] = elementServices.createChildGroupDescription( "incidentFaultCommunication", FeatureCategory.CONFIG, "IncidentFaultCommunicationElem", true, 1, 1, false, childGroup_incidentFaultCommunication, 35, (dsElementClass == null) ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )
        ) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[ 3 ] = elementServices.createChildGroupDescription( "incidentFaultCommunicationRedundancy", FeatureCategory.CONFIG, "IncidentFaultCommunicationRedundancyElem", true, 1, 1, false, childGroup_incidentFaultCommunicationRedundancy, 36, (dsElementClass == null) ? (dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" )
        ) : dsElementClass, elementServices.getFeatureCodecChildGroup());


        // The only command this element type exposes beyond the inherited command set.
        commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // create model

        fatherPropertyList = FC20Element.elementTypeDescription().getPropertyList();

        // Merged length = father count + 22 - 1. For example, with 20 inherited properties the
        // result holds 41 entries, because address is replaced in place.
        List newPropertys = copyFeatureList( fatherPropertyList, propertyList, overwrittenPropertyIndexList, fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length );
        // The array size must equal the size used in copyFeatureList, or toArray returns a
        // different array than the one sized here.
        newPropertyList = ( PropertyDescription[] ) newPropertys.toArray( new PropertyDescription[fatherPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length] );
        fatherReferenceList = FC20Element.elementTypeDescription().getReferenceList();
        newReferenceList = new ReferenceDescription[fatherReferenceList.length + referenceList.length];
        // Inherited references come first, then the local ones, so inherited indices stay valid.
        System.arraycopy( fatherReferenceList, 0, newReferenceList, 0, fatherReferenceList.length );
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferenceList.length, referenceList.length );
        fatherChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
        newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
        // Inherited child groups fill the front of the list and the four local groups follow. This
        // keeps the list order consistent with the childGroup_ indices starting at 2.
        System.arraycopy( fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length );
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroupList.length, childGroupList.length );
        elementTypeDescription = elementServices.createElementTypeDescription( newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SUBSYSTEM_FEC, "SubsystemFecElem", false, 38 );
    }


    /** Initialises field arrays for features, and references.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child group slots are created for all six indices, the inherited ones included.
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        initDerivedPropertiesArrays();
    }


    /** Initialises field arrays for derived property values.
     */
    protected void initDerivedPropertiesArrays() {
        // The inherited defaults go in first, so the local writes below, including slot 0, take
        // precedence.
        super.initDerivedPropertiesArrays();
        // local property inits


        featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ] = BACnetAckedTransitionEnum.ACKED;
        featureArray.booleanProperties[ BOOLEAN_allowControlOutputMode ] = true;
        featureArray.booleanProperties[ BOOLEAN_allowReset ] = true;
        featureArray.booleanProperties[ BOOLEAN_allowSilence ] = true;
        featureArray.booleanProperties[ BOOLEAN_allowTimesync ] = true;
        featureArray.intProperties[ INT_eventState ] = 0;
        featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ] = 0;
        featureArray.longProperties[ LONG_eventTimeStamp2ToFault ] = 0;
        featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ] = 0;
        featureArray.booleanProperties[ BOOLEAN_maintenanceRequiredFlag ] = false;
        // modeValue starts at 1 and silenced at 3. Every other int property of this element starts
        // at 0.
        featureArray.intProperties[ INT_modeValue ] = 1;
        featureArray.intProperties[ INT_operationExpected ] = 0;
        featureArray.intProperties[ INT_presentValue ] = 0;
        featureArray.intProperties[ INT_reliability ] = 0;
        featureArray.intProperties[ INT_silenced ] = 3;
        featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ] = false;
        featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ] = false;
        featureArray.intProperties[ INT_trackingValue ] = 0;
        // overwritten default of the inherited address property
        featureArray.intProperties[ 0 ] = 2;


    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description without building it, so this relies on a
        // constructor having run first.
        return elementTypeDescription;
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first call, so it also works before any instance has been
        // created.
        if ( elementTypeDescription == null ) { createElementTypeDescription(); }
        return elementTypeDescription;
    }


    /* (non-Javadoc)
     * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[ superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }


    // prop access methods


    /** Returns the ackedTransition1ToOffNormal of the this Element.
     * @return the value of ackedTransition1ToOffNormal
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // Returns whatever enum object is stored in the slot: ACKED unless it has been set,
        // decoded or filled from the map.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ];
    }


    /** Returns the ackedTransition2ToFault of the this Element.
     * @return the value of ackedTransition2ToFault
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ];
    }


    /** Returns the ackedTransition3ToNormal of the this Element.
     * @return the value of ackedTransition3ToNormal
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ];
    }


    /** Returns the allowControlOutputMode of the this Element.
     * @return the value of allowControlOutputMode
     */
    public boolean getAllowControlOutputMode() {
        return featureArray.booleanProperties[ BOOLEAN_allowControlOutputMode ];
    }


    /** Returns the allowReset of the this Element.
     * @return the value of allowReset
     */
    public boolean getAllowReset() {
        return featureArray.booleanProperties[ BOOLEAN_allowReset ];
    }


    /** Returns the allowSilence of the this Element.
     * @return the value of allowSilence
     */
    public boolean getAllowSilence() {
        return featureArray.booleanProperties[ BOOLEAN_allowSilence ];
    }


    /** Returns the allowTimesync of the this Element.
     * @return the value of allowTimesync
     */
    public boolean getAllowTimesync() {
        return featureArray.booleanProperties[ BOOLEAN_allowTimesync ];
    }


    /** Returns the bacnetObjectName of the this Element.
     * @return the value of bacnetObjectName
     */
    public String getBacnetObjectName() {
        // The cast holds as long as only String values are written into this object slot.
        return (String) featureArray.objectProperties[ OBJECT_bacnetObjectName ];
    }


    /** Returns the eventState of the this Element.
     * @return the value of eventState
     */
    public int getEventState() {
        return featureArray.intProperties[ INT_eventState ];
    }


    /** Returns the eventTimeStamp1ToOffNormal of the this Element.
     * @return the value of eventTimeStamp1ToOffNormal
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ];
    }


    /** Returns the eventTimeStamp2ToFault of the this Element.
     * @return the value of eventTimeStamp2ToFault
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[ LONG_eventTimeStamp2ToFault ];
    }


    /** Returns the eventTimeStamp3ToNormal of the this Element.
     * @return the value of eventTimeStamp3ToNormal
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ];
    }


    /** Returns the maintenanceRequiredFlag of the this Element.
     * @return the value of maintenanceRequiredFlag
     */
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[ BOOLEAN_maintenanceRequiredFlag ];
    }


    /** Returns the modeValue of the this Element.
     * @return the value of modeValue
     */
    public int getModeValue() {
        return featureArray.intProperties[ INT_modeValue ];
    }


    /** Returns the operationExpected of the this Element.
     * @return the value of operationExpected
     */
    public int getOperationExpected() {
        return featureArray.intProperties[ INT_operationExpected ];
    }


    /** Returns the presentValue of the this Element.
     * @return the value of presentValue
     */
    public int getPresentValue() {
        return featureArray.intProperties[ INT_presentValue ];
    }


    /** Returns the reliability of the this Element.
     * @return the value of reliability
     */
    public int getReliability() {
        return featureArray.intProperties[ INT_reliability ];
    }


    /** Returns the silenced of the this Element.
     * @return the value of silenced
     */
    public int getSilenced() {
        return featureArray.intProperties[ INT_silenced ];
    }


    /** Returns the statusFlag1InAlarm of the this Element.
     * @return the value of statusFlag1InAlarm
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ];
    }


    /** Returns the statusFlag2Fault of the this Element.
     * @return the value of statusFlag2Fault
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ];
    }


    /** Returns the trackingValue of the this Element.
     * @return the value of trackingValue
     */
    public int getTrackingValue() {
        return featureArray.intProperties[ INT_trackingValue ];
    }


    /** Sets the ackedTransition1ToOffNormal of the this Element.
     * @param value the new value of ackedTransition1ToOffNormal
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setAckedTransition1ToOffNormal( BACnetAckedTransitionEnum value ) {
        // The compare and the write happen under the element's lock, so two concurrent setters
        // cannot both see the old value. Watchers are notified only when the value actually
        // changes, and the return value is true in both cases.
        synchronized ( this ) {
            // value must not be null, because equals is called on it.
            if ( ! value.equals( featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ] ) ) {
                featureArray.objectProperties[ OBJECT_ackedTransition1ToOffNormal ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the ackedTransition2ToFault of the this Element.
     * @param value the new value of ackedTransition2ToFault
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setAckedTransition2ToFault( BACnetAckedTransitionEnum value ) {
        synchronized ( this ) {
            if ( ! value.equals( featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ] ) ) {
                featureArray.objectProperties[ OBJECT_ackedTransition2ToFault ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the ackedTransition3ToNormal of the this Element.
     * @param value the new value of ackedTransition3ToNormal
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setAckedTransition3ToNormal( BACnetAckedTransitionEnum value ) {
        synchronized ( this ) {
            if ( ! value.equals( featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ] ) ) {
                featureArray.objectProperties[ OBJECT_ackedTransition3ToNormal ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the eventState of the this Element.
     * @param value the new value of eventState
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setEventState( int value ) {
        // Same pattern for primitive slots: compare under the lock, write, notify on change, and
        // return true whether or not the value changed.
        synchronized ( this ) {
            if ( value != featureArray.intProperties[ INT_eventState ] ) {
                featureArray.intProperties[ INT_eventState ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the eventTimeStamp1ToOffNormal of the this Element.
     * @param value the new value of eventTimeStamp1ToOffNormal
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setEventTimeStamp1ToOffNormal( long value ) {
        synchronized ( this ) {
            if ( value != featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ] ) {
                featureArray.longProperties[ LONG_eventTimeStamp1ToOffNormal ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the eventTimeStamp2ToFault of the this Element.
     * @param value the new value of eventTimeStamp2ToFault
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setEventTimeStamp2ToFault( long value ) {
        synchronized ( this ) {
            if ( value != featureArray.longProperties[ LONG_eventTimeStamp2ToFault ] ) {
                featureArray.longProperties[ LONG_eventTimeStamp2ToFault ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the eventTimeStamp3ToNormal of the this Element.
     * @param value the new value of eventTimeStamp3ToNormal
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setEventTimeStamp3ToNormal( long value ) {
        synchronized ( this ) {
            if ( value != featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ] ) {
                featureArray.longProperties[ LONG_eventTimeStamp3ToNormal ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the maintenanceRequiredFlag of the this Element.
     * @param value the new value of maintenanceRequiredFlag
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setMaintenanceRequiredFlag( boolean value ) {
        synchronized ( this ) {
            if ( value != featureArray.booleanProperties[ BOOLEAN_maintenanceRequiredFlag ] ) {
                featureArray.booleanProperties[ BOOLEAN_maintenanceRequiredFlag ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the modeValue of the this Element.
     * @param value the new value of modeValue
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setModeValue( int value ) {
        synchronized ( this ) {
            if ( value != featureArray.intProperties[ INT_modeValue ] ) {
                featureArray.intProperties[ INT_modeValue ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the operationExpected of the this Element.
     * @param value the new value of operationExpected
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setOperationExpected( int value ) {
        synchronized ( this ) {
            if ( value != featureArray.intProperties[ INT_operationExpected ] ) {
                featureArray.intProperties[ INT_operationExpected ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the presentValue of the this Element.
     * @param value the new value of presentValue
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setPresentValue( int value ) {
        synchronized ( this ) {
            if ( value != featureArray.intProperties[ INT_presentValue ] ) {
                featureArray.intProperties[ INT_presentValue ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the reliability of the this Element.
     * @param value the new value of reliability
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setReliability( int value ) {
        synchronized ( this ) {
            if ( value != featureArray.intProperties[ INT_reliability ] ) {
                featureArray.intProperties[ INT_reliability ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the silenced of the this Element.
     * @param value the new value of silenced
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setSilenced( int value ) {
        synchronized ( this ) {
            if ( value != featureArray.intProperties[ INT_silenced ] ) {
                featureArray.intProperties[ INT_silenced ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the statusFlag1InAlarm of the this Element.
     * @param value the new value of statusFlag1InAlarm
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setStatusFlag1InAlarm( boolean value ) {
        synchronized ( this ) {
            if ( value != featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ] ) {
                featureArray.booleanProperties[ BOOLEAN_statusFlag1InAlarm ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the statusFlag2Fault of the this Element.
     * @param value the new value of statusFlag2Fault
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setStatusFlag2Fault( boolean value ) {
        synchronized ( this ) {
            if ( value != featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ] ) {
                featureArray.booleanProperties[ BOOLEAN_statusFlag2Fault ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    /** Sets the trackingValue of the this Element.
     * @param value the new value of trackingValue
     * @return a Boolean value returned as true if the new value has been set
     */
    public final boolean setTrackingValue( int value ) {
        synchronized ( this ) {
            if ( value != featureArray.intProperties[ INT_trackingValue ] ) {
                featureArray.intProperties[ INT_trackingValue ] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }


    // child set access methods
    /**Returns the set of related FecPanel, contained in this element
     * @return iteration over related FecPanel
     */
    public FecPanelElem[] getFecPanel() {
        // Returns the fecPanel children as an array, which holds between 0 and 255 entries.
        return (FecPanelElem[]) featureArray.childGroupList.toArray( new FecPanelElem[0], childGroup_fecPanel );
    }


    /**Returns the the single related IncidentFault element, contained in this element
     * @return the IncidentFault element
     */
    public IncidentFaultElem getIncidentFault() {
        // The group has a cardinality of exactly one, so a single element is returned instead of
        // an array.
        return (IncidentFaultElem) featureArray.childGroupList.getSingle( childGroup_incidentFault );
    }


    /**Returns the the single related IncidentFaultCommunication element, contained in this element
     * @return the IncidentFaultCommunication element
     */
    public IncidentFaultCommunicationElem getIncidentFaultCommunication() {
        return (IncidentFaultCommunicationElem) featureArray.childGroupList.getSingle( childGroup_incidentFaultCommunication );
    }


    /**Returns the the single related IncidentFaultCommunicationRedundancy element, contained in this element
     * @return the IncidentFaultCommunicationRedundancy element
     */
    public IncidentFaultCommunicationRedundancyElem getIncidentFaultCommunicationRedundancy() {
        return (IncidentFaultCommunicationRedundancyElem) featureArray.childGroupList.getSingle( childGroup_incidentFaultCommunicationRedundancy );
    }


    /** Adds a new Child to the relation fecPanel.
     * @param child the FecPanel to be added.
     * @return 0 if the add operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a FecPanel
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int addToFecPanel(FecPanelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The limits from the child group description (0..255 for fecPanel) apply. A 256th child,
        // a wrong type or a call outside configuration mode ends in one of the declared
        // exceptions.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecPanel));
    }


    /** Removes a Child from the relation fecPanel.
     * @param child the FecPanel to be removed.
     * @return 0 if the remove operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a FecPanel
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int removeFromFecPanel(FecPanelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecPanel));
    }


    /** Adds a new Child to the relation incidentFault.
     * @param child the IncidentFault to be added.
     * @return 0 if the add operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a IncidentFault
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Exactly one child is allowed in this group, so adding a second one goes beyond its
        // maximum cardinality.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }


    /** Removes a Child from the relation incidentFault.
     * @param child the IncidentFault to be removed.
     * @return 0 if the remove operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a IncidentFault
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // The group's minimum is 1, and the check against it belongs to removeChild.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }


    /** Adds a new Child to the relation incidentFaultCommunication.
     * @param child the IncidentFaultCommunication to be added.
     * @return 0 if the add operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a IncidentFaultCommunication
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int addToIncidentFaultCommunication(IncidentFaultCommunicationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
    }


    /** Removes a Child from the relation incidentFaultCommunication.
     * @param child the IncidentFaultCommunication to be removed.
     * @return 0 if the remove operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a IncidentFaultCommunication
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int removeFromIncidentFaultCommunication(IncidentFaultCommunicationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunication));
    }


    /** Adds a new Child to the relation incidentFaultCommunicationRedundancy.
     * @param child the IncidentFaultCommunicationRedundancy to be added.
     * @return 0 if the add operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a IncidentFaultCommunicationRedundancy
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int addToIncidentFaultCommunicationRedundancy(IncidentFaultCommunicationRedundancyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunicationRedundancy));
    }


    /** Removes a Child from the relation incidentFaultCommunicationRedundancy.
     * @param child the IncidentFaultCommunicationRedundancy to be removed.
     * @return 0 if the remove operation was executed successfully,
     *                 * error code otherwise
     * @throws ClassCastException if the child is not a IncidentFaultCommunicationRedundancy
     * @throws IllegalArgumentException if this element cannot have the child (maximum candinality overflow)
     * @throws NotInConfigurationModeException if the system is not in configuration mode
     */
    public int removeFromIncidentFaultCommunicationRedundancy(IncidentFaultCommunicationRedundancyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommunicationRedundancy));
    }


    // lazily resolved class objects used in the type description
    static Class bacnetAckedTransitionEnumClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lookup can sit
     * inside the description-building expressions without a throws clause.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }


    /**
     * Merges the command sets of both implemented interfaces and the base element into one type
     * for this element.
     */
    public interface Commands
            extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
    }

}
