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
 * Der Element-Typ ConfigToolElem (Disziplin FIRE, Kategorie TOOL) mit der
 * Child-Gruppe incidentToolConnected vom Typ IncidentInfoSystemToolConnectedElem.
 */
public class ConfigToolElem extends FC20Element
    implements
    BACnetLifeSafetyZoneInterface,
    BACnetStructuredViewInterface
{

    private static final int INT_PROPERTIES_COUNT = 10;

    /**
     * Der Index der Integer Property "eventState"
     */
    protected static final int INT_eventState = 3;

    /**
     * Der Index der Integer Property "modeValue"
     */
    protected static final int INT_modeValue = 4;

    /**
     * Der Index der Integer Property "operationExpected"
     */
    protected static final int INT_operationExpected = 5;

    /**
     * Der Index der Integer Property "presentValue"
     */
    protected static final int INT_presentValue = 6;

    /**
     * Der Index der Integer Property "reliability"
     */
    protected static final int INT_reliability = 7;

    /**
     * Der Index der Integer Property "silenced"
     */
    protected static final int INT_silenced = 8;

    /**
     * Der Index der Integer Property "trackingValue"
     */
    protected static final int INT_trackingValue = 9;

    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Der Index der long (Datum/Zeit) Property "eventTimeStamp1ToOffNormal".
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    /**
     * Der Index der long (Datum/Zeit) Property "eventTimeStamp2ToFault".
     */
    protected static final int LONG_eventTimeStamp2ToFault = 2;

    /**
     * Der Index der long (Datum/Zeit) Property "eventTimeStamp3ToNormal".
     */
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * Der Index der Boolean Property "maintenanceRequiredFlag"
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

    /**
     * Der Index der Boolean Property "statusFlag1InAlarm"
     */
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;

    /**
     * Der Index der Boolean Property "statusFlag2Fault"
     */
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Der Index der Objekt Property "ackedTransition1ToOffNormal"
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

    /**
     * Der Index der Objekt Property "ackedTransition2ToFault"
     */
    protected static final int OBJECT_ackedTransition2ToFault = 7;

    /**
     * Der Index der Objekt Property "ackedTransition3ToNormal"
     */
    protected static final int OBJECT_ackedTransition3ToNormal = 8;

    /**
     * Der Index der Objekt Property "bacnetObjectName"
     */
    protected static final int OBJECT_bacnetObjectName = 9;

    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Der Index der Child-Gruppe "incidentToolConnected".
     */
    protected static final int childGroup_incidentToolConnected = 2;

    private static final String[] superElements =
        {
            "ConfigToolElem",
           "ApplicationObjectInterface",
           "BACnetIntrinsicReportingInterface",
           "BACnetLifeSafetyInterface",
           "BACnetLifeSafetyZoneInterface",
           "BACnetStructuredViewInterface",
           "ConfigurationAppendixableInterface",
           "EposElement",
           "FC20Element",
           "ReferenceableInterface" };

    /**
     * Beschreibung des Elementtypen, wird bei Bedarf einmalig erzeugt.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    // Gemeinsamer Konstruktor; erzeugt bei Bedarf die Elementtyp-Beschreibung.
                                                                                                                                      protected ConfigToolElem(DsElementInitializerObject root)
                                                                                                                                      {
                                                                                                                                          super(root);

                                                                                                                                          // The type description is built once and shared by
                                                                                                                                          // all instances through a static field. Later
                                                                                                                                          // constructions reuse it.
                                                                                                                                          if (elementTypeDescription == null)
                                                                                                                                          {
                                                                                                                                              createElementTypeDescription();
                                                                                                                                          }
                                                                                                                                      }

                                                                                                                                      /**
     *
     * @param propertiesAndReferences
     * @throws QuickletException 
     */
    public ConfigToolElem(Map propertiesAndReferences) throws QuickletException
    {
        // initArrays must run before setFields. setFields writes into the feature arrays, and any
        // value it set would otherwise be overwritten by the defaults from
        // initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        // INITIALIZATION ORDER IS VERY IMPORTANT: Call first initArrays()
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Wird verwendet, um aus dem übergebenen Buffer eine Instanz zu erzeugen.
     * @param buffer Der das Objekt enthaltene Buffer.
     * @throws QuickletException 
     */
    public ConfigToolElem(DecodeData buffer) throws QuickletException
    {
        // initArrays must run before decode, for the same reason as in the map constructor:
        // decoded values land in the arrays and must not be reset to defaults afterwards.
        this(dsElementInitializerObject);
        // INITIALIZATION ORDER IS VERY IMPORTANT: Call first initArrays()
        initArrays();
        decode(buffer);
    }

    /**
     * Der Konstruktor ohne alles.
     * @throws QuickletException 
     */
    public ConfigToolElem()
        throws QuickletException
    {
        // With no data to apply, the instance keeps the defaults written by
        // initDerivedPropertiesArrays, for example modeValue 1 and silenced 3.
        this(dsElementInitializerObject);
        // INITIALIZATION ORDER IS VERY IMPORTANT: Call first initArrays()
        initArrays();
    }

    /**
     * Builds the static type description. The list holds the ancestor features first and this
     * type's own features after them. The own properties are listed alphabetically by name, not by
     * slot index.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[17];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try
        {
            // The first numeric argument after the four flags and bounds is the slot index in the
            // typed feature array. Here it is 6, which equals OBJECT_ackedTransition1ToOffNormal.
            // Changing a slot constant without changing the matching argument would make the
            // description and the accessors disagree.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition1ToOffNormal", // logical name
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    9,
                    bacnetAckedTransitionEnumClass == null ?
                    (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                    : bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED); // defaultValue

            // The slot argument 7 must stay equal to OBJECT_ackedTransition2ToFault.
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition2ToFault", // logical name
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    7,
                    10,
                    bacnetAckedTransitionEnumClass == null ?
                    (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                    : bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED); // defaultValue

            // The slot argument 8 must stay equal to OBJECT_ackedTransition3ToNormal.
            propertyList[2] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "ackedTransition3ToNormal", // logical name
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    8,
                    11,
                    bacnetAckedTransitionEnumClass == null ?
                    (bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
                    : bacnetAckedTransitionEnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED); // defaultValue

            // The slot argument 9 must stay equal to OBJECT_bacnetObjectName. This is the only own
            // property with FeatureCategory.CONFIG, and its flag after the first false is false,
            // while all PROCESS properties pass true.
            propertyList[3] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "bacnetObjectName", // logical name
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    9,
                    12,
                    stringClass == null ?
                    (stringClass = loadClass("java.lang.String"))
                    : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "");

            // For int properties the slot argument matches the INT_ constant, here 3 for
            // INT_eventState. The value after it runs 9 to 25 in list order and continues with 28
            // for the child group.
            propertyList[4] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventState", // logical name
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    13,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // For DATETIME properties the slot indexes the long array, here 1 for
            // LONG_eventTimeStamp1ToOffNormal, and the value class is long.class.
            propertyList[5] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp1ToOffNormal", // logical name
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    1,
                    14,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);

            // The long slot 2 matches LONG_eventTimeStamp2ToFault.
            propertyList[6] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp2ToFault", // logical name
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    2,
                    15,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);

            // The long slot 3 matches LONG_eventTimeStamp3ToNormal.
            propertyList[7] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "eventTimeStamp3ToNormal", // logical name
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    3,
                    16,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);

            // For BOOLEAN properties the slot indexes the boolean array, here 0 for
            // BOOLEAN_maintenanceRequiredFlag.
            propertyList[8] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "maintenanceRequiredFlag", // logical name
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    0,
                    17,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);

            // The int slot 4 matches INT_modeValue.
            propertyList[9] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "modeValue", // logical name
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    4,
                    18,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // The int slot 5 matches INT_operationExpected.
            propertyList[10] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "operationExpected", // logical name
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    5,
                    19,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // The int slot 6 matches INT_presentValue.
            propertyList[11] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "presentValue", // logical name
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    6,
                    20,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // The int slot 7 matches INT_reliability.
            propertyList[12] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "reliability", // logical name
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    7,
                    21,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // The int slot 8 matches INT_silenced.
            propertyList[13] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "silenced", // logical name
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    8,
                    22,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

            // The boolean slot 1 matches BOOLEAN_statusFlag1InAlarm.
            propertyList[14] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag1InAlarm", // logical name
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    1,
                    23,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);

            // The boolean slot 2 matches BOOLEAN_statusFlag2Fault.
            propertyList[15] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "statusFlag2Fault", // logical name
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    2,
                    24,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);

            // The int slot 9 matches INT_trackingValue, the last of the 10 int slots.
            propertyList[16] =
                AbstractDsElement.elementServices.createPropertyDescription(
                    "trackingValue", // logical name
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    9,
                    25,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);

        }
        catch (RuntimeException e)
        {
            // A runtime failure while describing the properties is logged and rethrown as a
            // RuntimeException, so the static description stays null and the failure surfaces to
            // the caller.
            String msg =
                AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "ConfigToolElem" },
                    e);
            AbstractDsElement.log.logp(Level.ERROR, "ConfigToolElem", "static()", msg.toString());

            // Only the property block is wrapped like this. The child group and merge steps below
            // propagate their exceptions unwrapped.
            throw new RuntimeException(msg);
        }

        // The child group slot 2 matches childGroup_incidentToolConnected. Its bounds of 1 and 1
        // are why the getter below reads the group with getSingle.
        childGroupList[0] =
            AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentToolConnected",
                FeatureCategory.CONFIG,
                "IncidentInfoSystemToolConnectedElem",
                true,
                1,
                1,
                false,
                2,
                28,
                dsElementClass == null ?
                (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The size is written as a sum of per-kind counts. Here only the one command below is
        // present.
        CommandInfo[] commandInfos = new CommandInfo[1 + 0 + 0 + 0];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

        // Add features from ancestor(s).
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // Ancestor properties go first so their positions in the combined list stay the same as in
        // FC20Element. This type's 17 properties follow them, for example at positions n to n+16
        // when the ancestor has n.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        // This type adds no references (an empty list), so the merged list equals the ancestor's
        // list.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // The ancestor child groups come first, then incidentToolConnected.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The type is registered with the FIRE discipline and the TOOL category under the name
        // "ConfigToolElem", matching the first entry of superElements.
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.TOOL,
                "ConfigToolElem",
                false,
                30);
    }

    /**
     *  Initialisiert die Arrays, in denen die Werte der einzelnen 
     *  Properties und Child-Gruppen enthalten sind.
     */
    private void initArrays()
    {
        // The counts cover the slots of this type and of its ancestors together: this class uses
        // int slots 3 to 9 of 10, long slots 1 to 3 of 4, object slots 6 to 9 of 10 and child
        // group 2 of 3. The lower slots are left to the ancestors, whose
        // initDerivedPropertiesArrays writes into these same arrays.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // This runs only after every array is allocated. Both the ancestor defaults and the
        // defaults below are written into them, so calling it earlier would hit null arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Fuellt die Arrays fuer alle (auch die geerbten) Properties mit den zugehoerigen Default-Werten vor.
     */
    protected void initDerivedPropertiesArrays()
    {
        // The ancestor defaults are written first, so the values below win for this type's own
        // slots.
        super.initDerivedPropertiesArrays();

        // Alle Werte werden gleich mit Default-Werten vorbelegt.


        /* fuer Objects */
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        // The object defaults match the ACKED defaultValue given in the property descriptions.
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;

        /* fuer Integer-Properties */
        featureArray.intProperties[INT_eventState] = 0;

        /* DateTime-Properties (Long) */
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
        // The timestamps start at 0 until a value is set or decoded.
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;

        /* fuer die Boolean-Properties */
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;

        /* fuer Integer-Properties */
        featureArray.intProperties[INT_modeValue] = 1;

        /* fuer Integer-Properties */
        featureArray.intProperties[INT_operationExpected] = 0;

        /* fuer Integer-Properties */
        featureArray.intProperties[INT_presentValue] = 0;

        /* fuer Integer-Properties */
        featureArray.intProperties[INT_reliability] = 0;

        /* fuer Integer-Properties */
        featureArray.intProperties[INT_silenced] = 3;

        /* fuer die Boolean-Properties */
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;

        /* fuer die Boolean-Properties */
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;

        /* fuer Integer-Properties */
        featureArray.intProperties[INT_trackingValue] = 0;
    }

    /**
     * Liefert die Beschreibung des Elementtypen.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // This reads the static field directly, without creating it. An instance always exists
        // only after its constructor has built the description.
        return elementTypeDescription;
    }

    /**
     * Liefert die Beschreibung dieses Elementtypen.
     * @return die Beschreibung des Elementtypen.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The description is built lazily on first use, even when no instance exists yet.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Liefert eine Kopie der Liste der Super-Elemente.
     */
    public String[] getSuperElements()
    {
        // A copy is returned so callers cannot change the shared static array that all instances
        // read.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returnt die Property ackedTransition1ToOffNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns BACnetAckedTransitionEnum enumValue
     * 
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
    { 
       // The cast assumes the slot holds a BACnetAckedTransitionEnum. It is preset to ACKED, and
       // the setters only store that type.
       return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    /**
     * Returnt die Property ackedTransition2ToFault
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns BACnetAckedTransitionEnum enumValue
     * 
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault()
    { 
       return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    /**
     * Returnt die Property ackedTransition3ToNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns BACnetAckedTransitionEnum enumValue
     * 
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
    { 
       return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    /**
     * Returnt die Property bacnetObjectName
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns String 
     * 
     */
    public String getBacnetObjectName()
    { 
       // No default is written into this slot in initDerivedPropertiesArrays, so it stays null
       // until it is set or decoded.
       return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }

    /**
     * Returnt die Property eventState
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns int 
     * 
     */
    public int getEventState()
    { 
       return featureArray.intProperties[INT_eventState];
    }

    /**
     * Returnt die Property eventTimeStamp1ToOffNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns long
     * 
     */
    public long getEventTimeStamp1ToOffNormal()
    { 
       return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    /**
     * Returnt die Property eventTimeStamp2ToFault
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns long
     * 
     */
    public long getEventTimeStamp2ToFault()
    { 
       return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    /**
     * Returnt die Property eventTimeStamp3ToNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns long
     * 
     */
    public long getEventTimeStamp3ToNormal()
    { 
       return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    /**
     * Returnt die Property maintenanceRequiredFlag
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns boolean 
     * 
     */
    public boolean getMaintenanceRequiredFlag()
    { 
       return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }

    /**
     * Returnt die Property modeValue
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns int 
     * 
     */
    public int getModeValue()
    { 
       return featureArray.intProperties[INT_modeValue];
    }

    /**
     * Returnt die Property operationExpected
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns int 
     * 
     */
    public int getOperationExpected()
    { 
       return featureArray.intProperties[INT_operationExpected];
    }

    /**
     * Returnt die Property presentValue
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns int  
     * 
     */
    public int getPresentValue()
    { 
       return featureArray.intProperties[INT_presentValue];
    }

    /**
     * Returnt die Property reliability
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns int 
     * 
     */
    public int getReliability()
    { 
       return featureArray.intProperties[INT_reliability];
    }

    /**
     * Returnt die Property silenced
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns int 
     * 
     */
    public int getSilenced()
    { 
       return featureArray.intProperties[INT_silenced];
    }

    /**
     * Returnt die Property statusFlag1InAlarm
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns boolean 
     * 
     */
    public boolean getStatusFlag1InAlarm()
    { 
       return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }

    /**
     * Returnt die Property statusFlag2Fault
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns boolean 
     * 
     */
    public boolean getStatusFlag2Fault()
    { 
       return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }

    /**
     * Returnt die Property trackingValue
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns int 
     * 
     */
    public int getTrackingValue()
    { 
       return featureArray.intProperties[INT_trackingValue];
    }

    /**
     * Setzt die Property ackedTransition1ToOffNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für BACnetAckedTransitionEnum enumValue
     * 
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
    {
        synchronized (this)
        {
            // value must not be null: calling equals on it throws a NullPointerException before
            // anything is stored. Watches are notified only when the value actually changes, and
            // the method returns true either way.
            if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]) )
            {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                // Watches are notified while the lock is held, so they are notified only after the
                // new value is stored.
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property ackedTransition2ToFault
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für BACnetAckedTransitionEnum enumValue
     * 
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
    {
        synchronized (this)
        {
            // The same rules as for ackedTransition1ToOffNormal apply: value must be non-null, and
            // watches are notified only on a change.
            if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]) )
            {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property ackedTransition3ToNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für BACnetAckedTransitionEnum enumValue
     * 
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
    {
        synchronized (this)
        {
            // The same rules apply: value must be non-null, and watches are notified only on a
            // change.
            if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]) )
            {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property eventState
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für int 
     * 
     */
    public final boolean setEventState(int value)
    {
        synchronized (this)
        {
            // Setting an equal value neither stores it nor notifies watches. The method returns
            // true in both cases.
            if ( value != featureArray.intProperties[INT_eventState] )
            {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property eventTimeStamp1ToOffNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für long
     * 
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value)
    {
        synchronized (this)
        {
            if ( value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] )
            {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property eventTimeStamp2ToFault
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für long
     * 
     */
    public final boolean setEventTimeStamp2ToFault(long value)
    {
        synchronized (this)
        {
            if ( value != featureArray.longProperties[LONG_eventTimeStamp2ToFault] )
            {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property eventTimeStamp3ToNormal
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für long
     * 
     */
    public final boolean setEventTimeStamp3ToNormal(long value)
    {
        synchronized (this)
        {
            if ( value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal] )
            {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property maintenanceRequiredFlag
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für boolean 
     * 
     */
    public final boolean setMaintenanceRequiredFlag(boolean value)
    {
        synchronized (this)
        {
            if ( value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] )
            {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property modeValue
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für int 
     * 
     */
    public final boolean setModeValue(int value)
    {
        synchronized (this)
        {
            if ( value != featureArray.intProperties[INT_modeValue] )
            {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property operationExpected
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für int 
     * 
     */
    public final boolean setOperationExpected(int value)
    {
        synchronized (this)
        {
            if ( value != featureArray.intProperties[INT_operationExpected] )
            {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property presentValue
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für int 
     * 
     */
    public final boolean setPresentValue(int value)
    {
        synchronized (this)
        {
            if ( value != featureArray.intProperties[INT_presentValue] )
            {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property reliability
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für int 
     * 
     */
    public final boolean setReliability(int value)
    {
        synchronized (this)
        {
            if ( value != featureArray.intProperties[INT_reliability] )
            {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property silenced
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für int 
     * 
     */
    public final boolean setSilenced(int value)
    {
        synchronized (this)
        {
            if ( value != featureArray.intProperties[INT_silenced] )
            {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property statusFlag1InAlarm
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für boolean 
     * 
     */
    public final boolean setStatusFlag1InAlarm(boolean value)
    {
        synchronized (this)
        {
            if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] )
            {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property statusFlag2Fault
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für boolean 
     * 
     */
    public final boolean setStatusFlag2Fault(boolean value)
    {
        synchronized (this)
        {
            if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] )
            {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Setzt die Property trackingValue
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @param value neuer Wert für int 
     * 
     */
    public final boolean setTrackingValue(int value)
    {
        synchronized (this)
        {
            if ( value != featureArray.intProperties[INT_trackingValue] )
            {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /**
     * Returnt die Childs der Child-Gruppe incidentToolConnected
     * @see com.siemens.fsp.f20.mdgen.ConfigToolElem
     * @returns a IncidentInfoSystemToolConnectedElem
     * 
     */
    public IncidentInfoSystemToolConnectedElem getIncidentToolConnected()
    {
        // The group is read as a single child, in line with its bounds of 1 and 1.
        return ((IncidentInfoSystemToolConnectedElem)featureArray.childGroupList.getSingle(childGroup_incidentToolConnected));
    }



    /**
     * Fuegt ein IncidentInfoSystemToolConnectedElem der Child-Gruppe
     * incidentToolConnected der Element-Instanz ConfigToolElem zu
     * @param incidentInfoSystemToolConnectedElemToAdd Das hinzuzufuegende IncidentInfoSystemToolConnectedElem
     * @return Die Kind-Nr.
     * @throws IllegalArgumentException 
     * @throws ClassCastException 
     * @throws NotInConfigurationModeException 
     */
    public int addToIncidentToolConnected(
        IncidentInfoSystemToolConnectedElem incidentInfoSystemToolConnectedElemToAdd) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group description is taken from the static type description, which this call creates
        // if it is still missing.
        return addChild(incidentInfoSystemToolConnectedElemToAdd,
                        elementTypeDescription().getChildGroupDescription(
                                    childGroup_incidentToolConnected));
    }


    /**
     * Entfernt ein IncidentInfoSystemToolConnectedElem aus der Child-Gruppe incidentToolConnected
     * der Element-Instanz ConfigToolElem.
     * @param incidentInfoSystemToolConnectedElemToRemove Das zu entfernende IncidentInfoSystemToolConnectedElem
     * @return Kind-Nr.
     */
    public int removeFromIncidentToolConnected(IncidentInfoSystemToolConnectedElem incidentInfoSystemToolConnectedElemToRemove) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The removal uses the same group description as addToIncidentToolConnected.
        return removeChild(
                        incidentInfoSystemToolConnectedElemToRemove,
                        elementTypeDescription().getChildGroupDescription(
                            childGroup_incidentToolConnected));
    }

    /**
     * Das Befehls-Interface des Element-Typs ConfigToolElem.
     */
    public interface Commands
         extends BACnetLifeSafetyZoneInterface.Commands,BACnetStructuredViewInterface.Commands, FC20Element.Commands
    {
    }


    // Klasse BACnetAckedTransitionEnum (class)
    static Class bacnetAckedTransitionEnumClass;
    // Klasse String (class)
    static Class stringClass;
    // Klasse DsElement (class)
    static Class dsElementClass;
    /**
     *  Hilfsfunktion, um eine Klasse zu laden
     * @param className Der Name der Klasse.
     * @return die geladene Klasse.
     */
    static Class loadClass(String className)
    {
        try
        {
            // The Class objects are loaded by name and cached in the static fields above, so each
            // is looked up once.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // The checked ClassNotFoundException is turned into an Error, so callers in static
            // setup need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }


}
