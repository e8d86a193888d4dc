/*
 * Defines an abstract element type whose values live in typed slot arrays of the inherited
 * featureArray, and whose single shared type description merges the parent's description with
 * twenty property, one reference and one child-group description of its own. Every constructor
 * first builds that static description if it is still null, then allocates the slot arrays with
 * initArrays and fills defaults through the initDerivedPropertiesArrays chain, and only then
 * copies values in from a Map or a DecodeData buffer. Typed getters read slots through the index
 * constants, while setters lock the instance, write only on change and then call
 * notifyElementWatches. The incidentTestActive child is read, added and removed through
 * child-group slot 2, using the same static description.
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
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Abstract, so the three public constructors run only when a subclass chains to them; each still
 * builds the shared description and fills this class's defaults.
 */
public abstract class CauseExtinguishingReleasedElem extends CauseIncidentElem
        implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface, CustomerTextDerivableInterface
{

    //Number of properties in CauseExtinguishingReleasedElem
    private static final int INT_PROPERTIES_COUNT = 11;
    //Array indices of properties in CauseExtinguishingReleasedElem (int based)
    protected static final int INT_eventState = 3;
    /**
     * Each constant is a slot in featureArray.intProperties, and the same number is passed as the
     * first of the two trailing integers in the matching createPropertyDescription call
     * (eventState 3, trackingValue 10), so the two must change together.
     */
    protected static final int INT_maintenanceRequired = 4;
    protected static final int INT_modeValue = 5;
    protected static final int INT_operationExpected = 6;
    protected static final int INT_presentValue = 7;
    protected static final int INT_reliability = 8;
    protected static final int INT_silenced = 9;
    protected static final int INT_trackingValue = 10;

    /**
     * The count sizes the whole long array, while this class names only slots 1 to 3 for the three
     * timestamps.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;

    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    protected static final int BOOLEAN_deriveCustomertext = 0;
    protected static final int BOOLEAN_statusFlag1InAlarm = 1;
    protected static final int BOOLEAN_statusFlag2Fault = 2;

    private static final int BYTE_PROPERTIES_COUNT = 1;
    protected static final int BYTE_derivationLevel = 0;

    /**
     * The object array has 11 slots, of which this class names 7 to 10; the eventCategory
     * description uses slot 6, which no constant here names.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 7;
    protected static final int OBJECT_ackedTransition2ToFault = 8;
    protected static final int OBJECT_ackedTransition3ToNormal = 9;
    protected static final int OBJECT_bacnetObjectName = 10;

    /**
     * This value serves as the slot passed to getSingle and as the index passed to
     * getChildGroupDescription, and the same 2 is passed when the description is built, so all
     * three uses must agree.
     */
    private static final int CHILD_GROUPS_COUNT = 3;
    protected static final int childGroup_incidentTestActive = 2;

    /**
     * One reference slot is allocated; because the incidentSource description is listed as
     * overwriting index 0, the merged reference list keeps the father's length.
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * Type names this element counts as, starting with its own; the array is private and
     * getSuperElements hands out only copies, so callers cannot change it.
     */
    private static final String[] superElements  =
    {
        "CauseExtinguishingReleasedElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyPointInterface",
        "BACnetStructuredViewInterface",
        "CauseIncidentElem",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
    };

    /**
     * Shared by every instance and built lazily by createElementTypeDescription; it stays null
     * until the first construction or the first call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class objects, each resolved through classForName on first use inside
     * createElementTypeDescription and reused afterwards; this one serves all three
     * ackedTransition descriptions.
     */
    static Class bacnetAckedTransitionEnumClass;

    static Class stringClass;

    static Class eventCategoryClass;

    static Class dsElementClass;

