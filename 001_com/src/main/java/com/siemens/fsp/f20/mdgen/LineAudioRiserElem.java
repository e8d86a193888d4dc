/*
 * An abstract element type whose property values live in typed slot arrays (int, long, boolean,
 * object) and a child group list held by the inherited featureArray, with each value's slot given
 * by the offset constants. One static type description is built on first construction or on the
 * first static lookup, and is shared by every instance. It lists the parent's properties,
 * references and child groups, followed by this type's twenty properties and three child groups.
 * Each public constructor first runs the direct constructor, which makes sure the description
 * exists. It then sizes the arrays and fills in defaults, and finally either copies values from a
 * map, decodes a buffer or keeps the defaults. Getters read slots; setters lock the element, write
 * only on change and notify watchers, and the three hardware setters also store the value
 * persistently.
 */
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

import java.util.Map;

/**
 * Abstract base class of audio riser line elements.
 */
public abstract class LineAudioRiserElem
	extends FC20Element
	implements PhysicalElemInterface,
		LineInterface,
		QbusInterface,
		BACnetLifeSafetyZoneInterface,
		BACnetStructuredViewInterface
	{

	// offsets of property integer values / object / boolean ** /

    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * offset of integer field eventState.
     */
    protected static final int INT_eventState                	= 3 ;
    /**
     * offset of integer field hwAddress.
     */
    protected static final int INT_hwAddress                 	= 4 ;
    /**
     * offset of integer field hwCategory.
     */
    protected static final int INT_hwCategory                	= 5 ;
    /**
     * offset of integer field hwType.
     */
    protected static final int INT_hwType                    	= 6 ;
    /**
     * offset of integer field modeValue.
     */
    protected static final int INT_modeValue                 	= 7 ;
    /**
     * offset of integer field operationExpected.
     */
    protected static final int INT_operationExpected         	= 8 ;
    /**
     * offset of integer field presentValue.
     */
    protected static final int INT_presentValue              	= 9 ;
    /**
     * offset of integer field reliability.
     */
    protected static final int INT_reliability               	= 10 ;
    /**
     * offset of integer field silenced.
     */
    protected static final int INT_silenced                  	= 11 ;
    /**
     * offset of integer field trackingValue.
     */
    protected static final int INT_trackingValue             	= 12 ;


    /**
     * Long offsets declared here start at 1, so slot 0 is not named in this class. The count must
     * be the highest offset plus one (3 + 1 = 4), or writing eventTimeStamp3ToNormal would fall
     * outside the array that initArrays allocates.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * offset of long field eventTimeStamp1ToOffNormal.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal	= 1 ;
    /**
     * offset of long field eventTimeStamp2ToFault.
     */
    protected static final int LONG_eventTimeStamp2ToFault   	= 2 ;
    /**
     * offset of long field eventTimeStamp3ToNormal.
     */
    protected static final int LONG_eventTimeStamp3ToNormal  	= 3 ;


    /**
     * Covers boolean offsets 0 to 2, so every boolean slot in this array is named by a constant in
     * this class.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * offset of boolean field maintenanceRequiredFlag.
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag  = 0;
    /**
     * offset of boolean field statusFlag1InAlarm.
     */
    protected static final int BOOLEAN_statusFlag1InAlarm    	= 1;
    /**
     * offset of boolean field statusFlag2Fault.
     */
    protected static final int BOOLEAN_statusFlag2Fault      	= 2;


    /**
     * Object offsets here run from 6 to 10, which gives 10 + 1 = 11 slots; slots 0 to 5 are not
     * named in this class. Adding an object property means raising this count together with its
     * new offset.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    /**
     * offset of object field ackedTransition1ToOffNormal.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal   = 6 ;
    /**
     * offset of object field ackedTransition2ToFault.
     */
    protected static final int OBJECT_ackedTransition2ToFault       = 7 ;
    /**
     * offset of object field ackedTransition3ToNormal.
     */
    protected static final int OBJECT_ackedTransition3ToNormal      = 8 ;
    /**
     * offset of object field bacnetObjectName.
     */
    protected static final int OBJECT_bacnetObjectName              = 9 ;
    /**
     * offset of object field proxy.
     */
    protected static final int OBJECT_proxy                         = 10 ;


    /**
     * Child group offsets here run from 2 to 4, so createList must be given at least 5 entries;
     * groups 0 and 1 are not named in this class.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * offset of childGroup incidentFaultEarth.
     */
    protected static final int childGroup_incidentFaultEarth = 2 ;
    /**
     * offset of childGroup incidentFaultOpenLine.
     */
    protected static final int childGroup_incidentFaultOpenLine = 3 ;
    /**
     * offset of childGroup incidentFaultShortCircuit.
     */
    protected static final int childGroup_incidentFaultShortCircuit = 4 ;




    /** names of this element type and all of its super types */
    private final static String[] superElements =
        {
            "LineAudioRiserElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "LineInterface",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferenceableInterface"
        };

    /**
     * Shared by all instances and null until createElementTypeDescription finishes. It is assigned
     * only at the very end of that method, so a failed build leaves it null and the next
     * construction or static lookup tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * constructor for direct call
     */
    protected LineAudioRiserElem(final DsElementInitializerObject initializerObject)
    {
        // The superclass must be set up before the description check, because the public
        // constructors go on to touch featureArray right after this returns.
        super(initializerObject);

        // The first instance to be built creates the static description that the setters and child
        // adders later read from.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    } // --- constructor ---


    /**
     * constructor using the given property explicitly setting property values.
     */
    public LineAudioRiserElem(Map propertiesAndReferences) throws QuickletException
    {
        // initArrays has to run before setFields, since setFields writes into the slot arrays that
        // initArrays allocates and fills with defaults. Map entries therefore override defaults,
        // and any slot the map omits keeps its default.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    } // --- constructor ---

    /**
     * constructor creating the element from a DecodeData object.
     */
    public LineAudioRiserElem(DecodeData buffer) throws QuickletException
    {
        // As with the map constructor, the arrays are sized and given defaults before decode fills
        // them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * constructor for initiating the element with default values
     * @throws QuickletException
     */
    public LineAudioRiserElem() throws QuickletException
    {
        // Leaves every slot at the value initDerivedPropertiesArrays gives it; slots that it does
        // not set stay at the Java default (0, false or null).
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        
    } // --- constructor ---

    /**
     * create new static ElementTypeDescription in static context.
     */
    private static void createElementTypeDescription()
    {
        // The sizes must match the entries filled below: twenty own properties (indices 0 to 19),
        // no own references and three child groups.
        PropertyDescription[] propertyList          = new PropertyDescription[20];
        ReferenceDescription[] referenceList        = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList      = new ChildGroupDescription[3];

        // Only property creation is guarded. A RuntimeException in any call is logged and
        // rethrown, and the static field stays unassigned.
        try {
            //static property initialization
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "ackedTransition1ToOffNormal",
                ElementPropertyType.ENUM,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                OBJECT_ackedTransition1ToOffNormal,
                9,
                bacnetAckedTransitionEnumClass != null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);

            // The number after the offset goes up by one per entry, from 9 to 28. setHwAddress
            // reads getPropertyList()[17] for hwAddress, whose number is 17, so these numbers
            // serve as positions in the merged list. That works only if the parent description
            // adds exactly the first nine entries (hwAddress at own index 8 + 9 = 17).
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "ackedTransition2ToFault",
                ElementPropertyType.ENUM,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                OBJECT_ackedTransition2ToFault,
                10,
                bacnetAckedTransitionEnumClass != null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);

            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "ackedTransition3ToNormal",
                ElementPropertyType.ENUM,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                OBJECT_ackedTransition3ToNormal,
                11,
                bacnetAckedTransitionEnumClass != null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                BACnetAckedTransitionEnum.ACKED);

            // The value class is loaded by name once and cached in stringClass, and the same
            // pattern caches the enum class above. Of the entries in this table, this is the only
            // one stored in an object slot that is not an enum.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "bacnetObjectName",
                ElementPropertyType.STRING,
                FeatureCategory.CONFIG,
                false,false,
                1,1,
                false,
                OBJECT_bacnetObjectName,
                12,
                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                AbstractDsElement.elementServices.getFeatureCodecString(),
                "");

            // Int properties pass a null default here; their starting values are written into the
            // slots by initDerivedPropertiesArrays instead. The offset argument indexes
            // intProperties, not the merged list.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventState",
                ElementPropertyType.INT,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                INT_eventState,
                13,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            // DATETIME values are kept as primitive longs in longProperties, so the offset given
            // here is a long-slot index (1), not an int-slot one.
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventTimeStamp1ToOffNormal",
                ElementPropertyType.DATETIME,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                LONG_eventTimeStamp1ToOffNormal,
                14,
                Long.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                null);

            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventTimeStamp2ToFault",
                ElementPropertyType.DATETIME,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                LONG_eventTimeStamp2ToFault,
                15,
                Long.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                null);

            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                "eventTimeStamp3ToNormal",
                ElementPropertyType.DATETIME,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                LONG_eventTimeStamp3ToNormal,
                16,
                Long.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                null);

            // hwAddress, hwCategory and hwType are the only CONFIG int properties in this table.
            // Their setters are also the only ones that call storePersistentValue.
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwAddress",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,true,
                1,1,
                false,
                INT_hwAddress,
                17,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwCategory",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,true,
                1,1,
                false,
                INT_hwCategory,
                18,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,true,
                1,1,
                false,
                INT_hwType,
                19,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            // Boolean properties index booleanProperties; maintenanceRequiredFlag uses slot 0, the
            // first slot of that array.
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
                "maintenanceRequiredFlag",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                BOOLEAN_maintenanceRequiredFlag,
                20,
                Boolean.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);

            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
                "modeValue",
                ElementPropertyType.INT,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                INT_modeValue,
                21,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
                "operationExpected",
                ElementPropertyType.INT,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                INT_operationExpected,
                22,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
                "presentValue",
                ElementPropertyType.INT,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                INT_presentValue,
                23,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
                "reliability",
                ElementPropertyType.INT,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                INT_reliability,
                24,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
                "silenced",
                ElementPropertyType.INT,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                INT_silenced,
                25,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
                "statusFlag1InAlarm",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                BOOLEAN_statusFlag1InAlarm,
                26,
                Boolean.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);

            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
                "statusFlag2Fault",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                BOOLEAN_statusFlag2Fault,
                27,
                Boolean.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null);

            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
                "trackingValue",
                ElementPropertyType.INT,
                FeatureCategory.PROCESS,
                false,true,
                1,1,
                false,
                INT_trackingValue,
                28,
                Integer.TYPE,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);
        } catch (RuntimeException exc) {
            // The message names this element type, so a failure can be traced to this description;
            // the original exception is passed along with it.
            String msg = AbstractDsElement.getErrorMessage (AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String [] {"LineAudioRiserElem"}, exc);
            // Logged before the throw so the cause is recorded even if a caller swallows the
            // RuntimeException.
            AbstractDsElement.log.logp(Level.ERROR, "LineAudioRiserElem", "static()", msg.toString());
            // Rethrowing stops the build before the child groups and the merge. The static
            // description therefore stays null, and each later constructor call retries the whole
            // build.
            throw new RuntimeException (msg);
        } // try - catch
        // Child groups are built outside the try, so a failure here propagates without being
        // logged. Each entry names the element type allowed in the group, its offset in this
        // class's child group list (2 to 4) and a running number (31 to 33).
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultEarth",
            FeatureCategory.CONFIG,
            "IncidentFaultEarthElem",
            true,
            1, 1,
            false,
            childGroup_incidentFaultEarth, //offset in this class
            31,
            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultOpenLine",
            FeatureCategory.CONFIG,
            "IncidentFaultOpenLineElem",
            true,
            1, 1,
            false,
            childGroup_incidentFaultOpenLine, //offset in this class
            32,
            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultShortCircuit",
            FeatureCategory.CONFIG,
            "IncidentFaultShortCircuitElem",
            true,
            1, 1,
            false,
            childGroup_incidentFaultShortCircuit, //offset in this class
            33,
            dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The only command this type registers itself is the customer text request taken from
        // CommandPoolImpl.
        CommandInfo[]     commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
        // The parent description comes first in the merged arrays, and the own entries follow. The
        // running numbers in the property descriptions and the indices used by the hardware
        // setters depend on this order.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        // Each parent array is copied into a new, larger array rather than extended, so the
        // parent's description arrays are not written to.
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Built last, after all parts are merged, so the static field never holds a partly
        // assembled description.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription (
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.LINE,
            "LineAudioRiserElem",
            false,
            36);
    } //createElementTypeDescription

    /**
     * initializes the property arrays with correct size and default values
     */
    private void initArrays() {
        // Each array is replaced with a fresh one sized by the counts above, so any value already
        // in featureArray is discarded. That is why this runs before setFields or decode, never
        // after.
        featureArray.intProperties              	= new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties             	= new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties          	= new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties           	= new Object[OBJECT_PROPERTIES_COUNT];

        // The list gets one entry per child group offset, from 0 up to the largest offset declared
        // here (4).
        featureArray.childGroupList                 = createList(CHILD_GROUPS_COUNT);

        // Defaults are written only after every array exists, because this method writes into all
        // four of them.
        initDerivedPropertiesArrays();
    } // initArrays

    /**
     * initializes derived property array, called by initArrays
     */
    protected void initDerivedPropertiesArrays() {
        // The superclass fills its own slots first. A subclass that overrides this method has to
        // call super in the same way, or the slots set here keep Java defaults.
        super.initDerivedPropertiesArrays();

        //default values
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]       = BACnetAckedTransitionEnum.ACKED;
        // All three acknowledged-transition slots start at ACKED, matching the default passed to
        // their property descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault]           = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]          = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState]                          	= 0;
        // Zero is the starting timestamp value for all three event transitions.
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]        	= 0;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault]            	= 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal]           	= 0;
        // hwAddress, hwCategory, hwType, modeValue and silenced start at non-zero values. Every
        // other numeric slot set here starts at 0, and the booleans start at false.
        featureArray.intProperties[INT_hwAddress]                           	= 1;
        featureArray.intProperties[INT_hwCategory]                          	= 25;
        featureArray.intProperties[INT_hwType]                              	= 14;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]     	= false;
        featureArray.intProperties[INT_modeValue]                           	= 1;
        featureArray.intProperties[INT_operationExpected]                   	= 0;
        featureArray.intProperties[INT_presentValue]                        	= 0;
        featureArray.intProperties[INT_reliability]                         	= 0;
        featureArray.intProperties[INT_silenced]                            	= 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]          	= false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]            	= false;
        // The proxy and bacnetObjectName slots are not set here and stay null unless setFields or
        // decode fills them.
        featureArray.intProperties[INT_trackingValue]                       	= 0;
    }

    /**
     * gets a description of this element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description; the direct constructor has already made sure it
        // is not null for any built instance.
        return elementTypeDescription;
    }
    /**
     * gets a description of this element type statically, creating it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers reach the description without building an instance. The child adders and
        // removers also go through this method.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a fresh copy of the names on each call, so callers cannot change the shared static
     * array. The list holds this type's own name followed by every supertype name in alphabetical
     * order.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // getters
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast matches the enum class registered for this slot; after default construction it
        // returns ACKED.
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    public String getBacnetObjectName() {
        // Returns null after default construction, since initDerivedPropertiesArrays never writes
        // this slot.
        return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    public int getEventState() {
        // Reads without taking the lock that the setters hold, so a reader on another thread gets
        // no synchronisation from this getter.
        return featureArray.intProperties[INT_eventState];
    }

    public long getEventTimeStamp1ToOffNormal() {
        // Holds a DATETIME value as a raw long; it is 0 until it is set or decoded.
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    public int getHwAddress() {
        // Reads the slot directly, so it can show a value that setHwAddress wrote even when
        // storing it persistently failed.
        return featureArray.intProperties[INT_hwAddress];
    }

    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }

    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }

    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    public int getModeValue() {
        return featureArray.intProperties[INT_modeValue];
    }

    public int getOperationExpected() {
        return featureArray.intProperties[INT_operationExpected];
    }

    public int getPresentValue() {
        return featureArray.intProperties[INT_presentValue];
    }

    /**
     * proxy has a slot but no entry among the twenty property descriptions, so the codec and
     * setFields paths driven by those descriptions do not cover it.
     */
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

    public int getReliability() {
        return featureArray.intProperties[INT_reliability];
    }

    public int getSilenced() {
        return featureArray.intProperties[INT_silenced];
    }

    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    public int getTrackingValue() {
        return featureArray.intProperties[INT_trackingValue];
    }

    // setters
    final public boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum value) {
        // Locks on the element so that the compare, the write and the notification happen as one
        // step. value must not be null because equals is called on it. true is returned whether or
        // not anything changed; watchers are notified only on a real change.
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {      //no persistence
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Follows the same pattern as setAckedTransition1ToOffNormal, but for the fault transition
     * slot.
     */
    final public boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {      //no persistence
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Follows the same pattern as the other two acknowledged-transition setters, but for the
     * to-normal slot.
     */
    final public boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum value) {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {      //no persistence
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Primitive values are compared with !=. Setting the current value, such as 0 right after
     * construction, returns true and does not notify watchers.
     */
    final public boolean setEventState(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_eventState]) {      //no persistence
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * The long comparison is exact, so any different timestamp counts as a change and triggers a
     * notification.
     */
    final public boolean setEventTimeStamp1ToOffNormal(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {      //no persistence
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    final public boolean setEventTimeStamp2ToFault(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {      //no persistence
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    final public boolean setEventTimeStamp3ToNormal(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {      //no persistence
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * The slot is written before storePersistentValue is called, using merged-list entry 17
     * (hwAddress). If storing fails, the method returns false without notifying watchers, and the
     * new value stays in the slot.
     */
    final public boolean setHwAddress(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwAddress]) {
                featureArray.intProperties[INT_hwAddress] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17],17)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Same flow as setHwAddress, using merged-list entry 18 (hwCategory); it returns false when
     * storing fails.
     */
    final public boolean setHwCategory(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwCategory]) {
                featureArray.intProperties[INT_hwCategory] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18],18)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Same flow as setHwAddress, using merged-list entry 19 (hwType); it returns false when
     * storing fails.
     */
    final public boolean setHwType(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_hwType]) {
                featureArray.intProperties[INT_hwType] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19],19)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Same as the int setters, except that the value is compared as a boolean.
     */
    final public boolean setMaintenanceRequiredFlag(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {      //no persistence
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Like the other process setters, this one only writes the slot and notifies watchers, and
     * never reports false.
     */
    final public boolean setModeValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {      //no persistence
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    final public boolean setOperationExpected(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {      //no persistence
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Same compare-write-notify step as the other process setters, for the presentValue slot.
     */
    final public boolean setPresentValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {      //no persistence
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Compares by reference, so an equal but separate object still counts as a change and notifies
     * watchers. null is accepted and clears the slot.
     */
    final public boolean setProxy(final Object value) {
        synchronized (this) {
            if (value != featureArray.objectProperties[OBJECT_proxy]) {      //no persistence
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    final public boolean setReliability(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {      //no persistence
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * The slot starts at 3, so setting 3 right after construction changes nothing and sends no
     * notification.
     */
    final public boolean setSilenced(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {      //no persistence
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Same pattern as setMaintenanceRequiredFlag, for the in-alarm flag slot.
     */
    final public boolean setStatusFlag1InAlarm(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {      //no persistence
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Same pattern as setMaintenanceRequiredFlag, for the fault flag slot.
     */
    final public boolean setStatusFlag2Fault(final boolean value) {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {      //no persistence
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    /**
     * Last of the process setters; it returns true whether or not the value changed.
     */
    final public boolean setTrackingValue(final int value) {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {      //no persistence
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            } else {
                return true;
            }
        } //synchronized
    }

    // child getters
    public IncidentFaultEarthElem getIncidentFaultEarth() {
        // Reads the single child stored at offset 2 and casts it to the type declared for that
        // group.
        return (IncidentFaultEarthElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultEarth);
    }

    public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
        // Reads the single child stored at offset 3 and casts it to the type declared for that
        // group.
        return (IncidentFaultOpenLineElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
    }

    public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
        // Reads the single child stored at offset 4 and casts it to the type declared for that
        // group.
        return (IncidentFaultShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
    }
    // child adder-remover
    public int addToIncidentFaultEarth(final IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Passes the group's offset to the static description to get that group's description,
        // then hands the child and the description to addChild. The declared exceptions cover a
        // wrong child type, a bad argument and a call made outside configuration mode.
        return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
    }
    public int removeFromIncidentFaultEarth(final IncidentFaultEarthElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Mirrors addToIncidentFaultEarth, using the same group description but calling
        // removeChild.
        return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEarth));
    }
    public int addToIncidentFaultOpenLine(final IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same as addToIncidentFaultEarth, but for the group at offset 3.
        return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }
    public int removeFromIncidentFaultOpenLine(final IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same as removeFromIncidentFaultEarth, but for the group at offset 3.
        return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
    }
    public int addToIncidentFaultShortCircuit(final IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same as addToIncidentFaultEarth, but for the group at offset 4.
        return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }
    public int removeFromIncidentFaultShortCircuit(final IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same as removeFromIncidentFaultEarth, but for the group at offset 4.
        return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    /** nested interface to hold the command methods of the elementDescription */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, LineInterface.Commands, PhysicalElemInterface.Commands, QbusInterface.Commands {
    } // Commands --- interface ---

    /** class objects, loaded by name on first use */
    static Class bacnetAckedTransitionEnumClass;
    /**
     * Filled on first use by the conditional expressions in createElementTypeDescription and
     * reused after that.
     */
    static Class stringClass;
    /**
     * Shared by all three child group descriptions, so the class lookup by name happens at most
     * once unless it fails.
     */
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an
     * Error, it is not caught by the RuntimeException handler in createElementTypeDescription and
     * is therefore not logged there.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

} // LineAudioRiserElem --- class ---
