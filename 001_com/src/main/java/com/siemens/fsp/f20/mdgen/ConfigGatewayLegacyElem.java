/*
 * Defines the configuration element type for a legacy gateway. It adds nine properties, one
 * reference and five child groups to those of ConfigComElem, and stores their values at fixed slot
 * indices in the typed arrays of featureArray. One static ElementTypeDescription is built lazily,
 * either by the first constructor call or by elementTypeDescription(), by appending this class's
 * descriptions to the parent's lists. Each public constructor first makes sure that description
 * exists, then sizes and defaults the arrays, then may fill them from a name/value map or a
 * DecodeData buffer. Setters compare, write, persist and notify watchers while holding the
 * instance lock. Child groups are read with getSingle and changed through addChild and
 * removeChild.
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
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Each feature lives in one typed slot of featureArray. The constants below give this class's slot
 * numbers and array sizes. The descriptions built in createElementTypeDescription use the same
 * constants, so getters, setters and codecs all agree on where a value lives.
 */
public class ConfigGatewayLegacyElem extends ConfigComElem
{
    /**
     * Eleven int slots cover indices 0 to 10, so INT_siteVersion at 10 is the last slot. This
     * class's own code writes no slot below it.
     */
    private static final int INT_PROPERTIES_COUNT   = 11;   //!<  intern constant of the number of int properties
    protected static final int INT_siteVersion      = 10;   //!<  intern constant of siteVersion int property

    /**
     * Five long slots cover indices 0 to 4, and siteExportDate takes the last one.
     */
    private static final int LONG_PROPERTIES_COUNT = 5;	//!<  intern constant of the number of long properties
    protected static final int LONG_siteExportDate = 4;	//!<  intern constant of siteExportDate long property

    /**
     * Five boolean slots; this class uses only indices 3 and 4.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;	//!<  intern constant of the number of boolean properties
    protected static final int BOOLEAN_sounderExtDuringT1T2 = 3;    //!<  intern constant of sounderExtDuringT1T2 boolean property
    protected static final int BOOLEAN_timeSyncEnabled = 4;    //!<  intern constant of timeSyncEnabled boolean property


    /**
     * Fifteen object slots; indices 10 to 14 hold this class's enums and strings as Object, and
     * the getters cast them back.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 15;  //!<  intern constant of the number of object properties
    protected static final int OBJECT_connectionToLegacySystem=10;  //!<  intern constant of connectionToLegacySystem object property
    protected static final int OBJECT_mapRTprojAddr=11;  //!<  intern constant of mapRTprojAddr object property
    protected static final int OBJECT_rtTypeforLegacyFireAlarms=12;  //!<  intern constant of rtTypeforLegacyFireAlarms object property
    protected static final int OBJECT_serialBaudRate=13;  //!<  intern constant of serialBaudRate object property
    protected static final int OBJECT_siteShortName=14;  //!<  intern constant of siteShortName object property

    /**
     * Seven child-group slots cover indices 0 to 6; this class's five groups use 2 to 6.
     */
    private static final int CHILD_GROUPS_COUNT = 7;  //!<  intern constant of the number of child groups

    protected static final int childGroup_incidentFaultConfiguration = 2;
    protected static final int childGroup_incidentFaultConnectionVbf = 3;
    protected static final int childGroup_incidentFaultInvalidLicense = 4;
    protected static final int childGroup_incidentFaultSubsystem = 5;
    protected static final int childGroup_incidentInfoDataSync = 6;

    /**
     * One reference slot, sized for the single physicalElement reference declared here.
     */
    private static final int REFERENCES_COUNT = 1;  //!<  intern constant of the number of references

    /**
     * The order matters, because getSuperElements hands this array out with the class's own name
     * first.
     */
    private static final String[] superElements = {
            "ConfigGatewayLegacyElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ConfigComElem",
            "ConfigElem",
            "ConfigurationAppendixableInterface",
            "EposElement",
            "FC20Element",
            "ReferenceableInterface"
            };  //!<  array containing the super classes

    /**
     * Shared by all instances and assigned only at the end of a successful
     * createElementTypeDescription; null means it has not been built yet.
     */
    private static ElementTypeDescription elementTypeDescription = null; //!< elementTypeDescription