    protected CauseExtinguishingReleasedElem(DsElementInitializerObject
        dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        // The null check runs on every construction, but the build happens only while the
        // description is still null; the parent constructor has already run at this point.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    /**
     * Constructor that creates and initializes properties from a Map.
     */
    public CauseExtinguishingReleasedElem(java.util.Map propertiesAndReferences)
        throws QuickletException
    {
        // Chaining to the protected constructor makes sure the type description exists before the
        // slot arrays are allocated.
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays must come before setFields: it replaces every array with a fresh,
        // default-filled one, so running it afterwards would wipe the values just copied in.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Constructor that creates and initializes properties from
     * a DecodeData object.
     */
    public CauseExtinguishingReleasedElem(DecodeData buffer)
        throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding writes into the arrays allocated one line above, so the order of these two
        // calls must stay as it is.
        decode(buffer);
    }

    /**
     * Constructor that creates the element with default values only.
     */
    public CauseExtinguishingReleasedElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the element with only the defaults written by initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Creates a typeDescription for CauseExtinguishingReleasedElem.
     */
    private static void createElementTypeDescription()
    {
        // One property index is listed as overwritten, so the merged property list has one entry
        // fewer than father plus twenty; entry 6 of propertyList below is eventCategory, which
        // supplies its own default.
        final int overwrittenPropertyIndexList[] =
        {
            6
        };
        // With one overwritten reference index, adding the single incidentSource description gives
        // fatherReferences.length + 1 - 1, the father's length.
        final int overwrittenReferenceIndexList[] =
        {
            0
        };
        // Twenty entries, filled in alphabetical order of property name; the length 20 feeds the
        // size of the merged array further down.
        PropertyDescription[] propertyList = new PropertyDescription[20];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
        // Only the property descriptions are guarded: a RuntimeException here is logged and
        // rethrown as a new RuntimeException carrying only the message text, while failures in the
        // reference and child-group calls further down propagate unchanged.
        try
        {
            // In each call the first of the two trailing integers matches this class's slot
            // constant (7 here is OBJECT_ackedTransition1ToOffNormal), and the second runs from 10
            // to 29 across the list; the conditional resolves the enum class on first use and
            // caches it.
            propertyList[0] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "ackedTransition1ToOffNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 7, 10,
                    (bacnetAckedTransitionEnumClass == null ?
                        (bacnetAckedTransitionEnumClass =
                            classForName
                            ("com.siemens.fsp.f20.mdgen." +
                             "BACnetAckedTransitionEnum")) :
                        bacnetAckedTransitionEnumClass),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "ackedTransition2ToFault",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 8, 11,
                    (bacnetAckedTransitionEnumClass == null ?
                        (bacnetAckedTransitionEnumClass =
                            classForName
                            ("com.siemens.fsp.f20.mdgen." +
                             "BACnetAckedTransitionEnum")) :
                        bacnetAckedTransitionEnumClass),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "ackedTransition3ToNormal",
                    ElementPropertyType.ENUM,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 9, 12,
                    (bacnetAckedTransitionEnumClass == null ?
                        (bacnetAckedTransitionEnumClass =
                            classForName
                            ("com.siemens.fsp.f20.mdgen." +
                             "BACnetAckedTransitionEnum")) :
                        bacnetAckedTransitionEnumClass),
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    BACnetAckedTransitionEnum.ACKED);
            // bacnetObjectName maps to object slot 10, which this class's
            // initDerivedPropertiesArrays does not write, unlike the three ackedTransition slots,
            // whose declared default ACKED is also written there.
            propertyList[3] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "bacnetObjectName",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG, false,
                    false,  1, 1, false, 10, 13,
                    (stringClass == null ?
                        (stringClass = classForName
                            ("java.lang.String")) : stringClass),
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "");
            // Primitive descriptions pass Byte.TYPE, Boolean.TYPE, Integer.TYPE or Long.TYPE with
            // a null default; their starting values come from initDerivedPropertiesArrays instead,
            // for example byte slot 0 set to 0.
            propertyList[4] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "derivationLevel",
                    ElementPropertyType.BYTE,
                    FeatureCategory.CONFIG, false,
                    false, 1, 1, false, 0, 14, Byte.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecByte(),
                    null);
            propertyList[5] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "deriveCustomertext",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG, false,
                    false, 1, 1, false, 0, 15, Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // eventCategory uses object slot 6 and supplies ACTIVE_EXTINGUISHING_FLOODING as its
            // default; of the twenty descriptions, it is the only one at index 6 of this list, the
            // index named in overwrittenPropertyIndexList.
            propertyList[6] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "eventCategory",
                    ElementPropertyType.EVENTCATEGORY,
                    FeatureCategory.CONFIG, false,
                    true, 1, 1, false, 6, 16,
                    (eventCategoryClass == null ?
                        (eventCategoryClass = classForName
                            ("com.siemens.fsp.epos.tl.EventCategory")) :
                        eventCategoryClass),
                    AbstractDsElement.elementServices.
                        getFeatureCodecEventCategory(),
                    EventCategory.ACTIVE_EXTINGUISHING_FLOODING);
            propertyList[7] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "eventState",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 3, 17, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // The three DATETIME properties are held as long values in long slots 1 to 3, each
            // starting at 0.
            propertyList[8] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "eventTimeStamp1ToOffNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 1, 18, Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[9] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "eventTimeStamp2ToFault",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 2, 19, Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[10] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "eventTimeStamp3ToNormal",
                    ElementPropertyType.DATETIME,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 3, 20, Long.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                    null);
            propertyList[11] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "maintenanceRequired",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 4, 21, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // modeValue and silenced are the only int properties of this class whose default is
            // not 0: initDerivedPropertiesArrays sets them to 1 and 3.
            propertyList[12] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "modeValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true,  1, 1, false, 5, 22, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[13] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "operationExpected",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true,  1, 1, false, 6, 23, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[14] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "presentValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true,  1, 1, false, 7, 24, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[15] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "reliability",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true,  1, 1, false, 8, 25, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            propertyList[16] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "silenced",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true,  1, 1, false, 9, 26, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
            // The two status flags use boolean slots 1 and 2, and slot 0 holds deriveCustomertext.
            propertyList[17] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "statusFlag1InAlarm",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, false,
                    true,  1, 1, false, 1, 27, Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[18] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "statusFlag2Fault",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.PROCESS, false,
                    true,  1, 1, false, 2, 28, Boolean.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[19] = AbstractDsElement.elementServices.
                createPropertyDescription(
                    "trackingValue",
                    ElementPropertyType.INT,
                    FeatureCategory.PROCESS, false,
                    true, 1, 1, false, 10, 29, Integer.TYPE,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        }
        catch(RuntimeException e)
        {
            // The error is logged under the method name "static()" before the rethrow, so the log
            // keeps a record even if the caller discards the exception.
            String msg = AbstractDsElement.getErrorMessage(
                AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[]{"CauseExtinguishingReleasedElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR,
                "CauseExtinguishingReleasedElem", "static()",
                msg.toString());
            //Unexpected system error
            throw new RuntimeException(msg.toString());
        }
        // The trailing 0 matches this description's position in referenceList and the index listed
        // in overwrittenReferenceIndexList.
        referenceList[0] = AbstractDsElement.elementServices.
            createReferenceDescription(
                "incidentSource",
                FeatureCategory.CONFIG,
                "ReferenceableInterface",
                true, true, false,
                "SiteElem",
                "incidentCauses",
                true, false, 1, 1, false, 0, 31,
                AbstractDsElement.elementServices.
                    getFeatureCodecReference());
        // The 2 passed here equals childGroup_incidentTestActive, and DsElement is resolved
        // through the cached dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.
            createChildGroupDescription(
                "incidentTestActive",
                FeatureCategory.CONFIG,
                "IncidentTestActivationElem",
                true, 1, 1, false, 2, 34,
                (dsElementClass == null ?
                    (dsElementClass = classForName
                        ("com.siemens.fsp.epos.ds.DsElement")) :
                    dsElementClass),
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // rqSetCustomerText is the only command this type adds.
        CommandInfo[] commandInfos =
        {
            CommandPoolImpl.rqSetCustomerText
        };
        // The parent's description is fetched once for each feature kind, and its property list is
        // merged with the new one by copyFeatureList.
        PropertyDescription[] fatherProperties =
            CauseIncidentElem.elementTypeDescription().
                getPropertyList();
        // Worked size: with F inherited properties the merged list holds F + 20 - 1 entries, and
        // the same expression sizes the array handed to toArray so that it is filled exactly.
        List newPropertys = AbstractDsElement.copyFeatureList(
            fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length -
            overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList =
            (PropertyDescription[])newPropertys.toArray
            (new PropertyDescription[fatherProperties.length +
                propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences =
            CauseIncidentElem.elementTypeDescription().
                getReferenceList();
        List newReferences = AbstractDsElement.copyFeatureList(
            fatherReferences, referenceList, overwrittenReferenceIndexList,
            fatherReferences.length + referenceList.length -
            overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList =
            (ReferenceDescription[])newReferences.toArray
            (new ReferenceDescription[fatherReferences.length +
                referenceList.length - overwrittenReferenceIndexList.length]);
        // Child groups have no overwrite list: the father's groups are copied first and the new
        // one is appended after them, so with F inherited groups it lands at index F.
        ChildGroupDescription[] fatherChildGroups =
            CauseIncidentElem.elementTypeDescription().
                getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length +
                childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);
        // The static field is assigned only after every earlier step has succeeded, so a failed
        // build leaves it null and the next construction tries again.
        elementTypeDescription = AbstractDsElement.elementServices.
            createElementTypeDescription(
                newPropertyList, newReferenceList,
                newChildGroupList,
                commandInfos, Discipline.FIRE,
                ElementCategory.CAUSE_EXTINGUISHING,
                "CauseExtinguishingReleasedElem", false,
                36);
    }

    /**
     * Initializes the arrays for all properties of this object,
     * which are hold in FeatureArray object.
     */
    private void initArrays()
    {
        // Every array is freshly allocated, discarding whatever an earlier call stored; each count
        // sizes the whole array, including slots below the first index this class names.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child-group and reference lists are created with the sizes 3 and 1.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        // Initialize all properties, which have derived default values
        initDerivedPropertiesArrays();
    }
    /**
     * Initializes all properties within the superclass hierarchy which
     * have derived default values
     */
    protected void initDerivedPropertiesArrays()
    {
        // The parent's defaults are written first, so this class's values win for any slot both
        // touch; a subclass override needs to call super in the same way to keep these defaults.
        super.initDerivedPropertiesArrays();
        // Slots here are raw numbers rather than the named constants: object 7 to 9 are the three
        // ackedTransition values.
        featureArray.objectProperties[7] =
            BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[8] =
            BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[9] =
            BACnetAckedTransitionEnum.ACKED;
        // Byte slot 0 is derivationLevel and boolean slot 0 is deriveCustomertext.
        featureArray.byteProperties[0] =
            (byte)0;
        featureArray.booleanProperties[0] =
            false;
        featureArray.intProperties[3] =
            0;
        featureArray.longProperties[1] =
            (long)0;
        featureArray.longProperties[2] =
            (long)0;
        featureArray.longProperties[3] =
            (long)0;
        featureArray.intProperties[4] =
            0;
        // Int slot 5 is modeValue, which starts at 1.
        featureArray.intProperties[5] =
            1;
        featureArray.intProperties[6] =
            0;
        featureArray.intProperties[7] =
            0;
        featureArray.intProperties[8] =
            0;
        // Int slot 9 is silenced, which starts at 3.
        featureArray.intProperties[9] =
            3;
        featureArray.booleanProperties[1] =
            false;
        featureArray.booleanProperties[2] =
            false;
        featureArray.intProperties[10] =
            0;
    }


    /**
     * Returns elementTypeDescription.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns the static description shared by every instance; the constructor has already
        // built it before the instance exists.
        return elementTypeDescription;
    }
    /**
     * Returns elementTypeDescription.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Callable before any instance exists, because it builds the description on demand; the
        // child adder and remover reach the description through this method.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a String[] with all supertypes of CauseExtinguishingReleasedElem.
     */
    @Override
    public String[] getSuperElements()
    {
        // A copy is returned so that changes made by callers never reach the shared static array.
        String[]arrayToReturn=new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0,
            superElements.length );
        return arrayToReturn;
    }

    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
    {
        // Object getters cast the raw slot: they return null for a slot that was never filled and
        // throw ClassCastException if another type was stored there.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault()
    {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
    {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }

    public String getBacnetObjectName()
    {
        // Returns null until a String is stored in object slot 10, since this class's defaults do
        // not set it.
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }


    public byte getDerivationLevel()
    {
        return featureArray.byteProperties[BYTE_derivationLevel];
    }

    public boolean getDeriveCustomertext()
    {
        return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
    }

    /**
     * Int getters read their slot directly; after the default constructor every one returns 0
     * except modeValue (1) and silenced (3).
     */
    public int getEventState()
    {
        return featureArray.intProperties[INT_eventState];
    }

    /**
     * Timestamps are returned as raw long values and default to 0.
     */
    public long getEventTimeStamp1ToOffNormal()
    {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }

    public long getEventTimeStamp2ToFault()
    {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }

    public long getEventTimeStamp3ToNormal()
    {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }

    public int getMaintenanceRequired()
    {
        return featureArray.intProperties[INT_maintenanceRequired];
    }
    public int getModeValue()
    {
        return featureArray.intProperties[INT_modeValue];
    }


    public int getOperationExpected()
    {
        return featureArray.intProperties[INT_operationExpected];
    }


    public int getPresentValue()
    {
        return featureArray.intProperties[INT_presentValue];
    }


    public int getReliability()
    {
        return featureArray.intProperties[INT_reliability];
    }


    public int getSilenced()
    {
        return featureArray.intProperties[INT_silenced];
    }


    public boolean getStatusFlag1InAlarm()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }


    public boolean getStatusFlag2Fault()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }


    public int getTrackingValue()
    {
        return featureArray.intProperties[INT_trackingValue];
    }


    /**
     * Each setter locks the instance, stores the value and calls notifyElementWatches only when it
     * differs from the current value, and returns true in either case.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum
        value)
    {
        synchronized(this)
        {
            // equals is called on the new value, so a null argument throws NullPointerException
            // before anything is stored or notified.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
            {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum
        value)
    {
        synchronized(this)
        {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
            {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum
        value)
    {
        synchronized(this)
        {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
            {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Primitive setters compare with !=, so setting the current value again neither writes nor
     * notifies.
     */
    public final boolean setEventState(int value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_eventState])
            {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * The comparison is on the raw long, so 0 counts as a real value: passing 0 to a fresh element
     * changes nothing.
     */
    public final boolean setEventTimeStamp1ToOffNormal(long
        value)
    {
        synchronized(this)
        {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
            {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setEventTimeStamp2ToFault(long
        value)
    {
        synchronized(this)
        {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
            {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setEventTimeStamp3ToNormal(long
        value)
    {
        synchronized(this)
        {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
            {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setMaintenanceRequired(int value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_maintenanceRequired])
            {
                featureArray.intProperties[INT_maintenanceRequired] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setModeValue(int value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_modeValue])
            {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    public final boolean setOperationExpected(int
        value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_operationExpected])
            {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setPresentValue(int value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_presentValue])
            {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setReliability(int value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_reliability])
            {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setSilenced(int value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_silenced])
            {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    /**
     * Boolean flags follow the same pattern: setting false on a fresh element leaves it unchanged
     * and sends no notification.
     */
    public final boolean setStatusFlag1InAlarm(boolean
        value)
    {
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
            {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setStatusFlag2Fault(boolean
        value)
    {
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
            {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }


    public final boolean setTrackingValue(int value)
    {
        synchronized(this)
        {
            if (value != featureArray.intProperties[INT_trackingValue])
            {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    //Child getter start
    public IncidentTestActivationElem
		getIncidentTestActive()
    {
        // Reads the single child at slot 2 of the child-group list; the cast throws
        // ClassCastException if the slot holds another element type.
        return (IncidentTestActivationElem)featureArray.childGroupList.
                                getSingle(childGroup_incidentTestActive);
    }

    //Child adder start
    public int addToIncidentTestActive(IncidentTestActivationElem child)
        throws ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException
    {
        // Fetches the child-group description at index 2 through the static
        // elementTypeDescription() rather than the instance getter, and returns addChild's int
        // result unchanged.
        return addChild(child,
            elementTypeDescription().getChildGroupDescription
                (childGroup_incidentTestActive));
    }
    //Child remover start
    public int removeFromIncidentTestActive
        (IncidentTestActivationElem child)
        throws ClassCastException,
        IllegalArgumentException,
        NotInConfigurationModeException
    {
        // Uses the same index-2 description as the adder, so the two must stay in step with
        // childGroup_incidentTestActive.
        return removeChild(child,
            elementTypeDescription().getChildGroupDescription
                (childGroup_incidentTestActive));
    }

//Commands interface
    public interface Commands extends BACnetLifeSafetyPointInterface.Commands,BACnetStructuredViewInterface.Commands,CauseIncidentElem.Commands,CustomerTextDerivableInterface.Commands
    {
    }

    //Resolves a fully qualified class name
    static Class classForName(String className)
    {
       // Class.forName loads and initializes the named class; a ClassNotFoundException becomes
       // NoClassDefFoundError, which is an Error, so the catch of RuntimeException around the
       // property descriptions does not intercept it.
       try
       {
           return Class.forName(className);
       }
       catch(ClassNotFoundException e)
       {
            // CLASSPATH-error - internal error
            throw new NoClassDefFoundError(e.getMessage());
       }
    }

}
