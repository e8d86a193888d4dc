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
 * Generated element type for a smartphone client. Its property values live in the typed slots of
 * featureArray, and its metadata lives in one ElementTypeDescription shared by the whole class.
 */
public class SmartphoneClientElem extends FC20Element
                                implements  BACnetLifeSafetyZoneInterface,
                                            BACnetStructuredViewInterface
{

    // ************************************** //
    //          variable declaration          //
    // ************************************** //
    private static final  int   INT_PROPERTIES_COUNT                            = 11;
    /**
     * Int slots 3 to 10 are the ones this class fills. The array is sized to INT_PROPERTIES_COUNT
     * (11), and slots 0 to 2 are left to super.initDerivedPropertiesArrays().
     */
    protected static final int  INT_countFailedLoginAttempts                    = 3;
    protected static final int  INT_eventState                                  = 4;
    protected static final int  INT_modeValue                                   = 5;
    protected static final int  INT_operationExpected                           = 6;
    protected static final int  INT_presentValue                                = 7;
    protected static final int  INT_reliability                                 = 8;
    protected static final int  INT_silenced                                    = 9;
    protected static final int  INT_trackingValue                               = 10;
    private static final  int   LONG_PROPERTIES_COUNT                           = 4;
    /**
     * Long slots start at 1 of LONG_PROPERTIES_COUNT (4), so slot 0 is not assigned by this class.
     */
    protected static final int  LONG_eventTimeStamp1ToOffNormal                 = 1;
    protected static final int  LONG_eventTimeStamp2ToFault                     = 2;
    protected static final int  LONG_eventTimeStamp3ToNormal                    = 3;
    private static final  int   BOOLEAN_PROPERTIES_COUNT                        = 4;
    /**
     * Boolean slots 0 to 3 cover the whole array of BOOLEAN_PROPERTIES_COUNT (4).
     */
    protected static final int  BOOLEAN_isClientAccepted                        = 0;
    protected static final int  BOOLEAN_maintenanceRequiredFlag                 = 1;
    protected static final int  BOOLEAN_statusFlag1InAlarm                      = 2;
    protected static final int  BOOLEAN_statusFlag2Fault                        = 3;
    private static final  int   OBJECT_PROPERTIES_COUNT                         = 11;
    /**
     * Object slots 6 to 10 are set or read here, and slots 0 to 5 of the 11 are not touched by
     * this class.
     */
    protected static final int  OBJECT_ackedTransition1ToOffNormal              = 6;
    protected static final int  OBJECT_ackedTransition2ToFault                  = 7;
    protected static final int  OBJECT_ackedTransition3ToNormal                 = 8;
    protected static final int  OBJECT_bacnetObjectName                         = 9;
    protected static final int  OBJECT_smartphoneId                             = 10;

    /**
    * For the SmartphoneClientElem branch specified in this element there are:
    * <ul>
    * <li>int-properties: 11
    * <li>long-properties: 4
    * <li>boolean-properties: 4
    * <li>object-properties: 11
    * <li>child-groups: 4
    * </ul>
    */
    private static final  int   CHILD_GROUPS_COUNT                              = 4;
    /**
     * Child-group indices 2 and 3 are passed to getSingle and getChildGroupDescription. The list
     * is created with CHILD_GROUPS_COUNT (4) entries.
     */
    protected static final  int   childGroup_incidentNewSmartphoneClient          = 2;
    protected static final  int   childGroup_incidentSmartphoneConnected          = 3;


    /**
     * This String-array lists this element and the transitive closure
     * of its parent elements and interfaces. A copy of it is reported
     * by the method {@link #getSuperElements}.
     */
    private static final String[] superElements = new String[] {
        "SmartphoneClientElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
    };

    //-----------------------------------------------------------------
    // variables holding the element type description for
    //      SmartphoneClientElem
    //-----------------------------------------------------------------
    private static ElementTypeDescription        elementTypeDescription = null;

    /**
     * store Class for com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum
     */
    static Class bacnetAckedTransitionEnumClass;
    /**
     * store Class for java.lang.String
     */
    static Class stringClass;
    /**
     * store Class for com.siemens.fsp.epos.ds.DsElement
     */
    static Class dsElementClass;

    //-----------------------------------------------------------------
    // DS-Element constructors
    //-----------------------------------------------------------------
    /**
     * Creates a new instance of the class SmartphoneClientElem using
     * creator specific parameters.
     *
     * @param dsElementInitializerObject the initializer object.
     */
    protected SmartphoneClientElem(
                            DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass constructor runs before the static description is checked, so the
        // parent's description can be in place when it is merged below.
        super(dsElementInitializerObject);

        // The description is built lazily on the first construction and then reused by every later
        // instance. There is no lock around this check.
        if (elementTypeDescription == null)
        {
            // A RuntimeException raised while building the property list propagates out of this
            // constructor.
            createElementTypeDescription();
        }
    }

    /**
     * Initialize attributes of this element with default and given values.
     *
     * @param propertiesAndReferences the properties, references or both.
     *
     * @throws QuickletException if an error occurs.
     */
    public SmartphoneClientElem(Map<?, ?> propertiesAndReferences) throws QuickletException
    {
        // Delegates to the protected constructor first, so the type description exists before the
        // arrays are filled.
        this(dsElementInitializerObject);
        // Arrays must exist before setFields writes into them. Otherwise the writes would hit
        // arrays that were never allocated.
        initArrays();
        // Given values overwrite the defaults that initArrays has just written.
        setFields(propertiesAndReferences);
    }

    /**
     * Initialize attributes of this element with default values
     * and values from the buffer.
     *
     * @param buffer the buffer with the elements data.
     *
     * @throws QuickletException if an error occurs.
     */
    public SmartphoneClientElem(DecodeData buffer) throws QuickletException
    {
        // Same order as the map constructor: the description first, then the arrays and defaults,
        // then decoding.
        this(dsElementInitializerObject);
        initArrays();
        // Decoded data replaces the defaults. Any field the buffer does not carry keeps the value
        // from initDerivedPropertiesArrays.
        decode(buffer);
    }

    /**
     * Initialize attributes of this element with default values.
     *
     * @throws QuickletException if an error occurs.
     */
    public SmartphoneClientElem() throws QuickletException
    {
        // Leaves every property at the defaults from initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }


    //------------------------------------------------------------------------------
    // element type description
    //------------------------------------------------------------------------------
    /**
     * Builds the element type description for this type of element,
     * combining the local properties, child groups and commands with
     * the ones inherited from FC20Element.
     */
    private static void createElementTypeDescription()
    {
        // Holds 20 local properties in name order. The codecRefEnum values run from 9 to 28
        // without gaps, one per entry.
        PropertyDescription[] propertyList = new PropertyDescription[20];
        // This type adds no references of its own, so the merged reference list equals the
        // parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Only two child groups are described here, with codecRefEnum values 31 and 32.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // Any RuntimeException thrown while the property descriptions are built is logged and
        // rethrown with a combined message. elementTypeDescription then stays null, so the next
        // construction tries again.
        try
        {
            // --------------------------------------------------
            // properties static initialization.
            // --------------------------------------------------

            // ------------------------------------------
            // element property description for property "ackedTransition1ToOffNormal"
            // ------------------------------------------
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition1ToOffNormal", // propertyName
                    ElementPropertyType.ENUM, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.OBJECT_ackedTransition1ToOffNormal, // codecRefObj
                    9, // codecRefEnum
                    (null == bacnetAckedTransitionEnumClass) ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), // codec
                    BACnetAckedTransitionEnum.ACKED); // valDef
            // ------------------------------------------
            // element property description for property "ackedTransition2ToFault"
            // ------------------------------------------
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition2ToFault", // propertyName
                    ElementPropertyType.ENUM, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.OBJECT_ackedTransition2ToFault, // codecRefObj
                    10, // codecRefEnum
                    (null == bacnetAckedTransitionEnumClass) ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), // codec
                    BACnetAckedTransitionEnum.ACKED); // valDef
            // ------------------------------------------
            // element property description for property "ackedTransition3ToNormal"
            // ------------------------------------------
            propertyList[2] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition3ToNormal", // propertyName
                    ElementPropertyType.ENUM, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.OBJECT_ackedTransition3ToNormal, // codecRefObj
                    11, // codecRefEnum
                    (null == bacnetAckedTransitionEnumClass) ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecEnum(), // codec
                    BACnetAckedTransitionEnum.ACKED); // valDef
            // ------------------------------------------
            // element property description for property "bacnetObjectName"
            // ------------------------------------------
            propertyList[3] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "bacnetObjectName", // propertyName
                    ElementPropertyType.STRING, // propertyType
                    FeatureCategory.CONFIG, // featureCategory
                    false, // onlineModifiableLocally
                    false, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.OBJECT_bacnetObjectName, // codecRefObj
                    12, // codecRefEnum
                    (null == stringClass) ? (stringClass = classForName("java.lang.String")) : stringClass, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecString(), // codec
                    ""); // valDef
            // ------------------------------------------
            // element property description for property "countFailedLoginAttempts"
            // ------------------------------------------
            propertyList[4] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "countFailedLoginAttempts", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    true, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_countFailedLoginAttempts, // codecRefObj
                    13, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "eventState"
            // ------------------------------------------
            propertyList[5] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventState", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_eventState, // codecRefObj
                    14, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "eventTimeStamp1ToOffNormal"
            // ------------------------------------------
            propertyList[6] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp1ToOffNormal", // propertyName
                    ElementPropertyType.DATETIME, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.LONG_eventTimeStamp1ToOffNormal, // codecRefObj
                    15, // codecRefEnum
                    long.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "eventTimeStamp2ToFault"
            // ------------------------------------------
            propertyList[7] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp2ToFault", // propertyName
                    ElementPropertyType.DATETIME, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.LONG_eventTimeStamp2ToFault, // codecRefObj
                    16, // codecRefEnum
                    long.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "eventTimeStamp3ToNormal"
            // ------------------------------------------
            propertyList[8] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp3ToNormal", // propertyName
                    ElementPropertyType.DATETIME, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.LONG_eventTimeStamp3ToNormal, // codecRefObj
                    17, // codecRefEnum
                    long.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "isClientAccepted"
            // ------------------------------------------
            propertyList[9] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "isClientAccepted", // propertyName
                    ElementPropertyType.BOOLEAN, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    true, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.BOOLEAN_isClientAccepted, // codecRefObj
                    18, // codecRefEnum
                    boolean.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "maintenanceRequiredFlag"
            // ------------------------------------------
            propertyList[10] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "maintenanceRequiredFlag", // propertyName
                    ElementPropertyType.BOOLEAN, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.BOOLEAN_maintenanceRequiredFlag, // codecRefObj
                    19, // codecRefEnum
                    boolean.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "modeValue"
            // ------------------------------------------
            propertyList[11] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "modeValue", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_modeValue, // codecRefObj
                    20, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "operationExpected"
            // ------------------------------------------
            propertyList[12] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "operationExpected", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_operationExpected, // codecRefObj
                    21, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "presentValue"
            // ------------------------------------------
            propertyList[13] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "presentValue", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_presentValue, // codecRefObj
                    22, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "reliability"
            // ------------------------------------------
            propertyList[14] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "reliability", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_reliability, // codecRefObj
                    23, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "silenced"
            // ------------------------------------------
            propertyList[15] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "silenced", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_silenced, // codecRefObj
                    24, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "smartphoneId"
            // ------------------------------------------
            propertyList[16] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "smartphoneId", // propertyName
                    ElementPropertyType.STRING, // propertyType
                    FeatureCategory.CONFIG, // featureCategory
                    false, // onlineModifiableLocally
                    false, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.OBJECT_smartphoneId, // codecRefObj
                    25, // codecRefEnum
                    (null == stringClass) ? (stringClass = classForName("java.lang.String")) : stringClass, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecString(), // codec
                    ""); // valDef
            // ------------------------------------------
            // element property description for property "statusFlag1InAlarm"
            // ------------------------------------------
            propertyList[17] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag1InAlarm", // propertyName
                    ElementPropertyType.BOOLEAN, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.BOOLEAN_statusFlag1InAlarm, // codecRefObj
                    26, // codecRefEnum
                    boolean.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "statusFlag2Fault"
            // ------------------------------------------
            propertyList[18] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag2Fault", // propertyName
                    ElementPropertyType.BOOLEAN, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.BOOLEAN_statusFlag2Fault, // codecRefObj
                    27, // codecRefEnum
                    boolean.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec
                    null); // valDef
            // ------------------------------------------
            // element property description for property "trackingValue"
            // ------------------------------------------
            propertyList[19] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "trackingValue", // propertyName
                    ElementPropertyType.INT, // propertyType
                    FeatureCategory.PROCESS, // featureCategory
                    false, // onlineModifiableLocally
                    true, // onlineModifiableRemotely
                    1, // minCount
                    1, // maxCount
                    false, // rangeExclusive
                    SmartphoneClientElem.INT_trackingValue, // codecRefObj
                    28, // codecRefEnum
                    int.class, // valueObjectType
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
                    null); // valDef
        }
        catch (RuntimeException re)
        {
            // The message names this element type so the log shows which static initialisation
            // failed.
            final String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "SmartphoneClientElem" }, re);
            // The method name "static()" labels the log entry as static initialisation, not as an
            // instance call.
            AbstractDsElement.log.logp(Level.ERROR, "SmartphoneClientElem", "static()", msg.toString());

            // The original exception is folded into the message text rather than kept as the
            // cause.
            throw new RuntimeException(msg);
        }

        // --------------------------------------------------
        // child-groups static initialization.
        // --------------------------------------------------

        // -------------------------------------------------------
        // element child group description for child-group "incidentNewSmartphoneClient"
        // -------------------------------------------------------
        childGroupList[0] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentNewSmartphoneClient", // childGroupName
                FeatureCategory.CONFIG,        // featureCategory
                "IncidentInfoNewSmartphoneClientElem", // childElementType
                true, // stdChildType
                1,    // minCount
                1,    // maxCount
                false, // rangeExclusive
                SmartphoneClientElem.childGroup_incidentNewSmartphoneClient,     // codecRefInt
                31, // codecRefEnum
                (null == dsElementClass) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                );

        // -------------------------------------------------------
        // element child group description for child-group "incidentSmartphoneConnected"
        // -------------------------------------------------------
        childGroupList[1] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentSmartphoneConnected", // childGroupName
                FeatureCategory.CONFIG,        // featureCategory
                "IncidentInfoSystemSmartphoneConnectedElem", // childElementType
                true, // stdChildType
                1,    // minCount
                1,    // maxCount
                false, // rangeExclusive
                SmartphoneClientElem.childGroup_incidentSmartphoneConnected,     // codecRefInt
                32, // codecRefEnum
                (null == dsElementClass) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup()
                );

        // -------------------------------------------------------
        // commands static initialization.
        // -------------------------------------------------------
        CommandInfo[] commandInfoList =
        {
            CommandPoolImpl.rqAcceptClient,
            CommandPoolImpl.rqRemoveClient,
            CommandPoolImpl.rqSetCustomerText,
            CommandPoolImpl.rqSetCustomerText
        };
        // -------------------------------------------------------
        // complete creation of element type description by adding
        // to the local items the inherited ones from the parent classes
        // -------------------------------------------------------
        PropertyDescription[] fatherPdl = FC20Element.elementTypeDescription().getPropertyList();
        // Parent entries come first and local entries are appended after them. The
        // persistent-store index in each setter therefore depends on the parent's list length, and
        // reordering either part shifts that index.
        PropertyDescription[] newPdl = new PropertyDescription[fatherPdl.length + propertyList.length];

        // The parent's descriptions keep their positions 0 to n-1 in the merged list.
        System.arraycopy(fatherPdl, 0, newPdl, 0, fatherPdl.length);
        // Local property i ends up at merged position fatherPdl.length + i.
        System.arraycopy(propertyList, 0, newPdl, fatherPdl.length, propertyList.length);

        // With an empty local list, newRdl is a same-length copy of the parent's references.
        ReferenceDescription[] fatherRdl = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newRdl = new ReferenceDescription[fatherRdl.length + referenceList.length];

        System.arraycopy(fatherRdl, 0, newRdl, 0, fatherRdl.length);
        System.arraycopy(referenceList, 0, newRdl, fatherRdl.length, referenceList.length);

        // The local child groups land after the parent's in the merged list.
        ChildGroupDescription[] fatherCgdl = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newCgdl = new ChildGroupDescription[fatherCgdl.length + childGroupList.length];

        System.arraycopy(fatherCgdl, 0, newCgdl, 0, fatherCgdl.length);
        System.arraycopy(childGroupList, 0, newCgdl, fatherCgdl.length, childGroupList.length);

        // Publishes the finished description in a single assignment, after all three lists are
        // merged.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPdl,
            newRdl,
            newCgdl,
            commandInfoList,
            Discipline.FIRE,
            ElementCategory.SMARTPHONE_CLIENT,
            "SmartphoneClientElem",
            false,
            34
        );
    }

    /**
     * Initializes the array for this element type.
     */
    private void initArrays()
    {
        // Each array is replaced by a fresh one, so any earlier contents of featureArray are
        // dropped.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child-group list has CHILD_GROUPS_COUNT (4) entries, indexed by the childGroup_
        // constants.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must run after allocation because it writes into the arrays just created.
        initDerivedPropertiesArrays();
     }

    /**
     * Initialize certain arrays with default values.
     */
    @Override
    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults are written first, so this class's values win on any slot the two have
        // in common.
        super.initDerivedPropertiesArrays();
        // Same default as valDef in the property description: all three transitions start as
        // ACKED.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_countFailedLoginAttempts] = 0;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
        // A new client starts out accepted. The isClientAccepted description has no valDef, so
        // this line is the only default for it.
        featureArray.booleanProperties[BOOLEAN_isClientAccepted] = true;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        // modeValue starts at 1 and silenced at 3, while the other int properties start at 0.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;
    }

    /**
     * Provides the element type description for SmartphoneClientElem.
     *
     * @return the element type description for SmartphoneClientElem.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns null if the static description has not been created yet. Construction creates
        // it; the static accessor below creates it on demand.
        return elementTypeDescription;
    }

    /**
     * Provides the element type description for SmartphoneClientElem.
     *
     * @return the element type description for SmartphoneClientElem.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers reach the description without building an instance. The child add and
        // remove methods also go through this accessor.
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    /**
     * Returns the names of this element and of all its direct and
     * indirect parent elements and interfaces.
     *
     * @return a copy of the names of this element and its parents.
     */
    public String[] getSuperElements()
    {
        // Hands out a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length );
        return arrayToReturn;
    }

        /**
     *  Property: ackedTransition1ToOffNormal
     *
     * @return property value
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal ()
    {
        // Unchecked cast. The slot is expected to hold a BACnetAckedTransitionEnum, which the
        // default and the setter put there.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

        /**
     *  Property: ackedTransition2ToFault
     *
     * @return property value
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault ()
    {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

        /**
     *  Property: ackedTransition3ToNormal
     *
     * @return property value
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal ()
    {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

        /**
     *  Property: bacnetObjectName
     *
     * @return property value
     */
    public String getBacnetObjectName ()
    {
        // No default is written to this slot in initDerivedPropertiesArrays, so it can be null
        // until a value is set or decoded.
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

        /**
     *  Property: countFailedLoginAttempts
     *
     * @return property value
     */
    public int getCountFailedLoginAttempts ()
    {
        return featureArray.intProperties[INT_countFailedLoginAttempts];
    }

    public int getEventState ()
    {
        return featureArray.intProperties[INT_eventState];
    }

    public long getEventTimeStamp1ToOffNormal ()
    {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault ()
    {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal ()
    {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

        /**
     *  Property: isClientAccepted
     *
     * @return property value
     */
    public boolean getIsClientAccepted ()
    {
        return featureArray.booleanProperties[BOOLEAN_isClientAccepted];
    }

        /**
     *  Property: maintenanceRequiredFlag
     *
     * @return property value
     */
    public boolean getMaintenanceRequiredFlag ()
    {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

        /**
     *  Property: modeValue
     *
     * @return property value
     */
    public int getModeValue ()
    {
        return featureArray.intProperties[INT_modeValue];
    }

    public int getOperationExpected ()
    {
        return featureArray.intProperties[INT_operationExpected];
    }

    public int getPresentValue ()
    {
        return featureArray.intProperties[INT_presentValue];
    }

    public int getReliability ()
    {
        return featureArray.intProperties[INT_reliability];
    }

    public int getSilenced ()
    {
        return featureArray.intProperties[INT_silenced];
    }

        /**
     *  Property: smartphoneId
     *
     * @return property value
     */
    public String getSmartphoneId ()
    {
        // Same as bacnetObjectName: this slot may be null until a value is set or decoded.
        return (String)featureArray.objectProperties[OBJECT_smartphoneId];
    }

        /**
     *  Property: statusFlag1InAlarm
     *
     * @return property value
     */
    public boolean getStatusFlag1InAlarm ()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

        /**
     *  Property: statusFlag2Fault
     *
     * @return property value
     */
    public boolean getStatusFlag2Fault ()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    public int getTrackingValue ()
    {
        return featureArray.intProperties[INT_trackingValue];
    }

        /**
     *  Property: ackedTransition1ToOffNormal.
     *
     * @param value is the value of the property
     *
     * @return always true.
     */
    public synchronized final boolean setAckedTransition1ToOffNormal (BACnetAckedTransitionEnum value)
    {
        // value must not be null, because equals is called on it. An equal value changes nothing
        // and notifies nobody.
        if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])))
        {
        // Not persisted. Only the in-memory slot changes, and then watchers are told.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;

        notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: ackedTransition2ToFault.
     *
     * @param value is the value of the property
     *
     * @return always true.
     */
    public synchronized final boolean setAckedTransition2ToFault (BACnetAckedTransitionEnum value)
    {
        // value must not be null, since equals is called on it. Only a real change triggers
        // notification.
        if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])))
        {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;

        notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: ackedTransition3ToNormal.
     *
     * @param value is the value of the property
     *
     * @return always true.
     */
    public synchronized final boolean setAckedTransition3ToNormal (BACnetAckedTransitionEnum value)
    {
        // value must not be null, since equals is called on it. Only a real change triggers
        // notification.
        if (!(value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])))
        {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;

        notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: countFailedLoginAttempts.
     *
     * @param value is the value of the property
     *
     * @return false if the changed value could not be stored persistently,
     * otherwise true.
     */
    public synchronized final boolean setCountFailedLoginAttempts (int value)
    {
        // Only a changed count is written, persisted and notified. Setting the same value returns
        // true without storing.
        if (!(value == featureArray.intProperties[INT_countFailedLoginAttempts]))
        {
        featureArray.intProperties[INT_countFailedLoginAttempts] = value;

		// 13 is the position of this property in the combined property list
		if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13],13)) {
			// The new count is already in memory and is not rolled back. Watchers are not notified
			// when storing fails.
			return false;
		}
         	// Notification happens only after the value has been stored persistently.
         	notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setEventState (int value)
    {
        // Change-only notification. This property is kept in memory only and is never stored
        // persistently.
        if (!(value == featureArray.intProperties[INT_eventState]))
        {
        featureArray.intProperties[INT_eventState] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setEventTimeStamp1ToOffNormal (long value)
    {
        // Change-only notification. The timestamp is kept in memory only and never stored
        // persistently.
        if (!(value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]))
        {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setEventTimeStamp2ToFault (long value)
    {
        if (!(value == featureArray.longProperties[LONG_eventTimeStamp2ToFault]))
        {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setEventTimeStamp3ToNormal (long value)
    {
        if (!(value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal]))
        {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;

        notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: isClientAccepted.
     *
     * @param value is the value of the property
     *
     * @return false if the changed value could not be stored persistently,
     * otherwise true.
     */
    public synchronized final boolean setIsClientAccepted (boolean value)
    {
        // Unlike most setters here, this one persists the change before notifying.
        if (!(value == featureArray.booleanProperties[BOOLEAN_isClientAccepted]))
        {
        featureArray.booleanProperties[BOOLEAN_isClientAccepted] = value;

		// 18 is the position of this property in the combined property list
		if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18],18)) {
			// The flag has already changed in memory and stays changed. Watchers are skipped on
			// this path.
			return false;
		}
         	// Watchers see the new value only after it has been stored.
         	notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: maintenanceRequiredFlag.
     *
     * @param value is the value of the property
     *
     * @return always true.
     */
    public synchronized final boolean setMaintenanceRequiredFlag (boolean value)
    {
        // In-memory only: no persistent store is attempted, so this always returns true.
        if (!(value == featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]))
        {
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;

        notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: modeValue.
     *
     * @param value is the value of the property
     *
     * @return always true.
     */
    public synchronized final boolean setModeValue (int value)
    {
        // In-memory only, with notification only when the value actually changes.
        if (!(value == featureArray.intProperties[INT_modeValue]))
        {
        featureArray.intProperties[INT_modeValue] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setOperationExpected (int value)
    {
        if (!(value == featureArray.intProperties[INT_operationExpected]))
        {
        featureArray.intProperties[INT_operationExpected] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setPresentValue (int value)
    {
        if (!(value == featureArray.intProperties[INT_presentValue]))
        {
        featureArray.intProperties[INT_presentValue] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setReliability (int value)
    {
        if (!(value == featureArray.intProperties[INT_reliability]))
        {
        featureArray.intProperties[INT_reliability] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setSilenced (int value)
    {
        // In-memory only, with notification only when the value actually changes.
        if (!(value == featureArray.intProperties[INT_silenced]))
        {
        featureArray.intProperties[INT_silenced] = value;

        notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: statusFlag1InAlarm.
     *
     * @param value is the value of the property
     *
     * @return always true.
     */
    public synchronized final boolean setStatusFlag1InAlarm (boolean value)
    {
        if (!(value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]))
        {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;

        notifyElementWatches();
         }
        return true;
    }

        /**
     *  Property: statusFlag2Fault.
     *
     * @param value is the value of the property
     *
     * @return always true.
     */
    public synchronized final boolean setStatusFlag2Fault (boolean value)
    {
        if (!(value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]))
        {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;

        notifyElementWatches();
         }
        return true;
    }

    public synchronized final boolean setTrackingValue (int value)
    {
        if (!(value == featureArray.intProperties[INT_trackingValue]))
        {
        featureArray.intProperties[INT_trackingValue] = value;

        notifyElementWatches();
         }
        return true;
    }

        public IncidentInfoNewSmartphoneClientElem getIncidentNewSmartphoneClient()
    {
        // Unchecked cast of the single child stored under group index 2.
        return (IncidentInfoNewSmartphoneClientElem)featureArray.childGroupList.getSingle(childGroup_incidentNewSmartphoneClient);
    }

        public IncidentInfoSystemSmartphoneConnectedElem getIncidentSmartphoneConnected()
    {
        // Unchecked cast of the single child stored under group index 3.
        return (IncidentInfoSystemSmartphoneConnectedElem)featureArray.childGroupList.getSingle(childGroup_incidentSmartphoneConnected);
    }

         public int addToIncidentNewSmartphoneClient(
        IncidentInfoNewSmartphoneClientElem child) throws
        ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Goes through the static accessor, so the description exists even before any instance has
        // been constructed. Declared to throw NotInConfigurationModeException.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNewSmartphoneClient));
    }

       public int removeFromIncidentNewSmartphoneClient(
    		IncidentInfoNewSmartphoneClientElem child) throws
    		ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Uses the same group description as the add method, so both act on the same child group.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNewSmartphoneClient));
    }

        public int addToIncidentSmartphoneConnected(
        IncidentInfoSystemSmartphoneConnectedElem child) throws
        ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Same pattern as the other add method, applied to child group 3.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphoneConnected));
    }

        public int removeFromIncidentSmartphoneConnected(
    		IncidentInfoSystemSmartphoneConnectedElem child) throws
    		ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphoneConnected));
    }

    /**
     * This interface declares constants for the commands of the current
     * element and the inheritance subtree.
     */
    public interface Commands extends
        BACnetLifeSafetyZoneInterface.Commands,
        BACnetStructuredViewInterface.Commands,
        FC20Element.Commands
    {
        /**
         * Aliases of the Command constants for this element's own commands. The interface also
         * inherits the parents' command constants.
         */
        Command RQACCEPTCLIENT = Command.RQACCEPTCLIENT;
        Command RQREMOVECLIENT = Command.RQREMOVECLIENT;
        Command RQSETCUSTOMERTEXT = Command.RQSETCUSTOMERTEXT;
    }

/**
    * Loads the class with the given name, turning a
    * <code>ClassNotFoundException</code> into a
    * <code>NoClassDefFoundError</code>.
    */
    static Class classForName(String className) 
    {
        // Wraps the checked lookup so it can be used inside the ternary caches of
        // createElementTypeDescription.
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException che)
        {
            // Turns a missing class into an Error and keeps only the original message.
            throw new NoClassDefFoundError(che.getMessage());
        }
    }

}
