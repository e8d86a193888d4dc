/*
 * Defines a concrete loop beacon element type on top of ChannelPhysSounderP2LoopElem, adding the
 * features beaconIntensity, beaconMode and isBeaconSelfTestEnabled and supplying descriptors for
 * hwAddress and hwType. One static type description is built lazily and shared. Its five new
 * descriptors are merged with the parent's property list through copyFeatureList, with inherited
 * positions 2 and 3 passed as overwritten, while references and child groups are copied from the
 * parent unchanged. Public constructors call the protected one and allocate arrays sized for this
 * class. They then apply fixed values in initDerivedPropertiesArrays and only afterwards load a
 * map or decode a buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class ChannelPhysSounderP2LoopAd18BeaconElem
    extends ChannelPhysSounderP2LoopElem
{

    /**
     * Per-instance array sizes for this level; each index constant below is derived from its
     * count, so changing a count moves those slots.
     */
    private final static int INT_PROPERTIES_COUNT = 13;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 5;
    /**
     * Resolves to 5 - 1 = 4, the last boolean slot, which initDerivedPropertiesArrays sets to
     * true.
     */
    protected final static int BOOLEAN_isBeaconSelfTestEnabled = BOOLEAN_PROPERTIES_COUNT-1;
    private final static int BYTE_PROPERTIES_COUNT = 1;
    private final static int OBJECT_PROPERTIES_COUNT = 16;
    /**
     * With 16 object slots these resolve to 14 and 15, the last two, matching the beaconIntensity
     * and beaconMode descriptors and the getters that read them.
     */
    protected final static int OBJECT_beaconIntensity = OBJECT_PROPERTIES_COUNT-2;
    protected final static int OBJECT_beaconMode = OBJECT_PROPERTIES_COUNT-1;

    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    /**
     * Type names for getSuperElements, beginning with this class and listing both sounder P2
     * levels above it.
     */
    private final static String[] superElements = {
        "ChannelPhysSounderP2LoopAd18BeaconElem", "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
        "ChannelPhysElem", "ChannelPhysSounderElem",
        "ChannelPhysSounderP2Elem", "ChannelPhysSounderP2LoopElem",
        "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface", "EposElement", "FC20Element",
        "PhysicalElemInterface", "QbusInterface",
        "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

    /**
     * Built once for this class on first need and shared by all instances;
     * getElementTypeDescription returns this one.
     */
    private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription =
        null;

    /**
     * Enum classes stored by createElementTypeDescription on first use so later builds reuse them
     * instead of calling loadClass again.
     */
    static Class
        beaconIntensityEnumClass;

    static Class
        beaconModeEnumClass;

    /**
     * Delegates to the parent's protected constructor and makes sure this class's description
     * exists; it allocates no arrays, so the public constructors follow it with initArrays.
     */
    protected ChannelPhysSounderP2LoopAd18BeaconElem(
        DsElementInitializerObject dsElementInitializerObject)
    
    {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * initArrays must run before setFields so the map's values go into arrays sized for this class
     * and are not overwritten afterwards by the fixed values from initDerivedPropertiesArrays.
     */
    public ChannelPhysSounderP2LoopAd18BeaconElem(Map propertiesAndReferences)
        throws QuickletException
    {
        this (dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Decoded values likewise arrive after the fixed values, so the buffer's contents take
     * precedence over them.
     */
    public ChannelPhysSounderP2LoopAd18BeaconElem(DecodeData buffer)
        throws QuickletException
    {
        this (dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves the instance holding only the values set during initArrays.
     */
    public ChannelPhysSounderP2LoopAd18BeaconElem()
        throws QuickletException
    {
        this (dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds the description from five new property descriptors plus the parent's lists. The
     * result is assigned only at the end, so if any step throws, the field stays null and a later
     * constructor or elementTypeDescription call tries again.
     */
    private static void createElementTypeDescription()
    {
        // All inherited features that should be overwritten by this featuredescription -
        // their (inherited) index in the list must be used here
        int[] overwrittenPropertyIndexList = {
            2, 3};
        // False for the three beacon features; hwAddress and hwType pass true directly instead of
        // this flag.
        Boolean isStatic = false;
        com.siemens.fsp.epos.ds.PropertyDescription[] propertyList =
            new com.siemens.fsp.epos.ds.PropertyDescription[5];
        // Both sizes evaluate to 0 (1-1 and 2-2), so no references or child groups are added at
        // this level.
        com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList =
            new com.siemens.fsp.epos.ds.ReferenceDescription[REFERENCES_COUNT-1];
        com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList =
            new com.siemens.fsp.epos.ds.ChildGroupDescription[CHILD_GROUPS_COUNT-2];

        try
        {
            // beaconIntensity uses object slot 14, feature index 34 and default MEDIUM; its enum
            // class is loaded only if the cache field is still null.
            propertyList[0] =
                elementServices.createPropertyDescription(
                    "beaconIntensity",
                    com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                    com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                    false,
                    isStatic,
                    (byte) 1,
                    (byte) 1,
                    false,
                    OBJECT_beaconIntensity,
                    34,
                    (beaconIntensityEnumClass != null) ? beaconIntensityEnumClass : (beaconIntensityEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BeaconIntensityEnum")),
                    elementServices.getFeatureCodecEnum(),
                    BeaconIntensityEnum.MEDIUM                    );
            // beaconMode uses object slot 15, feature index 35 and default ALERT_AND_EVAC.
            propertyList[1] =
                elementServices.createPropertyDescription(
                    "beaconMode",
                    com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                    com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                    false,
                    isStatic,
                    (byte) 1,
                    (byte) 1,
                    false,
                    OBJECT_beaconMode,
                    35,
                    (beaconModeEnumClass != null) ? beaconModeEnumClass : (beaconModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BeaconModeEnum")),
                    elementServices.getFeatureCodecEnum(),
                    BeaconModeEnum.ALERT_AND_EVAC                    );
            // hwAddress and hwType are INT features in int slots 10 and 12 with feature indices 36
            // and 37 and no default object. They use the same slots that
            // initDerivedPropertiesArrays fills with 43 and 440.
            propertyList[2] =
                elementServices.createPropertyDescription(
                    "hwAddress",
                    com.siemens.fsp.epos.tl.ElementPropertyType.INT,
                    com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                    false,
                    true,
                    (byte) 1,
                    (byte) 1,
                    false,
                    10,
                    36,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null                    );
            propertyList[3] =
                elementServices.createPropertyDescription(
                    "hwType",
                    com.siemens.fsp.epos.tl.ElementPropertyType.INT,
                    com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                    false,
                    true,
                    (byte) 1,
                    (byte) 1,
                    false,
                    12,
                    37,
                    int.class,
                    elementServices.getFeatureCodecInt(),
                    null                    );
            // The self-test flag uses boolean slot 4 and feature index 38; its starting value true
            // comes from initDerivedPropertiesArrays, because this descriptor's default is null.
            propertyList[4] =
                elementServices.createPropertyDescription(
                    "isBeaconSelfTestEnabled",
                    com.siemens.fsp.epos.tl.ElementPropertyType.BOOLEAN,
                    com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                    false,
                    isStatic,
                    (byte) 1,
                    (byte) 1,
                    false,
                    BOOLEAN_isBeaconSelfTestEnabled,
                    38,
                    boolean.class,
                    elementServices.getFeatureCodecBoolean(),
                    null                    );
        }
        catch (RuntimeException rte)
        {
            // Only RuntimeExceptions reach this handler; a NoClassDefFoundError from loadClass
            // passes through without being logged here.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"ChannelPhysSounderP2LoopAd18BeaconElem"},
                                         rte);
            log.logp(Level.ERROR, "ChannelPhysSounderP2LoopAd18BeaconElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // As at the P2 sounder level, rqSetCustomerText is the only command declared.
        CommandInfo[] commandInfos =
            new CommandInfo[] {
                CommandPoolImpl.rqSetCustomerText
            };

        PropertyDescription[] fatherProperties =
            ChannelPhysSounderP2LoopElem.elementTypeDescription().getPropertyList();
        // The target length is the parent count plus five new descriptors minus the two
        // overwritten positions; for a parent list of 31 entries that would be 31 + 5 - 2 = 34.
        List newPropertys =
            copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
        // toArray fills the supplied array when the list fits in it; otherwise it returns a new
        // array of the list's size.
        PropertyDescription[] newPropertyList =
            (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);

        // References and child groups are the parent's entries in order, followed by the empty
        // arrays built above.
        ReferenceDescription[] fatherReferences =
            ChannelPhysSounderP2LoopElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
             new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0,
                         newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0,
                         newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription[] fatherChildGroups =
            ChannelPhysSounderP2LoopElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
             new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0,
                         newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0,
                         newChildGroupList, fatherChildGroups.length, childGroupList.length);

        elementTypeDescription  =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSounderP2LoopAd18BeaconElem",
                false,
             0x2f);
    }

    /**
     * Replaces the instance's arrays with new ones sized for this class, so any earlier values are
     * lost; that is why it runs before setFields or decode.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * The parent's values are applied first; then boolean slot 4 and int slots 10 and 12 are set
     * here, so these win over anything the parent put in the same slots.
     */
    @Override
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[4] = true;
        featureArray.intProperties[10] = 43;
        featureArray.intProperties[12] = 440;

    }

    /**
     * Non-null for any constructed instance, since the protected constructor builds the
     * description before returning.
     */
    @Override
    public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Builds the description on first call even if no instance exists yet, the same way this class
     * obtains its parent's list.
     */
    public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    @Override
    public String[] getSuperElements()
    {
        // Returns a copy so the shared static array cannot be changed by callers.
        final String[] arrayToReturn =
            new String[superElements.length];
        System.arraycopy(superElements, 0,
                         arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


	/**
	 * This class declares only getters for its beacon features; each reads its array slot
	 * directly, with no synchronization.
	 */
	public BeaconIntensityEnum getBeaconIntensity()
	{
			return (com.siemens.fsp.f20.mdgen.BeaconIntensityEnum) featureArray.objectProperties[OBJECT_beaconIntensity];
	}

	public BeaconModeEnum getBeaconMode()
	{
			return (com.siemens.fsp.f20.mdgen.BeaconModeEnum) featureArray.objectProperties[OBJECT_beaconMode];
	}

	/**
	 * Returns true on a fresh instance, since initDerivedPropertiesArrays sets slot 4 during
	 * construction.
	 */
	public boolean getIsBeaconSelfTestEnabled()
	{
			return featureArray.booleanProperties[BOOLEAN_isBeaconSelfTestEnabled];
	}

    /**
     * A missing enum class surfaces as NoClassDefFoundError, which the RuntimeException handler in
     * createElementTypeDescription does not catch.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Declares nothing of its own and only extends ChannelPhysSounderP2LoopElem.Commands.
     */
    public static interface Commands
        extends com.siemens.fsp.f20.mdgen.ChannelPhysSounderP2LoopElem.Commands
    {

    }

}
