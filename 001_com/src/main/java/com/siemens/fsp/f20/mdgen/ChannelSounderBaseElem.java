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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * DS-element class
 */
public class ChannelSounderBaseElem extends FC20Element implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface {
    
    //---------------------------------------------------------------------
    //-- array index constants
    //---------------------------------------------------------------------
    /** 11, number of 'int' properties */
    private static final int INT_PROPERTIES_COUNT = 11;
    /** index 3, property 'eventState' */
    protected static final int INT_eventState = 3;
    /** index 4, property 'maintenanceRequired' */
    protected static final int INT_maintenanceRequired = 4;
    /** index 5, property 'modeValue' */
    protected static final int INT_modeValue = 5;
    /** index 6, property 'operationExpected' */
    protected static final int INT_operationExpected = 6;
    /** index 7, property 'presentValue' */
    protected static final int INT_presentValue = 7;
    /** index 8, property 'reliability' */
    protected static final int INT_reliability = 8;
    /** index 9, property 'silenced' */
    protected static final int INT_silenced = 9;
    /** index 10, property 'trackingValue' */
    protected static final int INT_trackingValue = 10;
    
    /** 4, number of 'long' properties */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /** index 1, property 'eventTimeStamp1ToOffNormal' */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    /** index 2, property 'eventTimeStamp2ToFault' */
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    /** index 3, property 'eventTimeStamp3ToNormal' */
    protected static final int LONG_eventTimeStamp3ToNormal = 3;
    
    /** 2, number of 'boolean' properties */
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
    /** index 0, property 'statusFlag1InAlarm' */
    protected static final int BOOLEAN_statusFlag1InAlarm = 0;
    /** index 1, property 'statusFlag2Fault' */
    protected static final int BOOLEAN_statusFlag2Fault = 1;
    
    /** 10, number of 'Object' properties */
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    /** index 6, property 'ackedTransition1ToOffNormal' */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    /** index 7, property 'ackedTransition2ToFault' */
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    /** index 8, property 'ackedTransition3ToNormal' */
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    /** index 9, property 'bacnetObjectName' */
    protected static final int OBJECT_bacnetObjectName = 9;
    
    /** 6, number of 'child groups' */
    private static final int CHILD_GROUPS_COUNT = 6;
    /** index 2, child group 'incidentActiveAlert' */
    protected static final int childGroup_incidentActiveAlert = 2;
    /** index 3, child group 'incidentActiveEvac' */
    protected static final int childGroup_incidentActiveEvac = 3;
    /** index 4, child group 'incidentFault' */
    protected static final int childGroup_incidentFault = 4;
    /** index 5, child group 'incidentOff' */
    protected static final int childGroup_incidentOff = 5;
    
    /** Type names of this type and all supertypes */
    private static final String[] superElements = 
        {
        "ChannelSounderBaseElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyPointInterface", 
        "BACnetStructuredViewInterface", 
        "ConfigurationAppendixableInterface", 
        "EposElement", 
        "FC20Element", 
        "ReferenceableInterface"
        };
    
    
    