    /**
     *   protected constructor
     * @param dsElementInitializerObject
     */
    protected ConfigGatewayLegacyElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);

        // Lazy build on the first construction; later instances reuse the static description.
        // elementTypeDescription() makes the same check for callers that hold no instance.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * constructor
     * @param propertiesAndReferences containing name,value-pairs
     * @throws QuickletException
     */
    public ConfigGatewayLegacyElem(Map propertiesAndReferences) throws QuickletException
	{
        // Delegates to the protected constructor first, so the type description exists before any
        // feature is touched.
        this(dsElementInitializerObject);
        // setFields writes into these arrays, so they must be allocated and defaulted before it
        // runs.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * decoding constructor
     * @param buffer decode
     * @throws QuickletException
     */
    public ConfigGatewayLegacyElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        // Same order as the map constructor: allocate and default first, then decode fills the
        // slots from the buffer.
        initArrays();
        decode(buffer);
    }

    /**
     * constructor
     * @throws QuickletException
     */
    public ConfigGatewayLegacyElem() throws QuickletException
    {
        // With no input, the element keeps the values set up by initArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     *	  creates the ElementTypeDescription for this class
     */
    private static void createElementTypeDescription()
	{
        // These locals start as null on every call, so the first ternary for each one loads the
        // class through loadClass, and later ternaries in the same call reuse it. stringClass is
        // loaded once for two properties, and dsElementClass once for all five child groups.
        Class vbfConnectionEnumClass = null;
        Class stringClass = null;
        Class irIndicationClass = null;
        Class serialBaudRateEnumClass = null;
        Class dsElementClass = null;
        // Marks reference index 0 as overwritten. The size of the merged reference list below
        // subtracts this array's length, which is 1.
        int [] overwrittenReferenceIndexList = new int[]{0};
        // create the property descriptions
        PropertyDescription[] propertyList = new PropertyDescription[9];

        // create the reference descriptions

        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        // create the child group descriptions

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];

        // Only the property descriptions are guarded here. A NoClassDefFoundError from loadClass
        // is an Error, so it passes straight through the RuntimeException catch.
        try
        {
            // Each description receives a name, type, category, flags, its featureArray slot
            // constant and a running number (26 here, 27 to 34 for the next eight). The setters
            // pass that same number to getPropertyList(), so it has to equal the property's
            // position in the merged list.
            propertyList[0] = elementServices.createPropertyDescription(
            "connectionToLegacySystem",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_connectionToLegacySystem,
            26,
            vbfConnectionEnumClass==null?(vbfConnectionEnumClass=loadClass("com.siemens.fsp.f20.mdgen.VbfConnectionEnum")):vbfConnectionEnumClass,
            elementServices.getFeatureCodecEnum(),
            com.siemens.fsp.f20.mdgen.VbfConnectionEnum.NONE);
            // Unlike the others, this property is in the PROCESS category with both flags true.
            // Its default is the empty string, the same value initDerivedPropertiesArrays puts in
            // the slot.
            propertyList[1] = elementServices.createPropertyDescription(
            "mapRTprojAddr",
            ElementPropertyType.STRING,
            FeatureCategory.PROCESS,
            true,
            true,
            1,
            1,
            false,
            OBJECT_mapRTprojAddr,
            27,
            stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass,
            elementServices.getFeatureCodecString(),
            "");
            // The enum type comes from another package but is loaded by name in the same way as
            // the local enums, with RT_FIRE as its default.
            propertyList[2] = elementServices.createPropertyDescription(
            "rtTypeforLegacyFireAlarms",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false,
            OBJECT_rtTypeforLegacyFireAlarms,
            28,
            irIndicationClass==null?(irIndicationClass=loadClass("com.siemens.fsp.epos.tl.IRIndication")):irIndicationClass,
            elementServices.getFeatureCodecEnum(),
            com.siemens.fsp.epos.tl.IRIndication.RT_FIRE);
            // Default SERIAL_BAUD_RATE_9600. setSerialBaudRate persists through the number 29
            // given here.
            propertyList[3] = elementServices.createPropertyDescription(
            "serialBaudRate",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            OBJECT_serialBaudRate,
            29,
            serialBaudRateEnumClass==null?(serialBaudRateEnumClass=loadClass("com.siemens.fsp.f20.mdgen.SerialBaudRateEnum")):serialBaudRateEnumClass,
            elementServices.getFeatureCodecEnum(),
            com.siemens.fsp.f20.mdgen.SerialBaudRateEnum.SERIAL_BAUD_RATE_9600);
            // Primitive types are passed as long.class, int.class or boolean.class without loading
            // and with a null default. Their starting values come from initDerivedPropertiesArrays
            // instead.
            propertyList[4] = elementServices.createPropertyDescription(
            "siteExportDate",
            ElementPropertyType.DATETIME,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            LONG_siteExportDate,
            30,
            long.class,
            elementServices.getFeatureCodecDateTime(),
            null);
            // stringClass was already loaded for mapRTprojAddr, so this ternary reuses it.
            propertyList[5] = elementServices.createPropertyDescription(
            "siteShortName",
            ElementPropertyType.STRING,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            OBJECT_siteShortName,
            31,
            stringClass==null?(stringClass=loadClass("java.lang.String")):stringClass,
            elementServices.getFeatureCodecString(),
            "");
            // Stored at INT_siteVersion in the int array and handled by the int codec.
            propertyList[6] = elementServices.createPropertyDescription(
            "siteVersion",
            ElementPropertyType.INT,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            INT_siteVersion,
            32,
            int.class,
            elementServices.getFeatureCodecInt(),
            null);
            // Both boolean properties start as true through initDerivedPropertiesArrays, not
            // through this null default.
            propertyList[7] = elementServices.createPropertyDescription(
            "sounderExtDuringT1T2",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            BOOLEAN_sounderExtDuringT1T2,
            33,
            boolean.class,
            elementServices.getFeatureCodecBoolean(),
            null);
            propertyList[8] = elementServices.createPropertyDescription(
            "timeSyncEnabled",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            true,
            1,
            1,
            false,
            BOOLEAN_timeSyncEnabled,
            34,
            boolean.class,
            elementServices.getFeatureCodecBoolean(),
            null);
         }
        catch (RuntimeException e)
		{
            // Builds the text from the ERR_MSG_ELEM_STATIC_PROPERTYINIT template, with the class
            // name as its argument, plus the caught exception.
            String msg = getErrorMessage(
                            ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                            new String[] { "ConfigGatewayLegacyElem"},
                            e);

            // Logged at ERROR level under the method name "static()".
            log.logp(Level.ERROR,
                    "ConfigGatewayLegacyElem",
                    "static()",
                    msg.toString());

            // The new exception carries only the message string. elementTypeDescription stays
            // null, so a later constructor or elementTypeDescription() call tries the whole build
            // again.
            throw new RuntimeException(msg);
        }

        // Declares the physicalElement reference with "PanelElem" and "logicalConfig" as target
        // names. It lies outside the try, so a failure here propagates without the log entry.
        referenceList[0] = elementServices.createReferenceDescription(
        "physicalElement",
        FeatureCategory.CONFIG,
        "PhysicalInterface",
         false,
         false,
         false,
        "PanelElem",
        "logicalConfig",
         true,
         false,
         0,
         1,
         true,
         0 ,
        36,
        elementServices.getFeatureCodecReference());

        // Each child group names its element type, its slot constant (2 to 6) and a running number
        // from 39 to 43. All five use DsElement as their class and the child-group codec.
        childGroupList[0] = elementServices.createChildGroupDescription(
            "incidentFaultConfiguration",
            FeatureCategory.CONFIG,
            "IncidentFaultOtherConfigurationElem",
            true,
            1,
            1,
            false,
            childGroup_incidentFaultConfiguration,
            39,
            dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
            "incidentFaultConnectionVbf",
            FeatureCategory.CONFIG,
            "IncidentFaultSystemConnectionVbfElem",
            true,
            1,
            1,
            false,
            childGroup_incidentFaultConnectionVbf,
            40,
            dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription(
            "incidentFaultInvalidLicense",
            FeatureCategory.CONFIG,
            "IncidentFaultOtherInvalidGatewayLicenseElem",
            true,
            1,
            1,
            false,
            childGroup_incidentFaultInvalidLicense,
            41,
            dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription(
            "incidentFaultSubsystem",
            FeatureCategory.CONFIG,
            "IncidentFaultOtherSubsystemElem",
            true,
            1,
            1,
            false,
            childGroup_incidentFaultSubsystem,
            42,
            dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
            elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription(
            "incidentInfoDataSync",
            FeatureCategory.CONFIG,
            "IncidentInfoOtherGatewayDataSyncElem",
            true,
            1,
            1,
            false,
            childGroup_incidentInfoDataSync,
            43,
            dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
            elementServices.getFeatureCodecChildGroup());

        // create the command infos

        CommandInfo[] commandInfos = new CommandInfo[1];
        // The only command declared for this type is the customer-text request taken from
        // CommandPoolImpl.
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;

        // create the element type description.
        // must be done manually since father elements are used

        PropertyDescription[] superPropertyList =
            ConfigComElem.elementTypeDescription().getPropertyList();
        // Parent entries come first, then these nine. For example, 26 parent entries give a
        // 35-entry list with connectionToLegacySystem at index 26 and timeSyncEnabled at 34.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[superPropertyList.length + propertyList.length];

        System.arraycopy(
            superPropertyList, 0,
            newPropertyList, 0,
            superPropertyList.length);
        // Appending at superPropertyList.length leaves every parent index unchanged, so code that
        // indexes the parent's descriptions still finds them.
        System.arraycopy(
            propertyList, 0,
            newPropertyList, superPropertyList.length,
            propertyList.length);

        ReferenceDescription[] superReferenceList =
            ConfigComElem.elementTypeDescription().getReferenceList();
        // copyFeatureList merges the parent's and this class's references, with index 0 given as
        // overwritten and a target size of parent + 1 - 1. With 2 parent references, for example,
        // the result holds 2.
        List<ReferenceDescription> temp =
            copyFeatureList(
             superReferenceList,
             referenceList,
             overwrittenReferenceIndexList,
             superReferenceList.length+referenceList.length-
             overwrittenReferenceIndexList.length);
        // The array passed to toArray uses the same size formula as the call above.
        ReferenceDescription[] newReferenceList =
            temp.toArray(
            new ReferenceDescription[superReferenceList.length + referenceList.length -
                overwrittenReferenceIndexList.length]);

        ChildGroupDescription[] superChildGroupList =
            ConfigComElem.elementTypeDescription().getChildGroupList();
        // Child groups are simply appended, like the properties. If the parent declares 2 groups,
        // the merged list has 7 entries, the same as CHILD_GROUPS_COUNT.
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[superChildGroupList.length + childGroupList.length];

        System.arraycopy(
            superChildGroupList, 0,
            newChildGroupList, 0,
            superChildGroupList.length);
        System.arraycopy(
            childGroupList, 0,
            newChildGroupList, superChildGroupList.length,
            childGroupList.length);

        // This is the only place the static field is assigned, and it runs only after every step
        // above has succeeded. FIRE and LEGACY_GATEWAY classify the type.
        elementTypeDescription =
            elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,		 // element discipline
            ElementCategory.LEGACY_GATEWAY,	 // element category
            "ConfigGatewayLegacyElem",			 // element name
            false,
            45);
    }

    /**
     *   initialize element specific arrays
     *   used by all constructors
     */
    private void initArrays()
	{
        // Sizes come from the COUNT constants. Every slot constant must stay below its count, or
        // the array accesses throw ArrayIndexOutOfBoundsException.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Seven child-group slots and one reference slot are created through createList.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Defaults come last, once every array exists, because initDerivedPropertiesArrays writes
        // into them.
        initDerivedPropertiesArrays();
    }

    /**
     *   initialize defaults for element specific arrays
     */
    protected void initDerivedPropertiesArrays()
	{
		// The parent's defaults are applied first, on the same arrays, before this class sets its
		// own five slots.
		super.initDerivedPropertiesArrays();

         // Matches the description's empty-string default, so a fresh element does not hold null
         // here.
         featureArray.objectProperties[OBJECT_mapRTprojAddr] = "";
         // A fixed long constant, not the current time, so every new element starts with the same
         // value.
         featureArray.longProperties[LONG_siteExportDate] = 1104580800000L;
         featureArray.intProperties[INT_siteVersion] = 0;
         // Both flags start as true, whereas a newly created boolean array holds false.
         featureArray.booleanProperties[BOOLEAN_sounderExtDuringT1T2] = true;
         featureArray.booleanProperties[BOOLEAN_timeSyncEnabled] = true;
    }

    /**
     *   delivers the element type description of this class
     * @return element type description
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static field with no lazy check; every constructor has already built it
        // through the protected constructor.
        return elementTypeDescription;
    }

    /**
     *   delivers the element type description of this class
     * @return element type description
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lets callers without an instance, such as the add and remove methods below, get a fully
        // built description.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * delivers the names of the super classes of this class
     * the first element is always the name of this class
     * @return array containing the super classes names.
     */
    public String[] getSuperElements()
	{
		// Returns a copy, so a caller that changes the array cannot alter the shared static one.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

    /**
     * delivers the connectionToLegacySystem feature
     * property of VbfConnectionEnum
     * @return connectionToLegacySystem
     */
    public VbfConnectionEnum getConnectionToLegacySystem()
	{
         // Cast back from the Object slot; a value of another type in this slot would throw
         // ClassCastException here.
         return (VbfConnectionEnum)featureArray.objectProperties[OBJECT_connectionToLegacySystem];
    }

    /**
     * delivers the mapRTprojAddr feature
     * property of String
     * @return mapRTprojAddr
     */
    public String getMapRTprojAddr()
	{
         // Starts as the empty string from initDerivedPropertiesArrays.
         return (String)featureArray.objectProperties[OBJECT_mapRTprojAddr];
    }

    /**
     * delivers the rtTypeforLegacyFireAlarms feature
     * property of IRIndication
     * @return rtTypeforLegacyFireAlarms
     */
    public IRIndication getRtTypeforLegacyFireAlarms()
	{
         return (IRIndication)featureArray.objectProperties[OBJECT_rtTypeforLegacyFireAlarms];
    }

    /**
     * delivers the serialBaudRate feature
     * property of SerialBaudRateEnum
     * @return serialBaudRate
     */
    public SerialBaudRateEnum getSerialBaudRate()
	{
         return (SerialBaudRateEnum)featureArray.objectProperties[OBJECT_serialBaudRate];
    }

    /**
     * delivers the siteExportDate feature
     * property of long
     * @return siteExportDate
     */
    public long getSiteExportDate()
	{
         // Raw long from the long array; the DATETIME codec declared for this property handles its
         // encoding.
         return featureArray.longProperties[LONG_siteExportDate];
    }

    /**
     * delivers the siteShortName feature
     * property of String
     * @return siteShortName
     */
    public String getSiteShortName()
	{
         return (String)featureArray.objectProperties[OBJECT_siteShortName];
    }

    /**
     * delivers the siteVersion feature
     * property of int
     * @return siteVersion
     */
    public int getSiteVersion()
	{
         // Starts at 0 from initDerivedPropertiesArrays.
         return featureArray.intProperties[INT_siteVersion];
    }

    /**
     * delivers the sounderExtDuringT1T2 feature
     * property of boolean
     * @return sounderExtDuringT1T2
     */
    public boolean getSounderExtDuringT1T2()
	{
         // Starts as true unless it is set or decoded otherwise.
         return featureArray.booleanProperties[BOOLEAN_sounderExtDuringT1T2];
    }

    /**
     * delivers the timeSyncEnabled feature
     * property of boolean
     * @return timeSyncEnabled
     */
    public boolean getTimeSyncEnabled()
	{
         return featureArray.booleanProperties[BOOLEAN_timeSyncEnabled];
    }

    /**
     * set mapRTprojAddr feature (use setFeature)
     * @param- mapRTprojAddr
     * @return - successfulness of operation
     */
    public final boolean setMapRTprojAddr(String mapRTprojAddr)
	{
        // Locks the element, so the compare, write and store form one step with respect to other
        // code synchronized on it.
        synchronized (this)
        {
            // A null argument throws NullPointerException here, because equals is called on it. An
            // equal value returns true at once without storing or notifying.
            if (!mapRTprojAddr.equals(featureArray.objectProperties[OBJECT_mapRTprojAddr]))
            {
                // The slot is written before the store call.
                featureArray.objectProperties[OBJECT_mapRTprojAddr] = mapRTprojAddr;
                // Index 27 is the number given to mapRTprojAddr's description, so this lookup
                // finds its own descriptor in the merged list.
                if (!storePersistentValue
                        (getElementTypeDescription().
                            getPropertyList()[27],27))
                {
                    // If the store fails, the method returns false without notifying watchers.
                    return false;
                }

                // Watchers are told only after the store has succeeded.
                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * set serialBaudRate feature (use setFeature)
     * @param- serialBaudRate
     * @return - successfulness of operation
     */
    public final boolean setSerialBaudRate(SerialBaudRateEnum serialBaudRate)
	{
        synchronized (this)
        {
            // A null argument throws, because equals is called on it; the enum is compared against
            // the stored Object.
            if (!serialBaudRate.equals(featureArray.objectProperties[OBJECT_serialBaudRate]))
            {
                featureArray.objectProperties[OBJECT_serialBaudRate] = serialBaudRate;
                // 29 is serialBaudRate's number in the merged property list.
                if (!storePersistentValue
                        (getElementTypeDescription().
                            getPropertyList()[29],29))
                {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * set siteExportDate feature (use setFeature)
     * @param- siteExportDate
     * @return - successfulness of operation
     */
    public final boolean setSiteExportDate(long siteExportDate)
	{
        synchronized (this)
        {
            // A primitive comparison, so there is no null case; an equal value skips the store.
            if (siteExportDate != featureArray.longProperties[LONG_siteExportDate])
            {
                featureArray.longProperties[LONG_siteExportDate] = siteExportDate;
                // 30 is siteExportDate's number in the merged property list.
                if (!storePersistentValue
                        (getElementTypeDescription().
                            getPropertyList()[30],30))
                {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * set siteShortName feature (use setFeature)
     * @param- siteShortName
     * @return - successfulness of operation
     */
    public final boolean setSiteShortName(String siteShortName)
	{
        synchronized (this)
        {
            // A null name throws here, because equals is called on it.
            if (!siteShortName.equals(featureArray.objectProperties[OBJECT_siteShortName]))
            {
                featureArray.objectProperties[OBJECT_siteShortName] = siteShortName;
                // 31 is siteShortName's number in the merged property list.
                if (!storePersistentValue
                        (getElementTypeDescription().
                            getPropertyList()[31],31))
                {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * set siteVersion feature (use setFeature)
     * @param- siteVersion
     * @return - successfulness of operation
     */
    public final boolean setSiteVersion(int siteVersion)
	{
        synchronized (this)
        {
            if (siteVersion != featureArray.intProperties[INT_siteVersion])
            {
                featureArray.intProperties[INT_siteVersion] = siteVersion;
                // 32 is siteVersion's number in the merged property list.
                if (!storePersistentValue
                        (getElementTypeDescription().
                            getPropertyList()[32],32))
                {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * set sounderExtDuringT1T2 feature (use setFeature)
     * @param- sounderExtDuringT1T2
     * @return - successfulness of operation
     */
    public final boolean setSounderExtDuringT1T2(boolean sounderExtDuringT1T2)
	{
        synchronized (this)
        {
            // Changing the flag from its default true to false, for example, stores the new value
            // and notifies watchers.
            if (sounderExtDuringT1T2 != featureArray.booleanProperties[BOOLEAN_sounderExtDuringT1T2])
            {
                featureArray.booleanProperties[BOOLEAN_sounderExtDuringT1T2] = sounderExtDuringT1T2;
                // 33 is sounderExtDuringT1T2's number in the merged property list.
                if (!storePersistentValue
                        (getElementTypeDescription().
                            getPropertyList()[33],33))
                {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }

    /**
     * set timeSyncEnabled feature (use setFeature)
     * @param- timeSyncEnabled
     * @return - successfulness of operation
     */
    public final boolean setTimeSyncEnabled(boolean timeSyncEnabled)
	{
        synchronized (this)
        {
            if (timeSyncEnabled != featureArray.booleanProperties[BOOLEAN_timeSyncEnabled])
            {
                featureArray.booleanProperties[BOOLEAN_timeSyncEnabled] = timeSyncEnabled;
                // 34 is timeSyncEnabled's number in the merged property list.
                if (!storePersistentValue
                        (getElementTypeDescription().
                            getPropertyList()[34],34))
                {
                    return false;
                }

                notifyElementWatches();
                return true;
            }
            else
            {
                return true;
            }
        }
    }








    // methods for the child group "incidentFaultConfiguration"
    public IncidentFaultOtherConfigurationElem getIncidentFaultConfiguration()
	{
        // getSingle reads the one element held in group slot 2. The cast relies on the typed add
        // method below, which only accepts IncidentFaultOtherConfigurationElem.
        return (IncidentFaultOtherConfigurationElem)featureArray.childGroupList.
            getSingle(childGroup_incidentFaultConfiguration);
    }





    // methods for the child group "incidentFaultConnectionVbf"
    public IncidentFaultSystemConnectionVbfElem getIncidentFaultConnectionVbf()
	{
        // Same pattern for group slot 3.
        return (IncidentFaultSystemConnectionVbfElem)featureArray.childGroupList.
            getSingle(childGroup_incidentFaultConnectionVbf);
    }





    // methods for the child group "incidentFaultInvalidLicense"
    public IncidentFaultOtherInvalidGatewayLicenseElem getIncidentFaultInvalidLicense()
	{
        // Same pattern for group slot 4.
        return (IncidentFaultOtherInvalidGatewayLicenseElem)featureArray.childGroupList.
            getSingle(childGroup_incidentFaultInvalidLicense);
    }





    // methods for the child group "incidentFaultSubsystem"
    public IncidentFaultOtherSubsystemElem getIncidentFaultSubsystem()
	{
        // Same pattern for group slot 5.
        return (IncidentFaultOtherSubsystemElem)featureArray.childGroupList.
            getSingle(childGroup_incidentFaultSubsystem);
    }





    // methods for the child group "incidentInfoDataSync"
    public IncidentInfoOtherGatewayDataSyncElem getIncidentInfoDataSync()
	{
        // Same pattern for group slot 6.
        return (IncidentInfoOtherGatewayDataSyncElem)featureArray.childGroupList.
            getSingle(childGroup_incidentInfoDataSync);
    }





    public int addToIncidentFaultConfiguration(IncidentFaultOtherConfigurationElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        // Looks up the group description through the static accessor and returns the int that
        // addChild reports. addChild may throw NotInConfigurationModeException.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfiguration));
    }

    public int removeFromIncidentFaultConfiguration(IncidentFaultOtherConfigurationElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        // Mirrors the add method, using the same group description.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfiguration));
    }






    public int addToIncidentFaultConnectionVbf(IncidentFaultSystemConnectionVbfElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        // Group slot 3; same delegation as the methods above.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConnectionVbf));
    }

    public int removeFromIncidentFaultConnectionVbf(IncidentFaultSystemConnectionVbfElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConnectionVbf));
    }






    public int addToIncidentFaultInvalidLicense(IncidentFaultOtherInvalidGatewayLicenseElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        // Group slot 4; same delegation.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultInvalidLicense));
    }

    public int removeFromIncidentFaultInvalidLicense(IncidentFaultOtherInvalidGatewayLicenseElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultInvalidLicense));
    }






    public int addToIncidentFaultSubsystem(IncidentFaultOtherSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        // Group slot 5; same delegation.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSubsystem));
    }

    public int removeFromIncidentFaultSubsystem(IncidentFaultOtherSubsystemElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultSubsystem));
    }






    public int addToIncidentInfoDataSync(IncidentInfoOtherGatewayDataSyncElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        // Group slot 6; same delegation.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoDataSync));
    }

    public int removeFromIncidentInfoDataSync(IncidentInfoOtherGatewayDataSyncElem child)
        throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
   {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoDataSync));
    }




   /**
    * the ConfigGatewayLegacyElem specific commands
    */
    public interface Commands extends ConfigComElem.Commands
	{
    }

    /**
     * Package-private helper that createElementTypeDescription uses to load the enum classes and
     * DsElement by name.
     */
    static Class loadClass(String className)
	{
        try
		{
            // Class.forName loads and initializes the class through the caller's class loader.
            return Class.forName(className);
        }
		catch (ClassNotFoundException e)
		{
            // A missing class becomes NoClassDefFoundError, an Error that the RuntimeException
            // catch above does not intercept. Only the message text is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
