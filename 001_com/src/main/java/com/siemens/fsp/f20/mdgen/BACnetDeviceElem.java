/*
 * Models one BACnet device element type: its property values live in typed slot arrays, it has
 * three child groups, and one static type description is shared by every instance. That
 * description is built once from the parent type's lists with this type's own entries appended.
 * Each constructor first makes sure the description exists, then sizes the slot arrays and writes
 * defaults, and only then loads values from a map or a decode buffer. Getters read slots directly;
 * each setter, under the object's lock, writes a changed value, persists it through its property
 * description and then notifies element watches. Child groups are read from the child list and
 * changed through addChild and removeChild, each given that group's description.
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

public class BACnetDeviceElem extends FC20Element implements
        BACnetStructuredViewInterface

{

    // Static members for array sizes and indexes
    private static final int INT_PROPERTIES_COUNT = 5;

    /**
     * The BACnet standard logical device number of this device. Used for device
     * address binding via BACnet Device object or device table.
     */
    protected static final int INT_bacnetDeviceInstanceNbr = 3;

    /**
     * Int slot 4 holds a PROCESS property that is both temp-public and config-public, unlike the
     * instance number in slot 3, which is neither.
     */
    protected static final int INT_lastRestartReason = 4;

    /**
     * Covers short slots 0 and 1, the retry count and the FDT entry count.
     */
    private static final int SHORT_PROPERTIES_COUNT = 2;

    /**
     * Number of retries for BACnet requests that have no BACnet simple ACK
     * response.
     */
    protected static final int SHORT_numberOfApduRetries = 0;

    /**
     * Short slot 1, set to 2 by default in initDerivedPropertiesArrays.
     */
    protected static final int SHORT_numberOfFDTEntries = 1;

    /**
     * Covers long slots up to 3; slots 1 to 3 belong to this class and slot 0 is left as created.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Time to wait between segments of a complex BACnet service segment message
     * from this device
     */
    protected static final int LONG_apduSegmentTimeout = 1;

    /**
     * Maximum time to wait for the complete acceptance of a BACnet single or
     * complex request
     */
    protected static final int LONG_apduTimeout = 2;

    /**
     * Long slot 3 holds a DATETIME process property as a raw long, encoded with the date-time
     * codec.
     */
    protected static final int LONG_timeOfDeviceRestart = 3;

    /**
     * All three boolean slots, 0 to 2, are defined by this class.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * <bRief description="Activates BACnet BBMD functionality when "1""
     * /><bLongDescription>Activates BACnet BBMD functionality when "1", and not
     * when "0"</bLongDescription>.
     */
    protected static final int BOOLEAN_enableBACnetBBMD = 0;

    /**
     * Activates BACnet Foreign Device Table functionality when "1", and not
     * when "0"
     */
    protected static final int BOOLEAN_enableBACnetFDT = 1;

    /**
     * Activates BACnet 2-Hops functionality when "1", and not when "0".
     * Technically this is a BACnet feature of the network manager device. The
     * active state is used by several network device management tasks of BACnet
     * 2-hops network.
     */
    protected static final int BOOLEAN_enableBACnetTwoHops = 2;

    /**
     * Only object slot 6 is used by this class; the array still has to be long enough to reach it.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;

    /**
     * Holds the location String; getLocation casts this slot to String, so a value of any other
     * type stored here would fail at that cast.
     */
    protected static final int OBJECT_location = 6;

    /**
     * Five child-group slots are created by createList, although this class defines only groups 2,
     * 3 and 4.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * This group index appears both in the child group description and as the slot passed to
     * toArray; the group allows 0 to 32 entries.
     */
    protected static final int childGroup_bdtEntries = 2; // BACnetBDTEntryElem
    /**
     * The group's minimum and maximum count are both 1, which is why it is read with getSingle
     * rather than toArray.
     */
    protected static final int childGroup_incidentBACnetDccDisabled = 3; // IncidentBACnetDccDisabledElem
    /**
     * The group allows 0 to 20 recipients and allows several to be deleted at once.
     */
    protected static final int childGroup_restartNotificationRecipients = 4; // BACnetRecipientElem

    // Names of this element type and its super elements
    private static final String[] superElements = {

    "BACnetDeviceElem", "ApplicationObjectInterface",
            "BACnetStructuredViewInterface",
            "ConfigurationAppendixableInterface", "EposElement",
            "FC20Element", "ReferenceableInterface" };

    // Static description of the element type.
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * 
     * @param dsElementInitializerObject
     */
    protected BACnetDeviceElem(
            DsElementInitializerObject dsElementInitializerObject)
    {
        // Runs the parent setup first, so featureArray exists before initArrays replaces its
        // arrays in the public constructors.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            // Only the first construction builds the description; later instances find the static
            // field set and reuse it.
            createElementTypeDescription();
        }
    }

    /**
     * 
     * @param propertiesAndReferences
     *            (declared final)
     * @throws QuickletException
     */
    public BACnetDeviceElem(final Map propertiesAndReferences)
            throws QuickletException
    {
        // Every public constructor passes the shared initializer object through the protected
        // constructor, so the type description exists before any data is touched.
        this(AbstractDsElement.dsElementInitializerObject);
        // Must come before setFields: it writes the defaults, so map values applied afterwards
        // override them instead of being reset by them.
        initArrays();
        // If setFields throws, the exception leaves the constructor and no instance reaches the
        // caller.
        setFields(propertiesAndReferences); // throws QuickletException
    }

    /**
     * 
     * @param buffer
     *            (declared final)
     * @throws QuickletException
     */
    public BACnetDeviceElem(final DecodeData buffer) throws QuickletException
    {
        // Same chain as the map constructor, ending with decoding instead of map loading.
        this(AbstractDsElement.dsElementInitializerObject);
        // Defaults are written before decode runs, so decoded values replace them and are not
        // overwritten afterwards.
        initArrays();
        decode(buffer); // throws QuickletException
    }

    /**
     * 
     * @throws QuickletException
     */
    public BACnetDeviceElem() throws QuickletException
    {
        // The result holds only the default values written by initDerivedPropertiesArrays and
        // empty child groups.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the Element's TypeDescription.
     */
    private static void createElementTypeDescription()
    {
        // One entry for each of this type's eleven properties, in name order; their propertyIDs
        // run from 9 for apduSegmentTimeout up to 19 for timeOfDeviceRestart.
        final PropertyDescription[] propertyList = new PropertyDescription[11];
        // This type adds no references, so the combined reference list ends up with only the
        // inherited entries.
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // Three entries, whose groupIndex values 2, 3 and 4 match the childGroup_ constants above.
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

        // A RuntimeException thrown while any property description is being built is logged and
        // rethrown below; the child group creation after this block is not covered by the catch.
        try
        {
            // arrayIndex picks the slot inside the array that matches the value class, here long
            // slot 1, while propertyID 9 identifies the property across the whole type.
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "apduSegmentTimeout",
                            // name
                            ElementPropertyType.DURATION,
                            // type
                            FeatureCategory.CONFIG,
                            // category
                            false, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.LONG_apduSegmentTimeout, // arrayIndex
                            9, // propertyID
                            long.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(), // codecForTag
                                                                // codec
                            null); // defaultRangeSpec;
            // Long slot 2 with property ID 10, also using the duration codec.
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "apduTimeout",
                            // name
                            ElementPropertyType.DURATION,
                            // type
                            FeatureCategory.CONFIG,
                            // category
                            false, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.LONG_apduTimeout, // arrayIndex
                            10, // propertyID
                            long.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecDuration(), // codecForTag
                                                                // codec
                            null); // defaultRangeSpec;
            // The only CONFIG property here that is not config-public; it uses int slot 3 and
            // property ID 11.
            propertyList[2] = AbstractDsElement.elementServices
                    .createPropertyDescription("bacnetDeviceInstanceNbr",
                            // name
                            ElementPropertyType.INT, // type
                            FeatureCategory.CONFIG, // category
                            false, // isTempPublic
                            false, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.INT_bacnetDeviceInstanceNbr, // arrayIndex
                            11, // propertyID
                            int.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(), // codecForTag
                                                           // codec
                            null); // defaultRangeSpec;
            // The three boolean flags take boolean slots 0, 1 and 2 and property IDs 12, 13 and
            // 14, in that order.
            propertyList[3] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "enableBACnetBBMD",
                            // name
                            ElementPropertyType.BOOLEAN, // type
                            FeatureCategory.CONFIG, // category
                            false, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.BOOLEAN_enableBACnetBBMD, // arrayIndex
                            12, // propertyID
                            boolean.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), // codecForTag
                                                               // codec
                            null); // defaultRangeSpec;
            propertyList[4] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "enableBACnetFDT",
                            // name
                            ElementPropertyType.BOOLEAN, // type
                            FeatureCategory.CONFIG, // category
                            false, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.BOOLEAN_enableBACnetFDT, // arrayIndex
                            13, // propertyID
                            boolean.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), // codecForTag
                                                               // codec
                            null); // defaultRangeSpec;
            // The flag in boolean slot 2, the only boolean property that defaults to true in
            // initDerivedPropertiesArrays.
            propertyList[5] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "enableBACnetTwoHops",
                            // name
                            ElementPropertyType.BOOLEAN, // type
                            FeatureCategory.CONFIG, // category
                            false, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.BOOLEAN_enableBACnetTwoHops, // arrayIndex
                            14, // propertyID
                            boolean.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecBoolean(), // codecForTag
                                                               // codec
                            null); // defaultRangeSpec;
            // PROCESS category and temp-public, like location and timeOfDeviceRestart; the config
            // properties above are not temp-public.
            propertyList[6] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "lastRestartReason",
                            // name
                            ElementPropertyType.INT, // type
                            FeatureCategory.PROCESS, // category
                            true, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.INT_lastRestartReason, // arrayIndex
                            15, // propertyID
                            int.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecInt(), // codecForTag
                                                           // codec
                            null); // defaultRangeSpec;
            // The only property here with a non-null default range spec; its value class is looked
            // up once and then kept in stringClass by the ternary.
            propertyList[7] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "location",
                            // name
                            ElementPropertyType.STRING, // type
                            FeatureCategory.PROCESS, // category
                            true, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.OBJECT_location, // arrayIndex
                            16, // propertyID
                            (BACnetDeviceElem.stringClass == null) ? (BACnetDeviceElem.stringClass = classForName("java.lang.String"))
                                    : BACnetDeviceElem.stringClass,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecString(), // codecForTag
                                                              // codec
                            "0"); // defaultRangeSpec;
            // Short slot 0 and property ID 17; the entry below uses short slot 1 and ID 18.
            propertyList[8] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "numberOfApduRetries",
                            // name
                            ElementPropertyType.SHORT, // type
                            FeatureCategory.CONFIG, // category
                            false, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.SHORT_numberOfApduRetries, // arrayIndex
                            17, // propertyID
                            short.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecShort(), // codecForTag
                                                             // codec
                            null); // defaultRangeSpec;
            propertyList[9] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "numberOfFDTEntries",
                            // name
                            ElementPropertyType.SHORT, // type
                            FeatureCategory.CONFIG, // category
                            false, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.SHORT_numberOfFDTEntries, // arrayIndex
                            18, // propertyID
                            short.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecShort(), // codecForTag
                                                             // codec
                            null); // defaultRangeSpec;
            // The DATETIME type is stored in long slot 3 and carries property ID 19, the highest
            // of this type.
            propertyList[10] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "timeOfDeviceRestart",
                            // name
                            ElementPropertyType.DATETIME, // type
                            FeatureCategory.PROCESS, // category
                            true, // isTempPublic
                            true, // isConfigPublic
                            1, // minCount
                            1, // maxCount
                            false, // persistentOnChange
                            BACnetDeviceElem.LONG_timeOfDeviceRestart, // arrayIndex
                            19, // propertyID
                            long.class,
                            // valueClass
                            AbstractDsElement.elementServices
                                    .getFeatureCodecDateTime(), // codecForTag
                                                                // codec
                            null); // defaultRangeSpec;
        }
        catch (RuntimeException e)
        {
            // Builds the text from the static-property-init error key, with this type's name as
            // its argument and the caught exception.
            String msg = AbstractDsElement
                    .getErrorMessage(
                            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "BACnetDeviceElem" }, e);
            // Logged at ERROR level, with "static()" given as the method name, before the
            // exception is rethrown.
            AbstractDsElement.log.logp(Level.ERROR, "BACnetDeviceElem",
                    "static()", msg.toString());
            // Rethrowing stops the build before the static field is assigned, so it stays null and
            // the constructor or accessor that triggered the build fails as well.
            throw new RuntimeException(msg);
        }

        // childClass is resolved once into dsElementClass and reused by the next two groups; the
        // baseClass string names the child type the group expects.
        childGroupList[0] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "bdtEntries",
                        // name
                        FeatureCategory.CONFIG, // category
                        "BACnetBDTEntryElem", // baseClass
                        true, // withIndexOnlyQuery
                        0, // minCount
                        32, // maxCount
                        true, // allowMultiDelete
                        BACnetDeviceElem.childGroup_bdtEntries, // groupIndex
                        22, // groupID
                        (BACnetDeviceElem.dsElementClass == null) ? (BACnetDeviceElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : BACnetDeviceElem.dsElementClass,
                        // childClass
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup()); // codec
        // Exactly one child is allowed and multi-delete is off, matching the single-valued getter
        // below.
        childGroupList[1] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentBACnetDccDisabled",
                        // name
                        FeatureCategory.CONFIG, // category
                        "IncidentBACnetDccDisabledElem", // baseClass
                        true, // withIndexOnlyQuery
                        1, // minCount
                        1, // maxCount
                        false, // allowMultiDelete
                        BACnetDeviceElem.childGroup_incidentBACnetDccDisabled, // groupIndex
                        23, // groupID
                        (BACnetDeviceElem.dsElementClass == null) ? (BACnetDeviceElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : BACnetDeviceElem.dsElementClass,
                        // childClass
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup()); // codec
        // Up to 20 children with multi-delete allowed; group ID 24 is the last of the three.
        childGroupList[2] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "restartNotificationRecipients",
                        // name
                        FeatureCategory.CONFIG, // category
                        "BACnetRecipientElem", // baseClass
                        true, // withIndexOnlyQuery
                        0, // minCount
                        20, // maxCount
                        true, // allowMultiDelete
                        BACnetDeviceElem.childGroup_restartNotificationRecipients, // groupIndex
                        24, // groupID
                        (BACnetDeviceElem.dsElementClass == null) ? (BACnetDeviceElem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                                : BACnetDeviceElem.dsElementClass,
                        // childClass
                        AbstractDsElement.elementServices
                                .getFeatureCodecChildGroup()); // codec

        // The only command this type declares itself; it is passed into the description together
        // with the lists.
        final CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText };

        {
            // The inherited properties come first and this type's eleven follow, so with N
            // inherited entries apduSegmentTimeout ends up at index N; the setters index this
            // combined list by position.
            final PropertyDescription[] fatherProperties = FC20Element
                    .elementTypeDescription().getPropertyList();
            final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
                    + propertyList.length];
            System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                    fatherProperties.length);
            System.arraycopy(propertyList, 0, newPropertyList,
                    fatherProperties.length, propertyList.length);

            // The same concatenation for references; with no own references the result has the
            // same content as the inherited list.
            final ReferenceDescription[] fatherReferences = FC20Element
                    .elementTypeDescription().getReferenceList();
            final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                    + referenceList.length];
            System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                    fatherReferences.length);
            System.arraycopy(referenceList, 0, newReferenceList,
                    fatherReferences.length, referenceList.length);

            // Inherited child groups come first and this type's three are appended after them.
            final ChildGroupDescription[] fatherChildGroups = FC20Element
                    .elementTypeDescription().getChildGroupList();
            final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                    + childGroupList.length];
            System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                    fatherChildGroups.length);
            System.arraycopy(childGroupList, 0, newChildGroupList,
                    fatherChildGroups.length, childGroupList.length);

            // Only this assignment makes the description visible to other code: a non-abstract
            // type with element ID 26, in the FIRE discipline and the BACNET_DEVICE category.
            BACnetDeviceElem.elementTypeDescription = AbstractDsElement.elementServices
                    .createElementTypeDescription(newPropertyList,
                            newReferenceList, newChildGroupList, // childGroupList
                            commandInfos, Discipline.FIRE,
                            ElementCategory.BACNET_DEVICE, "BACnetDeviceElem",
                            false, // isAbstract
                            26); // elementID
        }

    }

    /**
     * Replaces each typed array with a fresh one sized by the count constants, creates the
     * child-group list, then writes the defaults; each public constructor calls it before any
     * values are loaded.
     */
    private void initArrays()
    {

        // initialize properties arrays
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];

        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // initialize actual child lists

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // initialize derived arrays
        initDerivedPropertiesArrays();

    }

    /**
     * Sets every slot this class declares, for example apduSegmentTimeout 5000, apduTimeout 6000,
     * retries 3 and FDT entries 2; enableBACnetTwoHops is the only flag that defaults to true, and
     * location defaults to "0".
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent's defaults are written first, so this type's assignments below win on any
        // slot both of them write.
        super.initDerivedPropertiesArrays();

        // member 'apduSegmentTimeout'
        featureArray.longProperties[BACnetDeviceElem.LONG_apduSegmentTimeout] = 5000L;

        // member 'apduTimeout'
        featureArray.longProperties[BACnetDeviceElem.LONG_apduTimeout] = 6000L;

        // member 'bacnetDeviceInstanceNbr'
        featureArray.intProperties[BACnetDeviceElem.INT_bacnetDeviceInstanceNbr] = 0;

        // member 'enableBACnetBBMD'
        featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetBBMD] = false;

        // member 'enableBACnetFDT'
        featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetFDT] = false;

        // member 'enableBACnetTwoHops'
        featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetTwoHops] = true;

        // member 'lastRestartReason'
        featureArray.intProperties[BACnetDeviceElem.INT_lastRestartReason] = 0;

        // member 'location'
        featureArray.objectProperties[BACnetDeviceElem.OBJECT_location] = "0";

        // member 'numberOfApduRetries'
        featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfApduRetries] = 3;

        // member 'numberOfFDTEntries'
        featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfFDTEntries] = 2;

        // member 'timeOfDeviceRestart'
        featureArray.longProperties[BACnetDeviceElem.LONG_timeOfDeviceRestart] = 1136116800000L;
    }

    // ProvidedInterface Methods
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field without building it; it is set once any constructor has run.
        return BACnetDeviceElem.elementTypeDescription;
    }

    /**
     * Builds the description on first use, so the add and remove methods, and callers that have no
     * instance, can rely on it.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            BACnetDeviceElem.createElementTypeDescription();
        }
        return BACnetDeviceElem.elementTypeDescription;
    }

    public String[] getSuperElements()
    {
        // Returns a copy, so callers cannot change the shared static array; the first entry is
        // this type's own name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * Time to wait between segments of a complex BACnet service segment message
     * from this device
     * 
     * @return
     */
    public long getApduSegmentTimeout()
    {
        // Reads long slot 1 without taking the lock that the setters use; it is 5000 until it is
        // changed.
        return featureArray.longProperties[BACnetDeviceElem.LONG_apduSegmentTimeout];
    }

    /**
     * Maximum time to wait for the complete acceptance of a BACnet single or
     * complex request
     * 
     * @return
     */
    public long getApduTimeout()
    {
        // Long slot 2, 6000 by default.
        return featureArray.longProperties[BACnetDeviceElem.LONG_apduTimeout];
    }

    /**
     * The BACnet standard logical device number of this device. Used for device
     * address binding via BACnet Device object or device table.
     * 
     * @return
     */
    public int getBacnetDeviceInstanceNbr()
    {
        // There is no setter for this value in this class; it can change only through loading from
        // a map or a decode buffer, and it is 0 by default.
        return featureArray.intProperties[BACnetDeviceElem.INT_bacnetDeviceInstanceNbr];
    }

    /**
     * Activates BACnet BBMD functionality when "1", and not when "0"
     * 
     * @return
     */
    public boolean getEnableBACnetBBMD()
    {
        // Boolean slot 0, false by default.
        return featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetBBMD];
    }

    /**
     * Activates BACnet Foreign Device Table functionality when "1", and not
     * when "0"
     * 
     * @return
     */
    public boolean getEnableBACnetFDT()
    {
        return featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetFDT];
    }

    /**
     * Activates BACnet 2-Hops functionality when "1", and not when "0".
     * Technically this is a BACnet feature of the network manager device. The
     * active state is used by several network device management tasks of BACnet
     * 2-hops network.
     * 
     * @return
     */
    public boolean getEnableBACnetTwoHops()
    {
        // True by default, unlike the other two flags.
        return featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetTwoHops];
    }

    public int getLastRestartReason()
    {
        return featureArray.intProperties[BACnetDeviceElem.INT_lastRestartReason];
    }

    public String getLocation()
    {
        // Casts the object slot to String; it holds "0" until a new value is set or loaded.
        return (String) featureArray.objectProperties[BACnetDeviceElem.OBJECT_location];
    }

    /**
     * Number of retries for BACnet requests that have no BACnet simple ACK
     * response.
     * 
     * @return
     */
    public short getNumberOfApduRetries()
    {
        // Short slot 0, 3 by default.
        return featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfApduRetries];
    }

    public short getNumberOfFDTEntries()
    {
        return featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfFDTEntries];
    }

    public long getTimeOfDeviceRestart()
    {
        // Returns the raw long behind the DATETIME property.
        return featureArray.longProperties[BACnetDeviceElem.LONG_timeOfDeviceRestart];
    }

    /**
     * Time to wait between segments of a complex BACnet service segment message
     * from this device
     * 
     * @param value
     * @return
     */
    public final boolean setApduSegmentTimeout(long value)
    {

        // The element's own lock makes compare, write, persist and notify one step with respect to
        // the other synchronized setters on this element.
        synchronized (this)
        {

            // An equal value returns true at once, without persisting or notifying watches.
            if (value != featureArray.longProperties[BACnetDeviceElem.LONG_apduSegmentTimeout])
            {
                // The slot is written before the store; if storePersistentValue fails, the slot
                // keeps the new value, false is returned and no watch is notified.
                featureArray.longProperties[BACnetDeviceElem.LONG_apduSegmentTimeout] = value;
                // Index 9 is used both to pick the entry from the combined property list and as
                // the second argument; it equals the propertyID declared for apduSegmentTimeout.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[9], 9))
                {
                    return false;
                }

                // Watches hear about a change only after the store has succeeded.
                notifyElementWatches();
            }
            // True covers both an unchanged value and a successful change.
            return true;
        }
    }

    /**
     * Maximum time to wait for the complete acceptance of a BACnet single or
     * complex request
     * 
     * @param value
     * @return
     */
    public final boolean setApduTimeout(long value)
    {

        synchronized (this)
        {

            if (value != featureArray.longProperties[BACnetDeviceElem.LONG_apduTimeout])
            {
                featureArray.longProperties[BACnetDeviceElem.LONG_apduTimeout] = value;
                // Uses 10, the propertyID of apduTimeout, both as the list index and as the second
                // argument.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[10], 10))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Activates BACnet BBMD functionality when "1", and not when "0"
     * 
     * @param value
     * @return
     */
    public final boolean setEnableBACnetBBMD(boolean value)
    {

        synchronized (this)
        {

            if (value != featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetBBMD])
            {
                featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetBBMD] = value;
                // Uses 12, the propertyID of enableBACnetBBMD; 11, the instance number, has no
                // setter.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[12], 12))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Activates BACnet Foreign Device Table functionality when "1", and not
     * when "0"
     * 
     * @param value
     * @return
     */
    public final boolean setEnableBACnetFDT(boolean value)
    {

        synchronized (this)
        {

            if (value != featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetFDT])
            {
                featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetFDT] = value;
                // Uses 13, the propertyID of enableBACnetFDT.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[13], 13))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Activates BACnet 2-Hops functionality when "1", and not when "0".
     * Technically this is a BACnet feature of the network manager device. The
     * active state is used by several network device management tasks of BACnet
     * 2-hops network.
     * 
     * @param value
     * @return
     */
    public final boolean setEnableBACnetTwoHops(boolean value)
    {

        synchronized (this)
        {

            if (value != featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetTwoHops])
            {
                featureArray.booleanProperties[BACnetDeviceElem.BOOLEAN_enableBACnetTwoHops] = value;
                // Uses 14, the propertyID of enableBACnetTwoHops.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[14], 14))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setLastRestartReason(int value)
    {

        synchronized (this)
        {

            if (value != featureArray.intProperties[BACnetDeviceElem.INT_lastRestartReason])
            {
                featureArray.intProperties[BACnetDeviceElem.INT_lastRestartReason] = value;
                // Uses 15, the propertyID of lastRestartReason.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[15], 15))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setLocation(String value)
    {

        synchronized (this)
        {

            // The comparison calls value.equals, so a null argument throws NullPointerException
            // before anything is written; an equal string returns true without storing.
            if (!value.equals(featureArray.objectProperties[BACnetDeviceElem.OBJECT_location]))
            {
                featureArray.objectProperties[BACnetDeviceElem.OBJECT_location] = value;
                // Uses 16, the propertyID of location.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[16], 16))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Number of retries for BACnet requests that have no BACnet simple ACK
     * response.
     * 
     * @param value
     * @return
     */
    public final boolean setNumberOfApduRetries(short value)
    {

        synchronized (this)
        {

            if (value != featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfApduRetries])
            {
                featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfApduRetries] = value;
                // Uses 17, the propertyID of numberOfApduRetries.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[17], 17))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setNumberOfFDTEntries(short value)
    {

        synchronized (this)
        {

            if (value != featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfFDTEntries])
            {
                featureArray.shortProperties[BACnetDeviceElem.SHORT_numberOfFDTEntries] = value;
                // Uses 18, the propertyID of numberOfFDTEntries.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[18], 18))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    public final boolean setTimeOfDeviceRestart(long value)
    {

        synchronized (this)
        {

            if (value != featureArray.longProperties[BACnetDeviceElem.LONG_timeOfDeviceRestart])
            {
                featureArray.longProperties[BACnetDeviceElem.LONG_timeOfDeviceRestart] = value;
                // Uses 19, the propertyID of timeOfDeviceRestart.
                if (!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[19], 19))
                {
                    return false;
                }

                notifyElementWatches();
            }
            return true;
        }
    }

    // Get methods of ChildGroups

    public BACnetBDTEntryElem[] getBdtEntries()
    {
        // The empty typed array gives the runtime element type, and the group index selects the
        // children; the result is cast to BACnetBDTEntryElem[].
        return (BACnetBDTEntryElem[]) featureArray.childGroupList.toArray(
                new BACnetBDTEntryElem[] {},
                BACnetDeviceElem.childGroup_bdtEntries);
    }

    public IncidentBACnetDccDisabledElem getIncidentBACnetDccDisabled()
    {
        // This group holds exactly one child, so a single element is fetched and cast.
        return (IncidentBACnetDccDisabledElem) featureArray.childGroupList
                .getSingle(BACnetDeviceElem.childGroup_incidentBACnetDccDisabled);
    }

    public BACnetRecipientElem[] getRestartNotificationRecipients()
    {
        // Same pattern as getBdtEntries, applied to recipient group 4.
        return (BACnetRecipientElem[]) featureArray.childGroupList.toArray(
                new BACnetRecipientElem[] {},
                BACnetDeviceElem.childGroup_restartNotificationRecipients);
    }

    // Manipulating methods for Children

    // Manipulating methods for bdtEntries
    public int addToBdtEntries(BACnetBDTEntryElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // Uses the static accessor, so the group description is there even if no description had
        // been built yet; the result and the exceptions come from addChild.
        return addChild(
                child,
                BACnetDeviceElem.elementTypeDescription().getChildGroupDescription(
                        childGroup_bdtEntries));
    }

    public int removeFromBdtEntries(BACnetBDTEntryElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // The group description is looked up the same way as in addToBdtEntries, so additions and
        // removals work on the same group.
        return removeChild(
                child,
                BACnetDeviceElem.elementTypeDescription().getChildGroupDescription(
                        childGroup_bdtEntries));
    }

    // Manipulating methods for incidentBACnetDccDisabled
    public int addToIncidentBACnetDccDisabled(IncidentBACnetDccDisabledElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // The group's count range of exactly one is part of the description passed to addChild.
        return addChild(
                child,
                BACnetDeviceElem.elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentBACnetDccDisabled));
    }

    public int removeFromIncidentBACnetDccDisabled(
            IncidentBACnetDccDisabledElem child) throws ClassCastException,
            IllegalArgumentException, NotInConfigurationModeException
    {
        // Removal goes through the same group description as the matching add method.
        return removeChild(
                child,
                BACnetDeviceElem.elementTypeDescription().getChildGroupDescription(
                        childGroup_incidentBACnetDccDisabled));
    }

    // Manipulating methods for restartNotificationRecipients
    public int addToRestartNotificationRecipients(BACnetRecipientElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // The description passed to addChild carries the group's maximum of 20 children.
        return addChild(
                child,
                BACnetDeviceElem.elementTypeDescription().getChildGroupDescription(
                        childGroup_restartNotificationRecipients));
    }

    public int removeFromRestartNotificationRecipients(BACnetRecipientElem child)
            throws ClassCastException, IllegalArgumentException,
            NotInConfigurationModeException
    {
        // Removal goes through the same group description as addToRestartNotificationRecipients.
        return removeChild(
                child,
                BACnetDeviceElem.elementTypeDescription().getChildGroupDescription(
                        childGroup_restartNotificationRecipients));
    }

    // Provider Interface Methods
    public interface Commands extends
            BACnetStructuredViewInterface.Commands, FC20Element.Commands
    {
    }

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class classForName(String clName)
    {
        try
        {
            // Class.forName(String) loads through this class's own class loader.
            return Class.forName(clName);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Null until the first description build, which fills it through the ternary in the location
     * entry.
     */
    static Class stringClass;
    /**
     * Shared as the childClass by all three child group descriptions; the first group fills it.
     */
    static Class dsElementClass;

}
