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
 * ElementType: <p>
 * <b>ChannelLogInputHvacElem</b></p>
 */
public class ChannelLogInputHvacElem extends ChannelLogHvacElem
        implements BACnetMultistateValueEventInputInterface {
    /**
     * Sizes of the typed feature arrays; each must exceed the highest index used for that type,
     * here INT_reliability = 6 needs at least 7 slots. Lower indices are taken by the superclass.
     */
    private static final int INT_PROPERTIES_COUNT = 7;
    /**
     * BACnetIntrinsicReportingInterface: eventState
     */
    protected static final int INT_eventState = 3;
    /**
     * BACnetMultistateValueInterface: numberOfStates
     */
    protected static final int INT_numberOfStates = 4;
    /**
     * BACnetMultistateValueInterface: presentValue
     */
    protected static final int INT_presentValue = 5;
    /**
     * BACnetMultistateValueInterface: reliability
     */
    protected static final int INT_reliability = 6;
    /**
     * Must exceed LONG_eventTimeStamp3ToNormal = 3.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp1ToOffNormal
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp2ToFault
     */
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp3ToNormal
     */
    protected static final int LONG_eventTimeStamp3ToNormal = 3;
    /**
     * Must exceed BOOLEAN_statusFlag2Fault = 2.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    /**
     * BACnetIntrinsicReportingInterface: statusFlag1InAlarm
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    /**
     * BACnetIntrinsicReportingInterface: statusFlag2Fault
     */
    protected static final int BOOLEAN_statusFlag2Fault = 2;
    /**
     * No byte property is defined here; one slot is still allocated.
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;
    /**
     * Must exceed OBJECT_presentValueMVInput = 11.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 12;
    /**
     * BACnetIntrinsicReportingInterface: ackedTransition1ToOffNormal
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 7;
    /**
     * BACnetIntrinsicReportingInterface: ackedTransition2ToFault
     */
    protected static final int OBJECT_ackedTransition2ToFault = 8;
    /**
     * BACnetIntrinsicReportingInterface: ackedTransition3ToNormal
     */
    protected static final int OBJECT_ackedTransition3ToNormal = 9;
    /**
     * BACnetStructuredViewInterface: bacnetObjectName
     */
    protected static final int OBJECT_bacnetObjectName = 10;
    /**
     * BACnetMultistateValueInterface: presentValueMVInput
     */
    protected static final int OBJECT_presentValueMVInput = 11;
    /**
     * Must exceed childGroup_incidentActive = 10.
     */
    private static final int CHILD_GROUPS_COUNT = 11;
    /**
     * BACnetStructuredViewInterface: incidentActive
     */
    protected static final int childGroup_incidentActive = 10;
    /**
     * Also used as the inverse index of the "physicalChannel" reference, REFERENCES_COUNT - 1 = 0.
     */
    private static final int REFERENCES_COUNT = 1;
    /**
     * Names this type and every type or interface it derives from; getSuperElements hands out
     * copies of it.
     */
    private static final String[] superElements =
            { "ChannelLogInputHvacElem",
              "ApplicationObjectInterface",
              "BACnetIntrinsicReportingInterface",
              "BACnetMultistateValueEventInputInterface",
              "BACnetMultistateValueEventInterface",
              "BACnetMultistateValueInterface",
              "BACnetStructuredViewInterface",
              "ChannelLogElem",
              "ChannelLogHvacElem",
              "ChannelLogInterface",
              "ConfigurationAppendixableInterface",
              "CustomerTextDerivableInterface",
              "EposElement",
              "FC20Element",
              "ReferencableLogicalChannelInterface",
              "ReferenceableInterface" };
    /**
     * Shared by all instances and built on first use by createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;



    /**
     * Constructor
     *
     * @param dsElementInitializerObject
     */
    protected ChannelLogInputHvacElem( DsElementInitializerObject dsElementInitializerObject ) {
        super( dsElementInitializerObject );
        // The type description is built once per class and shared by all instances; the null check
        // lets the first constructed instance, or the first call of elementTypeDescription(),
        // build it lazily. Two threads reaching this together can both build it, the later
        // assignment winning.
        if ( elementTypeDescription == null )   // static part of element
            createElementTypeDescription();     // not yet initialized -> do it now
    }

    
    /**
     * Constructor
     *
     * @param propertiesAndReferences Map with all properties and references
     * arrays.
     * @throws QuickletException
     */
    public ChannelLogInputHvacElem( Map propertiesAndReferences ) throws QuickletException {
        // Every public constructor delegates to the protected one first so the static type
        // description exists before the feature arrays are sized and filled.
        this( dsElementInitializerObject );
        // Arrays must be allocated before setFields or decode, because both write into
        // featureArray slots by index.
        initArrays();
        setFields( propertiesAndReferences );
    }


    /**
     * Constructor decoding the element from a buffer.
     *
     * @throws QuickletException
     */
    public ChannelLogInputHvacElem( DecodeData buffer ) throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
        // Decoding happens after initArrays, so any feature absent from the buffer keeps the
        // default set in initDerivedPropertiesArrays.
        decode( buffer );
    }


    /**
     * Constructor for creating a new 'empty' instance.
     *
     * @throws QuickletException
     */
    public ChannelLogInputHvacElem() throws QuickletException {
        this( dsElementInitializerObject );
        initArrays();
    }

    /*
    * This method will define all features of this element.
    */
    private static void createElementTypeDescription() {
        // Defines references that will be overwritten in the current view
        int[] overwrittenReferenceIndexList =
                { 0 };

        // Properties that belongs to current element
        PropertyDescription[] propertyList;
        // A failure while building the property descriptions is logged and rethrown unchecked, so
        // the class cannot be used with a half-built description.
        try {
        propertyList =
                new PropertyDescription[] {
                    /*
                     * BACnetIntrinsicReportingInterface
                     */
                    elementServices.createPropertyDescription(   // 0
                            "ackedTransition1ToOffNormal",       // name
                            ElementPropertyType.ENUM,            // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            OBJECT_ackedTransition1ToOffNormal,  // index
                            12,                                  // cyclic element property index
                            classBACnetAckedTransitionEnum == null
                            ? classBACnetAckedTransitionEnum
                            = classForName( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" )
                            : classBACnetAckedTransitionEnum,    // Java type class
                            elementServices.getFeatureCodecEnum(),// Feature codec
                            BACnetAckedTransitionEnum.ACKED ),   // init value = contructor default
                    elementServices.createPropertyDescription(   // 1
                            "ackedTransition2ToFault",           // name
                            ElementPropertyType.ENUM,            // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            OBJECT_ackedTransition2ToFault,      // index
                            13,                                  // cyclic element property index
                            classBACnetAckedTransitionEnum == null
                            ? classBACnetAckedTransitionEnum
                            = classForName( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" )
                            : classBACnetAckedTransitionEnum,    // Java type class
                            elementServices.getFeatureCodecEnum(),// Feature codec
                            BACnetAckedTransitionEnum.ACKED ),   // init value = contructor default
                    elementServices.createPropertyDescription(   // 2
                            "ackedTransition3ToNormal",          // name
                            ElementPropertyType.ENUM,            // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            OBJECT_ackedTransition3ToNormal,     // index
                            14,                                  // cyclic element property index
                            classBACnetAckedTransitionEnum == null
                            ? classBACnetAckedTransitionEnum
                            = classForName( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" )
                            : classBACnetAckedTransitionEnum,    // Java type class
                            elementServices.getFeatureCodecEnum(),// Feature codec
                            BACnetAckedTransitionEnum.ACKED ),   // init value = contructor default

                    /*
                     * BACnetStructuredViewInterface
                     */
                    elementServices.createPropertyDescription(   // 3
                            "bacnetObjectName",                  // name
                            ElementPropertyType.STRING,          // type
                            FeatureCategory.CONFIG,              // category
                            false,                               // writable
                            false,                               // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            OBJECT_bacnetObjectName,             // index
                            15,                                  // cyclic element property index
                            classString == null ? classString = classForName( "java.lang.String" )
                            : classString,                       // Java type class
                            elementServices.getFeatureCodecString(),// Feature codec
                            "" ),                  // init value = contructor default

                    /*
                     * BACnetIntrinsicReportingInterface
                     */
                    elementServices.createPropertyDescription(   // 4
                            "eventState",                        // name
                            ElementPropertyType.INT,             // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            INT_eventState,                      // index
                            16,                                  // cyclic element property index
                            Integer.TYPE,                        // Java type class
                            elementServices.getFeatureCodecInt(),// Feature codec
                            null ),         // no init value -> 0  (as for numerical types)
                    elementServices.createPropertyDescription(   // 5
                            "eventTimeStamp1ToOffNormal",        // name
                            ElementPropertyType.DATETIME,        // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            LONG_eventTimeStamp1ToOffNormal,     // index
                            17,                                  // cyclic element property index
                            Long.TYPE,                           // Java type class
                            elementServices.getFeatureCodecDateTime(),// Feature codec
                            null ),        // no init value -> 0  (as for numerical types)
                    elementServices.createPropertyDescription(   // 6
                            "eventTimeStamp2ToFault",            // name
                            ElementPropertyType.DATETIME,        // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            LONG_eventTimeStamp2ToFault,         // index
                            18,                                  // cyclic element property index
                            Long.TYPE,                           // Java type class
                            elementServices.getFeatureCodecDateTime(),// Feature codec
                            null ),        // no init value -> 0  (as for numerical types)
                    elementServices.createPropertyDescription(   // 7
                            "eventTimeStamp3ToNormal",           // name
                            ElementPropertyType.DATETIME,        // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            LONG_eventTimeStamp3ToNormal,        // index
                            19,                                  // cyclic element property index
                            Long.TYPE,                           // Java type class
                            elementServices.getFeatureCodecDateTime(),// Feature codec
                            null ),        // no init value -> 0  (as for numerical types)

                    /*
                     * BACnetMultistateValueInterface
                     */
                    elementServices.createPropertyDescription(   // 8
                            "numberOfStates",                    // name
                            ElementPropertyType.INT,             // type
                            FeatureCategory.CONFIG,              // category
                            false,                               // writable
                            false,                               // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            INT_numberOfStates,                  // index
                            20,                                  // cyclic element property index
                            Integer.TYPE,                        // Java type class
                            elementServices.getFeatureCodecInt(),// Feature codec
                            null ),         // no init value -> 0  (as for numerical types)
                    elementServices.createPropertyDescription(   // 9
                            "presentValue",                      // name
                            ElementPropertyType.INT,             // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            INT_presentValue,                    // index
                            21,                                  // cyclic element property index
                            Integer.TYPE,                        // Java type class
                            elementServices.getFeatureCodecInt(),// Feature codec
                            null ),         // no init value -> 0  (as for numerical types)

                    /*
                     * BACnetMultistateValueInterface
                     */
                    elementServices.createPropertyDescription(   // 10
                            "presentValueMVInput",               // name
                            ElementPropertyType.ENUM,            // type
                            FeatureCategory.CONFIG,              // category
                            false,                               // writable
                            false,                               // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            OBJECT_presentValueMVInput,          // index
                            22,                                  // cyclic element property index
                            classMVInputStateEnum == null
                            ? classMVInputStateEnum
                            = classForName( "com.siemens.fsp.f20.mdgen.MVInputStateEnum" )
                            : classMVInputStateEnum,             // Java type class
                            elementServices.getFeatureCodecEnum(),// Feature codec
                            MVInputStateEnum.INACTIVE ),         // init value = contructor default

                    /*
                     * BACnetMultistateValueInterface
                     */
                    elementServices.createPropertyDescription(   // 11
                            "reliability",                       // name
                            ElementPropertyType.INT,             // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            INT_reliability,                     // index
                            23,                                  // cyclic element property index
                            Integer.TYPE,                        // Java type class
                            elementServices.getFeatureCodecInt(),// Feature codec
                            null ),         // no init value -> 0  (as for numerical types)

                    /*
                     * BACnetIntrinsicReportingInterface
                     */
                    elementServices.createPropertyDescription(   // 12
                            "statusFlag1InAlarm",                // name
                            ElementPropertyType.BOOLEAN,         // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            BOOLEAN_statusFlag1InAlarm,          // index
                            24,                                  // cyclic element property index
                            Boolean.TYPE,                        // Java type class
                            elementServices.getFeatureCodecBoolean(),// Feature codec
                            null ),        // no init value -> false  (as for boolean type)
                    elementServices.createPropertyDescription(   // 13
                            "statusFlag2Fault",                  // name
                            ElementPropertyType.BOOLEAN,         // type
                            FeatureCategory.PROCESS,             // category
                            false,                               // writable
                            true,                                // subscribeable
                            1, 1,                                // min. coding, max. coding
                            false,                               // may be undefined
                            BOOLEAN_statusFlag2Fault,            // index
                            25,                                  // cyclic element property index
                            Boolean.TYPE,                        // Java type class
                            elementServices.getFeatureCodecBoolean(),// Feature codec
                            null ),        // no init value -> false  (as for boolean type)
                };
        } catch ( RuntimeException e ) {
            // The element name is passed as the single message argument so the logged text
            // identifies which element type failed to initialize.
            String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ChannelLogInputHvacElem" }, e );
            log.logp( Level.ERROR, "ChannelLogInputHvacElem", "static()", msg.toString() );
            // Rethrowing leaves elementTypeDescription null, so a later constructor call retries
            // the whole build.
            throw new RuntimeException( msg );
        }

            /*
             * References that belongs to current element
             */
            ReferenceDescription[] referenceList;
            // The reference is declared writable and may be undefined with linkage 0 to 1, so an
            // element can exist without a physical channel.
            referenceList =
                    new ReferenceDescription[] {
                        /*
                         * ChannelLogInterface
                         */
                        elementServices.createReferenceDescription( // Reference within current element
                                "physicalChannel",                   // name
                                FeatureCategory.CONFIG,             // category
                                "ReferencablePhysicalChannelInterface",// referenced element interface type
                                true,                               // writable
                                true,                               // subscribeable
                                false,                              // aggregating (false)
                                "PanelElem",                        // auxiliary string
                                "logicalChannel",                    // inverse reference name
                                true,                               // may be undefined
                                false,                              // may be unlinked
                                0, 1,                               // min. linkage, max. linkage
                                true,                               // persistent
                                REFERENCES_COUNT - 1,               // inverse index in remote element
                                27,                                 // cyclic element child group/ reference index
                                elementServices.getFeatureCodecReference() ),// Feature codec
                    };


            /*
             * Childgroups that belong to current element
             */
            ChildGroupDescription[] childGroupList;
            // The child group requires exactly one child (min and max linkage 1).
            childGroupList =
                    new ChildGroupDescription[] {
                        /*
                         * BACnetStructuredViewInterface
                         */
                        elementServices.createChildGroupDescription(// 0
                                "incidentActive",               // name
                                FeatureCategory.CONFIG,         // category
                                "IncidentActiveElem",           // referenced element interface type
                                true,                           // writable
                                1,                              // min. linkage
                                1,                              // max. linkage; 0->"*"
                                false,                          // aggregating (false)
                                childGroup_incidentActive,      // index
                                38,                             // cyclic element child group/ reference index
                                classDsElement == null
                                ? classDsElement
                                = classForName( "com.siemens.fsp.epos.ds.DsElement" )
                                : classDsElement,
                                elementServices.getFeatureCodecChildGroup() ),// Feature codec
                    };


            /*
             * Commands for the current element.
             */
            CommandInfo[] commandInfos =
                    new CommandInfo[] {
                        CommandPoolImpl.rqRemoveDevice, // own command: rqRemoveDevice(partly overwritten)
                        CommandPoolImpl.rqSetCustomerText, // own command: rqSetCustomerText(partly overwritten)
                    };

            /*
             * creates new property list to add old (inherited) property list
             */
            PropertyDescription[] old =
                ChannelLogHvacElem
                        .elementTypeDescription().getPropertyList();
            // Inherited properties occupy the first old.length slots; the fourteen descriptions
            // defined here are appended after them in the order of propertyList.
            PropertyDescription[] newPropertyList = new PropertyDescription[old.length + propertyList.length];
       
            System.arraycopy( old, 0, newPropertyList, 0, old.length);
            System.arraycopy( propertyList, 0, newPropertyList, old.length, propertyList.length);


            ReferenceDescription[] oldReferences = ChannelLogHvacElem.elementTypeDescription().getReferenceList();
            
            // Reference index 0 of the parent is listed as overwritten, so the merged reference
            // list has oldReferences.length + 1 - 1 entries: the local "physicalChannel"
            // description takes the place of the inherited one instead of being appended.
            List newReferences = copyFeatureList(oldReferences, referenceList, 
                   overwrittenReferenceIndexList,oldReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
            // The array passed to toArray has exactly the size computed for copyFeatureList, so
            // the returned array matches the merged reference count.
            ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray
                (new ReferenceDescription[oldReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

            ChildGroupDescription[] oldChildGroups = ChannelLogHvacElem.elementTypeDescription().getChildGroupList();
            // Child groups are concatenated without overriding: the inherited groups come first
            // and "incidentActive" is appended after them.
            ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[oldChildGroups.length + childGroupList.length];
				
            System.arraycopy( oldChildGroups, 0, newChildGroupList, 0, oldChildGroups.length);
            System.arraycopy( childGroupList, 0, newChildGroupList, oldChildGroups.length, childGroupList.length);

            // The combined description lists inherited features first and this class's after them,
            // so inherited indices keep their positions and the new entries follow at old.length
            // onward.
            elementTypeDescription =
                    elementServices.createElementTypeDescription( newPropertyList,  // Property list
                            newReferenceList,                                       // all reference list
                            newChildGroupList,                                      // all childgroup list
                            commandInfos,                                           // Command list
                            Discipline.FIRE,                                        // discipline official annotation
                            ElementCategory.INPUT_HVAC,                             // element category official annotation
                            "ChannelLogInputHvacElem",                              // name
                            false,                                                   // root element
                            40 );                                                    // cyclic element-index
    }

    /**
     * Allocates a fresh set of typed feature arrays for this instance, sized for this type
     * including the superclass slots, then fills in defaults.
     */
    private void initArrays() {
        featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
        featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
        featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
        featureArray.byteProperties = new byte[ BYTE_PROPERTIES_COUNT ];
        featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
        // The child group and reference lists are sized by count so the slot for each index exists
        // before use.
        featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
        featureArray.referenceList = createList( REFERENCES_COUNT );
        initDerivedPropertiesArrays();
    }

    /**
     * Method to overwrite for initializing derived properties arrays.
     */
    protected void initDerivedPropertiesArrays() {
        // The superclass defaults are set first; the assignments below then fill only the slots
        // introduced by this type.
        super.initDerivedPropertiesArrays();
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]
                = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault]
                = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]
                = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState]
                = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]
                = 0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault]
                = 0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal]
                = 0L;
        // A new instance starts with 3 states and presentValue 1, unlike the 0 default given to
        // the other int properties.
        featureArray.intProperties[INT_numberOfStates]
                = 3;
        featureArray.intProperties[INT_presentValue]
                = 1;
        featureArray.intProperties[INT_reliability]
                = 0;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]
                = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]
                = false;
    }

    /**
     * This method will return the referenced or derived element type.
     *
     * @return
     * Reference to ElementTypeDescription for ChannelLogInputHvacElem.
     * <p>
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * This method will return the referenced or derived element type.
     *
     * @return
     * Reference to ElementTypeDescription for ChannelLogInputHvacElem.
     * <p>
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the type description without creating an instance; it is built on first
        // call.
        if ( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A copy is returned so callers cannot alter the shared superElements array.
        String[] arrayToReturn = new String[ superElements.length ];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

    /**
     * BACnetIntrinsicReportingInterface: ackedTransition1ToOffNormal<p>
     *
     * @return
     * Value of 'ackedTransition1ToOffNormal'
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        return ( BACnetAckedTransitionEnum )featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**
     * BACnetIntrinsicReportingInterface: ackedTransition2ToFault<p>
     *
     * @return
     * Value of 'ackedTransition2ToFault'
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return ( BACnetAckedTransitionEnum )featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**
     * BACnetIntrinsicReportingInterface: ackedTransition3ToNormal<p>
     *
     * @return
     * Value of 'ackedTransition3ToNormal'
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return ( BACnetAckedTransitionEnum )featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * BACnetStructuredViewInterface: bacnetObjectName<p>
     *
     * @return
     * Value of 'bacnetObjectName'
     */
    public String getBacnetObjectName() {
        return ( String )featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**
     * BACnetIntrinsicReportingInterface: eventState<p>
     *
     * @return
     * Value of 'eventState'
     */
    public int getEventState() {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp1ToOffNormal<p>
     *
     * @return
     * Value of 'eventTimeStamp1ToOffNormal'
     */
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp2ToFault<p>
     *
     * @return
     * Value of 'eventTimeStamp2ToFault'
     */
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp3ToNormal<p>
     *
     * @return
     * Value of 'eventTimeStamp3ToNormal'
     */
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * BACnetMultistateValueInterface: numberOfStates<p>
     *
     * @return
     * Value of 'numberOfStates'
     */
    public int getNumberOfStates() {
        return featureArray.intProperties[INT_numberOfStates];
    }

    /**
     * BACnetMultistateValueInterface: presentValue<p>
     *
     * @return
     * Value of 'presentValue'
     */
    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * BACnetMultistateValueInterface: presentValueMVInput<p>
     *
     * @return
     * Value of 'presentValueMVInput'
     */
    public MVInputStateEnum getPresentValueMVInput() {
        return ( MVInputStateEnum )featureArray.objectProperties[OBJECT_presentValueMVInput];
    }

    /**
     * BACnetMultistateValueInterface: reliability<p>
     *
     * @return
     * Value of 'reliability'
     */
    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    /**
     * BACnetIntrinsicReportingInterface: statusFlag1InAlarm<p>
     *
     * @return
     * Value of 'statusFlag1InAlarm'
     */
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * BACnetIntrinsicReportingInterface: statusFlag2Fault<p>
     *
     * @return
     * Value of 'statusFlag2Fault'
     */
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * BACnetIntrinsicReportingInterface: ackedTransition1ToOffNormal<p>
     *
     * @param ackedTransition1ToOffNormal
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setAckedTransition1ToOffNormal( BACnetAckedTransitionEnum ackedTransition1ToOffNormal ) {
        // The compare and the write happen under the instance lock, and watches are notified only
        // when the value actually changes. A null argument throws NullPointerException from equals
        // before anything is stored.
        synchronized ( this ) {
            if ( !ackedTransition1ToOffNormal.equals( featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] ) ) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = ackedTransition1ToOffNormal;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: ackedTransition2ToFault<p>
     *
     * @param ackedTransition2ToFault
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setAckedTransition2ToFault( BACnetAckedTransitionEnum ackedTransition2ToFault ) {
        // Same rule as the other setters: no notification when the new value equals the stored
        // one; null throws.
        synchronized ( this ) {
            if ( !ackedTransition2ToFault.equals( featureArray.objectProperties[OBJECT_ackedTransition2ToFault] ) ) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = ackedTransition2ToFault;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: ackedTransition3ToNormal<p>
     *
     * @param ackedTransition3ToNormal
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setAckedTransition3ToNormal( BACnetAckedTransitionEnum ackedTransition3ToNormal ) {
        // Same rule as the other setters: no notification when the new value equals the stored
        // one; null throws.
        synchronized ( this ) {
            if ( !ackedTransition3ToNormal.equals( featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] ) ) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = ackedTransition3ToNormal;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: eventState<p>
     *
     * @param eventState
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setEventState( int eventState ) {
        // Watches are notified only when the value differs from the stored one; the method always
        // returns true.
        synchronized ( this ) {
            if ( eventState != featureArray.intProperties[INT_eventState] ) {
                featureArray.intProperties[INT_eventState] = eventState;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp1ToOffNormal<p>
     *
     * @param eventTimeStamp1ToOffNormal
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setEventTimeStamp1ToOffNormal( long eventTimeStamp1ToOffNormal ) {
        synchronized ( this ) {
            if ( eventTimeStamp1ToOffNormal != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] ) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = eventTimeStamp1ToOffNormal;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp2ToFault<p>
     *
     * @param eventTimeStamp2ToFault
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setEventTimeStamp2ToFault( long eventTimeStamp2ToFault ) {
        synchronized ( this ) {
            if ( eventTimeStamp2ToFault != featureArray.longProperties[LONG_eventTimeStamp2ToFault] ) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = eventTimeStamp2ToFault;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: eventTimeStamp3ToNormal<p>
     *
     * @param eventTimeStamp3ToNormal
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setEventTimeStamp3ToNormal( long eventTimeStamp3ToNormal ) {
        synchronized ( this ) {
            if ( eventTimeStamp3ToNormal != featureArray.longProperties[LONG_eventTimeStamp3ToNormal] ) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = eventTimeStamp3ToNormal;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
      * BACnetMultistateValueInterface: presentValue<p>

      * @param presentValue
      * The new value.
      * @return
      * Always 'true'.
      */
    public final boolean setPresentValue( int presentValue ) {
        // No range check against numberOfStates is made here; any int is stored.
        synchronized ( this ) {
            if ( presentValue != featureArray.intProperties[INT_presentValue] ) {
                featureArray.intProperties[INT_presentValue] = presentValue;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetMultistateValueInterface: reliability<p>
     *
     * @param reliability
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setReliability( int reliability ) {
        synchronized ( this ) {
            if ( reliability != featureArray.intProperties[INT_reliability] ) {
                featureArray.intProperties[INT_reliability] = reliability;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: statusFlag1InAlarm<p>
     *
     * @param statusFlag1InAlarm
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setStatusFlag1InAlarm( boolean statusFlag1InAlarm ) {
        synchronized ( this ) {
            if ( statusFlag1InAlarm != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] ) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = statusFlag1InAlarm;
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * BACnetIntrinsicReportingInterface: statusFlag2Fault<p>
     *
     * @param statusFlag2Fault
     * The new value.
     * @return
     * Always 'true'.
     */
    public final boolean setStatusFlag2Fault( boolean statusFlag2Fault ) {
        synchronized ( this ) {
            if ( statusFlag2Fault != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] ) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = statusFlag2Fault;
                notifyElementWatches();
            }
            return true;
        }
    }


    /**
     * BACnetStructuredViewInterface: incidentActive
     * <p>
     *
     * Returns the element set by addToIncidentActive()<p>
     *
     * @return
     * The element for the incidentActive child-group.
     */

    public IncidentActiveElem getIncidentActive() {

        // The child group allows one child, so the single linked element is returned.
        return ( IncidentActiveElem )featureArray.childGroupList.getSingle( childGroup_incidentActive );
    }

    /**
     * BACnetStructuredViewInterface: incidentActive
     * <p>
     *
     * <p>When it is possible, adds the child to the incidentActive children
     * group. After having it added, one is able to access the child via
     * a following call of getIncidentActive()<p>
     *
     * @param incidentActive
     * The child-element to be added.
     * @return
     * error code or 0
     * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
     */
    public int addToIncidentActive( IncidentActiveElem incidentActive )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            // Validation against the child group description, including configuration mode and
            // type, is left to addChild, which reports failure by error code or exception.
            return addChild( incidentActive, elementTypeDescription().getChildGroupDescription( childGroup_incidentActive ) );
    }


    /**
     * BACnetStructuredViewInterface: incidentActive
     * <p>
     *
     *<p>When it is possible, removes the child from the incidentActive
     *children group. <p>
     *
     * @param incidentActive
     * The child-element to be removed.
     * @return
     * error code or 0
     * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
     */

    public int removeFromIncidentActive( IncidentActiveElem incidentActive )
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            // Validation is left to removeChild, like addToIncidentActive.
            return removeChild( incidentActive, elementTypeDescription().getChildGroupDescription( childGroup_incidentActive ) );
    }


    /**
     * Turns a missing class into an Error, so class lookups inside the property description
     * initializers need no checked exception handling.
     */
    static Class classForName( String className ) {
        try {
            return Class.forName( className );
        } catch ( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * Implements commands for this interface.<p>
     */
    public static interface Commands extends BACnetMultistateValueEventInputInterface.Commands,
                                             ChannelLogHvacElem.Commands {
    }
 
    /**
     * Class objects cached on first lookup by the description initializers so each name is
     * resolved only once.
     */
    private static Class classBACnetAckedTransitionEnum;
    private static Class classString;
    private static Class classMVInputStateEnum;
    private static Class classDsElement;
}