    /** 'ElementTypeDescription' for this type */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Creates a new element of type ChannelSounderBaseElem.
     *
     * @param dsElementInitializerObject DS element initialisation data
     */
    protected ChannelSounderBaseElem(DsElementInitializerObject dsElementInitializerObject) {
        // The superclass constructor runs before the static type description is checked, so
        // FC20Element's own state is ready before this type's description is built from
        // FC20Element.elementTypeDescription().
        super(dsElementInitializerObject);
        
        // The type description is static and shared by every instance. Only the first constructed
        // element builds it, and later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Creates a new element of type ChannelSounderBaseElem and sets element fields.
     *
     * @param propertiesAndReferences a <code>Map</code> with field names as keys and arrays Strings as values. There must be (at least) one
     * value for properties and exactly one value for references/child groups.
     * @throws QuickletException thrown if field is unknown or if there are wrong number of values for the field name
     */
    public ChannelSounderBaseElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays must be sized before setFields writes into them. Otherwise the per-type
        // slots, for example int index 10 for trackingValue, would not exist yet.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Creates a new element of type ChannelSounderBaseElem and decodes it from the given DecodeData.
     *
     * @param buffer a <code>DecodeData</code> containing an encoded ChannelSounderBaseElem
     * @throws QuickletException thrown if buffer decoding failed
     */
    public ChannelSounderBaseElem(DecodeData buffer) throws QuickletException {
        // As with the Map constructor, the arrays are created and defaulted before decode fills
        // them. Values read from the buffer therefore overwrite the defaults and are not
        // overwritten by them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * This leaves an element holding only the default values set in initDerivedPropertiesArrays.
     */
    public ChannelSounderBaseElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    
    
    /**
     * Builds the static ElementTypeDescription from the own descriptions and those of FC20Element.
     */
    private static void createElementTypeDescription() {
        // static elementTypeDescription
        
        
        PropertyDescription[] propertyList = new PropertyDescription[17];    // property list
        
        
        // This type adds no references of its own, so the merged reference list is exactly
        // FC20Element's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0]; // reference list
        
        // child group list
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];    
        
        // Own properties are listed in alphabetical order of name. The "cached index" is the slot
        // in the matching typed array, for example eventState at intProperties[3], matching
        // INT_eventState. The "uncached index" runs from 9 to 25 across the 17 entries.
        try {
            // The cached index 6 must equal OBJECT_ackedTransition1ToOffNormal. If it changes, the
            // generic accessors and the typed getter would read different slots.
            propertyList[0] = elementServices.createPropertyDescription(
                    "ackedTransition1ToOffNormal", // name
                    ElementPropertyType.ENUM, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    6, // cached index
                    9, // uncached index
                    ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecEnum(), // feature codec
                    BACnetAckedTransitionEnum.ACKED // default value, if required=false and a default value is set
        );
        
            // The cached index 7 must equal OBJECT_ackedTransition2ToFault. Its default ACKED
            // matches the value set in initDerivedPropertiesArrays.
            propertyList[1] = elementServices.createPropertyDescription(
                    "ackedTransition2ToFault", // name
                    ElementPropertyType.ENUM, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    7, // cached index
                    10, // uncached index
                    ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecEnum(), // feature codec
                    BACnetAckedTransitionEnum.ACKED // default value, if required=false and a default value is set
        );
        
            // The cached index 8 must equal OBJECT_ackedTransition3ToNormal.
            propertyList[2] = elementServices.createPropertyDescription(
                    "ackedTransition3ToNormal", // name
                    ElementPropertyType.ENUM, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    8, // cached index
                    11, // uncached index
                    ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecEnum(), // feature codec
                    BACnetAckedTransitionEnum.ACKED // default value, if required=false and a default value is set
        );
        
            // The cached index 9 must equal OBJECT_bacnetObjectName, the last of the 10 object
            // slots. It is CONFIG and not visible, unlike the PROCESS properties around it.
            propertyList[3] = elementServices.createPropertyDescription(
                    "bacnetObjectName", // name
                    ElementPropertyType.STRING, // type
                    FeatureCategory.CONFIG, // feature category
                    false, // required
                    false, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    9, // cached index
                    12, // uncached index
                    stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecString(), // feature codec
                    "" // default value, if required=false and a default value is set
        );
        
            // The int entries use cached indices 3 to 10. This implies FC20Element owns int slots
            // 0 to 2, which is why INT_PROPERTIES_COUNT is 11.
            propertyList[4] = elementServices.createPropertyDescription(
                    "eventState", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    3, // cached index
                    13, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The DATETIME values are stored in longProperties. Cached indices 1 to 3 leave slot 0
            // to the superclass, giving LONG_PROPERTIES_COUNT of 4.
            propertyList[5] = elementServices.createPropertyDescription(
                    "eventTimeStamp1ToOffNormal", // name
                    ElementPropertyType.DATETIME, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    1, // cached index
                    14, // uncached index
                    long.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecDateTime(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 2 must equal LONG_eventTimeStamp2ToFault.
            propertyList[6] = elementServices.createPropertyDescription(
                    "eventTimeStamp2ToFault", // name
                    ElementPropertyType.DATETIME, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    2, // cached index
                    15, // uncached index
                    long.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecDateTime(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 3 here points into longProperties, not intProperties. The same
            // number is reused because each value type has its own array.
            propertyList[7] = elementServices.createPropertyDescription(
                    "eventTimeStamp3ToNormal", // name
                    ElementPropertyType.DATETIME, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    3, // cached index
                    16, // uncached index
                    long.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecDateTime(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 4 must equal INT_maintenanceRequired.
            propertyList[8] = elementServices.createPropertyDescription(
                    "maintenanceRequired", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    4, // cached index
                    17, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 5 must equal INT_modeValue.
            propertyList[9] = elementServices.createPropertyDescription(
                    "modeValue", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    5, // cached index
                    18, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 6 must equal INT_operationExpected.
            propertyList[10] = elementServices.createPropertyDescription(
                    "operationExpected", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    6, // cached index
                    19, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 7 must equal INT_presentValue.
            propertyList[11] = elementServices.createPropertyDescription(
                    "presentValue", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    7, // cached index
                    20, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 8 must equal INT_reliability.
            propertyList[12] = elementServices.createPropertyDescription(
                    "reliability", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    8, // cached index
                    21, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 9 must equal INT_silenced.
            propertyList[13] = elementServices.createPropertyDescription(
                    "silenced", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    9, // cached index
                    22, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The boolean cached indices start at 0, so FC20Element uses no boolean slots, and the
            // array size is 2.
            propertyList[14] = elementServices.createPropertyDescription(
                    "statusFlag1InAlarm", // name
                    ElementPropertyType.BOOLEAN, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    0, // cached index
                    23, // uncached index
                    boolean.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecBoolean(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 1 must equal BOOLEAN_statusFlag2Fault.
            propertyList[15] = elementServices.createPropertyDescription(
                    "statusFlag2Fault", // name
                    ElementPropertyType.BOOLEAN, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    1, // cached index
                    24, // uncached index
                    boolean.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecBoolean(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
            // The cached index 10 must equal INT_trackingValue, the last of the 11 int slots.
            propertyList[16] = elementServices.createPropertyDescription(
                    "trackingValue", // name
                    ElementPropertyType.INT, // type
                    FeatureCategory.PROCESS, // feature category
                    false, // required
                    true, // visible
                    1, // min values
                    1, // max values
                    false, // user privileged
                    10, // cached index
                    25, // uncached index
                    int.class,  // type parameter (gives class type for enum!)
                    elementServices.getFeatureCodecInt(), // feature codec
                    null // default value, if required=false and a default value is set
        );
        
        } 
        
        catch (RuntimeException e) {
            
                // Only failures while building the property descriptions are logged and rethrown
                // with the type name. Failures in the child group part below propagate as thrown.
                String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelSounderBaseElem"}, e);
                
                // The log records this as "static()" because the description belongs to the type,
                // not to an instance.
                log.logp(Level.ERROR, "ChannelSounderBaseElem", "static()", msg.toString());
                
                // Rethrowing keeps elementTypeDescription null, so the next construction or
                // elementTypeDescription() call tries to build it again.
                throw new RuntimeException(msg);
        }
        
        
        
        // Child group cached indices 2 to 5 match the childGroup_ constants and getSingle(2..5).
        // FC20Element therefore owns child group slots 0 and 1, giving CHILD_GROUPS_COUNT of 6.
        childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentActiveAlert", // name
                FeatureCategory.CONFIG, // feature category
                "IncidentActiveAlertElem", // type name
                true, // required
                1, // min values
                1, // max values
                false, // user privileged
                2, // cached index
                28, // uncached index
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,  // type parameter (gives class type for enum!)
                elementServices.getFeatureCodecChildGroup() // feature codec
        );
        // Each group is required with exactly one child (min 1, max 1). This is why the getters
        // use getSingle.
        childGroupList[1] = elementServices.createChildGroupDescription(
                "incidentActiveEvac", // name
                FeatureCategory.CONFIG, // feature category
                "IncidentActiveEvacElem", // type name
                true, // required
                1, // min values
                1, // max values
                false, // user privileged
                3, // cached index
                29, // uncached index
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,  // type parameter (gives class type for enum!)
                elementServices.getFeatureCodecChildGroup() // feature codec
        );
        // The cached index 4 must equal childGroup_incidentFault.
        childGroupList[2] = elementServices.createChildGroupDescription(
                "incidentFault", // name
                FeatureCategory.CONFIG, // feature category
                "IncidentFaultElem", // type name
                true, // required
                1, // min values
                1, // max values
                false, // user privileged
                4, // cached index
                30, // uncached index
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,  // type parameter (gives class type for enum!)
                elementServices.getFeatureCodecChildGroup() // feature codec
        );
        // The group is named incidentOff but its type name is IncidentIsolElem. The getter and
        // adder use that class, so the name and the type must stay paired this way.
        childGroupList[3] = elementServices.createChildGroupDescription(
                "incidentOff", // name
                FeatureCategory.CONFIG, // feature category
                "IncidentIsolElem", // type name
                true, // required
                1, // min values
                1, // max values
                false, // user privileged
                5, // cached index
                31, // uncached index
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,  // type parameter (gives class type for enum!)
                elementServices.getFeatureCodecChildGroup() // feature codec
        );
        
        
        
        // These are the commands this type accepts. Commands.RQOFF and RQON below are the matching
        // command values.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqOff,
    			CommandPoolImpl.rqOn,
    			CommandPoolImpl.rqSetCustomerText,
                
        };
        
        
        // super class property descriptions followed by own property descriptions
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        
        // The superclass entries come first and this type's follow. With 2 inherited child groups,
        // for example, merged child group index 2 is incidentActiveAlert, which is what
        // getChildGroupDescription(2) relies on.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        // Copies the inherited descriptions unchanged into the front of the new list.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        // Appends this type's 17 descriptions after the inherited ones.
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // super class reference descriptions followed by own reference descriptions
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        
        // The list size equals the father's count, because referenceList is empty.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        // Copies the inherited references unchanged into the front of the new list.
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        // Appends this type's references, of which there are none.
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // super class child group descriptions followed by own child group descriptions
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        
        // The result is 2 inherited and 4 own groups, consistent with the cached indices 2 to 5.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        // Copies the inherited child groups unchanged into the front of the new list.
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        // Appends this type's 4 child groups after the inherited ones.
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        
        // The static field is assigned only after every part has been built. Any exception above
        // therefore leaves it null rather than half built.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, // property list
                newReferenceList, // reference list
                newChildGroupList, // child group list
                commandInfos, // command list
                Discipline.FIRE, // fire alarm discipline
                ElementCategory.SOUNDER_BASE, // element category base
                "ChannelSounderBaseElem", // type name 
                false, // is abstract
                33 // number of element attributes
        );
        
        
    }
    
    
    /**
     * Initialises the property arrays with correct sizes, base-elements initialise themselves and call their fathers's
     * method.
     */
    private void initArrays() {
        // The sizes must equal the *_PROPERTIES_COUNT constants, because the highest indices used
        // are int 10, long 3, boolean 1 and object 9.
        featureArray.intProperties = new int[11];
        featureArray.longProperties = new long[4];
        featureArray.booleanProperties = new boolean[2];
        featureArray.objectProperties = new Object[10];
        // Six slots are created: two for FC20Element's groups and four for this type's.
        featureArray.childGroupList = createList(6);
        
        // This runs after every array exists, so both this type's and the superclass's defaults
        // have somewhere to be written.
        initDerivedPropertiesArrays();
    }
    
    
    /**
     * Sets the properties of this type to their default values after the father's method has done so for its own.
     */
    protected void initDerivedPropertiesArrays() {
        // The superclass defaults are set first. Slots that both write end up with this type's
        // values.
        super.initDerivedPropertiesArrays();
        
        //-- set 'Object' properties to default values
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]  = BACnetAckedTransitionEnum.ACKED;
        // These defaults match the ACKED default given in the property descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault]  = BACnetAckedTransitionEnum.ACKED;
        // This is the third of the three acknowledged-transition defaults, all ACKED.
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]  = BACnetAckedTransitionEnum.ACKED;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_eventState]  = 0;
        
        
        //-- set 'long' properties to default values
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]  = 0L;
        // A timestamp of zero is the initial value until an event sets it.
        featureArray.longProperties[LONG_eventTimeStamp2ToFault]  = 0L;
        // The third timestamp also starts at zero.
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal]  = 0L;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_maintenanceRequired]  = 0;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_modeValue]  = 1;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_operationExpected]  = 0;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_presentValue]  = 0;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_reliability]  = 0;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_silenced]  = 3;
        
        
        //-- set 'boolean' properties to default values
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]  = false;
        // Both status flags start cleared.
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]  = false;
        
        
        //-- set 'int' properties to default values
        featureArray.intProperties[INT_trackingValue]  = 0;
    }
    
    
    
    
    /**
     * Returns an ElementTypeDescription for this object. This is the same as static elementTypeDescription().
     *
     * @return an <code>ElementTypeDescription</code> for this object
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This can still be null only if the description has not been built yet. The constructors
        // always build it first.
        return elementTypeDescription;
    }
    
    /**
     * Returns an ElementTypeDescription for this element type, creating it on first use.
     *
     * @return an <code>ElementTypeDescription</code> for this object
     */
    public static ElementTypeDescription elementTypeDescription() {
        // The check makes static callers work before any instance exists, for example
        // addTo/removeFrom through this method.
        if (elementTypeDescription == null)
            createElementTypeDescription();
        // Returns the same shared description instance on every call once it has been built.
        return elementTypeDescription;
    }
    
    
    /**
     * Returns a String array with the element-type names (short form) for the superclasses. The type name is in the first
     * position followed by the names of its supertypes.
     *
     * @return a <code>String[]</code> with the short names of the superclasses
     */
    public String[] getSuperElements() {
        // A copy is returned so callers cannot change the shared static array. The first entry is
        // always "ChannelSounderBaseElem".
        String[] arrayToReturn = new String[superElements.length];
        // Copies every name, so the copy has the same order as the static array.
        System.arraycopy(superElements,0, arrayToReturn, 0, superElements.length);
        // Each call returns a new array.
        return arrayToReturn;
    }
    
    
    
    
    /*
     * PROPERTY GETTER METHODS
     */
    
    /**
     * 
     * 
     * @return  BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast holds as long as only BACnetAckedTransitionEnum values are stored in slot 6.
        return (BACnetAckedTransitionEnum)(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
    }
    /**
     * 
     * 
     * @return  BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        // The cast holds as long as only BACnetAckedTransitionEnum values are stored in slot 7.
        return (BACnetAckedTransitionEnum)(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
    }
    /**
     * 
     * 
     * @return  BACnetAckedTransitionEnum
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        // The cast holds as long as only BACnetAckedTransitionEnum values are stored in slot 8.
        return (BACnetAckedTransitionEnum)(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
    }
    /**
     * 
     * 
     * @return  String
     */
    public String getBacnetObjectName() {
        // Slot 9 is never given a default in initDerivedPropertiesArrays, so it stays null until
        // set or decoded.
        return (String)(featureArray.objectProperties[OBJECT_bacnetObjectName]);
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getEventState() {
        // Reads int slot 3, whose default is 0.
        return featureArray.intProperties[INT_eventState];
    }
    /**
     * 
     * 
     * @return  long
     */
    public long getEventTimeStamp1ToOffNormal() {
        // Reads long slot 1, which starts at 0.
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }
    /**
     * 
     * 
     * @return  long
     */
    public long getEventTimeStamp2ToFault() {
        // Reads long slot 2, which starts at 0.
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }
    /**
     * 
     * 
     * @return  long
     */
    public long getEventTimeStamp3ToNormal() {
        // Reads long slot 3, which starts at 0.
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getMaintenanceRequired() {
        // Reads int slot 4.
        return featureArray.intProperties[INT_maintenanceRequired];
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getModeValue() {
        // Reads int slot 5, which starts at 1, not 0.
        return featureArray.intProperties[INT_modeValue];
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getOperationExpected() {
        // Reads int slot 6.
        return featureArray.intProperties[INT_operationExpected];
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getPresentValue() {
        // Reads int slot 7.
        return featureArray.intProperties[INT_presentValue];
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getReliability() {
        // Reads int slot 8.
        return featureArray.intProperties[INT_reliability];
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getSilenced() {
        // Reads int slot 9, which starts at 3.
        return featureArray.intProperties[INT_silenced];
    }
    /**
     * 
     * 
     * @return  boolean
     */
    public boolean getStatusFlag1InAlarm() {
        // Reads boolean slot 0.
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }
    /**
     * 
     * 
     * @return  boolean
     */
    public boolean getStatusFlag2Fault() {
        // Reads boolean slot 1.
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }
    /**
     * 
     * 
     * @return  int
     */
    public int getTrackingValue() {
        // Reads int slot 10.
        return featureArray.intProperties[INT_trackingValue];
    }
    
    //---------------------------------------------------------------------
    //-- PROPERTY WRITER METHODS
    //---------------------------------------------------------------------
    /**
     * 
     * 
     * @param value BACnetAckedTransitionEnum
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
        
        // The compare and the store happen under the element's own lock, so two concurrent writers
        // cannot both see the old value.
        synchronized (this) {
            // Watches are notified only when the value actually changes. Writing an equal value is
            // silent.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                
                // Stores the new enum value into object slot 6.
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                
                // Notification happens while the lock is still held, after the new value is
                // visible.
                notifyElementWatches();
                // Reached only after a change has been stored and watches notified.
                return true;
            }
        }
        
        // Reached when the new value equals the stored one, without notifying watches.
        return true;
    }
    /**
     * 
     * 
     * @param value BACnetAckedTransitionEnum
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
        
        // The same pattern as the first acknowledged transition, applied to object slot 7.
        synchronized (this) {
            // An equal value leaves the slot untouched and notifies no watches.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                
                // Stores the new enum value into object slot 7.
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                
                // Watches see the new value because it is stored first.
                notifyElementWatches();
                // Reached only after a change has been stored and watches notified.
                return true;
            }
        }
        
        // Reached when nothing changed.
        return true;
    }
    /**
     * 
     * 
     * @param value BACnetAckedTransitionEnum
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
        
        // The same pattern, applied to object slot 8.
        synchronized (this) {
            // An equal value leaves the slot untouched and notifies no watches.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                
                // Stores the new enum value into object slot 8.
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                
                // Watches are notified only for a real change.
                notifyElementWatches();
                // Reached only after a change has been stored and watches notified.
                return true;
            }
        }
        
        // Reached when nothing changed.
        return true;
    }
    /**
     * This writes int slot 3, using the same compare, store and notify pattern under the lock.
     */
    public final boolean setEventState(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Primitive comparison is used, so any different int counts as a change.
            if (value != featureArray.intProperties[INT_eventState]) {
                
                // Stores the new value into int slot 3.
                featureArray.intProperties[INT_eventState] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    /**
     * 
     * 
     * @param value long
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
        
        // This writes long slot 1 under the element's lock.
        synchronized (this) {
            // Equal timestamps cause no notification.
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                
                // Stores the new timestamp into long slot 1.
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                
                // Notifies watches after the new timestamp has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the timestamp was unchanged.
        return true;
    }
    /**
     * 
     * 
     * @param value long
     */
    public final boolean setEventTimeStamp2ToFault(long value) {
        
        // This writes long slot 2 under the element's lock.
        synchronized (this) {
            // Equal timestamps cause no notification.
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                
                // Stores the new timestamp into long slot 2.
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                
                // Notifies watches after the new timestamp has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the timestamp was unchanged.
        return true;
    }
    /**
     * 
     * 
     * @param value long
     */
    public final boolean setEventTimeStamp3ToNormal(long value) {
        
        // This writes long slot 3 under the element's lock.
        synchronized (this) {
            // Equal timestamps cause no notification.
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                
                // Stores the new timestamp into long slot 3.
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                
                // Notifies watches after the new timestamp has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the timestamp was unchanged.
        return true;
    }
    /**
     * This writes int slot 4 with the same change-only notification.
     */
    public final boolean setMaintenanceRequired(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Equal values cause no notification.
            if (value != featureArray.intProperties[INT_maintenanceRequired]) {
                
                // Stores the new value into int slot 4.
                featureArray.intProperties[INT_maintenanceRequired] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    /**
     * This writes int slot 5. Setting it back to the default 1 notifies watches only if the slot
     * currently holds something else.
     */
    public final boolean setModeValue(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Equal values cause no notification.
            if (value != featureArray.intProperties[INT_modeValue]) {
                
                // Stores the new value into int slot 5.
                featureArray.intProperties[INT_modeValue] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    /**
     * This writes int slot 6.
     */
    public final boolean setOperationExpected(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Equal values cause no notification.
            if (value != featureArray.intProperties[INT_operationExpected]) {
                
                // Stores the new value into int slot 6.
                featureArray.intProperties[INT_operationExpected] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    /**
     * This writes int slot 7.
     */
    public final boolean setPresentValue(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Equal values cause no notification.
            if (value != featureArray.intProperties[INT_presentValue]) {
                
                // Stores the new value into int slot 7.
                featureArray.intProperties[INT_presentValue] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    /**
     * This writes int slot 8.
     */
    public final boolean setReliability(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Equal values cause no notification.
            if (value != featureArray.intProperties[INT_reliability]) {
                
                // Stores the new value into int slot 8.
                featureArray.intProperties[INT_reliability] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    /**
     * This writes int slot 9, whose default is 3.
     */
    public final boolean setSilenced(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Equal values cause no notification.
            if (value != featureArray.intProperties[INT_silenced]) {
                
                // Stores the new value into int slot 9.
                featureArray.intProperties[INT_silenced] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    /**
     * 
     * 
     * @param value boolean
     */
    public final boolean setStatusFlag1InAlarm(boolean value) {
        
        // This writes boolean slot 0 under the element's lock.
        synchronized (this) {
            // Setting the same flag state again notifies no one.
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                
                // Stores the new flag into boolean slot 0.
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                
                // Notifies watches after the new flag has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the flag was unchanged.
        return true;
    }
    /**
     * 
     * 
     * @param value boolean
     */
    public final boolean setStatusFlag2Fault(boolean value) {
        
        // This writes boolean slot 1 under the element's lock.
        synchronized (this) {
            // Setting the same flag state again notifies no one.
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                
                // Stores the new flag into boolean slot 1.
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                
                // Notifies watches after the new flag has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the flag was unchanged.
        return true;
    }
    /**
     * This writes int slot 10, the last int slot.
     */
    public final boolean setTrackingValue(int value) {
        
        // Holding the lock makes the compare and the store one step for other writers.
        synchronized (this) {
            // Equal values cause no notification.
            if (value != featureArray.intProperties[INT_trackingValue]) {
                
                // Stores the new value into int slot 10.
                featureArray.intProperties[INT_trackingValue] = value;
                
                // Notifies watches after the new value has been stored.
                notifyElementWatches();
                // Reached only after a change.
                return true;
            }
        }
        
        // Reached when the value was unchanged.
        return true;
    }
    
    
    //---------------------------------------------------------------------
    //-- CHILD GROUP GETTER/SETTER METHODS
    //---------------------------------------------------------------------
    
    
    /**
     * Returns the child 'incidentActiveAlert'.
     *
     * @return a <code>DsElement</code> that is child
     */
    public IncidentActiveAlertElem getIncidentActiveAlert() {
        // Index 2 equals childGroup_incidentActiveAlert. The cast relies on the group's type name
        // IncidentActiveAlertElem.
        return (IncidentActiveAlertElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveAlert);
    }
    
    /**
     * Returns the child 'incidentActiveEvac'.
     *
     * @return a <code>DsElement</code> that is child
     */
    public IncidentActiveEvacElem getIncidentActiveEvac() {
        // Index 3 equals childGroup_incidentActiveEvac.
        return (IncidentActiveEvacElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveEvac);
    }
    
    /**
     * Returns the child 'incidentFault'.
     *
     * @return a <code>DsElement</code> that is child
     */
    public IncidentFaultElem getIncidentFault() {
        // Index 4 equals childGroup_incidentFault.
        return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }
    
    /**
     * Returns the child 'incidentOff'.
     *
     * @return a <code>DsElement</code> that is child
     */
    public IncidentIsolElem getIncidentOff() {
        // Index 5 equals childGroup_incidentOff. The element there is an IncidentIsolElem.
        return (IncidentIsolElem)featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }
    
    
    /**
     * Adds the given DS-element as a child of child group 'incidentActiveAlert'.
     *
     * @param child DS-element to add as a child
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be added as a child
     * @throws NotInConfigurationModeException 
     */
    public int addToIncidentActiveAlert(IncidentActiveAlertElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException{
        // Index 2 here points into the merged description list, after FC20Element's two groups. It
        // must stay equal to the cached index used by the getter.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert));
    }
    
    /**
     * Removes the given DS-element as a child of child group 'incidentActiveAlert'.
     *
     * @param child DS-element to remove
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be removed
     * @throws NotInConfigurationModeException 
     */
    public int removeFromIncidentActiveAlert(IncidentActiveAlertElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
        // Uses the same merged index 2 as the adder, so both act on the same group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlert));
    }
    
    /**
     * Adds the given DS-element as a child of child group 'incidentActiveEvac'.
     *
     * @param child DS-element to add as a child
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be added as a child
     * @throws NotInConfigurationModeException 
     */
    public int addToIncidentActiveEvac(IncidentActiveEvacElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException{
        // Merged index 3, the incidentActiveEvac group.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
    }
    
    /**
     * Removes the given DS-element as a child of child group 'incidentActiveEvac'.
     *
     * @param child DS-element to remove
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be removed
     * @throws NotInConfigurationModeException 
     */
    public int removeFromIncidentActiveEvac(IncidentActiveEvacElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
        // Uses the same merged index 3 as the adder.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
    }
    
    /**
     * Adds the given DS-element as a child of child group 'incidentFault'.
     *
     * @param child DS-element to add as a child
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be added as a child
     * @throws NotInConfigurationModeException 
     */
    public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException{
        // Merged index 4, the incidentFault group.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }
    
    /**
     * Removes the given DS-element as a child of child group 'incidentFault'.
     *
     * @param child DS-element to remove
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be removed
     * @throws NotInConfigurationModeException 
     */
    public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
        // Uses the same merged index 4 as the adder.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
    }
    
    /**
     * Adds the given DS-element as a child of child group 'incidentOff'.
     *
     * @param child DS-element to add as a child
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be added as a child
     * @throws NotInConfigurationModeException 
     */
    public int addToIncidentOff(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException{
        // Merged index 5, the incidentOff group, which holds IncidentIsolElem children.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }
    
    /**
     * Removes the given DS-element as a child of child group 'incidentOff'.
     *
     * @param child DS-element to remove
     * @return the new number of children for this child-group
     * @throws ClassCastException thrown if the DS-element is of the wrong type for this child group
     * @throws IllegalArgumentException thrown if the DS-element cannot be removed
     * @throws NotInConfigurationModeException 
     */
    public int removeFromIncidentOff(IncidentIsolElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException {
        // Uses the same merged index 5 as the adder.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }
    
    
    //---------------------------------------------------------------------
    /**
     * This interface contains all command-int values of command attributes defined in
     * the type specification of this type.
     */
    public interface Commands extends BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
        
        /* COMMVALUE ATTRIBUTES */
        /**
         * rqOff, commvalue type 'Command'
         */
        public static final Command RQOFF = Command.RQOFF;
        /**
         * rqOn, commvalue type 'Command'
         */
        public static final Command RQON = Command.RQON;
        
    }
    
     /**
      * Returns the 'Class' object for the specified name. This is equivalent to a call to the static form of 
      * 'Class.forName', but encapsulates the exception wrapping.
      * 
      * @param className the name to look up the class for
      * @return the class object for the specified name
      */
     static Class classForName( String className ) {
         // The checked ClassNotFoundException is turned into an Error, so this can be called
         // inside the description builder without a throws clause.
         try {
             // Looks the class up by its fully qualified name.
             return Class.forName( className );
         }
         catch ( ClassNotFoundException e ) {
             // Only the message survives, and the original exception is not attached as a cause.
             throw new NoClassDefFoundError( e.getMessage() );
         }
     }

     /**
      * This caches the looked-up class, so each name is resolved only on its first use by the
      * description builder.
      */
     static Class ackedTransitionEnumClass;
     /**
      * This caches the String class on the same first-use basis.
      */
     static Class stringClass;
     /**
      * This caches the class shared by all four child group descriptions.
      */
     static Class dsElementClass;
     
 }
